/*
 * Implements AccountTransactionsDao on a Room database with one insertion adapter and three read
 * queries. The adapter, built once in the constructor, turns an AccountTransactionsEntity into
 * fifteen bound values; both insert methods run it inside a transaction that commits only when
 * setTransactionSuccessful is reached. Each read acquires a pooled query, maps the same fifteen
 * columns back onto a new entity per row, and closes the cursor and releases the query in finally.
 * The boolean inOffline is stored as the integer column OfflineStatus, which is what lets the
 * offline query filter on it.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.AccountTransactionsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountTransactionsDao_Impl implements AccountTransactionsDao {
  // Database shared by the adapter and all queries; every transaction call goes through it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of one entity's fields to it; built once
  // and reused for every insert.
  private final EntityInsertionAdapter<AccountTransactionsEntity> __insertionAdapterOfAccountTransactionsEntity;

  public AccountTransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountTransactionsEntity = new EntityInsertionAdapter<AccountTransactionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders; a row that clashes on a primary or unique key
        // replaces the stored one, so inserting the same transaction again overwrites it.
        return "INSERT OR REPLACE INTO `AccountTransactions` (`TransactionID`,`BalanceMode`,`UserName`,`Password`,`TransactionDate`,`Remarks`,`CustomerID`,`PosID`,`PayModeID`,`AccountID`,`Amount`,`AmountPaid`,`RefDocumentNumber`,`TransactionType`,`OfflineStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountTransactionsEntity value) {
        // Positions start at 1 and must follow the column order above; adding or moving a column
        // means shifting every index after it.
        stmt.bindLong(1, value.getTransactionID());
        // Nullable text fields bind SQL NULL instead of a string; positions 3, 4, 6 and 13 follow
        // the same pattern, and reads hand that NULL back as a null String.
        if (value.getBalanceMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBalanceMode());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        // TransactionDate is stored as a long, so no date conversion happens here.
        stmt.bindLong(5, value.getTransactionDate());
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        stmt.bindLong(7, value.getCustomerID());
        stmt.bindLong(8, value.getPosID());
        stmt.bindLong(9, value.getPayModeID());
        stmt.bindLong(10, value.getAccountID());
        // Amount and AmountPaid are stored as double-precision values, so they are subject to the
        // usual floating-point rounding.
        stmt.bindDouble(11, value.getAmount());
        stmt.bindDouble(12, value.getAmountPaid());
        if (value.getRefDocumentNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRefDocumentNumber());
        }
        stmt.bindLong(14, value.getTransactionType());
        final int _tmp;
        // The boolean becomes 1 for true and 0 for false, e.g. an entity with isInOffline true
        // stores OfflineStatus 1, which the offline query matches.
        _tmp = value.isInOffline() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
  }

  @Override
  public void insert(final AccountTransactionsEntity accountTransactionsEntity) {
    // Room check that throws if this blocking call runs from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountTransactionsEntity.insert(accountTransactionsEntity);
      // Reaching this mark lets endTransaction commit; an exception from insert skips it and the
      // row is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AccountTransactionsEntity> transactionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so either every row in the list is stored or, if one
      // throws, none are.
      __insertionAdapterOfAccountTransactionsEntity.insert(transactionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountTransactionsEntity> getAccountTransactionsList() {
    final String _sql = "select * from AccountTransactions";
    // No placeholders, so the argument count is 0; the pooled query is returned by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false hands the cursor back without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws before any row is
      // read, and OfflineStatus feeds the inOffline property.
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionID");
      final int _cursorIndexOfBalanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceMode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfPosID = CursorUtil.getColumnIndexOrThrow(_cursor, "PosID");
      final int _cursorIndexOfPayModeID = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfRefDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocumentNumber");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<AccountTransactionsEntity> _result = new ArrayList<AccountTransactionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountTransactionsEntity _item;
        _item = new AccountTransactionsEntity();
        final int _tmpTransactionID;
        // TransactionID is read with getInt even though the adapter binds it with bindLong.
        _tmpTransactionID = _cursor.getInt(_cursorIndexOfTransactionID);
        _item.setTransactionID(_tmpTransactionID);
        final String _tmpBalanceMode;
        _tmpBalanceMode = _cursor.getString(_cursorIndexOfBalanceMode);
        _item.setBalanceMode(_tmpBalanceMode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final long _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
        _item.setTransactionDate(_tmpTransactionDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final int _tmpCustomerID;
        _tmpCustomerID = _cursor.getInt(_cursorIndexOfCustomerID);
        _item.setCustomerID(_tmpCustomerID);
        final long _tmpPosID;
        // PosID is read as a long, unlike CustomerID, PayModeID and AccountID, which are read as
        // int.
        _tmpPosID = _cursor.getLong(_cursorIndexOfPosID);
        _item.setPosID(_tmpPosID);
        final int _tmpPayModeID;
        _tmpPayModeID = _cursor.getInt(_cursorIndexOfPayModeID);
        _item.setPayModeID(_tmpPayModeID);
        final int _tmpAccountID;
        _tmpAccountID = _cursor.getInt(_cursorIndexOfAccountID);
        _item.setAccountID(_tmpAccountID);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final double _tmpAmountPaid;
        _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
        _item.setAmountPaid(_tmpAmountPaid);
        final String _tmpRefDocumentNumber;
        _tmpRefDocumentNumber = _cursor.getString(_cursorIndexOfRefDocumentNumber);
        _item.setRefDocumentNumber(_tmpRefDocumentNumber);
        final int _tmpTransactionType;
        _tmpTransactionType = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransactionType(_tmpTransactionType);
        final boolean _tmpInOffline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInOffline);
        // Any nonzero value reads as true, e.g. 1 becomes true and 0 becomes false, the reverse of
        // the 1/0 mapping used on insert.
        _tmpInOffline = _tmp != 0;
        _item.setInOffline(_tmpInOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AccountTransactionsEntity> getOfflineAccountTransactionsList() {
    // OfflineStatus is written as 1/0 by the insertion adapter
    final String _sql = "select * from AccountTransactions where OfflineStatus = 1";
    // No bound arguments; the value 1 is written directly in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column-to-field mapping as getAccountTransactionsList; a schema change has to be
      // applied to all three readers in this class.
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionID");
      final int _cursorIndexOfBalanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceMode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfPosID = CursorUtil.getColumnIndexOrThrow(_cursor, "PosID");
      final int _cursorIndexOfPayModeID = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfRefDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocumentNumber");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      // Returns an empty list when no row has OfflineStatus 1.
      final List<AccountTransactionsEntity> _result = new ArrayList<AccountTransactionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountTransactionsEntity _item;
        _item = new AccountTransactionsEntity();
        final int _tmpTransactionID;
        _tmpTransactionID = _cursor.getInt(_cursorIndexOfTransactionID);
        _item.setTransactionID(_tmpTransactionID);
        final String _tmpBalanceMode;
        _tmpBalanceMode = _cursor.getString(_cursorIndexOfBalanceMode);
        _item.setBalanceMode(_tmpBalanceMode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final long _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
        _item.setTransactionDate(_tmpTransactionDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final int _tmpCustomerID;
        _tmpCustomerID = _cursor.getInt(_cursorIndexOfCustomerID);
        _item.setCustomerID(_tmpCustomerID);
        final long _tmpPosID;
        _tmpPosID = _cursor.getLong(_cursorIndexOfPosID);
        _item.setPosID(_tmpPosID);
        final int _tmpPayModeID;
        _tmpPayModeID = _cursor.getInt(_cursorIndexOfPayModeID);
        _item.setPayModeID(_tmpPayModeID);
        final int _tmpAccountID;
        _tmpAccountID = _cursor.getInt(_cursorIndexOfAccountID);
        _item.setAccountID(_tmpAccountID);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final double _tmpAmountPaid;
        _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
        _item.setAmountPaid(_tmpAmountPaid);
        final String _tmpRefDocumentNumber;
        _tmpRefDocumentNumber = _cursor.getString(_cursorIndexOfRefDocumentNumber);
        _item.setRefDocumentNumber(_tmpRefDocumentNumber);
        final int _tmpTransactionType;
        _tmpTransactionType = _cursor.getInt(_cursorIndexOfTransactionType);
        _item.setTransactionType(_tmpTransactionType);
        final boolean _tmpInOffline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInOffline);
        // Since the filter only matches OfflineStatus 1, every entity built here ends up with
        // inOffline true.
        _tmpInOffline = _tmp != 0;
        _item.setInOffline(_tmpInOffline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccountTransactionsEntity getAccountTransactionById(final int txnID) {
    final String _sql = "select * from AccountTransactions where TransactionID = ?";
    // One argument for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int ID is widened to long for binding, e.g. 42 becomes 42L; the value itself does not
    // change.
    _statement.bindLong(_argIndex, txnID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionID");
      final int _cursorIndexOfBalanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceMode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDate");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfPosID = CursorUtil.getColumnIndexOrThrow(_cursor, "PosID");
      final int _cursorIndexOfPayModeID = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfRefDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocumentNumber");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final AccountTransactionsEntity _result;
      // Only the first row is used; if no row has this TransactionID the method returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new AccountTransactionsEntity();
        final int _tmpTransactionID;
        _tmpTransactionID = _cursor.getInt(_cursorIndexOfTransactionID);
        _result.setTransactionID(_tmpTransactionID);
        final String _tmpBalanceMode;
        _tmpBalanceMode = _cursor.getString(_cursorIndexOfBalanceMode);
        _result.setBalanceMode(_tmpBalanceMode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final long _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getLong(_cursorIndexOfTransactionDate);
        _result.setTransactionDate(_tmpTransactionDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.setRemarks(_tmpRemarks);
        final int _tmpCustomerID;
        _tmpCustomerID = _cursor.getInt(_cursorIndexOfCustomerID);
        _result.setCustomerID(_tmpCustomerID);
        final long _tmpPosID;
        _tmpPosID = _cursor.getLong(_cursorIndexOfPosID);
        _result.setPosID(_tmpPosID);
        final int _tmpPayModeID;
        _tmpPayModeID = _cursor.getInt(_cursorIndexOfPayModeID);
        _result.setPayModeID(_tmpPayModeID);
        final int _tmpAccountID;
        _tmpAccountID = _cursor.getInt(_cursorIndexOfAccountID);
        _result.setAccountID(_tmpAccountID);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final double _tmpAmountPaid;
        _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
        _result.setAmountPaid(_tmpAmountPaid);
        final String _tmpRefDocumentNumber;
        _tmpRefDocumentNumber = _cursor.getString(_cursorIndexOfRefDocumentNumber);
        _result.setRefDocumentNumber(_tmpRefDocumentNumber);
        final int _tmpTransactionType;
        _tmpTransactionType = _cursor.getInt(_cursorIndexOfTransactionType);
        _result.setTransactionType(_tmpTransactionType);
        final boolean _tmpInOffline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInOffline);
        _tmpInOffline = _tmp != 0;
        _result.setInOffline(_tmpInOffline);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen whether the mapping above returns or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
