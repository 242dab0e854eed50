/*
 * Carries one catalogue item: its identifiers, the names of its department, category, subcategory,
 * vendor, size, style, color, brand and season, two prices and an image link. These sit on top of
 * whatever state RcResponse holds. It is a plain bean in which setters store values and getters
 * return them unchanged, with no checks or conversion. Several fields can be set but have no
 * getter here.
 */
package com.albezo.webservice.model.object;

import com.albezo.webservice.model.response.RcResponse;

/**
 * An item of the master item catalogue, or the attribute names of an item to add. Carries the
 * status of the search reply it came from.
 */
public class MasterItem extends RcResponse {

    /**
     * The explicit serialVersionUID pins the serialized version. Changing it stops previously
     * serialized instances from being read back.
     */
    private static final long serialVersionUID = 6903170582513409466L;

    /**
     * id, source, sourceID, skuType, skuID, activeStatus, unitOfMeasure and metadata have setters
     * but no getters in this class. Callers can fill them, but only field-level access, such as
     * serialization, reads them back. id is a primitive int, so it defaults to 0 until setId is
     * called.
     */
    private int id;

    private String source;

    private String sourceID;

    private String skuType;

    private String skuID;

    /**
     * productID is the one identifier here with both a getter and a setter. It is a String, so an
     * id such as "00123" keeps its leading zeros.
     */
    private String productID;

    private String activeStatus;

    private String name;

    private String extendedDesc;

    private String unitOfMeasure;

    /** Cost price. */
    private double price1;

    /** Selling price. */
    private double price2;

    /**
     * The department, category and subcategory names are separate Strings. The class does not
     * check that a subcategory belongs to its category or that any of them is non-null.
     */
    private String departmentName;

    private String categoryName;

    private String subCategoryName;

    private String vendorName;

    /**
     * vendorCode and vendorName are set and read independently, and nothing keeps them consistent
     * with each other.
     */
    private String vendorCode;

    private String sizeName;

    private String styleName;

    private String colorName;

    private String brandName;

    private String seasonName;

    /**
     * metadata is a raw String here, not the MetaData type used by orders, and it has only a
     * setter.
     */
    private String metadata;

    /**
     * Stored exactly as given; the link is not validated or normalised.
     */
    private String imageURL;

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtendedDesc() {
        return extendedDesc;
    }

    public void setExtendedDesc(String extendedDesc) {
        this.extendedDesc = extendedDesc;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    /**
     * Returns 0.0 when no value was set, since the field is a primitive double. A price such as
     * 0.1 is held in binary floating point, so sums may show small rounding errors.
     */
    public double getPrice1() {
        return price1;
    }

    public void setPrice1(double price1) {
        this.price1 = price1;
    }

    /**
     * Like price1, this defaults to 0.0, so an unset selling price looks the same as a free item.
     */
    public double getPrice2() {
        return price2;
    }

    public void setPrice2(double price2) {
        this.price2 = price2;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

}
