/*
 * Implements AccessRightsDao on a Room database by pairing fixed SQL with one transaction per
 * write. The constructor builds two insertion adapters and a shared DELETE statement once, all
 * tied to the same database. Each write opens a transaction, runs its statement and marks success,
 * so endTransaction commits; if an exception escapes first, the work rolls back. Reads acquire a
 * pooled query, bind any arguments, copy cursor rows into new AccessRightsEntity objects, then
 * close the cursor and release the query in finally.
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

import com.albezo.webservice.db.entity.AccessRightsEntity;
import com.albezo.webservice.db.entity.AccessRightsUsersEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessRightsDao_Impl implements AccessRightsDao {
  // Database that every adapter, shared statement and query in this class runs against; all begin,
  // success and end transaction calls go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccessRightsEntity> __insertionAdapterOfAccessRightsEntity;

  private final EntityInsertionAdapter<AccessRightsUsersEntity> __insertionAdapterOfAccessRightsUsersEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccessRights;

  public AccessRightsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for the AccessRights table: createQuery supplies the SQL, and bind fills its three
    // placeholders from one entity per row.
    this.__insertionAdapterOfAccessRightsEntity = new EntityInsertionAdapter<AccessRightsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a primary or unique key
        // replaces it instead of failing, so inserting the same rights again overwrites them.
        return "INSERT OR REPLACE INTO `AccessRights` (`RoleID`,`FunctionID`,`RightID`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessRightsEntity value) {
        // Placeholder positions start at 1 and must follow the column list above: 1 RoleID, 2
        // FunctionID, 3 RightID.
        stmt.bindLong(1, value.getRoleId());
        stmt.bindLong(2, value.getFunctionId());
        stmt.bindLong(3, value.getRightId());
      }
    };
    this.__insertionAdapterOfAccessRightsUsersEntity = new EntityInsertionAdapter<AccessRightsUsersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccessRightsUsers` (`ID`,`RoleID`,`UserID`,`FunctionID`,`RightID`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessRightsUsersEntity value) {
        // ID is bound exactly as the entity holds it, so the caller's value is what gets stored.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoleId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getFunctionId());
        stmt.bindLong(5, value.getRightId());
      }
    };
    // One compiled DELETE reused across calls; every acquire must be matched by a release so later
    // calls can reuse it.
    this.__preparedStmtOfDeleteAllAccessRights = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AccessRights";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AccessRightsEntity accessRightsEntity) {
    // Room check that throws if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessRightsEntity.insert(accessRightsEntity);
      // Without this mark, endTransaction in finally rolls back, so an exception from insert
      // leaves the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAccessRights(final List<AccessRightsEntity> accessRightsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction: if any row throws, none are kept, and an
      // empty list commits no rows.
      __insertionAdapterOfAccessRightsEntity.insert(accessRightsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAccessRightUser(final List<AccessRightsUsersEntity> accessRightUserList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessRightsUsersEntity.insert(accessRightUserList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAccessRights() {
    __db.assertNotSuspendingTransaction();
    // Acquired before try, and released in finally only after the transaction has ended, whether
    // or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccessRights.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccessRights.release(_stmt);
    }
  }

  @Override
  public List<AccessRightsEntity> getAccessRights() {
    final String _sql = "select * from AccessRights";
    // Zero bound arguments; the pooled query object goes back to the pool through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false passes the cursor back without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than partway through reading.
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FunctionID");
      final int _cursorIndexOfRightId = CursorUtil.getColumnIndexOrThrow(_cursor, "RightID");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<AccessRightsEntity> _result = new ArrayList<AccessRightsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccessRightsEntity _item;
        _item = new AccessRightsEntity();
        final long _tmpRoleId;
        _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        final long _tmpFunctionId;
        _tmpFunctionId = _cursor.getLong(_cursorIndexOfFunctionId);
        _item.setFunctionId(_tmpFunctionId);
        final long _tmpRightId;
        _tmpRightId = _cursor.getLong(_cursorIndexOfRightId);
        _item.setRightId(_tmpRightId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccessRightsEntity getAccessRightByRoleAndFunctionId(final long roleID, final long functionID) {
    final String _sql = "select * from AccessRights where RoleID = ? and FunctionID = ?";
    // The count of 2 must match the two placeholders; roleID binds to position 1 and functionID to
    // position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roleID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, functionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FunctionID");
      final int _cursorIndexOfRightId = CursorUtil.getColumnIndexOrThrow(_cursor, "RightID");
      final AccessRightsEntity _result;
      // Only the first matching row is read, and any further rows with the same role and function
      // are ignored; with no match the method returns null, e.g. roleID 3 and functionID 7 with no
      // such row give null.
      if(_cursor.moveToFirst()) {
        _result = new AccessRightsEntity();
        final long _tmpRoleId;
        _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
        _result.setRoleId(_tmpRoleId);
        final long _tmpFunctionId;
        _tmpFunctionId = _cursor.getLong(_cursorIndexOfFunctionId);
        _result.setFunctionId(_tmpFunctionId);
        final long _tmpRightId;
        _tmpRightId = _cursor.getLong(_cursorIndexOfRightId);
        _result.setRightId(_tmpRightId);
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
