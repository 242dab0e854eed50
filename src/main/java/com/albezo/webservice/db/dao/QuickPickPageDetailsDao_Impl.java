/*
 * Stores and reads rows of the quickpick_page_details table through a Room database, turning each
 * row into a QuickPickPageDetailsEntity and back. The constructor builds reusable insert,
 * delete-by-ID and bulk-delete statements around the shared RoomDatabase. Each write method runs
 * its statement between beginTransaction and endTransaction, so a failure rolls the change back.
 * Each read method binds its arguments to a pooled RoomSQLiteQuery, opens a cursor, resolves all
 * fourteen column indexes once, and copies each column into a new entity, keeping the three
 * integer columns as null when the cell is NULL. Cursors, pooled queries and shared statements are
 * closed or released in finally blocks, so they are returned even when mapping or execution
 * throws.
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

import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements QuickPickPageDetailsDao with one RoomDatabase and a set of statement helpers built in
 * the constructor. Instances hold no row data between calls, so all state lives in the database
 * and any number of callers see the same rows.
 */
public final class QuickPickPageDetailsDao_Impl implements QuickPickPageDetailsDao {
  /**
   * Database every method runs against: it scopes each write with beginTransaction and
   * endTransaction and hands out the cursors used by the read methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; the same adapter serves both insert and
   * insertAll, for a single entity or a list.
   */
  private final EntityInsertionAdapter<QuickPickPageDetailsEntity> __insertionAdapterOfQuickPickPageDetailsEntity;

