package com.albezo.webservice.model.request;

/**
 * Register sign-in details. Kept in preferences as JSON after a successful registration and
 * reused for the OAuth token request.
 */
public class AccountRegisterRequest {

    private String userName;

    private String password;

    private String companyCode;

    private long registerId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

}
