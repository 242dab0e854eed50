/*
 * Holds one line of an order check as a bean with no Gson annotations and no logic. It keeps ids
 * linking the line to a check, an order and an item, plus name, quantity, unit price, amount,
 * discount and two tax figures. No field is derived from the others here, so itemAmount is not
 * recomputed when quantity or unitPrice change.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the OrderCheckItemEntity table.
 */
public class OrderCheckItemEntity implements Serializable {
    /**
     * orderCheckItemId is an int while checkID and orderID are longs, so the row's own id has the
     * narrower range.
     */
    private int orderCheckItemId;

    private long checkID;

    private double itemAmount;

    private String itemName;

    /**
     * orderItemID is text, unlike the numeric check and order ids, so it cannot be compared with
     * them numerically.
     */
    private String orderItemID;

    private long orderID;

    /**
     * quantity is a double, so fractional quantities such as 0.5 can be stored. The setters accept
     * negatives and NaN without checks.
     */
    private double quantity;

    private double discount;

    private double tax;

    private double unitPrice;

    private double edgeTax;

    public int getOrderCheckItemId() {
        return orderCheckItemId;
    }

    public void setOrderCheckItemId(int orderCheckItemId) {
        this.orderCheckItemId = orderCheckItemId;
    }

    public long getCheckID() {
        return checkID;
    }

    public void setCheckID(long checkID) {
        this.checkID = checkID;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getOrderItemID() {
        return orderItemID;
    }

    public void setOrderItemID(String orderItemID) {
        this.orderItemID = orderItemID;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getEdgeTax() {
        return edgeTax;
    }

    public void setEdgeTax(double edgeTax) {
        this.edgeTax = edgeTax;
    }
}
