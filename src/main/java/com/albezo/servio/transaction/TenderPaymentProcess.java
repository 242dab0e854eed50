/*
 * Runs checkout payment for the cart held in the static TempTxnData and TempSaleItems state. A
 * tender button picks a payment mode, an optional loyalty redemption prompt runs, matching fee
 * items are added to the cart, and then the device from DeviceTypeFactory takes the payment and
 * reports back through txnCallback. Results from external payment apps come back through
 * onActivityResult and are parsed into transaction processes that report to the same callbacks.
 * The host activity must pass its results to this same instance, because parsing reads the payMode
 * that was chosen earlier. Exchanges and returns skip the fee lookup and go to separate device
 * calls.
 */
package com.albezo.servio.transaction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import co.poynt.api.model.FundingSourceType;
import co.poynt.api.model.Transaction;
import co.poynt.os.model.Payment;
import co.poynt.os.model.PaymentStatus;

import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.SplitTenderActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.device.poynt.PoyntDevice;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.objects.nexgo.NexgoTransResponse;
import com.albezo.servio.objects.nexgo.PacketData;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.LoyaltyServices;
import com.albezo.webservice.transaction.PayAnyWhereTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from getInstance, which fills in the activity references. All other payment
 * state is read from and written to the shared TempTxnData and TempSaleItems statics rather than
 * kept here.
 */
public class TenderPaymentProcess implements PayAnyWhereConstants {

    private static final String TAG = TenderPaymentProcess.class.getSimpleName();
    /**
     * Snapshot of TempTxnData.txnAmountToPay, taken only in the normal tender branch of
     * startPaymentProcess. The unverified exchange and return calls read it, in dollars, and
     * convert it to cents.
     */
    private double amountToPay = 0.0;
    /**
     * Set by setTenderMode or validateFeesAndProcess. onActivityResult reads it later to restore
     * the EBT backup and to build the PayAnyWhere or Exadigm transaction process.
     */
    private PaymentMode payMode;
    private Activity activity;
    private BaseActivity baseActivity;
    /**
     * Each of the three holds the first fee item found for its reason code. edgeFeeDetails can
     * also be filled from CacheMemory by pay-mode code, and that lookup can set it back to null.
     */
    private FeeDetailsItem tenderFeeDetails = null, rebateFeeDetails = null, edgeFeeDetails = null;
    /**
     * isPoyntSplitCallback is the flag that the Poynt split loop polls, and splitTxnCallback or
     * the last split part sets it true. isBackStock is true when the host is HomeActivity and is
     * passed to startNewActivity when opening final checkout.
     */
    private boolean isPoyntSplitCallback = false, isBackStock;

    /**
     * Builds a fresh instance on every call. The cast requires the activity to be a BaseActivity,
     * otherwise a ClassCastException is thrown here.
     */
    public static TenderPaymentProcess getInstance(Activity activity) {
        TenderPaymentProcess tenderPaymentProcess = new TenderPaymentProcess();
        tenderPaymentProcess.activity = activity;
        tenderPaymentProcess.baseActivity = (BaseActivity) activity;
        tenderPaymentProcess.isBackStock = activity instanceof HomeActivity;
        return tenderPaymentProcess;
    }

