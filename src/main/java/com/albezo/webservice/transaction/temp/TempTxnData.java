/*
 * Holds the transaction currently being built in static fields that any caller can read or write,
 * without creating an instance. Amounts are split into sale, return and combined figures,
 * alongside discount, coupon, tax, loyalty, tender, table and order details. clearTempTxnData
 * wipes nearly everything and also clears state held by EdgeFeeCalculations,
 * BaseTransactionProcess and the tax exemption in ApiPreferences. resetTempTxnData zeroes the
 * figures and numbers but keeps the customer, order, table, discount, coupon and loyalty setup.
 * getTransType derives the transaction type from the return and exchange flags.
 */
package com.albezo.webservice.transaction.temp;

import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.OrderAddress;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.EdgeFeeCalculations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TempTxnData {

    /**
     * These strings start null. Both methods set txnNumber, ticketNumber, returnTxnNumber,
     * exchangeTxnNumber, cartID and txnDate back to null, but only clearTempTxnData nulls
     * returnRefTxnNumber.
     */
    public static String txnDate, txnNumber, returnTxnNumber, exchangeTxnNumber, returnRefTxnNumber, ticketNumber,cartID;
    public static Long orderId;
    /**
     * Boxed Integer that starts at 0, and both methods put it back to 0 rather than null. orderId
     * is nulled only by clearTempTxnData.
     */
    public static Integer orderBatchId = 0;
    public static int txnItemsCount = 0;

    /**
     * clearTxnLevelDiscount resets this flag, id and rate together with the three discount
     * amounts. resetTempTxnData zeroes only the amounts, so the flag, id and rate stay in force
     * across a reset.
     */
    public static boolean isTxnLevelDiscount = false;
    public static int txnLevelDiscountId = 0;
    public static double txnLevelDiscountRate = 0.0;

    /**
     * The loyalty fields, including posTxnLoyalty, are cleared through clearLoyaltyPromotion,
     * which clearTempTxnData calls and resetTempTxnData does not.
     */
    public static boolean isLoyaltyPromotionApplied = false;
    public static int loyaltyType = 0, loyaltyDiscountId = 0;
    public static double loyaltyDiscountRate = 0.0, loyaltyDiscountAmount = 0.0;
    public static String loyaltyDiscountType;

    /**
     * Same split as the discount group: resetTempTxnData zeroes txnLevelCoupon and the coupon
     * amounts but leaves isTxnLevelCoupon and txnLevelCouponId set.
     */
    public static boolean isTxnLevelCoupon = false;
    public static int txnLevelCouponId = 0;
    public static double txnLevelCoupon = 0.0;

    /**
     * Each group keeps a sale figure, a return figure and a combined figure. All nine are zeroed
     * by both methods, either directly or through the discount and coupon clears.
     */
    public static double saleTxnSubtotal = 0.0, returnTxnSubtotal = 0.0, txnSubtotal = 0.0;
    public static double saleTxnDiscount = 0.0, returnTxnDiscount = 0.0, txnDiscount = 0.0;
    public static double saleTxnCoupon = 0.0, returnTxnCoupon = 0.0, txnCoupon = 0.0;

    /**
     * isTaxExempt is cleared by clearTxnTax, which only clearTempTxnData calls, so tax exemption
     * survives resetTempTxnData. That method zeroes the sale rates and tax amounts itself.
     */
    public static boolean isTaxExempt = false;
    public static double saleTaxRate1 = 0.0, saleTaxRate2= 0.0, saleTxnTax = 0.0;
    public static double returnTaxRate1 = 0.0, returnTaxRate2= 0.0, returnTxnTax = 0.0;
    public static double txnTax = 0.0;

    /**
     * txnAmountToPay is zeroed by clearTempTxnData but not by resetTempTxnData. Every other amount
     * on these four lines is zeroed by both.
     */
    public static double saleTxnTotal = 0.0, returnTxnTotal= 0.0, txnTotal = 0.0, txnTotalDue= 0.0, txnAmountToPay = 0.0;
    public static double tenderAmount = 0.0, txnTipAmount = 0.0, tenderTipAmount = 0.0, tenderedAmount = 0.0;
    public static double totalTenderedAmount = 0.0, changeAmount = 0.0;
    public static double txnEdgeSubTotal = 0.0, txnEdgeTotal = 0.0;

    /**
     * isReturnTxn, returnTxnMode and isExchangeTxn are cleared only by clearTempTxnData, so after
     * resetTempTxnData getTransType still gives the same answer.
     */
    public static boolean isReturnTxn = false;
    /**
     * Both methods assign a new ArrayList instead of emptying this one. Code that kept a reference
     * to the old list still sees its old contents, and the same holds for signData.
     */
    public static List<Integer> refundItemIds = new ArrayList<>();
    public static int returnTxnMode = 0;
    public static boolean isExchangeTxn = false;

    /**
     * The split and fee flags are cleared only by clearTempTxnData.
     */
    public static boolean isSplitTxn = false;

    public static boolean isFeeApplied = false;
    public static boolean isEdgeFeeApplied = false;

    public static OrderObject orderObject;
    public static List<String> signData = new ArrayList<>();

    /**
     * These two lists, along with isFromSplitCheck and CACHED_CARTS, are left alone by both
     * methods, so they carry over from one transaction to the next unless other code empties them.
     */
    public static List<EmployeeEntity> savedSalePersonList = new ArrayList<>();
    public static List<OrderObject> selectedMergeOrders= new ArrayList<>();

    public static PaymentMode payMode = null;

    public static CustomerEntity customer;
    /**
     * The table, section and ORDER_SOURCE fields are nulled only by clearTempTxnData, whereas the
     * separate orderSource field is nulled by both methods.
     */
    public static String SECTION_NAME, TABLE_NAME;
    public static Long TABLE_ID;

    /**
     * Both methods reset this to the empty string rather than null, while SELECTED_COMMENTS goes
     * back to null.
     */
    public static String CUSTOM_TXN_COMMENTS = "";
    public static String SELECTED_COMMENTS;

    public static PosTxnLoyaltyEntity posTxnLoyalty;

    public static String ORDER_SOURCE;

    public static String orderSource;

    public static OrderAddress deliveryAddress;

    public static boolean isFromSplitCheck = false;

    /**
     * Keyed by Long; nothing in this class adds to, reads or empties this map.
     */
    public static HashMap<Long, CartEntity> CACHED_CARTS = new HashMap<>();

    /**
     * Besides zeroing every amount and nulling the order, customer, table and number fields, this
     * changes state outside the class: EdgeFeeCalculations, BaseTransactionProcess and the
     * ApiPreferences tax exemption are all reset too.
     */
    public static void clearTempTxnData() {
        txnItemsCount = 0;

        saleTxnSubtotal = 0.0;
        returnTxnSubtotal = 0.0;
        txnSubtotal = 0.0;
        saleTxnTotal = 0.0;
        returnTxnTotal = 0.0;
        txnTotal = 0.0;
        orderObject = null;

        txnTotalDue = 0.0;
        txnAmountToPay = 0.0;

        txnTipAmount = 0.0;
        tenderTipAmount = 0.0;
        tenderAmount = 0.0;
        tenderedAmount = 0.0;
        totalTenderedAmount = 0.0;
        changeAmount = 0.0;

        txnEdgeSubTotal = 0.0;
        txnEdgeTotal = 0.0;

        refundItemIds = new ArrayList<>();
        // These four group clears also reset the discount, coupon and loyalty setup and
        // isTaxExempt, which resetTempTxnData leaves in place.
        clearTxnLevelDiscount();
        clearTxnLevelCoupon();
        clearTxnTax();
        clearLoyaltyPromotion();

        isReturnTxn = false;
        returnTxnMode = 0;
        isExchangeTxn = false;
        isSplitTxn = false;
        isFeeApplied = false;
        isEdgeFeeApplied = false;

        txnNumber = null;
        returnTxnNumber = null;
        exchangeTxnNumber = null;
        returnRefTxnNumber = null;

        orderId = null;
        TABLE_NAME = null;
        ORDER_SOURCE = null;
        SECTION_NAME = null;
        TABLE_ID = null;
        ticketNumber = null;
        orderBatchId = 0;

        txnDate = null;
        customer = null;

        payMode = null;
        cartID = null;
        signData = new ArrayList<>();
        EdgeFeeCalculations.clearEdgeFeeCalculations();
        BaseTransactionProcess.clearStaticTxnData();
        // Resets the exemption held by ApiPreferences as well as the isTaxExempt field cleared by
        // clearTxnTax above.
        ApiPreferences.setTaxExempt(false);

        CUSTOM_TXN_COMMENTS = "";
        SELECTED_COMMENTS = null;
        posTxnLoyalty = null;

        orderSource = null;
        deliveryAddress = null;
    }

    /**
     * Zeroes amounts and discount, coupon and tax figures and nulls the numbers, date, pay mode
     * and comments. It keeps the customer, orderObject, orderId, table fields, the return,
     * exchange and split flags, the discount, coupon and loyalty setup and isTaxExempt.
     * EdgeFeeCalculations is the only outside state it clears.
     */
    public static void resetTempTxnData() {
        txnItemsCount = 0;

        saleTxnSubtotal = 0.0;
        returnTxnSubtotal = 0.0;
        txnSubtotal = 0.0;
        saleTxnTotal = 0.0;
        returnTxnTotal = 0.0;
        txnTotal = 0.0;

        txnTotalDue = 0.0;
        txnTipAmount = 0.0;
        tenderTipAmount = 0.0;
        tenderAmount = 0.0;
        tenderedAmount = 0.0;
        totalTenderedAmount = 0.0;
        changeAmount = 0.0;

        txnEdgeSubTotal = 0.0;
        txnEdgeTotal = 0.0;

        saleTxnDiscount = 0.0;
        returnTxnDiscount = 0.0;
        txnDiscount = 0.0;
        txnLevelCoupon = 0.0;
        saleTxnCoupon = 0.0;
        returnTxnCoupon = 0.0;
        txnCoupon = 0.0;

        saleTxnTax = 0.0;
        returnTxnTax = 0.0;
        saleTaxRate1 = 0.0;
        saleTaxRate2 = 0.0;
        txnTax = 0.0;

        txnNumber = null;
        ticketNumber = null;
        returnTxnNumber = null;
        exchangeTxnNumber = null;
        cartID = null;
        orderBatchId = 0;
        refundItemIds = new ArrayList<>();

        txnDate = null;
        payMode = null;
        signData = new ArrayList<>();
        EdgeFeeCalculations.clearEdgeFeeCalculations();

        CUSTOM_TXN_COMMENTS = "";
        SELECTED_COMMENTS = null;

        orderSource = null;
        deliveryAddress = null;
    }

    public static void clearTxnLevelDiscount() {
        isTxnLevelDiscount = false;
        txnLevelDiscountId = 0;
        txnLevelDiscountRate = 0.0;
        saleTxnDiscount = 0.0;
        returnTxnDiscount = 0.0;
        txnDiscount = 0.0;
    }

    public static void clearTxnLevelCoupon() {
        isTxnLevelCoupon = false;
        txnLevelCouponId = 0;
        txnLevelCoupon = 0.0;
        saleTxnCoupon = 0.0;
        returnTxnCoupon = 0.0;
        txnCoupon = 0.0;
    }

    /**
     * Clears only the field; the ApiPreferences copy of the exemption is reset by
     * clearTempTxnData, not here.
     */
    public static void clearTxnTax() {
        isTaxExempt = false;
        saleTxnTax = 0.0;
        returnTxnTax = 0.0;
        saleTaxRate1 = 0.0;
        saleTaxRate2 = 0.0;
        txnTax = 0.0;
    }

    public static void clearLoyaltyPromotion() {
        isLoyaltyPromotionApplied = false;
        loyaltyType = 0;
        loyaltyDiscountId = 0;
        loyaltyDiscountRate = 0.0;
        loyaltyDiscountAmount = 0.0;
        loyaltyDiscountType = null;
        posTxnLoyalty = null;
    }

    /**
     * Exchange is checked before return, so a transaction with both flags set reports EXCHANGE,
     * and one with neither set reports SALE.
     */
    public static TransactionType getTransType() {
        if (isExchangeTxn)
            return TransactionType.EXCHANGE;
        else if (isReturnTxn)
            return TransactionType.REFUND;
        else
            return TransactionType.SALE;
    }
}
