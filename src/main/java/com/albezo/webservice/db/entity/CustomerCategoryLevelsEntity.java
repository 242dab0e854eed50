/*
 * Holds one level of a customer category as a plain mutable bean. Each field is read and written
 * only through its getter and setter, with no validation, so nothing stops min from exceeding max
 * or the strings from being null.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the CustomerCategoryLevels table.
 */
public class CustomerCategoryLevelsEntity implements Serializable {
    private int id;

    private int categoryId;

    private String name;

    /**
     * min and max are plain ints that stay 0 until set; this class does not say whether the range
     * is inclusive.
     */
    private int min;

    private int max;

    private String vip;

    private int priceBookID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getPriceBookID() {
        return priceBookID;
    }

    public void setPriceBookID(int priceBookID) {
        this.priceBookID = priceBookID;
    }
}