    /**
     * Chooses one of three routes. An exchange whose total is zero or below goes to the verified
     * exchange call. A return whose returnTxnMode is not 3 goes to the reference-number return
     * call. Anything else uses the tapped tender to start loyalty, fee and payment handling.
     */
    public void startPaymentProcess(View view) {
        // The progress dialog is shown before branching. Card-type tenders leave it up until
        // txnCallback hides it, while cash, check, split and house hide it at once.
        baseActivity.showProgressDialog(true, activity.getString(R.string.transaction_progress_msg));
        if (TempTxnData.isExchangeTxn && TempTxnData.txnTotal <= 0.0) {
            setTenderMode(view);
            // Multiplying by 100 and rounding gives cents without truncation errors. For example,
            // an exchange total of -5.0 becomes -500, and 0.29 dollars, which is 28.999… after
            // multiplying, rounds to 29.
            DeviceTypeFactory.getDevice(activity).verifiedExchangeTxn(Math.round(TempTxnData.txnTotal * 100), TempTxnData.returnRefTxnNumber, txnCallback);
        } else if (TempTxnData.isReturnTxn && TempTxnData.returnTxnMode != 3) {
            setTenderMode(view);
            DeviceTypeFactory.getDevice(activity).returnTransaction(TempTxnData.returnRefTxnNumber, txnCallback);
        } else {
            // tenderedAmount is set to the full amount due, so a single tender is treated as
            // paying all of it.
            amountToPay = TempTxnData.txnAmountToPay;
            TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;
            switch (view.getId()) {
                case R.id.llTenderCash:
                    baseActivity.showProgressDialog(false);
                    validateLoyaltyPromotionsAndProcess(PaymentMode.CASH);
                    break;
                case R.id.llTenderCredit:
                    validateLoyaltyPromotionsAndProcess(PaymentMode.CREDIT);
                    break;
                case R.id.llTenderGift:
                    validateLoyaltyPromotionsAndProcess(PaymentMode.GIFT);
                    break;
                case R.id.llTenderDebit:
                    validateLoyaltyPromotionsAndProcess(PaymentMode.DEBIT);
                    break;
                case R.id.llTenderStoreCredit:
                    validateLoyaltyPromotionsAndProcess(PaymentMode.STORE_CREDIT);
                    break;
                // House tender only shows a not-supported toast and starts no payment.
                case R.id.tenderHouse:
                    baseActivity.showProgressDialog(false);
                    baseActivity.showToast(activity.getString(R.string.not_supported));
                    break;
                case R.id.llTenderCheck:
                    baseActivity.showProgressDialog(false);
                    validateLoyaltyPromotionsAndProcess(PaymentMode.CHECK);
                    break;
                case R.id.llTenderSplit:
                    baseActivity.showProgressDialog(false);
                    validateLoyaltyPromotionsAndProcess(PaymentMode.SPLIT_TENDER);
                    break;
                case R.id.llTenderEbt:
                    validateLoyaltyPromotionsAndProcess(PaymentMode.EBT);
                    break;
            }
        }
    }

    /**
     * Used only by the verified exchange and return routes. Those routes skip
     * validateFeesAndProcess, so this is where they record payMode for later result parsing. An id
     * that is not listed, such as house, leaves payMode unchanged.
     */
    private void setTenderMode(View view) {
        switch (view.getId()) {
            case R.id.llTenderCash:
                payMode = PaymentMode.CASH;
                break;
            case R.id.llTenderCredit:
                payMode = PaymentMode.CREDIT;
                break;
            case R.id.llTenderGift:
                payMode = PaymentMode.GIFT;
                break;
            case R.id.llTenderDebit:
                payMode = PaymentMode.DEBIT;
                break;
            case R.id.llTenderStoreCredit:
                payMode = PaymentMode.STORE_CREDIT;
                break;
            case R.id.llTenderCheck:
                payMode = PaymentMode.CHECK;
                break;
            case R.id.llTenderSplit:
                payMode = PaymentMode.SPLIT_TENDER;
                break;
            case R.id.llTenderEbt:
                payMode = PaymentMode.EBT;
                break;
        }
    }

    /**
     * Offers redemption only when loyalty is enabled, no promotion has been applied yet, and the
     * customer is enrolled with a positive point balance. Otherwise it goes straight to the fee
     * step.
     */
    private void validateLoyaltyPromotionsAndProcess(PaymentMode paymentMode) {
        if (ApiPreferences.isLoyaltyEnabled(activity) && !TempTxnData.isLoyaltyPromotionApplied) {
            if (TempTxnData.customer != null && TempTxnData.customer.getLoyaltyProgramEnrolled() && TempTxnData.customer.getLoyaltyPoints() > 0) {
                // The redeem calculation is asynchronous, and the fee step is started from inside
                // its callback. The return below stops the fee step from also running a second
                // time right away.
                LoyaltyServices.getInstance(activity).calculateRedeemPoints(TempTxnData.customer, data -> {
                    if (data == null) {
                        validateFeesAndProcess(paymentMode);
                    } else {
                        // For the Amount redeem type the rate is shown with a dollar prefix. For
                        // any other type it is formatted to two decimals with a percent sign.
                        String rewardValue = "Amount".equals(data.getRedeemType()) ? "$" + data.getRedeemRate() : CurrencyUtil.toTwoDecimalsDouble(data.getRedeemRate()) + "%";
                        String message = "This customer is eligible for a reward.\nWould you like to redeem points on this transaction?\n\n" +
                                rewardValue + " off for " + data.getPoints() + " points out of the total  " + TempTxnData.customer.getLoyaltyPoints() + " points";
                        // One handler continues without redeeming. The other records the promotion
                        // through updateLoyaltyPromotion before continuing. Both reach
                        // validateFeesAndProcess exactly once.
                        DialogUtils.showWarnYesOrNoDialog(activity, "Awards Available", message,
                                (dialog) -> validateFeesAndProcess(paymentMode),
                                (dialog) -> {
                                    LoyaltyServices.getInstance(activity).updateLoyaltyPromotion(TempTxnData.customer, data);
                                    validateFeesAndProcess(paymentMode);
                                });
                    }
                });
                return;
            }
        }
        validateFeesAndProcess(paymentMode);
    }

