/*
 * Turns a card-on-file capture response into the records of a credit sale and hands them to the
 * inherited postTransactionToServer. All of the work runs inside the constructor, which fixes the
 * type to SALE and the mode to CREDIT, calls initializeData, and then calls paymentGatewayProcess.
 * The captured tip is written into the shared static TempTxnData, so it affects later tenders of
 * the same transaction. When the tip is positive, a tip record is sent to the server first, and
 * posting happens from that call's callback. A null response removes fee items and reports failure
 * code 1.
 */
package com.albezo.servio.transaction;

import android.content.Context;

import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.CaptureResponse;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Util;

public class AuthCofTransProcess extends BaseTransactionProcess {

    /**
     * cardInputEntryMode and cardHolder are never assigned in this class, so the entry mode
     * written on the payment record stays null.
     */
    private String cardLast4, cardType, referenceNumber, authCode, cardInputEntryMode, cardHolder;
    private Long transactionID;
    private final CaptureResponse captureResponse;
    private final String ebtTransactionType = "", invoiceNumber = "";
    private double requestedAmount = 0.0, authorizedAmount = 0.0, tipsAmount = 0.0;
    private final double ebtBalance = 0.0;
    private String hostMessage;

    public AuthCofTransProcess(Context context, CaptureResponse captureResponse,
                               Callback<RcResponse> txnCallback) {
        this.context = context;
        this.transType = TransactionType.SALE;
        this.payMode = PaymentMode.CREDIT;
        this.txnCallback = txnCallback;
        this.captureResponse = captureResponse;

        initializeData();
        paymentGatewayProcess();
    }

    @Override
    protected void paymentGatewayProcess() {
        if (captureResponse != null) {

            transactionID = captureResponse.getId();
            hostMessage = captureResponse.getMessage();
            referenceNumber = captureResponse.getReferenceNumber();
            authCode = captureResponse.getResponseCode();

            // The tip is boxed and may be absent; a null tip leaves tipsAmount at 0.0, so no tip
            // record is sent.
            if (captureResponse.getTipAmount() != null) {
                tipsAmount = captureResponse.getTipAmount();
            }
            requestedAmount = captureResponse.getAmount();
            authorizedAmount = captureResponse.getApprovedAmount();

            if (transType == TransactionType.VOID
                    || transType == TransactionType.VOID_SALE
                    || transType == TransactionType.VOID_POST_AUTH) {
                tipsAmount = -1 * tipsAmount;
            }

            // tenderTipAmount holds only this tender's tip, while txnTipAmount accumulates across
            // tenders; for example, 2.00 already recorded plus a 1.50 tip gives 3.50.
            TempTxnData.tenderTipAmount = tipsAmount;
            TempTxnData.txnTipAmount += tipsAmount;

            if (captureResponse.getPaymentCard() != null) {
                // Keeps the last four characters of the card number, so "4111111111111111" gives
                // "1111"; a number shorter than four characters leaves cardLast4 unset.
                if (Util.validateNull(captureResponse.getPaymentCard().getCardNumber()).length() >= 4) {
                    cardLast4 = Util.validateNull(captureResponse.getPaymentCard().getCardNumber()).substring(Util.validateNull(captureResponse.getPaymentCard().getCardNumber()).length() - 4);
                }
                cardType = captureResponse.getPaymentCard().getType();
            }

            // Single split-tender row with serial 1, in which the total and the tender both equal
            // the amount still to pay and the processor is fixed to "TSYS".
            posTxnSplitTender = new PosTxnSplitTenderEntity();
            posTxnSplitTender.setAuthCode(authCode);
            posTxnSplitTender.setCardNumber(Util.validateNull(cardLast4));
            posTxnSplitTender.setCardType(cardType);
            posTxnSplitTender.setCheckValidated(1);
            posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
            posTxnSplitTender.setPayModeId(payMode.getCode());
            posTxnSplitTender.setProcessor("TSYS");
            posTxnSplitTender.setReferenceNumber(referenceNumber);
            posTxnSplitTender.setSerialNumber(1);
            posTxnSplitTender.setTxnNumber(saleTxnNumber);
            posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
            posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
            posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
            posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
            posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);


            // Payment record for the same sale: the balance is 0.0, the AVS and CVS codes are
            // empty, and the key is the capture id as text.
            posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();

            posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
            posAuthDotNetTxns.setBalanceAmount(0.0);
            posAuthDotNetTxns.setAuthCode(authCode);
            posAuthDotNetTxns.setAvsCode("");
            posAuthDotNetTxns.setCardType(cardType);
            posAuthDotNetTxns.setCvsCode("");

            posAuthDotNetTxns.setReferenceNumber(referenceNumber);
            posAuthDotNetTxns.setSequenceNumber(1);
            posAuthDotNetTxns.setTroutd(null);
            posAuthDotNetTxns.setTxnDate(txnDate);
            posAuthDotNetTxns.setTxnId((int) saleTxnId);
            posAuthDotNetTxns.setTxnKey(String.valueOf(transactionID));
            posAuthDotNetTxns.setTxnNumber(saleTxnNumber);

            posAuthDotNetTxns.setTxnType(transType.toString());

            posAuthDotNetTxns.setPayModeId(payMode.getCode());
            posAuthDotNetTxns.setEntryMode(cardInputEntryMode);
            posAuthDotNetTxns.setCardLastFourDigits(Util.getIntegerValue(cardLast4));

            posAuthDotNetTxns.setResult(0);

            // add tips to transaction if available
            if (tipsAmount > 0.0) {

                // The tip record is tied to the sale by its transaction number and date.
                final TipTransactionEntity tipTransactionEntity = new TipTransactionEntity();
                tipTransactionEntity.setTransactionNumber(saleTxnNumber);
                tipTransactionEntity.setTransactionDate(txnDate);
                tipTransactionEntity.setTipAmount(tipsAmount);

                // The call is asynchronous, and postTransactionToServer runs from either callback,
                // so the sale is posted exactly once after the tip call ends. A non-zero response
                // code only skips the local tip insert.
                RcWebServices.getInstance(context).tipTransaction(tipTransactionEntity, new Callback<TipPaymentApiResponse>() {
                    @Override
                    public void onSuccess(TipPaymentApiResponse response) {

                        if (response.getResponseCode() == 0) {
                            TipTransactionEntity tipsTxnEntity = RcResponseParser.parseTipTransaction(response);
                            ControllerTxns.getInstance().insertTipTransaction(tipsTxnEntity);
                        }

                        postTransactionToServer();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        postTransactionToServer();
                    }
                });
            } else {
                postTransactionToServer();
            }


        } else {
            // No capture data: fee items are dropped before failure is reported, so they don't
            // linger in the temporary sale.
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, "Transaction Failed");
        }
    }
}
