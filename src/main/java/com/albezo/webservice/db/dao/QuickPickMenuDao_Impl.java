/*
 * Maps rows of the quickpick_menu table to and from QuickPickMenuEntity objects over one shared
 * RoomDatabase. Writes go through one insertion adapter built in the constructor. Each write call
 * runs in its own transaction, and a new row replaces any row that collides with it on a unique
 * constraint. Each read acquires a pooled query and runs it on the calling thread. It resolves the
 * eight column indexes once, copies each row into a new entity, and closes the cursor and releases
 * the query in a finally block. Three reads return at most one entity, or null when nothing
 * matches; one returns every row as a list.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.QuickPickMenuEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QuickPickMenuDao_Impl implements QuickPickMenuDao {
  /**
   * Database that every method runs against: the writes open and close their transactions on it,
   * and every read opens its cursor through DBUtil.query on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert methods, so its bind order must stay
   * in step with the eight columns named in its createQuery.
   */
  private final EntityInsertionAdapter<QuickPickMenuEntity> __insertionAdapterOfQuickPickMenuEntity;

  /**
   * Only stores the database and builds the insertion adapter; no SQL runs here.
   */
  public QuickPickMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickPickMenuEntity = new EntityInsertionAdapter<QuickPickMenuEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on a unique constraint is deleted and the new one
        // written. Inserting two entities that clash that way leaves one row holding the later
        // values. The eight placeholders are filled by position in bind below.
        return "INSERT OR REPLACE INTO `quickpick_menu` (`QuickPickMenuID`,`Name`,`VenueID`,`StoreID`,`RegisterID`,`Status`,`ModifiedDate`,`Category`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPickMenuEntity value) {
        // Position 1 is QuickPickMenuID, the first column in createQuery; every index below must
        // follow the same column order.
        stmt.bindLong(1, value.getQuickPickMenuID());
        // Each nullable field is checked first so that a Java null becomes SQL NULL; bindString
        // cannot take null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVenueID() == null) {
          stmt.bindNull(3);
        } else {
          // getVenueID returns a boxed value, so the null check above keeps the unboxing for
          // bindLong from throwing NullPointerException.
          stmt.bindLong(3, value.getVenueID());
        }
        if (value.getStoreID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStoreID());
        }
        if (value.getRegisterID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRegisterID());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifiedDate());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
      }
    };
  }

  @Override
  public void insert(final QuickPickMenuEntity quickPickMenu) {
    // Room's guard that fails fast when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds this entity and executes it inside the
      // transaction opened above.
      __insertionAdapterOfQuickPickMenuEntity.insert(quickPickMenu);
      // Marks the work for commit; if insert throws, this line is skipped and endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed on success and on failure alike; without it
      // the database would stay in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so if any element throws, none of the list is
   * kept; an empty list commits a transaction with no changes.
   */
  @Override
  public void insertList(final List<QuickPickMenuEntity> quickPickMenuList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement is reused for every element and rebound per entity.
      __insertionAdapterOfQuickPickMenuEntity.insert(quickPickMenuList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one menu by ID; returns null when no row has that ID.
   */
  @Override
  public QuickPickMenuEntity getQuickPickMenuDataById(final int quickPickId) {
    final String _sql = "select * from quickpick_menu where QuickPickMenuID  = ?";
    // Pooled query with one argument slot; it goes back to the pool in the finally block, so it
    // must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument positions start at 1, matching the single ? in the SQL.
    _statement.bindLong(_argIndex, quickPickId);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread and returns an open cursor that the
    // finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before any row is read; a missing column throws
      // IllegalArgumentException, so a renamed table column fails here.
      final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final QuickPickMenuEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below; only the
      // first row is ever mapped.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickMenuEntity();
        final int _tmpQuickPickMenuID;
        _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
        _result.setQuickPickMenuID(_tmpQuickPickMenuID);
        final String _tmpName;
        // getString gives null for a SQL NULL, so the text fields need no isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpVenueID;
        // isNull is tested first because getInt reads a SQL NULL as 0, and the entity could then
        // not tell an unset venue from venue 0.
        if (_cursor.isNull(_cursorIndexOfVenueID)) {
          _tmpVenueID = null;
        } else {
          _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        }
        _result.setVenueID(_tmpVenueID);
        final Integer _tmpStoreID;
        if (_cursor.isNull(_cursorIndexOfStoreID)) {
          _tmpStoreID = null;
        } else {
          _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        }
        _result.setStoreID(_tmpStoreID);
        final Integer _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getInt(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on every path including exceptions
      // thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in whatever order SQLite yields, since the SQL has no ORDER BY; an empty
   * table gives an empty list, never null.
   */
  @Override
  public List<QuickPickMenuEntity> getQuickPickMenuData() {
    final String _sql = "select * from quickpick_menu";
    // Zero argument slots, as this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // Sized to the row count so the list does not grow while rows are added.
      final List<QuickPickMenuEntity> _result = new ArrayList<QuickPickMenuEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last; each row gets a fresh entity.
      while(_cursor.moveToNext()) {
        final QuickPickMenuEntity _item;
        _item = new QuickPickMenuEntity();
        final int _tmpQuickPickMenuID;
        _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
        _item.setQuickPickMenuID(_tmpQuickPickMenuID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpVenueID;
        if (_cursor.isNull(_cursorIndexOfVenueID)) {
          _tmpVenueID = null;
        } else {
          _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        }
        _item.setVenueID(_tmpVenueID);
        final Integer _tmpStoreID;
        if (_cursor.isNull(_cursorIndexOfStoreID)) {
          _tmpStoreID = null;
        } else {
          _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        }
        _item.setStoreID(_tmpStoreID);
        final Integer _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getInt(_cursorIndexOfRegisterID);
        }
        _item.setRegisterID(_tmpRegisterID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Status must equal the exact text 'Active', so other spellings or case do not match. With
   * several matches only the first row the cursor returns is used, and with no ORDER BY which one
   * is not fixed; returns null when none match.
   */
  @Override
  public QuickPickMenuEntity getQuickPickMenuByStoreId(final int storeID) {
    final String _sql = "select * from quickpick_menu where StoreID  = ? and Status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A menu whose StoreID is NULL never matches here, since NULL = ? is not true in SQL.
    _statement.bindLong(_argIndex, storeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final QuickPickMenuEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuickPickMenuEntity();
        final int _tmpQuickPickMenuID;
        _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
        _result.setQuickPickMenuID(_tmpQuickPickMenuID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpVenueID;
        if (_cursor.isNull(_cursorIndexOfVenueID)) {
          _tmpVenueID = null;
        } else {
          _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        }
        _result.setVenueID(_tmpVenueID);
        final Integer _tmpStoreID;
        if (_cursor.isNull(_cursorIndexOfStoreID)) {
          _tmpStoreID = null;
        } else {
          _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        }
        _result.setStoreID(_tmpStoreID);
        final Integer _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getInt(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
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
   * Finds an active menu with StoreID NULL or 0. ORDER BY makes the result the one with the lowest
   * QuickPickMenuID: active unassigned menus 7 and 3 give menu 3.
   */
  @Override
  public QuickPickMenuEntity getUnAssignedQuickPickMenu() {
    // The IS NULL test is needed because StoreID == 0 is not true for NULL rows; in SQLite == is
    // the same test as =.
    final String _sql = "select * from quickpick_menu where (StoreID  IS NULL OR StoreID == 0) and Status = 'Active' ORDER BY  QuickPickMenuID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfRegisterID = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final QuickPickMenuEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuickPickMenuEntity();
        final int _tmpQuickPickMenuID;
        _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
        _result.setQuickPickMenuID(_tmpQuickPickMenuID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpVenueID;
        if (_cursor.isNull(_cursorIndexOfVenueID)) {
          _tmpVenueID = null;
        } else {
          _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        }
        _result.setVenueID(_tmpVenueID);
        final Integer _tmpStoreID;
        if (_cursor.isNull(_cursorIndexOfStoreID)) {
          _tmpStoreID = null;
        } else {
          // Rows reaching here have StoreID NULL or 0, so the entity's store ID ends up null or 0.
          _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        }
        _result.setStoreID(_tmpStoreID);
        final Integer _tmpRegisterID;
        if (_cursor.isNull(_cursorIndexOfRegisterID)) {
          _tmpRegisterID = null;
        } else {
          _tmpRegisterID = _cursor.getInt(_cursorIndexOfRegisterID);
        }
        _result.setRegisterID(_tmpRegisterID);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
      } else {
        // No active menu without a store exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
