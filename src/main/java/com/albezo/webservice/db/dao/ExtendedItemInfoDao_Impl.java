/*
 * Stores and reads key/value strings attached to an item in the ExtendedItemInfo table of a Room
 * database. Writes go through one shared insertion adapter that binds the entity's three strings
 * into an INSERT OR REPLACE statement, and each write call runs inside its own transaction. Reads
 * acquire a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil and map cursor
 * rows to entities or a single string. They then close the cursor and release the query in
 * finally. Every public method first asserts that the caller is not inside a suspending
 * transaction.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.ExtendedItemInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class ExtendedItemInfoDao_Impl implements ExtendedItemInfoDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insert and insertAll, so both use the same SQL and
   * binding.
   */
  private final EntityInsertionAdapter<ExtendedItemInfoEntity> __insertionAdapterOfExtendedItemInfoEntity;

  public ExtendedItemInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtendedItemInfoEntity = new EntityInsertionAdapter<ExtendedItemInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ExtendedItemInfo` (`ItemId`,`InfoKey`,`InfoValue`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtendedItemInfoEntity value) {
        // Placeholders are 1-based in column order ItemId, InfoKey, InfoValue, and a null field is
        // bound with bindNull rather than bindString.
        if (value.getItemID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemID());
        }
        if (value.getInfoKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfoKey());
        }
        if (value.getInfoValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInfoValue());
        }
      }
    };
  }

  @Override
  public void insert(final ExtendedItemInfoEntity extendedItemInfoEntity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from the adapter rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExtendedItemInfoEntity.insert(extendedItemInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ExtendedItemInfoEntity> storesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway leaves none of its rows
      // stored.
      __insertionAdapterOfExtendedItemInfoEntity.insert(storesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExtendedItemInfoEntity> getExtendedDetailsList() {
    final String _sql = "select * from ExtendedItemInfo";
    // Zero bind arguments; the pooled query must be released after use, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns in select * does not matter, and a
      // missing column throws here.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfInfoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoKey");
      final int _cursorIndexOfInfoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoValue");
      // The list is sized to the row count, so an empty table returns an empty list, never null.
      final List<ExtendedItemInfoEntity> _result = new ArrayList<ExtendedItemInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtendedItemInfoEntity _item;
        _item = new ExtendedItemInfoEntity();
        _item.setItemID(_cursor.getString(_cursorIndexOfItemID));
        _item.setInfoKey(_cursor.getString(_cursorIndexOfInfoKey));
        _item.setInfoValue(_cursor.getString(_cursorIndexOfInfoValue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getValueBy(final String itemID, final String infoKey) {
    final String _sql = "select InfoValue from ExtendedItemInfo where ItemId = ? AND InfoKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null itemID binds SQL NULL, and since ItemId = NULL is never true, such a call finds no
    // row and returns null.
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    _argIndex = 2;
    if (infoKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, infoKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read. For item "A" with key "color" but no stored row,
      // moveToFirst fails and null is returned.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExtendedItemInfoEntity> getAllById(final String itemID) {
    final String _sql = "select * from ExtendedItemInfo where ItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getValueBy, a null itemID matches no rows, so the result is an empty list.
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfInfoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoKey");
      final int _cursorIndexOfInfoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoValue");
      final List<ExtendedItemInfoEntity> _result = new ArrayList<ExtendedItemInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtendedItemInfoEntity _item;
        _item = new ExtendedItemInfoEntity();
        _item.setItemID(_cursor.getString(_cursorIndexOfItemID));
        _item.setInfoKey(_cursor.getString(_cursorIndexOfInfoKey));
        _item.setInfoValue(_cursor.getString(_cursorIndexOfInfoValue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
