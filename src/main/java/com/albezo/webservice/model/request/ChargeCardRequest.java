package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeCardRequest {

  @Expose
  @SerializedName("amount")
  private String amount;

  @Expose
  @SerializedName("customer")
  private ChargeCustomer customer;

  @Expose
  @SerializedName("order")
  private ChargeOrder order;

  /**
   * Defaults to "SERVIO" unless the setter overrides it, so a request built without setting it
   * still carries this operator.
   */
  @Expose
  @SerializedName("operator")
  private String operator = "SERVIO";

  /**
   * Defaults to the string "0", so a charge without a tip still sends a tip amount.
   */
  @Expose
  @SerializedName("tipAmount")
  private String tipAmount = "0";

  /**
   * @return The amount
   */
  public String getAmount() {
    return amount;
  }

  /**
   * @param amount The amount
   */
  public void setAmount(String amount) {
    this.amount = amount;
  }

  /**
   * @return The customer
   */
  public ChargeCustomer getCustomer() {
    return customer;
  }

  /**
   * @param customer The customer
   */
  public void setCustomer(ChargeCustomer customer) {
    this.customer = customer;
  }

  /**
   * @return The order
   */
  public ChargeOrder getOrder() {
    return order;
  }

  /**
   * @param order The order
   */
  public void setOrder(ChargeOrder order) {
    this.order = order;
  }

  /**
   * @return The operator
   */
  public String getOperator() {
    return operator;
  }

  /**
   * @param operator The operator
   */
  public void setOperator(String operator) {
    this.operator = operator;
  }

  /**
   * @return The tipAmount
   */
  public String getTipAmount() {
    return tipAmount;
  }

  /**
   * @param tipAmount The tipAmount
   */
  public void setTipAmount(String tipAmount) {
    this.tipAmount = tipAmount;
  }

}
