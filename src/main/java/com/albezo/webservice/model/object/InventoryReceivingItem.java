/*
 * Holds one received line of an inventory receiving: the item id, cost price, quantity, upc and
 * name. All five are Strings with plain getters and setters, and nothing here parses or checks
 * them.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

public class InventoryReceivingItem implements Serializable {

    /**
     * A fixed serialVersionUID lets instances serialized earlier still be read after compatible
     * edits. Changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 2245006783180612317L;

    private String itemId;

    /**
     * Kept as text, so a value such as "12.50" is stored and returned unparsed. Callers convert it
     * before doing arithmetic, and the same holds for quantity.
     */
    private String costPrice;

    private String quantity;

    private String upc;

    private String name;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

}
