/*
 * Reads and writes two SQLite tables through Room: OrderCheckEntity, with one row per check of an
 * order, and OrderCheckItemEntity, with the items of those checks. Writes go through two insertion
 * adapters that replace a row on key conflict, and through six shared single-parameter DELETE
 * statements. Each write runs in its own transaction. The joined reads select checks by OrderID
 * and collect their CheckIds, then hand them to a private helper that loads the matching items in
 * batched IN queries and fills one list per check. Two reads return LiveData that reruns its query
 * whenever an observed table changes.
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

import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.OrderChecksEntity;
import com.albezo.webservice.db.relation.CheckWithItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OrderChecksDao over one RoomDatabase. All adapters and statements are created once
 * per instance in the constructor and bound to that database, so reusing the instance reuses them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderChecksDao_Impl implements OrderChecksDao {
  // Database used for every query, transaction and invalidation-tracker lookup in this class.
  private final RoomDatabase __db;

  // Writes OrderChecksEntity objects into the table named OrderCheckEntity, whose name differs
  // from the entity class name. Shared by the single and the list insert for checks.
  private final EntityInsertionAdapter<OrderChecksEntity> __insertionAdapterOfOrderChecksEntity;

  // Writes OrderCheckItemEntity objects; shared by the single and the list insert for items.
  private final EntityInsertionAdapter<OrderCheckItemEntity> __insertionAdapterOfOrderCheckItemEntity;

  // Each SharedSQLiteStatement field holds one DELETE with a single parameter. A method acquires
  // it, binds the value, runs it and releases it, so the next call can reuse the same compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChecksByCheckID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckItemsByCheckID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckItemByOrderCheckItemID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckItemByOrderID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecksByOrderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecksItemByItemID;

  // Only builds the adapters and statements; no SQL runs here. Each object supplies its SQL
  // through createQuery when it is first used.
  public OrderChecksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderChecksEntity = new EntityInsertionAdapter<OrderChecksEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key collides with an existing row replace that row
        // instead of failing. nullif(?, 0) turns a CheckId of 0 into NULL, so an entity still
        // holding id 0 gets a key chosen by SQLite if CheckId is an integer primary key. Any other
        // id overwrites the check stored under that id.
        return "INSERT OR REPLACE INTO `OrderCheckEntity` (`CheckId`,`CheckNumber`,`OrderID`,`TotalAmount`,`modifiedDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderChecksEntity value) {
        // Parameter positions follow the column list in the SQL: 1 CheckId, 2 CheckNumber, 3
        // OrderID, 4 TotalAmount, 5 modifiedDate. Reordering either side breaks the mapping.
        stmt.bindLong(1, value.getCheckID());
        stmt.bindLong(2, value.getCheckNumber());
        stmt.bindLong(3, value.getOrderID());
        stmt.bindDouble(4, value.getTotalAmount());
        // modifiedDate is the only nullable field in this row. A null value has to go through
        // bindNull, because bindString does not accept null.
        if (value.getModifiedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModifiedDate());
        }
      }
    };
    this.__insertionAdapterOfOrderCheckItemEntity = new EntityInsertionAdapter<OrderCheckItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Same REPLACE and nullif(?, 0) rule as the check insert, applied to OrderCheckItemId,
        // with eleven columns bound in the listed order.
        return "INSERT OR REPLACE INTO `OrderCheckItemEntity` (`OrderCheckItemId`,`CheckId`,`ItemAmount`,`ItemName`,`OrderItemID`,`OrderID`,`Quantity`,`Discount`,`Tax`,`UnitPrice`,`EdgeTax`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderCheckItemEntity value) {
        // Positions: 1 OrderCheckItemId, 2 CheckId, 3 ItemAmount, 4 ItemName, 5 OrderItemID, 6
        // OrderID, 7 Quantity, 8 Discount, 9 Tax, 10 UnitPrice, 11 EdgeTax.
        stmt.bindLong(1, value.getOrderCheckItemId());
        stmt.bindLong(2, value.getCheckID());
        stmt.bindDouble(3, value.getItemAmount());
        // ItemName and OrderItemID are the nullable text columns. They need the null branch, while
        // the numeric getters are bound directly.
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        if (value.getOrderItemID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderItemID());
        }
        stmt.bindLong(6, value.getOrderID());
        stmt.bindDouble(7, value.getQuantity());
        stmt.bindDouble(8, value.getDiscount());
        stmt.bindDouble(9, value.getTax());
        stmt.bindDouble(10, value.getUnitPrice());
        stmt.bindDouble(11, value.getEdgeTax());
      }
    };
    this.__preparedStmtOfDeleteChecksByCheckID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches a single check by its key; the items of that check sit in the other table and
        // are not touched by this statement.
        final String _query = "delete from OrderCheckEntity where CheckId  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckItemsByCheckID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item attached to one check.
        final String _query = "delete from OrderCheckItemEntity where CheckId  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckItemByOrderCheckItemID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderCheckItemEntity where OrderCheckItemId  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckItemByOrderID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes items across all checks of an order in one statement.
        final String _query = "delete from OrderCheckItemEntity where OrderID  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecksByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from OrderCheckEntity where OrderID  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecksItemByItemID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on OrderItemID, the column that the item insert adapter writes as text.
        final String _query = "delete from OrderCheckItemEntity where OrderItemID  = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertOrderChecks(final OrderChecksEntity orderChecksEntity) {
    // Room guard that throws when this blocking call is made from a coroutine context that
    // inherited a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row. With REPLACE this is the row that took the
      // place of any conflicting one.
      final Long _result = __insertionAdapterOfOrderChecksEntity.insertAndReturnId(orderChecksEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertOrderChecksList(final List<OrderChecksEntity> orderChecksEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is inserted in one transaction, so an exception part way through
      // leaves none of them written. The array holds one rowid per entity, in list order; an empty
      // list gives an empty array.
      Long[] _result = __insertionAdapterOfOrderChecksEntity.insertAndReturnIdsArrayBox(orderChecksEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertOrderCheckItemList(final List<OrderCheckItemEntity> orderCheckItemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as the check list insert, for items. It is typically paired with
      // insertOrderChecksList, but the two calls run as separate transactions.
      Long[] _result = __insertionAdapterOfOrderCheckItemEntity.insertAndReturnIdsArrayBox(orderCheckItemEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertOrderCheckItems(final OrderCheckItemEntity orderCheckItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single item insert; the returned rowid becomes the item's key when OrderCheckItemId was 0
      // and that column is the integer primary key.
      final Long _result = __insertionAdapterOfOrderCheckItemEntity.insertAndReturnId(orderCheckItemEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChecksByCheckID(final int checkID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. release sits after
    // endTransaction in the finally, so the statement is returned on success and on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecksByCheckID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checkID);
    __db.beginTransaction();
    try {
      // Returns the count of rows deleted, for example 0 when no check has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChecksByCheckID.release(_stmt);
    }
  }

  @Override
  public int deleteCheckItemsByCheckID(final int checkID) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteChecksByCheckID. Returns how many
    // items the check had.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckItemsByCheckID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checkID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCheckItemsByCheckID.release(_stmt);
    }
  }

  @Override
  public int deleteCheckItemByOrderCheckItemID(final int orderCheckItemID) {
    __db.assertNotSuspendingTransaction();
    // Targets one item row through OrderCheckItemId, the key that the insert adapter leaves to
    // SQLite when it is 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckItemByOrderCheckItemID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderCheckItemID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCheckItemByOrderCheckItemID.release(_stmt);
    }
  }

  @Override
  public int deleteCheckItemByOrderID(final long orderID) {
    __db.assertNotSuspendingTransaction();
    // Takes a long, unlike the check-id deletes, because OrderID is read and bound as a long
    // throughout this class.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckItemByOrderID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCheckItemByOrderID.release(_stmt);
    }
  }

  @Override
  public int deleteChecksByOrderId(final long orderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecksByOrderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChecksByOrderId.release(_stmt);
    }
  }

  @Override
  public int deleteChecksItemByItemID(final int itemID) {
    __db.assertNotSuspendingTransaction();
    // The int argument is bound as an integer against OrderItemID, so which rows match depends on
    // how SQLite compares it with the stored value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecksItemByItemID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChecksItemByItemID.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CheckWithItems>> getChecksWithCheckItems(final long orderID) {
    final String _sql = "select * from OrderCheckEntity where OrderID = ?";
    // Takes a pooled query object sized for one argument. It stays bound to orderID for the whole
    // life of the LiveData and is returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    // Observes both tables, so inserting or deleting an item also refreshes the result. The true
    // flag makes Room run call() on its transaction executor, which matches the transaction opened
    // inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderCheckItemEntity","OrderCheckEntity"}, true, new Callable<List<CheckWithItems>>() {
      @Override
      public List<CheckWithItems> call() throws Exception {
        // The check query and the item query inside the helper run in one transaction, so both see
        // the same database state.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the cursor. The rows are walked twice: once to gather
          // keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCheckID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckId");
            final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNumber");
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
            final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            // Maps each distinct CheckId to the list that will receive its items. The get-then-put
            // below makes a CheckId that appears twice share a single list.
            final LongSparseArray<ArrayList<OrderCheckItemEntity>> _collectionOrderCheckItemEntity = new LongSparseArray<ArrayList<OrderCheckItemEntity>>();
            while(_cursor.moveToNext()) {
              // Rows with a NULL CheckId get no map entry. In the second pass they receive an
              // empty item list.
              if (!_cursor.isNull(_cursorIndexOfCheckID)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfCheckID);
                ArrayList<OrderCheckItemEntity> _tmpOrderCheckItemEntitiesCollection = _collectionOrderCheckItemEntity.get(_tmpKey);
                if (_tmpOrderCheckItemEntitiesCollection == null) {
                  _tmpOrderCheckItemEntitiesCollection = new ArrayList<OrderCheckItemEntity>();
                  _collectionOrderCheckItemEntity.put(_tmpKey, _tmpOrderCheckItemEntitiesCollection);
                }
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // one.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The same ArrayList objects are then read back from the map
            // while results are built.
            __fetchRelationshipOrderCheckItemEntityAscomAlbezoWebserviceDbEntityOrderCheckItemEntity(_collectionOrderCheckItemEntity);
            final List<CheckWithItems> _result = new ArrayList<CheckWithItems>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final OrderChecksEntity _tmpOrderChecksEntity;
              // A check object is built unless all five columns are NULL. In that case the entry
              // still appears in the result, with a null check. NULL numeric columns read as 0.
              if (! (_cursor.isNull(_cursorIndexOfCheckID) && _cursor.isNull(_cursorIndexOfCheckNumber) && _cursor.isNull(_cursorIndexOfOrderID) && _cursor.isNull(_cursorIndexOfTotalAmount) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpOrderChecksEntity = new OrderChecksEntity();
                _tmpOrderChecksEntity.setCheckID(_cursor.getInt(_cursorIndexOfCheckID));
                _tmpOrderChecksEntity.setCheckNumber(_cursor.getInt(_cursorIndexOfCheckNumber));
                _tmpOrderChecksEntity.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
                _tmpOrderChecksEntity.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
                _tmpOrderChecksEntity.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
              }  else  {
                _tmpOrderChecksEntity = null;
              }
              // Example: checks 5 and 7, with items stored only under 5. Check 5 gets its items;
              // check 7 finds an empty list in the map and gets [], so the item list is never
              // null.
              ArrayList<OrderCheckItemEntity> _tmpOrderCheckItemEntitiesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfCheckID)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCheckID);
                _tmpOrderCheckItemEntitiesCollection_1 = _collectionOrderCheckItemEntity.get(_tmpKey_1);
              }
              if (_tmpOrderCheckItemEntitiesCollection_1 == null) {
                _tmpOrderCheckItemEntitiesCollection_1 = new ArrayList<OrderCheckItemEntity>();
              }
              final CheckWithItems _item = new CheckWithItems();
              _item.setOrderChecksEntity(_tmpOrderChecksEntity);
              _item.setOrderCheckItemEntities(_tmpOrderCheckItemEntitiesCollection_1);
              _result.add(_item);
            }
            // Commits a transaction that only read. Without this, endTransaction would mark it as
            // failed.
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
        // Runs when the LiveData and its callable are garbage collected, returning the pooled
        // query that every rerun of call() has been reusing.
        _statement.release();
      }
    });
  }

  @Override
  public List<CheckWithItems> getSyncrounousChecksWithCheckItems(final long orderID) {
    final String _sql = "select * from OrderCheckEntity where OrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the check rows and the item rows loaded by the helper consistent with
    // each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCheckID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckId");
        final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNumber");
        final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
        final LongSparseArray<ArrayList<OrderCheckItemEntity>> _collectionOrderCheckItemEntity = new LongSparseArray<ArrayList<OrderCheckItemEntity>>();
        // First pass gathers CheckIds, as in the LiveData version; the cursor is rewound below
        // before results are built.
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfCheckID)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCheckID);
            ArrayList<OrderCheckItemEntity> _tmpOrderCheckItemEntitiesCollection = _collectionOrderCheckItemEntity.get(_tmpKey);
            if (_tmpOrderCheckItemEntitiesCollection == null) {
              _tmpOrderCheckItemEntitiesCollection = new ArrayList<OrderCheckItemEntity>();
              _collectionOrderCheckItemEntity.put(_tmpKey, _tmpOrderCheckItemEntitiesCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipOrderCheckItemEntityAscomAlbezoWebserviceDbEntityOrderCheckItemEntity(_collectionOrderCheckItemEntity);
        final List<CheckWithItems> _result = new ArrayList<CheckWithItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OrderChecksEntity _tmpOrderChecksEntity;
          // Same all-NULL rule: such a row still yields a CheckWithItems, with a null check and an
          // empty item list.
          if (! (_cursor.isNull(_cursorIndexOfCheckID) && _cursor.isNull(_cursorIndexOfCheckNumber) && _cursor.isNull(_cursorIndexOfOrderID) && _cursor.isNull(_cursorIndexOfTotalAmount) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
            _tmpOrderChecksEntity = new OrderChecksEntity();
            _tmpOrderChecksEntity.setCheckID(_cursor.getInt(_cursorIndexOfCheckID));
            _tmpOrderChecksEntity.setCheckNumber(_cursor.getInt(_cursorIndexOfCheckNumber));
            _tmpOrderChecksEntity.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
            _tmpOrderChecksEntity.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
            _tmpOrderChecksEntity.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
          }  else  {
            _tmpOrderChecksEntity = null;
          }
          ArrayList<OrderCheckItemEntity> _tmpOrderCheckItemEntitiesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfCheckID)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCheckID);
            _tmpOrderCheckItemEntitiesCollection_1 = _collectionOrderCheckItemEntity.get(_tmpKey_1);
          }
          if (_tmpOrderCheckItemEntitiesCollection_1 == null) {
            _tmpOrderCheckItemEntitiesCollection_1 = new ArrayList<OrderCheckItemEntity>();
          }
          final CheckWithItems _item = new CheckWithItems();
          _item.setOrderChecksEntity(_tmpOrderChecksEntity);
          _item.setOrderCheckItemEntities(_tmpOrderCheckItemEntitiesCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled query are released on every path. The transaction ends
        // afterwards in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderChecksEntity> getSynchronousCheckEntityList(final long orderID) {
    final String _sql = "select * from OrderCheckEntity where OrderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false: a single forward pass needs no copied cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfCheckID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckId");
        final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNumber");
        final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
        final List<OrderChecksEntity> _result = new ArrayList<OrderChecksEntity>(_cursor.getCount());
        // There is no all-NULL test here. Every row becomes an entity, with NULL numbers read as 0
        // and a NULL modifiedDate as null.
        while(_cursor.moveToNext()) {
          final OrderChecksEntity _item;
          _item = new OrderChecksEntity();
          _item.setCheckID(_cursor.getInt(_cursorIndexOfCheckID));
          _item.setCheckNumber(_cursor.getInt(_cursorIndexOfCheckNumber));
          _item.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
          _item.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
          _item.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
          _result.add(_item);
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
  public OrderChecksEntity getLastCheckNumber(final long orderID) {
    final String _sql = "SELECT * FROM OrderCheckEntity where OrderID = ? ORDER BY CheckNumber DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened, because this is one single-row read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCheckID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckId");
      final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNumber");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final OrderChecksEntity _result;
      // moveToFirst is false when the order has no checks, and the method then returns null.
      // Callers must handle null before reading CheckNumber.
      if (_cursor.moveToFirst()) {
        _result = new OrderChecksEntity();
        _result.setCheckID(_cursor.getInt(_cursorIndexOfCheckID));
        _result.setCheckNumber(_cursor.getInt(_cursorIndexOfCheckNumber));
        _result.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
        _result.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
        _result.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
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
  public LiveData<OrderChecksEntity> getChecksWithOrderID(final long orderID) {
    final String _sql = "select * from OrderCheckEntity where OrderID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    // Observes only OrderCheckEntity, so item changes do not rerun it. false selects the plain
    // query executor, since call() opens no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderCheckEntity"}, false, new Callable<OrderChecksEntity>() {
      @Override
      public OrderChecksEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCheckID = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckId");
          final int _cursorIndexOfCheckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNumber");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderID");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final OrderChecksEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new OrderChecksEntity();
            _result.setCheckID(_cursor.getInt(_cursorIndexOfCheckID));
            _result.setCheckNumber(_cursor.getInt(_cursorIndexOfCheckNumber));
            _result.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
            _result.setTotalAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
            _result.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the LiveData is collected. Until then each rerun reuses
        // it, still bound to the same orderID.
        _statement.release();
      }
    });
  }

  // Loads items for the CheckIds held as keys of _map and appends each item to the list stored
  // under its CheckId. It returns nothing; its effect is on those shared lists.
  private void __fetchRelationshipOrderCheckItemEntityAscomAlbezoWebserviceDbEntityOrderCheckItemEntity(
      final LongSparseArray<ArrayList<OrderCheckItemEntity>> _map) {
    // No keys means no query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
      LongSparseArray<ArrayList<OrderCheckItemEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderCheckItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // keyAt and valueAt walk the keys in sorted order. The chunk stores the caller's list
        // objects themselves, so items added during the recursive calls land in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed at once, and a fresh map starts the next one.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderCheckItemEntityAscomAlbezoWebserviceDbEntityOrderCheckItemEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OrderCheckItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, for example the last 102 of 2100 keys.
      if(_tmpIndex > 0) {
        __fetchRelationshipOrderCheckItemEntityAscomAlbezoWebserviceDbEntityOrderCheckItemEntity(_tmpInnerMap);
      }
      // Returning here keeps the unsplit query below from running with too many parameters.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `OrderCheckItemId`,`CheckId`,`ItemAmount`,`ItemName`,`OrderItemID`,`OrderID`,`Quantity`,`Discount`,`Tax`,`UnitPrice`,`EdgeTax` FROM `OrderCheckItemEntity` WHERE `CheckId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key; 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the same sorted order the placeholders were written in, with positions
    // starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If CheckId is missing, nothing can be
      // matched, so the lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "CheckId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrderCheckItemId = CursorUtil.getColumnIndex(_cursor, "OrderCheckItemId");
      final int _cursorIndexOfCheckID = CursorUtil.getColumnIndex(_cursor, "CheckId");
      final int _cursorIndexOfItemAmount = CursorUtil.getColumnIndex(_cursor, "ItemAmount");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "ItemName");
      final int _cursorIndexOfOrderItemID = CursorUtil.getColumnIndex(_cursor, "OrderItemID");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndex(_cursor, "OrderID");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "Quantity");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "Discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndex(_cursor, "Tax");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "UnitPrice");
      final int _cursorIndexOfEdgeTax = CursorUtil.getColumnIndex(_cursor, "EdgeTax");
      while(_cursor.moveToNext()) {
        // Rows with a NULL CheckId are skipped. The null check on _tmpRelation also skips any key
        // that is not part of this chunk.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<OrderCheckItemEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final OrderCheckItemEntity _item1;
            _item1 = new OrderCheckItemEntity();
            // Each field is set only when its column is present. Otherwise it keeps whatever value
            // the OrderCheckItemEntity constructor gives it.
            if (_cursorIndexOfOrderCheckItemId != -1) {
              _item1.setOrderCheckItemId(_cursor.getInt(_cursorIndexOfOrderCheckItemId));
            }
            if (_cursorIndexOfCheckID != -1) {
              _item1.setCheckID(_cursor.getLong(_cursorIndexOfCheckID));
            }
            if (_cursorIndexOfItemAmount != -1) {
              _item1.setItemAmount(_cursor.getDouble(_cursorIndexOfItemAmount));
            }
            if (_cursorIndexOfItemName != -1) {
              _item1.setItemName(_cursor.getString(_cursorIndexOfItemName));
            }
            if (_cursorIndexOfOrderItemID != -1) {
              _item1.setOrderItemID(_cursor.getString(_cursorIndexOfOrderItemID));
            }
            if (_cursorIndexOfOrderID != -1) {
              _item1.setOrderID(_cursor.getLong(_cursorIndexOfOrderID));
            }
            if (_cursorIndexOfQuantity != -1) {
              _item1.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
            }
            if (_cursorIndexOfDiscount != -1) {
              _item1.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
            }
            if (_cursorIndexOfTax != -1) {
              _item1.setTax(_cursor.getDouble(_cursorIndexOfTax));
            }
            if (_cursorIndexOfUnitPrice != -1) {
              _item1.setUnitPrice(_cursor.getDouble(_cursorIndexOfUnitPrice));
            }
            if (_cursorIndexOfEdgeTax != -1) {
              _item1.setEdgeTax(_cursor.getDouble(_cursorIndexOfEdgeTax));
            }
            // Appending to _tmpRelation changes the list held in the caller's map, which is how
            // items reach CheckWithItems. With no ORDER BY, the order of items follows SQLite's
            // row order.
            _tmpRelation.add(_item1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query _stmt is not released in this method.
      _cursor.close();
    }
  }
}
