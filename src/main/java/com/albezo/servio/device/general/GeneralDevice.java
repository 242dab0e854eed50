/*
 * Performs device operations for hardware without a dedicated payment terminal by handing each
 * transaction to a PAX device, the PayAnywhere app, or an in-app tender screen. Every pay, return
 * and exchange method first checks the shared preferences: when PayAnywhere is off and the PAX TCP
 * processor is on, a fresh PAX device does the work. Otherwise the tender mode picks the route.
 * Cash-like modes open a tender screen or a cash process, credit and debit launch PayAnywhere by
 * URI for a result, and gift and split tender open their own screens. Returns and verified
 * exchanges first look up the original transaction and then post their UI work to the main thread.
 */
package com.albezo.servio.device.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pax.poslink.PaymentResponse;
import com.albezo.servio.R;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.GiftPaymentActivity;
import com.albezo.servio.activity.SplitTenderActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceType;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.listener.OnScannerListener;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Util;

/**
 * Holds only the activity and reads every routing setting from preferences at call time, so a
 * changed preference takes effect on the next call without rebuilding the device.
 */
public class GeneralDevice implements DeviceType, PayAnyWhereConstants {

    private static final String TAG = "GeneralDevice";

    /**
     * The activity launches screens, shows dialogs and receives the scanner and PayAnywhere
     * results. submitPayment and the return and exchange paths cast it to BaseActivity, so those
     * paths need one.
     */
    private final Activity activity;

    public GeneralDevice(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void scanner(OnScannerListener txnCallback) {
        try {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            // The scan result reaches the activity's onActivityResult with the scanner request code
            // 125 and the code as SCAN_RESULT, not the listener.
            activity.startActivityForResult(intent, 125);
        } catch (ActivityNotFoundException e) {
            // When no app handles the scan intent, a dialog offers a Play store search for the
            // scanner app. Choosing no just closes the dialog, and the listener is never called.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.scanner_not_found));
            builder.setMessage(activity.getString(R.string.do_you_want_to_install_scanner_from_google_play));
            builder.setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> {
                Uri marketUri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
                activity.startActivity(marketIntent);
            });
            builder.setNegativeButton(activity.getString(R.string.no),null);
            builder.create().show();

        }
    }

    @Override
    public void openCashDrawer() {
        // The drawer opens only when the printer type is External; any other value leaves it shut
        // with no feedback.
        if (ApiPreferences.getPrinterType(activity).equalsIgnoreCase("External")) {
            RcReceipt.getInstance(activity).openCashDrawer();
        }
    }


    @Override
    public void print(String refNum, boolean customerCopy, PrinterCallback printerCallback) {
        // An Integrated printer is not handled here. The toast is posted to the main looper so
        // that this method can be called from any thread, and printerCallback is not called. Every
        // other type, External included, prints the receipt for refNum.
        if (ApiPreferences.getPrinterType(activity).equalsIgnoreCase("Integrated")) {
            new Handler(Looper.getMainLooper()).post(() -> Util.showToast(activity, "Printer not configured"));
        } else {
            RcReceipt.getInstance(activity,refNum).printTransactionReceipt(customerCopy, printerCallback);
        }

    }

