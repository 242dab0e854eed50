/*
 * Declares Room access to POS transactions: inserts, lookups by number, type or pay mode, refund
 * flags, deletes, tip updates and a set of day reports. Pay-mode and transaction-type codes and
 * the shared date filter are interface constants so they can be spliced into query strings, which
 * must be compile-time constants. Report methods take an inclusive start and end and aggregate
 * PosTxn or PosTxnItems rows into ReportData.
 */
package com.albezo.webservice.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ReportData;

import java.util.List;

@Dao
public interface PosTxnsDao {

    /**
     * Reused in every report query. It names :dayStart and :dayEnd, so each method that includes
     * it needs parameters with exactly those names; both ends are inclusive.
     */
    String dateWhere = "TransactionDateTime >= :dayStart AND TransactionDateTime <= :dayEnd";
    //Pay Mode
    int cashPayment = 1;
    int creditPayment = 2;
    int debitPayment = 3;
    int checkPayment = 4;
    int giftPayment = 5;
    int couponPayment = 7;
    int dwollaPayment = 8;
    //Transaction Type
    int saleType = 1;
    int refundType = 2;

    /**
     * Default conflict handling applies, so a constraint violation throws.
     */
    @Insert
    Long insertAndReturnId(PosTxnsEntity posTxnsEntity);

    @Insert
    Long[] insertAndReturnIdsArray(List<PosTxnsEntity> posTxnsEntityList);

    //fetch result into list
    @Query("SELECT * FROM PosTxn ORDER BY Id DESC")
    List<PosTxnsEntity> getTxnsList();

    //Fetch not refunded transaction list for the given transaction types
    @Query("SELECT * FROM PosTxn WHERE TransactionPayFor NOT IN (SELECT TransactionNumber FROM PosTxn WHERE TransactionType = 2) AND TransactionType IN (:transactionType) GROUP BY TransactionNumber ORDER BY Id DESC")
    List<PosTxnsEntity> geNotRefundedPosTxnsListByTxnType(Integer... transactionType);

    /**
     * The subquery collects the numbers of type-2 rows, and any row whose TransactionPayFor is
     * among them is dropped. GROUP BY then keeps one row per TransactionNumber. The varargs expand
     * to one placeholder each, so types 1 and 2 become IN (?,?). Under SQL NOT IN rules, a row
     * with a null TransactionPayFor is dropped once any type-2 row exists.
     */
    @Query("SELECT * FROM PosTxn WHERE TransactionPayFor NOT IN (SELECT TransactionNumber FROM PosTxn WHERE TransactionType = 2) AND TransactionType IN (:transactionType) GROUP BY TransactionNumber ORDER BY Id DESC")
    DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(Integer... transactionType);

    /**
     * Reads PosTransactions rather than PosTxn and filters on its RefundStatus text. The search
     * string is wrapped in %, so it matches anywhere in TransactionNumber; for example, "12"
     * matches "A1203".
     */
    @Query("SELECT * FROM PosTransactions WHERE TransactionType in(:txnTypeList) AND TransactionNumber LIKE '%'||:searchString||'%' AND RefundStatus == 'NOT_REFUNDED' ORDER BY TransactionDateTime desc")
    DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(String searchString, Integer... txnTypeList);

    //Fetch transaction list for the given transaction types
    @Query("SELECT * FROM PosTxn WHERE TransactionType IN (:transactionType) ORDER BY Id DESC")
    List<PosTxnsEntity> gePosTxnsListByTxnType(Integer... transactionType);

    //Fetch payment list for the given pay modes
    @Query("SELECT * FROM PosTxn WHERE PayMode IN (:payMode) ORDER BY Id DESC")
    List<PosTxnsEntity> gePosTxnsListByPayMode(Integer... payMode);

    //Fetch payment list for the given pay modes and transaction type
    @Query("SELECT * FROM PosTxn WHERE PayMode IN (:payMode) AND TransactionType = :transactionType ORDER BY Id DESC")
    List<PosTxnsEntity> gePosTxnsListByTxnTypeAndPaymode(int transactionType, Integer... payMode);

    /**
     * Paging factory over all rows, highest Id first.
     */
    @Query("SELECT * FROM PosTxn ORDER BY Id DESC")
    DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged();

    /**
     * Substring match on TransactionNumber as above, ordered by date rather than Id.
     */
    @Query("select * from PosTransactions where TransactionNumber LIKE  '%'||:txnNumberStart||'%' ORDER BY TransactionDateTime desc")
    DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged(String txnNumberStart);

    //fetch txn object by txn number
    @Query("SELECT * FROM PosTxn WHERE TransactionNumber = :txnNumber limit 1")
    PosTxnsEntity getTxnsByTxnNumber(String txnNumber);

    /**
     * Flags every row carrying that number, not just one.
     */
    @Query("UPDATE PosTxn SET IsRefunded =1 WHERE TransactionNumber =:txnNumber")
    void setRefunded(String txnNumber);

