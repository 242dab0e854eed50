package com.albezo.webservice.model.response.api;

import com.albezo.webservice.model.response.RcResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the inventory adjustment and transfer initiate services
 */
public class AdjustmentResponse extends RcResponse {

    private static final long serialVersionUID = -2387116405283301983L;

    @SerializedName("TransactionNumber")
    private List<List<String>> transactionNumber;

    /** The first value of the first row, or null when the reply has none. */
    public String getTransactionNumber() {
        if (transactionNumber != null && transactionNumber.size() > 0 && transactionNumber.get(0).size() > 0)
            return transactionNumber.get(0).get(0);
        return null;
    }

}
