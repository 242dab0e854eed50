/*
 * Stores and reads point-of-sale orders and their line items in the Orders, OrderItem and
 * OrderTransMappingEntity tables through one RoomDatabase handle. Writes run inside their own
 * transaction each time. They go through three insertion adapters and five cached statements that
 * the constructor builds. Single reads map cursor rows into OrderObject or OrderItem using the db
 * converter classes, which turn nested values to and from one text column. The paged list methods
 * build an IN list sized to the caller's status list and bind arguments in placeholder order. They
 * then return LimitOffsetDataSource factories that rebuild the list whenever Orders changes.
 * getOrderWithItem makes two passes over one cursor and fetches the order's items with a batched
 * IN lookup.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.albezo.webservice.db.converter.IsoDateConverter;
import com.albezo.webservice.db.converter.ItemModifierConverter;
import com.albezo.webservice.db.converter.OrderAddressConverter;
import com.albezo.webservice.db.converter.OrderCustomerConverter;
import com.albezo.webservice.db.converter.OrderItemSubCategoryConverter;
import com.albezo.webservice.db.converter.OrderMetaDataConverter;
import com.albezo.webservice.db.converter.OrderPaymentConverter;
import com.albezo.webservice.db.converter.OrderPromotionConverter;
import com.albezo.webservice.db.converter.OrderTaxConverter;
import com.albezo.webservice.db.converter.StringListConverter;
import com.albezo.webservice.db.converter.VoidOrderItemConverter;
import com.albezo.webservice.db.entity.OrderTransactionMappingEntity;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of OrderDao. Builds paged order queries filtered by
 * source, status list, payment status and start date, and maps cursor rows
 * onto OrderObject instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database that the paged queries run against and whose invalidation tracker refreshes the
   * lists.
   */
  // Database the data sources query, and whose Orders table they observe for changes.
  private final RoomDatabase __db;

  // Writes whole OrderObject rows into Orders and is shared by insert, insertList and
  // insertOrderList. The column list in its INSERT and the bind indices in its bind method must
  // change together.
  private final EntityInsertionAdapter<OrderObject> __insertionAdapterOfOrderObject;

  // Writes rows that pair an order ID with a transaction number into OrderTransMappingEntity.
  // insertOrderTransaction is the only method that uses it.
  private final EntityInsertionAdapter<OrderTransactionMappingEntity> __insertionAdapterOfOrderTransactionMappingEntity;

  // Writes OrderItem rows for insertOrderItems. All 23 item columns are listed, so the bind
  // indices 1 to 23 follow that list exactly.
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  // Cached DELETE behind removeOrderByID. Each call acquires it and releases it again, so the
  // compiled statement is reused instead of recompiled.
  private final SharedSQLiteStatement __preparedStmtOfRemoveOrderByID;

  // Cached UPDATE that sets paymentStatus to the literal PAID for one order. The value is written
  // into the SQL, so the order ID is the only argument.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderPaymentStatus;

  // Cached DELETE on OrderItem keyed by orderItemID, used by the String overload of
  // deleteOrderItemById. The List overload compiles its own statement because its placeholder
  // count varies.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItemById;

  // Cached DELETE that removes every OrderItem row with a matching orderID. It backs
  // deleteOrderItemByOrderId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItemByOrderId;

  // Cached UPDATE with two placeholders, the new status first and the order ID second. This is why
  // updateOrderStatus binds in that order and not in its parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatus;

  // Creates every adapter and cached statement up front against the given database. Each compiles
  // its SQL only when first acquired, so building the object runs no query.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for Orders. Its insert methods compile createQuery once and then call bind for each
    // object they write.
    this.__insertionAdapterOfOrderObject = new EntityInsertionAdapter<OrderObject>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on the primary key or another
        // unique constraint, then writes the new one. Saving a fetched order again therefore
        // overwrites it instead of failing. The 33 names and 33 placeholders here must stay
        // aligned with bind indices 1 to 33.
        return "INSERT OR REPLACE INTO `Orders` (`orderID`,`TableId`,`date`,`localDate`,`type`,`customer`,`status`,`paymentStatus`,`employeeID`,`subTotal`,`discount`,`tax`,`amount`,`notes`,`modifiedBy`,`modifiedDate`,`transactions`,`deletedItems`,`billingAddress`,`deliveryAddress`,`estimatedDelivery`,`registerID`,`externalOrderID`,`ticketNumber`,`transactionNumber`,`serverID`,`tableName`,`sectionName`,`source`,`metadata`,`isOffline`,`payments`,`kdsOrderOperationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderObject value) {
        if (value.getOrderID() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed ID is unboxed only on this branch, after the null test, so a new order
          // without an ID is stored with NULL at index 1.
          stmt.bindLong(1, value.getOrderID());
        }
        if (value.getTableID() == null) {
          stmt.bindNull(2);
        } else {
          // The table reference goes into the column spelled TableId. Queries that filter on
          // tableID still reach it because SQLite matches column names regardless of case.
          stmt.bindLong(2, value.getTableID());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          // The server-side date is stored exactly as the text it arrives as, with no converter.
          // Only localDate is converted.
          stmt.bindString(3, value.getDate());
        }
        // localDate is not a string, so IsoDateConverter turns it into text first. The paged
        // queries later sort and filter this text through datetime(), which makes its format
        // matter for ordering. A null result from the converter still ends up as NULL.
        final String _tmp = IsoDateConverter.fromOffsetDateTime(value.getLocalDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The customer object is serialized into one text column. Every reader reverses it with
        // stringToOrderCustomer.
        final String _tmp_1 = OrderCustomerConverter.orderCustomerToString(value.getCustomer());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          // Status is stored verbatim. The list queries compare it case-insensitively against the
          // caller's status list.
          stmt.bindString(7, value.getStatus());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(8);
        } else {
          // paymentStatus is stored verbatim and compared exactly, without NOCASE, by the list
          // filters and by getAssignedOrderByTableId.
          stmt.bindString(8, value.getPaymentStatus());
        }
        if (value.getEmployeeID() == null) {
          stmt.bindNull(9);
        } else {
          // The Integer employee ID is widened to long for binding. Every reader takes it back
          // with getInt.
          stmt.bindLong(9, value.getEmployeeID());
        }
        if (value.getSubTotal() == null) {
          stmt.bindNull(10);
        } else {
          // Money fields subTotal, discount, tax and amount are bound as REAL values through
          // bindDouble. Each one may be absent, and readers turn NULL back into a null Double.
          stmt.bindDouble(10, value.getSubTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDiscount());
        }
        if (value.getTax() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getTax());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getAmount());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotes());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(15);
        } else {
          // modifiedBy is bound as a long but read back as an Integer, like employeeID.
          stmt.bindLong(15, value.getModifiedBy());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(16);
        } else {
          // modifiedDate is plain text with no converter, unlike localDate.
          stmt.bindString(16, value.getModifiedDate());
        }
        // StringListConverter flattens the list of transactions into a single string. That string
        // lives in the order row itself, apart from the OrderTransMappingEntity rows written by
        // insertOrderTransaction.
        final String _tmp_2 = StringListConverter.listToString(value.getTransactions());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // The void order items are stored in the column named deletedItems. Every reader looks
        // them up by that column name.
        final String _tmp_3 = VoidOrderItemConverter.deletedOrderItemsToString(value.getVoidOrderItems());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // Billing and delivery addresses share OrderAddressConverter but go to separate columns,
        // 19 and 20.
        final String _tmp_4 = OrderAddressConverter.orderAddressToString(value.getBillingAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = OrderAddressConverter.orderAddressToString(value.getDeliveryAddress());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // The estimated delivery is stored as plain text.
        if (value.getEstimatedDelivery() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEstimatedDelivery());
        }
        if (value.getRegisterID() == null) {
          stmt.bindNull(22);
        } else {
          // registerID is a Long bound as INTEGER at index 22.
          stmt.bindLong(22, value.getRegisterID());
        }
        if (value.getExternalOrderID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExternalOrderID());
        }
        if (value.getTicketNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTicketNumber());
        }
        if (value.getTransactionNumber() == null) {
          stmt.bindNull(25);
        } else {
          // The single transaction number is a text column of its own, besides the list at index
          // 17 and the mapping table.
          stmt.bindString(25, value.getTransactionNumber());
        }
        if (value.getServerID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getServerID());
        }
        if (value.getTableName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTableName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSectionName());
        }
        if (value.getSource() == null) {
          stmt.bindNull(29);
        } else {
          // The source is stored verbatim. Some list queries compare it with the fixed values
          // BARTAB or TIKT, and others with a bound argument.
          stmt.bindString(29, value.getSource());
        }
        // Order metadata uses the same OrderMetaDataConverter method as the item metadata column.
        final String _tmp_6 = OrderMetaDataConverter.metaDataToString(value.getMetadata());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        // isOffline is a primitive boolean with no null case, so it is always written as 1 or 0.
        // Readers treat any nonzero value as true.
        final int _tmp_7 = value.isOffline() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        // The payment list is serialized by OrderPaymentConverter into column 32.
        final String _tmp_8 = OrderPaymentConverter.orderPaymentToString(value.getPayments());
        if (_tmp_8 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_8);
        }
        // kdsOrderOperationType is the last placeholder, 33. A new column needs an entry in the
        // INSERT list, a new index here and a new lookup in every reader.
        if (value.getKdsOrderOperationType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getKdsOrderOperationType());
        }
      }
    };
    // Adapter for the table that maps an order to a transaction number. With INSERT OR REPLACE, a
    // pair that clashes with an existing key replaces that row.
    this.__insertionAdapterOfOrderTransactionMappingEntity = new EntityInsertionAdapter<OrderTransactionMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderTransMappingEntity` (`OrderID`,`TransactionNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTransactionMappingEntity value) {
        if (value.getOrderID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderID());
        }
        if (value.getTransactionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionNumber());
        }
      }
    };
    // Adapter for OrderItem rows, used only by insertOrderItems.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // The 23 columns appear in the same order as in the SELECT that the relationship fetch
        // builds, so both sides agree on the schema.
        return "INSERT OR REPLACE INTO `OrderItem` (`itemID`,`orderItemID`,`orderID`,`orderQuantity`,`deliveredQuantity`,`unitPrice`,`costPrice`,`discount`,`tax`,`status`,`amount`,`modifiers`,`batch`,`course`,`notes`,`serverNotes`,`promotions`,`taxes`,`subCategory`,`isOffline`,`metadata`,`name`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        if (value.getItemID() == null) {
          stmt.bindNull(1);
        } else {
          // itemID is text at index 1, while orderItemID and orderID are numbers at 2 and 3.
          stmt.bindString(1, value.getItemID());
        }
        if (value.getOrderItemID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderItemID());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          // The orderID at index 3 ties the item to its order. getItemsByOrder,
          // deleteOrderItemByOrderId and the relationship fetch all filter on it.
          stmt.bindLong(3, value.getOrderId());
        }
        if (value.getOrderQuantity() == null) {
          stmt.bindNull(4);
        } else {
          // Quantities are bound as doubles, so fractional amounts such as 0.5 keep their value.
          stmt.bindDouble(4, value.getOrderQuantity());
        }
        if (value.getDeliveredQuantity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDeliveredQuantity());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(6);
        } else {
          // Unit price, cost price, discount, tax and amount are each nullable REAL values.
          stmt.bindDouble(6, value.getUnitPrice());
        }
        if (value.getCostPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCostPrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscount());
        }
        if (value.getTax() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTax());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getAmount());
        }
        // ItemModifierConverter serializes the modifiers list into one text column. Readers decode
        // it with stringTOrderModifierList.
        final String _tmp = ItemModifierConverter.orderModifiersToString(value.getModifiers());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getBatch() == null) {
          stmt.bindNull(13);
        } else {
          // The batch Integer is widened for binding and read back with getInt.
          stmt.bindLong(13, value.getBatch());
        }
        if (value.getCourse() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCourse());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotes());
        }
        if (value.getServerNotes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getServerNotes());
        }
        // Promotions, taxes and the sub-category each go to their own text column through their
        // own converter.
        final String _tmp_1 = OrderPromotionConverter.orderPromotionsToString(value.getPromotions());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = OrderTaxConverter.orderTaxesToString(value.getTaxes());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = OrderItemSubCategoryConverter.orderItemSubCategoryToString(value.getSubCategory());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        // isOffline at 20 and isNew at 23 are primitives, so they are always stored as 1 or 0 and
        // never NULL.
        final int _tmp_4 = value.isOffline() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        final String _tmp_5 = OrderMetaDataConverter.metaDataToString(value.getMetadata());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          // The item name is plain text at index 22.
          stmt.bindString(22, value.getName());
        }
        final int _tmp_6 = value.isNew() ? 1 : 0;
        stmt.bindLong(23, _tmp_6);
      }
    };
    // Cached DELETE for one order. executeUpdateDelete reports how many rows went, which is 0 when
    // no order has the ID.
    this.__preparedStmtOfRemoveOrderByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Orders where orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderPaymentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The payment status value is fixed to PAID inside the SQL, so callers cannot set any
        // other value through this statement. The doubled space before orderID changes nothing.
        final String _query = "update Orders set paymentStatus = 'PAID' where  orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by orderItemID. The method that uses it binds its argument as text.
        final String _query = "delete  from `OrderItem` where orderItemID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderItemByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item of one order with a single statement.
        final String _query = "delete  from `OrderItem` where orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status comes first in the SQL, so it takes argument index 1 and the order ID takes index
        // 2.
        final String _query = "update Orders set status = ? where  orderID = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one order and returns the rowid SQLite reports for the written row.
  @Override
  public Long insert(final OrderObject orderObject) {
    // Refuses to run on a thread that belongs to a suspending transaction, because this blocking
    // write could not join it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic. A failure part-way leaves no partial row.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the order through the adapter's bind method and runs the INSERT OR
      // REPLACE.
      final Long _result = __insertionAdapterOfOrderObject.insertAndReturnId(orderObject);
      // Success must be marked before returning. Otherwise endTransaction in the finally block
      // would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. It commits only if setTransactionSuccessful ran; an exception
      // skips that call and so undoes the write.
      __db.endTransaction();
    }
  }

  // Writes a list of order-to-transaction pairs in one transaction. It returns one boxed rowid per
  // input item in list order, and an empty array for an empty list.
  @Override
  public Long[] insertOrderTransaction(
      final List<OrderTransactionMappingEntity> orderTransactionMappingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one reused compiled statement. If any row fails, the exception
      // propagates and the whole batch rolls back.
      final Long[] _result = __insertionAdapterOfOrderTransactionMappingEntity.insertAndReturnIdsArrayBox(orderTransactionMappingEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces every order in the list atomically and returns their rowids in list order.
  // It runs the same adapter call as insertOrderList.
  @Override
  public Long[] insertList(final List<OrderObject> orderObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfOrderObject.insertAndReturnIdsArrayBox(orderObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a batch of items in one transaction, so a failure on any item also undoes the items
  // already written.
  @Override
  public Long[] insertOrderItems(final List<OrderItem> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is bound by the OrderItem adapter in turn. The returned array has one entry per
      // item.
      final Long[] _result = __insertionAdapterOfOrderItem.insertAndReturnIdsArrayBox(orderItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Has the same effect as insertList, since both call insertAndReturnIdsArrayBox on the same
  // adapter.
  @Override
  public Long[] insertOrderList(final List<OrderObject> orderObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfOrderObject.insertAndReturnIdsArrayBox(orderObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the order row with the given ID and returns the number of rows removed, 0 when none
  // matched.
  @Override
  public int removeOrderByID(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    // Borrows the cached statement. The release in the finally block hands it back so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOrderByID.acquire();
    int _argIndex = 1;
    // A null ID binds NULL, and orderID = NULL is never true in SQL, so nothing is deleted and 0
    // is returned.
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    // Arguments are bound before the transaction opens. Only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned even when the delete
      // throws.
      __preparedStmtOfRemoveOrderByID.release(_stmt);
    }
  }

  // Marks one order PAID and returns how many rows changed. That is 0 when no order has the ID or
  // when the ID is null.
  @Override
  public int updateOrderPaymentStatus(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    // Uses the cached PAID statement, so only the order ID needs binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderPaymentStatus.acquire();
    int _argIndex = 1;
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    __db.beginTransaction();
    try {
      // The returned count lets callers tell whether any order was actually updated.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderPaymentStatus.release(_stmt);
    }
  }

  // Deletes OrderItem rows whose orderItemID equals the given value, binding that value as text.
  // It returns how many rows were removed.
  @Override
  public int deleteOrderItemById(final String itemID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItemById.acquire();
    int _argIndex = 1;
    if (itemID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // A non-null value is bound as a string here, even though the item adapter writes
      // orderItemID with bindLong.
      _stmt.bindString(_argIndex, itemID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderItemById.release(_stmt);
    }
  }

  // Removes every item that belongs to one order and returns how many were deleted. A null ID
  // matches nothing.
  @Override
  public int deleteOrderItemByOrderId(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItemByOrderId.acquire();
    int _argIndex = 1;
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    __db.beginTransaction();
    try {
      // One statement deletes all of the order's items together, inside the transaction opened
      // just above.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderItemByOrderId.release(_stmt);
    }
  }

  // Overwrites the status of one order and returns the number of rows changed. The SQL takes the
  // status first and the ID second, the reverse of the parameter order.
  @Override
  public int updateOrderStatus(final Long orderID, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatus.acquire();
    int _argIndex = 1;
    // A null status writes NULL into the column. Every status filter in this class then skips the
    // order, because comparisons with NULL are never true.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // The index moves to 2 for the WHERE placeholder.
    _argIndex = 2;
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderStatus.release(_stmt);
    }
  }

  // Looks up one order by orderID and returns it fully mapped, or null when no row matches.
  @Override
  public OrderObject getOrderByOrderId(final Long orderId) {
    final String _sql = "select * from Orders where orderID = ?";
    // Takes a pooled query object sized for one argument. It goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds NULL, which no orderID equals, so the method then returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT straight away. false means the cursor is not copied into memory, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once by name before any row is read.
      // getColumnIndexOrThrow throws if Orders lacks any of the 33 columns, so a schema mismatch
      // fails loudly instead of giving partly filled orders.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
      // Void items are read from deletedItems, the column the order adapter writes them to.
      final int _cursorIndexOfDeletedOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedItems");
      final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddress");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDelivery");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "registerID");
      final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderID");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsOrderOperationType");
      final OrderObject _result;
      // Only the first row is mapped. If more than one row matched, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OrderObject();
        final Long _tmpOrderID;
        // Numeric columns are checked with isNull first because the primitive getters cannot
        // return null. Without the check a NULL ID would come back as a number.
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
        }
        _result.setOrderID(_tmpOrderID);
        final Long _tmpTableID;
        if (_cursor.isNull(_cursorIndexOfTableID)) {
          _tmpTableID = null;
        } else {
          _tmpTableID = _cursor.getLong(_cursorIndexOfTableID);
        }
        _result.setTableID(_tmpTableID);
        final String _tmpDate;
        // Text columns need no null check here. getString on an SQLite cursor already yields null
        // for a NULL column.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
        // IsoDateConverter parses the stored text back into the local date object. A NULL column
        // hands null to the converter.
        _result.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _result.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
        final Integer _tmpEmployeeID;
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _tmpEmployeeID = null;
        } else {
          // The employee ID is read as a 32-bit int into an Integer, matching the type of the
          // OrderObject field.
          _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        _result.setEmployeeID(_tmpEmployeeID);
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        }
        _result.setSubTotal(_tmpSubTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _result.setTax(_tmpTax);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _result.setNotes(_tmpNotes);
        final Integer _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getInt(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTransactions);
        // Every serialized column is passed through the reverse of the converter the adapter used.
        // For example, stringToList undoes listToString.
        _result.setTransactions(StringListConverter.stringToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeletedOrderItems);
        // Void items come back from the deletedItems column through VoidOrderItemConverter.
        _result.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBillingAddress);
        _result.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _result.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
        final String _tmpEstimatedDelivery;
        _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
        _result.setEstimatedDelivery(_tmpEstimatedDelivery);
        final Long _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getLong(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final java.lang.String _tmpExternalOrderID;
        _tmpExternalOrderID = _cursor.getString(_cursorIndexOfExternalOrderID);
        _result.setExternalOrderID(_tmpExternalOrderID);
        final java.lang.String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        _result.setTicketNumber(_tmpTicketNumber);
        final java.lang.String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _result.setTransactionNumber(_tmpTransactionNumber);
        final java.lang.Long _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getLong(_cursorIndexOfServerID);
        }
        _result.setServerID(_tmpServerID);
        final java.lang.String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _result.setTableName(_tmpTableName);
        final java.lang.String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final java.lang.String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final java.lang.String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMetadata);
        _result.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
        final boolean _tmpOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        // Any nonzero stored value means offline, so the 1 or 0 written by the adapter turns back
        // into true or false.
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        // The payment list is rebuilt from its text form by OrderPaymentConverter.
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final java.lang.String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        // When no row matches, the method returns null rather than an empty OrderObject.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so the pooled query
      // object always goes back.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every order row into memory with no filter. The order of the list is whatever SQLite
  // returns, since the SQL has no ORDER BY.
  @Override
  public List<OrderObject> getOrdersList() {
    final String _sql = "select * from Orders";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the full-table SELECT once. Every row is mapped before the cursor closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 33 column positions are looked up by name before the loop, so each row is read by
      // position without repeated name searches.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
      final int _cursorIndexOfDeletedOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedItems");
      final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddress");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDelivery");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "registerID");
      final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderID");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsOrderOperationType");
      // The list is sized from the cursor's row count to avoid regrowth. An empty table gives an
      // empty list, not null.
      final List<OrderObject> _result = new ArrayList<OrderObject>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final OrderObject _item;
        _item = new OrderObject();
        final Long _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
        }
        // Each field is set as soon as it is read. A failing converter throws before the order is
        // added, so the list never holds a half-built order.
        _item.setOrderID(_tmpOrderID);
        final Long _tmpTableID;
        if (_cursor.isNull(_cursorIndexOfTableID)) {
          _tmpTableID = null;
        } else {
          _tmpTableID = _cursor.getLong(_cursorIndexOfTableID);
        }
        _item.setTableID(_tmpTableID);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
        // The stored localDate text is parsed back through IsoDateConverter.
        _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
        _item.setPaymentStatus(_tmpPaymentStatus);
        final Integer _tmpEmployeeID;
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _tmpEmployeeID = null;
        } else {
          _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        _item.setEmployeeID(_tmpEmployeeID);
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        }
        _item.setSubTotal(_tmpSubTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _item.setTax(_tmpTax);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final Integer _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getInt(_cursorIndexOfModifiedBy);
        }
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTransactions);
        // The list of transaction numbers is rebuilt from its flattened string.
        _item.setTransactions(StringListConverter.stringToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeletedOrderItems);
        _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBillingAddress);
        _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
        final String _tmpEstimatedDelivery;
        _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
        _item.setEstimatedDelivery(_tmpEstimatedDelivery);
        final Long _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getLong(_cursorIndexOfRegisterID);
        }
        _item.setRegisterID(_tmpRegisterID);
        final java.lang.String _tmpExternalOrderID;
        _tmpExternalOrderID = _cursor.getString(_cursorIndexOfExternalOrderID);
        _item.setExternalOrderID(_tmpExternalOrderID);
        final java.lang.String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        _item.setTicketNumber(_tmpTicketNumber);
        final java.lang.String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _item.setTransactionNumber(_tmpTransactionNumber);
        final java.lang.Long _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getLong(_cursorIndexOfServerID);
        }
        _item.setServerID(_tmpServerID);
        final java.lang.String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _item.setTableName(_tmpTableName);
        final java.lang.String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final java.lang.String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final java.lang.String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMetadata);
        _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
        final boolean _tmpOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_7 != 0;
        // The offline flag is derived from the stored integer; any nonzero value gives true.
        _item.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final java.lang.String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
        // The order is added only after all 33 fields have been set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

