/*
 * Declares Room data access for order checks (order_checks) and their line items
 * (orderCheckItems), addressed by order ID, check ID or item ID. Checks and items are stored and
 * deleted through separate calls, so removing an order's checks does not remove their items.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.OrderChecksEntity;
import com.albezo.webservice.db.relation.CheckWithItems;

import java.util.List;

@Dao
public interface OrderChecksDao {


    /**
     * REPLACE overwrites a conflicting check and returns its row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrderChecks(OrderChecksEntity object);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertOrderChecksList(List<OrderChecksEntity> object);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrderCheckItems(OrderCheckItemEntity object);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertOrderCheckItemList(List<OrderCheckItemEntity> object);

    @Transaction
    @Query("select * from order_checks WHERE orderid = :orderID")
    LiveData<OrderChecksEntity> getChecksWithOrderID(long orderID);

    @Transaction
    @Query("select * from order_checks where orderid = :orderID")
    LiveData<List<CheckWithItems>> getChecksWithCheckItems(long orderID);

    /**
     * Blocking form of getChecksWithCheckItems.
     */
    @Transaction
    @Query("select * from order_checks where orderid = :orderID")
    List<CheckWithItems> getSyncrounousChecksWithCheckItems(long orderID);

    @Query("select * from order_checks where orderid = :orderID")
    List<OrderChecksEntity> getSynchronousCheckEntityList(long orderID);

    /**
     * Deletes checks only; pair it with deleteCheckItemByOrderID to clear the items too.
     */
    @Query("DELETE FROM order_checks where Orderid = :orderID")
    int deleteChecksByOrderId(long orderID);


    @Query("DELETE FROM orderCheckItems where Orderid = :orderID")
    int deleteCheckItemByOrderID(long orderID);

    @Query("DELETE FROM orderCheckItems where OrderCheckID = :checkID")
    int deleteCheckItemsByCheckID(int checkID);

    @Query("DELETE FROM orderCheckItems where OrderCheckItemID = :itemID")
    int deleteCheckItemByOrderCheckItemID(int itemID);

    @Query("DELETE FROM order_checks where OrderCheckID = :checkID")
    int deleteChecksByCheckID(int checkID);

    /**
     * Runs the same statement as deleteCheckItemByOrderCheckItemID.
     */
    @Query("DELETE FROM orderCheckItems where OrderCheckItemID = :itemID")
    int deleteChecksItemByItemID(int itemID);

    /**
     * Picks the check with the highest orderCheckID for the order, or null if the order has none.
     */
    @Query("select * from order_checks where ORDERID = :orderID order by orderCheckID DESC limit 1")
    OrderChecksEntity getLastCheckNumber(long orderID);

}
