/*
 * Holds the payload of a push message that says what changed, as Gson-mapped fields read and
 * written through getters and setters with no logic. Primitive and boxed fields behave differently
 * when a key is missing. merchantId, tableId and allocationStatus fall back to 0 or false, while
 * taskId and cartID stay null. Only on the boxed fields can a reader tell an absent value from
 * zero.
 */
package com.albezo.webservice.model.object.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What a push message is about: its type, the merchant, and the order, task, table or cart it
 * names.
 */
public class NotificationExtras implements Serializable {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("merchantId")
    private long merchantId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * The setter stores the caller's list reference as is and the getter returns that same
     * reference, so changes made through either show through. The field is null when the message
     * has no itemIds key.
     */
    @Expose
    @SerializedName("itemIds")
    private List<Long> itemIds;

    @Expose
    @SerializedName("printReason")
    private String printReason;

    @Expose
    @SerializedName("taskId")
    private Long taskId;

    @Expose
    @SerializedName("tableId")
    private long tableId;

    @Expose
    @SerializedName("allocationStatus")
    private boolean allocationStatus;

    /**
     * The JSON key is spelled cartID with a capital D, and incoming messages fill this field only
     * under exactly that key.
     */
    @Expose
    @SerializedName("cartID")
    private Long cartID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public String getPrintReason() {
        return printReason;
    }

    public void setPrintReason(String printReason) {
        this.printReason = printReason;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public boolean isAllocationStatus() {
        return allocationStatus;
    }

    public void setAllocationStatus(boolean allocationStatus) {
        this.allocationStatus = allocationStatus;
    }

    public Long getCartID() {
        return cartID;
    }

    public void setCartID(Long cartID) {
        this.cartID = cartID;
    }
}
