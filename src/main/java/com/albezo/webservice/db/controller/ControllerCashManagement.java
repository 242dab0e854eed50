/*
 * Stores cash management entries and reads them back for a reporting window, always on the
 * inherited disk executor. Results reach DbCallback directly on that disk thread, not the main
 * thread. The window normally spans the operating day, from getDayStartFromOperationStartTime to
 * getDayEndFromOperationEndTime. For a shift report its start moves to the last shift report time
 * kept in PreferenceManager.
 */
package com.albezo.webservice.db.controller;

import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.CashManagementEntity;

import java.util.List;

public class ControllerCashManagement extends DbController {

    private static ControllerCashManagement sInstance;

    private ControllerCashManagement() {}

    public static ControllerCashManagement getInstance() {
        if (sInstance == null) {
            synchronized (ControllerCashManagement.class) {
                if (sInstance == null) {
                    sInstance = new ControllerCashManagement();
                }
            }
        }
        return sInstance;
    }

    public void insert(CashManagementEntity cashManagement, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            Long id = database.cashManagementDao().insert(cashManagement);
            // The callback runs on the disk thread; callers must switch threads themselves before
            // touching UI.
            callback.onResponse(id);
        });
    }

    public void getCashManagementList(DbCallback<List<CashManagementEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            long from = getDayStartFromOperationStartTime();
            long to = getDayEndFromOperationEndTime();
            callback.onResponse(database.cashManagementDao().getCashManagementList(from, to));
        });
    }

    /**
     * Only the lower bound changes for a shift report; the upper bound stays at the day end. With
     * isShiftReport false this gives the same query as the no-argument overload.
     */
    public void getCashManagementList(boolean isShiftReport, DbCallback<List<CashManagementEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            long from = getDayStartFromOperationStartTime();
            long to = getDayEndFromOperationEndTime();
            if (isShiftReport) {
                // Overrides the day start with the stored time of the last shift report check,
                // read through the inherited context.
                from = PreferenceManager.getLastShiftReportCheckedTime(context);
            }
            callback.onResponse(database.cashManagementDao().getCashManagementList(from, to));
        });
    }
}
