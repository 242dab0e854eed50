/*
 * Reads and writes GiftCardActivation rows as GiftCardActivationEntity objects through one
 * RoomDatabase handle passed to the constructor. The constructor builds a single insertion
 * adapter, and insert wraps it in a transaction. Each read method acquires a pooled query, runs
 * it, copies the cursor rows into a new list, and closes the cursor and releases the statement in
 * a finally block. getAllEligibleGiftTransaction reads PosTransactionItems joined to products
 * rather than the activation table, and returns only transaction numbers.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.GiftCardActivationEntity;

import java.util.ArrayList;
import java.util.List;

public final class GiftActivationDao_Impl implements GiftActivationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<GiftCardActivationEntity> __insertionAdapterOfGiftCardActivationEntity;

  public GiftActivationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftCardActivationEntity = new EntityInsertionAdapter<GiftCardActivationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, so the database supplies the Id; any
        // other id is written as given, and OR REPLACE deletes a conflicting row before inserting.
        return "INSERT OR REPLACE INTO `GiftCardActivation` (`Id`,`TranNumber`,`ActivatedAmount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftCardActivationEntity value) {
        // Bind positions 1 to 3 follow the column order in the statement above.
        stmt.bindLong(1, value.getId());
        // Null fields go through bindNull instead of the typed binders.
        if (value.getTransactionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionNumber());
        }
        if (value.getActivatedAmount() == null) {
          stmt.bindNull(3);
        } else {
          // The Double is unboxed here, which is reached only after the null check.
          stmt.bindDouble(3, value.getActivatedAmount());
        }
      }
    };
  }

  @Override
  public void insert(final GiftCardActivationEntity activationEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftCardActivationEntity.insert(activationEntity);
      // If the adapter throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GiftCardActivationEntity> getAllActivations() {
    final String _sql = "select * from GiftCardActivation";
    // Taken from Room's statement pool with no arguments; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TranNumber");
      final int _cursorIndexOfActivatedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivatedAmount");
      // Every row is mapped, and an empty table returns an empty list.
      final List<GiftCardActivationEntity> _result = new ArrayList<GiftCardActivationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftCardActivationEntity _item;
        _item = new GiftCardActivationEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        final Double _tmpActivatedAmount;
        // Checked first so a NULL amount stays null rather than going through getDouble, which
        // would not produce a null Double.
        if (_cursor.isNull(_cursorIndexOfActivatedAmount)) {
          _tmpActivatedAmount = null;
        } else {
          _tmpActivatedAmount = _cursor.getDouble(_cursorIndexOfActivatedAmount);
        }
        _item.setActivatedAmount(_tmpActivatedAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GiftCardActivationEntity> getAllByTransaction(final String transactionNumber) {
    final String _sql = "select * from GiftCardActivation WHERE TranNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and TranNumber = NULL is never true in SQL, so the result is an
    // empty list.
    if (transactionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TranNumber");
      final int _cursorIndexOfActivatedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivatedAmount");
      final List<GiftCardActivationEntity> _result = new ArrayList<GiftCardActivationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftCardActivationEntity _item;
        _item = new GiftCardActivationEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        final Double _tmpActivatedAmount;
        if (_cursor.isNull(_cursorIndexOfActivatedAmount)) {
          _tmpActivatedAmount = null;
        } else {
          _tmpActivatedAmount = _cursor.getDouble(_cursorIndexOfActivatedAmount);
        }
        _item.setActivatedAmount(_tmpActivatedAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllEligibleGiftTransaction() {
    // Each item row is joined to its product by ProductID = ItemID and kept when TypeID is 4;
    // DISTINCT collapses, for example, three matching items in one transaction into one entry.
    final String _sql = "SELECT DISTINCT SELECTED_ITEMS.TransactionNumber FROM ((SELECT * FROM PosTransactionItems LEFT JOIN products ON PosTransactionItems.ProductID = products.ItemID) AS SELECTED_ITEMS) WHERE SELECTED_ITEMS.TypeID=4 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp;
        // Column 0 is the only selected column, the transaction number.
        _tmp = _cursor.getString(0);
        _result.add(_tmp);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
