/*
 * Declares storage operations for tip transaction records, which callers can address by numeric id
 * or by transaction-number string. It also lets callers read a tip amount or set it directly.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.TipTransactionEntity;

import java.util.List;

public interface TipTransactionDao {

    void insert(TipTransactionEntity tipTransaction);

    void insertAll(List<TipTransactionEntity> tipTransactions);

    void update(TipTransactionEntity tipTransaction);

    void updateAll(List<TipTransactionEntity> tipTransactions);

    List<TipTransactionEntity> getTipTransactionList();

    TipTransactionEntity getTipTransactionById(int id);

    TipTransactionEntity getTipTransactionByTxnNo(String txnNo);

    double getTipAmountByTxn(String txnNo);

    void deleteByTxnNumber(String txnNumber);

    void updateByQuery(double amt, int tipId);

}
