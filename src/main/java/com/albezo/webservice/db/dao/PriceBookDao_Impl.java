/*
 * Stores price books and their items, attributes and promotions in SQLite through Room, and looks
 * up which active price book applies to a customer, the merchant's venue or store, or no
 * assignment at all. Four insertion adapters bind entity fields into INSERT OR REPLACE statements,
 * and four shared statements clear whole tables. Each insert and delete runs in its own
 * transaction on the one RoomDatabase. Each query acquires a pooled RoomSQLiteQuery, maps cursor
 * columns by name into entities or an Integer, and closes the cursor and releases the query in a
 * finally block. The class itself enforces no order between calls.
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

import com.albezo.webservice.db.entity.PriceBookAttrsEntity;
import com.albezo.webservice.db.entity.PriceBookEntity;
import com.albezo.webservice.db.entity.PriceBookItemsEntity;
import com.albezo.webservice.db.entity.PriceBookPromotionsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceBookDao_Impl implements PriceBookDao {
  // Database handle that every adapter, shared statement and query in this class uses for
  // transactions and cursors.
  private final RoomDatabase __db;

  // One insertion adapter per table; each caches its INSERT statement and binds one entity per
  // row.
  private final EntityInsertionAdapter<PriceBookEntity> __insertionAdapterOfPriceBookEntity;

  private final EntityInsertionAdapter<PriceBookItemsEntity> __insertionAdapterOfPriceBookItemsEntity;

  private final EntityInsertionAdapter<PriceBookAttrsEntity> __insertionAdapterOfPriceBookAttrsEntity;

  private final EntityInsertionAdapter<PriceBookPromotionsEntity> __insertionAdapterOfPriceBookPromotionsEntity;

  // Delete statements are compiled once and reused: each delete method acquires its statement and
  // releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfDeletePriceBook;

  private final SharedSQLiteStatement __preparedStmtOfDeletePriceBookAttributes;

  private final SharedSQLiteStatement __preparedStmtOfDeletePriceBookItems;

  private final SharedSQLiteStatement __preparedStmtOfDeletePriceBookPromotions;

  public PriceBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceBookEntity = new EntityInsertionAdapter<PriceBookEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the stored
        // row instead of failing the whole insert.
        return "INSERT OR REPLACE INTO `PriceBook` (`PriceBookId`,`Description`,`Status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceBookEntity value) {
        stmt.bindLong(1, value.getPriceBookId());
        // Description and Status may be null; they are then stored as SQL NULL rather than as
        // text.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfPriceBookItemsEntity = new EntityInsertionAdapter<PriceBookItemsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a NULL Id when the entity's id is 0, so a new row (Id 0) gets NULL
        // and, for an INTEGER PRIMARY KEY column, a fresh rowid from SQLite; Id 7 is written as 7
        // and replaces any row already holding 7.
        return "INSERT OR REPLACE INTO `PriceBookItems` (`Id`,`PriceBookId`,`ItemSKU`,`RetailPrice`,`DiscountId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceBookItemsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPriceBookId());
        if (value.getItemSKU() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemSKU());
        }
        // RetailPrice and DiscountId are bound with no null branch; only ItemSKU can be stored as
        // NULL here.
        stmt.bindDouble(4, value.getRetailPrice());
        stmt.bindLong(5, value.getDiscountId());
      }
    };
    this.__insertionAdapterOfPriceBookAttrsEntity = new EntityInsertionAdapter<PriceBookAttrsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same Id handling as the items table: an Id of 0 becomes NULL on insert.
        return "INSERT OR REPLACE INTO `PriceBookAttributes` (`Id`,`PriceBookId`,`AttributeType`,`AttributeId`,`DiscountId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceBookAttrsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPriceBookId());
        if (value.getAttributeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeType());
        }
        stmt.bindLong(4, value.getAttributeId());
        stmt.bindLong(5, value.getDiscountId());
      }
    };
    this.__insertionAdapterOfPriceBookPromotionsEntity = new EntityInsertionAdapter<PriceBookPromotionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same Id handling as the other child tables: an Id of 0 becomes NULL on insert.
        return "INSERT OR REPLACE INTO `PriceBookPromotions` (`Id`,`PriceBookId`,`DiscountType`,`DiscountId`,`Discount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceBookPromotionsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPriceBookId());
        if (value.getDiscountType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscountType());
        }
        stmt.bindLong(4, value.getDiscountId());
        // Discount is the only nullable number in these tables; a null stays NULL and is read back
        // as null by getPriceBookPromotionListById.
        if (value.getDiscount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscount());
        }
      }
    };
    this.__preparedStmtOfDeletePriceBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed; the other three tables are
        // cleared only by their own delete methods.
        final String _query = "DELETE FROM PriceBook";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePriceBookAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceBookAttributes";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePriceBookItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceBookItems";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePriceBookPromotions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceBookPromotions";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertPriceBookList(final List<PriceBookEntity> priceBookList) {
    // Room check that throws if this runs inside a coroutine-based (suspending) transaction, which
    // this blocking call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction; the returned array has one rowid per list element,
      // in list order, and is empty for an empty list.
      Long[] _result = __insertionAdapterOfPriceBookEntity.insertAndReturnIdsArrayBox(priceBookList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if any insert throws,
      // none of the list's rows are kept.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertPriceBookItemList(final List<PriceBookItemsEntity> pbItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert as insertPriceBookList, for item rows.
      Long[] _result = __insertionAdapterOfPriceBookItemsEntity.insertAndReturnIdsArrayBox(pbItemList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertPriceBookAttributeList(final List<PriceBookAttrsEntity> pbAttributeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert, for attribute rows.
      Long[] _result = __insertionAdapterOfPriceBookAttrsEntity.insertAndReturnIdsArrayBox(pbAttributeList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertPriceBookPromotionList(final List<PriceBookPromotionsEntity> pbPromotionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert, for promotion rows.
      Long[] _result = __insertionAdapterOfPriceBookPromotionsEntity.insertAndReturnIdsArrayBox(pbPromotionList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePriceBook() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back in finally after it
    // ends, so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePriceBook.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count returned here is discarded; callers get no result.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePriceBook.release(_stmt);
    }
  }

  @Override
  public void deletePriceBookAttributes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePriceBookAttributes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePriceBookAttributes.release(_stmt);
    }
  }

  @Override
  public void deletePriceBookItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePriceBookItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePriceBookItems.release(_stmt);
    }
  }

  @Override
  public void deletePriceBookPromotions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePriceBookPromotions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePriceBookPromotions.release(_stmt);
    }
  }

  @Override
  public Integer getCustAssociatedPBId(final String custNumber) {
    // Maps the customer to its CategoryIds, then to the PriceBookId in CustomerCategoryLevels for
    // those categories. Because the PriceBookId match uses `=` against a subquery, SQLite uses
    // only the first row that subquery yields. Example: categories 3 and 5 map to price books 12
    // and 20, so one of them is picked, and it is returned only if that PriceBook row is Active.
    final String _sql = "select PriceBookId from PriceBook where Status = 'Active' and PriceBookId = (select PriceBookId from CustomerCategoryLevels where CategoryId in(select CategoryId from CustomerAssignments where CustomerNumber = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customer number is bound as NULL; `CustomerNumber = NULL` matches nothing, so the
    // method returns null.
    if (custNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // There are three outcomes: no row gives null, a NULL column gives null, and otherwise the
      // id is returned as an Integer.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public Integer getVenuePriceBookId() {
    // Follows the Merchant row's VenueId to that Venue's PriceBookID. Scalar subqueries take their
    // first row, so several Merchant rows still give one VenueId. The result is null unless that
    // price book is Active.
    final String _sql = "select PriceBookId from PriceBook where Status = 'Active' and PriceBookId = (select PriceBookID from Venue where VenueId = (select VenueId from Merchant))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public Integer getStorePriceBookId() {
    // Same chain as the venue lookup, through Merchant.StoreId and the Store table.
    final String _sql = "select PriceBookId from PriceBook where Status = 'Active' and PriceBookId = (select PriceBookID from Store where StoreID = (select StoreId from Merchant))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public List<PriceBookAttrsEntity> getPriceBookAttrsListById(final int priceBookID) {
    // The Status of the parent PriceBook is not checked here, so attribute rows of inactive price
    // books are returned too.
    final String _sql = "select * from PriceBookAttributes where PriceBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceBookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, and the call throws if the table lacks one, so a schema
      // mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeId");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountId");
      // The list is sized to the row count; with no matching rows it is returned empty, never
      // null.
      final List<PriceBookAttrsEntity> _result = new ArrayList<PriceBookAttrsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceBookAttrsEntity _item;
        _item = new PriceBookAttrsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _item.setPriceBookId(_tmpPriceBookId);
        final String _tmpAttributeType;
        // A NULL AttributeType comes back as null, while the int columns have no null check and
        // are read through getInt.
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _item.setAttributeType(_tmpAttributeType);
        final int _tmpAttributeId;
        _tmpAttributeId = _cursor.getInt(_cursorIndexOfAttributeId);
        _item.setAttributeId(_tmpAttributeId);
        final int _tmpDiscountId;
        _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscountId(_tmpDiscountId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PriceBookItemsEntity getPriceBookItemByItemAndPBId(final String itemID,
      final int priceBookID) {
    // No ORDER BY and only the first row is mapped, so if one SKU appears twice in a price book,
    // which row wins is unspecified.
    final String _sql = "select * from PriceBookItems where ItemSKU = ? and  PriceBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    _argIndex = 2;
    // Bound at index 2 to match the second placeholder, PriceBookId.
    _statement.bindLong(_argIndex, priceBookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfItemSKU = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSKU");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailPrice");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountId");
      final PriceBookItemsEntity _result;
      // A missing item yields null rather than an empty entity, so callers must null-check.
      if(_cursor.moveToFirst()) {
        _result = new PriceBookItemsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _result.setPriceBookId(_tmpPriceBookId);
        final String _tmpItemSKU;
        _tmpItemSKU = _cursor.getString(_cursorIndexOfItemSKU);
        _result.setItemSKU(_tmpItemSKU);
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        _result.setRetailPrice(_tmpRetailPrice);
        final int _tmpDiscountId;
        _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscountId(_tmpDiscountId);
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
  public List<PriceBookPromotionsEntity> getPriceBookPromotionListById(final int priceBookID) {
    // Keeps only promotions of DiscountType 'D', and only when the given price book is Active; an
    // inactive or unknown id yields an empty list.
    final String _sql = "select * from PriceBookPromotions where DiscountType = 'D' and PriceBookId = (select PriceBookId from PriceBook where Status = 'Active' and PriceBookId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceBookID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountType");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountId");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "Discount");
      final List<PriceBookPromotionsEntity> _result = new ArrayList<PriceBookPromotionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceBookPromotionsEntity _item;
        _item = new PriceBookPromotionsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _item.setPriceBookId(_tmpPriceBookId);
        final String _tmpDiscountType;
        _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
        _item.setDiscountType(_tmpDiscountType);
        final int _tmpDiscountId;
        _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscountId(_tmpDiscountId);
        final Double _tmpDiscount;
        // Discount is read with an explicit null check so a NULL column stays null instead of
        // becoming 0.0.
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PriceBookItemsEntity getPriceBookItemByItemId(final String itemID) {
    // Finds the item in a price book not assigned to any store, venue or customer category, and
    // that price book must be Active. The `is not null` filters are needed because NOT IN against
    // a list holding NULL matches no row at all. Putting pb.Status in WHERE drops items whose
    // PriceBook row is missing, despite the outer join. Example: SKU priced in book 1 (a store's)
    // and book 4 (unassigned, Active) returns the book 4 row.
    final String _sql = "select pbi.* from PriceBookItems pbi left outer join PriceBook pb on pbi.PriceBookId = pb.PriceBookId where pbi.ItemSKU = ? AND pbi.PriceBookId not in ( select PriceBookID from Store where PriceBookID is not null union select PriceBookId from Venue where PriceBookId is not null union select PriceBookId from customercategorylevels where PriceBookId is not null) and pb.Status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfItemSKU = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemSKU");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailPrice");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountId");
      final PriceBookItemsEntity _result;
      // Only the first matching row is mapped, and there is no ORDER BY, so with several
      // unassigned active books the choice is unspecified; null is returned when none match.
      if(_cursor.moveToFirst()) {
        _result = new PriceBookItemsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _result.setPriceBookId(_tmpPriceBookId);
        final String _tmpItemSKU;
        _tmpItemSKU = _cursor.getString(_cursorIndexOfItemSKU);
        _result.setItemSKU(_tmpItemSKU);
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        _result.setRetailPrice(_tmpRetailPrice);
        final int _tmpDiscountId;
        _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscountId(_tmpDiscountId);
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
  public PriceBookAttrsEntity getPriceBookAttrLevel() {
    // Same unassigned, active price book filter as getPriceBookItemByItemId, but over attribute
    // rows with no further filter. The first row returned is the only one mapped, or null if none
    // qualify.
    final String _sql = "select pbg.* from PriceBookAttributes pbg left outer join PriceBook pb on pbg.PriceBookId = pb.PriceBookId where pbg.PriceBookId not in ( select PriceBookID from Store where PriceBookID is not null union select PriceBookId from Venue where PriceBookId is not null union select PriceBookId from customercategorylevels where PriceBookId is not null) and pb.Status = 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before moveToFirst, so a missing column throws even when
      // there are no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPriceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceBookId");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeType");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttributeId");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountId");
      final PriceBookAttrsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PriceBookAttrsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPriceBookId;
        _tmpPriceBookId = _cursor.getInt(_cursorIndexOfPriceBookId);
        _result.setPriceBookId(_tmpPriceBookId);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _result.setAttributeType(_tmpAttributeType);
        final int _tmpAttributeId;
        _tmpAttributeId = _cursor.getInt(_cursorIndexOfAttributeId);
        _result.setAttributeId(_tmpAttributeId);
        final int _tmpDiscountId;
        _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscountId(_tmpDiscountId);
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
