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
 * Room implementation of OrderDao. Each query returns a paging factory over the Orders table, not
 * a finished list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // The database every data source reads from. Its invalidation tracker watches Orders for the
  // paged queries.
  private final RoomDatabase __db;

// Pages orders of one type whose status is in statuses and whose paymentStatus matches, newest
// localDate first.
@Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByType(final String type,
      final List<String> statuses, final String paymentStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Orders WHERE type = ");
    _stringBuilder.append("?");
    // COLLATE NOCASE makes only the status match case-insensitive, and in SQLite only for ASCII
    // letters. type and paymentStatus must match exactly.
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // statuses must not be null, because size() is called on it directly. An empty list writes no
    // placeholders and shifts paymentStatus to index 2.
    final int _inputSize = statuses.size();
    // The IN list grows with the statuses list, so this SQL is assembled at call time and cannot
    // be a fixed string.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() parses localDate before sorting, so rows are ordered by time rather than by raw
    // text. A value it cannot parse becomes NULL, which SQLite treats as smallest, so those rows
    // go to the end of this descending order.
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // The count must match the placeholders written above: one for type, one per status and one
    // for paymentStatus. With three statuses, type binds at 1, statuses at 2 to 4 and
    // paymentStatus at 5, so the count is 5.
    final int _argCount = 1 + _inputSize + 1;
    // The statement is bound once here and shared by every data source the factory creates. All
    // pages, and every reload after invalidation, use the arguments of this call. statuses is only
    // read here, so changing the list later has no effect.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type binds SQL NULL. Since "type = NULL" is never true, a null type returns no rows
    // rather than matching every type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    for (String _item : statuses) {
      // A null entry binds NULL, which no status equals, so it simply drops out of the IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed from the list size rather than taken from the loop counter, and both
    // land on 2 + statuses.size(). With an empty list this is 2, right after type.
    _argIndex = 1 + _inputSize + 1;
    // The same holds for paymentStatus: a null value gives an empty result.
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // false means the count and page queries are not wrapped in a transaction. "Orders" is the
        // watched table: any write to it invalidates this source, and the pager then asks the
        // factory for a new one.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Column positions are looked up once per page, not once per row. A missing column
            // throws here instead of filling the wrong property.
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
            // The deletedItems column fills the voidOrderItems property.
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
            // The list is sized to the page's row count, so it does not regrow while filling.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while (cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // Nullable numeric columns are checked first because the cursor getters return 0 for
              // NULL. This keeps a missing ID distinct from 0.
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
              // date is kept as stored text, while localDate below goes through IsoDateConverter.
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              _item.setLocalDate(IsoDateConverter.toOffsetDateTime(_tmp));
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfCustomer);
              // Customer, transactions, voided items, addresses, metadata and payments are each
              // stored in a single text column and rebuilt by their converters.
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
              // The money fields follow the same rule: a NULL subtotal, discount, tax or amount
              // stays null instead of becoming 0.0.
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
              // There is no NULL check here. A NULL isOffline reads as 0 and so becomes false, and
              // any nonzero value counts as true.
              _tmp_7 = cursor.getInt(_cursorIndexOfIsOffline);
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
            return _result;
          }
        };
      }
    };
  }

  // Applies the same filter and order as the three-argument overload, limited to orders whose
  // localDate is on or after fromDate.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByType(final String type,
      final List<String> statuses, final String paymentStatus, final String fromDate) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Orders WHERE type = ");
    _stringBuilder.append("?");
    // The extra spaces make no difference to SQLite. This clause is the same as in the
    // three-argument overload.
    _stringBuilder.append("  and  status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Both sides pass through datetime(), so fromDate may be in any time format SQLite accepts.
    // The bound is inclusive.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // This is one more than in the shorter overload, to make room for fromDate. With three
    // statuses, type binds at 1, statuses at 2 to 4, paymentStatus at 5 and fromDate at 6, so the
    // count is 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Statuses always start at index 2, whatever the list length.
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus follows the last status, at 2 + statuses.size().
    _argIndex = 1 + _inputSize + 1;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // fromDate always comes last, one past paymentStatus.
    _argIndex = 1 + _inputSize + 1 + 1;
    // A null fromDate, like one datetime() cannot parse, makes the comparison NULL, so no rows
    // pass the filter.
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
            return _result;
          }
        };
      }
    };
  }
}
