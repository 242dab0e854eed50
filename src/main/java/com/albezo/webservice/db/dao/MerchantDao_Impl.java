/*
 * Implements MerchantDao on a RoomDatabase. Two insertion adapters, built once in the constructor,
 * hold the INSERT OR REPLACE statements and bind each entity field to its numbered placeholder.
 * Each insert method wraps its adapter call in a begin, mark-successful, end transaction. Each
 * read acquires a pooled RoomSQLiteQuery, binds its argument, and runs it through DBUtil.query. It
 * then finds the column indexes by name, copies the columns into entity setters, and closes the
 * cursor and releases the statement in finally. Single-row reads give the first row or null, and
 * the list read gives an empty list for an empty table.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.GatewayProtocolEntity;
import com.albezo.webservice.db.entity.MerchantEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the Merchant and GatewayProtocol tables. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantDao_Impl implements MerchantDao {
  // Shared by every method: both adapters are built on it, and all transactions and queries run
  // against it.
  private final RoomDatabase __db;

  // Turns a MerchantEntity into one INSERT OR REPLACE on Merchant, using the SQL from createQuery
  // and the values from bind.
  private final EntityInsertionAdapter<MerchantEntity> __insertionAdapterOfMerchantEntity;

  // Does the same for GatewayProtocol rows, and serves both the single insert and insertAll.
  private final EntityInsertionAdapter<GatewayProtocolEntity> __insertionAdapterOfGatewayProtocolEntity;

  // The adapters are created here, once per DAO instance, because they need the database handle.
  public MerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantEntity = new EntityInsertionAdapter<MerchantEntity>(__db) {
      @Override
      public String createQuery() {
        // An ID of 0 is sent as NULL, so SQLite assigns the next key.
        return "INSERT OR REPLACE INTO `Merchant` (`ID`,`MerchantID`,`MerchantName`,`Address1`,`Address2`,`Street`,`City`,`State`,`Country`,`Phone`,`Mobile`,`Email`,`Status`,`VenueCount`,`StoreCount`,`RegisterCount`,`StoreId`,`VenueId`,`RegisterID`,`RegisterName`,`RegisterType`,`StoreLogo`,`LicenseAuthKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers must follow the column order in createQuery; for example, placeholder
      // 10 is Phone and placeholder 23 is LicenseAuthKey. Adding a column means changing the
      // query, this method and getMerchantData together.
      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantEntity value) {
        // The ID goes to the nullif placeholder, so only the value 0 is turned into NULL; any
        // other ID is written as given and REPLACE overwrites a clashing row.
        stmt.bindLong(1, value.getID());
        stmt.bindLong(2, value.getMerchantID());
        // Each nullable string is bound as SQL NULL when absent, because bindString takes no null.
        // The same guard repeats for every string column below.
        if (value.getMerchantName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchantName());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress2());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        // The getter names differ from the column names: getPhoneNumber fills Phone and
        // getMobileNumber fills Mobile. getMerchantData reads back those same column names.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        // Count and id fields are bound with bindLong whatever their Java type; int values simply
        // widen.
        stmt.bindLong(14, value.getVenueCount());
        stmt.bindLong(15, value.getStoreCount());
        stmt.bindLong(16, value.getRegisterCount());
        stmt.bindLong(17, value.getStoreId());
        stmt.bindLong(18, value.getVenueId());
        stmt.bindLong(19, value.getRegisterId());
        if (value.getRegisterName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRegisterName());
        }
        if (value.getRegisterType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRegisterType());
        }
        if (value.getStoreLogo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStoreLogo());
        }
        if (value.getLicenseAuthKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLicenseAuthKey());
        }
      }
    };
    this.__insertionAdapterOfGatewayProtocolEntity = new EntityInsertionAdapter<GatewayProtocolEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so a WhitelistID of 0 is stored as 0 rather than being assigned
        // a new key.
        return "INSERT OR REPLACE INTO `GatewayProtocol` (`WhitelistID`,`PaymentGateway`,`GatewayUrl`,`GatewayProtocol`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayProtocolEntity value) {
        // WhitelistID is bound first because it is the first listed column; the three strings
        // follow in the query's order.
        stmt.bindLong(1, value.getWhitelistID());
        if (value.getPaymentGateway() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentGateway());
        }
        if (value.getGatewayUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGatewayUrl());
        }
        if (value.getGatewayProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGatewayProtocol());
        }
      }
    };
  }

  // assertNotSuspendingTransaction rejects a call made inside a suspending transaction. The insert
  // then runs in its own transaction. If the adapter throws, setTransactionSuccessful is skipped,
  // and endTransaction in finally rolls the write back.
  @Override
  public void insert(final MerchantEntity merchant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMerchantEntity.insert(merchant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This follows the same transaction pattern as the merchant insert, for a single gateway
  // protocol row.
  @Override
  public void insert(final GatewayProtocolEntity gatewayProtocol) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGatewayProtocolEntity.insert(gatewayProtocol);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All items share one transaction. If three items are passed and the second fails, the third is
  // not reached and the first is rolled back, so none is stored. An empty list commits nothing.
  @Override
  public void insertAll(final List<GatewayProtocolEntity> gatewayProtocolList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGatewayProtocolEntity.insert(gatewayProtocolList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MerchantEntity getMerchantData() {
    // Only the first row is mapped; with no merchant the result is null.
    final String _sql = "select * from Merchant";
    // The 0 means the query has no bound arguments. The statement comes from a pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so column order in the table does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMerchantID = CursorUtil.getColumnIndexOrThrow(_cursor, "MerchantID");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "MerchantName");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "Street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      // Column Phone feeds setPhoneNumber and column Mobile feeds setMobileNumber, matching the
      // names the insert writes.
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVenueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueCount");
      final int _cursorIndexOfStoreCount = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreCount");
      final int _cursorIndexOfRegisterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterCount");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreId");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "VenueId");
      final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterID");
      final int _cursorIndexOfRegisterName = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterName");
      final int _cursorIndexOfRegisterType = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterType");
      final int _cursorIndexOfStoreLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "StoreLogo");
      final int _cursorIndexOfLicenseAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "LicenseAuthKey");
      final MerchantEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MerchantEntity();
        final int _tmpID;
        // Each read method matches its setter's type. ID, the venue and store counts and the store
        // and venue ids use getInt, while MerchantID, RegisterCount and RegisterId use getLong.
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final long _tmpMerchantID;
        _tmpMerchantID = _cursor.getLong(_cursorIndexOfMerchantID);
        _result.setMerchantID(_tmpMerchantID);
        final String _tmpMerchantName;
        // getString gives null for a NULL column, so absent strings come back as null, as they
        // were written.
        _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
        _result.setMerchantName(_tmpMerchantName);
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
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpMobileNumber;
        _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobileNumber(_tmpMobileNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpVenueCount;
        _tmpVenueCount = _cursor.getInt(_cursorIndexOfVenueCount);
        _result.setVenueCount(_tmpVenueCount);
        final int _tmpStoreCount;
        _tmpStoreCount = _cursor.getInt(_cursorIndexOfStoreCount);
        _result.setStoreCount(_tmpStoreCount);
        final long _tmpRegisterCount;
        _tmpRegisterCount = _cursor.getLong(_cursorIndexOfRegisterCount);
        _result.setRegisterCount(_tmpRegisterCount);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _result.setStoreId(_tmpStoreId);
        final int _tmpVenueId;
        _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
        _result.setVenueId(_tmpVenueId);
        final long _tmpRegisterId;
        _tmpRegisterId = _cursor.getLong(_cursorIndexOfRegisterId);
        _result.setRegisterId(_tmpRegisterId);
        final String _tmpRegisterName;
        _tmpRegisterName = _cursor.getString(_cursorIndexOfRegisterName);
        _result.setRegisterName(_tmpRegisterName);
        final String _tmpRegisterType;
        _tmpRegisterType = _cursor.getString(_cursorIndexOfRegisterType);
        _result.setRegisterType(_tmpRegisterType);
        final String _tmpStoreLogo;
        _tmpStoreLogo = _cursor.getString(_cursorIndexOfStoreLogo);
        _result.setStoreLogo(_tmpStoreLogo);
        final String _tmpLicenseAuthKey;
        _tmpLicenseAuthKey = _cursor.getString(_cursorIndexOfLicenseAuthKey);
        _result.setLicenseAuthKey(_tmpLicenseAuthKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. The finally block runs on
      // a normal return and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GatewayProtocolEntity> getGatewayProtocolList() {
    // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
    final String _sql = "select * from GatewayProtocol";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhitelistID = CursorUtil.getColumnIndexOrThrow(_cursor, "WhitelistID");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentGateway");
      final int _cursorIndexOfGatewayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayUrl");
      final int _cursorIndexOfGatewayProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayProtocol");
      // The list is sized from the row count, and an empty table yields an empty list, never null.
      final List<GatewayProtocolEntity> _result = new ArrayList<GatewayProtocolEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. Every
      // row gets a fresh entity, so the list never holds one object twice.
      while(_cursor.moveToNext()) {
        final GatewayProtocolEntity _item;
        _item = new GatewayProtocolEntity();
        final int _tmpWhitelistID;
        _tmpWhitelistID = _cursor.getInt(_cursorIndexOfWhitelistID);
        _item.setWhitelistID(_tmpWhitelistID);
        final String _tmpPaymentGateway;
        _tmpPaymentGateway = _cursor.getString(_cursorIndexOfPaymentGateway);
        _item.setPaymentGateway(_tmpPaymentGateway);
        final String _tmpGatewayUrl;
        _tmpGatewayUrl = _cursor.getString(_cursorIndexOfGatewayUrl);
        _item.setGatewayUrl(_tmpGatewayUrl);
        final String _tmpGatewayProtocol;
        _tmpGatewayProtocol = _cursor.getString(_cursorIndexOfGatewayProtocol);
        _item.setGatewayProtocol(_tmpGatewayProtocol);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GatewayProtocolEntity getGatewayProtocolById(final int whitelistId) {
    final String _sql = "select * from GatewayProtocol where WhitelistID = ?";
    // This statement has one argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int whitelist id widens to long for binding.
    _statement.bindLong(_argIndex, whitelistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhitelistID = CursorUtil.getColumnIndexOrThrow(_cursor, "WhitelistID");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentGateway");
      final int _cursorIndexOfGatewayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayUrl");
      final int _cursorIndexOfGatewayProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayProtocol");
      final GatewayProtocolEntity _result;
      // Only the first matching row is mapped, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new GatewayProtocolEntity();
        final int _tmpWhitelistID;
        _tmpWhitelistID = _cursor.getInt(_cursorIndexOfWhitelistID);
        _result.setWhitelistID(_tmpWhitelistID);
        final String _tmpPaymentGateway;
        _tmpPaymentGateway = _cursor.getString(_cursorIndexOfPaymentGateway);
        _result.setPaymentGateway(_tmpPaymentGateway);
        final String _tmpGatewayUrl;
        _tmpGatewayUrl = _cursor.getString(_cursorIndexOfGatewayUrl);
        _result.setGatewayUrl(_tmpGatewayUrl);
        final String _tmpGatewayProtocol;
        _tmpGatewayProtocol = _cursor.getString(_cursorIndexOfGatewayProtocol);
        _result.setGatewayProtocol(_tmpGatewayProtocol);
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
  public GatewayProtocolEntity getGatewayProtocolByGateway(final String gateway) {
    final String _sql = "select * from GatewayProtocol where PaymentGateway = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gateway is bound as NULL. In SQL, PaymentGateway = NULL is never true, so a null
    // argument always returns null, even for rows whose PaymentGateway is NULL.
    if (gateway == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gateway);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhitelistID = CursorUtil.getColumnIndexOrThrow(_cursor, "WhitelistID");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentGateway");
      final int _cursorIndexOfGatewayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayUrl");
      final int _cursorIndexOfGatewayProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayProtocol");
      final GatewayProtocolEntity _result;
      // As in the other single-row lookups, the first matching row wins and an empty cursor gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new GatewayProtocolEntity();
        final int _tmpWhitelistID;
        _tmpWhitelistID = _cursor.getInt(_cursorIndexOfWhitelistID);
        _result.setWhitelistID(_tmpWhitelistID);
        final String _tmpPaymentGateway;
        _tmpPaymentGateway = _cursor.getString(_cursorIndexOfPaymentGateway);
        _result.setPaymentGateway(_tmpPaymentGateway);
        final String _tmpGatewayUrl;
        _tmpGatewayUrl = _cursor.getString(_cursorIndexOfGatewayUrl);
        _result.setGatewayUrl(_tmpGatewayUrl);
        final String _tmpGatewayProtocol;
        _tmpGatewayProtocol = _cursor.getString(_cursorIndexOfGatewayProtocol);
        _result.setGatewayProtocol(_tmpGatewayProtocol);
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
  public GatewayProtocolEntity getGatewayProtocolByProtocol(final String gatewayProtocol) {
    // The column shares the table's name, and both are quoted with backticks. Inside WHERE the
    // name resolves to the column, so the query matches on the protocol string.
    final String _sql = "select * from `GatewayProtocol` where `GatewayProtocol` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here also matches no row, so the method returns null for a null argument.
    if (gatewayProtocol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gatewayProtocol);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWhitelistID = CursorUtil.getColumnIndexOrThrow(_cursor, "WhitelistID");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentGateway");
      final int _cursorIndexOfGatewayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayUrl");
      final int _cursorIndexOfGatewayProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "GatewayProtocol");
      final GatewayProtocolEntity _result;
      // If several rows share a protocol string, only the first one read is returned.
      if(_cursor.moveToFirst()) {
        _result = new GatewayProtocolEntity();
        final int _tmpWhitelistID;
        _tmpWhitelistID = _cursor.getInt(_cursorIndexOfWhitelistID);
        _result.setWhitelistID(_tmpWhitelistID);
        final String _tmpPaymentGateway;
        _tmpPaymentGateway = _cursor.getString(_cursorIndexOfPaymentGateway);
        _result.setPaymentGateway(_tmpPaymentGateway);
        final String _tmpGatewayUrl;
        _tmpGatewayUrl = _cursor.getString(_cursorIndexOfGatewayUrl);
        _result.setGatewayUrl(_tmpGatewayUrl);
        final String _tmpGatewayProtocol;
        _tmpGatewayProtocol = _cursor.getString(_cursorIndexOfGatewayProtocol);
        _result.setGatewayProtocol(_tmpGatewayProtocol);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
