/*
 * Plain mutable holder for the cart sent to the display. It keeps the already formatted totals, a
 * boolean flag, the customer and the product lines, each with a getter and setter and no checks.
 */
package com.albezo.sdk.cds.model;

import java.util.List;

/**
 * The cart shown on the display. Amounts are formatted text.
 */
public class TransactionData {

    private String total;
    private String edgeTotal;
    private String tax;
    private String savings;
    /**
     * Stored and returned as given; this class attaches no meaning to it.
     */
    private boolean edgeUpdate;
    private Customer customer;
    private List<Product> productList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getEdgeTotal() {
        return edgeTotal;
    }

    public void setEdgeTotal(String edgeTotal) {
        this.edgeTotal = edgeTotal;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSavings() {
        return savings;
    }

    public void setSavings(String savings) {
        this.savings = savings;
    }

    public boolean isEdgeUpdate() {
        return edgeUpdate;
    }

    public void setEdgeUpdate(boolean edgeUpdate) {
        this.edgeUpdate = edgeUpdate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Null until setProductList is called; the list is returned as held, not copied.
     */
    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
