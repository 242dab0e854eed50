/*
 * Keeps the cash summary report data and applies per-field updates to it on the inherited disk
 * executor. Inserts, the summary read and the count all return through DbCallback on the disk
 * thread itself. Each update method passes an amount string and a time straight to a matching DAO
 * update and returns no result, so callers get no signal of completion. Any ordering between an
 * update and a later read rests on how the disk executor schedules tasks, as this class adds no
 * sequencing of its own.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.CashSummaryReportEntity;

public class ControllerCashSummary extends DbController {

    private static ControllerCashSummary sInstance;

    private ControllerCashSummary() {}

    public static ControllerCashSummary getInstance() {
        if (sInstance == null) {
            synchronized (ControllerCashSummary.class) {
                if (sInstance == null) {
                    sInstance = new ControllerCashSummary();
                }
            }
        }
        return sInstance;
    }

    /**
     * The new row id reaches the callback on the disk thread, not the main thread.
     */
    public void insert(CashSummaryReportEntity cashReportEntity, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            Long id = database.cashSummaryReportDao().insert(cashReportEntity);
            callback.onResponse(id);
        });
    }

    /**
     * Delivers whatever single entity the DAO returns, straight from the disk thread.
     */
    public void getCashSummaryData(DbCallback<CashSummaryReportEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.cashSummaryReportDao().getCashSummaryData());
        });
    }

    /**
     * The amount stays a String here and is handed to the DAO unchanged along with the time.
     */
    public void updateCashSales(String amount, long time) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.cashSummaryReportDao().updateCashSales(amount, time);
            }
        });
    }

    /**
     * Like the other update methods, this queues the write and returns at once with no callback.
     */
    public void updateOpeningBalance(String amount, long time) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.cashSummaryReportDao().updateOpeningBalance(amount, time);
            }
        });
    }

    public void updateClosingBalance(String amount, long time) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.cashSummaryReportDao().updateClosingBalance(amount, time);
            }
        });
    }

    public void updateCashPickUp(String amount, long time) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.cashSummaryReportDao().updateCashPickUp(amount, time);
            }
        });
    }

    public void updateCashPayout(String amount, long time) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.cashSummaryReportDao().updateCashPayout(amount, time);
            }
        });
    }

    /**
     * The count lets a caller check whether a summary row exists before choosing to insert or
     * update.
     */
    public void getCount(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(database.cashSummaryReportDao().getCount());
            }
        });
    }
}
