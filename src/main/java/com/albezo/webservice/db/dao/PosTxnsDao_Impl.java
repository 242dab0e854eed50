/*
 * Stores, updates and reads point-of-sale transaction rows in the PosTransactions table, and
 * builds daily reports by joining that table with item, tender, product, category, employee and
 * order tables. The constructor prepares one insertion adapter and four shared statements, and
 * each write binds its arguments and runs in its own transaction, so a failure rolls the change
 * back. Reads bind into a pooled RoomSQLiteQuery, copy each cursor row into a PosTxnsEntity or
 * ReportData, then close the cursor and release the query. Paged methods return factories whose
 * data sources re-run one bound query in LIMIT/OFFSET windows and reset when PosTransactions
 * changes.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.converter.OrderAddressConverter;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ReportData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PosTxnsDao over a single RoomDatabase. Its only state is that database and the five
 * statement helpers built in the constructor, all final and set exactly once, so methods share
 * nothing else between calls.
 */
public final class PosTxnsDao_Impl implements PosTxnsDao {
    /**
     * Database used for every query and transaction here. It is also handed to the insertion
     * adapter, to the shared statements that compile against it, and to each
     * LimitOffsetDataSource, which watches it for changes to PosTransactions.
     */
    private final RoomDatabase __db;

  /**
   * Writes one PosTxnsEntity per execution with the INSERT OR REPLACE text from createQuery. The
   * compiled statement is cached inside the adapter and reused, with all 42 positions rebound for
   * each entity.
   */
  private final EntityInsertionAdapter<PosTxnsEntity> __insertionAdapterOfPosTxnsEntity;

  /**
   * Reusable compiled DELETE keyed on TransactionNumber. deleteTxnByTxnNumber acquires and
   * releases it around each execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTxnByTxnNumber;

  /**
   * Reusable compiled UPDATE that stamps a fixed refund status on every row carrying one
   * transaction number. Only setRefunded uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRefunded;

  /**
   * Reusable compiled DELETE that trims the table to its newest rows. Its one argument is the
   * number of rows to keep, bound by purgeOldTransaction.
   */
  private final SharedSQLiteStatement __preparedStmtOfPurgeOldTransaction;

