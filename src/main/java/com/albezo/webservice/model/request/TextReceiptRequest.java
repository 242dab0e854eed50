/*
 * Builds the body of a text message send through setters only. The recipient list is stored by
 * reference, so changes the caller makes to it before Gson writes the body are sent too.
 */
package com.albezo.webservice.model.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Text (SMS) message request: recipients, message type and body.
 */
public class TextReceiptRequest {

    @SerializedName("sendToList")
    private List<String> sendToList;

    @SerializedName("msgType")
    private String msgType;

    @SerializedName("msgBody")
    private String msgBody;

    public void setSendToList(List<String> sendToList) {
        this.sendToList = sendToList;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

}
