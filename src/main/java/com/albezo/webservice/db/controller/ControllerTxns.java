/*
 * Gives the rest of the app one shared entry point for reading and writing point-of-sale
 * transaction data: transactions, their items and modifiers, split tenders, PosAuthDotNetTxns
 * rows, exchanges, account transactions, gift activations, tips, signatures and sales persons.
 * Nearly every method wraps one or more DAO calls from the inherited database in a task on the
 * inherited disk executor and hands the result to a DbCallback, so results arrive later, usually
 * on that disk thread and, for some methods, reposted to the main thread. Report queries share day
 * windows: the calendar-day bounds computed here, inherited operation-time bounds, or a shift
 * start read through the static context. Some methods skip the executor and either query on the
 * caller's thread or return LiveData or paging factories for the caller to observe.
 */
package com.albezo.webservice.db.controller;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.AccountTransactionsEntity;
import com.albezo.webservice.db.entity.ExchangeTransactionEntity;
import com.albezo.webservice.db.entity.GiftCardActivationEntity;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnModifierWithName;
import com.albezo.webservice.db.entity.PosTxnModifiersEntity;
import com.albezo.webservice.db.entity.PosTxnSignatureEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ReportData;
import com.albezo.webservice.db.entity.SalesPersonEntity;
import com.albezo.webservice.db.entity.SignatureEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.model.object.TransactionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no per-instance state of its own; all queries go through the database and appExecutors
 * fields it inherits, and callers reach it through one of the two getInstance methods.
 */
public class ControllerTxns extends DbController {

    private static final String TAG = ControllerTxns.class.getSimpleName();

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads; without it a thread could see a non-null reference before
     * construction finished.
     */
    private static volatile ControllerTxns sInstance;
    /**
     * Shared by every caller; getInstance(Context) overwrites it on each call, and only the
     * shift-report branches read it, so getInstance(Context) has to have run before those branches
     * execute.
     */
    private static Context mContext;

    /**
     * Private so instances come only from the getInstance methods.
     */
    private ControllerTxns() {
        super();
    }

    /**
     * Lazily creates the singleton with double-checked locking: the unsynchronized null test keeps
     * later calls lock-free, and the second test inside the lock stops two racing threads from
     * each building an instance. Leaves mContext as it was.
     */
    public static ControllerTxns getInstance() {
        if (sInstance == null) {
            synchronized (ControllerTxns.class) {
                if (sInstance == null) {
                    sInstance = new ControllerTxns();
                }
            }
        }
        return sInstance;
    }

    /**
     * Same lazy creation as getInstance(), but first stores the given context in the static
     * mContext, replacing any earlier one even when the instance already exists; the shift-report
     * branches read that context later.
     */
    public static ControllerTxns getInstance(Context context) {
        mContext = context;
        if (sInstance == null) {
            synchronized (ControllerTxns.class) {
                if (sInstance == null) {
                    sInstance = new ControllerTxns();
                }
            }
        }
        return sInstance;
    }

