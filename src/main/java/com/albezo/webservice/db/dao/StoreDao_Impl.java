/*
 * Stores, updates and reads `Store` table rows for `StoreEntity` objects through one Room database
 * handle. At construction time two statement adapters are built, one for inserts and one for
 * updates, and each binds the entity's 24 columns in the same fixed order. Every write method
 * wraps its adapter call in a transaction on the shared handle. Every read method runs a SELECT,
 * finds each column's index by name, copies each cursor row into a new `StoreEntity`, then closes
 * the cursor and releases the query object.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.StoreEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `StoreDao` over one `RoomDatabase`; all methods block the calling thread until their
 * SQL has finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl implements StoreDao {
  // The handle that all writes and reads go through; transactions begun on it in the write methods
  // must be ended on it as well.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement; it is created once in the constructor and reused by
  // `insert` and `insertAll`.
  private final EntityInsertionAdapter<StoreEntity> __insertionAdapterOfStoreEntity;

  // Builds and binds the UPDATE statement that matches rows by `StoreID`; it is used by `update`
  // and `updateAll`.
  private final EntityDeletionOrUpdateAdapter<StoreEntity> __updateAdapterOfStoreEntity;

  // Both adapters are bound to the same database handle, so their statements run inside the
  // transactions that the write methods open on `__db`.
  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting on a unique or primary key is deleted and the
        // new row takes its place, instead of the insert failing. The 24 placeholders follow the
        // column list in order, and `bind` below must fill positions 1 to 24 in that same order.
        return "INSERT OR REPLACE INTO `Store` (`StoreID`,`StoreName`,`VenueID`,`WaveOffRoyalty`,`HeaderLine1`,`HeaderLine2`,`HeaderLine3`,`HeaderLine4`,`HeaderLine5`,`FooterLine1`,`FooterLine2`,`FooterLine3`,`FooterLine4`,`FooterLine5`,`Logo`,`PriceBookID`,`StoreType`,`LinkedType`,`LinkedID`,`PromotionalMessage`,`RemotePrinterSupport`,`RemotePrinterIP`,`RemotePrinterName`,`RemotePrinterPort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getStoreID());
        if (value.getStoreName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreName());
        }
        // Positions 3 and 4 take `VenueID` and `WaveOffRoyalty` as longs with no null branch, so
        // these columns always receive a number.
        stmt.bindLong(3, value.getVenueID());
        stmt.bindLong(4, value.getWaveOffRoyalty());
        if (value.getHeaderLine1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeaderLine1());
        }
        if (value.getHeaderLine2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeaderLine2());
        }
        if (value.getHeaderLine3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeaderLine3());
        }
        if (value.getHeaderLine4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeaderLine4());
        }
        if (value.getHeaderLine5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderLine5());
        }
        if (value.getFooterLine1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFooterLine1());
        }
        if (value.getFooterLine2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFooterLine2());
        }
        if (value.getFooterLine3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFooterLine3());
        }
        if (value.getFooterLine4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFooterLine4());
        }
        if (value.getFooterLine5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFooterLine5());
        }
        // Position 15 holds `Logo` as text, or as NULL when it is absent.
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        // `PriceBookID` goes to position 16 as a long; the read methods below read it back with
        // `getInt`.
        stmt.bindLong(16, value.getPriceBookID());
        if (value.getStoreType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreType());
        }
        if (value.getLinkedType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLinkedType());
        }
        if (value.getLinkedID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkedID());
        }
        if (value.getPromotionalMessage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionalMessage());
        }
        if (value.getRemotePrinterSupport() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemotePrinterSupport());
        }
        if (value.getRemotePrinterIP() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemotePrinterIP());
        }
        if (value.getRemotePrinterName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRemotePrinterName());
        }
        if (value.getRemotePrinterPort() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRemotePrinterPort());
        }
      }
    };
    this.__updateAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error. The first
        // 24 placeholders are the SET values in column order, and the 25th is the `StoreID` used
        // in the WHERE clause.
        return "UPDATE OR ABORT `Store` SET `StoreID` = ?,`StoreName` = ?,`VenueID` = ?,`WaveOffRoyalty` = ?,`HeaderLine1` = ?,`HeaderLine2` = ?,`HeaderLine3` = ?,`HeaderLine4` = ?,`HeaderLine5` = ?,`FooterLine1` = ?,`FooterLine2` = ?,`FooterLine3` = ?,`FooterLine4` = ?,`FooterLine5` = ?,`Logo` = ?,`PriceBookID` = ?,`StoreType` = ?,`LinkedType` = ?,`LinkedID` = ?,`PromotionalMessage` = ?,`RemotePrinterSupport` = ?,`RemotePrinterIP` = ?,`RemotePrinterName` = ?,`RemotePrinterPort` = ? WHERE `StoreID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getStoreID());
        if (value.getStoreName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreName());
        }
        stmt.bindLong(3, value.getVenueID());
        stmt.bindLong(4, value.getWaveOffRoyalty());
        if (value.getHeaderLine1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeaderLine1());
        }
        if (value.getHeaderLine2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeaderLine2());
        }
        if (value.getHeaderLine3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeaderLine3());
        }
        if (value.getHeaderLine4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeaderLine4());
        }
        if (value.getHeaderLine5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderLine5());
        }
        if (value.getFooterLine1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFooterLine1());
        }
        if (value.getFooterLine2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFooterLine2());
        }
        if (value.getFooterLine3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFooterLine3());
        }
        if (value.getFooterLine4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFooterLine4());
        }
        if (value.getFooterLine5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFooterLine5());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        stmt.bindLong(16, value.getPriceBookID());
        if (value.getStoreType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreType());
        }
        if (value.getLinkedType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLinkedType());
        }
        if (value.getLinkedID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLinkedID());
        }
        if (value.getPromotionalMessage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionalMessage());
        }
        if (value.getRemotePrinterSupport() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemotePrinterSupport());
        }
        if (value.getRemotePrinterIP() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemotePrinterIP());
        }
        if (value.getRemotePrinterName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRemotePrinterName());
        }
        if (value.getRemotePrinterPort() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRemotePrinterPort());
        }
        // The WHERE key comes from the entity's own `StoreID`, and SET writes that same value, so
        // an update never moves a row to a new key. An entity whose `StoreID` has no row in the
        // table changes nothing and raises no error.
        stmt.bindLong(25, value.getStoreID());
      }
    };
  }

  @Override
  public void insert(final StoreEntity store) {
    // Room throws here if this blocking call is made from inside one of its suspending (coroutine)
    // transactions, where it could deadlock.
    __db.assertNotSuspendingTransaction();
    // Each write follows the same sequence. `beginTransaction` opens the transaction, the adapter
    // runs, and `setTransactionSuccessful` marks it for commit. `endTransaction` in finally then
    // commits, or rolls back if the adapter threw before the mark was set.
    __db.beginTransaction();
    try {
      // A single INSERT OR REPLACE, so calling this with an existing `StoreID` overwrites that row
      // rather than failing.
      __insertionAdapterOfStoreEntity.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<StoreEntity> storesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per list element inside one transaction. If any row fails, none of
      // the list is kept. An empty list executes nothing and commits an empty transaction.
      __insertionAdapterOfStoreEntity.insert(storesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StoreEntity store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, and that count is dropped here, so callers
      // cannot tell whether any row matched.
      __updateAdapterOfStoreEntity.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<StoreEntity> storesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element by its own `StoreID` within one transaction. A failure such as an OR
      // ABORT violation on one element rolls back the updates to the others as well.
      __updateAdapterOfStoreEntity.handleMultiple(storesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoreEntity> getStoresList() {
    // Has no WHERE or ORDER BY, so every row is returned in whatever order SQLite produces.
    final String _sql = "select * from Store";
    // The second argument is the number of bind arguments, here zero. The query object comes from
    // a shared pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` asks for the live cursor without copying it into memory first, and `null` means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name before the loop, so column order in `select *`
      // does not matter. A column missing from the table makes this throw instead of reading the
      // wrong field.
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfWaveOffRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "WaveOffRoyalty");
      final int _cursorIndexOfHeaderLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine1");
      final int _cursorIndexOfHeaderLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine2");
      final int _cursorIndexOfHeaderLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine3");
      final int _cursorIndexOfHeaderLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine4");
      final int _cursorIndexOfHeaderLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine5");
      final int _cursorIndexOfFooterLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine1");
      final int _cursorIndexOfFooterLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine2");
      final int _cursorIndexOfFooterLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine3");
      final int _cursorIndexOfFooterLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine4");
      final int _cursorIndexOfFooterLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine5");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
      final int _cursorIndexOfPriceBookID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookID");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreType");
      final int _cursorIndexOfLinkedType = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedType");
      final int _cursorIndexOfLinkedID = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedID");
      final int _cursorIndexOfPromotionalMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionalMessage");
      final int _cursorIndexOfRemotePrinterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterSupport");
      final int _cursorIndexOfRemotePrinterIP = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterIP");
      final int _cursorIndexOfRemotePrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterName");
      final int _cursorIndexOfRemotePrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterPort");
      // The cursor's row count is used as the initial list capacity, so the list does not regrow
      // while rows are added.
      final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each `moveToNext` advances by one row and
      // returns false after the last one.
      while(_cursor.moveToNext()) {
        final StoreEntity _item;
        // A new entity is built for each row and every field is set from its column, so no state
        // is carried over from the previous row.
        _item = new StoreEntity();
        _item.setStoreID(_cursor.getLong(_cursorIndexOfStoreID));
        // `getString` yields null for a NULL column, which restores the nulls that `bind` stored
        // for missing text.
        _item.setStoreName(_cursor.getString(_cursorIndexOfStoreName));
        _item.setVenueID(_cursor.getLong(_cursorIndexOfVenueID));
        _item.setWaveOffRoyalty(_cursor.getLong(_cursorIndexOfWaveOffRoyalty));
        _item.setHeaderLine1(_cursor.getString(_cursorIndexOfHeaderLine1));
        _item.setHeaderLine2(_cursor.getString(_cursorIndexOfHeaderLine2));
        _item.setHeaderLine3(_cursor.getString(_cursorIndexOfHeaderLine3));
        _item.setHeaderLine4(_cursor.getString(_cursorIndexOfHeaderLine4));
        _item.setHeaderLine5(_cursor.getString(_cursorIndexOfHeaderLine5));
        _item.setFooterLine1(_cursor.getString(_cursorIndexOfFooterLine1));
        _item.setFooterLine2(_cursor.getString(_cursorIndexOfFooterLine2));
        _item.setFooterLine3(_cursor.getString(_cursorIndexOfFooterLine3));
        _item.setFooterLine4(_cursor.getString(_cursorIndexOfFooterLine4));
        _item.setFooterLine5(_cursor.getString(_cursorIndexOfFooterLine5));
        _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        // `PriceBookID` is read as an int, while the other numeric columns are read with
        // `getLong`.
        _item.setPriceBookID(_cursor.getInt(_cursorIndexOfPriceBookID));
        _item.setStoreType(_cursor.getString(_cursorIndexOfStoreType));
        _item.setLinkedType(_cursor.getString(_cursorIndexOfLinkedType));
        _item.setLinkedID(_cursor.getString(_cursorIndexOfLinkedID));
        _item.setPromotionalMessage(_cursor.getString(_cursorIndexOfPromotionalMessage));
        _item.setRemotePrinterSupport(_cursor.getString(_cursorIndexOfRemotePrinterSupport));
        _item.setRemotePrinterIP(_cursor.getString(_cursorIndexOfRemotePrinterIP));
        _item.setRemotePrinterName(_cursor.getString(_cursorIndexOfRemotePrinterName));
        _item.setRemotePrinterPort(_cursor.getString(_cursorIndexOfRemotePrinterPort));
        _result.add(_item);
      }
      // An empty table gives an empty list rather than null, so callers can iterate the result
      // without a null check.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even if
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreEntity getRegStore() {
    // The scalar subquery takes `StoreId` from the first row of `Merchant`. If `Merchant` is
    // empty, the subquery gives NULL, `StoreID = NULL` matches nothing, and the method returns
    // null. If `Merchant` has several rows, SQLite uses only the first one it yields.
    final String _sql = "select * from Store where StoreID = (select StoreId from Merchant)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor setup as `getStoresList`, but only the first row is converted.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfWaveOffRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "WaveOffRoyalty");
      final int _cursorIndexOfHeaderLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine1");
      final int _cursorIndexOfHeaderLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine2");
      final int _cursorIndexOfHeaderLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine3");
      final int _cursorIndexOfHeaderLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine4");
      final int _cursorIndexOfHeaderLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine5");
      final int _cursorIndexOfFooterLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine1");
      final int _cursorIndexOfFooterLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine2");
      final int _cursorIndexOfFooterLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine3");
      final int _cursorIndexOfFooterLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine4");
      final int _cursorIndexOfFooterLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine5");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
      final int _cursorIndexOfPriceBookID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookID");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreType");
      final int _cursorIndexOfLinkedType = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedType");
      final int _cursorIndexOfLinkedID = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedID");
      final int _cursorIndexOfPromotionalMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionalMessage");
      final int _cursorIndexOfRemotePrinterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterSupport");
      final int _cursorIndexOfRemotePrinterIP = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterIP");
      final int _cursorIndexOfRemotePrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterName");
      final int _cursorIndexOfRemotePrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterPort");
      final StoreEntity _result;
      // Only the first row is read. When the cursor is empty, `moveToFirst` returns false and the
      // else branch runs.
      if(_cursor.moveToFirst()) {
        _result = new StoreEntity();
        _result.setStoreID(_cursor.getLong(_cursorIndexOfStoreID));
        _result.setStoreName(_cursor.getString(_cursorIndexOfStoreName));
        _result.setVenueID(_cursor.getLong(_cursorIndexOfVenueID));
        _result.setWaveOffRoyalty(_cursor.getLong(_cursorIndexOfWaveOffRoyalty));
        _result.setHeaderLine1(_cursor.getString(_cursorIndexOfHeaderLine1));
        _result.setHeaderLine2(_cursor.getString(_cursorIndexOfHeaderLine2));
        _result.setHeaderLine3(_cursor.getString(_cursorIndexOfHeaderLine3));
        _result.setHeaderLine4(_cursor.getString(_cursorIndexOfHeaderLine4));
        _result.setHeaderLine5(_cursor.getString(_cursorIndexOfHeaderLine5));
        _result.setFooterLine1(_cursor.getString(_cursorIndexOfFooterLine1));
        _result.setFooterLine2(_cursor.getString(_cursorIndexOfFooterLine2));
        _result.setFooterLine3(_cursor.getString(_cursorIndexOfFooterLine3));
        _result.setFooterLine4(_cursor.getString(_cursorIndexOfFooterLine4));
        _result.setFooterLine5(_cursor.getString(_cursorIndexOfFooterLine5));
        _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        _result.setPriceBookID(_cursor.getInt(_cursorIndexOfPriceBookID));
        _result.setStoreType(_cursor.getString(_cursorIndexOfStoreType));
        _result.setLinkedType(_cursor.getString(_cursorIndexOfLinkedType));
        _result.setLinkedID(_cursor.getString(_cursorIndexOfLinkedID));
        _result.setPromotionalMessage(_cursor.getString(_cursorIndexOfPromotionalMessage));
        _result.setRemotePrinterSupport(_cursor.getString(_cursorIndexOfRemotePrinterSupport));
        _result.setRemotePrinterIP(_cursor.getString(_cursorIndexOfRemotePrinterIP));
        _result.setRemotePrinterName(_cursor.getString(_cursorIndexOfRemotePrinterName));
        _result.setRemotePrinterPort(_cursor.getString(_cursorIndexOfRemotePrinterPort));
      } else {
        // Null is returned when no store matches, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreEntity getStoreByStoreId(final long storeId) {
    // `StoreID` is the key the update adapter matches on, and this lookup uses the same column.
    final String _sql = "select * from Store where StoreID = ?";
    // The query object is acquired with room for one bind argument, which is filled next at index
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound rather than written into the SQL text, so the same statement text serves
    // every `storeId`.
    _statement.bindLong(_argIndex, storeId);
    __db.assertNotSuspendingTransaction();
    // This query runs outside any transaction, so it reads whatever has been committed at the time
    // of the call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfVenueID = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueID");
      final int _cursorIndexOfWaveOffRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "WaveOffRoyalty");
      final int _cursorIndexOfHeaderLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine1");
      final int _cursorIndexOfHeaderLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine2");
      final int _cursorIndexOfHeaderLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine3");
      final int _cursorIndexOfHeaderLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine4");
      final int _cursorIndexOfHeaderLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "HeaderLine5");
      final int _cursorIndexOfFooterLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine1");
      final int _cursorIndexOfFooterLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine2");
      final int _cursorIndexOfFooterLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine3");
      final int _cursorIndexOfFooterLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine4");
      final int _cursorIndexOfFooterLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "FooterLine5");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
      final int _cursorIndexOfPriceBookID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookID");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreType");
      final int _cursorIndexOfLinkedType = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedType");
      final int _cursorIndexOfLinkedID = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedID");
      final int _cursorIndexOfPromotionalMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionalMessage");
      final int _cursorIndexOfRemotePrinterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterSupport");
      final int _cursorIndexOfRemotePrinterIP = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterIP");
      final int _cursorIndexOfRemotePrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterName");
      final int _cursorIndexOfRemotePrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterPort");
      final StoreEntity _result;
      // Converts only the first matching row. For example, `storeId` 7 with no row for 7 returns
      // null, and a present row returns one fully populated entity.
      if(_cursor.moveToFirst()) {
        _result = new StoreEntity();
        _result.setStoreID(_cursor.getLong(_cursorIndexOfStoreID));
        _result.setStoreName(_cursor.getString(_cursorIndexOfStoreName));
        _result.setVenueID(_cursor.getLong(_cursorIndexOfVenueID));
        _result.setWaveOffRoyalty(_cursor.getLong(_cursorIndexOfWaveOffRoyalty));
        _result.setHeaderLine1(_cursor.getString(_cursorIndexOfHeaderLine1));
        _result.setHeaderLine2(_cursor.getString(_cursorIndexOfHeaderLine2));
        _result.setHeaderLine3(_cursor.getString(_cursorIndexOfHeaderLine3));
        _result.setHeaderLine4(_cursor.getString(_cursorIndexOfHeaderLine4));
        _result.setHeaderLine5(_cursor.getString(_cursorIndexOfHeaderLine5));
        _result.setFooterLine1(_cursor.getString(_cursorIndexOfFooterLine1));
        _result.setFooterLine2(_cursor.getString(_cursorIndexOfFooterLine2));
        _result.setFooterLine3(_cursor.getString(_cursorIndexOfFooterLine3));
        _result.setFooterLine4(_cursor.getString(_cursorIndexOfFooterLine4));
        _result.setFooterLine5(_cursor.getString(_cursorIndexOfFooterLine5));
        _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        // As in the other readers, `PriceBookID` is taken with `getInt` while `StoreID`, `VenueID`
        // and `WaveOffRoyalty` use `getLong`.
        _result.setPriceBookID(_cursor.getInt(_cursorIndexOfPriceBookID));
        _result.setStoreType(_cursor.getString(_cursorIndexOfStoreType));
        _result.setLinkedType(_cursor.getString(_cursorIndexOfLinkedType));
        _result.setLinkedID(_cursor.getString(_cursorIndexOfLinkedID));
        _result.setPromotionalMessage(_cursor.getString(_cursorIndexOfPromotionalMessage));
        _result.setRemotePrinterSupport(_cursor.getString(_cursorIndexOfRemotePrinterSupport));
        _result.setRemotePrinterIP(_cursor.getString(_cursorIndexOfRemotePrinterIP));
        _result.setRemotePrinterName(_cursor.getString(_cursorIndexOfRemotePrinterName));
        _result.setRemotePrinterPort(_cursor.getString(_cursorIndexOfRemotePrinterPort));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool on every path, including
      // when the entity is null.
      _cursor.close();
      _statement.release();
    }
  }
}
