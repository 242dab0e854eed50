/*
 * Lets the cashier pick a tender for the current sale, return or exchange, then sends the amount
 * in cents to the active device through DeviceTypeFactory. A tender click stores the amount in the
 * static TempTxnData. validateFeesAndProcess then adds any tender-based and rebate fee items to
 * the TempSaleItems cart, applies edge-fee cart updates, and calls the device's pay, return or
 * exchange method. Results arrive either directly on txnCallback or through onActivityResult,
 * which reads the Intent returned by the external payment app and builds a transaction process
 * that reports to txnCallback or splitTxnCallback. On success the callbacks open
 * SplitTenderActivity or FinalCheckoutActivity; on failure they show an error and undo fee items,
 * or queue the request for background retry.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import co.poynt.api.model.FundingSourceType;
import co.poynt.api.model.Transaction;
import co.poynt.os.model.Payment;
import co.poynt.os.model.PaymentStatus;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.poynt.PoyntDevice;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.transaction.PoyntTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.PayAnyWhereTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

import java.util.List;

public class TenderSelectionActivity extends BaseActivity implements
        PayAnyWhereConstants {

    private static final String TAG = "TenderSelectionActivity";

    private RelativeLayout relLayPrice, relLayEdgePrice;
    private AppCompatTextView txtTotalAmount, cashTotal, cardTotal;
    /**
     * Read from TempTxnData.txnAmountToPay in setData and written back on every tender click. It
     * is sent as cents through Math.round(amountToPay * 100): 19.99 * 100 is 1998.9999999999998 in
     * double, which rounds to 1999 rather than truncating to 1998.
     */
    private double amountToPay = 0.00;
    /**
     * Stored by validateFeesAndProcess so parsePayAnyWherePaymentResponse can pass the chosen
     * tender to PayAnyWhereTransactionProcess, since it receives only the result Intent.
     */
    private PaymentMode payMode;
    /**
     * Fee items found for the chosen tender, held in fields so the chained completion lambdas in
     * validateFeesAndProcess can reach them after the lookup callback returns.
     */
    private FeeDetailsItem tenderFeeDetails = null;
    private FeeDetailsItem rebateFeeDetails = null;
    private FeeDetailsItem edgeFeeDetails = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_selection);
        displayBackButton();
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An empty cart (a count of zero or less) leaves nothing to tender when the user navigates
        // back here, so the screen closes instead of showing a stale total.
        if (TempSaleItems.getTempSaleItemsCount() <= 0) finish();
    }

    private void initViews() {

        relLayPrice = findViewById(R.id.relLayPrice);
        relLayEdgePrice = findViewById(R.id.relLayEdgePrice);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        cashTotal = findViewById(R.id.cashTotal);
        cardTotal = findViewById(R.id.cardTotal);

        // All tender buttons share one handler, which tells them apart by view id.
        findViewById(R.id.tenderCash).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderCredit).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderDebit).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderGift).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderCheck).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderStoreCredit).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderHouse).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderEbt).setOnClickListener(this::onTenderButtonClick);
        findViewById(R.id.tenderSplit).setOnClickListener(this::onTenderButtonClick);

        // On the POYNT device type all three tender rows are hidden and only the single
        // tenderPoynt button shows. Otherwise rows 2 and 3 show, tenderPoynt is hidden, and row 1
        // keeps its layout visibility.
        if (DeviceTypeFactory.getDeviceType() == DeviceTypeFactory.EcrDeviceType.POYNT) {
            findViewById(R.id.tenderPoynt).setVisibility(View.VISIBLE);
            findViewById(R.id.tenderRow3).setVisibility(View.GONE);
            findViewById(R.id.tenderRow2).setVisibility(View.GONE);
            findViewById(R.id.tenderRow1).setVisibility(View.GONE);
        }else{
            findViewById(R.id.tenderRow3).setVisibility(View.VISIBLE);
            findViewById(R.id.tenderRow2).setVisibility(View.VISIBLE);
            findViewById(R.id.tenderPoynt).setVisibility(View.GONE);
        }

        setData();
    }

    private void setData() {
        amountToPay = TempTxnData.txnAmountToPay;
        // The config check answers through a callback. The assignment inside the if both stores
        // the flag in isEdgeFeeEnabled and branches on it.
        ControllerDataSync.getInstance()
                .isPosConfigEnabled(PosConfigType.ENABLE_EDGE.getName(), enable -> {
                    if (isEdgeFeeEnabled = enable) {
                        relLayPrice.setVisibility(View.GONE);
                        relLayEdgePrice.setVisibility(View.VISIBLE);
                        cashTotal.setText(getString(R.string.cash_total,
                                CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
                        // Without an edge total the card line repeats the cash total, so
                        // txnTotalDue 10.00 and txnEdgeTotal 0 show 10.00 on both lines.
                        if (TempTxnData.txnEdgeTotal > 0) {
                            cardTotal.setText(getString(R.string.card_total,
                                    CurrencyUtil.toTwoDecimals(TempTxnData.txnEdgeTotal)));
                        } else {
                            cardTotal.setText(getString(R.string.card_total,
                                    CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
                        }
                    } else {
                        relLayPrice.setVisibility(View.VISIBLE);
                        relLayEdgePrice.setVisibility(View.GONE);
                        txtTotalAmount.setText(getString(R.string.price_str,
                                CurrencyUtil.toTwoDecimals(TempTxnData.txnAmountToPay)));
                    }
                });
    }

    public void onTenderButtonClick(View v) {
        showProgressDialog(true, getString(R.string.transaction_progress_msg));
        // Every attempt starts from the full amount, with tendered amount equal to it and tip
        // reset to zero, so values left by an earlier tender attempt do not carry over.
        TempTxnData.txnAmountToPay = amountToPay;
        TempTxnData.tenderedAmount = amountToPay;
        TempTxnData.tenderTipAmount = 0;

        switch (v.getId()) {
            // Cash, check and split dismiss the progress dialog at once. Card-type tenders keep it
            // showing until txnCallback dismisses it, which happens on every success path and on
            // non-offline failures.
            case R.id.tenderCash: // Cash Payment
                showProgressDialog(false);
                validateFeesAndProcess(PaymentMode.CASH);
                break;
            case R.id.tenderCredit: // Credit Card Payment
                validateFeesAndProcess(PaymentMode.CREDIT);
                break;
            case R.id.tenderDebit: // Debit Card Payment
                validateFeesAndProcess(PaymentMode.DEBIT);
                break;
            case R.id.tenderCheck: // Check Payment
                showProgressDialog(false);
                validateFeesAndProcess(PaymentMode.CHECK);
                break;
            // These two tenders only show a not-supported toast; no fees are added and no device
            // call is made.
            case R.id.tenderStoreCredit: // Store Credit Payment
            case R.id.tenderHouse:
                showProgressDialog(false);
                showToast(getString(R.string.not_supported));
                break;
            case R.id.tenderSplit: // Split Tender Payment
                showProgressDialog(false);
                validateFeesAndProcess(PaymentMode.SPLIT_TENDER);
                break;
            case R.id.tenderEbt: // EBT Payment
                validateFeesAndProcess(PaymentMode.EBT);
                break;
            case R.id.tenderGift: // Gift Card Payment
                validateFeesAndProcess(PaymentMode.GIFT);
                break;
            // The POYNT button enters the flow as CASH. The real funding source is read later from
            // the returned Payment in poyntTransactionProcess.
            case R.id.tenderPoynt:
                validateFeesAndProcess(PaymentMode.CASH);
        }
    }

    /**
     * Exchanges and returns skip the fee lookup and go straight to their device calls. Only sales
     * look up tender-based, rebate and edge fees before paying.
     */
    private void validateFeesAndProcess(PaymentMode payMode) {
        this.payMode = payMode;
        // Validating mandatory and optional fees
        if (TempTxnData.isExchangeTxn) {
            // For exchanges only the edge fee is considered, taken from the cache by pay-mode
            // code. The cart is updated before the device call, so the amount the device sees
            // reflects it.
            if (ApiPreferences.isEdgeFeeEnabled()) {
                edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(payMode.getCode());
                if (edgeFeeDetails != null) {
                    TempSaleItems.cartUpdateOnEdgeTenderSelect();
                }
            }
            DeviceTypeFactory.getDevice(this)
                    .unverifiedExchangeTxn(Math.round(amountToPay * 100), payMode, txnCallback);
        } else if (TempTxnData.isReturnTxn) {
            DeviceTypeFactory.getDevice(this)
                    .unverifiedReturnTxn(Math.round(amountToPay * 100), payMode, txnCallback);
        } else {
            // Fee details are looked up by the pay mode's toString in upper case, and the result
            // arrives asynchronously in the lambda below.
            ControllerDataSync.getInstance()
                    .getFeeDetailsByTenderType(payMode.toString().toUpperCase(), feeDetailsList -> {
                            boolean isRebateAccount = false;
                            boolean isTenderBasedAccount = false;
                            boolean isEdgeAccount = false;
                            if (feeDetailsList != null && feeDetailsList.size() > 0) {
                                // The first item for each reason code wins; each flag stops a
                                // later duplicate from overwriting it. The loop exits early only
                                // when all three are found, so with edge fees disabled
                                // isEdgeAccount stays false and every item is scanned.
                                for (FeeDetailsItem feeDetailsItem : feeDetailsList) {
                                    if (!isTenderBasedAccount) {
                                        if (feeDetailsItem.getReasonCode() == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                                            tenderFeeDetails = feeDetailsItem;
                                            isTenderBasedAccount = true;
                                        }
                                    }
                                    if (!isRebateAccount) {
                                        if (feeDetailsItem.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                                            rebateFeeDetails = feeDetailsItem;
                                            isRebateAccount = true;
                                        }
                                    }
                                    if (!isEdgeAccount) {
                                        if (ApiPreferences.isEdgeFeeEnabled()) {
                                            if (feeDetailsItem.getReasonCode() == FeeReasonCode.EDGE_FEE.getCodeId()) {
                                                edgeFeeDetails = feeDetailsItem;
                                                isEdgeAccount = true;
                                            }
                                        }
                                    }
                                    if (isRebateAccount && isTenderBasedAccount && isEdgeAccount) {
                                        break;
                                    }
                                }
                                // A copy is needed because the lambdas below cannot capture the
                                // non-final isEdgeAccount.
                                boolean finalIsEdgeAccount = isEdgeAccount;
                                // Each fee is added in the completion callback of the one before,
                                // so payment starts only after the cart holds every fee. When both
                                // exist, the tender fee goes in first and the rebate second.
                                if (isTenderBasedAccount && isRebateAccount) {
                                    TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, () ->
                                            TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, () ->
                                                    processTenderPayment(payMode, finalIsEdgeAccount)));
                                } else if (isTenderBasedAccount) {
                                    TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, () ->
                                            processTenderPayment(payMode, finalIsEdgeAccount));
                                } else if (isRebateAccount) {
                                    TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, () ->
                                            processTenderPayment(payMode, finalIsEdgeAccount));
                                } else {
                                    processTenderPayment(payMode, finalIsEdgeAccount);
                                }
                            } else {
                                // With a null or empty list, no fee items are added and no edge
                                // fee is flagged. processTenderPayment may still apply the
                                // split-tender edge fee.
                                processTenderPayment(payMode, false);
                            }
                        });
        }
    }

    private void processTenderPayment(PaymentMode payMode, boolean isEdgeFeeApplied){
        if(isEdgeFeeApplied){
            TempSaleItems.cartUpdateOnEdgeTenderSelect();
        } else if (ApiPreferences.isEdgeFeeEnabled() && payMode == PaymentMode.SPLIT_TENDER){
                edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(PaymentMode.CREDIT.getCode());
                if (edgeFeeDetails == null) {
                    edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(PaymentMode.DEBIT.getCode());
                }
                if(edgeFeeDetails != null){
                    TempSaleItems.cartUpdateOnEdgeTenderSelect();
                }
        }
        DeviceTypeFactory.getDevice(this)
                .pay(Math.round(amountToPay * 100), payMode, txnCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 123 maps to SALE and 369 to REFUND. Both OK and CANCELED results are
        // parsed, because the transactionResult extra decides approval.
        if (requestCode == 123 || requestCode == 369) {
            TransactionType transactionType;
            if (requestCode == 123) {
                transactionType = TransactionType.SALE;
            } else {
                transactionType = TransactionType.REFUND;
            }
            if (resultCode == Activity.RESULT_OK) {
                Logger.debug(TAG, "payanywhere result ok");
                parsePayAnyWherePaymentResponse(data, transactionType);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(TAG, "payanywhere result cancelled");
                parsePayAnyWherePaymentResponse(data, transactionType);
            }
        } else if (requestCode == PoyntDevice.POYNT_PAYMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showProgressDialog(false);
                // The Payment comes from the "PAYMENT" extra. Only COMPLETED continues; any other
                // status is shown to the user as its text.
                Payment payment = data.getParcelableExtra("PAYMENT");
                if (payment.getStatus().equals(PaymentStatus.COMPLETED)) {
                    Toast.makeText(context, getString(R.string.success),
                            Toast.LENGTH_SHORT).show();
                    // success
                    poyntTransactionProcess(payment);
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, "" + payment.getStatus());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showProgressDialog(false);
                Logger.debug(TAG, "poynt result cancelled");
                DialogUtils.showErrMessage(context, getString(R.string.transaction_is_cancelled));
            }
        }
    }

    /**
     * One transaction in the Payment is a regular sale. Several are treated as a split, each
     * recorded in turn against splitTxnCallback.
     */
    private void poyntTransactionProcess(Payment payment) {
        TransactionType transactionType = TransactionType.SALE;
        if (payment.getTransactions().size() == 1) { // Regular Sale Transaction
            Transaction transaction = payment.getTransactions().get(0);
            PaymentMode paymentMode;
            // Funding source maps CASH to CASH and CHEQUE to CHECK; every other type is recorded
            // as CREDIT. Cash and check go through CashTransactionProcess without the Transaction,
            // while card types pass it to PoyntTransactionProcess.
            FundingSourceType fundingSourceType = FundingSourceType.findByType(transaction
                    .getFundingSource().getType().type());
            if (fundingSourceType == FundingSourceType.CASH) {
                paymentMode = PaymentMode.CASH;
            } else if (fundingSourceType == FundingSourceType.CHEQUE) {
                paymentMode = PaymentMode.CHECK;
            } else {
                paymentMode = PaymentMode.CREDIT;
            }

            if (paymentMode == PaymentMode.CASH || paymentMode == PaymentMode.CHECK) {
                new CashTransactionProcess(this, transactionType, paymentMode,
                        txnCallback);
            } else {
                new PoyntTransactionProcess(this, transactionType, paymentMode,
                        transaction, txnCallback);
            }

        } else { // SPLIT Transaction
            final PaymentMode paymentMode = PaymentMode.SPLIT_TENDER;
            // Flags the sale as split. Each part sets txnAmountToPay from its order amount in
            // cents, so 2550 becomes 25.5 before that part is recorded.
            TempTxnData.isSplitTxn = true;
            TempTxnData.txnAmountToPay = 0.0;
            PaymentMode paymentModeSpl;
            List<Transaction> transactions = payment.getTransactions();
            int count = 0;
            for (Transaction transaction : transactions) {
                // The flag is cleared before each part. The next part starts only after
                // splitTxnCallback sets the flag again; every one of its paths does so.
                isPoyntSplitCallback = false;
                TempTxnData.txnAmountToPay = transaction.getAmounts().getOrderAmount().longValue() / 100.00;

                FundingSourceType fundingSourceType = FundingSourceType.findByType(transaction
                        .getFundingSource().getType().type());
                if (fundingSourceType == FundingSourceType.CASH) {
                    paymentModeSpl = PaymentMode.CASH;
                } else if (fundingSourceType == FundingSourceType.CHEQUE) {
                    paymentModeSpl = PaymentMode.CHECK;
                } else {
                    paymentModeSpl = PaymentMode.CREDIT;
                }

                if (paymentModeSpl == PaymentMode.CASH || paymentModeSpl == PaymentMode.CHECK) {
                    new CashTransactionProcess(this, transactionType, paymentModeSpl,
                            splitTxnCallback);
                } else {
                    new PoyntTransactionProcess(this, transactionType, paymentModeSpl,
                            transaction, splitTxnCallback);
                }

                // Wait for the split callback before processing the next transaction
                if (count == transactions.size() - 1) {
                    isPoyntSplitCallback = true;
                } else {
                    while (!isPoyntSplitCallback) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                count++;
            }
        }
    }

    /**
     * Approval means transactionResult equals "Approved" ignoring case or exactly
     * "transactionApproved". Any other value fails with that text. A null Intent removes fee items
     * and fails with the generic message.
     */
    private void parsePayAnyWherePaymentResponse(Intent data, TransactionType transactionType) {
        if (data != null) {
            Logger.debug(TAG, "payanywhere response data");
            Util.dumpIntent(data);
            String transactionResult = data.getStringExtra("transactionResult");
            if (transactionResult.equalsIgnoreCase("Approved")
                    || transactionResult.equals("transactionApproved")) {
                new PayAnyWhereTransactionProcess(activity, transactionType, payMode, data,
                        txnCallback);
            } else {
                Logger.error(TAG, "payanywhere transaction is " + transactionResult);
                txnCallback.onFailure(1, activity.getString(R.string.transaction) +
                        " " + transactionResult);
            }
        } else {
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1,
                    activity.getString(R.string.transaction_failed));
        }
    }

    /**
     * isEdgeFeeEnabled is set in setData. isPoyntSplitCallback is the handshake between the split
     * loop in poyntTransactionProcess and splitTxnCallback.
     */
    private boolean isEdgeFeeEnabled, isPoyntSplitCallback = false;

    /**
     * Shared result handler for regular payments. It decides whether to continue with split
     * tender, finish checkout, retry offline or roll back the cart.
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {

        @Override
        public void onSuccess(RcResponse rcResponse) {
            Logger.info(TAG, "Transaction Success");
            // Success is response code 0, or any code other than 101240 whose message contains
            // "Approval".
            if (rcResponse.getResponseCode() == 0
                    || ((rcResponse.getResponseCode() != 101240)
                    && rcResponse.getResponseMessage().contains("Approval"))) {
                // A split with balance still due, or a negative balance on an exchange or return,
                // returns to SplitTenderActivity for the next tender. Otherwise the sale is
                // finished.
                if (TempTxnData.isSplitTxn && (TempTxnData.txnTotalDue > 0 ||
                        (TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn)))) {
                    showProgressDialog(false);
                    startNewActivity(SplitTenderActivity.class, false);
                } else {
                    // The cash drawer opens only when TempTxnData.payMode has the CASH code. That
                    // is the shared transaction data, not this activity's payMode field.
                    if (TempTxnData.payMode.getCode() == PaymentMode.CASH.getCode()) {
                        DeviceTypeFactory.getDevice(activity).openCashDrawer();
                    }
                    // Transaction numbers are saved only when the sale completes, not after each
                    // split part.
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    showProgressDialog(false);
                    startNewActivity(FinalCheckoutActivity.class, false);
                }
            } else {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, rcResponse.getResponseMessage());
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            Logger.info(TAG, "Transaction onFailure");
            // For offline codes, the last request's string form is queued as a WorkManager job
            // tagged with the worker's simple name that runs once a network is connected. A
            // synthetic code-0 success then lets checkout continue.
            if (RcApiResponseCodes.isOfflineCodes(code)) {
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build();
                Data.Builder bData = new Data.Builder();
                bData.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());
                OneTimeWorkRequest.Builder oneTime = new OneTimeWorkRequest.Builder(TransactionWorker.class);
                oneTime.addTag(TransactionWorker.class.getSimpleName());
                oneTime.setConstraints(constraints);
                oneTime.setInputData(bData.build());
                WorkManager.getInstance().enqueue(oneTime.build());
                onSuccess(new RcResponse(0, "Success"));
            } else {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, msg);
                // Fee items added for this attempt are removed. When an edge fee had been applied,
                // the flag is cleared and the cart recalculated so the next tender starts from
                // undiscounted totals.
                TempSaleItems.removeFeeItems();
                if(ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                    TempTxnData.isEdgeFeeApplied = false;
                    TempSaleItems.reUpdateTempSaleItems(true);
                }
            }
        }
    };
    /**
     * Result handler for each part of a split payment. Every path sets isPoyntSplitCallback so the
     * waiting loop resumes.
     */
    private final Callback<RcResponse> splitTxnCallback = new Callback<RcResponse>() {

        @Override
        public void onSuccess(RcResponse rcResponse) {
            Logger.info(TAG, "Transaction Success");
            showProgressDialog(false);
            if (rcResponse.getResponseCode() == 0) {
                // Checkout finishes only once txnTotalDue reaches exactly zero. Earlier parts only
                // release the loop.
                if (TempTxnData.txnTotalDue == 0) {
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    startNewActivity(FinalCheckoutActivity.class, false);
                }
                isPoyntSplitCallback = true;
            } else {
                isPoyntSplitCallback = true;
                DialogUtils.showErrMessage(context, rcResponse.getResponseMessage());
                // A rejected part deletes the stored transactions for the current txnNumber.
                ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            Logger.info(TAG, "Transaction onFailure");
            showProgressDialog(false);
            // A failed part removes fee items, shows the message and deletes the stored
            // transactions for txnNumber before releasing the loop.
            TempSaleItems.removeFeeItems();
            DialogUtils.showErrMessage(context, msg);
            ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
            isPoyntSplitCallback = true;
        }
    };
}