  /**
   * Reusable compiled UPDATE of TipAmount. It takes the new tip as its first argument and the
   * transaction number as its second, in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTipAmountByTxn;

  /**
   * Only creates the helper objects; no SQL runs here. Each createQuery text is compiled lazily on
   * the first acquire of its helper.
   */
  public PosTxnsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosTxnsEntity = new EntityInsertionAdapter<PosTxnsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list are positional. The first column, TransId,
        // takes position 1 and the last, subTxnType, takes position 42, matching the bind calls
        // below. OR REPLACE means a new row that collides with an existing row on a uniqueness
        // constraint replaces it instead of failing, so re-inserting an entity overwrites the
        // stored row.
        return "INSERT OR REPLACE INTO `PosTransactions` (`TransId`,`TransactionNumber`,`TransactionType`,`TransactionDateTime`,`CustomerNumber`,`CustomerName`,`CustomerEmail`,`SubTotal`,`TipAmount`,`TotalAmount`,`AmountPaid`,`TenderedAmount`,`DiscountReasonID`,`TotalDiscount`,`DiscountAmount`,`TaxId`,`TaxRate1`,`TaxRate2`,`TotalTax`,`PayModeID`,`EmployeeId`,`RefDocNumber`,`TaxExempt`,`Commission`,`Royalty`,`RefundReasonID`,`Comments`,`Saving`,`ExchangeTransaction`,`PostTransactionStatus`,`SignatureLocation`,`SignatureImage`,`Points`,`Points_type`,`TotalCouponAmount`,`CouponReasonID`,`SignatureCoordinates`,`OfflineStatus`,`EdgeTotalAmount`,`RefundStatus`,`DeliveryAddress`,`subTxnType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled statement. Every position is bound on every call
      // because the cached statement keeps the values from the previous entity; skipping a
      // position would silently reuse old data.
      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnsEntity value) {
        // Primitive fields such as TransId can never be null, so they go straight through bindLong
        // with no null branch.
        stmt.bindLong(1, value.getTxnId());
        // Reference-typed columns get an explicit bindNull because the platform statement rejects
        // a null passed to bindString. A null TransactionNumber therefore stores SQL NULL instead
        // of failing the insert.
        if (value.getTxnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnNumber());
        }
        stmt.bindLong(3, value.getTxnType());
        // TransactionDateTime is written as text from getTxnDate. The ORDER BY TransactionDateTime
        // queries and the purge sort on this stored value, so newest-first ordering holds only
        // when the text sorts the same way as time, as a year-first format does.
        if (value.getTxnDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTxnDate());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerName());
        }
        if (value.getCustomerEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerEmail());
        }
        // Money fields go in as doubles and keep binary floating-point rounding. For example,
        // 19.99 is stored as the nearest representable double, and the SUMs in the reports add
        // those approximations.
        stmt.bindDouble(8, value.getSubTotal());
        stmt.bindDouble(9, value.getTipAmount());
        stmt.bindDouble(10, value.getTxnAmount());
        stmt.bindDouble(11, value.getTxnAmountPaid());
        stmt.bindDouble(12, value.getTenderedAmount());
        // Reason and id fields come from int getters and are widened to long by bindLong. Reading
        // them back with getInt narrows them again without loss for any int value.
        stmt.bindLong(13, value.getDiscountReasonId());
        stmt.bindDouble(14, value.getTxnDiscount());
        stmt.bindDouble(15, value.getTxnDiscountAmount());
        stmt.bindLong(16, value.getTaxId());
        stmt.bindDouble(17, value.getTaxRate1());
        stmt.bindDouble(18, value.getTaxRate2());
        stmt.bindDouble(19, value.getTaxTotal());
        stmt.bindLong(20, value.getPaymentMode());
        stmt.bindLong(21, value.getEmployeeId());
        if (value.getRefDocNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRefDocNumber());
        }
        // SQLite has no boolean type, so flags are written as 1 for true and 0 for false. The
        // readers below treat any nonzero value as true, and getDailyReport selects tax-exempt
        // rows with TaxExempt=1, which relies on this encoding.
        final int _tmp;
        _tmp = value.isTaxExempt() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        stmt.bindDouble(24, value.getCommission());
        stmt.bindDouble(25, value.getRoyalty());
        stmt.bindLong(26, value.getRefundReasonId());
        if (value.getComments() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getComments());
        }
        stmt.bindDouble(28, value.getSavingAmount());
        if (value.getExchangeTxnNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExchangeTxnNumber());
        }
        // PostTransactionStatus uses the same 1/0 encoding as TaxExempt. Any row-mapping block
        // must decode it with the matching nonzero test.
        final int _tmp_1;
        _tmp_1 = value.isPostTxnStatus() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.getSignatureLocation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSignatureLocation());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSignature());
        }
        stmt.bindLong(33, value.getPoints());
        if (value.getPointsType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPointsType());
        }
        // Unlike the other amounts, TotalCouponAmount goes through bindLong, so only whole values
        // are stored. getActivityCount tests this column with TotalCouponAmount > 0 to count
        // coupon transactions.
        stmt.bindLong(35, value.getTxnCouponAMount());
        stmt.bindLong(36, value.getCouponReasonId());
        if (value.getSignatureCoOrdinates() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSignatureCoOrdinates());
        }
        final int _tmp_2;
        _tmp_2 = value.isOfflineStatus() ? 1 : 0;
        stmt.bindLong(38, _tmp_2);
        stmt.bindDouble(39, value.getEdgeTxnAmount());
        if (value.getRefundStatus() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRefundStatus());
        }
        // OrderAddressConverter turns the address object into a single string column. When the
        // converter returns null, the column is set to SQL NULL, and the readers pass the stored
        // string back through stringToOrderAddress.
        final String _tmp_3 = OrderAddressConverter.orderAddressToString(value.getDeliveryAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_3);
        }
        // Position 42 closes the list. Adding a column means extending the column list, the
        // placeholders and this numbering together, plus every row-mapping block in the read
        // methods.
        stmt.bindLong(42, value.getSubTxnType());
      }
    };
    this.__preparedStmtOfDeleteTxnByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose TransactionNumber equals the argument, so all duplicates go. A
        // null argument becomes '= NULL', which SQL never treats as true, so nothing is deleted.
        final String _query = "delete from PosTransactions where TransactionNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRefunded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the transaction number is a parameter; the status text is a literal.
        // geNotRefundedPosTxnsListByTxnType and its paged forms then skip these rows, because they
        // require RefundStatus to be 'NOT_REFUNDED'.
        final String _query = "UPDATE  PosTransactions SET RefundStatus = 'FULL_REFUNDED'  WHERE TransactionNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPurgeOldTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the newest rows by TransactionDateTime and deletes the rest. With 500 rows and a
        // limit of 200, the subquery selects 200 TransIds and the other 300 rows are removed. A
        // limit of 0 makes the subquery empty, so every row is deleted, while SQLite reads a
        // negative LIMIT as no limit, so nothing is deleted. Rows tied on TransactionDateTime at
        // the cut-off may fall on either side.
        final String _query = "DELETE FROM PosTransactions WHERE TransId NOT IN(SELECT TransId FROM PosTransactions ORDER BY TransactionDateTime desc LIMIT (?) )";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTipAmountByTxn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the tip on every row with the given number; a null number matches no row. Other
        // amounts, such as TotalAmount, are not recomputed by this statement.
        final String _query = "UPDATE  PosTransactions SET TipAmount = ? WHERE TransactionNumber = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction and returns the row id SQLite assigned to it. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
   * partial row remains.
   */
  @Override
  public Long insertAndReturnId(final PosTxnsEntity transaction) {
    // Throws when this thread carries context from a suspending Room transaction it is not inside.
    // This keeps blocking access from running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its cached statement, binds the entity, executes the insert and
      // releases the statement before the id comes back.
      Long _result = __insertionAdapterOfPosTxnsEntity.insertAndReturnId(transaction);
      // Must run before endTransaction; without this call, endTransaction would roll the insert
      // back even though it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Sits in finally so the transaction is always closed. It commits when marked successful and
      // rolls back otherwise, including when the insert threw.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every entity is stored or none is. The
   * returned array holds one row id per entity in list order, and an empty list yields an empty
   * array with nothing written.
   */
  @Override
  public Long[] insertAndReturnIdsArray(final List<PosTxnsEntity> transactionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Box variant returns boxed Long values to match the Long[] return type. Every entity
      // reuses the same compiled statement, rebinding all 42 positions in turn.
      Long[] _result = __insertionAdapterOfPosTxnsEntity.insertAndReturnIdsArrayBox(transactionList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows matching a transaction number inside a transaction, reusing the shared
   * compiled DELETE instead of compiling new SQL per call.
   */
  @Override
  public void deleteTxnByTxnNumber(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free and a freshly compiled one when
    // another call holds it. This keeps concurrent callers from overwriting each other's binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTxnByTxnNumber.acquire();
    int _argIndex = 1;
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    // Arguments are bound before the transaction starts; only the execution sits inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is discarded here. Callers
      // cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the statement goes back to its
      // helper even when the delete throws. Without the release, the cached statement would stay
      // marked busy and every later call would compile a fresh one.
      __preparedStmtOfDeleteTxnByTxnNumber.release(_stmt);
    }
  }

  /**
   * Marks a transaction as fully refunded by rewriting RefundStatus on every row with that number,
   * in its own transaction. A null number changes nothing.
   */
  @Override
  public void setRefunded(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRefunded.acquire();
    int _argIndex = 1;
    if (txnNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNumber);
    }
    __db.beginTransaction();
    try {
      // The affected count is dropped. Repeating the call is harmless, since the second run writes
      // the same literal status again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next setRefunded call reuse the compiled UPDATE.
      __preparedStmtOfSetRefunded.release(_stmt);
    }
  }

  /**
   * Deletes every row outside the newest limit rows by TransactionDateTime, as one transaction,
   * then frees the shared statement.
   */
  @Override
  public void purgeOldTransaction(final int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeOldTransaction.acquire();
    int _argIndex = 1;
    // The int limit is widened to long and fills the LIMIT (?) inside the subquery. It is the
    // number of rows kept, not the number removed.
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPurgeOldTransaction.release(_stmt);
    }
  }

  /**
   * Overwrites TipAmount for one transaction number in its own transaction, with the same acquire,
   * bind, execute and release cycle as the other shared statements.
   */
  @Override
  public void updateTipAmountByTxn(final double tipAmount, final String txnNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTipAmountByTxn.acquire();
    int _argIndex = 1;
    // Position 1 is the tip and position 2 the number, in the order they appear in the SQL text:
    // SET before WHERE.
    _stmt.bindDouble(_argIndex, tipAmount);
    _argIndex = 2;
    if (txnNum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, txnNum);
    }
    __db.beginTransaction();
    try {
      // Rows with other numbers are untouched. When no row matches, the update still succeeds with
      // zero rows changed and no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTipAmountByTxn.release(_stmt);
    }
  }

  /**
   * Loads every transaction into a list, newest TransactionDateTime first. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<PosTxnsEntity> getTxnsList() {
    final String _sql = "select * from PosTransactions ORDER BY TransactionDateTime desc";
    // Takes a pooled query object sized for zero arguments. It must go back to the pool through
    // release, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument asks DBUtil not to copy the cursor
    // first, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, which exposes a mismatch between table
      // and mapping before any row is read.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      // These names are SQL column names, which differ from the entity property names:
      // TransactionNumber feeds setTxnNumber and TotalAmount feeds setTxnAmount. A rename on
      // either side must update every lookup list like this one.
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      // TotalAmount maps to txnAmount and AmountPaid to txnAmountPaid, mirroring bind positions 10
      // and 11, so read and write stay symmetrical.
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      // TotalTax feeds taxTotal. It is the same column getDailyReport sums for its tax row.
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      // SignatureImage is read as a string, matching how bind stores getSignature at position 32,
      // so the signature lives in text form in this column.
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      // Sized from getCount so the list does not grow while filling; for a result of 3 rows, it
      // starts with capacity 3.
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item;
        _item = new PosTxnsEntity();
        final long _tmpTxnId;
        // getLong keeps the full 64-bit id; a NULL TransId would read as 0.
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        // getString returns null for SQL NULL, so absent text stays null in the entity instead of
        // becoming an empty string.
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _item.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        // getDouble yields 0.0 for a NULL cell, so a missing amount and a zero amount look the
        // same after mapping.
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _item.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        // Flag columns come back as ints and become true for any nonzero value: 1 and 2 both map
        // to true, while 0 and NULL map to false.
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        // TotalCouponAmount is read with getInt to match the whole-number write in bind; a NULL
        // reads as 0.
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _item.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        // The stored string goes back through OrderAddressConverter, the inverse of the conversion
        // in bind. Both directions must change together, or stored addresses stop round-tripping.
        _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item.setSubTxnType(_tmpSubTxnType);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so the returned entities hold no
      // database resources.
      return _result;
    } finally {
      // The cursor closes before the query object returns to its pool. Both steps run even if
      // mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a factory for pages of all transactions, newest first. No SQL runs until a data source
   * created by the factory loads a page.
   */
  @Override
  public DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged() {
    final String _sql = "select * from PosTransactions ORDER BY TransactionDateTime desc";
    // One query object is created per call to this method and captured by the factory. Every data
    // source the factory creates therefore runs this same SQL, and there are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PosTxnsEntity>() {
      // Called again after each invalidation, producing a fresh data source over the same captured
      // query.
      @Override
      public LimitOffsetDataSource<PosTxnsEntity> create() {
        // The false flag means page loads need not run inside a transaction. The table name is the
        // one watched: any insert, update or delete on PosTransactions invalidates this data
        // source, while changes to other tables do not.
        return new LimitOffsetDataSource<PosTxnsEntity>(__db, _statement, false, "PosTransactions") {
          // Receives the cursor for one window of rows, which the base class fetches by wrapping
          // the query with LIMIT and OFFSET. Only those rows are mapped, so a page of 20 yields at
          // most 20 entities.
          @Override
          protected List<PosTxnsEntity> convertRows(Cursor cursor) {
            // Column positions are resolved on every page load, since each window arrives as a new
            // cursor.
            final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "TransId");
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerEmail");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "SubTotal");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(cursor, "AmountPaid");
            final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TenderedAmount");
            final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountReasonID");
            final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalDiscount");
            final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountAmount");
            final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(cursor, "TaxId");
            final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate1");
            final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate2");
            final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(cursor, "TotalTax");
            final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(cursor, "PayModeID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(cursor, "EmployeeId");
            final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(cursor, "RefDocNumber");
            final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(cursor, "TaxExempt");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(cursor, "Commission");
            final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(cursor, "Royalty");
            final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "RefundReasonID");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "Comments");
            final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(cursor, "Saving");
            final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ExchangeTransaction");
            final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "PostTransactionStatus");
            final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureLocation");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureImage");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "Points");
            final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(cursor, "Points_type");
            final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalCouponAmount");
            final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "CouponReasonID");
            final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureCoordinates");
            final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(cursor, "OfflineStatus");
            final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "EdgeTotalAmount");
            final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(cursor, "RefundStatus");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryAddress");
            final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "subTxnType");
            // Capacity comes from this window's cursor, not from the whole table.
            final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(cursor.getCount());
            // Iterates only the rows of the current window; rows outside it are loaded by later
            // calls from the base class.
            while(cursor.moveToNext()) {
              final PosTxnsEntity _item;
              _item = new PosTxnsEntity();
              final long _tmpTxnId;
              _tmpTxnId = cursor.getLong(_cursorIndexOfTxnId);
              _item.setTxnId(_tmpTxnId);
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item.setTxnNumber(_tmpTxnNumber);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCustomerEmail;
              _tmpCustomerEmail = cursor.getString(_cursorIndexOfCustomerEmail);
              _item.setCustomerEmail(_tmpCustomerEmail);
              final double _tmpSubTotal;
              _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              _item.setSubTotal(_tmpSubTotal);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTxnAmountPaid;
              _tmpTxnAmountPaid = cursor.getDouble(_cursorIndexOfTxnAmountPaid);
              _item.setTxnAmountPaid(_tmpTxnAmountPaid);
              final double _tmpTenderedAmount;
              _tmpTenderedAmount = cursor.getDouble(_cursorIndexOfTenderedAmount);
              _item.setTenderedAmount(_tmpTenderedAmount);
              final int _tmpDiscountReasonId;
              _tmpDiscountReasonId = cursor.getInt(_cursorIndexOfDiscountReasonId);
              _item.setDiscountReasonId(_tmpDiscountReasonId);
              final double _tmpTxnDiscount;
              _tmpTxnDiscount = cursor.getDouble(_cursorIndexOfTxnDiscount);
              _item.setTxnDiscount(_tmpTxnDiscount);
              final double _tmpTxnDiscountAmount;
              _tmpTxnDiscountAmount = cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
              _item.setTxnDiscountAmount(_tmpTxnDiscountAmount);
              final int _tmpTaxId;
              _tmpTaxId = cursor.getInt(_cursorIndexOfTaxId);
              _item.setTaxId(_tmpTaxId);
              final double _tmpTaxRate1;
              _tmpTaxRate1 = cursor.getDouble(_cursorIndexOfTaxRate1);
              _item.setTaxRate1(_tmpTaxRate1);
              final double _tmpTaxRate2;
              _tmpTaxRate2 = cursor.getDouble(_cursorIndexOfTaxRate2);
              _item.setTaxRate2(_tmpTaxRate2);
              final double _tmpTaxTotal;
              _tmpTaxTotal = cursor.getDouble(_cursorIndexOfTaxTotal);
              _item.setTaxTotal(_tmpTaxTotal);
              final int _tmpPaymentMode;
              _tmpPaymentMode = cursor.getInt(_cursorIndexOfPaymentMode);
              _item.setPaymentMode(_tmpPaymentMode);
              final int _tmpEmployeeId;
              _tmpEmployeeId = cursor.getInt(_cursorIndexOfEmployeeId);
              _item.setEmployeeId(_tmpEmployeeId);
              final String _tmpRefDocNumber;
              _tmpRefDocNumber = cursor.getString(_cursorIndexOfRefDocNumber);
              _item.setRefDocNumber(_tmpRefDocNumber);
              final boolean _tmpTaxExempt;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfTaxExempt);
              _tmpTaxExempt = _tmp != 0;
              _item.setTaxExempt(_tmpTaxExempt);
              final double _tmpCommission;
              _tmpCommission = cursor.getDouble(_cursorIndexOfCommission);
              _item.setCommission(_tmpCommission);
              final double _tmpRoyalty;
              _tmpRoyalty = cursor.getDouble(_cursorIndexOfRoyalty);
              _item.setRoyalty(_tmpRoyalty);
              final int _tmpRefundReasonId;
              _tmpRefundReasonId = cursor.getInt(_cursorIndexOfRefundReasonId);
              _item.setRefundReasonId(_tmpRefundReasonId);
              final String _tmpComments;
              _tmpComments = cursor.getString(_cursorIndexOfComments);
              _item.setComments(_tmpComments);
              final double _tmpSavingAmount;
              _tmpSavingAmount = cursor.getDouble(_cursorIndexOfSavingAmount);
              _item.setSavingAmount(_tmpSavingAmount);
              final String _tmpExchangeTxnNumber;
              _tmpExchangeTxnNumber = cursor.getString(_cursorIndexOfExchangeTxnNumber);
              _item.setExchangeTxnNumber(_tmpExchangeTxnNumber);
              final boolean _tmpPostTxnStatus;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfPostTxnStatus);
              _tmpPostTxnStatus = _tmp_1 != 0;
              _item.setPostTxnStatus(_tmpPostTxnStatus);
              final String _tmpSignatureLocation;
              _tmpSignatureLocation = cursor.getString(_cursorIndexOfSignatureLocation);
              _item.setSignatureLocation(_tmpSignatureLocation);
              final String _tmpSignature;
              _tmpSignature = cursor.getString(_cursorIndexOfSignature);
              _item.setSignature(_tmpSignature);
              final int _tmpPoints;
              _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
              _item.setPoints(_tmpPoints);
              final String _tmpPointsType;
              _tmpPointsType = cursor.getString(_cursorIndexOfPointsType);
              _item.setPointsType(_tmpPointsType);
              final int _tmpTxnCouponAMount;
              _tmpTxnCouponAMount = cursor.getInt(_cursorIndexOfTxnCouponAMount);
              _item.setTxnCouponAMount(_tmpTxnCouponAMount);
              final int _tmpCouponReasonId;
              _tmpCouponReasonId = cursor.getInt(_cursorIndexOfCouponReasonId);
              _item.setCouponReasonId(_tmpCouponReasonId);
              final String _tmpSignatureCoOrdinates;
              _tmpSignatureCoOrdinates = cursor.getString(_cursorIndexOfSignatureCoOrdinates);
              _item.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
              final boolean _tmpOfflineStatus;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfOfflineStatus);
              _tmpOfflineStatus = _tmp_2 != 0;
              _item.setOfflineStatus(_tmpOfflineStatus);
              final double _tmpEdgeTxnAmount;
              _tmpEdgeTxnAmount = cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
              _item.setEdgeTxnAmount(_tmpEdgeTxnAmount);
              final String _tmpRefundStatus;
              _tmpRefundStatus = cursor.getString(_cursorIndexOfRefundStatus);
              _item.setRefundStatus(_tmpRefundStatus);
              final String _tmpDeliveryAddress;
              _tmpDeliveryAddress = cursor.getString(_cursorIndexOfDeliveryAddress);
              // Address decoding runs for every row of every page load, so reloading a page after
              // invalidation repeats the conversion.
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
              final int _tmpSubTxnType;
              _tmpSubTxnType = cursor.getInt(_cursorIndexOfSubTxnType);
              _item.setSubTxnType(_tmpSubTxnType);
              _result.add(_item);
            }
            // The returned list becomes one page. The base class, not this method, decides when to
            // load the next window and at what offset.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a factory for transactions whose TransactionNumber contains the given text anywhere,
   * newest first.
   */
  @Override
  public DataSource.Factory<Integer, PosTxnsEntity> getTxnListPaged(final String txnNumberStart) {
    // LIKE '%'||?||'%' wraps the argument in wildcards, so '12' matches 'A1234' and '9912'. An
    // empty string matches every non-null number, while null makes the whole pattern NULL and
    // matches nothing. '%' and '_' inside the argument act as wildcards, and SQLite's LIKE ignores
    // ASCII case by default.
    final String _sql = "select * from PosTransactions where TransactionNumber LIKE  '%'||?||'%' ORDER BY TransactionDateTime desc";
    // Sized for one argument, which is bound once here. The binding stays with the captured query
    // for every data source the factory makes, so a new search text needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNumberStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNumberStart);
    }
    return new DataSource.Factory<Integer, PosTxnsEntity>() {
      @Override
      public LimitOffsetDataSource<PosTxnsEntity> create() {
        // Watches only PosTransactions, the one table this query reads, so edits to matching or
        // non-matching rows both trigger a reload.
        return new LimitOffsetDataSource<PosTxnsEntity>(__db, _statement, false, "PosTransactions") {
          @Override
          protected List<PosTxnsEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "TransId");
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerEmail");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "SubTotal");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(cursor, "AmountPaid");
            final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TenderedAmount");
            final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountReasonID");
            final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalDiscount");
            final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountAmount");
            final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(cursor, "TaxId");
            final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate1");
            final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate2");
            final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(cursor, "TotalTax");
            final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(cursor, "PayModeID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(cursor, "EmployeeId");
            final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(cursor, "RefDocNumber");
            final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(cursor, "TaxExempt");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(cursor, "Commission");
            final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(cursor, "Royalty");
            final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "RefundReasonID");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "Comments");
            final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(cursor, "Saving");
            final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ExchangeTransaction");
            final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "PostTransactionStatus");
            final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureLocation");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureImage");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "Points");
            final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(cursor, "Points_type");
            final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalCouponAmount");
            final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "CouponReasonID");
            final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureCoordinates");
            final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(cursor, "OfflineStatus");
            final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "EdgeTotalAmount");
            final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(cursor, "RefundStatus");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryAddress");
            final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "subTxnType");
            // Capacity is taken from the current window of matching rows only.
            final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PosTxnsEntity _item;
              _item = new PosTxnsEntity();
              final long _tmpTxnId;
              _tmpTxnId = cursor.getLong(_cursorIndexOfTxnId);
              _item.setTxnId(_tmpTxnId);
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              // Every TransactionNumber mapped here contains the search text, since the LIKE
              // filter admitted the row.
              _item.setTxnNumber(_tmpTxnNumber);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item.setTxnType(_tmpTxnType);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCustomerEmail;
              _tmpCustomerEmail = cursor.getString(_cursorIndexOfCustomerEmail);
              _item.setCustomerEmail(_tmpCustomerEmail);
              final double _tmpSubTotal;
              _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              _item.setSubTotal(_tmpSubTotal);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item.setTipAmount(_tmpTipAmount);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item.setTxnAmount(_tmpTxnAmount);
              final double _tmpTxnAmountPaid;
              _tmpTxnAmountPaid = cursor.getDouble(_cursorIndexOfTxnAmountPaid);
              _item.setTxnAmountPaid(_tmpTxnAmountPaid);
              final double _tmpTenderedAmount;
              _tmpTenderedAmount = cursor.getDouble(_cursorIndexOfTenderedAmount);
              _item.setTenderedAmount(_tmpTenderedAmount);
              final int _tmpDiscountReasonId;
              _tmpDiscountReasonId = cursor.getInt(_cursorIndexOfDiscountReasonId);
              _item.setDiscountReasonId(_tmpDiscountReasonId);
              final double _tmpTxnDiscount;
              _tmpTxnDiscount = cursor.getDouble(_cursorIndexOfTxnDiscount);
              _item.setTxnDiscount(_tmpTxnDiscount);
              final double _tmpTxnDiscountAmount;
              _tmpTxnDiscountAmount = cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
              _item.setTxnDiscountAmount(_tmpTxnDiscountAmount);
              final int _tmpTaxId;
              _tmpTaxId = cursor.getInt(_cursorIndexOfTaxId);
              _item.setTaxId(_tmpTaxId);
              final double _tmpTaxRate1;
              _tmpTaxRate1 = cursor.getDouble(_cursorIndexOfTaxRate1);
              _item.setTaxRate1(_tmpTaxRate1);
              final double _tmpTaxRate2;
              _tmpTaxRate2 = cursor.getDouble(_cursorIndexOfTaxRate2);
              _item.setTaxRate2(_tmpTaxRate2);
              final double _tmpTaxTotal;
              _tmpTaxTotal = cursor.getDouble(_cursorIndexOfTaxTotal);
              _item.setTaxTotal(_tmpTaxTotal);
              final int _tmpPaymentMode;
              _tmpPaymentMode = cursor.getInt(_cursorIndexOfPaymentMode);
              _item.setPaymentMode(_tmpPaymentMode);
              final int _tmpEmployeeId;
              _tmpEmployeeId = cursor.getInt(_cursorIndexOfEmployeeId);
              _item.setEmployeeId(_tmpEmployeeId);
              final String _tmpRefDocNumber;
              _tmpRefDocNumber = cursor.getString(_cursorIndexOfRefDocNumber);
              _item.setRefDocNumber(_tmpRefDocNumber);
              final boolean _tmpTaxExempt;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfTaxExempt);
              // The same nonzero test decodes TaxExempt here as in the unpaged readers, so a row
              // reads identically through either path.
              _tmpTaxExempt = _tmp != 0;
              _item.setTaxExempt(_tmpTaxExempt);
              final double _tmpCommission;
              _tmpCommission = cursor.getDouble(_cursorIndexOfCommission);
              _item.setCommission(_tmpCommission);
              final double _tmpRoyalty;
              _tmpRoyalty = cursor.getDouble(_cursorIndexOfRoyalty);
              _item.setRoyalty(_tmpRoyalty);
              final int _tmpRefundReasonId;
              _tmpRefundReasonId = cursor.getInt(_cursorIndexOfRefundReasonId);
              _item.setRefundReasonId(_tmpRefundReasonId);
              final String _tmpComments;
              _tmpComments = cursor.getString(_cursorIndexOfComments);
              _item.setComments(_tmpComments);
              final double _tmpSavingAmount;
              _tmpSavingAmount = cursor.getDouble(_cursorIndexOfSavingAmount);
              _item.setSavingAmount(_tmpSavingAmount);
              final String _tmpExchangeTxnNumber;
              _tmpExchangeTxnNumber = cursor.getString(_cursorIndexOfExchangeTxnNumber);
              _item.setExchangeTxnNumber(_tmpExchangeTxnNumber);
              final boolean _tmpPostTxnStatus;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfPostTxnStatus);
              _tmpPostTxnStatus = _tmp_1 != 0;
              _item.setPostTxnStatus(_tmpPostTxnStatus);
              final String _tmpSignatureLocation;
              _tmpSignatureLocation = cursor.getString(_cursorIndexOfSignatureLocation);
              _item.setSignatureLocation(_tmpSignatureLocation);
              final String _tmpSignature;
              _tmpSignature = cursor.getString(_cursorIndexOfSignature);
              _item.setSignature(_tmpSignature);
              final int _tmpPoints;
              _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
              _item.setPoints(_tmpPoints);
              final String _tmpPointsType;
              _tmpPointsType = cursor.getString(_cursorIndexOfPointsType);
              _item.setPointsType(_tmpPointsType);
              final int _tmpTxnCouponAMount;
              _tmpTxnCouponAMount = cursor.getInt(_cursorIndexOfTxnCouponAMount);
              _item.setTxnCouponAMount(_tmpTxnCouponAMount);
              final int _tmpCouponReasonId;
              _tmpCouponReasonId = cursor.getInt(_cursorIndexOfCouponReasonId);
              _item.setCouponReasonId(_tmpCouponReasonId);
              final String _tmpSignatureCoOrdinates;
              _tmpSignatureCoOrdinates = cursor.getString(_cursorIndexOfSignatureCoOrdinates);
              _item.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
              final boolean _tmpOfflineStatus;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfOfflineStatus);
              _tmpOfflineStatus = _tmp_2 != 0;
              _item.setOfflineStatus(_tmpOfflineStatus);
              final double _tmpEdgeTxnAmount;
              _tmpEdgeTxnAmount = cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
              _item.setEdgeTxnAmount(_tmpEdgeTxnAmount);
              final String _tmpRefundStatus;
              _tmpRefundStatus = cursor.getString(_cursorIndexOfRefundStatus);
              _item.setRefundStatus(_tmpRefundStatus);
              final String _tmpDeliveryAddress;
              _tmpDeliveryAddress = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
              final int _tmpSubTxnType;
              _tmpSubTxnType = cursor.getInt(_cursorIndexOfSubTxnType);
              _item.setSubTxnType(_tmpSubTxnType);
              _result.add(_item);
            }
            // Each window is mapped on its own, and later table changes reach the caller only
            // through invalidation and a new data source.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns how many rows have a non-null TransId. The result is boxed, though the query always
   * produces a number.
   */
  @Override
  public Integer getCount() {
    // count(TransId) skips rows whose TransId is NULL, whereas count(*) would count every row.
    // With no GROUP BY, the query returns exactly one row, with 0 for an empty table.
    final String _sql = "select count(TransId) from PosTransactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // For this single-row aggregate, moveToFirst succeeds, so the null result below comes only
      // from an empty cursor.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // count never returns NULL, so _tmp receives the actual count whenever a row is present.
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
      _statement.release();
    }
  }

  /**
   * Returns the row with the given TransactionNumber, or null when none matches or the argument is
   * null.
   */
  @Override
  public PosTxnsEntity getTxnsByTxnNumber(final String txnNumber) {
    // There is no ORDER BY and no LIMIT. If several rows share the number, SQLite may return them
    // in any order, and only the first one read becomes the result.
    final String _sql = "select * from PosTransactions where TransactionNumber = ?";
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
      // All 42 positions are resolved even though at most one row is read, because the single
      // entity is fully populated.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      final PosTxnsEntity _result;
      // moveToFirst returns false on an empty result, which sends the method to the null branch
      // instead of building an empty entity.
      if(_cursor.moveToFirst()) {
        // The entity is created only after a row exists, so callers get either a fully populated
        // object or null.
        _result = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _result.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        // The number read back equals the argument, since the WHERE clause matched on it exactly.
        _result.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _result.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _result.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _result.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _result.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _result.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _result.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _result.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _result.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _result.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _result.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _result.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _result.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _result.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _result.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _result.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        _result.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _result.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        // A TaxExempt value stored as 1 by bind comes back as true here, so a single lookup shows
        // the same flag that getDailyReport filters on.
        _result.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _result.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _result.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _result.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _result.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _result.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _result.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _result.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _result.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _result.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _result.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _result.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _result.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _result.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _result.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _result.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _result.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _result.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _result.setSubTxnType(_tmpSubTxnType);
      } else {
        _result = null;
      }
      // Returning null rather than throwing leaves the missing-row case to the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns transactions whose PayModeID is any of the given values, newest first. The SQL is
   * rebuilt on every call because the number of placeholders follows the argument count.
   */
  @Override
  public List<PosTxnsEntity> gePosTxnsListByPayMode(final Integer... payModeList) {
    // Starts an empty builder that the fixed SQL pieces and the placeholders fill in order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE PayModeID in(");
    // A null varargs array, as opposed to an empty one, throws NullPointerException here before
    // any SQL runs.
    final int _inputSize = payModeList.length;
    // appendPlaceholders writes one ? per value, separated by commas. Three pay modes produce
    // 'in(?,?,?)', and none produce 'in()', which SQLite accepts as an empty set that matches no
    // row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of pay modes, since the rest of the statement has no
    // parameters. This count must agree with the placeholders written above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0);
    int _argIndex = 1;
    // Values bind in array order starting at position 1, matching the placeholders from left to
    // right. With modes {2, 5}, position 1 gets 2 and position 2 gets 5.
    for (Integer _item : payModeList) {
      // A null element binds NULL, and PayModeID IN (NULL) is never true, so that element adds no
      // rows while the others still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup is repeated in every reader rather than shared, so a column rename must be
      // applied to each of these lists.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      // The list holds exactly the filtered rows, in TransactionDateTime order from newest.
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item_1;
        _item_1 = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item_1.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item_1.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _item_1.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item_1.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item_1.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item_1.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item_1.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item_1.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item_1.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item_1.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        // A NULL DiscountReasonID and a stored 0 both come out as 0, so the entity cannot tell
        // them apart.
        _item_1.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item_1.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item_1.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item_1.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item_1.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item_1.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        // PayModeID here is always one of the requested values, since the IN filter admitted the
        // row.
        _item_1.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item_1.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item_1.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item_1.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item_1.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item_1.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item_1.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item_1.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item_1.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item_1.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item_1.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item_1.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item_1.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item_1.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _item_1.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item_1.setSubTxnType(_tmpSubTxnType);
        _result.add(_item_1);
      }
      // An empty list comes back when no pay mode matches or the array was empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as gePosTxnsListByPayMode, but filters on TransactionType: rows of any listed type,
   * newest first, with the SQL rebuilt per call.
   */
  @Override
  public List<PosTxnsEntity> gePosTxnsListByTxnType(final Integer... txnTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE TransactionType in(");
    final int _inputSize = txnTypeList.length;
    // The placeholder count tracks the vararg length, so two types give 'in(?,?)'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0);
    int _argIndex = 1;
    // Binding follows array order. Duplicates such as {1, 1} are harmless, since IN needs only one
    // match.
    for (Integer _item : txnTypeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by name tolerates any column order in the table, as long as every named column
      // exists.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      // Capacity comes from the filtered cursor count, not from the table size.
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item_1;
        _item_1 = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item_1.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item_1.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        // The mapped TransactionType is always one of the requested types.
        _item_1.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item_1.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item_1.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item_1.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item_1.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item_1.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item_1.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item_1.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _item_1.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item_1.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item_1.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item_1.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item_1.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item_1.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        _item_1.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item_1.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item_1.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item_1.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item_1.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item_1.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item_1.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item_1.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item_1.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item_1.setSignature(_tmpSignature);
        final int _tmpPoints;
        // A NULL Points value reads as 0, so a row without points looks like a row with zero
        // points.
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item_1.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item_1.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item_1.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item_1.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _item_1.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item_1.setSubTxnType(_tmpSubTxnType);
        _result.add(_item_1);
      }
      // An empty list comes back when no type matches or no types were passed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of the listed transaction types whose RefundStatus is exactly 'NOT_REFUNDED',
   * newest first. Rows that setRefunded marked 'FULL_REFUNDED', and rows with a NULL status, are
   * left out.
   */
  @Override
  public List<PosTxnsEntity> geNotRefundedPosTxnsListByTxnType(final Integer... txnTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE TransactionType in(");
    final int _inputSize = txnTypeList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // '==' is SQLite's alias for '='. The comparison uses the default binary collation and is
    // case-sensitive, so 'not_refunded' would not match.
    _stringBuilder.append(") AND RefundStatus == 'NOT_REFUNDED' ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0);
    // Only the type list is bound; the refund status is fixed in the SQL text and takes no
    // argument slot.
    int _argIndex = 1;
    for (Integer _item : txnTypeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      // The list is sized to the rows that passed both the type and refund filters.
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item_1;
        _item_1 = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item_1.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item_1.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _item_1.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item_1.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item_1.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item_1.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item_1.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item_1.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item_1.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item_1.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _item_1.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item_1.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item_1.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item_1.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item_1.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item_1.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        _item_1.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item_1.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item_1.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item_1.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item_1.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item_1.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item_1.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item_1.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item_1.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item_1.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item_1.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item_1.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item_1.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item_1.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        // RefundStatus mapped here always reads 'NOT_REFUNDED', because of the filter.
        _item_1.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item_1.setSubTxnType(_tmpSubTxnType);
        _result.add(_item_1);
      }
      // A caller refreshing this list after setRefunded gets one fewer matching row, since that
      // call changes the status this query tests.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged form of geNotRefundedPosTxnsListByTxnType: the same filter and order, served in
   * LIMIT/OFFSET windows by the factory's data sources.
   */
  @Override
  public DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(
      final Integer... txnTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE TransactionType in(");
    final int _inputSize = txnTypeList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND RefundStatus == 'NOT_REFUNDED' ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    // The bindings made below are fixed for the factory's lifetime. Paging a different set of
    // types needs another call to this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0);
    int _argIndex = 1;
    for (Integer _item : txnTypeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, PosTxnsEntity>() {
      @Override
      public LimitOffsetDataSource<PosTxnsEntity> create() {
        // Because PosTransactions is observed, a later setRefunded call invalidates the current
        // data source, and the recreated one no longer shows the refunded rows.
        return new LimitOffsetDataSource<PosTxnsEntity>(__db, _statement, false, "PosTransactions") {
          @Override
          protected List<PosTxnsEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "TransId");
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerEmail");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "SubTotal");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(cursor, "AmountPaid");
            final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TenderedAmount");
            final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountReasonID");
            final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalDiscount");
            final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountAmount");
            final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(cursor, "TaxId");
            final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate1");
            final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate2");
            final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(cursor, "TotalTax");
            final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(cursor, "PayModeID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(cursor, "EmployeeId");
            final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(cursor, "RefDocNumber");
            final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(cursor, "TaxExempt");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(cursor, "Commission");
            final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(cursor, "Royalty");
            final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "RefundReasonID");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "Comments");
            final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(cursor, "Saving");
            final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ExchangeTransaction");
            final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "PostTransactionStatus");
            final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureLocation");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureImage");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "Points");
            final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(cursor, "Points_type");
            final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalCouponAmount");
            final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "CouponReasonID");
            final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureCoordinates");
            final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(cursor, "OfflineStatus");
            final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "EdgeTotalAmount");
            final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(cursor, "RefundStatus");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryAddress");
            final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "subTxnType");
            // Capacity reflects only this window of not-refunded rows.
            final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PosTxnsEntity _item_1;
              _item_1 = new PosTxnsEntity();
              final long _tmpTxnId;
              _tmpTxnId = cursor.getLong(_cursorIndexOfTxnId);
              _item_1.setTxnId(_tmpTxnId);
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              _item_1.setTxnNumber(_tmpTxnNumber);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item_1.setTxnType(_tmpTxnType);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item_1.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item_1.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item_1.setCustomerName(_tmpCustomerName);
              final String _tmpCustomerEmail;
              _tmpCustomerEmail = cursor.getString(_cursorIndexOfCustomerEmail);
              _item_1.setCustomerEmail(_tmpCustomerEmail);
              final double _tmpSubTotal;
              _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              _item_1.setSubTotal(_tmpSubTotal);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item_1.setTipAmount(_tmpTipAmount);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item_1.setTxnAmount(_tmpTxnAmount);
              final double _tmpTxnAmountPaid;
              _tmpTxnAmountPaid = cursor.getDouble(_cursorIndexOfTxnAmountPaid);
              _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
              final double _tmpTenderedAmount;
              _tmpTenderedAmount = cursor.getDouble(_cursorIndexOfTenderedAmount);
              _item_1.setTenderedAmount(_tmpTenderedAmount);
              final int _tmpDiscountReasonId;
              _tmpDiscountReasonId = cursor.getInt(_cursorIndexOfDiscountReasonId);
              _item_1.setDiscountReasonId(_tmpDiscountReasonId);
              final double _tmpTxnDiscount;
              _tmpTxnDiscount = cursor.getDouble(_cursorIndexOfTxnDiscount);
              _item_1.setTxnDiscount(_tmpTxnDiscount);
              final double _tmpTxnDiscountAmount;
              _tmpTxnDiscountAmount = cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
              _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
              final int _tmpTaxId;
              _tmpTaxId = cursor.getInt(_cursorIndexOfTaxId);
              _item_1.setTaxId(_tmpTaxId);
              final double _tmpTaxRate1;
              _tmpTaxRate1 = cursor.getDouble(_cursorIndexOfTaxRate1);
              _item_1.setTaxRate1(_tmpTaxRate1);
              final double _tmpTaxRate2;
              _tmpTaxRate2 = cursor.getDouble(_cursorIndexOfTaxRate2);
              _item_1.setTaxRate2(_tmpTaxRate2);
              final double _tmpTaxTotal;
              _tmpTaxTotal = cursor.getDouble(_cursorIndexOfTaxTotal);
              _item_1.setTaxTotal(_tmpTaxTotal);
              final int _tmpPaymentMode;
              _tmpPaymentMode = cursor.getInt(_cursorIndexOfPaymentMode);
              _item_1.setPaymentMode(_tmpPaymentMode);
              final int _tmpEmployeeId;
              _tmpEmployeeId = cursor.getInt(_cursorIndexOfEmployeeId);
              _item_1.setEmployeeId(_tmpEmployeeId);
              final String _tmpRefDocNumber;
              _tmpRefDocNumber = cursor.getString(_cursorIndexOfRefDocNumber);
              _item_1.setRefDocNumber(_tmpRefDocNumber);
              final boolean _tmpTaxExempt;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfTaxExempt);
              _tmpTaxExempt = _tmp != 0;
              _item_1.setTaxExempt(_tmpTaxExempt);
              final double _tmpCommission;
              _tmpCommission = cursor.getDouble(_cursorIndexOfCommission);
              _item_1.setCommission(_tmpCommission);
              final double _tmpRoyalty;
              _tmpRoyalty = cursor.getDouble(_cursorIndexOfRoyalty);
              _item_1.setRoyalty(_tmpRoyalty);
              final int _tmpRefundReasonId;
              _tmpRefundReasonId = cursor.getInt(_cursorIndexOfRefundReasonId);
              _item_1.setRefundReasonId(_tmpRefundReasonId);
              final String _tmpComments;
              _tmpComments = cursor.getString(_cursorIndexOfComments);
              _item_1.setComments(_tmpComments);
              final double _tmpSavingAmount;
              _tmpSavingAmount = cursor.getDouble(_cursorIndexOfSavingAmount);
              _item_1.setSavingAmount(_tmpSavingAmount);
              final String _tmpExchangeTxnNumber;
              _tmpExchangeTxnNumber = cursor.getString(_cursorIndexOfExchangeTxnNumber);
              _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
              final boolean _tmpPostTxnStatus;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfPostTxnStatus);
              _tmpPostTxnStatus = _tmp_1 != 0;
              _item_1.setPostTxnStatus(_tmpPostTxnStatus);
              final String _tmpSignatureLocation;
              _tmpSignatureLocation = cursor.getString(_cursorIndexOfSignatureLocation);
              _item_1.setSignatureLocation(_tmpSignatureLocation);
              final String _tmpSignature;
              _tmpSignature = cursor.getString(_cursorIndexOfSignature);
              _item_1.setSignature(_tmpSignature);
              final int _tmpPoints;
              _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
              _item_1.setPoints(_tmpPoints);
              final String _tmpPointsType;
              _tmpPointsType = cursor.getString(_cursorIndexOfPointsType);
              _item_1.setPointsType(_tmpPointsType);
              final int _tmpTxnCouponAMount;
              _tmpTxnCouponAMount = cursor.getInt(_cursorIndexOfTxnCouponAMount);
              _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
              final int _tmpCouponReasonId;
              _tmpCouponReasonId = cursor.getInt(_cursorIndexOfCouponReasonId);
              _item_1.setCouponReasonId(_tmpCouponReasonId);
              final String _tmpSignatureCoOrdinates;
              _tmpSignatureCoOrdinates = cursor.getString(_cursorIndexOfSignatureCoOrdinates);
              _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
              final boolean _tmpOfflineStatus;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfOfflineStatus);
              _tmpOfflineStatus = _tmp_2 != 0;
              _item_1.setOfflineStatus(_tmpOfflineStatus);
              final double _tmpEdgeTxnAmount;
              _tmpEdgeTxnAmount = cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
              _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
              final String _tmpRefundStatus;
              _tmpRefundStatus = cursor.getString(_cursorIndexOfRefundStatus);
              // Every RefundStatus in a page reads 'NOT_REFUNDED', as long as the page was loaded
              // after the last status change.
              _item_1.setRefundStatus(_tmpRefundStatus);
              final String _tmpDeliveryAddress;
              _tmpDeliveryAddress = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
              final int _tmpSubTxnType;
              _tmpSubTxnType = cursor.getInt(_cursorIndexOfSubTxnType);
              _item_1.setSubTxnType(_tmpSubTxnType);
              _result.add(_item_1);
            }
            // The list becomes one page; the base class requests further windows as the consumer
            // scrolls through the data.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns paged, not-refunded rows of the listed types whose TransactionNumber contains
   * searchString, newest first.
   */
  @Override
  public DataSource.Factory<Integer, PosTxnsEntity> geNotRefundedPosTxnsListByTxnTypePaged(
      final String searchString, final Integer... txnTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE TransactionType in(");
    final int _inputSize = txnTypeList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // In the text, the search placeholder sits after the type placeholders, so its argument
    // position comes after all of theirs.
    _stringBuilder.append(") AND TransactionNumber LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' AND RefundStatus == 'NOT_REFUNDED' ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    // Total arguments are the type count plus one for the search text; with two types, the
    // statement has three slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0 + 1);
    int _argIndex = 1;
    for (Integer _item : txnTypeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Recomputes the search position as one past the last type instead of relying on the loop
    // counter. With types {1, 2}, the loop fills positions 1 and 2 and the search text goes to
    // position 3.
    _argIndex = 1 + _inputSize + 0;
    // A null search string binds NULL, which makes the LIKE pattern NULL, so every page is empty.
    // An empty string leaves only the type and refund filters in effect.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    return new DataSource.Factory<Integer, PosTxnsEntity>() {
      @Override
      public LimitOffsetDataSource<PosTxnsEntity> create() {
        // Watches PosTransactions, so both refunds and new transactions matching the search
        // trigger a fresh data source.
        return new LimitOffsetDataSource<PosTxnsEntity>(__db, _statement, false, "PosTransactions") {
          @Override
          protected List<PosTxnsEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "TransId");
            final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionNumber");
            final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionType");
            final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(cursor, "TransactionDateTime");
            final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerName");
            final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerEmail");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(cursor, "SubTotal");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TipAmount");
            final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalAmount");
            final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(cursor, "AmountPaid");
            final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "TenderedAmount");
            final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountReasonID");
            final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalDiscount");
            final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountAmount");
            final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(cursor, "TaxId");
            final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate1");
            final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(cursor, "TaxRate2");
            final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(cursor, "TotalTax");
            final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(cursor, "PayModeID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(cursor, "EmployeeId");
            final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(cursor, "RefDocNumber");
            final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(cursor, "TaxExempt");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(cursor, "Commission");
            final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(cursor, "Royalty");
            final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "RefundReasonID");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "Comments");
            final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(cursor, "Saving");
            final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ExchangeTransaction");
            final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "PostTransactionStatus");
            final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureLocation");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureImage");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "Points");
            final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(cursor, "Points_type");
            final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(cursor, "TotalCouponAmount");
            final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(cursor, "CouponReasonID");
            final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(cursor, "SignatureCoordinates");
            final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(cursor, "OfflineStatus");
            final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(cursor, "EdgeTotalAmount");
            final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(cursor, "RefundStatus");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(cursor, "DeliveryAddress");
            final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(cursor, "subTxnType");
            // Capacity counts only the rows in this window that matched type, search text and
            // refund status together.
            final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PosTxnsEntity _item_1;
              _item_1 = new PosTxnsEntity();
              final long _tmpTxnId;
              _tmpTxnId = cursor.getLong(_cursorIndexOfTxnId);
              _item_1.setTxnId(_tmpTxnId);
              final String _tmpTxnNumber;
              _tmpTxnNumber = cursor.getString(_cursorIndexOfTxnNumber);
              // Each mapped TransactionNumber contains the search text, and each RefundStatus is
              // 'NOT_REFUNDED'.
              _item_1.setTxnNumber(_tmpTxnNumber);
              final int _tmpTxnType;
              _tmpTxnType = cursor.getInt(_cursorIndexOfTxnType);
              _item_1.setTxnType(_tmpTxnType);
              final String _tmpTxnDate;
              _tmpTxnDate = cursor.getString(_cursorIndexOfTxnDate);
              _item_1.setTxnDate(_tmpTxnDate);
              final String _tmpCustomerNumber;
              _tmpCustomerNumber = cursor.getString(_cursorIndexOfCustomerNumber);
              _item_1.setCustomerNumber(_tmpCustomerNumber);
              final String _tmpCustomerName;
              _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              _item_1.setCustomerName(_tmpCustomerName);
              final String _tmpCustomerEmail;
              _tmpCustomerEmail = cursor.getString(_cursorIndexOfCustomerEmail);
              _item_1.setCustomerEmail(_tmpCustomerEmail);
              final double _tmpSubTotal;
              _tmpSubTotal = cursor.getDouble(_cursorIndexOfSubTotal);
              _item_1.setSubTotal(_tmpSubTotal);
              final double _tmpTipAmount;
              _tmpTipAmount = cursor.getDouble(_cursorIndexOfTipAmount);
              _item_1.setTipAmount(_tmpTipAmount);
              final double _tmpTxnAmount;
              _tmpTxnAmount = cursor.getDouble(_cursorIndexOfTxnAmount);
              _item_1.setTxnAmount(_tmpTxnAmount);
              final double _tmpTxnAmountPaid;
              _tmpTxnAmountPaid = cursor.getDouble(_cursorIndexOfTxnAmountPaid);
              _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
              final double _tmpTenderedAmount;
              _tmpTenderedAmount = cursor.getDouble(_cursorIndexOfTenderedAmount);
              _item_1.setTenderedAmount(_tmpTenderedAmount);
              final int _tmpDiscountReasonId;
              _tmpDiscountReasonId = cursor.getInt(_cursorIndexOfDiscountReasonId);
              _item_1.setDiscountReasonId(_tmpDiscountReasonId);
              final double _tmpTxnDiscount;
              _tmpTxnDiscount = cursor.getDouble(_cursorIndexOfTxnDiscount);
              _item_1.setTxnDiscount(_tmpTxnDiscount);
              final double _tmpTxnDiscountAmount;
              _tmpTxnDiscountAmount = cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
              _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
              final int _tmpTaxId;
              _tmpTaxId = cursor.getInt(_cursorIndexOfTaxId);
              _item_1.setTaxId(_tmpTaxId);
              final double _tmpTaxRate1;
              _tmpTaxRate1 = cursor.getDouble(_cursorIndexOfTaxRate1);
              _item_1.setTaxRate1(_tmpTaxRate1);
              final double _tmpTaxRate2;
              _tmpTaxRate2 = cursor.getDouble(_cursorIndexOfTaxRate2);
              _item_1.setTaxRate2(_tmpTaxRate2);
              final double _tmpTaxTotal;
              _tmpTaxTotal = cursor.getDouble(_cursorIndexOfTaxTotal);
              _item_1.setTaxTotal(_tmpTaxTotal);
              final int _tmpPaymentMode;
              _tmpPaymentMode = cursor.getInt(_cursorIndexOfPaymentMode);
              _item_1.setPaymentMode(_tmpPaymentMode);
              final int _tmpEmployeeId;
              _tmpEmployeeId = cursor.getInt(_cursorIndexOfEmployeeId);
              _item_1.setEmployeeId(_tmpEmployeeId);
              final String _tmpRefDocNumber;
              _tmpRefDocNumber = cursor.getString(_cursorIndexOfRefDocNumber);
              _item_1.setRefDocNumber(_tmpRefDocNumber);
              final boolean _tmpTaxExempt;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfTaxExempt);
              _tmpTaxExempt = _tmp != 0;
              _item_1.setTaxExempt(_tmpTaxExempt);
              final double _tmpCommission;
              _tmpCommission = cursor.getDouble(_cursorIndexOfCommission);
              _item_1.setCommission(_tmpCommission);
              final double _tmpRoyalty;
              _tmpRoyalty = cursor.getDouble(_cursorIndexOfRoyalty);
              _item_1.setRoyalty(_tmpRoyalty);
              final int _tmpRefundReasonId;
              _tmpRefundReasonId = cursor.getInt(_cursorIndexOfRefundReasonId);
              _item_1.setRefundReasonId(_tmpRefundReasonId);
              final String _tmpComments;
              _tmpComments = cursor.getString(_cursorIndexOfComments);
              _item_1.setComments(_tmpComments);
              final double _tmpSavingAmount;
              _tmpSavingAmount = cursor.getDouble(_cursorIndexOfSavingAmount);
              _item_1.setSavingAmount(_tmpSavingAmount);
              final String _tmpExchangeTxnNumber;
              _tmpExchangeTxnNumber = cursor.getString(_cursorIndexOfExchangeTxnNumber);
              _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
              final boolean _tmpPostTxnStatus;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfPostTxnStatus);
              _tmpPostTxnStatus = _tmp_1 != 0;
              _item_1.setPostTxnStatus(_tmpPostTxnStatus);
              final String _tmpSignatureLocation;
              _tmpSignatureLocation = cursor.getString(_cursorIndexOfSignatureLocation);
              _item_1.setSignatureLocation(_tmpSignatureLocation);
              final String _tmpSignature;
              _tmpSignature = cursor.getString(_cursorIndexOfSignature);
              _item_1.setSignature(_tmpSignature);
              final int _tmpPoints;
              _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
              _item_1.setPoints(_tmpPoints);
              final String _tmpPointsType;
              _tmpPointsType = cursor.getString(_cursorIndexOfPointsType);
              _item_1.setPointsType(_tmpPointsType);
              final int _tmpTxnCouponAMount;
              _tmpTxnCouponAMount = cursor.getInt(_cursorIndexOfTxnCouponAMount);
              _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
              final int _tmpCouponReasonId;
              _tmpCouponReasonId = cursor.getInt(_cursorIndexOfCouponReasonId);
              _item_1.setCouponReasonId(_tmpCouponReasonId);
              final String _tmpSignatureCoOrdinates;
              _tmpSignatureCoOrdinates = cursor.getString(_cursorIndexOfSignatureCoOrdinates);
              _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
              final boolean _tmpOfflineStatus;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfOfflineStatus);
              _tmpOfflineStatus = _tmp_2 != 0;
              _item_1.setOfflineStatus(_tmpOfflineStatus);
              final double _tmpEdgeTxnAmount;
              _tmpEdgeTxnAmount = cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
              _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
              final String _tmpRefundStatus;
              _tmpRefundStatus = cursor.getString(_cursorIndexOfRefundStatus);
              // RefundStatus is still read from the cursor even though the filter fixes it, so the
              // entity matches what the other readers produce.
              _item_1.setRefundStatus(_tmpRefundStatus);
              final String _tmpDeliveryAddress;
              _tmpDeliveryAddress = cursor.getString(_cursorIndexOfDeliveryAddress);
              _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
              final int _tmpSubTxnType;
              _tmpSubTxnType = cursor.getInt(_cursorIndexOfSubTxnType);
              _item_1.setSubTxnType(_tmpSubTxnType);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns rows of one transaction type whose PayModeID is any of the listed modes, newest first.
   */
  @Override
  public List<PosTxnsEntity> gePosTxnsListByTxnTypeAndPaymode(final int txnType,
      final Integer... payModeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PosTransactions WHERE TransactionType = ");
    // The single type placeholder comes before the IN list, so it takes position 1.
    _stringBuilder.append("?");
    _stringBuilder.append(" AND PayModeID in(");
    final int _inputSize = payModeList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY TransactionDateTime desc");
    final String _sql = _stringBuilder.toString();
    // One slot for the type plus one per pay mode. Type 1 with modes {3, 5} gives arguments 1, 3
    // and 5 at positions 1 to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
            _inputSize + 0 + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txnType);
    // Pay modes start at position 2 because position 1 already holds the type.
    _argIndex = 2;
    for (Integer _item : payModeList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups run against the filtered result, which still carries every PosTransactions column
      // because the query selects *.
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item_1;
        _item_1 = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item_1.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item_1.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        // The TransactionType read back always equals txnType.
        _item_1.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        _item_1.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item_1.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item_1.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item_1.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item_1.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item_1.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item_1.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item_1.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _item_1.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item_1.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item_1.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item_1.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item_1.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item_1.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item_1.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        // PayModeID is one of the listed modes; with an empty mode list, the loop never runs
        // because 'in()' matches nothing.
        _item_1.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item_1.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item_1.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item_1.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item_1.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item_1.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item_1.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item_1.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item_1.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item_1.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item_1.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item_1.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item_1.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item_1.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item_1.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item_1.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item_1.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item_1.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _item_1.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        _item_1.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item_1.setSubTxnType(_tmpSubTxnType);
        _result.add(_item_1);
      }
      // An empty list means no row had both the type and one of the modes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one labelled total per measure for transactions in an inclusive time range: total
   * sales, tax, tax-exempt sales, refunds and discount, each from its own aggregate.
   */
  @Override
  public List<ReportData> getDailyReport(final Long txnDayStart, final Long txnDayEnd) {
    // Five aggregate SELECTs are joined by UNION. None has a GROUP BY, so each yields exactly one
    // row even when no transaction falls in the range. SUM over no rows is NULL, so an empty range
    // gives five rows with null amounts. UNION removes duplicate rows, but the distinct labels
    // keep all five. With no ORDER BY the row order is not fixed, so rows are found by label.
    final String _sql = "SELECT '#TOTAL SALE' AS REPORTNAME, SUM(TotalAmount) AS TXNTOTAL "
            + " FROM PosTransactions WHERE TransactionDateTime >= ? AND TransactionDateTime <= ?"
            + " UNION "
            + " SELECT '#TAX' AS REPORTNAME, SUM( TotalTax )  AS TXNTOTAL "
            + " FROM PosTransactions WHERE TransactionDateTime >= ? AND TransactionDateTime <= ?"
            + " UNION "
            + " SELECT '#TAX EXEMPT SALE' AS REPORTNAME, SUM(TotalAmount)  AS TXNTOTAL  "
            + " FROM PosTransactions WHERE TaxExempt=1  AND TransactionDateTime >= ? AND TransactionDateTime <= ?"
            + " UNION "
            + " SELECT '#REFUND' AS REPORTNAME, SUM( TotalAmount )  AS TXNTOTAL "
            + " FROM PosTransactions WHERE TransactionType='2' AND TransactionDateTime >= ? AND TransactionDateTime <= ?"
            + " UNION "
            + " SELECT '#DISCOUNT' AS REPORTNAME, SUM(TotalDiscount )  AS TXNTOTAL "
            + " FROM PosTransactions WHERE TransactionDateTime >= ? AND TransactionDateTime <= ?";
        // Ten placeholders, two per SELECT. Odd positions take the range start and even positions
        // take the end, and the binding steps below repeat that pair five times.
        final int _argCount = 10;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null bound binds NULL, and comparisons with NULL are never true, so every branch then sums
    // no rows and reports a null amount.
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 3 and 4 bound the tax branch, which sums TotalTax.
    _argIndex = 3;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 4;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 5 and 6 bound the tax-exempt branch, which also requires TaxExempt=1, the encoding
    // bind writes for true.
    _argIndex = 5;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 6;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 7 and 8 bound the refund branch, which sums TotalAmount only for rows whose
    // TransactionType equals '2'.
    _argIndex = 7;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 8;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 9 and 10 bound the discount branch, which sums TotalDiscount rather than
    // DiscountAmount.
    _argIndex = 9;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 10;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each report row carries only a label and a total. The count on ReportData is left unset
      // because this query has no CNT column.
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Double _tmpAmount;
        // Amounts stay boxed, so a NULL sum reaches the caller as null rather than 0.0, unlike
        // getDayTotalTxnAmount.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      // The list always holds five entries when the query succeeds, one per UNION branch.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals split-tender rows by payment label for transactions in an inclusive time range, giving
   * a row count and an amount sum per label.
   */
  @Override
  public List<ReportData> getTenderReport(final Long txnDayStart, final Long txnDayEnd) {
    // The nested CASE maps PaymentID 1, 3, 4, 5, 7 and 8 to fixed labels. PaymentID 2 is split
    // further by substring tests on CardType, tried in order, falling back to 'CREDIT' when none
    // of the listed substrings occurs, so a CardType of 'STORE' gives 'CREDIT'. Any other
    // PaymentID, such as 6, yields NULL, and those tenders form one group with a null label. T and
    // t name the same table, since SQLite identifiers ignore case.
    final String _sql = "SELECT CASE WHEN ST.PaymentID=1 THEN 'CASH' "
            + " ELSE CASE WHEN ST.PaymentID= 2 THEN "
            + " (CASE WHEN ST.CardType LIKE '%VISA%' THEN 'VISA' "
            + " ELSE "
            + " CASE WHEN ST.CardType LIKE '%MASTER%' OR ST.CardType LIKE '%MC%' THEN 'MASTERCARD' "
            + " ELSE CASE WHEN ST.CardType LIKE '%AMEX%' THEN 'AMEX' "
            + " ELSE CASE WHEN ST.CardType LIKE '%OTHER%' THEN 'OTHER' "
            + " ELSE 'CREDIT' END END END END)"
            + " ELSE CASE WHEN ST.PaymentID=3 THEN 'DEBIT' "
            + " ELSE CASE WHEN ST.PaymentID=4 THEN 'CHECK' "
            + " ELSE CASE WHEN ST.PaymentID=5 THEN 'GIFT' "
            + " ELSE CASE WHEN ST.PaymentID=7 THEN 'COUPON' "
            + " ELSE CASE WHEN ST.PaymentID=8 THEN 'DWOLLA' "
            + " END "
            + " END "
            + " END "
            + " END "
            + " END "
            + " END "
            + " END AS REPORTNAME , "
            + " COUNT(*)  AS CNT ,"
            + " SUM(ST.TotalAmount) AS TXNTOTAL "
            + " FROM PosTxnSplitTender ST, PosTransactions t"
            + " WHERE ST.TransactionNumber= T.TransactionNumber AND TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY REPORTNAME ";
        // Two placeholders: the range start goes at position 1 and the end at position 2.
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      // CNT counts tender rows, not transactions. A sale paid in two tenders with the same label
      // adds 2 to that label's count, and each tender's own TotalAmount goes into the sum.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        // Counts are boxed so they can carry NULL, though COUNT(*) in a grouped row is always at
        // least 1.
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nets item sales by product category over an inclusive time range, keeping only categories
   * whose net is positive.
   */
  @Override
  public List<ReportData> getSalesByCategoriesReport(final Long txnDayStart,
      final Long txnDayEnd) {
    // Each joined item line contributes sign * Quantity * (NetAmount - TaxAmount), with sign +1
    // when ItemTxnType is 1 and -1 otherwise. Two units at NetAmount 12 and TaxAmount 2 add 20;
    // the same line with another type subtracts 20. LEFT JOINs keep transactions lacking items or
    // categories, and those lines fall into a null-CategoryId group. HAVING TXNTOTAL > 0 drops
    // groups that net to zero, a negative value or NULL.
    final String _sql = "SELECT Category.CategoryName AS REPORTNAME,"
            + "COUNT(*) AS CNT, "
            + "SUM(((SELECT CASE WHEN(PosTransactionItems.ItemTxnType= 1 ) THEN 1 ELSE -1 END)*PosTransactionItems.Quantity)*(PosTransactionItems.NetAmount - PosTransactionItems.TaxAmount)) AS TXNTOTAL FROM PosTransactions "
            + "LEFT JOIN PosTransactionItems ON PosTransactions.TransactionNumber = PosTransactionItems.TransactionNumber LEFT JOIN products ON PosTransactionItems.ProductID = products.ItemID "
            + "LEFT JOIN Category on products.CategoryId = Category.CategoryId WHERE TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY Category.CategoryId HAVING TXNTOTAL >0";
        // Two placeholders, bound start then end, shared by the single WHERE clause.
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      // CNT is the number of joined rows per category: one per item line, or one for a transaction
      // without items.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        // REPORTNAME is the category name. It may be null for the group of lines without a
        // matching category.
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nets item sales by product name over an inclusive time range, keeping only positive totals.
   */
  @Override
  public List<ReportData> getSalesByProductReport(final Long txnDayStart, final Long txnDayEnd) {
    // Uses the same signed line formula as the category report but groups on products.Name, so two
    // products sharing a name merge into one row. Items without a matching product form a
    // null-name group. A transaction without items adds a row whose NULL total leaves the SUM
    // unchanged but still counts toward CNT.
    final String _sql = "SELECT products.Name AS REPORTNAME,"
            + "COUNT(*) AS CNT, "
            + "SUM(((SELECT CASE WHEN(PosTransactionItems.ItemTxnType= 1 ) THEN 1 ELSE -1 END)*PosTransactionItems.Quantity)*(PosTransactionItems.NetAmount - PosTransactionItems.TaxAmount)) AS TXNTOTAL FROM PosTransactions "
            + "LEFT JOIN PosTransactionItems ON PosTransactions.TransactionNumber = PosTransactionItems.TransactionNumber LEFT JOIN products ON PosTransactionItems.ProductID = products.ItemID "
            + "WHERE TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY products.Name HAVING TXNTOTAL >0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      // CNT here is the number of item lines, each counted once whatever its quantity.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nets item sales by the transaction's employee over an inclusive time range, keeping only
   * positive totals.
   */
  @Override
  public List<ReportData> getSalesByEmployeeReport(final Long txnDayStart, final Long txnDayEnd) {
    // Grouping is on e.EmployeeID, so two employees with the same name stay in separate rows.
    // Transactions whose EmployeeID matches no employee row share one group with a null name.
    // pt.EmployeeID reaches the EmployeeId column that bind writes, since SQLite column names
    // ignore case. The per-line total is the signed quantity times net minus tax, as in the
    // category report.
    final String _sql = "SELECT e.Name AS REPORTNAME,"
            + "COUNT(*) AS CNT, "
            + "SUM(((SELECT CASE WHEN pit.ItemTxnType = 1 then 1 ELSE -1 END)*pit.Quantity)*(pit.NetAmount - pit.TaxAmount)) AS TXNTOTAL FROM PosTransactions pt "
            + "LEFT OUTER JOIN PosTransactionItems pit ON pt.TransactionNumber = pit.TransactionNumber LEFT OUTER JOIN employee e on pt.EmployeeID = e.EmployeeID where TransactionDateTime >= ? AND TransactionDateTime <= ? group by e.EmployeeID HAVING TXNTOTAL >0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        // The label is the employee's Name, which can repeat across rows when names are shared.
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nets item sales by the type of the order linked to each transaction, over an inclusive time
   * range.
   */
  @Override
  public List<ReportData> getSalesBySource(final Long txnDayStart, final Long txnDayEnd) {
    // Each item line adds (NetAmount - TaxAmount), signed +1 for ItemTxnType 1 and -1 otherwise,
    // with no Quantity factor, so a 3-unit line at NetAmount 12 and TaxAmount 2 adds 10. Orders
    // are reached through OrderTransMappingEntity on the item's TransactionNumber, so transactions
    // without items never reach an order. HAVING REPORTNAME != '' drops the empty-type group and
    // the NULL group, since NULL != '' is not true. No positivity filter applies, so a net-refund
    // source shows a negative total.
    final String _sql = "SELECT orders.type AS REPORTNAME,"
            + "COUNT(*) AS CNT,"
            + "SUM((SELECT CASE WHEN pit.ItemTxnType = 1 then 1 ELSE -1 END)*(pit.NetAmount - pit.TaxAmount)) AS TXNTOTAL FROM PosTransactions pt "
            + "LEFT JOIN PosTransactionItems pit ON pt.TransactionNumber = pit.TransactionNumber LEFT JOIN OrderTransMappingEntity orderTM ON orderTM.TransactionNumber = pit.TransactionNumber "
            + "LEFT JOIN Orders orders on orders.orderID = orderTM.orderID where TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY orders.type HAVING REPORTNAME !=''";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      // CNT counts item lines joined to each order type, and a line joins once for each mapped
      // order.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TXNTOTAL");
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns labelled counts of transaction and item activity in an inclusive time range. It
   * computes counts only, never amounts.
   */
  @Override
  public List<ReportData> getActivityCount(final Long txnDayStart, final Long txnDayEnd) {
    // Six SELECTs are joined by UNION ALL, so nothing is merged. The first groups transactions by
    // TransactionType. Its CASE reads ExchangeTransaction from one row of each group, as SQLite
    // does for columns outside aggregates, so if that row has an exchange number the group is
    // labelled '#EXCHANGE TRANS' and its count is halved by integer division: 7 rows report 3.
    // Other types without an exchange get a NULL label. The item branch groups item lines by type
    // the same way.
    final String _sql = " SELECT  CASE WHEN (T.TransactionType=1 AND ExchangeTransaction IS NULL) THEN '#SALE TRANS' "
            + " ELSE CASE WHEN T.TransactionType=2 AND ExchangeTransaction IS NULL THEN '#REFUND TRANS' "
            + " ELSE CASE WHEN T.ExchangeTransaction IS NOT NULL THEN '#EXCHANGE TRANS' "
            + " END END END AS REPORTNAME,  (CASE WHEN T.ExchangeTransaction IS NOT NULL THEN COUNT(*)/2 ELSE COUNT(*) END) AS CNT"
            + " FROM PosTransactions T  WHERE TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY TransactionType UNION ALL"
            + " SELECT '#DISCOUNT TRANS' AS REPORTNAME , COUNT(*) AS CNT FROM PosTransactions WHERE  DiscountAmount > 0  AND TransactionDateTime >= ? AND TransactionDateTime <= ? UNION ALL"
            + " SELECT '#COUPON TRANS' AS REPORTNAME , COUNT(*) AS CNT FROM PosTransactions WHERE  TotalCouponAmount > 0  AND TransactionDateTime >= ? AND TransactionDateTime <= ? UNION ALL"
            + " SELECT  CASE WHEN (T.TransactionType=1 ) THEN '#ITEM SOLD' ELSE CASE WHEN T.TransactionType=2 THEN '#ITEM REFUND'  "
            + " END END AS REPORTNAME ,  COUNT(*) AS CNT FROM PosTransactions T, PosTransactionItems IT WHERE T.TransactionNumber=IT.TransactionNumber AND TransactionDateTime >= ? AND TransactionDateTime <= ? GROUP BY TransactionType UNION ALL"
            + " SELECT '#DISCOUNT' AS REPORTNAME, COUNT(*) FROM PosTransactions T, PosTransactionItems IT WHERE T.TransactionNumber=IT.TransactionNumber AND IT.Discount>0  AND TransactionDateTime >= ? AND TransactionDateTime <= ? UNION ALL"
            + " SELECT '#COUPON' AS REPORTNAME, COUNT(*) FROM PosTransactions T, PosTransactionItems IT WHERE T.TransactionNumber=IT.TransactionNumber AND IT.CoupanAmt>0  AND TransactionDateTime >= ? AND TransactionDateTime <= ?";
    // Twelve placeholders, a start-and-end pair for each of the six branches in order. The union's
    // column names come from the first SELECT, so the two item-level branches that leave COUNT(*)
    // unaliased still deliver their counts under CNT.
    final int _argCount = 12;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null bounds bind NULL. The ungrouped branches then still return a row with count 0, while
    // the grouped branches return no rows.
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 3 and 4 bound the transaction-level discount count, which counts rows with
    // DiscountAmount above zero.
    _argIndex = 3;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 4;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 5 and 6 bound the coupon count over TotalCouponAmount, the column bind writes as a
    // whole number.
    _argIndex = 5;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 6;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 7 and 8 bound the item sold and refunded counts, one per item line joined by
    // TransactionNumber.
    _argIndex = 7;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 8;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 9 and 10 bound the count of item lines with a positive Discount.
    _argIndex = 9;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 10;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    // Positions 11 and 12 bound the count of item lines with a positive CoupanAmt.
    _argIndex = 11;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 12;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTNAME");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CNT");
      // This result has no amount column, so only the label and count are set on each ReportData.
      final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportData _item;
        _item = new ReportData();
        final String _tmpTransType;
        _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        _item.setTransType(_tmpTransType);
        final Long _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every transaction whose TransactionDateTime lies between the two bounds, both ends
   * included.
   */
  @Override
  public List<PosTxnsEntity> getDayTransaction(final Long txnDayStart, final Long txnDayEnd) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them, unlike the list
    // queries that sort newest first.
    final String _sql = "select * from PosTransactions WHERE TransactionDateTime >= ? AND TransactionDateTime <= ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The bounds are bound as integers. A null bound binds NULL, which fails both comparisons and
    // gives an empty list.
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "TransId");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionType");
      final int _cursorIndexOfTxnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionDateTime");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerEmail");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SubTotal");
      final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TipAmount");
      final int _cursorIndexOfTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfTxnAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "AmountPaid");
      final int _cursorIndexOfTenderedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TenderedAmount");
      final int _cursorIndexOfDiscountReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountReasonID");
      final int _cursorIndexOfTxnDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalDiscount");
      final int _cursorIndexOfTxnDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxId");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfTaxTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTax");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PayModeID");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfRefDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RefDocNumber");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxExempt");
      final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "Commission");
      final int _cursorIndexOfRoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "Royalty");
      final int _cursorIndexOfRefundReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundReasonID");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfSavingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfExchangeTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeTransaction");
      final int _cursorIndexOfPostTxnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTransactionStatus");
      final int _cursorIndexOfSignatureLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureLocation");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureImage");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfPointsType = CursorUtil.getColumnIndexOrThrow(_cursor, "Points_type");
      final int _cursorIndexOfTxnCouponAMount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCouponAmount");
      final int _cursorIndexOfCouponReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "CouponReasonID");
      final int _cursorIndexOfSignatureCoOrdinates = CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureCoordinates");
      final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final int _cursorIndexOfEdgeTxnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeTotalAmount");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RefundStatus");
      final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryAddress");
      final int _cursorIndexOfSubTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "subTxnType");
      // Capacity equals the number of rows in the range.
      final List<PosTxnsEntity> _result = new ArrayList<PosTxnsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnsEntity _item;
        _item = new PosTxnsEntity();
        final long _tmpTxnId;
        _tmpTxnId = _cursor.getLong(_cursorIndexOfTxnId);
        _item.setTxnId(_tmpTxnId);
        final String _tmpTxnNumber;
        _tmpTxnNumber = _cursor.getString(_cursorIndexOfTxnNumber);
        _item.setTxnNumber(_tmpTxnNumber);
        final int _tmpTxnType;
        _tmpTxnType = _cursor.getInt(_cursorIndexOfTxnType);
        _item.setTxnType(_tmpTxnType);
        final String _tmpTxnDate;
        _tmpTxnDate = _cursor.getString(_cursorIndexOfTxnDate);
        // Each mapped TxnDate passed both range comparisons as SQLite evaluated them against the
        // stored value.
        _item.setTxnDate(_tmpTxnDate);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerEmail;
        _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
        _item.setCustomerEmail(_tmpCustomerEmail);
        final double _tmpSubTotal;
        _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.setSubTotal(_tmpSubTotal);
        final double _tmpTipAmount;
        _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
        _item.setTipAmount(_tmpTipAmount);
        final double _tmpTxnAmount;
        _tmpTxnAmount = _cursor.getDouble(_cursorIndexOfTxnAmount);
        _item.setTxnAmount(_tmpTxnAmount);
        final double _tmpTxnAmountPaid;
        _tmpTxnAmountPaid = _cursor.getDouble(_cursorIndexOfTxnAmountPaid);
        _item.setTxnAmountPaid(_tmpTxnAmountPaid);
        final double _tmpTenderedAmount;
        _tmpTenderedAmount = _cursor.getDouble(_cursorIndexOfTenderedAmount);
        _item.setTenderedAmount(_tmpTenderedAmount);
        final int _tmpDiscountReasonId;
        _tmpDiscountReasonId = _cursor.getInt(_cursorIndexOfDiscountReasonId);
        _item.setDiscountReasonId(_tmpDiscountReasonId);
        final double _tmpTxnDiscount;
        _tmpTxnDiscount = _cursor.getDouble(_cursorIndexOfTxnDiscount);
        _item.setTxnDiscount(_tmpTxnDiscount);
        final double _tmpTxnDiscountAmount;
        _tmpTxnDiscountAmount = _cursor.getDouble(_cursorIndexOfTxnDiscountAmount);
        _item.setTxnDiscountAmount(_tmpTxnDiscountAmount);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item.setTaxId(_tmpTaxId);
        final double _tmpTaxRate1;
        _tmpTaxRate1 = _cursor.getDouble(_cursorIndexOfTaxRate1);
        _item.setTaxRate1(_tmpTaxRate1);
        final double _tmpTaxRate2;
        _tmpTaxRate2 = _cursor.getDouble(_cursorIndexOfTaxRate2);
        _item.setTaxRate2(_tmpTaxRate2);
        final double _tmpTaxTotal;
        _tmpTaxTotal = _cursor.getDouble(_cursorIndexOfTaxTotal);
        _item.setTaxTotal(_tmpTaxTotal);
        final int _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getInt(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpRefDocNumber;
        _tmpRefDocNumber = _cursor.getString(_cursorIndexOfRefDocNumber);
        _item.setRefDocNumber(_tmpRefDocNumber);
        final boolean _tmpTaxExempt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxExempt);
        _tmpTaxExempt = _tmp != 0;
        _item.setTaxExempt(_tmpTaxExempt);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final double _tmpRoyalty;
        _tmpRoyalty = _cursor.getDouble(_cursorIndexOfRoyalty);
        _item.setRoyalty(_tmpRoyalty);
        final int _tmpRefundReasonId;
        _tmpRefundReasonId = _cursor.getInt(_cursorIndexOfRefundReasonId);
        _item.setRefundReasonId(_tmpRefundReasonId);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final double _tmpSavingAmount;
        _tmpSavingAmount = _cursor.getDouble(_cursorIndexOfSavingAmount);
        _item.setSavingAmount(_tmpSavingAmount);
        final String _tmpExchangeTxnNumber;
        _tmpExchangeTxnNumber = _cursor.getString(_cursorIndexOfExchangeTxnNumber);
        _item.setExchangeTxnNumber(_tmpExchangeTxnNumber);
        final boolean _tmpPostTxnStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPostTxnStatus);
        _tmpPostTxnStatus = _tmp_1 != 0;
        _item.setPostTxnStatus(_tmpPostTxnStatus);
        final String _tmpSignatureLocation;
        _tmpSignatureLocation = _cursor.getString(_cursorIndexOfSignatureLocation);
        _item.setSignatureLocation(_tmpSignatureLocation);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item.setSignature(_tmpSignature);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpPointsType;
        _tmpPointsType = _cursor.getString(_cursorIndexOfPointsType);
        _item.setPointsType(_tmpPointsType);
        final int _tmpTxnCouponAMount;
        _tmpTxnCouponAMount = _cursor.getInt(_cursorIndexOfTxnCouponAMount);
        _item.setTxnCouponAMount(_tmpTxnCouponAMount);
        final int _tmpCouponReasonId;
        _tmpCouponReasonId = _cursor.getInt(_cursorIndexOfCouponReasonId);
        _item.setCouponReasonId(_tmpCouponReasonId);
        final String _tmpSignatureCoOrdinates;
        _tmpSignatureCoOrdinates = _cursor.getString(_cursorIndexOfSignatureCoOrdinates);
        _item.setSignatureCoOrdinates(_tmpSignatureCoOrdinates);
        final boolean _tmpOfflineStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineStatus);
        _tmpOfflineStatus = _tmp_2 != 0;
        _item.setOfflineStatus(_tmpOfflineStatus);
        final double _tmpEdgeTxnAmount;
        _tmpEdgeTxnAmount = _cursor.getDouble(_cursorIndexOfEdgeTxnAmount);
        _item.setEdgeTxnAmount(_tmpEdgeTxnAmount);
        final String _tmpRefundStatus;
        _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        _item.setRefundStatus(_tmpRefundStatus);
        final String _tmpDeliveryAddress;
        _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
        // Addresses are decoded for every row in the day's range, so a day with many rows converts
        // many strings.
        _item.setDeliveryAddress(OrderAddressConverter.stringToOrderAddress(_tmpDeliveryAddress));
        final int _tmpSubTxnType;
        _tmpSubTxnType = _cursor.getInt(_cursorIndexOfSubTxnType);
        _item.setSubTxnType(_tmpSubTxnType);
        _result.add(_item);
      }
      // An empty range returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums TotalAmount over transactions in an inclusive time range and returns the sum as a
   * primitive double.
   */
  @Override
  public double getDayTotalTxnAmount(final Long txnDayStart, final Long txnDayEnd) {
    // The table name is in lower case, but SQLite matches table names regardless of case, so this
    // reads PosTransactions.
    final String _sql = "SELECT SUM(TotalAmount) from postransactions where TransactionDateTime >= ? AND TransactionDateTime <= ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (txnDayStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayStart);
    }
    _argIndex = 2;
    if (txnDayEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, txnDayEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds. With no
      // matching rows, SUM is NULL and getDouble reads it as 0.0, so an empty range and a zero
      // total both return 0.0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flags item rows in PosTransactionItems as refunded by their _Id, in one transaction. It does
   * not touch RefundStatus on PosTransactions; setRefunded handles that.
   */
  @Override
  public void setRefundedItem(final List<Integer> itemIdList) {
    __db.assertNotSuspendingTransaction();
    // The IN list length varies with the argument, so the statement is built and compiled per call
    // rather than kept as a shared statement. Ids {4, 9, 12} give 'in (?,?,?)'.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE  PosTransactionItems SET IsRefunded = 1 WHERE _Id in (");
    // A null list throws NullPointerException here before any SQL runs. An empty list produces 'in
    // ()', which matches no row and updates nothing.
    final int _inputSize = itemIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement compiles this call's text directly on the database; unlike the shared
    // statements, it is not acquired from or released to a helper.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in list iteration order; a null id binds NULL and matches no row.
    for (Integer _item : itemIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so ids that match no item row are skipped silently.
      // This update touches only PosTransactionItems, so it does not invalidate the paged data
      // sources, which watch PosTransactions.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
