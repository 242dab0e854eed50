package com.albezo.servio.device.pax;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.pax.poslink.PaymentResponse;
import com.pax.poslink.peripheries.POSLinkScanner;
import com.pax.poslink.peripheries.ProcessResult;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.GiftPaymentActivity;
import com.albezo.servio.activity.SplitTenderActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceType;
import com.albezo.servio.listener.OnScannerListener;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.PaxPosLinkServices;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.constants.PayAnyWhereConstants;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.EbtRequest;
import com.albezo.webservice.model.response.EbtItem;
import com.albezo.webservice.model.response.EbtResponse;
import com.albezo.webservice.model.response.EbtResult;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.GiftTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DeviceType operations on top of one hosting activity, which every dialog,
 * launched screen, string lookup and activity-result launch goes through.
 */
public class PAXDevice implements DeviceType, PayAnyWhereConstants {

    private static final String TAG = PAXDevice.class.getSimpleName();
    /**
     * Used for dialogs, resource strings and launches. The cash, split-tender and gift paths cast
     * it to BaseActivity, so for those modes it must be one, or a ClassCastException is thrown.
     */
    final Activity activity;

    public PAXDevice(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the POSLink scanner in the given mode and passes a single read value to the listener.
     * Each failure path hands the listener an empty string instead, so listeners should treat ""
     * as no barcode.
     */
    private static void paxScanner(final String mode, final OnScannerListener listener) {
        try {
            POSLinkScanner scanner = POSLinkScanner.getPOSLinkScanner(AlbeZoApp.getAppContext(), mode);
            ProcessResult result = scanner.open();
            // Reading starts only on PaxConstants.CODE_OK. Any other result shows the scanner's
            // own message, and the dialog's callback then passes an empty value to the listener.
            if (result.getCode().equals(PaxConstants.CODE_OK)) {
                scanner.start(new POSLinkScanner.ScannerListener() {
                    @Override
                    public void onRead(String value) {
                        Logger.info(TAG, "paxScanner UPC :: " + value);
                        listener.barcodeDataRead(value);
                        // Closing right after the first value makes each scan request yield a
                        // single read.
                        scanner.close();
                    }

                    @Override
                    public void onFinish() {
                        // Closes the scanner when the session ends, which covers the path where
                        // nothing was read.
                        scanner.close();
                    }
                });
            } else {
                DialogUtils.showErrMessage(AlbeZoApp.getAppContext(), result.getMessage(),
                        (dialog) -> {
                    listener.barcodeDataRead("");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from getting, opening or starting the scanner is reported as an empty
            // read, so the listener still gets a result.
            listener.barcodeDataRead("");
        }
    }

    @Override
    public void scanner(OnScannerListener listener) {
        // Always uses the "REAR" scanner mode.
        paxScanner("REAR", listener);
    }

    @Override
    public void openCashDrawer() {
        // Delegates to the receipt helper bound to this activity.
        RcReceipt.getInstance(activity).openCashDrawer();
    }

    @Override
    public void print(String txnNumber, boolean isCustomerCopy, PrinterCallback printerCallback) {
        // Prints the receipt for the given transaction number. isCustomerCopy and printerCallback
        // are passed straight through.
        RcReceipt.getInstance(activity, txnNumber).printTransactionReceipt(isCustomerCopy, printerCallback);
    }

    //Pax Terminal Pre-Auth Payment (not supported with PayAnyWhere)
    @Override
    public void preAuth(long amount, PaymentMode paymentMode, Callback<PaymentResponse> txnCallback) {
        if (CommonPreferences.isPayAnyWhere()) {
            DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
        } else {
            // Otherwise the POSLink service runs the pre-authorization with the string "AUTH" and
            // reports a PaymentResponse to txnCallback.
            PaxPosLinkServices.getInstance(activity).processPreAuth(amount, paymentMode, "AUTH", txnCallback);
        }
    }

    //Pax Terminal IncrementAuth Payment (not supported with PayAnyWhere)
    @Override
    public void incrementalAuth(long amount, String txnRefNo, PaymentMode paymentMode, Callback<PaymentResponse> txnCallback) {
        if (CommonPreferences.isPayAnyWhere()) {
            DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
        } else {
            // Forwards the added amount and the earlier reference txnRefNo to the POSLink service,
            // along with the string "INCREMENTALAUTH".
            PaxPosLinkServices.getInstance(activity).processIncrementAuth(amount, txnRefNo, paymentMode, "INCREMENTALAUTH", txnCallback);
        }
    }

    //Pax Terminal Post Auth Payment (not supported with PayAnyWhere)
    @Override
    public void postAuth(long amount, PaymentMode paymentMode, String refTransactionNumber, Callback<RcResponse> callback) {
        if (CommonPreferences.isPayAnyWhere()) {
            DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
        } else {
            // Only construction happens here and the instance is not kept, so the constructor
            // alone must carry the POST_AUTH against refTransactionNumber through to the callback.
            new PaxPosLinkTransactionProcess(activity, TransactionType.POST_AUTH, paymentMode, refTransactionNumber, callback);
        }
    }

    @Override
    public void pay(long amount, PaymentMode paymentMode, Callback<RcResponse> callback) {
        // A sale and an unverified return share submitPayment and differ only in the transaction
        // type.
        submitPayment(amount, TransactionType.SALE, paymentMode, callback);
    }

    @Override
    public void unverifiedReturnTxn(long amount, PaymentMode paymentMode, Callback<RcResponse> callback) {
        submitPayment(amount, TransactionType.REFUND, paymentMode, callback);
    }

    /**
     * Dispatches on payment mode. A null type or mode, or a mode with no case below, fails at once
     * with code 1 and the invalid-tender message.
     */
    private void submitPayment(long amount, TransactionType txnType, PaymentMode paymentMode, Callback<RcResponse> txnCallback) {
        if (txnType != null && paymentMode != null) {
            switch (paymentMode) {
                case CASH:
                case CHECK:
                case STORE_CREDIT: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CashTenderActivity.TRANS_TYPE, txnType);
                    bundle.putSerializable(CashTenderActivity.PAY_MODE, paymentMode);
                    // The callback goes into a static field of the screen class rather than the
                    // Bundle. It must be set before the screen starts so that screen can report
                    // through it.
                    CashTenderActivity.setCallback(txnCallback);
                    ((BaseActivity) activity).startNewActivity(CashTenderActivity.class, true, bundle);
                    break;
                }
                case CREDIT:
                case DEBIT: {
                    if (CommonPreferences.isPayAnyWhere()) {
                        try {
                            // The amount arrives in cents and goes into the URI in dollars. For
                            // example, 1250 becomes the Double 12.5, which %1$s writes with
                            // Double.toString, giving chargeAmount=12.5.
                            String payAnyWhereUrl = String.format("payanywhere://payment/?chargeAmount=%1$s&showEbtSnap=true&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true&showSignatureScreen=true&receiptScreen=false",
                                    (double) amount / 100);
                            Logger.debug(TAG, "PayAnyWhere Sale Uri  :" + payAnyWhereUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payAnyWhereUrl));
                            if (isPayAnywhereSdkInstalled(intent)) {
                                // The hosting activity's result handler receives this charge under
                                // request code 123. EBT and exchange charges use the same code.
                                activity.startActivityForResult(intent, 123);
                            } else {
                                DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                            }
                        } catch (ActivityNotFoundException a) {
                            DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                        }
                    } else {
                        // Wraps the caller's callback so the terminal's error text can be
                        // inspected. Successes pass through unchanged.
                        new PaxPosLinkTransactionProcess(activity, txnType, paymentMode, new Callback<RcResponse>() {
                            @Override
                            public void onSuccess(RcResponse rcResponse) {
                                txnCallback.onSuccess(rcResponse);
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                String displayMsg = "";
                                boolean isShowRetrieve = false;
                                // Case-sensitive substring match on the terminal's error text. A
                                // duplicate-transaction error offers Retrieve, since the earlier
                                // attempt may already be approved.
                                if (Util.validateNull(errorMsg).contains("DUP TRANSACTION")) {
                                    displayMsg = "It looks like the transaction may have been already approved in your previous attempt. " +
                                            "If you are trying to resubmit the same transaction using same card please click \"Retrieve\" " +
                                            "to continue  and link to the approval.  \n\n " +
                                            "If you haven't tried this transaction using the same card, click cancel and check with your " +
                                            "payment processor on the reason for \"Duplicate\" Error.";
                                    isShowRetrieve = true;
                                } else if (Util.validateNull(errorMsg).contains("RECV DATA ERROR") ||
                                        Util.validateNull(errorMsg).contains("TIME OUT") ||
                                        Util.validateNull(errorMsg).contains("TIMEOUT")) {
                                    displayMsg = "An error occurred while processing the transaction. " +
                                            "If you want to check transaction status using same card please click \"Retrieve\" " +
                                            "to continue and link to the approval. \n\n" +
                                            "If you haven't tried this transaction using the same card , click \"Cancel\" and try again.";
                                    isShowRetrieve = true;
                                }
                                // Retrieve runs retrieveTransaction with the same callback, type
                                // and mode. Cancel reports the original code and message. Any
                                // other error text goes straight to the caller.
                                if (isShowRetrieve) {
                                    DialogUtils.showErrMessageWithCustomButton(activity, errorMsg, displayMsg, "Retrieve", "Cancel",
                                            (dialogInterface) -> {
                                                retrieveTransaction(txnCallback, txnType, paymentMode);
                                            },
                                            (dialogInterface) -> {
                                                txnCallback.onFailure(code, errorMsg);
                                            });
                                } else {
                                    txnCallback.onFailure(code, errorMsg);
                                }
                            }
                        });
                    }
                    break;
                }
                case EBT: {
                    // EBT does not charge amount directly; the web service first decides how much
                    // of the cart is eligible.
                    validateEatEligibleAmount(amount, txnType, txnCallback);
                    break;
                }
                case SPLIT_TENDER: {
                    // Marks the sale as split in shared TempTxnData before the split screen opens.
                    TempTxnData.isSplitTxn = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, txnType);
                    bundle.putSerializable("PAY_MODE", paymentMode);
                    ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                    break;
                }
                case GIFT: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GiftPaymentActivity.TRANS_TYPE, txnType);
                    bundle.putSerializable(GiftPaymentActivity.PAY_MODE, paymentMode);
                    // As with cash, the callback is stored on the screen class before launch.
                    GiftPaymentActivity.setCallback(txnCallback);
                    ((BaseActivity) activity).startNewActivity(GiftPaymentActivity.class, true, bundle);
                    break;
                }
                default:
                    // Modes with no case here, such as an unlisted enum value, fail with code 1.
                    txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                    break;
            }
        } else {
            txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
        }
    }

    /**
     * Runs the card transaction again through a POSLink process with the extra argument 3 and the
     * caller's callback, so a found approval reaches the original caller.
     */
    private void retrieveTransaction(Callback<RcResponse> txnCallback, TransactionType txnType, PaymentMode paymentMode) {
        new PaxPosLinkTransactionProcess(activity, txnType, paymentMode, 3, txnCallback);
    }

    /**
     * Looks up the stored transaction, reads its original payment mode and refunds through the
     * matching channel.
     */
    @Override
    public void returnTransaction(String txnNumber, Callback<RcResponse> txnCallback) {
        // The lookup answers through a callback. The found and not-found outcomes are each posted
        // to the main thread before any dialog, screen or callback is touched.
        ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, posTxnsEntity -> {
            if (posTxnsEntity != null) {
                // A null mode from an unrecognised stored id ends in the invalid-tender failure
                // below.
                PaymentMode paymentMode = PaymentMode.getPaymentModeById(posTxnsEntity.getPaymentMode());
                ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() -> {
                    if (paymentMode != null) {
                        switch (paymentMode) {
                            case CASH:
                            case CHECK:
                                // Cash and check refunds go to CashTransactionProcess with REFUND.
                                // Store credit, unlike in submitPayment, has no case here and
                                // falls to the default failure.
                                new CashTransactionProcess(activity, TransactionType.REFUND, paymentMode, txnCallback);
                                break;
                            case CREDIT:
                            case DEBIT:
                            case EBT: {
                                if (CommonPreferences.isPayAnyWhere()) {
                                    // The external app path needs the stored
                                    // PosAuthDotNetTxnsEntity rows for this transaction number and
                                    // mode code. A null or empty list fails with code 1 and the
                                    // generic error message.
                                    ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNoAndPayMode(txnNumber, paymentMode.getCode(), posAuthDotNetTxnsEntities -> {
                                        if (posAuthDotNetTxnsEntities != null && posAuthDotNetTxnsEntities.size() > 0) {
                                            // Only the first matching record is used. Its
                                            // reference number, key and amount fill the refund URI
                                            // as stored, with no cents-to-dollars step.
                                            PosAuthDotNetTxnsEntity authDotNetTxnsEntity = posAuthDotNetTxnsEntities.get(0);
                                            String refundUrl = String.format("payanywhere://refund/?transactionUniqueId=%1$s&receiptId=%2$s&refundAmount=%3$s&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true&showSignatureScreen=true&receiptScreen=false",
                                                    authDotNetTxnsEntity.getReferenceNumber(),
                                                    authDotNetTxnsEntity.getTxnKey(), authDotNetTxnsEntity.getAmount());
                                            Logger.debug(TAG, "PayAnyWhere Refund Uri  :" + refundUrl);
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(refundUrl));
                                                if (isPayAnywhereSdkInstalled(intent)) {
                                                    // Refund launches use request code 369, distinct
                                                    // from the 123 used for charges, so the result
                                                    // handler can tell the two apart.
                                                    activity.startActivityForResult(intent, 369);
                                                } else {
                                                    DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                                                }
                                            } catch (ActivityNotFoundException a) {
                                                txnCallback.onFailure(1, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                                            }
                                        } else {
                                            txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong));
                                        }
                                    });
                                } else {
                                    // Without the external app, the POSLink process refunds
                                    // against the original txnNumber.
                                    new PaxPosLinkTransactionProcess(activity, TransactionType.REFUND, paymentMode, txnNumber, null, txnCallback);
                                }
                                break;
                            }
                            case GIFT: {
                                ((BaseActivity) activity).showProgressDialog(true, activity.getString(R.string.transaction_progress_msg));
                                new PaxPosLinkTransactionProcess(activity, TransactionType.REFUND, paymentMode, new Callback<RcResponse>() {
                                    @Override
                                    public void onSuccess(RcResponse rcResponse) {
                                        // A zero response code means the terminal step succeeded.
                                        // Its response message is then handed to
                                        // GiftTransactionProcess, which continues the REFUND. Any
                                        // other code is reported with the terminal's own code and
                                        // message.
                                        if (rcResponse.getResponseCode() == 0) {
                                            String responseMessage = rcResponse.getResponseMessage();
                                            new GiftTransactionProcess(activity, Util.validateNull(responseMessage), TransactionType.REFUND, paymentMode, txnCallback);
                                        } else {
                                            txnCallback.onFailure(rcResponse.getResponseCode(), rcResponse.getResponseMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String errorMsg) {
                                        txnCallback.onFailure(code, errorMsg);
                                    }
                                });
                                break;
                            }
                            case SPLIT_TENDER: {
                                // Split refunds reuse the split screen, with REFUND as the
                                // transaction type.
                                TempTxnData.isSplitTxn = true;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.REFUND);
                                ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                                break;
                            }
                            default:
                                txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                                break;
                        }
                    } else {
                        // Reached when the stored payment mode id maps to no known mode.
                        txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                    }
                });
            } else {
                // Not found: code 1 is still reported on the main thread, like the other outcomes.
                ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
                        txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
            }
        });
    }

    /**
     * Reuses the original transaction's payment mode for the exchange. The hand-off to
     * unverifiedExchangeTxn, with the same amount and callback, happens on the main thread.
     */
    @Override
    public void verifiedExchangeTxn(long amount, String txnNumber, Callback<RcResponse> txnCallback) {
        ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, posTxnsEntity -> {
            if (posTxnsEntity != null) {
                ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() -> {
                    PaymentMode paymentMode = PaymentMode.getPaymentModeById(posTxnsEntity.getPaymentMode());
                    if (paymentMode != null) {
                        unverifiedExchangeTxn(amount, paymentMode, txnCallback);
                    } else {
                        txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                    }
                });
            } else {
                ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
                        txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
            }
        });
    }

    /**
     * paymentMode must not be null, because a switch on a null enum throws NullPointerException.
     * verifiedExchangeTxn checks this before calling.
     */
    @Override
    public void unverifiedExchangeTxn(long amount, PaymentMode paymentMode, Callback<RcResponse> txnCallback) {
        switch (paymentMode) {
            case CASH:
            case CHECK:
                new CashTransactionProcess(activity, TransactionType.EXCHANGE, paymentMode, txnCallback);
                break;
            case CREDIT:
            case DEBIT:
            case EBT: {
                if (CommonPreferences.isPayAnyWhere()) {
                    try {
                        // Same cents-to-dollars conversion and request code 123 as a card sale.
                        // For example, 500 cents gives chargeAmount=5.0.
                        String uri = String.format("payanywhere://payment/?chargeAmount=%1$s&showEbtSnap=true&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true&showSignatureScreen=true&receiptScreen=false",
                                (double) amount / 100);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        if (isPayAnywhereSdkInstalled(intent)) {
                            activity.startActivityForResult(intent, 123);
                        } else {
                            DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                        }
                    } catch (ActivityNotFoundException a) {
                        DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                    }
                } else {
                    // The POSLink exchange references TempTxnData.returnRefTxnNumber, so that
                    // shared field must already hold the returned transaction's number.
                    new PaxPosLinkTransactionProcess(activity, TransactionType.EXCHANGE, paymentMode, TempTxnData.returnRefTxnNumber, null, txnCallback);
                }
                break;
            }
            case SPLIT_TENDER: {
                TempTxnData.isSplitTxn = true;
                Bundle bundle = new Bundle();
                bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.EXCHANGE);
                ((BaseActivity) activity).startNewActivity(SplitTenderActivity.class, true, bundle);
                break;
            }
            default:
                txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
                break;
        }
    }

    /**
     * Sends each cart line's id, quantity and total to the web service, which decides the eligible
     * amount. The requested amount comes from TempTxnData.txnAmountToPay, in dollars, not from the
     * cents in amount.
     */
    private void validateEatEligibleAmount(long amount, TransactionType txnType, Callback<RcResponse> txnCallback) {
        EbtRequest ebtRequest = new EbtRequest();
        List<EbtItem> ebtItems = new ArrayList<>();
        for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
            EbtItem ebtItem = new EbtItem();
            ebtItem.setItemID(saleItem.itemId);
            ebtItem.setQuantity(saleItem.quantity);
            ebtItem.setTotalAmount(saleItem.totalPrice);
            ebtItems.add(ebtItem);
        }
        ebtRequest.setRequestedAmount(TempTxnData.txnAmountToPay);
        ebtRequest.setItems(ebtItems);
        RcWebServices.getInstance(activity).ebtAuthorize(ebtRequest, new Callback<EbtResponse>() {
            @Override
            public void onSuccess(EbtResponse ebtResponse) {
                if (ebtResponse != null) {
                    // Status code 0 means the service accepted the request. Any other code
                    // surfaces the service's message as a failure.
                    if (ebtResponse.getStatus().getCode() == 0) {
                        EbtResult ebtResult = ebtResponse.getResult();
                        // If the service cut the request down, a positive eligible amount marks
                        // the sale as split, while zero or less asks for a different tender. If
                        // the amount is unchanged, it is charged as is.
                        if (ebtResult.getRequestedAmount() != ebtResult.getEligibleAmount()) {
                            if (ebtResult.getEligibleAmount() > 0) {
                                TempTxnData.isSplitTxn = true;
                                // The eligible amount comes back in dollars as a double, so it is
                                // multiplied and rounded rather than cast. For example, 7.49 * 100
                                // is 748.999..., which rounds to 749 cents.
                                long eligibleAmount = Math.round(ebtResult.getEligibleAmount() * 100);
                                reCalculateTaxBasedOnAmountAndProcessEbtPayment(eligibleAmount, amount, ebtResult.getItems(), txnType, txnCallback);
                            } else
                                this.onFailure(1, "Please select different tender");
                        } else {
                            long eligibleAmount = Math.round(ebtResult.getEligibleAmount() * 100);
                            reCalculateTaxBasedOnAmountAndProcessEbtPayment(eligibleAmount, amount, ebtResult.getItems(), txnType, txnCallback);
                        }
                    } else {
                        this.onFailure(1, ebtResponse.getStatus().getMessage());
                    }
                } else {
                    this.onFailure(1, activity.getString(R.string.something_went_wrong));
                }
            }

            // Failures at every stage of the eligibility check end here and go to the caller as
            // code 1, which closes its spinner and shows them (an offline code would pass there as
            // an approval).
            @Override
            public void onFailure(int code, String message) {
                txnCallback.onFailure(1, message);
            }
        });
    }

    /**
     * Decides the final EBT charge from the eligible amount. With DISABLE_EBT_TAXATION on,
     * eligible cart items lose some or all of their tax, and the charge becomes the sum of those
     * items' new totals. Both TempTxnData amounts are overwritten before charging.
     */
    private void reCalculateTaxBasedOnAmountAndProcessEbtPayment(long eligibleAmount, long amount
            , List<EbtItem> ebtItems, TransactionType txnType, Callback<RcResponse> txnCallback) {
        // When the flag is missing or off, the eligible amount is charged and the item taxes are
        // not touched.
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.DISABLE_EBT_TAXATION.getName(), posConfigEntityFlag -> {
            if (posConfigEntityFlag != null) {
                if (posConfigEntityFlag) {
                    double itemPrice, itemPriceWithoutTax, totalPriceWithoutTax;
                    // Every cart item is cloned into TEMP_SALE_ITEMS_EBT_BACKUP before any tax is
                    // changed, so the cart as it stood is kept apart from the edits below.
                    TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();
                    for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
                        TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.add(saleItem.clone());
                    }
                    // The share of the charge EBT covers. For example, eligible 600 of amount 1000
                    // gives 0.6. It is used only when this charge is not the whole cart.
                    double perc = (double) eligibleAmount / (double) amount;
                    double subTotal = TempTxnData.txnTotal * 100;
                    // txnTotal is in dollars, so amount matches its rounded cents only when this
                    // charge covers the whole cart (10.00 gives 1000.0, which rounds to 1000). In
                    // that case eligible items lose all their tax; otherwise their tax rates are
                    // scaled by perc.
                    if (amount == Math.round(subTotal)) {
                        totalPriceWithoutTax = 0.0;
                        // Walks a snapshot of the list rather than the live one, since removeTax
                        // and reUpdateTempSaleItems act on the cart inside the loop.
                        for (RcSaleItem saleItem : new ArrayList<>(TempSaleItems.getTempSaleItemsList())) {
                            if (ebtItems != null) {
                                for (EbtItem eachItem : ebtItems) {
                                    // Only items the service marked eligible count, matched by id
                                    // ignoring case. The break stops at the first match, so each
                                    // cart item is counted once.
                                    if (eachItem.getEligible() && saleItem.itemId.equalsIgnoreCase(eachItem.getItemID())) {
                                        // Rates are changed on a clone of the cached tax type, not
                                        // on the cached object. An item with no cached tax passes
                                        // null to removeTax.
                                        TaxTypeEntity taxTypeEntity = CacheMemory.getTaxById(saleItem.taxId);
                                        TaxTypeEntity tempEntity = null;
                                        if (taxTypeEntity != null) {
                                            tempEntity = taxTypeEntity.clone();
                                        }
                                        if (tempEntity != null) {
                                            tempEntity.setTaxRate1(0.0);
                                            tempEntity.setTaxRate2(0.0);
                                        }
                                        TempSaleItems.removeTax(saleItem, tempEntity);
                                        saleItem.isEbtTaxExempted = true;
                                        TempSaleItems.reUpdateTempSaleItems(false);
                                        // The item's totalPrice is read after the tax update and
                                        // is what counts toward the charge. Items that are not
                                        // eligible add nothing.
                                        itemPrice = saleItem.totalPrice;
                                        itemPriceWithoutTax = itemPrice;
                                        totalPriceWithoutTax += itemPriceWithoutTax;
                                        break;
                                    }
                                }
                            }

                        }
                        // Both shared amounts are set in dollars before the rounded cents are
                        // charged.
                        TempTxnData.txnAmountToPay = totalPriceWithoutTax;
                        TempTxnData.tenderedAmount = totalPriceWithoutTax;
                        long finalAmount = Math.round(totalPriceWithoutTax * 100);
                        processEbtPayment(finalAmount, txnType, txnCallback);
                    } else {
                        double totalPriceWithTax = 0.0;
                        for (RcSaleItem saleItem : new ArrayList<>(TempSaleItems.getTempSaleItemsList())) {
                            if (ebtItems != null) {
                                for (EbtItem eachItem : ebtItems) {
                                    if (eachItem.getEligible()) {
                                        if (saleItem.itemId.equalsIgnoreCase(eachItem.getItemID())) {
                                            TaxTypeEntity taxTypeEntity = CacheMemory.getTaxById(saleItem.taxId);
                                            TaxTypeEntity tempEntity = null;
                                            if (taxTypeEntity != null) {
                                                tempEntity = taxTypeEntity.clone();
                                            }
                                            if (tempEntity != null) {
                                                // Rates are scaled by perc instead of zeroed. For
                                                // example, a rate of 8 with perc 0.6 becomes 4.8.
                                                tempEntity.setTaxRate1(tempEntity.getTaxRate1() * perc);
                                                tempEntity.setTaxRate2(tempEntity.getTaxRate2() * perc);
                                            }
                                            saleItem.isEbtTaxExempted = true;
                                            TempSaleItems.removeTax(saleItem, tempEntity);
                                            TempSaleItems.reUpdateTempSaleItems(false);
                                            itemPrice = saleItem.totalPrice;
                                            itemPriceWithoutTax = itemPrice;
                                            totalPriceWithTax += itemPriceWithoutTax;
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                        TempTxnData.txnAmountToPay = totalPriceWithTax;
                        TempTxnData.tenderedAmount = totalPriceWithTax;
                        long finalAmount = Math.round(totalPriceWithTax * 100);
                        processEbtPayment(finalAmount, txnType, txnCallback);
                    }
                } else {
                    // The eligible amount is stored back in dollars; for example, 749 cents
                    // becomes 7.49 in both shared amounts.
                    TempTxnData.txnAmountToPay = eligibleAmount / 100.0;
                    TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;
                    processEbtPayment(eligibleAmount, txnType, txnCallback);
                }
            } else {
                TempTxnData.txnAmountToPay = eligibleAmount / 100.0;
                TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;
                processEbtPayment(eligibleAmount, txnType, txnCallback);
            }
        });

    }

    /**
     * Charges the final EBT amount, either through the external app under request code 123 or
     * through a POSLink process with PaymentMode.EBT. amount is used only to build the URI.
     */
    private void processEbtPayment(long amount, TransactionType txnType, Callback<RcResponse> txnCallback) {
        if (CommonPreferences.isPayAnyWhere()) {
            try {
                String ebtUrl = String.format("payanywhere://payment/?chargeAmount=%1$s&showEbtSnap=true&closeOnDecline=true&autoCancelTimeout=100&ccDetails=true&showSignatureScreen=true&receiptScreen=false",
                        (double) amount / 100);
                Logger.debug(TAG, "PayAnyWhere Sale Uri  :" + ebtUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ebtUrl));
                if (isPayAnywhereSdkInstalled(intent)) {
                    activity.startActivityForResult(intent, 123);
                } else {
                    DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
                }
            } catch (ActivityNotFoundException a) {
                DialogUtils.showErrMessage(activity, activity.getString(R.string.payanywhere_app_not_installed_please_install_and_try_again));
            }
        } else {
            new PaxPosLinkTransactionProcess(activity, txnType, PaymentMode.EBT, txnCallback);
        }
    }

    /**
     * True only when the intent is non-null and some installed activity resolves it.
     */
    private boolean isPayAnywhereSdkInstalled(Intent intent) {
        PackageManager manager = activity.getPackageManager();
        return intent != null && intent.resolveActivity(manager) != null;
    }
}
