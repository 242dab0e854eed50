/*
 * Implements the CashSummaryReport queries on Room with hand-bound SQLite statements. The
 * constructor builds one insertion adapter and seven reusable statements, one for the delete and
 * one for each column update. Each write method acquires its statement, binds the arguments, runs
 * it in a transaction and releases it. The three reads use pooled queries and map the first cursor
 * row, if any, into a CashSummaryReportEntity. Every column except id and Date is bound and read
 * as text, so balances travel as strings.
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

import com.albezo.webservice.db.entity.CashSummaryReportEntity;

public final class CashSummaryReportDao_Impl implements CashSummaryReportDao {
  /**
   * Shared database handle; every transaction and query in this class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for each insert call; it holds the INSERT text and the order in which entity fields are
   * bound.
   */
  private final EntityInsertionAdapter<CashSummaryReportEntity> __insertionAdapterOfCashSummaryReportEntity;

  /**
   * Each SharedSQLiteStatement below is built once and handed out by acquire. Every call must
   * release it when finished so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReport;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCashSales;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOpeningBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClosingBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCashPickUp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCashPayout;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSpecialTransaction;

  public CashSummaryReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashSummaryReportEntity = new EntityInsertionAdapter<CashSummaryReportEntity>(__db) {
      @Override
      public String createQuery() {
        // id is bound directly with no nullif, so an id of 0 is written as 0. OR REPLACE then
        // swaps out any existing row that clashes on a key: if id is the key, inserting id 1 twice
        // leaves one row holding the second entity's values.
        return "INSERT OR REPLACE INTO `CashSummaryReport` (`id`,`Date`,`EmployeeId`,`RegisterId`,`Store`,`OpeningBalance`,`CashPickUp`,`CashPayout`,`CashSales`,`ClosingBalance`,`SpecialTransaction`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashSummaryReportEntity value) {
        // Positions 1 to 11 follow the column order in the INSERT text. Only id and Date are
        // numeric; the other nine are text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        // Each text field goes through bindNull when null, so a missing value is stored as SQL
        // NULL rather than as text.
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeId());
        }
        if (value.getRegisterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegisterId());
        }
        if (value.getStore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStore());
        }
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpeningBalance());
        }
        if (value.getCashPickUp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCashPickUp());
        }
        if (value.getCashPayout() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCashPayout());
        }
        if (value.getCashSales() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCashSales());
        }
        if (value.getClosingBalance() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClosingBalance());
        }
        if (value.getSpecialTransaction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpecialTransaction());
        }
      }
    };
    this.__preparedStmtOfDeleteReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose Date equals the argument exactly; a report stored under any
        // other long value stays.
        final String _query = " delete from CashSummaryReport where Date = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCashSales = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The six update statements differ only in the column they set. Each takes the new text
        // first and the Date second, so argument index 1 is the value and 2 is the date.
        final String _query = "update CashSummaryReport set CashSales =? where Date =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOpeningBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CashSummaryReport set OpeningBalance =? where Date =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClosingBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CashSummaryReport set ClosingBalance =? where Date =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCashPickUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CashSummaryReport set CashPickUp =? where Date =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCashPayout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CashSummaryReport set CashPayout =? where Date =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSpecialTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CashSummaryReport set SpecialTransaction =? where Date =?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final CashSummaryReportEntity cashSummaryReportEntity) {
    // Checks that no suspending transaction is in progress before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, boxed into the Long the interface
      // declares.
      long _result = __insertionAdapterOfCashSummaryReportEntity.insertAndReturnId(cashSummaryReportEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReport(final long currentDate) {
    // The statement is acquired and bound before the transaction opens. Release sits in the
    // finally block after endTransaction, so the statement goes back for reuse even when the
    // delete throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is dropped; deleting a date with no rows is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReport.release(_stmt);
    }
  }

  @Override
  public void updateCashSales(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashSales.acquire();
    int _argIndex = 1;
    // A null total clears CashSales to SQL NULL rather than failing.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      // When no row has this Date, nothing changes and no error is raised, so the row must exist
      // first for the update to land.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashSales.release(_stmt);
    }
  }

  @Override
  public void updateOpeningBalance(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpeningBalance.acquire();
    int _argIndex = 1;
    // Same steps as updateCashSales, but for OpeningBalance: null clears it, and a Date with no
    // row leaves the table untouched.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOpeningBalance.release(_stmt);
    }
  }

  @Override
  public void updateClosingBalance(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClosingBalance.acquire();
    int _argIndex = 1;
    // ClosingBalance follows the same rule: null becomes SQL NULL, and every row sharing the Date
    // receives the new text.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClosingBalance.release(_stmt);
    }
  }

  @Override
  public void updateCashPickUp(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashPickUp.acquire();
    int _argIndex = 1;
    // CashPickUp is overwritten, not added to: passing "50" after "30" leaves "50", so any running
    // sum must be computed before the call.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashPickUp.release(_stmt);
    }
  }

  @Override
  public void updateCashPayout(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashPayout.acquire();
    int _argIndex = 1;
    // CashPayout is likewise replaced wholesale by the given text, or cleared when total is null.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashPayout.release(_stmt);
    }
  }

  @Override
  public void updateSpecialTransaction(final String total, final long currentDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpecialTransaction.acquire();
    int _argIndex = 1;
    // SpecialTransaction gets the same bind-then-execute steps; argument 2 is always the Date used
    // to pick rows.
    if (total == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSpecialTransaction.release(_stmt);
    }
  }

  @Override
  public CashSummaryReportEntity getCashSummaryData() {
    // LIKE 1 compares the id as text against '1' with no wildcards, so it matches only id 1; ids
    // 10 or 21 do not match.
    final String _sql = "SELECT * from CashSummaryReport where id like 1";
    // Zero argument slots, since the SQL has no placeholders; the pooled query is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eleven column indexes are resolved by name up front, so a renamed column throws here
      // rather than at read time.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterId");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "Store");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningBalance");
      final int _cursorIndexOfCashPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "CashPickUp");
      final int _cursorIndexOfCashPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "CashPayout");
      final int _cursorIndexOfCashSales = CursorUtil.getColumnIndexOrThrow(_cursor, "CashSales");
      final int _cursorIndexOfClosingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "ClosingBalance");
      final int _cursorIndexOfSpecialTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialTransaction");
      final CashSummaryReportEntity _result;
      // Only the first row is read. An empty result makes the method return null, so callers must
      // check before use.
      if(_cursor.moveToFirst()) {
        _result = new CashSummaryReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpEmployeeId;
        // Text columns that are NULL come back as null strings and are stored on the entity as is.
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpRegisterId;
        _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
        _result.setRegisterId(_tmpRegisterId);
        final String _tmpStore;
        _tmpStore = _cursor.getString(_cursorIndexOfStore);
        _result.setStore(_tmpStore);
        final String _tmpOpeningBalance;
        _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
        _result.setOpeningBalance(_tmpOpeningBalance);
        final String _tmpCashPickUp;
        _tmpCashPickUp = _cursor.getString(_cursorIndexOfCashPickUp);
        _result.setCashPickUp(_tmpCashPickUp);
        final String _tmpCashPayout;
        _tmpCashPayout = _cursor.getString(_cursorIndexOfCashPayout);
        _result.setCashPayout(_tmpCashPayout);
        final String _tmpCashSales;
        _tmpCashSales = _cursor.getString(_cursorIndexOfCashSales);
        _result.setCashSales(_tmpCashSales);
        final String _tmpClosingBalance;
        _tmpClosingBalance = _cursor.getString(_cursorIndexOfClosingBalance);
        _result.setClosingBalance(_tmpClosingBalance);
        final String _tmpSpecialTransaction;
        _tmpSpecialTransaction = _cursor.getString(_cursorIndexOfSpecialTransaction);
        _result.setSpecialTransaction(_tmpSpecialTransaction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CashSummaryReportEntity getSummaryReport() {
    // No WHERE clause: with several rows, whichever row SQLite returns first is mapped and the
    // rest are skipped. With none, the method returns null.
    final String _sql = "select * from CashSummaryReport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and mapping as getCashSummaryData; the two methods differ only in their
      // SQL.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterId");
      final int _cursorIndexOfStore = CursorUtil.getColumnIndexOrThrow(_cursor, "Store");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningBalance");
      final int _cursorIndexOfCashPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "CashPickUp");
      final int _cursorIndexOfCashPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "CashPayout");
      final int _cursorIndexOfCashSales = CursorUtil.getColumnIndexOrThrow(_cursor, "CashSales");
      final int _cursorIndexOfClosingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "ClosingBalance");
      final int _cursorIndexOfSpecialTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialTransaction");
      final CashSummaryReportEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CashSummaryReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpRegisterId;
        _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
        _result.setRegisterId(_tmpRegisterId);
        final String _tmpStore;
        _tmpStore = _cursor.getString(_cursorIndexOfStore);
        _result.setStore(_tmpStore);
        final String _tmpOpeningBalance;
        _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
        _result.setOpeningBalance(_tmpOpeningBalance);
        final String _tmpCashPickUp;
        _tmpCashPickUp = _cursor.getString(_cursorIndexOfCashPickUp);
        _result.setCashPickUp(_tmpCashPickUp);
        final String _tmpCashPayout;
        _tmpCashPayout = _cursor.getString(_cursorIndexOfCashPayout);
        _result.setCashPayout(_tmpCashPayout);
        final String _tmpCashSales;
        _tmpCashSales = _cursor.getString(_cursorIndexOfCashSales);
        _result.setCashSales(_tmpCashSales);
        final String _tmpClosingBalance;
        _tmpClosingBalance = _cursor.getString(_cursorIndexOfClosingBalance);
        _result.setClosingBalance(_tmpClosingBalance);
        final String _tmpSpecialTransaction;
        _tmpSpecialTransaction = _cursor.getString(_cursorIndexOfSpecialTransaction);
        _result.setSpecialTransaction(_tmpSpecialTransaction);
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
  public int getCount() {
    // COUNT always yields one row, so the result is 0 when no row has id 1 and the matching row
    // count otherwise.
    final String _sql = "SELECT COUNT(id) FROM CashSummaryReport WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The fallback to 0 covers a cursor with no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and query are freed in every case, including a failed getInt.
      _cursor.close();
      _statement.release();
    }
  }
}
