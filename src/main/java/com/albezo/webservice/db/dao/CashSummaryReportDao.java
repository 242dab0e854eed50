/*
 * Declares the Room queries for the CashSummaryReport table, whose balance columns hold text and
 * whose rows are picked by a report Date. Each update overwrites one column in every row with the
 * given Date.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.CashSummaryReportEntity;

@Dao
public interface CashSummaryReportDao {

    /**
     * REPLACE overwrites a row that clashes on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CashSummaryReportEntity cashSummaryReportEntity);

    @Query(" delete from CashSummaryReport where Date = :currentDate ")
    void deleteReport(long currentDate);

    @Query("update CashSummaryReport set CashSales =:total where Date =:currentDate")
    void updateCashSales(String total, long currentDate);

    @Query("update CashSummaryReport set OpeningBalance =:total where Date =:currentDate")
    void updateOpeningBalance(String total, long currentDate);

    @Query("update CashSummaryReport set ClosingBalance =:total where Date =:currentDate")
    void updateClosingBalance(String total, long currentDate);

    @Query("update CashSummaryReport set CashPickUp =:total where Date =:currentDate")
    void updateCashPickUp(String total, long currentDate);

    @Query("update CashSummaryReport set CashPayout =:total where Date =:currentDate")
    void updateCashPayout(String total, long currentDate);

    @Query("update CashSummaryReport set SpecialTransaction =:total where Date =:currentDate")
    void updateSpecialTransaction(String total, long currentDate);

    /**
     * LIKE without wildcards compares the id's text form, so only id 1 matches.
     */
    @Query("SELECT * from CashSummaryReport where id like 1")
    CashSummaryReportEntity getCashSummaryData();

    /**
     * Only the first row returned fills the single result.
     */
    @Query("select * from CashSummaryReport")
    CashSummaryReportEntity getSummaryReport();

    /**
     * Gives 0 when no row has id 1, so the result shows whether that row exists.
     */
    @Query("SELECT COUNT(id) FROM CashSummaryReport WHERE id = 1")
    int getCount();
}