    /**
     * Writes to PosTxnItems rather than PosTxn, flagging each listed item id.
     */
    @Query("UPDATE PosTxnItems SET IsRefunded =1 WHERE Id in (:posItemId)")
    void setRefundedItem(List<Integer> posItemId);

    @Query("DELETE FROM PosTxn where TransactionNumber =:txnNumber")
    void deleteTxnByTxnNumber(String txnNumber);

    @Query("DELETE FROM PosTxn WHERE TransactionDateTIme < date('now','-:days days')")
    void purgeOldTransaction(int days);

    /**
     * COUNT always returns one row, so this is 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM POSTXN")
    Integer getCount();

    /**
     * Sets the same tip on every row with that transaction number.
     */
    @Query("UPDATE PosTxn SET TipAmount = :tipAmount WHERE TransactionNumber = :txnNumber")
    void updateTipAmountByTxn(double tipAmount, String txnNumber);

    // Reports Start Here
    @Query("SELECT * FROM PosTxn where (" + dateWhere + ") AND (PayMode = " + cashPayment + " OR PayMode = " + creditPayment + ")")
    List<PosTxnsEntity> getDayTransaction(Long dayStart, Long dayEnd);

    /**
     * Rows with PayMode 0 are left out, and every PayMode above 8 falls into a single group keyed
     * -1. The paymodeType reported for a group is taken from one of its rows, and COUNT(PayMode)
     * gives the number of rows in the group.
     */
    @Query("SELECT PayMode AS paymodeType, SUM(Amount) AS totalAmount, SUM(TipAmount) AS tipAmount, COUNT(PayMode) AS totalCount FROM PosTxn where (" + dateWhere + ") AND PayMode != 0 GROUP BY " +
            "(case " +
            "when PayMode > " + dwollaPayment + " then -1 " +
            "when PayMode =  " + refundType + " then " + cashPayment + " " +
            "else PayMode " +
            "end)")
    List<ReportData> getDailyReport(Long dayStart, Long dayEnd);

    /**
     * Only sales, type 1, with a nonzero pay mode are summed.
     */
    @Query("SELECT SUM(Amount) FROM PosTxn where (" + dateWhere + ") AND PayMode != 0 AND TransactionType=1")
    double getDayTotalTxnAmount(Long dayStart, Long dayEnd);

    /**
     * Refunded items are excluded. Rows are grouped by ItmsName while ItmsSub is reported, and the
     * result is ranked by total quantity.
     */
    @Query("SELECT ItmsSub AS productSub, SUM(ItmsQty) AS qty, SUM(ItmsTotal) AS value FROM PosTxnItems WHERE (" + dateWhere + ") AND IsRefunded = 0 group by ItmsName order by qty desc")
    List<ReportData> getSalesByProductReport(Long dayStart, Long dayEnd);

    /**
     * Same filter as the product report, but grouped by category and ranked by total value.
     */
    @Query("SELECT ItmsCatName AS productSub, SUM(ItmsQty) AS qty, SUM(ItmsTotal) AS value FROM PosTxnItems WHERE (" + dateWhere + ") AND IsRefunded = 0 group by ItemsCat order by value desc")
    List<ReportData> getSalesByCategoriesReport(Long dayStart, Long dayEnd);

    /**
     * With no GROUP BY this always yields one row of totals over the range, and productSub is
     * always null.
     */
    @Query("SELECT NULL AS productSub, SUM(ProgramCharge) AS qty, SUM(ProgramChargeAmount) AS value FROM PosTxnItems WHERE (" + dateWhere + ") AND IsRefunded = 0")
    List<ReportData> getActivityCount(Long dayStart, Long dayEnd);

    /**
     * Unlike getDailyReport, each pay mode is its own group and tips are not summed.
     */
    @Query("SELECT PayMode AS paymodeType, SUM(Amount) AS totalAmount, COUNT(PayMode) AS totalCount FROM PosTxn where (" + dateWhere + ") AND PayMode != 0 GROUP BY PayMode")
    List<ReportData> getTenderReport(Long dayStart, Long dayEnd);

    @Query("SELECT UserName AS productSub, SUM(ItmsQty) AS qty, SUM(ItmsTotal) AS value FROM PosTxnItems WHERE (" + dateWhere + ") AND IsRefunded = 0 group by UserName order by value desc")
    List<ReportData> getSalesByEmployeeReport(Long dayStart, Long dayEnd);

    /**
     * The row count for each AppType lands in the percentage field; the grouping uses the
     * productSub alias.
     */
    @Query("SELECT AppType AS productSub, COUNT(*) AS percentage, SUM(Amount) AS value FROM PosTxn WHERE (" + dateWhere + ") AND IsRefunded = 0 group by productSub order by value desc")
    List<ReportData> getSalesBySource(Long dayStart, Long dayEnd);
}
