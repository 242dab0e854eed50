/*
 * Builds printed receipts and reports for a point-of-sale register, using abstract layout
 * primitives (aligned text, column rows, blank lines, cuts, signature lines) that device-specific
 * subclasses implement, and ends each printout with a call to printReceipt. getInstance picks the
 * subclass from the printer-type preference and the device manufacturer and model. The constructor
 * loads merchant and store data into fields through controller callbacks. When it is given a
 * transaction number, it also loads the stored transaction and its item, split-tender,
 * card-authorization and loyalty rows, which the transaction printouts read later. The
 * item-printing helpers add fee amounts into surchargeTotal and cashDiscountTotal and per-tax-id
 * amounts into a map, and the totals sections then print those, so items must always be printed
 * before totals. The report methods take lists that are already aggregated and look up fixed keys
 * in them.
 */
package com.albezo.webservice.receipt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.pax.poslink.BatchResponse;
import com.pax.poslink.PaymentResponse;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.db.entity.CashManagementEntity;
import com.albezo.webservice.db.entity.CashSummaryReportEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;
import com.albezo.webservice.db.entity.PosTxnModifierWithName;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ReportData;
import com.albezo.webservice.db.entity.SalesPersonEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.relation.CheckWithItems;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.OrderAddress;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPromotion;
import com.albezo.webservice.model.object.OrderTax;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.response.AttendanceResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.pax.PaxExtDataModel;
import com.albezo.webservice.pax.PaxExtDataParser;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.SurchargeCalculation;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Constants;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Print Receipt</h1>
 * This class use for to print receipt
 */
public abstract class RcReceipt {
    private static final String TAG = "RcReceipt";

    /**
     * Running sum of tender-based fee item amounts, filled by getPosTxnItemDetails or
     * getTempTxnItemDetails and read afterwards by the totals and cash-price lines. Nothing resets
     * it, so every item-printing call made on one instance adds to the same total. A value of zero
     * suppresses every surcharge line.
     */
    private double surchargeTotal;
    /**
     * Running sum of rebate fee item amounts, built the same way as surchargeTotal and used to
     * print the card price, which is the charged amount plus this rebate. Nothing resets it
     * between printouts on the same instance.
     */
    private double cashDiscountTotal;
    /**
     * Check whose item rows printOrderCheckDetails lists. Only printOrderChecks sets it, and it
     * does so before starting the surcharge callback that can reach that method.
     */
    private CheckWithItems checkWithItems;
    /**
     * Empty unless the two-argument constructor set it. When it is empty, initData skips every
     * transaction query, so posTxn and the four row lists stay null.
     */
    private String txnNumber = "";
    protected String lineText = "";
    /**
     * isFromOrderCheck decides, inside the surcharge callbacks of printGuestCheck and
     * printOrderChecks, whether order-check details or guest/delivery item lines print. Only
     * printOrderChecks sets it to true. isReprint only adds the REPRINT banner to
     * printTransactionReceipt.
     */
    private boolean isFromOrderCheck, isReprint = false;
    protected Context context;
    /**
     * Receives status codes through appCallback. appCallback does nothing while this field is
     * null, so subclasses may call it unconditionally.
     */
    protected PrinterCallback printerCallback;
    /**
     * The register's store, which supplies the header, footer and promotional-message lines and
     * the store name. It stays null until the getRegStore callback runs. Most store-name lines
     * fall back to the merchant name while it is null.
     */
    protected StoreEntity store;
    /**
     * Set in initData only when the merchant callback delivers a non-null value. The daily summary
     * and the breakdown reports overwrite it with a direct getMerchantData() call.
     */
    protected MerchantEntity merchantEntity;
    /**
     * The transaction found for txnNumber. printTransactionReceipt and printTipAdjustmentReceipt
     * return without printing while it is null.
     */
    protected PosTxnsEntity posTxn;
    /**
     * These four lists hold the rows for txnNumber: items, split tenders, card authorizations and
     * loyalty entries. Each list is filled by its own callback in initData and stays null when
     * txnNumber is empty.
     */
    private List<PosTxnItemsEntity> posTxnItemsList;
    private List<PosTxnSplitTenderEntity> posTxnSplitTenderList;
    private List<PosAuthDotNetTxnsEntity> posAuthDotNetTxnList;
    private List<PosTxnLoyaltyEntity> posTxnLoyaltyList;
    /**
     * Written by the getEmployeeById callback and returned from getEmployee. It keeps whatever the
     * most recent callback stored, so a lookup whose callback has not run returns the earlier
     * value or null.
     */
    private EmployeeEntity employeeEntity;
    /**
     * Cash sale amount taken from the media-tender list, rounded to two decimals.
     * getMediaTenderTotalPrintData or printCloseBankReceipts sets it, and cash refunds are then
     * added to it before the cash balance is worked out. The daily report relies on the media
     * section running before the cash section.
     */
    private double mediaTenderCashAmount = 0.0;

    /**
     * With the printer type set to Integrated (case ignored), a device whose manufacturer is XGD
     * and whose model is N5 gets PrintNexgoReceipt, and any other device gets PrintPaxReceipt.
     * Every other printer type gets PrintStarReceipt. No transaction number is passed, so only
     * printouts that do not read posTxn have data to show.
     */
    public static RcReceipt getInstance(Context context) {
        if (ApiPreferences.getPrinterType(context).equalsIgnoreCase("Integrated")) {
            if (Build.MANUFACTURER.equalsIgnoreCase("XGD") && Build.MODEL.equalsIgnoreCase("N5")) {
                Logger.info(TAG, "DEVICE TYPE NEXGO");
                return new PrintNexgoReceipt(context);
            } else {
                Logger.info(TAG, "DEVICE TYPE PAX");
                return new PrintPaxReceipt(context);
            }
        } else {
            Logger.info(TAG, "DEVICE TYPE GENERAL STAR PRINTER");
            return new PrintStarReceipt(context);
        }
    }

    /**
     * Same device selection as the one-argument factory. The chosen subclass also receives
     * txnNumber, so its constructor loads that transaction for printTransactionReceipt and
     * printTipAdjustmentReceipt.
     */
    public static RcReceipt getInstance(Context context, String txnNumber) {
        if (ApiPreferences.getPrinterType(context).equalsIgnoreCase("Integrated")) {
            if (Build.MANUFACTURER.equalsIgnoreCase("XGD") && Build.MODEL.equalsIgnoreCase("N5")) {
                Logger.info(TAG, "DEVICE TYPE NEXGO");
                return new PrintNexgoReceipt(context, txnNumber);
            } else {
                Logger.info(TAG, "DEVICE TYPE PAX");
                return new PrintPaxReceipt(context, txnNumber);
            }
        } else {
            Logger.info(TAG, "DEVICE TYPE GENERAL STAR PRINTER");
            return new PrintStarReceipt(context, txnNumber);
        }
    }

    /**
     * txnNumber stays empty here, so initData loads only merchant and store data and returns
     * before any transaction query.
     */
    public RcReceipt(Context context) {
        this.context = context;
        initData();
    }

    /**
     * The number is stored both on this instance and in the static TempTxnData.txnNumber, which is
     * shared across the process. This happens before initData, which needs the field to be set in
     * order to run the transaction queries.
     */
    public RcReceipt(Context context, String txnNumber) {
        this.context = context;
        this.txnNumber = txnNumber;
        TempTxnData.txnNumber = txnNumber;
        initData();
    }

