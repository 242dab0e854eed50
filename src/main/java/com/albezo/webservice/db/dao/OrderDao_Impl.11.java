package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.albezo.webservice.db.converter.IsoDateConverter;
import com.albezo.webservice.db.converter.OrderAddressConverter;
import com.albezo.webservice.db.converter.OrderCustomerConverter;
import com.albezo.webservice.db.converter.OrderMetaDataConverter;
import com.albezo.webservice.db.converter.OrderPaymentConverter;
import com.albezo.webservice.db.converter.StringListConverter;
import com.albezo.webservice.db.converter.VoidOrderItemConverter;
import com.albezo.webservice.db.relation.OrderWithItem;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation that maps the Orders row and its OrderItem rows into an OrderWithItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<OrderWithItem> getOrderWithItem(final Long orderID) {
    final String _sql = "select * from Orders where orderID = ?";
    // Acquired with one argument slot, which matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderID binds SQL NULL. Because "orderID = NULL" never matches any row, the result is
    // then always null.
    if (orderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderID);
    }
    // Observes both OrderItem and Orders, so the query re-runs when either table changes and a
    // change to an order's items alone still refreshes the result. The true flag runs the callable
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItem","Orders"}, true, new Callable<OrderWithItem>() {
      @Override
      public OrderWithItem call() throws Exception {
        // Reads the order row and its item rows in one transaction, so both queries see the same
        // state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once per run. A missing column throws here,
            // before any row is read.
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
            // First pass over the cursor. Every non-null orderID gets an empty list keyed by that
            // ID. A duplicate ID reuses the existing list, and a row with a null orderID gets no
            // key.
            final LongSparseArray<ArrayList<OrderItem>> _collectionOrderItem = new LongSparseArray<ArrayList<OrderItem>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfOrderID)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfOrderID);
                ArrayList<OrderItem> _tmpOrderItemsCollection = _collectionOrderItem.get(_tmpKey);
                if (_tmpOrderItemsCollection == null) {
                  _tmpOrderItemsCollection = new ArrayList<OrderItem>();
                  _collectionOrderItem.put(_tmpKey, _tmpOrderItemsCollection);
                }
              }
            }
            // Rewinds the cursor after the key-collecting pass so the rows can be read again when
            // the result is built.
            _cursor.moveToPosition(-1);
            // Must run after the first pass has created a list for every key. Each order is later
            // given the list object stored here, so items placed into these lists are the ones the
            // result carries.
            __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_collectionOrderItem);
            final OrderWithItem _result;
            // Only the first row is used, since at most one order is expected per orderID. If no
            // row matches, the LiveData emits null rather than an empty OrderWithItem.
            if(_cursor.moveToFirst()) {
              final OrderObject _tmpOrderObject_1;
              // The order object is null only when every column of the row is null. If any single
              // column holds a value, an object is built and its empty columns are left as null
              // fields.
              if (!(_cursor.isNull(_cursorIndexOfOrderID) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfLocalDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCustomer) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPaymentStatus) && _cursor.isNull(_cursorIndexOfEmployeeID) && _cursor.isNull(_cursorIndexOfSubTotal) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfTax) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfTransactions) && _cursor.isNull(_cursorIndexOfDeletedItems) && _cursor.isNull(_cursorIndexOfBillingAddress) && _cursor.isNull(_cursorIndexOfDeliveryAddress) && _cursor.isNull(_cursorIndexOfEstimatedDelivery) && _cursor.isNull(_cursorIndexOfRegisterID) && _cursor.isNull(_cursorIndexOfExternalOrderID) && _cursor.isNull(_cursorIndexOfTicketNumber) && _cursor.isNull(_cursorIndexOfTransactionNumber) && _cursor.isNull(_cursorIndexOfServerID) && _cursor.isNull(_cursorIndexOfTableName) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfMetadata) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfPayments) && _cursor.isNull(_cursorIndexOfKdsOrderOperationType))) {
                _tmpOrderObject_1 = new OrderObject();
                final Long _tmpOrderID;
                // Nullable numeric columns become null boxed values rather than 0, so a missing
                // value stays distinguishable from a real 0.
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
                // isOffline is stored as an integer and has no null branch; any non-zero value
                // reads as true.
                _tmpIsOffline = _cursor.getInt(_cursorIndexOfIsOffline) != 0;
                _tmpOrderObject_1.setOffline(_tmpIsOffline);
                _tmpOrderObject_1.setPayments(OrderPaymentConverter.stringToOrderPayment(_cursor.getString(_cursorIndexOfPayments)));
                _tmpOrderObject_1.setKdsOrderOperationType(_cursor.getString(_cursorIndexOfKdsOrderOperationType));
              } else {
                _tmpOrderObject_1 = null;
              }
              final ArrayList<OrderItem> _tmpOrderItemsCollection_1;
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfOrderID)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrderID);
                _tmpOrderItemsCollection_1 = _collectionOrderItem.get(_tmpKey_1);
              } else {
                _tmpOrderItemsCollection_1 = null;
              }
              ArrayList<OrderItem> _tmpOrderItemsCollection_2 = _tmpOrderItemsCollection_1;
              // Guarantees a non-null item list. An order with no items, or a row with a null
              // orderID, gets an empty list instead of null.
              if (_tmpOrderItemsCollection_2 == null) {
                _tmpOrderItemsCollection_2 = new ArrayList<OrderItem>();
              }
              _result = new OrderWithItem();
              _result.setOrderObject(_tmpOrderObject_1);
              _result.setOrderItemList(_tmpOrderItemsCollection_2);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. If mapping or the relation
            // fetch throws, endTransaction rolls back instead of committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, whether the callable returns or throws.
            _cursor.close();
          }
        } finally {
          // Runs even when the query or the mapping throws, so the transaction is never left open
          // on this thread.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement is reused on every re-run of the LiveData query. It is
        // therefore released only when the callable itself is finalized, not after each run.
        _statement.release();
      }
    });
  }
}
