/*
 * Maps one page of customers from the data key together with totalPages. When the reply leaves
 * those keys out, data is null and totalPages reads 0.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.CustomerEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of customers.
 */
public class CustomersPaginatedResponse {

    @SerializedName("data")
    private List<CustomerEntity> data;

    @SerializedName("totalPages")
    private int totalPages;

    public List<CustomerEntity> getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }

}
