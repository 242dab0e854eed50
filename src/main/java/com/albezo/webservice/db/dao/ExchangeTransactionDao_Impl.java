/*
 * Stores and reads exchange transaction rows through Room. Three reusable statements built in the
 * constructor handle insert, update and delete, and each write runs in its own transaction so that
 * a failure rolls back. The lookup by transaction number borrows a pooled query, maps at most one
 * row into an ExchangeTransactionEntity, and returns null if there is none.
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

import com.albezo.webservice.db.entity.ExchangeTransactionEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExchangeTransactionDao_Impl implements ExchangeTransactionDao {
  private final RoomDatabase __db;

  // Prepared once and used by both insertAndReturnId and insertAndReturnIdsArray.
  private final EntityInsertionAdapter<ExchangeTransactionEntity> __insertionAdapterOfExchangeTransactionEntity;

  // Backs update and updateAll. It matches rows by TransactionId.
  private final EntityDeletionOrUpdateAdapter<ExchangeTransactionEntity> __updateAdapterOfExchangeTransactionEntity;

  // Holds one compiled DELETE that is borrowed for each call and handed back after.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExchangeTxnByTxnNumber;

  public ExchangeTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExchangeTransactionEntity =
        new EntityInsertionAdapter<ExchangeTransactionEntity>(__db) {
          @Override
          public String createQuery() {
            // Same overwrite rule as the other inserts: a clash on a uniqueness constraint
            // replaces the old row.
            return "INSERT OR REPLACE INTO `ExchangeTransaction` (`TransactionId`,`TransactionType`,`TransactionNumber`,`TransactionSale`,`TransactionRefund`,`TransactionDate`) VALUES (?,?,?,?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ExchangeTransactionEntity value) {
            // Bind order matches the column list. The three nullable String fields become SQL NULL
            // when null.
            stmt.bindLong(1, value.getTransactionId());
            stmt.bindLong(2, value.getTransactionType());
            if (value.getTransactionNo() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getTransactionNo());
            }
            if (value.getTransactionSale() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.getTransactionSale());
            }
            if (value.getTransactionRefund() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getTransactionRefund());
            }
            stmt.bindLong(6, value.getTransactionDate());
          }
        };
    this.__updateAdapterOfExchangeTransactionEntity =
        new EntityDeletionOrUpdateAdapter<ExchangeTransactionEntity>(__db) {
          @Override
          public String createQuery() {
            // OR ABORT means a constraint violation fails the statement and the enclosing
            // transaction is rolled back. A TransactionId with no matching row updates nothing and
            // raises no error.
            return "UPDATE OR ABORT `ExchangeTransaction` SET `TransactionId` = ?,`TransactionType` = ?,`TransactionNumber` = ?,`TransactionSale` = ?,`TransactionRefund` = ?,`TransactionDate` = ? WHERE `TransactionId` = ?";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ExchangeTransactionEntity value) {
            stmt.bindLong(1, value.getTransactionId());
            stmt.bindLong(2, value.getTransactionType());
            if (value.getTransactionNo() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getTransactionNo());
            }
            if (value.getTransactionSale() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.getTransactionSale());
            }
            if (value.getTransactionRefund() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getTransactionRefund());
            }
            stmt.bindLong(6, value.getTransactionDate());
            // The seventh placeholder is the WHERE key. Binding the same TransactionId here as in
            // the SET clause keeps the key unchanged.
            stmt.bindLong(7, value.getTransactionId());
          }
        };
    this.__preparedStmtOfDeleteExchangeTxnByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the transaction number at call time.
        final String _query = "delete from ExchangeTransaction where TransactionNumber = ?";
        return _query;
      }
    };
  }

  public Long insertAndReturnId(final ExchangeTransactionEntity exchangeTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id as reported by SQLite. The rollback on failure happens in the
      // finally block.
      final Long _result = __insertionAdapterOfExchangeTransactionEntity.insertAndReturnId(exchangeTransaction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public Long[] insertAndReturnIdsArray(final List<ExchangeTransactionEntity> exchangeTransactionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per list element, in list order. The whole list commits or rolls back
      // together.
      final Long[] _result = __insertionAdapterOfExchangeTransactionEntity.insertAndReturnIdsArrayBox(exchangeTransactionList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public void update(final ExchangeTransactionEntity exchangeTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so callers cannot tell whether
      // a row actually matched.
      __updateAdapterOfExchangeTransactionEntity.handle(exchangeTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateAll(final List<ExchangeTransactionEntity> exchangeTransactionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, so one failure undoes every update in the
      // batch.
      __updateAdapterOfExchangeTransactionEntity.handleMultiple(exchangeTransactionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteExchangeTxnByTxnNumber(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. It goes back in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExchangeTxnByTxnNumber.acquire();
    int _argIndex = 1;
    // A null number binds NULL, which matches no row, so nothing is deleted.
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    __db.beginTransaction();
    try {
      // Runs the delete. The number of affected rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExchangeTxnByTxnNumber.release(_stmt);
    }
  }

  public ExchangeTransactionEntity getExchangeTransactionByNumber(
      final String transactionNumber) {
    final String _sql = "SELECT * FROM ExchangeTransaction WHERE TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transactionNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionId");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      // The entity property TransactionNo maps to the column TransactionNumber.
      final int _cursorIndexOfTransactionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTransactionSale = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionSale");
      final int _cursorIndexOfTransactionRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionRefund");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final ExchangeTransactionEntity _result;
      // Only the first matching row is mapped. If several rows share the number, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new ExchangeTransactionEntity();
        final long _tmpTransactionId;
        // Id, type and date are read as long values. A NULL in any of them comes back as 0.
        _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
        _result.setTransactionId(_tmpTransactionId);
        final long _tmpTransactionType;
        _tmpTransactionType = _cursor.getLong(_cursorIndexOfTransactionType);
        _result.setTransactionType(_tmpTransactionType);
        final String _tmpTransactionNo;
        _tmpTransactionNo = _cursor.getString(_cursorIndexOfTransactionNo);
        _result.setTransactionNo(_tmpTransactionNo);
        final String _tmpTransactionSale;
        _tmpTransactionSale = _cursor.getString(_cursorIndexOfTransactionSale);
        _result.setTransactionSale(_tmpTransactionSale);
        final String _tmpTransactionRefund;
        _tmpTransactionRefund = _cursor.getString(_cursorIndexOfTransactionRefund);
        _result.setTransactionRefund(_tmpTransactionRefund);
        final long _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
        _result.setTransactionDate(_tmpTransactionDate);
      } else {
        // Returns null when no row matches, including when the argument is null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping fails partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
