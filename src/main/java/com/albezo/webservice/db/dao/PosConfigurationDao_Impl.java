/*
 * Implements PosConfigurationDao on a Room database. The constructor builds an insertion adapter
 * that binds PosConfigurationEntity fields into an INSERT OR REPLACE statement, plus a reusable
 * DELETE statement for clearing the table. Inserts and the delete run inside transactions that
 * commit only on success. The three queries bind the config name when they need it, read rows by
 * column name, and always close the cursor and release the pooled query. The entity's
 * configEnabled flag is stored in the ConfigStatus column as 1 or 0.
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

import com.albezo.webservice.db.entity.PosConfigurationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosConfigurationDao_Impl implements PosConfigurationDao {
  // Database shared by the adapter, the delete statement and every query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PosConfigurationEntity> __insertionAdapterOfPosConfigurationEntity;

  // Holds one compiled DELETE statement that every deletePosConfigurations call borrows through
  // acquire and returns through release.
  private final SharedSQLiteStatement __preparedStmtOfDeletePosConfigurations;

  public PosConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosConfigurationEntity = new EntityInsertionAdapter<PosConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, while any other Id is kept. For example, Id 0
        // is written as NULL, and Id 7 stays 7 and, under OR REPLACE, replaces a row that
        // conflicts with it on a key.
        return "INSERT OR REPLACE INTO `PosConfiguration` (`Id`,`VenueId`,`StoreId`,`RegisterId`,`ConfigName`,`ConfigStatus`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosConfigurationEntity value) {
        // Placeholders 1 to 6 follow the column order above. The four IDs are bound as longs
        // without null checks, and only ConfigName may bind NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVenueId());
        stmt.bindLong(3, value.getStoreId());
        stmt.bindLong(4, value.getRegisterId());
        if (value.getConfigName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConfigName());
        }
        final int _tmp;
        // The entity's enabled flag is written to the ConfigStatus column as 1 or 0; the reads map
        // it back with non-zero meaning true.
        _tmp = value.isConfigEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeletePosConfigurations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PosConfiguration";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PosConfigurationEntity posConfigurationEntity) {
    // Runs the insert in a transaction, so a failure leaves no partial write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosConfigurationEntity.insert(posConfigurationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every entry is stored or none is.
  @Override
  public void insertAll(final List<PosConfigurationEntity> posConfigurationEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosConfigurationEntity.insert(posConfigurationEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePosConfigurations() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePosConfigurations.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePosConfigurations.release(_stmt);
    }
  }

  // Returns every stored configuration, or an empty list when the table is empty.
  @Override
  public List<PosConfigurationEntity> getPosConfigurationList() {
    final String _sql = "select * from PosConfiguration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterId");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigName");
      // The configEnabled field is read from the ConfigStatus column.
      final int _cursorIndexOfConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigStatus");
      final List<PosConfigurationEntity> _result = new ArrayList<PosConfigurationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosConfigurationEntity _item;
        _item = new PosConfigurationEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpVenueId;
        _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
        _item.setVenueId(_tmpVenueId);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _item.setStoreId(_tmpStoreId);
        final int _tmpRegisterId;
        _tmpRegisterId = _cursor.getInt(_cursorIndexOfRegisterId);
        _item.setRegisterId(_tmpRegisterId);
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        _item.setConfigName(_tmpConfigName);
        final boolean _tmpConfigEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfigEnabled);
        // Any non-zero stored status reads as enabled.
        _tmpConfigEnabled = _tmp != 0;
        _item.setConfigEnabled(_tmpConfigEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only the first matching row is mapped, and null is returned when none match. A null name binds
  // NULL, which never satisfies ConfigName = ?, so it also returns null.
  @Override
  public PosConfigurationEntity getPosConfigurationByName(final String configName) {
    final String _sql = "select * from PosConfiguration where ConfigName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterId");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigName");
      final int _cursorIndexOfConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigStatus");
      final PosConfigurationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new PosConfigurationEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpVenueId;
        _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
        _result.setVenueId(_tmpVenueId);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _result.setStoreId(_tmpStoreId);
        final int _tmpRegisterId;
        _tmpRegisterId = _cursor.getInt(_cursorIndexOfRegisterId);
        _result.setRegisterId(_tmpRegisterId);
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        _result.setConfigName(_tmpConfigName);
        final boolean _tmpConfigEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfigEnabled);
        _tmpConfigEnabled = _tmp != 0;
        _result.setConfigEnabled(_tmpConfigEnabled);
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
  public boolean isPosConfigurationEnabled(final String configName) {
    // Selects only ConfigStatus, so the value is read from column 0 without a name lookup.
    final String _sql = "select ConfigStatus from PosConfiguration where ConfigName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Returns false both when no row has the name and when its status is 0, so callers cannot
      // tell a missing entry from a disabled one. For example, a stored status of 1 gives true,
      // and an unknown name gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
