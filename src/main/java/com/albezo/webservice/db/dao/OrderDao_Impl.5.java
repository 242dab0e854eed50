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
 * Room DAO for the Orders table. Each query returns a DataSource.Factory that pages rows into
 * OrderObject through LimitOffsetDataSource.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database that the paged queries run against and whose invalidation tracker refreshes the
   * lists.
   */
  private final RoomDatabase __db;

  /**
   * Pages orders from one source whose status is any of statuses, ignoring case, and whose
   * paymentStatus matches exactly. Results are newest localDate first. The parameters are bound at
   * call time and fixed for the life of the returned factory.
   */
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListBySource(final String source,
      final List<String> statuses, final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Orders WHERE source = ");
    _stringBuilder.append("?");
    // COLLATE NOCASE makes only the status comparison case-insensitive, and only for ASCII
    // letters. source and paymentStatus are compared exactly.
    _stringBuilder.append(" and status COLLATE NOCASE in (");
    // statuses must not be null, because its size is read before anything is bound. With an empty
    // list the clause becomes "in ()", which SQLite accepts and which matches no row.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    // datetime() parses localDate so that rows sort by time rather than by raw text. A value it
    // cannot parse yields NULL, which SQLite sorts lowest, so such rows come last in DESC order.
    // Rows with an equal localDate have no defined order between them.
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // One placeholder for source, one per status and one for paymentStatus. With three statuses
    // the query has 5 parameters, source is bound at 1, the statuses at 2 to 4 and paymentStatus
    // at 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null source binds NULL, and "source = NULL" is never true, so the query returns no rows.
    // The same holds for a null paymentStatus, and a null entry in statuses matches nothing.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The paymentStatus index is derived from the list size rather than the loop counter. Both
    // give 2 + size, so 2 + 3 = 5 for three statuses, and any reordering of the SQL pieces must
    // keep this in step.
    _argIndex = 2 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    // Every DataSource this factory creates reuses _statement with the values bound above. When
    // Orders changes, the current source is invalidated and a new one is created with the same
    // filter. Getting results for a different source, status list or paymentStatus needs a new
    // call.
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // "Orders" is the table watched for invalidation, so writes to any other table do not
        // refresh this list. false means the count and page queries are not wrapped in a
        // transaction.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page. "TableId", "deletedItems" and
            // "isOffline" differ from the property names they fill. Renaming any of these columns
            // makes getColumnIndexOrThrow throw when a page loads.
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
            // The list is sized to the rows in this page's cursor, not to the whole result.
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderObject _item;
              _item = new OrderObject();
              final Long _tmpOrderID;
              // Numeric columns are checked with isNull first because getLong, getInt and
              // getDouble do not return null. A NULL stays null in the boxed field instead of
              // turning into a number.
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
              // Text columns need no null check, because getString on a SQLite cursor returns null
              // for a NULL column.
              _tmpDate = cursor.getString(_cursorIndexOfDate);
              _item.setDate(_tmpDate);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfLocalDate);
              // localDate is kept as text in the table and turned into an OffsetDateTime here. The
              // ORDER BY above reads the same text through datetime().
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
              // transactions is stored as a single text column and split into a list by
              // StringListConverter.
              _tmpTransactions = StringListConverter.stringToList(_tmp_2);
              _item.setTransactions(_tmpTransactions);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfVoidOrderItems);
              // The "deletedItems" column fills voidOrderItems through VoidOrderItemConverter.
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
              // isOffline is stored as an integer, and any nonzero value reads as true. Unlike the
              // boxed columns, it is read without an isNull check.
              _tmp_7 = cursor.getInt(_cursorIndexOfOffline);
              _tmpOffline = _tmp_7 != 0;
              _item.setOffline(_tmpOffline);
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfPayments);
              _item.setPayments(OrderPaymentConverter.stringToOrderPayment(_tmp_8));
              final String _tmpKdsOrderOperationType;
              _tmpKdsOrderOperationType = cursor.getString(_cursorIndexOfKdsOrderOperationType);
              _item.setKdsOrderOperationType(_tmpKdsOrderOperationType);
              // Each row yields a fresh OrderObject with every listed column copied in. A column
              // added to Orders without a line here keeps the object's default value.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages orders of type 'TABLE' whose source is absent or not 'TIKT', with status in statuses
   * ignoring case and an exact paymentStatus. Results are newest localDate first. Null and empty
   * inputs behave as in getOrdersListBySource.
   */
  @Override
  public DataSource.Factory<Integer, OrderObject> getOrdersListByTableType(final List<String> statuses,
      final String paymentStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The explicit "source is NULL" branch keeps orders that have no source. On its own, "source
    // not in ('TIKT')" evaluates to NULL rather than true for a NULL source, so those rows would
    // be dropped.
    _stringBuilder.append(" from Orders WHERE type IN ('TABLE') and (source is NULL or source not in ('TIKT')) and status COLLATE NOCASE in (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND paymentStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY datetime(localDate) DESC");
    final String _sql = _stringBuilder.toString();
    // There is no source parameter here, so the count is one per status plus one for
    // paymentStatus. Two statuses give 3 parameters, with paymentStatus at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Statuses start at index 1 in this query, because the type and source filters are written
    // into the SQL as literals.
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // paymentStatus always takes the last index, 1 + size.
    _argIndex = 1 + _inputSize;
    if (paymentStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentStatus);
    }
    return new DataSource.Factory<Integer, OrderObject>() {
      @Override
      public LimitOffsetDataSource<OrderObject> create() {
        // Same invalidation rule as in getOrdersListBySource: only writes to Orders refresh this
        // list, and new sources reuse the bound statement.
        return new LimitOffsetDataSource<OrderObject>(__db, _statement, false, "Orders") {
          @Override
          protected List<OrderObject> convertRows(Cursor cursor) {
            // This row mapping repeats the one in getOrdersListBySource. A column added, removed
            // or renamed in Orders has to be changed in both places.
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
            final List<OrderObject> _result = new ArrayList<OrderObject>(cursor.getCount());
            // An empty page leaves the loop at once and returns an empty list.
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
              final List<String> _tmpTransactions;
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfTransactions);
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
            return _result;
          }
        };
      }
    };
  }
}
