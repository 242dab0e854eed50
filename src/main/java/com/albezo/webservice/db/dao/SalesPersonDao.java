/*
 * Room data-access interface for the SalesPerson table. It bulk-inserts with replace, bulk-updates
 * by primary key, and reads the sales people of one transaction.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.SalesPersonEntity;

import java.util.List;

@Dao
public interface SalesPersonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSalesPersonList(List<SalesPersonEntity> salesPersonList);

    /**
     * With ABORT, a constraint conflict rolls back the whole update. Entities whose key matches no
     * row are skipped.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateSalesPersonList(List<SalesPersonEntity> salesPersonList);

    /**
     * GROUP BY UserId keeps one row per user. SQLite takes that row's other columns from an
     * arbitrary member of the group.
     */
    @Query("SELECT * FROM SalesPerson WHERE TransactionNumber = :transNumber GROUP BY UserId")
    List<SalesPersonEntity> getSalesPersonListByTxnNo(String transNumber);
}
