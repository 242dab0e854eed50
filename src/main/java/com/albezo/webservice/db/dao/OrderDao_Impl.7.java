package com.albezo.webservice.db.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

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
 * Each query returns a paging factory over the Orders table. The two queries differ only in their
 * fixed type and in which filters they bind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(final List<String> statusList,
      final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Only the status match ignores ASCII case. paymentStatus below is compared with exact case,
    // and type is fixed to 'ONLINE'.
    _stringBuilder.append(" from Orders WHERE type IN ('ONLINE') and status COLLATE NOCASE in (");
    // A null statusList throws here, before any SQL is built. An empty list yields "in ()", which
    // SQLite accepts and which matches no row.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() rewrites both sides into one "YYYY-MM-DD HH:MM:SS" UTC text form, so the >=
    // compares moments rather than raw strings. A localDate that datetime() cannot parse becomes
    // NULL and drops out of the result. A null fromDate does the same to every row.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    // Descending localDate is the only ordering. LIMIT/OFFSET paging depends on it to keep page
    // boundaries stable.
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Parameter slots run status values first, then paymentStatus, then fromDate. With 3 statuses
    // that gives slots 1 to 3 for statuses, 4 for paymentStatus and 5 for fromDate, so 5 in all.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusList) {
      // A null entry binds NULL, which never matches inside IN. Such entries only add a slot that
      // selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set outright rather than trusted from the loop, so this slot stays right after
    // the last status value.
    _argIndex = 1 + _inputSize;
    // A null paymentStatus binds NULL, and "paymentStatus = NULL" is never true, so no rows come
    // back.
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    _argIndex = 1 + _inputSize + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    // The statement is bound once here and shared by every data source this factory creates. Each
    // invalidation of "Orders" produces a new data source that pages with these same arguments.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Watching "Orders" makes any write to that table invalidate the current page set. The
        // last argument, false, means each page query runs outside a transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, new String[]{"Orders"}) {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page. A renamed or dropped column
            // makes this throw instead of reading the wrong field.
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
            // The column is named "TableId" in this casing, unlike the other ID columns.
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
            // The void order items are stored in the column "deletedItems".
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
            // The list is sized to the page's row count, so adding rows does not grow it.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // Nullable numeric columns are checked with isNull first. Otherwise a NULL would
              // come back from getLong, getInt or getDouble as 0 rather than null.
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
              // The raw localDate text is handed to the converter as read, including when it is
              // null.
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
              // isOffline has no null check, so a NULL reads as 0 and becomes false. Any non-zero
              // value becomes true.
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              _tmpIsOffline = _tmp != 0;
              _item.setOffline(_tmpIsOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };

  }

  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySourceWithTableType(
      final String source, final List<String> statusList, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // type is fixed to 'TABLE', and source is compared with exact case. A null source binds NULL,
    // and "= NULL" is never true, so the query then returns nothing.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and source = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // A null statusList throws here, before any SQL is built. An empty list yields "in ()", which
    // SQLite accepts and which matches no row.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Descending localDate is the only ordering. LIMIT/OFFSET paging depends on it to keep page
    // boundaries stable.
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // Parameter slots run source first, then the status values, then paymentStatus. With 2
    // statuses, source is slot 1, statuses are 2 and 3, paymentStatus is 4, and 4 in all.
    final int _argCount = 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    for (String _item : statusList) {
      // A null entry binds NULL, which never matches inside IN. Such entries only add a slot that
      // selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set outright rather than trusted from the loop, so this slot stays right after
    // the last status value.
    _argIndex = 1 + 1 + _inputSize;
    // A null paymentStatus binds NULL, and "paymentStatus = NULL" is never true, so no rows come
    // back.
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The statement is bound once here and shared by every data source this factory creates. Each
    // invalidation of "Orders" produces a new data source that pages with these same arguments.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Watching "Orders" makes any write to that table invalidate the current page set. The
        // last argument, false, means each page query runs outside a transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, new String[]{"Orders"}) {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page. A renamed or dropped column
            // makes this throw instead of reading the wrong field.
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
            // The void order items are stored in the column "deletedItems".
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
            // The list is sized to the page's row count, so adding rows does not grow it.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // Nullable numeric columns are checked with isNull first. Otherwise a NULL would
              // come back from getLong, getInt or getDouble as 0 rather than null.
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
              // The raw localDate text is handed to the converter as read, including when it is
              // null.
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
              // isOffline has no null check, so a NULL reads as 0 and becomes false. Any non-zero
              // value becomes true.
              _tmp = cursor.getInt(_cursorIndexOfOffline);
              _tmpIsOffline = _tmp != 0;
              _item.setOffline(_tmpIsOffline);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(cursor.getString(_cursorIndexOfPayments)));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };

  }

}
