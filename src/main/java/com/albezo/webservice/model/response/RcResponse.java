/*
 * Holds a response status as a table of string rows whose first row carries a numeric code and a
 * message; the constructor builds that shape and the getters read it back.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RcResponse implements Serializable {

    private static final long serialVersionUID = -1543738546076499679L;

    /**
     * Gson fills this from a JSON key named Status or status.
     */
    @SerializedName(value = "Status", alternate = {"status"})
    private List<List<String>> status;

    public RcResponse() {

    }

    public RcResponse(int code, String message) {
        List<String> element = new ArrayList<String>();
        element.add(String.valueOf(code));
        element.add(message);
        List<List<String>> root = new ArrayList<List<String>>();
        root.add(element);
        setStatus(root);
    }

    public void setStatus(List<List<String>> statusList) {
        this.status = statusList;
    }

    public List<List<String>> getStatus() {
        return status;
    }

    /**
     * Example: new RcResponse(200, "OK") stores [["200","OK"]], so this returns 200.
     */
    public int getResponseCode() {
        return Integer.parseInt(status.get(0).get(0));
    }

    public String getResponseMessage() {
        return status.get(0).get(1);
    }
}
