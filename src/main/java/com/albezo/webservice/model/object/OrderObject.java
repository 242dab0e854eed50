/*
 * Models one order: ids, customer, status fields, money totals, addresses, items, payments and
 * assorted labels. Gson maps most fields to JSON through Expose and SerializedName. localDate and
 * isOffline are excluded in both directions and live only on the Java object. Accessors store and
 * return references unchanged, so lists and nested objects are shared with the caller. clone gives
 * an independent top-level copy whose nested objects and lists are still shared.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.threeten.bp.OffsetDateTime;
import java.io.Serializable;
import java.util.List;

/**
 * An order as the REST API sends and takes it, and a row of the Orders table. Fields without
 * Expose stay out of request bodies; items are kept in the OrderItem table, not in this row.
 */
public class OrderObject implements Serializable, Cloneable {
    /**
     * Ids are boxed, so an order without an orderID key reads null. That separates an unassigned
     * id from id 0, and unboxing a null id throws NullPointerException.
     */
    @Expose
    @SerializedName("orderID")
    private Long orderID;

    @Expose
    @SerializedName("tableID")
    private Long tableID;

    /**
     * date, modifiedDate and estimatedDelivery stay the Strings carried in the JSON; this class
     * never parses or formats them.
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * With serialize and deserialize both false, a Gson that honours Expose skips localDate both
     * ways. It is then a ThreeTen backport OffsetDateTime that exists only in memory.
     */
    @Expose(serialize = false, deserialize = false)
    private OffsetDateTime localDate;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * customer, billingAddress, deliveryAddress, metadata and payments are nested JSON objects
     * under their keys. Each is null when its key is absent.
     */
    @Expose
    @SerializedName("customer")
    private OrderCustomer customer;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * employeeID and modifiedBy are boxed Integers, while the table, register and server ids are
     * Longs. Keep the types matching the JSON so values do not overflow or lose nulls.
     */
    @Expose
    @SerializedName("employeeID")
    private Integer employeeID;

    /**
     * Money totals are boxed Doubles, so an absent subTotal, discount, tax or amount is null
     * rather than 0.0. Any code that unboxes one, for example adding tax to subTotal, must check
     * for null first.
     */
    @Expose
    @SerializedName("subTotal")
    private Double subTotal;

    @Expose
    @SerializedName("discount")
    private Double discount;

    @Expose
    @SerializedName("tax")
    private Double tax;

    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("modifiedBy")
    private Integer modifiedBy;

    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;

    /**
     * Each transaction is a plain String; null when the key is missing, distinct from an empty
     * list.
     */
    @Expose
    @SerializedName("transactions")
    private List<String> transactions;

    /**
     * The Java name voidOrderItems differs from its JSON key "deletedItems". Renaming the field
     * leaves the JSON unchanged, while editing the annotation changes the key the server sees.
     */
    @Expose
    @SerializedName("deletedItems")
    private List<VoidOrderItem> voidOrderItems;

    @Expose
    @SerializedName("billingAddress")
    private OrderAddress billingAddress;

    @Expose
    @SerializedName("deliveryAddress")
    private OrderAddress deliveryAddress;

    @Expose
    @SerializedName("estimatedDelivery")
    private String estimatedDelivery;

    @Expose
    @SerializedName("registerID")
    private Long registerID;

    /**
     * externalOrderID, ticketNumber and transactionNumber are Strings kept separate from the
     * numeric orderID. Nothing here ties them together.
     */
    @Expose
    @SerializedName("externalOrderID")
    private String externalOrderID;

    @Expose
    @SerializedName("ticketNumber")
    private String ticketNumber;

    @Expose
    @SerializedName("transactionNumber")
    private String transactionNumber;

    @Expose
    @SerializedName("serverID")
    private Long serverID;

    @Expose
    @SerializedName("tableName")
    private String tableName;

    @Expose
    @SerializedName("sectionName")
    private String sectionName;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("metadata")
    private MetaData metadata;

    /**
     * Excluded from JSON in both directions by its Expose settings, so the flag stays on the Java
     * object. As a primitive it starts false.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isOffline;

    @Expose
    @SerializedName("payments")
    private OrderPayment payments;

    @Expose
    @SerializedName("kdsOrderOperationType")
    private String kdsOrderOperationType;

    /**
     * Holds the order's items as a list reference; null when the JSON has no items key.
     */
    @Expose
    @SerializedName("items")
    private List<OrderItem> items;

    /** Set by the server when it refuses an order. */
    @SerializedName("message")
    private String message;

    public Long getOrderID() {
        return orderID;
    }

    public void setOrderID(Long orderID) {
        this.orderID = orderID;
    }

    public Long getTableID() {
        return tableID;
    }

    public void setTableID(Long tableID) {
        this.tableID = tableID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * When Gson honours Expose it never fills this, so it returns null until setLocalDate is
     * called.
     */
    public OffsetDateTime getLocalDate() {
        return localDate;
    }

    public void setLocalDate(OffsetDateTime localDate) {
        this.localDate = localDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OrderCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(OrderCustomer customer) {
        this.customer = customer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(Integer employeeID) {
        this.employeeID = employeeID;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Returns the stored list itself, so edits through it change this order.
     */
    public List<String> getTransactions() {
        return transactions;
    }

    /**
     * Keeps the caller's list rather than copying it; later changes to that list show up on this
     * order. The same holds for the other list setters.
     */
    public void setTransactions(List<String> transactions) {
        this.transactions = transactions;
    }

    public List<VoidOrderItem> getVoidOrderItems() {
        return voidOrderItems;
    }

    public void setVoidOrderItems(List<VoidOrderItem> voidOrderItems) {
        this.voidOrderItems = voidOrderItems;
    }

    public OrderAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(OrderAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public OrderAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(OrderAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public Long getRegisterID() {
        return registerID;
    }

    public void setRegisterID(Long registerID) {
        this.registerID = registerID;
    }

    public String getExternalOrderID() {
        return externalOrderID;
    }

    public void setExternalOrderID(String externalOrderID) {
        this.externalOrderID = externalOrderID;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public Long getServerID() {
        return serverID;
    }

    public void setServerID(Long serverID) {
        this.serverID = serverID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public MetaData getMetadata() {
        return metadata;
    }

    public void setMetadata(MetaData metadata) {
        this.metadata = metadata;
    }

    /**
     * Reads the isOffline field. The isOffline/setOffline pair follows the JavaBeans naming for a
     * boolean property.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public OrderPayment getPayments() {
        return payments;
    }

    public void setPayments(OrderPayment payments) {
        this.payments = payments;
    }

    public String getKdsOrderOperationType() {
        return kdsOrderOperationType;
    }

    public void setKdsOrderOperationType(String kdsOrderOperationType) {
        this.kdsOrderOperationType = kdsOrderOperationType;
    }

    /**
     * Returns the live item list, not a copy. Adding or removing through it also affects any clone
     * made before, because clones share the list.
     */
    public List<OrderItem> getItems() {
        return items;
    }

    /**
     * Replacing the list here detaches this order from the list a clone still holds; editing the
     * old list in place does not.
     */
    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Shallow copy: the copy shares the item list and nested objects until they are replaced on
     * it.
     */
    @Override
    public OrderObject clone() throws CloneNotSupportedException {
        // Object.clone succeeds only because the class implements Cloneable; without it this call
        // throws CloneNotSupportedException.
        return (OrderObject) super.clone();
    }
}
