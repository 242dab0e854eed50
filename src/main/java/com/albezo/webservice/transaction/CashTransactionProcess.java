/*
 * Builds the cash tender record for a sale from the amounts held in TempTxnData, adds a second
 * tender record for the returned part when that data marks an exchange, and then calls
 * postTransactionToServer. The fields it fills and the transaction numbers it reads come from the
 * superclass, which this class changes only at paymentGatewayProcess.
 */
package com.albezo.webservice.transaction;

import android.content.Context;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class CashTransactionProcess extends BaseTransactionProcess {

    private static final String TAG = CashTransactionProcess.class.getSimpleName();

    public CashTransactionProcess(Context context, TransactionType transactionType, PaymentMode payModeValue,
                                  Callback<RcResponse> transactionCallback) {
        super(context, transactionType, payModeValue, transactionCallback);
    }

    /**
     * Fills the inherited tender fields before posting. The card, auth, processor and reference
     * fields are set to empty strings and the check flag to 1, and nothing here contacts an
     * outside gateway.
     */
    @Override
    protected void paymentGatewayProcess() {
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
        // Total and tender amount both take txnAmountToPay. The tendered and change amounts are
        // copied as already stored in TempTxnData, not derived here.
        posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
        posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
        posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

        // The exchange record is tied to returnTxnNumber and returnTxnTotal. It has coupon 0, no
        // tip and no change, and its tendered amount equals its total.
        if (TempTxnData.isExchangeTxn) {
            returnTxnSplitTender = new PosTxnSplitTenderEntity();
            returnTxnSplitTender.setAuthCode("");
            returnTxnSplitTender.setCardNumber("");
            returnTxnSplitTender.setCardType("");
            returnTxnSplitTender.setCheckValidated(1);
            returnTxnSplitTender.setCouponId(0);
            returnTxnSplitTender.setPayModeId(payMode.getCode());
            returnTxnSplitTender.setProcessor("");
            returnTxnSplitTender.setReferenceNumber("");
            returnTxnSplitTender.setSerialNumber(1);
            returnTxnSplitTender.setTxnNumber(returnTxnNumber);
            returnTxnSplitTender.setTotalAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setTenderAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setTipAmount(0d);
            returnTxnSplitTender.setTenderedAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setChangeAmount(0d);
        }
        // Runs after both records are filled, so an exchange is posted with its return record in
        // place.
        postTransactionToServer();
    }
}
