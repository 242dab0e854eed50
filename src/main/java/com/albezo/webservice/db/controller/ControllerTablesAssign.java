/*
 * Manages table-layout data, meaning layouts, table sections, tables and table allocations,
 * through qsrTablesAssignDao, and sends a notification when an allocation changes. Writes run on
 * appExecutors.diskIO(). Those with a callback run inside runInTransaction and post the new id, id
 * array or deleted count through mainThread(); the rest return nothing, and only some of them use
 * a transaction. Section and table views come back as LiveData straight from the DAO, and several
 * getters query on the caller's thread.
 */
package com.albezo.webservice.db.controller;

import androidx.lifecycle.LiveData;

import com.albezo.webservice.AppController;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;
import com.albezo.webservice.db.relation.QsrSectionWithTableAndOrder;
import com.albezo.webservice.model.object.notification.NotificationExtras;
import com.albezo.webservice.model.object.notification.NotificationObject;

import java.util.List;

/**
 * Singleton over the static appExecutors and database it inherits from DbController.
 */
public class ControllerTablesAssign extends DbController {
    private static ControllerTablesAssign sInstance;

    /**
     * super() reruns DbController's constructor, replacing the static executors and database
     * handle shared by every controller.
     */
    private ControllerTablesAssign() {
        super();
    }

    /**
     * The second null check inside the lock keeps racing threads from each building an instance.
     */
    public static ControllerTablesAssign getInstance() {
        if (sInstance == null) {
            synchronized (ControllerTablesAssign.class) {
                if (sInstance == null) {
                    sInstance = new ControllerTablesAssign();
                }
            }
        }
        return sInstance;
    }

