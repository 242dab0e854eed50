/*
 * Implements VenueDao on top of Room for the `Venue` table. The constructor builds two statement
 * adapters from the shared database: one for insert and one for update. Each adapter holds its SQL
 * text and binds a VenueEntity's thirteen fields to the placeholders in column order. The write
 * methods wrap one adapter call in a transaction on that database. The three readers run a `select
 * *` query, look up column positions by name and copy rows into new VenueEntity objects through
 * setters. They close the cursor and release the pooled query in a finally block.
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

import com.albezo.webservice.db.entity.VenueEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VenueDao_Impl implements VenueDao {
  /**
   * Database shared by both adapters and every method; all transactions and queries run against
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter created once in the constructor; it reuses its compiled statement across
   * calls to insert and insertAll.
   */
  private final EntityInsertionAdapter<VenueEntity> __insertionAdapterOfVenueEntity;

  /**
   * Update adapter used by update and updateAll; it matches rows by VenueId.
   */
  private final EntityDeletionOrUpdateAdapter<VenueEntity> __updateAdapterOfVenueEntity;

  /**
   * Both adapters capture __db, so they must exist before any DAO method runs, which is why they
   * are built here and held in final fields.
   */
  public VenueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueEntity = new EntityInsertionAdapter<VenueEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that breaks a primary-key or unique constraint makes
        // SQLite delete the conflicting row and insert the new one, instead of failing.
        return "INSERT OR REPLACE INTO `Venue` (`VenueId`,`VenueName`,`EmployeeId`,`PriceBookId`,`AddressId`,`AddressType`,`AddressTypeId`,`Address1`,`Address2`,`Street`,`City`,`Country`,`Zip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenueEntity value) {
        // Placeholder indexes follow the column list above (1 = VenueId through 13 = Zip), so
        // reordering either side shifts values into the wrong columns. Numeric fields are bound
        // without a null check; each string field goes through the null branch.
        stmt.bindLong(1, value.getVenueId());
        // Android's bindString rejects a null argument, so a null string must be bound explicitly
        // as SQL NULL.
        if (value.getVenueName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVenueName());
        }
        stmt.bindLong(3, value.getEmployeeId());
        stmt.bindLong(4, value.getPriceBookId());
        stmt.bindLong(5, value.getAddressId());
        if (value.getAddressType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressType());
        }
        stmt.bindLong(7, value.getAddressTypeId());
        if (value.getAddress1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress2());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getZip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZip());
        }
      }
    };
    this.__updateAdapterOfVenueEntity = new EntityDeletionOrUpdateAdapter<VenueEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its own changes. The
        // trailing WHERE picks the row by the entity's VenueId, and SET writes that same VenueId
        // back.
        return "UPDATE OR ABORT `Venue` SET `VenueId` = ?,`VenueName` = ?,`EmployeeId` = ?,`PriceBookId` = ?,`AddressId` = ?,`AddressType` = ?,`AddressTypeId` = ?,`Address1` = ?,`Address2` = ?,`Street` = ?,`City` = ?,`Country` = ?,`Zip` = ? WHERE `VenueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenueEntity value) {
        // Placeholders 1–13 fill the SET list in the same order as the insert binding; placeholder
        // 14 belongs to the WHERE clause.
        stmt.bindLong(1, value.getVenueId());
        if (value.getVenueName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVenueName());
        }
        stmt.bindLong(3, value.getEmployeeId());
        stmt.bindLong(4, value.getPriceBookId());
        stmt.bindLong(5, value.getAddressId());
        if (value.getAddressType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressType());
        }
        stmt.bindLong(7, value.getAddressTypeId());
        if (value.getAddress1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress2());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getZip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZip());
        }
        // Binds the WHERE placeholder. Left unbound it would be NULL, `VenueId = NULL` would match
        // nothing, and the update would silently change no row.
        stmt.bindLong(14, value.getVenueId());
      }
    };
  }

  @Override
  public void insert(final VenueEntity venue) {
    // Room throws here if the call comes from inside a coroutine-based transaction, where this
    // blocking call could wait on the thread that transaction holds.
    __db.assertNotSuspendingTransaction();
    // If the adapter call throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls back; otherwise endTransaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVenueEntity.insert(venue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<VenueEntity> venueList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction, so a failure on any element rolls back the whole
      // list. An empty list commits an empty transaction.
      __insertionAdapterOfVenueEntity.insert(venueList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VenueEntity venue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for this entity. If no row has its VenueId, nothing changes and no
      // error is raised; the affected-row count is discarded.
      __updateAdapterOfVenueEntity.handle(venue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<VenueEntity> venueList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside the single transaction, so a constraint failure on
      // one undoes the updates already made to earlier ones.
      __updateAdapterOfVenueEntity.handleMultiple(venueList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VenueEntity> getVenueList() {
    // `select *` leaves column order to the table definition, which is why each column position is
    // looked up by name below rather than assumed.
    final String _sql = "select * from Venue";
    // Takes a pooled query object with zero bind arguments; it goes back to the pool via release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory and the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result. This happens before
      // any row is read, so a schema mismatch fails fast.
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueName");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfAddressTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressTypeId");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip");
      // The list is sized to the row count up front, so it does not need to grow while rows are
      // added.
      final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
      // The cursor starts before the first row. An empty table skips the loop and returns an empty
      // list, never null.
      while(_cursor.moveToNext()) {
        final VenueEntity _item;
        _item = new VenueEntity();
        final long _tmpVenueId;
        // A NULL column comes back as 0 from getLong or getInt and as null from getString, so
        // numeric fields cannot tell NULL from zero.
        _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
        _item.setVenueId(_tmpVenueId);
        final String _tmpVenueName;
        _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        _item.setVenueName(_tmpVenueName);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final int _tmpPriceBookId;
        // PriceBookId, AddressId and AddressTypeId are read with getInt, so the entity receives
        // them as 32-bit values even though binding used bindLong.
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _item.setPriceBookId(_tmpPriceBookId);
        final int _tmpAddressId;
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final String _tmpAddressType;
        _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
        _item.setAddressType(_tmpAddressType);
        final int _tmpAddressTypeId;
        _tmpAddressTypeId = _cursor.getInt(_cursorIndexOfAddressTypeId);
        _item.setAddressTypeId(_tmpAddressTypeId);
        final String _tmpAddress1;
        _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        _item.setAddress1(_tmpAddress1);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        _item.setZip(_tmpZip);
        // Each row gets its own VenueEntity, so the returned objects share no state with each
        // other.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VenueEntity getRegVenue() {
    // The scalar subquery yields the VenueId of the first Merchant row only. If Merchant is empty
    // it yields NULL, and `VenueId = NULL` matches nothing, so the method returns null.
    final String _sql = "select * from Venue where VenueId = (select VenueId from Merchant)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueName");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfAddressTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressTypeId");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip");
      final VenueEntity _result;
      // Only the first matching row is mapped. Any further rows are ignored, and no row leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new VenueEntity();
        final long _tmpVenueId;
        _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
        _result.setVenueId(_tmpVenueId);
        final String _tmpVenueName;
        _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        _result.setVenueName(_tmpVenueName);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _result.setPriceBookId(_tmpPriceBookId);
        final int _tmpAddressId;
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _result.setAddressId(_tmpAddressId);
        final String _tmpAddressType;
        _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
        _result.setAddressType(_tmpAddressType);
        final int _tmpAddressTypeId;
        _tmpAddressTypeId = _cursor.getInt(_cursorIndexOfAddressTypeId);
        _result.setAddressTypeId(_tmpAddressTypeId);
        final String _tmpAddress1;
        _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        _result.setAddress1(_tmpAddress1);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        _result.setZip(_tmpZip);
      } else {
        // A null result tells the caller there is no venue for the merchant; callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VenueEntity getVenueByVenueId(final long venueId) {
    final String _sql = "select * from Venue where VenueId = ?";
    // One bind slot is reserved for the single `?` in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueName");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfAddressTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressTypeId");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "Zip");
      final VenueEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VenueEntity();
        final long _tmpVenueId;
        _tmpVenueId = _cursor.getLong(_cursorIndexOfVenueId);
        _result.setVenueId(_tmpVenueId);
        final String _tmpVenueName;
        _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
        _result.setVenueName(_tmpVenueName);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _result.setPriceBookId(_tmpPriceBookId);
        final int _tmpAddressId;
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _result.setAddressId(_tmpAddressId);
        final String _tmpAddressType;
        _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
        _result.setAddressType(_tmpAddressType);
        final int _tmpAddressTypeId;
        _tmpAddressTypeId = _cursor.getInt(_cursorIndexOfAddressTypeId);
        _result.setAddressTypeId(_tmpAddressTypeId);
        final String _tmpAddress1;
        _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        _result.setAddress1(_tmpAddress1);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        _result.setZip(_tmpZip);
      } else {
        // For example, getVenueByVenueId(42) with no row whose VenueId is 42 reaches this branch
        // and returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
