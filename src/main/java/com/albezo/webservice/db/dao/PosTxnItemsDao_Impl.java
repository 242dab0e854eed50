/*
 * Stores, reads and deletes the line items of point-of-sale transactions in the
 * PosTransactionItems table through Room. Writes go through one insert adapter and one pooled
 * delete statement, both built once in the constructor and kept for the life of the object. Reads
 * build a pooled query, bind the transaction number, walk the cursor and copy every column into a
 * new PosTxnItemsEntity. Each write method opens its own transaction and commits it only if the
 * statement finishes. Each read closes its cursor and returns its query to the pool in a finally
 * block, so a failing read leaks neither.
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

import com.albezo.webservice.db.entity.PosTxnItemsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosTxnItemsDao_Impl implements PosTxnItemsDao {
  // Database passed in by the caller; every method asserts, opens transactions and runs queries
  // against it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and the binder that maps one entity onto its 31
  // placeholders; both insert methods use it.
  private final EntityInsertionAdapter<PosTxnItemsEntity> __insertionAdapterOfPosTxnItemsEntity;

  // Pooled delete statement; it must be acquired before binding and released after running, so one
  // compiled statement can serve repeated deletes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTxnItemsByTxnNumber;

  // Only wires up the adapter and the delete statement; no SQL runs until a DAO method is called.
  public PosTxnItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery and bind: the Nth column in the INSERT list receives the value
    // bound at index N, so any column added or reordered here must change in both places.
    this.__insertionAdapterOfPosTxnItemsEntity = new EntityInsertionAdapter<PosTxnItemsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits an existing key is overwritten rather than failing the
        // insert. nullif(?, 0) sends an id of 0 as NULL, so a fresh entity whose id was never set
        // does not write 0 as its key and the key is left to the table; any other id is written as
        // given.
        return "INSERT OR REPLACE INTO `PosTransactionItems` (`_Id`,`TransactionNumber`,`ItemTxnType`,`ProductID`,`ProductName`,`UPC`,`Quantity`,`SellingPrice`,`Discount`,`Saving`,`DiscountID`,`CoupanID`,`CoupanAmt`,`UnitCost`,`TaxID`,`TaxAmount`,`TaxRate1`,`TaxRate2`,`MinTax_1`,`MinTax_2`,`Remark`,`NetAmount`,`full_over_amount1`,`full_over_amount2`,`imageUrl`,`isGift`,`ColorId`,`SizeId`,`surcharges_reason_code`,`EdgeFee`,`IsRefunded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnItemsEntity value) {
        // The id goes into slot 1, which the query wraps in nullif, so an id of 0 ends up stored
        // as NULL, not 0.
        stmt.bindLong(1, value.getId());
        if (value.getTxnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTxnNumber());
        }
        stmt.bindLong(3, value.getItemTxnType());
        if (value.getItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        if (value.getItemUpc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemUpc());
        }
        // Numeric fields are bound as double or long without a null check, so they go through as
        // their plain values.
        stmt.bindDouble(7, value.getQuantity());
        stmt.bindDouble(8, value.getSellingPrice());
        stmt.bindDouble(9, value.getDiscount());
        stmt.bindDouble(10, value.getSaving());
        stmt.bindLong(11, value.getDiscountId());
        stmt.bindLong(12, value.getCouponId());
        stmt.bindDouble(13, value.getCouponAmount());
        stmt.bindDouble(14, value.getUnitCost());
        stmt.bindLong(15, value.getTaxId());
        stmt.bindDouble(16, value.getTaxAmount());
        stmt.bindDouble(17, value.getTaxRate1());
        stmt.bindDouble(18, value.getTaxRate2());
        stmt.bindDouble(19, value.getMinTaxable1());
        stmt.bindDouble(20, value.getMinTaxable2());
        if (value.getRemark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemark());
        }
        stmt.bindDouble(22, value.getNetAmount());
        if (value.getFullOverAmount1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFullOverAmount1());
        }
        if (value.getFullOverAmount2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFullOverAmount2());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImageUrl());
        }
        // The gift flag is stored as an integer: true becomes 1, false becomes 0. The readers turn
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.isGift() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        stmt.bindLong(27, value.getColorId());
        stmt.bindLong(28, value.getSizeId());
        stmt.bindLong(29, value.getSurchargesReasonCode());
        stmt.bindDouble(30, value.getEdgeFee());
        // The refunded flag is stored the same way, 1 or 0. getNotRefundedTxnItemsByTxnNumber
        // filters on IsRefunded = 0, so it depends on this encoding.
        final int _tmp_1;
        _tmp_1 = value.isRefunded() ? 1 : 0;
        stmt.bindLong(31, _tmp_1);
      }
    };
    // Shared delete statement with one placeholder for the transaction number;
    // deleteTxnItemsByTxnNumber binds and runs it.
    this.__preparedStmtOfDeleteTxnItemsByTxnNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PosTransactionItems where TransactionNumber = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one item and returns the row id the adapter reports for it. The write runs
  // in its own transaction, which commits only if the insert returns normally.
  @Override
  public Long insertAndReturnId(final PosTxnItemsEntity entity) {
    // Room's guard, run before touching the database, against making this blocking call while a
    // suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfPosTxnItemsEntity.insertAndReturnId(entity);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing when it was marked successful and rolling back
      // otherwise, so the database is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts or replaces every entity in the list inside one transaction and returns their row ids
  // in list order. If any row fails, none of the list is kept. For example, a list of three items
  // yields a three-element array whose first id belongs to the first item.
  @Override
  public Long[] insertAndReturnIdsArray(final List<PosTxnItemsEntity> itemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Box variant returns boxed Long values so the array type matches this method's Long[]
      // result.
      final Long[] _result = __insertionAdapterOfPosTxnItemsEntity.insertAndReturnIdsArrayBox(itemList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every item row whose TransactionNumber equals the argument and returns nothing. If
  // txnNumber is null, NULL is bound; in SQL "TransactionNumber = NULL" is never true, so no row
  // is deleted.
  @Override
  public void deleteTxnItemsByTxnNumber(final String txnNumber) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. Release in the finally
    // block below returns it to the pool for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTxnItemsByTxnNumber.acquire();
    if (txnNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, txnNumber);
    }
    // The delete runs inside its own transaction, so it either fully applies or rolls back on an
    // exception.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction even if the delete threw. Skipping it would keep this statement
      // checked out of the shared pool.
      __preparedStmtOfDeleteTxnItemsByTxnNumber.release(_stmt);
    }
  }

  // Returns every row in PosTransactionItems, whatever its transaction, as a new list of entities.
  // An empty table gives an empty list, not null.
  @Override
  public List<PosTxnItemsEntity> getTxnItemsList() {
    final String _sql = "select * from PosTransactionItems";
    // Borrows a pooled query object sized for zero bound arguments; it is released in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support. The false flag means the cursor is not copied
    // into memory first, so it must stay open while the loop reads from it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a named column, so a schema that drifts from these names fails here
      // instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTxnType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfItemUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanID");
      final int _cursorIndexOfCouponAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanAmt");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitCost");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfSurchargesReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharges_reason_code");
      final int _cursorIndexOfEdgeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeFee");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRefunded");
      // Pre-sizes the list to the cursor's row count so adding rows does not regrow the list.
      final List<PosTxnItemsEntity> _result = new ArrayList<PosTxnItemsEntity>(_cursor.getCount());
      // One entity per row, filled through setters in the same column order as the insert. Text
      // columns arrive through getString, integer ids through getInt and money and quantity
      // columns through getDouble.
      while(_cursor.moveToNext()) {
        final PosTxnItemsEntity _item;
        _item = new PosTxnItemsEntity();
        // The key is read as an int even though it was bound with bindLong, so values beyond int
        // range would not survive the round trip.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setItemTxnType(_cursor.getInt(_cursorIndexOfItemTxnType));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        _item.setItemUpc(_cursor.getString(_cursorIndexOfItemUpc));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setSellingPrice(_cursor.getDouble(_cursorIndexOfSellingPrice));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        _item.setSaving(_cursor.getDouble(_cursorIndexOfSaving));
        _item.setDiscountId(_cursor.getInt(_cursorIndexOfDiscountId));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _item.setCouponAmount(_cursor.getDouble(_cursorIndexOfCouponAmount));
        _item.setUnitCost(_cursor.getDouble(_cursorIndexOfUnitCost));
        _item.setTaxId(_cursor.getInt(_cursorIndexOfTaxId));
        _item.setTaxAmount(_cursor.getDouble(_cursorIndexOfTaxAmount));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setNetAmount(_cursor.getDouble(_cursorIndexOfNetAmount));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        // Rebuilds the gift flag from its stored integer: 0 gives false and any other value gives
        // true, matching the 1/0 written by bind.
        final boolean _tmpIsGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGift);
        _tmpIsGift = _tmp != 0;
        _item.setGift(_tmpIsGift);
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _item.setSizeId(_cursor.getInt(_cursorIndexOfSizeId));
        _item.setSurchargesReasonCode(_cursor.getInt(_cursorIndexOfSurchargesReasonCode));
        _item.setEdgeFee(_cursor.getDouble(_cursorIndexOfEdgeFee));
        // Same decoding for the refunded flag: 1 reads back as true, 0 as false.
        final boolean _tmpIsRefunded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_1 != 0;
        _item.setRefunded(_tmpIsRefunded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all items of one transaction, in whatever order SQLite yields them. If no row matches,
  // or txnNo is null (since = NULL never matches), the list is empty.
  @Override
  public List<PosTxnItemsEntity> getTxnItemsByTxnNumber(final String txnNo) {
    // One placeholder, so the pooled query is acquired with an argument count of 1; the count and
    // the placeholders must agree.
    final String _sql = "select * from PosTransactionItems where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as SQL NULL rather than passed to bindString.
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTxnType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfItemUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanID");
      final int _cursorIndexOfCouponAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanAmt");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitCost");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfSurchargesReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharges_reason_code");
      final int _cursorIndexOfEdgeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeFee");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRefunded");
      final List<PosTxnItemsEntity> _result = new ArrayList<PosTxnItemsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnItemsEntity _item;
        _item = new PosTxnItemsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setItemTxnType(_cursor.getInt(_cursorIndexOfItemTxnType));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        _item.setItemUpc(_cursor.getString(_cursorIndexOfItemUpc));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setSellingPrice(_cursor.getDouble(_cursorIndexOfSellingPrice));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        _item.setSaving(_cursor.getDouble(_cursorIndexOfSaving));
        _item.setDiscountId(_cursor.getInt(_cursorIndexOfDiscountId));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _item.setCouponAmount(_cursor.getDouble(_cursorIndexOfCouponAmount));
        _item.setUnitCost(_cursor.getDouble(_cursorIndexOfUnitCost));
        _item.setTaxId(_cursor.getInt(_cursorIndexOfTaxId));
        _item.setTaxAmount(_cursor.getDouble(_cursorIndexOfTaxAmount));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setNetAmount(_cursor.getDouble(_cursorIndexOfNetAmount));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        final boolean _tmpIsGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGift);
        _tmpIsGift = _tmp != 0;
        _item.setGift(_tmpIsGift);
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _item.setSizeId(_cursor.getInt(_cursorIndexOfSizeId));
        _item.setSurchargesReasonCode(_cursor.getInt(_cursorIndexOfSurchargesReasonCode));
        _item.setEdgeFee(_cursor.getDouble(_cursorIndexOfEdgeFee));
        final boolean _tmpIsRefunded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_1 != 0;
        _item.setRefunded(_tmpIsRefunded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getTxnItemsByTxnNumber but keeps only rows whose IsRefunded is 0, which bind writes
  // for items not marked refunded. For example, a transaction with three items where one was
  // stored with refunded = true returns the other two.
  @Override
  public List<PosTxnItemsEntity> getNotRefundedTxnItemsByTxnNumber(final String txnNo) {
    // The refund filter is applied in SQL, so refunded rows never reach the mapping loop below.
    final String _sql = "select * from PosTransactionItems where TransactionNumber = ? AND IsRefunded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTxnType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfItemUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanID");
      final int _cursorIndexOfCouponAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanAmt");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitCost");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfSurchargesReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharges_reason_code");
      final int _cursorIndexOfEdgeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeFee");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRefunded");
      final List<PosTxnItemsEntity> _result = new ArrayList<PosTxnItemsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnItemsEntity _item;
        _item = new PosTxnItemsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setItemTxnType(_cursor.getInt(_cursorIndexOfItemTxnType));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        _item.setItemUpc(_cursor.getString(_cursorIndexOfItemUpc));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setSellingPrice(_cursor.getDouble(_cursorIndexOfSellingPrice));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        _item.setSaving(_cursor.getDouble(_cursorIndexOfSaving));
        _item.setDiscountId(_cursor.getInt(_cursorIndexOfDiscountId));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _item.setCouponAmount(_cursor.getDouble(_cursorIndexOfCouponAmount));
        _item.setUnitCost(_cursor.getDouble(_cursorIndexOfUnitCost));
        _item.setTaxId(_cursor.getInt(_cursorIndexOfTaxId));
        _item.setTaxAmount(_cursor.getDouble(_cursorIndexOfTaxAmount));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setNetAmount(_cursor.getDouble(_cursorIndexOfNetAmount));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        final boolean _tmpIsGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGift);
        _tmpIsGift = _tmp != 0;
        _item.setGift(_tmpIsGift);
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _item.setSizeId(_cursor.getInt(_cursorIndexOfSizeId));
        _item.setSurchargesReasonCode(_cursor.getInt(_cursorIndexOfSurchargesReasonCode));
        _item.setEdgeFee(_cursor.getDouble(_cursorIndexOfEdgeFee));
        final boolean _tmpIsRefunded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_1 != 0;
        _item.setRefunded(_tmpIsRefunded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums SellingPrice times Quantity over this transaction's item rows joined to products, keeping
  // only products whose TypeID is 4. For example, rows priced 2.5 with quantity 2 and 10 with
  // quantity 1 give 15.0. Returns null rather than 0 when nothing matches, so callers must check
  // for null before unboxing.
  @Override
  public Double getProductsByTxnNo(final String txnNo) {
    // The join matches products.ItemID to the item's ProductID. The WHERE clause tests
    // TransactionNumber and TypeID on the joined row, so only pairs that have both a matching item
    // and a TypeID of 4 add to the sum.
    final String _sql = "select SUM((PosTransactionItems.SellingPrice * PosTransactionItems.Quantity)) from products LEFT JOIN PosTransactionItems ON products.ItemID = PosTransactionItems.ProductID where TransactionNumber = ? AND products.TypeID = 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // An aggregate query yields one row. moveToFirst failing is treated the same as an empty
      // result.
      if(_cursor.moveToFirst()) {
        // SQL SUM over no rows gives NULL, not 0. The check keeps that NULL as a null Double
        // instead of reading it as 0.0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        // No row at all also maps to null, so the caller sees the same value for "no cursor row"
        // and "no matching items".
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query and mapping as getTxnItemsByTxnNumber: every item of the given
  // transaction, or an empty list when none match or txnNo is null.
  @Override
  public List<PosTxnItemsEntity> getTxnItemsListByTxnNumber(final String txnNo) {
    // Identical SQL to getTxnItemsByTxnNumber, so a change to either query would make the two
    // methods return different rows.
    final String _sql = "select * from PosTransactionItems where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTxnType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfItemUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanID");
      final int _cursorIndexOfCouponAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanAmt");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitCost");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfSurchargesReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharges_reason_code");
      final int _cursorIndexOfEdgeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeFee");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRefunded");
      final List<PosTxnItemsEntity> _result = new ArrayList<PosTxnItemsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnItemsEntity _item;
        _item = new PosTxnItemsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setItemTxnType(_cursor.getInt(_cursorIndexOfItemTxnType));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        _item.setItemUpc(_cursor.getString(_cursorIndexOfItemUpc));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setSellingPrice(_cursor.getDouble(_cursorIndexOfSellingPrice));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        _item.setSaving(_cursor.getDouble(_cursorIndexOfSaving));
        _item.setDiscountId(_cursor.getInt(_cursorIndexOfDiscountId));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _item.setCouponAmount(_cursor.getDouble(_cursorIndexOfCouponAmount));
        _item.setUnitCost(_cursor.getDouble(_cursorIndexOfUnitCost));
        _item.setTaxId(_cursor.getInt(_cursorIndexOfTaxId));
        _item.setTaxAmount(_cursor.getDouble(_cursorIndexOfTaxAmount));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setNetAmount(_cursor.getDouble(_cursorIndexOfNetAmount));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        final boolean _tmpIsGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGift);
        _tmpIsGift = _tmp != 0;
        _item.setGift(_tmpIsGift);
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _item.setSizeId(_cursor.getInt(_cursorIndexOfSizeId));
        _item.setSurchargesReasonCode(_cursor.getInt(_cursorIndexOfSurchargesReasonCode));
        _item.setEdgeFee(_cursor.getDouble(_cursorIndexOfEdgeFee));
        final boolean _tmpIsRefunded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_1 != 0;
        _item.setRefunded(_tmpIsRefunded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the items of the given transaction together with the items of every transaction
  // sharing its ExchangeTransaction value in PosTransactions. For example, if T1 and T2 both carry
  // exchange value E9, asking for T1 returns the items of T1 and T2.
  @Override
  public List<PosTxnItemsEntity> getTxnAllItemsByTxnNumber(final String txnNo) {
    // Under SQLite's operator precedence, where = and IS bind equally from left to right, the WHEN
    // test reads as (ExchangeTransaction = looked-up value) IS NULL. It is true when either side
    // is NULL, and then a transaction qualifies only if its own number equals the argument.
    // Otherwise a transaction qualifies when its ExchangeTransaction equals the looked-up value.
    // If the given transaction has no exchange value, only its own items come back.
    final String _sql = "SELECT * FROM PosTransactionItems where TransactionNumber IN(SELECT TransactionNumber From PosTransactions WHERE (CASE WHEN ExchangeTransaction = (SELECT ExchangeTransaction FROM PosTransactions WHERE TransactionNumber = ?) IS NULL THEN TransactionNumber = ? ELSE ExchangeTransaction = (SELECT ExchangeTransaction FROM PosTransactions WHERE TransactionNumber = ?) END));";
    // The SQL has three placeholders: the two scalar subqueries and the fallback TransactionNumber
    // test. The query is therefore acquired for three arguments, and all three must be bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // All three placeholders take the same txnNo, bound one index at a time with the same null
    // handling. Leaving one unbound would make that slot NULL and change which transactions the
    // CASE selects.
    int _argIndex = 1;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    // Second placeholder: the TransactionNumber = ? fallback used when the exchange comparison is
    // NULL.
    _argIndex = 2;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    // Third placeholder: the subquery in the ELSE branch, which looks up the given transaction's
    // exchange value again.
    _argIndex = 3;
    if (txnNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txnNo);
    }
    __db.assertNotSuspendingTransaction();
    // The nested subqueries all run inside this one query call, so the set of transactions and
    // their items are read together.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfTxnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfItemTxnType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTxnType");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfItemUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "Saving");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanID");
      final int _cursorIndexOfCouponAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CoupanAmt");
      final int _cursorIndexOfUnitCost = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitCost");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfTaxRate1 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate1");
      final int _cursorIndexOfTaxRate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxRate2");
      final int _cursorIndexOfMinTaxable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_1");
      final int _cursorIndexOfMinTaxable2 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTax_2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfFullOverAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount1");
      final int _cursorIndexOfFullOverAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "full_over_amount2");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfSurchargesReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharges_reason_code");
      final int _cursorIndexOfEdgeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "EdgeFee");
      final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRefunded");
      final List<PosTxnItemsEntity> _result = new ArrayList<PosTxnItemsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosTxnItemsEntity _item;
        _item = new PosTxnItemsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTxnNumber(_cursor.getString(_cursorIndexOfTxnNumber));
        _item.setItemTxnType(_cursor.getInt(_cursorIndexOfItemTxnType));
        _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemName));
        _item.setItemUpc(_cursor.getString(_cursorIndexOfItemUpc));
        _item.setQuantity(_cursor.getDouble(_cursorIndexOfQuantity));
        _item.setSellingPrice(_cursor.getDouble(_cursorIndexOfSellingPrice));
        _item.setDiscount(_cursor.getDouble(_cursorIndexOfDiscount));
        _item.setSaving(_cursor.getDouble(_cursorIndexOfSaving));
        _item.setDiscountId(_cursor.getInt(_cursorIndexOfDiscountId));
        _item.setCouponId(_cursor.getInt(_cursorIndexOfCouponId));
        _item.setCouponAmount(_cursor.getDouble(_cursorIndexOfCouponAmount));
        _item.setUnitCost(_cursor.getDouble(_cursorIndexOfUnitCost));
        _item.setTaxId(_cursor.getInt(_cursorIndexOfTaxId));
        _item.setTaxAmount(_cursor.getDouble(_cursorIndexOfTaxAmount));
        _item.setTaxRate1(_cursor.getDouble(_cursorIndexOfTaxRate1));
        _item.setTaxRate2(_cursor.getDouble(_cursorIndexOfTaxRate2));
        _item.setMinTaxable1(_cursor.getDouble(_cursorIndexOfMinTaxable1));
        _item.setMinTaxable2(_cursor.getDouble(_cursorIndexOfMinTaxable2));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setNetAmount(_cursor.getDouble(_cursorIndexOfNetAmount));
        _item.setFullOverAmount1(_cursor.getString(_cursorIndexOfFullOverAmount1));
        _item.setFullOverAmount2(_cursor.getString(_cursorIndexOfFullOverAmount2));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        final boolean _tmpIsGift;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGift);
        _tmpIsGift = _tmp != 0;
        _item.setGift(_tmpIsGift);
        _item.setColorId(_cursor.getInt(_cursorIndexOfColorId));
        _item.setSizeId(_cursor.getInt(_cursorIndexOfSizeId));
        _item.setSurchargesReasonCode(_cursor.getInt(_cursorIndexOfSurchargesReasonCode));
        _item.setEdgeFee(_cursor.getDouble(_cursorIndexOfEdgeFee));
        final boolean _tmpIsRefunded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefunded);
        _tmpIsRefunded = _tmp_1 != 0;
        _item.setRefunded(_tmpIsRefunded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
