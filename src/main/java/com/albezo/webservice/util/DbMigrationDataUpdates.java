/*
 * Pulls register counters from the server into ApiPreferences and requests the table list; both
 * calls do nothing when no account registration is stored. getDataSyn sends a data-sync request
 * for the registered register id. On a zero response code it saves the last transaction numbers
 * and last customer number; failures are only logged.
 */
package com.albezo.webservice.util;

import android.content.Context;

import com.albezo.webservice.AppController;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.storage.ApiPreferences;

import java.util.List;

public class DbMigrationDataUpdates {
    private Context context;
    private static final String TAG = "DbMigrationDataUpdates";
    /**
     * Each call makes a new instance bound to AppController's application context.
     */
    public static DbMigrationDataUpdates getInstance(){
        DbMigrationDataUpdates dbMigrationDataUpdates = new DbMigrationDataUpdates();
        dbMigrationDataUpdates.context = AppController.getAppContext();
        return dbMigrationDataUpdates;
    }

    public void getDataSyn(){
        // Without a stored registration there is no register id to send, so the sync is skipped.
        if (ApiPreferences.getAccountRegistrationObj(context) == null)
            return;
        final DataSyncRequest request = new DataSyncRequest();
        request.setRegisterId(ApiPreferences.getAccountRegistrationObj(context).getRegisterId());
        request.setDataSync2(false);
        RcWebServices.getInstance(context,true).getDataSync(request,new Callback<DataSyncResponse>(){
            @Override
            public void onSuccess(DataSyncResponse dataSyncResponse) {
                // Only response code 0 is acted on. The last transaction numbers are kept when the
                // response omits them, but the last customer number is written with whatever value
                // the response carries.
                if(dataSyncResponse!=null&&dataSyncResponse.getResponseCode()==0){
                     if(dataSyncResponse.getLastTxnNumbers()!=null) {
                         ApiPreferences.setLastTxnNumberObj(context, dataSyncResponse.getLastTxnNumbers());
                     }
                     ApiPreferences.setLastCustomerNumber(context,dataSyncResponse.getLastCustomerId());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.error(TAG,"Failed to get data, "+i+" : "+s);
            }
        });
    }

    public void getTables(){
        // Same registration guard as getDataSyn.
        if (ApiPreferences.getAccountRegistrationObj(context) == null)
            return;
        RcWebServices.getInstance(context).fetchAllTables(new Callback<List<QsrTableNameEntity>>() {
            @Override
            public void onSuccess(List<QsrTableNameEntity> response) {

            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }
}
