/*
 * Implements DeviceType for a Poynt terminal by handing work to Poynt apps through intents.
 * Scanning starts the scanner activity and waits for a one-shot result broadcast. Payment and card
 * returns start Poynt screens with startActivityForResult, so their outcomes reach the hosting
 * activity's result handling under the request codes declared here. Printing delegates to a
 * PrintPoyntReceipt that register creates, so register must run before print. The auth-style
 * operations fail at once, and the unverified return and exchange methods do nothing.
 */
package com.albezo.servio.device.poynt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import co.poynt.os.model.Payment;

import com.pax.poslink.PaymentResponse;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceType;
import com.albezo.servio.listener.OnScannerListener;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.response.RcResponse;

import java.text.NumberFormat;

public class PoyntDevice implements DeviceType {
    private static final String TAG = PoyntDevice.class.getSimpleName();

    /**
     * Created by register; print and unregister use it, so register has to come before any print.
     */
    private PrintPoyntReceipt printPoyntReceipt;

    /**
     * Activity result code for barcode scanner
     */
    public static final int POYNT_SCANNER_REQUEST_CODE = 125;
    /**
     * Holds the pending scan's listener and is cleared after the first result, so a later
     * broadcast without a new scan request does nothing.
     */
    private OnScannerListener listener;

    /**
     * This is the request code for the Poynt payment display opened by returnTransaction.
     */
    public static final int POYNT_RETURN_PAYMENT_REQUEST = 12345;

    /**
     * Activity result code for payment module
     */
    public static final int POYNT_PAYMENT_REQUEST_CODE = 124;

    /**
     * The field is an Activity rather than a plain Context because startActivityForResult and
     * runOnUiThread need one.
     */
    private Activity context;

    public PoyntDevice(Activity context) {
        this.context = context;
    }

    @Override
    public void scanner(OnScannerListener listener) {
        // This replaces any earlier listener, so only the latest scan request receives the
        // barcode.
        this.listener = listener;

        Intent scanIntent = new Intent("poynt.intent.action.SCANNER");
        scanIntent.putExtra("MODE", "SINGLE");

        IntentFilter filter = new IntentFilter();
        filter.addAction("poynt.intent.action.SCANNER_RESULT");
        // The receiver is registered before the scanner activity starts, so a result broadcast
        // cannot arrive before anything is listening.
        context.registerReceiver(scanResultReceiver, filter);

        try {
           context.startActivityForResult(scanIntent, POYNT_SCANNER_REQUEST_CODE);
        } catch (ActivityNotFoundException ex){
            Toast.makeText(context,
                    context.getString(R.string.cant_open_scanner),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }


    private BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on the first broadcast, so each scanner call yields
            // one result.
            PoyntDevice.this.context.unregisterReceiver(this);
            if (listener != null) {
                // The empty string is used only when the intent is null; a missing CODE extra
                // makes getStringExtra return null, and that null is passed on.
                String barcode = "";
                if (intent != null) {
                    barcode = intent.getStringExtra("CODE");
                }

                listener.barcodeDataRead(barcode);
                listener = null;
            }
        }
    };

    @Override
    public void openCashDrawer() {
        // Only a toast is shown, posted to the UI thread so this can be called from any thread.
        context.runOnUiThread(() -> Util.showToast(context, context.getString(R.string.cashDrawerNotSSupported)));
    }

    @Override
    public void print(String txnNumer, boolean isCustomerReceipt, final PrinterCallback printerCallback) {
        printPoyntReceipt.printReceipt(isCustomerReceipt, printerCallback);
    }

