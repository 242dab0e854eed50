/*
 * Wraps the loyalty-program DAO so each read and write runs as a task on the diskIO executor and
 * hands its result to a DbCallback through the mainThread executor. Callers get one shared
 * instance from getInstance and never block on the database. The result arrives later, after the
 * calling method has returned. Loyalty program rows and per-transaction loyalty rows share the
 * same DAO.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;

import java.util.List;

public class LoyaltyRepository extends DbController {
    private static LoyaltyRepository sInstance;

    private LoyaltyRepository() {
    }

    /**
     * Lazily creates the one shared instance, checking again inside the class lock so two threads
     * racing on first use still build only one object.
     */
    public static LoyaltyRepository getInstance() {
        if (sInstance == null) {
            synchronized (LoyaltyRepository.class) {
                if (sInstance == null) {
                    sInstance = new LoyaltyRepository();
                }
            }
        }

        return sInstance;
    }

    public void insertLoyaltyProgram(LoyaltyProgramEntity loyaltyProgram,
                                     DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            // Existing loyalty program rows are deleted first, before the transaction starts, so
            // the inserted row replaces whatever was stored.
            database.loyaltyProgramDao().deleteLoyaltyProgram();
            database.runInTransaction(() -> {
                Long id = database.loyaltyProgramDao().insertLoyaltyProgram(loyaltyProgram);
                // The new row id is posted to the callback through the mainThread executor, so the
                // callback does not run on the diskIO thread.
                appExecutors.mainThread().execute(() -> callback.onResponse(id));
            });
        });
    }
    public void insertLoyaltyProgramList(List<LoyaltyProgramEntity> loyaltyProgramList,
                                         DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long[] id = database.loyaltyProgramDao().insertLoyaltyProgramList(loyaltyProgramList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        }));
    }
    public void getLoyaltyProgram(DbCallback<LoyaltyProgramEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            LoyaltyProgramEntity loyaltyProgram = database.loyaltyProgramDao().getLoyaltyProgram();
            appExecutors.mainThread().execute(() -> callback.onResponse(loyaltyProgram));
        });
    }
    public void deleteLoyaltyProgram(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer deletedCount = database.loyaltyProgramDao().deleteLoyaltyProgram();
            appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
        });
    }

    public void insertLoyaltyTransactionList(List<PosTxnLoyaltyEntity> posTxnLtyList,
                                             DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long[] id = database.loyaltyProgramDao().insertLoyaltyTransactionList(posTxnLtyList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        }));
    }

    public void getLoyaltyTxnListByTxnNo(String transNumber,
                                         DbCallback<List<PosTxnLoyaltyEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            // Rows are matched on the transaction number passed in, and the list goes to the
            // callback as the DAO returns it.
            List<PosTxnLoyaltyEntity> loyaltyTxnListByTxnNo = database.loyaltyProgramDao().getLoyaltyTxnListByTxnNo(transNumber);
            appExecutors.mainThread().execute(() -> callback.onResponse(loyaltyTxnListByTxnNo));
        });
    }
}
