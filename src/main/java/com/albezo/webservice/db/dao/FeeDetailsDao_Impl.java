/*
 * Stores fee rows (table FeeDetails) and the tender rows linked to them (table FeeTenderDetails)
 * in SQLite through Room, and reads them back as entity objects. The constructor builds two
 * insertion adapters once; each insert method wraps one adapter call in its own transaction. Each
 * query method follows the same path: acquire a RoomSQLiteQuery, bind arguments in placeholder
 * order, read the cursor by column name into fresh entities, then close the cursor and release the
 * statement in finally. Most fee queries keep only rows whose Status is 'A'. getFeesWithTenderList
 * reads fees first and then fills each fee's tender list with a second, batched query, all inside
 * one transaction.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.FeeDetailsEntity;
import com.albezo.webservice.db.entity.FeeTenderEntity;
import com.albezo.webservice.db.relation.FeesWithTender;

import java.util.ArrayList;
import java.util.List;

public final class FeeDetailsDao_Impl implements FeeDetailsDao {
  /**
   * Shared database handle; every insert, query and transaction in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a FeeDetailsEntity into an INSERT OR REPLACE, so a row whose key already exists is
   * overwritten instead of failing.
   */
  private final EntityInsertionAdapter<FeeDetailsEntity> __insertionAdapterOfFeeDetailsEntity;

  private final EntityInsertionAdapter<FeeTenderEntity> __insertionAdapterOfFeeTenderEntity;

  public FeeDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeeDetailsEntity = new EntityInsertionAdapter<FeeDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: 1 FeeID, 2 LogicalName, 3
        // ReasonCode, 4 FeeRate, 5 FeePercentage, 6 Status; adding a column means renumbering
        // both.
        return "INSERT OR REPLACE INTO `FeeDetails` (`FeeID`,`LogicalName`,`ReasonCode`,`FeeRate`,`FeePercentage`,`Status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeDetailsEntity value) {
        stmt.bindLong(1, value.getFeeID());
        // String fields may be null, and a null must go through bindNull so the column stores SQL
        // NULL; the int and double fields are bound directly because primitives cannot be null.
        if (value.getLogicalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogicalName());
        }
        stmt.bindLong(3, value.getReasonCode());
        stmt.bindDouble(4, value.getFeeRate());
        stmt.bindDouble(5, value.getFeePercentage());
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
      }
    };
    // Same pattern for tender rows: placeholder 1 is TenderFeeId, which links the row to a fee's
    // FeeID, and placeholder 2 is the nullable Tender string.
    this.__insertionAdapterOfFeeTenderEntity = new EntityInsertionAdapter<FeeTenderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeeTenderDetails` (`TenderFeeId`,`Tender`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeTenderEntity value) {
        stmt.bindLong(1, value.getTenderFeeId());
        if (value.getTender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTender());
        }
      }
    };
  }

  @Override
  public void insertFee(final FeeDetailsEntity feeDetails) {
    // The assertion guards this blocking call against running inside a suspending transaction.
    // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
    // insert throws, the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeDetailsEntity.insert(feeDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back every
   * element of the list; an empty list commits nothing.
   */
  @Override
  public void insertFeeList(final List<FeeDetailsEntity> feeDetailsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeDetailsEntity.insert(feeDetailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeeTender(final FeeTenderEntity store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeTenderEntity.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as insertFeeList, applied to tender rows.
   */
  @Override
  public void insertFeeTenderList(final List<FeeTenderEntity> storesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeTenderEntity.insert(storesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every active fee, or an empty list when none match; the list is pre-sized to the
   * cursor's row count.
   */
  @Override
  public List<FeeDetailsEntity> getFeeDetailsList() {
    final String _sql = "select * from FeeDetails where Status = 'A'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop; getColumnIndexOrThrow
      // throws if a column is missing, so renaming a column in the table breaks this read.
      final int _cursorIndexOfFeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeID");
      final int _cursorIndexOfLogicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "LogicalName");
      final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonCode");
      final int _cursorIndexOfFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeRate");
      final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "FeePercentage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<FeeDetailsEntity> _result = new ArrayList<FeeDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeDetailsEntity _item;
        // Each row gets a new entity, filled field by field through its setters.
        _item = new FeeDetailsEntity();
        final int _tmpFeeID;
        _tmpFeeID = _cursor.getInt(_cursorIndexOfFeeID);
        _item.setFeeID(_tmpFeeID);
        final String _tmpLogicalName;
        _tmpLogicalName = _cursor.getString(_cursorIndexOfLogicalName);
        _item.setLogicalName(_tmpLogicalName);
        final int _tmpReasonCode;
        _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
        _item.setReasonCode(_tmpReasonCode);
        final double _tmpFeeRate;
        _tmpFeeRate = _cursor.getDouble(_cursorIndexOfFeeRate);
        _item.setFeeRate(_tmpFeeRate);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item.setFeePercentage(_tmpFeePercentage);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeeDetailsEntity getFeeDetailsListById(final int feeId) {
    final String _sql = "select * from FeeDetails where Status = 'A' and FeeID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeID");
      final int _cursorIndexOfLogicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "LogicalName");
      final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonCode");
      final int _cursorIndexOfFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeRate");
      final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "FeePercentage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final FeeDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FeeDetailsEntity();
        final int _tmpFeeID;
        _tmpFeeID = _cursor.getInt(_cursorIndexOfFeeID);
        _result.setFeeID(_tmpFeeID);
        final String _tmpLogicalName;
        _tmpLogicalName = _cursor.getString(_cursorIndexOfLogicalName);
        _result.setLogicalName(_tmpLogicalName);
        final int _tmpReasonCode;
        _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
        _result.setReasonCode(_tmpReasonCode);
        final double _tmpFeeRate;
        _tmpFeeRate = _cursor.getDouble(_cursorIndexOfFeeRate);
        _result.setFeeRate(_tmpFeeRate);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _result.setFeePercentage(_tmpFeePercentage);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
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
  public List<FeeDetailsEntity> getFeeListByTenderType(final String... tenderType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM FeeDetails WHERE Status = 'A' AND FeeID IN (SELECT TenderFeeId FROM FeeTenderDetails WHERE Tender IN (");
    final int _inputSize = tenderType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or the bound
    // statement would not match the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : tenderType) {
      // A null element is bound as NULL; since "Tender IN (NULL)" is never true in SQL, a null
      // element matches no tender.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeID");
      final int _cursorIndexOfLogicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "LogicalName");
      final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonCode");
      final int _cursorIndexOfFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeRate");
      final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "FeePercentage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<FeeDetailsEntity> _result = new ArrayList<FeeDetailsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeDetailsEntity _item_1;
        _item_1 = new FeeDetailsEntity();
        final int _tmpFeeID;
        _tmpFeeID = _cursor.getInt(_cursorIndexOfFeeID);
        _item_1.setFeeID(_tmpFeeID);
        final String _tmpLogicalName;
        _tmpLogicalName = _cursor.getString(_cursorIndexOfLogicalName);
        _item_1.setLogicalName(_tmpLogicalName);
        final int _tmpReasonCode;
        _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
        _item_1.setReasonCode(_tmpReasonCode);
        final double _tmpFeeRate;
        _tmpFeeRate = _cursor.getDouble(_cursorIndexOfFeeRate);
        _item_1.setFeeRate(_tmpFeeRate);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item_1.setFeePercentage(_tmpFeePercentage);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeeDetailsEntity getFeeByFeeAndTenderType(final int feeType, final String tenderType) {
    final String _sql = "SELECT * FROM FeeDetails WHERE ReasonCode = ? AND Status = 'A' AND FeeID IN (SELECT TenderFeeId FROM FeeTenderDetails WHERE Tender = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feeType);
    _argIndex = 2;
    if (tenderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenderType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeID");
      final int _cursorIndexOfLogicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "LogicalName");
      final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonCode");
      final int _cursorIndexOfFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeRate");
      final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "FeePercentage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final FeeDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FeeDetailsEntity();
        final int _tmpFeeID;
        _tmpFeeID = _cursor.getInt(_cursorIndexOfFeeID);
        _result.setFeeID(_tmpFeeID);
        final String _tmpLogicalName;
        _tmpLogicalName = _cursor.getString(_cursorIndexOfLogicalName);
        _result.setLogicalName(_tmpLogicalName);
        final int _tmpReasonCode;
        _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
        _result.setReasonCode(_tmpReasonCode);
        final double _tmpFeeRate;
        _tmpFeeRate = _cursor.getDouble(_cursorIndexOfFeeRate);
        _result.setFeeRate(_tmpFeeRate);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _result.setFeePercentage(_tmpFeePercentage);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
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
  public List<FeesWithTender> getFeesWithTenderList(final Integer... feeTypeId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM FeeDetails WHERE ReasonCode IN(");
    final int _inputSize = feeTypeId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND Status = 'A' AND FeeID IN (SELECT TenderFeeId FROM FeeTenderDetails)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : feeTypeId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Both reads run inside one transaction, so the fee rows and the tender rows fetched
    // afterwards come from the same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeID");
        final int _cursorIndexOfLogicalName = CursorUtil.getColumnIndexOrThrow(_cursor, "LogicalName");
        final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonCode");
        final int _cursorIndexOfFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "FeeRate");
        final int _cursorIndexOfFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "FeePercentage");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
        // One list per distinct FeeID; duplicate FeeIDs share a single list, and rows with a null
        // FeeID get no entry.
        final LongSparseArray<ArrayList<FeeTenderEntity>> _collectionTenderDetailsList = new LongSparseArray<ArrayList<FeeTenderEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfFeeID)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfFeeID);
            ArrayList<FeeTenderEntity> _tmpTenderDetailsListCollection = _collectionTenderDetailsList.get(_tmpKey);
            if (_tmpTenderDetailsListCollection == null) {
              _tmpTenderDetailsListCollection = new ArrayList<FeeTenderEntity>();
              _collectionTenderDetailsList.put(_tmpKey, _tmpTenderDetailsListCollection);
            }
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; the same list objects are then read back by key below.
        __fetchRelationshipFeeTenderDetailsAscomAlbezoWebserviceDbEntityFeeTenderEntity(_collectionTenderDetailsList);
        final List<FeesWithTender> _result = new ArrayList<FeesWithTender>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FeesWithTender _item_1;
          final FeeDetailsEntity _tmpFeeDetails;
          // The fee entity is null only when all six columns are NULL; any non-null column
          // produces an entity.
          if (! (_cursor.isNull(_cursorIndexOfFeeID) && _cursor.isNull(_cursorIndexOfLogicalName) && _cursor.isNull(_cursorIndexOfReasonCode) && _cursor.isNull(_cursorIndexOfFeeRate) && _cursor.isNull(_cursorIndexOfFeePercentage) && _cursor.isNull(_cursorIndexOfStatus))) {
            _tmpFeeDetails = new FeeDetailsEntity();
            final int _tmpFeeID;
            _tmpFeeID = _cursor.getInt(_cursorIndexOfFeeID);
            _tmpFeeDetails.setFeeID(_tmpFeeID);
            final String _tmpLogicalName;
            _tmpLogicalName = _cursor.getString(_cursorIndexOfLogicalName);
            _tmpFeeDetails.setLogicalName(_tmpLogicalName);
            final int _tmpReasonCode;
            _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
            _tmpFeeDetails.setReasonCode(_tmpReasonCode);
            final double _tmpFeeRate;
            _tmpFeeRate = _cursor.getDouble(_cursorIndexOfFeeRate);
            _tmpFeeDetails.setFeeRate(_tmpFeeRate);
            final double _tmpFeePercentage;
            _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
            _tmpFeeDetails.setFeePercentage(_tmpFeePercentage);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _tmpFeeDetails.setStatus(_tmpStatus);
          }  else  {
            _tmpFeeDetails = null;
          }
          final ArrayList<FeeTenderEntity> _tmpTenderDetailsListCollection_1;
          // A null FeeID has no key in the map, so that row gets no collected list.
          if (!_cursor.isNull(_cursorIndexOfFeeID)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfFeeID);
            _tmpTenderDetailsListCollection_1 = _collectionTenderDetailsList.get(_tmpKey_1);
          } else {
            _tmpTenderDetailsListCollection_1 = null;
          }
          ArrayList<FeeTenderEntity> _tmpTenderDetailsListCollection_2 = _tmpTenderDetailsListCollection_1;
          // When no list was found, a new empty list is used, so setTenderDetailsList never
          // receives null.
          if(_tmpTenderDetailsListCollection_2 == null) {
            _tmpTenderDetailsListCollection_2 = new ArrayList<FeeTenderEntity>();
          }
          _item_1 = new FeesWithTender();
          _item_1.setFeeDetails(_tmpFeeDetails);
          _item_1.setTenderDetailsList(_tmpTenderDetailsListCollection_2);
          _result.add(_item_1);
        }
        // Marks the transaction for commit before returning; the outer finally ends it after the
        // cursor is closed and the statement released.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getEdgeEligibleTender(final int feeType) {
    final String _sql = "SELECT DISTINCT Tender FROM FeeTenderDetails WHERE TenderFeeId IN(SELECT FeeID FROM FeeDetails WHERE ReasonCode = ? AND Status = 'A')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feeType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  @Override
  public int getTenderFeeEligibleCoult() {
    final String _sql = "SELECT COUNT(TenderFeeId) as TenderFeeCount FROM FeeTenderDetails WHERE TenderFeeId IN(SELECT FeeID FROM FeeDetails WHERE Status = 'A')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeeTenderEntity> getFeeTenderList() {
    final String _sql = "select * from FeeTenderDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTenderFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderFeeId");
      final int _cursorIndexOfTender = CursorUtil.getColumnIndexOrThrow(_cursor, "Tender");
      final List<FeeTenderEntity> _result = new ArrayList<FeeTenderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeTenderEntity _item;
        _item = new FeeTenderEntity();
        final int _tmpTenderFeeId;
        _tmpTenderFeeId = _cursor.getInt(_cursorIndexOfTenderFeeId);
        _item.setTenderFeeId(_tmpTenderFeeId);
        final String _tmpTender;
        _tmpTender = _cursor.getString(_cursorIndexOfTender);
        _item.setTender(_tmpTender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeeTenderEntity> getFeeTenderListById(final int feeId) {
    final String _sql = "select * from FeeTenderDetails where TenderFeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTenderFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderFeeId");
      final int _cursorIndexOfTender = CursorUtil.getColumnIndexOrThrow(_cursor, "Tender");
      final List<FeeTenderEntity> _result = new ArrayList<FeeTenderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeTenderEntity _item;
        _item = new FeeTenderEntity();
        final int _tmpTenderFeeId;
        _tmpTenderFeeId = _cursor.getInt(_cursorIndexOfTenderFeeId);
        _item.setTenderFeeId(_tmpTenderFeeId);
        final String _tmpTender;
        _tmpTender = _cursor.getString(_cursorIndexOfTender);
        _item.setTender(_tmpTender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeeTenderEntity getFeeTenderListByTenderType(final String tenderType) {
    final String _sql = "select * from FeeTenderDetails where Tender = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tenderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenderType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTenderFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderFeeId");
      final int _cursorIndexOfTender = CursorUtil.getColumnIndexOrThrow(_cursor, "Tender");
      final FeeTenderEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FeeTenderEntity();
        final int _tmpTenderFeeId;
        _tmpTenderFeeId = _cursor.getInt(_cursorIndexOfTenderFeeId);
        _result.setTenderFeeId(_tmpTenderFeeId);
        final String _tmpTender;
        _tmpTender = _cursor.getString(_cursorIndexOfTender);
        _result.setTender(_tmpTender);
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
   * Appends to each list in _map the tender rows whose TenderFeeId equals that list's key. It
   * needs one bind parameter per key, so a map larger than MAX_BIND_PARAMETER_CNT is split into
   * chunks of that size, each handled by a recursive call. Example: with a map 2.5 times the
   * limit, two full chunks and one half chunk are queried.
   */
  private void __fetchRelationshipFeeTenderDetailsAscomAlbezoWebserviceDbEntityFeeTenderEntity(
      final LongSparseArray<ArrayList<FeeTenderEntity>> _map) {
    // An empty map returns before any query, so no statement with an empty IN list is built.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<FeeTenderEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FeeTenderEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows added by the recursive calls
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFeeTenderDetailsAscomAlbezoWebserviceDbEntityFeeTenderEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FeeTenderEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, which did not reach the limit inside the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipFeeTenderDetailsAscomAlbezoWebserviceDbEntityFeeTenderEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `TenderFeeId`,`Tender` FROM `FeeTenderDetails` WHERE `TenderFeeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray order, which is ascending by key; the placeholder count
    // equals _map.size().
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "TenderFeeId");
      // If the result has no TenderFeeId column, rows cannot be matched to keys, so every list is
      // left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTenderFeeId = CursorUtil.getColumnIndex(_cursor, "TenderFeeId");
      final int _cursorIndexOfTender = CursorUtil.getColumnIndex(_cursor, "Tender");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key has no list in the map are skipped.
          final ArrayList<FeeTenderEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FeeTenderEntity _item_1;
            _item_1 = new FeeTenderEntity();
            // Each field is set only when its column exists in the result; otherwise the new
            // entity keeps that field's default value.
            if (_cursorIndexOfTenderFeeId != -1) {
              final int _tmpTenderFeeId;
              _tmpTenderFeeId = _cursor.getInt(_cursorIndexOfTenderFeeId);
              _item_1.setTenderFeeId(_tmpTenderFeeId);
            }
            if (_cursorIndexOfTender != -1) {
              final String _tmpTender;
              _tmpTender = _cursor.getString(_cursorIndexOfTender);
              _item_1.setTender(_tmpTender);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