    @Override
    public void preAuth(long amount, PaymentMode paymentMode, Callback<PaymentResponse> txnCallback) {
        // Fails immediately with code 1 and the invalid tender message; incrementalAuth and
        // postAuth behave the same way.
        txnCallback.onFailure(1, context.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void incrementalAuth(long amount, String authRefNum, PaymentMode paymentMode, Callback<PaymentResponse> txnCallback) {
        txnCallback.onFailure(1, context.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void postAuth(long amount, PaymentMode paymentMode, String authRefNum, Callback<RcResponse> txnCallback) {
        txnCallback.onFailure(1, context.getResources().getString(R.string.invalid_tender_selection_msg));
    }

    @Override
    public void pay(long amount, PaymentMode paymentMode, Callback<RcResponse> txnCallback) {
        // This starts the Poynt payment screen. The outcome arrives as an activity result under
        // POYNT_PAYMENT_REQUEST_CODE, and txnCallback is not called here.
        launchPoyntPayment(amount);
    }

    @Override
    public void returnTransaction(String merchantRefernece, Callback<RcResponse> txnCallback) {
        // Looks up the stored sale asynchronously, then its tender lines, and opens the Poynt
        // payment display for the first line's reference.
        ControllerTxns.getInstance().getTxnsByTxnNumber(merchantRefernece, txnItems -> {
            // Only sales that are not split, cash or check reach the Poynt screen. For example, a
            // cash sale passes this null check but is then skipped with no message.
            if (txnItems != null) {
                // card payments are returned through the Poynt payment screen
                if (txnItems.getPaymentMode() != PaymentMode.SPLIT_TENDER.getCode()
                        && (txnItems.getPaymentMode() != PaymentMode.CASH.getCode() && txnItems.getPaymentMode() != PaymentMode.CHECK.getCode())
                ) {
                    ControllerTxns.getInstance().getTxnSplitTenderListByTxnNumber(merchantRefernece, droidTalkTxnSaleItemsList -> {
                        if (droidTalkTxnSaleItemsList != null && droidTalkTxnSaleItemsList.size() > 0) {
                            // The first tender line's reference number is used as the Poynt
                            // transaction ID.
                            String transactionId = droidTalkTxnSaleItemsList.get(0).getReferenceNumber();
                            Intent returnIntent = new Intent("poynt.intent.action.DISPLAY_PAYMENT");
                            returnIntent.putExtra("TRANSACTION_ID", transactionId);
                            context.startActivityForResult(returnIntent, POYNT_RETURN_PAYMENT_REQUEST);

                        } else {
                            DialogUtils.showErrMessage(context, context.getString(R.string.cant_process_return_failed_to_get_sale_transaction_reference));
                        }
                    });
                }
            } else {
                DialogUtils.showErrMessage(context, context.getString(R.string.cannot_process_return_Transaction_details_are_not_found));
            }
        });
    }

    private void launchPoyntPayment(Long amount) {
        final Payment payment = new Payment();
        // The currency code comes from the default locale, for example USD for a US locale, and
        // the amount is passed on unchanged.
        String currencySymbol = NumberFormat.getCurrencyInstance().getCurrency().getCurrencyCode();
        payment.setAmount(amount);
        payment.setCurrency(currencySymbol);
        // Poynt's own receipt screen is skipped, multiple tenders are allowed, and check and other
        // tenders stay enabled.
        payment.setSkipReceiptScreen(true);
        payment.setMultiTender(true);
        payment.setDisableCheck(false);
        payment.setDisableOther(false);

        try {
            Intent paymentIntent = new Intent("poynt.intent.action.COLLECT_PAYMENT");
            paymentIntent.putExtra("PAYMENT", payment);
            context.startActivityForResult(paymentIntent, POYNT_PAYMENT_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context,
                    context.getString(R.string.poynt_payment_activity_not_found_did_you_install_PoyntServices),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null check lets unregister be called before register without error.
     */
    public void unregister() {
        if (printPoyntReceipt != null)
            printPoyntReceipt.unregister();
    }

    public void register() {
        // Each call creates a new receipt printer, replacing the previous one.
        printPoyntReceipt = new PrintPoyntReceipt(context);
    }

    /**
     * This method body is empty, and it never calls txnCallback; verifiedExchangeTxn and
     * unverifiedExchangeTxn below are the same.
     */
    @Override
    public void unverifiedReturnTxn(long amount, PaymentMode paymentMode, Callback<RcResponse> txnCallback) {
    }

    @Override
    public void verifiedExchangeTxn(long amount, String merchantRefernece, Callback<RcResponse> txnCallback) {
    }

    @Override
    public void unverifiedExchangeTxn(long amount, PaymentMode paymentMode, Callback<RcResponse> txnCallback) {
    }
}
