/*
 * Drives a PAX terminal through the PosLink library to run pre-auth, incremental auth, void auth
 * and EBT balance inquiry, and to read or write terminal variables. Each payment method stores the
 * caller's callback and a transaction label in fields, builds a PaymentRequest, and runs the
 * blocking ProcessTrans on an AsyncTask background thread. While that call blocks, a Runnable on
 * mHandler polls the terminal's reported status every 500 ms. When ProcessTrans returns, its
 * result goes into processTransResult and onTaskCompleted runs on the UI thread, which turns it
 * into a Handler message that mHandler routes to the success or failure callback. The callback,
 * label and result are shared fields, so a second call on the same instance before the first
 * completes overwrites them; getInstance builds a new instance on every call. Variable reads and
 * writes skip the handler and invoke their callbacks directly on the background thread.
 */
package com.albezo.servio.transaction;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.pax.poslink.ManageRequest;
import com.pax.poslink.ManageResponse;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import com.pax.poslink.base.BaseResponse;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.device.pax.POSLinkCreatorWrapper;
import com.albezo.servio.device.pax.PaxCommSettings;
import com.albezo.servio.device.pax.PaxConstants;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;

public class PaxPosLinkServices {

    /**
     * Four-character suffix that setBoFAMSCNValue appends to the first four characters of the
     * terminal's solutionId before writing it back.
     */
    private static final String BOFA_CERTIFIED_CODE = "S73O";

    /**
     * Callback for the current payment request. Each process* call overwrites it, and mHandler
     * reads it later on the UI thread, so results always go to the most recent caller.
     */
    private com.albezo.webservice.callback.Callback<PaymentResponse> paymentResCallback;
    private static final String TAG = PaxPosLinkServices.class.getSimpleName();
    /**
     * Every request in this class goes through this PosLink. After ProcessTrans, the result is
     * read back from its ManageResponse or PaymentResponse field, so two requests must never run
     * on it at the same time.
     */
    private PosLink paxPosLink;
    private Context context;
    /**
     * Label printed on the error receipt; it stays null until a payment method sets it.
     */
    private String txnType;
    /**
     * Last status announced by the polling Runnable. Starting at -1 makes the first real status
     * differ, so status 0 is announced. The field is not reset between transactions, so if a new
     * transaction starts with the same status the previous one ended on, that first status is not
     * announced again.
     */
    private int lastReportedStatus = -1;
    /**
     * Written on the background thread when ProcessTrans returns, then read by onTaskCompleted on
     * the UI thread.
     */
    private ProcessTransResult processTransResult;

    /**
     * Not a singleton: each call creates its own handler, shared-state fields and PosLink
     * reference.
     */
    public static PaxPosLinkServices getInstance(Context cont) {
        return new PaxPosLinkServices(cont);
    }

    private PaxPosLinkServices(Context cont) {
        context = cont;
        txnType = null;
        paxPosLink = POSLinkCreatorWrapper.getPosLinkInstance(cont);
    }

