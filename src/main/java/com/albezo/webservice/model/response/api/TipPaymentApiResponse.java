/*
 * Holds the tip details reply as a table of string rows that Gson binds to the TipDetails key.
 * Callers get the raw rows and must check for null.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/*
 * Response of the tip details web service
 */
public class TipPaymentApiResponse extends RcResponse {

@SerializedName("TipDetails")
@Expose
private List<List<String>> tipDetails;

public List<List<String>> getTipDetails() {
return tipDetails;
}

public void setTipDetails(List<List<String>> tipDetails) {
this.tipDetails = tipDetails;
}

}
