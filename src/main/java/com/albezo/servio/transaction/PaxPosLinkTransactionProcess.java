/*
 * Runs one card-terminal request per instance through the PAX POSLink library. Every constructor
 * stores its reference data and then starts PosLinkAsyncTask, which gets a PosLink object and, on
 * a background thread, sends one of four things: a batch request, a gift-card account read, a
 * local report, or a payment. onTaskCompleted wraps the library result in a Message for mHandler.
 * handleMessage casts the response to the class that matches the request sent, then either reports
 * a failure through txnCallback or parses the approval into tip, signature, split-tender and
 * gateway records before calling postTransactionToServer. While a request is in flight, MyRunnable
 * polls the terminal's reported status every 500 ms. These methods read and overwrite the static
 * fields of TempTxnData and TempSaleItems.
 */
package com.albezo.servio.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.google.gson.Gson;
import com.pax.poslink.BatchRequest;
import com.pax.poslink.BatchResponse;
import com.pax.poslink.ManageRequest;
import com.pax.poslink.ManageResponse;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import com.pax.poslink.ReportRequest;
import com.pax.poslink.ReportResponse;
import com.pax.poslink.base.BaseResponse;
import com.albezo.servio.device.pax.POSLinkCreatorWrapper;
import com.albezo.servio.device.pax.PaxCommSettings;
import com.albezo.servio.device.pax.PaxConstants;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSignatureEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.SalesPersonEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.pax.PaxExtDataModel;
import com.albezo.webservice.pax.PaxExtDataParser;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.CreditTransactionProcess;
import com.albezo.webservice.transaction.GiftTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Each instance serves a single request. Every constructor starts the terminal task at once, and
 * the request's state lives in instance fields that the task reads.
 */
public class PaxPosLinkTransactionProcess extends CreditTransactionProcess {

