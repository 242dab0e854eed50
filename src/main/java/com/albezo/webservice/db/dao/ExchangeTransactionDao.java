/*
 * Declares access to exchange transactions: inserts that return row ids, updates by entity, a
 * delete by transaction number, and a lookup by the same number. Room supplies the SQL behind each
 * method.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.ExchangeTransactionEntity;

import java.util.List;

@Dao
public interface ExchangeTransactionDao {

    /**
     * Returns the rowid of the written row. With REPLACE, a conflicting row is deleted first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAndReturnId(ExchangeTransactionEntity exchangeTransaction);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertAndReturnIdsArray(List<ExchangeTransactionEntity> exchangeTransactionList);

    @Update
    void update(ExchangeTransactionEntity exchangeTransaction);

    @Update
    void updateAll(List<ExchangeTransactionEntity> exchangeTransactionList);

    /**
     * Removes every row with that number. It does nothing when none match.
     */
    @Query("delete from ExchangeTransaction where TransactionNumber = :txnNumber")
    void deleteExchangeTxnByTxnNumber(String txnNumber);

    /*-----------------Select Queries-----------------*/
    @Query("SELECT * FROM ExchangeTransaction WHERE TransactionNumber = :transactionNumber")
    ExchangeTransactionEntity getExchangeTransactionByNumber(String transactionNumber);

}
