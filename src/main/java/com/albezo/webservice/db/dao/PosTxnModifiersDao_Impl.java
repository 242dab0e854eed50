/*
 * Implements PosTxnModifiersDao on a RoomDatabase, mapping PosTxnModifiersEntity objects to
 * PosTxnModifierItems rows and back. The constructor builds three write helpers once: an insertion
 * adapter, an update adapter and a shared delete statement. Each write method runs inside its own
 * database transaction, which commits only if the statement completes. Reads bind their arguments
 * into a pooled RoomSQLiteQuery, copy the cursor column by column into fresh objects, and release
 * the cursor and query in finally blocks. The LiveData read instead hands a Callable to the
 * invalidation tracker, which reruns the same select whenever PosTxnModifierItems changes.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.PosTxnModifierWithName;
import com.albezo.webservice.db.entity.PosTxnModifiersEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosTxnModifiersDao_Impl implements PosTxnModifiersDao {
  // The database every statement here runs against; it also supplies the transaction calls and the
  // invalidation tracker the methods use.
  private final RoomDatabase __db;

  // Binds an entity into the INSERT OR REPLACE statement; shared by both insert methods.
  private final EntityInsertionAdapter<PosTxnModifiersEntity> __insertionAdapterOfPosTxnModifiersEntity;

  // Binds an entity into the UPDATE keyed on Id; used only by updatePosTxnModifier.
  private final EntityDeletionOrUpdateAdapter<PosTxnModifiersEntity> __updateAdapterOfPosTxnModifiersEntity;

  // Reusable compiled delete statement; each call must acquire it, bind the transaction number and
  // release it, so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeletePosTxnModifiersByTxnNumber;

  // Builds the three write helpers up front; their SQL text is fixed, and only the bound values
  // change from call to call.
  public PosTxnModifiersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosTxnModifiersEntity = new EntityInsertionAdapter<PosTxnModifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so SQLite assigns a new rowid. For example, an
        // entity with Id 0 is stored under a fresh Id, while one with Id 7 replaces any existing
        // row 7.
        return "INSERT OR REPLACE INTO `PosTxnModifierItems` (`Id`,`TransactionNumber`,`ItemId`,`ItemSrlNumber`,`ModifierID`,`OptionName`,`DifferPrice`,`OptionID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PosTxnModifiersEntity value) {
        // Parameter positions follow the column list in createQuery: 1 Id, 2 TransactionNumber, 3
        // ItemId, 4 ItemSrlNumber, 5 ModifierID, 6 OptionName, 7 DifferPrice, 8 OptionID.
        statement.bindLong(1, value.getId());
        // Each nullable field is checked, so a Java null is stored as SQL NULL.
        if (value.getTxnNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTxnNumber());
        }
        if (value.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getItemId());
        }
        if (value.getItemSrlNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getItemSrlNumber());
        }
        // ModifierID and DifferPrice are bound without a null check.
        statement.bindLong(5, value.getModifierID());
        if (value.getOptionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOptionName());
        }
        statement.bindDouble(7, value.getDifferPrice());
        // OptionID is stored as NULL when absent; the read methods keep that null by checking
        // isNull.
        if (value.getOptionID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getOptionID());
        }
      }
    };
    this.__updateAdapterOfPosTxnModifiersEntity = new EntityDeletionOrUpdateAdapter<PosTxnModifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement and throw, so the surrounding
        // transaction is never marked successful and rolls back. The WHERE uses the entity's own
        // Id, so only the row with that Id is targeted.
        return "UPDATE OR ABORT `PosTxnModifierItems` SET `Id` = ?,`TransactionNumber` = ?,`ItemId` = ?,`ItemSrlNumber` = ?,`ModifierID` = ?,`OptionName` = ?,`DifferPrice` = ?,`OptionID` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PosTxnModifiersEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getTxnNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTxnNumber());
        }
        if (value.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getItemId());
        }
        if (value.getItemSrlNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getItemSrlNumber());
        }
        statement.bindLong(5, value.getModifierID());
        if (value.getOptionName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOptionName());
        }
        statement.bindDouble(7, value.getDifferPrice());
        if (value.getOptionID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getOptionID());
        }
        // Parameter 9 is the WHERE key, bound from the same Id as parameter 1, so the row's Id is
        // rewritten to its current value.
        statement.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeletePosTxnModifiersByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the interface's delete query, with the named argument replaced by a
        // positional one.
        String _query = "delete from PosTxnModifierItems where TransactionNumber = ?";
        return _query;
      }
    };
  }

  // Inserts one entity and returns its rowid; when the Id was 0, this is the Id SQLite assigned.
  @Override
  public Long insertPosTxnModifier(final PosTxnModifiersEntity posTxnModifiers) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPosTxnModifiersEntity.insertAndReturnId(posTxnModifiers);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertPosTxnModifierList(final List<PosTxnModifiersEntity> modifierList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in list order and boxes the rowids into an array of the same order and
      // length. All rows share one transaction, so a failure part way rolls back every earlier
      // insert; an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfPosTxnModifiersEntity.insertAndReturnIdsArrayBox(modifierList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the entity's Id exists, and 0 when none
  // does, in which case nothing is written.
  @Override
  public int updatePosTxnModifier(final PosTxnModifiersEntity posTxnModifiers) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, executes the update and returns the changed-row count, which is
      // added to _total.
      _total +=__updateAdapterOfPosTxnModifiersEntity.handle(posTxnModifiers);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePosTxnModifiersByTxnNumber(final String txnNum) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in the finally block after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePosTxnModifiersByTxnNumber.acquire();
    int _argIndex = 1;
    // A null txnNum binds NULL, and TransactionNumber = NULL is never true in SQL, so nothing is
    // deleted.
    if (txnNum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNum);
    }
    __db.beginTransaction();
    try {
      // Removes every row of that transaction; the count of removed rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePosTxnModifiersByTxnNumber.release(_stmt);
    }
  }

  // Loads every row of PosTxnModifierItems into a new list in cursor order; an empty table gives
  // an empty list.
  @Override
  public List<PosTxnModifiersEntity> getPosTxnModifierList() {
    final String _sql = "SELECT * FROM PosTxnModifierItems";
    // No bind arguments. The pooled query must be released after the cursor closes, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemSrlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSrlNumber");
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionName");
      final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPrice");
      final int _cursorIndexOfOptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionID");
      // getCount sizes the list to the number of result rows before filling it.
      final List<PosTxnModifiersEntity> _result = new ArrayList<PosTxnModifiersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnModifiersEntity _item;
        _item = new PosTxnModifiersEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemSrlNumber;
        _tmpItemSrlNumber = _cursor.getString(_cursorIndexOfItemSrlNumber);
        _item.setItemSrlNumber(_tmpItemSrlNumber);
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _item.setModifierID(_tmpModifierID);
        final String _tmpOptionName;
        _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
        _item.setOptionName(_tmpOptionName);
        final double _tmpDifferPrice;
        _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
        _item.setDifferPrice(_tmpDifferPrice);
        final Long _tmpOptionID;
        // OptionID is the only column checked with isNull, so a stored NULL stays null in the
        // entity instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfOptionID)) {
          _tmpOptionID = null;
        } else {
          _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
        }
        _item.setOptionID(_tmpOptionID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row whose TransactionNumber equals the argument; null or an unknown number yields
  // an empty list.
  @Override
  public List<PosTxnModifiersEntity> getPosTxnModifierListForTxnNumber(final String txnNumber) {
    final String _sql = "SELECT * FROM PosTxnModifierItems WHERE TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemSrlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSrlNumber");
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionName");
      final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPrice");
      final int _cursorIndexOfOptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionID");
      final List<PosTxnModifiersEntity> _result = new ArrayList<PosTxnModifiersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnModifiersEntity _item;
        _item = new PosTxnModifiersEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemSrlNumber;
        _tmpItemSrlNumber = _cursor.getString(_cursorIndexOfItemSrlNumber);
        _item.setItemSrlNumber(_tmpItemSrlNumber);
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _item.setModifierID(_tmpModifierID);
        final String _tmpOptionName;
        _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
        _item.setOptionName(_tmpOptionName);
        final double _tmpDifferPrice;
        _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
        _item.setDifferPrice(_tmpDifferPrice);
        final Long _tmpOptionID;
        if (_cursor.isNull(_cursorIndexOfOptionID)) {
          _tmpOptionID = null;
        } else {
          _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
        }
        _item.setOptionID(_tmpOptionID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the modifier rows of one item line in one transaction, matching item id, transaction
  // number and line serial number. Each row carries its modifier name from the joined modifiers
  // table.
  @Override
  public List<PosTxnModifierWithName> getPosTxnModifierListForItem(final String itemID,
      final String txnNum, final int itemSerialNumber) {
    // The LEFT JOIN yields one output row per matching modifiers row, and a single row with a null
    // modifierName when there is no match.
    final String _sql = "SELECT PosTxnModifierItems.*, modifiers.ModifierName as modifierName  FROM PosTxnModifierItems LEFT JOIN modifiers on PosTxnModifierItems.ModifierID = modifiers.ModifierID WHERE ItemId = ? AND TransactionNumber = ? AND ItemSrlNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    _argIndex = 2;
    if (txnNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNum);
    }
    _argIndex = 3;
    // The three slots are bound in order: item id, transaction number, then serial number. A null
    // in either of the first two binds NULL and so matches no rows.
    _statement.bindLong(_argIndex, itemSerialNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfItemSrlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSrlNumber");
      final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionName");
      final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPrice");
      final int _cursorIndexOfOptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionID");
      // modifierName is the alias set in the SELECT; it is the only column beyond those of
      // PosTxnModifierItems.
      final int _cursorIndexOfModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierName");
      final List<PosTxnModifierWithName> _result = new ArrayList<PosTxnModifierWithName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnModifierWithName _item;
        _item = new PosTxnModifierWithName();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemSrlNumber;
        _tmpItemSrlNumber = _cursor.getString(_cursorIndexOfItemSrlNumber);
        _item.setItemSrlNumber(_tmpItemSrlNumber);
        final long _tmpModifierID;
        _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
        _item.setModifierID(_tmpModifierID);
        final String _tmpOptionName;
        _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
        _item.setOptionName(_tmpOptionName);
        final double _tmpDifferPrice;
        _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
        _item.setDifferPrice(_tmpDifferPrice);
        final Long _tmpOptionID;
        if (_cursor.isNull(_cursorIndexOfOptionID)) {
          _tmpOptionID = null;
        } else {
          _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
        }
        _item.setOptionID(_tmpOptionID);
        final String _tmpModifierName;
        // Null when the LEFT JOIN found no modifiers row for this ModifierID.
        _tmpModifierName = _cursor.getString(_cursorIndexOfModifierName);
        _item.setModifierName(_tmpModifierName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData that runs the select of all rows when observed and again each time the
  // tracker reports a write to PosTxnModifierItems.
  @Override
  public LiveData<List<PosTxnModifiersEntity>> getLivePosTxnModifierList() {
    final String _sql = "SELECT * FROM PosTxnModifierItems";
    // The query is acquired once and shared by every rerun of the Callable, so it is not released
    // after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should trigger a rerun; false
    // means the Callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PosTxnModifierItems"}, false, new Callable<List<PosTxnModifiersEntity>>() {
      @Override
      public List<PosTxnModifiersEntity> call() throws Exception {
        // Each recomputation reruns the same bound query and builds a fresh list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
          final int _cursorIndexOfItemSrlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSrlNumber");
          final int _cursorIndexOfModifierID = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifierID");
          final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionName");
          final int _cursorIndexOfDifferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferPrice");
          final int _cursorIndexOfOptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "OptionID");
          final List<PosTxnModifiersEntity> _result = new ArrayList<PosTxnModifiersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PosTxnModifiersEntity _item;
            _item = new PosTxnModifiersEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTxnNumber;
            _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
            _item.setTxnNumber(_tmpTxnNumber);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final String _tmpItemSrlNumber;
            _tmpItemSrlNumber = _cursor.getString(_cursorIndexOfItemSrlNumber);
            _item.setItemSrlNumber(_tmpItemSrlNumber);
            final long _tmpModifierID;
            _tmpModifierID = _cursor.getLong(_cursorIndexOfModifierID);
            _item.setModifierID(_tmpModifierID);
            final String _tmpOptionName;
            _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
            _item.setOptionName(_tmpOptionName);
            final double _tmpDifferPrice;
            _tmpDifferPrice = _cursor.getDouble(_cursorIndexOfDifferPrice);
            _item.setDifferPrice(_tmpDifferPrice);
            final Long _tmpOptionID;
            if (_cursor.isNull(_cursorIndexOfOptionID)) {
              _tmpOptionID = null;
            } else {
              _tmpOptionID = _cursor.getLong(_cursorIndexOfOptionID);
            }
            _item.setOptionID(_tmpOptionID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays alive for later reruns.
          _cursor.close();
        }
      }

      // The shared query is released only when this Callable is garbage-collected, once the
      // LiveData no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
