/*
 * A concrete, mutable implementation of the Product interface for stored product rows. It can be
 * built empty and filled through setters, or built from any Product by the copy constructor, which
 * calls each interface getter once. clone makes a shallow copy through Object.clone, so the copy
 * keeps every field value, the sold-out flag included. The copy constructor never sets the
 * sold-out flag, so a product converted from another Product starts as not sold out.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.model.object.Product;

public class ProductEntity implements Product {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class edits.
     * Without it, Java computes an id from the class shape, and that id changes when the shape
     * does.
     */
    private static final long serialVersionUID = -8210217097851498922L;

    /**
     * The four flags are set to false explicitly, which matches Java's default. isSoldOut is the
     * only flag the copy constructor leaves untouched.
     */
    private boolean isVariableItem = false;
    private boolean isTaxExempt = false;
    private boolean isQtyToSaleItem = false;
    private boolean isSoldOut= false;
    private String itemID;
    private String upc;
    private String name;
    private String unitOfMeasure;
    private double costPrice;
    private double sellingPrice;
    private int departmentID;
    private int categoryID;
    private int subCategoryID;
    private int taxID;
    private int discountID;
    private int typeID;
    private double quantityOnHand;
    private String status;
    private String vendorCode;
    private int styleID;
    private int sizeID;
    private int colorID;
    private int brandID;
    private int seasonID;
    /**
     * taxInc is an int, not a boolean, and it is copied and returned as is with no range check.
     */
    private int taxInc;
    private String image;
    private int serializationLevel;
    private String expandedItemDetails;
    private int feeReasonCode;
    private boolean isPriceBookDiscount;

    public ProductEntity() {
    }

    /**
     * Copies each value by calling the matching getter on product, so a null product throws
     * NullPointerException at the first call. Fields are assigned directly rather than through the
     * setters, and isSoldOut keeps its false default. Strings are shared by reference, and because
     * String is immutable neither object can change the other's text.
     */
    public ProductEntity(Product product) {
        this.itemID = product.getItemID();
        this.upc = product.getUpc();
        this.name = product.getName();
        this.unitOfMeasure = product.getUnitOfMeasure();
        this.costPrice = product.getCostPrice();
        this.sellingPrice = product.getSellingPrice();
        this.departmentID = product.getDepartmentID();
        this.categoryID = product.getCategoryID();
        this.subCategoryID = product.getSubCategoryID();
        this.taxID = product.getTaxID();
        this.discountID = product.getDiscountID();
        this.typeID = product.getTypeID();
        this.quantityOnHand = product.getQuantityOnHand();
        this.status = product.getStatus();
        this.vendorCode = product.getVendorCode();
        this.styleID = product.getStyleID();
        this.sizeID = product.getSizeID();
        this.colorID = product.getColorID();
        this.brandID = product.getBrandID();
        this.seasonID = product.getSeasonID();
        this.taxInc = product.getTaxInc();
        this.image = product.getImage();
        this.serializationLevel = product.getSerializationLevel();
        this.expandedItemDetails = product.getExpandedItemDetails();
        this.feeReasonCode = product.getFeeReasonCode();
        this.isVariableItem = product.isVariableItem();
        this.isTaxExempt = product.isTaxExempt();
        this.isQtyToSaleItem = product.isQtyToSaleItem();
        this.isPriceBookDiscount = product.isPriceBookDiscount();
    }

    /**
     * The interface getters return the stored field directly with no computation, so they reflect
     * the last setter call or the copy constructor.
     */
    @Override
    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    @Override
    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    @Override
    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    @Override
    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    @Override
    public int getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(int departmentID) {
        this.departmentID = departmentID;
    }

    @Override
    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    @Override
    public int getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(int subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    @Override
    public int getTaxID() {
        return taxID;
    }

    public void setTaxID(int taxID) {
        this.taxID = taxID;
    }

    @Override
    public int getDiscountID() {
        return discountID;
    }

    public void setDiscountID(int discountID) {
        this.discountID = discountID;
    }

    @Override
    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    /**
     * quantityOnHand is a double, so fractional stock such as 2.5 units can be held. Nothing stops
     * it from going negative.
     */
    @Override
    public double getQuantityOnHand() {
        return quantityOnHand;
    }

    public void setQuantityOnHand(double quantityOnHand) {
        this.quantityOnHand = quantityOnHand;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    @Override
    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    @Override
    public int getSizeID() {
        return sizeID;
    }

    public void setSizeID(int sizeID) {
        this.sizeID = sizeID;
    }

    @Override
    public int getColorID() {
        return colorID;
    }

    public void setColorID(int colorID) {
        this.colorID = colorID;
    }

    @Override
    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    @Override
    public int getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(int seasonID) {
        this.seasonID = seasonID;
    }

    @Override
    public int getTaxInc() {
        return taxInc;
    }

    public void setTaxInc(int taxInc) {
        this.taxInc = taxInc;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int getSerializationLevel() {
        return serializationLevel;
    }

    public void setSerializationLevel(int serializationLevel) {
        this.serializationLevel = serializationLevel;
    }

    @Override
    public String getExpandedItemDetails() {
        return expandedItemDetails;
    }

    public void setExpandedItemDetails(String expandedItemDetails) {
        this.expandedItemDetails = expandedItemDetails;
    }

    @Override
    public int getFeeReasonCode() {
        return feeReasonCode;
    }

    public void setFeeReasonCode(int feeReasonCode) {
        this.feeReasonCode = feeReasonCode;
    }

    @Override
    public boolean isVariableItem() {
        return isVariableItem;
    }

    /**
     * The boolean setters drop the "is" prefix, e.g. setVariableItem writes isVariableItem.
     * JavaBeans tools therefore see a property named variableItem.
     */
    public void setVariableItem(boolean variableItem) {
        isVariableItem = variableItem;
    }

    @Override
    public boolean isTaxExempt() {
        return isTaxExempt;
    }

    public void setTaxExempt(boolean taxExempt) {
        isTaxExempt = taxExempt;
    }

    @Override
    public boolean isQtyToSaleItem() {
        return isQtyToSaleItem;
    }

    public void setQtyToSaleItem(boolean qtyToSaleItem) {
        isQtyToSaleItem = qtyToSaleItem;
    }

    @Override
    public boolean isPriceBookDiscount() {
        return isPriceBookDiscount;
    }

    public void setPriceBookDiscount(boolean priceBookDiscount) {
        isPriceBookDiscount = priceBookDiscount;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    /**
     * Object.clone copies every field, isSoldOut included, into a new ProductEntity without
     * copying the objects those fields refer to. If the class is not Cloneable, Object.clone
     * throws CloneNotSupportedException. That exception is caught, its stack trace is printed and
     * null is returned, so callers must check for null. The covariant return type saves callers a
     * cast from Object.
     */
    @Override
    public ProductEntity clone() {
        try {
            return (ProductEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