    private static final String TAG = "PaxPosLinkTransactionProcess : ";
    /**
     * Selects the request kind in runPaxPosLink, onTaskCompleted and handleMessage. Only the
     * constructor that takes it sets it, so every other constructor leaves it at 0 and follows the
     * batch, gift or payment path.
     */
    private int paxRequestType;
    /**
     * Runs on the AsyncTask's pool thread and blocks there until ProcessTrans returns. Each branch
     * leaves its outcome in processTransResult for onTaskCompleted to read.
     */
    private final Runnable runPaxPosLink = () -> {
        // request type 3 refreshes the status of the current transaction
        if (paxRequestType == 3)
            refreshTransactionStatus();
        else {
            // The checks run in this order: report, then batch, then gift, then payment.
            // onTaskCompleted and handleMessage repeat the same order and cast the response by it,
            // so changing the order in one place without the others would cast to the wrong
            // response class.
            if (transType == TransactionType.BATCH_CLOSE || transType == TransactionType.BATCH_CLEAR)
                batchCloseRequest();
            else if (payMode == PaymentMode.GIFT) {
                // Gift mode sends a ManageRequest of type INPUTACCOUNT instead of a
                // PaymentRequest. On success, handleMessage passes the PAN the terminal returns
                // back to the caller.
                manageRequestPayment();
            } else
                processPayment();
        }
    };
    /**
     * Original reference number. It is sent as OrigRefNum for POST_AUTH and TIP_ADJUST, and it is
     * stored as the reference on the record built by a tip adjust.
     */
    private String refNumber;
    /**
     * Set only for TIP_ADJUST. It names the transaction that the adjusted tip is posted against
     * and whose split tender and salespeople are updated.
     */
    private String tipRefTxnNumber;
    /**
     * Set for every type other than TIP_ADJUST when a reference transaction is given. It is the
     * lookup key for the original split tender in the refund branch of processPayment, and the
     * transaction whose stored tips are deleted after approval.
     */
    private String refundRefTxnNumber;
    /**
     * Stays null unless the refund lookup ran for a non-void type. A non-null value is what makes
     * parsePaxPaymentResponse take the original tip out of the running totals.
     */
    private Double refundRefTipAmount;
    /**
     * Auth code put on the tip record when the terminal's adjust response carries none. It is null
     * when the shorter reference constructor is used.
     */
    private String refAuthCode;
    /**
     * Set in onPreExecute, so it is ready before any request method runs on the background thread.
     */
    private PosLink paxPosLink;
    /**
     * Written by the request methods and read in onTaskCompleted. It is not assigned when the
     * sleep before ProcessTrans is interrupted.
     */
    private ProcessTransResult processTransResult;
    /**
     * Starts at -1, a value no case in the switch uses, so the first status read is always
     * forwarded. After that, a message goes out only when the status changes.
     */
    private int lastReportedStatus = -1;
    /**
     * Status poller. It runs on mHandler's thread, reads the terminal's status, and re-posts
     * itself every 500 ms until a request method or onTaskCompleted removes it.
     */
    private final Runnable MyRunnable = new Runnable() {
        @Override
        public void run() {
            int reportedStatus;
            try {
                Thread.sleep(0);

                reportedStatus = paxPosLink.GetReportedStatus();
                // Example: reads of 0, 0, 1 send one CARD INPUT message and then one PIN ENTRY
                // message. The repeated 0 sends nothing.
                if (reportedStatus != lastReportedStatus) {
                    switch (reportedStatus) {
                        case 0:
                            Message message_CardInput = new Message();
                            message_CardInput.what = PaxConstants.TRANSACTION_STATUS;
                            message_CardInput.obj = "Ready for CARD INPUT";
                            mHandler.sendMessage(message_CardInput);
                            break;
                        case 1:
                            Message message_PinInput = new Message();
                            message_PinInput.what = PaxConstants.TRANSACTION_STATUS;
                            message_PinInput.obj = "Ready for PIN ENTRY";
                            mHandler.sendMessage(message_PinInput);
                            break;
                        case 2:
                            Message message_Signature = new Message();
                            message_Signature.what = PaxConstants.TRANSACTION_STATUS;
                            message_Signature.obj = "Ready for SIGNATURE";
                            mHandler.sendMessage(message_Signature);
                            break;
                        case 3:
                            Message message_OnlineProcessing = new Message();
                            message_OnlineProcessing.what = PaxConstants.TRANSACTION_STATUS;
                            message_OnlineProcessing.obj = "Ready for ONLINE PROCESSING";
                            mHandler.sendMessage(message_OnlineProcessing);
                            break;
                        case 4:
                            Message message_NewCardInput = new Message();
                            message_NewCardInput.what = PaxConstants.TRANSACTION_STATUS;
                            message_NewCardInput.obj = "Ready for NEW CARD INPUT";
                            mHandler.sendMessage(message_NewCardInput);
                            break;

                        // Any other value sends nothing but still becomes lastReportedStatus, so a
                        // later return to a known status is reported again.
                        default:
                            break;
                    }
                    lastReportedStatus = reportedStatus;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Re-posted outside the try, so polling goes on even after an interrupted sleep.
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Built with the no-argument constructor while the object is being constructed, so it is bound
     * to the Looper of the constructing thread. Every handleMessage call and every MyRunnable run
     * happens on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // success
                case PaxConstants.TRANSACTION_SUCCESSED: {
                    // Report path. The response is a ReportResponse because paxRequestType 3 made
                    // runPaxPosLink send a ReportRequest.
                    if (paxRequestType == 3) {
                        ReportResponse response = (ReportResponse) msg.obj;
                        Logger.info(TAG, "POSLINK REPORT RESPONSE :: " + new Gson().toJson(response));
                        // Approval is detected by ResultCode containing CODE_OK, not by equality.
                        // Each response branch below uses the same test.
                        if (response.ResultCode.contains(PaxConstants.CODE_OK))
                            parsePaxPaymentResponse(response);
                        else {
                            // On a declined report, fee items are removed from the temp sale items
                            // for every type except TIP_ADJUST.
                            if (transType != TransactionType.TIP_ADJUST)
                                TempSaleItems.removeFeeItems();
                            // For EBT, a non-empty backup list replaces the current temp sale
                            // items and the totals are recomputed. The backup is then replaced
                            // with an empty list, so the same backup cannot be restored twice.
                            if (payMode == PaymentMode.EBT) {
                                if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                                    TempSaleItems.clearTempSaleItemList();
                                    TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                                    TempSaleItems.reUpdateTempSaleItems(false);
                                }
                                TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                            }

                            String errorMsg;
                            // Example: ResultTxt DECLINED with Message NO FUNDS gives 'DECLINED :
                            // NO FUNDS'. An empty Message, or one equal to SUCCESS, leaves just
                            // ResultTxt.
                            if (!Util.isEmpty(response.Message) && !response.Message.equals(PaxConstants.SUCCESS))
                                errorMsg = response.ResultTxt + " : " + response.Message;
                            else
                                errorMsg = response.ResultTxt;
                            // Terminal declines in this path reach the caller with code 1 rather
                            // than the terminal's result code.
                            txnCallback.onFailure(1, errorMsg);
                        }
                    } else {
                        // Batch path. The response is a BatchResponse because runPaxPosLink sent a
                        // batch request for these two types.
                        if (transType == TransactionType.BATCH_CLOSE || transType == TransactionType.BATCH_CLEAR) {
                            BatchResponse response = (BatchResponse) msg.obj;
                            Logger.info(TAG, "POSLINK BATCH RESPONSE :: " + new Gson().toJson(response));
                            if (response.ResultCode.contains(PaxConstants.CODE_OK)) {
                                // Only a batch close prints a receipt. A batch clear reports
                                // success without one.
                                if (transType == TransactionType.BATCH_CLOSE)
                                    RcReceipt.getInstance(context).printBatchCloseReceipt(response);
                                // Success carries the result code as an integer together with the
                                // result text.
                                txnCallback.onSuccess(new RcResponse(Integer.parseInt(response.ResultCode), response.ResultTxt));
                            } else {
                                String errorMsg;
                                if (!Util.isEmpty(response.Message) && !response.Message.equals(PaxConstants.SUCCESS))
                                    errorMsg = response.ResultTxt + " : " + response.Message;
                                else
                                    errorMsg = response.ResultTxt;
                                txnCallback.onFailure(1, errorMsg);
                            }
                        } else {
                            if (payMode == PaymentMode.GIFT) {
                                // This is the only branch that checks for a null response.
                                // onTaskCompleted passes null when neither PaymentResponse nor
                                // ManageResponse was set.
                                ManageResponse response = (ManageResponse) msg.obj;
                                Logger.info(TAG, "POSLINK MANAGE RESPONSE :: " + new Gson().toJson(response));
                                if (response != null) {
                                    // On success, the RcResponse message is the card PAN rather
                                    // than the result text.
                                    if (response.ResultCode.contains(PaxConstants.CODE_OK))
                                        txnCallback.onSuccess(new RcResponse(Integer.parseInt(response.ResultCode), response.PAN));
                                    else {
                                        if (transType != TransactionType.TIP_ADJUST)
                                            TempSaleItems.removeFeeItems();
                                        // Gift failures, unlike the other paths, pass the
                                        // terminal's own numeric result code.
                                        txnCallback.onFailure(Integer.parseInt(response.ResultCode), response.ResultTxt);
                                    }
                                } else
                                    txnCallback.onFailure(1, "Failed to read card, got empty response");
                            } else {
                                // Payment path. The response is a PaymentResponse because
                                // PaymentResponse was non-null in onTaskCompleted.
                                PaymentResponse response = (PaymentResponse) msg.obj;
                                Logger.info(TAG, "POSLINK RESPONSE :: " + new Gson().toJson(response));
                                if (response.ResultCode.contains(PaxConstants.CODE_OK)) {
                                    // An approved TIP_ADJUST is parsed separately. It posts the
                                    // tip against the original transaction instead of building new
                                    // tender records.
                                    if (transType == TransactionType.TIP_ADJUST)
                                        parseTipAdjustResponse(response);
                                    else
                                        parsePaxPaymentResponse(response);
                                } else {
                                    if (transType != TransactionType.TIP_ADJUST) {
                                        // When error receipts are enabled, TempTxnData.payMode is
                                        // set first, to SPLIT_TENDER for split transactions or to
                                        // this payMode otherwise. The print is then queued on a
                                        // pool thread so handleMessage does not wait for it.
                                        if (ApiPreferences.isTxnErrorReceipt()) {
                                            if (TempTxnData.isSplitTxn) {
                                                TempTxnData.payMode = PaymentMode.SPLIT_TENDER;
                                            } else {
                                                TempTxnData.payMode = payMode;
                                            }
                                            // Non-tip-adjust declines print with the third
                                            // argument true. The tip-adjust print below passes
                                            // false.
                                            AsyncTask.execute(() -> {
                                                RcReceipt.getInstance(context)
                                                        .printPAXErrorReceipt(response, transType.toString(), true);
                                            });
                                        }
                                        // Fee items are removed only for declines that are not tip
                                        // adjusts.
                                        TempSaleItems.removeFeeItems();
                                    } else {
                                        if (ApiPreferences.isTxnErrorReceipt())
                                            AsyncTask.execute(() -> {
                                                RcReceipt.getInstance(context).printPAXErrorReceipt(response, transType.toString(), false);
                                            });
                                    }
                                    // Same EBT restore as in the report path: restore a non-empty
                                    // backup, then reset it to an empty list.
                                    if (payMode == PaymentMode.EBT) {
                                        if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                                            TempSaleItems.clearTempSaleItemList();
                                            TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                                            TempSaleItems.reUpdateTempSaleItems(false);
                                        }
                                        TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                                    }
                                    // Same message rule as above: Message is appended after ' : '
                                    // only when it is non-empty and not SUCCESS.
                                    String errorMsg;
                                    if (!Util.isEmpty(response.Message) && !response.Message.equals(PaxConstants.SUCCESS))
                                        errorMsg = response.ResultTxt + " : " + response.Message;
                                    else
                                        errorMsg = response.ResultTxt;
                                    txnCallback.onFailure(1, errorMsg);
                                }
                            }
                        }
                    }
                    break;
                }
                // timeout
                case PaxConstants.TRANSACTION_TIMEOOUT:
                // error
                case PaxConstants.TRANSACTION_FAILURE: {
                    // Timeout and failure share this branch. The title is String.valueOf of the
                    // result code, and message and response come from its Msg and Response.
                    String title = msg.getData().getString(PaxConstants.DIALOG_TITLE);
                    String message = msg.getData().getString(PaxConstants.DIALOG_MESSAGE);
                    // Commas are stripped from message and response so that the separator after
                    // the title is the only comma this code adds. A null or empty value becomes an
                    // empty string. Example: message 'no reply, retry' with an empty response
                    // gives '<title>, no reply retry '.
                    message = (Util.isEmpty(message) ? "" : message.replace(",", ""));
                    String response = msg.getData().getString(PaxConstants.DIALOG_RESPONSE);
                    response = Util.isEmpty(response) ? "" : response.replace(",", "");

                    // Same EBT restore as on a decline, so a timed-out or failed EBT request also
                    // gets back the saved sale items.
                    if (payMode == PaymentMode.EBT) {
                        if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                            TempSaleItems.clearTempSaleItemList();
                            TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                            TempSaleItems.reUpdateTempSaleItems(false);
                        }
                        TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                    }
                    txnCallback.onFailure(1, title + ", " + message + " " + response);
                    break;
                }
                // reported device status
                case PaxConstants.TRANSACTION_STATUS: {
                    // Status updates reach the caller through onFailure with code 1 and the prefix
                    // 'REPORTED STATUS, ', so a caller receives them as failure calls carrying
                    // that text.
                    String reportedStatus = msg.obj.toString();
                    txnCallback.onFailure(1, "REPORTED STATUS, " + reportedStatus);
                    break;
                }
            }
        }
    };

    /**
     * No reference data, and paxRequestType stays 0. The type and pay mode alone pick the batch,
     * gift or payment path.
     */
    public PaxPosLinkTransactionProcess(Context context, TransactionType txnType, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        super(context, txnType, payMode, txnCallback);
        // Each constructor sets its fields before this call, because the task reads them on
        // another thread as soon as it runs.
        new PosLinkAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public PaxPosLinkTransactionProcess(Context context, TransactionType txnType, PaymentMode
            payMode, int paxRequestType, Callback<RcResponse> txnCallback) {
        super(context, txnType, payMode, txnCallback);
        // 3 sends the local detail report. Any other value follows the transaction-type dispatch.
        this.paxRequestType = paxRequestType;
        new PosLinkAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public PaxPosLinkTransactionProcess(Context context, TransactionType txnType, PaymentMode
            payMode, String refTxnNumber, String refNumber, Callback<RcResponse> txnCallback) {
        // Delegates with a null refAuthCode, so a tip adjust from this constructor relies on the
        // auth code in the terminal's response.
        this(context, txnType, payMode, refTxnNumber, refNumber, null, txnCallback);
    }

    public PaxPosLinkTransactionProcess(Context context, TransactionType txnType, PaymentMode
            payMode, String refTxnNumber, String refNumber, String refAuthCode, Callback<RcResponse> txnCallback) {
        super(context, txnType, payMode, txnCallback);
        // The single reference transaction number is routed by type. Tip adjusts keep it in
        // tipRefTxnNumber, and all other types keep it in refundRefTxnNumber for the refund lookup
        // in processPayment.
        if (transType == TransactionType.TIP_ADJUST)
            this.tipRefTxnNumber = refTxnNumber;
        else
            this.refundRefTxnNumber = refTxnNumber;
        this.refNumber = refNumber;
        this.refAuthCode = refAuthCode;
        new PosLinkAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets only refNumber, which POST_AUTH and TIP_ADJUST send as OrigRefNum.
     */
    public PaxPosLinkTransactionProcess(Context context, TransactionType txnType, PaymentMode payMode, String refNumber, Callback<RcResponse> txnCallback) {
        super(context, txnType, payMode, txnCallback);
        this.refNumber = refNumber;
        new PosLinkAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Closes or clears the batch for every EDC type and blocks in ProcessTrans. No status poller
     * is started here, unlike the other requests.
     */
    private void batchCloseRequest() {
        BatchRequest request = new BatchRequest();
        // Any other transType would leave TransType unset. runPaxPosLink only calls this method
        // for the two batch types.
        if (transType == TransactionType.BATCH_CLOSE)
            request.TransType = request.ParseTransType("BATCHCLOSE");
        else if (transType == TransactionType.BATCH_CLEAR)
            request.TransType = request.ParseTransType("BATCHCLEAR");
        request.EDCType = request.ParseEDCType("ALL");
        Logger.info(TAG, " :: POSLINK BATCH REQUEST :: " + new Gson().toJson(request));
        // Comm settings are applied on every request, before ProcessTrans, in each request method.
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
        paxPosLink.BatchRequest = request;
        processTransResult = paxPosLink.ProcessTrans();
    }

    /**
     * Asks the terminal to read a gift account, with swipe, manual, contactless, contact EMV and
     * scanner entry all flagged on. The result comes back as a ManageResponse.
     */
    private void manageRequestPayment() {
        ManageRequest request = new ManageRequest();
        request.TransType = request.ParseTransType("INPUTACCOUNT");
        request.Trans = request.ParseTrans("UNKNOWN");
        request.MagneticSwipeEntryFlag = "1";
        request.ManualEntryFlag = "1";
        request.ContactlessEntryFlag = "1";
        request.ContactEMVEntryFlag = "1";
        request.ScannerEntryFlag = "1";
        request.TimeOut = "600";
        // Devices whose Build.MODEL starts with E limit the EDC type to GIFT. All other devices
        // send ALL.
        if (Build.MODEL.startsWith("E")) {
            request.EDCType = request.ParseEDCType("GIFT");
            request.ContactlessEntryFlag = "1";
        } else
            request.EDCType = request.ParseEDCType("ALL");
        paxPosLink.ManageRequest = request;
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());

        Logger.info(TAG, " :: POSLINK MANAGE REQUEST :: " + new Gson().toJson(request));

        // The poller's first run and this thread's sleep both wait 500 ms before ProcessTrans
        // starts. The poller is removed as soon as ProcessTrans returns.
        mHandler.postDelayed(MyRunnable, 500);
        try {
            Thread.sleep(500);

            processTransResult = paxPosLink.ProcessTrans();
            mHandler.removeCallbacks(MyRunnable);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. ProcessTrans and the poller removal are skipped, which
            // is why onTaskCompleted removes the poller again.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Builds and sends a PaymentRequest. Amounts go to the terminal as whole cents written as a
     * string.
     */
    private void processPayment() {
        PaymentRequest request = new PaymentRequest();
        request.TenderType = getPosLinkTenderType(request);
        request.TransType = getPosLinkTransType(request);
        // ECRRefNum ties the request to the cart, and an empty cart ID sends '1'.
        // refreshTransactionStatus uses the same rule, so its report looks up the same ECR
        // reference.
        if (Util.isEmpty(TempTxnData.cartID))
            request.ECRRefNum = "1";
        else
            request.ECRRefNum = TempTxnData.cartID;
        // POST_AUTH completes an earlier auth named by OrigRefNum. The amount is rounded to cents,
        // so 12.345 gives Math.round(1234.5) = 1235, sent as '1235'.
        if (transType == TransactionType.POST_AUTH) {
            request.Amount = String.valueOf((int) Math.round(TempTxnData.txnAmountToPay * 100));
            request.OrigRefNum = refNumber;
            // The tip prompt is requested only when tips and tip on glass are both enabled and the
            // card is credit or debit. Otherwise TipRequest 0 is sent explicitly.
            if (ApiPreferences.isTipEnabled() && ApiPreferences.isTipOnGlassEnabled()
                    && (payMode == PaymentMode.CREDIT || payMode == PaymentMode.DEBIT))
                request.ExtData = "<TipRequest>1</TipRequest>";
            else
                request.ExtData = "<TipRequest>0</TipRequest>";
            // Credit appends the signature capture and upload tags. The signature comes back in
            // SignData and is stored by saveSignatureInLocalDb.
            if (payMode == PaymentMode.CREDIT)
                request.ExtData += "<GetSign>1</GetSign><SignatureCapture>1</SignatureCapture><SignUploadFlag>1</SignUploadFlag>";
        } else if (transType == TransactionType.TIP_ADJUST) {
            // TIP_ADJUST sends the new amount against refNumber, with no ExtData.
            request.Amount = String.valueOf((int) Math.round(TempTxnData.txnAmountToPay * 100));
            request.OrigRefNum = refNumber;
        } else if (transType == TransactionType.SALE
                || (TempTxnData.isExchangeTxn && TempTxnData.txnAmountToPay > 0)
                || (TempTxnData.isReturnTxn && (Util.isEmpty(refundRefTxnNumber) || TempTxnData.returnTxnMode == 3))) {
            // Reached for a sale, for an exchange that still owes money, or for a return with no
            // linked original transaction or with returnTxnMode 3. A negative amount is sent as
            // its absolute value, so -15.50 becomes -1550 and is sent as '1550'.
            int amountInCents = (int) Math.round(TempTxnData.txnAmountToPay * 100);
            request.Amount = String.valueOf(amountInCents < 0 ? (amountInCents * -1) : amountInCents);
            if (ApiPreferences.isTipEnabled() && ApiPreferences.isTipOnGlassEnabled()
                    && (payMode == PaymentMode.CREDIT || payMode == PaymentMode.DEBIT))
                request.ExtData = "<TipRequest>1</TipRequest>";
            else
                request.ExtData = "<TipRequest>0</TipRequest>";
            if (payMode == PaymentMode.CREDIT)
                request.ExtData += "<GetSign>1</GetSign><SignatureCapture>1</SignatureCapture><SignUploadFlag>1</SignUploadFlag>";
        } else {
            // Every other case looks up the original tender for this pay mode to get its reference
            // number. The latch makes this thread wait until the lookup's callback has run.
            final CountDownLatch refundLookup = new CountDownLatch(1);
            ControllerTxns.getInstance().getTxnSplitTenderByPayMode(refundRefTxnNumber, payMode.getCode(), entity -> {
                request.OrigRefNum = entity.getReferenceNumber();

                // Void types send only OrigRefNum and no Amount, and they leave refundRefTipAmount
                // null.
                if(transType != TransactionType.VOID && transType != TransactionType.VOID_SALE
                        && transType != TransactionType.VOID_POST_AUTH) {
                    // The original tip is left out of Amount. Example: 25.00 to pay with a 3.00 tip
                    // gives 22.00, sent as "2200". The running totals lose the tip, and the
                    // original sale's stored tips are deleted, only once the terminal approves.
                    refundRefTipAmount = entity.getTipAmount();

                    int amountCents = (int) Math.round((TempTxnData.txnAmountToPay - refundRefTipAmount) * 100);
                    // As in the sale branch, a negative difference is sent as its absolute value.
                    request.Amount = String.valueOf(amountCents < 0 ? (amountCents * -1) : amountCents);
                }
                // Reached on every path through the callback that gets this far, so await returns
                // once the callback has filled in the request.
                refundLookup.countDown();
            });
            // OrigRefNum and Amount come from the lookup callback above, so the request is logged
            // and sent only once it has run.
            try {
                refundLookup.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // All three branches share one send path from here.
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
        Logger.info(TAG, " :: POSLINK REQUEST :: " + new Gson().toJson(request));

        paxPosLink.PaymentRequest = request;
        // Same poller and 500 ms wait as in manageRequestPayment, with the poller removed after
        // ProcessTrans returns.
        mHandler.postDelayed(MyRunnable, 500);
        try {
            Thread.sleep(500);

            processTransResult = paxPosLink.ProcessTrans();
            mHandler.removeCallbacks(MyRunnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void paymentGatewayProcess() {
        // Empty method for processing payment gateway
    }

    /**
     * Requests the local detail report for the current cart to refresh the transaction status.
     */
    public void refreshTransactionStatus() {
        ReportRequest request = new ReportRequest();
        // Same '1' fallback as processPayment, so the report is keyed to the ECR reference the
        // payment used.
        request.ECRRefNum = Util.isEmpty(TempTxnData.cartID) ? "1" : TempTxnData.cartID;
        setReportRequest(request);
    }

    /**
     * Runs a LOCALDETAILREPORT for all EDC types. onTaskCompleted reads the result back from
     * paxPosLink.ReportResponse.
     */
    private void setReportRequest(ReportRequest reportRequest) {
        reportRequest.TransType = reportRequest.ParseTransType("LOCALDETAILREPORT");
        reportRequest.EDCType = reportRequest.ParseEDCType("ALL");
        // Clears any PaymentRequest left on this PosLink object before the report is set.
        paxPosLink.PaymentRequest = null;
        paxPosLink.ReportRequest = reportRequest;
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());

        mHandler.postDelayed(MyRunnable, 500);
        try {
            Thread.sleep(500);

            processTransResult = paxPosLink.ProcessTrans();
            mHandler.removeCallbacks(MyRunnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Maps payMode to a POSLink tender type. Any mode other than CREDIT, DEBIT, EBT and GIFT, such
     * as the split or cash codes, sends ALL.
     */
    private int getPosLinkTenderType(PaymentRequest request) {
        switch (payMode) {
            case CREDIT:
                return request.ParseTenderType("CREDIT");
            case DEBIT:
                return request.ParseTenderType("DEBIT");
            case EBT:
                return request.ParseTenderType("EBT");
            case GIFT:
                return request.ParseTenderType("GIFT");
            default:
                return request.ParseTenderType("ALL");
        }
    }

    /**
     * Maps transType to POSLink transaction type names. EXCHANGE becomes SALE when
     * TempTxnData.txnTotal is zero or more and RETURN when it is negative, so -8.00 gives RETURN.
     * Types with no case here fall through to SALE.
     */
    private int getPosLinkTransType(PaymentRequest request) {
        switch (transType) {
            case SALE:
                return request.ParseTransType("SALE");
            case REFUND:
                return request.ParseTransType("RETURN");
            case EXCHANGE:
                return request.ParseTransType(TempTxnData.txnTotal >= 0 ? "SALE" : "RETURN");
            case VOID:
                return request.ParseTransType("VOID");
            case TIP_ADJUST:
                return request.ParseTransType("ADJUST");
            case PRE_AUTH:
                return request.ParseTransType("AUTH");
            case POST_AUTH:
                return request.ParseTransType("POSTAUTH");
            case VOID_SALE:
                return request.ParseTransType("VOID SALE");
            case VOID_AUTH:
                return request.ParseTransType("VOID AUTH");
            case VOID_POST_AUTH:
                return request.ParseTransType("VOID POSTAUTH");
        }
        return request.ParseTransType("SALE");
    }

    /**
     * After POS-Link API will execute, we will handle all cases(Success, failure) here.
     */
    private void onTaskCompleted() {
        // Runs on the main thread from onPostExecute. The poller is removed again here because an
        // interrupted request method may have skipped its own removal.
        mHandler.removeCallbacks(MyRunnable);
        // Only an OK code reads a response. The field read follows the same order as
        // runPaxPosLink's dispatch: ReportResponse, then BatchResponse, then PaymentResponse,
        // falling back to ManageResponse.
        if (processTransResult.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            BaseResponse data;
            if (paxRequestType == 3)
                data = paxPosLink.ReportResponse;
            else if (transType == TransactionType.BATCH_CLOSE || transType == TransactionType.BATCH_CLEAR)
                data = paxPosLink.BatchResponse;
            else
                data = paxPosLink.PaymentResponse == null ? paxPosLink.ManageResponse : paxPosLink.PaymentResponse;
            // Every outcome goes through mHandler rather than being handled here, so success,
            // timeout and failure all reach handleMessage the same way.
            Message message = new Message();
            message.what = PaxConstants.TRANSACTION_SUCCESSED;
            message.obj = data;
            mHandler.sendMessage(message);
        } else if (processTransResult.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {
            // Timeout and other failures build the same bundle and differ only in the what code.
            // handleMessage handles both in one branch.
            Message message = new Message();
            message.what = PaxConstants.TRANSACTION_TIMEOOUT;
            Bundle bundle = new Bundle();
            bundle.putString(PaxConstants.DIALOG_TITLE, String.valueOf(processTransResult.Code));
            bundle.putString(PaxConstants.DIALOG_MESSAGE, processTransResult.Msg);
            bundle.putString(PaxConstants.DIALOG_RESPONSE, processTransResult.Response);
            message.setData(bundle);
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = PaxConstants.TRANSACTION_FAILURE;
            Bundle bundle = new Bundle();
            bundle.putString(PaxConstants.DIALOG_TITLE, String.valueOf(processTransResult.Code));
            bundle.putString(PaxConstants.DIALOG_MESSAGE, processTransResult.Msg);
            bundle.putString(PaxConstants.DIALOG_RESPONSE, processTransResult.Response);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }

    private void processPosLinkManageResponse(ManageResponse response) {
        if (response.ResultCode.contains(PaxConstants.CODE_OK)) {
            // Read Card Data Successfully.
            String pan = response.PAN;
            new GiftTransactionProcess(context, Util.validateNull(pan), TransactionType.SALE, payMode, txnCallback);
        } else
            txnCallback.onFailure(Integer.parseInt(response.ResultCode), response.ResultTxt);
    }

    /**
     * @param response This method will parse the successful response.
     */
    private void parsePaxPaymentResponse(PaymentResponse response) {
        // An approved linked refund takes the original sale's tip, left out of its amount, out of
        // every running total, and drops that sale's stored tips.
        if (refundRefTipAmount != null) {
            // Example: txnTotal and txnTotalDue of 40.00 with an original tip of 5.00 both become
            // 35.00, and txnTipAmount is set to 5.00.
            TempTxnData.txnAmountToPay -= refundRefTipAmount;
            TempTxnData.txnTotal -= refundRefTipAmount;
            TempTxnData.txnTotalDue -= refundRefTipAmount;
            TempTxnData.txnTipAmount = refundRefTipAmount;
            TempTxnData.tenderTipAmount = refundRefTipAmount;
            try {
                // A failed delete is only printed, so it does not stop the approved transaction
                // from being recorded.
                ControllerTxns.getInstance().deleteByTxnNumber(refundRefTxnNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // POST_AUTH becomes SALE from here on, so the records and the amount rule in
        // setPaymentGatewayDetailsAndProcess treat the completed auth as a sale.
        if (transType == TransactionType.POST_AUTH)
            transType = TransactionType.SALE;
        // Split transactions run the inherited initializeData before the records are built.
        if (TempTxnData.isSplitTxn)
            initializeData();
        // A signature is stored only when the terminal returned SignData. BogusAccountNum is
        // stored as the card's last four digits.
        if (!Util.isEmpty(response.SignData)) {
            saveSignatureInLocalDb(response.SignData, response.BogusAccountNum);
        }
        // tenderTipAmount restarts at zero here, which replaces any value set in the refund block
        // above. It is set again only when this response carries a tip.
        TempTxnData.tenderTipAmount = 0.0;
        PaxExtDataModel extData = PaxExtDataParser.parseExtData(response, response.ExtData);
        // The tip arrives in cents, so 350 gives a tipTxnAmount of 3.50.
        int tipAmount = extData.getTipAmount();
        if (tipAmount > 0) {
            double tipTxnAmount = tipAmount / 100.0;
            // Voids and refunds negate the tip, so 3.50 is added to txnTipAmount as -3.50, and
            // nothing is posted to the tip service.
            if (transType == TransactionType.VOID || transType == TransactionType.VOID_SALE
                    || transType == TransactionType.VOID_POST_AUTH) {
                tipTxnAmount = -1 * tipTxnAmount;
                TempTxnData.txnTipAmount += tipTxnAmount;
                TempTxnData.tenderTipAmount = tipTxnAmount;
                setPaymentGatewayDetailsAndProcess(response, extData);
            } else if (transType == TransactionType.REFUND) {
                tipTxnAmount = -1 * tipTxnAmount;
                TempTxnData.txnTipAmount += tipTxnAmount;
                TempTxnData.tenderTipAmount = tipTxnAmount;
                setPaymentGatewayDetailsAndProcess(response, extData);
            } else {
                // Any other type adds the tip as a positive amount and posts it to the tip service
                // under saleTxnNumber before recording the tender.
                TempTxnData.txnTipAmount += tipTxnAmount;
                TempTxnData.tenderTipAmount = tipTxnAmount;
                TipTransactionEntity tipTxn = new TipTransactionEntity();
                tipTxn.setTransactionNumber(saleTxnNumber);
                tipTxn.setTransactionDate(txnDate);
                tipTxn.setTipAmount(tipTxnAmount);
                tipTxn.setAuthCode(response.AuthCode);
                tipTxn.setReferenceNumber(response.RefNum);
                RcWebServices.getInstance(context).tipTransaction(tipTxn, new Callback<TipPaymentApiResponse>() {
                    @Override
                    public void onSuccess(TipPaymentApiResponse tipApiResponse) {
                        // A local tip record is inserted only when the service answers with code
                        // 0. The tender is recorded whether or not the post succeeds.
                        if (tipApiResponse.getResponseCode() == 0)
                            ControllerTxns.getInstance().insertTipTransaction(RcResponseParser.parseTipTransaction(tipApiResponse));
                        setPaymentGatewayDetailsAndProcess(response, extData);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // A failed tip post still lets the transaction be recorded, with the tip
                        // already counted in TempTxnData.
                        setPaymentGatewayDetailsAndProcess(response, extData);
                    }
                });
            }
        } else
            setPaymentGatewayDetailsAndProcess(response, extData);
    }

    /**
     * Same tip handling as the PaymentResponse version, applied to the report returned by a status
     * refresh. No refund-tip adjustment, POST_AUTH conversion, split reset or signature save
     * happens here.
     */
    private void parsePaxPaymentResponse(ReportResponse response) {
        TempTxnData.tenderTipAmount = 0.0;
        PaxExtDataModel extData = PaxExtDataParser.parseExtData(response, response.ExtData);
        int tipAmount = extData.getTipAmount();
        if (tipAmount > 0) {
            double tipTxnAmount = tipAmount / 100.0;
            // The void types and REFUND negate the tip in this report variant. Every other type
            // adds it as a positive tip and posts it to the server.
            if (transType == TransactionType.VOID || transType == TransactionType.VOID_SALE || transType == TransactionType.VOID_POST_AUTH
                    || transType == TransactionType.REFUND) {
                tipTxnAmount = -1 * tipTxnAmount;
                TempTxnData.txnTipAmount += tipTxnAmount;
                TempTxnData.tenderTipAmount = tipTxnAmount;
                setPaymentGatewayDetailsAndProcess(response, extData);
            } else {
                TempTxnData.txnTipAmount += tipTxnAmount;
                TempTxnData.tenderTipAmount = tipTxnAmount;
                TipTransactionEntity tipTxn = new TipTransactionEntity();
                tipTxn.setTransactionNumber(saleTxnNumber);
                tipTxn.setTransactionDate(txnDate);
                tipTxn.setTipAmount(tipTxnAmount);
                tipTxn.setAuthCode(response.AuthCode);
                tipTxn.setReferenceNumber(response.RefNum);
                RcWebServices.getInstance(context).tipTransaction(tipTxn, new Callback<TipPaymentApiResponse>() {
                    @Override
                    public void onSuccess(TipPaymentApiResponse tipApiResponse) {
                        if (tipApiResponse.getResponseCode() == 0)
                            ControllerTxns.getInstance().insertTipTransaction(RcResponseParser.parseTipTransaction(tipApiResponse));
                        setPaymentGatewayDetailsAndProcess(response, extData);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        setPaymentGatewayDetailsAndProcess(response, extData);
                    }
                });
            }
        } else
            setPaymentGatewayDetailsAndProcess(response, extData);
    }


    /**
     * Finishes an approved TIP_ADJUST. The tip is read in cents from the TipAmount tag in ExtData
     * and posted against tipRefTxnNumber and refNumber.
     */
    private void parseTipAdjustResponse(PaymentResponse response) {
        int tipAmount = Util.getIntegerValue(Util.findXMl(response.ExtData, "TipAmount"));
        // clearStaticTxnData runs first, whatever the tip amount.
        clearStaticTxnData();
        // A zero or absent tip posts nothing and reports success with the terminal's result code
        // and text.
        if (tipAmount > 0) {
            double tipTxnAmount = tipAmount / 100.0;
            TipTransactionEntity tipTxn = new TipTransactionEntity();
            tipTxn.setTransactionNumber(tipRefTxnNumber);
            tipTxn.setTransactionDate(txnDate);
            tipTxn.setTipAmount(tipTxnAmount);
            // The auth code from the response is preferred. An empty one falls back to the
            // refAuthCode passed to the constructor.
            tipTxn.setAuthCode(Util.isEmpty(response.AuthCode) ? refAuthCode : response.AuthCode);
            tipTxn.setReferenceNumber(refNumber);
            RcWebServices.getInstance(context).tipTransaction(tipTxn, new Callback<TipPaymentApiResponse>() {
                @Override
                public void onSuccess(TipPaymentApiResponse tipApiResponse) {
                    // On code 0, the tip is stored locally, written to the original split tender
                    // and shared among the salespeople, and the caller is told of success. Any
                    // other code goes to onFailure with the service's code and message.
                    if (tipApiResponse.getResponseCode() == 0) {
                        TipTransactionEntity tipTxn = RcResponseParser.parseTipTransaction(tipApiResponse);
                        ControllerTxns.getInstance().insertTipTransaction(tipTxn);
                        ControllerTxns.getInstance().updateTipInSplitTenderTrans(tipRefTxnNumber, refNumber,
                                tipTxn.getTipAmount());
                        ControllerTxns.getInstance().getSalesPersonListByTxnNo(tipRefTxnNumber, salesPersonList -> {
                            if (salesPersonList != null && salesPersonList.size() > 0) {
                                // The tip is split equally as a double with no rounding, so 10.00
                                // over 3 salespeople gives 3.333... each.
                                double splitTipAmount = tipTxn.getTipAmount() / salesPersonList.size();
                                for (SalesPersonEntity salesPerson : salesPersonList)
                                    salesPerson.setTipAmount(splitTipAmount);
                                ControllerTxns.getInstance().updateSalesPersonList(salesPersonList);
                            }
                        });
                        // Success is reported right after the salesperson lookup is started,
                        // without waiting for its callback.
                        txnCallback.onSuccess(new RcResponse(tipApiResponse.getResponseCode(), tipApiResponse.getResponseMessage()));
                    } else
                        txnCallback.onFailure(tipApiResponse.getResponseCode(), tipApiResponse.getResponseMessage());
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // A failed tip post ends the adjust as a failure with the service's error code
                    // and message.
                    txnCallback.onFailure(errorCode, errorMessage);
                }
            });
        } else
            txnCallback.onSuccess(new RcResponse(Util.getIntegerValue(response.ResultCode), response.ResultTxt));
    }

    /**
     * Adds the raw signature to TempTxnData.signData and stores a Base64 JPEG of it as a signature
     * row for the transaction, together with the card's last four digits.
     */
    private void saveSignatureInLocalDb(String rawSignatureData, String last4Digit) {
        TempTxnData.signData.add(rawSignatureData);
        Bitmap bitmap = com.albezo.webservice.util.Util.generateBmpFromSignature(rawSignatureData);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the JPEG maximum. Base64.DEFAULT output contains line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteFormat = stream.toByteArray();
        String encodedSignature = Base64.encodeToString(byteFormat, Base64.DEFAULT);
        PosTxnSignatureEntity posTxnSignature = new PosTxnSignatureEntity();
        posTxnSignature.setId(null);
        // Uses the sale number when it is set and the return number otherwise. Slashes are removed
        // for the file name, so 'A/1/2' becomes 'A12'.
        if (saleTxnNumber != null) {
            posTxnSignature.setTxnNumber(saleTxnNumber);
            posTxnSignature.setFileName(saleTxnNumber.replaceAll("/", ""));
        } else {
            posTxnSignature.setTxnNumber(Util.validateNull(returnTxnNumber));
            posTxnSignature.setFileName(Util.validateNull(returnTxnNumber).replaceAll("/", ""));
        }
        posTxnSignature.setMimeType("image/jpeg");
        posTxnSignature.setExtension("JPEG");
        posTxnSignature.setSignatureData(encodedSignature);
        posTxnSignature.setCardLastFourDigits(last4Digit);
        ControllerTxns.getInstance().insertPosTxnSignature(posTxnSignature);
    }

    private void setPaymentGatewayDetailsAndProcess(PaymentResponse response, PaxExtDataModel extDataModel) {
        // Amount fields arrive as cent strings and are divided by 100.
        double approvedAmount = Util.getDouble(response.ApprovedAmount) / 100;
        double remainingBalance = Util.getDouble(response.RemainingBalance) / 100;
        double extraBalance = Util.getDouble(response.ExtraBalance) / 100;
        double tipTxnAmount = extDataModel.getTipAmount() / 100.0;
        // For a sale, txnAmountToPay becomes the approved amount minus the tip: ApprovedAmount
        // 2850 with a tip of 350 gives 28.50 - 3.50 = 25.00.
        if (transType == TransactionType.SALE)
            TempTxnData.txnAmountToPay = approvedAmount - tipTxnAmount;

        // The tender row uses txnAmountToPay as both total and tender amount, with the tip taken
        // from tenderTipAmount.
        posTxnSplitTender = new PosTxnSplitTenderEntity();
        posTxnSplitTender.setAuthCode(response.AuthCode);
        posTxnSplitTender.setCardNumber(response.BogusAccountNum);
        posTxnSplitTender.setCardType(response.CardType);
        posTxnSplitTender.setCheckValidated(1);
        posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
        posTxnSplitTender.setPayModeId(payMode.getCode());
        posTxnSplitTender.setProcessor("");
        posTxnSplitTender.setReferenceNumber(response.RefNum);
        posTxnSplitTender.setSerialNumber(1);
        posTxnSplitTender.setTxnNumber(saleTxnNumber);
        posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
        posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
        posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

        posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
        posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
        // The balance is RemainingBalance when it is positive and ExtraBalance otherwise.
        posAuthDotNetTxns.setBalanceAmount((remainingBalance > 0) ? remainingBalance : extraBalance);
        posAuthDotNetTxns.setAuthCode(response.AuthCode);
        posAuthDotNetTxns.setAvsCode(response.AvsResponse);
        posAuthDotNetTxns.setCardType(response.CardType);
        posAuthDotNetTxns.setCvsCode(response.CvResponse);
        posAuthDotNetTxns.setReferenceNumber(response.RefNum);
        posAuthDotNetTxns.setSequenceNumber(1);
        posAuthDotNetTxns.setTroutd(null);
        posAuthDotNetTxns.setTxnDate(txnDate);
        posAuthDotNetTxns.setTxnId((int) saleTxnId);
        posAuthDotNetTxns.setTxnKey(response.HostResponse);
        posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
        // Void types are stored with the type REFUND. Every other type is stored under its own
        // name.
        if (transType == TransactionType.VOID || transType == TransactionType.VOID_SALE
                || transType == TransactionType.VOID_POST_AUTH) {
            posAuthDotNetTxns.setTxnType(TransactionType.REFUND.toString());
        } else
            posAuthDotNetTxns.setTxnType(transType.toString());
        posAuthDotNetTxns.setPayModeId(payMode.getCode());
        posAuthDotNetTxns.setEntryMode(extDataModel.getEntryMode());
        posAuthDotNetTxns.setCardHolderName(extDataModel.getPLNameOnCard());
        posAuthDotNetTxns.setCardLastFourDigits(Util.parseInt(response.BogusAccountNum));
        posAuthDotNetTxns.setAppLabel(extDataModel.getAPPLAB());
        posAuthDotNetTxns.setAppIdentifier(extDataModel.getAID());
        posAuthDotNetTxns.setAppCryptogramType(extDataModel.getTCTYPE());
        posAuthDotNetTxns.setAppCryptogram(extDataModel.getTC());
        // A ResultCode that does not parse as an integer is stored as -1.
        try {
            posAuthDotNetTxns.setResult(Integer.parseInt(response.ResultCode));
        } catch (Exception e) {
            posAuthDotNetTxns.setResult(-1);
        }
        // An exchange gets a second tender row for the return side. It uses returnTxnTotal for all
        // of its amounts and has no tip or change.
        if (TempTxnData.isExchangeTxn) {
            returnTxnSplitTender = new PosTxnSplitTenderEntity();
            returnTxnSplitTender.setAuthCode(response.AuthCode);
            returnTxnSplitTender.setCardNumber(response.BogusAccountNum);
            returnTxnSplitTender.setCardType(response.CardType);
            returnTxnSplitTender.setCheckValidated(1);
            returnTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
            returnTxnSplitTender.setPayModeId(payMode.getCode());
            returnTxnSplitTender.setProcessor("");
            returnTxnSplitTender.setReferenceNumber(response.RefNum);
            returnTxnSplitTender.setSerialNumber(1);
            returnTxnSplitTender.setTxnNumber(returnTxnNumber);
            returnTxnSplitTender.setTotalAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setTenderAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setTipAmount(0.0);
            returnTxnSplitTender.setTenderedAmount(TempTxnData.returnTxnTotal);
            returnTxnSplitTender.setChangeAmount(0.0);
        }
        // Called last, after both entities and any return tender have been built.
        postTransactionToServer();
    }

    /**
     * Same record building as the PaymentResponse version. It also stores the EMV fields parsed
     * from ExtData, the result text and the retrieval reference number.
     */
    private void setPaymentGatewayDetailsAndProcess(ReportResponse response, PaxExtDataModel extDataModel) {
        double approvedAmount = Util.getDouble(response.ApprovedAmount) / 100;
        double remainingBalance = Util.getDouble(response.RemainingBalance) / 100;
        double extraBalance = Util.getDouble(response.ExtraBalance) / 100;
        double tipTxnAmount = extDataModel.getTipAmount() / 100.0;
        if (transType == TransactionType.SALE)
            TempTxnData.txnAmountToPay = approvedAmount - tipTxnAmount;
        posTxnSplitTender = new PosTxnSplitTenderEntity();
        posTxnSplitTender.setAuthCode(response.AuthCode);
        posTxnSplitTender.setCardNumber(response.BogusAccountNum);
        posTxnSplitTender.setCardType(response.CardType);
        posTxnSplitTender.setCheckValidated(1);
        posTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
        posTxnSplitTender.setPayModeId(payMode.getCode());
        posTxnSplitTender.setProcessor("");
        posTxnSplitTender.setReferenceNumber(response.RefNum);
        posTxnSplitTender.setSerialNumber(1);
        posTxnSplitTender.setTxnNumber(saleTxnNumber);
        posTxnSplitTender.setTotalAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTenderAmount(TempTxnData.txnAmountToPay);
        posTxnSplitTender.setTipAmount(TempTxnData.tenderTipAmount);
        posTxnSplitTender.setTenderedAmount(TempTxnData.tenderedAmount);
        posTxnSplitTender.setChangeAmount(TempTxnData.changeAmount);

        posAuthDotNetTxns = new PosAuthDotNetTxnsEntity();
        posAuthDotNetTxns.setAmount(TempTxnData.txnAmountToPay);
        posAuthDotNetTxns.setBalanceAmount((remainingBalance > 0) ? remainingBalance : extraBalance);
        posAuthDotNetTxns.setAuthCode(response.AuthCode);
        posAuthDotNetTxns.setAvsCode(response.CvResponse);
        posAuthDotNetTxns.setCardType(response.CardType);
        posAuthDotNetTxns.setCvsCode(response.CvResponse);
        posAuthDotNetTxns.setReferenceNumber(response.RefNum);
        posAuthDotNetTxns.setSequenceNumber(1);
        posAuthDotNetTxns.setTroutd(null);
        posAuthDotNetTxns.setTxnDate(txnDate);
        posAuthDotNetTxns.setTxnId((int) saleTxnId);
        posAuthDotNetTxns.setTxnKey(response.HostResponse);
        posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
        if (transType == TransactionType.VOID || transType == TransactionType.VOID_SALE
                || transType == TransactionType.VOID_POST_AUTH) {
            posAuthDotNetTxns.setTxnType(TransactionType.REFUND.toString());
        } else
            posAuthDotNetTxns.setTxnType(transType.toString());
        posAuthDotNetTxns.setPayModeId(payMode.getCode());
        posAuthDotNetTxns.setEntryMode(extDataModel.getEntryMode());
        posAuthDotNetTxns.setCardHolderName(extDataModel.getPLNameOnCard());
        posAuthDotNetTxns.setCardLastFourDigits(Util.parseInt(response.BogusAccountNum));
        posAuthDotNetTxns.setAppLabel(extDataModel.getAPPLAB());
        posAuthDotNetTxns.setAppIdentifier(extDataModel.getAID());
        posAuthDotNetTxns.setAppCryptogramType(extDataModel.getTCTYPE());
        posAuthDotNetTxns.setAppCryptogram(extDataModel.getTC());
        posAuthDotNetTxns.setAc(extDataModel.getAC());
        posAuthDotNetTxns.setArc(extDataModel.getARC());
        // CVM is stored as its string form.
        posAuthDotNetTxns.setCvm(String.valueOf(extDataModel.getCVM()));
        posAuthDotNetTxns.setTsi(extDataModel.getTSI());
        posAuthDotNetTxns.setTvr(extDataModel.getTVR());
        posAuthDotNetTxns.setIad(extDataModel.getIAD());
        posAuthDotNetTxns.setCid(extDataModel.getCID());
        posAuthDotNetTxns.setMid(extDataModel.getMID());
        posAuthDotNetTxns.setTsn(extDataModel.getTSN());
        posAuthDotNetTxns.setResultText(extDataModel.getResultText());
        posAuthDotNetTxns.setRrn(response.RetrievalReferenceNumber);
        try {
            posAuthDotNetTxns.setResult(Integer.parseInt(response.ResultCode));
        } catch (Exception e) {
            posAuthDotNetTxns.setResult(-1);
        }
        if (TempTxnData.isExchangeTxn) {
            returnTxnSplitTender = new PosTxnSplitTenderEntity();
            returnTxnSplitTender.setAuthCode(response.AuthCode);
            returnTxnSplitTender.setCardNumber(response.BogusAccountNum);
            returnTxnSplitTender.setCardType(response.CardType);
            returnTxnSplitTender.setCheckValidated(1);
            returnTxnSplitTender.setCouponId(TempTxnData.txnLevelCouponId);
            returnTxnSplitTender.setPayModeId(payMode.getCode());
            returnTxnSplitTender.setProcessor("");
            returnTxnSplitTender.setReferenceNumber(response.RefNum);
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

    /**
     * An inner class, so it can reach paxPosLink and the dispatch. The annotation silences the
     * lint warning about the task holding the outer instance.
     */
    @SuppressLint("StaticFieldLeak")
    public class PosLinkAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that called executeOnExecutor, before doInBackground, so
            // paxPosLink is set by the time the request runs.
            paxPosLink = POSLinkCreatorWrapper.getPosLinkInstance(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Blocks the pool thread until the terminal answers or the request fails.
            runPaxPosLink.run();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once doInBackground returns, even when the request failed.
            onTaskCompleted();
        }

    }
}
