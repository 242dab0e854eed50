/*
 * Gives app-wide access to bar tab rows, with each query or insert run on the disk executor
 * inherited from DbController. Every lookup and the insert then post their result back through the
 * main-thread executor, so callers here get DbCallback on the main thread. The live list is
 * instead exposed as LiveData, and deletion is fire-and-forget.
 */
package com.albezo.webservice.db.controller;

import androidx.lifecycle.LiveData;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.BarTabsEntity;

import java.util.List;

public class BarTabsRepository extends DbController {

    private static BarTabsRepository sInstance;

    private BarTabsRepository() {}

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the first check from each building one.
     */
    public static BarTabsRepository getInstance() {
        if (sInstance == null) {
            synchronized (BarTabsRepository.class) {
                if (sInstance == null) {
                    sInstance = new BarTabsRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * The id is read on the disk thread and then re-posted, so callback.onResponse runs on the
     * main thread, unlike the cash and customer controllers that call back from the disk thread.
     */
    public void insertBarTab(final BarTabsEntity barTab, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            Long id = database.barTabsDao().insertBarTab(barTab);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }

    /**
     * Hands back the DAO's LiveData with no executor hop; observers receive the list instead of a
     * callback.
     */
    public LiveData<List<BarTabsEntity>> getLiveBarTabList() {
        return database.barTabsDao().getLiveBarTabList();
    }

    public void getBarTabByOrderId(String orderId, DbCallback<BarTabsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            BarTabsEntity barTabsEntity = database.barTabsDao().getBarTabByOrderId(orderId);
            appExecutors.mainThread().execute(() -> callback.onResponse(barTabsEntity));
        });
    }

    public void getBarTabByTxnNumber(String txnNumber, DbCallback<BarTabsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            BarTabsEntity barTabByTxnNumber = database.barTabsDao().getBarTabByTxnNumber(txnNumber);
            appExecutors.mainThread().execute(() -> callback.onResponse(barTabByTxnNumber));
        });
    }

    public void getBarTabByOrderIdAndStatus(String orderId, String status, DbCallback<BarTabsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            BarTabsEntity barTabsEntity = database.barTabsDao().getBarTabByOrderIdAndStatus(orderId, status);
            appExecutors.mainThread().execute(() -> callback.onResponse(barTabsEntity));
        });
    }

    /**
     * No callback is given, so the caller cannot learn when the delete has run.
     */
    public void deleteBarTab(BarTabsEntity barTab) {
        appExecutors.diskIO().execute(() -> database.barTabsDao().deleteBarTab(barTab));
    }

}
