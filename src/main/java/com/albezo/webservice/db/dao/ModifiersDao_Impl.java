/*
 * Stores and reads modifiers, their options and the item-to-modifier mapping through Room on a
 * single RoomDatabase handle. Each write uses either an entity adapter or a reusable prepared
 * statement and runs in its own transaction, so a failure partway through a list rolls back the
 * whole call. Reads either run at once on the calling thread, come back as LiveData that re-runs
 * the query when the invalidation tracker reports a change to the listed tables, or are served
 * page by page through a paging data source. Reads that pair modifiers with their options make two
 * passes over the result. The first pass collects ModifierIDs into a LongSparseArray of empty
 * lists, one IN query on modifier_options then fills those lists, and the second pass builds the
 * result objects around them.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the modifiers, modifier_options and modifier_item_mapping tables. All adapters and
 * statements are created in the constructor and bound to the same database, which every method
 * reaches through __db.
 */
public final class ModifiersDao_Impl implements ModifiersDao {
  /**
   * Database that owns the transactions, the invalidation tracker and the connection that every
   * adapter and statement below runs on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ModifiersEntity rows with INSERT OR REPLACE. It is used both for single inserts
   * and for list inserts.
   */
  private final EntityInsertionAdapter<ModifiersEntity> __insertionAdapterOfModifiersEntity;

  /**
   * Writes ModifierOptionsEntity rows. An OptionID of 0 is turned into NULL by the SQL, so the
   * database can choose the key.
   */
  private final EntityInsertionAdapter<ModifierOptionsEntity> __insertionAdapterOfModifierOptionsEntity;

  /**
   * Writes one row per (itemId, modifierId) pair into the mapping table.
   */
  private final EntityInsertionAdapter<ModifierItemMappingEntity> __insertionAdapterOfModifierItemMappingEntity;

  /**
   * Deletes a modifiers row chosen only by the entity's ModifierID; no other field is read.
   */
  private final EntityDeletionOrUpdateAdapter<ModifiersEntity> __deletionAdapterOfModifiersEntity;

  /**
   * Deletes mapping rows that match both the itemId and the modifierId of each entity given.
   */
  private final EntityDeletionOrUpdateAdapter<ModifierItemMappingEntity> __deletionAdapterOfModifierItemMappingEntity;

  /**
   * Uses the same adapter type as the deletions but runs an UPDATE that overwrites every column of
   * the row whose ModifierID matches.
   */
  private final EntityDeletionOrUpdateAdapter<ModifiersEntity> __updateAdapterOfModifiersEntity;

