/*
 * Takes a gift card number, either typed into the field or read by a card tap through
 * PaxPosLinkTransactionProcess, and runs a GiftTransactionProcess for the amount held in
 * TempTxnData.txnAmountToPay. Both paths report to the shared txnCallback. If a caller has
 * registered a static callback through setCallback, that callback gets the result and this screen
 * closes. Otherwise a success opens FinalCheckoutActivity when no balance is left, or just closes
 * this screen. Offline error codes queue the last request on WorkManager for later delivery and
 * are then treated as a success.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.GiftTransactionProcess;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

public class GiftPaymentActivity extends BaseActivity {

    private static final String TAG = GiftPaymentActivity.class.getSimpleName();
    public static final String TRANS_TYPE = "TRANS_TYPE";
    public static final String PAY_MODE = "PAY_MODE";
    /**
     * Static, so one value is shared by every instance and stays set until setCallback is called
     * again. When it is non-null, txnCallback forwards results to it and skips the checkout
     * navigation.
     */
    private static Callback<RcResponse> parentCallback;
    private TextInputLayout cardLayout;
    private TextInputEditText cardNoEt;
    private TransactionType transType;
    private PaymentMode payMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_payment);
        displayBackButton();
        setTitle(R.string.gift_payment);
        Intent intent = getIntent();
        // The transaction type falls back to SALE when the caller passes no TRANS_TYPE extra.
        if (intent != null && intent.hasExtra(TRANS_TYPE)) {
            transType = (TransactionType) intent.getSerializableExtra(TRANS_TYPE);
        } else {
            transType = TransactionType.SALE;
        }
        // payMode stays null without a PAY_MODE extra. It is read only by the card-tap path,
        // because the typed path always passes PaymentMode.GIFT.
        if (intent != null && intent.hasExtra(PAY_MODE)) {
            payMode = (PaymentMode) intent.getSerializableExtra(PAY_MODE);
        }
        showProgressDialog(false);
        initViews();
    }

    public static void setCallback(Callback<RcResponse> callback) {
        parentCallback = callback;
    }

    private void initViews() {
        // Card section
        cardLayout = findViewById(R.id.giftCardLayout);
        cardNoEt = findViewById(R.id.cardNoEt);
        // Amount
        AppCompatTextView amountTv = findViewById(R.id.amountTv);
        // The amount comes from shared transaction state rather than the intent, formatted to two
        // decimals.
        amountTv.setText(CurrencyUtil.toTwoDecimals(TempTxnData.txnAmountToPay));
        // Payment button
        MaterialButton transactionBtn = findViewById(R.id.transactionBtn);
        transactionBtn.setOnClickListener(v -> {
            // The progress dialog is shown only after validation passes, and the callbacks in
            // txnCallback dismiss it.
            if (isValid()) {
                showProgressDialog(true);
                doTransaction();
            }
        });
        MaterialButton btnCardTap = findViewById(R.id.btn_card_tap);
        btnCardTap.setOnClickListener(this::onCardTap);
    }

    /**
     * Fails only when the card field is empty. The error is cleared on valid input, so an earlier
     * error message does not linger.
     */
    private boolean isValid() {
        boolean isValid = true;
        if (Util.isEmpty(cardNoEt.getText())) {
            cardLayout.setError(getText(R.string.empty_input_error_msg));
            isValid = false;
        } else {
            cardLayout.setError(null);
        }
        return isValid;
    }

    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
            Logger.info(TAG, "Transaction Success");
            // With a parent callback the response code is not inspected here: the screen finishes
            // first and the parent decides what a non-zero code means.
            if (parentCallback != null) {
                showProgressDialog(false);
                finish();
                parentCallback.onSuccess(response);
            } else {
                // A response code of 0 is success. When txnTotalDue is 0 the transaction numbers
                // are saved before checkout opens. Any other remaining balance only closes this
                // screen.
                if (response.getResponseCode() == 0) {
                    if (TempTxnData.txnTotalDue == 0) {
                        RcTxnNumberGenerator.saveTransactionNumbers();
                        showProgressDialog(false);
                        startNewActivity(FinalCheckoutActivity.class, false);
                    } else {
                        showProgressDialog(false);
                        finish();
                    }
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, response.getResponseMessage());
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errMessage) {
            // On an offline code, LAST_REQUEST_OBJ is stored as a string under the "request" key
            // and handed to a TransactionWorker. The worker is tagged with its class name and runs
            // only once a network is connected. A synthetic response with code 0 is then passed to
            // onSuccess, so the flow continues as if the payment had been approved.
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build();
                Data.Builder builder = new Data.Builder();
                builder.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());

                OneTimeWorkRequest.Builder workRequest =
                        new OneTimeWorkRequest.Builder(TransactionWorker.class);
                workRequest.addTag(TransactionWorker.class.getSimpleName());
                workRequest.setConstraints(constraints);
                workRequest.setInputData(builder.build());
                WorkManager.getInstance().enqueue(workRequest.build());
                onSuccess(new RcResponse(0, getString(R.string.success)));
            } else {
                showProgressDialog(false);
                Logger.info(TAG, "Transaction onFailure");
                if (parentCallback != null) {
                    finish();
                    parentCallback.onFailure(errorCode, errMessage);
                } else {
                    DialogUtils.showErrMessage(context, errMessage);
                }
            }
        }
    };

    private void doTransaction() {
        // Only the constructor is invoked here, and the outcome arrives through txnCallback.
        new GiftTransactionProcess(this, Util.validateNull(cardNoEt.getText()), transType, PaymentMode.GIFT, txnCallback);
    }

    /**
     * Reads the card with the same transaction type and pay mode. On response code 0 the response
     * message is taken as the card account number and fed into a GiftTransactionProcess. A
     * non-zero code shows a warning whose first action reports the failure through txnCallback and
     * whose second action only closes the dialog. A read failure shows an error and leaves the
     * screen open.
     */
    public void onCardTap(View view){
        showProgressDialog(true);
        new PaxPosLinkTransactionProcess(activity, transType, payMode, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
                if (response.getResponseCode() == 0) {
                    String accNo = response.getResponseMessage();
                    new GiftTransactionProcess(activity, Util.validateNull(accNo), transType, payMode, txnCallback);
                } else {
                    showProgressDialog(false);
                    DialogUtils.showWarnDialog(activity, activity.getString(R.string.failed_to_retrieve_gift_card), dialog -> {
                        txnCallback.onFailure(response.getResponseCode(), response.getResponseMessage());
                        dialog.cancel();
                    }, CustomAlertDialog::cancel);
                }
            }

            @Override
            public void onFailure(int errorCode, String errMessage) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(activity, errMessage, activity.getString(R.string.failed_to_read_gift_card));
            }
        });
    }
}
