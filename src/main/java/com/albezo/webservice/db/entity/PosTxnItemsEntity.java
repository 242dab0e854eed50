/*
 * Holds one item line of a point-of-sale transaction, linked to its transaction by txnNumber. It
 * carries pricing, discount, coupon, two-rate tax, surcharge, fee and refund data, plus a screen
 * selection flag and a list of modifier lines. The class only stores values: netAmount, taxAmount
 * and saving are held as given and not derived from price, quantity or rates.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the PosTransactionItems table.
 */
public class PosTxnItemsEntity implements Serializable {
    /** Column _Id. */
    private int id;

    /** Column TransactionNumber. */
    private String txnNumber;

    /**
     * itemTxnType is an int code whose values are not defined here, and it reads 0 on a new
     * instance.
     */
    private int itemTxnType;

    /** Column ProductID. */
    private String itemId;

    /** Column ProductName. */
    private String itemName;

    /** Column UPC. */
    private String itemUpc;

    /**
     * quantity is a double, so fractional quantities are allowed. sellingPrice, discount and
     * netAmount are likewise doubles that nothing here constrains.
     */
    private double quantity;

    private double sellingPrice;

    private double discount;

    /**
     * saving is kept next to discount as a separate figure, and nothing here sums or compares the
     * two.
     */
    private double saving;

    /**
     * discountId and the couponId below are ints, so an unset id reads as 0 rather than null.
     */
    private int discountId;

    /** Column CoupanID. */
    private int couponId;

    /** Column CoupanAmt. */
    private double couponAmount;

    private double unitCost;

    /**
     * One taxId sits beside two rates and two minimum taxable amounts. taxAmount is a stored total
     * and is not computed from the rates here.
     */
    private int taxId;

    private double taxAmount;

    private double taxRate1;

    private double taxRate2;

    /** Column MinTax_1. */
    private double minTaxable1;

    /** Column MinTax_2. */
    private double minTaxable2;

    private String remark;

    private double netAmount;

    /** Column full_over_amount1. */
    private String fullOverAmount1;

    /** Column full_over_amount2. */
    private String fullOverAmount2;

    private String imageUrl;

    /** Column isGift. */
    private boolean gift;

    /**
     * colorId and sizeId are int ids that default to 0, and nothing here resolves them to names.
     */
    private int colorId;

    private int sizeId;

    /** Column surcharges_reason_code. */
    private int surchargesReasonCode;

    /**
     * edgeFee is another double with no constraints, and this class does not add it into
     * netAmount.
     */
    private double edgeFee;

    /** Column IsRefunded. */
    private boolean refunded;

    /** Picked for return on screen; not stored. */
    private boolean selected;

    /** Modifier lines of this item, filled when read for a receipt. */
    private List<PosTxnModifierWithName> modifiersEntities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public int getItemTxnType() {
        return itemTxnType;
    }

    public void setItemTxnType(int itemTxnType) {
        this.itemTxnType = itemTxnType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * The UPC is held as text, so leading zeros in the code are kept, as an int field would not
     * keep them.
     */
    public String getItemUpc() {
        return itemUpc;
    }

    public void setItemUpc(String itemUpc) {
        this.itemUpc = itemUpc;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getSaving() {
        return saving;
    }

    public void setSaving(double saving) {
        this.saving = saving;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * This amount comes back as a String, so arithmetic needs parsing first.
     * Double.parseDouble("12.50") gives 12.5, and text that is not a number throws
     * NumberFormatException.
     */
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public int getSurchargesReasonCode() {
        return surchargesReasonCode;
    }

    public void setSurchargesReasonCode(int surchargesReasonCode) {
        this.surchargesReasonCode = surchargesReasonCode;
    }

    public double getEdgeFee() {
        return edgeFee;
    }

    public void setEdgeFee(double edgeFee) {
        this.edgeFee = edgeFee;
    }

    /**
     * The boolean getters use the is prefix, so bean tools see the properties gift, refunded and
     * selected rather than the isGift and IsRefunded column names.
     */
    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    /**
     * selected is an ordinary, non-transient field, so Java serialization still carries it even
     * though the table does not store it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the held list itself, which stays null until a reader fills it, so callers iterating
     * it must handle null.
     */
    public List<PosTxnModifierWithName> getModifiersEntities() {
        return modifiersEntities;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * this item.
     */
    public void setModifiersEntities(List<PosTxnModifierWithName> modifiersEntities) {
        this.modifiersEntities = modifiersEntities;
    }
}
