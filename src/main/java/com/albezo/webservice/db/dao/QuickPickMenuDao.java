/*
 * Declares the data-access contract for quick pick menu rows: single and list inserts, a read of
 * all rows, and single-row lookups by id, store id, or unassigned state.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.QuickPickMenuEntity;

import java.util.List;

public interface QuickPickMenuDao {
    void insert(QuickPickMenuEntity quickPickMenuEntity);

    void insertList(List<QuickPickMenuEntity> quickPickMenuEntityList);

    List<QuickPickMenuEntity> getQuickPickMenuData();

    QuickPickMenuEntity getQuickPickMenuDataById(int id);

    QuickPickMenuEntity getQuickPickMenuByStoreId(int storeId);

    QuickPickMenuEntity getUnAssignedQuickPickMenu();
}
