/*
 * Stores and reads quick pick label rows in the SQLite table QuickPickLabels through Room. One
 * insertion adapter, built once in the constructor over the shared RoomDatabase, maps an entity's
 * eleven fields onto an INSERT OR REPLACE statement, and both write methods use it inside a
 * transaction. Each read method acquires a pooled query, binds any argument, and runs it on the
 * same database. It then copies cursor columns into new entities, or into strings, by column name.
 * Finally it closes the cursor and releases the query in a finally block, so both happen even when
 * mapping throws.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.QuickPickLabelEntity;

import java.util.ArrayList;
import java.util.List;

public final class QuickPickLabelDao_Impl implements QuickPickLabelDao {
  private final RoomDatabase db;

  /**
   * Built once and reused for every insert; it holds the SQL text and the field-to-placeholder
   * binding for QuickPickLabelEntity.
   */
  private final EntityInsertionAdapter<QuickPickLabelEntity> __insertionAdapterOfQuickPickLabelEntity;

  public QuickPickLabelDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfQuickPickLabelEntity = new EntityInsertionAdapter<QuickPickLabelEntity>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on the primary key
        // or a unique column, then insert the new one, so re-inserting a label with the same key
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `QuickPickLabels` (`ID`,`ItemImage`,`StoreID`,`AttributeType`,`AttributeID`,`Discription`,`VenueID`,`QuickLabel`,`ItemId`,`QuickPickID`,`ParentQpId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPickLabelEntity value) {
        stmt.bindLong(1, value.getID());
        // String fields are bound with bindNull when they are null, so the column stores SQL NULL;
        // the numeric fields are passed to bindLong as they stand.
        if (value.getItemImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemImage());
        }
        stmt.bindLong(3, value.getStoreID());
        if (value.getAttributeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttributeType());
        }
        stmt.bindLong(5, value.getAttributeID());
        if (value.getDiscription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDiscription());
        }
        stmt.bindLong(7, value.getVenueID());
        if (value.getQuickLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuickLabel());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemId());
        }
        stmt.bindLong(10, value.getQuickPickID());
        stmt.bindLong(11, value.getParentQpId());
      }
    };
  }

  @Override
  public void insert(final QuickPickLabelEntity quickPickLabel) {
    // Room rejects the call here if it runs inside a coroutine-based transaction, where a blocking
    // transaction on this thread could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfQuickPickLabelEntity.insert(quickPickLabel);
      // The transaction is committed only if the insert returned without throwing; otherwise
      // endTransaction in the finally block rolls it back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QuickPickLabelEntity> quickPickLabelList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element leaves none of
      // the list stored; an empty list commits nothing.
      __insertionAdapterOfQuickPickLabelEntity.insert(quickPickLabelList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<QuickPickLabelEntity> getQuickPickLabelsList() {
    // With no ORDER BY, SQLite returns the rows in no guaranteed order.
    final String _sql = "select * from QuickPickLabels";
    // The second argument is the number of bind arguments, used to size a query taken from Room's
    // shared pool; it must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if the table has no such column.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfDiscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Discription");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfQuickLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickLabel");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      final int _cursorIndexOfParentQpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentQpId");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<QuickPickLabelEntity> _result = new ArrayList<QuickPickLabelEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass handles one row and the loop ends
      // after the last.
      while (_cursor.moveToNext()) {
        final QuickPickLabelEntity _item;
        _item = new QuickPickLabelEntity();
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        _item.setItemImage(_cursor.getString(_cursorIndexOfItemImage));
        _item.setStoreID(_cursor.getInt(_cursorIndexOfStoreID));
        _item.setAttributeType(_cursor.getString(_cursorIndexOfAttributeType));
        _item.setAttributeID(_cursor.getInt(_cursorIndexOfAttributeID));
        _item.setDiscription(_cursor.getString(_cursorIndexOfDiscription));
        _item.setVenueID(_cursor.getInt(_cursorIndexOfVenueID));
        _item.setQuickLabel(_cursor.getString(_cursorIndexOfQuickLabel));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setQuickPickID(_cursor.getInt(_cursorIndexOfQuickPickID));
        _item.setParentQpId(_cursor.getInt(_cursorIndexOfParentQpId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuickPickLabelEntity getQuickPickLabelById(final int ID) {
    final String _sql = "select * from QuickPickLabels where ID = ?";
    // One bind argument: the ID given by the caller at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfDiscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Discription");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfQuickLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickLabel");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      final int _cursorIndexOfParentQpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentQpId");
      final QuickPickLabelEntity _result;
      // Only the first row is read; if no row has this ID, the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickLabelEntity();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        _result.setItemImage(_cursor.getString(_cursorIndexOfItemImage));
        _result.setStoreID(_cursor.getInt(_cursorIndexOfStoreID));
        _result.setAttributeType(_cursor.getString(_cursorIndexOfAttributeType));
        _result.setAttributeID(_cursor.getInt(_cursorIndexOfAttributeID));
        _result.setDiscription(_cursor.getString(_cursorIndexOfDiscription));
        _result.setVenueID(_cursor.getInt(_cursorIndexOfVenueID));
        _result.setQuickLabel(_cursor.getString(_cursorIndexOfQuickLabel));
        _result.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _result.setQuickPickID(_cursor.getInt(_cursorIndexOfQuickPickID));
        _result.setParentQpId(_cursor.getInt(_cursorIndexOfParentQpId));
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
  public QuickPickLabelEntity getQuickPickLabelByQpId(final int quickPickID) {
    // QuickPickID is matched with equality only, so several rows can share it.
    final String _sql = "select * from QuickPickLabels where QuickPickID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quickPickID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeID");
      final int _cursorIndexOfDiscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Discription");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfQuickLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickLabel");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      final int _cursorIndexOfParentQpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentQpId");
      final QuickPickLabelEntity _result;
      // When more than one row has the given QuickPickID, only the first row the cursor returns is
      // mapped, and which row that is has no fixed order. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickLabelEntity();
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        _result.setItemImage(_cursor.getString(_cursorIndexOfItemImage));
        _result.setStoreID(_cursor.getInt(_cursorIndexOfStoreID));
        _result.setAttributeType(_cursor.getString(_cursorIndexOfAttributeType));
        _result.setAttributeID(_cursor.getInt(_cursorIndexOfAttributeID));
        _result.setDiscription(_cursor.getString(_cursorIndexOfDiscription));
        _result.setVenueID(_cursor.getInt(_cursorIndexOfVenueID));
        _result.setQuickLabel(_cursor.getString(_cursorIndexOfQuickLabel));
        _result.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _result.setQuickPickID(_cursor.getInt(_cursorIndexOfQuickPickID));
        _result.setParentQpId(_cursor.getInt(_cursorIndexOfParentQpId));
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
  public List<String> getQuickPickLabelNames() {
    // Selects one column, so the value is read by position 0 rather than by name.
    final String _sql = "select QuickLabel from QuickPickLabels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // One entry per table row, duplicates kept; an empty table gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
