/*
 * Declares bar tab record access: a LiveData list for observers, lookups by order ID, by order ID
 * with status, or by transaction number, and insert and delete.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;

import com.albezo.webservice.db.entity.BarTabsEntity;

import java.util.List;

public interface BarTabsDao {

    LiveData<List<BarTabsEntity>> getLiveBarTabList();

    BarTabsEntity getBarTabByOrderId(String orderID);

    BarTabsEntity getBarTabByOrderIdAndStatus(String orderID, String status);

    BarTabsEntity getBarTabByTxnNumber(String txnNumber);

    public Long insertBarTab(BarTabsEntity barTabEntity);

    void deleteBarTab(BarTabsEntity barTabEntity);

}
