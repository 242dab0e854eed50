/*
 * Returns the registration result on the RcResponse base, holding the merchant row and the list of
 * payment gateway rows.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.GatewayProtocolEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import java.util.List;

/**
 * Registration result: the stored merchant row and payment gateways, with the reply status.
 */
public class AccountRegisterResponse extends RcResponse {

    private static final long serialVersionUID = -4675432119286044125L;

    private MerchantEntity merchant;

    /**
     * This field has a setter but no getter, so it can only be read back through reflection, such
     * as Java serialization of the response.
     */
    private List<GatewayProtocolEntity> gatewayProtocolsList;

    public MerchantEntity getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantEntity merchant) {
        this.merchant = merchant;
    }

    public void setGatewayProtocolsList(List<GatewayProtocolEntity> gatewayProtocolsList) {
        this.gatewayProtocolsList = gatewayProtocolsList;
    }

}
