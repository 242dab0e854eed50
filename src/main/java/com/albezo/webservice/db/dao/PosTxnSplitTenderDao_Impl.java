/*
 * Stores and reads split-tender payment rows in the PosTxnSplitTender table through Room, and
 * builds tip-adjust lists and a tip report by joining those rows with PosTransactions. Writes go
 * through one insertion adapter and two shared prepared statements made in the constructor, all
 * tied to the same RoomDatabase, and each write runs inside its own database transaction. Reads
 * bind their arguments into a RoomSQLiteQuery, resolve column indexes by name, and copy each
 * cursor row into a PosTxnSplitTenderEntity or a TransactionData. Blocking reads release their
 * query as soon as the cursor is closed, while the LiveData and paged reads keep their bound query
 * so it can be re-run when an observed table changes.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.model.object.TransactionData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PosTxnSplitTenderDao against a single RoomDatabase; it holds only the database handle
 * and the reusable write statements built once in the constructor.
 */
public final class PosTxnSplitTenderDao_Impl implements PosTxnSplitTenderDao {
  /**
   * Database that every query, transaction and invalidation-tracker call in this class goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Binds a PosTxnSplitTenderEntity into the 16-column INSERT OR REPLACE below; the single insert
   * and the list insert both use it, so a change to its binding affects both.
   */
  private final EntityInsertionAdapter<PosTxnSplitTenderEntity> __insertionAdapterOfPosTxnSplitTenderEntity;

