package com.albezo.webservice.model.object;

import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.ItemTransactionType;

import java.io.Serializable;
import java.util.List;

/**
 * Model to hold a cart item.
 * 
 */
public class RcSaleItem implements Cloneable, Serializable {

	/**
	 * Keep this fixed when editing fields so instances serialized earlier can still be read back.
	 */
	private static final long serialVersionUID = -2191743842255643739L;

	public int id;
	public String itemId;
	public String name;
	public String imageUrl;
	public double sellingPrice;
	public double quantity;
	public int seasonId;
	public int departmentId;
	public int categoryID;
	public int subCategoryId;
	public String subCategoryName;
	public int vendorId;
	public int discountId;
	public int oldDiscountId;
	public int brandId;
	public int styleId;
	public int sizeId;
	public int colorId;
	public double discount;
	public String upc;
	public double discountRate;
	public double oldDiscountRate;
	public int dependant;
	public double saving;
	public double taxAmount;
	public double taxRate1, taxRate2;
	public int taxInclusive;
	public double totalPrice;

	// -------------------- Edge --------------------
	public double loyaltyPromotion;
	public double edgeTaxAmount;
	public double edgeTaxRate1, edgeTaxRate2;
	/**
	 * Total Price including tax and discount
	 */
	public double edgeTotalPrice;
	public double edgeDiscount;
	//edge selling price for unit transaction
	public double edgeSellingPrice;
	//hold n store edge tax taxable amount 1 and taxable amount 2
	// NOTE: use for edge only
	public double minTaxable1, minTaxable2;
	public String transactionNumber;
	public int taxId;
	public String itemComments;
	public String remark;
	public int itemTypeID;
	public long ItemPoints;
	public boolean isLoyaltyItem = false;
	/**
	 * Flags held as text and defaulting to "F", not booleans.
	 */
	public String isTaxOverAmount_1 = "F";
	public String isTaxOverAmount_2 = "F";
	public Long orderItemId;
	public String orderCourse;
	public double oldDiscount;
	//item purchase cost and edge fee
	public double purchaseCost;
	public double edgeFee;
	public int feeReasonCode;
	public boolean taxExempt;
	public boolean isPriceBookDiscount;
	public boolean isSelected;
	public boolean isEbtTaxExempted = false;
	public double couponAmount;
	public int couponId;
	public boolean isGift;
	public double netAmount;
	public double taxRate1Percentile;
	public double taxRate2Percentile;
	
	//holds aray of modifier with options that made this item cart item
	public List<ModifierWithOptions> modifiersCartList;
	
	/**
	 * Item new added
	 */
	public boolean isNew = true;
	public boolean isVariableItem = false;
	/**
	 * Null until a transaction type is assigned; check before use.
	 */
	public ItemTransactionType itemTxnType = null;

	/**
	 * Shallow copy: the clone shares modifiersCartList with the original, so changing that list
	 * affects both.
	 */
	@Override
	public RcSaleItem clone() {
		try {
			return (RcSaleItem) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			// The class implements Cloneable, so this branch is not reached for RcSaleItem, yet
			// callers still receive null if it is.
			return null;
		}
	}

}
