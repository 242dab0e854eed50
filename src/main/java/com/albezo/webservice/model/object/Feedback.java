/*
 * Built with setters and sent as JSON, then parsed back from the reply into the same class, where
 * only message has a getter. The fields carry @SerializedName but no @Expose. A Gson built with
 * excludeFieldsWithoutExposeAnnotation would therefore skip every one of them, and only a Gson
 * that includes unexposed fields reads or writes them.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Customer feedback posted after a sale; the reply comes back in the same shape.
 */
public class Feedback {

    @SerializedName("customerNumber")
    private String customerNumber;

    @SerializedName("customerEmail")
    private String customerEmail;

    @SerializedName("transactionNumber")
    private String transactionNumber;

    @SerializedName("responseTime")
    private String responseTime;

    @SerializedName("contactAllowed")
    private String contactAllowed;

    @SerializedName("ratingType")
    private String ratingType;

    /**
     * A primitive float, so it is written as 0.0 when never set. Unset string fields, by contrast,
     * are left out, because Gson omits nulls unless serializeNulls is on.
     */
    @SerializedName("ratingPoints")
    private float ratingPoints;

    @SerializedName("responseSource")
    private String responseSource;

    /**
     * Each question carries its chosen answers in its own answers list.
     */
    @SerializedName("questions")
    private List<FeedbkQuestions> questions;

    /** Set by the server in its reply. */
    @SerializedName("message")
    private String message;

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setContactAllowed(String contactAllowed) {
        this.contactAllowed = contactAllowed;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public void setRatingPoints(float ratingPoints) {
        this.ratingPoints = ratingPoints;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    public void setQuestions(List<FeedbkQuestions> questions) {
        this.questions = questions;
    }

    /**
     * Null until a reply has been parsed into this object, because an object built locally with
     * setters never fills it.
     */
    public String getMessage() {
        return message;
    }

}
