/*
 * Implements ProductDao on a Room database for the products table. Writes go through an INSERT OR
 * REPLACE adapter and two reusable DELETE statements, and each write runs in its own transaction.
 * Reads run SELECT * queries and copy the 24 columns of each row into a new ProductEntity. Read
 * results come in four shapes: eager lists, single-row lookups that return null when nothing
 * matches, paged DataSource factories, and a LiveData list that reruns when the table changes.
 * Eager reads close the cursor and then release their pooled query object, while the paged
 * factories and the LiveData keep their query because it runs again later. The state shared across
 * calls is the database handle plus three prepared statements built once in the constructor, and
 * two raw-query methods map rows through a converter that skips missing columns.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class. Any new use of a deprecated API
 * added here will therefore compile without a warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // The Room database that every method runs against. It supplies transactions, cursor queries and
  // the invalidation tracker that the LiveData method uses. It is set once by the constructor and
  // never replaced, so all DAO calls share one connection pool and one transaction state.
  private final RoomDatabase __db;

  // Binds one ProductEntity into the INSERT OR REPLACE statement. Both insert and insertAll use
  // it, so the two methods always write the same 24 columns in the same positional order.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Reusable compiled DELETE keyed on UPC. A caller must acquire it, bind parameter 1, execute it
  // and then release it. Releasing it returns the statement so the next caller can rebind it
  // instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductByUpc;

  // Reusable compiled DELETE with no parameters. It follows the same acquire, execute, release
  // cycle as the UPC delete, but there is nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  // Only creates the adapter and the two statement holders; no SQL runs here. Each createQuery
  // below supplies the text that Room compiles when the statement is first acquired, so building
  // this object does not touch the database.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing row on a uniqueness
        // constraint deletes the old row and inserts the new one. Syncing the same product twice
        // therefore overwrites it instead of throwing. The 24 placeholders are positional, so
        // their order must match both the column list here and the indexes used in bind.
        return "INSERT OR REPLACE INTO `products` (`ItemID`,`UPC`,`Name`,`UnitOfMeasure`,`CostPrice`,`SellingPrice`,`DepartmentID`,`CategoryID`,`SubCategoryID`,`TaxID`,`DiscountID`,`TypeID`,`QuantityOnHand`,`Status`,`VendorCode`,`StyleID`,`SizeID`,`ColorID`,`BrandID`,`SeasonID`,`TaxInc`,`Image`,`SerializationLevel`,`ExpandedItemDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getItemID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemID());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpc());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUnitOfMeasure() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitOfMeasure());
        }
        // CostPrice and SellingPrice, at positions 5 and 6, are stored as REAL through bindDouble,
        // as is QuantityOnHand at 13. The department, category and other ID fields in positions 7
        // to 12 are bound with bindLong.
        stmt.bindDouble(5, value.getCostPrice());
        stmt.bindDouble(6, value.getSellingPrice());
        stmt.bindLong(7, value.getDepartmentID());
        stmt.bindLong(8, value.getCategoryID());
        stmt.bindLong(9, value.getSubCategoryID());
        stmt.bindLong(10, value.getTaxID());
        stmt.bindLong(11, value.getDiscountID());
        stmt.bindLong(12, value.getTypeID());
        stmt.bindDouble(13, value.getQuantityOnHand());
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getVendorCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVendorCode());
        }
        // Positions 16 to 21 are the style, size, colour, brand and season IDs plus TaxInc. All of
        // them are bound as integers, so a value widened to long here is read back with getInt by
        // the query methods below.
        stmt.bindLong(16, value.getStyleID());
        stmt.bindLong(17, value.getSizeID());
        stmt.bindLong(18, value.getColorID());
        stmt.bindLong(19, value.getBrandID());
        stmt.bindLong(20, value.getSeasonID());
        stmt.bindLong(21, value.getTaxInc());
        if (value.getImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImage());
        }
        stmt.bindLong(23, value.getSerializationLevel());
        // ExpandedItemDetails is the last placeholder, index 24. If a column is added to the
        // insert, both its index here and the placeholder count in createQuery have to grow
        // together.
        if (value.getExpandedItemDetails() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExpandedItemDetails());
        }
      }
    };
    this.__preparedStmtOfDeleteProductByUpc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the UPC, which deleteProductByUpc binds on each call. Every row whose UPC
        // equals the bound value is removed, not only the first one.
        final String _query = "DELETE FROM products WHERE UPC = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this empties the products table. deleteAllProducts returns the
        // number of rows removed.
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductEntity products) {
    // Throws if the call is made from inside a Room suspending transaction. This blocking method
    // cannot safely join that kind of transaction on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, calls bind with this entity, executes the
      // statement and releases it again. Because the SQL is INSERT OR REPLACE, a duplicate key
      // replaces the existing row instead of throwing.
      __insertionAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful was reached, and rolls back otherwise. It runs
      // in finally so the transaction is always closed, even when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Iterable overload loops over the list and reuses one bound statement. Within the list,
      // a later entity that collides with an earlier one on a unique key replaces it, so the last
      // duplicate wins.
      __insertionAdapterOfProductEntity.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProductByUpc(final String itemUPC) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. The release in the finally block must pair with this call
    // on every path, or the next acquire will have to compile the statement again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductByUpc.acquire();
    int _argIndex = 1;
    if (itemUPC == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemUPC);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether a matching product
      // existed. Deleting a UPC that is absent simply succeeds with no change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction inside finally. The statement is therefore returned
      // even when the delete throws, and it is returned only once the transaction is closed.
      __preparedStmtOfDeleteProductByUpc.release(_stmt);
    }
  }

  @Override
  public int deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      // The count is captured before the commit is marked. The finally block still runs
      // endTransaction and the release before the caller receives the value, so a returned count
      // means the delete was committed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  @Override
  public List<ProductEntity> getProductsList() {
    // The ORDER BY trims leading and trailing spaces and folds ASCII case. For example, the names
    // " apple", "Banana" and "cherry" sort as apple, Banana, cherry. SQLite places rows with a
    // NULL Name first in ascending order.
    final String _sql = "select * from products order by trim(Name) COLLATE NOCASE ASC";
    // Takes a pooled query object with zero argument slots. It must be handed back through release
    // once the cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument skips Room's cursor-copy path, and
    // null means no cancellation signal, so the call blocks until SQLite has produced the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name rather than by position, so the column order returned by
      // SELECT * does not matter. getColumnIndexOrThrow throws if a column is missing, for example
      // after a schema change that renames one.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // Presizes the list to the number of rows in the cursor, so adding each entity never
      // triggers a resize. An empty table yields an empty list, not null.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so a single pass visits every row once. When the
      // cursor is empty the loop body never runs.
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        // A fresh entity is created for each row and no instance is shared between rows. Fields
        // are filled through setters in the same order as the columns.
        _item = new ProductEntity();
        final String _tmpItemID;
        // getString returns null for a SQL NULL, so nullable text columns come back as null. The
        // insert adapter writes those same nulls with bindNull.
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        // Price and quantity columns are read as doubles, matching the bindDouble calls used on
        // insert. Any value the insert stored in these columns is read back with the same type.
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        // The ID columns were written with bindLong and are read back here with getInt to match
        // the int setters. The ID group runs from DepartmentID through TypeID and from StyleID
        // through SeasonID.
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item);
      }
      // Returns the list while the finally block still has to run. The caller receives data only
      // after the cursor has been closed and the query object released.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Another caller may
      // then take that object and rebind it while this cursor is no longer in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ProductEntity> getProductsListPaged() {
    // Uses the same SQL as getProductsList, so the paged and eager lists order products
    // identically.
    final String _sql = "select * from products order by trim(Name) COLLATE NOCASE ASC";
    // The query object is acquired once, outside create(), so every data source this factory
    // produces shares the same statement. Since the query has no parameters, nothing is rebound
    // between sources.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging library calls create() to obtain a new source each time the current one is
    // invalidated. Each new source starts from the latest table contents.
    return new DataSource.Factory<Integer, ProductEntity>() {
      @Override
      public LimitOffsetDataSource<ProductEntity> create() {
        // LimitOffsetDataSource takes the database, the shared query, false to skip wrapping reads
        // in a transaction, and the table name to observe. Any write to products invalidates the
        // source, which makes the pager call create() again.
        return new LimitOffsetDataSource<ProductEntity>(__db,_statement,false,"products") {
          @Override
          protected List<ProductEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(cursor, "ItemID");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(cursor, "UPC");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(cursor, "UnitOfMeasure");
            final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(cursor, "CostPrice");
            final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(cursor, "SellingPrice");
            final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(cursor, "DepartmentID");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoryID");
            final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(cursor, "TaxID");
            final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountID");
            final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(cursor, "TypeID");
            final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(cursor, "QuantityOnHand");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "Status");
            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(cursor, "VendorCode");
            final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(cursor, "StyleID");
            final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(cursor, "SizeID");
            final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(cursor, "ColorID");
            final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(cursor, "BrandID");
            final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(cursor, "SeasonID");
            final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(cursor, "TaxInc");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "Image");
            final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(cursor, "SerializationLevel");
            final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(cursor, "ExpandedItemDetails");
            // Presized to the row count of the page, not of the table. For a page of 20 the list
            // starts with capacity 20.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ProductEntity _item;
              _item = new ProductEntity();
              final String _tmpItemID;
              _tmpItemID = cursor.getString(_cursorIndexOfItemID);
              _item.setItemID(_tmpItemID);
              final String _tmpUpc;
              _tmpUpc = cursor.getString(_cursorIndexOfUpc);
              _item.setUpc(_tmpUpc);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpUnitOfMeasure;
              _tmpUnitOfMeasure = cursor.getString(_cursorIndexOfUnitOfMeasure);
              _item.setUnitOfMeasure(_tmpUnitOfMeasure);
              final double _tmpCostPrice;
              _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
              _item.setCostPrice(_tmpCostPrice);
              final double _tmpSellingPrice;
              _tmpSellingPrice = cursor.getDouble(_cursorIndexOfSellingPrice);
              _item.setSellingPrice(_tmpSellingPrice);
              final int _tmpDepartmentID;
              _tmpDepartmentID = cursor.getInt(_cursorIndexOfDepartmentID);
              _item.setDepartmentID(_tmpDepartmentID);
              final int _tmpCategoryID;
              _tmpCategoryID = cursor.getInt(_cursorIndexOfCategoryID);
              _item.setCategoryID(_tmpCategoryID);
              final int _tmpSubCategoryID;
              _tmpSubCategoryID = cursor.getInt(_cursorIndexOfSubCategoryID);
              _item.setSubCategoryID(_tmpSubCategoryID);
              final int _tmpTaxID;
              _tmpTaxID = cursor.getInt(_cursorIndexOfTaxID);
              _item.setTaxID(_tmpTaxID);
              final int _tmpDiscountID;
              _tmpDiscountID = cursor.getInt(_cursorIndexOfDiscountID);
              _item.setDiscountID(_tmpDiscountID);
              final int _tmpTypeID;
              _tmpTypeID = cursor.getInt(_cursorIndexOfTypeID);
              _item.setTypeID(_tmpTypeID);
              final double _tmpQuantityOnHand;
              _tmpQuantityOnHand = cursor.getDouble(_cursorIndexOfQuantityOnHand);
              _item.setQuantityOnHand(_tmpQuantityOnHand);
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpVendorCode;
              _tmpVendorCode = cursor.getString(_cursorIndexOfVendorCode);
              _item.setVendorCode(_tmpVendorCode);
              final int _tmpStyleID;
              _tmpStyleID = cursor.getInt(_cursorIndexOfStyleID);
              _item.setStyleID(_tmpStyleID);
              final int _tmpSizeID;
              _tmpSizeID = cursor.getInt(_cursorIndexOfSizeID);
              _item.setSizeID(_tmpSizeID);
              final int _tmpColorID;
              _tmpColorID = cursor.getInt(_cursorIndexOfColorID);
              _item.setColorID(_tmpColorID);
              final int _tmpBrandID;
              _tmpBrandID = cursor.getInt(_cursorIndexOfBrandID);
              _item.setBrandID(_tmpBrandID);
              final int _tmpSeasonID;
              _tmpSeasonID = cursor.getInt(_cursorIndexOfSeasonID);
              _item.setSeasonID(_tmpSeasonID);
              final int _tmpTaxInc;
              _tmpTaxInc = cursor.getInt(_cursorIndexOfTaxInc);
              _item.setTaxInc(_tmpTaxInc);
              final String _tmpImage;
              _tmpImage = cursor.getString(_cursorIndexOfImage);
              _item.setImage(_tmpImage);
              final int _tmpSerializationLevel;
              _tmpSerializationLevel = cursor.getInt(_cursorIndexOfSerializationLevel);
              _item.setSerializationLevel(_tmpSerializationLevel);
              final String _tmpExpandedItemDetails;
              _tmpExpandedItemDetails = cursor.getString(_cursorIndexOfExpandedItemDetails);
              _item.setExpandedItemDetails(_tmpExpandedItemDetails);
              _result.add(_item);
            }
            // The returned list becomes one page. The cursor belongs to LimitOffsetDataSource,
            // which closes it, so this method does not.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<ProductEntity> getProductsListExemptFees() {
    // LIKE is case-insensitive for ASCII, so "feeid12" is excluded as well as "FEEID12". Only
    // prefixes are matched: "XREBATE" is kept and "REBATE5" is dropped. A row with a NULL ItemID
    // is also dropped, because NOT LIKE on NULL yields NULL, which the WHERE clause treats as
    // false.
    final String _sql = "SELECT * FROM products WHERE ItemID NOT LIKE 'FEEID%' AND ItemID NOT LIKE 'REBATE%' ORDER BY trim(Name) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The SQL has no parameters, so the query runs as soon as the object is acquired, with nothing
    // to bind.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // The capacity equals the number of rows that passed the filter. If every product matches
      // one of the two prefixes, the result is an empty list.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item);
      }
      // The list holds only rows that passed both NOT LIKE tests, in trimmed, case-folded name
      // order.
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released, on both the normal path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ProductEntity> getProductsListExemptFeesPaged() {
    // This SQL must stay identical to the eager exempt-fees query if both views are expected to
    // show the same set of products.
    final String _sql = "SELECT * FROM products WHERE ItemID NOT LIKE 'FEEID%' AND ItemID NOT LIKE 'REBATE%' ORDER BY trim(Name) COLLATE NOCASE ASC";
    // Acquired once when the factory is built and reused by every data source that factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ProductEntity>() {
      @Override
      public LimitOffsetDataSource<ProductEntity> create() {
        // Observes the products table, so inserting a row with a FEEID prefix still invalidates
        // the source. The new source then filters that row out.
        return new LimitOffsetDataSource<ProductEntity>(__db,_statement,false,"products") {
          @Override
          protected List<ProductEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(cursor, "ItemID");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(cursor, "UPC");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(cursor, "UnitOfMeasure");
            final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(cursor, "CostPrice");
            final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(cursor, "SellingPrice");
            final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(cursor, "DepartmentID");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoryID");
            final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(cursor, "TaxID");
            final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountID");
            final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(cursor, "TypeID");
            final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(cursor, "QuantityOnHand");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "Status");
            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(cursor, "VendorCode");
            final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(cursor, "StyleID");
            final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(cursor, "SizeID");
            final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(cursor, "ColorID");
            final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(cursor, "BrandID");
            final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(cursor, "SeasonID");
            final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(cursor, "TaxInc");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "Image");
            final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(cursor, "SerializationLevel");
            final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(cursor, "ExpandedItemDetails");
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ProductEntity _item;
              _item = new ProductEntity();
              final String _tmpItemID;
              _tmpItemID = cursor.getString(_cursorIndexOfItemID);
              _item.setItemID(_tmpItemID);
              final String _tmpUpc;
              _tmpUpc = cursor.getString(_cursorIndexOfUpc);
              _item.setUpc(_tmpUpc);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpUnitOfMeasure;
              _tmpUnitOfMeasure = cursor.getString(_cursorIndexOfUnitOfMeasure);
              _item.setUnitOfMeasure(_tmpUnitOfMeasure);
              final double _tmpCostPrice;
              _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
              _item.setCostPrice(_tmpCostPrice);
              final double _tmpSellingPrice;
              _tmpSellingPrice = cursor.getDouble(_cursorIndexOfSellingPrice);
              _item.setSellingPrice(_tmpSellingPrice);
              final int _tmpDepartmentID;
              _tmpDepartmentID = cursor.getInt(_cursorIndexOfDepartmentID);
              _item.setDepartmentID(_tmpDepartmentID);
              final int _tmpCategoryID;
              _tmpCategoryID = cursor.getInt(_cursorIndexOfCategoryID);
              _item.setCategoryID(_tmpCategoryID);
              final int _tmpSubCategoryID;
              _tmpSubCategoryID = cursor.getInt(_cursorIndexOfSubCategoryID);
              _item.setSubCategoryID(_tmpSubCategoryID);
              final int _tmpTaxID;
              _tmpTaxID = cursor.getInt(_cursorIndexOfTaxID);
              _item.setTaxID(_tmpTaxID);
              final int _tmpDiscountID;
              _tmpDiscountID = cursor.getInt(_cursorIndexOfDiscountID);
              _item.setDiscountID(_tmpDiscountID);
              final int _tmpTypeID;
              _tmpTypeID = cursor.getInt(_cursorIndexOfTypeID);
              _item.setTypeID(_tmpTypeID);
              final double _tmpQuantityOnHand;
              _tmpQuantityOnHand = cursor.getDouble(_cursorIndexOfQuantityOnHand);
              _item.setQuantityOnHand(_tmpQuantityOnHand);
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpVendorCode;
              _tmpVendorCode = cursor.getString(_cursorIndexOfVendorCode);
              _item.setVendorCode(_tmpVendorCode);
              final int _tmpStyleID;
              _tmpStyleID = cursor.getInt(_cursorIndexOfStyleID);
              _item.setStyleID(_tmpStyleID);
              final int _tmpSizeID;
              _tmpSizeID = cursor.getInt(_cursorIndexOfSizeID);
              _item.setSizeID(_tmpSizeID);
              final int _tmpColorID;
              _tmpColorID = cursor.getInt(_cursorIndexOfColorID);
              _item.setColorID(_tmpColorID);
              final int _tmpBrandID;
              _tmpBrandID = cursor.getInt(_cursorIndexOfBrandID);
              _item.setBrandID(_tmpBrandID);
              final int _tmpSeasonID;
              _tmpSeasonID = cursor.getInt(_cursorIndexOfSeasonID);
              _item.setSeasonID(_tmpSeasonID);
              final int _tmpTaxInc;
              _tmpTaxInc = cursor.getInt(_cursorIndexOfTaxInc);
              _item.setTaxInc(_tmpTaxInc);
              final String _tmpImage;
              _tmpImage = cursor.getString(_cursorIndexOfImage);
              _item.setImage(_tmpImage);
              final int _tmpSerializationLevel;
              _tmpSerializationLevel = cursor.getInt(_cursorIndexOfSerializationLevel);
              _item.setSerializationLevel(_tmpSerializationLevel);
              final String _tmpExpandedItemDetails;
              _tmpExpandedItemDetails = cursor.getString(_cursorIndexOfExpandedItemDetails);
              _item.setExpandedItemDetails(_tmpExpandedItemDetails);
              _result.add(_item);
            }
            // Hands back one page of filtered products.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<ProductEntity> getProductsListWithOnlyImages() {
    // Both tests are needed. With only Image != '', a NULL image would still be dropped because
    // the comparison yields NULL, but stating IS NOT NULL keeps the intent explicit. Rows with any
    // other Image value pass.
    final String _sql = "select * from products where Image IS NOT NULL AND Image != '' ORDER BY trim(Name) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until SQLite returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // The capacity is the count of rows that carry an image, which may be far smaller than the
      // whole table.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        // The Image read back here is never null, because the WHERE clause has already excluded
        // NULL values.
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item);
      }
      // An empty list means no product currently has a usable Image value.
      return _result;
    } finally {
      // Closing before releasing keeps the pooled query object from being rebound while its cursor
      // is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getProductById(final String itemID) {
    final String _sql = "select * from products where ItemID = ?";
    // One argument slot for the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemID binds SQL NULL. Because ItemID = NULL is never true, the cursor comes back
    // empty and the method returns null.
    if (itemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds every row with this ItemID. The method reads only the first one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      final ProductEntity _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch below. There
      // is no ORDER BY, so if several rows ever share an ItemID, the row returned is whichever one
      // SQLite yields first.
      if (_cursor.moveToFirst()) {
        _result = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _result.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _result.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _result.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _result.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _result.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _result.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _result.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _result.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _result.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _result.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _result.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _result.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _result.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _result.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _result.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _result.setExpandedItemDetails(_tmpExpandedItemDetails);
      } else {
        // Callers must handle null, which is both the not-found result and the result for a null
        // itemID.
        _result = null;
      }
      // The entity or null is returned only after the finally block has closed the cursor and
      // released the query object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getProductByUpc(final String UPC) {
    // Exact, case-sensitive comparison, so "abc" does not match a stored "ABC". A null UPC binds
    // NULL and finds nothing.
    final String _sql = "select * from products where UPC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (UPC == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, UPC);
    }
    __db.assertNotSuspendingTransaction();
    // Each row with this UPC is a candidate, but only the first row in the cursor is mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      final ProductEntity _result;
      // With several products sharing a UPC, only the first row SQLite returns is mapped. Because
      // no ORDER BY is given, which duplicate that is can vary.
      if (_cursor.moveToFirst()) {
        _result = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _result.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _result.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _result.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _result.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _result.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _result.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _result.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _result.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _result.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _result.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _result.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _result.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _result.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _result.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _result.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _result.setExpandedItemDetails(_tmpExpandedItemDetails);
      } else {
        // No product carries this UPC, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProductEntity>> loadAllProducts() {
    // This ordering uses SQLite's default BINARY collation on the raw Name, unlike the other list
    // queries. Uppercase letters sort before lowercase ones and leading spaces count, so "Zebra"
    // comes before "apple" and " pear" comes before both.
    final String _sql = "SELECT * FROM products ORDER BY Name ASC";
    // The query object lives as long as the LiveData does, because the callable below reruns it
    // after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only the products table. The false flag runs each query outside a
    // transaction. The callable is invoked on Room's query executor while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because the call runs on Room's
        // background executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
          final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
          final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
          final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
          final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
          final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
          final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
          final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
          final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
          final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
          final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
          final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
          final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
          final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
          // Presized to the row count of this run. The list grows and shrinks between runs as the
          // table changes.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductEntity _item;
            _item = new ProductEntity();
            final String _tmpItemID;
            _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
            _item.setItemID(_tmpItemID);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            _item.setUpc(_tmpUpc);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpUnitOfMeasure;
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            _item.setUnitOfMeasure(_tmpUnitOfMeasure);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            _item.setCostPrice(_tmpCostPrice);
            final double _tmpSellingPrice;
            _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
            _item.setSellingPrice(_tmpSellingPrice);
            final int _tmpDepartmentID;
            _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
            _item.setDepartmentID(_tmpDepartmentID);
            final int _tmpCategoryID;
            _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
            _item.setCategoryID(_tmpCategoryID);
            final int _tmpSubCategoryID;
            _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
            _item.setSubCategoryID(_tmpSubCategoryID);
            final int _tmpTaxID;
            _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
            _item.setTaxID(_tmpTaxID);
            final int _tmpDiscountID;
            _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
            _item.setDiscountID(_tmpDiscountID);
            final int _tmpTypeID;
            _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
            _item.setTypeID(_tmpTypeID);
            final double _tmpQuantityOnHand;
            _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
            _item.setQuantityOnHand(_tmpQuantityOnHand);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpVendorCode;
            _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
            _item.setVendorCode(_tmpVendorCode);
            final int _tmpStyleID;
            _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
            _item.setStyleID(_tmpStyleID);
            final int _tmpSizeID;
            _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
            _item.setSizeID(_tmpSizeID);
            final int _tmpColorID;
            _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
            _item.setColorID(_tmpColorID);
            final int _tmpBrandID;
            _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
            _item.setBrandID(_tmpBrandID);
            final int _tmpSeasonID;
            _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
            _item.setSeasonID(_tmpSeasonID);
            final int _tmpTaxInc;
            _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
            _item.setTaxInc(_tmpTaxInc);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final int _tmpSerializationLevel;
            _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
            _item.setSerializationLevel(_tmpSerializationLevel);
            final String _tmpExpandedItemDetails;
            _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
            _item.setExpandedItemDetails(_tmpExpandedItemDetails);
            _result.add(_item);
          }
          // The list is delivered to the LiveData, which passes it to its active observers.
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must survive, because later
          // invalidations run the same statement again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProductEntity> getProductBySearch(final String name) {
    // Each ? is wrapped as '%' || term || '%'. For example, "abc" becomes '%abc%' and matches
    // "xABCy", because LIKE folds ASCII case. A '%' or '_' inside the term is not escaped and acts
    // as a wildcard. A null term makes each pattern NULL, so no row matches.
    final String _sql = "select * from products where ItemID LIKE '%'||?||'%' OR UPC LIKE '%'||?||'%' OR Name LIKE '%'||?||'%' ORDER BY trim(Name) COLLATE NOCASE ASC";
    // Three argument slots, because the same term is used for each of the three columns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 feeds the ItemID test.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 2 feeds the UPC test and is bound the same way as slot 1.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 3 feeds the Name test. All three slots must hold the same value, or the three columns
    // would be searched for different text.
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Substring LIKE cannot use an ordinary index, so SQLite scans the whole table on each search.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // A product that matches on more than one column still appears only once, because the OR
      // combines the tests on each row.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item);
      }
      // The result is empty when nothing matches or when the term is null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ProductEntity> getProductBySearchPaged(final String name) {
    // The SQL text is identical to getProductBySearch, so paged and eager searches return the same
    // rows in the same order.
    final String _sql = "select * from products where ItemID LIKE '%'||?||'%' OR UPC LIKE '%'||?||'%' OR Name LIKE '%'||?||'%' ORDER BY trim(Name) COLLATE NOCASE ASC";
    // Acquired and bound outside create(), so every data source from this factory repeats the same
    // search term. A different term requires calling this method again for a new factory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The binding is copied into all three slots in the same way as the eager search, with the
    // same null behaviour.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Sources created after an invalidation reuse the stored bindings, so the search text stays
    // fixed for the whole life of the factory.
    return new DataSource.Factory<Integer, ProductEntity>() {
      @Override
      public LimitOffsetDataSource<ProductEntity> create() {
        // Invalidated by any write to products, after which a new source reruns the same bound
        // search.
        return new LimitOffsetDataSource<ProductEntity>(__db,_statement,false,"products") {
          @Override
          protected List<ProductEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(cursor, "ItemID");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(cursor, "UPC");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(cursor, "UnitOfMeasure");
            final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(cursor, "CostPrice");
            final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(cursor, "SellingPrice");
            final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(cursor, "DepartmentID");
            final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(cursor, "SubCategoryID");
            final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(cursor, "TaxID");
            final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(cursor, "DiscountID");
            final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(cursor, "TypeID");
            final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(cursor, "QuantityOnHand");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "Status");
            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(cursor, "VendorCode");
            final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(cursor, "StyleID");
            final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(cursor, "SizeID");
            final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(cursor, "ColorID");
            final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(cursor, "BrandID");
            final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(cursor, "SeasonID");
            final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(cursor, "TaxInc");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "Image");
            final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(cursor, "SerializationLevel");
            final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(cursor, "ExpandedItemDetails");
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ProductEntity _item;
              _item = new ProductEntity();
              final String _tmpItemID;
              _tmpItemID = cursor.getString(_cursorIndexOfItemID);
              _item.setItemID(_tmpItemID);
              final String _tmpUpc;
              _tmpUpc = cursor.getString(_cursorIndexOfUpc);
              _item.setUpc(_tmpUpc);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpUnitOfMeasure;
              _tmpUnitOfMeasure = cursor.getString(_cursorIndexOfUnitOfMeasure);
              _item.setUnitOfMeasure(_tmpUnitOfMeasure);
              final double _tmpCostPrice;
              _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
              _item.setCostPrice(_tmpCostPrice);
              final double _tmpSellingPrice;
              _tmpSellingPrice = cursor.getDouble(_cursorIndexOfSellingPrice);
              _item.setSellingPrice(_tmpSellingPrice);
              final int _tmpDepartmentID;
              _tmpDepartmentID = cursor.getInt(_cursorIndexOfDepartmentID);
              _item.setDepartmentID(_tmpDepartmentID);
              final int _tmpCategoryID;
              _tmpCategoryID = cursor.getInt(_cursorIndexOfCategoryID);
              _item.setCategoryID(_tmpCategoryID);
              final int _tmpSubCategoryID;
              _tmpSubCategoryID = cursor.getInt(_cursorIndexOfSubCategoryID);
              _item.setSubCategoryID(_tmpSubCategoryID);
              final int _tmpTaxID;
              _tmpTaxID = cursor.getInt(_cursorIndexOfTaxID);
              _item.setTaxID(_tmpTaxID);
              final int _tmpDiscountID;
              _tmpDiscountID = cursor.getInt(_cursorIndexOfDiscountID);
              _item.setDiscountID(_tmpDiscountID);
              final int _tmpTypeID;
              _tmpTypeID = cursor.getInt(_cursorIndexOfTypeID);
              _item.setTypeID(_tmpTypeID);
              final double _tmpQuantityOnHand;
              _tmpQuantityOnHand = cursor.getDouble(_cursorIndexOfQuantityOnHand);
              _item.setQuantityOnHand(_tmpQuantityOnHand);
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpVendorCode;
              _tmpVendorCode = cursor.getString(_cursorIndexOfVendorCode);
              _item.setVendorCode(_tmpVendorCode);
              final int _tmpStyleID;
              _tmpStyleID = cursor.getInt(_cursorIndexOfStyleID);
              _item.setStyleID(_tmpStyleID);
              final int _tmpSizeID;
              _tmpSizeID = cursor.getInt(_cursorIndexOfSizeID);
              _item.setSizeID(_tmpSizeID);
              final int _tmpColorID;
              _tmpColorID = cursor.getInt(_cursorIndexOfColorID);
              _item.setColorID(_tmpColorID);
              final int _tmpBrandID;
              _tmpBrandID = cursor.getInt(_cursorIndexOfBrandID);
              _item.setBrandID(_tmpBrandID);
              final int _tmpSeasonID;
              _tmpSeasonID = cursor.getInt(_cursorIndexOfSeasonID);
              _item.setSeasonID(_tmpSeasonID);
              final int _tmpTaxInc;
              _tmpTaxInc = cursor.getInt(_cursorIndexOfTaxInc);
              _item.setTaxInc(_tmpTaxInc);
              final String _tmpImage;
              _tmpImage = cursor.getString(_cursorIndexOfImage);
              _item.setImage(_tmpImage);
              final int _tmpSerializationLevel;
              _tmpSerializationLevel = cursor.getInt(_cursorIndexOfSerializationLevel);
              _item.setSerializationLevel(_tmpSerializationLevel);
              final String _tmpExpandedItemDetails;
              _tmpExpandedItemDetails = cursor.getString(_cursorIndexOfExpandedItemDetails);
              _item.setExpandedItemDetails(_tmpExpandedItemDetails);
              _result.add(_item);
            }
            // One page of search results is returned to the pager.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public ProductEntity getProductByIdUpcName(final String name) {
    // No wildcards are added here, so a plain term must match a whole value, ignoring only ASCII
    // case. For example, "abc123" matches an ItemID of "ABC123" but not "ABC1234". The caller can
    // include '%' or '_' to widen the match.
    final String _sql = "select * from products where ItemID LIKE ? OR UPC LIKE ? OR Name LIKE ? ORDER BY trim(Name) COLLATE NOCASE ASC";
    // Three slots, one for each column tested, all bound to the same term.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null term binds NULL into every slot. Every LIKE test is then NULL, so the method returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor can hold several matches ordered by trimmed name, ignoring case.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      final ProductEntity _result;
      // Only the first row is mapped, which is the match that sorts first by trimmed name,
      // ignoring case. Any further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _result.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _result.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _result.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _result.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _result.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _result.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _result.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _result.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _result.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _result.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _result.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _result.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _result.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _result.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _result.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _result.setExpandedItemDetails(_tmpExpandedItemDetails);
      } else {
        // Reached when no column matched the pattern.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getProductByUpcName(final String name) {
    // Two LIKE tests with no added wildcards, so a whole-value, ASCII case-insensitive match on
    // UPC or Name is required unless the term contains its own wildcards.
    final String _sql = "select * from products where UPC LIKE ? OR Name LIKE ? ORDER BY trim(Name) COLLATE NOCASE ASC";
    // Two argument slots, for the UPC test and the Name test, both holding the same term.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 2 feeds the Name test and must carry the same value as slot 1.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      final ProductEntity _result;
      // When several products match, the one first by trimmed, case-folded name wins.
      if (_cursor.moveToFirst()) {
        _result = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _result.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _result.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _result.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _result.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _result.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _result.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _result.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _result.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _result.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _result.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _result.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _result.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _result.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _result.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _result.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _result.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _result.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _result.setExpandedItemDetails(_tmpExpandedItemDetails);
      } else {
        // Neither the UPC nor the Name matched, or the term was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getProductsByItemsIdIn(final List<String> productsId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The SQL text is built per call because the number of placeholders depends on the size of the
    // list.
    _stringBuilder.append(" FROM products WHERE ItemID IN (");
    // A null list throws here, before any SQL is built.
    final int _inputSize = productsId.size();
    // Appends one ? per id, separated by commas. Three ids give "(?,?,?)". An empty list gives
    // "()", which SQLite accepts and which matches no rows, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY trim(Name) COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of ids, since the query has no other parameters. Very
    // long lists can exceed SQLite's limit on host parameters and fail when the statement is
    // prepared.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to slots 1 through n. A null id binds NULL and never matches. A
    // repeated id does not duplicate rows, because IN tests set membership.
    for (String _item : productsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The row variable is named _item_1 so it does not clash with the loop variable _item used
        // for binding above.
        final ProductEntity _item_1;
        _item_1 = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item_1.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item_1.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item_1.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item_1.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item_1.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item_1.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item_1.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item_1.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item_1.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item_1.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item_1.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item_1.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item_1.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item_1.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item_1.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item_1.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item_1.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item_1.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item_1.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item_1.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item_1.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item_1);
      }
      // The list size can be smaller than the number of ids when some ids have no product.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getProductsByItemsIdNotIn(final List<String> productsId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The NOT IN list is filled with placeholders in the same way as the IN query.
    _stringBuilder.append(" FROM products WHERE ItemID NOT IN (");
    final int _inputSize = productsId.size();
    // An empty list gives "NOT IN ()", which matches every row, so passing no ids returns the
    // whole table.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY trim(Name) COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One slot per excluded id, with no other parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element changes the whole result. A row not equal to any id compares NULL with the
    // null element, so NOT IN yields NULL and the row is dropped, and the method returns no rows.
    for (String _item : productsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // The capacity is the number of products left after the exclusions.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item_1;
        _item_1 = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item_1.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item_1.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item_1.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item_1.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item_1.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item_1.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item_1.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item_1.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item_1.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item_1.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item_1.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item_1.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item_1.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item_1.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item_1.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item_1.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item_1.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item_1.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item_1.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item_1.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item_1.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item_1);
      }
      // Rows with a NULL ItemID are excluded whenever the list is non-empty, since NULL NOT IN
      // (...) is NULL.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds "IN (?,...,?) ORDER BY `sortColumn`, ?" with one slot per id plus one trailing slot
  // bound to sortColumn, then maps every row returned.
  @Override
  public List<ProductEntity> getProductsByItemsIdInDefaultOrder(final List<String> productsId,
      final String sortColumn) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE ItemID IN (");
    // A null list throws here, in the same way as the other IN queries.
    final int _inputSize = productsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("ORDER BY ");
    // For example, with ids ["A", "B"] and sortColumn "Name", the text becomes "... IN (?,?) ORDER
    // BY `Name`, ?".
    _stringBuilder.append(quoteSortColumn(sortColumn));
    _stringBuilder.append(", ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for the trailing ?, so three ids give four slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots 1 to n take the ids in list order. A null id binds NULL and matches nothing.
    for (String _item : productsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The final slot index is set explicitly to n + 1, after the id slots. With three ids,
    // sortColumn is bound into slot 4.
    _argIndex = 1 + _inputSize;
    if (sortColumn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortColumn);
    }
    __db.assertNotSuspendingTransaction();
    // The quoted column and the trailing parameter are already part of the SQL text, so the query
    // runs with every slot bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // Rows arrive in the order set by the ORDER BY clause, not in the order of the id list.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item_1;
        _item_1 = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item_1.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item_1.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item_1.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item_1.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item_1.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item_1.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item_1.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item_1.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item_1.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item_1.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item_1.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item_1.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item_1.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item_1.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item_1.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item_1.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item_1.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item_1.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item_1.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item_1.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item_1.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item_1);
      }
      // Ids with no matching product are simply absent from the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getPrepaidItemList() {
    // The TypeID value 4 is fixed in the SQL, so this query takes no parameters and no other type
    // can be requested through it.
    final String _sql = "SELECT * FROM products WHERE TypeID = 4 ORDER BY trim(Name) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds only rows whose TypeID matches the literal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "UPC");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitOfMeasure");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SellingPrice");
      final int _cursorIndexOfDepartmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfSubCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryID");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxID");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfQuantityOnHand = CursorUtil.getColumnIndexOrThrow(_cursor, "QuantityOnHand");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfStyleID = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleID");
      final int _cursorIndexOfSizeID = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeID");
      final int _cursorIndexOfColorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorID");
      final int _cursorIndexOfBrandID = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandID");
      final int _cursorIndexOfSeasonID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonID");
      final int _cursorIndexOfTaxInc = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxInc");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final int _cursorIndexOfExpandedItemDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpandedItemDetails");
      // Presized to the number of matching rows. The result is an empty list when no product has
      // that TypeID.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final String _tmpItemID;
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        _item.setUpc(_tmpUpc);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        _item.setUnitOfMeasure(_tmpUnitOfMeasure);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final int _tmpDepartmentID;
        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
        _item.setDepartmentID(_tmpDepartmentID);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final int _tmpSubCategoryID;
        _tmpSubCategoryID = _cursor.getInt(_cursorIndexOfSubCategoryID);
        _item.setSubCategoryID(_tmpSubCategoryID);
        final int _tmpTaxID;
        _tmpTaxID = _cursor.getInt(_cursorIndexOfTaxID);
        _item.setTaxID(_tmpTaxID);
        final int _tmpDiscountID;
        _tmpDiscountID = _cursor.getInt(_cursorIndexOfDiscountID);
        _item.setDiscountID(_tmpDiscountID);
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.setTypeID(_tmpTypeID);
        final double _tmpQuantityOnHand;
        _tmpQuantityOnHand = _cursor.getDouble(_cursorIndexOfQuantityOnHand);
        _item.setQuantityOnHand(_tmpQuantityOnHand);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final int _tmpStyleID;
        _tmpStyleID = _cursor.getInt(_cursorIndexOfStyleID);
        _item.setStyleID(_tmpStyleID);
        final int _tmpSizeID;
        _tmpSizeID = _cursor.getInt(_cursorIndexOfSizeID);
        _item.setSizeID(_tmpSizeID);
        final int _tmpColorID;
        _tmpColorID = _cursor.getInt(_cursorIndexOfColorID);
        _item.setColorID(_tmpColorID);
        final int _tmpBrandID;
        _tmpBrandID = _cursor.getInt(_cursorIndexOfBrandID);
        _item.setBrandID(_tmpBrandID);
        final int _tmpSeasonID;
        _tmpSeasonID = _cursor.getInt(_cursorIndexOfSeasonID);
        _item.setSeasonID(_tmpSeasonID);
        final int _tmpTaxInc;
        _tmpTaxInc = _cursor.getInt(_cursorIndexOfTaxInc);
        _item.setTaxInc(_tmpTaxInc);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        final String _tmpExpandedItemDetails;
        _tmpExpandedItemDetails = _cursor.getString(_cursorIndexOfExpandedItemDetails);
        _item.setExpandedItemDetails(_tmpExpandedItemDetails);
        _result.add(_item);
      }
      // Every entity returned here has TypeID equal to 4.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getProductsByAttribute(final SimpleSQLiteQuery rawQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query is executed as given. Any SQL error it contains surfaces here as an
    // exception, before the try block.
    final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
    try {
      // The capacity is the row count of the caller's query, which may select fewer columns than
      // the full entity.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The converter looks up column indexes again for every row. That costs extra work but
        // lets any column subset map without throwing.
        final ProductEntity _item = convertCursorToProductEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed, because the query object belongs to the caller.
      _cursor.close();
    }
  }

  @Override
  public List<ProductEntity> getProductsByItemsIdInDefaultOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Executes exactly what the caller built. Nothing here checks that the query reads from
    // products.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rows are mapped by column name, so a query that selects only some columns still yields
        // entities with the other fields left unset.
        final ProductEntity _item = convertCursorToProductEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, and the caller-owned query is left untouched.
      _cursor.close();
    }
  }

  // Quotes a column name as an identifier for ORDER BY. A null name orders by NULL, as before.
  private static String quoteSortColumn(final String sortColumn) {
    // Doubling each backtick keeps the name inside a single identifier. "Name" becomes `Name`, and
    // "a`b" becomes `a``b`, so SQLite reads it as one column named a`b.
    return sortColumn == null ? "NULL" : "`" + sortColumn.replace("`", "``") + "`";
  }

  // Maps the current row of a raw query; columns missing from the result are left unset.
  private ProductEntity convertCursorToProductEntity(final Cursor cursor) {
    // The lookups run on every call, which is once per row, because different raw queries can
    // return different column sets.
    final int _cursorIndexOfItemID = cursor.getColumnIndex("ItemID");
    final int _cursorIndexOfUpc = cursor.getColumnIndex("UPC");
    final int _cursorIndexOfName = cursor.getColumnIndex("Name");
    final int _cursorIndexOfUnitOfMeasure = cursor.getColumnIndex("UnitOfMeasure");
    final int _cursorIndexOfCostPrice = cursor.getColumnIndex("CostPrice");
    final int _cursorIndexOfSellingPrice = cursor.getColumnIndex("SellingPrice");
    final int _cursorIndexOfDepartmentID = cursor.getColumnIndex("DepartmentID");
    final int _cursorIndexOfCategoryID = cursor.getColumnIndex("CategoryID");
    final int _cursorIndexOfSubCategoryID = cursor.getColumnIndex("SubCategoryID");
    final int _cursorIndexOfTaxID = cursor.getColumnIndex("TaxID");
    final int _cursorIndexOfDiscountID = cursor.getColumnIndex("DiscountID");
    final int _cursorIndexOfTypeID = cursor.getColumnIndex("TypeID");
    final int _cursorIndexOfQuantityOnHand = cursor.getColumnIndex("QuantityOnHand");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("Status");
    final int _cursorIndexOfVendorCode = cursor.getColumnIndex("VendorCode");
    final int _cursorIndexOfStyleID = cursor.getColumnIndex("StyleID");
    final int _cursorIndexOfSizeID = cursor.getColumnIndex("SizeID");
    final int _cursorIndexOfColorID = cursor.getColumnIndex("ColorID");
    final int _cursorIndexOfBrandID = cursor.getColumnIndex("BrandID");
    final int _cursorIndexOfSeasonID = cursor.getColumnIndex("SeasonID");
    final int _cursorIndexOfTaxInc = cursor.getColumnIndex("TaxInc");
    final int _cursorIndexOfImage = cursor.getColumnIndex("Image");
    final int _cursorIndexOfSerializationLevel = cursor.getColumnIndex("SerializationLevel");
    final int _cursorIndexOfExpandedItemDetails = cursor.getColumnIndex("ExpandedItemDetails");
    final ProductEntity _item;
    _item = new ProductEntity();
    // Every field follows this guard-then-read pattern. For example, "SELECT ItemID, Name FROM
    // products" sets only ItemID and Name.
    if (_cursorIndexOfItemID != -1) {
      final String _tmpItemID;
      _tmpItemID = cursor.getString(_cursorIndexOfItemID);
      _item.setItemID(_tmpItemID);
    }
    if (_cursorIndexOfUpc != -1) {
      final String _tmpUpc;
      _tmpUpc = cursor.getString(_cursorIndexOfUpc);
      _item.setUpc(_tmpUpc);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    if (_cursorIndexOfUnitOfMeasure != -1) {
      final String _tmpUnitOfMeasure;
      _tmpUnitOfMeasure = cursor.getString(_cursorIndexOfUnitOfMeasure);
      _item.setUnitOfMeasure(_tmpUnitOfMeasure);
    }
    // Numeric columns are read only when present, so a missing price leaves ProductEntity's own
    // default in place rather than a value read from the cursor.
    if (_cursorIndexOfCostPrice != -1) {
      final double _tmpCostPrice;
      _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
      _item.setCostPrice(_tmpCostPrice);
    }
    if (_cursorIndexOfSellingPrice != -1) {
      final double _tmpSellingPrice;
      _tmpSellingPrice = cursor.getDouble(_cursorIndexOfSellingPrice);
      _item.setSellingPrice(_tmpSellingPrice);
    }
    if (_cursorIndexOfDepartmentID != -1) {
      final int _tmpDepartmentID;
      _tmpDepartmentID = cursor.getInt(_cursorIndexOfDepartmentID);
      _item.setDepartmentID(_tmpDepartmentID);
    }
    if (_cursorIndexOfCategoryID != -1) {
      final int _tmpCategoryID;
      _tmpCategoryID = cursor.getInt(_cursorIndexOfCategoryID);
      _item.setCategoryID(_tmpCategoryID);
    }
    if (_cursorIndexOfSubCategoryID != -1) {
      final int _tmpSubCategoryID;
      _tmpSubCategoryID = cursor.getInt(_cursorIndexOfSubCategoryID);
      _item.setSubCategoryID(_tmpSubCategoryID);
    }
    if (_cursorIndexOfTaxID != -1) {
      final int _tmpTaxID;
      _tmpTaxID = cursor.getInt(_cursorIndexOfTaxID);
      _item.setTaxID(_tmpTaxID);
    }
    if (_cursorIndexOfDiscountID != -1) {
      final int _tmpDiscountID;
      _tmpDiscountID = cursor.getInt(_cursorIndexOfDiscountID);
      _item.setDiscountID(_tmpDiscountID);
    }
    if (_cursorIndexOfTypeID != -1) {
      final int _tmpTypeID;
      _tmpTypeID = cursor.getInt(_cursorIndexOfTypeID);
      _item.setTypeID(_tmpTypeID);
    }
    if (_cursorIndexOfQuantityOnHand != -1) {
      final double _tmpQuantityOnHand;
      _tmpQuantityOnHand = cursor.getDouble(_cursorIndexOfQuantityOnHand);
      _item.setQuantityOnHand(_tmpQuantityOnHand);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfVendorCode != -1) {
      final String _tmpVendorCode;
      _tmpVendorCode = cursor.getString(_cursorIndexOfVendorCode);
      _item.setVendorCode(_tmpVendorCode);
    }
    if (_cursorIndexOfStyleID != -1) {
      final int _tmpStyleID;
      _tmpStyleID = cursor.getInt(_cursorIndexOfStyleID);
      _item.setStyleID(_tmpStyleID);
    }
    if (_cursorIndexOfSizeID != -1) {
      final int _tmpSizeID;
      _tmpSizeID = cursor.getInt(_cursorIndexOfSizeID);
      _item.setSizeID(_tmpSizeID);
    }
    if (_cursorIndexOfColorID != -1) {
      final int _tmpColorID;
      _tmpColorID = cursor.getInt(_cursorIndexOfColorID);
      _item.setColorID(_tmpColorID);
    }
    if (_cursorIndexOfBrandID != -1) {
      final int _tmpBrandID;
      _tmpBrandID = cursor.getInt(_cursorIndexOfBrandID);
      _item.setBrandID(_tmpBrandID);
    }
    if (_cursorIndexOfSeasonID != -1) {
      final int _tmpSeasonID;
      _tmpSeasonID = cursor.getInt(_cursorIndexOfSeasonID);
      _item.setSeasonID(_tmpSeasonID);
    }
    if (_cursorIndexOfTaxInc != -1) {
      final int _tmpTaxInc;
      _tmpTaxInc = cursor.getInt(_cursorIndexOfTaxInc);
      _item.setTaxInc(_tmpTaxInc);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = cursor.getString(_cursorIndexOfImage);
      _item.setImage(_tmpImage);
    }
    if (_cursorIndexOfSerializationLevel != -1) {
      final int _tmpSerializationLevel;
      _tmpSerializationLevel = cursor.getInt(_cursorIndexOfSerializationLevel);
      _item.setSerializationLevel(_tmpSerializationLevel);
    }
    // The last guarded field. A new column added to the entity needs its own lookup and guard
    // here, or raw queries will silently leave it unset.
    if (_cursorIndexOfExpandedItemDetails != -1) {
      final String _tmpExpandedItemDetails;
      _tmpExpandedItemDetails = cursor.getString(_cursorIndexOfExpandedItemDetails);
      _item.setExpandedItemDetails(_tmpExpandedItemDetails);
    }
    // Returns a new entity for the current cursor row without moving the cursor. Advancing is left
    // to the calling loop.
    return _item;
  }
}
