/*
 * Stores and reads payment transaction rows of the PosAuthDotNetTxns table for the
 * PosAuthDotNetTxnsDao interface, working on a RoomDatabase passed in at construction. Writes go
 * through two objects built once in the constructor: an insertion adapter that binds each entity's
 * 35 fields into an INSERT OR REPLACE statement, and a shared delete statement keyed on
 * TransactionNumber. Both run inside a database transaction that commits only if the statement
 * finishes. Reads acquire a pooled query, bind its arguments, look up each column's cursor index
 * by name, then copy every row into a fresh entity through its setters. Each statement or query is
 * released and each cursor closed in a finally block, so pooled objects go back even when a call
 * throws.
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

import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method calls assertNotSuspendingTransaction before touching the database. The three write
 * methods also wrap their work in begin, set-successful and end, so a failure part way leaves no
 * partial change.
 */
public final class PosAuthDotNetTxnsDao_Impl implements PosAuthDotNetTxnsDao {
  /**
   * Database that every statement and query runs against; it also supplies the transaction calls
   * used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. Its SQL text and its bind method must list the same
   * columns in the same order, because values are bound by position and not by name.
   */
  private final EntityInsertionAdapter<PosAuthDotNetTxnsEntity> __insertionAdapterOfPosAuthDotNetTxnsEntity;

