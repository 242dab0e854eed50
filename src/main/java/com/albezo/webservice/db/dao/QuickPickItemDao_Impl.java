/*
 * Implements QuickPickItemDao on a RoomDatabase for the QuickPickItems table. The constructor
 * prepares one insert adapter and two reusable delete statements. Each write first checks that no
 * suspending transaction is open, then runs between beginTransaction and endTransaction, so a
 * thrown exception skips setTransactionSuccessful and the write is rolled back. Each read takes a
 * pooled query, resolves every column index by name once, copies each cursor row into a new
 * QuickPickItemEntity through its setters, and closes the cursor and releases the query in
 * finally. deleteMultiple builds its SQL on every call because the length of its IN list depends
 * on the input.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.QuickPickItemEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickPickItemDao_Impl implements QuickPickItemDao {
  // The database that compiles every statement and runs every transaction; the adapter and both
  // shared statements are bound to it.
  private final RoomDatabase __db;

  // Binds an entity to an INSERT OR REPLACE statement; insert and insertAll both reuse it.
  private final EntityInsertionAdapter<QuickPickItemEntity> __insertionAdapterOfQuickPickItemEntity;

  // Shared delete for one item of one quick pick; acquire hands out a compiled statement and
  // release gives it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuickPickItem;

  public QuickPickItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickPickItemEntity = new EntityInsertionAdapter<QuickPickItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, which lets the database pick the key for a new
        // entity; any other ID replaces the row that already holds that key.
        return "INSERT OR REPLACE INTO `QuickPickItems` (`ID`,`ItemImage`,`LabelNo`,`Type`,`AttributeValue`,`StoreID`,`AttributeName`,`VenueID`,`ItemId`,`ItemDescription`,`QuickPickID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPickItemEntity value) {
        // Indexes must follow the column list above: 1 is ID, 8 is VenueID and 11 is QuickPickID,
        // so reordering the columns requires renumbering these binds.
        stmt.bindLong(1, value.getID());
        // A null string must go through bindNull, because bindString does not accept null; the
        // same pattern repeats for every String field.
        if (value.getItemImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemImage());
        }
        stmt.bindLong(3, value.getLabelNo());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getAttributeValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeValue());
        }
        stmt.bindLong(6, value.getStoreID());
        if (value.getAttributeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAttributeName());
        }
        stmt.bindLong(8, value.getVenueID());
        if (value.getItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemId());
        }
        if (value.getItemDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemDescription());
        }
        stmt.bindLong(11, value.getQuickPickID());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from QuickPickItems where QuickPickID = ? AND ItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuickPickItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QuickPickItems";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuickPickItemEntity quickPickItem) {
    // Throws if a suspending transaction is open, before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful never runs and endTransaction rolls the row
      // back.
      __insertionAdapterOfQuickPickItemEntity.insert(quickPickItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QuickPickItemEntity> quickPickItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if the third of three items fails, none of the
      // three is kept.
      __insertionAdapterOfQuickPickItemEntity.insert(quickPickItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int quickPickId, final String itemId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and it keeps its bound values until it is released
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, quickPickId);
    _argIndex = 2;
    // A null itemId binds NULL, and "ItemId = NULL" is never true in SQL, so such a call deletes
    // nothing.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally after the transaction ends, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteQuickPickItem() {
    __db.assertNotSuspendingTransaction();
    // No filter: every row of QuickPickItems is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuickPickItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuickPickItem.release(_stmt);
    }
  }

  @Override
  public List<QuickPickItemEntity> getQuickPickItemsList() {
    final String _sql = "select * from QuickPickItems";
    // Taken from a pool keyed on the number of arguments (zero here), and returned by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is rather than copied, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name makes the order of "select *" irrelevant; a missing column
      // throws here, before any row is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfLabelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LabelNo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeValue");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      // Presized to the row count, so an empty table gives an empty list, never null.
      final List<QuickPickItemEntity> _result = new ArrayList<QuickPickItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final QuickPickItemEntity _item;
        _item = new QuickPickItemEntity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _item.setItemImage(_tmpItemImage);
        final int _tmpLabelNo;
        _tmpLabelNo = _cursor.getInt(_cursorIndexOfLabelNo);
        _item.setLabelNo(_tmpLabelNo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpAttributeValue;
        _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
        _item.setAttributeValue(_tmpAttributeValue);
        final int _tmpStoreID;
        _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        _item.setStoreID(_tmpStoreID);
        final String _tmpAttributeName;
        _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        _item.setAttributeName(_tmpAttributeName);
        final int _tmpVenueID;
        _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        _item.setVenueID(_tmpVenueID);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItemDescription(_tmpItemDescription);
        final int _tmpQuickPickID;
        _tmpQuickPickID = _cursor.getInt(_cursorIndexOfQuickPickID);
        _item.setQuickPickID(_tmpQuickPickID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool only after the cursor that used it has been closed.
      _statement.release();
    }
  }

  @Override
  public QuickPickItemEntity getQuickPickItemById(final int ID) {
    final String _sql = "select * from QuickPickItems where ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int ID is widened to a long to bind placeholder 1.
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfLabelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LabelNo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeValue");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      final QuickPickItemEntity _result;
      // Only the first row is read; if there is none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickItemEntity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _result.setItemImage(_tmpItemImage);
        final int _tmpLabelNo;
        _tmpLabelNo = _cursor.getInt(_cursorIndexOfLabelNo);
        _result.setLabelNo(_tmpLabelNo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpAttributeValue;
        _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
        _result.setAttributeValue(_tmpAttributeValue);
        final int _tmpStoreID;
        _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        _result.setStoreID(_tmpStoreID);
        final String _tmpAttributeName;
        _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        _result.setAttributeName(_tmpAttributeName);
        final int _tmpVenueID;
        _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        _result.setVenueID(_tmpVenueID);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _result.setItemDescription(_tmpItemDescription);
        final int _tmpQuickPickID;
        _tmpQuickPickID = _cursor.getInt(_cursorIndexOfQuickPickID);
        _result.setQuickPickID(_tmpQuickPickID);
      } else {
        // Callers must handle null when no item has this ID.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuickPickItemEntity> getQuickPickItemsByQPId(final int quickPickID) {
    // Returns every item of one quick pick, or an empty list when it has none.
    final String _sql = "select * from QuickPickItems where QuickPickID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quickPickID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfLabelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LabelNo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeValue");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      // Same sizing as the full-table read: zero matches gives an empty list.
      final List<QuickPickItemEntity> _result = new ArrayList<QuickPickItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuickPickItemEntity _item;
        _item = new QuickPickItemEntity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _item.setItemImage(_tmpItemImage);
        final int _tmpLabelNo;
        _tmpLabelNo = _cursor.getInt(_cursorIndexOfLabelNo);
        _item.setLabelNo(_tmpLabelNo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpAttributeValue;
        _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
        _item.setAttributeValue(_tmpAttributeValue);
        final int _tmpStoreID;
        _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        _item.setStoreID(_tmpStoreID);
        final String _tmpAttributeName;
        _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        _item.setAttributeName(_tmpAttributeName);
        final int _tmpVenueID;
        _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        _item.setVenueID(_tmpVenueID);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _item.setItemDescription(_tmpItemDescription);
        final int _tmpQuickPickID;
        _tmpQuickPickID = _cursor.getInt(_cursorIndexOfQuickPickID);
        _item.setQuickPickID(_tmpQuickPickID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuickPickItemEntity getQuickPickItemByQPId(final int quickPickID) {
    // Same query as getQuickPickItemsByQPId, but only the first row is kept. With no ORDER BY,
    // which item that is is not fixed when several items share the quick pick ID.
    final String _sql = "select * from QuickPickItems where QuickPickID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quickPickID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemImage");
      final int _cursorIndexOfLabelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LabelNo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeValue");
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemDescription");
      final int _cursorIndexOfQuickPickID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickID");
      final QuickPickItemEntity _result;
      // Fields are copied from that first row only; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new QuickPickItemEntity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpItemImage;
        _tmpItemImage = _cursor.getString(_cursorIndexOfItemImage);
        _result.setItemImage(_tmpItemImage);
        final int _tmpLabelNo;
        _tmpLabelNo = _cursor.getInt(_cursorIndexOfLabelNo);
        _result.setLabelNo(_tmpLabelNo);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpAttributeValue;
        _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
        _result.setAttributeValue(_tmpAttributeValue);
        final int _tmpStoreID;
        _tmpStoreID = _cursor.getInt(_cursorIndexOfStoreID);
        _result.setStoreID(_tmpStoreID);
        final String _tmpAttributeName;
        _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        _result.setAttributeName(_tmpAttributeName);
        final int _tmpVenueID;
        _tmpVenueID = _cursor.getInt(_cursorIndexOfVenueID);
        _result.setVenueID(_tmpVenueID);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final String _tmpItemDescription;
        _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
        _result.setItemDescription(_tmpItemDescription);
        final int _tmpQuickPickID;
        _tmpQuickPickID = _cursor.getInt(_cursorIndexOfQuickPickID);
        _result.setQuickPickID(_tmpQuickPickID);
      } else {
        // Null when the quick pick has no items.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMultiple(final int quickPickId, final List<String> itemId) {
    __db.assertNotSuspendingTransaction();
    // Built per call rather than shared, because the number of placeholders changes with the list
    // size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  from QuickPickItems where QuickPickID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  ItemId IN (");
    // A null list throws NullPointerException here, before any SQL is compiled.
    final int _inputSize = itemId.size();
    // Writes one comma-separated "?" per id, so two ids give "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly from the database, because the SQL text varies and cannot use a shared
    // statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, quickPickId);
    // Ids bind from index 2, since 1 holds quickPickId; for ["a","b"], "a" goes to 2 and "b" to 3.
    _argIndex = 2;
    for (String _item : itemId) {
      // A null entry binds NULL, which an IN test never matches, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Like the other writes, the delete runs in a transaction, so if it fails nothing is removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
