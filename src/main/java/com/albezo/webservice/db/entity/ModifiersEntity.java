/*
 * Describes a modifier group and its options, mapped to a table through the column-name constants
 * and to JSON through Gson annotations. Item ids are held twice: itemId is a list bound to the
 * JSON key itemID, and itemIDString is an unannotated string. The class never keeps the two in
 * step. clone makes a shallow copy.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModifiersEntity implements Serializable, Cloneable {

	public static final String TABLE = "modifiers";
	public static final String MODIFIER_ID = "ModifierID";
	public static final String ITEM_ID = "ItemID";
	public static final String MODIFIER_NAME = "ModifierName";
	public static final String ALIAS = "Alias";
	public static final String SELECTION_TYPE = "SelectionType";
	public static final String ALLOW_PRESELECT = "AllowPreselect";
	public static final String IS_MANDATORY = "IsMandatory";

	@Expose
	@SerializedName("modifierID")
	private long modifierID;

	@Expose
	@SerializedName("itemID")
	private List<String> itemId;
	
	/**
	 * Reached through two accessor pairs, getItemIDString/setItemIDString and getItemID/setItemID.
	 * Neither pair touches the itemId list.
	 */
	private String itemIDString;

	@Expose
	@SerializedName("name")
	private String modifierName;

	@Expose
	@SerializedName("alias")
	private String alias;

	/**
	 * Defaults kept when JSON omits the key: selectionType SINGLE and allowPreselect true, while
	 * isMandatory falls back to false.
	 */
	@Expose
	@SerializedName("selectionType")
	private String selectionType = "SINGLE";

	@Expose
	@SerializedName("allowPreselect")
	private boolean allowPreselect = true;

	@Expose
	@SerializedName("isMandatory")
	private boolean isMandatory;

	@Expose
	@SerializedName("options")
	private List<ModifierOptionsEntity> modifierOptionsList;

	/**
	 * Has no annotations, so expose-only Gson ignores it. It is a String here, while the
	 * option-level orderOptionID is a long.
	 */
	private String orderModifierId;

	public long getModifierID() {
		return modifierID;
	}

	public void setModifierID(long modifierID) {
		this.modifierID = modifierID;
	}

	public String getItemIDString() {
		return itemIDString;
	}

	public void setItemIDString(String itemIDString) {
		this.itemIDString = itemIDString;
	}

	public String getModifierName() {
		return modifierName;
	}

	public void setModifierName(String modifierName) {
		this.modifierName = modifierName;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(String selectionType) {
		this.selectionType = selectionType;
	}

	public boolean isAllowPreselect() {
		return allowPreselect;
	}

	public void setAllowPreselect(boolean allowPreselect) {
		this.allowPreselect = allowPreselect;
	}

	public boolean isMandatory() {
		return isMandatory;
	}

	public void setMandatory(boolean mandatory) {
		isMandatory = mandatory;
	}

	public List<ModifierOptionsEntity> getModifierOptionsList() {
		return modifierOptionsList;
	}

	public void setModifierOptionsList(List<ModifierOptionsEntity> modifierOptionsList) {
		this.modifierOptionsList = modifierOptionsList;
	}

	public String getOrderModifierId() {
		return orderModifierId;
	}

	public void setOrderModifierId(String orderModifierId) {
		this.orderModifierId = orderModifierId;
	}

	/**
	 * Returns itemIDString, not the itemId list; getItemId, which differs only in letter case,
	 * returns the list.
	 */
	public String getItemID() {
		return itemIDString;
	}

	public void setItemID(String itemID) {
		this.itemIDString = itemID;
	}

	public List<String> getItemId() {
		return itemId;
	}

	public void setItemId(List<String> itemId) {
		this.itemId = itemId;
	}

	@Override
	public ModifiersEntity clone() {
		try {
			// The copy is shallow, so the clone shares the same itemId and modifierOptionsList
			// lists with the original. Adding or removing options on the clone changes the
			// original's list too.
			return (ModifiersEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}

	}
}
