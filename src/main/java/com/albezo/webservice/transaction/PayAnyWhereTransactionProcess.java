/*
 * Turns the result Intent from the PayAnywhere app into split-tender and card-auth records, or
 * into a tip-adjust call for an earlier sale. Both constructors end by calling
 * paymentGatewayProcess. That method copies the Intent extras into fields, then branches. A tip
 * adjust goes to parseTipAdjustResponse. A refund pulls the original sale's card details from the
 * local transaction store and blocks on a latch until that lookup answers. Other types derive the
 * amount to pay from the authorized amount minus the tip. After the branch it builds the tender
 * and auth records, plus a return tender for exchanges, and calls postTransactionToServer. Static
 * TempTxnData fields are both read and written along this path, so the order of steps matters. A
 * null Intent ends in a failure with code 1.
 */
package com.albezo.webservice.transaction;

import android.content.Context;
import android.content.Intent;

import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Util;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

public class PayAnyWhereTransactionProcess extends BaseTransactionProcess implements PayAnyWhereConstants {

    private static final String TAG = PayAnyWhereTransactionProcess.class.getSimpleName();

    // response parameters
    private final Intent pawResponse;
    /**
     * Result text from the app; for a tip adjust with no positive tip it becomes the success
     * message.
     */
    private String transactionResult;
    private String transactionStatusMessage;
    private String transactionUniqueId;
    /**
     * ebtTransactionType stays empty unless the Intent carries a transactionType extra.
     */
    private String transactionAction, ebtTransactionType = "";
    private String invoiceNumber = "";
    /**
     * Each amount stays 0.0 when its extra is absent or null, so a missing tip extra means the
     * whole authorized amount is treated as sale amount.
     */
    private double requestedAmount = 0.0d;
    private double authorizedAmount = 0.0d;
    private double tipsAmount = 0.0d;
    /**
     * Stored as the balance amount on the auth record.
     */
    private double ebtBalance = 0.0d;
    private String authCode;
    private String cardInputEntryMode;
    private String cardType;
    private String cardLast4;
    private String firstName, lastName;
    /**
     * Stored as the auth record's transaction key. A refund replaces it with the original sale's
     * key.
     */
    private long receiptId;
    private boolean isPartialAuth;
    /**
     * Set only by the second constructor; the tip adjust uses it to find the sale to update.
     */
    private String refSaleTxnNumber;

    public PayAnyWhereTransactionProcess(Context context, TransactionType transType, PaymentMode payMode, Intent pawResponse, Callback<RcResponse> txnCallback) {
        this.context = context;
        this.transType = transType;
        this.payMode = payMode;
        this.txnCallback = txnCallback;
        this.pawResponse = pawResponse;
        initializeData();
        paymentGatewayProcess();
    }

    /**
     * Reference number and auth code of the earlier sale, sent with a tip adjust.
     */
    private String refNumber;
    private String refAuthCode;

/**
 * Constructor for calls that reference an earlier sale, such as a tip adjust.
 */

    public PayAnyWhereTransactionProcess(Context context, TransactionType transType, PaymentMode payMode,Intent pawResponse,String refSaleTxnNumber, String refNumber, String refAuthCode, Callback<RcResponse> txnCallback) {
        this.context = context;
        this.transType = transType;
        this.payMode = payMode;
        this.pawResponse = pawResponse;
        this.refSaleTxnNumber=refSaleTxnNumber;
        this.refNumber=refNumber;
        this.refAuthCode=refAuthCode;
        this.txnCallback = txnCallback;
        // A tip adjust skips initializeData and only stamps the date in whole seconds (for example
        // 5,250 ms becomes "5"), mirrored into TempTxnData.txnDate.
        if(this.transType!=TransactionType.TIP_ADJUST) {
            initializeData();
        } else {
            long todayTime = Calendar.getInstance().getTimeInMillis() / 1000;
            this.txnDate=String.valueOf(todayTime);
            TempTxnData.txnDate=this.txnDate;
        }
        paymentGatewayProcess();
    }