  /**
   * Reusable statement that empties the modifiers table. It is acquired and released around each
   * call, so concurrent callers do not share a bound statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteModifier;

  /**
   * Reusable statement that empties modifier_options without a filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteModifierOptions;

  /**
   * Reusable statement with one placeholder, the ModifierID of the row to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteModifiersByModifierID;

  /**
   * Reusable statement with one placeholder, the OptionID of the option to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteModifierOptionByID;

  /**
   * Reusable statement that empties modifier_item_mapping, which removes every item-to-modifier
   * link at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifiersItem;

  /**
   * Builds each adapter and shared statement once against the given database. Each anonymous
   * subclass supplies its SQL through createQuery and, for the adapters, how an entity's fields
   * map onto the placeholders.
   */
  public ModifiersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifiersEntity = new EntityInsertionAdapter<ModifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row conflicts on a uniqueness or NOT NULL constraint,
        // SQLite deletes the old row before inserting, so re-inserting a known modifier overwrites
        // it instead of failing.
        return "INSERT OR REPLACE INTO `modifiers` (`ModifierID`,`ModifierName`,`Alias`,`SelectionType`,`AllowPreselect`,`IsMandatory`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifiersEntity value) {
        // Placeholders are positional, so each bind index must match the order of the column list
        // in createQuery. Reordering one without the other silently stores values in the wrong
        // columns.
        stmt.bindLong(1, value.getModifierID());
        // Nullable strings need an explicit bindNull; nulls are stored as SQL NULL and read back
        // as null by getString.
        if (value.getModifierName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifierName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getSelectionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectionType());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0. The readers below turn them
        // back with "!= 0", so any nonzero stored value reads as true.
        final int _tmp;
        _tmp = value.isAllowPreselect() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMandatory() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfModifierOptionsEntity = new EntityInsertionAdapter<ModifierOptionsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an OptionID of 0 into NULL. If OptionID is an INTEGER PRIMARY KEY,
        // SQLite then assigns a fresh rowid, so a new option built with ID 0 comes back from
        // insertModifierOption with its real ID, while a nonzero ID replaces that existing option.
        return "INSERT OR REPLACE INTO `modifier_options` (`OptionID`,`ModifierID`,`OptionName`,`IsDefault`,`LinkedItemID`,`MinQuantity`,`MaxQuantity`,`Quantity`,`DifferArithType`,`DifferPriceType`,`DifferPrice`,`Comments`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierOptionsEntity value) {
        // The raw OptionID is bound here, including 0; the nullif in the SQL is what maps 0 to
        // NULL, so binding NULL here directly is not needed.
        stmt.bindLong(1, value.getOptionID());
        stmt.bindLong(2, value.getModifierID());
        if (value.getOptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionName());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getLinkedItemID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkedItemID());
        }
        // Min and max quantities are bound as integers, while Quantity on the next line is bound
        // as a double and read back with getDouble.
        stmt.bindLong(6, value.getMinQuantity());
        stmt.bindLong(7, value.getMaxQuantity());
        stmt.bindDouble(8, value.getQuantity());
        if (value.getDifferArithType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDifferArithType());
        }
        if (value.getDifferPriceType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDifferPriceType());
        }
        // DifferPrice is a primitive double, so it has no null case and is bound as it stands.
        stmt.bindDouble(11, value.getDifferPrice());
        if (value.getComments() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComments());
        }
      }
    };
    this.__insertionAdapterOfModifierItemMappingEntity = new EntityInsertionAdapter<ModifierItemMappingEntity>(__db) {
      @Override
      public String createQuery() {
        // A mapping row pairs a string item ID with a numeric modifier ID. With OR REPLACE,
        // inserting a pair that clashes with a unique constraint replaces the row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `modifier_item_mapping` (`itemId`,`modifierId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierItemMappingEntity value) {
        // A null itemId is stored as NULL. Lookups below compare itemId with "=", which never
        // matches NULL, so such a row is never found by item.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        stmt.bindLong(2, value.getModifierId());
      }
    };
    this.__deletionAdapterOfModifiersEntity = new EntityDeletionOrUpdateAdapter<ModifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // Only ModifierID decides which row goes; the rest of the entity passed in is ignored.
        return "DELETE FROM `modifiers` WHERE `ModifierID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifiersEntity value) {
        stmt.bindLong(1, value.getModifierID());
      }
    };
    this.__deletionAdapterOfModifierItemMappingEntity = new EntityDeletionOrUpdateAdapter<ModifierItemMappingEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. SQL "=" is never true against NULL, so an entity with a null
        // itemId deletes nothing and adds 0 to the count.
        return "DELETE FROM `modifier_item_mapping` WHERE `itemId` = ? AND `modifierId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierItemMappingEntity value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        stmt.bindLong(2, value.getModifierId());
      }
    };
    this.__updateAdapterOfModifiersEntity = new EntityDeletionOrUpdateAdapter<ModifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. ModifierID appears
        // both in SET and in WHERE, which is why it is bound twice.
        return "UPDATE OR ABORT `modifiers` SET `ModifierID` = ?,`ModifierName` = ?,`Alias` = ?,`SelectionType` = ?,`AllowPreselect` = ?,`IsMandatory` = ? WHERE `ModifierID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifiersEntity value) {
        // Position 1 sets the new key value and position 7 below selects the row. Both come from
        // the same getter, so the key itself is never changed by this update.
        stmt.bindLong(1, value.getModifierID());
        if (value.getModifierName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifierName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        if (value.getSelectionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectionType());
        }
        final int _tmp;
        _tmp = value.isAllowPreselect() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMandatory() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // WHERE placeholder. If no row has this ModifierID the update affects 0 rows and nothing
        // is inserted.
        stmt.bindLong(7, value.getModifierID());
      }
    };
    this.__preparedStmtOfDeleteModifier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every modifier row is removed. This statement itself does not touch
        // options or mappings.
        final String _query = "delete from modifiers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModifierOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every option of every modifier.
        final String _query = "delete from modifier_options";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModifiersByModifierID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows with this ModifierID. Options and mappings that point at it are
        // not touched by this statement.
        final String _query = "DELETE FROM modifiers WHERE ModifierID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModifierOptionByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes a single option by its OptionID.
        final String _query = "DELETE FROM modifier_options WHERE OptionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllModifiersItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all item links while leaving the modifiers and options themselves in place.
        final String _query = "DELETE FROM modifier_item_mapping";
        return _query;
      }
    };
  }

  @Override
  public Long insertModifier(final ModifiersEntity modifier) {
    // Room's check that no suspending transaction is active on this thread before blocking
    // database work starts.
    __db.assertNotSuspendingTransaction();
    // Each write opens its own transaction. endTransaction in the finally block commits only if
    // setTransactionSuccessful was reached, so an exception rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is boxed into a Long for the caller.
      long _result = __insertionAdapterOfModifiersEntity.insertAndReturnId(modifier);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertModifiersList(final List<ModifiersEntity> modifierList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModifiersEntity.insertAndReturnIdsArrayBox(modifierList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertModifierOption(final ModifierOptionsEntity option) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfModifierOptionsEntity.insertAndReturnId(option);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertModifierOptionsList(final List<ModifierOptionsEntity> optionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModifierOptionsEntity.insertAndReturnIdsArrayBox(optionList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertItemModifierMapping(
      final List<ModifierItemMappingEntity> modifierItemMappingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModifierItemMappingEntity.insertAndReturnIdsArrayBox(modifierItemMappingEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteModifier(final ModifiersEntity modifier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfModifiersEntity.handle(modifier);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItemModifierMapping(
      final List<ModifierItemMappingEntity> modifierItemMappingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The count starts at 0 and takes the sum, so an empty list returns 0 without touching the
      // table.
      _total +=__deletionAdapterOfModifierItemMappingEntity.handleMultiple(modifierItemMappingEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateModifier(final ModifiersEntity modifier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfModifiersEntity.handle(modifier);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteModifier() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModifier.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModifier.release(_stmt);
    }
  }

  @Override
  public void deleteModifierOptions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModifierOptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModifierOptions.release(_stmt);
    }
  }

  @Override
  public int deleteModifiersByModifierID(final long modifierID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModifiersByModifierID.acquire();
    int _argIndex = 1;
    // Parameters must be bound on the acquired statement before it executes; a released statement
    // is reused, so values from a previous call could otherwise remain.
    _stmt.bindLong(_argIndex, modifierID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModifiersByModifierID.release(_stmt);
    }
  }

  @Override
  public int deleteModifierOptionByID(final long optionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModifierOptionByID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, optionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModifierOptionByID.release(_stmt);
    }
  }

  @Override
  public int deleteAllModifiersItem() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifiersItem.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifiersItem.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ModifiersEntity>> getLiveModifiersByItemID(final String itemID) {
    // The WHERE on itemId drops rows the LEFT JOIN left unmatched, so only modifiers mapped to
    // this item are returned. Names are sorted with surrounding spaces trimmed and ASCII case
    // ignored, so " beta" sorts after "Alpha".
    final String _sql = "SELECT modifiers.* FROM modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId WHERE itemId = ? ORDER BY trim(ModifierName) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemID is bound as NULL, and "itemId = NULL" is never true, so that LiveData emits an
    // empty list.
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    // The false flag runs the query outside a transaction. Only changes to the two named tables
    // make the LiveData re-run the Callable; option changes do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modifiers","modifier_item_mapping"}, false, new Callable<List<ModifiersEntity>>() {
      @Override
      public List<ModifiersEntity> call() throws Exception {
        // The Callable re-runs the same bound statement on each invalidation, which is why the
        // statement is not released after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run; a missing column throws before any row is
          // read.
          final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
          final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
          final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
          final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
          // The list is sized to the cursor's row count up front, so it does not grow while
          // filling.
          final List<ModifiersEntity> _result = new ArrayList<ModifiersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModifiersEntity _item;
            _item = new ModifiersEntity();
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _item.setModifierID(_tmpModifierID);
            final String _tmpModifierName;
            _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
            _item.setModifierName(_tmpModifierName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _item.setAlias(_tmpAlias);
            final String _tmpSelectionType;
            _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
            _item.setSelectionType(_tmpSelectionType);
            final boolean _tmpAllowPreselect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
            // Stored flags are turned back into booleans; 0 gives false and any other value gives
            // true.
            _tmpAllowPreselect = _tmp != 0;
            _item.setAllowPreselect(_tmpAllowPreselect);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item.setMandatory(_tmpIsMandatory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is returned to Room's pool only when the Callable is
        // garbage-collected, because the LiveData may re-run it at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ModifierOptionsEntity>> getLiveModifierOptionsByModifierID(
      final long modifierID) {
    // No ORDER BY, so options come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM modifier_options WHERE ModifierID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modifierID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"modifier_options"}, false, new Callable<List<ModifierOptionsEntity>>() {
      @Override
      public List<ModifierOptionsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionID");
          final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
          final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionName");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDefault");
          final int _cursorIndexOfLinkedItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedItemID");
          final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "MinQuantity");
          final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxQuantity");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfDifferArithType = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferArithType");
          final int _cursorIndexOfDifferPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPriceType");
          final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPrice");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final List<ModifierOptionsEntity> _result = new ArrayList<ModifierOptionsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModifierOptionsEntity _item;
            _item = new ModifierOptionsEntity();
            final long _tmpOptionID;
            // OptionID and ModifierID are read with getLong, which gives 0 for a NULL value.
            _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
            _item.setOptionID(_tmpOptionID);
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _item.setModifierID(_tmpModifierID);
            final String _tmpOptionName;
            _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
            _item.setOptionName(_tmpOptionName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _item.setDefault(_tmpIsDefault);
            final String _tmpLinkedItemID;
            _tmpLinkedItemID = _cursor.getString(_cursorIndexOfLinkedItemID);
            _item.setLinkedItemID(_tmpLinkedItemID);
            final int _tmpMinQuantity;
            _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
            _item.setMinQuantity(_tmpMinQuantity);
            final int _tmpMaxQuantity;
            _tmpMaxQuantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
            _item.setMaxQuantity(_tmpMaxQuantity);
            final double _tmpQuantity;
            // Quantity and DifferPrice are read as doubles, matching how they are bound on insert.
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpDifferArithType;
            _tmpDifferArithType = _cursor.getString(_cursorIndexOfDifferArithType);
            _item.setDifferArithType(_tmpDifferArithType);
            final String _tmpDifferPriceType;
            _tmpDifferPriceType = _cursor.getString(_cursorIndexOfDifferPriceType);
            _item.setDifferPriceType(_tmpDifferPriceType);
            final double _tmpDifferPrice;
            _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
            _item.setDifferPrice(_tmpDifferPrice);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same late release as the other LiveData queries: the bound statement lives as long as
        // the Callable.
        _statement.release();
      }
    });
  }

  @Override
  public List<ModifierWithOptions> getModifiersWithOptionsByItemID(final String itemID) {
    // Same join as the live item query but without ORDER BY, so modifiers come back in database
    // order.
    final String _sql = "SELECT modifiers.* FROM modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    // The transaction keeps the modifier query and the later option query on one consistent view,
    // so an option written between them cannot be paired with a stale modifier list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
        final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
        final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
        final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
        final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
        // Maps each ModifierID to an option list that starts empty and is filled by the
        // relationship fetch below.
        final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // getLong runs before the null check, but the value is only used when the column is not
          // NULL.
          _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
          if (! _cursor.isNull(_cursorIndexOfModifierID)) {
            ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
            // A ModifierID that appears on several rows gets a single list. For rows 5, 7, 5 the
            // map becomes {5: [], 7: []}, and rows one and three later share the same list object.
            if (_tmpModifierOptionsCollection == null) {
              _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
              _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
            }
          }
        }
        // Moves back before the first row so the second loop starts again at row 0; without this
        // the second pass would read nothing.
        _cursor.moveToPosition(-1);
        // Fills the empty lists in place with one IN query over all collected IDs instead of one
        // query per modifier.
        __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
        final List<ModifierWithOptions> _result = new ArrayList<ModifierWithOptions>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ModifierWithOptions _item;
          final ModifiersEntity _tmpModifier;
          // The modifier is set to null only when all six columns are NULL. A row with any
          // non-null column becomes an entity, with NULL numbers read as 0 and NULL flags as
          // false.
          if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
            _tmpModifier = new ModifiersEntity();
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifier.setModifierID(_tmpModifierID);
            final String _tmpModifierName;
            _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
            _tmpModifier.setModifierName(_tmpModifierName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _tmpModifier.setAlias(_tmpAlias);
            final String _tmpSelectionType;
            _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
            _tmpModifier.setSelectionType(_tmpSelectionType);
            final boolean _tmpAllowPreselect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
            _tmpAllowPreselect = _tmp != 0;
            _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _tmpModifier.setMandatory(_tmpIsMandatory);
          }  else  {
            _tmpModifier = null;
          }
          ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
          // A row with a NULL ModifierID has no key in the map, so it gets a fresh empty list
          // below instead of null.
          if (!_cursor.isNull(_cursorIndexOfModifierID)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
          }
          // Also covers an ID that was absent from the map, so every result carries a non-null
          // option list.
          if (_tmpModifierOptionsCollection_1 == null) {
            _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
          }
          _item = new ModifierWithOptions();
          _item.setModifier(_tmpModifier);
          _item.setModifierOptions(_tmpModifierOptionsCollection_1);
          _result.add(_item);
        }
        // Nothing was written, so marking the transaction successful only lets it end without a
        // rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // A one-shot query, so the statement is released right after the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModifiersEntity> getAllModifiers() {
    final String _sql = "SELECT * FROM modifiers";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
      final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
      final List<ModifiersEntity> _result = new ArrayList<ModifiersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ModifiersEntity _item;
        _item = new ModifiersEntity();
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _item.setModifierID(_tmpModifierID);
        final String _tmpModifierName;
        _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
        _item.setModifierName(_tmpModifierName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpSelectionType;
        _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
        _item.setSelectionType(_tmpSelectionType);
        final boolean _tmpAllowPreselect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
        _tmpAllowPreselect = _tmp != 0;
        _item.setAllowPreselect(_tmpAllowPreselect);
        final boolean _tmpIsMandatory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
        _tmpIsMandatory = _tmp_1 != 0;
        _item.setMandatory(_tmpIsMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModifiersEntity getModifierById(final Long modifierID) {
    final String _sql = "SELECT * FROM modifiers WHERE ModifierID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modifierID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, modifierID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
      final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
      final ModifiersEntity _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ModifiersEntity();
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _result.setModifierID(_tmpModifierID);
        final String _tmpModifierName;
        _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
        _result.setModifierName(_tmpModifierName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpSelectionType;
        _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
        _result.setSelectionType(_tmpSelectionType);
        final boolean _tmpAllowPreselect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
        _tmpAllowPreselect = _tmp != 0;
        _result.setAllowPreselect(_tmpAllowPreselect);
        final boolean _tmpIsMandatory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
        _tmpIsMandatory = _tmp_1 != 0;
        _result.setMandatory(_tmpIsMandatory);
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
  public LiveData<List<ModifierWithOptions>> getLiveModifiersWithOptionsByItemID(
      final String itemID) {
    final String _sql = "SELECT modifiers.* FROM modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    // The true flag tells the tracker that the Callable runs its own transaction, matching the
    // begin/end pair inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"modifier_options","modifiers","modifier_item_mapping"}, true, new Callable<List<ModifierWithOptions>>() {
      @Override
      public List<ModifierWithOptions> call() throws Exception {
        // The two reads share this transaction for the same snapshot reason as the synchronous
        // version.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
            final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
            final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
            final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
            final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
            final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
              if (! _cursor.isNull(_cursorIndexOfModifierID)) {
                ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
                if (_tmpModifierOptionsCollection == null) {
                  _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
                  _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
                }
              }
            }
            // Rewind before the second pass, which pairs each row with the list filled by the
            // fetch on the next line.
            _cursor.moveToPosition(-1);
            __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
            final List<ModifierWithOptions> _result = new ArrayList<ModifierWithOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ModifierWithOptions _item;
              final ModifiersEntity _tmpModifier;
              // Null checks over the six columns decide whether a row yields a ModifiersEntity or
              // a null modifier.
              if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
                _tmpModifier = new ModifiersEntity();
                final long _tmpModifierID;
                _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifier.setModifierID(_tmpModifierID);
                final String _tmpModifierName;
                _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
                _tmpModifier.setModifierName(_tmpModifierName);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _tmpModifier.setAlias(_tmpAlias);
                final String _tmpSelectionType;
                _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
                _tmpModifier.setSelectionType(_tmpSelectionType);
                final boolean _tmpAllowPreselect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
                _tmpAllowPreselect = _tmp != 0;
                _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
                final boolean _tmpIsMandatory;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
                _tmpIsMandatory = _tmp_1 != 0;
                _tmpModifier.setMandatory(_tmpIsMandatory);
              }  else  {
                _tmpModifier = null;
              }
              ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfModifierID)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
              }
              // Rows without a key get an empty list, so observers never see a null option list.
              if (_tmpModifierOptionsCollection_1 == null) {
                _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
              }
              _item = new ModifierWithOptions();
              _item.setModifier(_tmpModifier);
              _item.setModifierOptions(_tmpModifierOptionsCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement must stay usable for the next re-run
            // and is released in finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ModifierWithOptions> getLiveModifiersWithOptionsByItemIDSingle(final String itemID) {
    final String _sql = "SELECT modifiers.* FROM modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
        final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
        final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
        final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
        final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
        final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
          if (! _cursor.isNull(_cursorIndexOfModifierID)) {
            ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
            if (_tmpModifierOptionsCollection == null) {
              _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
              _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
            }
          }
        }
        // Second pass starts again from row 0 after the IDs have been collected.
        _cursor.moveToPosition(-1);
        __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
        final List<ModifierWithOptions> _result = new ArrayList<ModifierWithOptions>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ModifierWithOptions _item;
          final ModifiersEntity _tmpModifier;
          if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
            _tmpModifier = new ModifiersEntity();
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifier.setModifierID(_tmpModifierID);
            final String _tmpModifierName;
            _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
            _tmpModifier.setModifierName(_tmpModifierName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _tmpModifier.setAlias(_tmpAlias);
            final String _tmpSelectionType;
            _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
            _tmpModifier.setSelectionType(_tmpSelectionType);
            final boolean _tmpAllowPreselect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
            _tmpAllowPreselect = _tmp != 0;
            _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _tmpModifier.setMandatory(_tmpIsMandatory);
          }  else  {
            _tmpModifier = null;
          }
          ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfModifierID)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
          }
          if (_tmpModifierOptionsCollection_1 == null) {
            _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
          }
          _item = new ModifierWithOptions();
          _item.setModifier(_tmpModifier);
          _item.setModifierOptions(_tmpModifierOptionsCollection_1);
          _result.add(_item);
        }
        // Read-only work, so committing only ends the transaction cleanly.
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
  public ModifierWithOptions getModifierWithOptionsByModifierID(final long modifierID) {
    // Selects by ModifierID only, so no mapping row is needed for a match.
    final String _sql = "select * from modifiers where ModifierID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modifierID);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
        final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
        final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
        final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
        final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
        final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
        // Even for a single expected row, the ID goes through the same map so the shared fetch
        // helper can be reused.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
          if (! _cursor.isNull(_cursorIndexOfModifierID)) {
            ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
            if (_tmpModifierOptionsCollection == null) {
              _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
              _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
        final ModifierWithOptions _result;
        // Only the first row is turned into a result; an empty cursor gives null instead of an
        // object with an empty list.
        if(_cursor.moveToFirst()) {
          final ModifiersEntity _tmpModifier;
          if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
            _tmpModifier = new ModifiersEntity();
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifier.setModifierID(_tmpModifierID);
            final String _tmpModifierName;
            _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
            _tmpModifier.setModifierName(_tmpModifierName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _tmpModifier.setAlias(_tmpAlias);
            final String _tmpSelectionType;
            _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
            _tmpModifier.setSelectionType(_tmpSelectionType);
            final boolean _tmpAllowPreselect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
            _tmpAllowPreselect = _tmp != 0;
            _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _tmpModifier.setMandatory(_tmpIsMandatory);
          }  else  {
            _tmpModifier = null;
          }
          ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfModifierID)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
            _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
          }
          // With a found row the list is the one filled by the fetch, empty when the modifier has
          // no options.
          if (_tmpModifierOptionsCollection_1 == null) {
            _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
          }
          _result = new ModifierWithOptions();
          _result.setModifier(_tmpModifier);
          _result.setModifierOptions(_tmpModifierOptionsCollection_1);
        } else {
          _result = null;
        }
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
  public LiveData<ModifierWithOptions> getLiveModifierWithOptionsByModifierID(
      final long modifierID) {
    final String _sql = "select * from modifiers where ModifierID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modifierID);
    // The tracker watches only modifier_options and modifiers, matching the two tables the
    // Callable reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modifier_options","modifiers"}, true, new Callable<ModifierWithOptions>() {
      @Override
      public ModifierWithOptions call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
            final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
            final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
            final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
            final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
            final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
              if (! _cursor.isNull(_cursorIndexOfModifierID)) {
                ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
                if (_tmpModifierOptionsCollection == null) {
                  _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
                  _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
            final ModifierWithOptions _result;
            // Emits null when the modifier is gone, for example after deleteModifiersByModifierID.
            if(_cursor.moveToFirst()) {
              final ModifiersEntity _tmpModifier;
              if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
                _tmpModifier = new ModifiersEntity();
                final long _tmpModifierID;
                _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifier.setModifierID(_tmpModifierID);
                final String _tmpModifierName;
                _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
                _tmpModifier.setModifierName(_tmpModifierName);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _tmpModifier.setAlias(_tmpAlias);
                final String _tmpSelectionType;
                _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
                _tmpModifier.setSelectionType(_tmpSelectionType);
                final boolean _tmpAllowPreselect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
                _tmpAllowPreselect = _tmp != 0;
                _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
                final boolean _tmpIsMandatory;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
                _tmpIsMandatory = _tmp_1 != 0;
                _tmpModifier.setMandatory(_tmpIsMandatory);
              }  else  {
                _tmpModifier = null;
              }
              ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfModifierID)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
              }
              if (_tmpModifierOptionsCollection_1 == null) {
                _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
              }
              _result = new ModifierWithOptions();
              _result.setModifier(_tmpModifier);
              _result.setModifierOptions(_tmpModifierOptionsCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction opened for this run; an exception while reading rolls it back
          // before it reaches the LiveData.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement stays alive for the LiveData's lifetime and is released only on
        // collection.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, ModifierWithOptions> getPagedModifierNotAssigned(
      final String itemId) {
    // The subquery finds the modifiers mapped to itemId, and the outer query keeps joined rows
    // whose ModifierID is not among them. A modifier mapped to several items appears once
    // per mapping in the join, and GROUP BY reduces that to one row per modifier. Names are sorted
    // with surrounding spaces trimmed and ASCII case ignored.
    final String _sql = "select modifiers.* from modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId where modifiers.ModifierID NOT IN (SELECT modifiers.ModifierID from modifiers LEFT JOIN modifier_item_mapping on  modifiers.ModifierID = modifier_item_mapping.modifierId where itemId =?) GROUP BY modifiers.ModifierID ORDER BY trim(ModifierName) COLLATE NOCASE ASC";
    // The statement is bound once here and shared by every data source the factory creates, so
    // each new page source reuses the same itemId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null itemId the subquery matches nothing, NOT IN over an empty set is true, and every
    // modifier is listed.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Paging calls create again after invalidation, giving a fresh LimitOffsetDataSource over the
    // same statement.
    return new DataSource.Factory<Integer, ModifierWithOptions>() {
      @Override
      public LimitOffsetDataSource<ModifierWithOptions> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to page through the query and is invalidated
        // when any of the three listed tables changes. The true flag runs each page load in a
        // transaction, so options are read on the same view as the page rows.
        return new LimitOffsetDataSource<ModifierWithOptions>(__db, _statement, true, new String[]{"modifier_options","modifiers","modifier_item_mapping"}) {
          @Override
          protected List<ModifierWithOptions> convertRows(Cursor _cursor) {
            final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
            final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
            final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
            final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
            final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
            final LongSparseArray<ArrayList<ModifierOptionsEntity>> _collectionModifierOptions = new LongSparseArray<ArrayList<ModifierOptionsEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfModifierID);
              if (! _cursor.isNull(_cursorIndexOfModifierID)) {
                ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection = _collectionModifierOptions.get(_tmpKey);
                if (_tmpModifierOptionsCollection == null) {
                  _tmpModifierOptionsCollection = new ArrayList<ModifierOptionsEntity>();
                  _collectionModifierOptions.put(_tmpKey, _tmpModifierOptionsCollection);
                }
              }
            }
            // Rewinds the page cursor so the second loop can build results after the options are
            // loaded.
            _cursor.moveToPosition(-1);
            __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_collectionModifierOptions);
            final List<ModifierWithOptions> _result = new ArrayList<ModifierWithOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ModifierWithOptions _item;
              final ModifiersEntity _tmpModifier;
              // GROUP BY keeps one row per ModifierID, so each modifier appears once on a page
              // with its own option list.
              if (! (_cursor.isNull(_cursorIndexOfModifierID) && _cursor.isNull(_cursorIndexOfModifierName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSelectionType) && _cursor.isNull(_cursorIndexOfAllowPreselect) && _cursor.isNull(_cursorIndexOfIsMandatory))) {
                _tmpModifier = new ModifiersEntity();
                final long _tmpModifierID;
                _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifier.setModifierID(_tmpModifierID);
                final String _tmpModifierName;
                _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
                _tmpModifier.setModifierName(_tmpModifierName);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _tmpModifier.setAlias(_tmpAlias);
                final String _tmpSelectionType;
                _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
                _tmpModifier.setSelectionType(_tmpSelectionType);
                final boolean _tmpAllowPreselect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
                _tmpAllowPreselect = _tmp != 0;
                _tmpModifier.setAllowPreselect(_tmpAllowPreselect);
                final boolean _tmpIsMandatory;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
                _tmpIsMandatory = _tmp_1 != 0;
                _tmpModifier.setMandatory(_tmpIsMandatory);
              }  else  {
                _tmpModifier = null;
              }
              ArrayList<ModifierOptionsEntity> _tmpModifierOptionsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfModifierID)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfModifierID);
                _tmpModifierOptionsCollection_1 = _collectionModifierOptions.get(_tmpKey_1);
              }
              if (_tmpModifierOptionsCollection_1 == null) {
                _tmpModifierOptionsCollection_1 = new ArrayList<ModifierOptionsEntity>();
              }
              _item = new ModifierWithOptions();
              _item.setModifier(_tmpModifier);
              _item.setModifierOptions(_tmpModifierOptionsCollection_1);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public ModifiersEntity getModifiersByItemIdAndName(final String itemID,
      final String modifierName) {
    // SQLite column names are case-insensitive, so ItemID here refers to the mapping's itemId.
    // LOWER on both sides makes "Size" match "size"; if several rows match, the first row returned
    // is used.
    final String _sql = "select modifiers.* from modifiers LEFT JOIN modifier_item_mapping ON modifiers.ModifierID = modifier_item_mapping.modifierId where ItemID = ? AND LOWER(ModifierName) = LOWER(?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    // The second placeholder takes the name. A null name binds NULL, LOWER(NULL) is NULL, and no
    // row matches.
    _argIndex = 2;
    if (modifierName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifierName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierName");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
      final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
      final int _cursorIndexOfAllowPreselect = CursorUtil.getColumnIndexOrThrow(_cursor, "AllowPreselect");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMandatory");
      final ModifiersEntity _result;
      // The first matching row becomes the result; any later matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ModifiersEntity();
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _result.setModifierID(_tmpModifierID);
        final String _tmpModifierName;
        _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
        _result.setModifierName(_tmpModifierName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpSelectionType;
        _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType);
        _result.setSelectionType(_tmpSelectionType);
        final boolean _tmpAllowPreselect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPreselect);
        _tmpAllowPreselect = _tmp != 0;
        _result.setAllowPreselect(_tmpAllowPreselect);
        final boolean _tmpIsMandatory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
        _tmpIsMandatory = _tmp_1 != 0;
        _result.setMandatory(_tmpIsMandatory);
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
   * Fills the option lists in _map in place, using the map's keys as the ModifierIDs to query.
   * Callers read the lists back through the same map afterwards.
   */
  private void __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(
      final LongSparseArray<ArrayList<ModifierOptionsEntity>> _map) {
    // No keys means nothing to look up, so no SQL runs and the lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // An IN list needs one bind parameter per key, and SQLite caps the number of parameters.
    // Larger maps are split into chunks of at most MAX_BIND_PARAMETER_CNT keys, each handled by a
    // recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ModifierOptionsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ModifierOptionsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk maps hold the same list objects as _map, so filling a chunk fills the caller's
        // lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched right away and a new chunk is started. With a limit of N and
        // 2N+5 keys, this gives calls for N, N and then 5 keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModifierOptionsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder that did not fill a whole chunk; it is skipped when the key count is
      // an exact multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipmodifierOptionsAscomAlbezoWebserviceDbEntityModifierOptionsEntity(_tmpInnerMap);
      }
      // The chunks have already filled every list, so this call must not also run the full IN
      // query below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `OptionID`,`ModifierID`,`OptionName`,`IsDefault`,`LinkedItemID`,`MinQuantity`,`MaxQuantity`,`Quantity`,`DifferArithType`,`DifferPriceType`,`DifferPrice`,`Comments` FROM `modifier_options` WHERE `ModifierID` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated, to match the bind loop that follows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order starting at position 1, so the key count always equals the
    // placeholder count.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The non-throwing lookup returns -1 for a missing column. Without the key column no row can
      // be matched to a list, so the method stops.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ModifierID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field is set only when its column exists, which is why the guards below check for -1.
      final int _cursorIndexOfOptionID = CursorUtil.getColumnIndex(_cursor, "OptionID");
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndex(_cursor, "ModifierID");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndex(_cursor, "OptionName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(_cursor, "IsDefault");
      final int _cursorIndexOfLinkedItemID = CursorUtil.getColumnIndex(_cursor, "LinkedItemID");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndex(_cursor, "MinQuantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndex(_cursor, "MaxQuantity");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "Quantity");
      final int _cursorIndexOfDifferArithType = CursorUtil.getColumnIndex(_cursor, "DifferArithType");
      final int _cursorIndexOfDifferPriceType = CursorUtil.getColumnIndex(_cursor, "DifferPriceType");
      final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndex(_cursor, "DifferPrice");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "Comments");
      while (_cursor.moveToNext()) {
        // A row whose ModifierID is NULL cannot be matched to any list and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // IDs not in this map are ignored; since only this map's keys were queried, every
          // non-null row normally finds its list.
          final ArrayList<ModifierOptionsEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ModifierOptionsEntity _item_1;
            _item_1 = new ModifierOptionsEntity();
            if (_cursorIndexOfOptionID != -1) {
              final long _tmpOptionID;
              _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
              _item_1.setOptionID(_tmpOptionID);
            }
            if (_cursorIndexOfModifierID != -1) {
              final long _tmpModifierID;
              _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
              _item_1.setModifierID(_tmpModifierID);
            }
            if (_cursorIndexOfOptionName != -1) {
              final String _tmpOptionName;
              _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
              _item_1.setOptionName(_tmpOptionName);
            }
            if (_cursorIndexOfIsDefault != -1) {
              final boolean _tmpIsDefault;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp != 0;
              _item_1.setDefault(_tmpIsDefault);
            }
            if (_cursorIndexOfLinkedItemID != -1) {
              final String _tmpLinkedItemID;
              _tmpLinkedItemID = _cursor.getString(_cursorIndexOfLinkedItemID);
              _item_1.setLinkedItemID(_tmpLinkedItemID);
            }
            if (_cursorIndexOfMinQuantity != -1) {
              final int _tmpMinQuantity;
              _tmpMinQuantity = _cursor.getInt(_cursorIndexOfMinQuantity);
              _item_1.setMinQuantity(_tmpMinQuantity);
            }
            if (_cursorIndexOfMaxQuantity != -1) {
              final int _tmpMaxQuantity;
              _tmpMaxQuantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
              _item_1.setMaxQuantity(_tmpMaxQuantity);
            }
            if (_cursorIndexOfQuantity != -1) {
              final double _tmpQuantity;
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
              _item_1.setQuantity(_tmpQuantity);
            }
            if (_cursorIndexOfDifferArithType != -1) {
              final String _tmpDifferArithType;
              _tmpDifferArithType = _cursor.getString(_cursorIndexOfDifferArithType);
              _item_1.setDifferArithType(_tmpDifferArithType);
            }
            if (_cursorIndexOfDifferPriceType != -1) {
              final String _tmpDifferPriceType;
              _tmpDifferPriceType = _cursor.getString(_cursorIndexOfDifferPriceType);
              _item_1.setDifferPriceType(_tmpDifferPriceType);
            }
            if (_cursorIndexOfDifferPrice != -1) {
              final double _tmpDifferPrice;
              _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
              _item_1.setDifferPrice(_tmpDifferPrice);
            }
            if (_cursorIndexOfComments != -1) {
              final String _tmpComments;
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
              _item_1.setComments(_tmpComments);
            }
            // Options are appended in cursor order; with no ORDER BY in the query, their order
            // within a list is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when reading throws; the lists keep whatever options were added
      // before the failure.
      _cursor.close();
    }
  }
}
