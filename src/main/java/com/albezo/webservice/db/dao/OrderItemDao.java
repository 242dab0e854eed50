/*
 * Declares the order-item storage operations: one single insert and two list inserts that return
 * Long values, a lookup of items by order ID, and a removal by ID that returns an int.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.model.object.OrderItem;

import java.util.List;

public interface OrderItemDao {

    public Long insert(OrderItem orderItem);

    public Long[] insertOrderItemList(List<OrderItem> orderItems);

    public Long[] insertOrderItems(List<OrderItem> orderItemsList);

    public List<OrderItem> getOrderItemListByOrderID(Long orderID);

    int removeOrderItemByID(Long id);
}
