/*
 * Stores, changes, deletes and reads tip records in the TipTransaction SQLite table through Room's
 * runtime helpers, mapping each row's six columns to and from a TipTransactionEntity. The
 * constructor builds four reusable statement holders: an insert adapter, an update adapter and two
 * single-purpose shared statements. The write methods use them inside a begin, mark-successful,
 * end transaction, so a thrown exception leaves the table unchanged. Reads acquire a pooled query,
 * bind any argument, walk the cursor to build entities or a sum, then close the cursor and release
 * the query in a finally block. Every public method calls assertNotSuspendingTransaction before
 * touching the database.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.TipTransactionEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipTransactionDao_Impl implements TipTransactionDao {
  private final RoomDatabase db;

  // Turns an entity into an INSERT OR REPLACE, so writing a row whose TipID already exists
  // replaces that row instead of failing with a constraint error.
  private final EntityInsertionAdapter<TipTransactionEntity> __insertionAdapterOfTipTransactionEntity;

  // Writes every column of an entity to the row whose TipID equals the entity's own; an entity
  // with no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<TipTransactionEntity> __updateAdapterOfTipTransactionEntity;

  // Compiled once and reused by updateByQuery, which releases it after each call so the next call
  // can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByQuery;

  // Reused by deleteByTxnNumber in the same acquire-and-release pattern as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTxnNumber;

  public TipTransactionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTipTransactionEntity = new EntityInsertionAdapter<TipTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the TipID when the entity still has 0
        return "INSERT OR REPLACE INTO `TipTransaction` (`TipID`,`TransactionNumber`,`TransactionDate`,`TipAmount`,`AuthCode`,`ReferenceNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          TipTransactionEntity value) {
        // Bind indexes must follow the column order in createQuery; nullable strings are bound as
        // SQL NULL through bindNull rather than passed to bindString.
        statement.bindLong(1, value.getTipID());
        if (value.getTransactionNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTransactionNumber());
        }
        if (value.getTransactionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTransactionDate());
        }
        // TipAmount is read as a primitive double, so it is bound directly with no null check.
        statement.bindDouble(4, value.getTipAmount());
        if (value.getAuthCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAuthCode());
        }
        if (value.getReferenceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getReferenceNumber());
        }
      }
    };
    this.__updateAdapterOfTipTransactionEntity = new EntityDeletionOrUpdateAdapter<TipTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TipTransaction` SET `TipID` = ?,`TransactionNumber` = ?,`TransactionDate` = ?,`TipAmount` = ?,`AuthCode` = ?,`ReferenceNumber` = ? WHERE `TipID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          TipTransactionEntity value) {
        // Indexes 1 to 6 fill the SET list in the same order the insert uses; index 7 fills the
        // WHERE clause.
        statement.bindLong(1, value.getTipID());
        if (value.getTransactionNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTransactionNumber());
        }
        if (value.getTransactionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTransactionDate());
        }
        statement.bindDouble(4, value.getTipAmount());
        if (value.getAuthCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAuthCode());
        }
        if (value.getReferenceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getReferenceNumber());
        }
        // The WHERE clause takes the same TipID as the SET list, so the key is rewritten to its
        // own value and the row is found by the entity's current ID; an entity with TipID 5
        // updates row 5 only.
        statement.bindLong(7, value.getTipID());
      }
    };
    this.__preparedStmtOfUpdateByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TipTransaction SET TipAmount = ? WHERE TipID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from TipTransaction WHERE TransactionNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TipTransactionEntity tipTransaction) {
    db.assertNotSuspendingTransaction();
    // The row is committed only if setTransactionSuccessful is reached; an exception skips that
    // call, and endTransaction then rolls the write back.
    db.beginTransaction();
    try {
      __insertionAdapterOfTipTransactionEntity.insert(tipTransaction);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TipTransactionEntity> tipTransactionList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure partway through leaves none
      // of its rows stored; an empty list commits nothing.
      __insertionAdapterOfTipTransactionEntity.insert(tipTransactionList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final TipTransactionEntity tipTransaction) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfTipTransactionEntity.handle(tipTransaction);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<TipTransactionEntity> tipTransactionList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity in the list is matched by its own TipID, as in update, and all of them share
      // one transaction.
      __updateAdapterOfTipTransactionEntity.handleMultiple(tipTransactionList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateByQuery(final double updatedAmount, final int tipId) {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins and released only
    // after endTransaction in the finally block, so it is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByQuery.acquire();
    int _argIndex = 1;
    // Index 1 is the new TipAmount and index 2 the TipID, following the placeholder order in the
    // query; arguments (12.5, 3) set row 3's tip to 12.5.
    _stmt.bindDouble(_argIndex, updatedAmount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tipId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateByQuery.release(_stmt);
    }
  }

  @Override
  public void deleteByTxnNumber(final String txnNumber) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTxnNumber.acquire();
    int _argIndex = 1;
    // A null number binds SQL NULL, and the comparison TransactionNumber = NULL matches no row, so
    // a null argument deletes nothing.
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByTxnNumber.release(_stmt);
    }
  }

  @Override
  public List<TipTransactionEntity> getTipTransactionList() {
    final String _sql = "select * from TipTransaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so the order in which select * returns
      // them does not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfTipID = CursorUtil.getColumnIndexOrThrow(_cursor, "TipID");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<TipTransactionEntity> _result = new ArrayList<TipTransactionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TipTransactionEntity _item;
        _item = new TipTransactionEntity();
        _item.setTipID(_cursor.getInt(_cursorIndexOfTipID));
        _item.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        _item.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
        _item.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query sit in finally, so both happen even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TipTransactionEntity getTipTransactionById(final int id) {
    final String _sql = "select * from TipTransaction where TipID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int ID is widened to long for binding; a negative or unknown ID simply finds no row.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfTipID = CursorUtil.getColumnIndexOrThrow(_cursor, "TipID");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final TipTransactionEntity _result;
      // Only the first row is read, and when no row has the requested TipID the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new TipTransactionEntity();
        _result.setTipID(_cursor.getInt(_cursorIndexOfTipID));
        _result.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        _result.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
        _result.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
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
  public TipTransactionEntity getTipTransactionByTxnNo(final String txnNumber) {
    // DESC ordering puts the largest TipID first, so when several tips share a transaction number
    // only that one is returned; rows 3 and 7 under the same number give row 7.
    final String _sql = "SELECT * FROM TipTransaction WHERE TransactionNumber = ? ORDER BY TipID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds SQL NULL, which matches no row, so the method then returns null.
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfTipID = CursorUtil.getColumnIndexOrThrow(_cursor, "TipID");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final TipTransactionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TipTransactionEntity();
        _result.setTipID(_cursor.getInt(_cursorIndexOfTipID));
        _result.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        _result.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
        _result.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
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
  public double getTipAmountByTxn(final String txnNumber) {
    // Adds up every tip stored under the number; tips of 2.0 and 3.5 give 5.5.
    final String _sql = "select sum(TipAmount) from TipTransaction where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final double _result;
      // An aggregate query returns one row even when no tip matches, and then SUM yields NULL, so
      // the value read is whatever the cursor gives for a null column; the 0.0 branch covers only
      // a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
