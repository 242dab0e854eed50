/*
 * Implements QsrTablesAssignDao over one RoomDatabase: insertion adapters write layout, section
 * (QsrTableSectionEntity), table (QsrTableNameEntity) and table-allocation rows with INSERT OR
 * REPLACE, two shared statements delete a section or a table by id, and the query methods map
 * cursor rows back into new entity objects. Every write and every blocking read first asserts that
 * the caller is not inside a suspending transaction, and every write runs in its own transaction
 * that commits only when the statement finishes without throwing. The three LiveData section
 * queries load in two passes inside one transaction: they read the sections, collect each
 * SectionId into a LongSparseArray of empty lists, let the private relation helper fill those
 * lists with matching tables, then rewind the cursor and pair each section with its list. Each
 * LiveData reruns its query when the tables it names change, and keeps its bound statement until
 * its callable is finalized.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;
import com.albezo.webservice.db.relation.QsrSectionWithTableAndOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QsrTablesAssignDao_Impl implements QsrTablesAssignDao {
  /**
   * Every adapter and shared statement below is built on this database, and each method opens,
   * marks and ends its transactions on it, so all reads and writes here go through the same
   * connection handling.
   */
  private final RoomDatabase __db;

  /**
   * Writes LayoutEntity rows; created once in the constructor and reused by both insertLayout
   * overloads, the single-entity one and the list one.
   */
  private final EntityInsertionAdapter<LayoutEntity> __insertionAdapterOfLayoutEntity;

  /**
   * Writes QsrTableSectionEntity rows for insertQsrTableSection and insertQsrTableSectionList; its
   * column order must match the order the section readers expect only by name, since readers look
   * columns up by name.
   */
  private final EntityInsertionAdapter<QsrTableSectionEntity> __insertionAdapterOfQsrTableSectionEntity;

  /**
   * Writes QsrTableNameEntity rows for insertQsrTable and insertQsrTableList; the relation helper
   * reads the same fourteen columns back when filling section table lists.
   */
  private final EntityInsertionAdapter<QsrTableNameEntity> __insertionAdapterOfQsrTableNameEntity;

  /**
   * Writes TableAllocation rows from TableAllocationEntity for insertTableAllocation and
   * insertTableAllocationList.
   */
  private final EntityInsertionAdapter<TableAllocationEntity> __insertionAdapterOfTableAllocationEntity;

  /**
   * Compiled DELETE by SectionId; every acquire in deleteTableSectionById is paired with a release
   * in its finally block so the compiled statement is handed back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableSectionById;

  /**
   * Compiled DELETE by TableId, used only by deleteTableById with the same acquire and release
   * pairing as the section delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableById;

  /**
   * Only creates the adapters and shared statements; their SQL is returned by createQuery when a
   * statement is first acquired, so nothing touches the database while this constructor runs.
   */
  public QsrTablesAssignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLayoutEntity = new EntityInsertionAdapter<LayoutEntity>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or unique-key collision, INSERT OR REPLACE removes the existing row and
        // writes this one instead of failing, so writing the same layout twice leaves one row
        // holding the newer values.
        return "INSERT OR REPLACE INTO `layout` (`layoutID`,`name`,`status`,`modifiedBy`,`modifiedOn`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayoutEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery: layoutID is 1, name
        // 2, status 3, modifiedBy 4, modifiedOn 5. Each null wrapper is bound as SQL NULL because
        // bindLong and bindString need a value.
        if (value.getLayoutID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLayoutID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getModifiedBy());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getModifiedOn());
        }
      }
    };
    this.__insertionAdapterOfQsrTableSectionEntity = new EntityInsertionAdapter<QsrTableSectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns in the order the bind method fills them; adding or moving a column means
        // changing this list and every later bind index together, or values land in the wrong
        // column.
        return "INSERT OR REPLACE INTO `QsrTableSectionEntity` (`SectionId`,`SectionName`,`layoutID`,`color`,`status`,`modifiedBy`,`modifiedOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QsrTableSectionEntity value) {
        // SectionId is bound with no null check, so every section row is written with a numeric
        // id; the other six columns fall back to NULL whenever their getter returns null.
        stmt.bindLong(1, value.getSectionId());
        if (value.getSectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSectionName());
        }
        if (value.getLayoutID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLayoutID());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getModifiedBy());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(7);
        } else {
          // The section's modifiedOn is stored as a number, while the table adapter stores its own
          // modifiedOn as text; the readers for each entity use the matching cursor getter.
          stmt.bindLong(7, value.getModifiedOn());
        }
      }
    };
    this.__insertionAdapterOfQsrTableNameEntity = new EntityInsertionAdapter<QsrTableNameEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns, with TableId at index 1 and modifiedOn at index 14; the bind method
        // must keep this exact order, since the placeholders are matched by position, not by name.
        return "INSERT OR REPLACE INTO `QsrTableNameEntity` (`TableId`,`TableName`,`alias`,`SeatCount`,`position`,`dimension`,`shape`,`SectionId`,`color1`,`color2`,`fontSize`,`status`,`modifiedBy`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QsrTableNameEntity value) {
        // TableId is a nullable wrapper here, so a table entity without an id is written with NULL
        // at index 1 and what happens then depends on the column's declaration in the schema.
        if (value.getTableId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTableId());
        }
        if (value.getTableName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTableName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getSeatCount() == null) {
          stmt.bindNull(4);
        } else {
          // SeatCount goes through bindString, so the column is written as text; every reader in
          // this class gets it back with getString and sets it as a String.
          stmt.bindString(4, value.getSeatCount());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosition());
        }
        if (value.getDimension() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDimension());
        }
        if (value.getShape() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShape());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(8);
        } else {
          // SectionId links a table to its section; the relation helper later selects tables by
          // this column, so a table written with NULL here is never attached to any section list.
          stmt.bindLong(8, value.getSectionId());
        }
        if (value.getColor1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor1());
        }
        if (value.getColor2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor2());
        }
        if (value.getFontSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFontSize());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getModifiedBy());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(14);
        } else {
          // modifiedOn is bound as a string for tables, unlike the section adapter's long;
          // getQsrTable, getActiveTables and the relation helper all read it back with getString.
          stmt.bindString(14, value.getModifiedOn());
        }
      }
    };
    this.__insertionAdapterOfTableAllocationEntity = new EntityInsertionAdapter<TableAllocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Two columns only; a second write for the same tableId replaces the earlier row when
        // tableId is a unique or primary key of TableAllocation.
        return "INSERT OR REPLACE INTO `TableAllocation` (`tableId`,`IsAllocated`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableAllocationEntity value) {
        // tableId is bound with no null check, so every allocation row carries a numeric id.
        stmt.bindLong(1, value.getTableId());
        final int _tmp;
        // The boolean is stored as 1 for allocated and 0 otherwise; getTableAllocationById turns
        // any non-zero stored value back into true.
        _tmp = value.isAllocated() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteTableSectionById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by SectionId alone; the single placeholder is bound at index 1 on every call of
        // deleteTableSectionById.
        final String _query = "DELETE FROM QsrTableSectionEntity WHERE SectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTableById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by TableId alone; deleteTableById binds the id at index 1 before running it.
        final String _query = "DELETE FROM QsrTableNameEntity WHERE TableId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId for the written layout.
   * setTransactionSuccessful is reached only if the insert did not throw, and endTransaction in
   * finally then commits; on an exception it rolls the insert back instead.
   */
  @Override
  public Long insertLayout(final LayoutEntity layoutEntity) {
    // Throws if the caller is already inside a suspending transaction, where this blocking call
    // would run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfLayoutEntity.insertAndReturnId(layoutEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one section in its own transaction and returns its row id; because of INSERT OR
   * REPLACE, reusing an existing SectionId replaces that section row rather than failing.
   */
  @Override
  public Long insertQsrTableSection(final QsrTableSectionEntity qsrTableSectionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfQsrTableSectionEntity.insertAndReturnId(qsrTableSectionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list inside one transaction, so if any element throws, no element from the
   * list is kept; the returned array holds one row id per element in list order, and an empty list
   * yields an empty array.
   */
  @Override
  public Long[] insertQsrTableSectionList(final List<QsrTableSectionEntity> qsrTableSectionEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfQsrTableSectionEntity.insertAndReturnIdsArrayBox(qsrTableSectionEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one table row and returns its row id; setTransactionSuccessful follows the insert so
   * that a failed insert is rolled back by endTransaction.
   */
  @Override
  public Long insertQsrTable(final QsrTableNameEntity qsrTableNameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfQsrTableNameEntity.insertAndReturnId(qsrTableNameEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of insertQsrTable: all rows commit together or none do, and the ids come back in
   * the same order as the input list.
   */
  @Override
  public Long[] insertQsrTableList(final List<QsrTableNameEntity> qsrTableNameEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfQsrTableNameEntity.insertAndReturnIdsArrayBox(qsrTableNameEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every allocation in the list within one transaction and returns their row ids in input
   * order; a failure on any element rolls back the whole batch.
   */
  @Override
  public Long[] insertTableAllocationList(final List<TableAllocationEntity> layoutEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfTableAllocationEntity.insertAndReturnIdsArrayBox(layoutEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a single allocation row and returns its row id; the 1 or 0 conversion of isAllocated
   * happens in the adapter's bind method.
   */
  @Override
  public Long insertTableAllocation(final TableAllocationEntity layoutEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTableAllocationEntity.insertAndReturnId(layoutEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List overload of insertLayout: one transaction for the whole list, one returned id per layout
   * in list order, and an empty array for an empty list.
   */
  @Override
  public Long[] insertLayout(final List<LayoutEntity> layoutEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfLayoutEntity.insertAndReturnIdsArrayBox(layoutEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count from executeUpdateDelete: 0 when no section has this id, otherwise the
   * number of rows removed.
   */
  @Override
  public int deleteTableSectionById(final long sectionId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the statement is released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableSectionById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableSectionById.release(_stmt);
    }
  }

  /**
   * Returns the number of table rows removed for this TableId, 0 when none match; the same bind,
   * transaction and release order as the section delete is used.
   */
  @Override
  public int deleteTableById(final long tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tableId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableById.release(_stmt);
    }
  }

  /**
   * Returns the first row whose TableId matches as a new entity, or null when no row matches; if
   * several rows matched, only the first would be read.
   */
  @Override
  public QsrTableNameEntity getQsrTable(final long tableId) {
    final String _sql = "select * from QsrTableNameEntity where TableId = ?";
    // Takes a pooled RoomSQLiteQuery sized for one argument; it must be released in finally so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; getColumnIndexOrThrow
      // throws if the select stops returning a column, so a renamed column fails here instead of
      // filling the wrong field.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "TableName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SeatCount");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "color1");
      final int _cursorIndexOfColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "color2");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
      final QsrTableNameEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QsrTableNameEntity();
        final Long _tmpTableId;
        // Numeric wrapper fields check isNull first, because getLong cannot report NULL and would
        // yield a number instead of null.
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        }
        _result.setTableId(_tmpTableId);
        final String _tmpTableName;
        // String columns need no null check: Cursor.getString returns null for a NULL column, and
        // that null is passed straight to the setter.
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _result.setTableName(_tmpTableName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpSeatCount;
        _tmpSeatCount = _cursor.getString(_cursorIndexOfSeatCount);
        _result.setSeatCount(_tmpSeatCount);
        final Long _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        _result.setDimension(_tmpDimension);
        final String _tmpShape;
        _tmpShape = _cursor.getString(_cursorIndexOfShape);
        _result.setShape(_tmpShape);
        final Long _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpColor1;
        _tmpColor1 = _cursor.getString(_cursorIndexOfColor1);
        _result.setColor1(_tmpColor1);
        final String _tmpColor2;
        _tmpColor2 = _cursor.getString(_cursorIndexOfColor2);
        _result.setColor2(_tmpColor2);
        final Long _tmpFontSize;
        if (_cursor.isNull(_cursorIndexOfFontSize)) {
          _tmpFontSize = null;
        } else {
          _tmpFontSize = _cursor.getLong(_cursorIndexOfFontSize);
        }
        _result.setFontSize(_tmpFontSize);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final Long _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedOn;
        // modifiedOn is read as text here, matching the string the table adapter binds.
        _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
        _result.setModifiedOn(_tmpModifiedOn);
      } else {
        // No matching row: the method returns null rather than an empty entity, so callers must
        // check before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when a setter or
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first section row whose SectionId matches, or null when none does.
   */
  @Override
  public QsrTableSectionEntity getQsrTableSectionEntity(final long sectionId) {
    final String _sql = "select * from QsrTableSectionEntity where SectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionName");
      final int _cursorIndexOfLayoutID = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
      final QsrTableSectionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QsrTableSectionEntity();
        final long _tmpSectionId;
        // SectionId is read into a primitive long with no isNull check, matching the section
        // adapter, which always binds it as a number.
        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        _result.setSectionId(_tmpSectionId);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final Long _tmpLayoutID;
        if (_cursor.isNull(_cursorIndexOfLayoutID)) {
          _tmpLayoutID = null;
        } else {
          _tmpLayoutID = _cursor.getLong(_cursorIndexOfLayoutID);
        }
        _result.setLayoutID(_tmpLayoutID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final Long _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final Long _tmpModifiedOn;
        // The section's modifiedOn is read as a nullable Long, unlike the text modifiedOn read for
        // tables.
        if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
          _tmpModifiedOn = null;
        } else {
          _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
        }
        _result.setModifiedOn(_tmpModifiedOn);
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
   * A null tableId is bound as NULL, and tableId = NULL is never true in SQL, so that case always
   * returns null; otherwise the first matching row is returned, or null when none exists.
   */
  @Override
  public TableAllocationEntity getTableAllocationById(final Long tableId) {
    final String _sql = "SELECT * FROM TableAllocation WHERE tableId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfIsAllocated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAllocated");
      final TableAllocationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TableAllocationEntity();
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result.setTableId(_tmpTableId);
        final boolean _tmpIsAllocated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAllocated);
        // Any non-zero stored value counts as allocated; the adapter itself only ever writes 1 or
        // 0.
        _tmpIsAllocated = _tmp != 0;
        _result.setAllocated(_tmpIsAllocated);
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
   * Returns LiveData that runs count(*) on TableAllocation when it gains an active observer and
   * again whenever the invalidation tracker reports that table changed. The false argument runs
   * the callable on the query executor without a wrapping transaction.
   */
  @Override
  public LiveData<Integer> getTableAllocationCount() {
    final String _sql = "SELECT count(*) FROM TableAllocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TableAllocation"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, holding 0 for an empty table, so a table with
          // no rows gives 0; the null branches only cover a missing row or a NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is shared by every rerun of call(), so it is released only when this
      // callable is finalized by the garbage collector, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds LiveData listing the section with this SectionId together with its tables. It watches
   * both QsrTableNameEntity and QsrTableSectionEntity, so inserting, changing or deleting a table
   * row also reruns it.
   */
  @Override
  public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableListByID(final long sectionId) {
    final String _sql = "SELECT * FROM QsrTableSectionEntity WHERE SectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // true makes Room run call() on its transaction executor, matching the beginTransaction inside
    // the callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QsrTableNameEntity","QsrTableSectionEntity"}, true, new Callable<List<QsrSectionWithTable>>() {
      @Override
      public List<QsrSectionWithTable> call() throws Exception {
        // Both the section query and the relation query run in this one transaction, so the tables
        // are read against the same database state as the sections.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionName");
            final int _cursorIndexOfLayoutID = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutID");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            // Maps each distinct SectionId to an empty list; the relation helper fills these lists
            // in place, and the second pass reads them back by key.
            final LongSparseArray<ArrayList<QsrTableNameEntity>> _collectionQsrTableNameEntityList = new LongSparseArray<ArrayList<QsrTableNameEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // A NULL SectionId gets a placeholder key of 0, but the check below skips such rows,
              // so they are never put in the map and later receive an empty list.
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpKey = 0;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfSectionId);
              }
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                // Reusing the list for a repeated SectionId means rows sharing an id share one
                // list and the relation query binds that id only once.
                ArrayList<QsrTableNameEntity> _tmpRelation = _collectionQsrTableNameEntityList.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<QsrTableNameEntity>();
                  _collectionQsrTableNameEntityList.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again; without it the second pass would see no rows at all.
            _cursor.moveToPosition(-1);
            // Fills the map's lists in place. Example: section rows 3 and 5 with tables whose
            // SectionId is 3, 3 and 5 give the map {3: [t1, t2], 5: [t3]}.
            __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(_collectionQsrTableNameEntityList);
            // Capacity is the section row count, since exactly one item is added per cursor row.
            final List<QsrSectionWithTable> _result = new ArrayList<QsrSectionWithTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QsrSectionWithTable _item;
              final QsrTableSectionEntity _tmpTableSectionEntity;
              // A row whose seven columns are all NULL yields a null section entity; the item is
              // still added, carrying an empty table list.
              if (_cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfLayoutID) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmpTableSectionEntity = null;
              } else {
                _tmpTableSectionEntity = new QsrTableSectionEntity();
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                _tmpTableSectionEntity.setSectionId(_tmpSectionId);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _tmpTableSectionEntity.setSectionName(_tmpSectionName);
                final Long _tmpLayoutID;
                if (_cursor.isNull(_cursorIndexOfLayoutID)) {
                  _tmpLayoutID = null;
                } else {
                  _tmpLayoutID = _cursor.getLong(_cursorIndexOfLayoutID);
                }
                _tmpTableSectionEntity.setLayoutID(_tmpLayoutID);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpTableSectionEntity.setColor(_tmpColor);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _tmpTableSectionEntity.setStatus(_tmpStatus);
                final Long _tmpModifiedBy;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                  _tmpModifiedBy = null;
                } else {
                  _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
                }
                _tmpTableSectionEntity.setModifiedBy(_tmpModifiedBy);
                final Long _tmpModifiedOn;
                if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                  _tmpModifiedOn = null;
                } else {
                  _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                }
                _tmpTableSectionEntity.setModifiedOn(_tmpModifiedOn);
              }
              ArrayList<QsrTableNameEntity> _tmpQsrTableNameEntityListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfSectionId);
                // Fetches the list the helper filled; it is the same instance placed in the map
                // during the first pass.
                _tmpQsrTableNameEntityListCollection = _collectionQsrTableNameEntityList.get(_tmpKey_1);
              }
              // Falls back to a new empty list for a NULL SectionId or a key the map lacks, so
              // setQsrTableNameEntityList never receives null.
              if (_tmpQsrTableNameEntityListCollection == null) {
                _tmpQsrTableNameEntityListCollection = new ArrayList<QsrTableNameEntity>();
              }
              _item = new QsrSectionWithTable();
              _item.setTableSectionEntity(_tmpTableSectionEntity);
              _item.setQsrTableNameEntityList(_tmpQsrTableNameEntityListCollection);
              _result.add(_item);
            }
            // Marks success only after both passes finish; an exception skips this line, and
            // endTransaction then rolls the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the one-argument statement bound with sectionId once this callable is collected;
      // until then every rerun reuses that binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same two-pass load as the by-id query, but over every section whose status equals 'Active'.
   * The status filter applies only to sections: the helper attaches every table with a matching
   * SectionId, whatever that table's own status.
   */
  @Override
  public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableList() {
    final String _sql = "SELECT * FROM QsrTableSectionEntity where status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching QsrTableNameEntity as well as QsrTableSectionEntity makes any table-row change
    // rerun the full load, and each rerun rebuilds every item and list from scratch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QsrTableNameEntity","QsrTableSectionEntity"}, true, new Callable<List<QsrSectionWithTable>>() {
      @Override
      public List<QsrSectionWithTable> call() throws Exception {
        // The transaction spans the section read and the relation read, so a concurrent write
        // cannot land between the two queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionName");
            final int _cursorIndexOfLayoutID = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutID");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            // Keyed by SectionId with one list per distinct active section; the keys become the
            // bound values of the helper's IN query.
            final LongSparseArray<ArrayList<QsrTableNameEntity>> _collectionQsrTableNameEntityList = new LongSparseArray<ArrayList<QsrTableNameEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // NULL SectionId rows get a 0 placeholder that is never used, because the put below
              // is guarded by the same isNull test.
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpKey = 0;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfSectionId);
              }
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                ArrayList<QsrTableNameEntity> _tmpRelation = _collectionQsrTableNameEntityList.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<QsrTableNameEntity>();
                  _collectionQsrTableNameEntityList.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinding here is what lets one cursor serve both the key-collecting pass and the
            // item-building pass.
            _cursor.moveToPosition(-1);
            // After this call each list holds that section's tables, or stays empty when no table
            // has its SectionId.
            __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(_collectionQsrTableNameEntityList);
            // One item per cursor row, so the LiveData value has as many entries as there are
            // active section rows, including any all-NULL row.
            final List<QsrSectionWithTable> _result = new ArrayList<QsrSectionWithTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QsrSectionWithTable _item;
              final QsrTableSectionEntity _tmpTableSectionEntity;
              // Only a row that is NULL in every column maps to a null section; any single
              // non-null column makes a full entity.
              if (_cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfLayoutID) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmpTableSectionEntity = null;
              } else {
                _tmpTableSectionEntity = new QsrTableSectionEntity();
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                _tmpTableSectionEntity.setSectionId(_tmpSectionId);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _tmpTableSectionEntity.setSectionName(_tmpSectionName);
                final Long _tmpLayoutID;
                if (_cursor.isNull(_cursorIndexOfLayoutID)) {
                  _tmpLayoutID = null;
                } else {
                  _tmpLayoutID = _cursor.getLong(_cursorIndexOfLayoutID);
                }
                _tmpTableSectionEntity.setLayoutID(_tmpLayoutID);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpTableSectionEntity.setColor(_tmpColor);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _tmpTableSectionEntity.setStatus(_tmpStatus);
                final Long _tmpModifiedBy;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                  _tmpModifiedBy = null;
                } else {
                  _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
                }
                _tmpTableSectionEntity.setModifiedBy(_tmpModifiedBy);
                final Long _tmpModifiedOn;
                if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                  _tmpModifiedOn = null;
                } else {
                  _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                }
                _tmpTableSectionEntity.setModifiedOn(_tmpModifiedOn);
              }
              // Starts as null and is replaced by the map's list only when the row has a
              // SectionId.
              ArrayList<QsrTableNameEntity> _tmpQsrTableNameEntityListCollection = null;
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfSectionId);
                _tmpQsrTableNameEntityListCollection = _collectionQsrTableNameEntityList.get(_tmpKey_1);
              }
              // A section with no tables still gets a list, an empty one, so consumers can iterate
              // without null checks.
              if (_tmpQsrTableNameEntityListCollection == null) {
                _tmpQsrTableNameEntityListCollection = new ArrayList<QsrTableNameEntity>();
              }
              _item = new QsrSectionWithTable();
              _item.setTableSectionEntity(_tmpTableSectionEntity);
              _item.setQsrTableNameEntityList(_tmpQsrTableNameEntityListCollection);
              _result.add(_item);
            }
            // Reached only when every row mapped without throwing; otherwise endTransaction rolls
            // back and the LiveData keeps its last value.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement has no arguments, but it is still pooled and must be released; that happens
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every table whose status is 'Active' and whose SectionId equals the argument, in
   * whatever order SQLite returns them, since the query has no ORDER BY; the list is empty, never
   * null, when none match.
   */
  @Override
  public List<QsrTableNameEntity> getActiveTables(final long sectionID) {
    final String _sql = "SELECT * FROM QsrTableNameEntity where status = 'Active' AND SectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionID);
    // Assertion runs after binding but before the query, so a misplaced call fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "TableName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SeatCount");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "color1");
      final int _cursorIndexOfColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "color2");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
      // getCount sizes the list up front to the number of matched rows.
      final List<QsrTableNameEntity> _result = new ArrayList<QsrTableNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QsrTableNameEntity _item;
        _item = new QsrTableNameEntity();
        final Long _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        }
        _item.setTableId(_tmpTableId);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _item.setTableName(_tmpTableName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpSeatCount;
        _tmpSeatCount = _cursor.getString(_cursorIndexOfSeatCount);
        _item.setSeatCount(_tmpSeatCount);
        final Long _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        _item.setDimension(_tmpDimension);
        final String _tmpShape;
        _tmpShape = _cursor.getString(_cursorIndexOfShape);
        _item.setShape(_tmpShape);
        final Long _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        final String _tmpColor1;
        _tmpColor1 = _cursor.getString(_cursorIndexOfColor1);
        _item.setColor1(_tmpColor1);
        final String _tmpColor2;
        _tmpColor2 = _cursor.getString(_cursorIndexOfColor2);
        _item.setColor2(_tmpColor2);
        final Long _tmpFontSize;
        if (_cursor.isNull(_cursorIndexOfFontSize)) {
          _tmpFontSize = null;
        } else {
          _tmpFontSize = _cursor.getLong(_cursorIndexOfFontSize);
        }
        _item.setFontSize(_tmpFontSize);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Long _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
        }
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedOn;
        // Text read of modifiedOn, consistent with how the table adapter stores it.
        _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
        _item.setModifiedOn(_tmpModifiedOn);
        _result.add(_item);
      }
      // The list is built in full before the cursor closes, so callers never see a live cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same active-section query and relation load as getLiveQsrSectionWithTableList but
   * wraps each section in QsrSectionWithTableAndOrder, setting its tables through
   * setQsrTableNameEntities. Only the two listed tables are watched, so only their changes rerun
   * it.
   */
  @Override
  public LiveData<List<QsrSectionWithTableAndOrder>> getLiveQsrSectionWithTableAndOrders() {
    final String _sql = "SELECT * FROM QsrTableSectionEntity where status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QsrTableNameEntity","QsrTableSectionEntity"}, true, new Callable<List<QsrSectionWithTableAndOrder>>() {
      @Override
      public List<QsrSectionWithTableAndOrder> call() throws Exception {
        // Same single read transaction around both queries as the other section loaders.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
            final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionName");
            final int _cursorIndexOfLayoutID = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutID");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            // Plays the same role as in the other loaders: distinct SectionIds mapped to lists
            // that the helper fills.
            final LongSparseArray<ArrayList<QsrTableNameEntity>> _collectionQsrTableNameEntities = new LongSparseArray<ArrayList<QsrTableNameEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpKey = 0;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfSectionId);
              }
              // Only a non-null SectionId creates a map entry, so NULL ids neither reach the IN
              // query nor get tables.
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                ArrayList<QsrTableNameEntity> _tmpRelation = _collectionQsrTableNameEntities.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<QsrTableNameEntity>();
                  _collectionQsrTableNameEntities.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Required rewind before the second pass, for the same reason as in the other two
            // loaders.
            _cursor.moveToPosition(-1);
            // The helper mutates the lists held in this map; the map itself is not replaced.
            __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(_collectionQsrTableNameEntities);
            final List<QsrSectionWithTableAndOrder> _result = new ArrayList<QsrSectionWithTableAndOrder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QsrSectionWithTableAndOrder _item;
              final QsrTableSectionEntity _tmpTableSectionEntity;
              // All-NULL rows give a null section, as in the other loaders.
              if (_cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfLayoutID) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmpTableSectionEntity = null;
              } else {
                _tmpTableSectionEntity = new QsrTableSectionEntity();
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                _tmpTableSectionEntity.setSectionId(_tmpSectionId);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _tmpTableSectionEntity.setSectionName(_tmpSectionName);
                final Long _tmpLayoutID;
                if (_cursor.isNull(_cursorIndexOfLayoutID)) {
                  _tmpLayoutID = null;
                } else {
                  _tmpLayoutID = _cursor.getLong(_cursorIndexOfLayoutID);
                }
                _tmpTableSectionEntity.setLayoutID(_tmpLayoutID);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpTableSectionEntity.setColor(_tmpColor);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _tmpTableSectionEntity.setStatus(_tmpStatus);
                final Long _tmpModifiedBy;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                  _tmpModifiedBy = null;
                } else {
                  _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
                }
                _tmpTableSectionEntity.setModifiedBy(_tmpModifiedBy);
                final Long _tmpModifiedOn;
                if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                  _tmpModifiedOn = null;
                } else {
                  _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                }
                _tmpTableSectionEntity.setModifiedOn(_tmpModifiedOn);
              }
              ArrayList<QsrTableNameEntity> _tmpQsrTableNameEntitiesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfSectionId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfSectionId);
                // The lookup uses the real SectionId, so the 0 placeholder from the first pass
                // never matches anything here.
                _tmpQsrTableNameEntitiesCollection = _collectionQsrTableNameEntities.get(_tmpKey_1);
              }
              if (_tmpQsrTableNameEntitiesCollection == null) {
                _tmpQsrTableNameEntitiesCollection = new ArrayList<QsrTableNameEntity>();
              }
              // Each item gets its own section entity but may share its list with other items
              // whose rows had the same SectionId.
              _item = new QsrSectionWithTableAndOrder();
              _item.setTableSectionEntity(_tmpTableSectionEntity);
              _item.setQsrTableNameEntities(_tmpQsrTableNameEntitiesCollection);
              _result.add(_item);
            }
            // Success is marked after every item is added; an exception before this rolls back
            // through endTransaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only when the callable itself is collected, since every
        // invalidation rerun needs it.
        _statement.release();
      }
    });
  }

  /**
   * Boxed overload of getQsrTable: a non-null id behaves like the long version, while null is
   * bound as NULL and, since TableId = NULL never matches, returns null.
   */
  @Override
  public QsrTableNameEntity getQsrTable(final Long tableId) {
    final String _sql = "select * from QsrTableNameEntity where TableId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tableId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "TableId");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "TableName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "SeatCount");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "color1");
      final int _cursorIndexOfColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "color2");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
      final QsrTableNameEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QsrTableNameEntity();
        final Long _tmpTableId;
        if (_cursor.isNull(_cursorIndexOfTableId)) {
          _tmpTableId = null;
        } else {
          _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        }
        _result.setTableId(_tmpTableId);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _result.setTableName(_tmpTableName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpSeatCount;
        _tmpSeatCount = _cursor.getString(_cursorIndexOfSeatCount);
        _result.setSeatCount(_tmpSeatCount);
        final Long _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        _result.setDimension(_tmpDimension);
        final String _tmpShape;
        _tmpShape = _cursor.getString(_cursorIndexOfShape);
        _result.setShape(_tmpShape);
        final Long _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpColor1;
        _tmpColor1 = _cursor.getString(_cursorIndexOfColor1);
        _result.setColor1(_tmpColor1);
        final String _tmpColor2;
        _tmpColor2 = _cursor.getString(_cursorIndexOfColor2);
        _result.setColor2(_tmpColor2);
        final Long _tmpFontSize;
        if (_cursor.isNull(_cursorIndexOfFontSize)) {
          _tmpFontSize = null;
        } else {
          _tmpFontSize = _cursor.getLong(_cursorIndexOfFontSize);
        }
        _result.setFontSize(_tmpFontSize);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final Long _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedOn;
        _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
        _result.setModifiedOn(_tmpModifiedOn);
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
   * Boxed overload of getQsrTableSectionEntity; null is bound as NULL and so always yields null,
   * any other id behaves like the long overload.
   */
  @Override
  public QsrTableSectionEntity getQsrTableSectionEntity(final Long sectionId) {
    final String _sql = "select * from QsrTableSectionEntity where SectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionName");
      final int _cursorIndexOfLayoutID = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutID");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
      final QsrTableSectionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QsrTableSectionEntity();
        final long _tmpSectionId;
        // Read as a primitive long with no null check, the same as in the long overload.
        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        _result.setSectionId(_tmpSectionId);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final Long _tmpLayoutID;
        if (_cursor.isNull(_cursorIndexOfLayoutID)) {
          _tmpLayoutID = null;
        } else {
          _tmpLayoutID = _cursor.getLong(_cursorIndexOfLayoutID);
        }
        _result.setLayoutID(_tmpLayoutID);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final Long _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        final Long _tmpModifiedOn;
        if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
          _tmpModifiedOn = null;
        } else {
          _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
        }
        _result.setModifiedOn(_tmpModifiedOn);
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
   * Fills each list in _map with the QsrTableNameEntity rows whose SectionId equals that list's
   * key; it returns nothing and works only by adding to those lists.
   */
  private void __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(
      LongSparseArray<ArrayList<QsrTableNameEntity>> _map) {
    // No keys means there is nothing to select, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // Splits large key sets into chunks of at most MAX_BIND_PARAMETER_CNT keys and recurses on
    // each, because one statement cannot bind more parameters than that. For example, with a limit
    // of 999, 2,100 keys become chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<QsrTableNameEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<QsrTableNameEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same ArrayList objects as _map, so filling a chunk fills the
        // caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(_tmpInnerMap);
          // A fresh inner map per chunk keeps keys from an earlier chunk out of the next query.
          _tmpInnerMap = new LongSparseArray<ArrayList<QsrTableNameEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipQsrTableNameEntityAscomAlbezoWebserviceDbEntityQsrTableNameEntity(_tmpInnerMap);
      }
      // Returns after chunking so the full-size map is never bound as a single statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Lists the columns explicitly and selects tables by their SectionId; no status filter is
    // applied, so inactive tables are attached as well.
    _stringBuilder.append("SELECT `TableId`,`TableName`,`alias`,`SeatCount`,`position`,`dimension`,`shape`,`SectionId`,`color1`,`color2`,`fontSize`,`status`,`modifiedBy`,`modifiedOn` FROM `QsrTableNameEntity` WHERE `SectionId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, and the keys are bound at indexes 1 to n in the
    // map's key order, which LongSparseArray keeps ascending.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the SectionId column no row can be
      // matched to a list, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "SectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every field below is set only when its column index is not -1, so a missing column leaves
      // that field at the entity's default.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndex(_cursor, "TableId");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndex(_cursor, "TableName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(_cursor, "alias");
      final int _cursorIndexOfSeatCount = CursorUtil.getColumnIndex(_cursor, "SeatCount");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(_cursor, "dimension");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndex(_cursor, "shape");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(_cursor, "SectionId");
      final int _cursorIndexOfColor1 = CursorUtil.getColumnIndex(_cursor, "color1");
      final int _cursorIndexOfColor2 = CursorUtil.getColumnIndex(_cursor, "color2");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndex(_cursor, "fontSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndex(_cursor, "modifiedBy");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndex(_cursor, "modifiedOn");
      while(_cursor.moveToNext()) {
        // Rows with a NULL SectionId, or with a key this map does not hold, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<QsrTableNameEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final QsrTableNameEntity _item_1;
            _item_1 = new QsrTableNameEntity();
            if (_cursorIndexOfTableId != -1) {
              final Long _tmpTableId;
              if (_cursor.isNull(_cursorIndexOfTableId)) {
                _tmpTableId = null;
              } else {
                _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
              }
              _item_1.setTableId(_tmpTableId);
            }
            if (_cursorIndexOfTableName != -1) {
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              _item_1.setTableName(_tmpTableName);
            }
            if (_cursorIndexOfAlias != -1) {
              final String _tmpAlias;
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
              _item_1.setAlias(_tmpAlias);
            }
            if (_cursorIndexOfSeatCount != -1) {
              final String _tmpSeatCount;
              _tmpSeatCount = _cursor.getString(_cursorIndexOfSeatCount);
              _item_1.setSeatCount(_tmpSeatCount);
            }
            if (_cursorIndexOfPosition != -1) {
              final Long _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
              }
              _item_1.setPosition(_tmpPosition);
            }
            if (_cursorIndexOfDimension != -1) {
              final String _tmpDimension;
              _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
              _item_1.setDimension(_tmpDimension);
            }
            if (_cursorIndexOfShape != -1) {
              final String _tmpShape;
              _tmpShape = _cursor.getString(_cursorIndexOfShape);
              _item_1.setShape(_tmpShape);
            }
            if (_cursorIndexOfSectionId != -1) {
              final Long _tmpSectionId;
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpSectionId = null;
              } else {
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
              }
              _item_1.setSectionId(_tmpSectionId);
            }
            if (_cursorIndexOfColor1 != -1) {
              final String _tmpColor1;
              _tmpColor1 = _cursor.getString(_cursorIndexOfColor1);
              _item_1.setColor1(_tmpColor1);
            }
            if (_cursorIndexOfColor2 != -1) {
              final String _tmpColor2;
              _tmpColor2 = _cursor.getString(_cursorIndexOfColor2);
              _item_1.setColor2(_tmpColor2);
            }
            if (_cursorIndexOfFontSize != -1) {
              final Long _tmpFontSize;
              if (_cursor.isNull(_cursorIndexOfFontSize)) {
                _tmpFontSize = null;
              } else {
                _tmpFontSize = _cursor.getLong(_cursorIndexOfFontSize);
              }
              _item_1.setFontSize(_tmpFontSize);
            }
            if (_cursorIndexOfStatus != -1) {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
            }
            if (_cursorIndexOfModifiedBy != -1) {
              final Long _tmpModifiedBy;
              if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = _cursor.getLong(_cursorIndexOfModifiedBy);
              }
              _item_1.setModifiedBy(_tmpModifiedBy);
            }
            if (_cursorIndexOfModifiedOn != -1) {
              final String _tmpModifiedOn;
              _tmpModifiedOn = _cursor.getString(_cursorIndexOfModifiedOn);
              _item_1.setModifiedOn(_tmpModifiedOn);
            }
            // Rows are appended in cursor order, so a section's tables appear in the order the IN
            // query returned them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor in finally, which also covers the early return taken when SectionId is
      // missing.
      _cursor.close();
    }
  }
}
