/*
 * Turns a Nexgo terminal response into the records of a sale, void, refund, exchange or tip
 * adjustment. Both constructors finish by calling paymentGatewayProcess, so all of the work
 * happens during construction. The second constructor also carries the referenced sale number and
 * reference number, which only the tip-adjust path uses. For TIP_ADJUST it skips initializeData,
 * and parseTipAdjustResponse reports to the caller directly; every other type builds a
 * split-tender row and a payment record, then calls the inherited postTransactionToServer. A
 * refund first blocks on a database lookup of the original sale and copies its card data. Tip
 * totals are kept in the shared static TempTxnData.
 */
package com.albezo.servio.transaction;

import android.content.Context;

import com.albezo.servio.objects.nexgo.NexgoTransResponse;
import com.albezo.servio.objects.nexgo.PacketData;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Util;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class NexgoExadigmTransProcess extends BaseTransactionProcess implements PayAnyWhereConstants {

    private static final String TAG = NexgoExadigmTransProcess.class.getSimpleName();

    /**
     * Filled from the terminal packet in paymentGatewayProcess; a refund may overwrite the card
     * fields, the key and the reference number with values from the stored original sale.
     */
    private String transactionID, referenceNumber, authCode, cardInputEntryMode, cardType, cardLast4, ebtTransactionType, cardHolder, invoiceNumber, hostMessage;
    private double requestedAmount, authorizedAmount, tipsAmount, ebtBalance;
    private NexgoTransResponse transResponse;
    /**
     * Set only by the second constructor and read only by the tip-adjust path, where they identify
     * the sale and tender whose tip is changed.
     */
    private String refSaleTxnNumber, refNumber;


    public NexgoExadigmTransProcess(Context context, TransactionType transType, PaymentMode payMode,
                                    NexgoTransResponse transResponse, Callback<RcResponse> txnCallback) {

        // The second constructor skips these assignments, but Java defaults give the same null and
        // 0.0 values.
        this.ebtTransactionType = "";
        this.invoiceNumber = "";
        this.requestedAmount = 0.0;
        this.authorizedAmount = 0.0;
        this.tipsAmount = 0.0;
        this.ebtBalance = 0.0;
        this.context = context;
        this.transType = transType;
        this.payMode = payMode;
        this.txnCallback = txnCallback;
        this.transResponse = transResponse;

        initializeData();
        paymentGatewayProcess();
    }

    public NexgoExadigmTransProcess(Context context, TransactionType transType, PaymentMode payMode,
                                    NexgoTransResponse transResponse, String refSaleTxnNumber, String refNumber,
                                    Callback<RcResponse> txnCallback) {

        this.context = context;
        this.transType = transType;
        this.payMode = payMode;
        this.transResponse = transResponse;
        this.refSaleTxnNumber = refSaleTxnNumber;
        this.refNumber = refNumber;
        this.txnCallback = txnCallback;

        // A tip adjust changes an existing sale, so no new transaction data is initialised; only
        // the date is stamped.
        if (this.transType != TransactionType.TIP_ADJUST) {
            initializeData();
        } else {
            // The date is in whole seconds since the epoch; for example, 12,345,678 ms becomes
            // 12345 s. It is also copied into the shared TempTxnData.
            this.txnDate = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            TempTxnData.txnDate = txnDate;
        }

        paymentGatewayProcess();
    }

    @Override
    protected void paymentGatewayProcess() {

        if (transResponse != null) {
            PacketData packetData = transResponse.getPacketData();
            transactionID = packetData.getTransactionID();
            hostMessage = packetData.getHostMessage();
            referenceNumber = transactionID;
            authCode = packetData.getAuthorizationCode();
            cardInputEntryMode = packetData.getCardDataEntry();
            cardType = packetData.getCardIssuer();
            cardLast4 = packetData.getCardNumber();
            cardHolder = packetData.getCardHolder();
            tipsAmount = packetData.getTipAmount();
            ebtTransactionType = packetData.getTransactionType();
            invoiceNumber = transactionID;
            requestedAmount = packetData.getOriginalAmount();
            authorizedAmount = packetData.getProcessedAmount();

            Logger.debug(TAG, "Nexgo transactionID :: " + transactionID);
            Logger.debug(TAG, "Nexgo hostMessage :: " + hostMessage);
            Logger.debug(TAG, "Nexgo referenceNumber :: " + referenceNumber);
            Logger.debug(TAG, "Nexgo invoiceNumber :: " + invoiceNumber);
            Logger.debug(TAG, "Nexgo tipsAmount :: " + tipsAmount);
            Logger.debug(TAG, "Nexgo requestedAmount :: " + requestedAmount);
            Logger.debug(TAG, "Nexgo authorizedAmount :: " + authorizedAmount);

            if (transType == TransactionType.TIP_ADJUST) {
                // The tip sent is the running TempTxnData.txnTipAmount, not the packet's tip, and
                // the host message becomes the success text.
                parseTipAdjustResponse(TempTxnData.txnTipAmount, packetData.getHostMessage());
            } else {

                if (transType == TransactionType.REFUND) {  // take card type, last digits and keys from the original sale txn

                    try {
                        final CountDownLatch refundLookup = new CountDownLatch(1);
                        // Looks up the stored payment records of the original sale by its number
                        // and pay mode, and uses the first row. If no row is found, the terminal's
                        // values remain, the tip stays positive and TempTxnData is not updated.
                        ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNoAndPayMode(referenceTxnNumber, payMode.getCode(), new DbCallback<List<PosAuthDotNetTxnsEntity>>() {
                            @Override
                            public void onResponse(List<PosAuthDotNetTxnsEntity> list) {

                                try {
                                    if (list != null && list.size() > 0) {
                                        PosAuthDotNetTxnsEntity dotNetTxnsEntity = list.get(0);
                                        cardLast4 = String.valueOf(dotNetTxnsEntity.getCardLastFourDigits());
                                        cardType = dotNetTxnsEntity.getCardType();
                                        referenceNumber = dotNetTxnsEntity.getReferenceNumber();
                                        transactionID = dotNetTxnsEntity.getTxnKey();
                                        cardInputEntryMode = dotNetTxnsEntity.getEntryMode();
                                        // Refunds are stored with a negative tip; for example, a
                                        // 2.00 tip becomes -2.00 and lowers txnTipAmount by 2.00.
                                        tipsAmount = -1 * tipsAmount;
                                        TempTxnData.tenderTipAmount = tipsAmount;
                                        TempTxnData.txnTipAmount += tipsAmount;
                                    }
                                } finally {
                                    // Counting down in finally releases the waiting thread even if
                                    // copying the row throws, so await cannot hang on that path.
                                    refundLookup.countDown();
                                }
                            }
                        });

                        // The lookup result arrives in the callback, which overwrites the card
                        // fields read below. The wait holds until it has landed before the
                        // entities are built. An exception here is printed, and processing carries
                        // on with the terminal's own values.
                        refundLookup.await();   // wait until the Data from db has arrived

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {

                    // Voids negate the tip before it is added to the shared totals; for example,
                    // txnTipAmount 5.00 with a 2.00 void tip becomes 3.00.
                    if (transType == TransactionType.VOID
                            || transType == TransactionType.VOID_SALE
                            || transType == TransactionType.VOID_POST_AUTH
                            || transType == TransactionType.REFUND) {
                        tipsAmount = -1 * tipsAmount;
                    }

                    TempTxnData.tenderTipAmount = tipsAmount;
                    TempTxnData.txnTipAmount += tipsAmount;
                }

                // Sale-side split-tender row, in which the total and the tender both equal the
                // amount to pay; its tip is the per-tender value set just above.
                posTxnSplitTender = new PosTxnSplitTenderEntity();
                posTxnSplitTender.setAuthCode(authCode);
                posTxnSplitTender.setCardNumber(cardLast4);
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

                posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
                posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
                // ebtBalance is never read from the packet, so the balance recorded here is 0.0.
                posAuthDotNetTxns.setBalanceAmount(ebtBalance);
                posAuthDotNetTxns.setAuthCode(authCode);
                posAuthDotNetTxns.setAvsCode("");
                posAuthDotNetTxns.setCardType(cardType);
                posAuthDotNetTxns.setCvsCode("");
                posAuthDotNetTxns.setReferenceNumber(referenceNumber);
                posAuthDotNetTxns.setSequenceNumber(1);
                posAuthDotNetTxns.setTroutd(null);
                posAuthDotNetTxns.setTxnDate(txnDate);
                posAuthDotNetTxns.setTxnId((int) saleTxnId);
                posAuthDotNetTxns.setTxnKey(transactionID);
                posAuthDotNetTxns.setTxnNumber(saleTxnNumber);

                // Every void variant is recorded with the REFUND type on the payment record, so
                // voids and refunds share one type there.
                if (transType == TransactionType.VOID
                        || transType == TransactionType.VOID_SALE
                        || transType == TransactionType.VOID_POST_AUTH) {
                    posAuthDotNetTxns.setTxnType(TransactionType.REFUND.toString());
                } else {
                    posAuthDotNetTxns.setTxnType(transType.toString());
                }

                posAuthDotNetTxns.setPayModeId(payMode.getCode());
                posAuthDotNetTxns.setEntryMode(cardInputEntryMode);
                posAuthDotNetTxns.setCardLastFourDigits(Util.getIntegerValue(cardLast4));
                posAuthDotNetTxns.setResult(0);

                // An exchange needs a second split-tender row for the return transaction. It
                // reuses the sale row's auth code, card and reference number, and puts the return
                // total in the total, tender and tendered amounts, with zero tip and zero change.
                if (TempTxnData.isExchangeTxn) {
                    returnTxnSplitTender = new PosTxnSplitTenderEntity();
                    returnTxnSplitTender.setAuthCode(posTxnSplitTender.getAuthCode());
                    returnTxnSplitTender.setCardNumber(posTxnSplitTender.getCardNumber());
                    returnTxnSplitTender.setCardType(posTxnSplitTender.getCardType());
                    returnTxnSplitTender.setCheckValidated(1);
                    returnTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
                    returnTxnSplitTender.setPayModeId(payMode.getCode());
                    returnTxnSplitTender.setProcessor("TSYS");
                    returnTxnSplitTender.setReferenceNumber(posTxnSplitTender.getReferenceNumber());
                    returnTxnSplitTender.setSerialNumber(1);
                    returnTxnSplitTender.setTxnNumber(returnTxnNumber);
                    returnTxnSplitTender.setTotalAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setTenderAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setTipAmount(0.0);
                    returnTxnSplitTender.setTenderedAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setChangeAmount(0.0);
                }

                postTransactionToServer();
            }
        } else {
            // Without a terminal response, fee items are removed and failure code 1 is reported,
            // and nothing is posted.
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, "Transaction Failed");
        }

    }

    /**
     * Sends a tip adjustment for the referenced sale and reports the result to txnCallback,
     * without posting a transaction.
     */
    private void parseTipAdjustResponse(double tipAmount, final String transactionResult) {

        // tipAmount was passed by value, so clearing the shared static data here doesn't change
        // the amount sent below.
        clearStaticTxnData();

        // A zero or negative tip makes no server call and reports success with the terminal's host
        // message.
        if (tipAmount > 0.0) {

            final TipTransactionEntity tipTransactionEntity = new TipTransactionEntity();
            tipTransactionEntity.setTransactionNumber(refSaleTxnNumber);
            tipTransactionEntity.setTransactionDate(txnDate);
            tipTransactionEntity.setTipAmount(tipAmount);

            RcWebServices.getInstance(context).tipTransaction(tipTransactionEntity, new Callback<TipPaymentApiResponse>() {
                @Override
                public void onSuccess(TipPaymentApiResponse response) {

                    // Code 0 stores the tip locally and updates the tip on the referenced tender
                    // using the amount the server parsed back, then reports success; any other
                    // code is passed on as a failure.
                    if (response.getResponseCode() == 0) {
                        TipTransactionEntity oTipTxnEntity = RcResponseParser.parseTipTransaction(response);
                        ControllerTxns.getInstance().insertTipTransaction(oTipTxnEntity);
                        ControllerTxns.getInstance().updateTipInSplitTenderTrans(refSaleTxnNumber, refNumber, oTipTxnEntity.getTipAmount());
                        txnCallback.onSuccess(new RcResponse(response.getResponseCode(), response.getResponseMessage()));
                    } else {
                        txnCallback.onFailure(response.getResponseCode(), response.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // Transport errors are forwarded unchanged to the caller.
                    txnCallback.onFailure(errorCode, errorMsg);
                }
            });
        } else {
            txnCallback.onSuccess(new RcResponse(0, transactionResult));
        }
    }
}
