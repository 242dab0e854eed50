/*
 * Declares the Room queries for the TaxType table: replace-on-conflict inserts, abort-on-conflict
 * updates, and reads by id, by description or of the whole table.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.TaxTypeEntity;

import java.util.List;

@Dao
public interface TaxTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TaxTypeEntity taxTypeEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TaxTypeEntity> taxTypeEntityList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(TaxTypeEntity taxTypeEntity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(List<TaxTypeEntity> taxTypeEntities);

    @Query("select * from TaxType")
    List<TaxTypeEntity> getTaxTypeList();

    /**
     * Returns only the taxTypeDesc column, one entry per row, in whatever order SQLite yields.
     */
    @Query("select taxTypeDesc from TaxType")
    String[] getTaxTypeDescArray();

    @Query("select * from TaxType where taxTypeID = :taxTypeId")
    TaxTypeEntity getTaxTypeById(int taxTypeId);

    /**
     * If several rows share a description, only one of them is returned.
     */
    @Query("select * from TaxType where taxTypeDesc = :taxTypeDesc")
    TaxTypeEntity getTaxTypeByDesc(String taxTypeDesc);

}
