/*
 * Gson-mapped entry of PacketData's transFlowMap list, holding three strings read from JSON keys
 * that contain spaces and capitals.
 */
package com.albezo.servio.objects.nexgo;

import com.google.gson.annotations.SerializedName;

public class TransFlowMap {
    /**
     * Keys such as "Log Response" cannot be Java names, so the annotation alone ties them to
     * fields, and its text must match exactly.
     */
    @SerializedName("Log Response")
    private String logResponse;
    @SerializedName("Sale")
    private String sale;
    @SerializedName("Log Request")
    private String logRequest;

    public void setLogResponse(String LogResponse) {
        this.logResponse = LogResponse;
    }

    public String getLogResponse() {
        return logResponse;
    }

    public void setSale(String Sale) {
        this.sale = Sale;
    }

    public String getSale() {
        return sale;
    }

    public void setLogRequest(String LogRequest) {
        this.logRequest = LogRequest;
    }

    public String getLogRequest() {
        return logRequest;
    }
}
