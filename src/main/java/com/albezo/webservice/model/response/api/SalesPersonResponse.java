/*
 * Holds the sales person reply as a table of string rows that Gson reads from the SalesPerson key.
 * It adds no logic and leaves the table null when the key is missing.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/*
 * Response of the sales person web service
 */
public class SalesPersonResponse extends RcResponse { 

@SerializedName("SalesPerson")
@Expose
private List<List<String>> salesPerson = null;

public List<List<String>> getSalesPerson() {
	return salesPerson;
}

public void setSalesPerson(List<List<String>> salesPerson) {
	this.salesPerson = salesPerson;
}

}
