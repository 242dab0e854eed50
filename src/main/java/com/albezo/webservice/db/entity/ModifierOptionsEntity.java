/*
 * Describes one option of a modifier in two forms: a table row, through the column-name constants,
 * and JSON, through Gson annotations. The annotations rename fields, such as optionID to
 * modifierOptionID and differPrice to differential. Field initializers supply the defaults an
 * option keeps when nothing sets them, and clone returns a shallow copy.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModifierOptionsEntity implements Serializable, Cloneable {

	public static final String TABLE = "modifier_options";
	public static final String OPTION_ID = "OptionID";
	public static final String MODIFIER_ID = "ModifierID";
	public static final String OPTION_NAME = "OptionName";
	public static final String IS_DEFAULT = "IsDefault";
	public static final String LINKED_ITEM_ID = "LinkedItemID";
	public static final String MIN_QUANTITY = "MinQuantity";
	public static final String MAX_QUANTITY = "MaxQuantity";
	public static final String QUANTITY = "Quantity";
	public static final String DIFFER_ARITH_TYPE = "DifferArithType";
	public static final String DIFFERENTIAL_PRICE = "DifferPrice";
	public static final String COMMENTS = "Comments";
	public static final String DIFFER_PRICE_TYPE = "DifferPriceType";

	// Order modifier options id
	private long orderOptionID;

	@Expose
	@SerializedName("modifierOptionID")
	private long optionID;

	@SerializedName("modifierID")
	private long modifierID;

	@Expose
	@SerializedName("name")
	private String optionName;

	@Expose
	@SerializedName("isDefault")
	private boolean isDefault;

	/**
	 * serialize = false means expose-only Gson reads the value from incoming JSON but leaves it
	 * out of JSON it writes.
	 */
	@Expose(serialize = false)
	@SerializedName("linkedItemID")
	private String linkedItemID;

	/**
	 * Gson builds this class through its no-argument constructor, so these initializers hold for
	 * absent keys. JSON with only modifierOptionID and name gives minQuantity 1, maxQuantity 1,
	 * quantity 1.0, differArithType ADD and differPriceType AMOUNT.
	 */
	@Expose
	@SerializedName("minQuantity")
	private int minQuantity = 1;

	@Expose
	@SerializedName("maxQuantity")
	private int maxQuantity = 1;

	@Expose
	@SerializedName("defaultQuantity")
	private double quantity = 1;

	/**
	 * Has no annotations, so under expose-only Gson it keeps ADD after deserialization and never
	 * appears in output.
	 */
	private String differArithType = "ADD";

	@Expose
	@SerializedName("differential")
	private double differPrice;

	@Expose
	@SerializedName("comments")
	private String Comments;

	@Expose
	@SerializedName("differentialType")
	private String differPriceType = "AMOUNT";

	public long getOptionID() {
		return optionID;
	}

	public void setOptionID(long optionID) {
		this.optionID = optionID;
	}

	public long getModifierID() {
		return modifierID;
	}

	public void setModifierID(long modifierID) {
		this.modifierID = modifierID;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean aDefault) {
		isDefault = aDefault;
	}

	public String getLinkedItemID() {
		return linkedItemID;
	}

	public void setLinkedItemID(String linkedItemID) {
		this.linkedItemID = linkedItemID;
	}

	public int getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(int minQuantity) {
		this.minQuantity = minQuantity;
	}

	public int getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(int maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getDifferArithType() {
		return differArithType;
	}

	public void setDifferArithType(String differArithType) {
		this.differArithType = differArithType;
	}

	public String getDifferPriceType() {
		return differPriceType;
	}

	public void setDifferPriceType(String differPriceType) {
		this.differPriceType = differPriceType;
	}

	public double getDifferPrice() {
		return differPrice;
	}

	public void setDifferPrice(double differPrice) {
		this.differPrice = differPrice;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String comments) {
		Comments = comments;
	}

	public long getOrderOptionID() {
		return orderOptionID;
	}

	public void setOrderOptionID(long orderOptionID) {
		this.orderOptionID = orderOptionID;
	}

	@Override

	public ModifierOptionsEntity clone() {
		// super.clone copies each field into a new object; the strings are shared, and strings
		// cannot change. Object.clone throws CloneNotSupportedException only for classes that are
		// not Cloneable, so the null return is not reached while this class implements Cloneable.
		try {
			return (ModifierOptionsEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}
}
