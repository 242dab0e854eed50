/*
 * Carries an employee's sign-in details on the RcRequest base, as plain fields with getters and
 * setters.
 */
package com.albezo.webservice.model.request;

public class EmpLoginRequest extends RcRequest {

    private static final long serialVersionUID = 7516043190427352731L;

    private String username;

    private String password;

    /**
     * This is an int, so a PIN with leading zeros such as 0042 is held as 42 and its length is
     * lost.
     */
    private int empPin;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getEmpPin() {
        return empPin;
    }

    public void setEmpPin(int empPin) {
        this.empPin = empPin;
    }

}
