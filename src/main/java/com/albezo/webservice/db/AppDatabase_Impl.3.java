package com.albezo.webservice.db;

import android.os.Build;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.albezo.webservice.db.dao.CustomerDao;
import com.albezo.webservice.db.dao.CustomerDao_Impl;
import com.albezo.webservice.db.dao.DiscountDao;
import com.albezo.webservice.db.dao.DiscountDao_Impl;
import com.albezo.webservice.db.dao.EmployeeDao;
import com.albezo.webservice.db.dao.EmployeeDao_Impl;
import com.albezo.webservice.db.dao.FeeDetailsDao;
import com.albezo.webservice.db.dao.FeeDetailsDao_Impl;
import com.albezo.webservice.db.dao.ItemAttributesDao;
import com.albezo.webservice.db.dao.ItemAttributesDao_Impl;
import com.albezo.webservice.db.dao.MerchantDao;
import com.albezo.webservice.db.dao.MerchantDao_Impl;
import com.albezo.webservice.db.dao.PosTxnItemsDao;
import com.albezo.webservice.db.dao.PosTxnItemsDao_Impl;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao_Impl;
import com.albezo.webservice.db.dao.PosTxnsDao;
import com.albezo.webservice.db.dao.PosTxnsDao_Impl;
import com.albezo.webservice.db.dao.ProductDao;
import com.albezo.webservice.db.dao.ProductDao_Impl;
import com.albezo.webservice.db.dao.QuickPickItemDao;
import com.albezo.webservice.db.dao.QuickPickItemDao_Impl;
import com.albezo.webservice.db.dao.QuickPickLabelDao;
import com.albezo.webservice.db.dao.QuickPickLabelDao_Impl;
import com.albezo.webservice.db.dao.StoreDao;
import com.albezo.webservice.db.dao.StoreDao_Impl;
import com.albezo.webservice.db.dao.TaxTypeDao;
import com.albezo.webservice.db.dao.TaxTypeDao_Impl;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database backing the DAOs below. It lists every table for change tracking and wiping, and
 * creates each DAO lazily, at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match its entity's table name exactly. Observers of a table left out here are
    // never told it changed. Both maps are empty because there are no FTS shadow tables and no
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Merchant", "GatewayProtocol", "Store", "discount", "Coupon", "employee", "taxtypes", "OverrideTaxType", "ItemType", "Vendor", "Department", "Category", "SubCategory", "Brand", "Size", "Season", "Color", "Style", "QuickPickLabels", "QuickPickItems", "FeeDetails", "FeeTenderDetails", "products", "Customers", "CustomerExtended", "PosTransactions", "PosTransactionItems", "PosTxnSplitTender", "PosAuthDotNetTxns", "AccountTransactions", "PosConfiguration", "FeedbkQuestions", "FeedbkAnswers", "StoreAddress", "AccessRights", "AccessRightsUsers", "GiftCardActivation", "quickpick_menu", "quickpick_page", "quickpick_page_details", "TipTransaction", "Warehouse", "ExchangeTransaction", "PosTxnSignature", "modifiers", "modifier_options", "PosTxnModifierItems", "CashSummaryReport", "QsrTableNameEntity", "QsrTableSectionEntity", "loyalty_program", "PosTransactionLoyalty", "SalesPerson", "Orders", "OrderItem", "layout", "TableAllocation", "modifier_item_mapping", "Venue", "PriceBook", "PriceBookItems", "PriceBookAttributes", "PriceBookPromotions", "CustomerCategoryLevels", "CustomerAssignments", "OrderTransMappingEntity", "Signatures", "OrderCheckEntity", "OrderCheckItemEntity", "BarTabs", "PlanFeature", "FeatureUserMapping", "FeatureRoleMapping", "CashManagement", "ExtendedItemInfo");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign keys stay enforced but are only checked at commit. Older versions
    // switch enforcement off for the wipe instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets when the transaction ends, so it has to be set after
        // beginTransaction. With checks deferred, the DELETEs can run in any order: a parent table
        // may be emptied before its children, because all tables are empty by the time the commit
        // checks run.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table named in createInvalidationTracker needs a DELETE here as well, or it keeps
      // its rows after a wipe.
      _db.execSQL("DELETE FROM `Merchant`");
      _db.execSQL("DELETE FROM `GatewayProtocol`");
      _db.execSQL("DELETE FROM `Store`");
      _db.execSQL("DELETE FROM `discount`");
      _db.execSQL("DELETE FROM `Coupon`");
      _db.execSQL("DELETE FROM `employee`");
      _db.execSQL("DELETE FROM `taxtypes`");
      _db.execSQL("DELETE FROM `OverrideTaxType`");
      _db.execSQL("DELETE FROM `ItemType`");
      _db.execSQL("DELETE FROM `Vendor`");
      _db.execSQL("DELETE FROM `Department`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `SubCategory`");
      _db.execSQL("DELETE FROM `Brand`");
      _db.execSQL("DELETE FROM `Size`");
      _db.execSQL("DELETE FROM `Season`");
      _db.execSQL("DELETE FROM `Color`");
      _db.execSQL("DELETE FROM `Style`");
      _db.execSQL("DELETE FROM `QuickPickLabels`");
      _db.execSQL("DELETE FROM `QuickPickItems`");
      _db.execSQL("DELETE FROM `FeeDetails`");
      _db.execSQL("DELETE FROM `FeeTenderDetails`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `Customers`");
      _db.execSQL("DELETE FROM `CustomerExtended`");
      _db.execSQL("DELETE FROM `PosTransactions`");
      _db.execSQL("DELETE FROM `PosTransactionItems`");
      _db.execSQL("DELETE FROM `PosTxnSplitTender`");
      _db.execSQL("DELETE FROM `PosAuthDotNetTxns`");
      _db.execSQL("DELETE FROM `AccountTransactions`");
      _db.execSQL("DELETE FROM `PosConfiguration`");
      _db.execSQL("DELETE FROM `FeedbkQuestions`");
      _db.execSQL("DELETE FROM `FeedbkAnswers`");
      _db.execSQL("DELETE FROM `StoreAddress`");
      _db.execSQL("DELETE FROM `AccessRights`");
      _db.execSQL("DELETE FROM `AccessRightsUsers`");
      _db.execSQL("DELETE FROM `GiftCardActivation`");
      _db.execSQL("DELETE FROM `quickpick_menu`");
      _db.execSQL("DELETE FROM `quickpick_page`");
      _db.execSQL("DELETE FROM `quickpick_page_details`");
      _db.execSQL("DELETE FROM `TipTransaction`");
      _db.execSQL("DELETE FROM `Warehouse`");
      _db.execSQL("DELETE FROM `ExchangeTransaction`");
      _db.execSQL("DELETE FROM `PosTxnSignature`");
      _db.execSQL("DELETE FROM `modifiers`");
      _db.execSQL("DELETE FROM `modifier_options`");
      _db.execSQL("DELETE FROM `PosTxnModifierItems`");
      _db.execSQL("DELETE FROM `CashSummaryReport`");
      _db.execSQL("DELETE FROM `QsrTableNameEntity`");
      _db.execSQL("DELETE FROM `QsrTableSectionEntity`");
      _db.execSQL("DELETE FROM `loyalty_program`");
      _db.execSQL("DELETE FROM `PosTransactionLoyalty`");
      _db.execSQL("DELETE FROM `SalesPerson`");
      _db.execSQL("DELETE FROM `Orders`");
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `layout`");
      _db.execSQL("DELETE FROM `TableAllocation`");
      _db.execSQL("DELETE FROM `modifier_item_mapping`");
      _db.execSQL("DELETE FROM `Venue`");
      _db.execSQL("DELETE FROM `PriceBook`");
      _db.execSQL("DELETE FROM `PriceBookItems`");
      _db.execSQL("DELETE FROM `PriceBookAttributes`");
      _db.execSQL("DELETE FROM `PriceBookPromotions`");
      _db.execSQL("DELETE FROM `CustomerCategoryLevels`");
      _db.execSQL("DELETE FROM `CustomerAssignments`");
      _db.execSQL("DELETE FROM `OrderTransMappingEntity`");
      _db.execSQL("DELETE FROM `Signatures`");
      _db.execSQL("DELETE FROM `OrderCheckEntity`");
      _db.execSQL("DELETE FROM `OrderCheckItemEntity`");
      _db.execSQL("DELETE FROM `BarTabs`");
      _db.execSQL("DELETE FROM `PlanFeature`");
      _db.execSQL("DELETE FROM `FeatureUserMapping`");
      _db.execSQL("DELETE FROM `FeatureRoleMapping`");
      _db.execSQL("DELETE FROM `CashManagement`");
      _db.execSQL("DELETE FROM `ExtendedItemInfo`");
      // If any DELETE throws, this line is skipped, and endTransaction rolls back every delete in
      // the batch.
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is closed even when a DELETE fails.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log into the main file first, so the VACUUM below
      // can give back the freed space. The returned cursor must be closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When the caller still holds an outer transaction, the
      // file is left at its current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * These DAO fields are volatile so that a thread reading one outside the lock sees a fully built
   * instance, not a partly built one.
   */
  private volatile MerchantDao _merchantDao;

  private volatile StoreDao _storeDao;

  private volatile DiscountDao _discountDao;

  private volatile EmployeeDao _employeeDao;

  private volatile TaxTypeDao _taxTypeDao;

  private volatile ItemAttributesDao _itemAttributesDao;

  private volatile QuickPickLabelDao _quickPickLabelDao;

  private volatile QuickPickItemDao _quickPickItemDao;

  private volatile FeeDetailsDao _feeDetailsDao;

  private volatile ProductDao _productDao;

  private volatile CustomerDao _customerDao;

  private volatile PosTxnsDao _posTxnsDao;

  private volatile PosTxnItemsDao _posTxnItemsDao;

  private volatile PosTxnSplitTenderDao _posTxnSplitTenderDao;

  @Override
  public MerchantDao merchantDao() {
    // Double-checked locking. Once the DAO exists, callers take the fast path and never lock. Only
    // the first calls race for the monitor, and the second null check inside it keeps two threads
    // from each building a DAO. Every getter below follows the same pattern and locks on the same
    // monitor, this database.
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  @Override
  public DiscountDao discountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public TaxTypeDao taxTypeDao() {
    if (_taxTypeDao != null) {
      return _taxTypeDao;
    } else {
      synchronized(this) {
        if(_taxTypeDao == null) {
          _taxTypeDao = new TaxTypeDao_Impl(this);
        }
        return _taxTypeDao;
      }
    }
  }

  @Override
  public ItemAttributesDao itemAttributesDao() {
    if (_itemAttributesDao != null) {
      return _itemAttributesDao;
    } else {
      synchronized(this) {
        if(_itemAttributesDao == null) {
          _itemAttributesDao = new ItemAttributesDao_Impl(this);
        }
        return _itemAttributesDao;
      }
    }
  }

  @Override
  public QuickPickLabelDao quickPickLabelDao() {
    if (_quickPickLabelDao != null) {
      return _quickPickLabelDao;
    } else {
      synchronized(this) {
        if(_quickPickLabelDao == null) {
          _quickPickLabelDao = new QuickPickLabelDao_Impl(this);
        }
        return _quickPickLabelDao;
      }
    }
  }

  @Override
  public QuickPickItemDao quickPickItemDao() {
    if (_quickPickItemDao != null) {
      return _quickPickItemDao;
    } else {
      synchronized(this) {
        if(_quickPickItemDao == null) {
          _quickPickItemDao = new QuickPickItemDao_Impl(this);
        }
        return _quickPickItemDao;
      }
    }
  }

  @Override
  public FeeDetailsDao feeDetailsDao() {
    if (_feeDetailsDao != null) {
      return _feeDetailsDao;
    } else {
      synchronized(this) {
        if(_feeDetailsDao == null) {
          _feeDetailsDao = new FeeDetailsDao_Impl(this);
        }
        return _feeDetailsDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public PosTxnsDao posTxnsDao() {
    if (_posTxnsDao != null) {
      return _posTxnsDao;
    } else {
      synchronized(this) {
        if(_posTxnsDao == null) {
          _posTxnsDao = new PosTxnsDao_Impl(this);
        }
        return _posTxnsDao;
      }
    }
  }

  @Override
  public PosTxnItemsDao posTxnItemsDao() {
    if (_posTxnItemsDao != null) {
      return _posTxnItemsDao;
    } else {
      synchronized(this) {
        if(_posTxnItemsDao == null) {
          _posTxnItemsDao = new PosTxnItemsDao_Impl(this);
        }
        return _posTxnItemsDao;
      }
    }
  }

  @Override
  public PosTxnSplitTenderDao posTxnSplitTenderDao() {
    if (_posTxnSplitTenderDao != null) {
      return _posTxnSplitTenderDao;
    } else {
      synchronized(this) {
        if(_posTxnSplitTenderDao == null) {
          _posTxnSplitTenderDao = new PosTxnSplitTenderDao_Impl(this);
        }
        return _posTxnSplitTenderDao;
      }
    }
  }
}