  /**
   * Cached compiled UPDATE for tips; acquire hands out the statement and release gives it back, so
   * every use must pair the two, as the finally block of the update method does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTipInSplitTenderTrans;

  /**
   * Cached compiled DELETE keyed on transaction number, used with the same acquire and release
   * pairing as the tip update.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSplitTxnsByTxnNumber;

  /**
   * Only builds statement wrappers; each createQuery runs when its statement is first needed, so
   * constructing the DAO does no database work.
   */
  public PosTxnSplitTenderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosTxnSplitTenderEntity = new EntityInsertionAdapter<PosTxnSplitTenderEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a key or unique constraint
        // and writes this one in its place, so inserting an entity whose Id is already stored
        // overwrites that row. nullif(?, 0) turns an Id of 0 into NULL: an entity with id 0 is
        // written with a NULL Id and the table's definition decides the key, while an entity with
        // id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `PosTxnSplitTender` (`Id`,`PaymentID`,`TenderAmount`,`TipAmount`,`TotalAmount`,`TenderedAmount`,`ChangeAmount`,`ReferenceNumber`,`AuthCode`,`CardNumber`,`TransactionNumber`,`CheckValidated`,`CardType`,`SrlNumber`,`Processor`,`CouponID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnSplitTenderEntity value) {
        // Placeholder numbers follow the column order in createQuery, Id being 1 and CouponID 16;
        // adding or reordering a column means shifting every index after it in step with the SQL
        // text.
        stmt.bindLong(1, value.getId());
        // The entity's pay-mode id is stored in the PaymentID column, which the queries below
        // filter on.
        stmt.bindLong(2, value.getPayModeId());
        stmt.bindDouble(3, value.getTenderAmount());
        stmt.bindDouble(4, value.getTipAmount());
        stmt.bindDouble(5, value.getTotalAmount());
        stmt.bindDouble(6, value.getTenderedAmount());
        stmt.bindDouble(7, value.getChangeAmount());
        // String fields bind NULL explicitly when absent, because Android's bindString rejects a
        // null value with an exception.
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReferenceNumber());
        }
        if (value.getAuthCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthCode());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardNumber());
        }
        if (value.getTxnNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTxnNumber());
        }
        // Numeric fields are bound with bindLong or bindDouble and have no null branch, so this
        // adapter never writes NULL into CheckValidated, SrlNumber, CouponID or the amount
        // columns.
        stmt.bindLong(12, value.getCheckValidated());
        if (value.getCardType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCardType());
        }
        // The entity's serial number goes to the SrlNumber column.
        stmt.bindLong(14, value.getSerialNumber());
        if (value.getProcessor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProcessor());
        }
        // Last of the 16 placeholders; the number of bind calls must match the 16 question marks
        // in the VALUES list or the insert fails.
        stmt.bindLong(16, value.getCouponId());
      }
    };
    this.__preparedStmtOfUpdateTipInSplitTenderTrans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the transaction number and the reference number must match, so only the tender rows
        // of one transaction that carry that reference get the new tip; if several rows share both
        // values, all of them are updated.
        final String _query = "UPDATE PosTxnSplitTender SET TipAmount = ? WHERE TransactionNumber = ? AND ReferenceNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSplitTxnsByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every split-tender row of one transaction in a single statement.
        final String _query = "delete from PosTxnSplitTender where TransactionNumber = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity under the replace-on-conflict rule and returns the row id SQLite reports
   * for the written row. The insert runs in its own transaction, so a failure rolls it back in the
   * finally block.
   */
  @Override
  public Long insertAndReturnId(final PosTxnSplitTenderEntity txnSplitTender) {
    // Room's check that this blocking call is not being made from inside a suspending transaction;
    // it throws instead of running the query in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfPosTxnSplitTenderEntity.insertAndReturnId(txnSplitTender);
      // Marking the transaction successful before endTransaction is what commits it; an exception
      // thrown between begin and here skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns boxed row ids in the list's order, one
   * per entity. If any insert throws, none of the list is kept; an empty list gives an empty
   * array.
   */
  @Override
  public Long[] insertAndReturnIdsArray(final List<PosTxnSplitTenderEntity> txnSplitTenderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is bound through the same adapter and replace rule as the single insert, so
      // two entities with the same non-zero Id leave only the later one stored.
      final Long[] _result = __insertionAdapterOfPosTxnSplitTenderEntity.insertAndReturnIdsArrayBox(txnSplitTenderList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets TipAmount on the tender rows matching both a transaction number and a reference number.
   * Nothing is returned, so a call that matches no row finishes silently.
   */
  @Override
  public void updateTipInSplitTenderTrans(final String txnNumber, final String refNumber,
      final double tipAmount) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement goes back to the cache in
    // finally even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTipInSplitTenderTrans.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new tip; the two keys follow as 2 and 3 in the order they appear in the
    // WHERE clause.
    _stmt.bindDouble(_argIndex, tipAmount);
    _argIndex = 2;
    // A null key is bound as NULL, and a comparison with NULL is never true in SQL, so a null
    // txnNumber or refNumber updates no row.
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    _argIndex = 3;
    if (refNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refNumber);
    }
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so callers cannot tell zero
      // matches from several.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the compiled statement for reuse by the next call.
      __preparedStmtOfUpdateTipInSplitTenderTrans.release(_stmt);
    }
  }

  /**
   * Deletes all split-tender rows of one transaction inside a transaction; an unknown number
   * deletes nothing, and a null number deletes nothing because TransactionNumber = NULL is never
   * true.
   */
  @Override
  public void deleteSplitTxnsByTxnNumber(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSplitTxnsByTxnNumber.acquire();
    int _argIndex = 1;
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSplitTxnsByTxnNumber.release(_stmt);
    }
  }

  /**
   * Returns every split-tender row; with no WHERE or ORDER BY, the row order is whatever SQLite
   * yields, and an empty table gives an empty list rather than null.
   */
  @Override
  public List<PosTxnSplitTenderEntity> getTxnSplitTenderList() {
    final String _sql = "select * from PosTxnSplitTender";
    // The second argument is the number of placeholders in the SQL, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy false returns the cursor over the live query instead of a copied one, so it must
    // be closed in finally; the null signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a column missing from the
      // result makes getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
      final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
      // The list is sized to the cursor's row count so it does not grow while rows are added.
      final List<PosTxnSplitTenderEntity> _result = new ArrayList<PosTxnSplitTenderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnSplitTenderEntity _item;
        _item = new PosTxnSplitTenderEntity();
        // Numeric cursor getters have no null result, so a NULL numeric column reaches the entity
        // as zero on Android's SQLite cursor, indistinguishable from a stored 0.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
        _item.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _item.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
        _item.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
        // String columns keep NULL as a Java null.
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _item.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; release returns the RoomSQLiteQuery to
      // Room's pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose TransactionNumber equals the argument, or null when none does. The
   * query has no ORDER BY or LIMIT, so when a transaction has several tender rows the SQL does not
   * fix which comes first; getTxnSplitTenderListByTxnNumber returns all of them.
   */
  @Override
  public PosTxnSplitTenderEntity getTxnSplitTenderByTxnNumber(final String txnNumber) {
    final String _sql = "select * from PosTxnSplitTender where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null txnNumber binds NULL, which matches no row, so the method then returns null.
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
      final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
      final PosTxnSplitTenderEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below; rows after
      // the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new PosTxnSplitTenderEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _result.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
        _result.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _result.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _result.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
        _result.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _result.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _result.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
        _result.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _result.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
        _result.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one tender row by transaction number and PaymentID; for example, a number with tender
   * rows for payment ids 2 and 3, queried with 3, returns the id-3 row, and a number with no id-3
   * row returns null. When several rows share the pair, only the first is returned.
   */
  @Override
  public PosTxnSplitTenderEntity getTxnSplitTenderByPayMode(final String txnNumber,
      final int payModeId) {
    final String _sql = "select * from PosTxnSplitTender where TransactionNumber = ? and PaymentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    _argIndex = 2;
    // payModeId is a primitive int bound as a long, so this placeholder is never NULL.
    _statement.bindLong(_argIndex, payModeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
      final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
      final PosTxnSplitTenderEntity _result;
      // The same first-row-or-null rule as the lookup by transaction number applies here.
      if(_cursor.moveToFirst()) {
        _result = new PosTxnSplitTenderEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _result.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
        _result.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _result.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _result.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
        _result.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
        _result.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _result.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _result.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _result.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _result.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
        _result.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _result.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
        _result.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getTxnSplitTenderByTxnNumber but collects every matching row; no match or a
   * null txnNumber gives an empty list, never null.
   */
  @Override
  public List<PosTxnSplitTenderEntity> getTxnSplitTenderListByTxnNumber(final String txnNumber) {
    final String _sql = "select * from PosTxnSplitTender where TransactionNumber = ?";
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
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
      final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
      final List<PosTxnSplitTenderEntity> _result = new ArrayList<PosTxnSplitTenderEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // on an empty result.
      while(_cursor.moveToNext()) {
        final PosTxnSplitTenderEntity _item;
        _item = new PosTxnSplitTenderEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
        _item.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _item.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
        _item.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _item.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getTxnSplitTenderListByTxnNumber, returned as LiveData that Room's invalidation
   * tracker refreshes whenever PosTxnSplitTender changes. The argument is bound once here, so
   * every refresh keeps using the txnNumber given to this call.
   */
  @Override
  public LiveData<List<PosTxnSplitTenderEntity>> getLiveTxnSplitTenderListByTxnNumber(
      final String txnNumber) {
    final String _sql = "select * from PosTxnSplitTender where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    // The table-name array is what the tracker watches, so only writes to PosTxnSplitTender
    // trigger a new query; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PosTxnSplitTender"}, false, new Callable<List<PosTxnSplitTenderEntity>>() {
      @Override
      public List<PosTxnSplitTenderEntity> call() throws Exception {
        // Runs once per refresh and builds a fresh list each time; the cursor is closed after each
        // run, but the bound statement is kept for the next refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
          final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
          final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
          final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
          final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
          final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
          final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
          final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
          final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
          // An empty table or no matching rows yields an empty list as the LiveData value, never
          // null.
          final List<PosTxnSplitTenderEntity> _result = new ArrayList<PosTxnSplitTenderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PosTxnSplitTenderEntity _item;
            _item = new PosTxnSplitTenderEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
            _item.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
            _item.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
            _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
            _item.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
            _item.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
            _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
            _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
            _item.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
            _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
            _item.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
            _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
            _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
            _item.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
            _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement now would break later
          // refreshes that reuse it.
          _cursor.close();
        }
      }

      // The statement is shared by every refresh, so it is released only when the callable itself
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds the tip-adjust list: transactions of type 1 that have a split-tender row with PaymentID
   * 2 or 3, newest first, one TransactionData per transaction-and-tender pair, so a transaction
   * with two such tenders appears twice.
   */
  @Override
  public List<TransactionData> getTransListForTipAdjust() {
    // spt.PaymentID is not null removes transactions that have no tender row, so the first left
    // join behaves as an inner join. NOT IN skips transactions named by another row's
    // RefDocNumber; its IS NOT NULL filter matters because a single NULL in a NOT IN list makes
    // the test NULL for every value not in the list, which would empty the result. The BarTabs
    // join targets only the lowest-rowid tab with status AUTH, so each row pairs with at most one
    // tab and the row count is unchanged; no BarTabs column is selected.
    final String _sql = "select pt.TransactionNumber, pt.TransactionDateTime, pt.CustomerNumber, pt.CustomerName, pt.TransactionType, spt.PaymentID, spt.TotalAmount, spt.TipAmount, spt.CardNumber, spt.ReferenceNumber, spt.AuthCode from PosTransactions pt left outer join PosTxnSplitTender spt on pt.TransactionNumber = spt.TransactionNumber left outer join BarTabs bartab on bartab.rowid = (select min(rowid) from BarTabs where status = 'AUTH') where pt.TransactionType = 1 and pt.TransactionNumber not in(select RefDocNumber from PosTransactions WHERE RefDocNumber IS NOT NULL) and spt.PaymentID is not null and spt.PaymentID in(2,3) order by pt.TransactionDateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the eleven selected columns are mapped; a name the SQL does not select, or one a join
      // makes ambiguous, would make this lookup throw.
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      // The split tender's TotalAmount fills txnAmount in TransactionData.
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final List<TransactionData> _result = new ArrayList<TransactionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionData _item;
        _item = new TransactionData();
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final String _tmpTxnDate;
        // TransactionDateTime is read as text whatever type it is stored as; SQLite turns a stored
        // number into its decimal string.
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final int _tmpTxnType;
        // Always 1 here because of the TransactionType filter in the WHERE clause.
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _item.setTxnType(_tmpTxnType);
        final int _tmpPayModeId;
        // Always 2 or 3 here because of the PaymentID filter.
        _tmpPayModeId = _cursor.getInt(_cursorIndexOfPayModeId);
        _item.setPayModeId(_tmpPayModeId);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item.setTxnAmount(_tmpTxnAmount);
        final double _tmpTipAmount;
        // This is the split tender's TipAmount, not the transaction row's.
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final String _tmpCardNumber;
        _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        _item.setCardNumber(_tmpCardNumber);
        final String _tmpReferenceNumber;
        _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        _item.setReferenceNumber(_tmpReferenceNumber);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _item.setAuthCode(_tmpAuthCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged form of the tip-adjust list: each DataSource the factory creates runs the query through
   * LimitOffsetDataSource, which counts the rows and reads them a page at a time with LIMIT and
   * OFFSET. Unlike getTransListForTipAdjust, BarTabs is joined on status AUTH for any such tab
   * rather than only the lowest-rowid one.
   */
  @Override
  public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged() {
    final String _sql = "select pt.TransactionNumber, pt.TransactionDateTime, pt.CustomerNumber, pt.CustomerName, pt.TransactionType, spt.PaymentID, spt.TotalAmount, spt.TipAmount, spt.CardNumber, spt.ReferenceNumber, spt.AuthCode from PosTransactions pt left outer join PosTxnSplitTender spt on pt.TransactionNumber = spt.TransactionNumber left outer join BarTabs bartab on bartab.status = 'AUTH' where pt.TransactionType = 1 and pt.TransactionNumber not in(select RefDocNumber from PosTransactions WHERE RefDocNumber IS NOT NULL) and spt.PaymentID is not null and spt.PaymentID in(2,3) order by pt.TransactionDateTime desc";
    // Built once per factory call; every DataSource this factory creates shares this statement and
    // its binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, TransactionData>() {
      @Override
      public LimitOffsetDataSource<TransactionData> create() {
        // The three table names are observed: a write to any of them invalidates the current
        // source, and the paging library then calls create for a new one. false means the count
        // query and page loads are not forced into one transaction.
        return new LimitOffsetDataSource<TransactionData>(__db, _statement, false, "PosTransactions","PosTxnSplitTender","BarTabs") {
          @Override
          protected List<TransactionData> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(cursor, "PaymentID");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CardNumber");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ReferenceNumber");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(cursor, "AuthCode");
            // The list is sized to the page's row count, which is at most the requested page size.
            final List<TransactionData> _result = new ArrayList<TransactionData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TransactionData _item;
              _item = new TransactionData();
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item.setTxnNumber(_tmpTxnNumber);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final int _tmpPayModeId;
              _tmpPayModeId = cursor.getInt(_cursorIndexOfPayModeId);
              _item.setPayModeId(_tmpPayModeId);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final String _tmpCardNumber;
              _tmpCardNumber = cursor.getString(_cursorIndexOfCardNumber);
              _item.setCardNumber(_tmpCardNumber);
              final String _tmpReferenceNumber;
              _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              _item.setReferenceNumber(_tmpReferenceNumber);
              final String _tmpAuthCode;
              _tmpAuthCode = cursor.getString(_cursorIndexOfAuthCode);
              _item.setAuthCode(_tmpAuthCode);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same paged tip-adjust list, narrowed to transaction numbers that contain txnNumber anywhere.
   */
  @Override
  public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPaged(
      final String txnNumber) {
    // like '%'||?||'%' is a substring test: an argument of 204 matches both 1204 and 2040. Any %
    // or _ inside the argument keeps its LIKE wildcard meaning, and SQLite's LIKE ignores ASCII
    // letter case by default.
    final String _sql = "select pt.TransactionNumber, pt.TransactionDateTime, pt.CustomerNumber, pt.CustomerName, pt.TransactionType, spt.PaymentID, spt.TotalAmount, spt.TipAmount, spt.CardNumber, spt.ReferenceNumber, spt.AuthCode from PosTransactions pt left outer join PosTxnSplitTender spt on pt.TransactionNumber = spt.TransactionNumber left outer join BarTabs bartab on bartab.status = 'AUTH' where pt.TransactionType = 1 and pt.TransactionNumber not in(select RefDocNumber from PosTransactions WHERE RefDocNumber IS NOT NULL) and spt.PaymentID is not null and spt.PaymentID in(2,3) and pt.TransactionNumber like '%'||?||'%' order by pt.TransactionDateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenation NULL, so LIKE is never true and every page is empty.
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    return new DataSource.Factory<Integer, TransactionData>() {
      @Override
      public LimitOffsetDataSource<TransactionData> create() {
        // Observes the same three tables as the unfiltered paged list, so the filtered view
        // refreshes on the same writes.
        return new LimitOffsetDataSource<TransactionData>(__db, _statement, false, "PosTransactions","PosTxnSplitTender","BarTabs") {
          @Override
          protected List<TransactionData> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(cursor, "PaymentID");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CardNumber");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ReferenceNumber");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(cursor, "AuthCode");
            final List<TransactionData> _result = new ArrayList<TransactionData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TransactionData _item;
              _item = new TransactionData();
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item.setTxnNumber(_tmpTxnNumber);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final int _tmpPayModeId;
              _tmpPayModeId = cursor.getInt(_cursorIndexOfPayModeId);
              _item.setPayModeId(_tmpPayModeId);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final String _tmpCardNumber;
              _tmpCardNumber = cursor.getString(_cursorIndexOfCardNumber);
              _item.setCardNumber(_tmpCardNumber);
              final String _tmpReferenceNumber;
              _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              _item.setReferenceNumber(_tmpReferenceNumber);
              final String _tmpAuthCode;
              _tmpAuthCode = cursor.getString(_cursorIndexOfAuthCode);
              _item.setAuthCode(_tmpAuthCode);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged tip-adjust list limited to transactions dated after fromDate whose PosTransactions
   * TipAmount is 0.0.
   */
  @Override
  public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate(
      final long fromDate) {
    // pt.TransactionDateTime > ? is strict: a transaction stamped exactly at fromDate is left out.
    // The zero-tip test reads PosTransactions.TipAmount, while the TipAmount column in each result
    // row comes from the split-tender row.
    final String _sql = "select pt.TransactionNumber, pt.TransactionDateTime, pt.CustomerNumber, pt.CustomerName, pt.TransactionType, spt.PaymentID, spt.TotalAmount, spt.TipAmount, spt.CardNumber, spt.ReferenceNumber, spt.AuthCode from PosTransactions pt left outer join PosTxnSplitTender spt on pt.TransactionNumber = spt.TransactionNumber left outer join BarTabs bartab on bartab.status = 'AUTH' where pt.TransactionType = 1 and pt.TransactionNumber not in(select RefDocNumber from PosTransactions WHERE RefDocNumber IS NOT NULL) and spt.PaymentID is not null and spt.PaymentID in(2,3) and pt.TransactionDateTime > ? and pt.TipAmount = 0.0 order by pt.TransactionDateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // fromDate is a primitive long, so it is always bound as a number and never as NULL.
    _statement.bindLong(_argIndex, fromDate);
    return new DataSource.Factory<Integer, TransactionData>() {
      @Override
      public LimitOffsetDataSource<TransactionData> create() {
        return new LimitOffsetDataSource<TransactionData>(__db, _statement, false, "PosTransactions","PosTxnSplitTender","BarTabs") {
          @Override
          protected List<TransactionData> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(cursor, "PaymentID");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CardNumber");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ReferenceNumber");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(cursor, "AuthCode");
            final List<TransactionData> _result = new ArrayList<TransactionData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TransactionData _item;
              _item = new TransactionData();
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item.setTxnNumber(_tmpTxnNumber);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final int _tmpPayModeId;
              _tmpPayModeId = cursor.getInt(_cursorIndexOfPayModeId);
              _item.setPayModeId(_tmpPayModeId);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final String _tmpCardNumber;
              _tmpCardNumber = cursor.getString(_cursorIndexOfCardNumber);
              _item.setCardNumber(_tmpCardNumber);
              final String _tmpReferenceNumber;
              _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              _item.setReferenceNumber(_tmpReferenceNumber);
              final String _tmpAuthCode;
              _tmpAuthCode = cursor.getString(_cursorIndexOfAuthCode);
              _item.setAuthCode(_tmpAuthCode);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Combines both narrowing rules: transaction numbers containing txnNumber, dated after fromDate,
   * with a zero tip on the PosTransactions row.
   */
  @Override
  public DataSource.Factory<Integer, TransactionData> getTransListForTipAdjustPagedWithDate(
      final String txnNumber, final long fromDate) {
    // The substring rule and the strict date rule work as in the single-filter versions; both must
    // hold for a row to be returned.
    final String _sql = "select pt.TransactionNumber, pt.TransactionDateTime, pt.CustomerNumber, pt.CustomerName, pt.TransactionType, spt.PaymentID, spt.TotalAmount, spt.TipAmount, spt.CardNumber, spt.ReferenceNumber, spt.AuthCode from PosTransactions pt left outer join PosTxnSplitTender spt on pt.TransactionNumber = spt.TransactionNumber left outer join BarTabs bartab on bartab.status = 'AUTH' where pt.TransactionType = 1 and pt.TransactionNumber not in(select RefDocNumber from PosTransactions WHERE RefDocNumber IS NOT NULL) and spt.PaymentID is not null and spt.PaymentID in(2,3) and pt.TransactionNumber like  '%'||?||'%' and pt.TransactionDateTime > ? and pt.TipAmount = 0.0 order by pt.TransactionDateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered in the order they appear in the SQL text: the LIKE argument is
    // first and fromDate second.
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    _argIndex = 2;
    // A null txnNumber still empties the result here, whatever fromDate is, because the LIKE test
    // fails first.
    _statement.bindLong(_argIndex, fromDate);
    return new DataSource.Factory<Integer, TransactionData>() {
      @Override
      public LimitOffsetDataSource<TransactionData> create() {
        return new LimitOffsetDataSource<TransactionData>(__db, _statement, false, "PosTransactions","PosTxnSplitTender","BarTabs") {
          @Override
          protected List<TransactionData> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(cursor, "PaymentID");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CardNumber");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ReferenceNumber");
            final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(cursor, "AuthCode");
            final List<TransactionData> _result = new ArrayList<TransactionData>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TransactionData _item;
              _item = new TransactionData();
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item.setTxnNumber(_tmpTxnNumber);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final int _tmpPayModeId;
              _tmpPayModeId = cursor.getInt(_cursorIndexOfPayModeId);
              _item.setPayModeId(_tmpPayModeId);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final String _tmpCardNumber;
              _tmpCardNumber = cursor.getString(_cursorIndexOfCardNumber);
              _item.setCardNumber(_tmpCardNumber);
              final String _tmpReferenceNumber;
              _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              _item.setReferenceNumber(_tmpReferenceNumber);
              final String _tmpAuthCode;
              _tmpAuthCode = cursor.getString(_cursorIndexOfAuthCode);
              _item.setAuthCode(_tmpAuthCode);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Tip report for a closed range: tender rows with PaymentID 2 or 3 belonging to type-1
   * transactions dated from dayStart to dayEnd inclusive, newest first, skipping transactions that
   * another row names as its RefDocNumber.
   */
  @Override
  public List<PosTxnSplitTenderEntity> getTipReport(final Long dayStart, final Long dayEnd) {
    // The comma join with the TransactionNumber equality is an inner join, so a tender with no
    // matching transaction is dropped. Both bounds are inclusive: with dayStart 100 and dayEnd
    // 200, transactions at 100 and at 200 are both returned. Only st.* is selected, so column
    // names do not collide with PosTransactions and the mapping below matches the other entity
    // reads.
    final String _sql = "SELECT st.* FROM PosTxnSplitTender as st, PosTransactions as pt WHERE st.TransactionNumber = pt.TransactionNumber AND pt.TransactionDateTime >= ? AND pt.TransactionDateTime <= ? AND pt.TransactionType = 1 AND st.PaymentID IN(2,3) AND pt.TransactionNumber NOT IN( SELECT RefDocNumber FROM PosTransactions WHERE RefDocNumber IS NOT NULL) ORDER BY pt.TransactionDateTime  DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // dayStart and dayEnd are boxed, so null is possible; a null bound makes its comparison NULL,
    // and passing null for either end returns an empty list.
    if (dayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dayStart);
    }
    _argIndex = 2;
    if (dayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, dayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved from the st.* result, which holds the same 16 columns the
      // insertion adapter writes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPayModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentID");
      final int _cursorIndexOfTenderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderAmount");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfChangeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeAmount");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ReferenceNumber");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCheckValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckValidated");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SrlNumber");
      final int _cursorIndexOfProcessor = CursorUtil.getColumnIndexOrThrow(_cursor, "Processor");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponID");
      final List<PosTxnSplitTenderEntity> _result = new ArrayList<PosTxnSplitTenderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnSplitTenderEntity _item;
        _item = new PosTxnSplitTenderEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setPayModeId(_cursor.getInt(_cursorIndexOfPayModeId));
        _item.setTenderAmount(_cursor.getDouble(_cursorIndexOfTenderAmount));
        _item.setTipAmount(_cursor.getDouble(_cursorIndexOfTipAmount));
        _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _item.setTenderedAmount(_cursor.getDouble(_cursorIndexOfTenderedAmount));
        _item.setChangeAmount(_cursor.getDouble(_cursorIndexOfChangeAmount));
        _item.setReferenceNumber(_cursor.getString(_cursorIndexOfReferenceNumber));
        _item.setAuthCode(_cursor.getString(_cursorIndexOfAuthCode));
        _item.setCardNumber(_cursor.getString(_cursorIndexOfCardNumber));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setCheckValidated(_cursor.getInt(_cursorIndexOfCheckValidated));
        _item.setCardType(_cursor.getString(_cursorIndexOfCardType));
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _item.setProcessor(_cursor.getString(_cursorIndexOfProcessor));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _result.add(_item);
      }
      // An empty range or no qualifying tenders gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
