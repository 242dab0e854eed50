/*
 * Holds one row naming a payment gateway, its URL and its protocol, all as Strings keyed by an int
 * id, in a mutable bean.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the GatewayProtocol table.
 */
public class GatewayProtocolEntity implements Serializable {
    private int whitelistID;

    private String paymentGateway;

    /**
     * gatewayUrl is stored as plain text; the class does not parse it or check it against
     * gatewayProtocol.
     */
    private String gatewayUrl;

    private String gatewayProtocol;

    public int getWhitelistID() {
        return whitelistID;
    }

    public void setWhitelistID(int whitelistID) {
        this.whitelistID = whitelistID;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public void setGatewayUrl(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    public String getGatewayProtocol() {
        return gatewayProtocol;
    }

    public void setGatewayProtocol(String gatewayProtocol) {
        this.gatewayProtocol = gatewayProtocol;
    }
}
