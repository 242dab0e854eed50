/*
 * Room DAO that writes cash management rows, replacing any row whose key clashes. It also reads
 * the rows whose Date lies within an inclusive range.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.CashManagementEntity;

import java.util.List;

@Dao
public interface CashManagementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CashManagementEntity cashManagement);

    /**
     * BETWEEN includes both ends, so equal startDate and endDate return the rows with exactly that
     * Date value.
     */
    @Query("select * from CashManagement where Date between :startDate and :endDate")
    List<CashManagementEntity> getCashManagementList(long startDate, long endDate);
}
