/*
 * Bundles a customer row and its list of extended rows for the customer add call, on the RcRequest
 * base. The customer has a getter and a setter, while the extended list has only a getter and
 * stays null until something fills it.
 */
package com.albezo.webservice.model.request;

import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import java.util.List;

public class AddCustomerRequest extends RcRequest {

    private static final long serialVersionUID = 4186215961375093052L;

    private CustomerEntity customer;

    private List<CustomerExtendedEntity> customerExtendedData;

    public CustomerEntity getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    public List<CustomerExtendedEntity> getCustomerExtendedData() {
        return customerExtendedData;
    }

}
