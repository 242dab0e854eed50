/*
 * Declares Room inserts and reads for the Discounts table, including filters for discounts active
 * now.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.DiscountEntity;

import java.util.List;

@Dao
public interface DiscountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DiscountEntity> discounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DiscountEntity discount);

    @Query("Select * from Discounts")
    List<DiscountEntity> getDiscountsList();

    /**
     * datetime() gives the current UTC time as 'YYYY-MM-DD HH:MM:SS' text, so StartDate and
     * EndDate compare correctly only when stored in that form. IsDollarOff <= 0 keeps rows where
     * it is 0 or below.
     */
    @Query("Select * from Discounts where EndDate > datetime() and StartDate <= datetime() and IsDollarOff <= 0")
    List<DiscountEntity> getActiveDiscountsList();

    @Query("Select * from Discounts where Description = :desc_in")
    DiscountEntity getDiscountByDesc(String desc_in);

    @Query("Select * from Discounts where Id = :id_in")
    DiscountEntity getDiscountById(int id_in);

    /**
     * Same filter as getActiveDiscountsList, returning just the descriptions.
     */
    @Query("Select Description from Discounts where EndDate > datetime() and StartDate <= datetime() and IsDollarOff <= 0")
    String[] getDiscountDescArray();

}
