/*
 * Tax type record with two tax rates and their minimum taxable amounts, full-over amounts kept as
 * strings, two labels, a dependent int and a description. Besides plain accessors it offers clone,
 * which produces an independent field-by-field copy through Object.clone. Callers can then change
 * the copy's values through its setters without touching the original.
 */
package com.albezo.webservice.db.entity;

public class TaxTypeEntity implements Cloneable {
    private int taxID;
    private String description;
    private double taxRate1;
    private double taxRate2;
    private int dependent;
    private double minTaxable1;
    private double minTaxable2;
    private String fullOverAmount1;
    private String fullOverAmount2;
    private String tax1Label;
    private String tax2Label;

    /**
     * Object.clone copies every field: the ints and doubles by value, and the Strings by
     * reference. Strings are immutable and every setter replaces its field, so changing the copy
     * never alters the original.
     */
    @Override
    public TaxTypeEntity clone() {
        try {
            return (TaxTypeEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getTaxID() {
        return taxID;
    }

    public void setTaxID(int taxID) {
        this.taxID = taxID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getDependent() {
        return dependent;
    }

    public void setDependent(int dependent) {
        this.dependent = dependent;
    }

    public double getMinTaxable1() {
        return minTaxable1;
    }

    public void setMinTaxable1(double minTaxable1) {
        this.minTaxable1 = minTaxable1;
    }

    public double getMinTaxable2() {
        return minTaxable2;
    }

    public void setMinTaxable2(double minTaxable2) {
        this.minTaxable2 = minTaxable2;
    }

    public String getFullOverAmount1() {
        return fullOverAmount1;
    }

    public void setFullOverAmount1(String fullOverAmount1) {
        this.fullOverAmount1 = fullOverAmount1;
    }

    public String getFullOverAmount2() {
        return fullOverAmount2;
    }

    public void setFullOverAmount2(String fullOverAmount2) {
        this.fullOverAmount2 = fullOverAmount2;
    }

    public String getTax1Label() {
        return tax1Label;
    }

    public void setTax1Label(String tax1Label) {
        this.tax1Label = tax1Label;
    }

    public String getTax2Label() {
        return tax2Label;
    }

    public void setTax2Label(String tax2Label) {
        this.tax2Label = tax2Label;
    }
}
