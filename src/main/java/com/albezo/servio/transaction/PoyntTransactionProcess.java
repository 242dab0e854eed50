/*
 * Builds and posts the local records for a card payment that a Poynt Transaction has already
 * completed. The constructor fills base-class fields, calls initializeData, then
 * paymentGatewayProcess. That step copies the processor response and card details, along with
 * amounts taken from TempTxnData, into a split-tender entity and a gateway-transaction entity,
 * then calls postTransactionToServer. All of this happens during construction, so TempTxnData must
 * already hold the current transaction's values before the object is created.
 */
package com.albezo.servio.transaction;

import android.content.Context;

import co.poynt.api.model.ProcessorResponse;
import co.poynt.api.model.Transaction;

import com.albezo.servio.logger.Logger;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class PoyntTransactionProcess extends BaseTransactionProcess {

    private Transaction transaction;

    private static final String TAG = PoyntTransactionProcess.class.getSimpleName();

    /**
     * The order matters: the four fields are assigned and initializeData runs before
     * paymentGatewayProcess, which reads payMode along with saleTxnNumber, saleTxnId and txnDate.
     */
    public PoyntTransactionProcess(Context mContext, TransactionType txnType,
                                   PaymentMode paymentMode, Transaction transaction,
                                   Callback<RcResponse> mTxnCallback) {
        this.context = mContext;
        this.transType = txnType;
        this.payMode = paymentMode;
        this.txnCallback = mTxnCallback;
        this.transaction = transaction;
        initializeData();
        paymentGatewayProcess();
    }

    @Override
    protected void paymentGatewayProcess() {
        setPaymentGatewayDetailsAndProcess();
    }

    /**
     * Both records carry the same approval code, retrieval reference number and card type. The
     * split tender is written as a single tender, serial number 1, whose total and tender amounts
     * both equal TempTxnData.txnAmountToPay.
     */
    private void setPaymentGatewayDetailsAndProcess() {
        ProcessorResponse processorResponse = transaction.getProcessorResponse();
        String rrn = processorResponse.getRetrievalRefNum();
        String authCode = processorResponse.getApprovalCode();
        posTxnSplitTender = new PosTxnSplitTenderEntity();
        posTxnSplitTender.setAuthCode(authCode);
        String cardNumber = transaction.getFundingSource().getCard().getNumberLast4();
        Logger.debug(TAG, "numberLast4 : " + cardNumber);
        // A missing last-four value is stored as an empty string rather than null.
        if (cardNumber == null) {
            cardNumber = "";
        }
        posTxnSplitTender.setCardNumber(cardNumber);
        posTxnSplitTender.setCardType(getPoyntCardTypeString(transaction.getFundingSource().getCard().getType().type()));
        posTxnSplitTender.setCheckValidated(1);
        posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
        posTxnSplitTender.setPayModeId(payMode.getCode());
        posTxnSplitTender.setProcessor("");
        posTxnSplitTender.setReferenceNumber(rrn);
        posTxnSplitTender.setSerialNumber(1);
        posTxnSplitTender.setTxnNumber(saleTxnNumber);
        posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
        posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
        posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

        posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
        posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
        posAuthDotNetTxns.setAuthCode(authCode);
        posAuthDotNetTxns.setAvsCode(null);
        posAuthDotNetTxns.setCardType(getPoyntCardTypeString(transaction.getFundingSource().getCard().getType().type()));
        // The card verification value is not kept in the gateway record.
        posAuthDotNetTxns.setCvsCode(null);
        posAuthDotNetTxns.setReferenceNumber(rrn);
        posAuthDotNetTxns.setSequenceNumber(1);
        posAuthDotNetTxns.setTroutd(null);
        posAuthDotNetTxns.setTxnDate(txnDate);
        posAuthDotNetTxns.setTxnId((int) saleTxnId);
        posAuthDotNetTxns.setTxnKey(null);
        posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
        // A return transaction is recorded as REFUND and anything else as SALE.
        if (TempTxnData.isReturnTxn) {
            posAuthDotNetTxns.setTxnType(TransactionType.REFUND.name());
        } else {
            posAuthDotNetTxns.setTxnType(TransactionType.SALE.name());
        }
        posAuthDotNetTxns.setResult(0);
        postTransactionToServer();
    }

    /**
     * Maps a one-letter card type code to a name. An unlisted letter returns an empty string, and
     * a null argument throws NullPointerException, as any switch on a null String does.
     */
    private String getPoyntCardTypeString(String val) {
        String cardType = "";
        switch (val) {
            case "A":
                cardType = "AMERICAN_EXPRESS";
                break;

            case "D":
                cardType = "DISCOVER";
                break;

            case "E":
                cardType = "MAESTRO";
                break;

            case "I":
                cardType = "DINERS_CLUB";
                break;

            case "J":
                cardType = "JCB";
                break;

            case "M":
                cardType = "MASTERCARD";
                break;

            case "N":
                cardType = "DANKORT";
                break;

            case "O":
                cardType = "OTHER";
                break;

            case "V":
                cardType = "VISA";
                break;
        }
        return cardType;
    }
}
