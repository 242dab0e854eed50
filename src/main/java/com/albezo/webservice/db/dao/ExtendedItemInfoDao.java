/*
 * Room data-access interface for the ExtendedItemInfo table. It inserts one row or a list,
 * replacing any row that conflicts, and reads every row, every row for one ItemId, or the
 * InfoValue for one ItemId and InfoKey pair.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.ExtendedItemInfoEntity;

import java.util.List;

@Dao
public interface ExtendedItemInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExtendedItemInfoEntity extendedItemInfoEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ExtendedItemInfoEntity> extendedItemInfoList);

    @Query("select * from ExtendedItemInfo")
    List<ExtendedItemInfoEntity> getExtendedDetailsList();

    /**
     * Returns a single String. When no row matches, Room returns null, and when several rows
     * match, only the first row's value is used.
     */
    @Query("select InfoValue from ExtendedItemInfo where ItemId = :itemID AND InfoKey = :infoKey")
    String getValueBy(String itemID, String infoKey);

    @Query("select * from ExtendedItemInfo where ItemId = :itemID")
    List<ExtendedItemInfoEntity> getAllById(String itemID);
}
