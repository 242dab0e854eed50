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
 * Room implementation of OrderDao. It provides two paged order queries, and each reads every
 * Orders column into an OrderObject.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  // Returns paged TABLE orders whose source is not 'TIKT'. Each order's status must be in
  // statuses, its paymentStatus must equal the given value, and its localDate must be at or after
  // fromDate. Results are ordered newest first.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(final List<String> statuses,
      final String paymentStatus, final String fromDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // Keep "source is NULL" ahead of the NOT IN. For a NULL source, "source not in ('TIKT')" gives
    // NULL rather than true, so without it every table order with no source would drop out. Status
    // matching ignores letter case through NOCASE, while paymentStatus below is compared exactly.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source is NULL or source not in ('TIKT')) and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    // statuses must not be null, because size() is called on it. An empty list produces "in ()",
    // which SQLite accepts and which matches no row, so the page is then always empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // Both sides pass through datetime(), so the values are compared as normalised UTC text rather
    // than as raw strings. An offset such as "+02:00" in either value is shifted to UTC before the
    // comparison.
    _stringBuilder.append(" AND datetime(localDate) >= datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is one slot per status plus one for paymentStatus and one for fromDate, so the count
    // is n + 2. With 3 statuses, the list binds to indexes 1 to 3, paymentStatus to 4 and fromDate
    // to 5. The indexes bound below must stay within this count.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      // A null entry is bound as NULL, but "status in (NULL)" is never true, so a null status
      // never matches anything.
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // A null paymentStatus binds NULL, and "paymentStatus = NULL" is never true, so every row is
    // filtered out. The query has no IS NULL form for this argument.
    if (paymentStatus == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, paymentStatus);
    }
    _argIndex = 1 + _inputSize + 1;
    // A null fromDate makes datetime(?) NULL, and the >= test then fails for every row. Rows whose
    // localDate cannot be parsed by datetime() are excluded the same way.
    if (fromDate == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, fromDate);
    }
    // The statement is acquired and bound once, outside create(). Every DataSource this factory
    // builds reuses it, so each reload runs the same query with the same arguments.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // "Orders" names the table whose writes invalidate the current data source, which leads
        // the paging library to call create() again. false means counting and loading are not
        // wrapped in a transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Columns are looked up by name, and the lookup throws if a column is absent. Every
            // name here must therefore exist in the Orders table returned by "select *". "TableId"
            // and "deletedItems" are column names that differ from the setters they feed.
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
            // The capacity is the row count of the cursor passed in, which holds one page and not
            // the whole table.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // This is checked before getLong because a NULL column reads back as 0. The check
              // keeps a missing ID as null instead of 0. The same pattern guards every boxed
              // numeric field below.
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
              // localDate is read as text and stored only as the offset date-time produced by
              // IsoDateConverter. The raw string is not kept on the object.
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
              // The flag is stored as an integer, and any non-zero value counts as true.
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

  // Returns paged ONLINE orders whose status is in statuses (ignoring case) and whose
  // paymentStatus equals the given value, newest localDate first. Unlike the table query, it has
  // no date floor and no source filter.
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByOnlineType(final List<String> statuses,
      final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Orders WHERE type IN ('ONLINE') and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // If datetime() cannot parse a row's localDate, it gives NULL, which SQLite sorts last under
    // DESC. Those rows are still returned here, because this query has no date filter.
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is one slot per status plus one for paymentStatus. With 2 statuses, the list binds to
    // indexes 1 and 2 and paymentStatus to 3.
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
    _argIndex = 1 + _inputSize;
    // As in the table query, a null paymentStatus binds NULL and then no row matches.
    if (paymentStatus == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        return new LimitOffsetDataSource<OrderObject>(__db, statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // The column lookups and row mapping are the same as in the table query, so a column
            // change must be made in both places.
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
