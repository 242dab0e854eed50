/*
 * Implements EmployeeDao on a Room database, storing and reading EmployeeEntity rows in the
 * employee table. Writes go through one insertion adapter that builds an INSERT OR REPLACE
 * statement and binds eleven entity properties to it, and each write call runs in its own
 * transaction. Every read follows one pattern: take a pooled query, bind its arguments, run it
 * through DBUtil, look up the eleven column indexes by name, and copy each row into a new
 * EmployeeEntity through its setters. The two list methods return every matching row, while the
 * six single-row lookups read only the first row and return null when nothing matches. The
 * database handle and the adapter are the only shared state, and both are fixed in the
 * constructor.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.EmployeeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state beyond its two final fields, so every method opens and closes its own
 * cursor or transaction.
 */
public final class EmployeeDao_Impl implements EmployeeDao {
  /**
   * Database handle that every method uses for its transactions and queries; it comes from the
   * caller and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by both insert methods; it holds the SQL and the
   * binding steps for one EmployeeEntity row.
   */
  private final EntityInsertionAdapter<EmployeeEntity> __insertionAdapterOfEmployeeEntity;

  /**
   * The adapter is created against the same database passed in here, so writes and reads go to one
   * database.
   */
  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeeEntity = new EntityInsertionAdapter<EmployeeEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that collides on the primary key
        // or a unique constraint and insert this one in its place, so inserting an employee again
        // overwrites it rather than failing. The eleven placeholders are numbered 1 to 11 in the
        // order of the column list, and the bind method must follow that order.
        return "INSERT OR REPLACE INTO `employee` (`EmployeeID`,`Status`,`Email`,`LeavingDate`,`Username`,`UserId`,`EncryptedPassword`,`Name`,`UserRoll`,`EnablePin`,`EncryptedPin`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeEntity value) {
        // Placeholder 1 is EmployeeID; the numeric properties are bound without a null check,
        // unlike the string ones below.
        stmt.bindLong(1, value.getEmployeeID());
        // Each string property is checked first so that a null value becomes SQL NULL through
        // bindNull instead of being passed to bindString.
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLeavingDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeavingDate());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        // Placeholder 6 is UserId, bound as a number like EmployeeID; moving a column in the
        // INSERT list means renumbering the binds here as well.
        stmt.bindLong(6, value.getUserId());
        if (value.getEncryptedPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEncryptedPassword());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // UserRoll goes to placeholder 9 as an integer; getEmployeeListByRoleId later filters on
        // this column.
        stmt.bindLong(9, value.getUserRoll());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false in the
        // EnablePin column; the read methods turn any non-zero value back into true.
        _tmp = value.isPinEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The last placeholder, 11, carries the stored PIN string, which getEmployeeByPin later
        // matches exactly.
        if (value.getEncryptedPin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncryptedPin());
        }
      }
    };
  }

  /**
   * Writes one employee in its own transaction; a row with a colliding key is replaced, as the
   * adapter's statement sets out.
   */
  @Override
  public void insert(final EmployeeEntity employee) {
    // Fails fast if a suspending transaction is active on this thread, because this blocking
    // method cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployeeEntity.insert(employee);
      // Marked successful only after the insert returns; if the insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so a failure on any element leaves none of the list
   * written; an empty list commits a transaction with no rows.
   */
  @Override
  public void insertAll(final List<EmployeeEntity> employeeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the statement once per element in list order; because of INSERT OR REPLACE,
      // when two elements share a key the later one is what remains in the table.
      __insertionAdapterOfEmployeeEntity.insert(employeeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every employee whose Status is exactly the text Active; the result may be an empty
   * list but is never null.
   */
  @Override
  public List<EmployeeEntity> getEmployeesList() {
    final String _sql = "select * from employee where Status = 'Active'";
    // Takes a query object from Room's pool with room for zero arguments; it must go back through
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without first copying it into memory, and null means
    // no cancellation signal, so the cursor stays tied to the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * may return the
      // columns in any order; a missing column throws here instead of reading the wrong data.
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      // Sized from the cursor's row count so the list does not have to grow while it fills.
      final List<EmployeeEntity> _result = new ArrayList<EmployeeEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends at once
      // for an empty result.
      while(_cursor.moveToNext()) {
        final EmployeeEntity _item;
        _item = new EmployeeEntity();
        final long _tmpEmployeeID;
        // Every column is copied into a fresh entity through its setter, one new object per row,
        // so the entries in the list share no state.
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _item.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        // getString yields null for a NULL cell, so a missing Status, Email or other text stays
        // null on the entity.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _item.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _item.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _item.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        // Reverses the 1/0 encoding from bind: 0 gives false, 1 gives true, and any other non-zero
        // value such as 2 also gives true.
        _tmpPinEnabled = _tmp != 0;
        _item.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _item.setEncryptedPin(_tmpEncryptedPin);
        _result.add(_item);
      }
      // The list is returned from inside the try block, but the finally block still runs first,
      // closing the cursor and releasing the query.
      return _result;
    } finally {
      // Closing the cursor frees its resources; the entities built above already hold the values
      // read from it and stay usable.
      _cursor.close();
      // Returns the query object to the shared pool; it must not be touched after this call.
      _statement.release();
    }
  }

  /**
   * Looks up one employee by EmployeeID, whatever its Status, and returns null if no row matches.
   */
  @Override
  public EmployeeEntity getEmployeeById(final int employeeID) {
    final String _sql = "select * from employee where EmployeeID = ?";
    // Acquired with one argument slot, matching the single question mark in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1; the int id widens to long for bindLong without loss.
    _statement.bindLong(_argIndex, employeeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      // Only the first row is read, so if several rows share the id the others are ignored; with
      // no ORDER BY, SQLite decides which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
      } else {
        // An empty result gives null rather than an empty entity, so callers have to check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the first employee with exactly this Username, whatever its Status.
   */
  @Override
  public EmployeeEntity getEmployeeByUsername(final String employeeUsername) {
    final String _sql = "select * from employee where Username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and Username = NULL is never true in SQL, so a null argument
    // makes this method return null.
    if (employeeUsername == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeUsername);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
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
   * Same lookup shape as getEmployeeById, but matched on the UserId column instead.
   */
  @Override
  public EmployeeEntity getEmployeeByUserId(final int userId) {
    final String _sql = "select * from employee where UserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int user id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      // Only the first matching row is read; any further employees with the same UserId are
      // skipped without notice.
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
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
   * Returns the active employee whose Username and stored password both match, or null. The
   * password argument is compared exactly as given against the EncryptedPassword column; this
   * method does not transform it.
   */
  @Override
  public EmployeeEntity getEmployeeByCredentials(final String username, final String password) {
    // All three conditions must hold, so an employee whose name and password match but whose
    // Status is not Active still yields null.
    final String _sql = "select * from employee where Username = ? AND EncryptedPassword = ? AND Status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The second placeholder takes the password; the index is set explicitly so each argument
    // keeps its own position.
    _argIndex = 2;
    // A null password binds NULL, which matches no row, so the result is null even when the
    // username exists.
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      // The entity carries the row's full contents, including the stored password and PIN columns,
      // back to the caller.
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
      } else {
        // No active row for this name and password pair gives null; the result does not say which
        // condition failed.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an employee by the PIN string as stored and compares it exactly; unlike the credentials
   * lookup, the query has no Status condition and does not check EnablePin.
   */
  @Override
  public EmployeeEntity getEmployeeByPin(final String encryptedPin) {
    // The comparison is against the stored column value, so the argument must be in the same form
    // that the insert adapter wrote to EncryptedPin.
    final String _sql = "select * from employee where EncryptedPin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (encryptedPin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, encryptedPin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      // If two employees store the same PIN string, only the first row returned is used.
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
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
   * Lists active employees with the given UserRoll value; a role with no active members gives an
   * empty list.
   */
  @Override
  public List<EmployeeEntity> getEmployeeListByRoleId(final int roleId) {
    final String _sql = "select * from employee where UserRoll = ? AND Status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // roleId fills the only placeholder and is compared as a number against UserRoll, which the
    // insert adapter binds as an integer.
    _statement.bindLong(_argIndex, roleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final List<EmployeeEntity> _result = new ArrayList<EmployeeEntity>(_cursor.getCount());
      // Each row becomes its own entity; as in getEmployeesList, the EnablePin integer maps to
      // true for any non-zero value.
      while(_cursor.moveToNext()) {
        final EmployeeEntity _item;
        _item = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _item.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _item.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _item.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _item.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _item.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _item.setEncryptedPin(_tmpEncryptedPin);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite chooses, because the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the employee only when EmployeeID and UserId both match the same row, so a valid id
   * paired with the wrong user id gives null.
   */
  @Override
  public EmployeeEntity getEmployeeByEmpUserId(final int employeeID, final int userId) {
    final String _sql = "select * from employee where EmployeeID = ? and UserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeID);
    _argIndex = 2;
    // Second placeholder, matched against UserId; the order of the binds follows the order of the
    // question marks in the SQL.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LeavingDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfEncryptedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPassword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUserRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRoll");
      final int _cursorIndexOfPinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "EnablePin");
      final int _cursorIndexOfEncryptedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "EncryptedPin");
      final EmployeeEntity _result;
      // At most one entity is built; any further matches are not read.
      if(_cursor.moveToFirst()) {
        _result = new EmployeeEntity();
        final long _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getLong(_cursorIndexOfEmployeeID);
        _result.setEmployeeID(_tmpEmployeeID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLeavingDate;
        _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
        _result.setLeavingDate(_tmpLeavingDate);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpEncryptedPassword;
        _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword);
        _result.setEncryptedPassword(_tmpEncryptedPassword);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpUserRoll;
        _tmpUserRoll = _cursor.getInt(_cursorIndexOfUserRoll);
        _result.setUserRoll(_tmpUserRoll);
        final boolean _tmpPinEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinEnabled);
        _tmpPinEnabled = _tmp != 0;
        _result.setPinEnabled(_tmpPinEnabled);
        final String _tmpEncryptedPin;
        _tmpEncryptedPin = _cursor.getString(_cursorIndexOfEncryptedPin);
        _result.setEncryptedPin(_tmpEncryptedPin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup or a getter throws, so no cursor or pooled query is
      // left open after a failed read.
      _cursor.close();
      _statement.release();
    }
  }
}
