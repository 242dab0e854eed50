/*
 * Room interface for the quickpick_page table; Room builds the implementation and binds each :name
 * in the SQL to the parameter of that name. Reads come sorted by page ID or sequence, inserts
 * replace on conflict, delete matches by primary key, and one page read runs in a transaction.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.relation.QuickPickPagesWithDetails;

import java.util.List;

@Dao
public interface QuickPickPageDao {

    @Query("select * from quickpick_page ORDER BY PageID ASC")
    List<QuickPickPageEntity> getQuickPickPageData();

    /**
     * Returns null when no page has this ID.
     */
    @Query("select * from quickpick_page where PageID  = :quickPickPageId")
    QuickPickPageEntity getQuickPickPageDataById(int quickPickPageId);

    /**
     * Pages of one menu by Sequence; the overload below sorts pages of every menu the same way.
     */
    @Query("select * from quickpick_page where quickPickMenuID =:quickPickMenuID ORDER BY Sequence ASC")
    List<QuickPickPageEntity> getQuickPickPageDataAseSequence(int quickPickMenuID);


    @Query("select * from quickpick_page ORDER BY Sequence ASC")
    List<QuickPickPageEntity> getQuickPickPageDataAseSequence();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuickPickPageEntity quickPickPage);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<QuickPickPageEntity> quickPickPageList);

    @Delete
    void delete(QuickPickPageEntity quickPickPage);

    @Transaction
    @Query("select * from quickpick_page where PageID = :quickPickPageId")
    QuickPickPagesWithDetails quickPickPagesWithDetailsById(int quickPickPageId);
}
