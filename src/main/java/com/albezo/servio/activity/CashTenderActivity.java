/*
 * Reads the transaction type and payment mode from the intent and the amount due from TempTxnData
 * when the screen opens. For a sale, a text watcher reworks the change on every edit of the
 * tendered field. The button runs isValid, then doTransaction writes the tendered and change
 * amounts back to TempTxnData and starts CashTransactionProcess with txnCallback. On the result,
 * either the static parentCallback receives it and is cleared, or this screen moves on by itself.
 * Offline failures are queued with WorkManager and then treated as success.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

/**
 * Cash, check and store credit tender. A sale takes the amount tendered, which must cover the
 * amount due, and shows the change; a refund pays out the amount due. The tender is then posted
 * through CashTransactionProcess and the result goes to the callback set by the device, if any.
 */
public class CashTenderActivity extends BaseActivity {

    private static final String TAG = CashTenderActivity.class.getSimpleName();
    public static final String TRANS_TYPE = "TRANS_TYPE";
    public static final String PAY_MODE = "PAY_MODE";
    /**
     * Static, so it is shared across instances and must be set before this screen opens; each
     * result path clears it once used, so it fires for one result only.
     */
    private static Callback<RcResponse> parentCallback;
    private TransactionType transType;
    private PaymentMode payMode;
    private TextInputLayout tenderedLayout;
    private TextInputEditText tenderedEt;
    private AppCompatTextView changeTv;
    /**
     * The label shows its absolute value, so a negative amount due appears without its sign.
     */
    private double amountDue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_tender);
        displayBackButton();
        Intent intent = getIntent();
        // Missing extras fall back to a cash sale.
        if (intent != null && intent.hasExtra(TRANS_TYPE)) {
            transType = (TransactionType) intent.getSerializableExtra(TRANS_TYPE);
        } else {
            transType = TransactionType.SALE;
        }
        if (intent != null && intent.hasExtra(PAY_MODE)) {
            payMode = (PaymentMode) intent.getSerializableExtra(PAY_MODE);
        } else {
            payMode = PaymentMode.CASH;
        }
        // Every mode other than check and store credit gets the cash title.
        setTitle(payMode == PaymentMode.CHECK ? R.string.check_tender
                : payMode == PaymentMode.STORE_CREDIT ? R.string.store_credit_tender : R.string.cash_tender);
        // Ensures no progress dialog is showing when the screen opens.
        showProgressDialog(false);
        initViews();
    }

    public static void setCallback(Callback<RcResponse> callback) {
        parentCallback = callback;
    }

    private void initViews() {
        amountDue = TempTxnData.txnAmountToPay;
        AppCompatTextView amountDueTv = findViewById(R.id.amountDueTv);
        amountDueTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(Math.abs(amountDue))));
        tenderedLayout = findViewById(R.id.tenderedLayout);
        tenderedEt = findViewById(R.id.tenderedEt);
        changeTv = findViewById(R.id.changeTv);

        // A refund pays out exactly the amount due, so there is nothing to tender and no change.
        if (transType == TransactionType.REFUND) {
            findViewById(R.id.tenderedSection).setVisibility(View.GONE);
        } else {
            // The listener is added before the prefill, so setting the text fires it and the
            // change shows 0.00 at once.
            tenderedEt.addTextChangedListener(tenderedWatcher);
            tenderedEt.setText(CurrencyUtil.toTwoDecimals(amountDue));
        }

        MaterialButton transactionBtn = findViewById(R.id.transactionBtn);
        transactionBtn.setOnClickListener(v -> {
            if (isValid()) {
                doTransaction();
            }
        });
    }

    private final TextWatcher tenderedWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            changeTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(getChange())));
        }
    };

    private double getTendered() {
        try {
            // If parsing throws NumberFormatException, the tender counts as 0.
            return Util.getValidatedAmount(tenderedEt.getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Change is worked out in cents, so 20.00 tendered against 17.35 due gives exactly 2.65. A
     * tender below the amount due gives no change.
     */
    private double getChange() {
        // Rounding each side to whole cents before subtracting keeps floating-point remainders out
        // of the change; a difference of zero or less returns 0.
        long change = Math.round(getTendered() * 100) - Math.round(amountDue * 100);
        return change > 0 ? change / 100d : 0;
    }

    /**
     * A sale needs a tender that covers the amount due; a refund has nothing to check.
     */
    private boolean isValid() {
        if (transType == TransactionType.REFUND) {
            return true;
        }
        // Empty text is rejected here, before it could be parsed as 0.
        if (Util.isEmpty(tenderedEt.getText())) {
            tenderedLayout.setError(getText(R.string.empty_input_error_msg));
            return false;
        }
        // Compared in cents, as in getChange, so a tender exactly equal to the amount due passes:
        // 17.35 against 17.35 gives 1735 against 1735.
        if (Math.round(getTendered() * 100) < Math.round(amountDue * 100)) {
            tenderedLayout.setError(getText(R.string.tendered_less_than_due_msg));
            return false;
        }
        // Clears an error left by an earlier failed attempt.
        tenderedLayout.setError(null);
        return true;
    }

    private void doTransaction() {
        if (transType == TransactionType.REFUND) {
            // Written before the process starts; FinalCheckoutActivity later shows changeAmount
            // from here.
            TempTxnData.tenderedAmount = amountDue;
            TempTxnData.changeAmount = 0;
        } else {
            TempTxnData.tenderedAmount = getTendered();
            TempTxnData.changeAmount = getChange();
        }
        showProgressDialog(true);
        // No reference is kept; the outcome arrives only through txnCallback.
        new CashTransactionProcess(this, transType, payMode, txnCallback);
    }

    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
            Logger.info(TAG, "Transaction Success");
            if (parentCallback != null) {
                // Copied and cleared before finish and the call, so a second result falls to the
                // standalone branch instead of reaching the caller again.
                Callback<RcResponse> callback = parentCallback;
                parentCallback = null;
                showProgressDialog(false);
                finish();
                // The caller gets the response whatever its code; this branch does not check it.
                callback.onSuccess(response);
            } else {
                if (response.getResponseCode() == 0) {
                    showProgressDialog(false);
                    // A zero total due means the sale is fully paid, so its numbers are saved and
                    // final checkout opens; otherwise a balance remains and finish returns to the
                    // previous screen.
                    if (TempTxnData.txnTotalDue == 0) {
                        RcTxnNumberGenerator.saveTransactionNumbers();
                        startNewActivity(FinalCheckoutActivity.class, false);
                    } else {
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
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                // Offline: the request is queued until a network is available, and the sale goes on
                // as approved.
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                Data.Builder builder = new Data.Builder();
                // The last request, as text, is passed to the worker as input under the key
                // "request".
                builder.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());

                OneTimeWorkRequest.Builder workRequest =
                        new OneTimeWorkRequest.Builder(TransactionWorker.class);
                // Tagging by the worker's class name lets queued jobs be looked up by that tag.
                workRequest.addTag(TransactionWorker.class.getSimpleName());
                workRequest.setConstraints(constraints);
                workRequest.setInputData(builder.build());
                WorkManager.getInstance().enqueue(workRequest.build());
                // A response with code 0 reuses the success path, so the caller or final checkout
                // goes ahead as if approved.
                onSuccess(new RcResponse(0, getString(R.string.success)));
            } else {
                showProgressDialog(false);
                Logger.info(TAG, "Transaction onFailure");
                if (parentCallback != null) {
                    Callback<RcResponse> callback = parentCallback;
                    parentCallback = null;
                    finish();
                    callback.onFailure(errorCode, errMessage);
                } else {
                    // Without a caller, the screen stays open so the tender can be tried again.
                    DialogUtils.showErrMessage(context, errMessage);
                }
            }
        }
    };
}
