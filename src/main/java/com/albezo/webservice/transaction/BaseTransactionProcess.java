/*
 * Runs one payment of a point-of-sale transaction and, once the amount due is fully covered, posts
 * the whole transaction and stores it on the device. The constructor sets the transaction numbers,
 * date and pay mode in TempTxnData and then hands control to the subclass's paymentGatewayProcess.
 * postTransactionToServer expects the protected tender fields, above all posTxnSplitTender, to be
 * set before it runs. While a balance remains, it only records the tender in the static lists,
 * which all instances share, and reports success so another tender can be taken. When the balance
 * reaches zero, it builds the header, item, modifier, exchange and loyalty rows, turns them into
 * one JSON request and posts it. The result goes through localCallback to refund marking, order
 * and table updates, an optional signature upload and a chain of local database inserts, and only
 * then to txnCallback.
 */
package com.albezo.webservice.transaction;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.albezo.webservice.NetworkConnection;
import com.albezo.webservice.NetworkErrorHelper;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DataCallback;
import com.albezo.webservice.db.controller.ControllerCashManagement;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.entity.CashManagementEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.ExchangeTransactionEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;
import com.albezo.webservice.db.entity.PosTxnModifiersEntity;
import com.albezo.webservice.db.entity.PosTxnSignatureEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.SalesPersonEntity;
import com.albezo.webservice.db.entity.SignatureEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.giftsts.RcSTSResponse;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.object.SignaturesData;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.SalesPersonResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.service.SignatureWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//---------------------------------------------------------------------------//
// Transaction Processing Base Class which will be implemented by other classes
//---------------------------------------------------------------------------//
public abstract class BaseTransactionProcess {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = BaseTransactionProcess.class.getSimpleName();

    //--------------------------------------------------------------------------------
    public static JSONObject LAST_REQUEST_OBJ = new JSONObject();
    /**
     * Numeric parts of the generated transaction numbers. Each is the last saved sequence plus
     * one, and generateTxnNumberByTxnType sets only the one that matches the type it is asked for,
     * so in a plain sale only saleTxnId is filled.
     */
    protected long saleTxnId, returnTxnId, exchangeTxnId;
    /**
     * Numbers built by generateTxnNumberByTxnType, the reference number copied from
     * TempTxnData.returnRefTxnNumber, and txnDate, which holds epoch seconds as a decimal string.
     */
    protected String saleTxnNumber, returnTxnNumber, referenceTxnNumber, exchangeTxnNumber, txnDate;

    /**
     * Static, so every tender of a split payment, in whichever instance it runs, adds to the same
     * list. Header rows pile up here until clearStaticTxnData empties it, and being final it is
     * never null.
     */
    private static final List<PosTxnsEntity> posTxnList = new ArrayList<>();
    /**
     * Stays null until the first setTransactionData call, which replaces it with a new list each
     * time. clearStaticTxnData only empties it and never sets it back to null.
     */
    private static List<PosTxnItemsEntity> posTxnItemsList = null;
    /**
     * Gateway detail rows, one for each tender that carried posAuthDotNetTxns; shared by all
     * instances like the other static lists.
     */
    private static final List<PosAuthDotNetTxnsEntity> authNetDetailsList = new ArrayList<>();
    /**
     * One entry per tender, added by setTxnSplitTenderData, plus the return-side tender for an
     * exchange. getPosTxnSplitTenderList exposes it.
     */
    private static final List<PosTxnSplitTenderEntity> posTxnSplitTenderList = new ArrayList<>();
    /**
     * Modifier rows built from the cart in setTransactionData, linked to their item by a 1-based
     * serial number.
     */
    private static final List<PosTxnModifiersEntity> posTxnModifiersList = new ArrayList<>();
    /**
     * Gift responses collected for each tender whose pcGiftStsTxn was set. Unlike the other lists
     * it is protected and not final.
     */
    protected static List<RcSTSResponse> pcGiftStsTxnList = new ArrayList<>();
    /**
     * Loyalty rows: the redemption from TempTxnData.posTxnLoyalty and the earned-points row
     * returned by calculateEarnPoints.
     */
    private static final List<PosTxnLoyaltyEntity> posTxnLoyaltyList = new ArrayList<>();

    /**
     * Replaced by a new object on each getPosTxnJsonData call; the field only keeps the latest
     * request.
     */
    private JSONObject txnRequestJsonObj = new JSONObject();
    /**
     * Instance JSON arrays, each created on first use and kept for the life of the instance. The
     * add methods append rows to them, and clearStaticTxnData does not touch them.
     */
    private JSONArray jsonPosTxnArray = null, jsonPosTxnItemsArray = null, jsonPosTxnSplitTenderArray = null, jsonPosAuthDotNetTxnArray = null;
    /**
     * The modifier, gift, exchange and loyalty arrays are added to the request only when they are
     * non-null and hold at least one row.
     */
    private JSONArray jsonPosTxnModifiersArray = null, jsonPosGiftStsTxnArray = null, jsonPosExchangeTxnArray = null, jsonPosTxnLoyaltyArray = null;

    /**
     * Used for preferences, web services, receipt printing and WorkManager throughout the class.
     */
    protected Context context;
    /**
     * Transaction kind passed to the constructor. It picks which numbers initializeData generates
     * and the type code addPosGiftStsTxnDetails reports.
     */
    protected TransactionType transType;
    /**
     * Pay mode of this tender. A split transaction replaces it with SPLIT_TENDER when written to
     * the header row and to TempTxnData.payMode.
     */
    protected PaymentMode payMode;
    /**
     * Copy of the constructor's transaction type. Header rows store only SALE or REFUND as their
     * type, so this field keeps the exact kind, such as VOID_SALE, as the sub type.
     */
    private TransactionType subTxnType;
    /**
     * Final receiver of the outcome. It gets onSuccess for each partial tender and for a fully
     * saved transaction, and onFailure for rejected posts, including offline ones saved locally.
     */
    protected Callback<RcResponse> txnCallback;

    /**
     * posTxnSplitTender is this tender and must be non-null before postTransactionToServer,
     * because setTxnSplitTenderData calls it without a check. returnTxnSplitTender is added to the
     * list only for exchanges.
     */
    protected PosTxnSplitTenderEntity posTxnSplitTender, returnTxnSplitTender;
    /**
     * Created by setExchangeTxnData only for exchange transactions. While it is null, the exchange
     * array and the exchange insert are skipped.
     */
    protected ExchangeTransactionEntity exchangeTxn;
    /**
     * Last header built: the sale or return row, or the return-side row after an exchange.
     * getPosTxnJsonData reads its payment mode to pick the request's Mode.
     */
    private PosTxnsEntity posTxn;
    /**
     * Optional gateway result for this tender. When it is null, no gateway row is added and no
     * split check is printed.
     */
    protected PosAuthDotNetTxnsEntity posAuthDotNetTxns;
    /**
     * Optional gift response for this tender, added to pcGiftStsTxnList in setTxnSplitTenderData.
     */
    protected RcSTSResponse pcGiftStsTxn;

    //-------------------------------------------------------
    private final Callback<RcResponse> localCallback = new Callback<RcResponse>() {
        // Handles a server answer. Only a response code of zero counts as success: it marks
        // refunded records, releases the order and table, and then either uploads signatures or
        // saves to the local database, both of which end at txnCallback.
        @Override
        public void onSuccess(RcResponse responseData) {
            // Logged before the response code is checked, so it also appears for replies whose
            // code is non-zero.
            Logger.info(TAG, "Transaction Success");
            if (responseData.getResponseCode() == 0) {
                // Return modes 1, 2 and 3 are the ones that update refunded flags.
                // updateRefundedStatus decides between marking the whole transaction and marking
                // the listed items.
                if (TempTxnData.returnTxnMode == 1 || TempTxnData.returnTxnMode == 2 || TempTxnData.returnTxnMode == 3)
                    updateRefundedStatus();

                // Runs before the signature and database steps and does not wait for them. The
                // order update is an independent asynchronous call.
                updateOrderPaymentStatus();

                // The config lookup is asynchronous, so the rest of the success handling runs in
                // this callback. A null answer is treated like a disabled setting.
                ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.RC_SIGNATURE_UPLOAD.getName(), isSignatureActive -> {
                    if (isSignatureActive != null && isSignatureActive) {
                        validateSignatureAndProcess(responseData.getResponseCode(), responseData.getResponseMessage());
                    } else {
                        if (responseData.getResponseCode() == 0 || RcApiResponseCodes.isOfflineCodes(responseData.getResponseCode())) {
                            // The local save ends in sendToTxnCallback, which turns the code it is
                            // given into onSuccess or onFailure for the caller.
                            saveTxnDataInLocalDb(responseData.getResponseCode(), responseData.getResponseMessage());
                        } else {
                            clearStaticTxnData();
                            txnCallback.onFailure(responseData.getResponseCode(), responseData.getResponseMessage());
                        }
                    }
                });
            } else {
                // Static rows are emptied before the failure is reported, so a retry or the next
                // transaction does not post this attempt's rows again.
                clearStaticTxnData();
                txnCallback.onFailure(responseData.getResponseCode(), responseData.getResponseMessage());
            }
        }

