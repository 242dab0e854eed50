/*
 * Maps SalesPerson rows to and from SalesPersonEntity over one RoomDatabase. The constructor
 * builds an insertion adapter and an update adapter. The list insert and the list update each run
 * their adapter over the whole list in a single transaction, so a failure on any element discards
 * the batch. One read returns the rows for a transaction number as a list, one per UserId.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.SalesPersonEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SalesPersonDao_Impl implements SalesPersonDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter whose ID placeholder is wrapped in nullif; see its createQuery.
   */
  private final EntityInsertionAdapter<SalesPersonEntity> __insertionAdapterOfSalesPersonEntity;

  /**
   * Used here only for updates; its bind fills the SET values and then the ID again for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<SalesPersonEntity> __updateAdapterOfSalesPersonEntity;

  public SalesPersonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesPersonEntity = new EntityInsertionAdapter<SalesPersonEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, which lets SQLite pick a new ID if ID is an
        // integer primary key. A nonzero ID such as 42 is written as is, and under OR REPLACE it
        // replaces a row already holding 42.
        return "INSERT OR REPLACE INTO `SalesPerson` (`ID`,`TransactionNumber`,`UserId`,`ServerName`,`Tax`,`TotalAmount`,`Percent`,`PercentAmount`,`TipAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesPersonEntity value) {
        // This feeds the nullif above, so binding 0 here never stores 0.
        stmt.bindLong(1, value.getId());
        if (value.getTransNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransNumber());
        }
        // UserId and the five amounts are primitives and bound without null checks; only the two
        // text fields can become NULL.
        stmt.bindLong(3, value.getUserId());
        if (value.getServerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerName());
        }
        stmt.bindDouble(5, value.getTax());
        stmt.bindDouble(6, value.getTotalAmount());
        stmt.bindDouble(7, value.getPercent());
        stmt.bindDouble(8, value.getPercentAmount());
        stmt.bindDouble(9, value.getTipAmount());
      }
    };
    this.__updateAdapterOfSalesPersonEntity = new EntityDeletionOrUpdateAdapter<SalesPersonEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint failure throws and undoes this statement. The throw also
        // skips setTransactionSuccessful in the caller, so the whole list rolls back. An entity
        // whose ID has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `SalesPerson` SET `ID` = ?,`TransactionNumber` = ?,`UserId` = ?,`ServerName` = ?,`Tax` = ?,`TotalAmount` = ?,`Percent` = ?,`PercentAmount` = ?,`TipAmount` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesPersonEntity value) {
        // The ID is bound both as the new value here and as the match at position 10, so an update
        // never moves a row to another ID.
        stmt.bindLong(1, value.getId());
        if (value.getTransNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransNumber());
        }
        stmt.bindLong(3, value.getUserId());
        if (value.getServerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerName());
        }
        stmt.bindDouble(5, value.getTax());
        stmt.bindDouble(6, value.getTotalAmount());
        stmt.bindDouble(7, value.getPercent());
        stmt.bindDouble(8, value.getPercentAmount());
        stmt.bindDouble(9, value.getTipAmount());
        // Must equal the ID bound at position 1; the WHERE clause finds the row to change by it.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * Every element is inserted in one transaction; if one throws, none are kept.
   */
  @Override
  public void insertSalesPersonList(final List<SalesPersonEntity> salesPersonList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesPersonEntity.insert(salesPersonList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates share one transaction and roll back together on any failure.
   */
  @Override
  public void updateSalesPersonList(final List<SalesPersonEntity> salesPersonList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each element in list order and returns the total rows
      // changed, which this method drops.
      __updateAdapterOfSalesPersonEntity.handleMultiple(salesPersonList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SalesPersonEntity> getSalesPersonListByTxnNo(final String transNumber) {
    // GROUP BY UserId yields one row per distinct user for this transaction number. SQLite takes
    // the other columns from one row of each group, and this query does not fix which row.
    final String _sql = "SELECT * FROM SalesPerson WHERE TransactionNumber = ? GROUP BY UserId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null transNumber is bound as NULL, and TransactionNumber = NULL matches no row, so the
    // result is an empty list.
    if (transNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTransNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ServerName");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "Percent");
      final int _cursorIndexOfPercentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PercentAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final List<SalesPersonEntity> _result = new ArrayList<SalesPersonEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesPersonEntity _item;
        _item = new SalesPersonEntity();
        final long _tmpId;
        // ID and UserId are primitive longs in the entity, so no isNull check is made for them.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTransNumber;
        _tmpTransNumber = _cursor.getString(_cursorIndexOfTransNumber);
        _item.setTransNumber(_tmpTransNumber);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        _item.setServerName(_tmpServerName);
        final double _tmpTax;
        _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        _item.setTax(_tmpTax);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        final double _tmpPercent;
        _tmpPercent = _cursor.getDouble(_cursorIndexOfPercent);
        _item.setPercent(_tmpPercent);
        final double _tmpPercentAmount;
        _tmpPercentAmount = _cursor.getDouble(_cursorIndexOfPercentAmount);
        _item.setPercentAmount(_tmpPercentAmount);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        // Each grouped row becomes its own entity; no rows give an empty list, never null.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
