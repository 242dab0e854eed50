package com.albezo.servio.util;

import android.content.Context;

import co.poynt.api.model.Business;

import com.albezo.servio.R;
import com.albezo.servio.logger.Logger;
import com.albezo.webservice.security.SecurityAlgorithm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON bodies of the two merchant sign-up calls. Passwords are sent as their MD5 hash, as the
 * account registration does. A body that cannot be built comes back as "{}".
 */
public class MerchantCreationRequest {
    private static final String TAG = MerchantCreationRequest.class.getSimpleName();

    /**
     * New merchant for the device's business; the server answers with the new merchant id.
     */
    public static String getMerchantCreationRequest(Context context, String companyCode, String username, String password, String email, Business businessDetails) {
        JSONObject request = new JSONObject();
        try {
            request.put("companyCode", companyCode);
            request.put("userName", username);
            request.put("password", SecurityAlgorithm.getMD5Encryption(password));
            request.put("email", email);
            request.put("partnerCode", context.getString(R.string.merchant_creation_partner_code));
            request.put("businessId", businessDetails.getId().toString());
            request.put("businessType", businessDetails.getType().toString());
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
        return request.toString();
    }

    /**
     * Artifacts (admin user and company) of the merchant the server has just created; merchantId is
     * that merchant's id without its "Merchant" prefix.
     */
    public static String getAddMerchantArtifactsRequest(Context context, String companyCode, String username, String password, String email, String merchantId) {
        JSONObject request = new JSONObject();
        try {
            request.put("merchantId", merchantId);
            request.put("companyCode", companyCode);
            request.put("userName", username);
            request.put("password", SecurityAlgorithm.getMD5Encryption(password));
            request.put("email", email);
            request.put("partnerCode", context.getString(R.string.merchant_creation_partner_code));
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
        return request.toString();
    }
}
