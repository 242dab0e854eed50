/*
 * Stores, removes and reads bar tab records in the SQLite table BarTabs through Room, mapping each
 * BarTabsEntity to 32 columns. The constructor builds two reusable statement adapters over the
 * shared RoomDatabase: one writes all 32 columns with INSERT OR REPLACE, the other deletes by
 * TabId. insertBarTab and deleteBarTab wrap those adapters in their own transaction. The four read
 * methods bind their arguments into pooled RoomSQLiteQuery objects, look up every column by name,
 * and copy each cursor row into a new entity. getLiveBarTabList returns LiveData that reruns its
 * query whenever Room's invalidation tracker reports that BarTabs changed, so committed writes
 * made through this database show up in it.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.BarTabsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BarTabsDao against a single RoomDatabase. Its only state is the database handle and
 * the two write adapters, all final and set once in the constructor, so no per-call data is kept
 * between calls and each method opens its own transaction or cursor.
 */
public final class BarTabsDao_Impl implements BarTabsDao {
  /**
   * Shared database handle; every transaction, query and LiveData in this class goes through it,
   * and its invalidation tracker is what links writes here to the live list.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity per call using a compiled statement that Room keeps and reuses across
   * inserts instead of preparing the SQL each time.
   */
  private final EntityInsertionAdapter<BarTabsEntity> __insertionAdapterOfBarTabsEntity;

