/*
 * Declares storage for PosTxnItemsEntity records. It offers inserts that return Long values,
 * several item lookups by transaction number, a full listing, deletion by transaction number, and
 * getProductsByTxnNo, which returns a Double for a transaction number.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.PosTxnItemsEntity;

import java.util.List;

public interface PosTxnItemsDao {

    Long insertAndReturnId(PosTxnItemsEntity posTxnItemsEntity);

    Long[] insertAndReturnIdsArray(List<PosTxnItemsEntity> posTxnItemsEntityList);

    List<PosTxnItemsEntity> getTxnItemsByTxnNumber(String txnNumber);

    List<PosTxnItemsEntity> getNotRefundedTxnItemsByTxnNumber(String txnNumber);

    List<PosTxnItemsEntity> getTxnAllItemsByTxnNumber(String txnNumber);

    List<PosTxnItemsEntity> getTxnItemsListByTxnNumber(String txnNumber);

    List<PosTxnItemsEntity> getTxnItemsList();

    void deleteTxnItemsByTxnNumber(String txnNumber);

    Double getProductsByTxnNo(String txnNo);
}
