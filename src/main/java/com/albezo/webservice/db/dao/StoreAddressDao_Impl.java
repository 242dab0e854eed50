/*
 * Persists store address records in the StoreAddress table and reads them back as
 * StoreAddressEntity objects keyed by StoreID. The constructor prepares two reusable adapters: an
 * INSERT OR REPLACE one and an UPDATE OR ABORT one. Both bind the twelve columns in the same
 * order, and the update binds StoreID again for its WHERE clause. Every write wraps its adapter
 * call in a database transaction that commits only if the call returns, so a thrown error rolls
 * back the whole call, including every row of a list. The three reads bind any argument, resolve
 * column positions by name, copy each column into a new entity and free cursor and query in
 * finally; the two single-row reads return null when nothing matches.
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

import com.albezo.webservice.db.entity.StoreAddressEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreAddressDao_Impl implements StoreAddressDao {
  // Database whose connection and transaction state every method in this class goes through.
  private final RoomDatabase __db;

  // Shared by insert and insertAll; a row whose key already exists is replaced rather than
  // rejected.
  private final EntityInsertionAdapter<StoreAddressEntity> __insertionAdapterOfStoreAddressEntity;

  // Shared by update and updateAll; it only changes rows whose StoreID already exists and never
  // adds new ones.
  private final EntityDeletionOrUpdateAdapter<StoreAddressEntity> __updateAdapterOfStoreAddressEntity;

  // Both adapters are built once here and reused by every write call on this instance.
  public StoreAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreAddressEntity = new EntityInsertionAdapter<StoreAddressEntity>(__db) {
      @Override
      public String createQuery() {
        // StoreID is bound exactly as given, so when it is the primary key an entity left at 0 is
        // stored under key 0, and a later entity with 0 replaces it.
        return "INSERT OR REPLACE INTO `StoreAddress` (`StoreID`,`StoreName`,`Street`,`City`,`State`,`Zip_Code`,`Phone`,`Hours`,`milo_enabled`,`milo_store_exists`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreAddressEntity value) {
        // Parameters 1 to 12 follow the column order of the query above. Every column after
        // StoreID is bound as text, and a null getter value becomes SQL NULL.
        stmt.bindLong(1, value.getStoreID());
        if (value.getStoreName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreName());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZipCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHours());
        }
        if (value.getMiloEnabled() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMiloEnabled());
        }
        if (value.getMiloStoreExists() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMiloStoreExists());
        }
        // Coordinates are bound with bindString, so they are stored and compared as text rather
        // than as numbers.
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
      }
    };
    this.__updateAdapterOfStoreAddressEntity = new EntityDeletionOrUpdateAdapter<StoreAddressEntity>(__db) {
      @Override
      public String createQuery() {
        // StoreID appears in both SET and WHERE, so the key is rewritten to its own value. OR
        // ABORT makes a constraint failure throw and undo this statement. If no row has the
        // StoreID, nothing changes and no error is raised.
        return "UPDATE OR ABORT `StoreAddress` SET `StoreID` = ?,`StoreName` = ?,`Street` = ?,`City` = ?,`State` = ?,`Zip_Code` = ?,`Phone` = ?,`Hours` = ?,`milo_enabled` = ?,`milo_store_exists` = ?,`latitude` = ?,`longitude` = ? WHERE `StoreID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreAddressEntity value) {
        // Bindings 1 to 12 mirror the insert adapter so both stay in column order; adding a column
        // means changing both lists in step.
        stmt.bindLong(1, value.getStoreID());
        if (value.getStoreName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreName());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZipCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHours());
        }
        if (value.getMiloEnabled() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMiloEnabled());
        }
        if (value.getMiloStoreExists() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMiloStoreExists());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
        // The thirteenth parameter is the WHERE key, read from the same entity as binding 1, so an
        // update never moves a row to a different StoreID.
        stmt.bindLong(13, value.getStoreID());
      }
    };
  }

  @Override
  public void insert(final StoreAddressEntity storeAddressEntity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    try {
      __insertionAdapterOfStoreAddressEntity.insert(storeAddressEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<StoreAddressEntity> storeAddressEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing entity discards the earlier
      // rows of the same call.
      __insertionAdapterOfStoreAddressEntity.insert(storeAddressEntityList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached above; otherwise the
      // partly written list is undone.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StoreAddressEntity storeAddress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for one entity; the count of changed rows it yields is not passed
      // back to the caller.
      __updateAdapterOfStoreAddressEntity.handle(storeAddress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<StoreAddressEntity> storeAddressList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated under one transaction, so an ABORT on any of them rolls back the
      // updates already made in this call.
      __updateAdapterOfStoreAddressEntity.handleMultiple(storeAddressList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoreAddressEntity> getStoreAddressList() {
    final String _sql = "select * from StoreAddress";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by column name once, before the loop; a column missing from the
      // table throws here instead of putting data into the wrong field.
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip_Code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMiloEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_enabled");
      final int _cursorIndexOfMiloStoreExists = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_store_exists");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // Presized from the row count, with one entity added per row the loop visits.
      final List<StoreAddressEntity> _result = new ArrayList<StoreAddressEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext lets the loop body see every row
      // exactly once.
      while(_cursor.moveToNext()) {
        final StoreAddressEntity _item;
        // Each row is copied field by field through the setters, in the same order as the column
        // lookups above.
        _item = new StoreAddressEntity();
        final long _tmpStoreID;
        // StoreID is read as a long, matching the bindLong used when writing it; the other eleven
        // columns are read as strings.
        _tmpStoreID = _cursor.getLong(_cursorIndexOfStoreID);
        _item.setStoreID(_tmpStoreID);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        _item.setStoreName(_tmpStoreName);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _item.setZipCode(_tmpZipCode);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpHours;
        _tmpHours = _cursor.getString(_cursorIndexOfHours);
        _item.setHours(_tmpHours);
        final String _tmpMiloEnabled;
        _tmpMiloEnabled = _cursor.getString(_cursorIndexOfMiloEnabled);
        _item.setMiloEnabled(_tmpMiloEnabled);
        final String _tmpMiloStoreExists;
        _tmpMiloStoreExists = _cursor.getString(_cursorIndexOfMiloStoreExists);
        _item.setMiloStoreExists(_tmpMiloStoreExists);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally, so they are released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreAddressEntity getRegStoreAddress() {
    // The scalar subquery yields the StoreId of the first Merchant row. With no Merchant row it
    // yields NULL, no StoreID equals NULL, and the method returns null.
    final String _sql = "select * from StoreAddress where StoreID = (select StoreId from Merchant)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column-name lookups as getStoreAddressList, so a schema change must keep these names
      // in both places.
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip_Code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMiloEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_enabled");
      final int _cursorIndexOfMiloStoreExists = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_store_exists");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final StoreAddressEntity _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StoreAddressEntity();
        final long _tmpStoreID;
        _tmpStoreID = _cursor.getLong(_cursorIndexOfStoreID);
        _result.setStoreID(_tmpStoreID);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        _result.setStoreName(_tmpStoreName);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.setZipCode(_tmpZipCode);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpHours;
        _tmpHours = _cursor.getString(_cursorIndexOfHours);
        _result.setHours(_tmpHours);
        final String _tmpMiloEnabled;
        _tmpMiloEnabled = _cursor.getString(_cursorIndexOfMiloEnabled);
        _result.setMiloEnabled(_tmpMiloEnabled);
        final String _tmpMiloStoreExists;
        _tmpMiloStoreExists = _cursor.getString(_cursorIndexOfMiloStoreExists);
        _result.setMiloStoreExists(_tmpMiloStoreExists);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
      } else {
        // No row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, as in the list query, even when no row matched.
      _statement.release();
    }
  }

  @Override
  public StoreAddressEntity getStoreAddressById(final long addressId) {
    final String _sql = "select * from StoreAddress where StoreID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long parameter, not spliced into the SQL text.
    _statement.bindLong(_argIndex, addressId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreID = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreID");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreName");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip_Code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "Hours");
      final int _cursorIndexOfMiloEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_enabled");
      final int _cursorIndexOfMiloStoreExists = CursorUtil.getColumnIndexOrThrow(_cursor, "milo_store_exists");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final StoreAddressEntity _result;
      // Same mapping as getRegStoreAddress, reading only the first row.
      if(_cursor.moveToFirst()) {
        _result = new StoreAddressEntity();
        final long _tmpStoreID;
        _tmpStoreID = _cursor.getLong(_cursorIndexOfStoreID);
        _result.setStoreID(_tmpStoreID);
        final String _tmpStoreName;
        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        _result.setStoreName(_tmpStoreName);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.setZipCode(_tmpZipCode);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpHours;
        _tmpHours = _cursor.getString(_cursorIndexOfHours);
        _result.setHours(_tmpHours);
        final String _tmpMiloEnabled;
        _tmpMiloEnabled = _cursor.getString(_cursorIndexOfMiloEnabled);
        _result.setMiloEnabled(_tmpMiloEnabled);
        final String _tmpMiloStoreExists;
        _tmpMiloStoreExists = _cursor.getString(_cursorIndexOfMiloStoreExists);
        _result.setMiloStoreExists(_tmpMiloStoreExists);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
      } else {
        // A missing id gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
