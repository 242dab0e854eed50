package com.albezo.webservice.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import java.util.List;

/**
 * Room DAO for orders, their items and order-to-transaction links. Every write runs in its own
 * transaction and is either committed whole or rolled back.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderObject> __insertionAdapterOfOrderObject;

  private final EntityInsertionAdapter<OrderTransactionMappingEntity> __insertionAdapterOfOrderTransactionMappingEntity;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOrderByID;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderPaymentStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItemByOrderId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatus;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderObject = new EntityInsertionAdapter<OrderObject>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a key or unique constraint and
        // inserts the new one whole, so a re-sent order overwrites the stored copy. The column
        // list order must match bind indexes 1 to 33 below; adding a column means adding a
        // placeholder and renumbering every bind after it.
        return "INSERT OR REPLACE INTO `Orders` (`orderID`,`TableId`,`date`,`localDate`,`type`,`customer`,`status`,`paymentStatus`,`employeeID`,`subTotal`,`discount`,`tax`,`amount`,`notes`,`modifiedBy`,`modifiedDate`,`transactions`,`deletedItems`,`billingAddress`,`deliveryAddress`,`estimatedDelivery`,`registerID`,`externalOrderID`,`ticketNumber`,`transactionNumber`,`serverID`,`tableName`,`sectionName`,`source`,`metadata`,`isOffline`,`payments`,`kdsOrderOperationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderObject value) {
        // Each nullable getter is checked first because binding an unboxed null Long would throw;
        // a null value is stored as SQL NULL instead.
        if (value.getOrderID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderID());
        }
        if (value.getTableID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTableID());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // The local date is stored as a string made by IsoDateConverter. A null result is written
        // as NULL, not as an empty string.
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
        // Nested objects and lists are flattened to one text column each by their converters.
        // Reading them back needs the matching converter in the other direction.
        final String _tmp_1 = OrderCustomerConverter.orderCustomerToString(value.getCustomer());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentStatus());
        }
        if (value.getEmployeeID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEmployeeID());
        }
        if (value.getSubTotal() == null) {
          stmt.bindNull(10);
        } else {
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
          stmt.bindLong(15, value.getModifiedBy());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModifiedDate());
        }
        final String _tmp_2 = StringListConverter.listToString(value.getTransactions());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3 = VoidOrderItemConverter.deletedOrderItemsToString(value.getVoidOrderItems());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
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
        if (value.getEstimatedDelivery() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEstimatedDelivery());
        }
        if (value.getRegisterID() == null) {
          stmt.bindNull(22);
        } else {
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
          stmt.bindString(29, value.getSource());
        }
        final String _tmp_6 = OrderMetaDataConverter.metaDataToString(value.getMetadata());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. It is always bound and
        // never NULL.
        final int _tmp_7 = value.isOffline() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        final String _tmp_8 = OrderPaymentConverter.orderPaymentToString(value.getPayments());
        if (_tmp_8 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_8);
        }
        if (value.getKdsOrderOperationType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getKdsOrderOperationType());
        }
      }
    };
    this.__insertionAdapterOfOrderTransactionMappingEntity = new EntityInsertionAdapter<OrderTransactionMappingEntity>(__db) {
      @Override
      public String createQuery() {
        // Replaces an existing link row on conflict, so inserting the same link twice leaves one
        // row.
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
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as Orders. The column list order must match bind indexes 1
        // to 23 below.
        return "INSERT OR REPLACE INTO `OrderItem` (`itemID`,`orderItemID`,`orderID`,`orderQuantity`,`deliveredQuantity`,`unitPrice`,`costPrice`,`discount`,`tax`,`status`,`amount`,`modifiers`,`batch`,`course`,`notes`,`serverNotes`,`promotions`,`taxes`,`subCategory`,`isOffline`,`metadata`,`name`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        if (value.getItemID() == null) {
          stmt.bindNull(1);
        } else {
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
          stmt.bindLong(3, value.getOrderId());
        }
        if (value.getOrderQuantity() == null) {
          stmt.bindNull(4);
        } else {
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
        final String _tmp = ItemModifierConverter.orderModifiersToString(value.getModifiers());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getBatch() == null) {
          stmt.bindNull(13);
        } else {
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
        final String _tmp_1 = OrderPromotionConverter.orderModifiersToString(value.getPromotions());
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
        // Both flags in this row are stored as 1 or 0 and are never NULL.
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
          stmt.bindString(22, value.getName());
        }
        final int _tmp_6 = value.isNew() ? 1 : 0;
        stmt.bindLong(23, _tmp_6);
      }
    };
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
        // The paid value is fixed in the SQL; only orderID is bound. Running it twice on the same
        // order changes nothing more.
        final String _query = "update Orders set paymentStatus = 'PAID' where  orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the orderItemID column. The argument is bound as text.
        final String _query = "delete  from `OrderItem` where orderItemID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderItemByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item row of one order in one statement; the result is how many were
        // deleted.
        final String _query = "delete  from `OrderItem` where orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are status first, then orderID. This is the reverse of the method's
        // parameter order, so binds go by SQL position.
        final String _query = "update Orders set status = ? where  orderID = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final OrderObject orderObject) {
    // Room check that this blocking call is not made inside a suspending transaction, where it
    // could block.
    __db.assertNotSuspendingTransaction();
    // The insert only commits if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      final Long _result = __insertionAdapterOfOrderObject.insertAndReturnId(orderObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertOrderTransaction(
      final List<OrderTransactionMappingEntity> orderTransactionMappingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One boxed row id per list element, in list order; an empty list gives an empty array. The
      // whole list shares one transaction, so one failing row leaves none of them stored.
      final Long[] _result = __insertionAdapterOfOrderTransactionMappingEntity.insertAndReturnIdsArrayBox(orderTransactionMappingEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertList(final List<OrderObject> orderObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same behaviour as insertOrderList: all orders are replaced or inserted in one transaction,
      // with one id per element.
      final Long[] _result = __insertionAdapterOfOrderObject.insertAndReturnIdsArrayBox(orderObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertOrderItems(final List<OrderItem> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so a failure part way through keeps none of them.
      final Long[] _result = __insertionAdapterOfOrderItem.insertAndReturnIdsArrayBox(orderItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public int removeOrderByID(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused between calls. It must be released in
    // finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOrderByID.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "orderID = NULL" is never true in SQL. So nothing is deleted and
    // the result is 0.
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    __db.beginTransaction();
    try {
      // Number of rows deleted: 0 when no order has this id, 1 when one matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is handed back even when the delete or
      // commit throws.
      __preparedStmtOfRemoveOrderByID.release(_stmt);
    }
  }

  @Override
  public int updateOrderPaymentStatus(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderPaymentStatus.acquire();
    int _argIndex = 1;
    // A null id matches no row, so the update reports 0 rows changed.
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
      __preparedStmtOfUpdateOrderPaymentStatus.release(_stmt);
    }
  }

  @Override
  public int deleteOrderItemById(final String itemID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItemById.acquire();
    int _argIndex = 1;
    // A null id matches no row, so nothing is deleted and the result is 0.
    if (itemID == null) {
      _stmt.bindNull(_argIndex);
    } else {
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

  @Override
  public int deleteOrderItemByOrderId(final Long orderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItemByOrderId.acquire();
    int _argIndex = 1;
    // A null id matches no row, so no items are deleted and the result is 0.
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
      __preparedStmtOfDeleteOrderItemByOrderId.release(_stmt);
    }
  }

  @Override
  public int updateOrderStatus(final Long orderID, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatus.acquire();
    int _argIndex = 1;
    // A null status sets the column to NULL for the matched order.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null id matches no row, so the status of no order changes and the result is 0.
    if (orderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderID);
    }
    __db.beginTransaction();
    try {
      // Number of orders whose status was set, either 0 or the count of rows with this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderStatus.release(_stmt);
    }
  }

}
