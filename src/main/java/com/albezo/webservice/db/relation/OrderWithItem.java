/*
 * Groups one order object with the list of its order items. Neither field is checked or copied,
 * and unlike ModifierWithOptions this class is not Serializable.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;

import java.util.List;

/**
 * One order with its items.
 */
public class OrderWithItem {
    private OrderObject orderObject;

    /**
     * Null until setOrderItemList is called, so callers that iterate it need a null check.
     */
    private List<OrderItem> orderItemList;

    public OrderObject getOrderObject() {
        return orderObject;
    }

    public void setOrderObject(OrderObject orderObject) {
        this.orderObject = orderObject;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
