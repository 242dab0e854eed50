/*
 * Declares Room data access for orders, their items in order_items and order-to-transaction
 * mappings. The table name is quoted with backticks because ORDER is an SQL keyword. The paged
 * queries all restrict systemid to the given ID list and then filter on different combinations of
 * orderType, source, tableAction, status and tableID. Overloads add one more equality filter to
 * the same base query.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.OrderTransactionMappingEntity;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;

import java.util.List;

@Dao
public interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(OrderObject orderObject);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertList(List<OrderObject> orderObject);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertOrderList(List<OrderObject> orderList);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertOrderTransaction(List<OrderTransactionMappingEntity> orderTxn);


    /**
     * LIKE lets orderType carry the wildcards % and _. The ID list is expanded into the IN clause,
     * and an empty list matches no order.
     */
    @Transaction
    @Query("select * from `order` where orderType  like :orderType and systemid in (:ids)")
    DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(List<String> ids, String orderType);



    /**
     * Same as above, restricted to one tableAction value.
     */
    @Transaction
    @Query("select * from `order` where orderType  like :orderType and systemid in (:ids) and tableAction = :tableAction")
    DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(List<String> ids, String orderType, String tableAction);

    /**
     * Filters by system IDs and tableAction only, with no orderType condition.
     */
    @Transaction
    @Query("select * from `order` where systemid in (:ids) and tableAction = :tableAction")
    DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(List<String> ids,   String tableAction);

    @Transaction
    @Query("select * from `order` where orderType  like :orderType and systemid in (:ids)")
    DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(List<String> ids, String orderType);

    /**
     * Same as the two-argument form, restricted to one status value.
     */
    @Transaction
    @Query("select * from `order` where orderType  like :orderType and systemid in (:ids) and status = :status")
    DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(List<String> ids, String orderType,String status);

    @Transaction
    @Query("select * from `order` where systemid in (:ids) and tableAction = :tableAction and status = :status")
    DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(List<String> ids,   String tableAction, String status);



    // Queries related to source type
    @Transaction
    @Query("select * from `order` where source = :type  and orderType like :orderType and systemid in (:ids)")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySource(String type,List<String> ids, String orderType);

    /**
     * Adds a tableAction match to the source, orderType and system ID filters.
     */
    @Transaction
    @Query("select * from `order` where source = :type  and orderType like :orderType and systemid in (:ids) and tableAction = :tableAction")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySource(String type,List<String> ids, String orderType, String tableAction);

    /**
     * The SQL filters only on source and the system IDs.
     */
    @Transaction
    @Query("select * from `order` where source = :type and systemid in (:ids)")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(String type,List<String> ids, String orderType);


    /**
     * Matches only orders with no table assigned.
     */
    @Transaction
    @Query("select * from `order` where source = :type and systemid in (:ids) and tableID is null")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(String type,List<String> ids, String orderType);

    /**
     * The status argument is compared with tableAction, not with status.
     */
    @Transaction
    @Query("select * from `order` where source = :type and systemid in (:ids) and tableAction = :status")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(String type,List<String> ids, String orderType,String status);


    /**
     * Runs the same SQL as the four-argument getOrdersListBySourceWithTableType.
     */
    @Transaction
    @Query("select * from `order` where source = :type and systemid in (:ids) and tableAction = :status")
    DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(String type,List<String> ids, String orderType,String status);

    /**
     * Query to get orders for a specific type
     */
    @Transaction
    @Query("select * from `order` where orderType = :orderType  and systemid in (:ids) and source = :source ")
    DataSource.Factory<Integer, OrderObject> getOrdersListByType(String orderType,List<String> ids,String source);

    /**
     * The status argument is compared with tableAction.
     */
    @Transaction
    @Query("select * from `order` where orderType = :orderType  and systemid in (:ids) and source = :source and tableAction = :status")
    DataSource.Factory<Integer, OrderObject> getOrdersListByType(String orderType,List<String> ids,String source,String status);

    /**
     * Returns null when no order has that ID.
     */
    @Transaction
    @Query("select * from `order` WHERE orderID= :forId ")
    OrderObject getOrderByOrderId(Long forId);

    /**
     * Only orders whose status equals 1 on that table match; one is returned.
     */
    @Transaction
    @Query("select * from `order` WHERE tableID= :forId and status = 1")
    OrderObject getOrderByTableId(Long forId);

    /**
     * Requires a status greater than 1 and a tableAction of 1.
     */
    @Transaction
    @Query("select * from `order` WHERE tableID= :forId and status > 1 and tableAction = 1")
    OrderObject getAssignedOrderByTableId(Long forId);

    /**
     * Returns the number of rows deleted; the order's items in order_items are not touched.
     */
    @Query("delete  from `order` WHERE orderID= :forId" )
    int removeOrderByID(Long forId);


    /**
     * The LiveData re-emits the order with its items whenever either table changes.
     */
    @Transaction
    @Query("select * from `order` WHERE orderID= :forId")
    LiveData<OrderWithItem> getOrderWithItem(Long forId);

    /**
     * Emits a new count each time the order table changes.
     */
    @Query("select count(*) from `order`")
    LiveData<Integer> getOrderCount();

    @Query("select * from order_items where orderID = :orderID")
    List<OrderItem> getItemsByOrder(long orderID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertOrderItems(List<OrderItem> object);

    @Query("select * from `order`")
    List<OrderObject> getOrdersList();

    /**
     * Matches items on orderCheckItemID, with the ID passed as a string.
     */
    @Query("DELETE from order_items WHERE orderCheckItemID = :itemID")
    int deleteOrderItemById(String itemID);

    @Query("DELETE from order_items WHERE orderID = :orderID")
    int deleteOrderItemByOrderId(Long orderID);

    /**
     * The status is bound as a string and returns the number of rows changed.
     */
    @Query("update `order` set status = :status where orderID = :orderID")
    int updateOrderStatus(Long orderID,String status);


    /**
     * Sets toPosted to the literal '3' for the one order.
     */
    @Query("update `order` set toPosted = '3' where orderID = :orderID")
    int updateOrderPaymentStatus(Long orderID);

    /**
     * Deletes every listed item in one statement; an empty list deletes nothing.
     */
    @Query("DELETE from order_items WHERE orderCheckItemID in (:itemID)")
    int deleteOrderItemById(List<Long>itemID);
}
