/*
 * Room data-access interface for the StoreAddress table. It inserts with replace, updates by
 * primary key with abort, and reads all addresses, one address by id, or the address of the store
 * named in the Merchant table.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.StoreAddressEntity;

import java.util.List;

@Dao
public interface StoreAddressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoreAddressEntity storeAddressEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StoreAddressEntity> storeAddressEntityList);

    /**
     * Room matches the entity by primary key. A row with no match is not updated, and a constraint
     * conflict aborts the statement.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(StoreAddressEntity storeAddress);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(List<StoreAddressEntity> storeAddressList);

    @Query("select * from StoreAddress")
    List<StoreAddressEntity> getStoreAddressList();

    /**
     * The scalar subquery takes StoreId from the first Merchant row. If Merchant is empty it
     * yields NULL, nothing matches, and null is returned.
     */
    @Query("select * from StoreAddress where StoreID = (select StoreId from Merchant)")
    StoreAddressEntity getRegStoreAddress();

    /**
     * The addressId argument is matched against the StoreID column.
     */
    @Query("select * from StoreAddress where StoreID = :addressId")
    StoreAddressEntity getStoreAddressById(long addressId);
}
