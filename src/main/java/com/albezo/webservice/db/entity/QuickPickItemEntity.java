/*
 * Holds one quick-pick entry: an item id with its description and image, grouped under a
 * quick-pick id for a venue and a store. It also carries a label number, a type string and one
 * attribute name-value pair. It is a plain holder with each setter listed before its getter, no
 * table constants and no validation. Every int reads 0 and every String reads null until set.
 */
package com.albezo.webservice.db.entity;

public class QuickPickItemEntity {

    /**
     * The field is named ID in capitals, so getID and setID are its accessors. JavaBeans
     * introspection keeps the property name ID because its first two letters are upper case.
     */
    private int ID;
    private int venueID;
    private int storeID;
    private String itemId;
    private String itemDescription;
    private int quickPickID;
    /**
     * attributeName and attributeValue form one pair, and an instance holds only one such pair.
     */
    private String attributeName;
    private String attributeValue;
    private String type;
    /**
     * labelNo is an int, so an unset label reads as 0.
     */
    private int labelNo;
    private String itemImage;

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setLabelNo(int labelNo) {
        this.labelNo = labelNo;
    }

    public int getLabelNo() {
        return labelNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public int getStoreID() {
        return storeID;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setVenueID(int venueID) {
        this.venueID = venueID;
    }

    public int getVenueID() {
        return venueID;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setQuickPickID(int quickPickID) {
        this.quickPickID = quickPickID;
    }

    public int getQuickPickID() {
        return quickPickID;
    }
}
