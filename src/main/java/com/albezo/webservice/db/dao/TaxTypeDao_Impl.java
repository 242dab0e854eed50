/*
 * Implements TaxTypeDao on Room by mapping TaxTypeEntity objects to rows of the taxtypes table and
 * back. Writes go through two statement adapters that the constructor builds once and every call
 * then reuses: one inserts or replaces a row, the other rewrites every column of the row whose
 * TaxID matches. Each write method wraps its adapter call in its own transaction, which is
 * committed only if the call returns without throwing. Each read acquires a pooled query and runs
 * it on the calling thread. It copies the cursor rows into new entities, then closes the cursor
 * and releases the query in a finally block.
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

import com.albezo.webservice.db.entity.TaxTypeEntity;

import java.util.ArrayList;
import java.util.List;

public final class TaxTypeDao_Impl implements TaxTypeDao {
  /**
   * Database that every method runs against; both adapters are built on it too, so they compile
   * their statements on the same connection.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaxTypeEntity> __insertionAdapterOfTaxTypeEntity;

  private final EntityDeletionOrUpdateAdapter<TaxTypeEntity> __updateAdapterOfTaxTypeEntity;

  public TaxTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxTypeEntity = new EntityInsertionAdapter<TaxTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert act as an upsert: a row that clashes on a unique or primary key
        // is deleted and the new one written. The column order here fixes the meaning of bind
        // indices 1 to 11 below.
        return "INSERT OR REPLACE INTO `taxtypes` (`TaxID`,`Description`,`TaxRate1`,`TaxRate2`,`Dependent`,`MinTaxable1`,`MinTaxable2`,`FullOverAmount1`,`FullOverAmount2`,`Tax1Label`,`Tax2Label`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxTypeEntity value) {
        // SQLite parameter indices start at 1, and index n binds the nth column named in
        // createQuery. Primitive getters are bound directly, while each String getter is checked
        // so a null is stored as SQL NULL.
        stmt.bindLong(1, value.getTaxID());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindDouble(3, value.getTaxRate1());
        stmt.bindDouble(4, value.getTaxRate2());
        stmt.bindLong(5, value.getDependent());
        stmt.bindDouble(6, value.getMinTaxable1());
        stmt.bindDouble(7, value.getMinTaxable2());
        if (value.getFullOverAmount1() == null) {
          stmt.bindNull(8);
        } else {
          // FullOverAmount1 and FullOverAmount2 are bound as text, unlike the rate and MinTaxable
          // columns, which are bound as doubles.
          stmt.bindString(8, value.getFullOverAmount1());
        }
        if (value.getFullOverAmount2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullOverAmount2());
        }
        if (value.getTax1Label() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTax1Label());
        }
        if (value.getTax2Label() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTax2Label());
        }
      }
    };
    this.__updateAdapterOfTaxTypeEntity = new EntityDeletionOrUpdateAdapter<TaxTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. SET writes TaxID
        // back with the same value used in the WHERE clause, so a row keeps its key.
        return "UPDATE OR ABORT `taxtypes` SET `TaxID` = ?,`Description` = ?,`TaxRate1` = ?,`TaxRate2` = ?,`Dependent` = ?,`MinTaxable1` = ?,`MinTaxable2` = ?,`FullOverAmount1` = ?,`FullOverAmount2` = ?,`Tax1Label` = ?,`Tax2Label` = ? WHERE `TaxID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxTypeEntity value) {
        stmt.bindLong(1, value.getTaxID());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindDouble(3, value.getTaxRate1());
        stmt.bindDouble(4, value.getTaxRate2());
        stmt.bindLong(5, value.getDependent());
        stmt.bindDouble(6, value.getMinTaxable1());
        stmt.bindDouble(7, value.getMinTaxable2());
        if (value.getFullOverAmount1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFullOverAmount1());
        }
        if (value.getFullOverAmount2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullOverAmount2());
        }
        if (value.getTax1Label() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTax1Label());
        }
        if (value.getTax2Label() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTax2Label());
        }
        // Parameter 12 feeds the WHERE clause. An entity whose TaxID matches no row changes
        // nothing and raises no error.
        stmt.bindLong(12, value.getTaxID());
      }
    };
  }

  @Override
  public void insert(final TaxTypeEntity taxType) {
    // Room check that throws if this blocking call is made inside a suspending transaction, before
    // any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfTaxTypeEntity.insert(taxType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TaxTypeEntity> taxTypeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any entity fails, none of the list is kept.
      // An empty list runs no statement and commits an empty transaction.
      __insertionAdapterOfTaxTypeEntity.insert(taxTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaxTypeEntity taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here.
      __updateAdapterOfTaxTypeEntity.handle(taxType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<TaxTypeEntity> taxTypeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated inside this one transaction, so a failure part way through rolls
      // back the earlier updates as well.
      __updateAdapterOfTaxTypeEntity.handleMultiple(taxTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaxTypeEntity> getTaxTypeList() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "select * from taxtypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is used as returned and not copied into memory first. With no
    // cancellation signal, the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, so renaming a column breaks this loudly.
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfDependent = CursorUtil.getColumnIndexOrThrow(_cursor, "Dependent");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable2");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount2");
      final int _cursorIndexOfTax1Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax1Label");
      final int _cursorIndexOfTax2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax2Label");
      // The list is sized from the row count, so an empty table yields an empty list, not null.
      final List<TaxTypeEntity> _result = new ArrayList<TaxTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxTypeEntity _item;
        _item = new TaxTypeEntity();
        _item.setTaxID(_cursor.getInt(_cursorIndexOfTaxID));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setDependent(_cursor.getInt(_cursorIndexOfDependent));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setTax1Label(_cursor.getString(_cursorIndexOfTax1Label));
        _item.setTax2Label(_cursor.getString(_cursorIndexOfTax2Label));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is returned to the pool. This runs on success
      // or on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getTaxTypeDescArray() {
    final String _sql = "select Description from taxtypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array length is the row count, and slots are filled in row order. A row whose
      // Description is NULL leaves a null element.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column, because the query selects Description alone.
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaxTypeEntity getTaxTypeById(final int taxID) {
    final String _sql = "select * from taxtypes where TaxID = ?";
    // The 1 sizes the pooled query for one bound argument, which is the taxID bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taxID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfDependent = CursorUtil.getColumnIndexOrThrow(_cursor, "Dependent");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable2");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount2");
      final int _cursorIndexOfTax1Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax1Label");
      final int _cursorIndexOfTax2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax2Label");
      final TaxTypeEntity _result;
      // moveToFirst reads only the first row. With no match, the method returns null, so callers
      // must check the result.
      if(_cursor.moveToFirst()) {
        _result = new TaxTypeEntity();
        _result.setTaxID(_cursor.getInt(_cursorIndexOfTaxID));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _result.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _result.setDependent(_cursor.getInt(_cursorIndexOfDependent));
        _result.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _result.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _result.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _result.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _result.setTax1Label(_cursor.getString(_cursorIndexOfTax1Label));
        _result.setTax2Label(_cursor.getString(_cursorIndexOfTax2Label));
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
  public TaxTypeEntity getTaxTypeByDesc(final String taxTypeDesc) {
    final String _sql = "select * from taxtypes where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taxTypeDesc binds NULL, and "Description = NULL" is never true in SQL. So the method
    // returns null even when rows with a NULL Description exist.
    if (taxTypeDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taxTypeDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfDependent = CursorUtil.getColumnIndexOrThrow(_cursor, "Dependent");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTaxable2");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FullOverAmount2");
      final int _cursorIndexOfTax1Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax1Label");
      final int _cursorIndexOfTax2Label = CursorUtil.getColumnIndexOrThrow(_cursor, "Tax2Label");
      final TaxTypeEntity _result;
      // If several rows share this description, only the first is read, and which one comes first
      // is not defined without ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new TaxTypeEntity();
        _result.setTaxID(_cursor.getInt(_cursorIndexOfTaxID));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _result.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _result.setDependent(_cursor.getInt(_cursorIndexOfDependent));
        _result.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _result.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _result.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _result.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _result.setTax1Label(_cursor.getString(_cursorIndexOfTax1Label));
        _result.setTax2Label(_cursor.getString(_cursorIndexOfTax2Label));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
