/*
 * Lets the user change the tip on one existing card transaction, which the caller passes in as a
 * serialized extra, and sends the change through one of three paths chosen by the terminal. On
 * Nexgo terminals it builds a JSON request for an external integrator app. On PayAnywhere it opens
 * a deep link. Otherwise it hands the transaction to PaxPosLinkTransactionProcess. Results from
 * the external apps come back through onActivityResult into a parse method, and every path ends in
 * txnCallback, which prints the receipt, clears the static TempTxnData and TempSaleItems, and
 * leaves the screen or shows an error. The click handler must fill TempTxnData before any request
 * starts, because the Nexgo parser and the receipt read it later.
 */
package com.albezo.servio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.objects.nexgo.NexgoTransResponse;
import com.albezo.servio.objects.nexgo.PacketData;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.TransactionData;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.PayAnyWhereTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every adjustment path reads the transaction number, reference number, auth code and pay mode
 * from posTxnData, so it is the state shared by the click handler, the parsers and the callback.
 */
public class TipAdjustmentActivity extends BaseActivity implements PayAnyWhereConstants {

    private static final String TAG = TipAdjustmentActivity.class.getSimpleName();
    /**
     * Intent extra key under which the caller passes a single serialized TransactionData; the name
     * is used as it stands.
     */
    public static final String TRANSACTION_LIST = "TRANSACTION_LIST";

