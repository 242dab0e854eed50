/*
 * Builds the tender record for a credit payment from TempTxnData, plus an authorization log entry
 * for the same sale, and then calls postTransactionToServer. The tender record is filled field for
 * field like the cash one. The log entry carries the amount, the transaction date, the sale id and
 * number, the pay mode and a transaction type label.
 */
package com.albezo.webservice.transaction;

import android.content.Context;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class CreditTransactionProcess extends BaseTransactionProcess {

    private static final String TAG = CreditTransactionProcess.class.getSimpleName();

    public CreditTransactionProcess(Context context, TransactionType transactionType,
                                    PaymentMode payModeValue, Callback<RcResponse> transactionCallback) {

        super(context, transactionType, payModeValue, transactionCallback);

    }

    @Override
    protected void paymentGatewayProcess() {

        // The tender record uses the same blank card fields and the same amounts as the cash path.
        // Total and tender take txnAmountToPay, and tip, tendered and change are copied from
        // TempTxnData as stored.
        posTxnSplitTender = new PosTxnSplitTenderEntity();
        posTxnSplitTender.setAuthCode("");
        posTxnSplitTender.setCardNumber("");
        posTxnSplitTender.setCardType("");
        posTxnSplitTender.setCheckValidated(1);
        posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
        posTxnSplitTender.setPayModeId(payMode.getCode());
        posTxnSplitTender.setProcessor("");
        posTxnSplitTender.setReferenceNumber("");
        posTxnSplitTender.setSerialNumber(1);
        posTxnSplitTender.setTxnNumber(saleTxnNumber);
        posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
        posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
        posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

        // The log entry gets sequence number 1, a null troutd and result 0 here, whatever the
        // transaction type.
        posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
        posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
        posAuthDotNetTxns.setSequenceNumber(1);
        posAuthDotNetTxns.setTroutd(null);
        posAuthDotNetTxns.setTxnDate(txnDate);
        posAuthDotNetTxns.setTxnId((int) saleTxnId);
        posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
        // All three void types are logged under REFUND's string form, so a void reads as a refund
        // in this entry. Every other type keeps its own name.
        if (transType == TransactionType.VOID ||
                transType == TransactionType.VOID_SALE ||
                transType == TransactionType.VOID_POST_AUTH) {
            posAuthDotNetTxns.setTxnType(TransactionType.REFUND.toString());
        } else {
            posAuthDotNetTxns.setTxnType(transType.toString());
        }
        posAuthDotNetTxns.setPayModeId(payMode.getCode());
        posAuthDotNetTxns.setResult(0);

        // Posts only after both the tender record and the log entry exist.
        postTransactionToServer();
    }
}
