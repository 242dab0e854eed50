/*
 * Holds the venue location reply: Gson binds the Venue key to rows of strings, which the accessors
 * return unchanged and which stay null when the key is absent.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/*
 * Response of the venue location web service
 */
public class VenueLocationResponse  extends RcResponse {

	@SerializedName("Venue")
	@Expose
	private List<List<String>> venue = null;

	public List<List<String>> getVenue() {
		return venue;
	}

	public void setVenue(List<List<String>> venue) {
		this.venue = venue;
	}
}
