/*
 * Carries the data to start an inventory receiving on the RcRequest base: a list of receiving
 * transactions and a list of receiving items. Each list is stored and returned by reference
 * through its setter and getter.
 */
package com.albezo.webservice.model.request;

import com.albezo.webservice.model.object.InventoryReceivingItem;
import com.albezo.webservice.model.object.InventoryReceivingTransaction;
import java.util.List;

public class InitiateReceivingRequest extends RcRequest {

    private static final long serialVersionUID = 5718620317290954410L;

    /**
     * Both lists are null until their setters are called.
     */
    private List<InventoryReceivingTransaction> inventoryTransactions;

    private List<InventoryReceivingItem> inventoryReceivingItem;

    public List<InventoryReceivingTransaction> getInventoryTransactions() {
        return inventoryTransactions;
    }

    public void setInventoryTransactions(List<InventoryReceivingTransaction> inventoryTransactions) {
        this.inventoryTransactions = inventoryTransactions;
    }

    public List<InventoryReceivingItem> getInventoryReceivingItem() {
        return inventoryReceivingItem;
    }

    public void setInventoryReceivingItem(List<InventoryReceivingItem> inventoryReceivingItem) {
        this.inventoryReceivingItem = inventoryReceivingItem;
    }

}