    /**
     * Each lookup hands its result to a lambda that assigns one field. The print methods later
     * read these fields without waiting on the callbacks, so a field whose callback has not run by
     * then is still null. The DbController.addDelay calls at both exits come after every query has
     * been started.
     */
    private void initData() {
        //Get Merchant/Register Details
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            // A null merchant result leaves merchantEntity null. Printouts that read it without a
            // check then fail.
            if (merchantEntity != null) {
                this.merchantEntity = merchantEntity;
            }
        });

        //Get Store Entity...
        ControllerDataSync.getInstance().getRegStore(store -> this.store = store);

        // Without a transaction number, only merchant and store are requested. addDelay is still
        // called before returning, just as it is on the full path.
        if (Util.isEmpty(txnNumber)) {
            Logger.error(TAG, "getTransactionData Transaction Number is Empty");
            DbController.addDelay();
            return;
        }
        //Get Txns Details
        ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, posTxn -> this.posTxn = posTxn);

        //Get Txn Item Details
        ControllerTxns.getInstance().getTxnAllItemsByTxnNumber(txnNumber, posTxnItemsList -> this.posTxnItemsList = posTxnItemsList);

        //Get TxnSplitTenderList
        ControllerTxns.getInstance().getTxnSplitTenderListByTxnNumber(txnNumber, posTxnSplitTenderList -> this.posTxnSplitTenderList = posTxnSplitTenderList);

        //Get posAuthDotNetTxns
        ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNumber(txnNumber, posAuthDotNetTxnList -> this.posAuthDotNetTxnList = posAuthDotNetTxnList);

        //Get TxnLoyaltyList
        LoyaltyRepository.getInstance().getLoyaltyTxnListByTxnNo(txnNumber, posTxnLoyaltyList -> this.posTxnLoyaltyList = posTxnLoyaltyList);

        // Runs once, after all five transaction queries have been started, and takes a longer
        // argument than the no-transaction path uses.
        DbController.addDelay(2000);
    }

    /**
     * Used by cashSummaryReport for each transaction row. It starts the lookup, calls
     * addDelay(500) and returns whatever employeeEntity holds at that moment, so the caller can
     * get a stale or null employee.
     */
    private EmployeeEntity getEmployee(int employeeId) {
        ControllerDataSync.getInstance().getEmployeeById(employeeId, data -> employeeEntity = data);
        DbController.addDelay(500);
        return employeeEntity;
    }

    /**
     * Makes the next printTransactionReceipt start with a REPRINT banner. The flag cannot be
     * cleared on the same instance.
     */
    public void setReprint() {
        this.isReprint = true;
    }

    /**
     * Forwards a status code and message to printerCallback when one is set, and otherwise does
     * nothing.
     */
    protected void appCallback(int statusCode, String statusMessage) {
        if (printerCallback != null) {
            printerCallback.onResponse(statusCode, statusMessage);
        }
    }

    /**
     * Layout primitives implemented by each printer subclass. Every printout in this class is a
     * sequence of these calls, followed by printReceipt.
     */
    protected abstract void centerText(String text);

    protected abstract void leftText(String text);

    protected abstract void rightText(String text);

    protected abstract void addEmptyLine();

    protected abstract void addLineText();

    protected abstract void twoColsSmallFont(String col1, String col2);

    protected abstract void threeColsSmallFont(String col1, String col2, String col3);

    protected abstract void twoColsLeft(String col1, String col2);

    protected abstract void twoColsFirst60percent(String col1, String col2);

    protected abstract void twoCols(String col1, String col2);

    protected abstract void twoColsRight(String col1, String col2);

    protected abstract void threeCols(String col1, String col2, String col3);

    protected abstract void fourCols(String col1, String col2, String col3, String col4);

    protected abstract void centerLargeText(String str);

    protected abstract void centerBoldText(String text);

    protected abstract void leftTexWithoutTrim(String text);

    protected abstract void clearPage();

    /**
     * printTransactionReceipt uses this callback form. Every other printout here uses the
     * no-argument form.
     */
    protected abstract void printReceipt(PrinterCallback printerCallback);

    protected abstract void printReceipt();

    /**
     * Called between card sections when a transaction has more than one tender.
     */
    protected abstract void partialCut();

    public abstract void openCashDrawer();

    /**
     * Drawn above the Signature caption for card tenders whose processor is not PAny.
     */
    protected abstract void addSignatureLine();

    /**
     * Column header for the cash summary transaction list
     */
    private void getCashSummaryTransactionHeader() {
        // Two header rows match the two rows each transaction prints: date, employee and amount
        // first, then the type under the Amount column.
        threeCols("Date", "Employee", "Amount");
        threeCols("", "", "Type");
        addLineText();
    }

    /**
     * Column header for the item details list
     */
    private void getItemDetailsHeader() {
        // The second header row lines up with the UPC, quantity and discount row printed under
        // each item's name row.
        threeCols("Item", "Price($)", "Total($)");
        threeCols("UPC", "Qty", "Dis($)");
        addLineText();
    }

    /**
     * Print Header Text On Receipt
     */
    private void getPrintReceiptHeader() {
        // Prints up to five configured header lines centred and skips empty ones. Nothing prints
        // while store is null.
        if (store != null) {
            if (!Util.isEmpty(store.getHeaderLine1())) {
                centerText(store.getHeaderLine1());
            }
            if (!Util.isEmpty(store.getHeaderLine2())) {
                centerText(store.getHeaderLine2());
            }
            if (!Util.isEmpty(store.getHeaderLine3())) {
                centerText(store.getHeaderLine3());
            }
            if (!Util.isEmpty(store.getHeaderLine4())) {
                centerText(store.getHeaderLine4());
            }
            if (!Util.isEmpty(store.getHeaderLine5())) {
                centerText(store.getHeaderLine5());
            }
        }
    }

    /**
     * Prints the five footer lines, then the promotional message wrapped at 44 characters, then
     * two blank lines. The blank lines print even when store is null.
     */
    private void getPrintReceiptFooter() {
        if (store != null) {
            if (!Util.isEmpty(store.getFooterLine1())) {
                centerText(store.getFooterLine1());
            }
            if (!Util.isEmpty(store.getFooterLine2())) {
                centerText(store.getFooterLine2());
            }
            if (!Util.isEmpty(store.getFooterLine3())) {
                centerText(store.getFooterLine3());
            }
            if (!Util.isEmpty(store.getFooterLine4())) {
                centerText(store.getFooterLine4());
            }
            if (!Util.isEmpty(store.getFooterLine5())) {
                centerText(store.getFooterLine5());
            }
            // A null or empty message becomes "". processDiscliemer then splits that into one
            // empty paragraph with no words and returns an empty list, so nothing prints.
            String promoMsg = TextUtils.isEmpty(store.getPromotionalMessage()) ? "" : store.getPromotionalMessage();
            List<String> content = processDiscliemer(promoMsg, 44);
            for (String txt : content) {
                if (Util.isEmpty(txt)) {
                    txt = "";
                }
                centerText(txt);
            }
        }
        addEmptyLine();
        addEmptyLine();
    }

    /**
     * Same wrapping as the footer's promotional block, but at a width the caller chooses. store is
     * read without a null check here, so it must already be loaded.
     */
    private void getPromotionalMessage(int charLimit) {
        String promoMsg = TextUtils.isEmpty(store.getPromotionalMessage()) ? "" : store.getPromotionalMessage();
        List<String> content = processDiscliemer(promoMsg, charLimit);
        for (String txt : content) {
            if (Util.isEmpty(txt)) {
                txt = "";
            }
            centerText(txt);
        }
    }

    /**
     * Turns a message into centred receipt lines. The message is split into paragraphs at CRLF,
     * and each paragraph gives at most two lines, with empty lines dropped. Words join the first
     * line until one would push the length over the limit. From then on, that word and every later
     * word go to the second line, which has no length limit. Example with limit 6 and "abc defg
     * hi": "abc" (3) fits; "defg" makes 3+4=7 and overflows; "hi" makes 3+4+2=9 and overflows too,
     * so the output is "abc" and "defg hi".
     */
    private static List<String> processDiscliemer(String msg, int limit) {
        // Only CRLF separates paragraphs. A lone LF stays inside the paragraph and counts as part
        // of the word next to it, because the tokenizer splits on spaces only.
        String[] msgArray = msg.split("\r\n");

        List<String> list = new ArrayList<>();
        for (String str : msgArray) {
            StringTokenizer st = new StringTokenizer(str, " ");
            StringBuilder finalLine = new StringBuilder();
            StringBuilder tempLine = new StringBuilder();
            boolean isTempLineEmpty = true;
            while (st.hasMoreElements()) {
                String temp = st.nextElement().toString();
                // The test counts the overflow line's length as well, so after the first overflow
                // no later word can return to the first line. The spaces used to join words are
                // not counted.
                if (finalLine.length() + tempLine.length() + temp.length() > limit) {
                    System.out.println("Test.processDiscliemer() final :" + finalLine.length() + ", temp :" + temp.length());
                    if (isTempLineEmpty) {
                        tempLine.append(temp);
                        isTempLineEmpty = false;
                    } else {
                        tempLine.append(" ").append(temp);
                    }
                } else {
                    if (finalLine.length() == 0) {
                        finalLine.append(temp);
                    } else {
                        finalLine.append(" ").append(temp);
                    }
                }
            }
            // An empty first or second line is dropped, so a paragraph of only spaces adds nothing
            // to the list.
            if (!TextUtils.isEmpty(finalLine.toString())) {
                list.add(finalLine.toString());
            }
            if (!TextUtils.isEmpty(tempLine.toString())) {
                list.add(tempLine.toString());
            }
        }
        return list;
    }

    /**
     * Print Transaction Receipt
     *
     * @param printerCallback
     */
    public void printTransactionReceipt(boolean isCustomerCopy, PrinterCallback printerCallback) {
        if (posTxn == null) {
            Logger.error(TAG, "Print Receipt Failed Transaction Details is Empty");
            return;
        }
        if (isReprint) {
            centerText("******* REPRINT *******");
        }

        if (isCustomerCopy) centerText("CUSTOMER COPY");
        else centerText("MERCHANT COPY");

        addEmptyLine();
        getPrintReceiptHeader();

        String transNo = "Trans# : " + posTxn.getTxnNumber();
        // An exchange shows its exchange transaction number instead of its own number.
        if (!Util.isEmpty(posTxn.getExchangeTxnNumber())) {
            transNo = "Trans# : " + posTxn.getExchangeTxnNumber();
        }
        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        // When no employee is logged in, a placeholder name is used. The same fallback appears in
        // every printout here that shows an employee.
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String typeTxn = "Trans. Type : " + TransactionType.getValue(posTxn.getTxnType());
        // A non-blank sub-type name replaces the main type name. Only when the sub-type name is
        // blank does an exchange number switch the label to EXCHANGE.
        if (TransactionType.getValue(posTxn.getSubTxnType()).trim().isEmpty()) {
            if (!Util.isEmpty(posTxn.getExchangeTxnNumber())) {
                typeTxn = "Trans. Type : " + TransactionType.EXCHANGE.toString();
            }
        } else {
            typeTxn = "Trans. Type : " + TransactionType.getValue(posTxn.getSubTxnType());
        }
        // txnDate is read as seconds and multiplied by 1000 for the formatter, which receives
        // milliseconds; for example, 1700000000 becomes 1700000000000.
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(Long.valueOf(posTxn.getTxnDate()) * 1000L));
        String customerName = "Customer : Guest Customer";
        if (!Util.isEmpty(posTxn.getCustomerName())) {
            customerName = "Customer : " + posTxn.getCustomerName();
        }
        String txtComment = "";
        if (!Util.isEmpty(posTxn.getComments())) {
            txtComment = "Global comments : " + posTxn.getComments();
        }

        leftText(transNo);
        leftText(employeeName);
        leftText(typeTxn);
        leftText(transDate);
        leftText(customerName);
        // Called even without comments, with an empty string.
        leftText(txtComment);
        addEmptyLine();

        // The item loop fills this map by tax id and getTransTotal reads it, so the two calls must
        // stay in this order. The item loop also builds surchargeTotal and cashDiscountTotal,
        // which the lines below use.
        SparseArray<TaxTypeEntity> taxDetailsSparse = new SparseArray<>();
        getPosTxnItemDetails(taxDetailsSparse);
        getTransTotal(taxDetailsSparse);

        // Any non-zero total prints, including a negative one from refunded surcharges. The cash
        // price removes the fee from the charged amount; for example, an amount of 103.00 with a
        // surcharge of 3.00 shows 100.00.
        if (surchargeTotal > 0 || surchargeTotal < 0) {
            twoCols(ApiPreferences.getReceiptSurchargeLabel() + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
            twoCols("CASH PRICE($)", " " + CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount() - surchargeTotal));
            addLineText();
        }

        // The card price adds the rebate back to the charged amount; for example, 97.00 with a
        // cash discount of 3.00 shows 100.00.
        if (cashDiscountTotal > 0 || cashDiscountTotal < 0) {
            twoCols(ApiPreferences.getReceiptCashDiscountLabel() + "($)", " " + CurrencyUtil.toTwoDecimals(cashDiscountTotal));
            twoCols("CARD PRICE($)", " " + CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount() + cashDiscountTotal));
            addLineText();
        }

        // Amount due includes the transaction tip. Each tender line shows its own amount plus its
        // tip. Change is summed over all tenders and shown once, only when positive.
        if (posTxnSplitTenderList != null && posTxnSplitTenderList.size() > 0) {
            twoCols("Amount Due($)", CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount() + posTxn.getTipAmount()));
            double ChangeAmt = 0.0;
            for (PosTxnSplitTenderEntity posTxnSplitTender : posTxnSplitTenderList) {
                twoCols(PaymentMode.getCodeById(posTxnSplitTender.getPayModeId()) + "($)", CurrencyUtil.toTwoDecimals(posTxnSplitTender.getTotalAmount() + posTxnSplitTender.getTipAmount()));
                ChangeAmt += posTxnSplitTender.getChangeAmount();
            }
            if (ChangeAmt > 0.0) {
                twoColsLeft("Change($)", CurrencyUtil.toTwoDecimals(ChangeAmt));
            }

            // A second pass over the tenders prints card details only for credit, debit and EBT.
            // When there is more than one tender, each card section starts after a partial cut.
            for (PosTxnSplitTenderEntity posTxnSplitTender : posTxnSplitTenderList) {
                if (posTxnSplitTender.getPayModeId() == PaymentMode.CREDIT.getCode() || posTxnSplitTender.getPayModeId() == PaymentMode.DEBIT.getCode() || posTxnSplitTender.getPayModeId() == PaymentMode.EBT.getCode()) {
                    if (posTxnSplitTenderList.size() > 1) {
                        partialCut();
                    }
                    String cardNumber = posTxnSplitTender.getCardNumber();
                    // The card number goes through Integer.parseInt, so it must contain only
                    // digits. An empty card number is sent as 0.
                    if (Util.isEmpty(cardNumber)) cardNumber = "0";
                    // A matching card-authorization row produces the full EMV block. Without one,
                    // only the tender's own card number, type, reference and approval code print.
                    ControllerTxns.getInstance().getAuthDotNetTxnListByTxnCardRefNo(posTxnSplitTender.getTxnNumber(), Integer.parseInt(cardNumber), posTxnSplitTender.getReferenceNumber(), data -> {
                        if (data != null) {
                            getPaxEmvTransactionDetails(data, posTxnSplitTender.getTipAmount());
                        } else {
                            getPaxEmvTransactionDetails(posTxnSplitTender);
                        }
                    });
                    DbController.addDelay();
                    // Blank Tip and Total lines are added only when tipping is enabled, the tender
                    // is credit, and the tender has no tip yet.
                    if (ApiPreferences.isTipEnabled() && posTxnSplitTender.getPayModeId() == PaymentMode.CREDIT.getCode()) {
                        if (posTxnSplitTender.getTipAmount() == 0.0) {
                            addEmptyLine();
                            threeCols("", "Tip", "____________");
                            addEmptyLine();
                            threeCols("", "Total", "____________");
                        }
                    }
                    addEmptyLine();
                    // getProcessor() is dereferenced here, so it must be non-null for card
                    // tenders. Tenders processed by PAny get no signature area.
                    if (!posTxnSplitTender.getProcessor().equals("PAny")) {
                        addSignatureLine();
                        centerText("Signature");
                    }
                }
            }
        }

        //Loyalty Details Print
        if (posTxnLoyaltyList != null && posTxnLoyaltyList.size() > 0) {
            addEmptyLine();
            // A row prints as points earned only when its reward type is exactly "Earn". Any other
            // value prints as points redeemed.
            for (PosTxnLoyaltyEntity posTxnLoyalty : posTxnLoyaltyList) {
                leftText((posTxnLoyalty.getRewardType().equals("Earn") ? "Points Earned " :
                        "Points Redeemed ") + posTxnLoyalty.getPoints());
            }
            // The balance is looked up with the first loyalty row's customer number only. It
            // prints only when the callback delivers a value above zero, and only if that happens
            // before the footer lines are added.
            ControllerCustomer.getInstance().getLoyaltyPointsByNumber(posTxnLoyaltyList.get(0).getCustomerNumber(), data -> {
                if (data != null && data > 0) {
                    leftText("Current Point Balance is " + data);
                }
            });

            DbController.addDelay(300);
            addEmptyLine();
        }

        // The footer and trailing blank lines come after every other section. This is the only
        // printout in the class that uses the callback form of printReceipt.
        getPrintReceiptFooter();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt(printerCallback);
    }

    /**
     * Print Transaction Receipt For Pax Terminal
     */
    private void getPaxEmvTransactionDetails(PosAuthDotNetTxnsEntity authResponse, double txnTipAmount) {
        try {
            String txtContent = "";
            String txtTag = "";
            addLineText();
            // A pay mode id of zero or less skips the amount row.
            if (authResponse.getPayModeId() > 0) {
                twoCols(PaymentMode.getCodeById(authResponse.getPayModeId()).toUpperCase() + "($)", CurrencyUtil.toTwoDecimals(authResponse.getAmount() + txnTipAmount));
                addEmptyLine();
            }
            // The last four digits are stored as a number, so 0 means there are none and leading
            // zeros are lost; for example, 0123 prints as 123.
            if (authResponse.getCardLastFourDigits() > 0) {
                txtTag = "ACCT:";
                txtContent = "" + authResponse.getCardLastFourDigits();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getCardType())) {
                txtTag = "CARD TYPE:";
                txtContent = authResponse.getCardType();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getReferenceNumber())) {
                txtTag = "REFERENCE:";
                txtContent = authResponse.getReferenceNumber();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAuthCode())) {
                txtTag = "APPROVAL:";
                txtContent = authResponse.getAuthCode();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getEntryMode())) {
                txtTag = "ENTRY METHOD:";
                txtContent = authResponse.getEntryMode();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getCardHolderName())) {
                txtTag = "CARDHOLDER:";
                txtContent = authResponse.getCardHolderName();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAppLabel())) {
                txtTag = "APP LABEL:";
                txtContent = authResponse.getAppLabel();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAppIdentifier())) {
                txtTag = "AID :";
                txtContent = authResponse.getAppIdentifier();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAppCryptogramType())) {
                txtTag = "APP CRYPTO TYPE:";
                txtContent = authResponse.getAppCryptogramType();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAppCryptogram())) {
                txtTag = "APP CRYPTO:";
                txtContent = authResponse.getAppCryptogram();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getTvr())) {
                txtTag = "TVR:";
                txtContent = authResponse.getTvr();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getTsi())) {
                txtTag = "TSI:";
                txtContent = authResponse.getTsi();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getIad())) {
                txtTag = "IAD:";
                txtContent = authResponse.getIad();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getCid())) {
                txtTag = "CID:";
                txtContent = authResponse.getCid();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getAc())) {
                txtTag = "AC:";
                txtContent = authResponse.getAc();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getArc())) {
                txtTag = "ARC:";
                txtContent = authResponse.getArc();
                twoCols(txtTag, txtContent);
            }
            // A MID set in preferences overrides the MID stored on the authorization.
            if (!Util.isEmpty(ApiPreferences.getBofaMid())) {
                txtTag = "MID:";
                txtContent = ApiPreferences.getBofaMid();
                twoCols(txtTag, txtContent);
            } else if (!Util.isEmpty(authResponse.getMid())) {
                txtTag = "MID:";
                txtContent = authResponse.getMid();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getRrn())) {
                txtTag = "RRN:";
                txtContent = authResponse.getRrn();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.getTsn())) {
                txtTag = "TSN:";
                txtContent = authResponse.getTsn();
                twoCols(txtTag, txtContent);
            }
            // A CVM of "0" counts as absent, so the CVS code prints in its place.
            if (!Util.isEmpty(authResponse.getCvm()) && !authResponse.getCvm().equals("0")) {
                txtTag = "CVM:";
                txtContent = authResponse.getCvm();
                twoCols(txtTag, txtContent);
            } else if (!Util.isEmpty(authResponse.getCvsCode())) {
                txtTag = "CVM:";
                txtContent = authResponse.getCvsCode();
                twoCols(txtTag, txtContent);
            }

            if (!Util.isEmpty(authResponse.getResultText())) {
                txtTag = "Response:";
                txtContent = authResponse.getResultText();
                twoCols(txtTag, txtContent);
            }

            // Only EBT authorizations add the remaining card balance, taken from the stored row.
            if (authResponse.getPayModeId() == PaymentMode.EBT.getCode()) {
                addEmptyLine();
                leftText("Your EBT Card Balance: $" + CurrencyUtil.toTwoDecimals(authResponse.getBalanceAmount()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when no authorization row matches a card tender. It prints the tender's stored card
     * number, card type, reference and approval code, with an amount that includes the tender's
     * tip.
     */
    private void getPaxEmvTransactionDetails(PosTxnSplitTenderEntity posTxnSplitTender) {
        try {
            String txtContent = "";
            String txtTag = "";
            addLineText();
            if (posTxnSplitTender.getPayModeId() > 0) {
                twoCols(PaymentMode.getCodeById(posTxnSplitTender.getPayModeId()).toUpperCase() + "($)", CurrencyUtil.toTwoDecimals(posTxnSplitTender.getTotalAmount() + posTxnSplitTender.getTipAmount()));
                addEmptyLine();
            }
            if (!Util.isEmpty(posTxnSplitTender.getCardNumber())) {
                txtTag = "ACCT:";
                txtContent = posTxnSplitTender.getCardNumber();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(posTxnSplitTender.getCardType())) {
                txtTag = "CARD TYPE:";
                txtContent = posTxnSplitTender.getCardType();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(posTxnSplitTender.getReferenceNumber())) {
                txtTag = "REFERENCE:";
                txtContent = posTxnSplitTender.getReferenceNumber();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(posTxnSplitTender.getAuthCode())) {
                txtTag = "APPROVAL:";
                txtContent = posTxnSplitTender.getAuthCode();
                twoCols(txtTag, txtContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Print Transaction Item Details
     **/
    private void getPosTxnItemDetails() {
        // The null map makes the tax step in the full method skip, so this lists items without
        // collecting tax totals.
        getPosTxnItemDetails(null);
    }

    /**
     * Print Transaction With Tax
     *
     * @param taxDetailsSparse
     */
    private void getPosTxnItemDetails(SparseArray<TaxTypeEntity> taxDetailsSparse) {
        getItemDetailsHeader();
        if (posTxnItemsList != null && posTxnItemsList.size() > 0) {
            // The shared list is reversed in place, so items print in the opposite of their loaded
            // order. A second call on the same instance would reverse them back.
            Collections.reverse(posTxnItemsList);
            int noOfItems = posTxnItemsList.size();
            for (PosTxnItemsEntity posTxnItems : posTxnItemsList) {
                // The match uses contains, so any item id that includes either marker is treated
                // as a fee.
                if (posTxnItems.getItemId().contains(Constants.FEES_ITEM_ID) || posTxnItems.getItemId().contains(Constants.REBATE_FEE_ITEM_ID)) {
                    // Other fees are printed as regular items; surcharges and rebates are only totalled
                    if (posTxnItems.getSurchargesReasonCode() != FeeReasonCode.OTHER_FEE.getCodeId()) {
                        if (posTxnItems.getSurchargesReasonCode() == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                            // Sale-type fee rows add to the total and every other type subtracts.
                            // For example, a 3.00 surcharge that is sold and then refunded nets to
                            // 0, so no surcharge line prints.
                            if (posTxnItems.getItemTxnType() == ItemTransactionType.SALE.getCode()) {
                                surchargeTotal += posTxnItems.getNetAmount();
                            } else {
                                surchargeTotal -= posTxnItems.getNetAmount();
                            }
                        } else if (posTxnItems.getSurchargesReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                            if (posTxnItems.getItemTxnType() == ItemTransactionType.SALE.getCode()) {
                                cashDiscountTotal += posTxnItems.getNetAmount();
                            } else {
                                cashDiscountTotal -= posTxnItems.getNetAmount();
                            }
                        }
                        // Reached for any fee row that is not an other-fee row, so fee rows with a
                        // reason code other than these three are skipped without being added to
                        // any total.
                        continue;
                    }
                }

                // The unit price is shown without a minus sign. For refund rows with a positive
                // price, the line total and the discount get a leading minus instead; for example,
                // price 5.00 with quantity 2 refunded prints 5.00 and -10.00.
                String strItemPrice = CurrencyUtil.toTwoDecimals(posTxnItems.getSellingPrice()).replace("-", "");
                String strItemTotalPrice = ((posTxnItems.getItemTxnType() == ItemTransactionType.REFUND.getCode()) && posTxnItems.getSellingPrice() > 0) ? "-" + CurrencyUtil.toTwoDecimals(posTxnItems.getSellingPrice() * posTxnItems.getQuantity()) : CurrencyUtil.toTwoDecimals(posTxnItems.getSellingPrice() * posTxnItems.getQuantity());
                // The discount stays as raw text, such as 1.5 or -1.5, and is passed to
                // CurrencyUtil.toTwoDecimals only when the second row prints. A zero or negative
                // discount shows as 0.00.
                String strItemDiscPrice = ((posTxnItems.getItemTxnType() == ItemTransactionType.REFUND.getCode()) && posTxnItems.getSellingPrice() > 0) ? posTxnItems.getDiscount() > 0 ? "-" + posTxnItems.getDiscount() : "0.00" : posTxnItems.getDiscount() > 0 ? posTxnItems.getDiscount() + "" : "0.00";
                threeColsSmallFont(posTxnItems.getItemName(), strItemPrice, strItemTotalPrice);

                double quantityValue = posTxnItems.getQuantity();
                // Whole quantities print without decimals, so 2.0 shows as 2. Fractional
                // quantities keep Java's double text, so 1.5 shows as 1.5.
                String strItemQty = quantityValue % 1.0 == 0 ? new DecimalFormat("#").format(quantityValue) : String.valueOf(quantityValue);
                threeColsSmallFont(posTxnItems.getItemUpc(), strItemQty + "", "(" + CurrencyUtil.toTwoDecimals(strItemDiscPrice) + ")  ");

                if (posTxnItems.getCouponAmount() > 0) {
                    twoCols("Coupon", ((posTxnItems.getItemTxnType() == ItemTransactionType.REFUND.getCode()) && posTxnItems.getSellingPrice() > 0) ? "-" + CurrencyUtil.toTwoDecimals(posTxnItems.getCouponAmount()) : CurrencyUtil.toTwoDecimals(posTxnItems.getCouponAmount()));
                }

                // Options are grouped by modifier name in first-seen order, so options of one
                // modifier print together. Options without a name are left out.
                if (ApiPreferences.isModifiersOnReceiptEnabled()) {
                    Map<String, List<PosTxnModifierWithName>> modifierLinkedMap = new LinkedHashMap<>();
                    if (posTxnItems.getModifiersEntities() != null && !posTxnItems.getModifiersEntities().isEmpty()) {
                        for (PosTxnModifierWithName option : posTxnItems.getModifiersEntities()) {
                            String modifierName = option.getModifierName();
                            if (modifierLinkedMap.get(modifierName) == null) {
                                modifierLinkedMap.put(modifierName, new ArrayList<>());
                            }
                            if (modifierLinkedMap.get(modifierName) != null) {
                                modifierLinkedMap.get(modifierName).add(option);
                            }
                        }
                    }
                    Set<String> keySet = modifierLinkedMap.keySet();
                    for (String key : keySet) {
                        List<PosTxnModifierWithName> listOfItems = modifierLinkedMap.get(key);
                        if (listOfItems != null) {
                            for (PosTxnModifierWithName posTxnModifierWithName : listOfItems) {
                                if (!Util.isEmpty(posTxnModifierWithName.getOptionName())) {
                                    // Each option prints as one unit with its price difference.
                                    // The price is negated for refunded rows whose selling price
                                    // is positive, matching the item line.
                                    twoColsFirst60percent(" 1 X " + Util.validateNull(key).trim() + " : " + posTxnModifierWithName.getOptionName().trim(), ((posTxnItems.getItemTxnType() == ItemTransactionType.REFUND.getCode()) && posTxnItems.getSellingPrice() > 0) ? "-" + CurrencyUtil.toTwoDecimals(posTxnModifierWithName.getDifferPrice()) : CurrencyUtil.toTwoDecimals(posTxnModifierWithName.getDifferPrice()));
                                }
                            }
                        }
                    }
                    // While the setting is on, this blank line prints after every item, even an
                    // item with no modifiers.
                    addEmptyLine();
                }
                // The rate fields of the map entries hold summed tax amounts, not percentages. The
                // first item with a given id stores a copy of the cached tax type with that item's
                // amounts, and later items add to it; for example, 0.50 and 0.25 under id 3 leave
                // taxRate1 at 0.75. Items whose id is missing from the cache are left out.
                // Tax-exempt transactions and a null map skip this step.
                if (!posTxn.isTaxExempt() && taxDetailsSparse != null && posTxnItems.getTaxId() > 0) {
                    TaxTypeEntity taxTypeEntity = taxDetailsSparse.get(posTxnItems.getTaxId(), null);
                    if (taxTypeEntity != null) {
                        taxTypeEntity.setTaxRate1(taxTypeEntity.getTaxRate1() + posTxnItems.getTaxRate1());
                        taxTypeEntity.setTaxRate2(taxTypeEntity.getTaxRate2() + posTxnItems.getTaxRate2());
                        taxDetailsSparse.put(posTxnItems.getTaxId(), taxTypeEntity);
                    } else {
                        TaxTypeEntity tempTaxTypeEntity = CacheMemory.getTaxById(posTxnItems.getTaxId());
                        if (tempTaxTypeEntity != null) {
                            // Amounts are written into the clone rather than into the object the
                            // cache returned. A null clone leaves this item's tax out of the map.
                            TaxTypeEntity entity = tempTaxTypeEntity.clone();
                            if (entity != null) {
                                entity.setTaxRate1(posTxnItems.getTaxRate1());
                                entity.setTaxRate2(posTxnItems.getTaxRate2());
                                taxDetailsSparse.put(posTxnItems.getTaxId(), entity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Print Transaction Footer
     *
     * @param taxDetailsSparse
     */
    private void getTransTotal(SparseArray<TaxTypeEntity> taxDetailsSparse) {
        addLineText();
        twoCols("SubTotal($)", "" + CurrencyUtil.toTwoDecimals((posTxn.getTxnAmount() + posTxn.getTxnDiscount()) - posTxn.getTaxTotal() - surchargeTotal));
        twoCols("Discount($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTxnDiscount()));
        if (!posTxn.isTaxExempt()) {
            // With the second tax rate enabled, tax lines come from the map, and an empty map
            // falls back to the transaction's stored Tax1 and Tax2 amounts. Otherwise a single
            // Total Tax line prints.
            if (ApiPreferences.isTaxRate2Enabled(context)) {
                if (taxDetailsSparse.size() > 0) {
                    if (taxDetailsSparse.size() > 0) {
                        for (int index = 0; index < taxDetailsSparse.size(); index++) {
                            TaxTypeEntity taxTypeIdEntity = taxDetailsSparse.valueAt(index);
                            // tempTaxTypeEntity supplies the percentage printed after @, and
                            // taxTypeIdEntity supplies the summed amount. The lookup must not
                            // return null.
                            TaxTypeEntity tempTaxTypeEntity = CacheMemory.getTaxById(taxTypeIdEntity.getTaxID(), taxTypeIdEntity);

                            if (taxTypeIdEntity.getTaxRate1() > 0) {
                                String tax1Label = Util.isEmpty(taxTypeIdEntity.getTax1Label()) ? "Tax1" : taxTypeIdEntity.getTax1Label();
                                twoCols(tax1Label + " @ " + tempTaxTypeEntity.getTaxRate1() + "%", "" + CurrencyUtil.toTwoDecimals(taxTypeIdEntity.getTaxRate1()));
                            }
                            if (taxTypeIdEntity.getTaxRate2() > 0) {
                                // When a second label is set, the percentage becomes part of that
                                // label. The default Tax2 label prints without a percentage, while
                                // the first tax always shows one.
                                String tax2Label = Util.isEmpty(taxTypeIdEntity.getTax2Label()) ? "Tax2" : taxTypeIdEntity.getTax2Label() + " @ " + tempTaxTypeEntity.getTaxRate2() + "%";
                                twoCols(tax2Label, "" + CurrencyUtil.toTwoDecimals(taxTypeIdEntity.getTaxRate2()));
                            }
                        }
                    }
                } else {
                    twoCols("Tax1($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTaxRate1()));
                    twoCols("Tax2($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTaxRate2()));
                }
            } else {
                twoCols("Total Tax($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTaxTotal()));
            }
        }

        // The label is recased to an initial capital followed by lower case, so SURCHARGE becomes
        // Surcharge. An empty label makes substring(0, 1) throw.
        String edgeLabel = ApiPreferences.getReceiptSurchargeLabel();
        String firstCharacter = edgeLabel.substring(0, 1).toUpperCase();
        String RemainingCharacter = edgeLabel.substring(1).toLowerCase();

        // Separate cash and card totals can print only when edge fees are on, the transaction is a
        // sale, and the payment was not split tender. Both branches print the surcharge line
        // whenever it is non-zero.
        if (!ApiPreferences.isEdgeFeeEnabled() || posTxn.getTxnType() != TransactionType.SALE.getCode() || posTxn.getPaymentMode() == PaymentMode.SPLIT_TENDER.getCode()) {
            if (surchargeTotal != 0) {
                twoCols(firstCharacter + RemainingCharacter + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
            }
            twoCols("Total($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount()));
        } else {
            if (surchargeTotal != 0) {
                twoCols(firstCharacter + RemainingCharacter + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
            }
            // For example, an amount of 100.00 with an edge amount of 103.00 prints Cash Total
            // 100.00 and Card Total 103.00. An edge amount of 0, or one equal to the amount,
            // prints a single Total.
            if (posTxn.getEdgeTxnAmount() > 0 && posTxn.getTxnAmount() != posTxn.getEdgeTxnAmount()) {
                twoCols("Cash Total($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount()));
                twoCols("Card Total($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getEdgeTxnAmount()));
            } else {
                twoCols("Total($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount()));
            }
        }

        addLineText();
        // The tip gets its own line and divider whenever it is non-zero, including negative
        // values.
        if (posTxn.getTipAmount() != 0) {
            twoCols("Tip($)", "" + CurrencyUtil.toTwoDecimals(posTxn.getTipAmount()));
            addLineText();
        }
    }

    /**
     * Print Transaction Details ...
     * @param paxPayRes
     */
    public void printPAXErrorReceipt(PaymentResponse paxPayRes, String txnType, boolean isNeedToPrintItems) {
        centerText("MERCHANT COPY");
        addEmptyLine();
        getPrintReceiptHeader();

        // The register and store lines need merchantEntity. The store name falls back to the
        // merchant name while store is null.
        if (merchantEntity != null) {
            String txtRegisterTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
            String txtStoreTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
            leftText(txtRegisterTxt);
            leftText(txtStoreTxt);
        }

        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        // An explicit txnType text wins over the current temporary type, but any pending exchange
        // number overrides both with EXCHANGE.
        String transTypeTemp = "Trans. Type : " + (Util.isEmpty(txnType) ? TransactionType.getValue(TempTxnData.getTransType().getCode()) : txnType);
        transTypeTemp = !Util.isEmpty(TempTxnData.exchangeTxnNumber) ? "Trans. Type : " + TransactionType.EXCHANGE : transTypeTemp;
        // Uses the current time in milliseconds, because nothing has been stored yet.
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        // The customer line shows the first and last name, the first name alone, or Guest Customer
        // when there is no customer or no first name.
        String customerName = "Customer : " + ((TempTxnData.customer != null && !Util.isEmpty(TempTxnData.customer.getFirstName())) ? (!Util.isEmpty(TempTxnData.customer.getLastName()) ? TempTxnData.customer.getFirstName() + " " + TempTxnData.customer.getLastName() : TempTxnData.customer.getFirstName()) : "Guest Customer");

        leftText(employeeName);
        leftText(transTypeTemp);
        leftText(transDate);
        leftText(customerName);

        if (isNeedToPrintItems) {
            addEmptyLine();
            SparseArray<TaxTypeEntity> taxDetailsSparse = new SparseArray<>();
            getTempTxnItemDetails(taxDetailsSparse);
            getTempTransTotal(taxDetailsSparse);

            // Only positive totals print here, unlike the stored-receipt path, which also prints
            // negative ones.
            if (surchargeTotal > 0) {
                twoCols(ApiPreferences.getReceiptSurchargeLabel() + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
                twoCols("CASH PRICE($)", " " + CurrencyUtil.toTwoDecimals((TempTxnData.txnTotal - surchargeTotal)));
                addLineText();
            }

            if (cashDiscountTotal > 0) {
                twoCols(ApiPreferences.getReceiptCashDiscountLabel() + "($)", " " + CurrencyUtil.toTwoDecimals(cashDiscountTotal));
                twoCols("CARD PRICE($)", " " + CurrencyUtil.toTwoDecimals((TempTxnData.txnTotal + cashDiscountTotal)));
                addLineText();
            }
        } else {
            addLineText();
        }

        // Card fields come from the terminal response and its extended data rather than from a
        // stored authorization row.
        getPaxEmvTransactionDetails(paxPayRes);
        addEmptyLine();
        // ResultTxt always prints framed by asterisks, even when empty. Message prints only when
        // it is non-empty.
        String resultText = "***** " + paxPayRes.ResultTxt + " *****";
        centerBoldText(resultText);
        addEmptyLine();
        if (!Util.isEmpty(paxPayRes.Message)) {
            String message = "***** " + paxPayRes.Message + " *****";
            centerBoldText(message);
        }
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Transaction Item Details (TempTxn Items)...
     */
    private void getTempTxnItemDetails(SparseArray<TaxTypeEntity> taxDetailsSparse) {
        getItemDetailsHeader();
        if (TempSaleItems.getTempSaleItemsList() != null && TempSaleItems.getTempSaleItemsList().size() > 0) {
            int noOfItems = TempSaleItems.getTempSaleItemsList().size();

            for (RcSaleItem item : TempSaleItems.getTempSaleItemsList()) {
                if (item.itemId.contains(Constants.FEES_ITEM_ID) || item.itemId.contains(Constants.REBATE_FEE_ITEM_ID)) {
                    // Other fees are printed as regular items; surcharges and rebates are only totalled
                    if (item.feeReasonCode != FeeReasonCode.OTHER_FEE.getCodeId()) {
                        if (item.feeReasonCode == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                            surchargeTotal += item.totalPrice;
                        } else if (item.feeReasonCode == FeeReasonCode.REBATE.getCodeId()) {
                            cashDiscountTotal += item.totalPrice;
                        }
                        continue;
                    }
                }
                String strItemPrice = CurrencyUtil.toTwoDecimals(item.sellingPrice).replace("-", "");
                String strItemTotalPrice = ((item.itemTxnType.getCode() == ItemTransactionType.REFUND.getCode()) && item.sellingPrice > 0) ? "-" + CurrencyUtil.toTwoDecimals(item.sellingPrice * item.quantity) : CurrencyUtil.toTwoDecimals(item.sellingPrice * item.quantity);
                String strItemDiscPrice = ((item.itemTxnType.getCode() == ItemTransactionType.REFUND.getCode()) && item.sellingPrice > 0) ? item.discount > 0 ? "-" + item.discount : "0.00" : item.discount > 0 ? item.discount + "" : "0.00";

                threeColsSmallFont(item.name, strItemPrice, strItemTotalPrice);

                double quantityValue = item.quantity;
                String strItemQty = quantityValue % 1.0 == 0 ? new DecimalFormat("#").format(quantityValue) : String.valueOf(quantityValue);
                threeColsSmallFont(item.upc, strItemQty + "", "(" + CurrencyUtil.toTwoDecimals(strItemDiscPrice) + ")  ");

                if (item.couponAmount > 0) {
                    twoCols("Coupon", ((item.itemTxnType.getCode() == ItemTransactionType.REFUND.getCode()) && item.sellingPrice > 0) ? "-" + CurrencyUtil.toTwoDecimals(item.couponAmount) : CurrencyUtil.toTwoDecimals(item.couponAmount));
                }


                // Same per-tax-id summing as the stored path, keyed by item.taxId. It is skipped
                // when TempTxnData marks the sale as tax exempt.
                if (!TempTxnData.isTaxExempt && taxDetailsSparse != null && item.taxId > 0) {
                    TaxTypeEntity taxTypeEntity = taxDetailsSparse.get(item.taxId, null);
                    if (taxTypeEntity != null) {
                        taxTypeEntity.setTaxRate1(taxTypeEntity.getTaxRate1() + item.taxRate1);
                        taxTypeEntity.setTaxRate2(taxTypeEntity.getTaxRate2() + item.taxRate2);
                        taxDetailsSparse.put(item.taxId, taxTypeEntity);
                    } else {
                        TaxTypeEntity tempTaxTypeEntity = CacheMemory.getTaxById(item.taxId);
                        if (tempTaxTypeEntity != null) {
                            TaxTypeEntity entity = tempTaxTypeEntity.clone();
                            if (entity != null) {
                                entity.setTaxRate1(item.taxRate1);
                                entity.setTaxRate2(item.taxRate2);
                                taxDetailsSparse.put(item.taxId, entity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Print Transaction Footer ( TempTxn Items)...
     *
     * @param taxDetailsSparse
     */
    private void getTempTransTotal(SparseArray<TaxTypeEntity> taxDetailsSparse) {
        addLineText();
        twoCols("SubTotal($)", "" + CurrencyUtil.toTwoDecimals((TempTxnData.txnTotal + TempTxnData.txnDiscount) - TempTxnData.txnTax - surchargeTotal));
        twoCols("Discount($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnDiscount));

        if (!TempTxnData.isTaxExempt) {
            if (ApiPreferences.isTaxRate2Enabled(context)) {
                if (taxDetailsSparse.size() > 0) {
                    if (taxDetailsSparse.size() > 0) {
                        for (int index = 0; index < taxDetailsSparse.size(); index++) {
                            TaxTypeEntity taxTypeIdEntity = taxDetailsSparse.valueAt(index);
                            TaxTypeEntity tempTaxTypeEntity = CacheMemory.getTaxById(taxTypeIdEntity.getTaxID(), taxTypeIdEntity);
                            if (taxTypeIdEntity.getTaxRate1() > 0) {
                                String tax1Label = Util.isEmpty(taxTypeIdEntity.getTax1Label()) ? "Tax1" : taxTypeIdEntity.getTax1Label();
                                twoCols(tax1Label + " @ " + tempTaxTypeEntity.getTaxRate1() + "%", "" + CurrencyUtil.toTwoDecimals(taxTypeIdEntity.getTaxRate1()));
                            }
                            if (taxTypeIdEntity.getTaxRate2() > 0) {
                                String tax2Label = Util.isEmpty(taxTypeIdEntity.getTax2Label()) ? "Tax2" : taxTypeIdEntity.getTax2Label() + " @ " + tempTaxTypeEntity.getTaxRate2() + "%";
                                twoCols(tax2Label, "" + CurrencyUtil.toTwoDecimals(taxTypeIdEntity.getTaxRate2()));
                            }
                        }
                    }
                } else {
                    if (TempTxnData.getTransType().getCode() == TransactionType.SALE.getCode()) {
                        twoCols("Tax1($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.saleTaxRate1));
                        twoCols("Tax2($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.saleTaxRate2));
                    } else {
                        twoCols("Tax1($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.returnTaxRate1));
                        twoCols("Tax2($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.returnTaxRate2));
                    }
                }
            } else {
                twoCols("Total Tax($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnTax));
            }
        }

        String edgeLabel = ApiPreferences.getReceiptSurchargeLabel();
        String firstCharacter = edgeLabel.substring(0, 1).toUpperCase();
        String RemainingCharacter = edgeLabel.substring(1).toLowerCase();

        // Unlike the stored path, split tender is not checked here, and the surcharge prints only
        // when positive.
        if (!ApiPreferences.isEdgeFeeEnabled() || TempTxnData.getTransType().getCode() != TransactionType.SALE.getCode()) {
            if (surchargeTotal > 0) {
                twoCols(firstCharacter + RemainingCharacter + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
            }
            twoCols("Total($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
        } else {
            if (surchargeTotal > 0) {
                twoCols(firstCharacter + RemainingCharacter + "($)", " " + CurrencyUtil.toTwoDecimals(surchargeTotal));
            }
            if (TempTxnData.txnEdgeTotal > 0 && TempTxnData.txnTotal != TempTxnData.txnEdgeTotal) {
                twoCols("Cash Total($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
                twoCols("Card Total($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnEdgeTotal));
            } else {
                twoCols("Total($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnTotal));
            }
        }

        addLineText();
        // Only a positive pending tip prints.
        if (TempTxnData.txnTipAmount > 0) {
            twoCols("Tip($)", "" + CurrencyUtil.toTwoDecimals(TempTxnData.txnTipAmount));
            addLineText();
        }
    }

    /**
     * Print Transaction Receipt For Pax Terminal ( TempTxn Items)
     *
     * @param authResponse
     */
    private void getPaxEmvTransactionDetails(PaymentResponse authResponse) {
        try {
            String txtContent = "";
            String txtTag = "";

            // Parsing happens before any row prints, so an exception here leaves the whole block
            // empty.
            PaxExtDataModel extDataModel = PaxExtDataParser.parseExtData(authResponse, authResponse.ExtData);

            if (!Util.isEmpty(authResponse.BogusAccountNum)) {
                txtTag = "ACCT:";
                txtContent = authResponse.BogusAccountNum;
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.CardType)) {
                txtTag = "CARD TYPE:";
                txtContent = authResponse.CardType;
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.RefNum)) {
                txtTag = "REFERENCE:";
                txtContent = authResponse.RefNum;
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(authResponse.AuthCode)) {
                txtTag = "APPROVAL:";
                txtContent = authResponse.AuthCode;
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getEntryMode())) {
                txtTag = "ENTRY METHOD:";
                txtContent = extDataModel.getEntryMode();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getPLNameOnCard())) {
                txtTag = "CARDHOLDER:";
                txtContent = extDataModel.getPLNameOnCard();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getAPPLAB())) {
                txtTag = "APP LABEL:";
                txtContent = extDataModel.getAPPLAB();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getAID())) {
                txtTag = "AID :";
                txtContent = extDataModel.getAID();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getTCTYPE())) {
                txtTag = "APP CRYPTO TYPE:";
                txtContent = extDataModel.getTCTYPE();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getTC())) {
                txtTag = "APP CRYPTO:";
                txtContent = extDataModel.getTC();
                twoCols(txtTag, txtContent);
            }

            if (!Util.isEmpty(extDataModel.getAC())) {
                txtTag = "AC:";
                txtContent = extDataModel.getAC();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getARC())) {
                txtTag = "ARC:";
                txtContent = extDataModel.getARC();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getTSI())) {
                txtTag = "TVR:";
                txtContent = extDataModel.getTSI();
                twoCols(txtTag, txtContent);
            }

            if (!Util.isEmpty(extDataModel.getTSI())) {
                txtTag = "TSI:";
                txtContent = extDataModel.getTSI();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getIAD())) {
                txtTag = "IAD:";
                txtContent = extDataModel.getIAD();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getCID())) {
                txtTag = "CID:";
                txtContent = extDataModel.getCID();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getTSN())) {
                txtTag = "TSN:";
                txtContent = extDataModel.getTSN();
                twoCols(txtTag, txtContent);
            }
            if (!Util.isEmpty(extDataModel.getHRef())) {
                txtTag = "RRN:";
                txtContent = extDataModel.getHRef();
                twoCols(txtTag, txtContent);
            }

            // Unlike the stored-row overloads, there is no fallback to a MID taken from the
            // response.
            if (!Util.isEmpty(ApiPreferences.getBofaMid())) {
                txtTag = "MID:";
                txtContent = ApiPreferences.getBofaMid();
                twoCols(txtTag, txtContent);
            }


            // A CVM of 0 counts as absent, so the CVV message prints in its place when present.
            if (!Util.isEmpty(String.valueOf(extDataModel.getCVM())) && (extDataModel.getCVM() != 0)) {
                txtTag = "CVM:";
                txtContent = String.valueOf(extDataModel.getCVM());
                twoCols(txtTag, txtContent);
            } else if (!Util.isEmpty(extDataModel.getCVVMessage())) {
                txtTag = "CVM:";
                txtContent = extDataModel.getCVVMessage();
                twoCols(txtTag, txtContent);
            }

            if (!Util.isEmpty(extDataModel.getResultText())) {
                txtTag = "Response:";
                txtContent = extDataModel.getResultText();
                twoCols(txtTag, txtContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Print Daily Sale Summary REport
     *
     * @param isShiftReport true -> Shift(z) Reports , false - shift(x) Reports
     * @param zeSaleSummary
     * @param zeMediaList
     * @param zeActivityCount
     * @param cashManagementEntityList
     */
    public void printDailySaleSummary(boolean isShiftReport, List<ReportData> zeSaleSummary, List<ReportData> zeMediaList,
                                      List<ReportData> zeActivityCount, List<CashManagementEntity> cashManagementEntityList) {
        if (isShiftReport) {
            centerText("Shift(z) Reports");
        } else {
            centerText("DAILY SALES SUMMARY ( X ) REPORT");
        }

        addEmptyLine();
        // Merchant data is reloaded directly instead of relying on the constructor callback. A
        // null result skips the three register lines.
        merchantEntity = ControllerMerchant.getInstance().getMerchantData();

        if (merchantEntity != null) {
            String registerWithID = "Register : " + merchantEntity.getRegisterId();
            String registerWithTxt = "Store : " + merchantEntity.getMerchantName();
            String registerAddressTxt = "Venue : " + merchantEntity.getAddress1();
            leftText(registerWithID);
            leftText(registerWithTxt);
            leftText(registerAddressTxt);
        }

        String reportDate = "Date: " + RcDateFormatter.formattedDateWithAMPM(Calendar.getInstance().getTimeInMillis());
        leftText(reportDate);

        addLineText();
        getSaleSummaryPrintData(zeSaleSummary);
        addLineText();
        getActivityCountPrintData(zeActivityCount);
        addLineText();
        getMediaTenderTotalPrintData(zeMediaList);
        getCashManagementPrintData(cashManagementEntityList);

        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Looks up fixed keys and prints each amount, or 0.00 when a key is missing. Prints nothing
     * for a null or empty list. Net sale = total sale − tax, for example 500.00 − 40.00 = 460.00.
     * The discount is shown but not subtracted.
     */
    private void getSaleSummaryPrintData(List<ReportData> saleSummaryList) {
        if (saleSummaryList == null || saleSummaryList.isEmpty()) {
            return;
        }

        centerText("SALE SUMMARY");
        addLineText();
        twoCols("DESCRIPTION", "AMOUNT($)");
        addLineText();
        double netSale = 0.0;
        // netSale starts at 0 when #TOTAL SALE is missing, so a tax row on its own makes it
        // negative.
        ReportData reportData = getReportRecord(saleSummaryList, "#TOTAL SALE");
        if (reportData == null) {
            twoCols("Total Sale", "0.00");
        } else {
            twoCols("Total Sale", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
            netSale = reportData.getAmount();
        }

        reportData = getReportRecord(saleSummaryList, "#DISCOUNT");
        if (reportData == null) {
            twoCols("Discount", "0.00");
        } else {
            twoCols("Discount", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(saleSummaryList, "#TAX");
        if (reportData == null) {
            twoCols("Tax", "0.00");
        } else {
            twoCols("Tax", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
            netSale -= reportData.getAmount();
        }

        twoCols("Net Sale", CurrencyUtil.toTwoDecimals(netSale));

        // Tax-exempt sales, refunds and coupons are printed for information only and do not change
        // the net sale.
        reportData = getReportRecord(saleSummaryList, "#TAX EXEMPT SALE");
        if (reportData == null) {
            twoColsLeft("Tax Exempt Sale", "0.00");
        } else {
            twoColsLeft("Tax Exempt Sale", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(saleSummaryList, "#REFUND");
        if (reportData == null) {
            twoCols("Refund", "0.00");
        } else {
            twoCols("Refund", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(saleSummaryList, "#COUPON");
        if (reportData == null) {
            twoCols("Coupon", "0.00");
        } else {
            twoCols("Coupon", CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }
    }

    /**
     * Print The Sales By Categories
     *
     * @param salesByCategoryList
     */
    public void printSalesByCategoriesReport(List<ReportData> salesByCategoryList) {
        // The four breakdown wrappers differ only in the label passed to getBreakDownSales, which
        // also becomes the first column heading.
        getBreakDownSales(salesByCategoryList, "CATEGORY");
        printReceipt();
    }

    /**
     * Print The Sales By Products
     *
     * @param salesByProductList
     */
    public void printSalesByProductsReport(List<ReportData> salesByProductList) {
        getBreakDownSales(salesByProductList, "PRODUCT");
        printReceipt();
    }

    /**
     * Print The sales By Employee
     *
     * @param salesByEmployeeList
     */
    public void printSalesByEmployeeReport(List<ReportData> salesByEmployeeList) {
        getBreakDownSales(salesByEmployeeList, "EMPLOYEE");
        printReceipt();
    }

    /**
     * Print The Sales By Source
     *
     * @param salesBySourceList
     */
    public void printSalesBySourceReport(List<ReportData> salesBySourceList) {
        getBreakDownSales(salesBySourceList, "SOURCE");
        printReceipt();
    }

    /**
     * Prints a title and, for a non-empty list, register, employee, date and column headers. It
     * then prints one row per non-null entry and the sum of amounts as total net sales. The row
     * loop runs even when the headers were skipped, so the list must not be null; an empty list
     * prints a total of 0.00.
     */
    private void getBreakDownSales(List<ReportData> breakDownSalesList, String breakDownText) {
        DbController.addDelay(500);
        centerText("SALES BY " + breakDownText);

        if (breakDownSalesList != null && !breakDownSalesList.isEmpty()) {
            merchantEntity = ControllerMerchant.getInstance().getMerchantData();
            if (merchantEntity != null) {
                String registerWithID = "Register : " + merchantEntity.getRegisterId();
                String registerWithTxt = "Store : " + merchantEntity.getMerchantName();
                leftText(registerWithID);
                leftText(registerWithTxt);
            }

            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            leftText(employeeName);
            String reportDate = "Date: " + RcDateFormatter.formattedDateWithAMPM(Calendar.getInstance().getTimeInMillis());
            leftText(reportDate);
            addLineText();
            threeCols(breakDownText, "ITEMS SOLD", "NET SALES($)");
        }

        addLineText();
        double totalNetSale = 0.0;
        for (ReportData breakDownSales : breakDownSalesList) {
            if (breakDownSales != null) {
                // A null label prints as an empty first column.
                String breakDownLabel = breakDownSales.getTransType() == null ? "" : breakDownSales.getTransType();
                String itemsSold = breakDownSales.getCount() + "";
                double netSales = breakDownSales.getAmount();
                threeCols(breakDownLabel, itemsSold, CurrencyUtil.toTwoDecimals(netSales));
                totalNetSale += breakDownSales.getAmount();
            }
        }

        addLineText();
        twoCols("Total Net Sales", CurrencyUtil.toTwoDecimals(totalNetSale));
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
    }

    /**
     * Prints the count for each fixed activity key, or 0 when the key is missing, and nothing for
     * a null or empty list. Keys must match exactly, including their spacing and the leading #.
     */
    private void getActivityCountPrintData(List<ReportData> activityCountList) {
        if (activityCountList == null || activityCountList.isEmpty()) {
            return;
        }
        centerText("ACTIVITY COUNTS");
        addLineText();
        twoCols("DESCRIPTION", "TOTAL");
        addLineText();

        ReportData reportData = getReportRecord(activityCountList, "#SALE TRANS");
        if (reportData == null) {
            twoColsLeft("Sale Transaction", "0");
        } else {
            twoColsLeft("Sale Transaction", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#REFUND TRANS");
        if (reportData == null) {
            twoColsLeft("Refund Transaction", "0");
        } else {
            twoColsLeft("Refund Transaction", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#EXCHANGE TRANS");
        if (reportData == null) {
            twoColsLeft("Exchange Transaction", "0");
        } else {
            twoColsLeft("Exchange Transaction", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#DISCOUNT TRANS");
        if (reportData == null) {
            twoColsLeft("Discount Transaction", "0");
        } else {
            twoColsLeft("Discount Transaction", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#COUPON  TRANS");
        if (reportData == null) {
            twoColsLeft("Coupon Transaction", "0");
        } else {
            twoColsLeft("Coupon Transaction", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#ITEM SOLD");
        if (reportData == null) {
            twoColsLeft("#of Items Sold", "0");
        } else {
            twoColsLeft("#of Items Sold", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#ITEM REFUND");
        if (reportData == null) {
            twoColsLeft("#of Items Refunded", "0");
        } else {
            twoColsLeft("#of Items Refunded", "" + reportData.getCount());
        }

        // #DISCOUNT and #COUPON are the same keys the sale summary uses for amounts. Here their
        // counts print instead.
        reportData = getReportRecord(activityCountList, "#DISCOUNT");
        if (reportData == null) {
            twoColsLeft("#of Items Discounted", "0");
        } else {
            twoColsLeft("#of Items Discounted", "" + reportData.getCount());
        }

        reportData = getReportRecord(activityCountList, "#COUPON");
        if (reportData == null) {
            twoColsLeft("#of Items Coupon", "0");
        } else {
            twoColsLeft("#of Items Coupon", "" + reportData.getCount());
        }
    }

    /**
     * Prints the count and amount for each fixed pay-mode key, with zeros for missing keys, except
     * CREDIT, which appears only when present. The match is case-sensitive, so the one mixed-case
     * key must be spelled exactly as written.
     */
    private void getMediaTenderTotalPrintData(List<ReportData> mediaTenderList) {
        centerText("MEDIA TENDER TOTAL");
        addLineText();
        threeCols("PAY MODE", "#OF TRANS", "TOT.SALE");
        addLineText();

        ReportData reportData = getReportRecord(mediaTenderList, "COUPON");
        if (reportData == null) {
            threeCols("Coupon", "0", "0.00");
        } else {
            threeCols("Coupon", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        // When there is no CASH row, mediaTenderCashAmount is reset to 0, so a value from an
        // earlier report on this instance does not carry over.
        reportData = getReportRecord(mediaTenderList, "CASH");
        if (reportData == null) {
            mediaTenderCashAmount = 0.0;
            threeCols("Cash", "0", "0.00");
        } else {
            mediaTenderCashAmount = CurrencyUtil.toTwoDecimalsDouble(reportData.getAmount());
            threeCols("Cash", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "DWOLLA");
        if (reportData == null) {
            threeCols("Dwolla", "0", "0.00");
        } else {
            threeCols("Dwolla", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "PayPal");
        if (reportData == null) {
            threeCols("PayPal", "0", "0.00");
        } else {
            threeCols("PayPal", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "CHECK");
        if (reportData == null) {
            threeCols("Check", "0", "0.00");
        } else {
            threeCols("Check", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "VISA");
        if (reportData == null) {
            threeCols("Visa", "0", "0.00");
        } else {
            threeCols("Visa", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "MASTERCARD");
        if (reportData == null) {
            threeCols("MasterCard", "0", "0.00");
        } else {
            threeCols("MasterCard", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "AMEX");
        if (reportData == null) {
            threeCols("Amex", "0", "0.00");
        } else {
            threeCols("Amex", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "OTHER");
        if (reportData == null) {
            threeCols("Other", "0", "0.00");
        } else {
            threeCols("Other", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        reportData = getReportRecord(mediaTenderList, "CREDIT");
        if (reportData != null) {
            threeCols("Credit", "" + reportData.getCount(), CurrencyUtil.toTwoDecimals(reportData.getAmount()));
        }

        addLineText();
    }

    /**
     * Sums cash management rows by type and prints each component, then the balance: open bank +
     * cash sale + cash in − (refund + cash out + tip payout). Types other than the six listed are
     * ignored.
     */
    private void getCashManagementPrintData(List<CashManagementEntity> cashManagementEntityList) {
        centerText("CASH TRANSACTIONS");
        addLineText();
        twoCols("DESCRIPTION", "TOTAL");
        addLineText();
        double openBank = 0.0;
        double cashRefund = 0.0;
        double cashIn = 0.0;
        double cashOut = 0.0;
        double tipPayout = 0.0;
        double closeBank = 0.0;
        double newoOpenBank = 0.0;
        double newCloseBank = 0.0;

        if (cashManagementEntityList != null && cashManagementEntityList.size() > 0) {
            for (CashManagementEntity entity : cashManagementEntityList) {
                switch (entity.getCashManagementType()) {
                    case "OPEN BANK":
                        newoOpenBank += entity.getCashTransAmount();
                        break;
                    case "CASH REFUND":
                        cashRefund += entity.getCashTransAmount();
                        break;
                    case "CASH IN":
                        cashIn += entity.getCashTransAmount();
                        break;
                    case "CASH OUT":
                        cashOut += entity.getCashTransAmount();
                        break;
                    case "TIP PAYOUT":
                        tipPayout += entity.getCashTransAmount();
                        break;
                    case "CLOSE BANK":
                        newCloseBank += entity.getCashTransAmount();
                        break;
                }
            }
        }
        // Refunds are added to the cash sale figure and also subtracted in the balance. For
        // example, sales 200.00, refunds 20.00 and open bank 100.00 show a cash sale of 220.00 and
        // a balance of 100 + 220 − 20 = 300.00.
        mediaTenderCashAmount += cashRefund;

        openBank = newoOpenBank;
        closeBank = newCloseBank;
        double totalCashBalance = (openBank + mediaTenderCashAmount + cashIn) - (cashRefund + cashOut + tipPayout);
        twoColsLeft("OPEN BANK(+)", CurrencyUtil.toTwoDecimals(openBank));
        twoColsLeft("CASH SALE(+)", CurrencyUtil.toTwoDecimals(mediaTenderCashAmount));
        twoColsLeft("CASH REFUND(-)", CurrencyUtil.toTwoDecimals(cashRefund));
        twoColsLeft("CASH IN(+)", CurrencyUtil.toTwoDecimals(cashIn));
        twoColsLeft("CASH OUT(-)", CurrencyUtil.toTwoDecimals(cashOut));
        twoColsLeft("TIP PAYOUT(-)", CurrencyUtil.toTwoDecimals(tipPayout));

        addLineText();
        // Both values are rounded through toTwoDecimalsDouble before the exact comparison. A match
        // prints one balance line; otherwise the expected balance and the summed CLOSE BANK amount
        // print separately.
        totalCashBalance = CurrencyUtil.toTwoDecimalsDouble(totalCashBalance);
        closeBank = CurrencyUtil.toTwoDecimalsDouble(closeBank);
        if (totalCashBalance == closeBank) {
            twoColsLeft("CASH BALANCE", CurrencyUtil.toTwoDecimals(totalCashBalance));
        } else {
            twoColsLeft("EXPECTED CASH BALANCE", CurrencyUtil.toTwoDecimals(totalCashBalance));
            addLineText();
            twoColsLeft("CLOSED AMOUNT", CurrencyUtil.toTwoDecimals(closeBank));
            addLineText();
        }
    }

    /**
     * Returns the first row whose type equals the key exactly. Before returning it, a null amount
     * on that row is set to 0.0 and a null count to 0, so callers need no null checks. Returns
     * null for a null or empty list or when no row matches.
     */
    private ReportData getReportRecord(List<ReportData> reportDataList, String transType) {
        if (reportDataList != null && !reportDataList.isEmpty()) {
            for (ReportData reportData : reportDataList) {
                if (reportData.getTransType() != null) {
                    if (reportData.getTransType().equals(transType)) {
                        if (reportData.getAmount() == null) {
                            reportData.setAmount(0.0);
                        }
                        if (reportData.getCount() == null) {
                            reportData.setCount(0l);
                        }
                        return reportData;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first row with any non-null type, filling in a null amount and count the same
     * way. The list must not be null.
     */
    private ReportData getReportRecordForSalesBycategory(List<ReportData> reportDataList) {
        for (ReportData reportData : reportDataList) {
            if (reportData.getTransType() != null) {
                if (reportData.getAmount() == null) {
                    reportData.setAmount(0.0);
                }
                if (reportData.getCount() == null) {
                    reportData.setCount(0l);
                }
                return reportData;
            }
        }
        return null;
    }

    /**
     * Print Employee ClockIn Or ClockOut
     *
     * @param empName - employee name
     * @param isClockIn - true clockIN, false clockOut
     * @param isForcePin true -> Forced, false - not forced
     * @param timestamp - timing
     */
    public void printEmpClockInAndOutReceipt(String empName, boolean isClockIn, boolean isForcePin, long timestamp) {
        if (isClockIn) {
            centerText("Employee Clock In Receipt");
        } else {
            centerText("Employee Clock Out Receipt");
        }
        addEmptyLine();

        String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
        String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
        leftText(registerTxt);
        leftText(storeTxt);
        String employeeNameStr = "Employee : " + empName;
        leftText(employeeNameStr);

        // timestamp is a long, so timestamp * 1000 is long arithmetic and gives milliseconds for
        // the formatter.
        String date = RcDateFormatter.formattedShortDateTime(String.valueOf(timestamp * 1000));
        if (isClockIn) {
            String clockInTxt = "Clock In Time : " + date;
            leftText(clockInTxt);
        } else {
            String clockOutTxt = "Clock Out Time : " + date;
            leftText(clockOutTxt);
        }

        String forcedEntryTxt = "Forced Entry : " + (isForcePin ? "Yes" : "No");
        leftText(forcedEntryTxt);
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Attendance Receipt Details ( Between 2 dates )
     *
     * @param dataList
     * @param fromSelectedDate
     * @param toSelectedDate
     * @param isOnlySummary
     */
    public void printAttendanceReport(List<AttendanceResponse.Data> dataList, long fromSelectedDate,
                                      long toSelectedDate, boolean isOnlySummary) {
        centerText("ATTENDANCE REPORT");
        if (isOnlySummary) {
            centerText("SUMMARY");
        } else {
            centerText("DETAILED");
        }

        addEmptyLine();
        addLineText();

        // merchantEntity is needed here only when store has not loaded.
        String storeTxt = "Location: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
        String printDateTimeTxt = "Date & Time: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeNameStr = "Employee: " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());

        String attendanceDateTxt = "Attendance Period: From " +
                (RcDateFormatter.formattedDateTime(String.valueOf(fromSelectedDate))) + " To " +
                (RcDateFormatter.formattedDateTime(String.valueOf(toSelectedDate)));
        leftText(storeTxt);
        leftText(printDateTimeTxt);
        leftText(employeeNameStr);
        leftText(attendanceDateTxt);
        addEmptyLine();

        if (!dataList.isEmpty()) {
            twoCols("Name ", "Hours");
            addLineText();
            long overAllTime = 0;
            for (AttendanceResponse.Data data : dataList) {
                // Totals are kept in seconds and formatted by secondsToTime; for example, 3600 and
                // 5400 add up to 9000 seconds.
                overAllTime += data.getTotalTime();
                String total = RcDateFormatter.secondsToTime(data.getTotalTime());
                twoCols(data.getEmployeeName(), total);
            }

            addEmptyLine();
            twoCols("TOTAL", RcDateFormatter.secondsToTime(overAllTime));

            if (!isOnlySummary) {
                threeCols("EMPLOYEE", "CLOCK IN", "CLOCK OUT");
                addLineText();
                for (AttendanceResponse.Data data : dataList) {
                    String employeeName = data.getEmployeeName();
                    for (AttendanceResponse.Entry entry : data.getEntries()) {

                        // A missing login or logout leaves that column empty. Times that do not
                        // parse with the offset pattern print in their raw form.
                        String clockInTime = entry.getLogin() != null ? entry.getLogin().getTime() : "";
                        String clockOutTime = entry.getLogout() != null ? entry.getLogout().getTime() : "";

                        if (!Util.isEmpty(clockInTime)) {
                            Date convertedClockInDate = RcDateFormatter.getDateFromString("yyyy-MM-dd'T'HH:mm:ssZZZZZ", clockInTime);
                            if (convertedClockInDate != null) {
                                clockInTime = RcDateFormatter.getDate(convertedClockInDate, "MM/dd/yyyy HH:mm:ss");
                            }
                        }

                        if (!Util.isEmpty(clockOutTime)) {
                            Date convertedClockOutDate = RcDateFormatter.getDateFromString("yyyy-MM-dd'T'HH:mm:ssZZZZZ", clockOutTime);
                            if (convertedClockOutDate != null) {
                                clockOutTime = RcDateFormatter.getDate(convertedClockOutDate, "MM/dd/yyyy HH:mm:ss");
                            }
                        }

                        threeCols(employeeName, clockInTime, clockOutTime);
                    }
                }
            }
        } else {
            centerText("NO ENTRIES");
        }
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Tip Adjustment Receipt
     *
     * @param tipAmount
     */
    public void printTipAdjustmentReceipt(double tipAmount) {
        if (posTxn == null) {
            return;
        }
        centerText("Tip Adjustment");
        addEmptyLine();

        String transNo = "Ref Trans# : " + posTxn.getTxnNumber();
        if (!Util.isEmpty(posTxn.getExchangeTxnNumber())) {
            transNo = "Ref Trans# : " + posTxn.getExchangeTxnNumber();
        }

        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
        String customerName = "Customer : Guest Customer";
        if (!Util.isEmpty(posTxn.getCustomerName())) {
            customerName = "Customer : " + posTxn.getCustomerName();
        }

        leftText(transNo);
        leftText(employeeName);
        leftText(transDate);
        leftText(customerName);
        addLineText();

        twoCols("Txn Amount($)", CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount()));
        twoCols("Adjusted Tip($)", CurrencyUtil.toTwoDecimals(tipAmount));
        addLineText();
        twoCols("Final Total($)", CurrencyUtil.toTwoDecimals(posTxn.getTxnAmount() + tipAmount));
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Tip Report (Server Wise)
     *
     * @param tipReportList
     */
    public void printTipReport(List<PosTxnSplitTenderEntity> tipReportList) {
        centerText("Tip Report");
        addEmptyLine();

        String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
        String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));

        leftText(registerTxt);
        leftText(storeTxt);
        leftText(employeeName);
        leftText(transDate);

        addEmptyLine();
        threeCols("Txn No", "Txn Amount($)", "Tip($)");
        addLineText();
        double grandTotalTxnAmount = 0;
        double grandTotalTipAmount = 0;
        String unAssignedServer = "UnAssigned";

        //To store Server Total Amount ...
        ArrayMap<String, Double> serverTotalMap = new ArrayMap<>();
        for (int index = 0; index < tipReportList.size(); index++) {
            PosTxnSplitTenderEntity tipReport = tipReportList.get(index);
            threeColsSmallFont(tipReport.getTxnNumber(), CurrencyUtil.toTwoDecimals(tipReport.getTotalAmount()), CurrencyUtil.toTwoDecimals(tipReport.getTipAmount()));
            grandTotalTxnAmount += tipReport.getTotalAmount();
            grandTotalTipAmount += tipReport.getTipAmount();
            // Totals print when the last row is reached, so they follow all rows. Grand total =
            // amounts + tips; for example, 100.00 + 15.00 = 115.00.
            boolean isLastLoop = index == (tipReportList.size() - 1);
            if (isLastLoop) {
                addLineText();
                threeCols("Total", CurrencyUtil.toTwoDecimals(grandTotalTxnAmount), CurrencyUtil.toTwoDecimals(grandTotalTipAmount));
                addLineText();
                twoCols("Grand Total", CurrencyUtil.toTwoDecimals(grandTotalTxnAmount + grandTotalTipAmount));
                addLineText();
            }
            printSalesPersonOnTipReport(tipReport, grandTotalTipAmount, unAssignedServer, serverTotalMap, isLastLoop);
        }
    }

    /**
     * Print By Sever Tip...
     */
    private void printSalesPersonOnTipReport(PosTxnSplitTenderEntity tipReport, double grandTotalTipAmount, String unAssignedServer, ArrayMap<String, Double> serverTotalMap, boolean isLastLoop) {
        ControllerTxns.getInstance().getSalesPersonListByTxnNo(tipReport.getTxnNumber(), salesPersonList -> {
            Logger.debug(TAG, "Sales Person Data Fetched");
            if (salesPersonList != null && salesPersonList.size() > 0) {
                for (SalesPersonEntity salesPerson : salesPersonList) {
                    Double transServerAmount = serverTotalMap.get(salesPerson.getServerName());
                    // A missing entry starts at 0, so repeated names accumulate; for example, tips
                    // of 5.00 and 3.00 for one server give 8.00.
                    transServerAmount = (transServerAmount == null ? 0 : transServerAmount) + salesPerson.getTipAmount();
                    serverTotalMap.put(salesPerson.getServerName(), transServerAmount);
                }
            } else {
                Double unAssignedTotal = serverTotalMap.get(unAssignedServer);
                unAssignedTotal = (unAssignedTotal == null ? 0 : unAssignedTotal) + tipReport.getTipAmount();
                serverTotalMap.put(unAssignedServer, unAssignedTotal);
            }

            if (isLastLoop) {
                addEmptyLine();
                centerText("By Server:");
                twoCols("Server:", "Total:");
                addLineText();
                if (serverTotalMap.size() > 0) {
                    for (String server : serverTotalMap.keySet()) {
                        // UnAssigned is skipped in this loop so that it always prints after the
                        // named servers.
                        if (!server.equals(unAssignedServer)) {
                            Double serverTotal = serverTotalMap.get(server);
                            if (serverTotal != null && serverTotal > 0) {
                                twoCols(server, CurrencyUtil.toTwoDecimals(serverTotal));
                            }
                        }
                    }
                    Double unAssignedServerTotal = serverTotalMap.get(unAssignedServer);
                    if (unAssignedServerTotal != null && unAssignedServerTotal > 0) {
                        twoCols(unAssignedServer, CurrencyUtil.toTwoDecimals(unAssignedServerTotal));
                    }
                } else {
                    // With an empty map, the grand tip total is printed under UnAssigned.
                    twoCols(unAssignedServer, CurrencyUtil.toTwoDecimals(grandTotalTipAmount));
                }
                addLineText();
                addEmptyLine();
                addEmptyLine();
                addEmptyLine();
                addEmptyLine();
                addEmptyLine();
                printReceipt();
            }
        });
    }

    /**
     * Print Manage Bank Receipt
     *
     * @param tenderAmount   - Cash Tender Amount
     * @param cashTxnType - Cash Tender Type
     * @param loggedInEmp
     */
    public void printManageBankReceipts(String tenderAmount, int cashTxnType, LoggedInEmp loggedInEmp) {
        try {
            String transactionType = "OTHER";
            if (cashTxnType == 1) {
                transactionType = "OPEN BANK";
            } else if (cashTxnType == 2) {
                transactionType = "CLOSE BANK";
            } else if (cashTxnType == 4) {
                transactionType = "CASH PAYOUT/CASH DISBURSEMENT";
            } else if (cashTxnType == 6) {
                transactionType = "CASH RECEIPT";
            } else if (cashTxnType == 7) {
                transactionType = "TIP PAYOUT";
            }

            String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
            String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
            //Get Logged In Emp Details
            loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
            String typeTxn = "Transaction Type :"+ transactionType;
            // An empty amount string prints as $0.00; for example, "12.5" prints as $12.50. A
            // non-numeric amount throws before anything is printed.
            String amountDetails = "$" + CurrencyUtil.toTwoDecimals(Double.parseDouble(Util.isEmptyString(tenderAmount) ? "0" : tenderAmount));
            centerBoldText(transactionType);
            addEmptyLine();
            leftText(registerTxt);
            leftText(storeTxt);
            leftText(employeeName);
            leftText(transDate);
            leftText(typeTxn);
            addLineText();
            addEmptyLine();
            twoCols("Amount", amountDetails);
            addEmptyLine();
            addLineText();
            addEmptyLine();
            centerText("Signed By : ");
            addEmptyLine();
            centerText("--------------------------");
            centerText("Signature");
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            printReceipt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Print Close Bank Receipt
     * @param tenderAmount
     * @param mediaTenderList
     * @param cashManagementEntityList
     */
    public void printCloseBankReceipts(String tenderAmount, List<ReportData> mediaTenderList, List<CashManagementEntity> cashManagementEntityList) {
        try {
            centerBoldText("CASH TRANSACTIONS");
            addEmptyLine();
            if (merchantEntity != null) {
                String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
                String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
                leftText(registerTxt);
                leftText(storeTxt);
            }
            //Get Logged In Emp Details
            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
            String typeTxn = "Transaction Type : CLOSE BANK";
            leftText(employeeName);
            leftText(transDate);
            leftText(typeTxn);
            // The entered amount is parsed after the header lines, so a non-numeric value ends the
            // printout there.
            double closeBank = Double.parseDouble(Util.isEmptyString(tenderAmount) ? "0" : tenderAmount);

            if (cashManagementEntityList != null && cashManagementEntityList.size() > 0) {
                addEmptyLine();
                twoCols("DESCRIPTION", "TOTAL");
                addLineText();
                double openBank = 0.0;
                double cashRefund = 0.0;
                double cashIn = 0.0;
                double cashOut = 0.0;
                double tipPayout = 0.0;
                double newCloseBank = 0.0;
                double cashSale = 0.0;

                for (CashManagementEntity entity : cashManagementEntityList) {
                    switch (entity.getCashManagementType()) {
                        case "OPEN BANK":
                            openBank += entity.getCashTransAmount();
                            break;
                        case "CASH SALE":
                            cashSale += entity.getCashTransAmount();
                            break;
                        case "CASH REFUND":
                            cashRefund += entity.getCashTransAmount();
                            break;
                        case "CASH IN":
                            cashIn += entity.getCashTransAmount();
                            break;
                        case "CASH OUT":
                            cashOut += entity.getCashTransAmount();
                            break;
                        case "TIP PAYOUT":
                            tipPayout += entity.getCashTransAmount();
                            break;
                        case "CLOSE BANK":
                            newCloseBank += entity.getCashTransAmount();
                            break;
                    }
                }
                ReportData reportCashSaleData = getReportRecord(mediaTenderList, "CASH");
                if (reportCashSaleData == null) {
                    // Without a CASH media row, the cash sale is 0 and refunds are not added to
                    // it. With the row, refunds are added.
                    mediaTenderCashAmount = 0.0;
                } else {
                    mediaTenderCashAmount = CurrencyUtil.toTwoDecimalsDouble(reportCashSaleData.getAmount()) + cashRefund;
                }

                double totalCashBalance = (openBank + mediaTenderCashAmount + cashIn) - (cashRefund + cashOut + tipPayout);
                twoColsLeft("OPEN BANK(+)", CurrencyUtil.toTwoDecimals(openBank));
                twoColsLeft("CASH SALE(+)", CurrencyUtil.toTwoDecimals(mediaTenderCashAmount));
                twoColsLeft("CASH REFUND(-)", CurrencyUtil.toTwoDecimals(cashRefund));
                twoColsLeft("CASH IN(+)", CurrencyUtil.toTwoDecimals(cashIn));
                twoColsLeft("CASH OUT(-)", CurrencyUtil.toTwoDecimals(cashOut));
                twoColsLeft("TIP PAYOUT(-)", CurrencyUtil.toTwoDecimals(tipPayout));
                addLineText();
                totalCashBalance = CurrencyUtil.toTwoDecimalsDouble(totalCashBalance);
                closeBank = CurrencyUtil.toTwoDecimalsDouble(closeBank);
                double newCloseBankPrice = CurrencyUtil.toTwoDecimalsDouble(newCloseBank);

                // The balance is compared with the amount entered for this close, not with the
                // CLOSE BANK rows.
                if (totalCashBalance == closeBank) {
                    twoColsLeft("CASH BALANCE", CurrencyUtil.toTwoDecimals(totalCashBalance));
                } else {
                    twoColsLeft("EXPECTED CASH BALANCE", CurrencyUtil.toTwoDecimals(totalCashBalance));
                    addLineText();
                    twoColsLeft("CLOSED AMOUNT", CurrencyUtil.toTwoDecimals(closeBank));
                }
                addLineText();

                // The summed CLOSE BANK rows print as a separate total only when they are positive
                // and differ from the entered amount; for example, rows totalling 150.00 against
                // an entry of 100.00.
                if (closeBank!= newCloseBankPrice && newCloseBankPrice > 0) {
                    twoColsLeft("TOTAL CLOSED AMOUNT", CurrencyUtil.toTwoDecimals(newCloseBankPrice));
                    addLineText();
                }

            } else {
                addLineText();
                addEmptyLine();
                twoCols("Amount", "$" + CurrencyUtil.toTwoDecimals(closeBank));
                addEmptyLine();
                addLineText();
            }
            addEmptyLine();
            centerText("Signed By : ");
            addEmptyLine();
            centerText("--------------------------");
            centerText("Signature");
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            printReceipt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Print Batch Close Receipt
     *
     * @param batchCloseReceipt - Response JSON of Batch Close Receipt
     */
    public void printBatchCloseReceipt(JSONObject batchCloseReceipt) {
        // Reads all five keys before printing anything, so a missing key throws JSONException,
        // which is caught, and nothing prints. merchantEntity is read without a null check, and
        // only JSONException is caught. Values print as the received strings, and empty ones are
        // skipped.
        try {
            String siccCode = batchCloseReceipt.getString("SICCODE");
            String saleCount = batchCloseReceipt.getString("saleCount");
            String saleAmount = batchCloseReceipt.getString("saleAmount");
            String returnCount = batchCloseReceipt.getString("returnCount");
            String returnAmount = batchCloseReceipt.getString("returnAmount");
            centerText("Batch Close Receipt");
            addEmptyLine();

            String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
            String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
            //Get Logged In Emp Details
            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));

            leftText(registerTxt);
            leftText(storeTxt);
            leftText(employeeName);
            leftText(transDate);


            if (!Util.isEmpty(siccCode)) twoCols("SICCODE", siccCode);
            addEmptyLine();
            twoCols("TYPE", "AMOUNT($)");
            addLineText();
            if (!Util.isEmpty(saleAmount)) twoCols("SaleAmount", saleAmount);
            if (!Util.isEmpty(returnAmount)) twoCols("ReturnAmount", returnAmount);
            addLineText();
            twoCols("TYPE", "COUNT");
            addLineText();
            if (!Util.isEmpty(saleCount)) twoCols("SaleCount", saleCount);
            if (!Util.isEmpty(returnCount)) twoCols("ReturnCount", returnCount);

            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            printReceipt();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print Batch Close Receipt
     *
     * @param creditDetail - credit detail Entity
     */
    public void printBatchCloseReceipt(BatchResponse creditDetail) {
        // Prints card batch totals from a terminal batch response. Amounts are divided by 100 for
        // the dollar column, and only card types with a positive amount print. merchantEntity must
        // be loaded.
        centerText("Batch Close Receipt");
        addEmptyLine();
        String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
        String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));

        leftText(registerTxt);
        leftText(storeTxt);
        leftText(employeeName);
        leftText(transDate);

        addEmptyLine();
        threeCols("CARD", "COUNT", "AMOUNT($)");
        addLineText();
        double creditAmount = Util.getDouble(creditDetail.CreditAmount);
        if (creditAmount > 0) {
            // String.valueOf prints the raw double, so 12345 becomes 123.45 and 1000 becomes 10.0.
            threeCols("Credit", creditDetail.CreditCount, String.valueOf((creditAmount / 100)));
        }
        if (Util.getDouble(creditDetail.DebitAmount) > 0) {
            threeCols("Debit", creditDetail.DebitCount, String.valueOf((Util.getDouble(creditDetail.DebitAmount) / 100)));
        }
        if (Util.getDouble(creditDetail.EBTAmount) > 0) {
            threeCols("EBT", creditDetail.EBTCount, String.valueOf((Util.getDouble(creditDetail.EBTAmount) / 100)));
        }
        addLineText();

        if (!Util.isEmpty(creditDetail.BatchNum)) twoCols("BatchNum", creditDetail.BatchNum);
        if (!Util.isEmpty(creditDetail.AuthCode)) twoCols("AuthCode", creditDetail.AuthCode);
        if (!Util.isEmpty(creditDetail.HostCode)) twoCols("HostCode", creditDetail.HostCode);
        if (!Util.isEmpty(creditDetail.MID)) twoCols("MID", creditDetail.MID);

        // SN is extracted from the ExtData text by element name and printed only when found.
        String sn = PaxExtDataParser.getDataByElement(creditDetail.ExtData, "SN");
        if (!Util.isEmpty(sn)) twoCols("SN", sn);

        if (!Util.isEmpty(creditDetail.Timestamp))
            twoCols("Timestamp", creditDetail.Timestamp);

        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print CashSummaryReport
     */
    public void cashSummaryReport(List<PosTxnsEntity> posTxnsList, CashSummaryReportEntity cashSummaryReport) {
        // Prints the cash summary totals from the report entity, then two rows per transaction.
        // store is read without a null check. Each row costs one getEmployee call, with its
        // addDelay(500). Nothing prints when the report entity is null.
        if (cashSummaryReport != null) {
            centerText("CASH SUMMARY REPORT");
            addEmptyLine();
            addEmptyLine();
            twoColsLeft("Store", store.getStoreName());
            twoColsLeft("Register", String.valueOf(ApiPreferences.getRegisterId(context)));
            twoColsLeft("Date", RcDateFormatter.getDateFromTimeStamp(RcDateFormatter.getDayStartTimeInMillis() * 1000));
            addEmptyLine();
            twoCols("Opening Balance", cashSummaryReport.getOpeningBalance());
            twoCols("Cash PickUp ", cashSummaryReport.getCashPickUp());
            twoCols("Cash Payout", cashSummaryReport.getCashPayout());
            twoCols("Cash Sales", cashSummaryReport.getCashSales());
            twoCols("Closing Balance", cashSummaryReport.getClosingBalance());
            twoCols("Special Transaction", cashSummaryReport.getSpecialTransaction());
            addEmptyLine();
            getCashSummaryTransactionHeader();
            EmployeeEntity txnEmployee;
            for (PosTxnsEntity posTxnList : posTxnsList) {
                txnEmployee = getEmployee(posTxnList.getEmployeeId());
                // The amount uses String.valueOf, so it prints as Java's double text, for example
                // 12.5 rather than 12.50.
                threeColsSmallFont(RcDateFormatter.getDateFromTimeStamp(Long.valueOf(posTxnList.getTxnDate())), txnEmployee.getName(), String.valueOf(posTxnList.getTxnAmount()));
                // getType maps 1 to SALE and 4 to REFUND, and shows every other code as Other.
                threeColsSmallFont("", "", getType(posTxnList.getTxnType()));
            }
            addLineText();
            printReceipt();
        }
    }

    /**
     * Print GuestCheck
     *
     * @param orderObject
     */
    public void printGuestCheck(OrderObject orderObject) {
        // Prints the guest-check header, loads the order's items into TempSaleItems, and then,
        // once SurchargeCalculation calls back, prints the items and totals with the computed
        // surcharge and rebate. If loading the items fails, nothing more is printed and no status
        // is reported.
        centerText("******* GUEST CHECK *******");
        addEmptyLine();

        String txtDate = "DATE     : " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
        //Get Employee Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String txtEmployee = "EMPLOYEE : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String customerTxt = "CUSTOMER : Guest Customer";
        if (orderObject.getCustomer() != null) {
            customerTxt = "CUSTOMER : " + Util.validateNull(orderObject.getCustomer().getFirstName()) + " " + Util.validateNull(orderObject.getCustomer().getLastName());
        }

        leftText("ORDER #  :" + orderObject.getOrderID());
        if (!Util.isEmpty(orderObject.getTicketNumber())) {
            leftText("TICKET #       : " + orderObject.getTicketNumber());
        }
        leftText(txtEmployee);
        leftText(txtDate);
        leftText(customerTxt);

        TempSaleItems.addToTempSaleItemsFromOrder(orderObject, new Callback<List<RcSaleItem>>() {
            @Override
            public void onSuccess(List<RcSaleItem> data) {
                SurchargeCalculation surchargeCalculation = SurchargeCalculation.getInstance();
                surchargeCalculation.calculateSurcharge(() -> {
                    // isFromOrderCheck stays false unless printOrderChecks ran on this instance,
                    // so guest checks go to the guest and delivery item list.
                    if (!isFromOrderCheck)
                        printOrderGuestAndDeliveryItems(orderObject, surchargeCalculation.getSurchargeFee(), surchargeCalculation.getRebateFee());
                    else
                        printOrderCheckDetails(orderObject, surchargeCalculation.getSurchargeFee(), surchargeCalculation.getRebateFee());
                });
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Print Order Checks
     * @param orderObject
     * @param checkWithItems
     */
    public void printOrderChecks(OrderObject orderObject, CheckWithItems checkWithItems) {
        // Sets isFromOrderCheck and stores the check before loading items, so the surcharge
        // callback routes to printOrderCheckDetails for this check. The column headers print here
        // rather than in the item method.
        isFromOrderCheck = true;
        this.checkWithItems = checkWithItems;
        centerText("******* ORDER CHECK  *******");
        addEmptyLine();

        String txtDate = "DATE     : " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String txtEmployee = "EMPLOYEE : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String customerTxt = "CUSTOMER : Guest Customer";
        if (orderObject.getCustomer() != null) {
            customerTxt = "CUSTOMER : " + Util.validateNull(orderObject.getCustomer().getFirstName()) + " " + Util.validateNull(orderObject.getCustomer().getLastName());
        }

        leftText("ORDER #  :" + orderObject.getOrderID());
        if (!Util.isEmpty(orderObject.getTicketNumber())) {
            leftText("TICKET #       : " + orderObject.getTicketNumber());
        }
        leftText(txtEmployee);
        leftText(txtDate);
        leftText(customerTxt);
        addEmptyLine();
        threeCols("ITEM", "PRICE", "TOTAL($)");
        threeCols("", "QTY", "DIS($)");
        addLineText();

        TempSaleItems.addToTempSaleItemsFromOrder(orderObject, new Callback<List<RcSaleItem>>() {
            @Override
            public void onSuccess(List<RcSaleItem> data) {
                SurchargeCalculation surchargeCalculation = SurchargeCalculation.getInstance();
                surchargeCalculation.calculateSurcharge(() -> {
                    if (!isFromOrderCheck)
                        printOrderGuestAndDeliveryItems(orderObject, surchargeCalculation.getSurchargeFee(), surchargeCalculation.getRebateFee());
                    else
                        printOrderCheckDetails(orderObject, surchargeCalculation.getSurchargeFee(), surchargeCalculation.getRebateFee());
                });
            }

            @Override
            public void onFailure(int code, String message) {}
        });
    }

    /**
     * Print OrderCheckDetails
     */
    private void printOrderCheckDetails(OrderObject orderObject, double surchargeTotal, double cashDiscountTotal) {
        // Lists the check's items with unit price, line total, quantity and discount, and adds
        // matching modifier options from the order by item id. Subtotal, discount, tax and cash
        // total are summed from the check items. The parameters shadow the fields of the same
        // names.
        double subTotal = 0, discount = 0, tax = 0, cashTotal = 0;

        for (OrderCheckItemEntity orderCheckItem : checkWithItems.getOrderCheckItemEntities()) {
            String strItemPrice = CurrencyUtil.toTwoDecimals(orderCheckItem.getUnitPrice()).replace("-", "");
            String strItemTotalPrice = "$" + CurrencyUtil.toTwoDecimals(orderCheckItem.getUnitPrice() * orderCheckItem.getQuantity());
            threeCols(orderCheckItem.getItemName(), strItemPrice, strItemTotalPrice);

            double quantityValue = orderCheckItem.getQuantity();
            String strItemQty = quantityValue % 1.0 == 0 ? new DecimalFormat("#").format(quantityValue) : String.valueOf(quantityValue);
            threeCols("", strItemQty, "($" + CurrencyUtil.toTwoDecimals(orderCheckItem.getDiscount()) + ")");

            tax += orderCheckItem.getTax();
            // The subtotal is unit price times quantity before discount, while the cash total sums
            // each item's own amount; for example, one item at 4.00 × 2 adds 8.00 to the subtotal.
            subTotal += orderCheckItem.getUnitPrice() * orderCheckItem.getQuantity();
            discount += orderCheckItem.getDiscount();
            cashTotal += orderCheckItem.getItemAmount();

            if (orderObject.getItems() != null) {
                for (OrderItem item : orderObject.getItems()) {
                    // Every order item whose id equals this check item's order item id adds its
                    // options below this line.
                    if (item.getItemID().equals(orderCheckItem.getOrderItemID())) {
                        if (item.getModifiers() != null) {
                            for (OrderModifier modifier : item.getModifiers()) {
                                if (modifier.getOptions() != null) {
                                    for (OrderModifierOption option : modifier.getOptions()) {
                                        twoColsFirst60percent(" 1 X " + option.getModifierName().trim() + " : " + option.getName().trim(), "$" + CurrencyUtil.toTwoDecimals(option.getAmount()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        addLineText();
        twoCols("Sub Total($)", "$" + CurrencyUtil.toTwoDecimals(subTotal));
        if (discount > 0) {
            twoCols("Discount($)", "$" + CurrencyUtil.toTwoDecimals(discount));
        } else {
            // A zero or negative discount prints as $0.0, without two-decimal formatting. The tax
            // line below does the same.
            twoCols("Discount($)", "$" + 0.0 + "");
        }

        if (tax > 0) {
            twoCols("Tax($)", "$" + CurrencyUtil.toTwoDecimals(tax));
        } else {
            twoCols("Tax($)", "$" + 0.0 + "");
        }

        twoCols("CASH TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(cashTotal));
        // The card total comes from the pending edge amount when edge fees are on and that amount
        // is positive. Otherwise a positive surcharge is shown and added to the cash total; for
        // example, 20.00 + 0.60 = 20.60.
        if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.txnEdgeTotal > 0.0) {
            twoCols("CARD TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(TempTxnData.txnEdgeTotal));
        } else if (surchargeTotal > 0) {
            twoCols(ApiPreferences.getReceiptSurchargeLabel() + "($)",  "$" + CurrencyUtil.toTwoDecimals(surchargeTotal));
            twoCols("CARD TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(cashTotal + surchargeTotal));
        }
        addEmptyLine();
        centerText("Powered by albezo");
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Delivery Receipt
     *
     * @param orderObject
     * @param comments
     */
    public void printDeliveryReceipt(OrderObject orderObject, String comments) {
        // Prints the order header, delivery address and comments. Once SurchargeCalculation calls
        // back, it prints the order's items and totals through printOrderGuestAndDeliveryItems.
        // Without a delivery address, only the customer's mobile number is shown.
        centerText("******* DELIVERY RECEIPT *******");
        addEmptyLine();
        String orderDateTxt = "ORDER DATE: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
        leftText(orderDateTxt);
        // The order id wins over the transaction number. When neither is set, no number line
        // prints.
        if (orderObject.getOrderID() != null) {
            String txtOrderNo = "ORDER NO    : " + orderObject.getOrderID();
            leftText(txtOrderNo);
        } else if (!Util.isEmpty(orderObject.getTransactionNumber())) {
            String txtOrderNo = "TXN NO         : " + orderObject.getTransactionNumber();
            leftText(txtOrderNo);
        }

        if (!Util.isEmpty(orderObject.getTicketNumber())) {
            leftText("TICKET #       : " + orderObject.getTicketNumber());
        }

        addEmptyLine();
        centerText("******* DELIVERY ADDRESS *******");
        addEmptyLine();
        String txtCustomerName = "CUSTOMER NAME   : Guest Customer";
        if (orderObject.getCustomer() != null) {
            txtCustomerName = "CUSTOMER NAME   : " + Util.validateNull(orderObject.getCustomer().getFirstName()) + " " + Util.validateNull(orderObject.getCustomer().getLastName());
        }

        leftText(txtCustomerName);

        OrderAddress orderAddress = orderObject.getDeliveryAddress();

        if (orderAddress == null) {
            if (orderObject.getCustomer() != null) {
                if (!Util.isEmpty(orderObject.getCustomer().getMobilePhone())) {
                    String txtMobile = "CONTACT MOB       : " + orderObject.getCustomer().getMobilePhone();
                    leftText(txtMobile);
                }
            }
        } else {
            String txtAddress = "DELIVERY ADDRESS: " + orderAddress.getAddress1();
            leftText(txtAddress);
            if (!Util.isEmpty(orderAddress.getAddress2())) {
                // Continuation lines are indented with spaces to sit under the address text, and
                // leftTexWithoutTrim is used for them instead of leftText.
                txtAddress = "                  " + orderAddress.getAddress2();
                leftTexWithoutTrim(txtAddress);
            }
            if (!Util.isEmpty(orderAddress.getState())) {
                txtAddress = "                  " + orderAddress.getState();
                leftTexWithoutTrim(txtAddress);
            }
            if (!Util.isEmpty(orderAddress.getCity())) {
                txtAddress = "                  " + orderAddress.getCity();
                leftTexWithoutTrim(txtAddress);
            }
            if (!Util.isEmpty(orderAddress.getZip())) {
                txtAddress = "                  " + orderAddress.getZip();
                leftTexWithoutTrim(txtAddress);
            }

            //Delivery Contact Number
            if (orderObject.getCustomer() != null) {
                if (!Util.isEmpty(orderObject.getCustomer().getMobilePhone())) {
                    txtAddress = "CONTACT MOB     : " + orderObject.getCustomer().getMobilePhone();
                    leftTexWithoutTrim(txtAddress);
                }
            }

            if (!Util.isEmpty(orderAddress.getPhone())) {
                txtAddress = "CONTACT PH      : " + orderAddress.getPhone();
                leftTexWithoutTrim(txtAddress);
            }
        }

        //Comments
        if (Util.isEmpty(comments)) {
            // Without passed comments, the order notes are used alone. With both present, the
            // notes come first, joined by a comma, for example "Ring bell, Leave at door".
            comments = Util.validateNull(orderObject.getNotes());
        } else {
            //Append Order notes and Delivery Fragment Notes...
            comments = Util.isEmpty(orderObject.getNotes()) ? comments : orderObject.getNotes() + ", " + comments;
        }

        if (!Util.isEmpty(comments)) {
            String txtAddress = "COMMENTS : " + comments;
            leftText(txtAddress);
        }

        addEmptyLine();
        centerText("************************************");

        SurchargeCalculation surchargeCalculation = SurchargeCalculation.getInstance();
        // Items and totals print only after the surcharge calculation calls back, so they follow
        // the address block.
        surchargeCalculation.calculateSurcharge(() -> printOrderGuestAndDeliveryItems(orderObject, surchargeCalculation.getSurchargeFee(), surchargeCalculation.getRebateFee()));
    }

    /**
     * Print Order ItemDetails On GuestCheck/DeliveryReceipt
     * @param orderObject
     * @param surchargeTotal
     * @param cashDiscountTotal
     */
    private void printOrderGuestAndDeliveryItems(OrderObject orderObject, double surchargeTotal, double cashDiscountTotal) {
        // Prints the order items with price, total, quantity, discount and modifier options. All
        // item taxes are summed, and so are all promotions whatever their type. The totals use the
        // order's own subtotal and amount. The pending sale data is then cleared before
        // printReceipt.
        addEmptyLine();
        threeCols("ITEM", "PRICE", "TOTAL($)");
        threeCols("", "QTY", "DIS($)");
        addLineText();
        double tax = 0, discount = 0;
        if (orderObject.getItems() != null) {
            for (OrderItem item : orderObject.getItems()) {
                double quantityValue = item.getOrderQuantity();
                // Whole quantities print without decimals, so 3.0 shows as 3. Fractional
                // quantities keep Java's double text.
                String strItemQty = quantityValue % 1.0 == 0 ? new DecimalFormat("#").format(quantityValue) : String.valueOf(quantityValue);
                //ItemTax
                if (item.getTaxes() != null && !item.getTaxes().isEmpty()) {
                    for (OrderTax orderTax : item.getTaxes()) {
                        tax += orderTax.getAmount();
                    }
                }
                //ItemDiscount
                if (item.getPromotions() != null && !item.getPromotions().isEmpty()) {
                    for (OrderPromotion orderPromotion : item.getPromotions()) {
                        discount += orderPromotion.getAmount();
                    }
                }

                Double itemDiscount = 0.0;
                if (item.getPromotions() != null && !item.getPromotions().isEmpty()) {
                    for (OrderPromotion orderPromotion : item.getPromotions()) {
                        if (orderPromotion.getType().equalsIgnoreCase("Discount")) {
                            // The per-item figure counts only promotions whose type is Discount
                            // (case ignored), while the total discount counts every promotion. For
                            // example, a 1.00 discount plus a 0.50 coupon shows (1.00) on the item
                            // and 1.50 in the total.
                            itemDiscount += orderPromotion.getAmount();
                        }
                    }
                }

                // The unit price is shown without a minus sign, while the line total keeps the
                // sign of price times quantity.
                threeCols(item.getName(), CurrencyUtil.toTwoDecimals(item.getUnitPrice()).replace("-", ""), "$" + CurrencyUtil.toTwoDecimals(item.getUnitPrice() * item.getOrderQuantity()));
                threeCols("", strItemQty, "($" + CurrencyUtil.toTwoDecimals(itemDiscount) + ")");

                if (item.getModifiers() != null) {
                    for (OrderModifier modifier : item.getModifiers()) {
                        if (modifier.getOptions() != null) {
                            for (OrderModifierOption option : modifier.getOptions()) {
                                twoColsFirst60percent(" 1 X " + option.getModifierName().trim() + " : " + option.getName().trim(), "$" + CurrencyUtil.toTwoDecimals(option.getAmount()));
                            }
                        }
                    }
                }
            }
        }

        addLineText();
        // The subtotal and cash total come from the order object, not from the summed item lines.
        twoCols("Sub Total($)", "$" + CurrencyUtil.toTwoDecimals(orderObject.getSubTotal()));
        if (discount > 0) {
            twoCols("Discount($)", "(" + "$" + CurrencyUtil.toTwoDecimals(discount) + ")");
        } else {
            twoCols("Discount($)", "(" + "$" + 0.0 + ")");
        }

        if (tax > 0) {
            twoCols("Tax($)", "$" + CurrencyUtil.toTwoDecimals(tax));
        } else {
            twoCols("Tax($)", "$" + 0.0 + "");
        }

        twoCols("CASH TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(orderObject.getAmount()));
        // Reads TempTxnData.txnEdgeTotal before the clearing step below. After this method, that
        // pending value is gone.
        if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.txnEdgeTotal > 0.0) {
            twoCols("CARD TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(TempTxnData.txnEdgeTotal));
        } else if (surchargeTotal > 0) {
            twoCols(ApiPreferences.getReceiptSurchargeLabel() + "($)",  "$" + CurrencyUtil.toTwoDecimals(surchargeTotal));
            twoCols("CARD TOTAL($)", "$" + CurrencyUtil.toTwoDecimals(orderObject.getAmount() + surchargeTotal));
        }

        // Clears TempSaleItems, BaseTransactionProcess static data and TempTxnData after the
        // totals and before printReceipt, so any code that needs the pending sale must run before
        // this method.
        TempSaleItems.clearTempSaleItemList();
        BaseTransactionProcess.clearStaticTxnData();
        TempTxnData.clearTempTxnData();
        addEmptyLine();
        centerText("Powered by albezo");
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print Split Check
     * @param posTxnSplitTenderEntity
     * @param posAuthDotNetTxn
     * @param posTxn
     */
    public void printSplitCheck(PosTxnSplitTenderEntity posTxnSplitTenderEntity, PosAuthDotNetTxnsEntity posAuthDotNetTxn, PosTxnsEntity posTxn) {
        // Prints one tender of a split transaction, using the passed entities rather than the
        // fields loaded in the constructor. posAuthDotNetTxn must not be null; otherwise the
        // detail block prints only its divider and stack trace.
        centerText("Split Check");

        String transNo = "Trans# : " + posTxn.getTxnNumber();
        if (!Util.isEmpty(posTxn.getExchangeTxnNumber())) {
            transNo = "Trans# : " + posTxn.getExchangeTxnNumber();
        }

        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String typeTxn = "Trans. Type : " + TransactionType.getValue(posTxn.getTxnType());
        // Any exchange number makes the type EXCHANGE, whatever the sub-type is.
        if (!Util.isEmpty(posTxn.getExchangeTxnNumber())) {
            typeTxn = "Trans. Type : " + TransactionType.EXCHANGE.toString();
        }

        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(Long.valueOf(posTxn.getTxnDate()) * 1000L));
        String customerName = "Customer : Guest Customer";
        if (!Util.isEmpty(posTxn.getCustomerName())) {
            customerName = "Customer : " + posTxn.getCustomerName();
        }

        leftText(transNo);
        leftText(employeeName);
        leftText(typeTxn);
        leftText(transDate);
        leftText(customerName);

        // The card amount includes this tender's tip.
        getPaxEmvTransactionDetails(posAuthDotNetTxn, posTxnSplitTenderEntity.getTipAmount());
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print AuthReceipt On TabName
     * @param barTabsEntity
     */
    public void printAuthReceipt(BarTabsEntity barTabsEntity) {
        // Prints a bar-tab authorization slip titled with the tab's status. Tab name, customer,
        // authorized amount and card type always print, and the remaining EMV fields print only
        // when non-empty. Unlike the authorization-row block, a CVS code of "0" is also skipped.
        centerText(barTabsEntity.getStatus() + " RECEIPT");
        addEmptyLine();

        //Get Logged In Emp Details
        LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
        String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
        String typeTxn = "Trans. Type : " + barTabsEntity.getStatus();
        String transDate = "Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));

        leftText(employeeName);
        leftText(typeTxn);
        leftText(transDate);
        addEmptyLine();
        addLineText();
        twoCols("TAB NAME:", barTabsEntity.getTabName());
        twoCols("CUSTOMER NAME:", barTabsEntity.getCustomerName());
        twoCols("AUTH AMOUNT:", CurrencyUtil.toTwoDecimals(barTabsEntity.getAuthAmount()));
        twoCols("CARD TYPE:", barTabsEntity.getCardType());

        if (!Util.isEmpty(barTabsEntity.getAuthRefNo())) {
            String txtTag = "REFERENCE:";
            String txtContent = barTabsEntity.getAuthRefNo();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getAuthCode())) {
            String txtTag = "APPROVAL:";
            String txtContent = barTabsEntity.getAuthCode();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getEntryMode())) {
            String txtTag = "ENTRY METHOD:";
            String txtContent = barTabsEntity.getEntryMode();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getCardHolderName())) {
            String txtTag = "CARDHOLDER:";
            String txtContent = barTabsEntity.getCardHolderName();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getAppLabel())) {
            String txtTag = "APP LABEL:";
            String txtContent = barTabsEntity.getAppLabel();
            twoCols(txtTag, txtContent);
        }

        if (!Util.isEmpty(barTabsEntity.getAppIdentifier())) {
            String txtTag = "AID :";
            String txtContent = barTabsEntity.getAppIdentifier();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getAppCryptogramType())) {
            String txtTag = "APP CRYPTO TYPE:";
            String txtContent = barTabsEntity.getAppCryptogramType();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getAppCryptogram())) {
            String txtTag = "APP CRYPTO:";
            String txtContent = barTabsEntity.getAppCryptogram();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getTvr())) {
            String txtTag = "TVR:";
            String txtContent = barTabsEntity.getTvr();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getTsi())) {
            String txtTag = "TSI:";
            String txtContent = barTabsEntity.getTsi();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getIad())) {
            String txtTag = "IAD:";
            String txtContent = barTabsEntity.getIad();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getCid())) {
            String txtTag = "CID:";
            String txtContent = barTabsEntity.getCid();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getAc())) {
            String txtTag = "AC:";
            String txtContent = barTabsEntity.getAc();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getArc())) {
            String txtTag = "ARC:";
            String txtContent = barTabsEntity.getArc();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(ApiPreferences.getBofaMid())) {
            String txtTag = "MID:";
            String txtContent = ApiPreferences.getBofaMid();
            twoCols(txtTag, txtContent);
        } else if (!Util.isEmpty(barTabsEntity.getMid())) {
            String txtTag = "MID:";
            String txtContent = barTabsEntity.getMid();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getRrn())) {
            String txtTag = "RRN:";
            String txtContent = barTabsEntity.getRrn();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getTsn())) {
            String txtTag = "TSN:";
            String txtContent = barTabsEntity.getTsn();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getCvm()) && !barTabsEntity.getCvm().equals("0")) {
            String txtTag = "CVM:";
            String txtContent = barTabsEntity.getCvm();
            twoCols(txtTag, txtContent);
        } else if (!Util.isEmpty(barTabsEntity.getCvsCode()) && !barTabsEntity.getCvsCode().equals("0")) {
            String txtTag = "CVM:";
            String txtContent = barTabsEntity.getCvsCode();
            twoCols(txtTag, txtContent);
        }
        if (!Util.isEmpty(barTabsEntity.getResultText())) {
            String txtTag = "Response:";
            String txtContent = barTabsEntity.getResultText();
            twoCols(txtTag, txtContent);
        }
        addLineText();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    /**
     * Print EBtBalance
     * @param ebtBalance
     */
    public void printEBTBalance(double ebtBalance) {
        // Prints an EBT balance slip between the store header and footer, and the footer includes
        // the wrapped promotional message. Exceptions are only printed to the stack trace.
        try {
            centerText("EBT BALANCE RECEIPT");
            getPrintReceiptHeader();
            if (merchantEntity != null) {
                String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
                String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
                leftText(registerTxt);
                leftText(storeTxt);
            }
            //Get Logged In Emp Details
            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            String transDate = "Print Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
            leftText(employeeName);
            leftText(transDate);
            addLineText();
            addEmptyLine();
            leftText("Your EBT Card Balance: $" + CurrencyUtil.toTwoDecimals(ebtBalance));
            addEmptyLine();
            addLineText();
            getPrintReceiptFooter();
            printReceipt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Print Gift Activation And Balance Receipt
     * @param isGiftActive
     * @param giftActivatedAmount
     * @param giftBalance
     */
    public void printGiftActivationAndBalance(boolean isGiftActive, String giftActivatedAmount, String giftBalance) {
        // Activation shows the activated amount and the resulting balance, while a balance inquiry
        // shows only the balance. Both amounts arrive as strings and go through the String form of
        // toTwoDecimals.
        try {
            if (isGiftActive) {
                centerText("GIFT CARD ACTIVATION");
            } else {
                centerText("GIFT BALANCE RECEIPT");
            }

            addEmptyLine();
            getPrintReceiptHeader();
            if (merchantEntity != null) {
                String registerTxt = "Register :" + merchantEntity.getRegisterName() + " (ID:" + merchantEntity.getRegisterId() + ")";
                String storeTxt = "Store: " + (store != null ? store.getStoreName() : merchantEntity.getMerchantName());
                leftText(registerTxt);
                leftText(storeTxt);
            }
            //Get Logged In Emp Details
            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
            String employeeName = "Employee : " + (loggedInEmp == null ? "Demo Employee" : loggedInEmp.getEmpName());
            String transDate = "Print Date: " + RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis()));
            leftText(employeeName);
            leftText(transDate);
            addLineText();
            addEmptyLine();
            if (isGiftActive) {
                centerText("Your Gift Card Activated Successfully With Amount $ " + CurrencyUtil.toTwoDecimals(giftActivatedAmount));
                addEmptyLine();
                centerText("Card Balance is : $" + CurrencyUtil.toTwoDecimals(giftBalance));
            } else {
                centerText("Your Gift Card Balance is : $" + CurrencyUtil.toTwoDecimals(giftBalance));
            }

            addEmptyLine();
            addLineText();
            getPrintReceiptFooter();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            addEmptyLine();
            printReceipt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTicket(StoreEntity storeEntity, String visitId) {
        // Prints a ticket with the store name, the current time and the visit id in large text.
        // storeEntity is passed in rather than taken from the loaded store, and it must not be
        // null.
        centerText(storeEntity.getStoreName());
        centerText(RcDateFormatter.formattedDateTime(String.valueOf(System.currentTimeMillis())));
        addEmptyLine();
        centerLargeText(visitId);
        addEmptyLine();
        centerText("Thank You");
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        addEmptyLine();
        printReceipt();
    }

    private String getType(int txnType) {
        // Maps transaction type codes for the cash summary report: 1 is SALE, 4 is REFUND, and
        // every other code is Other.
        switch (txnType) {
            case 1:
                return "SALE";
            case 4:
                return "REFUND";
            default:
                return "Other";
        }
    }

}
