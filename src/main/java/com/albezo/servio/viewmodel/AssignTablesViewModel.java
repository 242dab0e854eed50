package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;

import java.util.List;

/**
 * Forwards table and section work to the ControllerTablesAssign reference set in the constructor;
 * it keeps no other state.
 */
public class AssignTablesViewModel extends AndroidViewModel {
    ControllerTablesAssign controllerTablesAssign;

    public AssignTablesViewModel(Application application) {
        super(application);

        // Fetched once per view model and reused by every method below.
        controllerTablesAssign = ControllerTablesAssign.getInstance();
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
     * this insert table name on Sqlite Db without a callback.
     * @param tableNameEntity to insert
     */
    public void insertTable(QsrTableNameEntity tableNameEntity) {
        // This overload gives no way to learn the new id or an error; use the callback version
        // when either matters.
        controllerTablesAssign.insertTable(tableNameEntity);
    }

    /**
     * this Callback call on UI thread when data changes, call on set observer with changes
     * Observe changes in data.
     * It should called when an activity or
     * fragment observing data from this viewModel.
     *
     * @return LiveData<List<QsrSectionWithTable>>
     */
    public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableList() {

        return controllerTablesAssign.getLiveQsrSectionWithTableList();
    }

    /**
     * this method deletes the record from the database
     */
    public void deleteTableById(long tableId, DbCallback<Integer> callback) {
        // The callback receives the controller's Integer result for this delete.
        controllerTablesAssign.deleteTableById(tableId, callback);
    }
}
