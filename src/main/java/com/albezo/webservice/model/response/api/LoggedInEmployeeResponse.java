/*
 * Holds the logged-in employee reply as a Gson-bound table under the JSON key LoggedinEmployee,
 * with one list of strings per row. The field stays null when the key is absent.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/**
 * Response of the logged in employee web service
 *
 */
public class LoggedInEmployeeResponse extends RcResponse {

	@SerializedName("LoggedinEmployee")
	@Expose
	private List<List<String>> loggedinEmployee = null;

	public List<List<String>> getLoggedinEmployee() {
		return loggedinEmployee;
	}

	public void setLoggedinEmployee(List<List<String>> loggedinEmployee) {
		this.loggedinEmployee = loggedinEmployee;
	}

}
