/*
 * A read-only view of one sales transaction that Gson parses from JSON. The class has getters
 * only, so its values come solely from deserialization. Each field is matched to the JSON key of
 * the same name. The nested items and payments become lists of CasTxnItem and CasTxnPayment.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A sales transaction as the REST transaction search and order checkout return it.
 */
public class CasTxnData {

    /**
     * A boxed Integer, so a reply without transactionID leaves it null, whereas the int fields
     * below read 0 when their keys are missing.
     */
    @SerializedName("transactionID")
    @Expose
    private Integer transactionID;

    @SerializedName("transactionNumber")
    @Expose
    private String transactionNumber;

    @SerializedName("transactionType")
    @Expose
    private String transactionType;

    @SerializedName("transactionTypeID")
    @Expose
    private int transactionTypeID;

    /**
     * Same key as CasTxnPayment's payModeID, which carries the mode of each single payment.
     */
    @SerializedName("payModeID")
    @Expose
    private int payModeID;

    /** GMT date text, see RcDateFormatter.convertGmtToLocalTimeInMillis */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * A JSON number read into a double, while tax, savings and commission below are strings and
     * need parsing before any arithmetic.
     */
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;

    /** Tax, savings and commission come as text. */
    @SerializedName("tax")
    @Expose
    private String tax;

    @SerializedName("savings")
    @Expose
    private String savings;

    @SerializedName("commission")
    @Expose
    private String commission;

    /**
     * Null rather than an empty list when the JSON has no items key, so callers that iterate it
     * need a null check.
     */
    @SerializedName("items")
    @Expose
    private List<CasTxnItem> items;

    @SerializedName("payments")
    @Expose
    private List<CasTxnPayment> payments;

    public Integer getTransactionID() {
        return transactionID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public int getTransactionTypeID() {
        return transactionTypeID;
    }

    public int getPayModeID() {
        return payModeID;
    }

    public String getDate() {
        return date;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTax() {
        return tax;
    }

    public String getSavings() {
        return savings;
    }

    public String getCommission() {
        return commission;
    }

    public List<CasTxnItem> getItems() {
        return items;
    }

    public List<CasTxnPayment> getPayments() {
        return payments;
    }

}