    private TextInputLayout transactionNoLayout, transactionAmountLayout, tipAmountLayout;
    private TextInputEditText transactionNoEt, transactionAmountEt, tipAmountEt;
    private MaterialButton btnAdjust;
    private TransactionData posTxnData;
    /**
     * Last tip text the watcher has handled; comparing against it lets the watcher skip the change
     * caused by its own setText.
     */
    private String tempTipAmount;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_adjustment);
        displayBackButton();
        setTitle(R.string.label_tip_adjustment);

        final Intent intent = getIntent();
        // When the extra is absent, posTxnData stays null and initViews leaves the three fields
        // unfilled.
        if (intent.hasExtra(TRANSACTION_LIST)) {
            posTxnData = (TransactionData) intent.getSerializableExtra(TRANSACTION_LIST);
        }

        initViews();
    }

    private void initViews() {
        transactionNoLayout = findViewById(R.id.transactionNoLayout);
        transactionAmountLayout = findViewById(R.id.transactionAmountLayout);
        tipAmountLayout = findViewById(R.id.tipAmountLayout);
        transactionNoEt = findViewById(R.id.transactionNoEt);
        transactionAmountEt = findViewById(R.id.transactionAmountEt);
        tipAmountEt = findViewById(R.id.tipAmountEt);
        btnAdjust = findViewById(R.id.btnAdjust);

        if (posTxnData != null) {
            transactionNoEt.setText(posTxnData.getTxnNumber());
            transactionAmountEt.setText(CurrencyUtil.toTwoDecimals(posTxnData.getTxnAmount()));
            tipAmountEt.setText(CurrencyUtil.toTwoDecimals(posTxnData.getTipAmount()));
        }

        // keeps the last tip text so the watcher does not re-format its own change
        tempTipAmount = Util.validateNull(tipAmountEt.getText());
        // The watcher is attached only after the prefilled tip is set, so that setText does not go
        // through the formatter.
        tipAmountEt.addTextChangedListener(sellingPriceChangeWatcher);

        btnAdjust.setOnClickListener(v -> {

            final double tipAmount = Util.getValidatedAmount(tipAmountEt.getText());

            // Clears any error left on the tip field by an earlier attempt.
            tipAmountLayout.setError("");

            showProgressDialog(true);

            // Both static fields get the new tip value here, before any request starts:
            // txnAmountToPay is what txnCallback prints on the receipt, and txnTipAmount is what
            // the Nexgo parser checks and posts to the server.
            TempTxnData.txnAmountToPay = tipAmount;
            TempTxnData.txnTipAmount = tipAmount;

            // The Nexgo device check comes before the PayAnyWhere preference, so a Nexgo terminal
            // always takes the integrator path.
            if (DeviceTypeFactory.getDeviceType().equals(DeviceTypeFactory.EcrDeviceType.NEXGO)) {
                try {
                    final JSONObject tipAdjustmentRequest = getNexgoTipAdjustmentRequest(posTxnData, tipAmount);

                    // A null request means building one of the JSON sections threw, so no external
                    // app is launched.
                    if (tipAdjustmentRequest == null) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(activity, activity.getString(R.string.tip_adjust_request_error));
                    } else {
                        // Implicit intent that carries the whole request as a JSON string in the
                        // Input extra; the progress dialog is closed before launching because the
                        // outcome arrives later in onActivityResult under
                        // EXADIGM_TIPS_REQUEST_CODE.
                        Intent exadigmScheme = new Intent();
                        exadigmScheme.setAction("android.intent.action.Integrator");
                        exadigmScheme.putExtra("Input", tipAdjustmentRequest.toString());
                        if (isActivityAvailable(exadigmScheme)) {
                            showProgressDialog(false);
                            startActivityForResult(exadigmScheme, NexgoDevice.EXADIGM_TIPS_REQUEST_CODE);
                        } else {
                            showProgressDialog(false);
                            DialogUtils.showErrMessage(activity, activity
                                    .getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
                        }
                    }
                } catch (final ActivityNotFoundException e) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(activity, activity
                            .getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
                }
            } else if (CommonPreferences.isPayAnyWhere()) {

                try {
                    // The reference number becomes transactionUniqueId, and the tip is formatted
                    // with %s, so a tip of 5.0 appears as tipsAmount=5.0 rather than 5.00.
                    final String uri = String
                            .format("payanywhere://tips/?transactionUniqueId=%1$s&tipsAmount=%2$s&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true",
                                    posTxnData.getReferenceNumber(), tipAmount);
                    Logger.debug(TAG, "PayAnyWhere Sale Uri  :" + uri);

                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(uri));

                    if (isPayAnywhereSdkInstalled(intent)) {
                        // Request code 555 is matched in onActivityResult; the progress dialog
                        // stays up until that result is parsed.
                        activity.startActivityForResult(intent, 555);
                    } else {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(activity, activity
                                .getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                    }
                } catch (final ActivityNotFoundException e) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(activity, activity
                            .getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                }

            } else {
                // The process object is not kept; its outcome can only come back through the
                // txnCallback passed in.
                new PaxPosLinkTransactionProcess(context, TransactionType.TIP_ADJUST,
                        PaymentMode.getPaymentModeById(posTxnData.getPayModeId()), posTxnData.getTxnNumber(),
                        posTxnData.getReferenceNumber(), posTxnData.getAuthCode(), txnCallback);
            }
        });
    }

    /**
     * This method will validate if payanywhere sdk is installed in the phone or not
     */
    private boolean isPayAnywhereSdkInstalled(final Intent intent) {
        final PackageManager packageManager = activity.getPackageManager();
        boolean isInstalled = false;

        if (intent != null && intent.resolveActivity(packageManager) != null) {
            isInstalled = true;
        }

        return isInstalled;
    }

    /**
     * For both known request codes, RESULT_OK and RESULT_CANCELED go to the same parser, because
     * the returned extras, not the result code, decide success. Any request code other than 555 or
     * the Nexgo code only hides the progress dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555) {
            final TransactionType transType = TransactionType.TIP_ADJUST;
            if (resultCode == RESULT_OK) {
                Logger.debug(TAG, "payanywhere result ok");
                parsePayAnyWherePaymentResponse(data, transType);
            } else if (resultCode == RESULT_CANCELED) {
                Logger.debug(TAG, "payanywhere result cancelled");
                parsePayAnyWherePaymentResponse(data, transType);
            }
        } else if (requestCode == NexgoDevice.EXADIGM_TIPS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Logger.debug(TAG, "payanywhere result ok");
                parseNexgoTipAdjustResponse(data);
            } else if (resultCode == RESULT_CANCELED) {
                Logger.debug(TAG, "payanywhere result cancelled");
                parseNexgoTipAdjustResponse(data);
            }
        } else {
            showProgressDialog(false);
        }
    }

    /**
     * This method parses the response from pay anywhere sdk
     */
    private void parsePayAnyWherePaymentResponse(final Intent data, final TransactionType transType) {
        if (data != null) {
            Logger.debug(TAG, "payanywhere response data");
            Util.dumpIntent(data);

            final String txnResult = data.getStringExtra("transactionResult");

            // Displaying failure message if the transaction is not approved or success

            if (txnResult == null || (!txnResult.equalsIgnoreCase("Approved") && !txnResult.equals("transactionApproved"))) {
                // failed transaction
                showProgressDialog(false);
                Logger.error(TAG, "payanywhere transaction is " + txnResult);
                // The failure message joins the transaction label and the raw result text, so a
                // result of Declined is shown after the label.
                txnCallback.onFailure(1, activity.getString(R.string.transaction) + " " + txnResult);

            } else {
                // On approval the raw result intent is handed on with the original transaction
                // identifiers, and completion is reported through the same txnCallback.
                new PayAnyWhereTransactionProcess(activity, TransactionType.TIP_ADJUST,
                        PaymentMode.getPaymentModeById(posTxnData.getPayModeId()), data, posTxnData.getTxnNumber(),
                        posTxnData.getReferenceNumber(), posTxnData.getAuthCode(), txnCallback);
            }
        } else {
            // A null intent, which Android can deliver when the other app returns no extras, is
            // reported as a generic failure.
            showProgressDialog(false);
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            txnCallback.onFailure(1, activity.getString(R.string.transaction_failed));
        }
    }

    /**
     * Creates tip adjustment request for exadigm
     */
    private JSONObject getNexgoTipAdjustmentRequest(TransactionData posTxnData, double tipAmount) {
        final JSONObject input = new JSONObject();
        final JSONObject action = new JSONObject();
        final JSONObject payment = new JSONObject();

        try {
            action.put("signature", false);
            action.put("receipt", false);
            action.put("manual", false);
            action.put("processor", "TSYS");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "Error building [ACTION] JSON...");
            return null;
        }
        try {
            payment.put("type", "Tip Adjustment");
            payment.put("amount", posTxnData.getTxnAmount());
            payment.put("tip_amount", tipAmount);   //TIP
            payment.put("cash_back", "");
            payment.put("transaction_id", posTxnData.getReferenceNumber());
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "Error building [PAYMENT] JSON...");
            return null;
        }
        try {
            input.put("action", action);
            input.put("payment", payment);
            System.out.println("Params:" + input.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "Error building [INPUT] JSON...");
            return null;
        }

        return input;
    }

    /**
     * This method will parse exadigm tip adjustment response
     */
    private void parseNexgoTipAdjustResponse(final Intent data) {
        if (data != null) {
            Logger.debug(TAG, "Exadigm batch close response data");
            Util.dumpIntent(data);

            final String response = data.getStringExtra("transdata");
            System.out.println("EXADIGM RESPONSE ====> " + response);
            NexgoTransResponse nexgoTransResponse = new Gson().fromJson(response, NexgoTransResponse.class);

            if (nexgoTransResponse != null) {
                PacketData packetData = nexgoTransResponse.getPacketData();
                // A result code of "0" is the only value treated as approved; any other code is
                // logged and reported as a tip-adjust failure.
                if (packetData.getResultCode().equalsIgnoreCase("0")) {
                    BaseTransactionProcess.clearStaticTxnData();
                    // The date is stored as whole Unix seconds, so 12,345,678 ms becomes "12345".
                    final String transDate = String.valueOf((Calendar.getInstance().getTimeInMillis() / 1000));
                    final TransactionType transType = TransactionType.TIP_ADJUST;
                    final double txnTipAmount = TempTxnData.txnTipAmount;
                    // A tip of zero or less, read from the value stored on click, is reported as a
                    // failure even though the terminal approved it.
                    if (txnTipAmount > 0) {
                        //////////////////// tip transaction ////////////////////
                        final TipTransactionEntity tipTransaction = new TipTransactionEntity();
                        tipTransaction.setTransactionNumber(posTxnData.getTxnNumber());
                        tipTransaction.setTransactionDate(transDate);
                        tipTransaction.setTipAmount(txnTipAmount);
                        tipTransaction.setAuthCode(posTxnData.getAuthCode());
                        tipTransaction.setReferenceNumber(posTxnData.getReferenceNumber());

                        // The approved tip is then posted to the web service, and the local
                        // database changes only if the server answers with response code 0.
                        RcWebServices.getInstance(context).tipTransaction(tipTransaction, new Callback<TipPaymentApiResponse>() {
                            @Override
                            public void onSuccess(TipPaymentApiResponse response) {
                                if (response.getResponseCode() == 0) {
                                    final TipTransactionEntity tipTrans = RcResponseParser.parseTipTransaction(response);
                                    // updates tip in database
                                    ControllerTxns.getInstance().insertTipTransaction(tipTrans);
                                    // Also writes the new tip to the split-tender record keyed by
                                    // the same transaction and reference numbers.
                                    ControllerTxns.getInstance().updateTipInSplitTenderTrans(posTxnData.getTxnNumber(),
                                            posTxnData.getReferenceNumber(), tipTrans.getTipAmount());
                                    txnCallback.onSuccess(new RcResponse(response.getResponseCode(), response.getResponseMessage()));
                                } else {
                                    // A nonzero server code is passed to txnCallback as a failure
                                    // with the server's own message.
                                    txnCallback.onFailure(response.getResponseCode(), response.getResponseMessage());
                                }
                            }

                            @Override
                            public void onFailure(int responseCode, String message) {
                                txnCallback.onFailure(responseCode, message);
                            }
                        });
                    } else {
                        Logger.error(TAG, "Exadigm Failed to adjust tip");
                        //failed transaction
                        txnCallback.onFailure(1, activity.getString(R.string.tip_adjust_fail));
                    }
                } else {
                    // failed transaction
                    Logger.error(TAG, "Exadigm Failed to adjust tip. error code : " + packetData.getResultCode());
                    txnCallback.onFailure(1, this.getString(R.string.tip_adjust_fail));
                }
            } else {
                Logger.error(TAG, "Exadigm Failed to adjust tip response is null");
                txnCallback.onFailure(1, activity.getString(R.string.tip_adjust_fail));
            }
        } else {
            Logger.error(TAG, "Exadigm tip adjustment failed, response is empty");
            txnCallback.onFailure(1, activity.getString(R.string.tip_adjust_fail));
        }
    }

    /**
     * Text change watcher for tip amount
     */
    TextWatcher sellingPriceChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!Util.isEmpty(charSequence) && !tempTipAmount.equalsIgnoreCase(charSequence.toString())) {
                final String tipAmount = charSequence.toString();
                tempTipAmount = tipAmount;

                final String formattedAmt = CurrencyUtil.toFormattedDecimals(tipAmount);
                tipAmountEt.setText(formattedAmt);
                // sets the cursor at the position(end) of the text
                setEditTextSelection(formattedAmt.length(), 0, tipAmountEt);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * This is the result from different sdks will be received here
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(final RcResponse response) {

            if (response.getResponseCode() == 0) {
                Logger.info(TAG, "Transaction Success");

                final RcReceipt rcReceipt = RcReceipt.getInstance(context, posTxnData.getTxnNumber());
                // The receipt is printed before TempTxnData is cleared, because it reads
                // txnAmountToPay, which holds the tip set on click.
                rcReceipt.printTipAdjustmentReceipt(TempTxnData.txnAmountToPay);

                TempSaleItems.clearTempSaleItems();
                TempTxnData.clearTempTxnData();

                showProgressDialog(false);

                // When opened with the fromEod extra set to true, the screen just closes and
                // returns to its caller; otherwise it opens HomeActivity.
                if (getIntent().getBooleanExtra("fromEod", false)) {
                    finish();
                } else {
                    startNewActivity(HomeActivity.class, false);
                }
            } else {
                // A response with a nonzero code clears the temporary data but keeps this screen
                // open, showing the message so the user can try again.
                TempSaleItems.clearTempSaleItems();
                TempTxnData.clearTempTxnData();
                showProgressDialog(false);
                Logger.error(TAG, "Transaction onFailure : " + response.getResponseMessage());
                DialogUtils.showErrMessage(context, response.getResponseMessage());
            }
        }

        @Override
        public void onFailure(int responseCode, String errMsg) {
            // Transport or parse failures get the same cleanup as a rejected response, so no tip
            // value is left in the static data for the next transaction.
            TempSaleItems.clearTempSaleItems();
            TempTxnData.clearTempTxnData();
            Logger.error(TAG, "Transaction onFailure");
            showProgressDialog(false);
            DialogUtils.showErrMessage(context, errMsg);
        }
    };
}
