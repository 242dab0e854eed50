/*
 * Pairs one order check with the list of its check items. The fields are package-private, so
 * classes in this package can set them directly as well as through the accessors.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.OrderChecksEntity;

import java.util.List;

public class CheckWithItems {

    OrderChecksEntity orderChecksEntity;

    List<OrderCheckItemEntity> orderCheckItemEntities;


    public OrderChecksEntity getOrderChecksEntity() {
        return orderChecksEntity;
    }

    public void setOrderChecksEntity(OrderChecksEntity orderChecksEntity) {
        this.orderChecksEntity = orderChecksEntity;
    }

    public List<OrderCheckItemEntity> getOrderCheckItemEntities() {
        return orderCheckItemEntities;
    }

    /**
     * Stores the caller's list reference, so later changes made to that list through any reference
     * are visible from this object.
     */
    public void setOrderCheckItemEntities(List<OrderCheckItemEntity> orderCheckItemEntities) {
        this.orderCheckItemEntities = orderCheckItemEntities;
    }
}
