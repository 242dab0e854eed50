package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;
import com.albezo.webservice.db.relation.QsrSectionWithTableAndOrder;

import java.util.List;

/**
 * Same table delegation as AssignTablesViewModel, plus streams that signal order and table
 * allocation changes for the home screen.
 */
public class RestaurantHomeActivityViewModel extends AndroidViewModel {
    ControllerTablesAssign controllerTablesAssign;
    ControllerOrder controllerOrder;

    public RestaurantHomeActivityViewModel(Application application) {
        super(application);

        controllerTablesAssign = ControllerTablesAssign.getInstance();
        // Both controllers are fetched once here and reused by the methods below.
        controllerOrder = ControllerOrder.getInstance();
    }

    /**
     * this insert tableSection on Sqlite Db.
     * @param qsrTableSection to insert
     * @param callback call when operation complete on disk and receive new inserted items id as Long OnSuccess
     *                 otherwise receive RcException OnError.
     */
    public void insertTableSection(QsrTableSectionEntity qsrTableSection, DbCallback<Long> callback) {
        controllerTablesAssign.insertTableSection(qsrTableSection, callback);
    }

    /**
     * this insert table name on Sqlite Db.
     * @param tableNameEntity to insert
     * @param callback call when operation complete on disk and receive new inserted items id as Long OnSuccess
     *                 otherwise receive RcException OnError.
     */
    public void insertTable(QsrTableNameEntity tableNameEntity, DbCallback<Long> callback) {
        controllerTablesAssign.insertTable(tableNameEntity, callback);
    }

    /**
     * Observe changes in data on given callback on UI thread call when data changes
     * and set observer on callback to get change on UI thread
     *
     * @return LiveData<List<QsrSectionWithTable>>
     */
    public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableList() {

        return controllerTablesAssign.getLiveQsrSectionWithTableList();
    }

    /**
     * Like getLiveQsrSectionWithTableList, but each table also carries its orders.
     */
    public LiveData<List<QsrSectionWithTableAndOrder>> getLiveQsrSectionWithTableAndOrders() {

        return controllerTablesAssign.getLiveQsrSectionWithTableAndOrders();
    }

    /**
     * this method deletes the table from database
     */
    public void deleteTableById(long tableId, DbCallback<Integer> callback) {
        controllerTablesAssign.deleteTableById(tableId, callback);
    }

    /**
     * this will listen changes in order table.
     * and notify after listen any new value.
     *
     * @return Live data value
     */
    public LiveData<Integer> listForOrderChanges() {
        // Returns the controller's LiveData unchanged; observers react to each new Integer value
        // as a change signal.
        return controllerOrder.getOrderChange();
    }

    /**
     * this will listen changes in table allocations.
     * and notify after listen any new value.
     *
     * @return Live data value
     */
    public LiveData<Integer> listForTableAllocations() {
        // Uses ControllerTablesAssign.getInstance() directly rather than the stored field; both
        // come from the same getInstance method.
        return ControllerTablesAssign.getInstance().getTableAllocationChange();
    }
}
