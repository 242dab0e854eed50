/*
 * Declares storage for PosAuthDotNetTxnsEntity records. It offers inserts that return Long values,
 * lookups by transaction number alone or combined with a card number, pay mode or card reference,
 * a full listing, and deletion by transaction number.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;

import java.util.List;

public interface PosAuthDotNetTxnsDao {

    Long insertAndReturnId(PosAuthDotNetTxnsEntity authDotNetTxns);

    Long[] insertAndReturnIdsArray(List<PosAuthDotNetTxnsEntity> authDotNetTxnsList);

    List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsListByTxnNumber(String txnNumber);

    List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnListByTxnNoAndCardNo(String txnNo, int cardNo);

    /**
     * Unlike the other lookups, this returns a single entity rather than a list.
     */
    PosAuthDotNetTxnsEntity getAuthDotNetTxnListByTxnCardRefNo(String txnNo, int payMode, String cardRefNo);

    List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsListByTxnNoAndPayMode(String txnNo, int payMode);

    List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsList();

    void deleteAuthDotTxnsByTxnNumber(String txnNumber);
}
