package com.albezo.webservice.model.response.api;

import com.albezo.webservice.model.response.RcResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the employee add and update services
 */
public class AddEmployeeResponse extends RcResponse {

    private static final long serialVersionUID = 5095268563431416214L;

    /** First column of the first row is the employee id. */
    @SerializedName("Employee")
    private List<List<String>> employee;

    /** First column of the first row is the user id. */
    @SerializedName("User")
    private List<List<String>> user;

    public List<List<String>> getEmployee() {
        return employee;
    }

    public List<List<String>> getUser() {
        return user;
    }

}
