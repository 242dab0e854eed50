package com.albezo.servio.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Consumer;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.FeedbackDialogFragment;
import com.albezo.servio.listener.PoyntReceiptListener;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.enums.OrderOperationType;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.EmailReceiptRequest;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.request.TextReceiptRequest;
import com.albezo.webservice.model.response.ApiErrorResponse;
import com.albezo.webservice.model.response.EmailReceiptResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown once a sale is fully paid. It shows the paid sale and takes the receipt choice: none,
 * text message, paper or e-mail, from this screen or, on Poynt, from the customer's second
 * screen. Afterwards the customer may rate the visit, and the cart is cleared.
 */
public class FinalCheckoutActivity extends BaseActivity implements PoyntReceiptListener {

    private static final String TAG = FinalCheckoutActivity.class.getSimpleName();
    private View receiptOptions;
    /**
     * Kept apart from TempTxnData, which is cleared when the checkout ends.
     */
    private String txnNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_checkout);
        setTitle(R.string.final_checkout);
        txnNumber = TempTxnData.txnNumber;
        poyntPoleDisplay.setReceiptListener(this);
        initViews();

        // The merchant copy does not depend on the customer's receipt choice.
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.PRINT_MERCHANT_COPY.getName(), isEnabled -> {
            if (isEnabled != null && isEnabled) {
                AsyncTask.execute(() -> DeviceTypeFactory.getDevice(activity).print(txnNumber, false, null));
            }
        });
        // A counter sale goes to the kitchen printer whole when the receipt settings ask for it;
        // a held order's items went to the kitchen when it was held.
        if (CommonPreferences.isKitchenReceiptPrintOnQSREnabled() && CommonPreferences.isKitchenPrinterEnabled()
                && TempTxnData.getTransType() == TransactionType.SALE && TempTxnData.orderId == null) {
            printKitchenReceipt();
        }
    }

    private void printKitchenReceipt() {
        OrderObject order = RequestBuilder.getOrderRequest(context, false);
        // Never posted as an order, so the ticket carries the sale's transaction number.
        order.setOrderID(null);
        order.setKdsOrderOperationType(OrderOperationType.ORDER);
        KDSReceipt kdsReceipt = KDSReceipt.getInstance(context, order);
        kdsReceipt.setQsrPrinting(true);
        kdsReceipt.buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt receipt) {
                receipt.sendToKds(false, true);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    private void initViews() {
        AppCompatTextView txnNumberTv = findViewById(R.id.txnNumberTv);
        AppCompatTextView totalTv = findViewById(R.id.totalTv);
        AppCompatTextView tenderedTv = findViewById(R.id.tenderedTv);
        AppCompatTextView changeTv = findViewById(R.id.changeTv);
        receiptOptions = findViewById(R.id.receiptOptions);

        txnNumberTv.setText(Util.validateNull(txnNumber));
        totalTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal)));
        tenderedTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.totalTenderedAmount)));
        changeTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.changeAmount)));

        findViewById(R.id.noReceiptBtn).setOnClickListener(v -> onNoReceipt());
        findViewById(R.id.printReceiptBtn).setOnClickListener(v -> onPaperSelected());
        findViewById(R.id.smsReceiptBtn).setOnClickListener(v -> askForAddress(R.string.text_receipt,
                TempTxnData.customer != null ? Util.validateNull(TempTxnData.customer.getMobilePhone()) : "",
                InputType.TYPE_CLASS_PHONE, R.string.receipt_mobile_number, this::onPhoneEntered));
        findViewById(R.id.emailReceiptBtn).setOnClickListener(v -> askForAddress(R.string.email_receipt,
                TempTxnData.customer != null ? Util.validateNull(TempTxnData.customer.getEmail()) : "",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                R.string.receipt_email_address, this::onEmailEntered));
    }

    /** Asks where a receipt goes (prefilled from the customer); an empty answer keeps the dialog open. */
    private void askForAddress(int title, String prefill, int inputType, int hint, Consumer<String> onEntered) {
        DialogUtils.showEditTextDialog(context, getString(title), prefill, getString(R.string.send_receipt),
                getString(R.string.cancel), inputType, getString(hint), new DialogUtils.EditTextDialogCallback() {
                    @Override
                    public void onOK(Dialog d, EditText text) {
                        if (Util.isEmpty(text.getText())) {
                            text.setError(getString(R.string.empty_input_error_msg));
                        } else {
                            d.dismiss();
                            onEntered.accept(text.getText().toString().trim());
                        }
                    }

                    @Override
                    public void onCancel(EditText text) {
                    }
                });
    }

    /**
     * Offers the receipt choice again, here and on the Poynt second screen, after a receipt could
     * not be sent.
     */
    public void showPrintOptions() {
        receiptOptions.setVisibility(View.VISIBLE);
        if (DeviceTypeFactory.getDeviceType() == DeviceTypeFactory.EcrDeviceType.POYNT) {
            poyntPoleDisplay.showPrintOptions();
        }
    }

    // Poynt reports the choice on a binder thread, so every choice moves to the UI thread.

    @Override
    public void onEmailEntered(String email) {
        runOnUiThread(() -> {
            receiptOptions.setVisibility(View.GONE);
            showProgressDialog(true);
            EmailReceiptRequest request = new EmailReceiptRequest(txnNumber, email);
            RcWebServices.getInstance(context).sendEmailReceipt(request, new Callback<EmailReceiptResponse>() {
                @Override
                public void onSuccess(EmailReceiptResponse response) {
                    showProgressDialog(false);
                    completeCheckout();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showProgressDialog(false);
                    Logger.error(TAG, "Email receipt failed :: " + errorCode + " : " + errorMessage);
                    DialogUtils.showErrMessage(context, errorMessage);
                    showPrintOptions();
                }
            });
        });
    }

    @Override
    public void onPhoneEntered(String phoneNumber) {
        runOnUiThread(() -> {
            receiptOptions.setVisibility(View.GONE);
            showProgressDialog(true);
            List<String> sendToList = new ArrayList<>();
            sendToList.add(com.albezo.webservice.util.Util.getCountryCode(context, phoneNumber));
            TextReceiptRequest request = new TextReceiptRequest();
            request.setSendToList(sendToList);
            request.setMsgType("TRANSACTIONAL");
            request.setMsgBody(getTextReceiptBody());
            RcWebServices.getInstance(context).sendTextReceipt(request, new Callback<ApiErrorResponse>() {
                @Override
                public void onSuccess(ApiErrorResponse response) {
                    showProgressDialog(false);
                    completeCheckout();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showProgressDialog(false);
                    Logger.error(TAG, "Text receipt failed :: " + errorCode + " : " + errorMessage);
                    DialogUtils.showErrMessage(context, errorMessage);
                    showPrintOptions();
                }
            });
        });
    }

    /**
     * For example "ACME:\nThank you for shopping with us. Receipt 1001-0042, total $12.50". Without
     * a stored registration the account name is empty.
     */
    private String getTextReceiptBody() {
        AccountRegisterRequest registerRequest = ApiPreferences.getAccountRegistrationObj(context);
        String accountName = registerRequest != null ? Util.validateNull(registerRequest.getCompanyCode()) : "";
        return getString(R.string.text_receipt_body, accountName, Util.validateNull(txnNumber),
                CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
    }

    /**
     * The customer copy prints in the background, so the checkout does not wait for the printer.
     */
    @Override
    public void onPaperSelected() {
        runOnUiThread(() -> {
            receiptOptions.setVisibility(View.GONE);
            AsyncTask.execute(() -> DeviceTypeFactory.getDevice(activity).print(txnNumber, true, null));
            completeCheckout();
        });
    }

    @Override
    public void onNoReceipt() {
        runOnUiThread(() -> {
            receiptOptions.setVisibility(View.GONE);
            completeCheckout();
        });
    }

    /**
     * With feedback enabled, the rating dialog comes first; it reads the customer and transaction
     * number from TempTxnData, so the cart is cleared only once it closes.
     */
    private void completeCheckout() {
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.ENABLE_FEEDBK.getName(), isEnabled -> {
            if (isEnabled != null && isEnabled) {
                FeedbackDialogFragment feedbackDialog = FeedbackDialogFragment.newInstance();
                feedbackDialog.setOnDismissListener(dialog -> finishCheckout());
                feedbackDialog.show(getSupportFragmentManager(), FeedbackDialogFragment.TAG);
            } else {
                finishCheckout();
            }
        });
    }

    /**
     * Clears the sale and leaves through logoutApp, which goes to the login screen with auto logout
     * on, or else to the home screen.
     */
    private void finishCheckout() {
        HomeActivity.orderSource = null;
        logoutApp();
    }
}
