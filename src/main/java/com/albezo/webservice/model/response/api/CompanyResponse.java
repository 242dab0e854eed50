package com.albezo.webservice.model.response.api;

import com.albezo.webservice.model.response.RcResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the company details service
 */
public class CompanyResponse extends RcResponse {

    private static final long serialVersionUID = -5651431245606092563L;

    /** Column 15 of the first row is CHECKED when loyalty is on. */
    @SerializedName("Company")
    private List<List<String>> company;

    public List<List<String>> getCompany() {
        return company;
    }

}
