package com.albezo.webservice.db.dao;

import android.database.Cursor;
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
import com.albezo.webservice.model.object.OrderObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the Orders table into OrderObject instances, matching each column by its name.
 * Structured columns are stored as text and rebuilt by their converters on every read. These are
 * customer, transactions, deleted items, both addresses, metadata and payments.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public OrderObject getOrderByOrderId(final Long orderId) {
    final String _sql = "select * from Orders where orderID = ?";
    // acquire takes a statement from a shared pool, sized here for one bind argument. It is given
    // back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "orderID = NULL" is never true in SQLite. A null
    // argument therefore always matches no row, and the method returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    // This blocking query must not run from inside a suspending transaction. Room throws in that
    // case rather than run the query outside the transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied into memory. null means no
    // cancellation signal, so the query cannot be stopped midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, by name. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result. Renaming any column of
      // Orders therefore breaks the whole read, not only the field it feeds.
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      // The column is spelled "TableId" while the setter is setTableID. The match is by this
      // literal string, so the table and this lookup must change together.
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
      // The stored column is "deletedItems", but its value ends up in setVoidOrderItems after
      // VoidOrderItemConverter rebuilds it.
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
      // Only the first row is read. There is no ORDER BY, so if several rows share this orderID,
      // the query does not fix which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new OrderObject();
        final Long _tmpOrderID;
        // The isNull check must come before getLong, because getLong returns 0 for a NULL cell.
        // Without it a missing id would become 0 instead of null. The same guard protects every
        // boxed numeric field below.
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
        // getString already returns null for a NULL cell, so text columns need no isNull guard.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final java.lang.String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
        // localDate is stored as text and turned into an OffsetDateTime by IsoDateConverter. date
        // and modifiedDate stay raw strings.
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
        // transactions is a single text cell that StringListConverter expands into a list.
        _result.setTransactions(StringListConverter.stringToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDeletedOrderItems);
        _result.setVoidOrderItems(VoidOrderItemConverter.stringToDeletedOrderItems(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBillingAddress);
        // The billing and delivery columns both go through OrderAddressConverter, so both must
        // hold the same stored format.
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
        // isOffline has no null check because getInt reads a NULL cell as 0, so a missing flag
        // becomes false. Any nonzero value counts as true: 1 and 2 both give true, and only 0
        // gives false.
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        // payments is a single text cell that OrderPaymentConverter rebuilds. Like the other
        // converted fields, any failure here propagates out of the read.
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final java.lang.String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        // No matching row gives null, not an empty OrderObject, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderObject> getOrdersList() {
    final String _sql = "select * from Orders";
    // The query has no placeholders, so the statement is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Capacity comes from the row count, so the list never grows while filling; 40 rows allocate
      // 40 slots once.
      final List<OrderObject> _result = new ArrayList<OrderObject>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row, the first
      // included. On an empty result the loop ends at once.
      while(_cursor.moveToNext()) {
        final OrderObject _item;
        _item = new OrderObject();
        final Long _tmpOrderID;
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null;
        } else {
          _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
        }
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
        _item.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final java.lang.String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The same cleanup as the single-row lookup. A converter failure on any row still closes the
      // cursor and releases the statement, and the partly built list is discarded.
      _cursor.close();
      _statement.release();
    }
  }

}
