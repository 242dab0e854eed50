/*
 * Holds customers parsed from a customer search or add reply on the RcResponse base, with their
 * extended rows, a count and a fetch time. It has setters only, so its values are read back solely
 * through reflection, such as serialization.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import java.util.List;

/**
 * Customers parsed (and stored) from a customer search or add reply.
 */
public class CustomersResponse extends RcResponse {

    private static final long serialVersionUID = -725043931188950452L;

    private List<CustomerEntity> customersList;

    private List<CustomerExtendedEntity> customersExtendedList;

    /**
     * This count is set on its own and is not derived from the list size, so the two can differ.
     */
    private long customersCount;

    /**
     * Kept as a string, unlike the long lastFetchTime in GetUpdatesRequest.
     */
    private String fetchTime;

    public void setCustomersList(List<CustomerEntity> customersList) {
        this.customersList = customersList;
    }

    public void setCustomersExtendedList(List<CustomerExtendedEntity> customersExtendedList) {
        this.customersExtendedList = customersExtendedList;
    }

    public void setCustomersCount(long customersCount) {
        this.customersCount = customersCount;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }

}
