/*
 * Room data-access interface for the QuickPickItems table; Room generates its implementation.
 * Inserts replace any row whose key clashes. Deletes remove one item of a quick-pick, a list of
 * items, or every row. Reads return all rows, one row by ID, or the rows of one quick-pick.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.QuickPickItemEntity;

import java.util.List;

@Dao
public interface QuickPickItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuickPickItemEntity quickPickItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuickPickItemEntity> quickPickItemList);

    /**
     * Deletes only the row matching both the quick-pick id and the item id; if no row matches, the
     * table is left unchanged.
     */
    @Query("DELETE  from QuickPickItems where QuickPickID = :quickPickId AND ItemId = :itemId")
    void delete(int quickPickId, String itemId);

    @Query("delete from QuickPickItems")
    void deleteQuickPickItem();

    @Query("select * from QuickPickItems")
    List<QuickPickItemEntity> getQuickPickItemsList();

    @Query("select * from QuickPickItems where ID = :ID")
    QuickPickItemEntity getQuickPickItemById(int ID);

    @Query("select * from QuickPickItems where QuickPickID = :quickPickID")
    List<QuickPickItemEntity> getQuickPickItemsByQPId(int quickPickID);

    /**
     * Runs the same query as getQuickPickItemsByQPId. When several rows share the quick-pick, Room
     * returns the first row it reads, and null when none match.
     */
    @Query("select * from QuickPickItems where QuickPickID = :quickPickID")
    QuickPickItemEntity getQuickPickItemByQPId(int quickPickID);

    /**
     * Room binds one parameter per list element, so an empty list matches no row and deletes
     * nothing.
     */
    @Query("DELETE  from QuickPickItems where QuickPickID = :quickPickId AND  ItemId IN (:itemId)")
    void deleteMultiple(int quickPickId, List<String> itemId);
}