        // Failure handler for the post itself and for the no-connection case. Codes that
        // RcApiResponseCodes counts as offline take the same path as a success, so the transaction
        // is kept locally; every other code discards the rows and fails.
        @Override
        public void onFailure(int errorCode, String errorMessage) {
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                if (TempTxnData.returnTxnMode == 1 || TempTxnData.returnTxnMode == 2 || TempTxnData.returnTxnMode == 3)
                    updateRefundedStatus();

                updateOrderPaymentStatus();
                ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.RC_SIGNATURE_UPLOAD.getName(), isSignatureActive -> {
                    if (isSignatureActive != null && isSignatureActive) {
                        validateSignatureAndProcess(errorCode, errorMessage);
                    } else {
                        // With the offline code passed on, sendToTxnCallback ends in
                        // txnCallback.onFailure even though the data was stored on the device.
                        saveTxnDataInLocalDb(errorCode, errorMessage);
                    }
                });
            } else {
                clearStaticTxnData();
                // No local save happens for non-offline failures, and the static lists were just
                // cleared.
                txnCallback.onFailure(errorCode, errorMessage);
            }
        }
    };

    /**
     * Leaves every field unset and starts no payment; only the four-argument constructor runs
     * initializeData and paymentGatewayProcess.
     */
    public BaseTransactionProcess() {
        //Empty
    }

    //-------------------------------------------------------------------------------------------------
    public BaseTransactionProcess(Context context, TransactionType txnType, PaymentMode payMode, Callback<RcResponse> txnCallback) {
        // Stores the caller's arguments and starts the flow right away. When txnType or payMode is
        // null, nothing else happens and the instance stays idle.
        this.context = context;
        this.transType = txnType;
        this.payMode = payMode;
        this.txnCallback = txnCallback;
        // Taken from the same argument as transType, so the sub type on the header rows matches
        // the requested kind.
        this.subTxnType = txnType;

        //Start Transaction
        if (txnType != null && payMode != null) {
            // Runs first, so the transaction numbers, date and pay mode in TempTxnData are already
            // set when paymentGatewayProcess starts.
            initializeData();
            paymentGatewayProcess();
        }
    }

    //-------------------------------------------------------------------------------------------------
    protected void initializeData() {
        // An exchange needs three numbers: a sale, a refund and the exchange record that links
        // them. Each comes from its own counter in the saved last-number object.
        if (transType == TransactionType.EXCHANGE) {
            this.saleTxnNumber = generateTxnNumberByTxnType(context, TransactionType.SALE.getCode());
            this.returnTxnNumber = generateTxnNumberByTxnType(context, TransactionType.REFUND.getCode());
            this.exchangeTxnNumber = generateTxnNumberByTxnType(context, TransactionType.EXCHANGE.getCode());
            // Set only for exchanges and return-type transactions. In a plain sale it stays null,
            // and so does the header's reference document number.
            this.referenceTxnNumber = TempTxnData.returnRefTxnNumber;

            // TempTxnData.txnNumber gets the sale number in an exchange. Order updates and loyalty
            // rows later use that value.
            TempTxnData.txnNumber = this.saleTxnNumber;
            TempTxnData.returnTxnNumber = this.returnTxnNumber;
            TempTxnData.exchangeTxnNumber = this.exchangeTxnNumber;
        } else if (transType == TransactionType.REFUND || transType == TransactionType.VOID ||
                transType == TransactionType.VOID_SALE || transType == TransactionType.VOID_POST_AUTH) {
            // Voids of every kind draw from the refund counter and store their number in
            // returnTxnNumber, which setTransactionData uses when TempTxnData.isReturnTxn is set.
            this.returnTxnNumber = generateTxnNumberByTxnType(context, TransactionType.REFUND.getCode());
            this.referenceTxnNumber = TempTxnData.returnRefTxnNumber;

            TempTxnData.txnNumber = this.returnTxnNumber;
            TempTxnData.returnTxnNumber = this.returnTxnNumber;

        } else if (transType == TransactionType.SALE || transType == TransactionType.POST_AUTH) {
            // POST_AUTH uses the sale counter as well; any other type leaves all numbers null.
            this.saleTxnNumber = generateTxnNumberByTxnType(context, TransactionType.SALE.getCode());

            //Add to TempTxnData
            TempTxnData.txnNumber = this.saleTxnNumber;
        }

        // Milliseconds divided by 1000 with integer division. For example, 1,234,567 ms becomes
        // "1234".
        this.txnDate = String.valueOf((Calendar.getInstance().getTimeInMillis()) / 1000L);
        TempTxnData.txnDate = this.txnDate;
        // Repeats the rule used later in postTransactionToServer: a transaction already marked as
        // split is recorded with the SPLIT_TENDER pay mode.
        TempTxnData.payMode = TempTxnData.isSplitTxn ? PaymentMode.SPLIT_TENDER : payMode;
    }

    //-------------------------------------------------------------------------------------------------
    private String generateTxnNumberByTxnType(Context context, int txnType) {

        // Builds "year/typeCode/register/sequence". The sequence is one more than the last segment
        // of the matching saved number. For example, with type code c, register 7 and a saved
        // number ending in "/41", the result ends in "/c/7/42". Nothing in this method writes the
        // new number back to preferences.
        LastTxnNumber lastTxnNumberObj;
        // Zero when no saved number exists or its last segment is empty, so the first number of a
        // type ends in 1.
        long lastSavedTxnIdValue = 0;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        StringBuilder stringBuilder = new StringBuilder();
        // Register id 0 is written as "DEMO/" in place of the numeric id.
        stringBuilder.append(year).append("/").append(txnType).append("/")
                .append(ApiPreferences.getRegisterId(context) == 0 ? "DEMO/" : ApiPreferences.getRegisterId(context) + "/");

        // When this returns null, every type starts again from sequence 1.
        lastTxnNumberObj = ApiPreferences.getLastTxnNumberObj(context);

        if (lastTxnNumberObj != null) {
            String status = null;
            // Refund and all void codes read the refund counter, and exchange reads its own. Any
            // other code leaves status null and keeps the sequence at zero.
            if (txnType == TransactionType.SALE.getCode()) {
                status = lastTxnNumberObj.getSaleTransactionNumber();
            } else if (txnType == TransactionType.REFUND.getCode() || txnType == TransactionType.VOID.getCode() ||
                    txnType == TransactionType.VOID_SALE.getCode() || txnType == TransactionType.VOID_POST_AUTH.getCode()) {
                status = lastTxnNumberObj.getRefundTransactionNumber();
            } else if (txnType == TransactionType.EXCHANGE.getCode()) {
                status = lastTxnNumberObj.getExchangeTransactionNumber();
            }

            // Only the text after the last '/' counts. For example, "x/2/7/41" gives 41. A
            // non-numeric segment makes Long.parseLong throw NumberFormatException.
            if (!Util.isEmpty(status)) {
                String[] stringArray = status.split("/");
                if (!Util.isEmpty(stringArray[stringArray.length - 1])) {
                    lastSavedTxnIdValue = Long.parseLong(stringArray[stringArray.length - 1]);
                }
            }
        }

        // Besides building the text, this stores the sequence in the matching id field, which
        // setTransactionData and setExchangeTxnData copy into the rows.
        if (txnType == TransactionType.SALE.getCode()) {
            saleTxnId = lastSavedTxnIdValue + 1;
            stringBuilder.append(saleTxnId);

        } else if (txnType == TransactionType.REFUND.getCode() || txnType == TransactionType.VOID.getCode() ||
                txnType == TransactionType.VOID_SALE.getCode() || txnType == TransactionType.VOID_POST_AUTH.getCode()) {
            returnTxnId = lastSavedTxnIdValue + 1;
            stringBuilder.append(returnTxnId);

        } else if (txnType == TransactionType.EXCHANGE.getCode()) {
            exchangeTxnId = lastSavedTxnIdValue + 1;
            stringBuilder.append(exchangeTxnId);
        }
        // Logs the type name and the generated number.
        Logger.info(TAG, "Generate " + TransactionType.getValue(txnType) + " TxnNumber :: " + stringBuilder.toString());

        return stringBuilder.toString();
    }

    //---------------------- Static Getter Methods -------------------------------------------------------------
    public static List<PosTxnSplitTenderEntity> getPosTxnSplitTenderList() {
        // Returns the live shared list, not a copy, so callers see and can change the rows added
        // for the current transaction.
        return posTxnSplitTenderList;
    }

    //-------------------------------------------------------------------------------------------------
    protected void postTransactionToServer() {
        // Called for each tender, including partial ones. Cash tenders add a cash-management row
        // before the balance is checked.
        if (payMode == PaymentMode.CASH) {
            saveCashManagement();
        }

        // Subtracts this tender and rounds to two decimals. For example, a due of 50.00 paid with
        // 20.00 leaves 30.00, which takes the split branch.
        TempTxnData.txnTotalDue = CurrencyUtil.toTwoDecimalsDouble(TempTxnData.txnTotalDue - TempTxnData.txnAmountToPay);
        // Running sum of every tender so far. It becomes the paid amount on the header rows.
        TempTxnData.totalTenderedAmount += TempTxnData.tenderedAmount;

        //------------------------------------------------------------------------------------
        if (TempTxnData.txnTotalDue > 0 || (TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn))) {
            // A balance is still open, or a negative balance remains in a return or exchange. Only
            // this tender's rows are recorded and success is reported, so the caller can take
            // another tender; nothing is posted yet.
            TempTxnData.isSplitTxn = true;
            setTxnSplitTenderData();
            txnCallback.onSuccess(new RcResponse(0, "Success"));
        } else {
            // A full or over-payment closes the balance, and any negative remainder from a plain
            // sale is dropped.
            TempTxnData.txnTotalDue = 0.0;
            TempTxnData.payMode = TempTxnData.isSplitTxn ? PaymentMode.SPLIT_TENDER : payMode;
            // setTransactionData must run before setExchangeTxnData. The exchange step adds the
            // return-side header after the sale header and replaces posTxn.
            setTransactionData();
            setTxnSplitTenderData();
            if (TempTxnData.isExchangeTxn) {
                setExchangeTxnData();
            }
            // A redemption prepared earlier gets this transaction's number and discount and joins
            // the loyalty rows that go in the request.
            if (TempTxnData.posTxnLoyalty != null) {
                TempTxnData.posTxnLoyalty.setTransactionNumber(TempTxnData.txnNumber);
                TempTxnData.posTxnLoyalty.setDiscountAmount(TempTxnData.loyaltyDiscountAmount);
                posTxnLoyaltyList.add(TempTxnData.posTxnLoyalty);
                LoyaltyServices.getInstance(context).sendTextMessage(2, TempTxnData.customer);
            }

            //Earn loyalty points
            if (ApiPreferences.isLoyaltyEnabled(context) && !TempTxnData.isReturnTxn && !TempTxnData.isExchangeTxn) {
                // Points are earned only for enrolled customers on plain sales; returns and
                // exchanges skip this and post at once.
                if (TempTxnData.customer != null && TempTxnData.customer.getLoyaltyProgramEnrolled()) {
                    // The earn calculation is asynchronous, and the post waits for it so the
                    // earned row can go in the same request.
                    LoyaltyServices.getInstance(context).calculateEarnPoints(TempTxnData.customer, new DataCallback<PosTxnLoyaltyEntity>() {
                        @Override
                        public void onCallback(PosTxnLoyaltyEntity response) {
                            if (response != null) {
                                posTxnLoyaltyList.add(response);
                            }
                            if (response != null) {
                                LoyaltyServices.getInstance(context).sendTextMessage(3, TempTxnData.customer);
                            }
                            // The post is made whether or not points were earned, so a null answer
                            // only skips the earn row and its message.
                            getTxnRequestAndPostToServer();
                        }
                    });
                } else {
                    // An unenrolled customer or no customer still posts, just without earned
                    // points.
                    getTxnRequestAndPostToServer();
                }
            } else {
                getTxnRequestAndPostToServer();
            }
        }
    }

    /**
     * Builds the request from the static lists, then either posts it or, when there is no
     * connection, passes the network code to the same failure handler the server call would reach.
     */
    private void getTxnRequestAndPostToServer() {
        //Create Json Request Object and Post Transaction to Server
        JSONObject jsonObj = getPosTxnJsonData();

        if (NetworkConnection.isConnected(context)) {
            RcWebServices.getInstance(context).postTransactionData(jsonObj, localCallback);
        } else {
            localCallback.onFailure(RcApiResponseCodes.NETWORK_AUTHENTICATION_CODE, NetworkErrorHelper.NO_INTERNET_ERROR);
        }
    }

    //-------------------------------------------------------------------------------------------------
    private void setTransactionData() {

        // A new header object for each completed transaction. It is added to the shared list and
        // kept in posTxn.
        posTxn = new PosTxnsEntity(); //New PosTxnsEntity

        if (subTxnType != null) {
            // The requested kind is kept here, because the type set below is only SALE or REFUND.
            posTxn.setSubTxnType(subTxnType.getCode());
        }

        if (TempTxnData.isReturnTxn) {
            // The return flag, not transType, decides whether the row takes the refund or sale id,
            // number and type.
            posTxn.setTxnId(returnTxnId);
            posTxn.setTxnNumber(returnTxnNumber);
            posTxn.setTxnType(TransactionType.REFUND.getCode());
        } else {
            posTxn.setTxnId(saleTxnId);
            posTxn.setTxnNumber(saleTxnNumber);
            posTxn.setTxnType(TransactionType.SALE.getCode());
        }
        posTxn.setRefDocNumber(referenceTxnNumber);
        posTxn.setExchangeTxnNumber(exchangeTxnNumber);
        posTxn.setTxnDate(txnDate);
        // Split transactions are recorded as SPLIT_TENDER. Otherwise the mode comes from the
        // tender that closed the balance.
        posTxn.setPaymentMode(TempTxnData.isSplitTxn ? PaymentMode.SPLIT_TENDER.getCode() : payMode.getCode());
        // Requires a logged-in employee; a null from getLoggedInEmp throws NullPointerException
        // here.
        posTxn.setEmployeeId(Objects.requireNonNull(ApiPreferences.getLoggedInEmp(context)).getEmpId());
        posTxn.setTaxId(0);
        posTxn.setSubTotal(TempTxnData.txnSubtotal);
        posTxn.setTaxRate1(TempTxnData.saleTaxRate1);
        posTxn.setTaxRate2(TempTxnData.saleTaxRate2);
        posTxn.setTaxTotal(TempTxnData.txnTax);
        posTxn.setTaxExempt(TempTxnData.isTaxExempt);
        posTxn.setTxnDiscount(TempTxnData.txnDiscount);
        posTxn.setTxnDiscountAmount(TempTxnData.txnLevelDiscountRate);
        posTxn.setDiscountReasonId(TempTxnData.txnLevelDiscountId);
        posTxn.setTipAmount(TempTxnData.txnTipAmount);
        posTxn.setTxnAmount(TempTxnData.txnTotal);
        posTxn.setEdgeTxnAmount(TempTxnData.txnEdgeTotal);
        posTxn.setDeliveryAddress(TempTxnData.deliveryAddress);
        posTxn.setComments(Util.validateNull(TempTxnData.SELECTED_COMMENTS));
        posTxn.setTxnAmountPaid(TempTxnData.totalTenderedAmount);
        // The tendered amount adds the tip to the paid amount. For example, 20.00 paid with a 3.00
        // tip gives 23.00.
        posTxn.setTenderedAmount(TempTxnData.totalTenderedAmount + TempTxnData.txnTipAmount);

        if (TempTxnData.customer != null) {
            posTxn.setCustomerNumber(TempTxnData.customer.getCustomerNumber());
            posTxn.setCustomerEmail(TempTxnData.customer.getEmail());
            String firstName = TempTxnData.customer.getFirstName();
            String lastName = TempTxnData.customer.getLastName();
            // The last name is appended with a space only when it is not empty. For example, first
            // "A" and last "B" give "A B", while first "A" with no last name gives "A".
            String fullName = firstName + (Util.isEmpty(lastName) ? "" : " " + lastName);
            posTxn.setCustomerName(fullName);
        }

        //Add to posTxnList
        posTxnList.add(posTxn);

        //-----------------------------------------------------------------------
        posTxnItemsList = new ArrayList<>();
        // 1-based position of each cart item. addPosTxnItemsDetails numbers the same rows in the
        // same order starting at 1, so modifier rows point at the matching item row.
        int sNo = 1;

        // Each cart item becomes one item row, in cart order.
        for (RcSaleItem item : TempSaleItems.getTempSaleItemsList()) {
            PosTxnItemsEntity posTxnItems = new PosTxnItemsEntity();

            // Refunded items go under the return number, except rebate fees, which stay under the
            // sale number.
            if (item.itemTxnType == ItemTransactionType.REFUND && item.feeReasonCode != FeeReasonCode.REBATE.getCodeId()) {
                posTxnItems.setTxnNumber(returnTxnNumber);
            } else {
                posTxnItems.setTxnNumber(saleTxnNumber);
            }
            posTxnItems.setItemTxnType(item.itemTxnType.getCode());
            posTxnItems.setItemId(item.itemId);
            posTxnItems.setItemUpc(item.upc);
            posTxnItems.setItemName(item.name);
            posTxnItems.setQuantity(item.quantity);
            posTxnItems.setSellingPrice(item.sellingPrice);
            posTxnItems.setUnitCost(item.purchaseCost);
            posTxnItems.setDiscountId(item.discountId);
            posTxnItems.setTaxId(item.taxId);
            posTxnItems.setRemark(item.remark);
            posTxnItems.setDiscount(item.discount);
            posTxnItems.setTaxAmount(item.taxAmount);
            posTxnItems.setTaxRate1(item.taxRate1);
            posTxnItems.setTaxRate2(item.taxRate2);
            posTxnItems.setMinTaxable1(item.minTaxable1);
            posTxnItems.setMinTaxable2(item.minTaxable2);
            posTxnItems.setCouponId(item.couponId);
            posTxnItems.setCouponAmount(item.couponAmount);
            posTxnItems.setSaving(item.saving);
            posTxnItems.setFullOverAmount1(item.isTaxOverAmount_1);
            posTxnItems.setFullOverAmount2(item.isTaxOverAmount_2);
            posTxnItems.setColorId(item.colorId);
            posTxnItems.setSizeId(item.sizeId);

            posTxnItems.setGift(item.isGift);
            posTxnItems.setSurchargesReasonCode(item.feeReasonCode);
            posTxnItems.setImageUrl(item.imageUrl);
            // The cart item's totalPrice becomes the row's net amount.
            posTxnItems.setNetAmount(item.totalPrice);
            posTxnItems.setEdgeFee(item.edgeFee); //EDgeFee

            //Add to RcSaleItems
            posTxnItemsList.add(posTxnItems);

            // Selected modifiers of this item, if any, are turned into separate modifier rows.
            List<ModifierWithOptions> localModifierList = item.modifiersCartList;  // Modifier Logic

            if (localModifierList != null && localModifierList.size() > 0) {
                for (ModifierWithOptions modifierData : localModifierList) {
                    ModifiersEntity modifiers = modifierData.getModifier();
                    List<ModifierOptionsEntity> modifierOptionsList = modifierData.getModifierOptions();

                    if (modifierOptionsList != null && modifierOptionsList.size() > 0) {
                        for (ModifierOptionsEntity options : modifierOptionsList) {
                            // TEXT modifiers contribute every option, while other selection types
                            // contribute only options flagged as default.
                            if (modifiers.getSelectionType().equals("TEXT") || options.isDefault()) {
                                PosTxnModifiersEntity posTxnModifiersEntity = new PosTxnModifiersEntity();
                                // Unlike item rows, modifier rows follow only the refund flag; the
                                // rebate exception does not apply here.
                                if (item.itemTxnType == ItemTransactionType.REFUND) {
                                    posTxnModifiersEntity.setTxnNumber(returnTxnNumber);
                                } else {
                                    posTxnModifiersEntity.setTxnNumber(saleTxnNumber);
                                }
                                posTxnModifiersEntity.setItemId(modifiers.getItemIDString());
                                // Stores the item's 1-based serial as text, which links the
                                // modifier to its item row.
                                posTxnModifiersEntity.setItemSrlNumber(String.valueOf(sNo));
                                posTxnModifiersEntity.setModifierID(options.getModifierID());
                                posTxnModifiersEntity.setOptionID(options.getOptionID());
                                posTxnModifiersEntity.setOptionName(options.getOptionName());
                                posTxnModifiersEntity.setDifferPrice(options.getDifferPrice());

                                posTxnModifiersList.add(posTxnModifiersEntity);
                            }
                        }
                    }
                }
            }
            // Incremented for every item, even ones without modifiers, so the serial always equals
            // the item's position.
            sNo += 1;
        }
    }

    //-------------------------------------------------------------------------------------------------
    private void setTxnSplitTenderData() {

        // Runs for every tender. It needs posTxnSplitTender to be set, since it is used here
        // before any null check.
        if (TempTxnData.isReturnTxn) {
            posTxnSplitTender.setTxnNumber(returnTxnNumber);
        } else {
            posTxnSplitTender.setTxnNumber(saleTxnNumber);
        }
        //Add to posTxnSplitTenderList
        posTxnSplitTenderList.add(posTxnSplitTender);

        // Gateway details are attached only when the tender produced them, and only then can a
        // split check be printed.
        if (posAuthDotNetTxns != null) {

            if (TempTxnData.isReturnTxn) {
                posAuthDotNetTxns.setTxnNumber(returnTxnNumber);
            } else {
                posAuthDotNetTxns.setTxnNumber(saleTxnNumber);
            }

            //Add to authNetDetailsList
            authNetDetailsList.add(posAuthDotNetTxns);

            //----------- Print Split Check -----------
            if (TempTxnData.isSplitTxn) {
                // A split check is printed for each gateway-backed tender of a split transaction,
                // with a header object built only for the receipt and not added to the list.
                if (posTxnSplitTender != null) {
                    PosTxnsEntity posTxnsEntity = new PosTxnsEntity();
                    if (TempTxnData.isReturnTxn) {
                        posTxnsEntity.setTxnNumber(returnTxnNumber);
                    } else {
                        posTxnsEntity.setTxnNumber(saleTxnNumber);
                    }
                    // The receipt takes its type from TempTxnData.getTransType() rather than the
                    // SALE or REFUND code used on the posted rows.
                    posTxnsEntity.setTxnType(TempTxnData.getTransType().getCode());
                    posTxnsEntity.setTxnDate(txnDate);
                    posTxnsEntity.setExchangeTxnNumber(exchangeTxnNumber);

                    if (TempTxnData.customer != null) {
                        posTxnsEntity.setCustomerNumber(TempTxnData.customer.getCustomerNumber());
                        posTxnsEntity.setCustomerEmail(TempTxnData.customer.getEmail());
                        String firstName = TempTxnData.customer.getFirstName();
                        String lastName = TempTxnData.customer.getLastName();
                        String fullName = firstName + (Util.isEmpty(lastName) ? "" : " " + lastName);
                        posTxnsEntity.setCustomerName(fullName);
                    }
                    // Prints the partial tender with its gateway details and the receipt header.
                    RcReceipt.getInstance(context).printSplitCheck(posTxnSplitTender, posAuthDotNetTxns, posTxnsEntity);
                }
            }
        }

        // Gift responses are collected for every tender that has one, whether or not the
        // transaction is split.
        if (pcGiftStsTxn != null) {
            //Add to pcGiftStsTxnList
            pcGiftStsTxnList.add(pcGiftStsTxn);
        }
    }

    //-------------------------------------EXCHANGE TXN ---------------------------------------------
    private void setExchangeTxnData() {
        // Builds the return side of an exchange as a second header row after the sale row. It
        // replaces posTxn, so getPosTxnJsonData reads this row's payment mode.
        posTxn = new PosTxnsEntity();
        posTxn.setTxnId(returnTxnId);
        posTxn.setTxnNumber(returnTxnNumber);
        // The return row carries both the reference of the original transaction and the exchange
        // number that links the pair.
        posTxn.setRefDocNumber(referenceTxnNumber);
        posTxn.setExchangeTxnNumber(exchangeTxnNumber);

        if (subTxnType != null) {
            posTxn.setSubTxnType(subTxnType.getCode());
        }
        posTxn.setTxnType(TransactionType.REFUND.getCode());
        posTxn.setTxnDate(txnDate);
        // Same pay-mode rule as the sale row, so both headers of an exchange share one mode.
        posTxn.setPaymentMode(TempTxnData.isSplitTxn ? PaymentMode.SPLIT_TENDER.getCode() : payMode.getCode());

        posTxn.setTaxId(0);
        // Subtotal, tax and totals come from the return fields of TempTxnData, while tip and paid
        // amounts are shared with the sale row.
        posTxn.setSubTotal(TempTxnData.returnTxnSubtotal);
        posTxn.setTaxRate1(TempTxnData.returnTaxRate1);
        posTxn.setTaxRate2(TempTxnData.returnTaxRate2);
        posTxn.setTaxTotal(TempTxnData.returnTxnTax);
        posTxn.setTaxExempt(TempTxnData.isTaxExempt);
        posTxn.setTxnDiscount(TempTxnData.returnTxnDiscount);
        posTxn.setTipAmount(TempTxnData.txnTipAmount);
        posTxn.setTxnAmount(TempTxnData.returnTxnTotal);
        // Both the amount and the edge amount use returnTxnTotal.
        posTxn.setEdgeTxnAmount(TempTxnData.returnTxnTotal);
        posTxn.setTxnAmountPaid(TempTxnData.totalTenderedAmount);
        posTxn.setTenderedAmount(TempTxnData.totalTenderedAmount + TempTxnData.txnTipAmount);

        posTxnList.add(posTxn);
        // Adds the return-side tender prepared elsewhere. The sale-side tender was added earlier
        // by setTxnSplitTenderData.
        posTxnSplitTenderList.add(returnTxnSplitTender);

        //EXCHANGE_TXN
        exchangeTxn = new ExchangeTransactionEntity();
        // The exchange record links the sale and refund numbers under the exchange id from its own
        // counter.
        exchangeTxn.setTransactionId(exchangeTxnId);
        exchangeTxn.setTransactionNo(exchangeTxnNumber);
        exchangeTxn.setTransactionType(TransactionType.EXCHANGE.getCode());
        exchangeTxn.setTransactionSale(saleTxnNumber);
        exchangeTxn.setTransactionRefund(returnTxnNumber);
        // txnDate is a string of epoch seconds, so it parses directly into the long date field.
        exchangeTxn.setTransactionDate(Long.parseLong(txnDate));
    }

    //--TableAllocation status-------------------------------------------------------------------------------
    private void updateTableAllocationStats() {
        // Marks the order's table as available on the server. Both outcomes of the call are
        // ignored.
        if (TempTxnData.orderObject == null)
            return;
        if (TempTxnData.orderObject.getTableID() == null)
            return;

        QsrTableNameEntity tableObj = new QsrTableNameEntity();
        tableObj.setTableId(TempTxnData.orderObject.getTableID());
        // The status is sent as the literal text "Available".
        tableObj.setAllocationStatus("Available");
        RcWebServices.getInstance(context).updateTable(tableObj, new Callback<QsrTableNameEntity>() {
            @Override
            public void onSuccess(QsrTableNameEntity response) {

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    //-------------------------------------------------------------------------------------------------
    private void updateRefundedStatus() {

        // Update Full Txn as REFUNDED
        if (TempTxnData.returnTxnMode == 1) {
            // Mode 1 marks the whole referenced transaction as refunded. In any of modes 1 to 3,
            // listed item ids are also marked when present.
            ControllerTxns.getInstance().setTxnAsRefunded(TempTxnData.returnRefTxnNumber);
        }

        //Update Txn ITEM
        if (TempTxnData.refundItemIds != null && !TempTxnData.refundItemIds.isEmpty()) {
            ControllerTxns.getInstance().setTxnItemsAsRefunded(TempTxnData.refundItemIds);
        }
    }

    //-------------------------------ORDER-------------------------------------------------------------------
    private void updateOrderPaymentStatus() {
        //To release the table and make it available
        if (TempTxnData.orderObject != null && TempTxnData.orderObject.getTableID() != null) {
            // The table is released in the local database and its status sent, even when there is
            // no order id.
            TableAllocationEntity tableAllocationEntity = new TableAllocationEntity();
            tableAllocationEntity.setTableId(TempTxnData.orderObject.getTableID());
            tableAllocationEntity.setAllocated(false);
            ControllerTablesAssign.getInstance().insertTableAllocation(tableAllocationEntity);
            ControllerTablesAssign.getInstance().sendAllocationStatus(tableAllocationEntity);
        }

        // Without an order id, no order update is sent and the table stays as freed locally above.
        if (TempTxnData.orderId == null)
            return;

        OrderObject orderObject = new OrderObject();
        orderObject.setOrderID(TempTxnData.orderId);
        // The order is marked "PAID" and linked to this transaction's number when one exists.
        orderObject.setPaymentStatus("PAID");

        if (TempTxnData.txnNumber != null) {
            List<String> transactions = new ArrayList<>();
            transactions.add(TempTxnData.txnNumber);
            orderObject.setTransactions(transactions);
        }

        //Post payment status to Cloud
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            // Handles the order update result. Both outcomes call updateTableAllocationStats
            // first; success also stores the returned order locally.
            @Override
            public void onSuccess(OrderObject orderObj) {
                updateTableAllocationStats();

                ControllerOrder.getInstance().insertOrder(orderObj, status -> {
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                updateTableAllocationStats();
                // Only offline codes queue a retry. Other failures leave the order unchanged both
                // on the server and locally.
                if (RcApiResponseCodes.isOfflineCodes(errorCode)) {  // Post Order Offline Mode
                    // The worker waits for a connected network and gets the order as JSON with
                    // update flags set.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();

                    Data.Builder dataBuilder = new Data.Builder();
                    dataBuilder.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    dataBuilder.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    dataBuilder.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);

                    OneTimeWorkRequest.Builder otwrBuilder = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    otwrBuilder.setConstraints(constraints);
                    otwrBuilder.setInputData(dataBuilder.build());

                    // Enqueues the retry. The local payment status is then updated separately so
                    // the device shows the order as paid before the worker runs.
                    WorkManager.getInstance().enqueue(otwrBuilder.build());

                    //Update OrderStatus in Local DB
                    ControllerOrder.getInstance().updateOrderPaymentStatusByOrderId(orderObject.getOrderID(), status -> {
                    });
                }
            }
        });
    }

    //-----------------------------------SIGNATURE-------------------------------------------------------------------------------------------
    private void validateSignatureAndProcess(int errorCode, String errorMessage) {
        // Looks up stored signatures by the number on the current tender. With several tenders,
        // that is the last one recorded in posTxnSplitTender.
        ControllerTxns.getInstance().getPosTxnSignatureByTxnNumber(posTxnSplitTender.getTxnNumber(), posTxnSignatureEntityList -> {
            if (posTxnSignatureEntityList != null && posTxnSignatureEntityList.size() > 0) {
                SignatureEntity signatures = new SignatureEntity();
                signatures.setTransactionNumber(posTxnSplitTender.getTxnNumber());
                List<SignaturesData> signaturesDataList = new ArrayList<>();
                for (PosTxnSignatureEntity posTxnSignatureEntity : posTxnSignatureEntityList) {
                    // Rows without signature data are skipped. If every row is skipped,
                    // setSignatures is never called for this upload.
                    if (Util.isEmpty(posTxnSignatureEntity.getSignatureData()))
                        continue;

                    SignaturesData signaturesData = new SignaturesData();
                    signaturesData.setFileName(posTxnSignatureEntity.getFileName());
                    signaturesData.setMimeType(posTxnSignatureEntity.getMimeType());
                    signaturesData.setExtension(posTxnSignatureEntity.getExtension());
                    signaturesData.setData(posTxnSignatureEntity.getSignatureData());
                    signaturesData.setCardLastFourDigits(posTxnSignatureEntity.getCardLastFourDigits());
                    signaturesDataList.add(signaturesData);
                    // Called on each pass with the same list object, so the entity ends up holding
                    // all the collected signatures.
                    signatures.setSignatures(signaturesDataList);
                }

                // The transaction is saved locally only after the upload answers, and the original
                // post code is passed on either way.
                RcWebServices.getInstance(context).postTxnSignature(signatures, new Callback<RcResponse>() {
                    @Override
                    public void onSuccess(RcResponse apiResponse) {
                        // Saves with the code from the transaction post, not the upload's answer.
                        saveTxnDataInLocalDb(errorCode, errorMessage);
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // When offline, the signatures are stored locally and a
                        // network-constrained worker is queued, tagged with its class name, to
                        // upload them by transaction number.
                        if (RcApiResponseCodes.isOfflineCodes(code)) {

                            ControllerTxns.getInstance().insertSignature(signatures);

                            Constraints constraints = new Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build();

                            Data.Builder dataBuilder = new Data.Builder();
                            // The worker's only input is the transaction number under this key.
                            dataBuilder.putString("TransactionNumber", signatures.getTransactionNumber());

                            OneTimeWorkRequest.Builder otwrBuilder = new OneTimeWorkRequest.Builder(SignatureWorker.class);
                            otwrBuilder.addTag(SignatureWorker.class.getSimpleName());
                            otwrBuilder.setConstraints(constraints);
                            otwrBuilder.setInputData(dataBuilder.build());

                            WorkManager.getInstance(context).enqueue(otwrBuilder.build());
                        }
                        // Whatever the upload failure, the transaction is still saved locally with
                        // the code of the transaction post, which is also what the caller sees.
                        onSuccess(new RcResponse(0, errorMessage));
                    }
                });
            } else {
                // No signatures to send: the same rule as the non-signature path, where zero or
                // offline codes save locally and others fail.
                if (errorCode == 0 || RcApiResponseCodes.isOfflineCodes(errorCode)) {
                    saveTxnDataInLocalDb(errorCode, errorMessage);
                } else {
                    // Clears the shared rows before reporting failure, matching the other failure
                    // paths.
                    clearStaticTxnData();
                    txnCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Public and static, so it resets state shared by every instance. The instance JSON arrays,
     * posTxn and exchangeTxn are left as they are.
     */
    public static void clearStaticTxnData() {
        // Removing Data -------------------------------------------------------------------------------------------
        if (posTxnList != null)
            posTxnList.clear();

        // This list can be null before any transaction reaches setTransactionData, so it is the
        // one that really needs the null check.
        if (posTxnItemsList != null)
            posTxnItemsList.clear();

        if (posTxnSplitTenderList != null)
            posTxnSplitTenderList.clear();

        if (authNetDetailsList != null)
            authNetDetailsList.clear();

        if (pcGiftStsTxnList != null)
            pcGiftStsTxnList.clear();

        if (posTxnModifiersList != null)
            posTxnModifiersList.clear();
        //------------------
        if (posTxnLoyaltyList != null)
            posTxnLoyaltyList.clear();
    }

    //-------------------------------------------------------------------------------------------------
    private JSONObject getPosTxnJsonData() {
        // The add methods must run before the request is put together, since they fill the JSON
        // arrays it references.
        addTxnDetails();
        addPosTxnItemsDetails();
        addTxnSplitTenderDetails();
        addPosTxnAuthNetDetails();
        addPosGiftStsTxnDetails();
        addPosTxnModifiersDetails();

        // Exchange rows are added only when the transaction is an exchange and setExchangeTxnData
        // has built the record.
        if (TempTxnData.isExchangeTxn && exchangeTxn != null)
        {
            addPosExchangeTxnDetails();
        }

        //---------- LoyaltyTxn -----------------------------------------
        addPosTxnLoyaltyDetails();

        // A JSONException during assembly is logged and the partly filled object is still returned
        // and posted.
        try {
            txnRequestJsonObj = new JSONObject();

            // Debit is posted as Credit mode
            if (posTxn.getPaymentMode() == PaymentMode.DEBIT.getCode()) {
                // Debit tenders are sent with the CREDIT mode name, gift tenders as "GiftSTS", and
                // every other mode by its code name.
                txnRequestJsonObj.put("Mode", PaymentMode.CREDIT.toString());
            } else if (posTxn.getPaymentMode() == PaymentMode.GIFT.getCode()) {
                txnRequestJsonObj.put("Mode", "GiftSTS");
            } else {
                // The mode comes from posTxn, which is the last header built, or the return-side
                // header in an exchange.
                txnRequestJsonObj.put("Mode", PaymentMode.getCodeById(posTxn.getPaymentMode()));
            }

            // Header, item and tender arrays are always included. Item and tender arrays exist
            // even when empty, but the header array stays null when no header rows were ever
            // added.
            txnRequestJsonObj.put("postransactions", jsonPosTxnArray);
            txnRequestJsonObj.put("postransactionsitemdetails", jsonPosTxnItemsArray);
            txnRequestJsonObj.put("postransactionssplittenderdetails", jsonPosTxnSplitTenderArray);

            // Optional sections are added only when they hold at least one row.
            if (jsonPosAuthDotNetTxnArray != null && jsonPosAuthDotNetTxnArray.length() > 0) {
                txnRequestJsonObj.put("authorizedotnettransactions", jsonPosAuthDotNetTxnArray);
            }
            if (jsonPosGiftStsTxnArray != null && jsonPosGiftStsTxnArray.length() > 0) {
                txnRequestJsonObj.put("pcchargetransactions", jsonPosGiftStsTxnArray);
            }

            //For Exchange Txn ------------------------------------------
            if (jsonPosExchangeTxnArray != null && jsonPosExchangeTxnArray.length() > 0) {
                txnRequestJsonObj.put("postransactionsexchange", jsonPosExchangeTxnArray);
            }

            if (jsonPosTxnModifiersArray != null && jsonPosTxnModifiersArray.length() > 0) {
                txnRequestJsonObj.put("modifierdetails", jsonPosTxnModifiersArray);
            }
            if (jsonPosTxnLoyaltyArray != null && jsonPosTxnLoyaltyArray.length() > 0) {
                txnRequestJsonObj.put("loyaltydetails", jsonPosTxnLoyaltyArray);
            }
        } catch (JSONException e) {
            // Any exception here leaves the earlier keys in place and the missing ones absent.
            Logger.error(TAG, "JSONException in getPosTxnJsonData : " + e.getMessage());
            e.printStackTrace();
        }
        Logger.info(TAG, "Json Post Transaction Request : " + txnRequestJsonObj.toString());
        // Keeps the request in a public static field so other code can read the last posted
        // request.
        LAST_REQUEST_OBJ = txnRequestJsonObj;
        return txnRequestJsonObj;
    }

    //---------------------------------- Add Methods to create jsonObject ----------------------------------
    // transactions
    private void addTxnDetails() {
        // Writes one positional array per header row. The order of the put calls is the row
        // layout, so inserting a value shifts every later column.
        if (posTxnList != null && posTxnList.size() > 0) {
            if (jsonPosTxnArray == null) {
                jsonPosTxnArray = new JSONArray();
            }
            for (PosTxnsEntity posTxnRecord : posTxnList) {
                JSONArray jsonArrayPosTxn = new JSONArray();
                jsonArrayPosTxn.put(posTxnRecord.getTxnId());
                jsonArrayPosTxn.put(posTxnRecord.getTxnType());
                jsonArrayPosTxn.put(posTxnRecord.getTxnDate());
                jsonArrayPosTxn.put(posTxnRecord.getComments());
                jsonArrayPosTxn.put(posTxnRecord.getCustomerNumber());
                // Register and employee come from preferences at build time, not from the stored
                // row.
                jsonArrayPosTxn.put(ApiPreferences.getRegisterId(context));
                jsonArrayPosTxn.put(Objects.requireNonNull(ApiPreferences.getLoggedInEmp(context)).getEmpId());
                jsonArrayPosTxn.put(posTxnRecord.getPaymentMode());
                // Tax ids of zero or below are sent as null.
                jsonArrayPosTxn.put(posTxnRecord.getTaxId() <= 0 ? null : posTxnRecord.getTaxId());
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getTaxTotal()));
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getTxnDiscount()));
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getTxnAmount()));
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getTxnAmountPaid()));
                jsonArrayPosTxn.put(posTxnRecord.getRefDocNumber());

                // Commission and royalty are read from the row although nothing in this file sets
                // them.
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getCommission())); //Commission
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getRoyalty())); //Royalty
                jsonArrayPosTxn.put(posTxnRecord.isTaxExempt() ? 1 : 0);
                jsonArrayPosTxn.put(posTxnRecord.getDiscountReasonId());
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getTxnDiscountAmount())); //DiscountAmount
                jsonArrayPosTxn.put(posTxnRecord.getTxnNumber());
                // A refund reason of zero is sent as null.
                jsonArrayPosTxn.put(posTxnRecord.getRefundReasonId() == 0 ? null : posTxnRecord.getRefundReasonId());  //RefundReason
                // The comments go into two columns: raw in the fourth position, and through
                // Util.validateNull here.
                jsonArrayPosTxn.put(Util.validateNull(posTxnRecord.getComments()));  //Note

                //----Saving
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnRecord.getSavingAmount()));
                //----Exchange Txn
                jsonArrayPosTxn.put(posTxnRecord.getExchangeTxnNumber());

                //---- Points -------------------------------------------------------------------------
                jsonArrayPosTxn.put(posTxnRecord.getPointsType());
                // Point type and points finish the row.
                jsonArrayPosTxn.put(posTxnRecord.getPoints());

                jsonPosTxnArray.put(jsonArrayPosTxn);
            }
        }
    }

    //transactionsitemdetails
    private void addPosTxnItemsDetails() {
        // Item serial numbers restart at 1 for each call and follow list order, matching the sNo
        // values stored on modifier rows.
        int SERIAL_NO = 1;
        // Created even when there are no items, so the request always holds an item array.
        if (jsonPosTxnItemsArray == null) {
            jsonPosTxnItemsArray = new JSONArray();
        }
        if (posTxnItemsList != null && posTxnItemsList.size() > 0) {
            for (PosTxnItemsEntity txnItems : posTxnItemsList) {
                JSONArray jsonArrayPosTxnItems = new JSONArray();
                jsonArrayPosTxnItems.put(txnItems.getItemId());
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getQuantity()));
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getSellingPrice()));
                jsonArrayPosTxnItems.put(txnItems.getDiscountId());
                // Tax id is sent as text, or null when zero or below.
                jsonArrayPosTxnItems.put(txnItems.getTaxId() <= 0 ? null : String.valueOf(txnItems.getTaxId()));
                jsonArrayPosTxnItems.put(txnItems.getRemark());
                jsonArrayPosTxnItems.put(txnItems.getTxnNumber());
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getDiscount()));
                // Sends the two item tax rates added together. For example, rates of 5 and 2.5
                // give 7.5 before formatting; each rate is also sent on its own at the end of the
                // row.
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getTaxRate1() + txnItems.getTaxRate2()));

                // Post-increment: the first item sends "1" and the counter moves to 2.
                jsonArrayPosTxnItems.put(String.valueOf(SERIAL_NO++));  //Serial number

                // Coupon ids of zero or below are sent as null, while the amount column is always
                // filled.
                jsonArrayPosTxnItems.put(txnItems.getCouponId() <= 0 ? null : txnItems.getCouponId()); //Coupon id

                //--Coupon-
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getCouponAmount()));  //Coupon amount

                //----Unit Cost
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getUnitCost()));
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getSaving())); //Saving amount
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getTaxRate1())); //TaxRate1
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnItems.getTaxRate2())); //TaxRate2
                //Append Row
                jsonPosTxnItemsArray.put(jsonArrayPosTxnItems);
            }
        }
    }

    //----- Post Modifiers ----------------------------------------------------------------
    private void addPosTxnModifiersDetails() {
        // Created on first use, but getPosTxnJsonData adds it only when it holds rows.
        if (jsonPosTxnModifiersArray == null) {
            jsonPosTxnModifiersArray = new JSONArray();
        }
        if (posTxnModifiersList != null && posTxnModifiersList.size() > 0) {
            for (PosTxnModifiersEntity txnModifiers : posTxnModifiersList) {
                JSONArray jsonArrayPosTxnItems = new JSONArray();
                jsonArrayPosTxnItems.put(txnModifiers.getTxnNumber());
                jsonArrayPosTxnItems.put(txnModifiers.getItemId());
                jsonArrayPosTxnItems.put(txnModifiers.getItemSrlNumber());
                // Sends the modifier id as text together with the option name and price
                // difference. The option id stored on the row is not sent.
                jsonArrayPosTxnItems.put(String.valueOf(txnModifiers.getModifierID()));
                jsonArrayPosTxnItems.put(txnModifiers.getOptionName());
                jsonArrayPosTxnItems.put(CurrencyUtil.toTwoDecimals(txnModifiers.getDifferPrice()));

                //Append Row
                jsonPosTxnModifiersArray.put(jsonArrayPosTxnItems);
            }
        }
    }

    //---transactionsplittender---
    private void addTxnSplitTenderDetails() {
        // Each tender becomes a row whose ninth value is a 0-based index. For example, two tenders
        // give indexes 0 and 1.
        if (jsonPosTxnSplitTenderArray == null) {
            jsonPosTxnSplitTenderArray = new JSONArray();
        }

        if (posTxnSplitTenderList != null) {
            int counter = 0;
            for (PosTxnSplitTenderEntity txnSplitTender : posTxnSplitTenderList) {
                JSONArray jsonArrayPosTxnSt = new JSONArray();
                jsonArrayPosTxnSt.put(txnSplitTender.getPayModeId());
                jsonArrayPosTxnSt.put(CurrencyUtil.toTwoDecimals(txnSplitTender.getTotalAmount()));
                jsonArrayPosTxnSt.put(txnSplitTender.getReferenceNumber());   // reference number
                jsonArrayPosTxnSt.put(txnSplitTender.getAuthCode());
                // Empty card numbers are sent as "", never null.
                jsonArrayPosTxnSt.put(Util.isEmpty(txnSplitTender.getCardNumber()) ? "" : txnSplitTender.getCardNumber());
                jsonArrayPosTxnSt.put(txnSplitTender.getTxnNumber());
                jsonArrayPosTxnSt.put(txnSplitTender.getCheckValidated());
                jsonArrayPosTxnSt.put(txnSplitTender.getCardType());
                jsonArrayPosTxnSt.put(counter);
                // Coupon ids 0 and -1 are both sent as "", and any other id as text.
                jsonArrayPosTxnSt.put(txnSplitTender.getCouponId() == 0 || txnSplitTender.getCouponId() == -1 ? "" : String.valueOf(txnSplitTender.getCouponId()));

                jsonPosTxnSplitTenderArray.put(jsonArrayPosTxnSt);
                counter++;
            }
        }
    }

    //---transactions-authorizedotnet---
    private void addPosTxnAuthNetDetails() {
        // Gateway rows come only from tenders that carried posAuthDotNetTxns.
        if (authNetDetailsList != null && authNetDetailsList.size() > 0) {
            if (jsonPosAuthDotNetTxnArray == null) {
                jsonPosAuthDotNetTxnArray = new JSONArray();
            }
            for (PosAuthDotNetTxnsEntity posTxnAuthNet : authNetDetailsList) {
                JSONArray jsonArrayPosTxn = new JSONArray();
                jsonArrayPosTxn.put(posTxnAuthNet.getTxnDate());  //Date
                jsonArrayPosTxn.put(posTxnAuthNet.getTxnNumber()); //txnnumber
                jsonArrayPosTxn.put(posTxnAuthNet.getCardType()); //CardType
                if (TempTxnData.isExchangeTxn) {
                    // In an exchange the type comes from the sign of the amount: positive is SALE,
                    // zero or negative is REFUND. For example, -15.00 is sent as REFUND.
                    TransactionType exchangeTxnTypes = posTxnAuthNet.getAmount() > 0 ? TransactionType.SALE : TransactionType.REFUND;
                    jsonArrayPosTxn.put(exchangeTxnTypes.toString());  //transtype
                } else {
                    jsonArrayPosTxn.put(posTxnAuthNet.getTxnType());  //transtype
                }
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnAuthNet.getAmount()));
                jsonArrayPosTxn.put(posTxnAuthNet.getTroutd());
                // The result is sent as text.
                jsonArrayPosTxn.put(String.valueOf(posTxnAuthNet.getResult()));
                jsonArrayPosTxn.put(posTxnAuthNet.getAuthCode());
                jsonArrayPosTxn.put(posTxnAuthNet.getAvsCode()); //AVSCode
                jsonArrayPosTxn.put(posTxnAuthNet.getCvsCode()); //CVSCode
                jsonArrayPosTxn.put(posTxnAuthNet.getTxnKey()); //txnkey
                jsonArrayPosTxn.put(posTxnAuthNet.getReferenceNumber());
                jsonArrayPosTxn.put(String.valueOf(posTxnAuthNet.getSequenceNumber())); //sequencenumber

                jsonPosAuthDotNetTxnArray.put(jsonArrayPosTxn);
            }
        }
    }

    //---transactions-pcchargetransactions---
    private void addPosGiftStsTxnDetails() {
        // One row per gift response. The date and transaction number come from this instance, not
        // from each response.
        if (pcGiftStsTxnList != null && pcGiftStsTxnList.size() > 0) {
            if (jsonPosGiftStsTxnArray == null) {
                jsonPosGiftStsTxnArray = new JSONArray();
            }
            for (RcSTSResponse posTxnGiftSts : pcGiftStsTxnList) {
                JSONArray jsonArrayPosTxn = new JSONArray();
                jsonArrayPosTxn.put(txnDate);

                // The second, third, seventh and last values are fixed text written the same way
                // for every gift row.
                jsonArrayPosTxn.put(String.valueOf(0));
                jsonArrayPosTxn.put("Gift");

                // All return and void kinds are reported with the refund code, and other kinds
                // with their own code.
                if (transType == TransactionType.REFUND || transType == TransactionType.VOID ||
                        transType == TransactionType.VOID_SALE || transType == TransactionType.VOID_POST_AUTH) {
                    jsonArrayPosTxn.put(String.valueOf(TransactionType.REFUND.getCode()));    //transtype
                } else {
                    jsonArrayPosTxn.put(String.valueOf(transType.getCode()));    //transtype
                }
                // Every gift row takes its amount from the current posTxnSplitTender, not from the
                // response in the loop.
                jsonArrayPosTxn.put(CurrencyUtil.toTwoDecimals(posTxnSplitTender.getTotalAmount()));
                jsonArrayPosTxn.put(String.valueOf(0));
                if (TempTxnData.isReturnTxn) {
                    jsonArrayPosTxn.put(returnTxnNumber);
                } else {
                    jsonArrayPosTxn.put(saleTxnNumber);
                }
                jsonArrayPosTxn.put(posTxnGiftSts.getAuthReference());
                jsonArrayPosTxn.put(posTxnGiftSts.getResponseText());
                jsonArrayPosTxn.put(String.valueOf(1));

                jsonPosGiftStsTxnArray.put(jsonArrayPosTxn);
            }
        }
    }

    //---transactions-exchangetxn---
    private void addPosExchangeTxnDetails() {
        // Recreated on each call, so it holds exactly one exchange row.
        jsonPosExchangeTxnArray = new JSONArray();

        JSONArray jsonArrayExchange = new JSONArray();
        // The id, type and date are sent as text, while the numbers are sent as stored.
        jsonArrayExchange.put(String.valueOf(exchangeTxn.getTransactionId()));
        jsonArrayExchange.put(String.valueOf(exchangeTxn.getTransactionType()));
        jsonArrayExchange.put(exchangeTxn.getTransactionNo());
        jsonArrayExchange.put(exchangeTxn.getTransactionSale());
        jsonArrayExchange.put(exchangeTxn.getTransactionRefund());
        jsonArrayExchange.put(String.valueOf(exchangeTxn.getTransactionDate()));

        jsonPosExchangeTxnArray.put(jsonArrayExchange);
    }

    //------------Post LoyaltyTxns ---------------------------------------------
    private void addPosTxnLoyaltyDetails() {
        // Builds a single nested row: the first loyalty entry's transaction and customer numbers,
        // followed by an array with one inner row per entry. For example, a redemption plus an
        // earn produces one outer row whose inner array holds two rows.
        if (posTxnLoyaltyList != null && posTxnLoyaltyList.size() > 0) {
            // Recreated on each call and set only when rows exist; otherwise it keeps its earlier
            // value, which is null on a fresh instance.
            jsonPosTxnLoyaltyArray = new JSONArray();
            JSONArray loyaltyJsonArray = new JSONArray();
            JSONArray loyaltyTransactionArray = new JSONArray();
            //External
            loyaltyJsonArray.put(posTxnLoyaltyList.get(0).getTransactionNumber());
            loyaltyJsonArray.put(posTxnLoyaltyList.get(0).getCustomerNumber());
            //Internal
            for (PosTxnLoyaltyEntity item : posTxnLoyaltyList) {
                JSONArray jsonArrayPosTxn = new JSONArray();
                jsonArrayPosTxn.put(item.getRewardType());
                jsonArrayPosTxn.put(String.valueOf(item.getPoints()));
                jsonArrayPosTxn.put(String.valueOf(item.getEligibleAmount()));
                jsonArrayPosTxn.put(String.valueOf(item.getDiscountAmount()));
                jsonArrayPosTxn.put(String.valueOf(item.getDiscountID()));
                jsonArrayPosTxn.put(item.getItemID());
                loyaltyTransactionArray.put(jsonArrayPosTxn);
            }
            loyaltyJsonArray.put(loyaltyTransactionArray);
            jsonPosTxnLoyaltyArray.put(loyaltyJsonArray);
        }
    }

    //----------------------------- DB OPERATIONS -----------------------------------------------
    //Save Data in LocalDB
    protected void saveTxnDataInLocalDb(int errorCode, String errorMessage) {
        // The sales-person post runs separately and its result does not affect the chain below or
        // the callback.
        postSalesPersons();
        try {
            ControllerTxns controllerTxns = ControllerTxns.getInstance();
            // Falls back to 500 when the saved purge limit is missing or not a number.
            int dataLimit = 500;
            try {
                dataLimit = Integer.parseInt(ApiPreferences.getPurgeDataLimit(context));
            } catch (Exception e) {
                //Exception
            }
            // Each insert starts in the previous one's callback: headers, then items, then
            // tenders, then gateway rows, and only then the exchange, modifier and loyalty steps.
            // An exception thrown while starting this chain is only printed, and no callback is
            // sent from this method.
            controllerTxns.insertPosTxnsList(posTxnList, dataLimit, ls -> controllerTxns.insertPosTxnItemsList(posTxnItemsList, ls1 -> controllerTxns.insertPosTxnSplitTenderList(posTxnSplitTenderList, ls2 -> {
                if (authNetDetailsList != null && authNetDetailsList.size() > 0) {
                    controllerTxns.insertAuthDotNetTxnsList(authNetDetailsList, ls3 -> saveExchangeTxnData(errorCode, errorMessage));
                } else {
                    saveExchangeTxnData(errorCode, errorMessage);
                }
            })));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the exchange record when one was built, then moves on to the modifiers either way.
     */
    private void saveExchangeTxnData(int errorCode, String errorMessage) {
        if (exchangeTxn != null) {
            ControllerTxns.getInstance().insertExchangeTransaction(exchangeTxn, ls -> savePosTxnModifiersList(errorCode, errorMessage));
        } else {
            savePosTxnModifiersList(errorCode, errorMessage);
        }
    }

    /**
     * Saves modifier rows only when there are any, then moves on to the loyalty step.
     */
    private void savePosTxnModifiersList(int errorCode, String errorMessage) {
        // POS Txn Modifiers List
        if (posTxnModifiersList != null && posTxnModifiersList.size() > 0) {
            ControllerTxns.getInstance().insertPosTxnModifierList(posTxnModifiersList, ls -> savePosLoyaltyTxnList(errorCode, errorMessage));
        } else {
            savePosLoyaltyTxnList(errorCode, errorMessage);
        }
    }

    /**
     * Last step of the save chain. The static lists are cleared before txnCallback runs, so a
     * transaction the caller starts from the callback begins with empty lists.
     */
    private void savePosLoyaltyTxnList(int errorCode, String errorMessage) {
        // POS LoyaltyTxn List
        if (posTxnLoyaltyList != null && posTxnLoyaltyList.size() > 0) {
            // After the loyalty rows are stored, TempTxnData.customer is inserted again before the
            // lists are cleared and the result is reported.
            LoyaltyRepository.getInstance().insertLoyaltyTransactionList(posTxnLoyaltyList, ls -> ControllerCustomer.getInstance().insertCustomer(TempTxnData.customer, l -> {
                if (l != null) {
                    Logger.debug(TAG, "Customer updated loyalty : " + l);
                }
                clearStaticTxnData();
                sendToTxnCallback(errorCode, errorMessage);
            }));
        } else {
            clearStaticTxnData();
            sendToTxnCallback(errorCode, errorMessage);
        }
    }

    /**
     * Sends the sales persons picked in the cart for this transaction, each with an even share
     * of the total, stores the rows the server answers with, and empties the picks for the next
     * sale.
     */
    private void postSalesPersons() {
        // Copies the picks and clears the shared list before the asynchronous call, so the
        // callback works on the copy and the next sale starts with no picks.
        List<EmployeeEntity> salesPersons = new ArrayList<>(TempTxnData.savedSalePersonList);
        TempTxnData.savedSalePersonList.clear();
        if (salesPersons.isEmpty()) {
            return;
        }
        // Splits evenly. For example, three persons with a total of 90.00 give a percent of 33.33…
        // and a share of 30.00 each.
        double tax = TempTxnData.txnTax, total = TempTxnData.txnTotal, percent = 100.0 / salesPersons.size();
        JSONObject request = RequestBuilder.createRequestForSalesPerson(salesPersons, tax, total, percent,
                total / salesPersons.size(), TempTxnData.txnNumber);
        RcWebServices.getInstance(context).addSalesEmployee(request, new Callback<SalesPersonResponse>() {
            @Override
            public void onSuccess(SalesPersonResponse response) {
                // Each row answered is [id, transaction number, user id, amount].
                List<SalesPersonEntity> rows = new ArrayList<>();
                // Each row's values are parsed by position. A missing index or a non-numeric id,
                // user id or amount throws inside this callback, and then nothing is inserted.
                for (List<String> row : response.getSalesPerson()) {
                    SalesPersonEntity salesPerson = new SalesPersonEntity();
                    salesPerson.setId(Long.parseLong(row.get(0)));
                    salesPerson.setTransNumber(row.get(1));
                    salesPerson.setUserId(Long.parseLong(row.get(2)));
                    salesPerson.setPercentAmount(Double.parseDouble(row.get(3)));
                    salesPerson.setTax(tax);
                    salesPerson.setTotalAmount(total);
                    salesPerson.setPercent(percent);
                    // Fills in the server name by matching user id against the picked employees;
                    // if several match, the last one wins.
                    for (EmployeeEntity employee : salesPersons) {
                        if (employee.getUserId() == salesPerson.getUserId()) {
                            salesPerson.setServerName(employee.getName());
                        }
                    }
                    rows.add(salesPerson);
                }
                ControllerTxns.getInstance().insertSalesPersonList(rows);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A failed post is only logged; the picks were already cleared and are not kept
                // for a retry.
                Logger.error(TAG, "Sales persons not saved: " + errorMessage);
            }
        });
    }

    //-------------------------------------------------------------------------------------------------
    private void saveCashManagement() {
        // Records one cash row per cash tender. The employee id is left unset when no one is
        // logged in.
        CashManagementEntity management = new CashManagementEntity();
        if (ApiPreferences.getLoggedInEmp(context) != null) {
            management.setEmployeeId(ApiPreferences.getLoggedInEmp(context).getEmpId());
        }

        management.setRegisterId(ApiPreferences.getRegisterId(context));

        // Uses the transaction's epoch-second date when set, and the current timestamp otherwise.
        if (Util.isEmpty(TempTxnData.txnDate)) {
            management.setDate(RcDateFormatter.getCurrentTimeStamp());
        } else {
            management.setDate(Long.parseLong(TempTxnData.txnDate));
        }
        // Stores the absolute value of this tender. For example, -12.50 becomes 12.50.
        management.setCashTransAmount(CurrencyUtil.toTwoDecimalsDouble(TempTxnData.txnAmountToPay < 0 ? TempTxnData.txnAmountToPay * -1 : TempTxnData.txnAmountToPay)); //To ensure Refunded Amount is positive

        // A return, or an exchange whose total is negative, is logged as "CASH REFUND"; everything
        // else as "CASH SALE".
        if ((TempTxnData.isExchangeTxn && TempTxnData.txnTotal < 0) || TempTxnData.isReturnTxn) {
            management.setCashManagementType("CASH REFUND");
        } else {
            management.setCashManagementType("CASH SALE");
        }
        // The insert's result is only logged.
        ControllerCashManagement.getInstance().insert(management, l -> Logger.info(TAG, "Insert Row " + l));
    }

    //------------------------ SEND CALLBACK ----------------------------------------------------
    protected abstract void paymentGatewayProcess();

    /**
     * Only code zero reaches onSuccess. Offline codes, though stored locally, reach the caller as
     * onFailure with their code and message.
     */
    private void sendToTxnCallback(int errorCode, String errorMessage) {
        if (errorCode == 0) {
            txnCallback.onSuccess(new RcResponse(errorCode, errorMessage));
        } else {
            txnCallback.onFailure(errorCode, errorMessage);
        }
    }
}
