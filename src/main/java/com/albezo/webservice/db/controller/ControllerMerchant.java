/*
 * Gives asynchronous access to the merchant record and the gateway protocol table through one
 * shared instance. Writes go to appExecutors.diskIO() inside database.runInTransaction and return
 * at once. Reads pass the merchantDao result to a DbCallback on the executor thread.
 * getMerchantData() without a callback is the exception: it queries on the caller's thread and
 * returns directly.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.GatewayProtocolEntity;
import com.albezo.webservice.db.entity.MerchantEntity;

import java.util.List;

public class ControllerMerchant extends DbController {
    private static ControllerMerchant sInstance;

    private ControllerMerchant()
    {
    }

    /**
     * Lazy creation with a null check before and after taking the class lock, so the lock is taken
     * only while sInstance is still null.
     */
    public static ControllerMerchant getInstance() {
        if (sInstance == null) {
            synchronized (ControllerMerchant.class) {
                if (sInstance == null) {
                    sInstance = new ControllerMerchant();
                }
            }
        }
        return sInstance;
    }

    public void insertMerchant(final MerchantEntity merchant) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.merchantDao().insert(merchant);
        }));
    }

    public void getMerchantData(DbCallback<MerchantEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.merchantDao().getMerchantData()));
    }

    /**
     * Runs the query on the calling thread and blocks it until merchantDao returns.
     */
    public MerchantEntity getMerchantData() {
       return database.merchantDao().getMerchantData();
    }

    public void insertGatewayProtocol(final GatewayProtocolEntity gatewayProtocol) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.merchantDao().insert(gatewayProtocol);
        }));
    }

    /**
     * The whole list goes to one insertAll call inside a single runInTransaction.
     */
    public void insertGatewayProtocolList(final List<GatewayProtocolEntity> gatewayProtocolList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.merchantDao().insertAll(gatewayProtocolList);
        }));
    }

    public void getGatewayProtocolList(DbCallback<List<GatewayProtocolEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.merchantDao().getGatewayProtocolList()));
    }

    /**
     * whitelistId is passed to getGatewayProtocolById as the lookup key.
     */
    public void getGatewayProtocolById(int whitelistId, DbCallback<GatewayProtocolEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.merchantDao().getGatewayProtocolById(whitelistId)));
    }

    /**
     * Looks the row up by its gateway string; the next method looks it up by protocol string
     * instead.
     */
    public void getGatewayProtocolByGateway(String gateway, DbCallback<GatewayProtocolEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.merchantDao().getGatewayProtocolByGateway(gateway)));
    }

    public void getGatewayProtocolByProtocol(String gatewayProtocol, DbCallback<GatewayProtocolEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.merchantDao().getGatewayProtocolByProtocol(gatewayProtocol)));
    }

}
