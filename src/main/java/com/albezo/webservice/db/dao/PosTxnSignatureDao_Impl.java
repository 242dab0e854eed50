/*
 * Stores and reads transaction signature records in the PosTxnSignature table through Room,
 * implementing PosTxnSignatureDao. The constructor builds one insert adapter and one update
 * adapter around the shared RoomDatabase, and each write method wraps its adapter call in its own
 * transaction. The three read methods each acquire a pooled query, bind their arguments, map
 * cursor rows to PosTxnSignatureEntity objects by column name, and close the cursor and release
 * the query in a finally block.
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

import com.albezo.webservice.db.entity.PosTxnSignatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosTxnSignatureDao_Impl implements PosTxnSignatureDao {
  // Database shared by both adapters and all three queries; every method first asserts it is not
  // inside a suspending transaction.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; used by both insert methods.
  private final EntityInsertionAdapter<PosTxnSignatureEntity> __insertionAdapterOfPosTxnSignatureEntity;

  // Writes whole entities matched on Id; used by update and updateAll.
  private final EntityDeletionOrUpdateAdapter<PosTxnSignatureEntity> __updateAdapterOfPosTxnSignatureEntity;

  public PosTxnSignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosTxnSignatureEntity = new EntityInsertionAdapter<PosTxnSignatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose Id already exists replaces that row instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `PosTxnSignature` (`Id`,`TransactionNumber`,`FileName`,`MimeType`,`FileExtension`,`SignatureData`,`CardLastFourDigits`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnSignatureEntity value) {
        // Positions 1 to 7 must follow the column order in the query above; TxnNumber feeds
        // TransactionNumber and Extension feeds FileExtension. Each null property is bound as SQL
        // NULL so every placeholder gets a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTxnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnNumber());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
        if (value.getSignatureData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignatureData());
        }
        if (value.getCardLastFourDigits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardLastFourDigits());
        }
      }
    };
    this.__updateAdapterOfPosTxnSignatureEntity = new EntityDeletionOrUpdateAdapter<PosTxnSignatureEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: seven SET values, then the Id again for the WHERE clause. With OR
        // ABORT, a constraint failure stops the statement and raises an error.
        return "UPDATE OR ABORT `PosTxnSignature` SET `Id` = ?,`TransactionNumber` = ?,`FileName` = ?,`MimeType` = ?,`FileExtension` = ?,`SignatureData` = ?,`CardLastFourDigits` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnSignatureEntity value) {
        // Slots 1 to 7 mirror the insert binding so the SET list lines up with its columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTxnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnNumber());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
        if (value.getSignatureData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignatureData());
        }
        if (value.getCardLastFourDigits() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardLastFourDigits());
        }
        // Slot 8 feeds WHERE Id; with a null Id the test Id = NULL is never true, so no row is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public Long insertAndReturnId(final PosTxnSignatureEntity posTxnSignature) {
    // The transaction is marked successful only after the adapter returns, so if the insert
    // throws, endTransaction in the finally block rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id of the newly written row.
      final Long _result = __insertionAdapterOfPosTxnSignatureEntity.insertAndReturnId(posTxnSignature);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAndReturnIdsArray(final List<PosTxnSignatureEntity> posTxnSignatureList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure part way through leaves none of
      // them stored; the ids come back boxed, in list order.
      final Long[] _result = __insertionAdapterOfPosTxnSignatureEntity.insertAndReturnIdsArrayBox(posTxnSignatureList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PosTxnSignatureEntity posTxnSignature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; an entity whose Id
      // matches no row changes nothing and raises no error.
      __updateAdapterOfPosTxnSignatureEntity.handle(posTxnSignature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<PosTxnSignatureEntity> exchangeTransactionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated under the same transaction, each one matched on its
      // own Id.
      __updateAdapterOfPosTxnSignatureEntity.handleMultiple(exchangeTransactionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PosTxnSignatureEntity getPosTxnSignatureByTxnNumberCard(final String txnNumber,
      final Integer cardNo) {
    // Both conditions use =, so a null argument is bound as NULL and matches no row.
    final String _sql = "SELECT * FROM PosTxnSignature WHERE TransactionNumber = ?  AND CardLastFourDigits = ? ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    _argIndex = 2;
    if (cardNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The card number is bound as zero-padded four-digit text because the column holds strings,
      // e.g. 42 becomes "0042" and 1234 stays "1234"; Locale.ROOT keeps the digits ASCII whatever
      // the device locale.
      _statement.bindString(_argIndex, String.format(Locale.ROOT, "%04d", cardNo));
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and the returned cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read; getColumnIndexOrThrow
      // throws if the result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "MimeType");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "FileExtension");
      final int _cursorIndexOfSignatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureData");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final PosTxnSignatureEntity _result;
      // Only the first matching row is mapped, which with Id DESC ordering is the newest. No
      // match returns null.
      if(_cursor.moveToFirst()) {
        _result = new PosTxnSignatureEntity();
        final Long _tmpId;
        // Id is checked for NULL first because getLong cannot return null, so a NULL Id would
        // otherwise come back as a number; getString already yields null for NULL, so the text
        // columns need no check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setMimeType(_cursor.getString(_cursorIndexOfMimeType));
        _result.setExtension(_cursor.getString(_cursorIndexOfExtension));
        _result.setSignatureData(_cursor.getString(_cursorIndexOfSignatureData));
        _result.setCardLastFourDigits(_cursor.getString(_cursorIndexOfCardLastFourDigits));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when mapping throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PosTxnSignatureEntity> getPosTxnSignatureByTxnNumber(final String txnNumber) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them. A null or
    // unmatched txnNumber gives an empty list, never null.
    final String _sql = "SELECT * FROM PosTxnSignature WHERE TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "MimeType");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "FileExtension");
      final int _cursorIndexOfSignatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureData");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      // Sized from the cursor's row count so the list does not have to grow while it fills.
      final List<PosTxnSignatureEntity> _result = new ArrayList<PosTxnSignatureEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every matching row exactly
      // once.
      while(_cursor.moveToNext()) {
        final PosTxnSignatureEntity _item;
        _item = new PosTxnSignatureEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setMimeType(_cursor.getString(_cursorIndexOfMimeType));
        _item.setExtension(_cursor.getString(_cursorIndexOfExtension));
        _item.setSignatureData(_cursor.getString(_cursorIndexOfSignatureData));
        _item.setCardLastFourDigits(_cursor.getString(_cursorIndexOfCardLastFourDigits));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PosTxnSignatureEntity> getPosTxnSignatureList() {
    // Reads every row with no filter or ordering; the statement has zero arguments to bind.
    final String _sql = "SELECT * FROM PosTxnSignature";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "MimeType");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "FileExtension");
      final int _cursorIndexOfSignatureData = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureData");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final List<PosTxnSignatureEntity> _result = new ArrayList<PosTxnSignatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnSignatureEntity _item;
        _item = new PosTxnSignatureEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setMimeType(_cursor.getString(_cursorIndexOfMimeType));
        _item.setExtension(_cursor.getString(_cursorIndexOfExtension));
        _item.setSignatureData(_cursor.getString(_cursorIndexOfSignatureData));
        _item.setCardLastFourDigits(_cursor.getString(_cursorIndexOfCardLastFourDigits));
        _result.add(_item);
      }
      // An empty table yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
