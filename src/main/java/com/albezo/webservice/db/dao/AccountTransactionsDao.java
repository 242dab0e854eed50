/*
 * Declares storage of account transaction records: single and bulk insert, reading all of them,
 * only those flagged offline, or one by transaction ID.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.AccountTransactionsEntity;

import java.util.List;

public interface AccountTransactionsDao {
    void insert(AccountTransactionsEntity accountTransactionsEntity);

    void insertAll(List<AccountTransactionsEntity> list);

    List<AccountTransactionsEntity> getAccountTransactionsList();

    List<AccountTransactionsEntity> getOfflineAccountTransactionsList();

    AccountTransactionsEntity getAccountTransactionById(int txnID);

}
