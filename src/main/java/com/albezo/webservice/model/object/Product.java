/*
 * Read-only contract for a sellable item, covering identity, classification ids, pricing, tax and
 * stock fields through getters only, so code can treat different item types alike.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

public abstract interface Product extends Serializable, Cloneable {

	public String getItemID();

	public String getUpc();

	public String getName();

	public String getImage();

	public String getStatus();

	public int getTaxInc();

	public int getCategoryID();

	public int getDepartmentID();

	public int getSubCategoryID();

	public String getVendorCode();

	public boolean isVariableItem();

	public int getFeeReasonCode();

	public int getSerializationLevel();

	public boolean isPriceBookDiscount();

	public int getStyleID();

	public int getSizeID();

	public int getColorID();

	public int getBrandID();

	public int getTypeID();

	public int getSeasonID();

	public int getTaxID();

	public int getDiscountID();

	public double getCostPrice();

	public double getSellingPrice();

	public boolean isTaxExempt();

	public double getQuantityOnHand();

	public String getUnitOfMeasure();

	public String getExpandedItemDetails();

	public boolean isQtyToSaleItem();

	/**
	 * Redeclares clone as public with a Product return type, because Object.clone is protected.
	 * Implementers must override it, and callers get a copy without casting.
	 */
	public Product clone();

}
