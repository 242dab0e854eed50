/*
 * Holds one page of transaction search results. pageNo stays 0 when its key is absent, and data
 * stays null.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.model.object.CasTxnData;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TxnSearchResponse {

    @SerializedName("pageNo")
    private int pageNo;

    @SerializedName("data")
    private List<CasTxnData> data;

    public int getPageNo() {
        return pageNo;
    }

    public List<CasTxnData> getData() {
        return data;
    }

}