    @Override
    public void preAuth(long amount, PaymentMode payMode, Callback<PaymentResponse> txnCallback) {
        // Pre-auth, incremental auth and post-auth have no route on this device; each fails at
        // once with code 1 and the invalid tender message.
        txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void incrementalAuth(long amount, String authRefNo, PaymentMode payMode, Callback<PaymentResponse> txnCallback) {
        txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void postAuth(long amount, PaymentMode payMode, String authRefNo, Callback<RcResponse> txnCallback) {
        txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void pay(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {

        // A new PAX device is built for each call and takes over the sale, callback included. The
        // same check opens every transaction method below.
        if (!CommonPreferences.isPayAnyWhere() && CommonPreferences.isPaxTCPProcessor()) {
            DeviceType device = DeviceTypeFactory.getPAXDevice(activity);
            device.pay(amount, payMode, txnCallback);
        }else {
            submitPayment(amount, TransactionType.SALE, payMode, txnCallback);
        }
    }

    @Override
    public void unverifiedReturnTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        if (!CommonPreferences.isPayAnyWhere() && CommonPreferences.isPaxTCPProcessor()) {
            DeviceType device = DeviceTypeFactory.getPAXDevice(activity);
            device.unverifiedReturnTxn(amount, payMode, txnCallback);
        }else {
            // An unverified return takes the same tender routing as a sale, only marked REFUND.
            submitPayment(amount, TransactionType.REFUND, payMode, txnCallback);
        }
    }

    /**
     * Routes one payment by tender mode; a null type or mode fails with code 1 before any screen
     * opens. Results arrive later through txnCallback from the opened screen or, for PayAnywhere,
     * through the activity's onActivityResult.
     */
    private void submitPayment(long amount, TransactionType transType, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        if (transType != null && payMode != null) {


            switch (payMode) {
                case CASH:
                case CHECK:
                case STORE_CREDIT: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CashTenderActivity.TRANS_TYPE, transType);
                    bundle.putSerializable(CashTenderActivity.PAY_MODE, payMode);
                    // The callback is handed to the tender screen through a static setter rather
                    // than the Bundle. It must be set before the screen starts, and a later call
                    // replaces it.
                    CashTenderActivity.setCallback(txnCallback);
                    ((BaseActivity) activity).startNewActivity(CashTenderActivity.class, true, bundle);
                    break;
                }
                case CREDIT:
                case DEBIT:
                    // Card tenders need PayAnywhere; without it they fail with the general device
                    // message.
                    if (CommonPreferences.isPayAnyWhere()) {

                        try {

                            // amount is in cents; PayAnywhere expects the charge in currency units
                            double amt = amount;
                            // Example: amount 1250 becomes 12.5, and the URI carries
                            // chargeAmount=12.5. An amount of 1000 gives 10.0, because %s prints
                            // the double as its default string.
                            double chargeAmount = amt/100;
                            String payUri = String.format("payanywhere://payment/?chargeAmount=%1$s" +
                                    "&showEbtSnap=true&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true&showSignatureScreen=true" +
                                    "&receiptScreen=false",chargeAmount);

                            Logger.debug(TAG,"PayAnyWhere Sale Uri  :"+payUri);
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUri));
                            // The resolve check comes first. A missing app therefore shows an
                            // error dialog, and txnCallback is not called on this branch; the
                            // catch covers only a launch that still finds no activity. The result
                            // returns to onActivityResult under request code 123.
                            if (isPayAnywhereSdkInstalled(sendIntent)) {
                                activity.startActivityForResult(sendIntent, 123);
                            } else {
                                DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                            }
                        } catch (ActivityNotFoundException e) {
                            txnCallback.onFailure(1,activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                        }
                    } else {
                        txnCallback.onFailure(1,activity.getString(R.string.general_device_invalid_tender_msg));
                    }

                    break;
                case GIFT: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GiftPaymentActivity.TRANS_TYPE, transType);
                    // Gift payments put only the transaction type in the Bundle, and the callback
                    // is set statically as for cash.
                    GiftPaymentActivity.setCallback(txnCallback);
                    ((BaseActivity) activity).startNewActivity(GiftPaymentActivity.class, true, bundle);
                    break;
                }
                case SPLIT_TENDER: {
                    // Split tender sets the shared TempTxnData flag before starting and passes no
                    // callback, so txnCallback is not called on this route.
                    TempTxnData.isSplitTxn = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, transType);
                    ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                    break;
                }
                default:
                    // Modes not listed above fail with code 1 and the general device message.
                    txnCallback.onFailure(1, activity.getString(R.string.general_device_invalid_tender_msg));
                    break;

            }


        } else {
            txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
        }
    }

    @Override
    public void returnTransaction(String refNum, Callback<RcResponse> txnCallback) {


        if (!CommonPreferences.isPayAnyWhere() && CommonPreferences.isPaxTCPProcessor()) {
            DeviceType device = DeviceTypeFactory.getPAXDevice(activity);
            device.returnTransaction(refNum, txnCallback);
        }else {
            // The refund uses the payment mode of the original transaction found by refNum. If
            // none is found, or its mode is unknown, txnCallback fails.
            ControllerTxns.getInstance().getTxnsByTxnNumber(refNum, entity -> {
                if (entity != null) {
                    // The stored numeric mode id is mapped back to a PaymentMode. An id with no
                    // match yields null, which fails below with the invalid tender message.
                    final PaymentMode paymentMode = PaymentMode.getPaymentModeById(entity.getPaymentMode());
                    // Everything that touches the UI is posted to the controller's main-thread
                    // executor rather than run inside the lookup callback.
                    ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() -> {

                        if (paymentMode != null) {

                            switch (paymentMode) {
                                case CASH:
                                case CHECK:
                                    // Cash and check refunds go to CashTransactionProcess with the
                                    // caller's callback. Store credit is not listed and falls to
                                    // the default dialog.
                                    new CashTransactionProcess(activity, TransactionType.REFUND, paymentMode, txnCallback);
                                    break;
                                case CREDIT:
                                case DEBIT:
                                    if (CommonPreferences.isPayAnyWhere()) {
                                        // For cards, the PayAnywhere record is looked up by
                                        // transaction number and the mode's code, and only the
                                        // first matching record is used. An empty or null list
                                        // fails with the generic error.
                                        ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNoAndPayMode(refNum, paymentMode.getCode(), list -> ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() -> {
                                            if (list != null && list.size() > 0) {
                                                PosAuthDotNetTxnsEntity txnsEntity = list.get(0);

                                                // The stored amount goes straight into refundAmount.
                                                // The record's reference number goes in as
                                                // transactionUniqueId and its key as receiptId.
                                                double amt = txnsEntity.getAmount();

                                                String refundUri = String.format("payanywhere://refund/?transactionUniqueId=%1$s" +
                                                        "&receiptId=%2$s&refundAmount=%3$s&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true" +
                                                        "&showSignatureScreen=true&receiptScreen=false",
                                                        txnsEntity.getReferenceNumber(), txnsEntity.getTxnKey(), amt);


                                                Logger.debug(TAG,"PayAnyWhere Refund Uri  :"+refundUri);
                                                try {
                                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(refundUri));
                                                    if (isPayAnywhereSdkInstalled(sendIntent)) {
                                                        // The refund result returns to onActivityResult
                                                        // under request code 369, apart from the sale's 123.
                                                        activity.startActivityForResult(sendIntent, 369);
                                                    } else {
                                                        DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                                                    }
                                                } catch (ActivityNotFoundException e) {
                                                    txnCallback.onFailure(1,activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                                                }

                                            }else {
                                                txnCallback.onFailure(1,activity.getString(R.string.something_went_wrong));
                                            }

                                        }));
                                    } else {
                                        // Without PayAnywhere, card refunds only show a dialog;
                                        // txnCallback is not called.
                                        DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.general_device_invalid_tender_msg));
                                    }

                                    break;
                                case GIFT: {
                                    Bundle bundle = new Bundle();
                                    // Gift and split refunds open the same screens as a sale,
                                    // marked REFUND; refNum is passed to neither.
                                    bundle.putSerializable(GiftPaymentActivity.TRANS_TYPE, TransactionType.REFUND);
                                    GiftPaymentActivity.setCallback(txnCallback);
                                    ((BaseActivity) activity).startNewActivity(GiftPaymentActivity.class, true, bundle);
                                    break;
                                }
                                case SPLIT_TENDER: {
                                    TempTxnData.isSplitTxn = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.REFUND);
                                    ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                                    break;
                                }
                                default:
                                    // Unlisted modes, such as store credit, show a dialog and
                                    // leave txnCallback uncalled.
                                    DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.general_device_invalid_tender_msg));
                                    break;
                            }

                        } else {
                            txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                        }
                    });
                } else {
                    // When no transaction matches refNum, the callback fails on the main thread
                    // with the generic error.
                    ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
                            txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
                }
            });
        }

    }

    @Override
    public void verifiedExchangeTxn(long amount, String txnNumber, Callback<RcResponse> txnCallback) {
        if (!CommonPreferences.isPayAnyWhere() && CommonPreferences.isPaxTCPProcessor()) {
            DeviceType device = DeviceTypeFactory.getPAXDevice(activity);
            device.verifiedExchangeTxn(amount, txnNumber, txnCallback);
        }else {
            // The original's mode is looked up and then the unverified exchange path runs. No
            // match, or an unknown mode, fails txnCallback.
            ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, entity -> {
                if (entity != null) {
                    final PaymentMode paymentMode = PaymentMode.getPaymentModeById(entity.getPaymentMode());
                    if (paymentMode != null) {
                        // The found mode is passed to unverifiedExchangeTxn on the main thread, so
                        // a verified exchange follows the same routing as an unverified one. The
                        // amount comes from the caller, not from the original transaction.
                        ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() -> unverifiedExchangeTxn(amount, paymentMode, txnCallback));
                    } else {
                        ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
                                txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg)));
                    }
                } else {
                    ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
                            txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
                }
            });
        }
    }

    @Override
    public void unverifiedExchangeTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        if (!CommonPreferences.isPayAnyWhere() && CommonPreferences.isPaxTCPProcessor()) {
            DeviceType device = DeviceTypeFactory.getPAXDevice(activity);
            device.unverifiedExchangeTxn( amount, payMode, txnCallback);
        }else {
            // Only cash, check and split tender have an exchange route. Every other mode shows a
            // dialog, and txnCallback is not called.
            switch (payMode) {
                case CASH:
                case CHECK:
                    new CashTransactionProcess(activity, TransactionType.EXCHANGE, payMode,txnCallback);
                    break;
                case SPLIT_TENDER: {
                    // A split exchange sets the shared split flag and passes EXCHANGE without the
                    // callback, as a split sale does.
                    TempTxnData.isSplitTxn = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.EXCHANGE);
                    ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                    break;
                }
                default:
                    DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.general_device_invalid_tender_msg));
                    break;
            }

        }

    }

    /**
     * Returns true when some installed activity can handle the intent. resolveActivity returns
     * null when none can, and a null intent also counts as not installed.
     */
    private boolean isPayAnywhereSdkInstalled (Intent intent) {

        PackageManager pm = activity.getPackageManager();
        return !(intent == null || intent.resolveActivity(pm) == null);
    }
}