  /**
   * Deletes one row matched on QuickpickPageDetailsID; of the entity passed in, only that field is
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<QuickPickPageDetailsEntity> __deletionAdapterOfQuickPickPageDetailsEntity;

  /**
   * Reusable DELETE taking a single QuickpickPageDetailsID argument; deleteByPageId acquires it
   * and releases it after each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPageId;

  /**
   * DELETE with no arguments that empties quickpick_page_details.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPageDetails;

  /**
   * DELETE with no arguments that empties the quickpick_page table rather than the details table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPages;

  /**
   * Only creates the helper objects and keeps the database reference; no SQL is executed here.
   * Each helper supplies its SQL through createQuery when a method first needs it.
   */
  public QuickPickPageDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickPickPageDetailsEntity = new EntityInsertionAdapter<QuickPickPageDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions that bind fills: position 1 is
        // QuickpickPageDetailsID, 5 is QuickpickPageID, 12 is Sequence and 14 is ModifiedDate. OR
        // REPLACE means a new row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `quickpick_page_details` (`QuickpickPageDetailsID`,`Name`,`Description1`,`Description2`,`QuickpickPageID`,`Type`,`ItemID`,`AttributeType`,`AttributeID`,`Color`,`ImageURL`,`Sequence`,`Status`,`ModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPickPageDetailsEntity value) {
        // Every getter is checked for null first, because bindString rejects a null value and
        // unboxing a null Integer for bindLong would throw NullPointerException. A null field is
        // stored as SQL NULL; an Integer such as an ID of 42 widens and binds as 42L.
        if (value.getQuickpickPageDetailsID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getQuickpickPageDetailsID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription1());
        }
        if (value.getDescription2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription2());
        }
        if (value.getQuickpickPageID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuickpickPageID());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getItemID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemID());
        }
        if (value.getAttributeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttributeType());
        }
        if (value.getAttributeID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttributeID());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageURL());
        }
        // Binding a null Sequence as NULL rather than 0 keeps the two apart, which matters because
        // the page queries sort NULL and 0 into different places.
        if (value.getSequence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSequence());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModifiedDate());
        }
      }
    };
    this.__deletionAdapterOfQuickPickPageDetailsEntity = new EntityDeletionOrUpdateAdapter<QuickPickPageDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only QuickpickPageDetailsID decides which row goes; the other columns of the entity play
        // no part in the match.
        return "DELETE FROM `quickpick_page_details` WHERE `QuickpickPageDetailsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPickPageDetailsEntity value) {
        // A null ID binds NULL, and a comparison with NULL is never true in SQL, so such an entity
        // deletes no row.
        if (value.getQuickpickPageDetailsID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getQuickpickPageDetailsID());
        }
      }
    };
    this.__preparedStmtOfDeleteByPageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter column is QuickpickPageDetailsID, the per-row ID, not QuickpickPageID, so at
        // most the rows carrying that one details ID are removed.
        final String _query = "delete from quickpick_page_details where QuickpickPageDetailsID  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPageDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from quickpick_page_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement touches only the quickpick_page table; rows in quickpick_page_details are
        // not named in it.
        final String _query = "delete from quickpick_page";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity as a single committed unit of work.
   */
  @Override
  public void insert(final QuickPickPageDetailsEntity quickPick2PageDetails) {
    // Fails fast when called inside a suspending Room transaction, where this blocking work would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickPickPageDetailsEntity.insert(quickPick2PageDetails);
      // Reached only when the insert returns normally; if it throws, endTransaction in the finally
      // block rolls the transaction back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a whole list with the same INSERT OR REPLACE statement, rebinding it for each entity.
   */
  @Override
  public void insertAll(final List<QuickPickPageDetailsEntity> quickPick2PageDetailsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the third of five entities fails, endTransaction rolls
      // back the first two as well, so the table never holds part of the list. An empty list
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfQuickPickPageDetailsEntity.insert(quickPick2PageDetailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose QuickpickPageDetailsID equals the entity's; an entity with no matching
   * row changes nothing and raises no error.
   */
  @Override
  public void delete(final QuickPickPageDetailsEntity QuickPickPageDetailsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's ID, runs the DELETE and returns the number of removed rows,
      // which this method discards.
      __deletionAdapterOfQuickPickPageDetailsEntity.handle(QuickPickPageDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by one QuickpickPageDetailsID using the shared prepared statement rather than a new
   * query each time.
   */
  @Override
  public void deleteByPageId(final int pageDetailsId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one when it is already in use,
    // so it must be paired with release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPageId.acquire();
    int _argIndex = 1;
    // The int widens to long, so 7 binds as 7L; binding happens before the transaction begins and
    // only the execution runs inside it.
    _stmt.bindLong(_argIndex, pageDetailsId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of affected rows, which is ignored, so an ID with no
      // row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block so the statement is returned even
      // when execution throws; without it the shared statement would stay marked in use and each
      // later acquire would build a new one.
      __preparedStmtOfDeleteByPageId.release(_stmt);
    }
  }

  /**
   * Empties quickpick_page_details through the shared parameterless statement, following the same
   * acquire, transaction, release order as deleteByPageId.
   */
  @Override
  public void deleteAllPageDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPageDetails.acquire();
    __db.beginTransaction();
    try {
      // One statement removes every row; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPageDetails.release(_stmt);
    }
  }

  /**
   * Empties the quickpick_page table through its own shared statement and transaction.
   */
  @Override
  public void deleteAllPages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPages.acquire();
    __db.beginTransaction();
    try {
      // Runs in its own transaction, apart from any detail deletion: calling this and
      // deleteAllPageDetails one after the other gives two transactions, so a failure in the
      // second leaves the first committed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPages.release(_stmt);
    }
  }

  /**
   * Looks up one row by QuickpickPageDetailsID and returns it as a new entity, or null when no row
   * has that ID.
   */
  @Override
  public QuickPickPageDetailsEntity getQuickPickPageDetailsById(final int qpPageDetailsID) {
    final String _sql = "select * from quickpick_page_details where QuickpickPageDetailsID  = ?";
    // Takes a query object from Room's pool sized for one argument; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qpPageDetailsID);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as SQLite returns it rather than a copy, and null means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name, so the mapping below does not depend on the column
      // order that select * produces; a column absent from the result throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final QuickPickPageDetailsEntity _result;
      // Only the first row is mapped; if several rows shared the ID the others would be skipped,
      // and with no ORDER BY it is up to SQLite which comes first. An unknown ID returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        // getInt returns 0 for a NULL cell, so isNull is checked first to keep a missing ID as
        // null instead of a misleading 0.
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _result.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        // String columns need no null check, because Cursor.getString yields null for a NULL cell.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _result.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _result.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _result.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _result.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _result.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _result.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _result.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a setter throws, so neither leaks on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every detail row of one page, in display order, as a list of new entities.
   */
  @Override
  public List<QuickPickPageDetailsEntity> getQuickPageDetailsByPageId(final int qpPageID) {
    // The first key puts NULL Sequence last, the second puts Sequence 0 after all other values,
    // then Sequence ascending and Name ascending break ties. Example: A=2, B=0, C=NULL, D=1, E=0
    // gives D, A, B, E, C, with B ahead of E by name. A negative value such as -1 lands ahead of
    // 1. For a NULL row the test Sequence = 0 is not true, so the second key gives 0, but the
    // first key has already put it last.
    final String _sql = "select * from quickpick_page_details where QuickpickPageID  = ? order by case when Sequence is null then 1 else 0 end,case when Sequence = 0 then 1 else 0 end, Sequence asc,Name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qpPageID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      // The list is sized from the cursor's row count; a page with no rows yields an empty list,
      // never null.
      final List<QuickPickPageDetailsEntity> _result = new ArrayList<QuickPickPageDetailsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the order
      // set by the query.
      while(_cursor.moveToNext()) {
        final QuickPickPageDetailsEntity _item;
        _item = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _item.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _item.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _item.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _item.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _item.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _item.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _item.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _item.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and ordering as getQuickPageDetailsByPageId, so both return the same list
   * for the same page ID.
   */
  @Override
  public List<QuickPickPageDetailsEntity> getQuickPageDetailsByPageIdAscSequence(final int qpPageID) {
    final String _sql = "select * from quickpick_page_details where QuickpickPageID  = ? order by case when Sequence is null then 1 else 0 end,case when Sequence = 0 then 1 else 0 end, Sequence asc,Name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The page ID is the only argument; an ID with no rows gives an empty list.
    _statement.bindLong(_argIndex, qpPageID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      // Sized from the row count, as in the other list queries; the result is never null.
      final List<QuickPickPageDetailsEntity> _result = new ArrayList<QuickPickPageDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuickPickPageDetailsEntity _item;
        _item = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _item.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _item.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _item.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _item.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _item.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _item.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _item.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _item.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        // ModifiedDate is copied as the stored text, without any parsing into a date type.
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row in one page whose ItemID equals the given string, or returns null when none
   * does.
   */
  @Override
  public QuickPickPageDetailsEntity getQuickPickPageDetailsByItem(final int qpPageID,
      final String itemId) {
    // Both conditions must hold, so a matching ItemID on another page is not returned.
    final String _sql = "select * from quickpick_page_details where QuickpickPageID  = ? and ItemID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qpPageID);
    _argIndex = 2;
    // A null itemId binds NULL, and ItemID = NULL is never true, so the query finds nothing and
    // the method returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final QuickPickPageDetailsEntity _result;
      // If the page holds several rows with this ItemID, only the first one SQLite returns is
      // mapped, and no ORDER BY fixes which that is.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _result.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _result.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _result.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _result.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _result.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _result.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _result.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _result.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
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
   * Finds the row in one page whose AttributeType and AttributeID both equal the given strings, or
   * returns null when none does.
   */
  @Override
  public QuickPickPageDetailsEntity getQuickPickPageDetailsByAttr(final int qpPageID,
      final String attributeType, final String attributeID) {
    // All three conditions must hold; string comparison here uses SQLite's default, which is case
    // sensitive.
    final String _sql = "select * from quickpick_page_details where QuickpickPageID  = ? and AttributeType = ? and AttributeID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, qpPageID);
    _argIndex = 2;
    // A null attributeType or attributeID binds NULL, which matches no row, so either null makes
    // the method return null.
    if (attributeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeType);
    }
    _argIndex = 3;
    if (attributeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      final QuickPickPageDetailsEntity _result;
      // As in the other single-row lookups, only the first matching row is mapped and the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _result.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _result.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _result.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _result.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _result.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _result.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _result.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _result.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _result.setModifiedDate(_tmpModifiedDate);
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
   * Reads every detail row of every page into one list, with no page filter.
   */
  @Override
  public List<QuickPickPageDetailsEntity> getQuickPickPageDetails() {
    // Here SQLite's ascending sort puts NULL Sequence first, then 0, then higher values, unlike
    // the page queries: for example NULL, 0, 1, 2. Rows with equal Sequence fall back to Name
    // ascending.
    final String _sql = "select * from quickpick_page_details order by Sequence, Name asc";
    // No arguments are bound, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageDetailsID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description1");
      final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Description2");
      final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickpickPageID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
      // An empty table yields an empty list rather than null.
      final List<QuickPickPageDetailsEntity> _result = new ArrayList<QuickPickPageDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuickPickPageDetailsEntity _item;
        _item = new QuickPickPageDetailsEntity();
        final Integer _tmpQuickpickPageDetailsID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
          _tmpQuickpickPageDetailsID = null;
        } else {
          _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
        }
        _item.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription1;
        _tmpDescription1 = _cursor.getString(_cursorIndexOfDescription1);
        _item.setDescription1(_tmpDescription1);
        final String _tmpDescription2;
        _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
        _item.setDescription2(_tmpDescription2);
        final Integer _tmpQuickpickPageID;
        if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
          _tmpQuickpickPageID = null;
        } else {
          _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
        }
        _item.setQuickpickPageID(_tmpQuickpickPageID);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _item.setAttributeType(_tmpAttributeType);
        final String _tmpAttributeID;
        _tmpAttributeID = _cursor.getString(_cursorIndexOfAttributeID);
        _item.setAttributeID(_tmpAttributeID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        _item.setImageURL(_tmpImageURL);
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _item.setSequence(_tmpSequence);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        _result.add(_item);
      }
      // Rows from all pages are mixed in Sequence and Name order, not grouped by QuickpickPageID.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