// Returns a paging factory over orders of one type whose status is in the given list, ignoring
// ASCII case, and whose paymentStatus matches exactly. Orders with the newest local date come
// first.
@Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByType(final String type,
      final List<String> statuses, final String paymentStatus) {
    // The SQL is assembled at call time because the number of IN placeholders depends on the size
    // of the status list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // type = ? with a null type binds NULL and matches no row.
    _stringBuilder.append(" from Orders WHERE type = ");
    _stringBuilder.append("?");
    // COLLATE NOCASE makes the IN list match regardless of ASCII case, so open and OPEN both
    // match. paymentStatus gets no such treatment and must match exactly.
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // statuses must not be null, because its size sets the placeholder count. An empty list
    // produces in (), which SQLite accepts and which matches no row.
    final int _inputSize = statuses.size();
    // Appends n question marks separated by commas, for example ?,?,? for three statuses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() normalises the stored localDate text before sorting. A value it cannot parse
    // becomes NULL, and under DESC such rows come after all dated rows.
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // One slot for type, one per status and one for paymentStatus, so three statuses give 5
    // arguments.
    final int _argCount = 1 + _inputSize + 1;
    // The query is bound once here, and every data source the factory creates runs this same bound
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Statuses start at index 2 because index 1 holds type.
    _argIndex = 2;
    for (String _item : statuses) {
      // A null entry binds NULL, which no status equals, so that entry matches nothing while the
      // others still apply.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed rather than taken from the loop counter. With three statuses it is 1
    // + 3 + 1 = 5, the same value the loop leaves behind.
    _argIndex = 1 + _inputSize + 1;
    // A null paymentStatus binds NULL, and paymentStatus = NULL is never true, so the list comes
    // out empty.
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The paging library keeps this factory. After each invalidation it calls create to get a
    // fresh data source over the same bound query.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // LimitOffsetDataSource pages the query with LIMIT and OFFSET and uses COUNT(*) for the
        // total. It watches Orders, so any write to that table invalidates the source and the list
        // reloads. false means pages are not loaded inside a transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Column positions are looked up on every page because each page comes in a fresh
            // cursor.
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            // Void items are again read from the deletedItems column.
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // The page list is sized to the rows in this page, not to the whole result.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            // Walks only the rows inside the current LIMIT and OFFSET window.
            while (cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // The boxed ID stays null when the column is NULL instead of turning into a number.
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // The local date is parsed back into an object, the same column the SQL sorts by
              // through datetime().
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              // The customer is decoded from its serialized text.
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              final List<String> _tmpTransactions;
              // The flattened transaction string becomes a List of strings again.
              _tmpTransactions = StringListConverter.stringToList(_tmp_2);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetaData);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // Any nonzero value marks the order as offline.
              _tmpIsOffline = _tmp_7 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Each page's list is handed back to the paging library, which stitches pages together
            // in SQL order.
            return _result;
          }
        };
      }
    };
  }

  // Same as the three-argument overload, with an extra lower bound: only orders whose local date
  // is at or after fromDate are included.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByType(final String type,
      final List<String> statuses, final String paymentStatus, final String fromDate) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Orders WHERE type = ");
    _stringBuilder.append("?");
    // The extra spaces around and make no difference to SQLite.
    _stringBuilder.append("  and  status COLLATE NOCASE in (");
    // An empty status list again yields in () and an empty result, and a null list throws here.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Both sides go through datetime(), so timestamps are compared after normalising, not as raw
    // text. An unparsable or null fromDate makes the condition NULL and no rows are returned.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Type is at 1, statuses at 2 to n+1, paymentStatus at n+2 and fromDate at n+3. Two statuses
    // give 5 arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The IN list begins right after the type placeholder.
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two statuses, paymentStatus lands at index 4.
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate takes the last index, 5 in the two-status example.
    _argIndex = 1 + _inputSize + 1 + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    // Each data source the factory creates reuses the query bound above, including the date bound.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // The source watches Orders, so an inserted or edited order reloads the list as long as it
        // still meets the date bound.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Holds only this page's orders, sized to the page cursor.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while (cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // The local date used in both the filter and the sort is parsed for the caller.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              final List<String> _tmpTransactions;
              // The transaction numbers are rebuilt from their flattened form.
              _tmpTransactions = StringListConverter.stringToList(_tmp_2);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetaData);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // The stored 1 or 0 turns back into the offline flag.
              _tmpIsOffline = _tmp_7 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // The paging library joins this page with its neighbours in newest-first order.
            return _result;
          }
        };
      }
    };
  }

  // Pages TABLE orders whose source is missing or BARTAB, filtered by status list and payment
  // status. Type and source are fixed in the SQL, so only the statuses and paymentStatus are
  // bound.
  @Override
  public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(
      final List<String> statuses, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // source IS NULL is written out because source = 'BARTAB' alone yields NULL for rows with no
    // source and would drop them. The parentheses keep the OR from escaping the chain of ANDs.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source IS NULL or source = 'BARTAB')");
    // These separate space appends only add whitespace, which SQLite ignores.
    _stringBuilder.append(" ");
    _stringBuilder.append(" and");
    _stringBuilder.append(" ");
    // Status matching ignores ASCII case here as in the other list queries.
    _stringBuilder.append(" status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    // One placeholder per status, none when the list is empty, which makes the IN list match
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // Newest local date first, with unparsable dates last.
    _stringBuilder.append("ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is no type or source argument, so the statuses fill indexes 1 to n and paymentStatus
    // takes n+1. Two statuses give 3 arguments.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at 1 because no placeholder comes before the IN list.
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two statuses this is index 3, right after the last status.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The factory keeps handing out sources over this one bound query.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Watching Orders means that re-tagging an order's source or type also refreshes this
        // list.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // The order ID index is named with a lower-case d here; it is the same orderID column
            // as elsewhere.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // The list is sized for the current page only.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderId);
              }
              // The object is created after the ID is read in this method, which yields the same
              // result as creating it first.
              _item = new OrderObject();
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // The local date is parsed inline, without a temporary variable.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfCustomer);
              // The customer is decoded from its text column.
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfTransactions);
              // The transaction list is rebuilt from its stored string.
              _tmpTransactions = StringListConverter.stringToList(_tmp_1);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_5));
              final boolean _tmpIsOffline;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOffline);
              // Converts the stored integer into the offline boolean.
              _tmpIsOffline = _tmp_6 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_7));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page in the SQL's newest-first order.
            return _result;
          }
        };
      }
    };
  }

  // Same selection as the two-argument getTableOrdersListByType: TABLE orders from no source or
  // BARTAB. It adds a lower bound that keeps only orders whose local date is at or after fromDate.
  @Override
  public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(
      final List<String> statuses, final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The fixed type and source conditions mean only status, payment status and date are bound.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source IS NULL or source = 'BARTAB')");
    _stringBuilder.append(" ");
    _stringBuilder.append(" and");
    _stringBuilder.append(" ");
    _stringBuilder.append(" status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // Both sides are normalised by datetime(), so stored text and fromDate are compared as
    // timestamps. A value datetime() cannot read makes the row fail the test.
    _stringBuilder.append("AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Two fixed slots follow the statuses, paymentStatus at n+1 and fromDate at n+2. Three
    // statuses give 5 arguments.
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus directly follows the last status.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate takes the final slot. A null fromDate binds NULL and returns no rows.
    _argIndex = 1 + _inputSize + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Invalidated by any write to Orders, so newly dated orders appear when they qualify.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // The page list is sized to the page cursor.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderId);
              }
              _item = new OrderObject();
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // The parsed local date lets the caller show the same value the query sorted on.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfTransactions);
              // Rebuilds the list of transaction numbers.
              _tmpTransactions = StringListConverter.stringToList(_tmp_1);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_5));
              final boolean _tmpIsOffline;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOffline);
              // Any nonzero stored value means offline.
              _tmpIsOffline = _tmp_6 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_7));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Hands the finished page to the paging library.
            return _result;
          }
        };
      }
    };
  }

  // Pages orders of any type from one source that are in the given statuses and have the given
  // payment status, newest first.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySource(final String source,
      final List<String> statuses, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // source = ? with a null source binds NULL, which matches nothing, so orders without a source
    // never appear here.
    _stringBuilder.append(" from Orders WHERE source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // The status list sets the IN size. An empty list gives no rows, and a null list throws.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source is at 1, statuses at 2 to n+1 and paymentStatus at n+2. One status gives 3 arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Statuses follow the source placeholder.
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // 2 + n is the index right after the last status.
    _argIndex = 2 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Any write to Orders invalidates the source, including a change of an order's source or
        // status.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to the current page's rows.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // The local date text is parsed back into an object.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // Decodes the stored transaction list.
              _tmpTransactions = StringListConverter.stringToList(_tmp_2);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfOffline);
              // A stored 1 becomes true.
              _tmpOffline = _tmp_7 != 0;
              _item.setOffline(_tmpOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns this page in newest-first order.
            return _result;
          }
        };
      }
    };
  }

  // Pages TABLE orders whose source is either missing or anything other than TIKT, filtered by
  // status list and payment status.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(final List<String> statuses,
      final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // source not in ('TIKT') is NULL for rows with no source, so the explicit source is NULL
    // branch is what keeps those rows. Type and the excluded source are fixed in the SQL.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source is NULL or source not in ('TIKT')) and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    // A placeholder for each status; an empty list matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Statuses plus one paymentStatus, so three statuses give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at 1 because the fixed conditions use no placeholders.
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus takes the slot after the last status.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Re-runs when Orders changes, so an order that moves to TIKT leaves the list.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to the page, not to the whole result.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // Parses the local date back from text.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // The transaction list is rebuilt from its flattened string.
              _tmpTransactions = StringListConverter.stringToList(_tmp_2);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfOffline);
              // Derives the offline flag from the stored integer.
              _tmpOffline = _tmp_7 != 0;
              _item.setOffline(_tmpOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page as the paging library asked for it.
            return _result;
          }
        };
      }
    };
  }

  // Same selection as the two-argument overload, TABLE orders from no source or any source other
  // than TIKT. It adds the bound that the local date must be at or after fromDate.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(final List<String> statuses,
      final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Type and the excluded source are literals, so only statuses, paymentStatus and fromDate need
    // binding.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source is NULL or source not in ('TIKT')) and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() on both sides compares normalised timestamps. A null or unreadable fromDate
    // matches nothing.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // One slot each for paymentStatus and fromDate after the statuses. Two statuses give 4
    // arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses fill indexes 1 to n in list order.
    for (String _item : statuses) {
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // paymentStatus at n+1.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate at n+2, the last placeholder.
    _argIndex = 1 + _inputSize + 1;
    if (fromDate == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, fromDate);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Watches Orders and is rebuilt after every change to that table.
        return new LimitOffsetDataSource<OrderObject>(__db, statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Holds this page's orders only.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // Turns the stored local date text back into an object.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // Decodes the transactions without a temporary list variable.
              _item.setTransactions(StringListConverter.stringToList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // The stored integer becomes the offline boolean.
              _tmpIsOffline = _tmp_7 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the mapped page.
            return _result;
          }
        };
      }
    };
  }

  // Pages ONLINE orders of any source whose status is in the list and whose payment status
  // matches, newest first.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(final List<String> statuses,
      final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The type is fixed to ONLINE, so the status list starts binding at index 1.
    _stringBuilder.append(" from Orders WHERE type IN ('ONLINE') and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    // Placeholders for the statuses. With no statuses, nothing matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Statuses plus paymentStatus, so two statuses give 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // paymentStatus comes right after the statuses.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Invalidated by any write to Orders, so new online orders appear without a manual
        // refresh.
        return new LimitOffsetDataSource<OrderObject>(__db, statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to the page cursor.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // The local date is parsed from its stored text.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // The transaction list is decoded in place.
              _item.setTransactions(StringListConverter.stringToList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // Nonzero means offline.
              _tmpIsOffline = _tmp_7 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns this page's online orders.
            return _result;
          }
        };
      }
    };
  }

  // Pages ONLINE orders that match the status list and payment status and whose local date is at
  // or after fromDate.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(final List<String> statusList,
      final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Only the type is fixed. The statuses, payment status and date bound are all bound as
    // arguments.
    _stringBuilder.append(" from Orders WHERE type IN ('ONLINE') and status COLLATE NOCASE in (");
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Compares normalised timestamps. A NULL or unparsable date on either side excludes the row.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // statusList is at 1 to n, paymentStatus at n+1 and fromDate at n+2. One status gives 3
    // arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The status list cannot be null here, since its size was already read above.
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // paymentStatus follows the last status.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate takes the final index.
    _argIndex = 1 + _inputSize + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // The table to watch is passed as an explicit array; this has the same effect as the
        // single-string varargs form used by the other factories.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, new String[]{"Orders"}) {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to the rows in this page.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // Parses the local date without a temporary variable.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              // Decodes the customer inline from its text column.
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(cursor.getString(_cursorIndexOfCustomer)));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              // Rebuilds the transaction list straight from the cursor.
              _tmpTransactions = StringListConverter.stringToList(cursor.getString(_cursorIndexOfTransactions));
              _item.setTransactions(_tmpTransactions);
              // Void items, addresses, metadata and payments are each decoded inline by their
              // converter.
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(cursor.getString(_cursorIndexOfVoidOrderItems)));
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfBillingAddress)));
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfDeliveryAddress)));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(cursor.getString(_cursorIndexOfMetadata)));
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              // The stored integer becomes the offline flag.
              _tmpIsOffline = _tmp != 0;
              _item.setOffline(_tmpIsOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the mapped page.
            return _result;
          }
        };
      }
    };

  }

  // Pages TABLE orders from one given source that match the status list and payment status, newest
  // first.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(
      final String source, final List<String> statusList, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Type is fixed to TABLE while the source is bound. A null source matches nothing, so
    // sourceless table orders are never returned.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // An empty status list gives in () and no rows.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source at 1, statuses at 2 to n+1 and paymentStatus at n+2. Two statuses give 4 arguments.
    final int _argCount = 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // The IN list starts after the source placeholder.
    _argIndex = 2;
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // 1 + 1 + n is the index right after the statuses.
    _argIndex = 1 + 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // The table is passed as an explicit array of one name, which watches Orders as the other
        // factories do.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, new String[]{"Orders"}) {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // The list covers the current page only.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // Parses the local date inline.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(cursor.getString(_cursorIndexOfCustomer)));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              // Decodes the transaction list directly from the cursor.
              _tmpTransactions = StringListConverter.stringToList(cursor.getString(_cursorIndexOfTransactions));
              _item.setTransactions(_tmpTransactions);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(cursor.getString(_cursorIndexOfVoidOrderItems)));
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfBillingAddress)));
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfDeliveryAddress)));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(cursor.getString(_cursorIndexOfMetadata)));
              final boolean _tmpIsOffline;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              // Nonzero means offline.
              _tmpIsOffline = _tmp != 0;
              _item.setOffline(_tmpIsOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page.
            return _result;
          }
        };
      }
    };

  }

  // Same selection as the three-argument overload, TABLE orders from one source, limited to those
  // whose local date is at or after fromDate.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(final String source,
      final List<String> statuses, final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Only the type is a literal. Source, statuses, payment status and date are all arguments.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() on both sides compares the timestamps after normalising. A null fromDate returns
    // nothing.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source at 1, statuses at 2 to n+1, paymentStatus at n+2 and fromDate at n+3. Two statuses
    // give 5 arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Statuses follow the source.
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus takes the slot after the statuses.
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate takes the last slot.
    _argIndex = 1 + _inputSize + 1 + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Rebuilt after any write to Orders.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to this page.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // Parses the stored local date.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // Decodes the transaction list.
              _item.setTransactions(StringListConverter.stringToList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // Nonzero means offline.
              _tmpIsOffline = _tmp_7 != 0;
              _item.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page.
            return _result;
          }
        };
      }
    };
  }

  // Pages orders with no table assigned that come from one source and match the status list and
  // payment status, newest first.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(final String source,
      final List<String> statuses, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // tableID is NULL keeps only orders without a table. The column is declared TableId, and
    // SQLite treats both spellings as the same name.
    _stringBuilder.append(" from Orders WHERE tableID is NULL and source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // The status list size sets the IN size; an empty list returns no rows.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source, n statuses and paymentStatus, so two statuses give 4 arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Statuses start after the source at index 1.
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus at n+2.
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Assigning a table to an order writes to Orders, which invalidates this source so the
        // order drops out of the list.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized for this page.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item_1;
              _item_1 = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item_1.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              // The table ID is NULL for every row this query returns, so the order gets a null
              // table ID.
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item_1.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item_1.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // Parses the local date from text.
              _item_1.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item_1.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              _item_1.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item_1.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item_1.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item_1.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item_1.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item_1.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item_1.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item_1.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item_1.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item_1.setModifiedDate(_tmpModifiedDate);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
              // Rebuilds the list of transaction numbers.
              _item_1.setTransactions(StringListConverter.stringToList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              _item_1.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfBillingAddress);
              _item_1.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item_1.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item_1.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item_1.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item_1.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item_1.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item_1.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item_1.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item_1.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item_1.setSource(_tmpSource);
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfMetadata);
              _item_1.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
              // Nonzero means offline.
              _tmpIsOffline = _tmp_7 != 0;
              _item_1.setOffline(_tmpIsOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item_1.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item_1.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              // Each mapped order is appended in the SQL's newest-first order.
              _result.add(_item_1);
            }
            // Returns the page.
            return _result;
          }
        };
      }
    };
  }

  // Same selection as the three-argument overload, orders with no table from one source. It also
  // requires the local date to be at or after date.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableNull(
      final String source, final List<String> status, final String paymentStatus,
      final String date) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Both the missing table and the source are filters, and the source is bound at index 1.
    _stringBuilder.append(" from Orders WHERE tableID is NULL and source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Compares normalised timestamps. A null or unreadable date on either side excludes the row.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source at 1, statuses at 2 to n+1, paymentStatus at n+2 and date at n+3.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Statuses follow the source.
    _argIndex = 2;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus follows the statuses.
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The date bound takes the last index.
    _argIndex = 1 + _inputSize + 1 + 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Watches Orders, so changes reload the page set.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to this page.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // Parses the local date inline.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(cursor.getString(_cursorIndexOfCustomer)));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              // Decodes the transaction list.
              _tmpTransactions = StringListConverter.stringToList(cursor.getString(_cursorIndexOfTransactions));
              _item.setTransactions(_tmpTransactions);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(cursor.getString(_cursorIndexOfVoidOrderItems)));
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfBillingAddress)));
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfDeliveryAddress)));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(cursor.getString(_cursorIndexOfMetadata)));
              final boolean _tmpOffline;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              // Nonzero means offline.
              _tmpOffline = _tmp != 0;
              _item.setOffline(_tmpOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page.
            return _result;
          }
        };
      }
    };
  }

  // Pages orders of any type from one source that match the status list and payment status and
  // whose local date is at or after date.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySource(final String source,
      final List<String> status, final String paymentStatus, final String date) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // A null source binds NULL and matches nothing.
    _stringBuilder.append(" from Orders WHERE source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // The double space before AND has no effect. Both sides of the comparison are normalised by
    // datetime().
    _stringBuilder.append("  AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // source at 1, statuses at 2 to n+1, paymentStatus at n+2 and date at n+3. Three statuses give
    // 6 arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Statuses follow the source.
    _argIndex = 2;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus at n+2.
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The date bound at n+3. A null value returns no rows.
    _argIndex = 1 + _inputSize + 1 + 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Rebuilt after every write to Orders.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "transactions");
            final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "kdsOrderOperationType");
            // Sized to the current page.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              if (cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpOrderID = null;
              } else {
                _tmpOrderID = cursor.getLong(_cursorIndexOfOrderID);
              }
              _item.setOrderID(_tmpOrderID);
              final Long _tmpTableID;
              if (cursor.isNull(_cursorIndexOfTableID)) {
                _tmpTableID = null;
              } else {
                _tmpTableID = cursor.getLong(_cursorIndexOfTableID);
              }
              _item.setTableID(_tmpTableID);
              final String _tmpDate;
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // Parses the local date inline.
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(cursor.getString(_cursorIndexOfLocalDate)));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              _item.setCustomer(OrderCustomerConverter.stringToOrderCustomer(cursor.getString(_cursorIndexOfCustomer)));
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpPaymentStatus;
              _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
              _item.setPaymentStatus(_tmpPaymentStatus);
              final Integer _tmpEmployeeID;
              if (cursor.isNull(_cursorIndexOfEmployeeID)) {
                _tmpEmployeeID = null;
              } else {
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              if (cursor.isNull(_cursorIndexOfSubTotal)) {
                _tmpSubTotal = null;
              } else {
                _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              }
              _item.setSubTotal(_tmpSubTotal);
              final Double _tmpDiscount;
              if (cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
              }
              _item.setDiscount(_tmpDiscount);
              final Double _tmpTax;
              if (cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = cursor.getDouble(_cursorIndexOfTax);
              }
              _item.setTax(_tmpTax);
              final Double _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              }
              _item.setAmount(_tmpAmount);
              final String _tmpNotes;
              _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getInt(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedDate;
              _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModifiedDate(_tmpModifiedDate);
              final List<String> _tmpTransactions;
              // Decodes the transaction list straight from the cursor.
              _tmpTransactions = StringListConverter.stringToList(cursor.getString(_cursorIndexOfTransactions));
              _item.setTransactions(_tmpTransactions);
              _item.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(cursor.getString(_cursorIndexOfVoidOrderItems)));
              _item.setBillingAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfBillingAddress)));
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(cursor.getString(_cursorIndexOfDeliveryAddress)));
              final String _tmpEstimatedDelivery;
              _tmpEstimatedDelivery = cursor.getString(_cursorIndexOfEstimatedDelivery);
              _item.setEstimatedDelivery(_tmpEstimatedDelivery);
              final Long _tmpRegisterID;
              if (cursor.isNull(_cursorIndexOfRegisterID)) {
                _tmpRegisterID = null;
              } else {
                _tmpRegisterID = cursor.getLong(_cursorIndexOfRegisterID);
              }
              _item.setRegisterID(_tmpRegisterID);
              final String _tmpExternalOrderID;
              _tmpExternalOrderID = cursor.getString(_cursorIndexOfExternalOrderID);
              _item.setExternalOrderID(_tmpExternalOrderID);
              final String _tmpTicketNumber;
              _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
              _item.setTicketNumber(_tmpTicketNumber);
              final String _tmpTransactionNumber;
              _tmpTransactionNumber = cursor.getString(_cursorIndexOfTransactionNumber);
              _item.setTransactionNumber(_tmpTransactionNumber);
              final Long _tmpServerID;
              if (cursor.isNull(_cursorIndexOfServerID)) {
                _tmpServerID = null;
              } else {
                _tmpServerID = cursor.getLong(_cursorIndexOfServerID);
              }
              _item.setServerID(_tmpServerID);
              final String _tmpTableName;
              _tmpTableName = cursor.getString(_cursorIndexOfTableName);
              _item.setTableName(_tmpTableName);
              final String _tmpSectionName;
              _tmpSectionName = cursor.getString(_cursorIndexOfSectionName);
              _item.setSectionName(_tmpSectionName);
              final String _tmpSource;
              _tmpSource = cursor.getString(_cursorIndexOfSource);
              _item.setSource(_tmpSource);
              _item.setMetadata(OrderMetaDataConverter.stringToMetaData(cursor.getString(_cursorIndexOfMetadata)));
              final boolean _tmpOffline;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              // Nonzero means offline.
              _tmpOffline = _tmp != 0;
              _item.setOffline(_tmpOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            // Returns the page.
            return _result;
          }
        };
      }
    };
  }

  // Returns one order on the given table, or null when there is none. Without an ORDER BY, if
  // several orders share the table, the one returned is whichever row SQLite yields first.
  @Override
  public OrderObject getOrderByTableId(Long tableId) {
    // No status or payment filter here, unlike getAssignedOrderByTableId, so paid, merged and
    // canceled orders also qualify.
    final String _sql = "select * from Orders where  tableID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null table ID binds NULL, which never matches, so the method returns null.
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the lookup at once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name; a missing one throws before any mapping.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
      final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedItems");
      final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddress");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDelivery");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "registerID");
      final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderID");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsOrderOperationType");
      final OrderObject _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new OrderObject();
        final Long _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
        }
        _result.setOrderID(_tmpOrderID);
        final Long _tmpTableID;
        if (_cursor.isNull(_cursorIndexOfTableID)) {
          _tmpTableID = null;
        } else {
          _tmpTableID = _cursor.getLong(_cursorIndexOfTableID);
        }
        _result.setTableID(_tmpTableID);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
        // The local date text is parsed back into an object.
        _result.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _result.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
        final Integer _tmpEmployeeID;
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _tmpEmployeeID = null;
        } else {
          _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        _result.setEmployeeID(_tmpEmployeeID);
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        }
        _result.setSubTotal(_tmpSubTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _result.setTax(_tmpTax);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _result.setNotes(_tmpNotes);
        final Integer _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getInt(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTransactions);
        // Rebuilds the transaction list.
        _result.setTransactions(StringListConverter.stringToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVoidOrderItems);
        _result.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBillingAddress);
        _result.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _result.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
        final String _tmpEstimatedDelivery;
        _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
        _result.setEstimatedDelivery(_tmpEstimatedDelivery);
        final Long _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getLong(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final String _tmpExternalOrderID;
        _tmpExternalOrderID = _cursor.getString(_cursorIndexOfExternalOrderID);
        _result.setExternalOrderID(_tmpExternalOrderID);
        final String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        _result.setTicketNumber(_tmpTicketNumber);
        final String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _result.setTransactionNumber(_tmpTransactionNumber);
        final Long _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getLong(_cursorIndexOfServerID);
        }
        _result.setServerID(_tmpServerID);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _result.setTableName(_tmpTableName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMetadata);
        _result.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
        final boolean _tmpOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        // Nonzero means offline.
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        // No order on the table yields null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the open order on a table, one that is not PAID and not MERGED or CANCELED. When several
  // qualify, the one with the smallest localDate text is returned.
  @Override
  public OrderObject getAssignedOrderByTableId(Long tableId) {
    // COLLATE NOCASE applies to the two status comparisons, so merged or canceled in any ASCII
    // case are excluded, but only an exact PAID excludes by payment. A NULL status or
    // paymentStatus makes != yield NULL, so those rows are skipped. ORDER BY sorts the raw
    // localDate text, not datetime(localDate).
    final String _sql = "select * from Orders where paymentStatus != 'PAID' AND status != 'MERGED' COLLATE NOCASE AND status != 'CANCELED' COLLATE NOCASE AND tableID = ? ORDER BY localDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null table ID matches no row, and null is returned.
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    // Only the first row of the ordered result is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name and throw if absent.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfTableID = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
      final int _cursorIndexOfVoidOrderItems = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedItems");
      final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddress");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
      final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDelivery");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "registerID");
      final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderID");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsOrderOperationType");
      final OrderObject _result;
      // The first row is the earliest by raw localDate text among the open orders.
      if(_cursor.moveToFirst()) {
        _result = new OrderObject();
        final Long _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
        }
        _result.setOrderID(_tmpOrderID);
        final Long _tmpTableID;
        if (_cursor.isNull(_cursorIndexOfTableID)) {
          _tmpTableID = null;
        } else {
          _tmpTableID = _cursor.getLong(_cursorIndexOfTableID);
        }
        _result.setTableID(_tmpTableID);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
        // Parses the local date from its stored text.
        _result.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
        _result.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_tmp_1));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
        final Integer _tmpEmployeeID;
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _tmpEmployeeID = null;
        } else {
          _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        }
        _result.setEmployeeID(_tmpEmployeeID);
        final Double _tmpSubTotal;
        if (_cursor.isNull(_cursorIndexOfSubTotal)) {
          _tmpSubTotal = null;
        } else {
          _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        }
        _result.setSubTotal(_tmpSubTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _result.setTax(_tmpTax);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _result.setNotes(_tmpNotes);
        final Integer _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getInt(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTransactions);
        // Rebuilds the transaction list.
        _result.setTransactions(StringListConverter.stringToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVoidOrderItems);
        _result.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBillingAddress);
        _result.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _result.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmp_5));
        final String _tmpEstimatedDelivery;
        _tmpEstimatedDelivery = _cursor.getString(_cursorIndexOfEstimatedDelivery);
        _result.setEstimatedDelivery(_tmpEstimatedDelivery);
        final Long _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getLong(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final String _tmpExternalOrderID;
        _tmpExternalOrderID = _cursor.getString(_cursorIndexOfExternalOrderID);
        _result.setExternalOrderID(_tmpExternalOrderID);
        final String _tmpTicketNumber;
        _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        _result.setTicketNumber(_tmpTicketNumber);
        final String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _result.setTransactionNumber(_tmpTransactionNumber);
        final Long _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getLong(_cursorIndexOfServerID);
        }
        _result.setServerID(_tmpServerID);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _result.setTableName(_tmpTableName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMetadata);
        _result.setMetadata(OrderMetaDataConverter.stringToMetaData(_tmp_6));
        final boolean _tmpOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        // Nonzero means offline.
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        // No open order on the table yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query whatever happens in mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable pairing one order with all its items. It emits again whenever Orders or
  // OrderItem changes, and emits null when no order has the ID.
  @Override
  public LiveData<OrderWithItem> getOrderWithItem(final Long orderID) {
    // Reads the order row; the items are fetched separately by the relationship helper.
    final String _sql = "select * from Orders where orderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderID);
    }
    // The invalidation tracker runs call again after any write to either table, so item edits
    // refresh the order too. true routes the work through the database's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItem","Orders"}, true, new Callable<OrderWithItem>() {
      @Override
      public OrderWithItem call() throws Exception {
        // A transaction keeps the order row and its items consistent across the two queries that
        // call runs.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the cursor into memory when needed. This matters because the
          // cursor is walked twice, with another query run in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Order columns are resolved once by name; a missing column throws inside call.
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions");
            final int _cursorIndexOfDeletedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedItems");
            final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddress");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
            final int _cursorIndexOfEstimatedDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDelivery");
            final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "registerID");
            final int _cursorIndexOfExternalOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderID");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
            final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
            final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
            final int _cursorIndexOfKdsOrderOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "kdsOrderOperationType");
            // Maps each orderID to the list that will collect its items. Keys are gathered first
            // so that one IN query can fetch every item.
            final LongSparseArray<ArrayList<OrderItem>> _collectionOrderItem = new LongSparseArray<ArrayList<OrderItem>>();
            // The first pass only collects keys; no order is built yet.
            while(_cursor.moveToNext()) {
              // A row with a NULL orderID adds no key, so it later gets an empty item list.
              if (!_cursor.isNull(_cursorIndexOfOrderID)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfOrderID);
                ArrayList<OrderItem> _tmpOrderItemsCollection = _collectionOrderItem.get(_tmpKey);
                // The list is created only once per distinct ID, even when the ID appears on
                // several rows.
                if (_tmpOrderItemsCollection == null) {
                  _tmpOrderItemsCollection = new ArrayList<OrderItem>();
                  _collectionOrderItem.put(_tmpKey, _tmpOrderItemsCollection);
                }
              }
            }
            // Rewinds the cursor after the key pass, ready for the second pass that builds the
            // result.
            _cursor.moveToPosition(-1);
            // Fills each list in the map in place. The lists read back below are the same objects
            // the helper appends to.
            __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_collectionOrderItem);
            final OrderWithItem _result;
            // Only the first order row becomes the result. With no row, the result is null.
            if(_cursor.moveToFirst()) {
              final OrderObject _tmpOrderObject_1;
              // The order is built only if at least one of its 33 columns is non-NULL. A row of
              // all NULLs gives a result whose order object is null.
              if (!(_cursor.isNull(_cursorIndexOfOrderID) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLocalDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCustomer) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPaymentStatus) && _cursor.isNull(_cursorIndexOfEmployeeID) && _cursor.isNull(_cursorIndexOfSubTotal) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfTax) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfTransactions) && _cursor.isNull(_cursorIndexOfDeletedItems) && _cursor.isNull(_cursorIndexOfBillingAddress) && _cursor.isNull(_cursorIndexOfDeliveryAddress) && _cursor.isNull(_cursorIndexOfEstimatedDelivery) && _cursor.isNull(_cursorIndexOfRegisterID) && _cursor.isNull(_cursorIndexOfExternalOrderID) && _cursor.isNull(_cursorIndexOfTicketNumber) && _cursor.isNull(_cursorIndexOfTransactionNumber) && _cursor.isNull(_cursorIndexOfServerID) && _cursor.isNull(_cursorIndexOfTableName) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfPayments) && _cursor.isNull(_cursorIndexOfKdsOrderOperationType))) {
                _tmpOrderObject_1 = new OrderObject();
                // Each field is read as in the other mappers. Text is read straight from the
                // cursor and numbers pass through an isNull check.
                final Long _tmpOrderID;
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                  _tmpOrderID = null;
                } else {
                  _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
                }
                _tmpOrderObject_1.setOrderID(_tmpOrderID);
                final Long _tmpTableID;
                if (_cursor.isNull(_cursorIndexOfTableId)) {
                  _tmpTableID = null;
                } else {
                  _tmpTableID = _cursor.getLong(_cursorIndexOfTableId);
                }
                _tmpOrderObject_1.setTableID(_tmpTableID);
                _tmpOrderObject_1.setDate(_cursor.getString(_cursorIndexOfDate));
                // The local date is parsed inline from its stored text.
                _tmpOrderObject_1.setLocalDate(IsoDateConverter.toOffsetDateTime(_cursor.getString(_cursorIndexOfLocalDate)));
                _tmpOrderObject_1.setType(_cursor.getString(_cursorIndexOfType));
                _tmpOrderObject_1.setCustomer(OrderCustomerConverter.stringToOrderCustomer(_cursor.getString(_cursorIndexOfCustomer)));
                _tmpOrderObject_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _tmpOrderObject_1.setPaymentStatus(_cursor.getString(_cursorIndexOfPaymentStatus));
                final Integer _tmpEmployeeID;
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                  _tmpEmployeeID = null;
                } else {
                  _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
                }
                _tmpOrderObject_1.setEmployeeID(_tmpEmployeeID);
                final Double _tmpSubTotal;
                if (_cursor.isNull(_cursorIndexOfSubTotal)) {
                  _tmpSubTotal = null;
                } else {
                  _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
                }
                _tmpOrderObject_1.setSubTotal(_tmpSubTotal);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                  _tmpDiscount = null;
                } else {
                  _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _tmpOrderObject_1.setDiscount(_tmpDiscount);
                final Double _tmpTax;
                if (_cursor.isNull(_cursorIndexOfTax)) {
                  _tmpTax = null;
                } else {
                  _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
                }
                _tmpOrderObject_1.setTax(_tmpTax);
                final Double _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                }
                _tmpOrderObject_1.setAmount(_tmpAmount);
                _tmpOrderObject_1.setNotes(_cursor.getString(_cursorIndexOfNotes));
                final Integer _tmpModifiedBy;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                  _tmpModifiedBy = null;
                } else {
                  _tmpModifiedBy = _cursor.getInt(_cursorIndexOfModifiedBy);
                }
                _tmpOrderObject_1.setModifiedBy(_tmpModifiedBy);
                _tmpOrderObject_1.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpOrderObject_1.setTransactions(StringListConverter.stringToList(_cursor.getString(_cursorIndexOfTransactions)));
                // Void items come from the deletedItems column.
                _tmpOrderObject_1.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_cursor.getString(_cursorIndexOfDeletedItems)));
                _tmpOrderObject_1.setBillingAddress(OrderAddressConverter.stringToOrderAddress(_cursor.getString(_cursorIndexOfBillingAddress)));
                _tmpOrderObject_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_cursor.getString(_cursorIndexOfDeliveryAddress)));
                _tmpOrderObject_1.setEstimatedDelivery(_cursor.getString(_cursorIndexOfEstimatedDelivery));
                final Long _tmpRegisterID;
                if (_cursor.isNull(_cursorIndexOfRegisterID)) {
                  _tmpRegisterID = null;
                } else {
                  _tmpRegisterID = _cursor.getLong(_cursorIndexOfRegisterID);
                }
                _tmpOrderObject_1.setRegisterID(_tmpRegisterID);
                _tmpOrderObject_1.setExternalOrderID(_cursor.getString(_cursorIndexOfExternalOrderID));
                _tmpOrderObject_1.setTicketNumber(_cursor.getString(_cursorIndexOfTicketNumber));
                _tmpOrderObject_1.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
                final Long _tmpServerID;
                if (_cursor.isNull(_cursorIndexOfServerID)) {
                  _tmpServerID = null;
                } else {
                  _tmpServerID = _cursor.getLong(_cursorIndexOfServerID);
                }
                _tmpOrderObject_1.setServerID(_tmpServerID);
                _tmpOrderObject_1.setTableName(_cursor.getString(_cursorIndexOfTableName));
                _tmpOrderObject_1.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
                _tmpOrderObject_1.setSource(_cursor.getString(_cursorIndexOfSource));
                _tmpOrderObject_1.setMetadata(OrderMetaDataConverter.stringToMetaData(_cursor.getString(_cursorIndexOfMetadata)));
                final boolean _tmpIsOffline;
                // Nonzero means offline.
                _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline) != 0;
                _tmpOrderObject_1.setOffline(_tmpIsOffline);
                _tmpOrderObject_1.setPayments(OrderPaymentConverter.stringToOrderPayment(_cursor.getString(_cursorIndexOfPayments)));
                _tmpOrderObject_1.setKdsOrderOperationType(_cursor.getString(_cursorIndexOfKdsOrderOperationType));
              } else {
                // An all-NULL row leaves the order object null.
                _tmpOrderObject_1 = null;
              }
              final ArrayList<OrderItem> _tmpOrderItemsCollection_1;
              final long _tmpKey_1;
              // Items are looked up by the row's orderID. A NULL ID skips the lookup.
              if (!_cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrderID);
                _tmpOrderItemsCollection_1 = _collectionOrderItem.get(_tmpKey_1);
              } else {
                _tmpOrderItemsCollection_1 = null;
              }
              ArrayList<OrderItem> _tmpOrderItemsCollection_2 = _tmpOrderItemsCollection_1;
              // Falls back to an empty list, so the result always carries a list even for an order
              // with no items.
              if (_tmpOrderItemsCollection_2 == null) {
                _tmpOrderItemsCollection_2 = new ArrayList<OrderItem>();
              }
              // The result pairs the mapped order with its item list.
              _result = new OrderWithItem();
              _result.setOrderObject(_tmpOrderObject_1);
              _result.setOrderItemList(_tmpOrderItemsCollection_2);
            } else {
              _result = null;
            }
            // Commits the read transaction. It changes no data, but without this call
            // endTransaction would roll back instead of committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor before the transaction ends.
            _cursor.close();
          }
        } finally {
          // Ends the transaction whether or not call succeeded.
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is garbage-collected. The LiveData may rerun
      // the same bound query many times, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every item of one order, in whatever order SQLite returns them.
  @Override
  public List<OrderItem> getItemsByOrder(final long orderId) {
    final String _sql = "select * from OrderItem where orderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is a primitive long, so there is no null case to bind.
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    // Runs the item query at once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 23 item columns are resolved by name; a missing one throws.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfOrderItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQuantity");
      final int _cursorIndexOfDeliveredQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredQuantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiers");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfServerNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNotes");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      // Sized from the row count. An order with no items returns an empty list.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final String _tmpItemID;
        // itemID is text, and getString yields null for NULL without a separate check.
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final Long _tmpOrderItemID;
        // The boxed IDs stay null for NULL columns instead of becoming numbers.
        if (_cursor.isNull(_cursorIndexOfOrderItemID)) {
          _tmpOrderItemID = null;
        } else {
          _tmpOrderItemID = _cursor.getLong(_cursorIndexOfOrderItemID);
        }
        _item.setOrderItemID(_tmpOrderItemID);
        final Long _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final Double _tmpOrderQuantity;
        // Quantities and prices are nullable doubles, each checked with isNull first.
        if (_cursor.isNull(_cursorIndexOfOrderQuantity)) {
          _tmpOrderQuantity = null;
        } else {
          _tmpOrderQuantity = _cursor.getDouble(_cursorIndexOfOrderQuantity);
        }
        _item.setOrderQuantity(_tmpOrderQuantity);
        final Double _tmpDeliveredQuantity;
        if (_cursor.isNull(_cursorIndexOfDeliveredQuantity)) {
          _tmpDeliveredQuantity = null;
        } else {
          _tmpDeliveredQuantity = _cursor.getDouble(_cursorIndexOfDeliveredQuantity);
        }
        _item.setDeliveredQuantity(_tmpDeliveredQuantity);
        final Double _tmpUnitPrice;
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _tmpUnitPrice = null;
        } else {
          _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        _item.setUnitPrice(_tmpUnitPrice);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _item.setTax(_tmpTax);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        // ItemModifierConverter turns the stored text back into the list of modifiers.
        _item.setModifiers(ItemModifierConverter.stringTOrderModifierList(_cursor.getString(_cursorIndexOfModifiers)));
        final Integer _tmpBatch;
        if (_cursor.isNull(_cursorIndexOfBatch)) {
          _tmpBatch = null;
        } else {
          // The batch number is read as an int into an Integer.
          _tmpBatch = _cursor.getInt(_cursorIndexOfBatch);
        }
        _item.setBatch(_tmpBatch);
        final String _tmpCourse;
        _tmpCourse = _cursor.getString(_cursorIndexOfCourse);
        _item.setCourse(_tmpCourse);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpServerNotes;
        _tmpServerNotes = _cursor.getString(_cursorIndexOfServerNotes);
        _item.setServerNotes(_tmpServerNotes);
        // Promotions, taxes and the sub-category are each decoded by their converter.
        _item.setPromotions(OrderPromotionConverter.stringTOrderPromotionList(_cursor.getString(_cursorIndexOfPromotions)));
        _item.setTaxes(OrderTaxConverter.stringToOrderTaxList(_cursor.getString(_cursorIndexOfTaxes)));
        _item.setSubCategory(OrderItemSubCategoryConverter.stringToOrderItemSubCategory(_cursor.getString(_cursorIndexOfSubCategory)));
        final boolean _tmpOffline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOffline);
        // Nonzero means offline.
        _tmpOffline = _tmp != 0;
        _item.setOffline(_tmpOffline);
        _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_cursor.getString(_cursorIndexOfMetadata)));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNew);
        // Nonzero means the item is new.
        _tmpNew = _tmp_1 != 0;
        _item.setNew(_tmpNew);
        // The item joins the list once every field is set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whatever the outcome.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the number of rows in OrderItem, not in Orders, and emits again after every write to
  // OrderItem.
  @Override
  public LiveData<Integer> getOrderCount() {
    // Counts every item row across all orders.
    final String _sql = "select count(*) from OrderItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the count outside a transaction, since it is a single statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the count each time the tracker triggers it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns exactly one row, which is 0 for an empty table.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column of the count result.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor; the query stays bound for the next run.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected, since each emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every item whose orderItemID is in the list, using one statement, and returns how many
  // rows were removed. An empty list yields in () and deletes nothing.
  @Override
  public int deleteOrderItemById(final List<Long> itemList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN list at call time because its size follows the argument.
    _stringBuilder.append("delete  from `OrderItem` where orderItemID in (");
    final int _inputSize = itemList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on every call, because the placeholder count varies with the list size, so it
    // cannot be a cached shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : itemList) {
      // A null entry binds NULL and matches no item.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The whole multi-row delete happens in one transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted items, for example 2 when two of three
      // listed IDs exist.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists in _map with the OrderItem rows whose orderID is a key of the map. Lists for
  // keys with no items stay empty.
  private void __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(
      final LongSparseArray<ArrayList<OrderItem>> _map) {
    // Nothing to look up. Returning here also avoids running an in () query.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, split into batches and fetch each one
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks keep each query under SQLite's bind-parameter cap, and each chunk goes through the
      // small-map path by recursion. With a cap of 999, 2500 keys are split into chunks of 999,
      // 999 and 502.
      LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so items added in the recursive call land
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is processed and a fresh empty chunk started.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Processes the last partial chunk, the 502 keys in the example.
      if(_tmpIndex > 0) {
        __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_tmpInnerMap);
      }
      // Returns so that the oversized map is never bound as one query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Lists the columns explicitly, in the same order as the OrderItem insert, and filters on
    // orderID IN the key set.
    _stringBuilder.append("SELECT `itemID`,`orderItemID`,`orderID`,`orderQuantity`,`deliveredQuantity`,`unitPrice`,`costPrice`,`discount`,`tax`,`status`,`amount`,`modifiers`,`batch`,`course`,`notes`,`serverNotes`,`promotions`,`taxes`,`subCategory`,`isOffline`,`metadata`,`name`,`isNew` FROM `OrderItem` WHERE `orderID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; there are no fixed arguments before the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, which is ascending because LongSparseArray keeps its keys
    // sorted.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs without a copy or cancellation signal, inside whatever transaction the caller holds.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without an orderID column no row could be
      // matched to a list, so every list is left as it is.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups also allow -1, and each column below is read only when present.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndex(_cursor, "itemID");
      final int _cursorIndexOfOrderItemID = CursorUtil.getColumnIndex(_cursor, "orderItemID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderID");
      final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndex(_cursor, "orderQuantity");
      final int _cursorIndexOfDeliveredQuantity = CursorUtil.getColumnIndex(_cursor, "deliveredQuantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "unitPrice");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndex(_cursor, "costPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndex(_cursor, "tax");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfModifiers = CursorUtil.getColumnIndex(_cursor, "modifiers");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndex(_cursor, "batch");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndex(_cursor, "course");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfServerNotes = CursorUtil.getColumnIndex(_cursor, "serverNotes");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndex(_cursor, "promotions");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndex(_cursor, "taxes");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndex(_cursor, "subCategory");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndex(_cursor, "isOffline");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndex(_cursor, "isNew");
      while (_cursor.moveToNext()) {
        // Items with a NULL orderID belong to no order and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row is added only when its orderID is one of the keys in this map.
        final ArrayList<OrderItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OrderItem _item_1;
          _item_1 = new OrderItem();
          // Each guard skips an absent column and leaves that field of the OrderItem at its
          // default.
          if (_cursorIndexOfItemID != -1) {
            final String _tmpItemID;
            _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
            _item_1.setItemID(_tmpItemID);
          }
          if (_cursorIndexOfOrderItemID != -1) {
            final Long _tmpOrderItemID;
            if (_cursor.isNull(_cursorIndexOfOrderItemID)) {
              _tmpOrderItemID = null;
            } else {
              _tmpOrderItemID = _cursor.getLong(_cursorIndexOfOrderItemID);
            }
            _item_1.setOrderItemID(_tmpOrderItemID);
          }
          if (_cursorIndexOfOrderId != -1) {
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.setOrderId(_tmpOrderId);
          }
          if (_cursorIndexOfOrderQuantity != -1) {
            final Double _tmpOrderQuantity;
            if (_cursor.isNull(_cursorIndexOfOrderQuantity)) {
              _tmpOrderQuantity = null;
            } else {
              _tmpOrderQuantity = _cursor.getDouble(_cursorIndexOfOrderQuantity);
            }
            _item_1.setOrderQuantity(_tmpOrderQuantity);
          }
          if (_cursorIndexOfDeliveredQuantity != -1) {
            final Double _tmpDeliveredQuantity;
            if (_cursor.isNull(_cursorIndexOfDeliveredQuantity)) {
              _tmpDeliveredQuantity = null;
            } else {
              _tmpDeliveredQuantity = _cursor.getDouble(_cursorIndexOfDeliveredQuantity);
            }
            _item_1.setDeliveredQuantity(_tmpDeliveredQuantity);
          }
          if (_cursorIndexOfUnitPrice != -1) {
            final Double _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            }
            _item_1.setUnitPrice(_tmpUnitPrice);
          }
          if (_cursorIndexOfCostPrice != -1) {
            final Double _tmpCostPrice;
            if (_cursor.isNull(_cursorIndexOfCostPrice)) {
              _tmpCostPrice = null;
            } else {
              _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            }
            _item_1.setCostPrice(_tmpCostPrice);
          }
          if (_cursorIndexOfDiscount != -1) {
            final Double _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            _item_1.setDiscount(_tmpDiscount);
          }
          if (_cursorIndexOfTax != -1) {
            final Double _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            }
            _item_1.setTax(_tmpTax);
          }
          if (_cursorIndexOfStatus != -1) {
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
          }
          if (_cursorIndexOfAmount != -1) {
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item_1.setAmount(_tmpAmount);
          }
          if (_cursorIndexOfModifiers != -1) {
            // Modifiers are decoded from text only when the column exists.
            _item_1.setModifiers(ItemModifierConverter.stringTOrderModifierList(_cursor.getString(_cursorIndexOfModifiers)));
          }
          if (_cursorIndexOfBatch != -1) {
            final Integer _tmpBatch;
            if (_cursor.isNull(_cursorIndexOfBatch)) {
              _tmpBatch = null;
            } else {
              _tmpBatch = _cursor.getInt(_cursorIndexOfBatch);
            }
            _item_1.setBatch(_tmpBatch);
          }
          if (_cursorIndexOfCourse != -1) {
            final String _tmpCourse;
            _tmpCourse = _cursor.getString(_cursorIndexOfCourse);
            _item_1.setCourse(_tmpCourse);
          }
          if (_cursorIndexOfNotes != -1) {
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item_1.setNotes(_tmpNotes);
          }
          if (_cursorIndexOfServerNotes != -1) {
            final String _tmpServerNotes;
            _tmpServerNotes = _cursor.getString(_cursorIndexOfServerNotes);
            _item_1.setServerNotes(_tmpServerNotes);
          }
          if (_cursorIndexOfPromotions != -1) {
            _item_1.setPromotions(OrderPromotionConverter.stringTOrderPromotionList(_cursor.getString(_cursorIndexOfPromotions)));
          }
          if (_cursorIndexOfTaxes != -1) {
            _item_1.setTaxes(OrderTaxConverter.stringToOrderTaxList(_cursor.getString(_cursorIndexOfTaxes)));
          }
          if (_cursorIndexOfSubCategory != -1) {
            _item_1.setSubCategory(OrderItemSubCategoryConverter.stringToOrderItemSubCategory(_cursor.getString(_cursorIndexOfSubCategory)));
          }
          if (_cursorIndexOfOffline != -1) {
            final boolean _tmpOffline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOffline);
            // Nonzero means offline.
            _tmpOffline = _tmp != 0;
            _item_1.setOffline(_tmpOffline);
          }
          if (_cursorIndexOfMetadata != -1) {
            _item_1.setMetadata(OrderMetaDataConverter.stringToMetaData(_cursor.getString(_cursorIndexOfMetadata)));
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfNew != -1) {
            final boolean _tmpNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNew);
            // Nonzero means the item is new.
            _tmpNew = _tmp_1 != 0;
            _item_1.setNew(_tmpNew);
          }
          // Appending to the shared list is what makes the item visible to getOrderWithItem.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor, including on the early return when orderID is missing.
      _cursor.close();
    }
  }
}
