/*
 * Holds one modifier option row attached to an item line of a POS transaction. String constants
 * give a table name and its column names, and there is one field with a plain getter and setter
 * for each column. Nothing in the class ties a constant to its field, so renaming a column means
 * updating the constant and any code that maps it by hand.
 */
package com.albezo.webservice.db.entity;

public class PosTxnModifiersEntity
{

    /**
     * Each constant names the column behind one field, though the text can differ from the field
     * name, e.g. DIFFERENTIAL_PRICE is "DifferPrice" and is stored in differPrice.
     */
    public static final String TABLE = "PosTxnModifierItems";
    public static final String ID = "Id";
    public static final String TXN_NUMBER = "TransactionNumber";
    public static final String ITEM_ID = "ItemId";
    public static final String ITEM_SRL_NO = "ItemSrlNumber";
    public static final String MODIFIER_ID = "ModifierID";
    public static final String OPTION_ID = "OptionID";
    public static final String OPTION_NAME = "OptionName";
    public static final String DIFFERENTIAL_PRICE = "DifferPrice";



    private long id;
    private String txnNumber;
    private String itemId;
    private String itemSrlNumber;
    /**
     * modifierID is a primitive long, so when it is never set it reads as 0. optionID below is a
     * boxed Long, so it can be null when no option is recorded.
     */
    private long modifierID;
    private Long optionID;
    private String optionName;
    /**
     * Stored as a double, so sums of prices carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double differPrice;

    /**
     * Returns null, not 0, when no option id has been set, so unboxing the result into a long
     * without a check throws NullPointerException.
     */
    public Long getOptionID() {
        return optionID;
    }

    public void setOptionID(Long optionID) {
        this.optionID = optionID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemSrlNumber() {
        return itemSrlNumber;
    }

    public void setItemSrlNumber(String itemSrlNumber) {
        this.itemSrlNumber = itemSrlNumber;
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

    public double getDifferPrice() {
        return differPrice;
    }

    public void setDifferPrice(double differPrice) {
        this.differPrice = differPrice;
    }
}
