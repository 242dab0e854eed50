package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutOrderRequest {

  /**
   * Boolean wrappers rather than primitives, so an unset flag stays null instead of false; Gson
   * leaves null fields out by default.
   */
  @Expose
  @SerializedName("sendReceipt")
  private Boolean sendReceipt;

  @Expose
  @SerializedName("email")
  private String email;

  @Expose
  @SerializedName("sendSMS")
  private Boolean sendSMS;

  @Expose
  @SerializedName("mobile")
  private String mobile;

  /**
   * Unlike the charge request, it has no "0" default and stays null until set.
   */
  @Expose
  @SerializedName("tipAmount")
  private String tipAmount;

  /**
   * @return The tipAmount
   */
  public String getTipAmount() {
    return tipAmount;
  }

  /**
   * @param tipAmount
   *          The tipAmount
   */
  public void setTipAmount(String tipAmount) {
    this.tipAmount = tipAmount;
  }

  /**
   * @return The sendReceipt
   */
  public Boolean getSendReceipt() {
    return sendReceipt;
  }

  /**
   * @param sendReceipt
   *          The sendReceipt
   */
  public void setSendReceipt(Boolean sendReceipt) {
    this.sendReceipt = sendReceipt;
  }

  /**
   * @return The email
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email
   *          The email
   */
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * @return The sendSMS
   */
  public Boolean getSendSMS() {
    return sendSMS;
  }

  /**
   * @param sendSMS
   *          The sendSMS
   */
  public void setSendSMS(Boolean sendSMS) {
    this.sendSMS = sendSMS;
  }

  /**
   * @return The mobile
   */
  public String getMobile() {
    return mobile;
  }

  /**
   * @param mobile
   *          The mobile
   */
  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

}
