/*
 * Holds the employee login reply as Gson fills it: each JSON key maps to a table of rows, each row
 * a list of strings. The getters and setters pass the tables through unchanged.
 * getRequestErrorMessage reads the Request table and returns an empty string when that table is
 * null or empty, or when its first row has fewer than two values.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/*
 * Response of the employee login service
 */
public class EmpLoginApiResponse extends RcResponse {

	@SerializedName("EmpId")
	@Expose
	private List<List<String>> employee;
	
	@SerializedName("Role")
	@Expose
	private List<List<String>> role = null;
	
	@SerializedName("UserId")
	@Expose
	private List<List<String>> userId = null;
	
	@SerializedName("Request")
	@Expose
	private List<List<String>> request = null;

	public List<List<String>> getEmployee() {
		return employee;
	}

	public void setEmployee(List<List<String>> employee) {
		this.employee = employee;
	}

	public List<List<String>> getRole() {
		return role;
	}

	public void setRole(List<List<String>> role) {
		this.role = role;
	}

	public List<List<String>> getUserId() {
		return userId;
	}

	public void setUserId(List<List<String>> userId) {
		this.userId = userId;
	}
	
	/** Returns the second value of the first request row, or an empty string if there is none. */
	public String getRequestErrorMessage() {
		// For example, [["X","msg"]] gives "msg", while [["X"]] gives "" because the first row has
		// no second value.
		if(request != null && request.size() > 0 && request.get(0).size() > 1)
			return request.get(0).get(1);
		return "";
	}
}
