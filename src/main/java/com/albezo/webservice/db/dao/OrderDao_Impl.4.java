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
 * This class backs the OrderDao queries with SQLite through Room. Each query builds its SQL text,
 * binds its arguments by position, and maps every row of Orders into an OrderObject. Column names
 * in the mapping must match the Orders schema exactly.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  /**
   * This method pages table orders whose type is 'TABLE' and whose source is null or 'BARTAB'.
   * Results are filtered by case-insensitive status membership and an exact paymentStatus, and
   * come back newest first by localDate.
   */
  @Override
  public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(
      final List<String> statuses, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The type and source filters are fixed literals, so callers cannot change them. A row
    // qualifies when source is absent or is exactly 'BARTAB'; this comparison is case-sensitive.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source IS NULL or source = 'BARTAB')");
    _stringBuilder.append(" ");
    _stringBuilder.append(" and");
    _stringBuilder.append(" ");
    // NOCASE makes the status match ignore ASCII letter case, so "open" and "OPEN" select the same
    // rows.
    _stringBuilder.append(" status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    // One placeholder is written per status, so the SQL text depends on the list size. An empty
    // list gives "in ()", which SQLite accepts and which matches no row. A null list throws
    // NullPointerException at size() before any SQL is built.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    // Binding a null paymentStatus makes this comparison NULL for every row, so a null argument
    // returns no orders rather than the orders whose paymentStatus is NULL.
    _stringBuilder.append("AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // The newest local time comes first. Rows whose localDate cannot be parsed by datetime() sort
    // as NULL, which SQLite places last in descending order.
    _stringBuilder.append("ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is one slot per status plus one for paymentStatus. For example, 3 statuses give 4
    // arguments, and paymentStatus binds at index 4.
    final int _argCount = _inputSize + 1;
    // All arguments are bound once, here, into this single statement. Every DataSource that the
    // returned factory creates reuses it, so later refreshes run with these same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    for (String _item : statuses) {
      // A null element binds SQL NULL. NULL never equals anything inside IN, so that element
      // matches no row, but the other statuses still apply.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set from the list size rather than taken from the loop, so paymentStatus always
    // lands right after the last status placeholder.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // The factory itself runs no query. Rows are read only when the paging library asks a created
    // DataSource for a range.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // The data source watches the Orders table. After a write to that table it becomes
        // invalid, and a new one is built through create() with the same bound statement. Passing
        // false means pages are loaded outside an explicit transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Columns are looked up by name for each page. If a name is missing from the result,
            // an exception is thrown, so renaming a column in Orders requires changing these
            // strings.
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
            // The void order items are stored under the column name "deletedItems", not under the
            // property's own name.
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
            // The list is sized to the row count of this page, which is at most the page's LIMIT.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              final Long _tmpOrderID;
              // The null check keeps an absent orderID as null. Without it, getLong would turn
              // NULL into 0.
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
              // getString already returns null for a NULL column, so text fields need no separate
              // isNull check.
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              // localDate is stored as text. It is converted to an OffsetDateTime here, while the
              // SQL above sorts and filters that same text through datetime().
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
                // employeeID and modifiedBy are read as int, while the other identifiers are read
                // as long.
                _tmpEmployeeID = cursor.getInt(_cursorIndexOfEmployeeID);
              }
              _item.setEmployeeID(_tmpEmployeeID);
              final Double _tmpSubTotal;
              // Amounts stay null when the column is NULL instead of defaulting to 0.0, so "no
              // value" and "zero" can be told apart.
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
              // The stored text is turned back into a list by the same converter family used for
              // writing. Its handling of null and malformed text decides what callers receive
              // here.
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
              // getInt reads NULL as 0, so a missing isOffline value becomes false. Any nonzero
              // value becomes true.
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOffline);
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
            return _result;
          }
        };
      }
    };
  }

  /**
   * This overload adds a lower bound on localDate to the same filters. Placeholder order in the
   * SQL is statuses, then paymentStatus, then fromDate, and the binding below must follow that
   * order.
   */
  @Override
  public DataSource.Factory<Integer, OrderObject> getTableOrdersListByType(
      final List<String> statuses, final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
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
    // Both sides go through datetime(), so the comparison uses normalized text rather than the raw
    // stored strings. The bound is inclusive. If fromDate is null or cannot be parsed, datetime()
    // yields NULL and the whole query returns no rows.
    _stringBuilder.append("AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is one slot per status plus paymentStatus and fromDate. For example, 2 statuses give 4
    // arguments: indices 1–2 hold statuses, 3 holds paymentStatus and 4 holds fromDate.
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
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate follows paymentStatus and must stay in the same position as its "?" in the SQL text
    // above.
    _argIndex = 1 + _inputSize + 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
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
            return _result;
          }
        };
      }
    };
  }

}
