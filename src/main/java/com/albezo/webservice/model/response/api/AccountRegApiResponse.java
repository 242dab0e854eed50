package com.albezo.webservice.model.response.api;

import com.albezo.webservice.model.response.RcResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the account registration service
 */
public class AccountRegApiResponse extends RcResponse {

    private static final long serialVersionUID = -3548850713265372740L;

    /**
     * One row: id, name, address1, address2, street, city, state, country, phone, mobile, email,
     * status, venue count, store count, register count, store id, venue id.
     */
    @SerializedName("Merchant")
    private List<List<String>> merchant;

    /** RegisterName, RegisterType, StoreLogo and LicenseAuthKey each hold one value in [[value]]. */
    @SerializedName("RegisterName")
    private List<List<String>> registerName;

    @SerializedName("RegisterType")
    private List<List<String>> registerType;

    @SerializedName("StoreLogo")
    private List<List<String>> storeLogo;

    @SerializedName("LicenseAuthKey")
    private List<List<String>> licenseAuthKey;

    /** Rows: whitelist id, payment gateway, gateway url, protocol. */
    @SerializedName("GatewayProtocol")
    private List<List<String>> gatewayProtocol;

    public List<List<String>> getMerchant() {
        return merchant;
    }

    public List<List<String>> getRegisterName() {
        return registerName;
    }

    public List<List<String>> getRegisterType() {
        return registerType;
    }

    public List<List<String>> getStoreLogo() {
        return storeLogo;
    }

    public List<List<String>> getLicenseAuthKey() {
        return licenseAuthKey;
    }

    public List<List<String>> getGatewayProtocol() {
        return gatewayProtocol;
    }

}