    /**
     * The row id the DAO returns is posted to mainThread() from inside the transaction block.
     */
    public void insertLayout(LayoutEntity layoutEntity, DbCallback<Long> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Long layoutId = database.qsrTablesAssignDao().insertLayout(layoutEntity);
                    appExecutors.mainThread().execute(() -> callback.onResponse(layoutId));
                }));
    }

    public void insertTableSection(QsrTableSectionEntity qsrTableSectionEntity, DbCallback<Long> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Long sectionId = database.qsrTablesAssignDao().insertQsrTableSection(qsrTableSectionEntity);
                    appExecutors.mainThread().execute(() -> callback.onResponse(sectionId));
                }));
    }

    public void insertTable(QsrTableNameEntity qsrTableNameEntity, DbCallback<Long> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Long tableId = database.qsrTablesAssignDao().insertQsrTable(qsrTableNameEntity);
                    appExecutors.mainThread().execute(() -> callback.onResponse(tableId));
                }));
    }

    /**
     * Overload without a callback: it performs the same transactional insert and discards the
     * returned id.
     */
    public void insertTable(QsrTableNameEntity qsrTableNameEntity) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() ->
                        database.qsrTablesAssignDao().insertQsrTable(qsrTableNameEntity)));
    }

    /**
     * List overload that drops the id array insertQsrTableList returns, whereas inertTableList
     * hands that array to its callback.
     */
    public void insertTable(List<QsrTableNameEntity> qsrTableNameEntities) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() ->
                        database.qsrTablesAssignDao().insertQsrTableList(qsrTableNameEntities)));
    }

    /**
     * Only the entity's section id is used, and the callback receives the count that
     * deleteTableSectionById returns.
     */
    public void deleteSection(QsrTableSectionEntity qsrTableSectionEntity, DbCallback<Integer> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    int deletedCount = database.qsrTablesAssignDao().deleteTableSectionById(qsrTableSectionEntity.getSectionId());
                    appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
                }));
    }

    public void inertTableList(final List<QsrTableNameEntity> qsrTableNameEntities, DbCallback<Long[]> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Long[] tableIds = database.qsrTablesAssignDao().insertQsrTableList(qsrTableNameEntities);
                    appExecutors.mainThread().execute(() -> callback.onResponse(tableIds));
                }));
    }

    public void inertTableSectionList(final List<QsrTableSectionEntity> qsrTableSectionEntityList, DbCallback<Long[]> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Long[] sectionIds = database.qsrTablesAssignDao().insertQsrTableSectionList(qsrTableSectionEntityList);
                    appExecutors.mainThread().execute(() -> callback.onResponse(sectionIds));
                }));
    }

    /**
     * Deletes by id rather than by entity and reports the DAO's count on mainThread().
     */
    public void deleteTableById(final long tableId, DbCallback<Integer> callback) {
        appExecutors.diskIO()
                .execute(() -> database.runInTransaction(() -> {
                    Integer response = database.qsrTablesAssignDao().deleteTableById(tableId);
                    appExecutors.mainThread().execute(() -> callback.onResponse(response));
                }));
    }

    /**
     * Returned straight from the DAO with no executor hop, so updates to observers come from the
     * DAO's LiveData.
     */
    public LiveData<List<QsrSectionWithTableAndOrder>> getLiveQsrSectionWithTableAndOrders() {
        return database.qsrTablesAssignDao().getLiveQsrSectionWithTableAndOrders();
    }

    public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableList() {
        return database.qsrTablesAssignDao().getLiveQsrSectionWithTableList();
    }

    /**
     * The bulk inserts from here through insertTableAllocationList run on diskIO() without
     * runInTransaction and give no callback.
     */
    public void insertLayout(List<LayoutEntity> layoutEntities) {
        appExecutors.diskIO().execute(() ->
                database.qsrTablesAssignDao().insertLayout(layoutEntities));
    }

    public void insertSectionList(List<QsrTableSectionEntity> tableSectionEntities) {
        appExecutors.diskIO().execute(() ->
                database.qsrTablesAssignDao().insertQsrTableSectionList(tableSectionEntities));
    }


    public void insertTableAllocation(TableAllocationEntity tableAllocationEntity) {
        appExecutors.diskIO().execute(() ->
                database.qsrTablesAssignDao().insertTableAllocation(tableAllocationEntity));
    }

    public void insertTableAllocationList(List<TableAllocationEntity> tableAllocationEntity) {
        appExecutors.diskIO().execute(() ->
                database.qsrTablesAssignDao().insertTableAllocationList(tableAllocationEntity));
    }

    /**
     * Runs the query on whatever thread calls it and returns the row directly.
     */
    public TableAllocationEntity getTableAllocationById(Long tableId) {
        return database.qsrTablesAssignDao().getTableAllocationById(tableId);
    }

    /**
     * Exposes the DAO's getTableAllocationCount LiveData under this name, so observers receive
     * that count.
     */
    public LiveData<Integer> getTableAllocationChange() {
        return database.qsrTablesAssignDao().getTableAllocationCount();
    }

    /**
     * The callback is invoked on the diskIO task, not through mainThread(); getSectionById below
     * behaves the same way.
     */
    public void getTableById(Long tableId, DbCallback<QsrTableNameEntity> callback) {
        appExecutors.diskIO()
                .execute(() ->
                        callback.onResponse(database.qsrTablesAssignDao().getQsrTable(tableId)));
    }

    public void getSectionById(Long sectionId, DbCallback<QsrTableSectionEntity> callback) {
        appExecutors.diskIO()
                .execute(() ->
                        callback.onResponse(database.qsrTablesAssignDao().getQsrTableSectionEntity(sectionId)));
    }

    /**
     * Builds the notification before any lookup, filling in the message, the type
     * "updateTableAllocation", the allocation's table id and its allocated flag.
     */
    public void sendAllocationStatus(TableAllocationEntity tableAllocationEntity) {

        NotificationObject notificationObject = new NotificationObject();
        notificationObject.setMessage("Updated table allocation status");
        NotificationExtras notificationExtras = new NotificationExtras();
        notificationExtras.setType("updateTableAllocation");
        notificationExtras.setTableId(tableAllocationEntity.getTableId());
        notificationExtras.setAllocationStatus(tableAllocationEntity.isAllocated());
        notificationObject.setExtras(notificationExtras);


        // Sending waits on ControllerMerchant's getMerchantData callback, and no notification is
        // sent when that callback yields null.
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            if (merchantEntity != null) {
                notificationExtras.setMerchantId(merchantEntity.getMerchantID());
                // Both result callbacks are empty, so a failed or successful send has no effect
                // here.
                RcWebServices.getInstance(AppController.getAppContext()).notifyGotify(notificationObject, new Callback<NotificationObject>() {
                    @Override
                    public void onFailure(int statusCode, String message) {

                    }

                    @Override
                    public void onSuccess(NotificationObject responseData) {

                    }
                });
            }
        });

    }

    /**
     * Synchronous counterparts of getTableById and getSectionById: the query runs on the caller's
     * thread with no executor.
     */
    public QsrTableNameEntity getTableById(Long tableId) {
        return database.qsrTablesAssignDao().getQsrTable(tableId);
    }

    public QsrTableSectionEntity getTableSectionById(Long sectionId) {
        return database.qsrTablesAssignDao().getQsrTableSectionEntity(sectionId);
    }

    /**
     * Returns the DAO's active tables for one section id, running the query on the caller's
     * thread.
     */
    public List<QsrTableNameEntity> getActiveTables(long sectionId) {
        return database.qsrTablesAssignDao().getActiveTables(sectionId);
    }
}