    @Override
    protected void paymentGatewayProcess() {

        // Without a result Intent the transaction fails at once in the else branch.
        if (pawResponse != null) {
            transactionResult = pawResponse.getStringExtra("transactionResult");
            transactionStatusMessage = pawResponse.getStringExtra("transactionStatusMessage");
            transactionUniqueId = pawResponse.getStringExtra("transactionUniqueId");
            transactionAction = pawResponse.getStringExtra("transactionAction");
            authCode = pawResponse.getStringExtra("authCode");
            cardInputEntryMode = pawResponse.getStringExtra("inputType");

            cardType = pawResponse.getStringExtra("network");
            cardLast4 = pawResponse.getStringExtra("last4");
            firstName = pawResponse.getStringExtra("firstName");
            lastName = pawResponse.getStringExtra("lastName");

            // A missing receiptId becomes 0.
            receiptId = pawResponse.getLongExtra("receiptId", 0l);
            isPartialAuth = pawResponse.getBooleanExtra("isPartialAuth", false);

            if (pawResponse.hasExtra("transactionType")) {
                ebtTransactionType = pawResponse.getStringExtra("transactionType");
            }
            if (pawResponse.hasExtra("invoiceNumber")) {
                invoiceNumber = pawResponse.getStringExtra("invoiceNumber");
            }
            // Amounts travel as Serializable BigDecimal extras; a value of another type under one
            // of these keys makes the cast throw ClassCastException.
            BigDecimal ra = (BigDecimal) pawResponse.getSerializableExtra("requestedAmount");

            if (ra != null) {
                requestedAmount = ra.doubleValue();
            }

            BigDecimal aa = (BigDecimal) pawResponse.getSerializableExtra("authorizedAmount");
            if (aa != null) {
                authorizedAmount = aa.doubleValue();
            }

            if (pawResponse.hasExtra("tipsAmount")) {
                BigDecimal ta = (BigDecimal) pawResponse.getSerializableExtra("tipsAmount");
                if (ta != null) {
                    tipsAmount = ta.doubleValue();
                }
            }
            if (pawResponse.hasExtra("ebtBalance")) {
                BigDecimal eb = (BigDecimal) pawResponse.getSerializableExtra("ebtBalance");
                if (eb != null) {
                    ebtBalance = eb.doubleValue();
                }
            }

            Logger.debug(TAG, "payanywhere transactionResult :: " + transactionResult);
            Logger.debug(TAG, "payanywhere transactionStatusMessage :: " + transactionStatusMessage);
            Logger.debug(TAG, "payanywhere transactionUniqueId :: " + transactionUniqueId);
            Logger.debug(TAG, "payanywhere receiptId :: " + receiptId);
            Logger.debug(TAG, "payanywhere transactionAction :: " + transactionAction);
            Logger.debug(TAG, "payanywhere isPartialAuth :: " + isPartialAuth);
            Logger.debug(TAG, "payanywhere invoiceNumber :: " + invoiceNumber);
            Logger.debug(TAG, "payanywhere tipsAmount :: " + tipsAmount);
            Logger.debug(TAG, "payanywhere requestedAmount :: " + requestedAmount);
            Logger.debug(TAG, "payanywhere authorizedAmount :: " + authorizedAmount);

            if(transType==TransactionType.TIP_ADJUST){
                // The tip sent is TempTxnData.txnTipAmount, not the tipsAmount extra from the
                // Intent.
                parseTipAdjustResponse(TempTxnData.txnTipAmount,transactionResult);
                    } else {
                if(transType==TransactionType.REFUND) {
                    try {
                        // The latch holds this thread until the store callback calls countDown, so
                        // the records below see the original sale's card fields.
                        final CountDownLatch refundLookup = new CountDownLatch(1);
                        ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNoAndPayMode(referenceTxnNumber, payMode.getCode(), posAuthDotNetTxnsEntities -> {
                                // Only the first matching record is used; with no match, the
                                // values from the Intent stay in place.
                                if (posAuthDotNetTxnsEntities != null && posAuthDotNetTxnsEntities.size() > 0) {
                                    PosAuthDotNetTxnsEntity posAuthDotNetTxns = posAuthDotNetTxnsEntities.get(0);
                                    cardLast4=String.valueOf(posAuthDotNetTxns.getCardLastFourDigits());
                                    cardType=posAuthDotNetTxns.getCardType();
                                    transactionUniqueId=posAuthDotNetTxns.getReferenceNumber();
                                    // A non-numeric key makes parseLong throw. The catch below
                                    // prints the error and processing goes on with whatever fields
                                    // were set before it.
                                    receiptId=Long.parseLong(posAuthDotNetTxns.getTxnKey());
                                    cardInputEntryMode=posAuthDotNetTxns.getEntryMode();
                                    // The tip is negated and added to the running tip total: 2.00
                                    // becomes -2.00 and lowers txnTipAmount by 2.00.
                                    // txnAmountToPay is not changed on this path.
                                    tipsAmount = tipsAmount * -1;
                                    TempTxnData.tenderTipAmount=tipsAmount;
                                    TempTxnData.txnTipAmount=TempTxnData.txnTipAmount+tipsAmount;
                                }
                                refundLookup.countDown();
                        });
                        // the tender records below are built only once the original sale's card fields are in
                        refundLookup.await();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // Voided tips are negated before the amount is computed.
                    if (transType == TransactionType.VOID || transType == TransactionType.VOID_SALE || transType==TransactionType.VOID_POST_AUTH || transType==TransactionType.REFUND) {
                        tipsAmount = tipsAmount * -1;
                    }

                    //calculate txn amount
                    TempTxnData.txnAmountToPay=(authorizedAmount-tipsAmount);
                    TempTxnData.tenderTipAmount=tipsAmount;
                    TempTxnData.txnTipAmount=TempTxnData.txnTipAmount+tipsAmount;
                }

                posTxnSplitTender = new PosTxnSplitTenderEntity();
                posTxnSplitTender.setAuthCode(authCode);
                // Only the last four digits are recorded as the card number.
                posTxnSplitTender.setCardNumber(cardLast4);
                posTxnSplitTender.setCardType(cardType);
                posTxnSplitTender.setCheckValidated(1);
                posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
                posTxnSplitTender.setPayModeId(payMode.getCode());
                // Both tender records are tagged with the same fixed processor label.
                posTxnSplitTender.setProcessor("PAny");
                posTxnSplitTender.setReferenceNumber(transactionUniqueId);
                posTxnSplitTender.setSerialNumber(1);
                posTxnSplitTender.setTxnNumber(saleTxnNumber);
                posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
                posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
                posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
                posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
                posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

                posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
                posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
                posAuthDotNetTxns.setBalanceAmount(ebtBalance);
                posAuthDotNetTxns.setAuthCode(authCode);
                posAuthDotNetTxns.setAvsCode("");
                posAuthDotNetTxns.setCardType(cardType);
                posAuthDotNetTxns.setCvsCode("");
                posAuthDotNetTxns.setReferenceNumber(transactionUniqueId);
                posAuthDotNetTxns.setSequenceNumber(1);
                posAuthDotNetTxns.setTroutd(null);
                posAuthDotNetTxns.setTxnDate(txnDate);
                // saleTxnId is narrowed to int for the auth record.
                posAuthDotNetTxns.setTxnId((int) saleTxnId);
                posAuthDotNetTxns.setTxnKey(String.valueOf(receiptId));
                posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
                // In the auth record, every void type is stored as REFUND, and any other type
                // keeps its own name.
                if(transType==TransactionType.VOID||transType==TransactionType.VOID_SALE||transType==TransactionType.VOID_POST_AUTH) {
                    posAuthDotNetTxns.setTxnType(TransactionType.REFUND.toString());
                }else {
                    posAuthDotNetTxns.setTxnType(transType.toString());
                }
                posAuthDotNetTxns.setPayModeId(payMode.getCode());
                posAuthDotNetTxns.setEntryMode(cardInputEntryMode);
                // The last four digits are converted to an integer through Util.
                posAuthDotNetTxns.setCardLastFourDigits(Util.getIntegerValue(cardLast4));
                posAuthDotNetTxns.setResult(0);

                // The exchange's return tender copies its card, auth and reference fields from the
                // main tender built above, and takes its amount from returnTxnTotal.
                if (TempTxnData.isExchangeTxn) {
                    returnTxnSplitTender = new PosTxnSplitTenderEntity();
                    returnTxnSplitTender.setAuthCode(posTxnSplitTender.getAuthCode());
                    returnTxnSplitTender.setCardNumber(posTxnSplitTender.getCardNumber());
                    returnTxnSplitTender.setCardType(posTxnSplitTender.getCardType());
                    returnTxnSplitTender.setCheckValidated(1);
                    returnTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
                    returnTxnSplitTender.setPayModeId(payMode.getCode());
                    returnTxnSplitTender.setProcessor("PAny");
                    returnTxnSplitTender.setReferenceNumber(posTxnSplitTender.getReferenceNumber());
                    returnTxnSplitTender.setSerialNumber(1);
                    returnTxnSplitTender.setTxnNumber(returnTxnNumber);
                    returnTxnSplitTender.setTotalAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setTenderAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setTipAmount(0);
                    returnTxnSplitTender.setTenderedAmount(TempTxnData.returnTxnTotal);
                    returnTxnSplitTender.setChangeAmount(0);
                }


                // Posting happens only after all records for this transaction are built.
                postTransactionToServer();
            }
        } else {
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            // Fee items are removed from the temporary sale before the failure is reported.
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, "Transaction Failed");
        }

    }

