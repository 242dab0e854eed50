/*
 * Mutable holder for one quick-pick label record, made only of paired getters and setters with no
 * validation or derived values. Each setter overwrites its field and each getter returns it
 * unchanged, so callers fill the object field by field and read it back. Numeric identifiers are
 * int and stay 0 until set, while the label, attribute type, item id, image and discription fields
 * stay null until set.
 */
package com.albezo.webservice.db.entity;

public class QuickPickLabelEntity {
    private int ID;
    private int quickPickID;
    private String quickLabel;
    private String attributeType;
    private int attributeID;
    /**
     * The item id is kept as a String even though the other identifiers here are int, so callers
     * pass and compare it as text.
     */
    private String itemId;
    private String itemImage;

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemImage() {
        return itemImage;
    }

    private int storeID;
    private int venueID;
    private String discription;

    /**
     * Because int fields default to 0, an object whose parent was never set cannot be told apart
     * from one whose parent was set to 0.
     */
    private int parentQpId;

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public int getStoreID() {
        return storeID;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeID(int attributeID) {
        this.attributeID = attributeID;
    }

    public int getAttributeID() {
        return attributeID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDiscription() {
        return discription;
    }

    public void setVenueID(int venueID) {
        this.venueID = venueID;
    }

    public int getVenueID() {
        return venueID;
    }

    public void setQuickLabel(String quickLabel) {
        this.quickLabel = quickLabel;
    }

    public String getQuickLabel() {
        return quickLabel;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setQuickPickID(int quickPickID) {
        this.quickPickID = quickPickID;
    }

    public int getQuickPickID() {
        return quickPickID;
    }

    public void setParentQpId(int parentQpId) {
        this.parentQpId = parentQpId;
    }

    public int getParentQpId() {
        return parentQpId;
    }
}
