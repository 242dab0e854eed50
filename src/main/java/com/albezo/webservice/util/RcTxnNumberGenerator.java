/*
 * Saves the latest transaction numbers after a transaction. It loads the stored LastTxnNumber,
 * copies in numbers from the static TempTxnData fields according to the transaction type, and
 * writes the object back through ApiPreferences. An exchange updates the sale, refund and exchange
 * numbers; otherwise a return updates only the refund number, and anything else updates only the
 * sale number.
 */
package com.albezo.webservice.util;

import android.content.Context;

import com.albezo.webservice.AppController;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class RcTxnNumberGenerator {
    public static void saveTransactionNumbers() {
        try {
            Context context = AppController.getAppContext();
            LastTxnNumber lastTxnNumberObj = ApiPreferences.getLastTxnNumberObj(context);

            // When nothing is stored yet, nothing is created or saved.
            if (lastTxnNumberObj != null) {
                if (TempTxnData.isExchangeTxn) {
                    // Blank numbers never overwrite a stored one.
                    if (!Util.isEmpty(TempTxnData.txnNumber)) {
                        lastTxnNumberObj.setSaleTransactionNumber(TempTxnData.txnNumber);
                    }
                    if (!Util.isEmpty(TempTxnData.returnTxnNumber)) {
                        lastTxnNumberObj.setRefundTransactionNumber(TempTxnData.returnTxnNumber);
                    }
                    if (!Util.isEmpty(TempTxnData.exchangeTxnNumber)) {
                        lastTxnNumberObj.setExchangeTransactionNumber(TempTxnData.exchangeTxnNumber);
                    }
                } else if (TempTxnData.isReturnTxn) {
                    if (!Util.isEmpty(TempTxnData.returnTxnNumber)) {
                        lastTxnNumberObj.setRefundTransactionNumber(TempTxnData.returnTxnNumber);
                    }
                } else {
                    if (!Util.isEmpty(TempTxnData.txnNumber)) {
                        lastTxnNumberObj.setSaleTransactionNumber(TempTxnData.txnNumber);
                    }
                }
                ApiPreferences.setLastTxnNumberObj(context, lastTxnNumberObj);
            }

        } catch (Exception e) {
            // Exceptions are only printed, so callers are not told that the save failed.
            e.printStackTrace();
        }
    }
}
