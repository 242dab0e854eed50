/*
 * Holds one product described by names, with a getter for each field and no setters or
 * constructor. Because the fields are private, values can only be put in by reflection-based means
 * such as deserialization.
 */
package com.albezo.webservice.model.request;

/**
 * Product add by attribute names; RcApiRequestGenerator turns it into the positional "Product" row.
 */
public class AddProductRequest extends RcRequest {

    /**
     * Java deserialization rejects a stream whose class UID differs, so changing this value breaks
     * reading instances serialized with the old one.
     */
    private static final long serialVersionUID = -6381574420148711223L;

    private String itemID;

    private String upc;

    private String name;

    private String unitOfMeasure;

    /**
     * Prices are primitive doubles, so an absent value reads as 0.0 and cannot be told apart from
     * a real zero price. They also carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double costPrice;

    private double sellingPrice;

    private String departmentName;

    private String categoryName;

    private String subCategoryName;

    private String taxName;

    private String discountName;

    /**
     * Reads 0 when no value was given, as do serializationLevel and the other int fields.
     */
    private int itemTypeId;

    private double quantityOnHand;

    private String status;

    private String supplierName;

    private String styleName;

    private String sizeName;

    private String colorName;

    private String brandName;

    private String seasonName;

    /**
     * Reads false when no value was given.
     */
    private boolean taxInc;

    private String image;

    private int serializationLevel;

    private String extItemDesc;

    public String getItemID() {
        return itemID;
    }

    public String getUpc() {
        return upc;
    }

    public String getName() {
        return name;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public double getQuantityOnHand() {
        return quantityOnHand;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public boolean isTaxInc() {
        return taxInc;
    }

    public String getImage() {
        return image;
    }

    public int getSerializationLevel() {
        return serializationLevel;
    }

    public String getExtItemDesc() {
        return extItemDesc;
    }

}
