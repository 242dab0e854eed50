/*
 * Reads and writes the item attribute lookup tables through Room's SupportSQLite layer, with one
 * RoomDatabase shared by every member. The constructor builds, once per instance, an insertion
 * adapter and a reusable parameterless DELETE for each table, and later calls go through those or
 * through a pooled RoomSQLiteQuery. Writes wrap the adapter or statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw rolls the change back. Reads map cursor
 * columns to entities by column name and free the cursor and query in a finally block. Single-row
 * lookups return null when nothing matches, while lists and arrays come back empty.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the item attribute tables (ItemType, Vendor, Department, Category, SubCategory,
 * Brand, Size, Season, Color, Style). Every write runs in its own transaction.
 *
 * The queries run on the schema's table and column names: a name or description lookup
 * reads the table's name column (CategoryName, SubCategoryName, DepartmentName, VendorName,
 * ItemTypeName) or its Description, and the employee and discount deletes clear the employee
 * and discount tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemAttributesDao_Impl implements ItemAttributesDao {
  // Database that every adapter, shared statement and query of this instance is bound to; each
  // write begins and ends its transaction on it, and reads check its transaction state before
  // querying.
  private final RoomDatabase __db;

  // Each insertion adapter pairs an INSERT OR REPLACE statement with a bind method that copies one
  // entity's getters into its placeholders, and serves both the single insert and the list insert
  // for its table.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityInsertionAdapter<SubCategoryEntity> __insertionAdapterOfSubCategoryEntity;

  private final EntityInsertionAdapter<BrandEntity> __insertionAdapterOfBrandEntity;

  private final EntityInsertionAdapter<SeasonEntity> __insertionAdapterOfSeasonEntity;

  private final EntityInsertionAdapter<ColorEntity> __insertionAdapterOfColorEntity;

  private final EntityInsertionAdapter<VendorEntity> __insertionAdapterOfVendorEntity;

  private final EntityInsertionAdapter<StyleEntity> __insertionAdapterOfStyleEntity;

  private final EntityInsertionAdapter<SizeEntity> __insertionAdapterOfSizeEntity;

  private final EntityInsertionAdapter<ItemTypeEntity> __insertionAdapterOfItemTypeEntity;

  private final EntityInsertionAdapter<DepartmentEntity> __insertionAdapterOfDepartmentEntity;

  // Each shared statement holds one DELETE without arguments that the matching deleteAll method
  // acquires, runs and releases, so the compiled statement can be reused across calls instead of
  // being built every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBrand;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVendor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSize;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStyle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDepartment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllColor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEmployee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDiscount;

  // Only stores the database and builds the adapters and shared statements; no row is read or
  // written until one of the methods below is called.
  public ItemAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored one on a unique or primary key is
        // removed and the new row written in its place, so re-sending a row updates it rather than
        // throwing a constraint error.
        return "INSERT OR REPLACE INTO `Category` (`CategoryId`,`CategoryName`,`SerializationLevel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: 1 is
        // CategoryId, 2 CategoryName, 3 SerializationLevel; changing the order on one side without
        // the other would put values into the wrong columns.
        stmt.bindLong(1, value.getCategoryId());
        // A null name is written as SQL NULL through bindNull, since bindString takes only a
        // non-null value; the int fields are primitives and need no such check.
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getSerializationLevel());
      }
    };
    this.__insertionAdapterOfSubCategoryEntity = new EntityInsertionAdapter<SubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Same three-column layout as Category: the id at placeholder 1, the nullable name at 2
        // and SerializationLevel at 3, with any clashing row replaced.
        return "INSERT OR REPLACE INTO `SubCategory` (`SubCategoryId`,`SubCategoryName`,`SerializationLevel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryEntity value) {
        stmt.bindLong(1, value.getSubCategoryId());
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoryName());
        }
        stmt.bindLong(3, value.getSerializationLevel());
      }
    };
    this.__insertionAdapterOfBrandEntity = new EntityInsertionAdapter<BrandEntity>(__db) {
      @Override
      public String createQuery() {
        // Brand, Season, Color, Style and Size all share this two-column shape: the int id at
        // placeholder 1 and a nullable Description at 2.
        return "INSERT OR REPLACE INTO `Brand` (`BrandId`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandEntity value) {
        stmt.bindLong(1, value.getBrandId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfSeasonEntity = new EntityInsertionAdapter<SeasonEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Season` (`SeasonId`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonEntity value) {
        stmt.bindLong(1, value.getSeasonId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfColorEntity = new EntityInsertionAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Color` (`ColorId`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        stmt.bindLong(1, value.getColorId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfVendorEntity = new EntityInsertionAdapter<VendorEntity>(__db) {
      @Override
      public String createQuery() {
        // Vendor is the only table here with two text columns; VendorID goes to placeholder 1,
        // VendorCode to 2 and VendorName to 3.
        return "INSERT OR REPLACE INTO `Vendor` (`VendorID`,`VendorCode`,`VendorName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorEntity value) {
        stmt.bindLong(1, value.getVendorID());
        // VendorCode and VendorName are checked for null separately, so a vendor with a code but
        // no name stores NULL only in column 3.
        if (value.getVendorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVendorCode());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendorName());
        }
      }
    };
    this.__insertionAdapterOfStyleEntity = new EntityInsertionAdapter<StyleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Style` (`StyleId`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StyleEntity value) {
        stmt.bindLong(1, value.getStyleId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfSizeEntity = new EntityInsertionAdapter<SizeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Size` (`SizeId`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SizeEntity value) {
        stmt.bindLong(1, value.getSizeId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfItemTypeEntity = new EntityInsertionAdapter<ItemTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // ItemType keeps its text under ItemTypeName rather than Description, and that is the
        // column getItemTypeByDesc and getItemTypeDescArray read.
        return "INSERT OR REPLACE INTO `ItemType` (`ItemTypeId`,`ItemTypeName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemTypeEntity value) {
        stmt.bindLong(1, value.getItemTypeId());
        if (value.getItemTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemTypeName());
        }
      }
    };
    this.__insertionAdapterOfDepartmentEntity = new EntityInsertionAdapter<DepartmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Department carries SerializationLevel like Category and SubCategory, bound at
        // placeholder 3 as a long widened from the int getter.
        return "INSERT OR REPLACE INTO `Department` (`DepartmentId`,`DepartmentName`,`SerializationLevel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartmentEntity value) {
        stmt.bindLong(1, value.getDepartmentId());
        if (value.getDepartmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentName());
        }
        stmt.bindLong(3, value.getSerializationLevel());
      }
    };
    this.__preparedStmtOfDeleteAllCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DELETE with no WHERE clause removes every row of Category; the statement has no
        // placeholders, so it is run without any binding.
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBrand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Brand";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVendor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Vendor";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Size";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStyle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Style";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDepartment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Department";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Color";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Season";
        return _query;
      }
    };
    // Built the same way as the attribute deletes, so deleteAllEmployee follows the same acquire,
    // transaction and release steps.
    this.__preparedStmtOfDeleteAllEmployee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Employees are kept in the employee table.
        final String _query = "DELETE FROM employee";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Discounts are kept in the discount table.
        final String _query = "DELETE FROM discount";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CategoryEntity category) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(category);
      // Reached only if the insert returned normally; endTransaction in finally then commits, or
      // rolls the insert back when it threw, and in both cases closes the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SubCategoryEntity vendor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one SubCategory row inside its own transaction; a row clashing on a key is
      // replaced, as in the Category insert.
      __insertionAdapterOfSubCategoryEntity.insert(vendor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BrandEntity brand) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each single insert commits on its own, so inserting many brands one at a time opens one
      // transaction per call; insertBrandList does them all in one.
      __insertionAdapterOfBrandEntity.insert(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SeasonEntity season) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeasonEntity.insert(season);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ColorEntity color) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorEntity.insert(color);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VendorEntity vendor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Null VendorCode or VendorName values are stored as NULL by the adapter's bind, so a partly
      // filled vendor still inserts.
      __insertionAdapterOfVendorEntity.insert(vendor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StyleEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStyleEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SizeEntity size) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSizeEntity.insert(size);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ItemTypeEntity itemType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Stores the type under ItemTypeName, which is what the name-based ItemType lookups match
      // against.
      __insertionAdapterOfItemTypeEntity.insert(itemType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DepartmentEntity department) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one Department row; its SerializationLevel is stored as given with no range check
      // in this code.
      __insertionAdapterOfDepartmentEntity.insert(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryList(final List<CategoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: for three entities the adapter binds and
      // runs its statement three times and all three commit together, while a throw on the third
      // rolls back the first two as well.
      __insertionAdapterOfCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubCategoryList(final List<SubCategoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still begins and commits a transaction that writes nothing; the list itself
      // must not be null, since the adapter iterates over it.
      __insertionAdapterOfSubCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBrandList(final List<BrandEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the list holds two brands that clash on a key, the later one replaces the earlier, so
      // only the last written survives.
      __insertionAdapterOfBrandEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeasonList(final List<SeasonEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeasonEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertColorList(final List<ColorEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVendorList(final List<VendorEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert as for categories, here for vendors.
      __insertionAdapterOfVendorEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStyleList(final List<StyleEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStyleEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSizeList(final List<SizeEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list insert, here for sizes; duplicates within the list resolve to the
      // one written last.
      __insertionAdapterOfSizeEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItemTypeList(final List<ItemTypeEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemTypeEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDepartmentList(final List<DepartmentEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Departments are inserted in list order under one transaction, so a failure part-way leaves
      // the table as it was before the call.
      __insertionAdapterOfDepartmentEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is returned for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategory.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not used here; an already
      // empty table simply removes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAllSubCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubCategory.acquire();
    __db.beginTransaction();
    try {
      // Clears SubCategory only; Category rows are untouched and need their own deleteAllCategory
      // call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSubCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAllBrand() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBrand.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBrand.release(_stmt);
    }
  }

  @Override
  public void deleteAllVendor() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVendor.acquire();
    __db.beginTransaction();
    try {
      // Clearing vendors inside a transaction means a failure leaves every vendor row in place
      // rather than a partly emptied table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVendor.release(_stmt);
    }
  }

  @Override
  public void deleteAllSize() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSize.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSize.release(_stmt);
    }
  }

  @Override
  public void deleteAllStyle() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStyle.acquire();
    __db.beginTransaction();
    try {
      // Same acquire, delete, commit and release sequence as the other clears, here for Style.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStyle.release(_stmt);
    }
  }

  @Override
  public void deleteAllDepartment() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDepartment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDepartment.release(_stmt);
    }
  }

  @Override
  public void deleteAllColor() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllColor.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllColor.release(_stmt);
    }
  }

  @Override
  public void deleteAllSeason() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSeason.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSeason.release(_stmt);
    }
  }

  @Override
  public void deleteAllEmployee() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmployee.acquire();
    __db.beginTransaction();
    try {
      // Clears the employee table through the same shared-statement pattern as the attribute
      // tables.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEmployee.release(_stmt);
    }
  }

  @Override
  public void deleteAllDiscount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDiscount.acquire();
    __db.beginTransaction();
    try {
      // Clears the discount table; like the others it commits only if executeUpdateDelete returns
      // without throwing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDiscount.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getCategoryList() {
    // Rows come back sorted by CategoryName, the same ordering that getCategoryNameArray uses.
    final String _sql = "SELECT * from Category ORDER BY CategoryName";
    // The second argument is the number of placeholders to bind; this query has none, so nothing
    // is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal, so the
    // returned cursor reads from the database directly and has to be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws IllegalArgumentException here
      // instead of later reading the wrong data.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      // getCount presizes the list; with no rows the method returns an empty list, never null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        _item = new CategoryEntity();
        final int _tmpCategoryId;
        // getInt on a NULL column yields 0 and getString yields null, so a NULL id reads as 0 and
        // a missing name stays null on the entity.
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally runs even when mapping throws,
      // returning the pooled query for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoryEntity> getSubCategoryList() {
    // Sorted by SubCategoryName like getSubCategoryNameArray; every column is copied into a fresh
    // SubCategoryEntity per row.
    final String _sql = "SELECT * from SubCategory ORDER BY SubCategoryName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final List<SubCategoryEntity> _result = new ArrayList<SubCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoryEntity _item;
        _item = new SubCategoryEntity();
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSubCategoryName(_tmpSubCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getItemTypeDescArray() {
    final String _sql = "SELECT ItemTypeName from ItemType ORDER BY ItemTypeName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only ItemTypeName is selected, so column 0 is read directly; the array is sized from
      // getCount and filled in cursor order, e.g. names B, A, C come back as [A, B, C].
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemTypeEntity> getItemTypeList() {
    // No ORDER BY, so rows come in whatever order SQLite returns them, and positions need not
    // match the sorted getItemTypeDescArray.
    final String _sql = "SELECT * from ItemType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeId");
      final int _cursorIndexOfItemTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeName");
      final List<ItemTypeEntity> _result = new ArrayList<ItemTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemTypeEntity _item;
        _item = new ItemTypeEntity();
        final int _tmpItemTypeId;
        _tmpItemTypeId = _cursor.getInt(_cursorIndexOfItemTypeId);
        _item.setItemTypeId(_tmpItemTypeId);
        final String _tmpItemTypeName;
        _tmpItemTypeName = _cursor.getString(_cursorIndexOfItemTypeName);
        _item.setItemTypeName(_tmpItemTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemTypeEntity getItemTypeByDesc(final String desc) {
    // Matches ItemTypeName exactly. A null desc binds NULL, and NULL = NULL is not true in SQL, so
    // it matches no row and the method returns null.
    final String _sql = "SELECT * from ItemType where ItemTypeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (desc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeId");
      final int _cursorIndexOfItemTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeName");
      final ItemTypeEntity _result;
      // Only the first matching row is read; if several rows share the name, which one comes first
      // is not fixed, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ItemTypeEntity();
        final int _tmpItemTypeId;
        _tmpItemTypeId = _cursor.getInt(_cursorIndexOfItemTypeId);
        _result.setItemTypeId(_tmpItemTypeId);
        final String _tmpItemTypeName;
        _tmpItemTypeName = _cursor.getString(_cursorIndexOfItemTypeName);
        _result.setItemTypeName(_tmpItemTypeName);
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
  public ItemTypeEntity getItemTypeById(final int itemTypeId) {
    // The int id is widened to long for binding; an id with no row, such as 0 on an empty table,
    // gives null.
    final String _sql = "SELECT * from ItemType where ItemTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeId");
      final int _cursorIndexOfItemTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTypeName");
      final ItemTypeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ItemTypeEntity();
        final int _tmpItemTypeId;
        _tmpItemTypeId = _cursor.getInt(_cursorIndexOfItemTypeId);
        _result.setItemTypeId(_tmpItemTypeId);
        final String _tmpItemTypeName;
        _tmpItemTypeName = _cursor.getString(_cursorIndexOfItemTypeName);
        _result.setItemTypeName(_tmpItemTypeName);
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
  public List<DepartmentEntity> getDepartmentList() {
    // Sorted by DepartmentName, the same order getDepartmentNameArray uses; SerializationLevel is
    // read with getInt, so NULL becomes 0.
    final String _sql = "SELECT * from Department ORDER BY DepartmentName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final List<DepartmentEntity> _result = new ArrayList<DepartmentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartmentEntity _item;
        _item = new DepartmentEntity();
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _item.setDepartmentName(_tmpDepartmentName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _item.setSerializationLevel(_tmpSerializationLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getDepartmentNameArray() {
    final String _sql = "SELECT DepartmentName from Department ORDER BY DepartmentName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty Department table gives a zero-length array; a NULL name is kept as a null element
      // rather than skipped.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VendorEntity> getVendorList() {
    // Sorted by VendorName, as getVendorNameArray is; VendorCode and VendorName may each be null
    // on the returned entities.
    final String _sql = "SELECT * from Vendor ORDER BY VendorName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorName");
      final List<VendorEntity> _result = new ArrayList<VendorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VendorEntity _item;
        _item = new VendorEntity();
        final int _tmpVendorID;
        _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
        _item.setVendorID(_tmpVendorID);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _item.setVendorCode(_tmpVendorCode);
        final String _tmpVendorName;
        _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        _item.setVendorName(_tmpVendorName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VendorEntity getVendorByCode(final String vendorCode) {
    // Looks vendors up by VendorCode; a null code matches nothing, because the comparison with a
    // bound NULL is never true.
    final String _sql = "SELECT * from Vendor where VendorCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vendorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendorCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorName");
      final VendorEntity _result;
      // When more than one vendor shares the code, only the first row the cursor returns is mapped
      // and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new VendorEntity();
        final int _tmpVendorID;
        _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
        _result.setVendorID(_tmpVendorID);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final String _tmpVendorName;
        _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        _result.setVendorName(_tmpVendorName);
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
  public VendorEntity getVendorById(final int vendorId) {
    // Looks vendors up by VendorID bound as a long; an unknown id returns null rather than
    // throwing.
    final String _sql = "SELECT * from Vendor where VendorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vendorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorName");
      final VendorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VendorEntity();
        final int _tmpVendorID;
        _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
        _result.setVendorID(_tmpVendorID);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final String _tmpVendorName;
        _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        _result.setVendorName(_tmpVendorName);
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
  public VendorEntity getVendorByName(final String vendorName) {
    // Exact, case-sensitive match on VendorName under SQLite's default comparison, so "acme" does
    // not find a row stored as "Acme".
    final String _sql = "SELECT * from Vendor where VendorName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vendorName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendorName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorCode");
      final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorName");
      final VendorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VendorEntity();
        final int _tmpVendorID;
        _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
        _result.setVendorID(_tmpVendorID);
        final String _tmpVendorCode;
        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        _result.setVendorCode(_tmpVendorCode);
        final String _tmpVendorName;
        _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
        _result.setVendorName(_tmpVendorName);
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
  public BrandEntity getBrandByDesc(final String brandDesc) {
    // Matches Brand.Description exactly; a description with trailing spaces will not match the
    // stored value without them.
    final String _sql = "SELECT * from Brand where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brandDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brandDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final BrandEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BrandEntity();
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _result.setBrandId(_tmpBrandId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public BrandEntity getBrandById(final int brandId) {
    // BrandId is bound as a long; returns null when no Brand row has that id.
    final String _sql = "SELECT * from Brand where BrandId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brandId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final BrandEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BrandEntity();
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _result.setBrandId(_tmpBrandId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public CategoryEntity getCategoryById(final int catId) {
    // Reads all three Category columns; an unknown id returns null instead of an empty entity.
    final String _sql = "SELECT * from Category where CategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final CategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CategoryEntity();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public CategoryEntity getCategoryByName(final String catName) {
    // Same exact-match rule as the other name lookups: a null catName binds NULL and returns null.
    final String _sql = "SELECT * from Category where CategoryName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final CategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CategoryEntity();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public SubCategoryEntity getSubCategoryById(final int subCatId) {
    // SubCategory lookup by id, bound as a long; null when no row matches.
    final String _sql = "SELECT * from SubCategory where SubCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subCatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final SubCategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SubCategoryEntity();
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _result.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _result.setSubCategoryName(_tmpSubCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public SubCategoryEntity getSubCategoryByName(final String subCatName) {
    // Matches SubCategoryName exactly and maps only the first matching row.
    final String _sql = "SELECT * from SubCategory where SubCategoryName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCatName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final SubCategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SubCategoryEntity();
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _result.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        _result.setSubCategoryName(_tmpSubCategoryName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public DepartmentEntity getDepartmentByName(final String deptName) {
    // Matches DepartmentName exactly; a null deptName matches nothing and the method returns null.
    final String _sql = "SELECT * from Department where DepartmentName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deptName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final DepartmentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DepartmentEntity();
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _result.setDepartmentName(_tmpDepartmentName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public DepartmentEntity getDepartmentById(final int deptId) {
    // Department lookup by DepartmentId; SerializationLevel is copied as well, with NULL read as
    // 0.
    final String _sql = "SELECT * from Department where DepartmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartmentName");
      final int _cursorIndexOfSerializationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "SerializationLevel");
      final DepartmentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DepartmentEntity();
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _result.setDepartmentName(_tmpDepartmentName);
        final int _tmpSerializationLevel;
        _tmpSerializationLevel = _cursor.getInt(_cursorIndexOfSerializationLevel);
        _result.setSerializationLevel(_tmpSerializationLevel);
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
  public List<BrandEntity> getBrandsByIds(final List<String> brandIds) {
    // The SQL is built at call time, because the number of placeholders depends on the size of the
    // list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from Brand WHERE BrandId IN (");
    // brandIds must not be null, since size() is called on it. For ["3", "7"] the text becomes
    // SELECT * from Brand WHERE BrandId IN (?,?) with two arguments; an empty list appends no
    // placeholders and binds nothing.
    final int _inputSize = brandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 counts fixed arguments before the list, of which this query has none, so the argument
    // count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound as strings in list order starting at index 1; a null entry binds NULL, which
    // never matches inside an IN list.
    for (String _item : brandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      // Result order follows SQLite's scan, not the order of brandIds; ids with no row are absent
      // and a duplicated id still yields its row once, so the list can be shorter than the input.
      final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandEntity _item_1;
        _item_1 = new BrandEntity();
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _item_1.setBrandId(_tmpBrandId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SeasonEntity> getSeasonList() {
    // No ORDER BY here, unlike the Brand and Category lists, so seasons come back in whatever
    // order SQLite returns.
    final String _sql = "SELECT * from Season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<SeasonEntity> _result = new ArrayList<SeasonEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeasonEntity _item;
        _item = new SeasonEntity();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getSeasonDescArray() {
    final String _sql = "SELECT Description from Season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unsorted like getSeasonList, so the same position in this array and in that list is not
      // guaranteed to be the same season.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SeasonEntity getSeasonByDesc(final String seasonDesc) {
    // Matches Season.Description exactly; no match or a null seasonDesc returns null.
    final String _sql = "SELECT * from Season where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seasonDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final SeasonEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SeasonEntity();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public SeasonEntity getSeasonById(final int seasonId) {
    // Season lookup by id bound as a long; null when no row has that id.
    final String _sql = "SELECT * from Season where SeasonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final SeasonEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SeasonEntity();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<SizeEntity> getSizeList() {
    // Sizes come back unsorted; each row maps SizeId and Description into a new SizeEntity.
    final String _sql = "SELECT * from Size";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<SizeEntity> _result = new ArrayList<SizeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SizeEntity _item;
        _item = new SizeEntity();
        final int _tmpSizeId;
        _tmpSizeId = _cursor.getInt(_cursorIndexOfSizeId);
        _item.setSizeId(_tmpSizeId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getSizeDescArray() {
    final String _sql = "SELECT Description from Size";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Array length equals the row count, so an empty Size table returns a zero-length array, not
      // null.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SizeEntity getSizeByDesc(final String sizeDesc) {
    // Matches Size.Description exactly and maps only the first row; null when nothing matches.
    final String _sql = "SELECT * from Size where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sizeDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final SizeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SizeEntity();
        final int _tmpSizeId;
        _tmpSizeId = _cursor.getInt(_cursorIndexOfSizeId);
        _result.setSizeId(_tmpSizeId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public SizeEntity getSizeById(final int sizeId) {
    // Size lookup by id; the int is widened to long for binding.
    final String _sql = "SELECT * from Size where SizeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "SizeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final SizeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SizeEntity();
        final int _tmpSizeId;
        _tmpSizeId = _cursor.getInt(_cursorIndexOfSizeId);
        _result.setSizeId(_tmpSizeId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<StyleEntity> getStyleList() {
    // Styles come back unsorted, in whatever order SQLite returns them.
    final String _sql = "SELECT * from Style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<StyleEntity> _result = new ArrayList<StyleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StyleEntity _item;
        _item = new StyleEntity();
        final int _tmpStyleId;
        _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
        _item.setStyleId(_tmpStyleId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getStyleDescArray() {
    final String _sql = "SELECT Description from Style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Descriptions are copied in cursor order; a NULL description becomes a null element in the
      // array.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StyleEntity getStyleByDesc(final String stylePattern) {
    // Despite the parameter name, the match is plain equality on Description, so wildcard
    // characters such as % are compared literally rather than as a pattern.
    final String _sql = "SELECT * from Style where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stylePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stylePattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final StyleEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StyleEntity();
        final int _tmpStyleId;
        _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
        _result.setStyleId(_tmpStyleId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public StyleEntity getStyleById(final int styleId) {
    // Style lookup by StyleId; returns null when absent.
    final String _sql = "SELECT * from Style where StyleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, styleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "StyleId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final StyleEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StyleEntity();
        final int _tmpStyleId;
        _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
        _result.setStyleId(_tmpStyleId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<ColorEntity> getColorList() {
    // Colors come back unsorted; each row becomes one ColorEntity.
    final String _sql = "SELECT * from Color";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorEntity _item;
        _item = new ColorEntity();
        final int _tmpColorId;
        _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
        _item.setColorId(_tmpColorId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getColorDescArray() {
    final String _sql = "SELECT Description from Color";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unsorted like getColorList; the array length equals the cursor's row count.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorEntity getColorByDesc(final String colorDesc) {
    // Matches Color.Description exactly; a null colorDesc matches no row.
    final String _sql = "SELECT * from Color where Description = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (colorDesc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, colorDesc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final ColorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ColorEntity();
        final int _tmpColorId;
        _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
        _result.setColorId(_tmpColorId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public ColorEntity getColorById(final int colorID) {
    // Color lookup by ColorId bound as a long; null when no row has that id.
    final String _sql = "SELECT * from Color where ColorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, colorID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ColorId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final ColorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ColorEntity();
        final int _tmpColorId;
        _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
        _result.setColorId(_tmpColorId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
  public List<BrandEntity> getBrandList() {
    // Unlike the other two-column tables, Brand rows are sorted by Description, the same order as
    // getBrandDescArray.
    final String _sql = "SELECT * from Brand ORDER BY Description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandEntity _item;
        _item = new BrandEntity();
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _item.setBrandId(_tmpBrandId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getBrandDescArray() {
    final String _sql = "SELECT Description from Brand ORDER BY Description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sorted by Description, so for stored descriptions Zeta, Alpha the array is [Alpha, Zeta];
      // with no rows it is empty.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getCategoryNameArray() {
    final String _sql = "SELECT CategoryName from Category ORDER BY CategoryName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Category names sorted by CategoryName; a NULL name sorts first in SQLite and appears as a
      // null element.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getSubCategoryNameArray() {
    final String _sql = "SELECT SubCategoryName from SubCategory ORDER BY SubCategoryName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SubCategory names in ascending order, filled into an array sized by getCount.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getVendorNameArray() {
    final String _sql = "SELECT VendorName from Vendor ORDER BY VendorName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Vendor names sorted like getVendorList; with no vendors the result is a zero-length array.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
