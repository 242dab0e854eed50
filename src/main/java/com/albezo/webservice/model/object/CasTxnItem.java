package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CasTxnItem {

	@SerializedName("transactionNumber")
	@Expose
	private String transactionNumber;
	@SerializedName("itemID")
	@Expose
	private String itemID;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Primitive double, so a missing or null "quantity" key leaves 0.0 rather than null.
	 */
	@SerializedName("quantity")
	@Expose
	private double quantity;
	@SerializedName("sequence")
	@Expose
	private String sequence;
	@SerializedName("department")
	@Expose
	private String department;
	@SerializedName("category")
	@Expose
	private String category;
	@SerializedName("vendor")
	@Expose
	private String vendor;
	/**
	 * Boxed types here and below stay null when the key is absent, unlike quantity and rate.
	 */
	@SerializedName("promo1ID")
	@Expose
	private Integer promo1ID;
	/**
	 * Can be null, so unboxing the value from getPromo1Amount() into a double throws a
	 * NullPointerException.
	 */
	@SerializedName("promo1Amount")
	@Expose
	private Double promo1Amount;
	@SerializedName("promo2Amount")
	@Expose
	private Double promo2Amount;
	@SerializedName("tax1Amount")
	@Expose
	private Double tax1Amount;
	@SerializedName("tax2Amount")
	@Expose
	private Double tax2Amount;
	@SerializedName("unitCost")
	@Expose
	private Double unitCost;
	@SerializedName("savings")
	@Expose
	private Double savings;
	@SerializedName("style")
	@Expose
	private String style;
	@SerializedName("taxCode")
	@Expose
	private String taxCode;
	/**
	 * Nullable Integer, while the item's tax code is held separately as text in taxCode.
	 */
	@SerializedName("taxID")
	@Expose
	private Integer taxID;
	@SerializedName("upc")
	@Expose
	private String upc;
	/**
	 * Primitive like quantity: an absent "rate" key reads as 0.0, so a missing rate looks the same
	 * as a zero rate.
	 */
	@SerializedName("rate")
	@Expose
	private double rate;

	/**
	 * 
	 * @return
	 * The transactionNumber
	 */
	public String getTransactionNumber() {
		return transactionNumber;
	}

	/**
	 * 
	 * @param transactionNumber
	 * The transactionNumber
	 */
	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	/**
	 * 
	 * @return
	 * The itemID
	 */
	public String getItemID() {
		return itemID;
	}

	/**
	 * 
	 * @param itemID
	 * The itemID
	 */
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	/**
	 * 
	 * @return
	 * The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 * The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return
	 * The quantity
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * 
	 * @param quantity
	 * The quantity
	 */
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	/**
	 * 
	 * @return
	 * The sequence
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * 
	 * @param sequence
	 * The sequence
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * 
	 * @return
	 * The department
	 */
	public String getDepartment() {
		return department;
	}

	/**
	 * 
	 * @param department
	 * The department
	 */
	public void setDepartment(String department) {
		this.department = department;
	}

	/**
	 * 
	 * @return
	 * The category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * 
	 * @param category
	 * The category
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * 
	 * @return
	 * The vendor
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * 
	 * @param vendor
	 * The vendor
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * 
	 * @return
	 * The promo1ID
	 */
	public Integer getPromo1ID() {
		return promo1ID;
	}

	/**
	 * 
	 * @param promo1ID
	 * The promo1ID
	 */
	public void setPromo1ID(Integer promo1ID) {
		this.promo1ID = promo1ID;
	}

	/**
	 * 
	 * @return
	 * The promo1Amount
	 */
	public Double getPromo1Amount() {
		// Returns null when the payload had no "promo1Amount"; callers must check before
		// arithmetic.
		return promo1Amount;
	}

	/**
	 * 
	 * @param promo1Amount
	 * The promo1Amount
	 */
	public void setPromo1Amount(Double promo1Amount) {
		this.promo1Amount = promo1Amount;
	}

	/**
	 * 
	 * @return
	 * The promo2Amount
	 */
	public Double getPromo2Amount() {
		return promo2Amount;
	}

	/**
	 * 
	 * @param promo2Amount
	 * The promo2Amount
	 */
	public void setPromo2Amount(Double promo2Amount) {
		this.promo2Amount = promo2Amount;
	}

	/**
	 * 
	 * @return
	 * The tax1Amount
	 */
	public Double getTax1Amount() {
		return tax1Amount;
	}

	/**
	 * 
	 * @param tax1Amount
	 * The tax1Amount
	 */
	public void setTax1Amount(Double tax1Amount) {
		this.tax1Amount = tax1Amount;
	}

	/**
	 * 
	 * @return
	 * The tax2Amount
	 */
	public Double getTax2Amount() {
		return tax2Amount;
	}

	/**
	 * 
	 * @param tax2Amount
	 * The tax2Amount
	 */
	public void setTax2Amount(Double tax2Amount) {
		this.tax2Amount = tax2Amount;
	}

	/**
	 * 
	 * @return
	 * The unitCost
	 */
	public Double getUnitCost() {
		return unitCost;
	}

	/**
	 * 
	 * @param unitCost
	 * The unitCost
	 */
	public void setUnitCost(Double unitCost) {
		this.unitCost = unitCost;
	}

	/**
	 * 
	 * @return
	 * The savings
	 */
	public Double getSavings() {
		return savings;
	}

	/**
	 * 
	 * @param savings
	 * The savings
	 */
	public void setSavings(Double savings) {
		this.savings = savings;
	}

	/**
	 * 
	 * @return
	 * The style
	 */
	public String getStyle() {
		return style;
	}

	/**
	 * 
	 * @param style
	 * The style
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * 
	 * @return
	 * The taxCode
	 */
	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * 
	 * @param taxCode
	 * The taxCode
	 */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * 
	 * @return
	 * The taxID
	 */
	public Integer getTaxID() {
		return taxID;
	}

	/**
	 * 
	 * @param taxID
	 * The taxID
	 */
	public void setTaxID(Integer taxID) {
		this.taxID = taxID;
	}

	/**
	 * 
	 * @return
	 * The upc
	 */
	public String getUpc() {
		return upc;
	}

	/**
	 * 
	 * @param upc
	 * The upc
	 */
	public void setUpc(String upc) {
		this.upc = upc;
	}

	/**
	 * 
	 * @return
	 * The rate
	 */
	public double getRate() {
		return rate;
	}

	/**
	 * 
	 * @param rate
	 * The rate
	 */
	public void setRate(double rate) {
		this.rate = rate;
	}

}
