/*
 * Holds one e-mail id, readable through its getter only.
 */
package com.albezo.webservice.model.request;

public class FeedbkTokenRequest {

    private String emailID;

    public String getEmailID() {
        return emailID;
    }

}
