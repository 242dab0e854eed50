/*
 * Writes and reads cash-management rows in the CashManagement table through Room. The constructor
 * builds one insertion adapter on the shared database. insert runs that adapter inside a
 * transaction and returns the row id. getCashManagementList runs a date-range query and copies
 * each cursor row into a new entity.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.CashManagementEntity;

import java.util.ArrayList;
import java.util.List;

public final class CashManagementDao_Impl implements CashManagementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CashManagementEntity> __insertionAdapterOfCashManagementEntity;

  public CashManagementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashManagementEntity = new EntityInsertionAdapter<CashManagementEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that clashes on a key replace the old one instead of failing.
        // nullif(?, 0) stores an Id of 0 as NULL rather than the literal 0, while an Id of 42
        // stays 42.
        return "INSERT OR REPLACE INTO `CashManagement` (`Id`,`EmployeeId`,`RegisterId`,`Date`,`CashManagementType`,`CashTransAmount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashManagementEntity value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEmployeeId());
        stmt.bindLong(3, value.getRegisterId());
        stmt.bindLong(4, value.getDate());
        if (value.getCashManagementType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCashManagementType());
        }
        stmt.bindDouble(6, value.getCashTransAmount());
      }
    };
  }

  @Override
  public long insert(final CashManagementEntity cashManagement) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only because setTransactionSuccessful runs before endTransaction. If the
    // insert throws, the finally block ends the transaction without committing.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCashManagementEntity.insertAndReturnId(cashManagement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CashManagementEntity> getCashManagementList(final long startDate, final long endDate) {
    // BETWEEN includes both ends: a start of 100 and an end of 200 return rows dated 100, 150 and
    // 200. A start later than the end matches nothing and yields an empty list.
    final String _sql = "select * from CashManagement where Date between ? and ?";
    // Pooled query object with two argument slots; it is released in the finally block so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfCashManagementType = CursorUtil.getColumnIndexOrThrow(_cursor, "CashManagementType");
      final int _cursorIndexOfCashTransAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CashTransAmount");
      final List<CashManagementEntity> _result = new ArrayList<CashManagementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashManagementEntity _item;
        _item = new CashManagementEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final long _tmpRegisterId;
        _tmpRegisterId = _cursor.getLong(_cursorIndexOfRegisterId);
        _item.setRegisterId(_tmpRegisterId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpCashManagementType;
        // A NULL column comes back as a null string and is stored on the entity as is.
        _tmpCashManagementType = _cursor.getString(_cursorIndexOfCashManagementType);
        _item.setCashManagementType(_tmpCashManagementType);
        final double _tmpCashTransAmount;
        _tmpCashTransAmount = _cursor.getDouble(_cursorIndexOfCashTransAmount);
        _item.setCashTransAmount(_tmpCashTransAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
