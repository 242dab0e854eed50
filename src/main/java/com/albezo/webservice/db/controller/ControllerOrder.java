/*
 * Stores and reads orders, their order items, transaction-number mappings and split checks through
 * the inherited database and appExecutors. Before orders are saved, each one gets its table name,
 * section name, server id and local date, using lookups from ControllerTablesAssign. Callback
 * methods run their DAO work on the disk-IO executor. The order writes and status updates post
 * results to the main thread, while the check, lookup and delete callbacks run on the disk-IO
 * thread. Methods without a callback call the DAO on the caller's thread and return a value, a
 * paged DataSource.Factory or LiveData.
 */
package com.albezo.webservice.db.controller;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.converter.IsoDateConverter;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.OrderChecksEntity;
import com.albezo.webservice.db.entity.OrderTransactionMappingEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.relation.CheckWithItems;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton: the constructor is private, so the only instance is the one built in getInstance.
 */
public class ControllerOrder extends DbController {

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static ControllerOrder sInstance;

    private ControllerOrder() {

    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two racing first callers from each building one.
     */
    public static ControllerOrder getInstance() {
        if (sInstance == null) {
            synchronized (ControllerOrder.class) {
                if (sInstance == null) {
                    sInstance = new ControllerOrder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Saves one order, its items and its transaction mappings as one transaction on the disk-IO
     * thread, then posts the row id that insert returned to the main thread. Items and mappings
     * are keyed by orderObject.getOrderID(), not by that returned row id.
     */
    public void insertOrder(OrderObject orderObject, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                QsrTableNameEntity qsrTableNameEntity = null;
                QsrTableSectionEntity qsrTableSectionEntity = null;
                // The section lookup depends on the table found here, so an order without a table
                // id, or with an unknown one, keeps its table name and section name unchanged.
                if (orderObject.getTableID() != null) {
                    qsrTableNameEntity = ControllerTablesAssign.getInstance().getTableById(orderObject.getTableID());
                }
                if (qsrTableNameEntity != null) {
                    qsrTableSectionEntity = ControllerTablesAssign.getInstance().getTableSectionById(qsrTableNameEntity.getSectionId());
                }
                if (qsrTableNameEntity != null) {
                    orderObject.setTableName(qsrTableNameEntity.getTableName());
                }
                if (qsrTableSectionEntity != null) {
                    orderObject.setSectionName(qsrTableSectionEntity.getSectionName());
                }
                if (orderObject.getEmployeeID() != null) {
                    // The employee id is narrowed to int with intValue() and then widened to long
                    // before it is stored as the server id.
                    orderObject.setServerID((long) orderObject.getEmployeeID().intValue());
                }
                // The local date is always rebuilt from the order's date value, so it follows
                // whatever date the caller supplied.
                orderObject.setLocalDate(IsoDateConverter.toOffsetDateTime(orderObject.getDate()));
                // Existing items of this order id are deleted first, so saving the same order
                // again replaces its items instead of adding copies. This runs in the same
                // transaction as the inserts that follow.
                database.orderDao().deleteOrderItemByOrderId(orderObject.getOrderID());
                Long orderID = database.orderDao().insert(orderObject);
                /* Insert Order Items */
                if (orderObject.getItems() != null && orderObject.getItems().size() > 0) {
                    for (OrderItem orderItem : orderObject.getItems()) {
                        // The offline flag is only ever set here, never cleared, so items of an
                        // online order keep whatever flag they already had.
                        if (orderObject.isOffline()) {
                            orderItem.setOffline(true);
                        }
                        orderItem.setOrderId(orderObject.getOrderID());
                    }
                    database.orderDao().insertOrderItems(orderObject.getItems());
                }
                /* Insert Order Transactions mapping */
                List<OrderTransactionMappingEntity> transactionMappingEntityList = new ArrayList<>();
                // Builds one mapping row per transaction number. Three numbers on order 7 give
                // three rows, each holding order id 7 and one number.
                if (orderObject.getTransactions() != null && orderObject.getTransactions().size() > 0) {
                    for (String transactionNumber : orderObject.getTransactions()) {
                        OrderTransactionMappingEntity transactionMappingEntity = new OrderTransactionMappingEntity();
                        transactionMappingEntity.setOrderID(orderObject.getOrderID());
                        transactionMappingEntity.setTransactionNumber(transactionNumber);
                        transactionMappingEntityList.add(transactionMappingEntity);
                    }
                }
                // Skipped when the order has no transactions, so an empty batch never reaches the
                // DAO.
                if (transactionMappingEntityList.size() > 0) {
                    database.orderDao().insertOrderTransaction(transactionMappingEntityList);
                }

                appExecutors.mainThread().execute(() -> callback.onResponse(orderID));

            });
        });
    }


    /**
     * Batch form of insertOrder, run in one transaction. The first pass fills in table, section,
     * server and date fields on every order. Then all orders are inserted in one call, then items
     * are replaced order by order, and finally every mapping row is inserted in one batch. An
     * empty list still calls insertList, then reports true.
     */
    public void insertOrder(List<OrderObject> orderEntityList, DbCallback<Boolean> callback) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                for (OrderObject orderObject : orderEntityList) {
                    QsrTableNameEntity qsrTableNameEntity = null;
                    QsrTableSectionEntity qsrTableSectionEntity = null;
                    if (orderObject.getTableID() != null) {
                        qsrTableNameEntity = ControllerTablesAssign.getInstance().getTableById(orderObject.getTableID());
                    }
                    // Same enrichment as the single-order version, with the server id set before
                    // the table lookups; the fields it touches do not overlap.
                    if (orderObject.getEmployeeID() != null) {
                        orderObject.setServerID((long) orderObject.getEmployeeID().intValue());
                    }
                    if (qsrTableNameEntity != null) {
                        qsrTableSectionEntity = ControllerTablesAssign.getInstance().getTableSectionById(qsrTableNameEntity.getSectionId());
                    }
                    if (qsrTableNameEntity != null) {
                        orderObject.setTableName(qsrTableNameEntity.getTableName());
                    }
                    if (qsrTableSectionEntity != null) {
                        orderObject.setSectionName(qsrTableSectionEntity.getSectionName());
                    }
                    orderObject.setLocalDate(IsoDateConverter.toOffsetDateTime(orderObject.getDate()));
                }
                // Unlike the single-order path, items are deleted only after the orders are
                // inserted; both steps are in the same transaction.
                database.orderDao().insertList(orderEntityList);
                /* Insert Order Items */
                for (OrderObject orderObject : orderEntityList) {
                    // The delete runs even when getItems() is null, so an order sent with null
                    // items ends up with no stored items.
                    database.orderDao().deleteOrderItemByOrderId(orderObject.getOrderID());
                    // No size check here, so an empty item list is still passed to
                    // insertOrderItems.
                    if (orderObject.getItems() != null) {
                        for (OrderItem orderItem : orderObject.getItems()) {
                            if (orderObject.isOffline()) {
                                orderItem.setOffline(true);
                            }
                            orderItem.setOrderId(orderObject.getOrderID());
                        }
                        database.orderDao().insertOrderItems(orderObject.getItems());
                    }
                }
                /* Insert Order Transactions mapping */
                List<OrderTransactionMappingEntity> transactionMappingEntityList = new ArrayList<>();
                // Mapping rows from all orders are gathered into one list for a single insert. Two
                // orders with two and one transaction numbers give three rows.
                for (OrderObject orderObject : orderEntityList) {
                    if (orderObject.getTransactions() != null && orderObject.getTransactions().size() > 0) {
                        for (String transactionNumber : orderObject.getTransactions()) {
                            OrderTransactionMappingEntity transactionMappingEntity = new OrderTransactionMappingEntity();
                            transactionMappingEntity.setOrderID(orderObject.getOrderID());
                            transactionMappingEntity.setTransactionNumber(transactionNumber);
                            transactionMappingEntityList.add(transactionMappingEntity);
                        }
                    }
                }

                if (transactionMappingEntityList.size() > 0) {
                    database.orderDao().insertOrderTransaction(transactionMappingEntityList);
                }

                // Reports only true. Per-order ids and row counts are not returned.
                appExecutors.mainThread().execute(() -> callback.onResponse(true));

            });
        });
    }

    /**
     * Sets payment status for one order id and posts the DAO's affected-row count to the main
     * thread; 0 means no row matched.
     */
    public void updateOrderPaymentStatusByOrderId(Long orderID, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            int row = database.orderDao().updateOrderPaymentStatus(orderID);
            appExecutors.mainThread().execute(() -> callback.onResponse(row));
        }));
    }

    /**
     * Writes the given status string to the order with this id and posts the affected-row count to
     * the main thread.
     */
    public void updateOrderStatusByOrderId(Long orderID, String status, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            int row = database.orderDao().updateOrderStatus(orderID, status);
            appExecutors.mainThread().execute(() -> callback.onResponse(row));
        }));
    }

    public void getNewTicketNumber(DbCallback<String> callback) {
        appExecutors.diskIO().execute(() -> {

        });
    }

    /**
     * Runs the DAO query on the caller's thread and returns its result directly.
     */
    public OrderObject getOrderByTableId(long tableId) {
        return database.orderDao().getOrderByTableId(tableId);
    }

    /**
     * Unlike insertOrder, the callback runs on the disk-IO thread, inside the transaction, with
     * the new check's row id.
     */
    public void insertOrderChecks(OrderChecksEntity orderChecksEntity, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long checkId = database.orderChecksDao().insertOrderChecks(orderChecksEntity);
            callback.onResponse(checkId);
        }));
    }

    /**
     * Reads the check-number field of the check row the DAO returns for this order and passes it
     * to the callback on the disk-IO thread.
     */
    public void getLastCheckNumber(long orderID, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {

            Integer checkNumber = database.orderChecksDao().getLastCheckNumber(orderID).getCheckNumber();

            callback.onResponse(checkNumber);
        }));
    }

    /**
     * Batch insert of checks on the caller's thread; it returns one id per inserted entity.
     */
    public Long[] insertOrderChecksList(List<OrderChecksEntity> orderChecksEntityList) {
        return database.orderChecksDao().insertOrderChecksList(orderChecksEntityList);
    }

    public Long[] insertOrderCheckItemList(List<OrderCheckItemEntity> orderChecksItemEntities) {
        return database.orderChecksDao().insertOrderCheckItemList(orderChecksItemEntities);
    }

    /**
     * Synchronous single-item insert that returns the new row id. The overload below does the same
     * work on the disk-IO thread.
     */
    public long insertOrderCheckItems(OrderCheckItemEntity orderCheckItemEntity) {
        return database.orderChecksDao().insertOrderCheckItems(orderCheckItemEntity);
    }

    /**
     * The callback runs on the disk-IO thread inside the transaction and gets the new check item's
     * row id.
     */
    public void insertOrderCheckItems(OrderCheckItemEntity orderCheckItemEntity, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long id = database.orderChecksDao().insertOrderCheckItems(orderCheckItemEntity);
            callback.onResponse(id);
        }));
    }

    public OrderObject getAssignedOrderByTableId(long tableId) {
        return database.orderDao().getAssignedOrderByTableId(tableId);
    }

    public OrderObject getOrderByOrderId(long orderID) {
        return database.orderDao().getOrderByOrderId(orderID);
    }

    /**
     * Asynchronous lookup without a transaction; the callback runs on the disk-IO thread with the
     * DAO result.
     */
    public void getOrderByOrderId(long orderID, DbCallback<OrderObject> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.orderDao().getOrderByOrderId(orderID)));
    }

    /**
     * Delivers the full DAO order list on the disk-IO thread.
     */
    public void getOrdersList(DbCallback<List<OrderObject>> callback) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(database.orderDao().getOrdersList());
            }
        });
    }

    /**
     * The paged order queries below each pass their filters straight to the DAO method of the same
     * name and return its DataSource.Factory for paging. Each overload taking fromDate passes that
     * string as an extra argument to the DAO's matching overload.
     */
    public DataSource.Factory<Integer, OrderObject> getOrdersList(String type, List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListByType(type, statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersList(String type, List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListByType(type, statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(List<String> statuses, String paymentStatus) {
        return database.orderDao().getTableOrdersListByType(statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getTableOrdersListByType(statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySource(String source, List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListBySource(source, statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySource(String source, List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListBySource(source, statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(String source, List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListBySourceWithTableType(source, statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(String source, List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListBySourceWithTableType(source, statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListByTableType(statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListByTableType(statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListByOnlineType(statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListByOnlineType(statuses, paymentStatus, fromDate);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(String source, List<String> statuses, String paymentStatus) {
        return database.orderDao().getOrdersListBySourceWithTableNull(source, statuses, paymentStatus);
    }

    public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(String source, List<String> statuses, String paymentStatus, String fromDate) {
        return database.orderDao().getOrdersListBySourceWithTableNull(source, statuses, paymentStatus, fromDate);
    }

    /**
     * Live view of one order and its items; it re-queries whenever the DAO's LiveData emits.
     */
    public LiveData<OrderWithItem> getOrderWithItem(Long orderId) {
        return database.orderDao().getOrderWithItem(orderId);
    }

    /**
     * Live form of the check-with-items query. Unlike the synchronous method below, it does not
     * drop zero-total checks.
     */
    public LiveData<List<CheckWithItems>> getLiveOrderCheckWithCheckItems(long orderID) {

        return database.orderChecksDao().getChecksWithCheckItems(orderID);
    }

    /**
     * Runs on the caller's thread. The DAO list is copied before anything is removed, so only the
     * copy changes.
     */
    public List<CheckWithItems> getSynchronousChecksWithCheckItems(long orderID) {

        List<CheckWithItems> checksWithItems = database.orderChecksDao().getSyncrounousChecksWithCheckItems(orderID);
        List<CheckWithItems> splitCheckList = new ArrayList<>(checksWithItems);

        // Drop checks whose items add up to zero
        for (int i = 0; i < splitCheckList.size(); i++) {
            // After a removal the following checks shift down one place, so i-- makes the loop
            // look at the same index again. Totals [0, 5, 0, 0] leave just [5]. Only an exact 0.0
            // is dropped, so items of 2.5 and -2.5 also remove their check.
            if (getTotalCheckAmount(splitCheckList.get(i)) == 0.0) {
                splitCheckList.remove(i);
                i--;
            }
        }
        return splitCheckList;
    }

    /**
     * Sums getItemAmount over the check's items. A check with no items totals 0.0 and is therefore
     * dropped by the caller.
     */
    private double getTotalCheckAmount(CheckWithItems checkWithItems) {
        double totalCheckAmount = 0.0;
        if (checkWithItems.getOrderCheckItemEntities().size() > 0) {
            for (OrderCheckItemEntity checkItemEntity : checkWithItems.getOrderCheckItemEntities()) {
                totalCheckAmount += checkItemEntity.getItemAmount();
            }
        }
        return totalCheckAmount;
    }

    /**
     * Returns the check rows alone, without items, for the order, on the caller's thread.
     */
    public List<OrderChecksEntity> getSynchronousCheckEntityList(long orderID) {
        return database.orderChecksDao().getSynchronousCheckEntityList(orderID);
    }

    /**
     * Fire-and-forget delete on the disk-IO thread; no result is reported.
     */
    public void deleteOrderItemId(String id) {
        appExecutors.diskIO().execute(() -> database.orderDao().deleteOrderItemById(id));
    }

    public void deleteOrderItemByOrderId(long orderID) {
        appExecutors.diskIO().execute(() -> database.orderDao().deleteOrderItemByOrderId(orderID));
    }

    /**
     * Deletes every listed item id in one DAO call and passes the deleted-row count to the
     * callback on the disk-IO thread.
     */
    public void deleteOrderItemByIds(List<Long> id, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.orderDao().deleteOrderItemById(id)));
    }

    public void deleteOrderItemId(String orderItemId, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.orderDao().deleteOrderItemById(orderItemId)));
    }

    public void getItemsByOrderId(long orderID, DbCallback<List<OrderItem>> callback) {
        appExecutors.diskIO().execute(() -> {
            callback.onResponse(database.orderDao().getItemsByOrder(orderID));
        });
    }

    /**
     * Returns the DAO's order-count LiveData; any change that alters the count reaches its
     * observers.
     */
    public LiveData<Integer> getOrderChange() {
        return database.orderDao().getOrderCount();
    }

    /**
     * Synchronous twin of the callback version above; it runs on the caller's thread.
     */
    public List<OrderItem> getItemsByOrderId(long orderID) {
        return database.orderDao().getItemsByOrder(orderID);
    }

    public LiveData<OrderChecksEntity> getOrderChecksByOrderID(long orderID) {

        return database.orderChecksDao().getChecksWithOrderID(orderID);
    }

    /**
     * A check's items are deleted before the check itself. The two deletes are not in a
     * transaction. The callback gets the count of checks deleted, not items.
     */
    public void deleteCheckByID(int checkID, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() -> {
            database.orderChecksDao().deleteCheckItemsByCheckID(checkID);
            dbCallback.onResponse(database.orderChecksDao().deleteChecksByCheckID(checkID));
        });
    }

    /**
     * Deletes one check item by its own id; the callback gets the deleted-row count on the disk-IO
     * thread.
     */
    public void deleteCheckItemByOrderCheckItemID(int id, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.orderChecksDao().deleteCheckItemByOrderCheckItemID(id)));
    }

    /**
     * Removes every check item tied to the order and reports the count; the check rows stay until
     * deleteChecksByOrderId runs.
     */
    public void deleteCheckItemByorderID(long orderId, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() ->
                dbCallback.onResponse(database.orderChecksDao().deleteCheckItemByOrderID(orderId)));
    }

    /**
     * Removes the order's check rows only; their items are left to deleteCheckItemByorderID.
     */
    public void deleteChecksByOrderId(long orderId, DbCallback<Integer> dbCallback) {
        appExecutors.diskIO().execute(() ->
                dbCallback.onResponse(database.orderChecksDao().deleteChecksByOrderId(orderId)));
    }

}