    /**
     * Exchanges apply only an edge fee looked up in the cache, then call unverifiedExchangeTxn.
     * Returns call unverifiedReturnTxn with no fees. Sales fetch the fee list for the tender type
     * and add the tender and rebate fee items before payment starts.
     */
    private void validateFeesAndProcess(PaymentMode paymentMode) {
        payMode = paymentMode;

        if (TempTxnData.isExchangeTxn) {
            // The assignment inside the condition runs only when edge fees are enabled, because of
            // short-circuit evaluation. In that case edgeFeeDetails is replaced by the cache
            // result even when that result is null.
            if (ApiPreferences.isEdgeFeeEnabled() && (edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(paymentMode.getCode())) != null) {
                TempSaleItems.cartUpdateOnEdgeTenderSelect();
            }
            DeviceTypeFactory.getDevice(activity).unverifiedExchangeTxn(Math.round(amountToPay * 100), paymentMode, txnCallback);
        } else if (TempTxnData.isReturnTxn) {
            DeviceTypeFactory.getDevice(activity).unverifiedReturnTxn(Math.round(amountToPay * 100), paymentMode, txnCallback);
        } else {
            // The fee lookup key is the pay mode's string form in upper case.
            ControllerDataSync.getInstance().getFeeDetailsByTenderType(paymentMode.toString().toUpperCase(), feeDetails -> {
                boolean tenderFeeFound = false, rebateFeeFound = false, edgeFeeFound = false;
                if (feeDetails != null && feeDetails.size() > 0) {
                    // Keeps the first item for each reason code and ignores any later duplicates.
                    // The loop stops early only when all three are found. With edge fees disabled,
                    // edgeFeeFound stays false, so the whole list is scanned.
                    for (FeeDetailsItem feeDetailsItem : feeDetails) {
                        if (!tenderFeeFound && feeDetailsItem.getReasonCode() == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                            tenderFeeDetails = feeDetailsItem;
                            tenderFeeFound = true;
                        }
                        if (!rebateFeeFound && feeDetailsItem.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                            rebateFeeDetails = feeDetailsItem;
                            rebateFeeFound = true;
                        }
                        if (!edgeFeeFound && ApiPreferences.isEdgeFeeEnabled() && feeDetailsItem.getReasonCode() == FeeReasonCode.EDGE_FEE.getCodeId()) {
                            edgeFeeDetails = feeDetailsItem;
                            edgeFeeFound = true;
                        }
                        if (tenderFeeFound && rebateFeeFound && edgeFeeFound) {
                            break;
                        }
                    }
                    // Fee items are added through nested callbacks, so the tender fee goes in
                    // before the rebate. Payment starts only after the last add has completed.
                    if (tenderFeeFound && rebateFeeFound) {
                        // The lambdas need an effectively final copy, because edgeFeeFound is
                        // reassigned inside the loop.
                        boolean finalEdgeFeeFound = edgeFeeFound;
                        TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, () ->
                                TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, () -> processTenderFeePayment(paymentMode, finalEdgeFeeFound)));
                    } else if (tenderFeeFound) {
                        boolean finalEdgeFeeFound = edgeFeeFound;
                        TempSaleItems.addFeeItemTempSaleItems(tenderFeeDetails, () -> processTenderFeePayment(paymentMode, finalEdgeFeeFound));
                    } else if (rebateFeeFound) {
                        boolean finalEdgeFeeFound = edgeFeeFound;
                        TempSaleItems.addFeeItemTempSaleItems(rebateFeeDetails, () -> processTenderFeePayment(paymentMode, finalEdgeFeeFound));
                    } else {
                        // A list with no tender or rebate fee still passes on whether an edge fee
                        // was found.
                        processTenderFeePayment(paymentMode, edgeFeeFound);
                    }
                } else {
                    // An empty or null fee list means no edge fee either.
                    processTenderFeePayment(paymentMode, false);
                }
            });
        }
    }

    /**
     * When an edge fee was found in the list, the cart is updated for it. For a split tender with
     * no listed edge fee, the cached credit edge fee is tried first, then debit. Any other tender
     * adds no edge fee here.
     */
    private void processTenderFeePayment(PaymentMode paymentMode, boolean isEdgeFeeApplied) {
        if (isEdgeFeeApplied) {
            TempSaleItems.cartUpdateOnEdgeTenderSelect();
        } else if (ApiPreferences.isEdgeFeeEnabled() && paymentMode == PaymentMode.SPLIT_TENDER) {
            //Poynt Split - check from CREDIT and then DEBIT
            edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(PaymentMode.CREDIT.getCode());
            if (edgeFeeDetails == null) {
                edgeFeeDetails = CacheMemory.getEdgeFeeByPayMode(PaymentMode.DEBIT.getCode());
            }
            if (edgeFeeDetails != null) {
                TempSaleItems.cartUpdateOnEdgeTenderSelect();
            }
        }
        // Reads TempTxnData.txnAmountToPay now, not the amountToPay snapshot, so any change the
        // fee steps made to it is included. The amount is sent in cents.
        DeviceTypeFactory.getDevice(activity).pay(Math.round(TempTxnData.txnAmountToPay * 100), paymentMode, txnCallback);
    }

    /**
     * Request code 123 maps to a PayAnyWhere sale and 369 to a refund. For both, an OK or
     * cancelled result is still parsed. Poynt and Exadigm results have their own codes. Any other
     * result code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123 || requestCode == 369) {
            TransactionType transactionType = requestCode == 123 ? TransactionType.SALE : TransactionType.REFUND;
            if (resultCode == Activity.RESULT_OK) {
                Logger.debug(TAG, "payanywhere result ok");
                parsePayAnyWherePaymentResponse(data, transactionType);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(TAG, "payanywhere result cancelled");
                if (payMode == PaymentMode.EBT) {
                    // On an EBT cancel, the cart is cleared and refilled from the backup, then
                    // recalculated. The backup is then replaced with an empty list, so a later
                    // failure cannot restore it a second time. An empty backup leaves the cart as
                    // it is.
                    if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                        TempSaleItems.clearTempSaleItemList();
                        TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                        TempSaleItems.reUpdateTempSaleItems(false);
                    }
                    TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                }
                // A cancelled result is still parsed. parsePayAnyWherePaymentResponse handles null
                // data and reports the failure through txnCallback.
                parsePayAnyWherePaymentResponse(data, transactionType);
            }
        } else if (requestCode == PoyntDevice.POYNT_PAYMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                baseActivity.showProgressDialog(false);
                // The payment is read from the PAYMENT extra, and only a COMPLETED status goes on
                // to transaction processing.
                Payment payment = data.getParcelableExtra("PAYMENT");
                if (payment.getStatus().equals(PaymentStatus.COMPLETED)) {
                    Toast.makeText(activity, activity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                    poyntTransactionProcess(payment);
                } else {
                    baseActivity.showProgressDialog(false);
                    // Any other status is shown to the user as its plain text.
                    DialogUtils.showErrMessage(activity, payment.getStatus() + "");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                baseActivity.showProgressDialog(false);
                Logger.debug(TAG, "poynt result cancelled");
                DialogUtils.showErrMessage(activity, activity.getString(R.string.transaction_is_cancelled));
            }
        } else if (requestCode == NexgoDevice.EXADIGM_PAYMENT_REQUEST_CODE) {
            TransactionType transactionType = TransactionType.SALE;
            if (resultCode == Activity.RESULT_OK) {
                Logger.debug(TAG, "Exadigm result ok");
                parseExadigmPaymentResponse(data, transactionType);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(TAG, "Exadigm result cancelled");
                parseExadigmPaymentResponse(data, transactionType);
            }
        }
    }


    /**
     * A payment with one transaction is recorded as a single tender. A payment with several
     * transactions is recorded part by part as a split, and each part reports to splitTxnCallback.
     */
    private void poyntTransactionProcess(Payment payment) {
        TransactionType transactionType = TransactionType.SALE;
        if (payment.getTransactions().size() == 1) {
            Transaction transaction = payment.getTransactions().get(0);
            // Only cash and cheque funding sources keep their own mode. Every other funding source
            // is recorded as CREDIT.
            FundingSourceType fundingSourceType = FundingSourceType.findByType(transaction.getFundingSource().getType().type());

            PaymentMode paymentMode;
            if (fundingSourceType == FundingSourceType.CASH) {
                paymentMode = PaymentMode.CASH;
            } else if (fundingSourceType == FundingSourceType.CHEQUE) {
                paymentMode = PaymentMode.CHECK;
            } else {
                paymentMode = PaymentMode.CREDIT;
            }
            if (paymentMode == PaymentMode.CASH || paymentMode == PaymentMode.CHECK || paymentMode == PaymentMode.STORE_CREDIT)
                new CashTransactionProcess(activity, TransactionType.SALE, paymentMode, txnCallback);
            else
                new PoyntTransactionProcess(activity, TransactionType.SALE, paymentMode, transaction, txnCallback);
        } else {
            PaymentMode paymentMode;
            paymentMode = PaymentMode.SPLIT_TENDER;
            // Marks the sale as split and clears the amount due. Each part then sets its own
            // amount before its process is built.
            TempTxnData.isSplitTxn = true;
            TempTxnData.txnAmountToPay = 0.0;
            List<Transaction> transactionsList = payment.getTransactions();
            int counter = 0;
            for (Transaction transaction : transactionsList) {
                isPoyntSplitCallback = false;
                // Each part's order amount arrives in cents and is converted to dollars. For
                // example, 1250 becomes 12.5.
                TempTxnData.txnAmountToPay = transaction.getAmounts().getOrderAmount().longValue() / 100.0;
                FundingSourceType fundingSourceType = FundingSourceType.findByType(transaction.getFundingSource().getType().type());
                if (fundingSourceType == FundingSourceType.CASH) {
                    paymentMode = PaymentMode.CASH;
                } else if (fundingSourceType == FundingSourceType.CHEQUE) {
                    paymentMode = PaymentMode.CHECK;
                } else {
                    paymentMode = PaymentMode.CREDIT;
                }
                if (paymentMode == PaymentMode.CASH || paymentMode == PaymentMode.CHECK) {
                    new CashTransactionProcess(activity, transactionType, paymentMode, splitTxnCallback);
                } else {
                    new PoyntTransactionProcess(activity, transactionType, paymentMode, transaction, splitTxnCallback);
                }
                // wait for each split part to finish before processing the next one
                if (counter == transactionsList.size() - 1) {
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
                counter++;
            }
        }
    }

    /**
     * Shared result handler for single-tender payments, exchanges, returns and parsed app results.
     * It either moves on to split tender or final checkout, or undoes the fee changes and
     * refreshes the cart.
     */
    private Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse rcResponse) {
            Logger.info(TAG, "Transaction Success");
            // Treated as approved when the code is 0, or when the code is anything but 101240 and
            // the message contains Approval. For example, code 5 with "Approval 00" passes, while
            // 101240 with the same message fails.
            if (rcResponse.getResponseCode() == 0 || (rcResponse.getResponseCode() != 101240 && rcResponse.getResponseMessage().contains("Approval"))) {
                // A split with a positive amount due goes back to split tender. A negative amount
                // due does the same only for exchanges and returns. For example, -3 due on a plain
                // sale split goes to final checkout.
                if (TempTxnData.isSplitTxn && (TempTxnData.txnTotalDue > 0 || (TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn)))) {
                    baseActivity.showProgressDialog(false);
                    baseActivity.startNewActivity(SplitTenderActivity.class, false);
                } else {
                    // Compares the shared TempTxnData.payMode by code, not this instance's
                    // payMode, to decide whether to open the cash drawer.
                    if (TempTxnData.payMode.getCode() == PaymentMode.CASH.getCode()) {
                        DeviceTypeFactory.getDevice(activity).openCashDrawer();
                    }
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    baseActivity.showProgressDialog(false);
                    baseActivity.startNewActivity(FinalCheckoutActivity.class, isBackStock);
                }
            } else {
                baseActivity.showProgressDialog(false);
                DialogUtils.showErrMessage(activity, rcResponse.getResponseMessage());
                // On a decline, the fee items are removed. An applied edge fee is cleared and the
                // cart is recalculated, and then the visible totals are refreshed.
                TempSaleItems.removeFeeItems();
                if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                    TempTxnData.isEdgeFeeApplied = false;
                    TempSaleItems.reUpdateTempSaleItems(true);
                }
                reSetTenderPaymentDetails();
            }
        }

        @Override
        public void onFailure(int errorName, String txnError) {
            Logger.info(TAG, "Transaction onFailure");
            // For offline error codes, the last request from BaseTransactionProcess is queued in
            // WorkManager under the request key. The work is tagged with the worker name and waits
            // for a connected network.
            if (RcApiResponseCodes.isOfflineCodes(errorName)) {
                // offline: queue the last request to be sent once the network is back
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                Data.Builder builder = new Data.Builder();
                builder.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());

                OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(TransactionWorker.class);
                request.addTag(TransactionWorker.class.getSimpleName());
                request.setConstraints(constraints);
                request.setInputData(builder.build());

                WorkManager.getInstance().enqueue(request.build());

                // Passing a synthetic response with code 0 sends the queued sale down the approved
                // path, so checkout goes ahead while offline.
                onSuccess(new RcResponse(0, "Success"));
            } else {
                // Any other failure gets the same fee rollback and cart refresh as a decline.
                baseActivity.showProgressDialog(false);
                DialogUtils.showErrMessage(activity, txnError);
                TempSaleItems.removeFeeItems();
                if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                    TempTxnData.isEdgeFeeApplied = false;
                    TempSaleItems.reUpdateTempSaleItems(true);
                }
                reSetTenderPaymentDetails();
            }
        }
    };

    /**
     * Handles each Poynt split part. Every outcome sets isPoyntSplitCallback, which releases the
     * wait loop in poyntTransactionProcess.
     */
    private Callback<RcResponse> splitTxnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse rcResponse) {
            Logger.info(TAG, "Transaction Success");
            baseActivity.showProgressDialog(false);
            if (rcResponse.getResponseCode() == 0 || (rcResponse.getResponseCode() != 101240 && rcResponse.getResponseMessage().contains("Approval"))) {
                // A non-zero amount due on a split returns to split tender. Zero due finishes
                // checkout. Any other case changes no screen and only releases the loop.
                if (TempTxnData.txnTotalDue != 0 && TempTxnData.isSplitTxn) {
                    baseActivity.showProgressDialog(false);
                    baseActivity.startNewActivity(SplitTenderActivity.class, false);
                } else if (TempTxnData.txnTotalDue == 0) {
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    baseActivity.startNewActivity(FinalCheckoutActivity.class, isBackStock);
                }
                isPoyntSplitCallback = true;
            } else {
                isPoyntSplitCallback = true;
                DialogUtils.showErrMessage(activity, rcResponse.getResponseMessage());
                TempSaleItems.removeFeeItems();
                if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                    TempTxnData.isEdgeFeeApplied = false;
                    TempSaleItems.reUpdateTempSaleItems(true);
                }
                reSetTenderPaymentDetails();
                // A failed part also deletes the transactions stored under the current transaction
                // number, on top of the usual fee rollback.
                ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
            }
        }

        @Override
        public void onFailure(int errorName, String txnError) {
            Logger.info(TAG, "Transaction onFailure");
            baseActivity.showProgressDialog(false);
            isPoyntSplitCallback = true;
            DialogUtils.showErrMessage(activity, txnError);
            TempSaleItems.removeFeeItems();
            if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.isEdgeFeeApplied) {
                TempTxnData.isEdgeFeeApplied = false;
                TempSaleItems.reUpdateTempSaleItems(true);
            }
            reSetTenderPaymentDetails();
            // Same cleanup as a declined part, including deleting the stored transactions for the
            // current transaction number.
            ControllerTxns.getInstance().deleteTxnsByTxnNumber(TempTxnData.txnNumber);
        }
    };

    /**
     * Only a transactionResult of Approved, in any case, or exactly transactionApproved builds a
     * PayAnyWhere transaction process. Every other result, and missing data, restores the EBT
     * backup if needed and calls txnCallback.onFailure with code 1.
     */
    private void parsePayAnyWherePaymentResponse(Intent data, TransactionType transactionType) {
        if (data != null) {
            Logger.debug(TAG, "payanywhere response data");
            Util.dumpIntent(data);

            String result = data.getStringExtra("transactionResult");
            if ("Approved".equalsIgnoreCase(result) || "transactionApproved".equals(result)) {
                new PayAnyWhereTransactionProcess(activity, transactionType, payMode, data, txnCallback);
            } else {
                Logger.error(TAG, "payanywhere transaction is " + result);
                if (payMode == PaymentMode.EBT) {
                    if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                        TempSaleItems.clearTempSaleItemList();
                        TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                        TempSaleItems.reUpdateTempSaleItems(false);
                    }
                    TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                }
                // The failure message joins the transaction label with the raw result text. Code 1
                // still goes through the offline-code check in onFailure.
                txnCallback.onFailure(1, (activity.getString(R.string.transaction) + " " + result));
            }
        } else {
            if (payMode == PaymentMode.EBT) {
                if (TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP != null && TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.size() > 0) {
                    TempSaleItems.clearTempSaleItemList();
                    TempSaleItems.addToTempSaleItems(TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP);
                    TempSaleItems.reUpdateTempSaleItems(false);
                }
                TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
            }
            Logger.error(TAG, "payanywhere transaction responses data is empty ");
            // Missing result data also removes fee items before the failure is reported.
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, activity.getString(R.string.transaction_failed));
        }
    }

    /**
     * Reads the transdata JSON into a NexgoTransResponse with Gson. A result code of 0, in any
     * case, or exactly Success builds a NexgoExadigmTransProcess.
     */
    private void parseExadigmPaymentResponse(Intent data, TransactionType transactionType) {
        if (data != null) {
            Logger.debug(TAG, "Exadigm response data");

            Util.dumpIntent(data);


            String transdata = data.getStringExtra("transdata");
            System.out.println("EXADIGM RESPONSE ====> " + transdata);
            Gson gson = new Gson();
            // Gson returns null for null input, which is what the null check below handles.
            NexgoTransResponse response = gson.fromJson(transdata, NexgoTransResponse.class);
            if (response != null) {

                PacketData packetData = response.getPacketData();

                if (packetData.getResultCode().equalsIgnoreCase("0") || packetData.getResultCode().equals("Success")) {
                    new NexgoExadigmTransProcess(activity, transactionType, payMode, response, txnCallback);
                } else {
                    Logger.error(TAG, "Exadigm transaction failed. " + packetData.getHostMessage() + ". error code : " + packetData.getResultCode());
                    try {
                        // A numeric result code is passed to onFailure as is. For example, "05"
                        // becomes 5, while a non-numeric code such as "E1" falls back to 1.
                        txnCallback.onFailure(Integer.parseInt(packetData.getResultCode()), packetData.getHostMessage());
                    } catch (NumberFormatException e) {
                        txnCallback.onFailure(1, packetData.getHostMessage());
                    }
                }
            } else {
                Logger.error(TAG, "Exadigm transaction failed, response is null");
                txnCallback.onFailure(1, "Exadigm transaction failed, response is null");
            }

        } else {
            Logger.error(TAG, "Exadigm transaction responses data is empty ");
            // Missing data removes fee items and reports a generic failure.
            TempSaleItems.removeFeeItems();
            txnCallback.onFailure(1, activity.getString(R.string.transaction_failed));
        }
    }

    /**
     * Refreshes the cart totals on the host screen after a rollback. CartItemsActivity is updated
     * only while its cart fragment is added. Other activities are left unchanged.
     */
    private void reSetTenderPaymentDetails() {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateCartItemDetails(false);
        } else if (activity instanceof CartItemsActivity && ((CartItemsActivity) activity).cartFragment.isAdded()) {
            ((CartItemsActivity) activity).cartFragment.setCartTotals();
        }
    }
}
