/*
 * Implements WarehouseDao on Room for the `Warehouse` table. It uses the same flow as the venue
 * DAO, but with a single insertion adapter and no update path. The adapter, built in the
 * constructor from the shared database, binds the nine warehouse fields. insert and insertAll wrap
 * it in a transaction. The two readers query the table, look up columns by name and copy each row
 * into a WarehouseEntity via setters. The cursor is closed and the pooled query released in a
 * finally block.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.WarehouseEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WarehouseDao_Impl implements WarehouseDao {
  /**
   * Database shared by the adapter and every query in this class.
   */
  private final RoomDatabase __db;

  /**
   * The only write path: there is no update adapter, so existing rows change only through OR
   * REPLACE on insert.
   */
  private final EntityInsertionAdapter<WarehouseEntity> __insertionAdapterOfWarehouseEntity;

  public WarehouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWarehouseEntity = new EntityInsertionAdapter<WarehouseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique column and inserts the new
        // one. Re-inserting a warehouse with an existing key therefore overwrites it rather than
        // failing.
        return "INSERT OR REPLACE INTO `Warehouse` (`WarehouseID`,`WarehouseName`,`VenueId`,`WEmployeeId`,`RemotePrinterSupport`,`RemotePrinterIP`,`RemotePrinterName`,`RemotePrinterPort`,`WarehouseAddress`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WarehouseEntity value) {
        // Only WarehouseID is numeric. The other eight fields, including VenueId, WEmployeeId and
        // RemotePrinterPort, are stored as text, and index order must match the column list above.
        stmt.bindLong(1, value.getWarehouseID());
        // Each string field is checked because bindString does not accept null; a null field
        // becomes SQL NULL.
        if (value.getWarehouseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWarehouseName());
        }
        if (value.getVenueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVenueId());
        }
        if (value.getWEmployeeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWEmployeeId());
        }
        if (value.getRemotePrinterSupport() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemotePrinterSupport());
        }
        if (value.getRemotePrinterIP() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemotePrinterIP());
        }
        if (value.getRemotePrinterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemotePrinterName());
        }
        if (value.getRemotePrinterPort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemotePrinterPort());
        }
        if (value.getWarehouseAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWarehouseAddress());
        }
      }
    };
  }

  @Override
  public void insert(final WarehouseEntity warehouseEntity) {
    // Throws if called from within a coroutine-based Room transaction, where this blocking call
    // could wait on the thread that holds it.
    __db.assertNotSuspendingTransaction();
    // A thrown insert skips setTransactionSuccessful, so endTransaction in the finally block rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWarehouseEntity.insert(warehouseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<WarehouseEntity> warehouseEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. One failing row rolls back all of them, and
      // an empty list commits with no change.
      __insertionAdapterOfWarehouseEntity.insert(warehouseEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WarehouseEntity> getWarehouseList() {
    // Column positions are looked up by name below because `select *` follows whatever order the
    // table defines.
    final String _sql = "select * from Warehouse";
    // Pooled query with no bind arguments; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is mapped.
      final int _cursorIndexOfWarehouseID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseID");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseName");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfWEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "WEmployeeId");
      final int _cursorIndexOfRemotePrinterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterSupport");
      final int _cursorIndexOfRemotePrinterIP = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterIP");
      final int _cursorIndexOfRemotePrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterName");
      final int _cursorIndexOfRemotePrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterPort");
      final int _cursorIndexOfWarehouseAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseAddress");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<WarehouseEntity> _result = new ArrayList<WarehouseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WarehouseEntity _item;
        _item = new WarehouseEntity();
        final int _tmpWarehouseID;
        // WarehouseID is read back with getInt, so the entity receives a 32-bit value even though
        // insert bound it with bindLong; a NULL comes back as 0.
        _tmpWarehouseID = _cursor.getInt(_cursorIndexOfWarehouseID);
        _item.setWarehouseID(_tmpWarehouseID);
        final String _tmpWarehouseName;
        _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        _item.setWarehouseName(_tmpWarehouseName);
        final String _tmpVenueId;
        // VenueId is read as text here, matching how the insert bound it.
        _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
        _item.setVenueId(_tmpVenueId);
        final String _tmpWEmployeeId;
        _tmpWEmployeeId = _cursor.getString(_cursorIndexOfWEmployeeId);
        _item.setWEmployeeId(_tmpWEmployeeId);
        final String _tmpRemotePrinterSupport;
        _tmpRemotePrinterSupport = _cursor.getString(_cursorIndexOfRemotePrinterSupport);
        _item.setRemotePrinterSupport(_tmpRemotePrinterSupport);
        final String _tmpRemotePrinterIP;
        _tmpRemotePrinterIP = _cursor.getString(_cursorIndexOfRemotePrinterIP);
        _item.setRemotePrinterIP(_tmpRemotePrinterIP);
        final String _tmpRemotePrinterName;
        _tmpRemotePrinterName = _cursor.getString(_cursorIndexOfRemotePrinterName);
        _item.setRemotePrinterName(_tmpRemotePrinterName);
        final String _tmpRemotePrinterPort;
        _tmpRemotePrinterPort = _cursor.getString(_cursorIndexOfRemotePrinterPort);
        _item.setRemotePrinterPort(_tmpRemotePrinterPort);
        final String _tmpWarehouseAddress;
        _tmpWarehouseAddress = _cursor.getString(_cursorIndexOfWarehouseAddress);
        _item.setWarehouseAddress(_tmpWarehouseAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WarehouseEntity getWarehouseByWarehouseId(final long storeId) {
    // The storeId argument is compared against WarehouseID.
    final String _sql = "select * from Warehouse where WarehouseID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the single placeholder at index 1, as SQLite bind indexes start at 1.
    _statement.bindLong(_argIndex, storeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWarehouseID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseID");
      final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseName");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfWEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "WEmployeeId");
      final int _cursorIndexOfRemotePrinterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterSupport");
      final int _cursorIndexOfRemotePrinterIP = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterIP");
      final int _cursorIndexOfRemotePrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterName");
      final int _cursorIndexOfRemotePrinterPort = CursorUtil.getColumnIndexOrThrow(_cursor, "RemotePrinterPort");
      final int _cursorIndexOfWarehouseAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseAddress");
      final WarehouseEntity _result;
      // Only the first matching row is mapped; no match leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new WarehouseEntity();
        final int _tmpWarehouseID;
        _tmpWarehouseID = _cursor.getInt(_cursorIndexOfWarehouseID);
        _result.setWarehouseID(_tmpWarehouseID);
        final String _tmpWarehouseName;
        _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
        _result.setWarehouseName(_tmpWarehouseName);
        final String _tmpVenueId;
        _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
        _result.setVenueId(_tmpVenueId);
        final String _tmpWEmployeeId;
        _tmpWEmployeeId = _cursor.getString(_cursorIndexOfWEmployeeId);
        _result.setWEmployeeId(_tmpWEmployeeId);
        final String _tmpRemotePrinterSupport;
        _tmpRemotePrinterSupport = _cursor.getString(_cursorIndexOfRemotePrinterSupport);
        _result.setRemotePrinterSupport(_tmpRemotePrinterSupport);
        final String _tmpRemotePrinterIP;
        _tmpRemotePrinterIP = _cursor.getString(_cursorIndexOfRemotePrinterIP);
        _result.setRemotePrinterIP(_tmpRemotePrinterIP);
        final String _tmpRemotePrinterName;
        _tmpRemotePrinterName = _cursor.getString(_cursorIndexOfRemotePrinterName);
        _result.setRemotePrinterName(_tmpRemotePrinterName);
        final String _tmpRemotePrinterPort;
        _tmpRemotePrinterPort = _cursor.getString(_cursorIndexOfRemotePrinterPort);
        _result.setRemotePrinterPort(_tmpRemotePrinterPort);
        final String _tmpWarehouseAddress;
        _tmpWarehouseAddress = _cursor.getString(_cursorIndexOfWarehouseAddress);
        _result.setWarehouseAddress(_tmpWarehouseAddress);
      } else {
        // For example, an id with no warehouse row ends here and returns null, so callers must
        // check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on exception, returning the query to the pool only after the cursor is
      // closed.
      _cursor.close();
      _statement.release();
    }
  }
}