    private void parseTipAdjustResponse(double tipAmount, String transactionResult) {
        // clearStaticTxnData runs before the tip check, so it happens whether or not a server call
        // follows.
        clearStaticTxnData();
        // A tip of zero or less makes no server call and reports success with the app's result
        // text.
        if(tipAmount>0) {
            TipTransactionEntity tipTransEntity=new TipTransactionEntity();
            tipTransEntity.setTransactionNumber(refSaleTxnNumber);
            tipTransEntity.setTransactionDate(txnDate);
            tipTransEntity.setTipAmount(tipAmount);
            tipTransEntity.setAuthCode(refAuthCode);
            tipTransEntity.setReferenceNumber(refNumber);

            RcWebServices.getInstance(context).tipTransaction(tipTransEntity, new Callback<TipPaymentApiResponse>() {
                @Override
                public void onSuccess(TipPaymentApiResponse response) {
                    // Response code 0 means success. The tip is stored locally and the referenced
                    // sale's split tender is updated before the caller is told.
                    if (response.getResponseCode() == 0) {
                        TipTransactionEntity tipEntity = RcResponseParser.parseTipTransaction(response);
                        ControllerTxns.getInstance().insertTipTransaction(tipEntity);
                        // The tip written to the split tender is the amount parsed from the server
                        // response, not the requested one.
                        ControllerTxns.getInstance().updateTipInSplitTenderTrans(refSaleTxnNumber,refNumber,tipEntity.getTipAmount());
                        txnCallback.onSuccess(new RcResponse(response.getResponseCode(), response.getResponseMessage()));
                    } else {
                        txnCallback.onFailure(response.getResponseCode(), response.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    txnCallback.onFailure(errorCode, errorMessage);
                }

            });
        }else{
            txnCallback.onSuccess(new RcResponse(0, transactionResult));
        }

    }

    /**
     * Builds a sale result Intent under the same keys paymentGatewayProcess reads. Requested and
     * authorized amounts share one BigDecimal, and there are no tip or EBT extras, so those
     * amounts stay 0.0.
     */
    public static Intent gerDummyPayAnyWhereSaleResponse() {
        Intent intent = new Intent();
        intent.putExtra("transactionResult", "Approved");
        intent.putExtra("transactionUniqueId", "ccs_79692129");
        intent.putExtra("transactionAction", "SALE");
        intent.putExtra("authCode", "");
        intent.putExtra("inputType", "KEYED");
        intent.putExtra("network", "VISA");
        intent.putExtra("last4", "3764");
        intent.putExtra("receiptId", 93057635l);
        intent.putExtra("isPartialAuth", false);
        intent.putExtra("invoiceNumber", "23405546");
        BigDecimal ra = new BigDecimal("8.56");
        intent.putExtra("requestedAmount", ra);
        BigDecimal aa = ra;
        intent.putExtra("authorizedAmount", aa);

        return intent;
    }

    /**
     * A contactless variant with an auth code but no last4 extra, so cardLast4 reads as null. The
     * invoiceDueDate and customerName extras are not read by paymentGatewayProcess.
     */
    public static Intent gerDummyPayAnyWhereNFCSaleResponse() {
        Intent intent = new Intent();
        intent.putExtra("transactionResult", "Approved");
        intent.putExtra("transactionUniqueId", "ccs_83733710");
        intent.putExtra("invoiceDueDate", "");
        intent.putExtra("transactionAction", "SALE");
        intent.putExtra("authCode", "64083C");
        intent.putExtra("inputType", "CONTACTLESS");
        intent.putExtra("network", "VISA");
        intent.putExtra("receiptId", 97465737l);
        intent.putExtra("isPartialAuth", false);
        intent.putExtra("invoiceNumber", "27526232");
        BigDecimal ra = new BigDecimal("0.02");
        intent.putExtra("requestedAmount", ra);
        BigDecimal aa = ra;
        intent.putExtra("authorizedAmount", aa);
        intent.putExtra("customerName", "");

        return intent;
    }

}
