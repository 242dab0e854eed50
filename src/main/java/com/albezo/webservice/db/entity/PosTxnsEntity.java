/*
 * Carries one POS transaction header. Public constants give the table name and a column name for
 * nearly every field, and each field has a plain getter and setter with no checks and no derived
 * values. Totals, tax, discount, coupon, signature and loyalty values are stored exactly as given,
 * so this class never enforces a rule such as subtotal plus tax equalling the total. Implementing
 * Serializable lets instances be written with Java serialization, which walks every non-transient
 * field, including the delivery address object.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.model.object.OrderAddress;

import java.io.Serializable;

public class PosTxnsEntity implements Serializable
{
    /**
     * Constant names do not always echo the column text: TXN_AMOUNT is "TotalAmount", PAYMENT_MODE
     * is "PayModeID" and SAVING_AMOUNT is "Saving". Look up a column through its constant rather
     * than guessing it from a field name.
     */
    public static final String TABLE = "PosTransactions";
    public static final String TXN_ID = "TransId";
    public static final String TXN_NUMBER = "TransactionNumber";
    public static final String TXN_TYPE = "TransactionType";
    /**
     * The column named by TXN_DATE is held as the String txnDate, with no parsing or format check
     * here.
     */
    public static final String TXN_DATE = "TransactionDateTime";
    public static final String CUSTOMER_NUMBER = "CustomerNumber";
    public static final String CUSTOMER_NAME = "CustomerName";
    public static final String CUSTOMER_EMAIL = "CustomerEmail";
    public static final String SUB_TOTAL = "SubTotal";
    public static final String TIP_AMOUNT = "TipAmount";
    public static final String TXN_AMOUNT = "TotalAmount";
    public static final String TXN_AMOUNT_PAID = "AmountPaid";
    public static final String TENDERED_AMOUNT = "TenderedAmount";
    public static final String DISCOUNT_REASON_ID = "DiscountReasonID";
    /**
     * Two discount columns sit side by side: "TotalDiscount" pairs with txnDiscount and
     * "DiscountAmount" with txnDiscountAmount. Both are plain doubles, and this class never
     * computes one from the other.
     */
    public static final String TXN_DISCOUNT = "TotalDiscount";
    public static final String TXN_DISCOUNT_AMOUNT = "DiscountAmount";
    public static final String TAX_ID = "TaxId";
    /**
     * There are two separate rate columns plus a total. taxTotal is set on its own, so changing a
     * rate does not update it.
     */
    public static final String TAX_RATE_1 = "TaxRate1";
    public static final String TAX_RATE_2 = "TaxRate2";
    public static final String TAX_TOTAL = "TotalTax";
    public static final String PAYMENT_MODE = "PayModeID";
    public static final String EMPLOYEE_ID = "EmployeeId";
    public static final String REF_DOC_NUMBER = "RefDocNumber";
    public static final String TAX_EXEMPT = "TaxExempt";
    public static final String COMMISSION = "Commission";
    public static final String ROYALTY = "Royalty";
    public static final String REFUND_REASON_ID = "RefundReasonID";
    public static final String COMMENTS = "Comments";
    public static final String SAVING_AMOUNT = "Saving";
    /**
     * Refers to another transaction by a number string, the same kind of value held under
     * TXN_NUMBER.
     */
    public static final String EXCHANGE_TXN_NUMBER = "ExchangeTransaction";
    public static final String POST_TXN_STATUS = "PostTransactionStatus";
    public static final String SIGNATURE_LOCATION = "SignatureLocation";
    public static final String SIGNATURE = "SignatureImage";
    public static final String POINTS = "Points";
    public static final String POINTS_TYPE = "Points_type";
    public static final String TXN_COUPON_AMOUNT = "TotalCouponAmount";
    public static final String COUPON_REASON_ID = "CouponReasonID";
    public static final String SIGNATURE_CO_ORDINATES = "SignatureCoordinates";
    public static final String OFFLINE_STATUS = "OfflineStatus";
    public static final String DELIVERY_ADDRESS = "DeliveryAddress";
    /**
     * EDGE_TXN_AMOUNT is a second total column next to TXN_AMOUNT. The two live in separate fields
     * and are not reconciled here.
     */
    public static final String EDGE_TXN_AMOUNT = "EdgeTotalAmount";
    public static final String REFUND_STATUS = "RefundStatus";

    /**
     * txnId holds the numeric TransId column, while txnNumber holds the separate TransactionNumber
     * string. PosTxnModifiersEntity uses the same TransactionNumber column name for its rows.
     */
    private long txnId;
    private String txnNumber;
    private int txnType;
    /**
     * subTxnType has no matching column constant above, so anything that maps columns through
     * those constants does not cover it.
     */
    private int subTxnType;
    private String txnDate;
    private String customerNumber;
    private String customerName;
    /**
     * deliveryAddress is an object even though DELIVERY_ADDRESS names a single column. It is part
     * of the serialized state, so serializing an instance with a non-null address requires
     * OrderAddress to be serializable too.
     */
    private OrderAddress deliveryAddress;
    private String customerEmail;
    private double subTotal;
    private double tipAmount;
    /**
     * The money fields are doubles, so a value such as 19.99 is stored as the nearest binary
     * fraction. Round before display and compare with a tolerance.
     */
    private double txnAmount;
    private double txnAmountPaid;
    private double tenderedAmount;
    private int discountReasonId;
    private double txnDiscount;
    private double txnDiscountAmount;
    private int taxId;
    private double taxRate1;
    private double taxRate2;
    private double taxTotal;
    private int paymentMode;
    private int employeeId;
    private String refDocNumber;
    /**
     * Boolean flags default to false on a new instance. An entity built without these setters
     * therefore reads as not tax exempt, not posted and not offline.
     */
    private boolean taxExempt;
    private double commission;
    private double royalty;
    private int refundReasonId;
    private String comments;
    private double savingAmount;
    private String exchangeTxnNumber;
    private boolean postTxnStatus;
    private String signatureLocation;
    private String signature;
    private int points;
    private String pointsType;
    /**
     * Unlike the other amounts, the coupon total is an int and holds whole numbers only, so a
     * value like 2.5 must become an integer before it is set.
     */
    private int txnCouponAMount;
    private int couponReasonId;
    /**
     * All the signature values are Strings: a location, the image under "SignatureImage" and the
     * coordinates. Each is stored exactly as given.
     */
    private String signatureCoOrdinates;
    private boolean offlineStatus;
    private double edgeTxnAmount;
    /**
     * Starts as "NOT_REFUNDED" instead of null, so a fresh instance reports that status until
     * setRefundStatus replaces it. Passing null to the setter leaves it null.
     */
    private String refundStatus= "NOT_REFUNDED";

    /**
     * Returns the same OrderAddress object that was set, not a copy, so changes made through the
     * returned object show up in this entity.
     */
    public OrderAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(OrderAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public long getTxnId() {
        return txnId;
    }

    public void setTxnId(long txnId) {
        this.txnId = txnId;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public int getTxnType() {
        return txnType;
    }

    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public double getTxnAmountPaid() {
        return txnAmountPaid;
    }

    public void setTxnAmountPaid(double txnAmountPaid) {
        this.txnAmountPaid = txnAmountPaid;
    }

    public double getTenderedAmount() {
        return tenderedAmount;
    }

    public void setTenderedAmount(double tenderedAmount) {
        this.tenderedAmount = tenderedAmount;
    }

    public int getDiscountReasonId() {
        return discountReasonId;
    }

    public void setDiscountReasonId(int discountReasonId) {
        this.discountReasonId = discountReasonId;
    }

    public double getTxnDiscount() {
        return txnDiscount;
    }

    public void setTxnDiscount(double txnDiscount) {
        this.txnDiscount = txnDiscount;
    }

    public double getTxnDiscountAmount() {
        return txnDiscountAmount;
    }

    public void setTxnDiscountAmount(double txnDiscountAmount) {
        this.txnDiscountAmount = txnDiscountAmount;
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public double getTaxRate1() {
        return taxRate1;
    }

    public void setTaxRate1(double taxRate1) {
        this.taxRate1 = taxRate1;
    }

    public double getTaxRate2() {
        return taxRate2;
    }

    public void setTaxRate2(double taxRate2) {
        this.taxRate2 = taxRate2;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getRefDocNumber() {
        return refDocNumber;
    }

    public void setRefDocNumber(String refDocNumber) {
        this.refDocNumber = refDocNumber;
    }

    public boolean isTaxExempt() {
        return taxExempt;
    }

    public void setTaxExempt(boolean taxExempt) {
        this.taxExempt = taxExempt;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getRoyalty() {
        return royalty;
    }

    public void setRoyalty(double royalty) {
        this.royalty = royalty;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public double getSavingAmount() {
        return savingAmount;
    }

    public void setSavingAmount(double savingAmount) {
        this.savingAmount = savingAmount;
    }

    public String getExchangeTxnNumber() {
        return exchangeTxnNumber;
    }

    public void setExchangeTxnNumber(String exchangeTxnNumber) {
        this.exchangeTxnNumber = exchangeTxnNumber;
    }

    /**
     * postTxnStatus maps to the PostTransactionStatus column but is held as a boolean, so it
     * records only two states.
     */
    public boolean isPostTxnStatus() {
        return postTxnStatus;
    }

    public void setPostTxnStatus(boolean postTxnStatus) {
        this.postTxnStatus = postTxnStatus;
    }

    public String getSignatureLocation() {
        return signatureLocation;
    }

    public void setSignatureLocation(String signatureLocation) {
        this.signatureLocation = signatureLocation;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPointsType() {
        return pointsType;
    }

    public void setPointsType(String pointsType) {
        this.pointsType = pointsType;
    }

    /**
     * The accessor names keep the field's capital M, so JavaBeans introspection derives the
     * property name txnCouponAMount from them.
     */
    public int getTxnCouponAMount() {
        return txnCouponAMount;
    }

    public void setTxnCouponAMount(int txnCouponAMount) {
        this.txnCouponAMount = txnCouponAMount;
    }

    public int getCouponReasonId() {
        return couponReasonId;
    }

    public void setCouponReasonId(int couponReasonId) {
        this.couponReasonId = couponReasonId;
    }

    public String getSignatureCoOrdinates() {
        return signatureCoOrdinates;
    }

    public void setSignatureCoOrdinates(String signatureCoOrdinates) {
        this.signatureCoOrdinates = signatureCoOrdinates;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public double getEdgeTxnAmount() {
        return edgeTxnAmount;
    }

    public void setEdgeTxnAmount(double edgeTxnAmount) {
        this.edgeTxnAmount = edgeTxnAmount;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * subTxnType is an int that reads 0 when never set, and it has no column constant.
     */
    public int getSubTxnType() {
        return subTxnType;
    }

    public void setSubTxnType(int subTxnType) {
        this.subTxnType = subTxnType;
    }
}
