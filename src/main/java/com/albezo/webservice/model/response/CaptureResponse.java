/*
 * Maps the reply of a capture or card-on-file charge. Status says whether it went through, and
 * message and processorErrorMessage carry the text returned with it. Only tipAmount and
 * paymentCard have setters, so those two can be replaced after parsing; the other fields are
 * read-only.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.model.object.PaymentCard;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of an authorization capture or a card-on-file charge.
 */
public class CaptureResponse {

    @SerializedName("id")
    private Long id;

    /** SUCCESS when the capture or charge went through. */
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("processorErrorMessage")
    private String processorErrorMessage;

    /** Processor response (authorization) code. */
    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    /**
     * amount and approvedAmount are primitive doubles, so a missing key reads as 0.0. The boxed id
     * and tipAmount stay null instead, and only they let a reader tell an absent value from zero.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("approvedAmount")
    private double approvedAmount;

    @SerializedName("tipAmount")
    private Double tipAmount;

    @SerializedName("paymentCard")
    private PaymentCard paymentCard;

    public Long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessorErrorMessage() {
        return processorErrorMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public double getAmount() {
        return amount;
    }

    public double getApprovedAmount() {
        return approvedAmount;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

}
