/*
 * Implements PermissionsDao on a Room database shared by every method. The constructor builds one
 * insertion adapter per table (PlanFeature, FeatureRoleMapping, FeatureUserMapping), and each
 * adapter pairs an INSERT OR REPLACE statement with code that binds an entity to its placeholders.
 * Every insert method wraps its adapter call in a transaction. Every query method binds its
 * arguments to a pooled RoomSQLiteQuery, reads the cursor by column name into entities, and closes
 * the cursor and releases the query in a finally block. Access lists travel as single strings
 * through StringListConverter, and the override flag travels as 1 or 0.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.converter.StringListConverter;
import com.albezo.webservice.db.entity.FeatureRoleMappingEntity;
import com.albezo.webservice.db.entity.FeatureUserMappingEntity;
import com.albezo.webservice.db.entity.PlanFeatureEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionsDao_Impl implements PermissionsDao {
  // Database every insert and query runs on; all three adapters are created against this same
  // instance.
  private final RoomDatabase __db;

  // Shared by both insertFeature overloads, so the single and list paths use identical SQL and
  // binding.
  private final EntityInsertionAdapter<PlanFeatureEntity> __insertionAdapterOfPlanFeatureEntity;

  private final EntityInsertionAdapter<FeatureRoleMappingEntity> __insertionAdapterOfFeatureRoleMappingEntity;

  private final EntityInsertionAdapter<FeatureUserMappingEntity> __insertionAdapterOfFeatureUserMappingEntity;

  // Builds the adapters once, so later insert calls only bind values and do not rebuild SQL text.
  public PermissionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanFeatureEntity = new EntityInsertionAdapter<PlanFeatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a primary or unique key is replaced instead of
        // the insert failing, so saving the same feature again overwrites it.
        return "INSERT OR REPLACE INTO `PlanFeature` (`featureID`,`name`,`description`,`noAccessAction`,`key`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanFeatureEntity value) {
        // Placeholder numbers 1 to 6 follow the column order in createQuery, so reordering columns
        // there requires renumbering here. Each nullable field binds SQL NULL when null because
        // bindLong and bindString need a value.
        if (value.getFeatureID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFeatureID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getNoAccessAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNoAccessAction());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfFeatureRoleMappingEntity = new EntityInsertionAdapter<FeatureRoleMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeatureRoleMapping` (`featureId`,`roleId`,`access`,`isOverride`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureRoleMappingEntity value) {
        // Feature and role IDs are bound directly with bindLong, without the null checks used for
        // PlanFeature.
        stmt.bindLong(1, value.getFeatureId());
        stmt.bindLong(2, value.getRoleId());
        final String _tmp;
        // The access list is flattened into one text column by listToString, and a null result is
        // stored as SQL NULL. getFeatureRoleMapping reverses this with stringToList.
        _tmp = StringListConverter.listToString(value.getAccess());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read side treats any non-zero value as true.
        _tmp_1 = value.isOverride() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__insertionAdapterOfFeatureUserMappingEntity = new EntityInsertionAdapter<FeatureUserMappingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeatureUserMapping` (`featureId`,`userId`,`access`,`isOverride`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureUserMappingEntity value) {
        // Same layout as the role adapter, with userId in placeholder 2.
        stmt.bindLong(1, value.getFeatureId());
        stmt.bindLong(2, value.getUserId());
        final String _tmp;
        _tmp = StringListConverter.listToString(value.getAccess());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isOverride() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
  }

  // assertNotSuspendingTransaction checks that the call is not made inside a suspending
  // transaction. endTransaction in finally commits only if setTransactionSuccessful was reached,
  // so an exception from insert rolls the write back.
  @Override
  public void insertFeature(final PlanFeatureEntity planFeature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanFeatureEntity.insert(planFeature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction. If the third of three features throws, none of the
  // three is stored.
  @Override
  public void insertFeature(final List<PlanFeatureEntity> planFeatures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanFeatureEntity.insert(planFeatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertFeature, applied to one role mapping.
  @Override
  public void insertFeatureRoleMapping(final FeatureRoleMappingEntity featureRoleMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureRoleMappingEntity.insert(featureRoleMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeatureUserMapping(final FeatureUserMappingEntity featureUserMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureUserMappingEntity.insert(featureUserMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All mappings in the list commit together or are all rolled back.
  @Override
  public void insertFeatureRoleMapping(final List<FeatureRoleMappingEntity> featureRoleMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureRoleMappingEntity.insert(featureRoleMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All mappings in the list commit together or are all rolled back.
  @Override
  public void insertFeatureUserMapping(final List<FeatureUserMappingEntity> featureUserMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureUserMappingEntity.insert(featureUserMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlanFeatureEntity getFeatureByKey(final String featureKey) {
    // The column name key is wrapped in backticks because KEY is an SQL keyword.
    final String _sql = "SELECT * FROM PlanFeature where `key` = ?";
    // Takes a pooled query with one argument slot. It must be released, which the finally block
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` = NULL is never true in SQL, so a null key always yields a
    // null result.
    if (featureKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, featureKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once before reading rows, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfFeatureID = CursorUtil.getColumnIndexOrThrow(_cursor, "featureID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNoAccessAction = CursorUtil.getColumnIndexOrThrow(_cursor, "noAccessAction");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final PlanFeatureEntity _result;
      // Only the first row is mapped: extra rows with the same key are ignored, and an empty
      // result returns null.
      if (_cursor.moveToFirst()) {
        _result = new PlanFeatureEntity();
        final Long _tmpFeatureID;
        // featureID is checked with isNull first so that a NULL column becomes a null Long rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfFeatureID)) {
          _tmpFeatureID = null;
        } else {
          _tmpFeatureID = _cursor.getLong(_cursorIndexOfFeatureID);
        }
        _result.setFeatureID(_tmpFeatureID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpNoAccessAction;
        _tmpNoAccessAction = _cursor.getString(_cursorIndexOfNoAccessAction);
        _result.setNoAccessAction(_tmpNoAccessAction);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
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

  // Returns every row matching both IDs, or an empty list when none match; the list is pre-sized
  // to the cursor's row count.
  @Override
  public List<FeatureRoleMappingEntity> getFeatureRoleMapping(final long featureID, final long roleId) {
    final String _sql = "SELECT * FROM FeatureRoleMapping where featureId = ? and roleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, featureID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfIsOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverride");
      final List<FeatureRoleMappingEntity> _result = new ArrayList<FeatureRoleMappingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeatureRoleMappingEntity _item;
        _item = new FeatureRoleMappingEntity();
        final long _tmpFeatureId;
        _tmpFeatureId = _cursor.getLong(_cursorIndexOfFeatureId);
        _item.setFeatureId(_tmpFeatureId);
        final long _tmpRoleId;
        _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        final List<String> _tmpAccess;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAccess);
        // Turns the stored text back into the list that listToString flattened on insert.
        _tmpAccess = StringListConverter.stringToList(_tmp);
        _item.setAccess(_tmpAccess);
        final boolean _tmpIsOverride;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOverride);
        // Any non-zero value maps to true, matching the 1 or 0 written by the role adapter.
        _tmpIsOverride = _tmp_1 != 0;
        _item.setOverride(_tmpIsOverride);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same flow as getFeatureRoleMapping, filtered by userId and mapping rows to
  // FeatureUserMappingEntity.
  @Override
  public List<FeatureUserMappingEntity> getFeatureUserMapping(final long featureID, final long userId) {
    final String _sql = "SELECT * FROM FeatureUserMapping where featureId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, featureID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfIsOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverride");
      final List<FeatureUserMappingEntity> _result = new ArrayList<FeatureUserMappingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeatureUserMappingEntity _item;
        _item = new FeatureUserMappingEntity();
        final long _tmpFeatureId;
        _tmpFeatureId = _cursor.getLong(_cursorIndexOfFeatureId);
        _item.setFeatureId(_tmpFeatureId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final List<String> _tmpAccess;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAccess);
        _tmpAccess = StringListConverter.stringToList(_tmp);
        _item.setAccess(_tmpAccess);
        final boolean _tmpIsOverride;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOverride);
        _tmpIsOverride = _tmp_1 != 0;
        _item.setOverride(_tmpIsOverride);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
