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

/**
 * Maps rows of the Orders table onto OrderObject. Each method runs a blocking query on the calling
 * thread and returns at most one row, or null.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;


  /**
   * Returns the first order stored for the table, whatever its status or payment state, or null
   * when there is none.
   */
  @Override
  public OrderObject getOrderByTableId(Long tableId) {
    final String _sql = "select * from Orders where  tableID = ?";
    // This pooled statement is sized for exactly one bind argument, the tableId placeholder. It is
    // handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tableId binds SQL NULL. Since tableID = NULL is never true, a null argument always
    // finds no row and the method returns null.
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    // This fails fast when called from inside a suspending Room transaction, because this blocking
    // read would not take part in it.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory before mapping. The null cancellation
    // signal means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when the result has no such column, so these
      // names must track the Orders table. The "deletedItems" column feeds setVoidOrderItems.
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
      // Only the first row is read, and any further orders on the same table are ignored. With no
      // ORDER BY, SQLite decides which of several matching rows comes first. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new OrderObject();
        final Long _tmpOrderID;
        // Nullable numeric fields are checked with isNull first. Otherwise getLong, getInt or
        // getDouble would read a NULL column as 0, and a missing value could not be told from
        // zero.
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
        // date is kept as the stored text, while localDate below is parsed into an OffsetDateTime
        // by IsoDateConverter.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmp;
        // getString returns null for a NULL column, so each converter call receives null when the
        // stored value is missing.
        _tmp = _cursor.getString(_cursorIndexOfLocalDate);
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
        // There is no null check here: a NULL isOffline reads as 0 and becomes false. Any nonzero
        // value, such as 1 or 2, becomes true.
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs even when a column lookup or converter throws. The statement came from a shared
      // pool through acquire, so neither it nor the cursor may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the earliest-dated order on the table that is not PAID, MERGED or CANCELED, or null
   * when there is none.
   */
  @Override
  public OrderObject getAssignedOrderByTableId(Long tableId) {
    // A row whose status or paymentStatus is NULL never matches, because a != test against NULL is
    // not true in SQL. COLLATE NOCASE applies only to the two status tests, so 'merged' and
    // 'Canceled' are excluded too. The paymentStatus test stays case-sensitive, so a row with
    // 'paid' still matches.
    final String _sql = "select * from Orders where paymentStatus != 'PAID' AND status != 'MERGED' COLLATE NOCASE AND status != 'CANCELED' COLLATE NOCASE AND tableID = ? ORDER BY localDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getOrderByTableId, a null tableId binds NULL, matches nothing and the method returns
    // null.
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column mapping as getOrderByTableId. A change to the Orders columns must be made in
      // both methods.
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
      // Only the first row is read. ORDER BY localDate sorts on the stored text, not on the parsed
      // OffsetDateTime, so the row with the smallest localDate string wins. No matching row gives
      // null.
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
        // A NULL isOffline becomes false, and any nonzero value becomes true.
        _tmp_7 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_7 != 0;
        _result.setOffline(_tmpOffline);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPayments);
        _result.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
        final String _tmpKdsOrderOperationType;
        _tmpKdsOrderOperationType = _cursor.getString(_cursorIndexOfKdsOrderOperationType);
        _result.setKdsOrderOperationType(_tmpKdsOrderOperationType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every exit path, including exceptions. The pooled statement must not be
      // touched after release.
      _cursor.close();
      _statement.release();
    }
  }
}
