/*
 * Reads and writes discount rows in SQLite through Room. Inserts bind each DiscountEntity field to
 * a prepared INSERT OR REPLACE statement and run inside a transaction. Queries borrow a pooled
 * RoomSQLiteQuery, run it into a Cursor, and copy each row's columns into a new DiscountEntity
 * through its setters. Every read closes its cursor and releases its query in a finally block, so
 * the pooled objects go back even when mapping throws. All methods share one RoomDatabase and
 * block the calling thread.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.DiscountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the unchecked and deprecation warnings that the Room helper calls raise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountDao_Impl implements DiscountDao {
  // Database shared by every method; all transactions and queries in this class go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll, so the INSERT statement is
  // prepared from createQuery and not rebuilt for each call.
  private final EntityInsertionAdapter<DiscountEntity> __insertionAdapterOfDiscountEntity;

  public DiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text with a bind routine. The column list in createQuery
    // and the indexes in bind must stay in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfDiscountEntity =
        new EntityInsertionAdapter<DiscountEntity>(__db) {
          @Override
          public String createQuery() {
            // OR REPLACE means a new row that clashes with an existing one on a uniqueness
            // constraint deletes the old row and takes its place, so saving the same discount
            // twice leaves one row holding the latest values.
            return "INSERT OR REPLACE INTO `discount` (`DiscountID`,`Description`,`Rate`,`DiscountType`,`ValidFrom`,`ValidTo`,`Status`,`DiscountClass`,`DiscountClassID`,`MaximumCost`,`DiscountOption`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, DiscountEntity value) {
            // Bind indexes are 1-based and follow the column order above. Primitive fields are
            // bound directly, while each String field is checked first because a null must be
            // bound as SQL NULL.
            stmt.bindLong(1, value.getDiscountID());
            // A null Description is stored as NULL, which sorts ahead of every text value in the
            // ascending lists below.
            if (value.getDescription() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getDescription());
            }
            // Rate and MaximumCost are stored as floating-point values, so fractional amounts such
            // as 12.5 keep their fraction.
            stmt.bindDouble(3, value.getRate());
            stmt.bindLong(4, value.getDiscountType());
            stmt.bindLong(5, value.getValidFrom());
            stmt.bindLong(6, value.getValidTo());
            if (value.getStatus() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, value.getStatus());
            }
            if (value.getDiscountClass() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, value.getDiscountClass());
            }
            stmt.bindLong(9, value.getDiscountClassID());
            stmt.bindDouble(10, value.getMaximumCost());
            if (value.getDiscountOption() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, value.getDiscountOption());
            }
          }
        };
  }

  // Runs the single insert inside its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  public void insert(final DiscountEntity discount) {
    // Throws if the current thread is inside a suspending Room transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountEntity.insert(discount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so either every row is saved or, if any insert
  // throws, none are. An empty list commits an empty transaction.
  public void insertAll(final List<DiscountEntity> discountList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountEntity.insert(discountList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<DiscountEntity> getDiscountsList() {
    // COLLATE NOCASE orders letters without regard to case. For example, "apple" and "Banana" come
    // back as apple, Banana, whereas plain binary order would put Banana first because uppercase
    // letters sort before lowercase ones.
    final String _sql = "select * from discount  ORDER BY Description COLLATE NOCASE ASC";
    // Borrows a query object from Room's pool. The second argument is the number of bind
    // parameters, which is zero here. It must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop and reused for every row. A missing
      // column throws instead of reading the wrong slot.
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountType");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDiscountClass = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClass");
      final int _cursorIndexOfDiscountClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClassID");
      final int _cursorIndexOfMaximumCost = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumCost");
      final int _cursorIndexOfDiscountOption = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOption");
      // Sized to the row count up front so adding rows never resizes the list. An empty table
      // yields an empty list, never null.
      final List<DiscountEntity> _result = new ArrayList<DiscountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscountEntity _item;
        _item = new DiscountEntity();
        final int _tmpDiscountID;
        // Android cursors return 0 for a NULL integer column and 0.0 for a NULL real column, so
        // those nulls reach the entity as zero.
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final String _tmpDescription;
        // getString returns null for a NULL column, so nullable text survives the round trip
        // unchanged.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscountType(_tmpDiscountType);
        final int _tmpValidFrom;
        _tmpValidFrom = _cursor.getInt(_cursorIndexOfValidFrom);
        _item.setValidFrom(_tmpValidFrom);
        final int _tmpValidTo;
        _tmpValidTo = _cursor.getInt(_cursorIndexOfValidTo);
        _item.setValidTo(_tmpValidTo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDiscountClass;
        _tmpDiscountClass = _cursor.getString(_cursorIndexOfDiscountClass);
        _item.setDiscountClass(_tmpDiscountClass);
        final int _tmpDiscountClassID;
        _tmpDiscountClassID = _cursor.getInt(_cursorIndexOfDiscountClassID);
        _item.setDiscountClassID(_tmpDiscountClassID);
        final double _tmpMaximumCost;
        _tmpMaximumCost = _cursor.getDouble(_cursorIndexOfMaximumCost);
        _item.setMaximumCost(_tmpMaximumCost);
        final String _tmpDiscountOption;
        _tmpDiscountOption = _cursor.getString(_cursorIndexOfDiscountOption);
        _item.setDiscountOption(_tmpDiscountOption);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if a row fails to map. Releasing
      // returns the query object to the pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  public String[] getDiscountDescArray() {
    // Selects only Description, so column 0 of each row holds it, in the same case-insensitive
    // order as getDiscountsList.
    final String _sql = "select Description from discount ORDER BY Description COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array length equals the row count, so _index runs from 0 to length minus 1 and never
      // overflows. A row with a NULL description leaves a null element.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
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

  // Returns the discount with the given id, or null when none matches.
  public DiscountEntity getDiscountById(final int discountID) {
    final String _sql = "select * from discount where DiscountID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int id into the single placeholder at index 1.
    _statement.bindLong(_argIndex, discountID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountType");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDiscountClass = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClass");
      final int _cursorIndexOfDiscountClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClassID");
      final int _cursorIndexOfMaximumCost = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumCost");
      final int _cursorIndexOfDiscountOption = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOption");
      final DiscountEntity _result;
      // Only the first row is read, so if several rows match, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DiscountEntity();
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscountType(_tmpDiscountType);
        final int _tmpValidFrom;
        _tmpValidFrom = _cursor.getInt(_cursorIndexOfValidFrom);
        _result.setValidFrom(_tmpValidFrom);
        final int _tmpValidTo;
        _tmpValidTo = _cursor.getInt(_cursorIndexOfValidTo);
        _result.setValidTo(_tmpValidTo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDiscountClass;
        _tmpDiscountClass = _cursor.getString(_cursorIndexOfDiscountClass);
        _result.setDiscountClass(_tmpDiscountClass);
        final int _tmpDiscountClassID;
        _tmpDiscountClassID = _cursor.getInt(_cursorIndexOfDiscountClassID);
        _result.setDiscountClassID(_tmpDiscountClassID);
        final double _tmpMaximumCost;
        _tmpMaximumCost = _cursor.getDouble(_cursorIndexOfMaximumCost);
        _result.setMaximumCost(_tmpMaximumCost);
        final String _tmpDiscountOption;
        _tmpDiscountOption = _cursor.getString(_cursorIndexOfDiscountOption);
        _result.setDiscountOption(_tmpDiscountOption);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a discount up by exact Description and returns the first match or null.
  public DiscountEntity getDiscountByDesc(final String discountDesc) {
    final String _sql = "select * from discount where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because Description = NULL is never true in SQL, this call
    // then always returns null.
    if (discountDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, discountDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountType");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDiscountClass = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClass");
      final int _cursorIndexOfDiscountClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClassID");
      final int _cursorIndexOfMaximumCost = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumCost");
      final int _cursorIndexOfDiscountOption = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOption");
      final DiscountEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DiscountEntity();
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscountType(_tmpDiscountType);
        final int _tmpValidFrom;
        _tmpValidFrom = _cursor.getInt(_cursorIndexOfValidFrom);
        _result.setValidFrom(_tmpValidFrom);
        final int _tmpValidTo;
        _tmpValidTo = _cursor.getInt(_cursorIndexOfValidTo);
        _result.setValidTo(_tmpValidTo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpDiscountClass;
        _tmpDiscountClass = _cursor.getString(_cursorIndexOfDiscountClass);
        _result.setDiscountClass(_tmpDiscountClass);
        final int _tmpDiscountClassID;
        _tmpDiscountClassID = _cursor.getInt(_cursorIndexOfDiscountClassID);
        _result.setDiscountClassID(_tmpDiscountClassID);
        final double _tmpMaximumCost;
        _tmpMaximumCost = _cursor.getDouble(_cursorIndexOfMaximumCost);
        _result.setMaximumCost(_tmpMaximumCost);
        final String _tmpDiscountOption;
        _tmpDiscountOption = _cursor.getString(_cursorIndexOfDiscountOption);
        _result.setDiscountOption(_tmpDiscountOption);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<DiscountEntity> getActiveDiscountsList() {
    // Both columns are read as Unix seconds and turned into UTC text, which compares in time
    // order. For example, ValidFrom 0 becomes '1970-01-01 00:00:00', which is never later than
    // now. Both bounds are inclusive, and Status must equal 'Active'.
    final String _sql = "select * from discount where datetime(ValidFrom,'unixepoch') <= datetime('now') "
            + "AND datetime(ValidTo,'unixepoch') >= datetime('now') "
            + "AND Status = 'Active' ORDER BY Description COLLATE NOCASE  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountType");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDiscountClass = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClass");
      final int _cursorIndexOfDiscountClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountClassID");
      final int _cursorIndexOfMaximumCost = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumCost");
      final int _cursorIndexOfDiscountOption = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOption");
      // Rows outside their validity window or with any other Status are simply absent. With no
      // active discounts the list is empty.
      final List<DiscountEntity> _result = new ArrayList<DiscountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscountEntity _item;
        _item = new DiscountEntity();
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscountType(_tmpDiscountType);
        final int _tmpValidFrom;
        _tmpValidFrom = _cursor.getInt(_cursorIndexOfValidFrom);
        _item.setValidFrom(_tmpValidFrom);
        final int _tmpValidTo;
        _tmpValidTo = _cursor.getInt(_cursorIndexOfValidTo);
        _item.setValidTo(_tmpValidTo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDiscountClass;
        _tmpDiscountClass = _cursor.getString(_cursorIndexOfDiscountClass);
        _item.setDiscountClass(_tmpDiscountClass);
        final int _tmpDiscountClassID;
        _tmpDiscountClassID = _cursor.getInt(_cursorIndexOfDiscountClassID);
        _item.setDiscountClassID(_tmpDiscountClassID);
        final double _tmpMaximumCost;
        _tmpMaximumCost = _cursor.getDouble(_cursorIndexOfMaximumCost);
        _item.setMaximumCost(_tmpMaximumCost);
        final String _tmpDiscountOption;
        _tmpDiscountOption = _cursor.getString(_cursorIndexOfDiscountOption);
        _item.setDiscountOption(_tmpDiscountOption);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the same way as the other reads, so a mapping failure cannot leak the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
