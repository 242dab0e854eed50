package com.albezo.webservice.model.response;

import com.albezo.webservice.model.object.OrderObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of orders; message is set when there is no data.
 */
public class OrdersResponse {

    @SerializedName("data")
    private List<OrderObject> data;

    @SerializedName("message")
    private String message;

    public List<OrderObject> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

}
