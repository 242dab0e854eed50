/*
 * Declares Room queries over the PosTxnSplitTender table, the split-payment rows tied to a
 * transaction number. Reads come back as entities, as LiveData that re-emits when the table
 * changes, or as paging DataSource factories mapped to TransactionData. Writes insert rows, delete
 * all rows for a transaction, or set a tip.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.model.object.TransactionData;

import java.util.List;

@Dao
public interface PosTxnSplitTenderDao {

    /**
     * No conflict strategy is set, so Room's default aborts and throws when a row breaks a
     * constraint.
     */
    @Insert
    Long insertAndReturnId(PosTxnSplitTenderEntity posTxnSplitTenderEntity);

    @Insert
    Long[] insertAndReturnIdsArray(List<PosTxnSplitTenderEntity> posTxnSplitTenderList);

    //fetch list of Split Pay per Txn
    @Query("SELECT * FROM PosTxnSplitTender WHERE TransactionNumber = :txnNumber ORDER BY Id DESC")
    List<PosTxnSplitTenderEntity> getTxnSplitTenderListByTxnNumber(String txnNumber);

    //fetch Split payment record by txn number and pay mode
    @Query("SELECT * FROM PosTxnSplitTender WHERE PayMode = :payMode AND TransactionNumber= :txnNumber ")
    PosTxnSplitTenderEntity getTxnSplitTenderByPayMode(String txnNumber, int payMode);

    //fetch txn list with live data
    @Query("SELECT * FROM PosTxnSplitTender WHERE TransactionNumber = :txnNumber ORDER BY Id DESC")
    LiveData<List<PosTxnSplitTenderEntity>> getLiveTxnSplitTenderListByTxnNumber(String txnNumber);

    /**
     * Removes every split row for the transaction, not just one.
     */
    @Query("DELETE FROM PosTxnSplitTender where TransactionNumber =:txnNumber")
    void deleteSplitTxnsByTxnNumber(String txnNumber);

    /**
     * LIMIT 1 with no ORDER BY returns whichever matching row SQLite yields first, or null when
     * none match.
     */
    @Query("SELECT * FROM PosTxnSplitTender WHERE TransactionNumber = :txnNumber LIMIT 1")
    PosTxnSplitTenderEntity getTxnSplitTenderByTxnNumber(String txnNumber);

    /**
     * Only pay modes 1 and 2 are selected, highest Id first.
     */
    @Query("SELECT * FROM PosTxnSplitTender WHERE PayMode = 1 OR PayMode = 2 ORDER BY Id DESC")
    List<PosTxnSplitTenderEntity> getTxnSplitTenderList();

    /**
     * Both the transaction number and the split id must match, so only that one split's Tip
     * changes.
     */
    @Query("UPDATE PosTxnSplitTender SET Tip=:tipAmount WHERE TransactionNumber=:txnNumber AND SplitId=:splitId")
    void updateTipInSplitTenderTrans(String txnNumber, String splitId, double tipAmount);

    @Query("SELECT * FROM PosTxnSplitTender WHERE PayMode = 1 OR PayMode = 2 ORDER BY Id DESC")
    DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged();

    @Query("SELECT * FROM PosTxnSplitTender WHERE PayMode = 1 OR PayMode = 2 ORDER BY Id DESC")
    List<TransactionData> getTransListForTipAdjust();

    /**
     * TransactionDateTime must equal date exactly; this is not a day range.
     */
    @Query("SELECT * FROM PosTxnSplitTender WHERE (PayMode = 1 OR PayMode = 2) AND TransactionDateTime = :date ORDER BY Id DESC")
    DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate(long date);

    /**
     * The filter goes to LIKE as given, with no wildcards added, so callers supply % themselves,
     * e.g. "%1234" for values ending in 1234. The same value is tested against both TicketNumber
     * and Last4.
     */
    @Query("SELECT * FROM PosTxnSplitTender WHERE (PayMode = 1 OR PayMode = 2) AND (TicketNumber like :filter or Last4 like :filter) ORDER BY Id DESC")
    DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged(String filter);

    @Query("SELECT * FROM PosTxnSplitTender WHERE (PayMode = 1 OR PayMode = 2) AND TransactionDateTime = :date AND (TicketNumber like :filter or Last4 like :filter) ORDER BY Id DESC")
    DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate(String filter, long date);

    /**
     * Both bounds are inclusive, and every pay mode is included.
     */
    @Query("SELECT * FROM PosTxnSplitTender where TransactionDateTime >= :dayStart AND TransactionDateTime <= :dayEnd")
    List<PosTxnSplitTenderEntity> getTipReport(Long dayStart, Long dayEnd);
}
