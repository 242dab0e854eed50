/*
 * Room interface for quickpick_pagedetails rows, each tied to a page by PageID; Room binds each
 * :name in the SQL to the parameter of that name. Details can be read by ID, by page plus an
 * attribute pair or item code, or as a page's list, and are inserted with replace on conflict.
 * Deletes remove one row, one page's rows, or a whole table.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;

import java.util.List;

@Dao
public interface QuickPickPageDetailsDao {

    @Query("select * from quickpick_pagedetails ORDER BY PageDetailsID ASC")
    List<QuickPickPageDetailsEntity> getQuickPickPageDetails();

    @Query("select * from quickpick_pagedetails where PageDetailsID  = :quickPickPageDetailsId")
    QuickPickPageDetailsEntity getQuickPickPageDetailsById(int quickPickPageDetailsId);

    /**
     * All three values must match exactly; a null attrName or attrValue never matches, as = NULL
     * is never true in SQL. Gives the first match or null.
     */
    @Query("select * from quickpick_pagedetails where  PageID=:pageId AND AttributeName =:attrName AND AttributeValue =:attrValue")
    QuickPickPageDetailsEntity getQuickPickPageDetailsByAttr(int pageId, String attrName,String attrValue);

    @Query("select * from quickpick_pagedetails where  PageID=:pageId AND ItemCodes =:itemName ")
    QuickPickPageDetailsEntity getQuickPickPageDetailsByItem(int pageId, String itemName);

    /**
     * Sorts by Sequence descending, highest first.
     */
    @Query("select * from quickpick_pagedetails where PageID  = :pageId ORDER BY Sequence DESC")
    List<QuickPickPageDetailsEntity> getQuickPageDetailsByPageIdAscSequence(int pageId);

    @Query("select * from quickpick_pagedetails where PageID  = :pageId")
    List<QuickPickPageDetailsEntity> getQuickPageDetailsByPageId(int pageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuickPickPageDetailsEntity quickPickPageDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuickPickPageDetailsEntity> quickPickPageDetailsList);

    @Delete
    void delete (QuickPickPageDetailsEntity quickPickPageDetails);

    /**
     * Removes every detail of the page; the page row itself in quickpick_page stays.
     */
    @Query("DELETE  from quickpick_pagedetails where PageID  = :pageId")
    void deleteByPageId (int pageId);

    /**
     * Empties quickpick_page, the page table, not the details table; deleteAllPageDetails below
     * clears the details.
     */
    @Query("DELETE from quickpick_page")
    void deleteAllPages();

    @Query("DELETE from quickpick_pagedetails")
    void deleteAllPageDetails();
}
