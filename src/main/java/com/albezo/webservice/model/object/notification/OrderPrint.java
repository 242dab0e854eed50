/*
 * Carries an order id, a print reason and the ids of the order's items, through plain getters and
 * setters with no checks.
 */
package com.albezo.webservice.model.object.notification;

import java.util.ArrayList;
import java.util.List;

public class OrderPrint {

  public OrderPrint(String orderId, String orderPrintReason) {
    this.orderId = orderId;
    this.orderPrintReason = orderPrintReason;
  }

  private String orderId;

  private String orderPrintReason;

  /**
   * Starts as an empty list, so callers can add ids without setting a list first.
   */
  private List<Long> orderItemIds = new ArrayList<Long>();

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderPrintReason() {
    return orderPrintReason;
  }

  public void setOrderPrintReason(String orderPrintReason) {
    this.orderPrintReason = orderPrintReason;
  }

  /**
   * Returns the stored list itself, so changes made through it change this object.
   */
  public List<Long> getOrderItemIds() {
    return orderItemIds;
  }

  public void setOrderItemIds(List<Long> orderItemIds) {
    this.orderItemIds = orderItemIds;
  }
}
