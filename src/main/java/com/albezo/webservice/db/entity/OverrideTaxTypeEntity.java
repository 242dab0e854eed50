/*
 * Holds one override tax type as a row, with string constants for its table and column names and a
 * field per column. Rates, minimum and maximum taxable amounts and the full-over-amount flag come
 * in two numbered sets, 1 and 2, stored side by side. Nothing links the two sets, and the class
 * computes nothing from them.
 */
package com.albezo.webservice.db.entity;

public class OverrideTaxTypeEntity {
	
	public static final String TABLE = "OverrideTaxType";
	public static final String ID = "Id";
	public static final String TAX_ID = "TaxID";
	public static final String TYPE = "Type";
	public static final String DESCRIPTION = "Description";
	public static final String TAX_RATE_1 = "TaxRate1";
	public static final String TAX_RATE_2 = "TaxRate2";
	public static final String MINIMUM_TAXABLE_1 = "MinTaxable1";
	public static final String MINIMUM_TAXABLE_2 = "MinTaxable2";
	public static final String MAXIMUM_TAXABLE_1 = "MaxTaxable1";
	public static final String MAXIMUM_TAXABLE_2 = "MaxTaxable2";
	public static final String FULL_OVER_AMOUNT_1 = "full_over_amount1";
	public static final String FULL_OVER_AMOUNT_2 = "full_over_amount2";
	public static final String DEPENDANT = "Dependant";

	private int taxId;
	private String type;
	private String description;
	/**
	 * Rates and limits are doubles stored as given. Nothing here checks that a minimum is below
	 * its maximum or that a rate lies in any range.
	 */
	private double taxRate1;
	private double taxRate2;
	private double minimumTaxable1;
	private double minimumTaxable2;
	private double maximumTaxable1;
	private double maximumTaxable2;
	/**
	 * Both flags start as the string F on a new object, so an entity that never has them set still
	 * carries F rather than null.
	 */
	private String fullOverAmount1 = "F";
	private String fullOverAmount2 = "F";
	/**
	 * A bare int with no value range fixed here.
	 */
	private int dependant;
	/**
	 * id is a String while taxId is an int; they are separate fields, set through setId and
	 * setTaxId.
	 */
	private String id;

	public int getTaxId() {
		return taxId;
	}

	public void setTaxId(int taxId) {
		this.taxId = taxId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDependant() {
		return dependant;
	}

	public void setDependant(int dependant) {
		this.dependant = dependant;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public double getMinimumTaxable1() {
		return minimumTaxable1;
	}

	public void setMinimumTaxable1(double minimumTaxable1) {
		this.minimumTaxable1 = minimumTaxable1;
	}

	public double getMinimumTaxable2() {
		return minimumTaxable2;
	}

	public void setMinimumTaxable2(double minimumTaxable2) {
		this.minimumTaxable2 = minimumTaxable2;
	}

	public double getMaximumTaxable1() {
		return maximumTaxable1;
	}

	public void setMaximumTaxable1(double maximumTaxable1) {
		this.maximumTaxable1 = maximumTaxable1;
	}

	public double getMaximumTaxable2() {
		return maximumTaxable2;
	}

	public void setMaximumTaxable2(double maximumTaxable2) {
		this.maximumTaxable2 = maximumTaxable2;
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
}
