/*
 * Asks for one page of customers on the RcRequest base. Page number, page size and fetch time are
 * kept as strings and have getters only.
 */
package com.albezo.webservice.model.request;

public class GetCustomersRequest extends RcRequest {

    private static final long serialVersionUID = 3034711624593316577L;

    private String pageNo;

    private String pageLimit;

    private String fetchTime;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageLimit() {
        return pageLimit;
    }

    public String getFetchTime() {
        return fetchTime;
    }

}
