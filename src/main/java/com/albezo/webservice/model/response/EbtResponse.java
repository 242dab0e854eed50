/*
 * Maps the EBT eligibility reply as a Status, whose code tells the outcome, and an EbtResult with
 * the amounts and items.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * EBT eligibility reply.
 */
public class EbtResponse {

    @SerializedName("status")
    private Status status;

    /**
     * Null when the reply has no result key, so check the status before reading it.
     */
    @SerializedName("result")
    private EbtResult result;

    public Status getStatus() {
        return status;
    }

    public EbtResult getResult() {
        return result;
    }

    /** Outcome of the call; code 0 is success. */
    public static class Status {

        /**
         * This is an int, so a reply with no code key also reads 0, the same value as success.
         */
        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

}
