/*
 * Declares the Room queries for the Store table. Inserts replace a row with the same key, updates
 * abort on a constraint conflict, and reads return all stores or a single store found by StoreID.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.StoreEntity;

import java.util.List;

@Dao
public interface StoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoreEntity storeEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StoreEntity> storeEntityList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(StoreEntity storeEntity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(List<StoreEntity> storeEntityList);

    @Query("select * from Store")
    List<StoreEntity> getStoresList();

    /**
     * Picks the store whose StoreID equals the Merchant table's StoreId; with no Merchant row
     * nothing matches and the result is null.
     */
    @Query("select * from Store where StoreID = (select StoreId from Merchant)")
    StoreEntity getRegStore();

    @Query("select * from Store where StoreID = :storeId")
    StoreEntity getStoreByStoreId(long storeId);
}
