/*
 * Holds one line of an order as exchanged through Gson, and can also be written with Java
 * serialization. It carries quantities, prices, status, nested modifier, promotion and tax lists,
 * and a subcategory and metadata object. Fields with a plain @Expose are read and written when
 * Gson is set to honour only exposed fields, while orderId, isOffline, name and isNew are kept out
 * of that exchange. The string constants repeat the JSON key names so other code can refer to them
 * without retyping literals.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {

	@Expose(deserialize = false, serialize = false)
	@SerializedName("orderID")
	private Long orderId;
	@Expose
	@SerializedName("itemID")
	private String itemID;
	/**
	 * Quantities and money values are boxed Doubles, so an absent JSON key leaves null, and
	 * callers unboxing them must check first.
	 */
	@Expose
	@SerializedName("orderQuantity")
	private Double orderQuantity;
	@Expose
	@SerializedName("deliveredQuantity")
	private Double deliveredQuantity;
	@Expose
	@SerializedName("unitPrice")
	private Double unitPrice;
	@Expose
	@SerializedName("costPrice")
	private Double costPrice;
	@Expose
	@SerializedName("discount")
	private Double discount;
	@Expose
	@SerializedName("tax")
	private Double tax;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("amount")
	private Double amount;
	/**
	 * The three nested lists start as null, not empty. Java serialization of an item also needs
	 * every element and the list implementation itself to be serializable.
	 */
	@Expose
	@SerializedName("modifiers")
	private List<OrderModifier> modifiers = null;
	@Expose
	@SerializedName("batch")
	private Integer batch;
	@Expose
	@SerializedName("course")
	private String course;
	@Expose
	@SerializedName("notes")
	private String notes;
	@Expose
	@SerializedName("promotions")
	private List<OrderPromotion> promotions = null;
	@Expose
	@SerializedName("taxes")
	private List<OrderTax> taxes = null;
	/**
	 * This field has no annotations, so under an expose-only Gson the display name is neither read
	 * nor written and has to be filled in by code.
	 */
	private String name;
	/**
	 * Boxed Long, null until it is set or read from JSON.
	 */
	@Expose
	@SerializedName("orderItemID")
	private Long orderItemID;
	
	/**
	 * Not exposed, so it is never taken from JSON and stays false on each freshly parsed item.
	 */
	private boolean isNew;

	@Expose
	@SerializedName("subCategory")
	private OrderItemSubCategory subCategory;
	/**
	 * Excluded from JSON both ways, like orderId, so a parsed item always starts as false.
	 */
	@Expose(deserialize = false, serialize = false)
	private boolean isOffline = false;
	@Expose
	@SerializedName("serverNotes")
	private String serverNotes;
	/**
	 * Nested MetaData object taken whole from the metadata key, and null when that key is missing.
	 */
	@Expose
	@SerializedName("metadata")
	private MetaData metadata;
	
	public static final String AMOUNT="amount";
	public static final String BATCH="batch";
	public static final String COST_PRICE="costPrice";
	public static final String COURSE="course";
	public static final String DELIVERED_QUANTITY="deliveredQuantity";
	public static final String DISCOUNT="discount";
	public static final String ITEM_ID="itemID";
	public static final String MODIFIERS="modifiers";
	public static final String NAME="name";
	public static final String NOTES="notes";
	/**
	 * ORDER_ID names the key of orderId, which Gson does not read or write under an expose-only
	 * setup.
	 */
	public static final String ORDER_ID="orderID";
	public static final String ORDER_ITEM_ID="orderItemID";
	public static final String ORDER_QUANTITY="orderQuantity";
	public static final String PROMOTIONS="promotions";
	public static final String STATUS="status";
	public static final String SUB_CATEGORY="subCategory";
	public static final String TAX="tax";
	public static final String TAXES="taxes";
	public static final String UNIT_PRICE="unitPrice";

	/**
	 * 
	 * @return The itemID
	 */
	public String getItemID() {
		return itemID;
	}

	/**
	 * 
	 * @param itemID
	 *            The itemID
	 */
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	/**
	 * 
	 * @return The orderId
	 */
	public Long getOrderId() {
		return orderId;
	}

	/**
	 * 
	 * @param orderId
	 *            The orderId
	 */
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * 
	 * @return The orderQuantity
	 */
	public Double getOrderQuantity() {
		return orderQuantity;
	}

	/**
	 * 
	 * @param orderQuantity
	 *            The orderQuantity
	 */
	public void setOrderQuantity(Double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	/**
	 * 
	 * @return The deliveredQuantity
	 */
	public Double getDeliveredQuantity() {
		return deliveredQuantity;
	}

	/**
	 * 
	 * @param deliveredQuantity
	 *            The deliveredQuantity
	 */
	public void setDeliveredQuantity(Double deliveredQuantity) {
		this.deliveredQuantity = deliveredQuantity;
	}

	/**
	 * 
	 * @return The unitPrice
	 */
	public Double getUnitPrice() {
		return unitPrice;
	}

	/**
	 * 
	 * @param unitPrice
	 *            The unitPrice
	 */
	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * 
	 * @return The costPrice
	 */
	public Double getCostPrice() {
		return costPrice;
	}

	/**
	 * 
	 * @param costPrice
	 *            The costPrice
	 */
	public void setCostPrice(Double costPrice) {
		this.costPrice = costPrice;
	}

	/**
	 * 
	 * @return The discount
	 */
	public Double getDiscount() {
		return discount;
	}

	/**
	 * 
	 * @param discount
	 *            The discount
	 */
	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	/**
	 * 
	 * @return The tax
	 */
	public Double getTax() {
		return tax;
	}

	/**
	 * 
	 * @param tax
	 *            The tax
	 */
	public void setTax(Double tax) {
		this.tax = tax;
	}

	/**
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The amount
	 */
	public Double getAmount() {
		return amount;
	}

	/**
	 * 
	 * @param amount
	 *            The amount
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}

	/**
	 * 
	 * @return The modifiers
	 */
	public List<OrderModifier> getModifiers() {
		// Returns the live list, not a copy, so adding to it changes this item directly.
		return modifiers;
	}

	/**
	 * 
	 * @param modifiers
	 *            The modifiers
	 */
	public void setModifiers(List<OrderModifier> modifiers) {
		this.modifiers = modifiers;
	}

	/**
	 * 
	 * @return The batch
	 */
	public Integer getBatch() {
		return batch;
	}

	/**
	 * 
	 * @param batch
	 *            The batch
	 */
	public void setBatch(Integer batch) {
		this.batch = batch;
	}

	/**
	 * 
	 * @return The course
	 */
	public String getCourse() {
		return course;
	}

	/**
	 * 
	 * @param course
	 *            The course
	 */
	public void setCourse(String course) {
		this.course = course;
	}

	/**
	 * 
	 * @return The notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * 
	 * @param notes
	 *            The notes
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * 
	 * @return The promotions
	 */
	public List<OrderPromotion> getPromotions() {
		return promotions;
	}

	/**
	 * 
	 * @param promotions
	 *            The promotions
	 */
	public void setPromotions(List<OrderPromotion> promotions) {
		this.promotions = promotions;
	}

	/**
	 * 
	 * @return The taxes
	 */
	public List<OrderTax> getTaxes() {
		return taxes;
	}

	/**
	 * 
	 * @param taxes
	 *            The taxes
	 */
	public void setTaxes(List<OrderTax> taxes) {
		this.taxes = taxes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getOrderItemID() {
		return orderItemID;
	}

	public void setOrderItemID(Long orderItemID) {
		this.orderItemID = orderItemID;
	}

	/**
	 * Bean-style accessor pair. Gson ignores these methods and works on the isNew field itself.
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public OrderItemSubCategory getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(OrderItemSubCategory orderItemSubCategory) {
		this.subCategory = orderItemSubCategory;
	}

	public boolean isOffline() {
		return isOffline;
	}

	public void setOffline(boolean isOffline) {
		this.isOffline = isOffline;
	}

	public String getServerNotes() {
		return serverNotes;
	}

	public void setServerNotes(String serverNotes) {
		this.serverNotes = serverNotes;
	}

	public MetaData getMetadata() {
		return metadata;
	}

	public void setMetadata(MetaData metaData) {
		this.metadata = metaData;
	}
	
	
}
