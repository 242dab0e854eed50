/*
 * Plain mutable data holder for one product line, with no logic or checks. Every field has a
 * setter, but indexId, edgeFee and totalPrice have no getter in this class.
 */
package com.albezo.sdk.cds.model;

import java.util.List;

/**
 * A cart line, recommended item or carousel item. Stored as JSON in the display preferences.
 */
public class Product {

    /**
     * Position of the line in the cart.
     */
    private int indexId;
    private String itemId;
    private String upc;
    private String name;
    /**
     * Quantity and prices are doubles and are stored exactly as given; this class derives no value
     * from another.
     */
    private double quantity;
    private double sellingPrice;
    private String imageUrl;
    private double edgeFee;
    private double totalPrice;
    /**
     * Modifier names (String) each followed by their chosen options (ModifierOptionsEntity), in
     * display order.
     */
    private List<Object> modifierNameWithOptions;

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEdgeFee(double edgeFee) {
        this.edgeFee = edgeFee;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this product.
     * Readers must check each element's type: a String starts a modifier, and the
     * ModifierOptionsEntity entries after it, up to the next String, are that modifier's options.
     */
    public List<Object> getModifierNameWithOptions() {
        return modifierNameWithOptions;
    }

    public void setModifierNameWithOptions(List<Object> modifierNameWithOptions) {
        this.modifierNameWithOptions = modifierNameWithOptions;
    }
}
