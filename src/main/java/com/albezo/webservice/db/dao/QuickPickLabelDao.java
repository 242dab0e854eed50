/*
 * Room data-access interface for the QuickPickLabels table. Inserts replace rows whose key
 * clashes, and reads return all labels, one label by ID or by quick-pick id, or just the label
 * names.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.QuickPickLabelEntity;

import java.util.List;

@Dao
public interface QuickPickLabelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuickPickLabelEntity quickPickLabel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuickPickLabelEntity> quickPickLabelList);

    @Query("select * from QuickPickLabels")
    List<QuickPickLabelEntity> getQuickPickLabelsList();

    @Query("select * from QuickPickLabels where ID = :ID")
    QuickPickLabelEntity getQuickPickLabelById(int ID);

    /**
     * If several labels share the quick-pick id, Room returns the first row read; if none match,
     * it returns null.
     */
    @Query("select * from QuickPickLabels where QuickPickID = :quickPickID")
    QuickPickLabelEntity getQuickPickLabelByQpId(int quickPickID);

    /**
     * Returns one name per row, duplicates included; with no ORDER BY, the order is whatever
     * SQLite yields.
     */
    @Query("select QuickLabel from QuickPickLabels")
    List<String> getQuickPickLabelNames();
}
