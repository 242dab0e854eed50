/*
 * Room data-access interface for the Warehouse table. It supports inserts that replace rows with a
 * clashing key, reading every warehouse, and reading one warehouse by id.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.WarehouseEntity;

import java.util.List;

@Dao
public interface WarehouseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WarehouseEntity warehouseEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WarehouseEntity> warehouseEntityList);

    @Query("select * from Warehouse")
    List<WarehouseEntity> getWarehouseList();

    /**
     * The storeId argument is compared with WarehouseID. If no row matches, the result is null.
     */
    @Query("select * from Warehouse where WarehouseID = :storeId")
    WarehouseEntity getWarehouseByWarehouseId(long storeId);
}