    /**
     * Inserts one transaction and, when limit is positive, trims the table toward that limit. The
     * callback receives the new row id from inside runInTransaction, so it runs on the disk thread
     * before the transaction ends, and an exception it throws ends the transaction without marking
     * it successful.
     */
    public void insertPosTxn(final PosTxnsEntity posTxns, final int limit, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {

                callback.onResponse(database.posTxnsDao().insertAndReturnId(posTxns));
            });
            // The purge check is a second queued disk task: getPosTxnsCount counts after the
            // insert transaction has returned, and purgeOldTransaction runs only when the count
            // exceeds the limit. Example: limit 500 with 501 rows purges with 500; exactly 500
            // rows purges nothing; a limit of 0 or below skips the check entirely.
            if (limit > 0) {
                getPosTxnsCount(count -> {
                    if (count != null && count > limit) {
                        database.posTxnsDao().purgeOldTransaction(limit);
                    }
                });
            }
        });
    }

    /**
     * Plain insert with no transaction wrapper and no row limit; the callback gets the id on the
     * disk thread.
     */
    public void insertPosTxn(final PosTxnsEntity posTxns, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.posTxnsDao().insertAndReturnId(posTxns));
        });
    }

    /**
     * Batch form of the limited insert: all rows go in under one transaction, the callback
     * receives the row ids from inside it, and the same count-then-purge step follows when limit
     * is positive.
     */
    public void insertPosTxnsList(final List<PosTxnsEntity> posTxnsList, int limit, final DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {
                Long[] rowIds = database.posTxnsDao().insertAndReturnIdsArray(posTxnsList);
                callback.onResponse(rowIds);

            });
            if (limit > 0) {
                getPosTxnsCount(count -> {
                    if (count != null && count > limit) {
                        database.posTxnsDao().purgeOldTransaction(limit);
                    }
                });
            }
        });
    }

    /**
     * Reposts its result to the main thread, so the callback may touch UI; the query itself still
     * runs on the disk thread.
     */
    public void getPosTxnsList(final DbCallback<List<PosTxnsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnsEntity> txnsList =
                    database.posTxnsDao().getTxnsList();
            appExecutors.mainThread().execute(() -> callback.onResponse(txnsList));
        });
    }

    /**
     * The callback runs on the disk thread, not the main thread; insertPosTxn and
     * insertPosTxnsList rely on that to call the purge DAO method directly from inside it.
     */
    public void getPosTxnsCount(final DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            final Integer txnsCount =
                    database.posTxnsDao().getCount();
            callback.onResponse(txnsCount);
        });
    }

    /**
     * Fire-and-forget: there is no callback, so callers cannot tell when the refunded flag has
     * been written.
     */
    public void setTxnAsRefunded(final String txnNumber) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnsDao().setRefunded(txnNumber);
        });
    }

    /**
     * Passes the whole id list to a single DAO call; like setTxnAsRefunded it reports nothing
     * back.
     */
    public void setTxnItemsAsRefunded(final List<Integer> itemsIds) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnsDao().setRefundedItem(itemsIds);
        });
    }

    /**
     * The matching entity, as the DAO returns it, goes to the callback on the disk thread.
     */
    public void getTxnsByTxnNumber(final String txnNumber, final DbCallback<PosTxnsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final PosTxnsEntity posTxnsEntity =
                    database.posTxnsDao().getTxnsByTxnNumber(txnNumber);
            callback.onResponse(posTxnsEntity);
        });
    }

    /**
     * Payment modes come as a trailing varargs list so callers can filter on several at once; the
     * callback sits first because varargs must be the last parameter.
     */
    public void gePosTxnsListByPayMode(final DbCallback<List<PosTxnsEntity>> callback, Integer... payMode) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnsEntity> txnsList =
                    database.posTxnsDao().gePosTxnsListByPayMode(payMode);
            callback.onResponse(txnsList);
        });
    }

    /**
     * returnNotRefunded chooses between two DAO queries over the same transaction types: true asks
     * for the not-refunded variant, false for every match.
     */
    public void gePosTxnsListByTxnType(final DbCallback<List<PosTxnsEntity>> callback, final boolean returnNotRefunded, Integer... txnType) {
        appExecutors.diskIO().execute(() -> {
            if (returnNotRefunded) {
                final List<PosTxnsEntity> txnsList =
                        database.posTxnsDao().geNotRefundedPosTxnsListByTxnType(txnType);
                callback.onResponse(txnsList);
            } else {
                final List<PosTxnsEntity> txnsList =
                        database.posTxnsDao().gePosTxnsListByTxnType(txnType);
                callback.onResponse(txnsList);
            }
        });
    }

    /**
     * One transaction type combined with any number of payment modes, passed straight to the DAO.
     */
    public void gePosTxnsListByTxnTypeAndPaymode(final DbCallback<List<PosTxnsEntity>> callback, int txnType, Integer... payMode) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnsEntity> txnsList =
                    database.posTxnsDao().gePosTxnsListByTxnTypeAndPaymode(txnType, payMode);
            callback.onResponse(txnsList);
        });
    }

    /**
     * Uses the calendar-day window from getDayStart to getDayEnd, unlike the boolean overload,
     * which uses shift or operation-time bounds.
     */
    public void getDailyReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getDailyReport(getDayStart(), getDayEnd());
            callback.onResponse(reportDataEntities);
        });
    }

    /**
     * Same calendar-day window as getDailyReport(callback), applied to the tender query.
     */
    public void getTenderReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getTenderReport(getDayStart(), getDayEnd());
            callback.onResponse(reportDataEntities);
        });
    }

    /**
     * Calendar-day window applied to the activity-count query.
     */
    public void getActivityCount(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getActivityCount(getDayStart(), getDayEnd());
            callback.onResponse(reportDataEntities);
        });
    }

    /**
     * With returnShiftReport the window starts at the last shift-report time from
     * PreferenceManager, read through the static mContext, and still ends at getDayEnd; otherwise
     * both ends come from the inherited operation-time helpers. The other shift-aware report
     * methods follow the same split.
     */
    public void getDailyReport(boolean returnShiftReport, final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            if (returnShiftReport) {
                long startTimeStamp = PreferenceManager.getLastShiftReportCheckedTime(mContext);
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getDailyReport(startTimeStamp, getDayEnd());
                callback.onResponse(reportDataEntities);
            } else {
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getDailyReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
                callback.onResponse(reportDataEntities);
            }
        });
    }

    /**
     * Same shift-or-operation window choice as getDailyReport(boolean, callback), applied to the
     * tender query.
     */
    public void getTenderReport(boolean returnShiftReport, final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            if (returnShiftReport) {
                long startTimeStamp = PreferenceManager.getLastShiftReportCheckedTime(mContext);
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getTenderReport(startTimeStamp, getDayEnd());
                callback.onResponse(reportDataEntities);
            } else {
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getTenderReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
                callback.onResponse(reportDataEntities);
            }
        });
    }

    /**
     * Same window choice, applied to the activity-count query.
     */
    public void getActivityCount(boolean returnShiftReport, final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            if (returnShiftReport) {
                long startTimeStamp = PreferenceManager.getLastShiftReportCheckedTime(mContext);
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getActivityCount(startTimeStamp, getDayEnd());
                callback.onResponse(reportDataEntities);
            } else {
                final List<ReportData> reportDataEntities =
                        database.posTxnsDao().getActivityCount(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
                callback.onResponse(reportDataEntities);
            }
        });
    }

    /**
     * The sales reports by category, product, employee and source all use the operation-time
     * window and offer no shift option.
     */
    public void getSaleByCategoryReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getSalesByCategoriesReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            callback.onResponse(reportDataEntities);
        });
    }

    public void getSalesByProductReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getSalesByProductReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            callback.onResponse(reportDataEntities);
        });
    }

    public void getSalesByEmployeeReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getSalesByEmployeeReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            callback.onResponse(reportDataEntities);
        });
    }

    public void getSalesBySourceReport(final DbCallback<List<ReportData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<ReportData> reportDataEntities =
                    database.posTxnsDao().getSalesBySource(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            callback.onResponse(reportDataEntities);
        });
    }

    /**
     * Returns the transactions inside the operation-time window; unlike getPosTxnsList the
     * listener is called on the disk thread.
     */
    public void getTodayTransaction(final DbCallback<List<PosTxnsEntity>> listener) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnsEntity> posTxnsEntities =
                    database.posTxnsDao().getDayTransaction(getDayStartFromOperationStartTime(),getDayEndFromOperationEndTime());
            listener.onResponse(posTxnsEntities);
        });
    }

    /**
     * The total arrives as a boxed Double and is passed on unchanged to the callback.
     */
    public void getTodayTotalTxnAmount(final DbCallback<Double> dbResponseCallback) {
        appExecutors.diskIO().execute(() -> {
            final Double amount =
                    database.posTxnsDao().getDayTotalTxnAmount(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            dbResponseCallback.onResponse(amount);
        });
    }

    /**
     * Computes the end of the current local calendar day as epoch seconds: today's date at
     * 23:59:59. Calendar.set leaves the millisecond field at its current value, but dividing by
     * 1000 truncates it away, so the result is a whole second. Also prints the value to standard
     * output.
     */
    private Long getDayEnd() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);
        cal.set(year, month, date, 23, 59, 59);

        long curTime = cal.getTimeInMillis() / 1000;
        System.out.println("\nCalendar time: " + curTime);
        return curTime;
    }

    /**
     * Start of the current local calendar day in epoch seconds, set to 00:00:01 rather than
     * midnight; paired with getDayEnd the window is 86,398 seconds wide on an ordinary day. The
     * same millisecond truncation as in getDayEnd applies.
     */
    private Long getDayStart() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);
        cal.set(year, month, date, 0, 0, 1);

        return cal.getTimeInMillis() / 1000;
    }

    /**
     * Deletes only the transaction row; deleteTxnsByTxnNumber further down also clears the related
     * tables.
     */
    public void deleteTxnByTxnNumber(String transactionNumber) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnsDao().deleteTxnByTxnNumber(transactionNumber);
        });
    }


    /**
     * The callback receives the new item id from inside the transaction, on the disk thread,
     * before the transaction ends.
     */
    public void insertPosTxnItem(final PosTxnItemsEntity posTxnsItem, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                callback.onResponse(database.posTxnItemsDao().insertAndReturnId(posTxnsItem));
            });

        });
    }

    /**
     * Unlike the single-item insert, the callback runs after runInTransaction returns the ids, so
     * it runs outside the transaction and an exception it throws cannot undo the insert.
     */
    public void insertPosTxnItemsList(final List<PosTxnItemsEntity> posTxnsItemList, final DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.runInTransaction(() -> {
                return database.posTxnItemsDao().insertAndReturnIdsArray(posTxnsItemList);

            }));
        });
    }

    /**
     * Items for one transaction number; the not-refunded, list and all-items readers below differ
     * in which DAO query they call.
     */
    public void getTxnItemsByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnItemsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnItemsEntity> posTxnsItemList =
                    database.posTxnItemsDao().getTxnItemsByTxnNumber(txnNumber);
            callback.onResponse(posTxnsItemList);
        });
    }

    /**
     * Same lookup narrowed by the DAO to items not marked refunded, the flag setTxnItemsAsRefunded
     * writes.
     */
    public void getNotRefundedTxnItemsByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnItemsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnItemsEntity> posTxnsItemList =
                    database.posTxnItemsDao().getNotRefundedTxnItemsByTxnNumber(txnNumber);
            callback.onResponse(posTxnsItemList);
        });
    }

    /**
     * The DAO yields a single Double for the transaction number, handed to the callback unchanged.
     */
    public void getProductsByTxnNo(final String txnNumber, final DbCallback<Double> callback) {
        appExecutors.diskIO().execute(() -> {
            final Double productsTotal =
                    database.posTxnItemsDao().getProductsByTxnNo(txnNumber);
            callback.onResponse(productsTotal);
        });
    }

    public void gePosTxnItemsList(final DbCallback<List<PosTxnItemsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnItemsEntity> posTxnsItemList =
                    database.posTxnItemsDao().getTxnItemsList();
            callback.onResponse(posTxnsItemList);
        });
    }

    public void getTxnItemsListByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnItemsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnItemsEntity> posTxnsItemList =
                    database.posTxnItemsDao().getTxnItemsListByTxnNumber(txnNumber);
            callback.onResponse(posTxnsItemList);
        });
    }

    /**
     * Loads the items for a transaction and attaches each item's modifiers before the callback
     * fires. A counter starting at 1 goes with each item's id to the modifier query, so the first
     * item in the DAO's order passes 1, the second 2, and so on; the value each item sends depends
     * on its place in that list. A null list skips the loop and reaches the callback as null.
     */
    public void getTxnAllItemsByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnItemsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnItemsEntity> posTxnsItemList =
                    database.posTxnItemsDao().getTxnAllItemsByTxnNumber(txnNumber);
            if (posTxnsItemList != null) {
                int i = 1;
                for (PosTxnItemsEntity item : posTxnsItemList
                ) {
                    // One modifier query per item, run one after another on the same disk task.
                    List<PosTxnModifierWithName> posTxnModifiersEntities = database.posTxnModifiersDao().getPosTxnModifierListForItem(item.getItemId(), txnNumber, i++);
                    item.setModifiersEntities(posTxnModifiersEntities);
                }
            }
            callback.onResponse(posTxnsItemList);
        });
    }

    /**
     * Only the items table is touched.
     */
    public void deleteTxnItemsByTxnNumber(final String transactionNumber) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnItemsDao().deleteTxnItemsByTxnNumber(transactionNumber);
        });
    }

    /**
     * Callback runs inside the transaction, as in insertPosTxnItem.
     */
    public void insertPosTxnSplitTender(final PosTxnSplitTenderEntity posTxnSplitTenderEntity, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {

                callback.onResponse(database.posTxnSplitTenderDao().insertAndReturnId(posTxnSplitTenderEntity));

            });
        });
    }

    /**
     * Batch split-tender insert; the callback gets every id from inside the single transaction.
     */
    public void insertPosTxnSplitTenderList(final List<PosTxnSplitTenderEntity> posTxnSplitTenderList, final DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {

                callback.onResponse(database.posTxnSplitTenderDao().insertAndReturnIdsArray(posTxnSplitTenderList));

            });
        });
    }

    /**
     * Writes the tip on the split-tender row matched by transaction and card number; there is no
     * callback, so completion is not reported.
     */
    public void updateTipInSplitTenderTrans(final String transNumber, final String cardNumber, final double tipAmount) {
        appExecutors.diskIO().execute(() -> {

            database.posTxnSplitTenderDao().updateTipInSplitTenderTrans(transNumber, cardNumber, tipAmount);
        });
    }

    public void getTxnSplitTenderList(final DbCallback<List<PosTxnSplitTenderEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnSplitTenderEntity> posTxnSplitTenderEntities =
                    database.posTxnSplitTenderDao().getTxnSplitTenderList();
            callback.onResponse(posTxnSplitTenderEntities);
        });
    }

    /**
     * A single split-tender row for a transaction; getTxnSplitTenderListByTxnNumber below returns
     * every row for the same number.
     */
    public void getTxnSplitTenderByTxnNumber(final String txnNumber, final DbCallback<PosTxnSplitTenderEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final PosTxnSplitTenderEntity posTxnSplitTenderEntity =
                    database.posTxnSplitTenderDao().getTxnSplitTenderByTxnNumber(txnNumber);
            callback.onResponse(posTxnSplitTenderEntity);
        });
    }

    public void getTxnSplitTenderListByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnSplitTenderEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnSplitTenderEntity> posTxnSplitTenderEntities =
                    database.posTxnSplitTenderDao().getTxnSplitTenderListByTxnNumber(txnNumber);
            callback.onResponse(posTxnSplitTenderEntities);
        });
    }

    /**
     * Narrows to the split-tender row for one payment mode within a transaction.
     */
    public void getTxnSplitTenderByPayMode(final String txnNumber, final int payMode, final DbCallback<PosTxnSplitTenderEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final PosTxnSplitTenderEntity posTxnSplitTenderEntity =
                    database.posTxnSplitTenderDao().getTxnSplitTenderByPayMode(txnNumber, payMode);
            callback.onResponse(posTxnSplitTenderEntity);
        });
    }

    /**
     * The result is reposted to the main thread, like getTipReport and the other UI-facing
     * readers.
     */
    public void getTransListForTipAdjust(final DbCallback<List<TransactionData>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<TransactionData> transactionDataList =
                    database.posTxnSplitTenderDao().getTransListForTipAdjust();
            appExecutors.mainThread().execute(() -> callback.onResponse(transactionDataList));
        });
    }

    /**
     * Deletes split tenders only.
     */
    public void deleteSplitTxnsByTxnNumber(final String transactionNumber) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnSplitTenderDao().deleteSplitTxnsByTxnNumber(transactionNumber);
        });
    }

    /**
     * Single PosAuthDotNetTxns insert; the callback fires within the transaction as with the other
     * single inserts.
     */
    public void insertAuthDotNetTxns(final PosAuthDotNetTxnsEntity posAuthDotNetTxnsEntity, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {

                callback.onResponse(database.posAuthDotNetTxnsDao().insertAndReturnId(posAuthDotNetTxnsEntity));

            });

        });
    }

    /**
     * Batch PosAuthDotNetTxns insert; all rows share one transaction and the callback receives the
     * ids inside it.
     */
    public void insertAuthDotNetTxnsList(final List<PosAuthDotNetTxnsEntity> posAuthDotNetTxnsEntityList, final DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {

                callback.onResponse(database.posAuthDotNetTxnsDao().insertAndReturnIdsArray(posAuthDotNetTxnsEntityList));

            });
        });
    }

    public void getAuthDotNetTxnsList(final DbCallback<List<PosAuthDotNetTxnsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosAuthDotNetTxnsEntity> authDotNetTxnsEntities =
                    database.posAuthDotNetTxnsDao().getAuthDotNetTxnsList();
            callback.onResponse(authDotNetTxnsEntities);
        });
    }

    public void getAuthDotNetTxnsListByTxnNumber(final String txnNumber, final DbCallback<List<PosAuthDotNetTxnsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosAuthDotNetTxnsEntity> authDotNetTxnsEntities =
                    database.posAuthDotNetTxnsDao().getAuthDotNetTxnsListByTxnNumber(txnNumber);
            callback.onResponse(authDotNetTxnsEntities);
        });
    }

    /**
     * Filters a transaction's PosAuthDotNetTxns rows to one payment mode.
     */
    public void getAuthDotNetTxnsListByTxnNoAndPayMode(final String txnNumber, final int payMode, final DbCallback<List<PosAuthDotNetTxnsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosAuthDotNetTxnsEntity> authDotNetTxnsEntities =
                    database.posAuthDotNetTxnsDao().getAuthDotNetTxnsListByTxnNoAndPayMode(txnNumber, payMode);
            callback.onResponse(authDotNetTxnsEntities);
        });
    }

    /**
     * Here cardNo is a primitive int, while the signature lookup further down takes a nullable
     * Integer.
     */
    public void getAuthDotNetTxnListByTxnNoAndCardNo(final String txnNumber, final int cardNo, final DbCallback<List<PosAuthDotNetTxnsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosAuthDotNetTxnsEntity> authDotNetTxnsEntities =
                    database.posAuthDotNetTxnsDao().getAuthDotNetTxnListByTxnNoAndCardNo(txnNumber, cardNo);
            callback.onResponse(authDotNetTxnsEntities);
        });
    }

    /**
     * Adds a reference number to the transaction and card filters and yields one entity rather
     * than a list.
     */
    public void getAuthDotNetTxnListByTxnCardRefNo(final String txnNumber, final int cardNo, final String refNo, final DbCallback<PosAuthDotNetTxnsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final PosAuthDotNetTxnsEntity authDotNetTxnsEntity =
                    database.posAuthDotNetTxnsDao().getAuthDotNetTxnListByTxnCardRefNo(txnNumber, cardNo, refNo);
            callback.onResponse(authDotNetTxnsEntity);
        });
    }

    public void deleteAuthDotTxnsByTxnNumber(final String transactionNumber) {
        appExecutors.diskIO().execute(() -> {
            database.posAuthDotNetTxnsDao().deleteAuthDotTxnsByTxnNumber(transactionNumber);
        });
    }

    /**
     * Inserted without a transaction wrapper, unlike most single-row inserts here; the callback
     * still gets the id on the disk thread.
     */
    public void insertExchangeTransaction(final ExchangeTransactionEntity exchangeTransactionEntity, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.exchangeTransactionDao().insertAndReturnId(exchangeTransactionEntity));
        });
    }

    /**
     * Update with no callback, so callers cannot observe completion.
     */
    public void updateExchangeTransaction(final ExchangeTransactionEntity exchangeTransactionEntity) {
        appExecutors.diskIO().execute(() -> {
            database.exchangeTransactionDao().update(exchangeTransactionEntity);
        });
    }

    /**
     * Lookup by transaction number, delivered on the disk thread.
     */
    public void getExchangeTransactionByTxnNo(final String transactionNumber, final DbCallback<ExchangeTransactionEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final ExchangeTransactionEntity exchangeTransactionEntity =
                    database.exchangeTransactionDao().getExchangeTransactionByNumber(transactionNumber);
            callback.onResponse(exchangeTransactionEntity);
        });
    }

    public void insertPosTxnModifier(final PosTxnModifiersEntity posTxnModifiersEntity, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {

            database.runInTransaction(() -> {

                // The callback receives the id inside the transaction, before it ends.
                callback.onResponse(database.posTxnModifiersDao().insertPosTxnModifier(posTxnModifiersEntity));

            });

        });
    }

    /**
     * As in insertPosTxnItemsList, the ids are returned out of runInTransaction, so the callback
     * runs after the transaction completes.
     */
    public void insertPosTxnModifierList(final List<PosTxnModifiersEntity> posTxnModifiersEntityList, final DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.runInTransaction(() ->
                    database.posTxnModifiersDao().insertPosTxnModifierList(posTxnModifiersEntityList)));
        });
    }

    /**
     * The callback receives the DAO's Integer result from the update; no transaction wrapper is
     * used.
     */
    public void updatePosTxnModifier(final PosTxnModifiersEntity posTxnModifiersEntity, final DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {

            callback.onResponse(database.posTxnModifiersDao().updatePosTxnModifier(posTxnModifiersEntity));

        });
    }

    public void getPosTxnModifierList(final DbCallback<List<PosTxnModifiersEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnModifiersEntity> posTxnModifiersEntityList =
                    database.posTxnModifiersDao().getPosTxnModifierList();
            callback.onResponse(posTxnModifiersEntityList);
        });
    }

    /**
     * Queries on the calling thread and returns directly, with no executor, so the caller decides
     * which thread carries the database work.
     */
    public List<PosTxnModifiersEntity> getPosTxnModifierListForTxnNumber(final String txnNumber) {

        return database.posTxnModifiersDao().getPosTxnModifierListForTxnNumber(txnNumber);
    }

    public void getPosTxnModifierList() {
        appExecutors.diskIO().execute(() -> {
            database.posTxnModifiersDao().getLivePosTxnModifierList();
        });
    }

    /**
     * Returns the DAO's LiveData directly; callers observe it instead of receiving a callback.
     */
    public LiveData<List<PosTxnModifiersEntity>> getLivePosTxnModifierList() {
        return database.posTxnModifiersDao().getLivePosTxnModifierList();

    }

    /**
     * Removes the rows for one transaction number from six tables in sequence: transaction, items,
     * split tenders, PosAuthDotNetTxns, exchange and modifiers. The deletes are not wrapped in a
     * transaction, so an exception part way through leaves the later tables untouched. Tips,
     * signatures, gift activations and sales persons are not cleared here; deleteByTxnNumber
     * handles tips separately.
     */
    public void deleteTxnsByTxnNumber(final String transactionNumber) {
        appExecutors.diskIO().execute(() -> {

            database.posTxnsDao().deleteTxnByTxnNumber(transactionNumber);
            database.posTxnItemsDao().deleteTxnItemsByTxnNumber(transactionNumber);
            database.posTxnSplitTenderDao().deleteSplitTxnsByTxnNumber(transactionNumber);
            database.posAuthDotNetTxnsDao().deleteAuthDotTxnsByTxnNumber(transactionNumber);
            database.exchangeTransactionDao().deleteExchangeTxnByTxnNumber(transactionNumber);
            database.posTxnModifiersDao().deletePosTxnModifiersByTxnNumber(transactionNumber);

        });
    }

    /*
     * Add Account Transactions.
     * */
    public void insertAccountTxn(final AccountTransactionsEntity accountTransactionsEntity) {
        // The single insert runs inside a transaction but reports neither completion nor the row
        // id.
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                database.accountTransactionsDao().insert(accountTransactionsEntity);
            });
        });
    }

    /*
     * Add Account Transactions list.
     * */
    public void insertAccountTxnsList(final List<AccountTransactionsEntity> accountTransactionsEntities) {
        appExecutors.diskIO().execute(() -> {
            // All entities go in under one transaction, so a failure part way leaves none of them
            // inserted.
            database.runInTransaction(() -> {
                database.accountTransactionsDao().insertAll(accountTransactionsEntities);
            });
        });
    }

    public void geAccountTxnsList(final DbCallback<List<AccountTransactionsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<AccountTransactionsEntity> accountTransactionsEntities =
                    database.accountTransactionsDao().getAccountTransactionsList();
            callback.onResponse(accountTransactionsEntities);
        });
    }

    /**
     * Same entity type as geAccountTxnsList, restricted by the DAO's offline query.
     */
    public void getOfflineAccountTxnsList(final DbCallback<List<AccountTransactionsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<AccountTransactionsEntity> accountTransactionsEntities =
                    database.accountTransactionsDao().getOfflineAccountTransactionsList();
            callback.onResponse(accountTransactionsEntities);
        });
    }


    public void getEligibleTransaction(final DbCallback<List<String>> listener) {
        appExecutors.diskIO().execute(() -> {
            // The DAO returns plain strings rather than entities; they are handed to the listener
            // on the disk thread.
            final List<String> stringList =
                    database.giftActivationDao().getAllEligibleGiftTransaction();
            listener.onResponse(stringList);
        });
    }

    /**
     * Every activation row for one transaction number.
     */
    public void getCardActivationsByTransaction(final String transactionNumber, final DbCallback<List<GiftCardActivationEntity>> listener) {
        appExecutors.diskIO().execute(() -> {
            final List<GiftCardActivationEntity> giftCardActivations =
                    database.giftActivationDao().getAllByTransaction(transactionNumber);
            listener.onResponse(giftCardActivations);
        });
    }


    /* Add Gift Activation  */
    public void insertGiftActivation(final GiftCardActivationEntity giftCardActivationEntity) {
        // Inserted with no transaction wrapper and no callback.
        appExecutors.diskIO().execute(() -> {
            database.giftActivationDao().insert(giftCardActivationEntity);
        });
    }

    /**
     * Records a tip, then copies a tip figure back onto the transaction: the insert comes first so
     * the following getTipAmountByTxn read already sees the new row, and that value is then
     * written into the transaction row. The three steps run in order on one disk task but outside
     * a transaction.
     */
    public void insertTipTransaction(final TipTransactionEntity tipTransactionEntity) {
        appExecutors.diskIO().execute(() -> {
            database.tipTransactionDao().insert(tipTransactionEntity);
            double tipAmount = database.tipTransactionDao().getTipAmountByTxn(tipTransactionEntity.getTransactionNumber());
            database.posTxnsDao().updateTipAmountByTxn(tipAmount, tipTransactionEntity.getTransactionNumber());
        });
    }

    public void updateTipTransaction(final TipTransactionEntity tipTransactionEntity) {
        appExecutors.diskIO().execute(() -> {
            // Updates only the tip table; unlike insertTipTransaction it does not rewrite the
            // transaction's tip amount.
            database.tipTransactionDao().update(tipTransactionEntity);
        });
    }

    /**
     * Lookup by the tip's own id, delivered on the disk thread.
     */
    public void getTipTransactionById(final int id, final DbCallback<TipTransactionEntity> listener) {
        appExecutors.diskIO().execute(() -> {
            final TipTransactionEntity tipTransactionEntity =
                    database.tipTransactionDao().getTipTransactionById(id);
            listener.onResponse(tipTransactionEntity);
        });
    }

    public void getTipTransactionByTxnNo(final String transactionNumber, final DbCallback<TipTransactionEntity> listener) {
        appExecutors.diskIO().execute(() -> {
            final TipTransactionEntity tipTransactionEntity =
                    database.tipTransactionDao().getTipTransactionByTxnNo(transactionNumber);
            // Reposted to the main thread, unlike getTipTransactionById.
            appExecutors.mainThread().execute(() -> listener.onResponse(tipTransactionEntity));
        });

    }

    /**
     * Reads every tip row and filters in memory by exact transaction number. The listener always
     * gets a list, never null: a null transactionNumber or a null DAO result both give an empty
     * list. Example: tips for "A", "B" and "A" filtered by "A" yield two entries.
     */
    public void getTipTransactionList(final String transactionNumber, final DbCallback<List<TipTransactionEntity>> listener) {
        appExecutors.diskIO().execute(() -> {
            final List<TipTransactionEntity> allTips =
                    database.tipTransactionDao().getTipTransactionList();
            final List<TipTransactionEntity> txnTips = new ArrayList<>();
            if (allTips != null) {
                for (TipTransactionEntity tip : allTips) {
                    if (transactionNumber != null && transactionNumber.equals(tip.getTransactionNumber())) {
                        txnTips.add(tip);
                    }
                }
            }
            listener.onResponse(txnTips);
        });

    }


    /**
     * Looks up an existing tip by its id when the id is positive, otherwise by transaction number.
     * With no match the whole entity is inserted. With a match only the tip amount is written,
     * keyed by the matched row's tip id.
     */
    public void insertOrUpdate(TipTransactionEntity tipTransactionEntity) {
        // The lookup and the write run in one disk task but not inside a transaction.
        appExecutors.diskIO().execute(() -> {
            TipTransactionEntity storedTip;
            int tipId = tipTransactionEntity.getTipID();
            // A tip id of zero or below is not used as a key; the lookup falls back to the
            // transaction number.
            if (tipId > 0) {
                storedTip = database.tipTransactionDao().getTipTransactionById(tipId);
            } else {
                String transNumber = tipTransactionEntity.getTransactionNumber();
                storedTip = database.tipTransactionDao().getTipTransactionByTxnNo(transNumber);
            }
            if (storedTip == null) {
                // When a positive id finds no row, the entity is inserted still carrying that id.
                database.tipTransactionDao().insert(tipTransactionEntity);
            } else {
                double tipAmt = tipTransactionEntity.getTipAmount();
                int storedTipId = storedTip.getTipID();
                // Only the amount is written on this path; other fields of the passed entity are
                // ignored. Example: tip id 0, a stored row for the same transaction with id 7, and
                // amount 3.5 give updateByQuery(3.5, 7).
                database.tipTransactionDao().updateByQuery(tipAmt, storedTipId);
            }
        });
    }

    /**
     * Tip report over the operation-time start and end, reposted to the main thread.
     */
    public void getTipReport(final DbCallback<List<PosTxnSplitTenderEntity>> listener) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnSplitTenderEntity> splitTenderEntities =
                    database.posTxnSplitTenderDao().getTipReport(getDayStartFromOperationStartTime(), getDayEndFromOperationEndTime());
            appExecutors.mainThread().execute(() -> listener.onResponse(splitTenderEntities));
        });
    }

    /**
     * Removes tip rows for a transaction; deleteTxnsByTxnNumber does not touch this table.
     */
    public void deleteByTxnNumber(final String transNumber) {
        appExecutors.diskIO().execute(() -> {
            database.tipTransactionDao().deleteByTxnNumber(transNumber);
        });
    }


    /**
     * Overload with no callback and no transaction wrapper; the returned id is discarded.
     */
    public void insertPosTxnSignature(final PosTxnSignatureEntity posTxnSignatureEntity) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnSignatureDao().insertAndReturnId(posTxnSignatureEntity);
        });
    }

    /**
     * The callback receives the id inside the transaction, on the disk thread.
     */
    public void insertPosTxnSignature(final PosTxnSignatureEntity posTxnSignatureEntity, final DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                callback.onResponse(database.posTxnSignatureDao().insertAndReturnId(posTxnSignatureEntity));

            });
        });
    }

    /**
     * Update with no callback.
     */
    public void updatePosTxnSignature(final PosTxnSignatureEntity posTxnSignatureEntity) {
        appExecutors.diskIO().execute(() -> {
            database.posTxnSignatureDao().update(posTxnSignatureEntity);
        });
    }

    /**
     * The card number is a nullable Integer, passed to the DAO as given.
     */
    public void getPosTxnSignatureByTxnNumberCard(final String txnNumber, final Integer cardNo, final DbCallback<PosTxnSignatureEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            final PosTxnSignatureEntity posTxnSignatureEntity =
                    database.posTxnSignatureDao().getPosTxnSignatureByTxnNumberCard(txnNumber, cardNo);
            callback.onResponse(posTxnSignatureEntity);
        });
    }

    /**
     * Reposted to the main thread so the callback may update UI.
     */
    public void getPosTxnSignatureByTxnNumber(final String txnNumber, final DbCallback<List<PosTxnSignatureEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnSignatureEntity> posTxnSignatureEntities =
                    database.posTxnSignatureDao().getPosTxnSignatureByTxnNumber(txnNumber);
            appExecutors.mainThread().execute(() -> callback.onResponse(posTxnSignatureEntities));
        });
    }

    public void getPosTxnSignatureList(final DbCallback<List<PosTxnSignatureEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<PosTxnSignatureEntity> posTxnSignatureEntities =
                    database.posTxnSignatureDao().getPosTxnSignatureList();
            callback.onResponse(posTxnSignatureEntities);
        });
    }

    /**
     * Batch insert with no callback or transaction wrapper.
     */
    public void insertSalesPersonList(List<SalesPersonEntity> salesPersonList) {
        appExecutors.diskIO().execute(() -> {
            database.salesPersonDao().insertSalesPersonList(salesPersonList);
        });
    }

    /**
     * Batch update with no callback.
     */
    public void updateSalesPersonList(final List<SalesPersonEntity> salesPersonList) {
        appExecutors.diskIO().execute(() -> {
            database.salesPersonDao().updateSalesPersonList(salesPersonList);

        });

    }

    /**
     * Reposted to the main thread.
     */
    public void getSalesPersonListByTxnNo(final String transactionNumber, final DbCallback<List<SalesPersonEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            final List<SalesPersonEntity> salesPersonEntities =
                    database.salesPersonDao().getSalesPersonListByTxnNo(transactionNumber);
            appExecutors.mainThread().execute(() -> callback.onResponse(salesPersonEntities));
        });
    }

    /**
     * Inserted on the disk thread with no callback.
     */
    public void insertSignature(SignatureEntity signatureEntity) {
        appExecutors.diskIO().execute(() -> {
            database.signatureDao().insert(signatureEntity);
        });
    }

    /**
     * Runs on the calling thread and returns the DAO result directly.
     */
    public SignatureEntity getSignatureByTransactionNumber(String transactionNumber) {
        return database.signatureDao().getSignatureByTransaction(transactionNumber);
    }

    /**
     * Returns a paging DataSource.Factory; the paging library creates data sources from it and
     * loads pages on demand, so no executor or callback is involved here.
     */
    public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged() {
        return database.posTxnSplitTenderDao().getTransListForTipAdjustPaged();
    }

    /**
     * Same paged list filtered by a corp transaction number.
     */
    public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged(String corpTransNumber) {
        return database.posTxnSplitTenderDao().getTransListForTipAdjustPaged(corpTransNumber);
    }

    /**
     * The dated variants bound the list only from below, by the inherited operation start time; no
     * end bound is passed.
     */
    public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate() {
        return database.posTxnSplitTenderDao().getTransListForTipAdjustPagedWithDate(getDayStartFromOperationStartTime());
    }

    public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate(String corpTransNumber) {
        return database.posTxnSplitTenderDao().getTransListForTipAdjustPagedWithDate(corpTransNumber, getDayStartFromOperationStartTime());
    }

    /**
     * Paged counterpart of getPosTxnsList, handed back as a factory.
     */
    public DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged() {
        return database.posTxnsDao().getTxnListPaged();
    }

    public DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged(String corpTransNumber) {
        return database.posTxnsDao().getTxnListPaged(corpTransNumber);
    }

    /**
     * Paged form of the not-refunded-by-type query that gePosTxnsListByTxnType uses when
     * returnNotRefunded is true.
     */
    public DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(Integer...txnTypes) {
        return database.posTxnsDao().geNotRefundedPosTxnsListByTxnTypePaged(txnTypes);
    }

    /**
     * Adds a transaction-number filter ahead of the type list, which stays last because it is
     * varargs.
     */
    public DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(String transactionNumber, Integer...txnTypes) {
        return database.posTxnsDao().geNotRefundedPosTxnsListByTxnTypePaged(transactionNumber,txnTypes);
    }
}