  /**
   * Deletes by TabId only; the other 31 fields of the entity passed in play no part in which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BarTabsEntity> __deletionAdapterOfBarTabsEntity;

  /**
   * Takes the database that owns the BarTabs table and binds both adapters to it, so their
   * statements run on the same connection pool and transactions as the read methods.
   */
  public BarTabsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBarTabsEntity = new EntityInsertionAdapter<BarTabsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete an existing row that collides on a primary or
        // unique key and then insert the new one, so saving an entity again overwrites it instead
        // of failing with a constraint error. The 32 placeholders follow the column list from left
        // to right, and bind() must fill them in that same order: placeholder 1 is TabId, 4 is
        // AuthAmount, 31 is status and 32 is TxnNumber.
        return "INSERT OR REPLACE INTO `BarTabs` (`TabId`,`TabName`,`CustomerName`,`AuthAmount`,`AuthCode`,`AuthRefNo`,`CardType`,`OrderId`,`CardNumber`,`troutd`,`AVSCode`,`CVSCode`,`EntryMode`,`CardHolderName`,`AppLabel`,`AppIdentifier`,`AppCryptogramType`,`AppCryptogram`,`tvr`,`tsi`,`ac`,`arc`,`cvm`,`iad`,`cid`,`mid`,`rrn`,`tsn`,`resultText`,`authDate`,`status`,`TxnNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarTabsEntity value) {
        // TabId is a boxed Long: null is stored as NULL, otherwise it is unboxed into bindLong at
        // position 1.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
        if (value.getTabName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerName());
        }
        // AuthAmount comes from a primitive double getter, so there is no null branch and position
        // 4 always receives a number.
        stmt.bindDouble(4, value.getAuthAmount());
        if (value.getAuthCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthCode());
        }
        if (value.getAuthRefNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthRefNo());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardType());
        }
        // OrderId is the column that getBarTabByOrderId and getBarTabByOrderIdAndStatus filter on;
        // a row saved with NULL here can never be found by them, because OrderId = ? is never true
        // for NULL.
        if (value.getOrderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderId());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCardNumber());
        }
        if (value.getTroutd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTroutd());
        }
        // The getter is getAvsCode but the column is AVSCode; the name in the query text, not the
        // getter, decides which column receives the value, and the read methods look it up by that
        // same column name.
        if (value.getAvsCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvsCode());
        }
        // Same pattern as AVSCode: the value of getCvsCode is written to the column named CVSCode
        // at position 12.
        if (value.getCvsCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCvsCode());
        }
        if (value.getEntryMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEntryMode());
        }
        if (value.getCardHolderName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardHolderName());
        }
        if (value.getAppLabel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppLabel());
        }
        if (value.getAppIdentifier() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppIdentifier());
        }
        if (value.getAppCryptogramType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppCryptogramType());
        }
        if (value.getAppCryptogram() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppCryptogram());
        }
        if (value.getTvr() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTvr());
        }
        if (value.getTsi() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTsi());
        }
        if (value.getAc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAc());
        }
        if (value.getArc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getArc());
        }
        if (value.getCvm() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCvm());
        }
        if (value.getIad() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIad());
        }
        if (value.getCid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCid());
        }
        if (value.getMid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMid());
        }
        if (value.getRrn() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRrn());
        }
        if (value.getTsn() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTsn());
        }
        if (value.getResultText() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getResultText());
        }
        if (value.getAuthDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAuthDate());
        }
        // status drives both the ordering in getLiveBarTabList and the filter in
        // getBarTabByOrderIdAndStatus. A NULL status sorts before every text value in that
        // ascending list and never matches the status filter.
        if (value.getStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatus());
        }
        // Last placeholder, 32. TxnNumber is the key that getBarTabByTxnNumber searches on, so a
        // row stored with NULL here cannot be found by that method.
        if (value.getTxnNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTxnNumber());
        }
      }
    };
    // Builds the delete adapter, which shares the same database and, like the insert adapter,
    // reuses one compiled statement across calls.
    this.__deletionAdapterOfBarTabsEntity = new EntityDeletionOrUpdateAdapter<BarTabsEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on TabId alone; when no row has that key the statement changes nothing and
        // raises no error.
        return "DELETE FROM `BarTabs` WHERE `TabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarTabsEntity value) {
        // A null TabId binds NULL, and TabId = NULL is never true in SQL, so deleting an entity
        // that has no TabId removes no row at all.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTabId());
        }
      }
    };
  }

  /**
   * Saves one tab and returns the SQLite rowid of the row written, as reported by
   * insertAndReturnId. The write runs in its own transaction so a failure leaves the table
   * unchanged. Because the statement is INSERT OR REPLACE, saving a tab whose key already exists
   * replaces that row, and the returned id is that of the replacement row.
   */
  @Override
  public Long insertBarTab(final BarTabsEntity barTab) {
    // Throws if the calling thread is inside a suspending Room transaction, a context that
    // blocking DAO calls such as this one must not run in.
    __db.assertNotSuspendingTransaction();
    // Must be paired with endTransaction in the finally block below; if setTransactionSuccessful
    // has not been called by then, endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfBarTabsEntity.insertAndReturnId(barTab);
      // Reached only after the insert has returned; if insertAndReturnId throws, this is skipped
      // and the insert is rolled back when the transaction ends.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, committing or rolling back; after a commit Room's
      // invalidation tracker checks for changed tables, which is how getLiveBarTabList learns to
      // rerun.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose TabId equals the entity's TabId, inside its own transaction. The count
   * of deleted rows that handle() returns is not passed back, so this method returns normally
   * whether one row or none was removed.
   */
  @Override
  public void deleteBarTab(final BarTabsEntity barTab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds just TabId through the delete adapter's bind() and executes its shared DELETE
      // statement.
      __deletionAdapterOfBarTabsEntity.handle(barTab);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; an exception from handle() skips setTransactionSuccessful, so
      // the delete is rolled back here.
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding every tab, sorted by status. Room runs the query off the main thread
   * when the LiveData becomes active and again whenever the invalidation tracker reports that
   * BarTabs changed; each run builds a fresh list and posts it to observers. Rows sharing a status
   * come back in no fixed order, because status is the only sort key.
   */
  @Override
  public LiveData<List<BarTabsEntity>> getLiveBarTabList() {
    // ORDER BY status compares text, not numbers: a status of "10" sorts before "9", and rows
    // whose status is NULL come first.
    final String _sql = "SELECT * FROM BarTabs ORDER BY status ASC";
    // No arguments are bound. This one statement object serves every rerun of the query below,
    // which is why it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array says what to watch, so any committed change to BarTabs reruns call();
    // false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BarTabs"}, false, new Callable<List<BarTabsEntity>>() {
      @Override
      public List<BarTabsEntity> call() throws Exception {
        // Opens a new cursor on every run; false tells DBUtil not to copy the cursor into memory
        // first, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run, since SELECT * returns columns in
          // the table's own order; a missing column throws IllegalArgumentException instead of
          // reading the wrong field.
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "TabId");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
          final int _cursorIndexOfAuthAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthAmount");
          final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
          final int _cursorIndexOfAuthRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthRefNo");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
          final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
          final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
          final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
          final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
          final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
          final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
          final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
          final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
          final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
          final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
          final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
          final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
          final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
          final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
          final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
          final int _cursorIndexOfAuthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "authDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TxnNumber");
          // The list is sized from the row count so adding rows never has to grow it; an empty
          // table yields an empty list rather than null.
          final List<BarTabsEntity> _result = new ArrayList<BarTabsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BarTabsEntity _item;
            _item = new BarTabsEntity();
            final Long _tmpTabId;
            // getLong cannot return null, so this isNull test is what keeps a NULL TabId as null
            // on the entity instead of turning it into a number that looks like a real id.
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getLong(_cursorIndexOfTabId);
            }
            _item.setTabId(_tmpTabId);
            final String _tmpTabName;
            // Text fields are read without an isNull check; whatever getString gives for a NULL
            // column is stored on the entity unchanged.
            _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            _item.setTabName(_tmpTabName);
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            _item.setCustomerName(_tmpCustomerName);
            final double _tmpAuthAmount;
            // AuthAmount is a primitive double, so a NULL in this column cannot stay null and is
            // stored as whatever getDouble returns for it.
            _tmpAuthAmount = _cursor.getDouble(_cursorIndexOfAuthAmount);
            _item.setAuthAmount(_tmpAuthAmount);
            final String _tmpAuthCode;
            _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
            _item.setAuthCode(_tmpAuthCode);
            final String _tmpAuthRefNo;
            _tmpAuthRefNo = _cursor.getString(_cursorIndexOfAuthRefNo);
            _item.setAuthRefNo(_tmpAuthRefNo);
            final String _tmpCardType;
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            _item.setCardType(_tmpCardType);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final String _tmpCardNumber;
            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            _item.setCardNumber(_tmpCardNumber);
            final String _tmpTroutd;
            _tmpTroutd = _cursor.getString(_cursorIndexOfTroutd);
            _item.setTroutd(_tmpTroutd);
            final String _tmpAvsCode;
            _tmpAvsCode = _cursor.getString(_cursorIndexOfAvsCode);
            _item.setAvsCode(_tmpAvsCode);
            final String _tmpCvsCode;
            _tmpCvsCode = _cursor.getString(_cursorIndexOfCvsCode);
            _item.setCvsCode(_tmpCvsCode);
            final String _tmpEntryMode;
            _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
            _item.setEntryMode(_tmpEntryMode);
            final String _tmpCardHolderName;
            _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
            _item.setCardHolderName(_tmpCardHolderName);
            final String _tmpAppLabel;
            _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
            _item.setAppLabel(_tmpAppLabel);
            final String _tmpAppIdentifier;
            _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
            _item.setAppIdentifier(_tmpAppIdentifier);
            final String _tmpAppCryptogramType;
            _tmpAppCryptogramType = _cursor.getString(_cursorIndexOfAppCryptogramType);
            _item.setAppCryptogramType(_tmpAppCryptogramType);
            final String _tmpAppCryptogram;
            _tmpAppCryptogram = _cursor.getString(_cursorIndexOfAppCryptogram);
            _item.setAppCryptogram(_tmpAppCryptogram);
            final String _tmpTvr;
            _tmpTvr = _cursor.getString(_cursorIndexOfTvr);
            _item.setTvr(_tmpTvr);
            final String _tmpTsi;
            _tmpTsi = _cursor.getString(_cursorIndexOfTsi);
            _item.setTsi(_tmpTsi);
            final String _tmpAc;
            _tmpAc = _cursor.getString(_cursorIndexOfAc);
            _item.setAc(_tmpAc);
            final String _tmpArc;
            _tmpArc = _cursor.getString(_cursorIndexOfArc);
            _item.setArc(_tmpArc);
            final String _tmpCvm;
            _tmpCvm = _cursor.getString(_cursorIndexOfCvm);
            _item.setCvm(_tmpCvm);
            final String _tmpIad;
            _tmpIad = _cursor.getString(_cursorIndexOfIad);
            _item.setIad(_tmpIad);
            final String _tmpCid;
            _tmpCid = _cursor.getString(_cursorIndexOfCid);
            _item.setCid(_tmpCid);
            final String _tmpMid;
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
            _item.setMid(_tmpMid);
            final String _tmpRrn;
            _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            _item.setRrn(_tmpRrn);
            final String _tmpTsn;
            _tmpTsn = _cursor.getString(_cursorIndexOfTsn);
            _item.setTsn(_tmpTsn);
            final String _tmpResultText;
            _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
            _item.setResultText(_tmpResultText);
            final String _tmpAuthDate;
            _tmpAuthDate = _cursor.getString(_cursorIndexOfAuthDate);
            _item.setAuthDate(_tmpAuthDate);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpTxnNumber;
            _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
            _item.setTxnNumber(_tmpTxnNumber);
            // Each row yields its own new entity; no entity object is shared between rows or
            // between runs of the query.
            _result.add(_item);
          }
          // Returning here still runs the finally block, so the cursor is closed before the list
          // reaches any observer.
          return _result;
        } finally {
          // Closes the cursor on success and also when a column lookup throws; the statement stays
          // acquired so the next invalidation can run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage-collected, because the
        // LiveData may rerun the query for as long as it is referenced.
        _statement.release();
      }
    });
  }

  /**
   * Returns the first row whose OrderId equals the argument, or null when none matches, reading on
   * the calling thread without a transaction. With no ORDER BY, when several rows share an OrderId
   * it is up to SQLite which comes first. A null orderId binds NULL, and OrderId = NULL matches
   * nothing, so that call always returns null.
   */
  @Override
  public BarTabsEntity getBarTabByOrderId(final String orderId) {
    final String _sql = "SELECT * FROM BarTabs WHERE OrderId = ?";
    // Takes a statement from Room's pool sized for one argument; the finally block must release it
    // so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room numbers bind arguments from 1, so index 1 is the single ? in the SQL.
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Checked right before querying, so a call from inside a suspending transaction throws here
    // instead of running the read.
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData query, this cursor is read once on the caller's thread and then closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 32 indexes are resolved even when no row matches, so a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "TabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfAuthAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAuthRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthRefNo");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      final int _cursorIndexOfAuthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "authDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TxnNumber");
      final BarTabsEntity _result;
      // moveToFirst is false for an empty result; otherwise only the first row is mapped and any
      // further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BarTabsEntity();
        final Long _tmpTabId;
        // Same NULL handling for TabId as in the list query: NULL stays null instead of becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getLong(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        _result.setTabName(_tmpTabName);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomerName(_tmpCustomerName);
        final double _tmpAuthAmount;
        // As in the list query, a NULL AuthAmount cannot come back as null because the entity
        // holds a primitive double.
        _tmpAuthAmount = _cursor.getDouble(_cursorIndexOfAuthAmount);
        _result.setAuthAmount(_tmpAuthAmount);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final String _tmpAuthRefNo;
        _tmpAuthRefNo = _cursor.getString(_cursorIndexOfAuthRefNo);
        _result.setAuthRefNo(_tmpAuthRefNo);
        final String _tmpCardType;
        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        _result.setCardType(_tmpCardType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpCardNumber;
        _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        _result.setCardNumber(_tmpCardNumber);
        final String _tmpTroutd;
        _tmpTroutd = _cursor.getString(_cursorIndexOfTroutd);
        _result.setTroutd(_tmpTroutd);
        final String _tmpAvsCode;
        _tmpAvsCode = _cursor.getString(_cursorIndexOfAvsCode);
        _result.setAvsCode(_tmpAvsCode);
        final String _tmpCvsCode;
        _tmpCvsCode = _cursor.getString(_cursorIndexOfCvsCode);
        _result.setCvsCode(_tmpCvsCode);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpCardHolderName;
        _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
        _result.setCardHolderName(_tmpCardHolderName);
        final String _tmpAppLabel;
        _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
        _result.setAppLabel(_tmpAppLabel);
        final String _tmpAppIdentifier;
        _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
        _result.setAppIdentifier(_tmpAppIdentifier);
        final String _tmpAppCryptogramType;
        _tmpAppCryptogramType = _cursor.getString(_cursorIndexOfAppCryptogramType);
        _result.setAppCryptogramType(_tmpAppCryptogramType);
        final String _tmpAppCryptogram;
        _tmpAppCryptogram = _cursor.getString(_cursorIndexOfAppCryptogram);
        _result.setAppCryptogram(_tmpAppCryptogram);
        final String _tmpTvr;
        _tmpTvr = _cursor.getString(_cursorIndexOfTvr);
        _result.setTvr(_tmpTvr);
        final String _tmpTsi;
        _tmpTsi = _cursor.getString(_cursorIndexOfTsi);
        _result.setTsi(_tmpTsi);
        final String _tmpAc;
        _tmpAc = _cursor.getString(_cursorIndexOfAc);
        _result.setAc(_tmpAc);
        final String _tmpArc;
        _tmpArc = _cursor.getString(_cursorIndexOfArc);
        _result.setArc(_tmpArc);
        final String _tmpCvm;
        _tmpCvm = _cursor.getString(_cursorIndexOfCvm);
        _result.setCvm(_tmpCvm);
        final String _tmpIad;
        _tmpIad = _cursor.getString(_cursorIndexOfIad);
        _result.setIad(_tmpIad);
        final String _tmpCid;
        _tmpCid = _cursor.getString(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        _result.setRrn(_tmpRrn);
        final String _tmpTsn;
        _tmpTsn = _cursor.getString(_cursorIndexOfTsn);
        _result.setTsn(_tmpTsn);
        final String _tmpResultText;
        _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
        _result.setResultText(_tmpResultText);
        final String _tmpAuthDate;
        _tmpAuthDate = _cursor.getString(_cursorIndexOfAuthDate);
        _result.setAuthDate(_tmpAuthDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _result.setTxnNumber(_tmpTxnNumber);
      } else {
        // No match gives null, so callers must check for null before using the returned entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when the mapping above throws.
      _cursor.close();
      // After release the statement may be handed to another caller, so nothing here touches it
      // afterwards.
      _statement.release();
    }
  }

  /**
   * Looks up a tab by TxnNumber in the same way getBarTabByOrderId searches by OrderId: the first
   * matching row or null, a null argument finding nothing, and the pooled statement released in
   * the finally block. TxnNumber is stored as text, so the match is an exact string comparison;
   * "0042" does not match "42".
   */
  @Override
  public BarTabsEntity getBarTabByTxnNumber(final String txnNumber) {
    final String _sql = "SELECT * FROM BarTabs WHERE TxnNumber = ?";
    // One placeholder, so the pooled statement is acquired for a single argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      // txnNumber is bound as text at position 1; bindNull is used when it is null, which then
      // makes the lookup return null.
      _statement.bindString(_argIndex, txnNumber);
    }
    // Throws before any read when the call comes from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name for the same reason as in the other reads, so column order
      // in the table does not matter.
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "TabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfAuthAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAuthRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthRefNo");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      final int _cursorIndexOfAuthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "authDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TxnNumber");
      final BarTabsEntity _result;
      // Only the first matching row is turned into an entity; if TxnNumber values repeat, the
      // remaining rows are dropped.
      if(_cursor.moveToFirst()) {
        _result = new BarTabsEntity();
        final Long _tmpTabId;
        // TabId is again read through an isNull check so that a NULL key reaches the entity as
        // null.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getLong(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        _result.setTabName(_tmpTabName);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomerName(_tmpCustomerName);
        final double _tmpAuthAmount;
        _tmpAuthAmount = _cursor.getDouble(_cursorIndexOfAuthAmount);
        _result.setAuthAmount(_tmpAuthAmount);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final String _tmpAuthRefNo;
        _tmpAuthRefNo = _cursor.getString(_cursorIndexOfAuthRefNo);
        _result.setAuthRefNo(_tmpAuthRefNo);
        final String _tmpCardType;
        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        _result.setCardType(_tmpCardType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpCardNumber;
        _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        _result.setCardNumber(_tmpCardNumber);
        final String _tmpTroutd;
        _tmpTroutd = _cursor.getString(_cursorIndexOfTroutd);
        _result.setTroutd(_tmpTroutd);
        final String _tmpAvsCode;
        _tmpAvsCode = _cursor.getString(_cursorIndexOfAvsCode);
        _result.setAvsCode(_tmpAvsCode);
        final String _tmpCvsCode;
        _tmpCvsCode = _cursor.getString(_cursorIndexOfCvsCode);
        _result.setCvsCode(_tmpCvsCode);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpCardHolderName;
        _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
        _result.setCardHolderName(_tmpCardHolderName);
        final String _tmpAppLabel;
        _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
        _result.setAppLabel(_tmpAppLabel);
        final String _tmpAppIdentifier;
        _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
        _result.setAppIdentifier(_tmpAppIdentifier);
        final String _tmpAppCryptogramType;
        _tmpAppCryptogramType = _cursor.getString(_cursorIndexOfAppCryptogramType);
        _result.setAppCryptogramType(_tmpAppCryptogramType);
        final String _tmpAppCryptogram;
        _tmpAppCryptogram = _cursor.getString(_cursorIndexOfAppCryptogram);
        _result.setAppCryptogram(_tmpAppCryptogram);
        final String _tmpTvr;
        _tmpTvr = _cursor.getString(_cursorIndexOfTvr);
        _result.setTvr(_tmpTvr);
        final String _tmpTsi;
        _tmpTsi = _cursor.getString(_cursorIndexOfTsi);
        _result.setTsi(_tmpTsi);
        final String _tmpAc;
        _tmpAc = _cursor.getString(_cursorIndexOfAc);
        _result.setAc(_tmpAc);
        final String _tmpArc;
        _tmpArc = _cursor.getString(_cursorIndexOfArc);
        _result.setArc(_tmpArc);
        final String _tmpCvm;
        _tmpCvm = _cursor.getString(_cursorIndexOfCvm);
        _result.setCvm(_tmpCvm);
        final String _tmpIad;
        _tmpIad = _cursor.getString(_cursorIndexOfIad);
        _result.setIad(_tmpIad);
        final String _tmpCid;
        _tmpCid = _cursor.getString(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        _result.setRrn(_tmpRrn);
        final String _tmpTsn;
        _tmpTsn = _cursor.getString(_cursorIndexOfTsn);
        _result.setTsn(_tmpTsn);
        final String _tmpResultText;
        _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
        _result.setResultText(_tmpResultText);
        final String _tmpAuthDate;
        _tmpAuthDate = _cursor.getString(_cursorIndexOfAuthDate);
        _result.setAuthDate(_tmpAuthDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        // TxnNumber is read back last, mirroring its position 32 in the insert.
        _result.setTxnNumber(_tmpTxnNumber);
      } else {
        // An empty result gives null rather than an entity with default field values.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then the pooled statement, on every path out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose OrderId and status both equal the arguments, or null. For orderId
   * "A1" and status "OPEN", a row with OrderId "A1" and status "CLOSED" is skipped, and null comes
   * back if no other row fits both. A null for either argument binds NULL, and = never matches
   * NULL, so the result is then always null.
   */
  @Override
  public BarTabsEntity getBarTabByOrderIdAndStatus(final String orderId, final String status) {
    final String _sql = "SELECT * FROM BarTabs WHERE OrderId = ? AND status = ?";
    // Two placeholders, so the pooled statement is acquired for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // orderId fills the first ?, matching OrderId in the SQL text.
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // The second ? is status; the binding order must follow the SQL text, orderId first and status
    // second.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Runs the suspending-transaction check only after both arguments are bound, just before the
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving every column index before checking for a row means a table without one of these
      // 32 columns throws here even when nothing matches.
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "TabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "TabName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfAuthAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthAmount");
      final int _cursorIndexOfAuthCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthCode");
      final int _cursorIndexOfAuthRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthRefNo");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "CardType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CardNumber");
      final int _cursorIndexOfTroutd = CursorUtil.getColumnIndexOrThrow(_cursor, "troutd");
      final int _cursorIndexOfAvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AVSCode");
      final int _cursorIndexOfCvsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CVSCode");
      final int _cursorIndexOfEntryMode = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryMode");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "CardHolderName");
      final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "AppLabel");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "AppIdentifier");
      final int _cursorIndexOfAppCryptogramType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogramType");
      final int _cursorIndexOfAppCryptogram = CursorUtil.getColumnIndexOrThrow(_cursor, "AppCryptogram");
      final int _cursorIndexOfTvr = CursorUtil.getColumnIndexOrThrow(_cursor, "tvr");
      final int _cursorIndexOfTsi = CursorUtil.getColumnIndexOrThrow(_cursor, "tsi");
      final int _cursorIndexOfAc = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfArc = CursorUtil.getColumnIndexOrThrow(_cursor, "arc");
      final int _cursorIndexOfCvm = CursorUtil.getColumnIndexOrThrow(_cursor, "cvm");
      final int _cursorIndexOfIad = CursorUtil.getColumnIndexOrThrow(_cursor, "iad");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTsn = CursorUtil.getColumnIndexOrThrow(_cursor, "tsn");
      final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
      final int _cursorIndexOfAuthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "authDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TxnNumber");
      final BarTabsEntity _result;
      // Only the first row that matches both conditions is mapped; with no ORDER BY, which of
      // several such rows is first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new BarTabsEntity();
        final Long _tmpTabId;
        // TabId keeps NULL as null here too, through the isNull check.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getLong(_cursorIndexOfTabId);
        }
        _result.setTabId(_tmpTabId);
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        _result.setTabName(_tmpTabName);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomerName(_tmpCustomerName);
        final double _tmpAuthAmount;
        // AuthAmount is read into a primitive double, as in the other reads, so it cannot hold
        // null.
        _tmpAuthAmount = _cursor.getDouble(_cursorIndexOfAuthAmount);
        _result.setAuthAmount(_tmpAuthAmount);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final String _tmpAuthRefNo;
        _tmpAuthRefNo = _cursor.getString(_cursorIndexOfAuthRefNo);
        _result.setAuthRefNo(_tmpAuthRefNo);
        final String _tmpCardType;
        _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        _result.setCardType(_tmpCardType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpCardNumber;
        _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        _result.setCardNumber(_tmpCardNumber);
        final String _tmpTroutd;
        _tmpTroutd = _cursor.getString(_cursorIndexOfTroutd);
        _result.setTroutd(_tmpTroutd);
        final String _tmpAvsCode;
        _tmpAvsCode = _cursor.getString(_cursorIndexOfAvsCode);
        _result.setAvsCode(_tmpAvsCode);
        final String _tmpCvsCode;
        _tmpCvsCode = _cursor.getString(_cursorIndexOfCvsCode);
        _result.setCvsCode(_tmpCvsCode);
        final String _tmpEntryMode;
        _tmpEntryMode = _cursor.getString(_cursorIndexOfEntryMode);
        _result.setEntryMode(_tmpEntryMode);
        final String _tmpCardHolderName;
        _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
        _result.setCardHolderName(_tmpCardHolderName);
        final String _tmpAppLabel;
        _tmpAppLabel = _cursor.getString(_cursorIndexOfAppLabel);
        _result.setAppLabel(_tmpAppLabel);
        final String _tmpAppIdentifier;
        _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
        _result.setAppIdentifier(_tmpAppIdentifier);
        final String _tmpAppCryptogramType;
        _tmpAppCryptogramType = _cursor.getString(_cursorIndexOfAppCryptogramType);
        _result.setAppCryptogramType(_tmpAppCryptogramType);
        final String _tmpAppCryptogram;
        _tmpAppCryptogram = _cursor.getString(_cursorIndexOfAppCryptogram);
        _result.setAppCryptogram(_tmpAppCryptogram);
        final String _tmpTvr;
        _tmpTvr = _cursor.getString(_cursorIndexOfTvr);
        _result.setTvr(_tmpTvr);
        final String _tmpTsi;
        _tmpTsi = _cursor.getString(_cursorIndexOfTsi);
        _result.setTsi(_tmpTsi);
        final String _tmpAc;
        _tmpAc = _cursor.getString(_cursorIndexOfAc);
        _result.setAc(_tmpAc);
        final String _tmpArc;
        _tmpArc = _cursor.getString(_cursorIndexOfArc);
        _result.setArc(_tmpArc);
        final String _tmpCvm;
        _tmpCvm = _cursor.getString(_cursorIndexOfCvm);
        _result.setCvm(_tmpCvm);
        final String _tmpIad;
        _tmpIad = _cursor.getString(_cursorIndexOfIad);
        _result.setIad(_tmpIad);
        final String _tmpCid;
        _tmpCid = _cursor.getString(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final String _tmpMid;
        _tmpMid = _cursor.getString(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        _result.setRrn(_tmpRrn);
        final String _tmpTsn;
        _tmpTsn = _cursor.getString(_cursorIndexOfTsn);
        _result.setTsn(_tmpTsn);
        final String _tmpResultText;
        _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
        _result.setResultText(_tmpResultText);
        final String _tmpAuthDate;
        _tmpAuthDate = _cursor.getString(_cursorIndexOfAuthDate);
        _result.setAuthDate(_tmpAuthDate);
        final String _tmpStatus;
        // status is read back as stored; it already equals the status argument, since the WHERE
        // clause required that.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _result.setTxnNumber(_tmpTxnNumber);
      } else {
        // Neither condition pair matched, so null is returned and the caller must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor on every exit path, including a throw from the column lookups.
      _cursor.close();
      // Returns the two-argument statement to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }
}
