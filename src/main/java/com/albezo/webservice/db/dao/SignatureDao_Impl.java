/*
 * Stores and reads signature rows in the Signatures table through a Room database, one entity per
 * row, keyed by signatureId and grouped by transactionNumber. The constructor builds a reusable
 * insert adapter and a shared delete statement. Writes run inside a database transaction that
 * commits only when setTransactionSuccessful is reached. Reads bind their argument, map each
 * cursor row back to a SignatureEntity, and free the cursor and query in finally. The signatures
 * field crosses the table as text: SignatureDataConverter turns it into a string on the way in and
 * back into the entity's form on the way out.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.converter.SignatureDataConverter;
import com.albezo.webservice.db.entity.SignatureEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignatureDao_Impl implements SignatureDao {
  // Database whose connection and transaction state every method here goes through.
  private final RoomDatabase __db;

  // Built once here and reused for both single and list inserts.
  private final EntityInsertionAdapter<SignatureEntity> __insertionAdapterOfSignatureEntity;

  // Compiled delete statement; it is acquired and released within each call and never held between
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSignaturesByTransaction;

  public SignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignatureEntity = new EntityInsertionAdapter<SignatureEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a signatureId of 0 into NULL, so an entity whose key was never set is not
        // written under key 0. If the column is an integer primary key, SQLite then assigns a
        // fresh key; any other existing key has its row replaced whole.
        return "INSERT OR REPLACE INTO `Signatures` (`signatureId`,`transactionNumber`,`signatures`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignatureEntity value) {
        stmt.bindLong(1, value.getSignatureId());
        if (value.getTransactionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionNumber());
        }
        // The signatures value is stored as the string the converter produces, and a null result
        // is bound as SQL NULL rather than passed to bindString.
        final String _tmp;
        _tmp = SignatureDataConverter.signaturesDataToString(value.getSignatures());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSignaturesByTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from Signatures where transactionNumber  = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SignatureEntity signatureEntity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignatureEntity.insert(signatureEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SignatureEntity> signatureEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if one row fails none of the list is
      // kept.
      __insertionAdapterOfSignatureEntity.insert(signatureEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSignaturesByTransaction(final String transactionNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignaturesByTransaction.acquire();
    int _argIndex = 1;
    // A null transactionNumber is bound as NULL, and because "= NULL" never matches in SQL, the
    // delete then removes no rows.
    if (transactionNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The statement is handed back only after the transaction ends, whether the delete succeeded
      // or threw, so the next caller can reuse it.
      __db.endTransaction();
      __preparedStmtOfDeleteSignaturesByTransaction.release(_stmt);
    }
  }

  @Override
  public SignatureEntity getSignatureById(final long storeId) {
    final String _sql = "select * from Signatures where signatureId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading, and a missing column throws
      // instead of filling the wrong field.
      final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureId");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
      final SignatureEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SignatureEntity();
        final long _tmpSignatureId;
        _tmpSignatureId = _cursor.getLong(_cursorIndexOfSignatureId);
        _result.setSignatureId(_tmpSignatureId);
        final String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _result.setTransactionNumber(_tmpTransactionNumber);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSignatures);
        _result.setSignatures(SignatureDataConverter.stringSignaturesDataList(_tmp));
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
  public List<SignatureEntity> getSignaturesByTransaction(final String transactionNumber) {
    final String _sql = "select * from Signatures where transactionNumber  = ?";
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
      final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureId");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
      final List<SignatureEntity> _result = new ArrayList<SignatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SignatureEntity _item;
        _item = new SignatureEntity();
        final long _tmpSignatureId;
        _tmpSignatureId = _cursor.getLong(_cursorIndexOfSignatureId);
        _item.setSignatureId(_tmpSignatureId);
        final String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _item.setTransactionNumber(_tmpTransactionNumber);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSignatures);
        _item.setSignatures(SignatureDataConverter.stringSignaturesDataList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SignatureEntity getSignatureByTransaction(final String transactionNumber) {
    final String _sql = "select * from Signatures where transactionNumber  = ?";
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
      final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureId");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionNumber");
      final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
      final SignatureEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SignatureEntity();
        final long _tmpSignatureId;
        _tmpSignatureId = _cursor.getLong(_cursorIndexOfSignatureId);
        _result.setSignatureId(_tmpSignatureId);
        final String _tmpTransactionNumber;
        _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
        _result.setTransactionNumber(_tmpTransactionNumber);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSignatures);
        _result.setSignatures(SignatureDataConverter.stringSignaturesDataList(_tmp));
      } else {
        // No matching row, including the case of a null argument, returns null to the caller.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