    /**
     * Reads the terminal's reported status and posts a TRANSACTION_STATUS message only when the
     * status has changed, with readable text for codes 0 to 4. It then reschedules itself in 500
     * ms, and keeps doing so until the transaction thread removes it from mHandler.
     */
    private final Runnable MyRunnable = new Runnable() {

        public void run() {
            try {
                Thread.sleep(0);
                int reportedStatus = paxPosLink.GetReportedStatus();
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
                        default:
                            break;
                    }
                    // Recorded even for codes outside 0 to 4, so a repeated unknown code does
                    // nothing and a later known code is still detected as a change.
                    lastReportedStatus = reportedStatus;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the instance must be created on a thread that has one, normally the main thread. All payment
     * results and status updates are delivered from here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PaxConstants.TRANSACTION_SUCCESSED:
                    Object response = msg.obj;
                    sendToSuccessCallback(response);
                    break;
                case PaxConstants.TRANSACTION_FAILURE:
                case PaxConstants.TRANSACTION_TIMEOOUT:
                    // Timeout and failure produce the same text. The title is the string form of
                    // the ProcessTransResultCode, and commas are removed from the message and
                    // response so that the only comma separates the title from the details.
                    // Example: title "TimeOut", message "Timed out, retry" and an empty response
                    // become "TimeOut, Timed out retry ".
                    final String msgTitle = msg.getData().getString(PaxConstants.DIALOG_TITLE);
                    String messageText = msg.getData().getString(PaxConstants.DIALOG_MESSAGE);
                    String msgMessage = null;
                    if (Util.isEmpty(messageText)) {
                        msgMessage = "";
                    } else {
                        msgMessage = messageText.replace(",", "");
                    }
                    String responseText = msg.getData().getString(PaxConstants.DIALOG_RESPONSE);
                    String msgResponse = null;
                    if (Util.isEmpty(responseText)) {
                        msgResponse = "";
                    } else {
                        msgResponse = responseText.replace(",", "");
                    }
                    sendToFailureCallback(1, msgTitle + ", " + msgMessage + " " + msgResponse);
                    break;

                // Status updates reach the caller through the failure callback with code 1 and the
                // prefix "REPORTED STATUS, ". A caller may therefore receive several onFailure
                // calls before the final result and has to recognise status updates by that
                // prefix.
                case PaxConstants.TRANSACTION_STATUS:
                    String toastString = msg.obj.toString();
                    sendToFailureCallback(1, "REPORTED STATUS, " + toastString);
                    break;
            }
        }
    };

    /**
     * Reads the terminal's solutionId, keeps at most its first four characters, appends
     * BOFA_CERTIFIED_CODE and writes the new value back. For example, "1234XYZ" becomes "1234"
     * followed by the code, and "12" becomes "12" followed by the code. Terminal failures report
     * ResultCode converted with Util.getIntegerValue, a missing response reports code 1, and the
     * callback runs on the background thread.
     */
    public void setBoFAMSCNValue( Callback<String> callback) {
        Logger.info(TAG, " :: SERVIO Setting MSCN Value");
        AsyncTask.execute(() -> {
            ManageResponse manageResponse = getSolutionIdVar();
            if (manageResponse != null) {
                if (manageResponse.ResultCode.equals(PaxConstants.CODE_OK)) {
                    String solutionIdVal = manageResponse.VarValue;
                    // Math.min keeps substring in bounds when the stored value is shorter than
                    // four characters.
                    solutionIdVal = solutionIdVal.substring(0, Math.min(solutionIdVal.length(), 4));
                    solutionIdVal = solutionIdVal + BOFA_CERTIFIED_CODE;
                    ManageResponse setManageResponse = setSolutionIdVar(solutionIdVal);
                    if (setManageResponse != null) {
                        if (setManageResponse.ResultCode.equals(PaxConstants.CODE_OK)) {
                            callback.onSuccess(setManageResponse.ResultTxt);
                        } else {
                            callback.onFailure(Util.getIntegerValue(setManageResponse.ResultCode), setManageResponse.ResultTxt);
                        }
                    } else {
                        callback.onFailure(1,context.getResources().getString(R.string.bofa_payment_selection_fail));
                    }
                } else {
                    callback.onFailure(Util.getIntegerValue(manageResponse.ResultCode), manageResponse.ResultTxt);
                }
            } else {
                callback.onFailure(1, context.getResources().getString(R.string.bofa_payment_selection_fail));
            }
        });
    }

    /**
     * This and the other two ManageRequest helpers follow the same steps: set
     * paxPosLink.ManageRequest, apply the comm settings, block in ProcessTrans, then read
     * paxPosLink.ManageResponse. They must run off the UI thread and must not overlap with any
     * other request on the same PosLink.
     */
    private ManageResponse getSolutionIdVar() {
        ManageRequest manageRequest = new ManageRequest();
        manageRequest.TransType = manageRequest.ParseTransType("GETVAR");
        manageRequest.EDCType = manageRequest.ParseEDCType("CREDIT");
        manageRequest.TimeOut = "60000";
        manageRequest.VarName = "solutionId";
        String paxTransReq = new Gson().toJson(manageRequest);
        Logger.info(TAG, " :: SERVIO GETVAR REQUEST :: " + paxTransReq);
        paxPosLink.ManageRequest = manageRequest;
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
        paxPosLink.ProcessTrans();
        ManageResponse manageResponse = paxPosLink.ManageResponse;
        String paxTransRes = new Gson().toJson(manageResponse);
        Logger.info(TAG, "SERVIO GETVAR RESPONSE :: " + paxTransRes);
        return manageResponse;
    }

    /**
     * Reads the terminal's "MID" variable and delivers its VarValue on success. On failure the
     * code is always 1, unlike setBoFAMSCNValue, which passes through the terminal's result code.
     * The callback runs on the background thread.
     */
    public void getMidValue(Callback<String> callback) {
        Logger.info(TAG, " :: SERVIO Setting MID Value");
        AsyncTask.execute(() -> {
            ManageResponse manageResponse = getMid();
            if (manageResponse != null) {
                if (manageResponse.ResultCode.equals(PaxConstants.CODE_OK)) {
                    callback.onSuccess(manageResponse.VarValue);
                } else {
                    callback.onFailure(1, manageResponse.ResultTxt);
                }
            } else {
                callback.onFailure(1, context.getResources().getString(R.string.mid_error));
            }
        });
    }

    private ManageResponse getMid() {
        ManageRequest manageRequest = new ManageRequest();
        manageRequest.TransType = manageRequest.ParseTransType("GETVAR");
        manageRequest.EDCType = manageRequest.ParseEDCType("CREDIT");
        manageRequest.TimeOut = "60000";
        manageRequest.VarName = "MID";
        String paxTransReq = new Gson().toJson(manageRequest);
        Logger.info(TAG, " :: SERVIO GETVAR MID REQUEST :: " + paxTransReq);
        paxPosLink.ManageRequest = manageRequest;
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
        paxPosLink.ProcessTrans();
        ManageResponse manageResponse = paxPosLink.ManageResponse;
        String paxTransRes = new Gson().toJson(manageResponse);
        Logger.info(TAG, "SERVIO GETVAR MID RESPONSE :: " + paxTransRes);
        return manageResponse;
    }

    /**
     * Writes the given value into solutionId and returns the response unchanged for the caller to
     * check.
     */
    private ManageResponse setSolutionIdVar(String solutionIdVal) {
        ManageRequest manageRequest = new ManageRequest();
        manageRequest.TransType = manageRequest.ParseTransType("SETVAR");
        manageRequest.EDCType = manageRequest.ParseEDCType("CREDIT");
        manageRequest.TimeOut = "60000";
        manageRequest.VarName = "solutionId";
        manageRequest.VarValue = solutionIdVal;
        String paxTransReq = new Gson().toJson(manageRequest);
        Logger.info(TAG, " :: SERVIO SETVAR REQUEST :: " + paxTransReq);
        paxPosLink.ManageRequest = manageRequest;
        paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
        paxPosLink.ProcessTrans();
        ManageResponse manageResponse = paxPosLink.ManageResponse;
        String paxTransRes = new Gson().toJson(manageResponse);
        Logger.info(TAG, "SERVIO SETVAR RESPONSE :: " + paxTransRes);
        return manageResponse;

    }

    /**
     * The caller chooses the PosLink transaction type through createAuthOnly, which is parsed as a
     * transaction type name. The amount is sent as String.valueOf(amt), so 1250 is sent as "1250"
     * with no decimal formatting. ECRRefNum is always "1".
     */
    public void processPreAuth(long amt, PaymentMode payMode, String createAuthOnly,
                               Callback<PaymentResponse> paymentResponseCallback) {
        this.paymentResCallback = paymentResponseCallback;
        txnType = TransactionType.PRE_AUTH.toString();
        AsyncTask.execute(() -> {
            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.TenderType = getPosLinkTenderType(payMode, paymentRequest);
            paymentRequest.TransType = paymentRequest.ParseTransType(createAuthOnly);
            paymentRequest.ECRRefNum = "1";
            paymentRequest.Amount = String.valueOf(amt);
            paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
            final String paxTransReq = new Gson().toJson(paymentRequest);
            Logger.info(TAG, " PREAUTH POSLINK REQUEST :: " + paxTransReq);
            paxPosLink.PaymentRequest = paymentRequest;
            // Polling is scheduled before the blocking call so that changes during card, PIN or
            // signature entry are reported while ProcessTrans waits. The first poll and the start
            // of ProcessTrans are both delayed by 500 ms.
            mHandler.postDelayed(MyRunnable, 500);
            try {
                Thread.sleep(500);
                processTransResult = paxPosLink.ProcessTrans();
                // Removal is posted so that it runs on mHandler's own thread. Without it, the
                // Runnable would keep polling the terminal forever after the transaction ends.
                mHandler.post(() -> mHandler.removeCallbacks(MyRunnable));
            } catch (InterruptedException e) {
                // Restores the interrupt flag. onTaskCompleted is still scheduled afterwards.
                Thread.currentThread().interrupt();
            }
            // Result handling moves to the UI thread, where onTaskCompleted reads
            // processTransResult and the PosLink response fields.
            AlbeZoApp.getAppInstance().runOnUiThread(() -> onTaskCompleted());
        });
    }

    /**
     * Follows the same flow as processPreAuth, but the transaction type comes from incAuth and the
     * earlier transaction's reference is sent as OrigRefNum.
     */
    public void processIncrementAuth(long amt, String ref, PaymentMode payMode,
                                     String incAuth,
                                     Callback<PaymentResponse> paymentResponseCallback) {
        this.paymentResCallback = paymentResponseCallback;
        txnType = "Increment Auth";
        AsyncTask.execute(() -> {
            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.TenderType = getPosLinkTenderType(payMode, paymentRequest);
            paymentRequest.TransType = paymentRequest.ParseTransType(incAuth);
            paymentRequest.ECRRefNum = "1";
            paymentRequest.OrigRefNum = ref;
            paymentRequest.Amount = String.valueOf(amt);
            paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
            final String paxTransReq = new Gson().toJson(paymentRequest);
            Logger.info(TAG, " PREAUTH POSLINK REQUEST :: " + paxTransReq);
            paxPosLink.PaymentRequest = paymentRequest;
            mHandler.postDelayed(MyRunnable, 500);
            try {
                Thread.sleep(500);
                processTransResult = paxPosLink.ProcessTrans();
                mHandler.post(() -> mHandler.removeCallbacks(MyRunnable));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AlbeZoApp.getAppInstance().runOnUiThread(() -> onTaskCompleted());
        });
    }

    /**
     * Voids the authorization given by ref. The tender is always CREDIT, the type is "VOID AUTH",
     * and no amount is sent.
     */
    public void processVoidAuth(String ref, Callback<PaymentResponse> paymentResponseCallback) {
        this.paymentResCallback = paymentResponseCallback;
        txnType = TransactionType.VOID_AUTH.toString();
        AsyncTask.execute(() -> {
            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.TenderType = paymentRequest.ParseTenderType("CREDIT");
            paymentRequest.TransType = paymentRequest.ParseTransType("VOID AUTH");
            paymentRequest.ECRRefNum = "1";
            paymentRequest.OrigRefNum = ref;
            paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
            final String voidAuthReq = new Gson().toJson(paymentRequest);
            Logger.info(TAG, "VOID AUTH POSLINK REQUEST :: " + voidAuthReq);
            paxPosLink.PaymentRequest = paymentRequest;
            mHandler.postDelayed(MyRunnable, 500);
            try {
                Thread.sleep(500);
                processTransResult = paxPosLink.ProcessTrans();
                mHandler.post(() -> mHandler.removeCallbacks(MyRunnable));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AlbeZoApp.getAppInstance().runOnUiThread(() -> onTaskCompleted());
        });
    }

    /**
     * Balance inquiry with type "INQUIRY" and the tender taken from payMode; no amount is sent.
     */
    public void processEbtBalInquiry(PaymentMode payMode,
                                     Callback<PaymentResponse> paymentResponseCallback) {
        this.paymentResCallback = paymentResponseCallback;
        txnType = "Ebt Bal Inquiry";
        AsyncTask.execute(() -> {
            PaymentRequest paymentRequest = new PaymentRequest();
            paymentRequest.TenderType = getPosLinkTenderType(payMode, paymentRequest);
            paymentRequest.TransType = paymentRequest.ParseTransType("INQUIRY");
            paymentRequest.ECRRefNum = "1";
            paxPosLink.SetCommSetting(PaxCommSettings.getPaxProcessorTypeCommSettings());
            final String paxTransReq = new Gson().toJson(paymentRequest);
            Logger.info(TAG, " EBT BAL INQUIRY POSLINK REQUEST :: " + paxTransReq);
            paxPosLink.PaymentRequest = paymentRequest;
            mHandler.postDelayed(MyRunnable, 500);
            try {
                Thread.sleep(500);
                processTransResult = paxPosLink.ProcessTrans();
                mHandler.post(() -> mHandler.removeCallbacks(MyRunnable));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AlbeZoApp.getAppInstance().runOnUiThread(() -> onTaskCompleted());
        });
    }

    /**
     * Maps PaymentMode to a PosLink tender code. Any mode other than the four listed falls back to
     * "ALL".
     */
    private int getPosLinkTenderType(PaymentMode payMode, PaymentRequest paymentRequest) {
        switch (payMode) {
            case CREDIT:
                return paymentRequest.ParseTenderType("CREDIT");
            case DEBIT:
                return paymentRequest.ParseTenderType("DEBIT");
            case EBT:
                return paymentRequest.ParseTenderType("EBT");
            case GIFT:
                return paymentRequest.ParseTenderType("GIFT");
            default:
                return paymentRequest.ParseTenderType("ALL");
        }
    }

    /**
     * An OK code becomes a success message carrying the response object, TimeOut becomes a timeout
     * message, and every other code becomes a failure message. The last two carry the code,
     * message and response text in a Bundle.
     */
    private void onTaskCompleted() {
        if (processTransResult.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            BaseResponse baseResponse = paxPosLink.PaymentResponse;
            // Uses PaymentResponse when it is non-null and otherwise falls back to the
            // ManageResponse left on the PosLink.
            baseResponse = baseResponse == null ? (BaseResponse) paxPosLink.ManageResponse : (BaseResponse) paxPosLink.PaymentResponse;
            Message msg = new Message();
            msg.what = PaxConstants.TRANSACTION_SUCCESSED;
            msg.obj = baseResponse;
            mHandler.sendMessage(msg);
        } else if (processTransResult.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {
            Message msg = new Message();
            msg.what = PaxConstants.TRANSACTION_TIMEOOUT;
            Bundle bundle = new Bundle();
            bundle.putString(PaxConstants.DIALOG_TITLE, String.valueOf(processTransResult.Code));
            bundle.putString(PaxConstants.DIALOG_MESSAGE, processTransResult.Msg);
            bundle.putString(PaxConstants.DIALOG_RESPONSE, processTransResult.Response);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = PaxConstants.TRANSACTION_FAILURE;
            Bundle bundle = new Bundle();
            bundle.putString(PaxConstants.DIALOG_TITLE, String.valueOf(processTransResult.Code));
            bundle.putString(PaxConstants.DIALOG_MESSAGE, processTransResult.Msg);
            bundle.putString(PaxConstants.DIALOG_RESPONSE, processTransResult.Response);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The response counts as a success when its ResultCode contains CODE_OK. Otherwise the error
     * text is Message, unless Message is empty or equals PaxConstants.SUCCESS, in which case
     * ResultTxt is used; for example, an empty Message with ResultTxt "DECLINED" reports
     * "DECLINED". When the preference is enabled, an error receipt is printed on another thread
     * alongside the failure callback. With no callback set, the response is only logged.
     */
    private void sendToSuccessCallback(Object response) {
        if (paymentResCallback != null) {
            PaymentResponse paymentResponse = (PaymentResponse) response;
            String paxTransRes = new Gson().toJson(response);
            Logger.info(TAG, "POSLINK RESPONSE :: " + paxTransRes);
            // contains rather than equals, so any ResultCode that includes CODE_OK is treated as a
            // success.
            if (paymentResponse.ResultCode.contains(PaxConstants.CODE_OK)) {
                paymentResCallback.onSuccess(paymentResponse);
            } else {
                String errorMsg = (!Util.isEmpty(paymentResponse.Message) && !paymentResponse.Message.equals(PaxConstants.SUCCESS)) ?
                        paymentResponse.Message : paymentResponse.ResultTxt;
                if (ApiPreferences.isTxnErrorReceipt()) {
                    AsyncTask.execute(() -> {
                        RcReceipt rcReceipt = RcReceipt.getInstance(context);
                        rcReceipt.printPAXErrorReceipt(paymentResponse,
                                txnType, false);
                    });
                }
                sendToFailureCallback(1, errorMsg);
            }
        } else {
            Logger.error(TAG, "POSLINK RESPONSE :: null callback");
        }
    }

    /**
     * Drops the message without notice when no payment callback has been set on this instance.
     */
    private void sendToFailureCallback(int errorCode, String errorMsg) {
        if (paymentResCallback != null) {
            paymentResCallback.onFailure(errorCode, errorMsg);
        }
    }

}