  /**
   * Compiled delete statement reused across calls. Each use must acquire it, bind the argument,
   * execute it and release it, and the release must also happen on failure so that later deletes
   * can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthDotTxnsByTxnNumber;

  /**
   * Builds both reusable write objects up front from the given database. The read methods need no
   * setup here because each one acquires its own pooled query per call.
   */
  public PosAuthDotNetTxnsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the binding for one entity. The adapter
    // prepares the statement, calls bind for each entity it is given and then executes the
    // statement.
    this.__insertionAdapterOfPosAuthDotNetTxnsEntity = new EntityInsertionAdapter<PosAuthDotNetTxnsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a row colliding with an existing row on a primary or unique
        // key removes that row first, so re-inserting an entity with an existing key overwrites it
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL. An entity with id 0 binds
        // as NULL and the database picks the key, while an id of 7 binds as 7 and, if _Id is the
        // key, replaces the row already holding 7.
        return "INSERT OR REPLACE INTO `PosAuthDotNetTxns` (`_Id`,`TransID`,`TransactionNumber`,`TransactionDate`,`CardType`,`TransactionType`,`PaymentID`,`Amount`,`troutd`,`Result`,`AuthCode`,`AVSCode`,`CVSCode`,`TransactionKey`,`ReferenceNumber`,`SequenceNumber`,`EntryMode`,`CardHolderName`,`CardLastFourDigits`,`AppLabel`,`AppIdentifier`,`AppCryptogramType`,`AppCryptogram`,`BalanceAmount`,`tvr`,`tsi`,`ac`,`arc`,`cvm`,`iad`,`cid`,`mid`,`rrn`,`tsn`,`resultText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields to positions 1 to 35 in the column order written in createQuery. Text fields
      // are checked for null and bound as SQL NULL, so a missing value never reaches bindString.
      // Numeric fields are bound directly with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, PosAuthDotNetTxnsEntity value) {
        // Slot 1 feeds the nullif(?, 0) placeholder, so an id of 0 is the value that leaves key
        // assignment to the database.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTxnId());
        // Text columns follow one pattern: a null getter result stores NULL, and any other value,
        // including an empty string, is stored as given.
        if (value.getTxnNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTxnNumber());
        }
        if (value.getTxnDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTxnDate());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardType());
        }
        if (value.getTxnType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTxnType());
        }
        // PaymentID is stored as an integer; getAuthDotNetTxnsListByTxnNoAndPayMode filters on
        // this column.
        stmt.bindLong(7, value.getPayModeId());
        // Amount is stored as a floating-point REAL and read back with getDouble, so a value such
        // as 10.10 is kept as the nearest double, not as exact decimal cents.
        stmt.bindDouble(8, value.getAmount());
        if (value.getTroutd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTroutd());
        }
        // Result is bound as an integer here and read back with getInt in every query method.
        stmt.bindLong(10, value.getResult());
        if (value.getAuthCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthCode());
        }
        if (value.getAvsCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAvsCode());
        }
        if (value.getCvsCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCvsCode());
        }
        if (value.getTxnKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTxnKey());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReferenceNumber());
        }
        // SequenceNumber is bound as an integer, so leading zeros in the caller's value are not
        // kept; 007 is stored as 7.
        stmt.bindLong(16, value.getSequenceNumber());
        if (value.getEntryMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEntryMode());
        }
        if (value.getCardHolderName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCardHolderName());
        }
        // CardLastFourDigits is stored as an integer, so the digits 0042 become 42. The
        // card-number lookups compare against this integer and must be passed 42.
        stmt.bindLong(19, value.getCardLastFourDigits());
        if (value.getAppLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppLabel());
        }
        if (value.getAppIdentifier() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAppIdentifier());
        }
        if (value.getAppCryptogramType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppCryptogramType());
        }
        if (value.getAppCryptogram() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAppCryptogram());
        }
        // BalanceAmount, like Amount, is written as a double with no null check and read back with
        // getDouble.
        stmt.bindDouble(24, value.getBalanceAmount());
        if (value.getTvr() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTvr());
        }
        if (value.getTsi() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTsi());
        }
        if (value.getAc() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAc());
        }
        if (value.getArc() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getArc());
        }
        if (value.getCvm() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCvm());
        }
        if (value.getIad() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIad());
        }
        if (value.getCid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCid());
        }
        if (value.getMid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMid());
        }
        if (value.getRrn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRrn());
        }
        if (value.getTsn() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTsn());
        }
        // Slot 35 is the last placeholder. Adding a column means extending both the column list
        // and VALUES in createQuery, adding a bind here at the matching position, and adding a
        // read in each query method.
        if (value.getResultText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getResultText());
        }
      }
    };
    // Shared delete statement. Its SQL text is fixed and only the TransactionNumber argument
    // changes from call to call.
    this.__preparedStmtOfDeleteAuthDotTxnsByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with that TransactionNumber, not just one; when no row carries that
        // number, nothing changes.
        final String _query = "delete from PosAuthDotNetTxns where TransactionNumber = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns, boxed as a Long, the row id that the adapter
   * reports for it.
   */
  @Override
  public Long insertAndReturnId(final PosAuthDotNetTxnsEntity authDotNetTxns) {
    // Room check made before any database work; it rejects a blocking call made from within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the write atomic. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfPosAuthDotNetTxnsEntity.insertAndReturnId(authDotNetTxns);
      // Must come after the insert and before endTransaction; without it, endTransaction would
      // roll the insert back even though a row id had been obtained.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert succeeded, so the transaction opened above is always closed
      // on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per entity, in list order. If
   * any single insert throws, none of the list is kept, because the transaction is never marked
   * successful.
   */
  @Override
  public Long[] insertAndReturnIdsArray(final List<PosAuthDotNetTxnsEntity> authDotNetTxnsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity goes through the same bind and INSERT OR REPLACE as the single insert. If two
      // entries share a non-zero id and _Id is the key, both run and the later one replaces the
      // row written by the earlier one.
      final Long[] _result = __insertionAdapterOfPosAuthDotNetTxnsEntity.insertAndReturnIdsArrayBox(authDotNetTxnsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows whose TransactionNumber equals the argument. A null argument is bound as SQL
   * NULL, and because '= NULL' is never true in SQL, it deletes nothing.
   */
  @Override
  public void deleteAuthDotTxnsByTxnNumber(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, which is released in the finally block so
    // that later deletes can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthDotTxnsByTxnNumber.acquire();
    if (txnNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, txnNumber);
    }
    // Binding happens before the transaction begins; only execution and the commit take place
    // inside it.
    __db.beginTransaction();
    try {
      // The number of deleted rows that this returns is discarded, so callers cannot tell zero
      // matches from many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement goes back
      // to its holder even when the delete throws.
      __preparedStmtOfDeleteAuthDotTxnsByTxnNumber.release(_stmt);
    }
  }

  /**
   * Returns every row of the table in a new list, in whatever order SQLite yields them since the
   * query has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsList() {
    final String _sql = "select * from PosAuthDotNetTxns";
    // Pooled query object acquired with an argument count of zero; that count must equal the
    // number of ? placeholders, and here there are none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal. The cursor belongs to this
    // method and is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and rows are then read by
      // index. A missing column throws here instead of letting data land in the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransID");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfTxnKey = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionKey");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNumber");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      // Initial capacity is the cursor's row count, so the list does not need to grow while it is
      // filled.
      final List<PosAuthDotNetTxnsEntity> _result = new ArrayList<PosAuthDotNetTxnsEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once past the last, so a result
      // with zero rows skips the loop entirely.
      while (_cursor.moveToNext()) {
        final PosAuthDotNetTxnsEntity _item;
        _item = new PosAuthDotNetTxnsEntity();
        // Each row gets its own new entity. The order of these setter calls does not matter; what
        // matters is that each index read matches the setter's column.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnId(_cursor.getInt(_cursorIndexOfTxnId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setTxnDate(_cursor.getString(_cursorIndexOfTxnDate));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setTxnType(_cursor.getString(_cursorIndexOfTxnType));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        _item.setTroutd(_cursor.getString(_cursorIndexOfTroutd));
        _item.setResult(_cursor.getInt(_cursorIndexOfResult));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setAvsCode(_cursor.getString(_cursorIndexOfAvsCode));
        _item.setCvsCode(_cursor.getString(_cursorIndexOfCvsCode));
        _item.setTxnKey(_cursor.getString(_cursorIndexOfTxnKey));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setSequenceNumber(_cursor.getInt(_cursorIndexOfSequenceNumber));
        _item.setEntryMode(_cursor.getString(_cursorIndexOfEntryMode));
        _item.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
        _item.setCardLastFourDigits(_cursor.getInt(_cursorIndexOfCardLastFourDigits));
        _item.setAppLabel(_cursor.getString(_cursorIndexOfAppLabel));
        _item.setAppIdentifier(_cursor.getString(_cursorIndexOfAppIdentifier));
        _item.setAppCryptogramType(_cursor.getString(_cursorIndexOfAppCryptogramType));
        _item.setAppCryptogram(_cursor.getString(_cursorIndexOfAppCryptogram));
        _item.setBalanceAmount(_cursor.getDouble(_cursorIndexOfBalanceAmount));
        _item.setTvr(_cursor.getString(_cursorIndexOfTvr));
        _item.setTsi(_cursor.getString(_cursorIndexOfTsi));
        _item.setAc(_cursor.getString(_cursorIndexOfAc));
        _item.setArc(_cursor.getString(_cursorIndexOfArc));
        _item.setCvm(_cursor.getString(_cursorIndexOfCvm));
        _item.setIad(_cursor.getString(_cursorIndexOfIad));
        _item.setCid(_cursor.getString(_cursorIndexOfCid));
        _item.setMid(_cursor.getString(_cursorIndexOfMid));
        _item.setRrn(_cursor.getString(_cursorIndexOfRrn));
        _item.setTsn(_cursor.getString(_cursorIndexOfTsn));
        _item.setResultText(_cursor.getString(_cursorIndexOfResultText));
        // The entity is added only after all 35 fields are set, so the list never holds a
        // half-filled item.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if a column lookup or
      // setter throws, so neither is left open.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this call.
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getAuthDotNetTxnsList, filtered to one TransactionNumber. A null
   * number is bound as NULL and, since '= NULL' never matches, gives an empty list.
   */
  @Override
  public List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsListByTxnNumber(final String txnNumber) {
    final String _sql = "select * from PosAuthDotNetTxns where TransactionNumber = ?";
    // One placeholder, so the pooled query is acquired with an argument count of 1 and bound at
    // index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (txnNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, txnNumber);
    }
    // The check comes after binding but before the query, because binding only fills the pooled
    // query object and does not touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups repeat those of the full-table read; a schema change must be reflected
      // in every copy of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransID");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfTxnKey = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionKey");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNumber");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      // When no row matches, the loop does not run and the caller gets an empty list, never null.
      final List<PosAuthDotNetTxnsEntity> _result = new ArrayList<PosAuthDotNetTxnsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PosAuthDotNetTxnsEntity _item;
        _item = new PosAuthDotNetTxnsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnId(_cursor.getInt(_cursorIndexOfTxnId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setTxnDate(_cursor.getString(_cursorIndexOfTxnDate));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setTxnType(_cursor.getString(_cursorIndexOfTxnType));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        _item.setTroutd(_cursor.getString(_cursorIndexOfTroutd));
        _item.setResult(_cursor.getInt(_cursorIndexOfResult));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setAvsCode(_cursor.getString(_cursorIndexOfAvsCode));
        _item.setCvsCode(_cursor.getString(_cursorIndexOfCvsCode));
        _item.setTxnKey(_cursor.getString(_cursorIndexOfTxnKey));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setSequenceNumber(_cursor.getInt(_cursorIndexOfSequenceNumber));
        _item.setEntryMode(_cursor.getString(_cursorIndexOfEntryMode));
        _item.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
        _item.setCardLastFourDigits(_cursor.getInt(_cursorIndexOfCardLastFourDigits));
        _item.setAppLabel(_cursor.getString(_cursorIndexOfAppLabel));
        _item.setAppIdentifier(_cursor.getString(_cursorIndexOfAppIdentifier));
        _item.setAppCryptogramType(_cursor.getString(_cursorIndexOfAppCryptogramType));
        _item.setAppCryptogram(_cursor.getString(_cursorIndexOfAppCryptogram));
        _item.setBalanceAmount(_cursor.getDouble(_cursorIndexOfBalanceAmount));
        _item.setTvr(_cursor.getString(_cursorIndexOfTvr));
        _item.setTsi(_cursor.getString(_cursorIndexOfTsi));
        _item.setAc(_cursor.getString(_cursorIndexOfAc));
        _item.setArc(_cursor.getString(_cursorIndexOfArc));
        _item.setCvm(_cursor.getString(_cursorIndexOfCvm));
        _item.setIad(_cursor.getString(_cursorIndexOfIad));
        _item.setCid(_cursor.getString(_cursorIndexOfCid));
        _item.setMid(_cursor.getString(_cursorIndexOfMid));
        _item.setRrn(_cursor.getString(_cursorIndexOfRrn));
        _item.setTsn(_cursor.getString(_cursorIndexOfTsn));
        _item.setResultText(_cursor.getString(_cursorIndexOfResultText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including when the result list is empty.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows rows to one TransactionNumber and one PaymentID, and both conditions must hold. For
   * example, number T1 with payMode 2 skips a T1 row stored with PaymentID 3.
   */
  @Override
  public List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnsListByTxnNoAndPayMode(final String txnNumber,
      final int payMode) {
    // Placeholders bind in order: 1 is the transaction number and 2 is the payment id.
    final String _sql = "select * from PosAuthDotNetTxns where TransactionNumber = ? and PaymentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (txnNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, txnNumber);
    }
    // payMode is a primitive int, so it needs no null branch; it is widened to long for binding
    // and compared with the integer PaymentID column.
    _statement.bindLong(2, payMode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransID");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfTxnKey = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionKey");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNumber");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      final List<PosAuthDotNetTxnsEntity> _result = new ArrayList<PosAuthDotNetTxnsEntity>(_cursor.getCount());
      // Each matching row becomes its own entity, so a transaction with several rows for the same
      // payment id returns all of them.
      while (_cursor.moveToNext()) {
        final PosAuthDotNetTxnsEntity _item;
        _item = new PosAuthDotNetTxnsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnId(_cursor.getInt(_cursorIndexOfTxnId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setTxnDate(_cursor.getString(_cursorIndexOfTxnDate));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setTxnType(_cursor.getString(_cursorIndexOfTxnType));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        _item.setTroutd(_cursor.getString(_cursorIndexOfTroutd));
        _item.setResult(_cursor.getInt(_cursorIndexOfResult));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setAvsCode(_cursor.getString(_cursorIndexOfAvsCode));
        _item.setCvsCode(_cursor.getString(_cursorIndexOfCvsCode));
        _item.setTxnKey(_cursor.getString(_cursorIndexOfTxnKey));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setSequenceNumber(_cursor.getInt(_cursorIndexOfSequenceNumber));
        _item.setEntryMode(_cursor.getString(_cursorIndexOfEntryMode));
        _item.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
        _item.setCardLastFourDigits(_cursor.getInt(_cursorIndexOfCardLastFourDigits));
        _item.setAppLabel(_cursor.getString(_cursorIndexOfAppLabel));
        _item.setAppIdentifier(_cursor.getString(_cursorIndexOfAppIdentifier));
        _item.setAppCryptogramType(_cursor.getString(_cursorIndexOfAppCryptogramType));
        _item.setAppCryptogram(_cursor.getString(_cursorIndexOfAppCryptogram));
        _item.setBalanceAmount(_cursor.getDouble(_cursorIndexOfBalanceAmount));
        _item.setTvr(_cursor.getString(_cursorIndexOfTvr));
        _item.setTsi(_cursor.getString(_cursorIndexOfTsi));
        _item.setAc(_cursor.getString(_cursorIndexOfAc));
        _item.setArc(_cursor.getString(_cursorIndexOfArc));
        _item.setCvm(_cursor.getString(_cursorIndexOfCvm));
        _item.setIad(_cursor.getString(_cursorIndexOfIad));
        _item.setCid(_cursor.getString(_cursorIndexOfCid));
        _item.setMid(_cursor.getString(_cursorIndexOfMid));
        _item.setRrn(_cursor.getString(_cursorIndexOfRrn));
        _item.setTsn(_cursor.getString(_cursorIndexOfTsn));
        _item.setResultText(_cursor.getString(_cursorIndexOfResultText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed in finally so that neither the cursor nor the pooled query outlives the call,
      // whether it returns normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds rows for a transaction number whose stored last-four value equals cardNo. More than one
   * row can match, so the result is a list, and it is empty when nothing matches.
   */
  @Override
  public List<PosAuthDotNetTxnsEntity> getAuthDotNetTxnListByTxnNoAndCardNo(final String txnNumber,
      final int cardNo) {
    // cardNo is compared as an integer, so a card ending 0042 was stored as 42 and must be looked
    // up with 42.
    final String _sql = "select * from PosAuthDotNetTxns where TransactionNumber = ? and CardLastFourDigits = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (txnNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, txnNumber);
    }
    // Bound at index 2 to match the CardLastFourDigits placeholder; it is widened from int to long
    // with no null check.
    _statement.bindLong(2, cardNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransID");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfTxnKey = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionKey");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNumber");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      final List<PosAuthDotNetTxnsEntity> _result = new ArrayList<PosAuthDotNetTxnsEntity>(_cursor.getCount());
      // The row-to-entity mapping here is the same as in the other list queries; a field added to
      // one copy must be added to all of them.
      while (_cursor.moveToNext()) {
        final PosAuthDotNetTxnsEntity _item;
        _item = new PosAuthDotNetTxnsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnId(_cursor.getInt(_cursorIndexOfTxnId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setTxnDate(_cursor.getString(_cursorIndexOfTxnDate));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setTxnType(_cursor.getString(_cursorIndexOfTxnType));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        _item.setTroutd(_cursor.getString(_cursorIndexOfTroutd));
        _item.setResult(_cursor.getInt(_cursorIndexOfResult));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setAvsCode(_cursor.getString(_cursorIndexOfAvsCode));
        _item.setCvsCode(_cursor.getString(_cursorIndexOfCvsCode));
        _item.setTxnKey(_cursor.getString(_cursorIndexOfTxnKey));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setSequenceNumber(_cursor.getInt(_cursorIndexOfSequenceNumber));
        _item.setEntryMode(_cursor.getString(_cursorIndexOfEntryMode));
        _item.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
        _item.setCardLastFourDigits(_cursor.getInt(_cursorIndexOfCardLastFourDigits));
        _item.setAppLabel(_cursor.getString(_cursorIndexOfAppLabel));
        _item.setAppIdentifier(_cursor.getString(_cursorIndexOfAppIdentifier));
        _item.setAppCryptogramType(_cursor.getString(_cursorIndexOfAppCryptogramType));
        _item.setAppCryptogram(_cursor.getString(_cursorIndexOfAppCryptogram));
        _item.setBalanceAmount(_cursor.getDouble(_cursorIndexOfBalanceAmount));
        _item.setTvr(_cursor.getString(_cursorIndexOfTvr));
        _item.setTsi(_cursor.getString(_cursorIndexOfTsi));
        _item.setAc(_cursor.getString(_cursorIndexOfAc));
        _item.setArc(_cursor.getString(_cursorIndexOfArc));
        _item.setCvm(_cursor.getString(_cursorIndexOfCvm));
        _item.setIad(_cursor.getString(_cursorIndexOfIad));
        _item.setCid(_cursor.getString(_cursorIndexOfCid));
        _item.setMid(_cursor.getString(_cursorIndexOfMid));
        _item.setRrn(_cursor.getString(_cursorIndexOfRrn));
        _item.setTsn(_cursor.getString(_cursorIndexOfTsn));
        _item.setResultText(_cursor.getString(_cursorIndexOfResultText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other queries: the cursor is closed first, then the pooled query
      // is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entity rather than a list: the first row matching the transaction number,
   * last-four value and reference number, or null when no row matches.
   */
  @Override
  public PosAuthDotNetTxnsEntity getAuthDotNetTxnListByTxnCardRefNo(final String txnNumber,
      final int cardNo, final String refNo) {
    // All three conditions must hold. A null txnNumber or refNo binds as NULL and makes that
    // condition fail, so the method then returns null.
    final String _sql = "select * from PosAuthDotNetTxns where TransactionNumber = ? and CardLastFourDigits = ? and ReferenceNumber = ?";
    // Three placeholders, so the argument count is 3 and the binding indices run from 1 to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (txnNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, txnNumber);
    }
    _statement.bindLong(2, cardNo);
    // The reference number gets the same null branch as the transaction number, since it is text
    // and may be absent.
    if (refNo == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, refNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransID");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfTxnKey = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionKey");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNumber");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "CardLastFourDigits");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      // Only one entity is built. If several rows match, only the first row the cursor returns is
      // used, and with no ORDER BY, which row that is is left to SQLite.
      final PosAuthDotNetTxnsEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return in the else
      // branch.
      if (_cursor.moveToFirst()) {
        _result = new PosAuthDotNetTxnsEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTxnId(_cursor.getInt(_cursorIndexOfTxnId));
        _result.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _result.setTxnDate(_cursor.getString(_cursorIndexOfTxnDate));
        _result.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _result.setTxnType(_cursor.getString(_cursorIndexOfTxnType));
        _result.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _result.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
        _result.setTroutd(_cursor.getString(_cursorIndexOfTroutd));
        _result.setResult(_cursor.getInt(_cursorIndexOfResult));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setAvsCode(_cursor.getString(_cursorIndexOfAvsCode));
        _result.setCvsCode(_cursor.getString(_cursorIndexOfCvsCode));
        _result.setTxnKey(_cursor.getString(_cursorIndexOfTxnKey));
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _result.setSequenceNumber(_cursor.getInt(_cursorIndexOfSequenceNumber));
        _result.setEntryMode(_cursor.getString(_cursorIndexOfEntryMode));
        _result.setCardHolderName(_cursor.getString(_cursorIndexOfCardHolderName));
        _result.setCardLastFourDigits(_cursor.getInt(_cursorIndexOfCardLastFourDigits));
        _result.setAppLabel(_cursor.getString(_cursorIndexOfAppLabel));
        _result.setAppIdentifier(_cursor.getString(_cursorIndexOfAppIdentifier));
        _result.setAppCryptogramType(_cursor.getString(_cursorIndexOfAppCryptogramType));
        _result.setAppCryptogram(_cursor.getString(_cursorIndexOfAppCryptogram));
        _result.setBalanceAmount(_cursor.getDouble(_cursorIndexOfBalanceAmount));
        _result.setTvr(_cursor.getString(_cursorIndexOfTvr));
        _result.setTsi(_cursor.getString(_cursorIndexOfTsi));
        _result.setAc(_cursor.getString(_cursorIndexOfAc));
        _result.setArc(_cursor.getString(_cursorIndexOfArc));
        _result.setCvm(_cursor.getString(_cursorIndexOfCvm));
        _result.setIad(_cursor.getString(_cursorIndexOfIad));
        _result.setCid(_cursor.getString(_cursorIndexOfCid));
        _result.setMid(_cursor.getString(_cursorIndexOfMid));
        _result.setRrn(_cursor.getString(_cursorIndexOfRrn));
        _result.setTsn(_cursor.getString(_cursorIndexOfTsn));
        _result.setResultText(_cursor.getString(_cursorIndexOfResultText));
      } else {
        // Null, not an empty entity, signals that nothing matched, so callers must check for it
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including the path that returns null.
      _cursor.close();
      _statement.release();
    }
  }
}
