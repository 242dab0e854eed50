/*
 * Implements AppDatabase on top of Room. createOpenHelper wraps a RoomOpenHelper whose delegate
 * creates the schema, drops it during a destructive migration, turns foreign keys on at every open
 * and checks each live table against its expected shape. createInvalidationTracker registers the
 * table names so observers hear about writes. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. Each DAO getter builds its implementation
 * lazily, using double-checked locking on this object, and reuses it afterwards. The table list
 * appears five times (create, drop, validate, track, clear), and all five must change together.
 */
package com.albezo.webservice.db;

import android.os.Build;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.albezo.webservice.db.dao.AccessRightsDao;
import com.albezo.webservice.db.dao.AccessRightsDao_Impl;
import com.albezo.webservice.db.dao.AccountTransactionsDao;
import com.albezo.webservice.db.dao.AccountTransactionsDao_Impl;
import com.albezo.webservice.db.dao.BarTabsDao;
import com.albezo.webservice.db.dao.BarTabsDao_Impl;
import com.albezo.webservice.db.dao.CashManagementDao;
import com.albezo.webservice.db.dao.CashManagementDao_Impl;
import com.albezo.webservice.db.dao.CashSummaryReportDao;
import com.albezo.webservice.db.dao.CashSummaryReportDao_Impl;
import com.albezo.webservice.db.dao.CustomerDao;
import com.albezo.webservice.db.dao.CustomerDao_Impl;
import com.albezo.webservice.db.dao.DiscountDao;
import com.albezo.webservice.db.dao.DiscountDao_Impl;
import com.albezo.webservice.db.dao.EmployeeDao;
import com.albezo.webservice.db.dao.EmployeeDao_Impl;
import com.albezo.webservice.db.dao.ExchangeTransactionDao;
import com.albezo.webservice.db.dao.ExchangeTransactionDao_Impl;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao_Impl;
import com.albezo.webservice.db.dao.FeeDetailsDao;
import com.albezo.webservice.db.dao.FeeDetailsDao_Impl;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao_Impl;
import com.albezo.webservice.db.dao.GiftActivationDao;
import com.albezo.webservice.db.dao.GiftActivationDao_Impl;
import com.albezo.webservice.db.dao.ItemAttributesDao;
import com.albezo.webservice.db.dao.ItemAttributesDao_Impl;
import com.albezo.webservice.db.dao.LoyaltyProgramDao;
import com.albezo.webservice.db.dao.LoyaltyProgramDao_Impl;
import com.albezo.webservice.db.dao.MerchantDao;
import com.albezo.webservice.db.dao.MerchantDao_Impl;
import com.albezo.webservice.db.dao.ModifiersDao;
import com.albezo.webservice.db.dao.ModifiersDao_Impl;
import com.albezo.webservice.db.dao.OrderChecksDao;
import com.albezo.webservice.db.dao.OrderChecksDao_Impl;
import com.albezo.webservice.db.dao.OrderDao;
import com.albezo.webservice.db.dao.OrderDao_Impl;
import com.albezo.webservice.db.dao.PermissionsDao;
import com.albezo.webservice.db.dao.PermissionsDao_Impl;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao_Impl;
import com.albezo.webservice.db.dao.PosConfigurationDao;
import com.albezo.webservice.db.dao.PosConfigurationDao_Impl;
import com.albezo.webservice.db.dao.PosTxnItemsDao;
import com.albezo.webservice.db.dao.PosTxnItemsDao_Impl;
import com.albezo.webservice.db.dao.PosTxnModifiersDao;
import com.albezo.webservice.db.dao.PosTxnModifiersDao_Impl;
import com.albezo.webservice.db.dao.PosTxnSignatureDao;
import com.albezo.webservice.db.dao.PosTxnSignatureDao_Impl;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao_Impl;
import com.albezo.webservice.db.dao.PosTxnsDao;
import com.albezo.webservice.db.dao.PosTxnsDao_Impl;
import com.albezo.webservice.db.dao.PriceBookDao;
import com.albezo.webservice.db.dao.PriceBookDao_Impl;
import com.albezo.webservice.db.dao.ProductDao;
import com.albezo.webservice.db.dao.ProductDao_Impl;
import com.albezo.webservice.db.dao.QsrTablesAssignDao;
import com.albezo.webservice.db.dao.QsrTablesAssignDao_Impl;
import com.albezo.webservice.db.dao.QuickPickItemDao;
import com.albezo.webservice.db.dao.QuickPickItemDao_Impl;
import com.albezo.webservice.db.dao.QuickPickLabelDao;
import com.albezo.webservice.db.dao.QuickPickLabelDao_Impl;
import com.albezo.webservice.db.dao.QuickPickMenuDao;
import com.albezo.webservice.db.dao.QuickPickMenuDao_Impl;
import com.albezo.webservice.db.dao.QuickPickPageDao;
import com.albezo.webservice.db.dao.QuickPickPageDao_Impl;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao_Impl;
import com.albezo.webservice.db.dao.SalesPersonDao;
import com.albezo.webservice.db.dao.SalesPersonDao_Impl;
import com.albezo.webservice.db.dao.SignatureDao;
import com.albezo.webservice.db.dao.SignatureDao_Impl;
import com.albezo.webservice.db.dao.StoreAddressDao;
import com.albezo.webservice.db.dao.StoreAddressDao_Impl;
import com.albezo.webservice.db.dao.StoreDao;
import com.albezo.webservice.db.dao.StoreDao_Impl;
import com.albezo.webservice.db.dao.TaxTypeDao;
import com.albezo.webservice.db.dao.TaxTypeDao_Impl;
import com.albezo.webservice.db.dao.TipTransactionDao;
import com.albezo.webservice.db.dao.TipTransactionDao_Impl;
import com.albezo.webservice.db.dao.VenueDao;
import com.albezo.webservice.db.dao.VenueDao_Impl;
import com.albezo.webservice.db.dao.WarehouseDao;
import com.albezo.webservice.db.dao.WarehouseDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Generated database implementation. Builds the open helper, which creates the schema,
 * drops the tables, and validates the tables on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * These DAO fields are volatile so that a thread reading one outside the lock sees a fully built
   * instance, not a partly built one.
   */
  // Every cached DAO field is volatile because the getters read it without holding the lock.
  // Without volatile, another thread could see a non-null reference before the constructor's
  // writes are visible, and then use a half-built DAO.
  private volatile PermissionsDao _permissionsDao;

  // Holds the OrderChecksDao built by the first orderChecksDao() call. Nothing in this class ever
  // sets it back to null, so one instance serves every caller for the life of this database
  // object.
  private volatile OrderChecksDao _orderChecksDao;

  // The fields are declared in a different order from the getters below, and the order has no
  // effect. Each field is read and written only inside its own getter, so fields never depend on
  // one another.
  private volatile FeedbkQuestionAnswersDao _feedbkQuestionAnswersDao;

  private volatile QsrTablesAssignDao _qsrTablesAssignDao;

  // Like the other cached fields, this starts as null when the database object is constructed. It
  // is filled only on demand, so a DAO that is never requested is never built.
  private volatile VenueDao _venueDao;

  private volatile GiftActivationDao _giftActivationDao;

  private volatile SignatureDao _signatureDao;

  private volatile StoreDao _storeDao;

  private volatile StoreAddressDao _storeAddressDao;

  private volatile CashSummaryReportDao _cashSummaryReportDao;

  private volatile AccountTransactionsDao _accountTransactionsDao;

  private volatile PriceBookDao _priceBookDao;

  private volatile EmployeeDao _employeeDao;

  private volatile TipTransactionDao _tipTransactionDao;

  private volatile AccessRightsDao _accessRightsDao;

  private volatile ProductDao _productDao;

  private volatile CustomerDao _customerDao;

  private volatile PosAuthDotNetTxnsDao _posAuthDotNetTxnsDao;

  private volatile QuickPickMenuDao _quickPickMenuDao;

  private volatile QuickPickPageDao _quickPickPageDao;

  private volatile QuickPickPageDetailsDao _quickPickPageDetailsDao;

  private volatile QuickPickItemDao _quickPickItemDao;

  private volatile PosTxnsDao _posTxnsDao;

  private volatile TaxTypeDao _taxTypeDao;

  private volatile ItemAttributesDao _itemAttributesDao;

  private volatile ExchangeTransactionDao _exchangeTransactionDao;

  private volatile MerchantDao _merchantDao;

  private volatile BarTabsDao _barTabsDao;

  private volatile FeeDetailsDao _feeDetailsDao;

  private volatile DiscountDao _discountDao;

  private volatile PosTxnItemsDao _posTxnItemsDao;

  private volatile PosTxnSplitTenderDao _posTxnSplitTenderDao;

  private volatile PosTxnModifiersDao _posTxnModifiersDao;

  private volatile SalesPersonDao _salesPersonDao;

  private volatile WarehouseDao _warehouseDao;

  private volatile PosTxnSignatureDao _posTxnSignatureDao;

  private volatile OrderDao _orderDao;

  private volatile ModifiersDao _modifiersDao;

  private volatile LoyaltyProgramDao _loyaltyProgramDao;

  private volatile QuickPickLabelDao _quickPickLabelDao;

  private volatile ExtendedItemInfoDao _extendedItemInfoDao;

  // The _posConfigurationDao field and the getter that fills it follow the same lazy pattern. Its
  // getter can run before or after any other getter with the same result.
  private volatile PosConfigurationDao _posConfigurationDao;

  // This is the last cached DAO field. Each field pairs with exactly one getter that overrides an
  // abstract method of AppDatabase. A new DAO needs a new volatile field here and a getter in the
  // same double-checked form, or it no longer matches the others' thread-safety.
  private volatile CashManagementDao _cashManagementDao;

    // Room calls this while it initialises the database to get the helper that owns the SQLite
    // connection. Nothing is opened here. The returned helper opens the file only when a readable
    // or writable database is first requested, and only then do the delegate's callbacks run.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate argument is the schema version. The two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper checks against the row in
        // room_master_table. The first string equals the value written at the end of
        // createAllTables. If one is edited without the other, existing files fail the identity
        // check when opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
            // Called when the file is first created, and again after dropAllTables when a
            // destructive migration rebuilds the schema. Every statement uses IF NOT EXISTS, so
            // running it over existing tables keeps them and their rows. It also never changes an
            // existing table whose older shape differs; that is left to migrations and to
            // validation.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Merchant's ID is AUTOINCREMENT, so SQLite never reuses an ID, even after the row
                // with the highest ID is deleted. MerchantID is a separate NOT NULL integer with
                // no uniqueness rule, so two rows may share it. The counts and the StoreId,
                // VenueId and RegisterID columns are NOT NULL with no default, so every insert
                // must supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Merchant` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MerchantID` INTEGER NOT NULL, `MerchantName` TEXT, `Address1` TEXT, `Address2` TEXT, `Street` TEXT, `City` TEXT, `State` TEXT, `Country` TEXT, `Phone` TEXT, `Mobile` TEXT, `Email` TEXT, `Status` TEXT, `VenueCount` INTEGER NOT NULL, `StoreCount` INTEGER NOT NULL, `RegisterCount` INTEGER NOT NULL, `StoreId` INTEGER NOT NULL, `VenueId` INTEGER NOT NULL, `RegisterID` INTEGER NOT NULL, `RegisterName` TEXT, `RegisterType` TEXT, `StoreLogo` TEXT, `LicenseAuthKey` TEXT)");
                // GatewayProtocol is keyed by a caller-supplied WhitelistID with no AUTOINCREMENT.
                // A second row with the same WhitelistID conflicts with the first. The table has a
                // column with its own name, which the backtick quoting keeps unambiguous.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GatewayProtocol` (`WhitelistID` INTEGER NOT NULL, `PaymentGateway` TEXT, `GatewayUrl` TEXT, `GatewayProtocol` TEXT, PRIMARY KEY(`WhitelistID`))");
                // Store is keyed by StoreID. VenueID and PriceBookID are plain NOT NULL integers
                // with no FOREIGN KEY clause. SQLite therefore never checks that the referenced
                // Venue or PriceBook row exists, and deleting one leaves the store row untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Store` (`StoreID` INTEGER NOT NULL, `StoreName` TEXT, `VenueID` INTEGER NOT NULL, `WaveOffRoyalty` INTEGER NOT NULL, `HeaderLine1` TEXT, `HeaderLine2` TEXT, `HeaderLine3` TEXT, `HeaderLine4` TEXT, `HeaderLine5` TEXT, `FooterLine1` TEXT, `FooterLine2` TEXT, `FooterLine3` TEXT, `FooterLine4` TEXT, `FooterLine5` TEXT, `Logo` TEXT, `PriceBookID` INTEGER NOT NULL, `StoreType` TEXT, `LinkedType` TEXT, `LinkedID` TEXT, `PromotionalMessage` TEXT, `RemotePrinterSupport` TEXT, `RemotePrinterIP` TEXT, `RemotePrinterName` TEXT, `RemotePrinterPort` TEXT, PRIMARY KEY(`StoreID`))");
                // The discount table is written in lower case here and in the drop, validation,
                // tracker and clear lists below. ValidFrom and ValidTo are NOT NULL integers, so
                // every discount row must carry both bounds. Rate and MaximumCost are NOT NULL
                // REAL columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `discount` (`DiscountID` INTEGER NOT NULL, `Description` TEXT, `Rate` REAL NOT NULL, `DiscountType` INTEGER NOT NULL, `ValidFrom` INTEGER NOT NULL, `ValidTo` INTEGER NOT NULL, `Status` TEXT, `DiscountClass` TEXT, `DiscountClassID` INTEGER NOT NULL, `MaximumCost` REAL NOT NULL, `DiscountOption` TEXT, PRIMARY KEY(`DiscountID`))");
                // Coupon is keyed by a caller-supplied CouponID. Amount is a NOT NULL REAL. The
                // ItemOnly, GeneralPurpose and Repeats columns are NOT NULL integers, while
                // RepeatsOn, Summary and Status are nullable text, so readers must allow for null
                // in those three.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Coupon` (`CouponID` INTEGER NOT NULL, `Description` TEXT, `Amount` REAL NOT NULL, `ValidFrom` INTEGER NOT NULL, `ValidTo` INTEGER NOT NULL, `ItemOnly` INTEGER NOT NULL, `GeneralPurpose` INTEGER NOT NULL, `Repeats` INTEGER NOT NULL, `RepeatsOn` TEXT, `Summary` TEXT, `Status` TEXT, PRIMARY KEY(`CouponID`))");
                // Index names follow the pattern index_<table>_<columns>. The validator rebuilds
                // each one with the same name, uniqueness flag and column list, so renaming an
                // index here without changing its validation block makes the open fail.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Coupon_CouponID` ON `Coupon` (`CouponID`)");
                // The employee table is keyed by EmployeeID. UserId and UserRoll are separate NOT
                // NULL integers with no uniqueness rule, so several employee rows may share one
                // UserId. The password and PIN columns are nullable TEXT, and EnablePin is a NOT
                // NULL integer that every insert must set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`EmployeeID` INTEGER NOT NULL, `Status` TEXT, `Email` TEXT, `LeavingDate` TEXT, `Username` TEXT, `UserId` INTEGER NOT NULL, `EncryptedPassword` TEXT, `Name` TEXT, `UserRoll` INTEGER NOT NULL, `EnablePin` INTEGER NOT NULL, `EncryptedPin` TEXT, PRIMARY KEY(`EmployeeID`))");
                // taxtypes holds two parallel sets of tax values per TaxID: TaxRate1/2,
                // MinTaxable1/2, FullOverAmount1/2 and Tax1Label/Tax2Label. The rates and minimums
                // are NOT NULL REAL. The full-over amounts are nullable TEXT, so code reading them
                // must handle null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `taxtypes` (`TaxID` INTEGER NOT NULL, `Description` TEXT, `TaxRate1` REAL NOT NULL, `TaxRate2` REAL NOT NULL, `Dependent` INTEGER NOT NULL, `MinTaxable1` REAL NOT NULL, `MinTaxable2` REAL NOT NULL, `FullOverAmount1` TEXT, `FullOverAmount2` TEXT, `Tax1Label` TEXT, `Tax2Label` TEXT, PRIMARY KEY(`TaxID`))");
                // OverrideTaxType repeats the two-rate layout and adds MaxTaxable1/2. Its flag
                // column is spelled Dependant, where taxtypes uses Dependent, and its over-amount
                // columns use snake_case names. Queries must use each table's own spelling. It
                // also has an Id column that is nullable TEXT and is not the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OverrideTaxType` (`TaxID` INTEGER NOT NULL, `Description` TEXT, `Dependant` INTEGER NOT NULL, `Id` TEXT, `Type` TEXT, `TaxRate1` REAL NOT NULL, `TaxRate2` REAL NOT NULL, `MinTaxable1` REAL NOT NULL, `MinTaxable2` REAL NOT NULL, `MaxTaxable1` REAL NOT NULL, `MaxTaxable2` REAL NOT NULL, `full_over_amount1` TEXT, `full_over_amount2` TEXT, PRIMARY KEY(`TaxID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OverrideTaxType_TaxID` ON `OverrideTaxType` (`TaxID`)");
                // ItemType through Style are small lookup tables. Each is keyed by its own id and
                // gets a non-unique index on that same id. The products table refers to them only
                // through plain integer columns with no FOREIGN KEY clause, so SQLite does not
                // stop deleting a lookup row that products still use.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ItemType` (`ItemTypeId` INTEGER NOT NULL, `ItemTypeName` TEXT, PRIMARY KEY(`ItemTypeId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemType_ItemTypeId` ON `ItemType` (`ItemTypeId`)");
                // Vendor is the only lookup table with both a code and a name. products stores the
                // nullable VendorCode text, not VendorID, so joins between the two tables go
                // through VendorCode.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Vendor` (`VendorID` INTEGER NOT NULL, `VendorCode` TEXT, `VendorName` TEXT, PRIMARY KEY(`VendorID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Vendor_VendorID` ON `Vendor` (`VendorID`)");
                // Department, Category and SubCategory each carry a NOT NULL SerializationLevel,
                // as does products. A row in any of these four tables cannot be inserted without
                // that value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Department` (`DepartmentId` INTEGER NOT NULL, `DepartmentName` TEXT, `SerializationLevel` INTEGER NOT NULL, PRIMARY KEY(`DepartmentId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Department_DepartmentId` ON `Department` (`DepartmentId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `SerializationLevel` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_CategoryId` ON `Category` (`CategoryId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategory` (`SubCategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `SerializationLevel` INTEGER NOT NULL, PRIMARY KEY(`SubCategoryId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubCategory_SubCategoryId` ON `SubCategory` (`SubCategoryId`)");
                // Brand, Size, Season, Color and Style share one shape: an integer id key, a
                // nullable Description, and a same-named index on the key. Adding another
                // attribute table of this kind means adding matching lines to the drop,
                // validation, tracker and clear lists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Brand` (`BrandId` INTEGER NOT NULL, `Description` TEXT, PRIMARY KEY(`BrandId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Brand_BrandId` ON `Brand` (`BrandId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Size` (`SizeId` INTEGER NOT NULL, `Description` TEXT, PRIMARY KEY(`SizeId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Size_SizeId` ON `Size` (`SizeId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Season` (`SeasonId` INTEGER NOT NULL, `Description` TEXT, PRIMARY KEY(`SeasonId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Season_SeasonId` ON `Season` (`SeasonId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Color` (`ColorId` INTEGER NOT NULL, `Description` TEXT, PRIMARY KEY(`ColorId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Color_ColorId` ON `Color` (`ColorId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Style` (`StyleId` INTEGER NOT NULL, `Description` TEXT, PRIMARY KEY(`StyleId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Style_StyleId` ON `Style` (`StyleId`)");
                // QuickPickLabels is keyed by a caller-supplied ID with no AUTOINCREMENT.
                // QuickPickItems below, by contrast, generates its ID. Both tables carry StoreID,
                // VenueID and QuickPickID as NOT NULL integers with no foreign key linking them.
                // The description column here is spelled Discription.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuickPickLabels` (`ID` INTEGER NOT NULL, `ItemImage` TEXT, `StoreID` INTEGER NOT NULL, `AttributeType` TEXT, `AttributeID` INTEGER NOT NULL, `Discription` TEXT, `VenueID` INTEGER NOT NULL, `QuickLabel` TEXT, `ItemId` TEXT, `QuickPickID` INTEGER NOT NULL, `ParentQpId` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
                // QuickPickItems has an AUTOINCREMENT ID. An insert that leaves ID null receives a
                // fresh value that is never reused. LabelNo, StoreID, VenueID and QuickPickID are
                // NOT NULL and must always be given.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuickPickItems` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemImage` TEXT, `LabelNo` INTEGER NOT NULL, `Type` TEXT, `AttributeValue` TEXT, `StoreID` INTEGER NOT NULL, `AttributeName` TEXT, `VenueID` INTEGER NOT NULL, `ItemId` TEXT, `ItemDescription` TEXT, `QuickPickID` INTEGER NOT NULL)");
                // FeeDetails is the parent table of FeeTenderDetails. Because onOpen turns foreign
                // keys on, a FeeDetails row with a given FeeID must exist before any tender row
                // that references it is inserted, or the insert fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeeDetails` (`FeeID` INTEGER NOT NULL, `LogicalName` TEXT, `ReasonCode` INTEGER NOT NULL, `FeeRate` REAL NOT NULL, `FeePercentage` REAL NOT NULL, `Status` TEXT, PRIMARY KEY(`FeeID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeeDetails_FeeID` ON `FeeDetails` (`FeeID`)");
                // Example: fee 5 with tender rows (5,'CASH') and (5,'CARD'). Deleting fee 5 also
                // deletes both tender rows (ON DELETE CASCADE). Changing fee 5's FeeID to 6 fails
                // while those rows still point at 5, because ON UPDATE is NO ACTION. A second
                // (5,'CASH') row is rejected by the composite primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeeTenderDetails` (`TenderFeeId` INTEGER NOT NULL, `Tender` TEXT NOT NULL, PRIMARY KEY(`TenderFeeId`, `Tender`), FOREIGN KEY(`TenderFeeId`) REFERENCES `FeeDetails`(`FeeID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index has the same leading column as the foreign key. SQLite can use it to
                // find a fee's child rows when a FeeDetails row is deleted, instead of scanning
                // FeeTenderDetails.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeeTenderDetails_TenderFeeId` ON `FeeTenderDetails` (`TenderFeeId`)");
                // products is keyed by a TEXT ItemID, so '0012' and '12' are two distinct keys.
                // UPC is nullable and not unique, so a UPC lookup can return several items or
                // none. The price and quantity columns are NOT NULL REAL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`ItemID` TEXT NOT NULL, `UPC` TEXT, `Name` TEXT, `UnitOfMeasure` TEXT, `CostPrice` REAL NOT NULL, `SellingPrice` REAL NOT NULL, `DepartmentID` INTEGER NOT NULL, `CategoryID` INTEGER NOT NULL, `SubCategoryID` INTEGER NOT NULL, `TaxID` INTEGER NOT NULL, `DiscountID` INTEGER NOT NULL, `TypeID` INTEGER NOT NULL, `QuantityOnHand` REAL NOT NULL, `Status` TEXT, `VendorCode` TEXT, `StyleID` INTEGER NOT NULL, `SizeID` INTEGER NOT NULL, `ColorID` INTEGER NOT NULL, `BrandID` INTEGER NOT NULL, `SeasonID` INTEGER NOT NULL, `TaxInc` INTEGER NOT NULL, `Image` TEXT, `SerializationLevel` INTEGER NOT NULL, `ExpandedItemDetails` TEXT, PRIMARY KEY(`ItemID`))");
                // Customers has a composite key (CustomerID, CustomerNumber) plus a unique index
                // on CustomerNumber alone. The effective rule is therefore that CustomerNumber is
                // unique. Inserting (1,'C100') and then (2,'C100') fails on the index, even though
                // the two primary keys differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Customers` (`CustomerID` INTEGER NOT NULL, `CustomerNumber` TEXT NOT NULL, `FirstName` TEXT, `LastName` TEXT, `Address` TEXT, `City` TEXT, `State` TEXT, `Country` TEXT, `ZipCode` TEXT, `Phone` TEXT, `Email` TEXT, `DrivingLicense` TEXT, `Status` TEXT, `DateAdded` INTEGER NOT NULL, `MobilePhone` TEXT, `DiscountPercentage` REAL NOT NULL, `DiscountOnCash` REAL NOT NULL, `MaxDiscountValue` REAL NOT NULL, `DateOfBirth` TEXT, `CreatedBy` TEXT, `CreatedOn` TEXT, `GoGreen` TEXT, `Dwolla_Id` TEXT, `PayPal_Id` TEXT, `DateAnniversary` TEXT, `SpouseName` TEXT, `SpouseDOB` INTEGER NOT NULL, `LinkedCustomer1` TEXT, `LinkedCustomer2` TEXT, `Comment` TEXT, `alt_id1` TEXT, `image` TEXT, `vip` TEXT, `LoyaltyPoints` INTEGER NOT NULL, `lastPurchasedDate` INTEGER NOT NULL, `LoyaltyProgram` INTEGER NOT NULL, `OfflineStatus` INTEGER NOT NULL, PRIMARY KEY(`CustomerID`, `CustomerNumber`))");
                // Under a REPLACE conflict strategy, SQLite deletes the older row holding the same
                // CustomerNumber before inserting the new one. Under ABORT, the insert is rejected
                // instead.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Customers_CustomerNumber` ON `Customers` (`CustomerNumber`)");
                // CustomerExtended stores name/value pairs per customer, keyed by (CustomerNumber,
                // InfoName), so a customer holds at most one value per InfoName. It matches
                // Customers only by CustomerNumber text, with no FOREIGN KEY, so deleting a
                // customer leaves these rows behind.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerExtended` (`CustomerNumber` TEXT NOT NULL, `InfoName` TEXT NOT NULL, `InfoValue` TEXT, PRIMARY KEY(`CustomerNumber`, `InfoName`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerExtended_CustomerNumber` ON `CustomerExtended` (`CustomerNumber`)");
                // PosTransactions is keyed by the TEXT TransactionNumber. TransId is a NOT NULL
                // integer but is neither the key nor unique. RefundStatus is NOT NULL TEXT with no
                // default, so every insert must set it or SQLite rejects the row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTransactions` (`TransId` INTEGER NOT NULL, `TransactionNumber` TEXT NOT NULL, `TransactionType` INTEGER NOT NULL, `TransactionDateTime` TEXT, `CustomerNumber` TEXT, `CustomerName` TEXT, `CustomerEmail` TEXT, `SubTotal` REAL NOT NULL, `TipAmount` REAL NOT NULL, `TotalAmount` REAL NOT NULL, `AmountPaid` REAL NOT NULL, `TenderedAmount` REAL NOT NULL, `DiscountReasonID` INTEGER NOT NULL, `TotalDiscount` REAL NOT NULL, `DiscountAmount` REAL NOT NULL, `TaxId` INTEGER NOT NULL, `TaxRate1` REAL NOT NULL, `TaxRate2` REAL NOT NULL, `TotalTax` REAL NOT NULL, `PayModeID` INTEGER NOT NULL, `EmployeeId` INTEGER NOT NULL, `RefDocNumber` TEXT, `TaxExempt` INTEGER NOT NULL, `Commission` REAL NOT NULL, `Royalty` REAL NOT NULL, `RefundReasonID` INTEGER NOT NULL, `Comments` TEXT, `Saving` REAL NOT NULL, `ExchangeTransaction` TEXT, `PostTransactionStatus` INTEGER NOT NULL, `SignatureLocation` TEXT, `SignatureImage` TEXT, `Points` INTEGER NOT NULL, `Points_type` TEXT, `TotalCouponAmount` INTEGER NOT NULL, `CouponReasonID` INTEGER NOT NULL, `SignatureCoordinates` TEXT, `OfflineStatus` INTEGER NOT NULL, `EdgeTotalAmount` REAL NOT NULL, `RefundStatus` TEXT NOT NULL, `DeliveryAddress` TEXT, `subTxnType` INTEGER NOT NULL, PRIMARY KEY(`TransactionNumber`))");
                // The line-item, split-tender, authorisation, signature, modifier and loyalty
                // tables below all carry a TransactionNumber column that links back to
                // PosTransactions by value only, with no FOREIGN KEY. Deleting a transaction never
                // removes those related rows automatically.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTransactions_TransactionNumber` ON `PosTransactions` (`TransactionNumber`)");
                // Line items get an AUTOINCREMENT _Id, and their TransactionNumber is nullable.
                // The index created next lets all items of one transaction be fetched without
                // scanning the table. Quantity, prices, tax rates and NetAmount are NOT NULL REAL.
                // IsRefunded and isGift are NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTransactionItems` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransactionNumber` TEXT, `ItemTxnType` INTEGER NOT NULL, `ProductID` TEXT, `ProductName` TEXT, `UPC` TEXT, `Quantity` REAL NOT NULL, `SellingPrice` REAL NOT NULL, `Discount` REAL NOT NULL, `Saving` REAL NOT NULL, `DiscountID` INTEGER NOT NULL, `CoupanID` INTEGER NOT NULL, `CoupanAmt` REAL NOT NULL, `UnitCost` REAL NOT NULL, `TaxID` INTEGER NOT NULL, `TaxAmount` REAL NOT NULL, `TaxRate1` REAL NOT NULL, `TaxRate2` REAL NOT NULL, `MinTax_1` REAL NOT NULL, `MinTax_2` REAL NOT NULL, `Remark` TEXT, `NetAmount` REAL NOT NULL, `full_over_amount1` TEXT, `full_over_amount2` TEXT, `imageUrl` TEXT, `isGift` INTEGER NOT NULL, `ColorId` INTEGER NOT NULL, `SizeId` INTEGER NOT NULL, `surcharges_reason_code` INTEGER NOT NULL, `EdgeFee` REAL NOT NULL, `IsRefunded` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTransactionItems_TransactionNumber` ON `PosTransactionItems` (`TransactionNumber`)");
                // Each split-tender row carries its own amounts and card details and points back
                // to its sale through the nullable, indexed TransactionNumber. SrlNumber,
                // PaymentID, CheckValidated and CouponID are NOT NULL integers, so every tender
                // row must set all four.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTxnSplitTender` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PaymentID` INTEGER NOT NULL, `TenderAmount` REAL NOT NULL, `TipAmount` REAL NOT NULL, `TotalAmount` REAL NOT NULL, `TenderedAmount` REAL NOT NULL, `ChangeAmount` REAL NOT NULL, `ReferenceNumber` TEXT, `AuthCode` TEXT, `CardNumber` TEXT, `TransactionNumber` TEXT, `CheckValidated` INTEGER NOT NULL, `CardType` TEXT, `SrlNumber` INTEGER NOT NULL, `Processor` TEXT, `CouponID` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTxnSplitTender_TransactionNumber` ON `PosTxnSplitTender` (`TransactionNumber`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosAuthDotNetTxns` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransID` INTEGER NOT NULL, `TransactionNumber` TEXT, `TransactionDate` TEXT, `CardType` TEXT, `TransactionType` TEXT, `PaymentID` INTEGER NOT NULL, `Amount` REAL NOT NULL, `troutd` TEXT, `Result` INTEGER NOT NULL, `AuthCode` TEXT, `AVSCode` TEXT, `CVSCode` TEXT, `TransactionKey` TEXT, `ReferenceNumber` TEXT, `SequenceNumber` INTEGER NOT NULL, `EntryMode` TEXT, `CardHolderName` TEXT, `CardLastFourDigits` INTEGER NOT NULL, `AppLabel` TEXT, `AppIdentifier` TEXT, `AppCryptogramType` TEXT, `AppCryptogram` TEXT, `BalanceAmount` REAL NOT NULL, `tvr` TEXT, `tsi` TEXT, `ac` TEXT, `arc` TEXT, `cvm` TEXT, `iad` TEXT, `cid` TEXT, `mid` TEXT, `rrn` TEXT, `tsn` TEXT, `resultText` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosAuthDotNetTxns_TransactionNumber` ON `PosAuthDotNetTxns` (`TransactionNumber`)");
                // AccountTransactions is keyed by a caller-supplied TransactionID. TransactionDate
                // here is a NOT NULL INTEGER, while PosTransactions and TipTransaction keep their
                // dates as TEXT, so date handling differs from table to table. OfflineStatus is
                // NOT NULL, as it is in Customers and PosTransactions.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccountTransactions` (`TransactionID` INTEGER NOT NULL, `BalanceMode` TEXT, `UserName` TEXT, `Password` TEXT, `TransactionDate` INTEGER NOT NULL, `Remarks` TEXT, `CustomerID` INTEGER NOT NULL, `PosID` INTEGER NOT NULL, `PayModeID` INTEGER NOT NULL, `AccountID` INTEGER NOT NULL, `Amount` REAL NOT NULL, `AmountPaid` REAL NOT NULL, `RefDocumentNumber` TEXT, `TransactionType` INTEGER NOT NULL, `OfflineStatus` INTEGER NOT NULL, PRIMARY KEY(`TransactionID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccountTransactions_TransactionID` ON `AccountTransactions` (`TransactionID`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosConfiguration` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VenueId` INTEGER NOT NULL, `StoreId` INTEGER NOT NULL, `RegisterId` INTEGER NOT NULL, `ConfigName` TEXT, `ConfigStatus` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosConfiguration_RegisterId` ON `PosConfiguration` (`RegisterId`)");
                // FeedbkQuestions is the parent of FeedbkAnswers. QuestionID is supplied by the
                // caller, and a question must exist before any answer that references it can be
                // inserted while foreign keys are on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbkQuestions` (`QuestionID` INTEGER NOT NULL, `Question` TEXT, `HostType` TEXT, `AnswerType` TEXT, PRIMARY KEY(`QuestionID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeedbkQuestions_QuestionID` ON `FeedbkQuestions` (`QuestionID`)");
                // Example: deleting question 7 deletes every answer whose QuestionID is 7 (ON
                // DELETE CASCADE). Changing question 7's id fails while answers still reference it
                // (ON UPDATE NO ACTION). The index on (QuestionID, answerID) lets SQLite find
                // those child rows without a full scan.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbkAnswers` (`answerID` INTEGER NOT NULL, `QuestionID` INTEGER NOT NULL, `answer` TEXT, `status` TEXT, PRIMARY KEY(`answerID`), FOREIGN KEY(`QuestionID`) REFERENCES `FeedbkQuestions`(`QuestionID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeedbkAnswers_QuestionID_answerID` ON `FeedbkAnswers` (`QuestionID`, `answerID`)");
                // StoreAddress shares StoreID with Store as its key but has no FOREIGN KEY to it.
                // A store may have no address row, and an address may outlive its store. Latitude
                // and longitude are stored as nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoreAddress` (`StoreID` INTEGER NOT NULL, `StoreName` TEXT, `Street` TEXT, `City` TEXT, `State` TEXT, `Zip_Code` TEXT, `Phone` TEXT, `Hours` TEXT, `milo_enabled` TEXT, `milo_store_exists` TEXT, `latitude` TEXT, `longitude` TEXT, PRIMARY KEY(`StoreID`))");
                // AccessRights has a three-column key in the order RoleID, FunctionID, RightID.
                // Example: (1,2,3) may appear once, and (1,2,4) is a separate allowed row. The
                // primary-key index leads with RoleID, so the separate index on FunctionID is what
                // serves lookups by function alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccessRights` (`RoleID` INTEGER NOT NULL, `FunctionID` INTEGER NOT NULL, `RightID` INTEGER NOT NULL, PRIMARY KEY(`RoleID`, `FunctionID`, `RightID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AccessRights_FunctionID` ON `AccessRights` (`FunctionID`)");
                // AccessRightsUsers has its own caller-supplied ID key. Unlike AccessRights, it
                // does not stop two rows with the same RoleID, UserID, FunctionID and RightID.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AccessRightsUsers` (`ID` INTEGER NOT NULL, `RoleID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `FunctionID` INTEGER NOT NULL, `RightID` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
                // ActivatedAmount is REAL without NOT NULL, so it may be null, unlike most amount
                // columns in this schema. TranNumber is nullable text with no index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GiftCardActivation` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TranNumber` TEXT, `ActivatedAmount` REAL)");
                // quickpick_menu, quickpick_page and quickpick_page_details are linked through
                // QuickPickMenuID and QuickpickPageID. The link columns are nullable and have no
                // FOREIGN KEY clause, so orphan pages or details are possible and deletes never
                // cascade. VenueID, StoreID and RegisterID here are nullable, unlike in
                // QuickPickLabels.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quickpick_menu` (`QuickPickMenuID` INTEGER NOT NULL, `Name` TEXT, `VenueID` INTEGER, `StoreID` INTEGER, `RegisterID` INTEGER, `Status` TEXT, `ModifiedDate` TEXT, `Category` TEXT, PRIMARY KEY(`QuickPickMenuID`))");
                // Sequence is a nullable integer. When pages are sorted by Sequence in ascending
                // order, SQLite places rows with a null Sequence before all numbered ones.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quickpick_page` (`QuickPickPageID` INTEGER NOT NULL, `QuickPickMenuID` INTEGER, `Name` TEXT, `Description` TEXT, `Color` TEXT, `Image` TEXT, `Sequence` INTEGER, `Status` TEXT, `ModifiedDate` TEXT, PRIMARY KEY(`QuickPickPageID`))");
                // The detail table spells its page column QuickpickPageID, with a lower-case p.
                // SQLite matches column names case-insensitively, so a join on QuickPickPageID
                // still works. AttributeID here is TEXT, while QuickPickLabels keeps AttributeID
                // as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quickpick_page_details` (`QuickpickPageDetailsID` INTEGER NOT NULL, `Name` TEXT, `Description1` TEXT, `Description2` TEXT, `QuickpickPageID` INTEGER, `Type` TEXT, `ItemID` TEXT, `AttributeType` TEXT, `AttributeID` TEXT, `Color` TEXT, `ImageURL` TEXT, `Sequence` INTEGER, `Status` TEXT, `ModifiedDate` TEXT, PRIMARY KEY(`QuickpickPageDetailsID`))");
                // TipTransaction has an AUTOINCREMENT TipID. TipAmount is NOT NULL REAL, and
                // TransactionDate is nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TipTransaction` (`TipID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransactionNumber` TEXT, `TransactionDate` TEXT, `TipAmount` REAL NOT NULL, `AuthCode` TEXT, `ReferenceNumber` TEXT)");
                // The unique index allows at most one tip row per TransactionNumber. SQLite treats
                // NULLs as distinct in unique indexes, so several rows with a null
                // TransactionNumber can coexist.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TipTransaction_TransactionNumber` ON `TipTransaction` (`TransactionNumber`)");
                // Warehouse is keyed by WarehouseID and repeats Store's four remote-printer
                // columns as nullable TEXT, so the printer port is stored as text here too.
                // VenueId and WEmployeeId are also TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Warehouse` (`WarehouseID` INTEGER NOT NULL, `WarehouseName` TEXT, `VenueId` TEXT, `WEmployeeId` TEXT, `RemotePrinterSupport` TEXT, `RemotePrinterIP` TEXT, `RemotePrinterName` TEXT, `RemotePrinterPort` TEXT, `WarehouseAddress` TEXT, PRIMARY KEY(`WarehouseID`))");
                // ExchangeTransaction is keyed by a caller-supplied TransactionId. TransactionType
                // and TransactionDate are NOT NULL integers, and the number, sale and refund
                // columns are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ExchangeTransaction` (`TransactionId` INTEGER NOT NULL, `TransactionType` INTEGER NOT NULL, `TransactionNumber` TEXT, `TransactionSale` TEXT, `TransactionRefund` TEXT, `TransactionDate` INTEGER NOT NULL, PRIMARY KEY(`TransactionId`))");
                // Id is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so the
                // validator below expects notNull false for it. An INTEGER PRIMARY KEY is SQLite's
                // rowid alias, so an insert with a null Id still gets a generated value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTxnSignature` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TransactionNumber` TEXT, `FileName` TEXT, `MimeType` TEXT, `FileExtension` TEXT, `SignatureData` TEXT, `CardLastFourDigits` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTxnSignature_TransactionNumber` ON `PosTxnSignature` (`TransactionNumber`)");
                // modifiers is the parent of modifier_options. ModifierID is supplied by the
                // caller. AllowPreselect and IsMandatory are NOT NULL integers that every insert
                // must set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `modifiers` (`ModifierID` INTEGER NOT NULL, `ModifierName` TEXT, `Alias` TEXT, `SelectionType` TEXT, `AllowPreselect` INTEGER NOT NULL, `IsMandatory` INTEGER NOT NULL, PRIMARY KEY(`ModifierID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_modifiers_ModifierID` ON `modifiers` (`ModifierID`)");
                // modifier_options cascades both ways from modifiers. Example: changing modifier
                // 3's ModifierID to 4 rewrites every option row from 3 to 4, and deleting modifier
                // 4 then deletes those options. OptionID is AUTOINCREMENT, so option ids are never
                // reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_options` (`OptionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ModifierID` INTEGER NOT NULL, `OptionName` TEXT, `IsDefault` INTEGER NOT NULL, `LinkedItemID` TEXT, `MinQuantity` INTEGER NOT NULL, `MaxQuantity` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `DifferArithType` TEXT, `DifferPriceType` TEXT, `DifferPrice` REAL NOT NULL, `Comments` TEXT, FOREIGN KEY(`ModifierID`) REFERENCES `modifiers`(`ModifierID`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_modifier_options_ModifierID_OptionID` ON `modifier_options` (`ModifierID`, `OptionID`)");
                // PosTxnModifierItems has a NOT NULL ModifierID but no FOREIGN KEY to modifiers.
                // Deleting or renumbering a modifier definition therefore leaves these rows
                // unchanged. OptionID is nullable here, although it is a NOT NULL key in
                // modifier_options.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTxnModifierItems` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransactionNumber` TEXT, `ItemId` TEXT, `ItemSrlNumber` TEXT, `ModifierID` INTEGER NOT NULL, `OptionName` TEXT, `DifferPrice` REAL NOT NULL, `OptionID` INTEGER)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTxnModifierItems_TransactionNumber` ON `PosTxnModifierItems` (`TransactionNumber`)");
                // CashSummaryReport is keyed by a lower-case, caller-supplied id. Date is a NOT
                // NULL integer, while the balances and cash totals are nullable TEXT, not REAL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CashSummaryReport` (`id` INTEGER NOT NULL, `Date` INTEGER NOT NULL, `EmployeeId` TEXT, `RegisterId` TEXT, `Store` TEXT, `OpeningBalance` TEXT, `CashPickUp` TEXT, `CashPayout` TEXT, `CashSales` TEXT, `ClosingBalance` TEXT, `SpecialTransaction` TEXT, PRIMARY KEY(`id`))");
                // QsrTableNameEntity references QsrTableSectionEntity, which is created only on
                // the next line. SQLite accepts a foreign key to a table that does not exist yet
                // and resolves it only when rows are written, so this creation order is allowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QsrTableNameEntity` (`TableId` INTEGER NOT NULL, `TableName` TEXT, `alias` TEXT, `SeatCount` TEXT, `position` INTEGER, `dimension` TEXT, `shape` TEXT, `SectionId` INTEGER, `color1` TEXT, `color2` TEXT, `fontSize` INTEGER, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` TEXT, PRIMARY KEY(`TableId`), FOREIGN KEY(`SectionId`) REFERENCES `QsrTableSectionEntity`(`SectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // SectionId is nullable. SQLite does not check a foreign key whose child value is
                // NULL, so a table row with no section is accepted. Deleting or renumbering a
                // section cascades to the tables that reference it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_QsrTableNameEntity_SectionId` ON `QsrTableNameEntity` (`SectionId`)");
                // Section ids are supplied by the caller. layoutID is a nullable integer with no
                // FOREIGN KEY to the layout table, so a section may name a layout that does not
                // exist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QsrTableSectionEntity` (`SectionId` INTEGER NOT NULL, `SectionName` TEXT, `layoutID` INTEGER, `color` TEXT, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`SectionId`))");
                // Every column of loyalty_program except setupID is nullable, including the point
                // and value fields, so readers must handle missing values. The index on setupID
                // uses the same column as the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `loyalty_program` (`setupID` INTEGER NOT NULL, `Promotions` TEXT, `EligibleAmount` REAL, `MaxPoints` INTEGER, `Points` INTEGER, `earnProgramID` INTEGER, `EarnAttributes` TEXT, `EarnItems` TEXT, `MinRedeemPoints` INTEGER, `MaxRedeemPoints` INTEGER, `RedeemValueType` TEXT, `RedeemValue` REAL, `MaxRedeembaleValueType` TEXT, `MaxRedeemableValue` REAL, `RedeemAttributes` TEXT, `RedeemItems` TEXT, `redeemProgramID` INTEGER, PRIMARY KEY(`setupID`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalty_program_setupID` ON `loyalty_program` (`setupID`)");
                // Each loyalty row has an AUTOINCREMENT LoyaltyTxnID and points to its sale
                // through the indexed TransactionNumber. Here EligibleAmount, Points, DiscountID,
                // DiscountAmount and ProgramID are NOT NULL, unlike the related columns in
                // loyalty_program.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PosTransactionLoyalty` (`LoyaltyTxnID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProgramID` INTEGER NOT NULL, `TransactionNumber` TEXT, `CustomerNumber` TEXT, `RewardType` TEXT, `Points` INTEGER NOT NULL, `EligibleAmount` REAL NOT NULL, `DiscountID` INTEGER NOT NULL, `DiscountAmount` REAL NOT NULL, `ItemID` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PosTransactionLoyalty_TransactionNumber` ON `PosTransactionLoyalty` (`TransactionNumber`)");
                // SalesPerson allows several rows per TransactionNumber and has no index on that
                // column, so finding one transaction's rows scans the table. All amount and
                // percentage columns are NOT NULL REAL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SalesPerson` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransactionNumber` TEXT, `UserId` INTEGER NOT NULL, `ServerName` TEXT, `Tax` REAL NOT NULL, `TotalAmount` REAL NOT NULL, `Percent` REAL NOT NULL, `PercentAmount` REAL NOT NULL, `TipAmount` REAL NOT NULL)");
                // orderID is a nullable INTEGER PRIMARY KEY without AUTOINCREMENT. An insert with
                // a null orderID gets the largest existing id plus one. Example: with orders 1 to
                // 5, deleting 5 makes the next null-id insert receive 5 again. isOffline is the
                // only NOT NULL column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`orderID` INTEGER, `TableId` INTEGER, `date` TEXT, `localDate` TEXT, `type` TEXT, `customer` TEXT, `status` TEXT, `paymentStatus` TEXT, `employeeID` INTEGER, `subTotal` REAL, `discount` REAL, `tax` REAL, `amount` REAL, `notes` TEXT, `modifiedBy` INTEGER, `modifiedDate` TEXT, `transactions` TEXT, `deletedItems` TEXT, `billingAddress` TEXT, `deliveryAddress` TEXT, `estimatedDelivery` TEXT, `registerID` INTEGER, `externalOrderID` TEXT, `ticketNumber` TEXT, `transactionNumber` TEXT, `serverID` INTEGER, `tableName` TEXT, `sectionName` TEXT, `source` TEXT, `metadata` TEXT, `isOffline` INTEGER NOT NULL, `payments` TEXT, `kdsOrderOperationType` TEXT, PRIMARY KEY(`orderID`))");
                // OrderItem is keyed by orderItemID, a nullable INTEGER PRIMARY KEY that behaves
                // like orderID above. orderID here has no FOREIGN KEY and no index, so reading one
                // order's items scans the table. isOffline and isNew are the only NOT NULL
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`itemID` TEXT, `orderItemID` INTEGER, `orderID` INTEGER, `orderQuantity` REAL, `deliveredQuantity` REAL, `unitPrice` REAL, `costPrice` REAL, `discount` REAL, `tax` REAL, `status` TEXT, `amount` REAL, `modifiers` TEXT, `batch` INTEGER, `course` TEXT, `notes` TEXT, `serverNotes` TEXT, `promotions` TEXT, `taxes` TEXT, `subCategory` TEXT, `isOffline` INTEGER NOT NULL, `metadata` TEXT, `name` TEXT, `isNew` INTEGER NOT NULL, PRIMARY KEY(`orderItemID`))");
                // The layout table's layoutID is also a nullable integer key. All other columns
                // are nullable. modifiedOn is an INTEGER here, while QsrTableNameEntity stores
                // modifiedOn as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`layoutID` INTEGER, `name` TEXT, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`layoutID`))");
                // TableAllocation holds one row per tableId, with a NOT NULL IsAllocated value. It
                // has no FOREIGN KEY to QsrTableNameEntity, so an allocation row can exist for an
                // id that has no table row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TableAllocation` (`tableId` INTEGER NOT NULL, `IsAllocated` INTEGER NOT NULL, PRIMARY KEY(`tableId`))");
                // modifier_item_mapping is a pure link table keyed by (itemId, modifierId), so
                // each item-modifier pair appears at most once. It has no foreign keys, so
                // removing an item or a modifier leaves its mapping rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_item_mapping` (`itemId` TEXT NOT NULL, `modifierId` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `modifierId`))");
                // Venue is keyed by VenueId. EmployeeId, PriceBookId, AddressId and AddressTypeId
                // are NOT NULL integers with no FOREIGN KEY, so they are never checked against
                // other tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Venue` (`VenueId` INTEGER NOT NULL, `VenueName` TEXT, `EmployeeId` INTEGER NOT NULL, `PriceBookId` INTEGER NOT NULL, `AddressId` INTEGER NOT NULL, `AddressType` TEXT, `AddressTypeId` INTEGER NOT NULL, `Address1` TEXT, `Address2` TEXT, `Street` TEXT, `City` TEXT, `Country` TEXT, `Zip` TEXT, PRIMARY KEY(`VenueId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Venue_VenueId` ON `Venue` (`VenueId`)");
                // PriceBook is the parent of PriceBookItems, PriceBookAttributes and
                // PriceBookPromotions. Each of those declares ON UPDATE CASCADE ON DELETE CASCADE
                // on PriceBookId, so deleting one price book removes its rows from all three child
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PriceBook` (`PriceBookId` INTEGER NOT NULL, `Description` TEXT, `Status` TEXT, PRIMARY KEY(`PriceBookId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PriceBook_PriceBookId` ON `PriceBook` (`PriceBookId`)");
                // Example: deleting price book 2 deletes every PriceBookItems row with PriceBookId
                // 2. Changing the book's id from 2 to 9 rewrites those rows to 9. Items get
                // AUTOINCREMENT ids, and ItemSKU is nullable text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookItems` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `ItemSKU` TEXT, `RetailPrice` REAL NOT NULL, `DiscountId` INTEGER NOT NULL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PriceBookItems_PriceBookId` ON `PriceBookItems` (`PriceBookId`)");
                // PriceBookAttributes follows the same cascade rules as PriceBookItems.
                // AttributeType is nullable text, while AttributeId and DiscountId are NOT NULL
                // integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookAttributes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `AttributeType` TEXT, `AttributeId` INTEGER NOT NULL, `DiscountId` INTEGER NOT NULL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PriceBookAttributes_PriceBookId` ON `PriceBookAttributes` (`PriceBookId`)");
                // Here Discount is REAL without NOT NULL, so a promotion row may have no discount
                // value, unlike RetailPrice in PriceBookItems.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookPromotions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `DiscountType` TEXT, `DiscountId` INTEGER NOT NULL, `Discount` REAL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PriceBookPromotions_PriceBookId` ON `PriceBookPromotions` (`PriceBookId`)");
                // CustomerCategoryLevels is keyed by Id and indexed on (Id, CategoryId). Min and
                // Max are NOT NULL integers, and the schema itself enforces no relation between
                // them. PriceBookId has no FOREIGN KEY to PriceBook.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerCategoryLevels` (`Id` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `Name` TEXT, `Min` INTEGER NOT NULL, `Max` INTEGER NOT NULL, `Vip` TEXT, `PriceBookId` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerCategoryLevels_Id_CategoryId` ON `CustomerCategoryLevels` (`Id`, `CategoryId`)");
                // CustomerAssignments is keyed by (CategoryId, CustomerNumber), so a customer
                // number is assigned to a given category at most once, though one customer may
                // appear under several categories.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerAssignments` (`CategoryId` INTEGER NOT NULL, `CustomerNumber` TEXT NOT NULL, PRIMARY KEY(`CategoryId`, `CustomerNumber`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerAssignments_CategoryId_CustomerNumber` ON `CustomerAssignments` (`CategoryId`, `CustomerNumber`)");
                // The key (OrderID, TransactionNumber) lets one order map to many transactions and
                // one transaction to many orders. The primary-key index leads with OrderID, so the
                // extra index on TransactionNumber serves lookups by transaction alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderTransMappingEntity` (`OrderID` INTEGER NOT NULL, `TransactionNumber` TEXT NOT NULL, PRIMARY KEY(`OrderID`, `TransactionNumber`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderTransMappingEntity_TransactionNumber` ON `OrderTransMappingEntity` (`TransactionNumber`)");
                // Signatures has an AUTOINCREMENT signatureId. Both transactionNumber and
                // signatures are nullable TEXT with no index, so finding a transaction's signature
                // scans the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Signatures` (`signatureId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionNumber` TEXT, `signatures` TEXT)");
                // OrderCheckEntity has an AUTOINCREMENT CheckId. CheckNumber, OrderID and
                // TotalAmount are NOT NULL. OrderID has no FOREIGN KEY to Orders, so checks can
                // outlive their order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderCheckEntity` (`CheckId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckNumber` INTEGER NOT NULL, `OrderID` INTEGER NOT NULL, `TotalAmount` REAL NOT NULL, `modifiedDate` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderCheckEntity_CheckId` ON `OrderCheckEntity` (`CheckId`)");
                // OrderCheckItemEntity refers to its check through a NOT NULL CheckId with no
                // FOREIGN KEY and no index. OrderItemID here is TEXT, while OrderItem's key is an
                // INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderCheckItemEntity` (`OrderCheckItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckId` INTEGER NOT NULL, `ItemAmount` REAL NOT NULL, `ItemName` TEXT, `OrderItemID` TEXT, `OrderID` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `Discount` REAL NOT NULL, `Tax` REAL NOT NULL, `UnitPrice` REAL NOT NULL, `EdgeTax` REAL NOT NULL)");
                // BarTabs declares TabId as INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so
                // a null TabId still gets a generated id. AuthAmount is the only NOT NULL column,
                // and OrderId is stored as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BarTabs` (`TabId` INTEGER PRIMARY KEY AUTOINCREMENT, `TabName` TEXT, `CustomerName` TEXT, `AuthAmount` REAL NOT NULL, `AuthCode` TEXT, `AuthRefNo` TEXT, `CardType` TEXT, `OrderId` TEXT, `CardNumber` TEXT, `troutd` TEXT, `AVSCode` TEXT, `CVSCode` TEXT, `EntryMode` TEXT, `CardHolderName` TEXT, `AppLabel` TEXT, `AppIdentifier` TEXT, `AppCryptogramType` TEXT, `AppCryptogram` TEXT, `tvr` TEXT, `tsi` TEXT, `ac` TEXT, `arc` TEXT, `cvm` TEXT, `iad` TEXT, `cid` TEXT, `mid` TEXT, `rrn` TEXT, `tsn` TEXT, `resultText` TEXT, `authDate` TEXT, `status` TEXT, `TxnNumber` TEXT)");
                // The PlanFeature table's featureID is a nullable INTEGER PRIMARY KEY, so it
                // behaves as a rowid alias. Every other column, including key, is nullable text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlanFeature` (`featureID` INTEGER, `name` TEXT, `description` TEXT, `noAccessAction` TEXT, `key` TEXT, `status` TEXT, PRIMARY KEY(`featureID`))");
                // FeatureUserMapping includes isOverride in its three-column key, so the same
                // feature and user may have two rows, one for each distinct isOverride value.
                // Example: (1,5,0) and (1,5,1) coexist, but a second (1,5,0) is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureUserMapping` (`featureId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `access` TEXT, `isOverride` INTEGER NOT NULL, PRIMARY KEY(`featureId`, `userId`, `isOverride`))");
                // FeatureRoleMapping uses the same rule per role: (featureId, roleId, isOverride)
                // is unique, so each role can carry one row per isOverride value for each feature.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureRoleMapping` (`featureId` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `access` TEXT, `isOverride` INTEGER NOT NULL, PRIMARY KEY(`featureId`, `roleId`, `isOverride`))");
                // CashManagement has an AUTOINCREMENT Id. EmployeeId, RegisterId and Date are NOT
                // NULL integers, and CashTransAmount is NOT NULL REAL. No index exists, so
                // filtering by register or date scans the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CashManagement` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EmployeeId` INTEGER NOT NULL, `RegisterId` INTEGER NOT NULL, `Date` INTEGER NOT NULL, `CashManagementType` TEXT, `CashTransAmount` REAL NOT NULL)");
                // ExtendedItemInfo holds key/value pairs per item, keyed by (ItemId, InfoKey), so
                // an item keeps at most one value per InfoKey. It has no FOREIGN KEY to products,
                // so deleting a product leaves these rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ExtendedItemInfo` (`ItemId` TEXT NOT NULL, `InfoKey` TEXT NOT NULL, `InfoValue` TEXT, PRIMARY KEY(`ItemId`, `InfoKey`))");
                // This bookkeeping table is not in any of the drop, validation, tracker or clear
                // lists. It survives both dropAllTables and clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id combined with INSERT OR REPLACE keeps exactly one row. Re-running
                // createAllTables after a destructive migration overwrites the stored hash instead
                // of adding a second row. The hash value must equal the identity hash passed to
                // RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27eb62a1a9a6a1ce5583711f91776182')");
            }

            // Called by RoomOpenHelper when no migration path exists and destructive migration is
            // allowed. createAllTables then runs again. IF EXISTS lets this succeed even on files
            // where some of these tables were never created. All rows in these tables are lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops run in the same order as the creates. room_master_table is not dropped
                // here; createAllTables rewrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `Merchant`");
                db.execSQL("DROP TABLE IF EXISTS `GatewayProtocol`");
                db.execSQL("DROP TABLE IF EXISTS `Store`");
                db.execSQL("DROP TABLE IF EXISTS `discount`");
                db.execSQL("DROP TABLE IF EXISTS `Coupon`");
                db.execSQL("DROP TABLE IF EXISTS `employee`");
                db.execSQL("DROP TABLE IF EXISTS `taxtypes`");
                db.execSQL("DROP TABLE IF EXISTS `OverrideTaxType`");
                db.execSQL("DROP TABLE IF EXISTS `ItemType`");
                db.execSQL("DROP TABLE IF EXISTS `Vendor`");
                db.execSQL("DROP TABLE IF EXISTS `Department`");
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                db.execSQL("DROP TABLE IF EXISTS `SubCategory`");
                db.execSQL("DROP TABLE IF EXISTS `Brand`");
                db.execSQL("DROP TABLE IF EXISTS `Size`");
                db.execSQL("DROP TABLE IF EXISTS `Season`");
                db.execSQL("DROP TABLE IF EXISTS `Color`");
                db.execSQL("DROP TABLE IF EXISTS `Style`");
                db.execSQL("DROP TABLE IF EXISTS `QuickPickLabels`");
                db.execSQL("DROP TABLE IF EXISTS `QuickPickItems`");
                db.execSQL("DROP TABLE IF EXISTS `FeeDetails`");
                db.execSQL("DROP TABLE IF EXISTS `FeeTenderDetails`");
                db.execSQL("DROP TABLE IF EXISTS `products`");
                db.execSQL("DROP TABLE IF EXISTS `Customers`");
                db.execSQL("DROP TABLE IF EXISTS `CustomerExtended`");
                db.execSQL("DROP TABLE IF EXISTS `PosTransactions`");
                db.execSQL("DROP TABLE IF EXISTS `PosTransactionItems`");
                db.execSQL("DROP TABLE IF EXISTS `PosTxnSplitTender`");
                db.execSQL("DROP TABLE IF EXISTS `PosAuthDotNetTxns`");
                db.execSQL("DROP TABLE IF EXISTS `AccountTransactions`");
                db.execSQL("DROP TABLE IF EXISTS `PosConfiguration`");
                db.execSQL("DROP TABLE IF EXISTS `FeedbkQuestions`");
                db.execSQL("DROP TABLE IF EXISTS `FeedbkAnswers`");
                db.execSQL("DROP TABLE IF EXISTS `StoreAddress`");
                db.execSQL("DROP TABLE IF EXISTS `AccessRights`");
                db.execSQL("DROP TABLE IF EXISTS `AccessRightsUsers`");
                db.execSQL("DROP TABLE IF EXISTS `GiftCardActivation`");
                db.execSQL("DROP TABLE IF EXISTS `quickpick_menu`");
                db.execSQL("DROP TABLE IF EXISTS `quickpick_page`");
                db.execSQL("DROP TABLE IF EXISTS `quickpick_page_details`");
                db.execSQL("DROP TABLE IF EXISTS `TipTransaction`");
                db.execSQL("DROP TABLE IF EXISTS `Warehouse`");
                db.execSQL("DROP TABLE IF EXISTS `ExchangeTransaction`");
                db.execSQL("DROP TABLE IF EXISTS `PosTxnSignature`");
                db.execSQL("DROP TABLE IF EXISTS `modifiers`");
                db.execSQL("DROP TABLE IF EXISTS `modifier_options`");
                db.execSQL("DROP TABLE IF EXISTS `PosTxnModifierItems`");
                db.execSQL("DROP TABLE IF EXISTS `CashSummaryReport`");
                db.execSQL("DROP TABLE IF EXISTS `QsrTableNameEntity`");
                db.execSQL("DROP TABLE IF EXISTS `QsrTableSectionEntity`");
                db.execSQL("DROP TABLE IF EXISTS `loyalty_program`");
                db.execSQL("DROP TABLE IF EXISTS `PosTransactionLoyalty`");
                db.execSQL("DROP TABLE IF EXISTS `SalesPerson`");
                db.execSQL("DROP TABLE IF EXISTS `Orders`");
                db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
                db.execSQL("DROP TABLE IF EXISTS `layout`");
                db.execSQL("DROP TABLE IF EXISTS `TableAllocation`");
                db.execSQL("DROP TABLE IF EXISTS `modifier_item_mapping`");
                db.execSQL("DROP TABLE IF EXISTS `Venue`");
                db.execSQL("DROP TABLE IF EXISTS `PriceBook`");
                db.execSQL("DROP TABLE IF EXISTS `PriceBookItems`");
                db.execSQL("DROP TABLE IF EXISTS `PriceBookAttributes`");
                db.execSQL("DROP TABLE IF EXISTS `PriceBookPromotions`");
                db.execSQL("DROP TABLE IF EXISTS `CustomerCategoryLevels`");
                db.execSQL("DROP TABLE IF EXISTS `CustomerAssignments`");
                db.execSQL("DROP TABLE IF EXISTS `OrderTransMappingEntity`");
                db.execSQL("DROP TABLE IF EXISTS `Signatures`");
                db.execSQL("DROP TABLE IF EXISTS `OrderCheckEntity`");
                db.execSQL("DROP TABLE IF EXISTS `OrderCheckItemEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BarTabs`");
                db.execSQL("DROP TABLE IF EXISTS `PlanFeature`");
                db.execSQL("DROP TABLE IF EXISTS `FeatureUserMapping`");
                db.execSQL("DROP TABLE IF EXISTS `FeatureRoleMapping`");
                db.execSQL("DROP TABLE IF EXISTS `CashManagement`");
                db.execSQL("DROP TABLE IF EXISTS `ExtendedItemInfo`");
                // mCallbacks holds the callbacks given to the database builder and is null when
                // none were added. Each callback gets onDestructiveMigration after all drops, in
                // registration order, so it sees every application table already gone.
                if (mCallbacks != null) {
                    // _size is read once before the loop, so a callback added while the loop runs
                    // is not visited in this pass.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a brand-new file. It only
            // forwards to builder callbacks, so any seeding of initial rows belongs in such a
            // callback, which sees the full schema already in place.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time a connection is opened, after any create or migration work. The steps
            // run in a fixed order: record the connection, enable foreign keys, start invalidation
            // tracking, then let user callbacks see a fully prepared database.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is recorded first, so the database object refers to it before the
                // tracker or any callback uses it.
                mDatabase = db;
                // SQLite ships with foreign-key enforcement off, and the setting is per
                // connection, so it is switched on at every open. Without it, the cascade clauses
                // on FeeTenderDetails, FeedbkAnswers, modifier_options, QsrTableNameEntity and the
                // three PriceBook child tables would never fire.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up Room's invalidation tracking on this connection before user callbacks
                // run. The table names it follows come from createInvalidationTracker below.
                internalInitInvalidationTracker(db);
                // Builder callbacks get onOpen last, so they run with foreign keys on and tracking
                // ready. A callback that writes rows here is subject to the same constraints as
                // normal code.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before any migration step.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any Room full-text-search sync triggers. The shadow-table map in
                // createInvalidationTracker is empty, so this schema declares no full-text tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after migrations. Work that must follow a migration has to live in the
            // migration itself or in a builder callback.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // RoomOpenHelper calls this after migrations to confirm the migrated file matches this
            // schema. Each block builds the expected TableInfo for one table, reads the real one,
            // and at the first mismatch returns a failure naming the table and its entity class
            // with both shapes. Later tables go unchecked in that run.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The map's initial capacity is the number of columns added below: 23 for
                // Merchant. Keys are column names, so two puts with the same name would silently
                // keep only the second.
                final HashMap<String, TableInfo.Column> _columnsMerchant = new HashMap<String, TableInfo.Column>(23);
                // Column arguments are: name, declared type, NOT NULL flag, position in the
                // primary key (0 for none, 1-based otherwise), default value and origin. ID is
                // position 1 because it is the sole key. Every value must mirror the CREATE
                // statement above, or validation fails.
                _columnsMerchant.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("MerchantID", new TableInfo.Column("MerchantID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("MerchantName", new TableInfo.Column("MerchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Address1", new TableInfo.Column("Address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Address2", new TableInfo.Column("Address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Street", new TableInfo.Column("Street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Mobile", new TableInfo.Column("Mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("VenueCount", new TableInfo.Column("VenueCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("StoreCount", new TableInfo.Column("StoreCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("RegisterCount", new TableInfo.Column("RegisterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("StoreId", new TableInfo.Column("StoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("VenueId", new TableInfo.Column("VenueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("RegisterID", new TableInfo.Column("RegisterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("RegisterName", new TableInfo.Column("RegisterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("RegisterType", new TableInfo.Column("RegisterType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("StoreLogo", new TableInfo.Column("StoreLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchant.put("LicenseAuthKey", new TableInfo.Column("LicenseAuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // A capacity-0 set means the table is expected to have no foreign keys and no
                // indexes. Adding either to the CREATE statement without adding it here is
                // reported as a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMerchant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMerchant = new HashSet<TableInfo.Index>(0);
                // The expected TableInfo bundles table name, columns, foreign keys and indexes.
                // TableInfo.equals compares all of these against the live table.
                final TableInfo _infoMerchant = new TableInfo("Merchant", _columnsMerchant, _foreignKeysMerchant, _indicesMerchant);
                final TableInfo _existingMerchant = TableInfo.read(db, "Merchant");
                // On mismatch, the method returns at once. The message names the table and entity
                // class and prints the expected and found shapes, which is the quickest way to see
                // which column differs.
                if (! _infoMerchant.equals(_existingMerchant)) {
                    return new RoomOpenHelper.ValidationResult(false, "Merchant(com.albezo.webservice.db.entity.MerchantEntity).\n"
                            + " Expected:\n" + _infoMerchant + "\n"
                            + " Found:\n" + _existingMerchant);
                }
                // GatewayProtocol expects four columns and no indexes. WhitelistID is its only key
                // column, at position 1.
                final HashMap<String, TableInfo.Column> _columnsGatewayProtocol = new HashMap<String, TableInfo.Column>(4);
                _columnsGatewayProtocol.put("WhitelistID", new TableInfo.Column("WhitelistID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGatewayProtocol.put("PaymentGateway", new TableInfo.Column("PaymentGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGatewayProtocol.put("GatewayUrl", new TableInfo.Column("GatewayUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGatewayProtocol.put("GatewayProtocol", new TableInfo.Column("GatewayProtocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGatewayProtocol = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGatewayProtocol = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGatewayProtocol = new TableInfo("GatewayProtocol", _columnsGatewayProtocol, _foreignKeysGatewayProtocol, _indicesGatewayProtocol);
                final TableInfo _existingGatewayProtocol = TableInfo.read(db, "GatewayProtocol");
                if (! _infoGatewayProtocol.equals(_existingGatewayProtocol)) {
                    return new RoomOpenHelper.ValidationResult(false, "GatewayProtocol(com.albezo.webservice.db.entity.GatewayProtocolEntity).\n"
                            + " Expected:\n" + _infoGatewayProtocol + "\n"
                            + " Found:\n" + _existingGatewayProtocol);
                }
                // Store expects 24 columns with StoreID as its only key. VenueID, WaveOffRoyalty
                // and PriceBookID are marked notNull true to match their NOT NULL declarations.
                // The empty foreign-key set confirms Store has no FOREIGN KEY clauses.
                final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(24);
                _columnsStore.put("StoreID", new TableInfo.Column("StoreID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("StoreName", new TableInfo.Column("StoreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("VenueID", new TableInfo.Column("VenueID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("WaveOffRoyalty", new TableInfo.Column("WaveOffRoyalty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("HeaderLine1", new TableInfo.Column("HeaderLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("HeaderLine2", new TableInfo.Column("HeaderLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("HeaderLine3", new TableInfo.Column("HeaderLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("HeaderLine4", new TableInfo.Column("HeaderLine4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("HeaderLine5", new TableInfo.Column("HeaderLine5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("FooterLine1", new TableInfo.Column("FooterLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("FooterLine2", new TableInfo.Column("FooterLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("FooterLine3", new TableInfo.Column("FooterLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("FooterLine4", new TableInfo.Column("FooterLine4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("FooterLine5", new TableInfo.Column("FooterLine5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("Logo", new TableInfo.Column("Logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("PriceBookID", new TableInfo.Column("PriceBookID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("StoreType", new TableInfo.Column("StoreType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("LinkedType", new TableInfo.Column("LinkedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("LinkedID", new TableInfo.Column("LinkedID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("PromotionalMessage", new TableInfo.Column("PromotionalMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("RemotePrinterSupport", new TableInfo.Column("RemotePrinterSupport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("RemotePrinterIP", new TableInfo.Column("RemotePrinterIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("RemotePrinterName", new TableInfo.Column("RemotePrinterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("RemotePrinterPort", new TableInfo.Column("RemotePrinterPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStore = new TableInfo("Store", _columnsStore, _foreignKeysStore, _indicesStore);
                final TableInfo _existingStore = TableInfo.read(db, "Store");
                if (! _infoStore.equals(_existingStore)) {
                    return new RoomOpenHelper.ValidationResult(false, "Store(com.albezo.webservice.db.entity.StoreEntity).\n"
                            + " Expected:\n" + _infoStore + "\n"
                            + " Found:\n" + _existingStore);
                }
                // The table name given to TableInfo is the lower-case discount, exactly as
                // created. The local variable names are capitalised only for Java style.
                final HashMap<String, TableInfo.Column> _columnsDiscount = new HashMap<String, TableInfo.Column>(11);
                _columnsDiscount.put("DiscountID", new TableInfo.Column("DiscountID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("Rate", new TableInfo.Column("Rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("DiscountType", new TableInfo.Column("DiscountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("ValidFrom", new TableInfo.Column("ValidFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("ValidTo", new TableInfo.Column("ValidTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("DiscountClass", new TableInfo.Column("DiscountClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("DiscountClassID", new TableInfo.Column("DiscountClassID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("MaximumCost", new TableInfo.Column("MaximumCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscount.put("DiscountOption", new TableInfo.Column("DiscountOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDiscount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDiscount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDiscount = new TableInfo("discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
                final TableInfo _existingDiscount = TableInfo.read(db, "discount");
                if (! _infoDiscount.equals(_existingDiscount)) {
                    return new RoomOpenHelper.ValidationResult(false, "discount(com.albezo.webservice.db.entity.DiscountEntity).\n"
                            + " Expected:\n" + _infoDiscount + "\n"
                            + " Found:\n" + _existingDiscount);
                }
                // Coupon expects 11 columns, with CouponID as its key.
                final HashMap<String, TableInfo.Column> _columnsCoupon = new HashMap<String, TableInfo.Column>(11);
                _columnsCoupon.put("CouponID", new TableInfo.Column("CouponID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("ValidFrom", new TableInfo.Column("ValidFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("ValidTo", new TableInfo.Column("ValidTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("ItemOnly", new TableInfo.Column("ItemOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("GeneralPurpose", new TableInfo.Column("GeneralPurpose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("Repeats", new TableInfo.Column("Repeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("RepeatsOn", new TableInfo.Column("RepeatsOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("Summary", new TableInfo.Column("Summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoupon.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCoupon = new HashSet<TableInfo.ForeignKey>(0);
                // Capacity 1 because Coupon has exactly one index. The Index arguments are name,
                // unique flag and ordered column list. Here false means non-unique, matching
                // CREATE INDEX without UNIQUE.
                final HashSet<TableInfo.Index> _indicesCoupon = new HashSet<TableInfo.Index>(1);
                _indicesCoupon.add(new TableInfo.Index("index_Coupon_CouponID", false, Arrays.asList("CouponID")));
                final TableInfo _infoCoupon = new TableInfo("Coupon", _columnsCoupon, _foreignKeysCoupon, _indicesCoupon);
                final TableInfo _existingCoupon = TableInfo.read(db, "Coupon");
                if (! _infoCoupon.equals(_existingCoupon)) {
                    return new RoomOpenHelper.ValidationResult(false, "Coupon(com.albezo.webservice.db.entity.CouponEntity).\n"
                            + " Expected:\n" + _infoCoupon + "\n"
                            + " Found:\n" + _existingCoupon);
                }
                // The employee block expects EmployeeID as the key, with UserId, UserRoll and
                // EnablePin as not-null integers. The nullable text columns are marked false.
                final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(11);
                _columnsEmployee.put("EmployeeID", new TableInfo.Column("EmployeeID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("LeavingDate", new TableInfo.Column("LeavingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("Username", new TableInfo.Column("Username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("EncryptedPassword", new TableInfo.Column("EncryptedPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("UserRoll", new TableInfo.Column("UserRoll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("EnablePin", new TableInfo.Column("EnablePin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmployee.put("EncryptedPin", new TableInfo.Column("EncryptedPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmployee = new TableInfo("employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
                final TableInfo _existingEmployee = TableInfo.read(db, "employee");
                if (! _infoEmployee.equals(_existingEmployee)) {
                    return new RoomOpenHelper.ValidationResult(false, "employee(com.albezo.webservice.db.entity.EmployeeEntity).\n"
                            + " Expected:\n" + _infoEmployee + "\n"
                            + " Found:\n" + _existingEmployee);
                }
                // The taxtypes block marks the four REAL rate and minimum columns notNull true and
                // the two FullOverAmount columns false, matching the DDL.
                final HashMap<String, TableInfo.Column> _columnsTaxtypes = new HashMap<String, TableInfo.Column>(11);
                _columnsTaxtypes.put("TaxID", new TableInfo.Column("TaxID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("TaxRate1", new TableInfo.Column("TaxRate1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("TaxRate2", new TableInfo.Column("TaxRate2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("Dependent", new TableInfo.Column("Dependent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("MinTaxable1", new TableInfo.Column("MinTaxable1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("MinTaxable2", new TableInfo.Column("MinTaxable2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("FullOverAmount1", new TableInfo.Column("FullOverAmount1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("FullOverAmount2", new TableInfo.Column("FullOverAmount2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("Tax1Label", new TableInfo.Column("Tax1Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxtypes.put("Tax2Label", new TableInfo.Column("Tax2Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaxtypes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaxtypes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaxtypes = new TableInfo("taxtypes", _columnsTaxtypes, _foreignKeysTaxtypes, _indicesTaxtypes);
                final TableInfo _existingTaxtypes = TableInfo.read(db, "taxtypes");
                if (! _infoTaxtypes.equals(_existingTaxtypes)) {
                    return new RoomOpenHelper.ValidationResult(false, "taxtypes(com.albezo.webservice.db.entity.TaxTypeEntity).\n"
                            + " Expected:\n" + _infoTaxtypes + "\n"
                            + " Found:\n" + _existingTaxtypes);
                }
                // OverrideTaxType expects 13 columns and keeps the spellings Dependant and
                // full_over_amount1/2. A column name typed differently here, even one that only
                // looks alike, counts as a different column.
                final HashMap<String, TableInfo.Column> _columnsOverrideTaxType = new HashMap<String, TableInfo.Column>(13);
                _columnsOverrideTaxType.put("TaxID", new TableInfo.Column("TaxID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("Dependant", new TableInfo.Column("Dependant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("TaxRate1", new TableInfo.Column("TaxRate1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("TaxRate2", new TableInfo.Column("TaxRate2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("MinTaxable1", new TableInfo.Column("MinTaxable1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("MinTaxable2", new TableInfo.Column("MinTaxable2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("MaxTaxable1", new TableInfo.Column("MaxTaxable1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("MaxTaxable2", new TableInfo.Column("MaxTaxable2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("full_over_amount1", new TableInfo.Column("full_over_amount1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOverrideTaxType.put("full_over_amount2", new TableInfo.Column("full_over_amount2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOverrideTaxType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOverrideTaxType = new HashSet<TableInfo.Index>(1);
                _indicesOverrideTaxType.add(new TableInfo.Index("index_OverrideTaxType_TaxID", false, Arrays.asList("TaxID")));
                final TableInfo _infoOverrideTaxType = new TableInfo("OverrideTaxType", _columnsOverrideTaxType, _foreignKeysOverrideTaxType, _indicesOverrideTaxType);
                final TableInfo _existingOverrideTaxType = TableInfo.read(db, "OverrideTaxType");
                if (! _infoOverrideTaxType.equals(_existingOverrideTaxType)) {
                    return new RoomOpenHelper.ValidationResult(false, "OverrideTaxType(com.albezo.webservice.db.entity.OverrideTaxTypeEntity).\n"
                            + " Expected:\n" + _infoOverrideTaxType + "\n"
                            + " Found:\n" + _existingOverrideTaxType);
                }
                // ItemType and the lookup tables after it each expect two or three columns and one
                // non-unique index on the key column.
                final HashMap<String, TableInfo.Column> _columnsItemType = new HashMap<String, TableInfo.Column>(2);
                _columnsItemType.put("ItemTypeId", new TableInfo.Column("ItemTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemType.put("ItemTypeName", new TableInfo.Column("ItemTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemType = new HashSet<TableInfo.Index>(1);
                _indicesItemType.add(new TableInfo.Index("index_ItemType_ItemTypeId", false, Arrays.asList("ItemTypeId")));
                final TableInfo _infoItemType = new TableInfo("ItemType", _columnsItemType, _foreignKeysItemType, _indicesItemType);
                final TableInfo _existingItemType = TableInfo.read(db, "ItemType");
                if (! _infoItemType.equals(_existingItemType)) {
                    return new RoomOpenHelper.ValidationResult(false, "ItemType(com.albezo.webservice.db.entity.ItemTypeEntity).\n"
                            + " Expected:\n" + _infoItemType + "\n"
                            + " Found:\n" + _existingItemType);
                }
                final HashMap<String, TableInfo.Column> _columnsVendor = new HashMap<String, TableInfo.Column>(3);
                _columnsVendor.put("VendorID", new TableInfo.Column("VendorID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVendor.put("VendorCode", new TableInfo.Column("VendorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVendor.put("VendorName", new TableInfo.Column("VendorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVendor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVendor = new HashSet<TableInfo.Index>(1);
                _indicesVendor.add(new TableInfo.Index("index_Vendor_VendorID", false, Arrays.asList("VendorID")));
                final TableInfo _infoVendor = new TableInfo("Vendor", _columnsVendor, _foreignKeysVendor, _indicesVendor);
                final TableInfo _existingVendor = TableInfo.read(db, "Vendor");
                if (! _infoVendor.equals(_existingVendor)) {
                    return new RoomOpenHelper.ValidationResult(false, "Vendor(com.albezo.webservice.db.entity.VendorEntity).\n"
                            + " Expected:\n" + _infoVendor + "\n"
                            + " Found:\n" + _existingVendor);
                }
                // Department, Category and SubCategory each expect SerializationLevel as a
                // not-null INTEGER. Dropping NOT NULL from any of them in the DDL alone fails
                // here.
                final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(3);
                _columnsDepartment.put("DepartmentId", new TableInfo.Column("DepartmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDepartment.put("DepartmentName", new TableInfo.Column("DepartmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDepartment.put("SerializationLevel", new TableInfo.Column("SerializationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(1);
                _indicesDepartment.add(new TableInfo.Index("index_Department_DepartmentId", false, Arrays.asList("DepartmentId")));
                final TableInfo _infoDepartment = new TableInfo("Department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
                final TableInfo _existingDepartment = TableInfo.read(db, "Department");
                if (! _infoDepartment.equals(_existingDepartment)) {
                    return new RoomOpenHelper.ValidationResult(false, "Department(com.albezo.webservice.db.entity.DepartmentEntity).\n"
                            + " Expected:\n" + _infoDepartment + "\n"
                            + " Found:\n" + _existingDepartment);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsCategory.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("SerializationLevel", new TableInfo.Column("SerializationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
                _indicesCategory.add(new TableInfo.Index("index_Category_CategoryId", false, Arrays.asList("CategoryId")));
                final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(db, "Category");
                if (! _infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.albezo.webservice.db.entity.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsSubCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsSubCategory.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubCategory.put("SubCategoryName", new TableInfo.Column("SubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubCategory.put("SerializationLevel", new TableInfo.Column("SerializationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubCategory = new HashSet<TableInfo.Index>(1);
                _indicesSubCategory.add(new TableInfo.Index("index_SubCategory_SubCategoryId", false, Arrays.asList("SubCategoryId")));
                final TableInfo _infoSubCategory = new TableInfo("SubCategory", _columnsSubCategory, _foreignKeysSubCategory, _indicesSubCategory);
                final TableInfo _existingSubCategory = TableInfo.read(db, "SubCategory");
                if (! _infoSubCategory.equals(_existingSubCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "SubCategory(com.albezo.webservice.db.entity.SubCategoryEntity).\n"
                            + " Expected:\n" + _infoSubCategory + "\n"
                            + " Found:\n" + _existingSubCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(2);
                _columnsBrand.put("BrandId", new TableInfo.Column("BrandId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBrand.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(1);
                _indicesBrand.add(new TableInfo.Index("index_Brand_BrandId", false, Arrays.asList("BrandId")));
                final TableInfo _infoBrand = new TableInfo("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
                final TableInfo _existingBrand = TableInfo.read(db, "Brand");
                if (! _infoBrand.equals(_existingBrand)) {
                    return new RoomOpenHelper.ValidationResult(false, "Brand(com.albezo.webservice.db.entity.BrandEntity).\n"
                            + " Expected:\n" + _infoBrand + "\n"
                            + " Found:\n" + _existingBrand);
                }
                final HashMap<String, TableInfo.Column> _columnsSize = new HashMap<String, TableInfo.Column>(2);
                _columnsSize.put("SizeId", new TableInfo.Column("SizeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSize.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSize = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSize = new HashSet<TableInfo.Index>(1);
                _indicesSize.add(new TableInfo.Index("index_Size_SizeId", false, Arrays.asList("SizeId")));
                final TableInfo _infoSize = new TableInfo("Size", _columnsSize, _foreignKeysSize, _indicesSize);
                final TableInfo _existingSize = TableInfo.read(db, "Size");
                if (! _infoSize.equals(_existingSize)) {
                    return new RoomOpenHelper.ValidationResult(false, "Size(com.albezo.webservice.db.entity.SizeEntity).\n"
                            + " Expected:\n" + _infoSize + "\n"
                            + " Found:\n" + _existingSize);
                }
                final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(2);
                _columnsSeason.put("SeasonId", new TableInfo.Column("SeasonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSeason.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSeason = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(1);
                _indicesSeason.add(new TableInfo.Index("index_Season_SeasonId", false, Arrays.asList("SeasonId")));
                final TableInfo _infoSeason = new TableInfo("Season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
                final TableInfo _existingSeason = TableInfo.read(db, "Season");
                if (! _infoSeason.equals(_existingSeason)) {
                    return new RoomOpenHelper.ValidationResult(false, "Season(com.albezo.webservice.db.entity.SeasonEntity).\n"
                            + " Expected:\n" + _infoSeason + "\n"
                            + " Found:\n" + _existingSeason);
                }
                final HashMap<String, TableInfo.Column> _columnsColor = new HashMap<String, TableInfo.Column>(2);
                _columnsColor.put("ColorId", new TableInfo.Column("ColorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsColor.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysColor = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesColor = new HashSet<TableInfo.Index>(1);
                _indicesColor.add(new TableInfo.Index("index_Color_ColorId", false, Arrays.asList("ColorId")));
                final TableInfo _infoColor = new TableInfo("Color", _columnsColor, _foreignKeysColor, _indicesColor);
                final TableInfo _existingColor = TableInfo.read(db, "Color");
                if (! _infoColor.equals(_existingColor)) {
                    return new RoomOpenHelper.ValidationResult(false, "Color(com.albezo.webservice.db.entity.ColorEntity).\n"
                            + " Expected:\n" + _infoColor + "\n"
                            + " Found:\n" + _existingColor);
                }
                final HashMap<String, TableInfo.Column> _columnsStyle = new HashMap<String, TableInfo.Column>(2);
                _columnsStyle.put("StyleId", new TableInfo.Column("StyleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStyle.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStyle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStyle = new HashSet<TableInfo.Index>(1);
                _indicesStyle.add(new TableInfo.Index("index_Style_StyleId", false, Arrays.asList("StyleId")));
                final TableInfo _infoStyle = new TableInfo("Style", _columnsStyle, _foreignKeysStyle, _indicesStyle);
                final TableInfo _existingStyle = TableInfo.read(db, "Style");
                if (! _infoStyle.equals(_existingStyle)) {
                    return new RoomOpenHelper.ValidationResult(false, "Style(com.albezo.webservice.db.entity.StyleEntity).\n"
                            + " Expected:\n" + _infoStyle + "\n"
                            + " Found:\n" + _existingStyle);
                }
                // QuickPickLabels expects 11 columns and no indexes. Its ID is position 1 and
                // notNull true, even though that ID is supplied by the caller, not generated.
                final HashMap<String, TableInfo.Column> _columnsQuickPickLabels = new HashMap<String, TableInfo.Column>(11);
                _columnsQuickPickLabels.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("ItemImage", new TableInfo.Column("ItemImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("StoreID", new TableInfo.Column("StoreID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("AttributeType", new TableInfo.Column("AttributeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("AttributeID", new TableInfo.Column("AttributeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("Discription", new TableInfo.Column("Discription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("VenueID", new TableInfo.Column("VenueID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("QuickLabel", new TableInfo.Column("QuickLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("ItemId", new TableInfo.Column("ItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("QuickPickID", new TableInfo.Column("QuickPickID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickLabels.put("ParentQpId", new TableInfo.Column("ParentQpId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickPickLabels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuickPickLabels = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuickPickLabels = new TableInfo("QuickPickLabels", _columnsQuickPickLabels, _foreignKeysQuickPickLabels, _indicesQuickPickLabels);
                final TableInfo _existingQuickPickLabels = TableInfo.read(db, "QuickPickLabels");
                if (! _infoQuickPickLabels.equals(_existingQuickPickLabels)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuickPickLabels(com.albezo.webservice.db.entity.QuickPickLabelEntity).\n"
                            + " Expected:\n" + _infoQuickPickLabels + "\n"
                            + " Found:\n" + _existingQuickPickLabels);
                }
                // QuickPickItems expects the same column count as QuickPickLabels, but with
                // LabelNo, Type, AttributeValue, AttributeName and ItemDescription in place of the
                // label-only fields.
                final HashMap<String, TableInfo.Column> _columnsQuickPickItems = new HashMap<String, TableInfo.Column>(11);
                _columnsQuickPickItems.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("ItemImage", new TableInfo.Column("ItemImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("LabelNo", new TableInfo.Column("LabelNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("AttributeValue", new TableInfo.Column("AttributeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("StoreID", new TableInfo.Column("StoreID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("AttributeName", new TableInfo.Column("AttributeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("VenueID", new TableInfo.Column("VenueID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("ItemId", new TableInfo.Column("ItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("ItemDescription", new TableInfo.Column("ItemDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickPickItems.put("QuickPickID", new TableInfo.Column("QuickPickID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickPickItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuickPickItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuickPickItems = new TableInfo("QuickPickItems", _columnsQuickPickItems, _foreignKeysQuickPickItems, _indicesQuickPickItems);
                final TableInfo _existingQuickPickItems = TableInfo.read(db, "QuickPickItems");
                if (! _infoQuickPickItems.equals(_existingQuickPickItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuickPickItems(com.albezo.webservice.db.entity.QuickPickItemEntity).\n"
                            + " Expected:\n" + _infoQuickPickItems + "\n"
                            + " Found:\n" + _existingQuickPickItems);
                }
                // FeeDetails expects six columns and its own index on FeeID. Its child
                // FeeTenderDetails is validated next.
                final HashMap<String, TableInfo.Column> _columnsFeeDetails = new HashMap<String, TableInfo.Column>(6);
                _columnsFeeDetails.put("FeeID", new TableInfo.Column("FeeID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeeDetails.put("LogicalName", new TableInfo.Column("LogicalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeeDetails.put("ReasonCode", new TableInfo.Column("ReasonCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeeDetails.put("FeeRate", new TableInfo.Column("FeeRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeeDetails.put("FeePercentage", new TableInfo.Column("FeePercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeeDetails.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeeDetails = new HashSet<TableInfo.Index>(1);
                _indicesFeeDetails.add(new TableInfo.Index("index_FeeDetails_FeeID", false, Arrays.asList("FeeID")));
                final TableInfo _infoFeeDetails = new TableInfo("FeeDetails", _columnsFeeDetails, _foreignKeysFeeDetails, _indicesFeeDetails);
                final TableInfo _existingFeeDetails = TableInfo.read(db, "FeeDetails");
                if (! _infoFeeDetails.equals(_existingFeeDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeeDetails(com.albezo.webservice.db.entity.FeeDetailsEntity).\n"
                            + " Expected:\n" + _infoFeeDetails + "\n"
                            + " Found:\n" + _existingFeeDetails);
                }
                // FeeTenderDetails expects two key columns. TenderFeeId is key position 1 and
                // Tender is key position 2, matching PRIMARY KEY(`TenderFeeId`, `Tender`).
                final HashMap<String, TableInfo.Column> _columnsFeeTenderDetails = new HashMap<String, TableInfo.Column>(2);
                _columnsFeeTenderDetails.put("TenderFeeId", new TableInfo.Column("TenderFeeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Tender is NOT NULL TEXT at key position 2. A tender name must always be present,
                // and each (fee, tender) pair can appear only once.
                _columnsFeeTenderDetails.put("Tender", new TableInfo.Column("Tender", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeTenderDetails = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action,
                // child columns and parent columns. So this reads CASCADE on delete and NO ACTION
                // on update, matching the DDL's clauses even though the DDL lists ON UPDATE first.
                _foreignKeysFeeTenderDetails.add(new TableInfo.ForeignKey("FeeDetails", "CASCADE", "NO ACTION", Arrays.asList("TenderFeeId"), Arrays.asList("FeeID")));
                final HashSet<TableInfo.Index> _indicesFeeTenderDetails = new HashSet<TableInfo.Index>(1);
                _indicesFeeTenderDetails.add(new TableInfo.Index("index_FeeTenderDetails_TenderFeeId", false, Arrays.asList("TenderFeeId")));
                final TableInfo _infoFeeTenderDetails = new TableInfo("FeeTenderDetails", _columnsFeeTenderDetails, _foreignKeysFeeTenderDetails, _indicesFeeTenderDetails);
                final TableInfo _existingFeeTenderDetails = TableInfo.read(db, "FeeTenderDetails");
                if (! _infoFeeTenderDetails.equals(_existingFeeTenderDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeeTenderDetails(com.albezo.webservice.db.entity.FeeTenderEntity).\n"
                            + " Expected:\n" + _infoFeeTenderDetails + "\n"
                            + " Found:\n" + _existingFeeTenderDetails);
                }
                // products expects 24 columns, with the TEXT ItemID as key position 1 and no
                // indexes. No index covers UPC, so a barcode lookup reads the whole table.
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(24);
                _columnsProducts.put("ItemID", new TableInfo.Column("ItemID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("UPC", new TableInfo.Column("UPC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("UnitOfMeasure", new TableInfo.Column("UnitOfMeasure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("CostPrice", new TableInfo.Column("CostPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SellingPrice", new TableInfo.Column("SellingPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("DepartmentID", new TableInfo.Column("DepartmentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SubCategoryID", new TableInfo.Column("SubCategoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("TaxID", new TableInfo.Column("TaxID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("DiscountID", new TableInfo.Column("DiscountID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("TypeID", new TableInfo.Column("TypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("QuantityOnHand", new TableInfo.Column("QuantityOnHand", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("VendorCode", new TableInfo.Column("VendorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("StyleID", new TableInfo.Column("StyleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SizeID", new TableInfo.Column("SizeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ColorID", new TableInfo.Column("ColorID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("BrandID", new TableInfo.Column("BrandID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SeasonID", new TableInfo.Column("SeasonID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("TaxInc", new TableInfo.Column("TaxInc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SerializationLevel", new TableInfo.Column("SerializationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ExpandedItemDetails", new TableInfo.Column("ExpandedItemDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(db, "products");
                if (! _infoProducts.equals(_existingProducts)) {
                    return new RoomOpenHelper.ValidationResult(false, "products(com.albezo.webservice.db.entity.ProductEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }
                // Customers expects 37 columns, with CustomerID at key position 1 and
                // CustomerNumber at position 2.
                final HashMap<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(37);
                _columnsCustomers.put("CustomerID", new TableInfo.Column("CustomerID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // CustomerNumber is NOT NULL TEXT at key position 2.
                _columnsCustomers.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DrivingLicense", new TableInfo.Column("DrivingLicense", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DateAdded", new TableInfo.Column("DateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("MobilePhone", new TableInfo.Column("MobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DiscountPercentage", new TableInfo.Column("DiscountPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DiscountOnCash", new TableInfo.Column("DiscountOnCash", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("MaxDiscountValue", new TableInfo.Column("MaxDiscountValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DateOfBirth", new TableInfo.Column("DateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("CreatedOn", new TableInfo.Column("CreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("GoGreen", new TableInfo.Column("GoGreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Dwolla_Id", new TableInfo.Column("Dwolla_Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("PayPal_Id", new TableInfo.Column("PayPal_Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("DateAnniversary", new TableInfo.Column("DateAnniversary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("SpouseName", new TableInfo.Column("SpouseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("SpouseDOB", new TableInfo.Column("SpouseDOB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("LinkedCustomer1", new TableInfo.Column("LinkedCustomer1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("LinkedCustomer2", new TableInfo.Column("LinkedCustomer2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("alt_id1", new TableInfo.Column("alt_id1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("vip", new TableInfo.Column("vip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("LoyaltyPoints", new TableInfo.Column("LoyaltyPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("lastPurchasedDate", new TableInfo.Column("lastPurchasedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("LoyaltyProgram", new TableInfo.Column("LoyaltyProgram", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomers.put("OfflineStatus", new TableInfo.Column("OfflineStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(1);
                // The unique flag is true here, unlike most indexes in this method. Recreating
                // this index without UNIQUE in the DDL would be read back as non-unique and fail
                // the check.
                _indicesCustomers.add(new TableInfo.Index("index_Customers_CustomerNumber", true, Arrays.asList("CustomerNumber")));
                final TableInfo _infoCustomers = new TableInfo("Customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
                final TableInfo _existingCustomers = TableInfo.read(db, "Customers");
                if (! _infoCustomers.equals(_existingCustomers)) {
                    return new RoomOpenHelper.ValidationResult(false, "Customers(com.albezo.webservice.db.entity.CustomerEntity).\n"
                            + " Expected:\n" + _infoCustomers + "\n"
                            + " Found:\n" + _existingCustomers);
                }
                // CustomerExtended expects CustomerNumber at key position 1 and InfoName at
                // position 2, both not-null text, plus a non-unique index on CustomerNumber.
                final HashMap<String, TableInfo.Column> _columnsCustomerExtended = new HashMap<String, TableInfo.Column>(3);
                _columnsCustomerExtended.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerExtended.put("InfoName", new TableInfo.Column("InfoName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerExtended.put("InfoValue", new TableInfo.Column("InfoValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerExtended = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerExtended = new HashSet<TableInfo.Index>(1);
                _indicesCustomerExtended.add(new TableInfo.Index("index_CustomerExtended_CustomerNumber", false, Arrays.asList("CustomerNumber")));
                final TableInfo _infoCustomerExtended = new TableInfo("CustomerExtended", _columnsCustomerExtended, _foreignKeysCustomerExtended, _indicesCustomerExtended);
                final TableInfo _existingCustomerExtended = TableInfo.read(db, "CustomerExtended");
                if (! _infoCustomerExtended.equals(_existingCustomerExtended)) {
                    return new RoomOpenHelper.ValidationResult(false, "CustomerExtended(com.albezo.webservice.db.entity.CustomerExtendedEntity).\n"
                            + " Expected:\n" + _infoCustomerExtended + "\n"
                            + " Found:\n" + _existingCustomerExtended);
                }
                // In PosTransactions, TransId has key position 0, so it is not part of the key
                // even though it is listed first. TransactionNumber at position 1 is the whole
                // primary key.
                final HashMap<String, TableInfo.Column> _columnsPosTransactions = new HashMap<String, TableInfo.Column>(42);
                _columnsPosTransactions.put("TransId", new TableInfo.Column("TransId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TransactionType", new TableInfo.Column("TransactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TransactionDateTime", new TableInfo.Column("TransactionDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("CustomerEmail", new TableInfo.Column("CustomerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("SubTotal", new TableInfo.Column("SubTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TipAmount", new TableInfo.Column("TipAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TotalAmount", new TableInfo.Column("TotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("AmountPaid", new TableInfo.Column("AmountPaid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TenderedAmount", new TableInfo.Column("TenderedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("DiscountReasonID", new TableInfo.Column("DiscountReasonID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TotalDiscount", new TableInfo.Column("TotalDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("DiscountAmount", new TableInfo.Column("DiscountAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TaxId", new TableInfo.Column("TaxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TaxRate1", new TableInfo.Column("TaxRate1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TaxRate2", new TableInfo.Column("TaxRate2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TotalTax", new TableInfo.Column("TotalTax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("PayModeID", new TableInfo.Column("PayModeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("RefDocNumber", new TableInfo.Column("RefDocNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TaxExempt", new TableInfo.Column("TaxExempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Commission", new TableInfo.Column("Commission", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Royalty", new TableInfo.Column("Royalty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("RefundReasonID", new TableInfo.Column("RefundReasonID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Saving", new TableInfo.Column("Saving", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("ExchangeTransaction", new TableInfo.Column("ExchangeTransaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("PostTransactionStatus", new TableInfo.Column("PostTransactionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("SignatureLocation", new TableInfo.Column("SignatureLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("SignatureImage", new TableInfo.Column("SignatureImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Points", new TableInfo.Column("Points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("Points_type", new TableInfo.Column("Points_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("TotalCouponAmount", new TableInfo.Column("TotalCouponAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("CouponReasonID", new TableInfo.Column("CouponReasonID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("SignatureCoordinates", new TableInfo.Column("SignatureCoordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("OfflineStatus", new TableInfo.Column("OfflineStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("EdgeTotalAmount", new TableInfo.Column("EdgeTotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // RefundStatus is expected as not-null TEXT, the only non-key text column in this
                // table with that flag.
                _columnsPosTransactions.put("RefundStatus", new TableInfo.Column("RefundStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("DeliveryAddress", new TableInfo.Column("DeliveryAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactions.put("subTxnType", new TableInfo.Column("subTxnType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTransactions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTransactions = new HashSet<TableInfo.Index>(1);
                _indicesPosTransactions.add(new TableInfo.Index("index_PosTransactions_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTransactions = new TableInfo("PosTransactions", _columnsPosTransactions, _foreignKeysPosTransactions, _indicesPosTransactions);
                final TableInfo _existingPosTransactions = TableInfo.read(db, "PosTransactions");
                if (! _infoPosTransactions.equals(_existingPosTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTransactions(com.albezo.webservice.db.entity.PosTxnsEntity).\n"
                            + " Expected:\n" + _infoPosTransactions + "\n"
                            + " Found:\n" + _existingPosTransactions);
                }
                // PosTransactionItems expects 31 columns, with the generated _Id at key position 1
                // and TransactionNumber nullable.
                final HashMap<String, TableInfo.Column> _columnsPosTransactionItems = new HashMap<String, TableInfo.Column>(31);
                _columnsPosTransactionItems.put("_Id", new TableInfo.Column("_Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("ItemTxnType", new TableInfo.Column("ItemTxnType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("ProductID", new TableInfo.Column("ProductID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("UPC", new TableInfo.Column("UPC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("SellingPrice", new TableInfo.Column("SellingPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("Discount", new TableInfo.Column("Discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("Saving", new TableInfo.Column("Saving", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("DiscountID", new TableInfo.Column("DiscountID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("CoupanID", new TableInfo.Column("CoupanID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("CoupanAmt", new TableInfo.Column("CoupanAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("UnitCost", new TableInfo.Column("UnitCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("TaxID", new TableInfo.Column("TaxID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("TaxAmount", new TableInfo.Column("TaxAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("TaxRate1", new TableInfo.Column("TaxRate1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("TaxRate2", new TableInfo.Column("TaxRate2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("MinTax_1", new TableInfo.Column("MinTax_1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("MinTax_2", new TableInfo.Column("MinTax_2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("NetAmount", new TableInfo.Column("NetAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("full_over_amount1", new TableInfo.Column("full_over_amount1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("full_over_amount2", new TableInfo.Column("full_over_amount2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("isGift", new TableInfo.Column("isGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("ColorId", new TableInfo.Column("ColorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("SizeId", new TableInfo.Column("SizeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("surcharges_reason_code", new TableInfo.Column("surcharges_reason_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("EdgeFee", new TableInfo.Column("EdgeFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionItems.put("IsRefunded", new TableInfo.Column("IsRefunded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTransactionItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTransactionItems = new HashSet<TableInfo.Index>(1);
                _indicesPosTransactionItems.add(new TableInfo.Index("index_PosTransactionItems_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTransactionItems = new TableInfo("PosTransactionItems", _columnsPosTransactionItems, _foreignKeysPosTransactionItems, _indicesPosTransactionItems);
                final TableInfo _existingPosTransactionItems = TableInfo.read(db, "PosTransactionItems");
                if (! _infoPosTransactionItems.equals(_existingPosTransactionItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTransactionItems(com.albezo.webservice.db.entity.PosTxnItemsEntity).\n"
                            + " Expected:\n" + _infoPosTransactionItems + "\n"
                            + " Found:\n" + _existingPosTransactionItems);
                }
                // PosTxnSplitTender expects 16 columns and one non-unique index on
                // TransactionNumber.
                final HashMap<String, TableInfo.Column> _columnsPosTxnSplitTender = new HashMap<String, TableInfo.Column>(16);
                _columnsPosTxnSplitTender.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("PaymentID", new TableInfo.Column("PaymentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("TenderAmount", new TableInfo.Column("TenderAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("TipAmount", new TableInfo.Column("TipAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("TotalAmount", new TableInfo.Column("TotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("TenderedAmount", new TableInfo.Column("TenderedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("ChangeAmount", new TableInfo.Column("ChangeAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("ReferenceNumber", new TableInfo.Column("ReferenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("AuthCode", new TableInfo.Column("AuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("CardNumber", new TableInfo.Column("CardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("CheckValidated", new TableInfo.Column("CheckValidated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("CardType", new TableInfo.Column("CardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("SrlNumber", new TableInfo.Column("SrlNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("Processor", new TableInfo.Column("Processor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSplitTender.put("CouponID", new TableInfo.Column("CouponID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTxnSplitTender = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTxnSplitTender = new HashSet<TableInfo.Index>(1);
                _indicesPosTxnSplitTender.add(new TableInfo.Index("index_PosTxnSplitTender_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTxnSplitTender = new TableInfo("PosTxnSplitTender", _columnsPosTxnSplitTender, _foreignKeysPosTxnSplitTender, _indicesPosTxnSplitTender);
                final TableInfo _existingPosTxnSplitTender = TableInfo.read(db, "PosTxnSplitTender");
                if (! _infoPosTxnSplitTender.equals(_existingPosTxnSplitTender)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTxnSplitTender(com.albezo.webservice.db.entity.PosTxnSplitTenderEntity).\n"
                            + " Expected:\n" + _infoPosTxnSplitTender + "\n"
                            + " Found:\n" + _existingPosTxnSplitTender);
                }
                // The authorisation table expects 35 columns. The short lower-case columns such as
                // tvr, tsi and resultText are nullable TEXT and must keep the exact spelling used
                // in the DDL.
                final HashMap<String, TableInfo.Column> _columnsPosAuthDotNetTxns = new HashMap<String, TableInfo.Column>(35);
                _columnsPosAuthDotNetTxns.put("_Id", new TableInfo.Column("_Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("TransID", new TableInfo.Column("TransID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("TransactionDate", new TableInfo.Column("TransactionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("CardType", new TableInfo.Column("CardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("TransactionType", new TableInfo.Column("TransactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("PaymentID", new TableInfo.Column("PaymentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("troutd", new TableInfo.Column("troutd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("Result", new TableInfo.Column("Result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AuthCode", new TableInfo.Column("AuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AVSCode", new TableInfo.Column("AVSCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("CVSCode", new TableInfo.Column("CVSCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("TransactionKey", new TableInfo.Column("TransactionKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("ReferenceNumber", new TableInfo.Column("ReferenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("SequenceNumber", new TableInfo.Column("SequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("EntryMode", new TableInfo.Column("EntryMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("CardHolderName", new TableInfo.Column("CardHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("CardLastFourDigits", new TableInfo.Column("CardLastFourDigits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AppLabel", new TableInfo.Column("AppLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AppIdentifier", new TableInfo.Column("AppIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AppCryptogramType", new TableInfo.Column("AppCryptogramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("AppCryptogram", new TableInfo.Column("AppCryptogram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("BalanceAmount", new TableInfo.Column("BalanceAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("tvr", new TableInfo.Column("tvr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("tsi", new TableInfo.Column("tsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("arc", new TableInfo.Column("arc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("cvm", new TableInfo.Column("cvm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("iad", new TableInfo.Column("iad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("tsn", new TableInfo.Column("tsn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosAuthDotNetTxns.put("resultText", new TableInfo.Column("resultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosAuthDotNetTxns = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosAuthDotNetTxns = new HashSet<TableInfo.Index>(1);
                _indicesPosAuthDotNetTxns.add(new TableInfo.Index("index_PosAuthDotNetTxns_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosAuthDotNetTxns = new TableInfo("PosAuthDotNetTxns", _columnsPosAuthDotNetTxns, _foreignKeysPosAuthDotNetTxns, _indicesPosAuthDotNetTxns);
                final TableInfo _existingPosAuthDotNetTxns = TableInfo.read(db, "PosAuthDotNetTxns");
                if (! _infoPosAuthDotNetTxns.equals(_existingPosAuthDotNetTxns)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosAuthDotNetTxns(com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity).\n"
                            + " Expected:\n" + _infoPosAuthDotNetTxns + "\n"
                            + " Found:\n" + _existingPosAuthDotNetTxns);
                }
                // AccountTransactions expects TransactionID as key, with TransactionDate as a
                // not-null INTEGER and UserName and Password as nullable text.
                final HashMap<String, TableInfo.Column> _columnsAccountTransactions = new HashMap<String, TableInfo.Column>(15);
                _columnsAccountTransactions.put("TransactionID", new TableInfo.Column("TransactionID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("BalanceMode", new TableInfo.Column("BalanceMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("Password", new TableInfo.Column("Password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("TransactionDate", new TableInfo.Column("TransactionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("CustomerID", new TableInfo.Column("CustomerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("PosID", new TableInfo.Column("PosID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("PayModeID", new TableInfo.Column("PayModeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("AccountID", new TableInfo.Column("AccountID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("AmountPaid", new TableInfo.Column("AmountPaid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("RefDocumentNumber", new TableInfo.Column("RefDocumentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("TransactionType", new TableInfo.Column("TransactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountTransactions.put("OfflineStatus", new TableInfo.Column("OfflineStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountTransactions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountTransactions = new HashSet<TableInfo.Index>(1);
                _indicesAccountTransactions.add(new TableInfo.Index("index_AccountTransactions_TransactionID", false, Arrays.asList("TransactionID")));
                final TableInfo _infoAccountTransactions = new TableInfo("AccountTransactions", _columnsAccountTransactions, _foreignKeysAccountTransactions, _indicesAccountTransactions);
                final TableInfo _existingAccountTransactions = TableInfo.read(db, "AccountTransactions");
                if (! _infoAccountTransactions.equals(_existingAccountTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccountTransactions(com.albezo.webservice.db.entity.AccountTransactionsEntity).\n"
                            + " Expected:\n" + _infoAccountTransactions + "\n"
                            + " Found:\n" + _existingAccountTransactions);
                }
                // PosConfiguration expects six columns. Its only index is on RegisterId.
                final HashMap<String, TableInfo.Column> _columnsPosConfiguration = new HashMap<String, TableInfo.Column>(6);
                _columnsPosConfiguration.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosConfiguration.put("VenueId", new TableInfo.Column("VenueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosConfiguration.put("StoreId", new TableInfo.Column("StoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosConfiguration.put("RegisterId", new TableInfo.Column("RegisterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosConfiguration.put("ConfigName", new TableInfo.Column("ConfigName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosConfiguration.put("ConfigStatus", new TableInfo.Column("ConfigStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosConfiguration = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosConfiguration = new HashSet<TableInfo.Index>(1);
                _indicesPosConfiguration.add(new TableInfo.Index("index_PosConfiguration_RegisterId", false, Arrays.asList("RegisterId")));
                final TableInfo _infoPosConfiguration = new TableInfo("PosConfiguration", _columnsPosConfiguration, _foreignKeysPosConfiguration, _indicesPosConfiguration);
                final TableInfo _existingPosConfiguration = TableInfo.read(db, "PosConfiguration");
                if (! _infoPosConfiguration.equals(_existingPosConfiguration)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosConfiguration(com.albezo.webservice.db.entity.PosConfigurationEntity).\n"
                            + " Expected:\n" + _infoPosConfiguration + "\n"
                            + " Found:\n" + _existingPosConfiguration);
                }
                // FeedbkQuestions expects four columns with QuestionID as key and an index on that
                // same column.
                final HashMap<String, TableInfo.Column> _columnsFeedbkQuestions = new HashMap<String, TableInfo.Column>(4);
                _columnsFeedbkQuestions.put("QuestionID", new TableInfo.Column("QuestionID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkQuestions.put("Question", new TableInfo.Column("Question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkQuestions.put("HostType", new TableInfo.Column("HostType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkQuestions.put("AnswerType", new TableInfo.Column("AnswerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbkQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeedbkQuestions = new HashSet<TableInfo.Index>(1);
                _indicesFeedbkQuestions.add(new TableInfo.Index("index_FeedbkQuestions_QuestionID", false, Arrays.asList("QuestionID")));
                final TableInfo _infoFeedbkQuestions = new TableInfo("FeedbkQuestions", _columnsFeedbkQuestions, _foreignKeysFeedbkQuestions, _indicesFeedbkQuestions);
                final TableInfo _existingFeedbkQuestions = TableInfo.read(db, "FeedbkQuestions");
                if (! _infoFeedbkQuestions.equals(_existingFeedbkQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeedbkQuestions(com.albezo.webservice.db.entity.FeedbkQuestionsEntity).\n"
                            + " Expected:\n" + _infoFeedbkQuestions + "\n"
                            + " Found:\n" + _existingFeedbkQuestions);
                }
                // FeedbkAnswers expects answerID as key position 1 and QuestionID as a not-null
                // integer.
                final HashMap<String, TableInfo.Column> _columnsFeedbkAnswers = new HashMap<String, TableInfo.Column>(4);
                _columnsFeedbkAnswers.put("answerID", new TableInfo.Column("answerID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkAnswers.put("QuestionID", new TableInfo.Column("QuestionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkAnswers.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeedbkAnswers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbkAnswers = new HashSet<TableInfo.ForeignKey>(1);
                // This reads: references FeedbkQuestions, CASCADE on delete, NO ACTION on update,
                // child column QuestionID, parent column QuestionID.
                _foreignKeysFeedbkAnswers.add(new TableInfo.ForeignKey("FeedbkQuestions", "CASCADE", "NO ACTION", Arrays.asList("QuestionID"), Arrays.asList("QuestionID")));
                final HashSet<TableInfo.Index> _indicesFeedbkAnswers = new HashSet<TableInfo.Index>(1);
                // The index column list is ordered, and (QuestionID, answerID) differs from
                // (answerID, QuestionID). Reversing the columns in the DDL alone fails validation.
                _indicesFeedbkAnswers.add(new TableInfo.Index("index_FeedbkAnswers_QuestionID_answerID", false, Arrays.asList("QuestionID", "answerID")));
                final TableInfo _infoFeedbkAnswers = new TableInfo("FeedbkAnswers", _columnsFeedbkAnswers, _foreignKeysFeedbkAnswers, _indicesFeedbkAnswers);
                final TableInfo _existingFeedbkAnswers = TableInfo.read(db, "FeedbkAnswers");
                if (! _infoFeedbkAnswers.equals(_existingFeedbkAnswers)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeedbkAnswers(com.albezo.webservice.db.entity.FeedbkAnswersEntity).\n"
                            + " Expected:\n" + _infoFeedbkAnswers + "\n"
                            + " Found:\n" + _existingFeedbkAnswers);
                }
                // StoreAddress expects 12 columns, all nullable except StoreID, and no indexes.
                final HashMap<String, TableInfo.Column> _columnsStoreAddress = new HashMap<String, TableInfo.Column>(12);
                _columnsStoreAddress.put("StoreID", new TableInfo.Column("StoreID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("StoreName", new TableInfo.Column("StoreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("Street", new TableInfo.Column("Street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("Zip_Code", new TableInfo.Column("Zip_Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("Hours", new TableInfo.Column("Hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("milo_enabled", new TableInfo.Column("milo_enabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("milo_store_exists", new TableInfo.Column("milo_store_exists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreAddress.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoreAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoreAddress = new TableInfo("StoreAddress", _columnsStoreAddress, _foreignKeysStoreAddress, _indicesStoreAddress);
                final TableInfo _existingStoreAddress = TableInfo.read(db, "StoreAddress");
                if (! _infoStoreAddress.equals(_existingStoreAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "StoreAddress(com.albezo.webservice.db.entity.StoreAddressEntity).\n"
                            + " Expected:\n" + _infoStoreAddress + "\n"
                            + " Found:\n" + _existingStoreAddress);
                }
                // AccessRights expects all three columns at key positions 1, 2 and 3. Reordering
                // the PRIMARY KEY list in the DDL changes these positions and fails the check.
                final HashMap<String, TableInfo.Column> _columnsAccessRights = new HashMap<String, TableInfo.Column>(3);
                _columnsAccessRights.put("RoleID", new TableInfo.Column("RoleID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRights.put("FunctionID", new TableInfo.Column("FunctionID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRights.put("RightID", new TableInfo.Column("RightID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccessRights = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccessRights = new HashSet<TableInfo.Index>(1);
                _indicesAccessRights.add(new TableInfo.Index("index_AccessRights_FunctionID", false, Arrays.asList("FunctionID")));
                final TableInfo _infoAccessRights = new TableInfo("AccessRights", _columnsAccessRights, _foreignKeysAccessRights, _indicesAccessRights);
                final TableInfo _existingAccessRights = TableInfo.read(db, "AccessRights");
                if (! _infoAccessRights.equals(_existingAccessRights)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccessRights(com.albezo.webservice.db.entity.AccessRightsEntity).\n"
                            + " Expected:\n" + _infoAccessRights + "\n"
                            + " Found:\n" + _existingAccessRights);
                }
                // AccessRightsUsers expects ID alone as key, with the other four integers marked
                // not-null but not part of the key.
                final HashMap<String, TableInfo.Column> _columnsAccessRightsUsers = new HashMap<String, TableInfo.Column>(5);
                _columnsAccessRightsUsers.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRightsUsers.put("RoleID", new TableInfo.Column("RoleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRightsUsers.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRightsUsers.put("FunctionID", new TableInfo.Column("FunctionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccessRightsUsers.put("RightID", new TableInfo.Column("RightID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccessRightsUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccessRightsUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccessRightsUsers = new TableInfo("AccessRightsUsers", _columnsAccessRightsUsers, _foreignKeysAccessRightsUsers, _indicesAccessRightsUsers);
                final TableInfo _existingAccessRightsUsers = TableInfo.read(db, "AccessRightsUsers");
                if (! _infoAccessRightsUsers.equals(_existingAccessRightsUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccessRightsUsers(com.albezo.webservice.db.entity.AccessRightsUsersEntity).\n"
                            + " Expected:\n" + _infoAccessRightsUsers + "\n"
                            + " Found:\n" + _existingAccessRightsUsers);
                }
                // GiftCardActivation expects ActivatedAmount as a nullable REAL.
                final HashMap<String, TableInfo.Column> _columnsGiftCardActivation = new HashMap<String, TableInfo.Column>(3);
                _columnsGiftCardActivation.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGiftCardActivation.put("TranNumber", new TableInfo.Column("TranNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGiftCardActivation.put("ActivatedAmount", new TableInfo.Column("ActivatedAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGiftCardActivation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGiftCardActivation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGiftCardActivation = new TableInfo("GiftCardActivation", _columnsGiftCardActivation, _foreignKeysGiftCardActivation, _indicesGiftCardActivation);
                final TableInfo _existingGiftCardActivation = TableInfo.read(db, "GiftCardActivation");
                if (! _infoGiftCardActivation.equals(_existingGiftCardActivation)) {
                    return new RoomOpenHelper.ValidationResult(false, "GiftCardActivation(com.albezo.webservice.db.entity.GiftCardActivationEntity).\n"
                            + " Expected:\n" + _infoGiftCardActivation + "\n"
                            + " Found:\n" + _existingGiftCardActivation);
                }
                // quickpick_menu expects its three location ids as nullable integers, unlike the
                // not-null StoreID and VenueID in QuickPickLabels and QuickPickItems.
                final HashMap<String, TableInfo.Column> _columnsQuickpickMenu = new HashMap<String, TableInfo.Column>(8);
                _columnsQuickpickMenu.put("QuickPickMenuID", new TableInfo.Column("QuickPickMenuID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("VenueID", new TableInfo.Column("VenueID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("StoreID", new TableInfo.Column("StoreID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("RegisterID", new TableInfo.Column("RegisterID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("ModifiedDate", new TableInfo.Column("ModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickMenu.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickpickMenu = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuickpickMenu = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuickpickMenu = new TableInfo("quickpick_menu", _columnsQuickpickMenu, _foreignKeysQuickpickMenu, _indicesQuickpickMenu);
                final TableInfo _existingQuickpickMenu = TableInfo.read(db, "quickpick_menu");
                if (! _infoQuickpickMenu.equals(_existingQuickpickMenu)) {
                    return new RoomOpenHelper.ValidationResult(false, "quickpick_menu(com.albezo.webservice.db.entity.QuickPickMenuEntity).\n"
                            + " Expected:\n" + _infoQuickpickMenu + "\n"
                            + " Found:\n" + _existingQuickpickMenu);
                }
                // quickpick_page expects QuickPickMenuID and Sequence as nullable integers and no
                // indexes.
                final HashMap<String, TableInfo.Column> _columnsQuickpickPage = new HashMap<String, TableInfo.Column>(9);
                _columnsQuickpickPage.put("QuickPickPageID", new TableInfo.Column("QuickPickPageID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("QuickPickMenuID", new TableInfo.Column("QuickPickMenuID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Color", new TableInfo.Column("Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Sequence", new TableInfo.Column("Sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPage.put("ModifiedDate", new TableInfo.Column("ModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickpickPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuickpickPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuickpickPage = new TableInfo("quickpick_page", _columnsQuickpickPage, _foreignKeysQuickpickPage, _indicesQuickpickPage);
                final TableInfo _existingQuickpickPage = TableInfo.read(db, "quickpick_page");
                if (! _infoQuickpickPage.equals(_existingQuickpickPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "quickpick_page(com.albezo.webservice.db.entity.QuickPickPageEntity).\n"
                            + " Expected:\n" + _infoQuickpickPage + "\n"
                            + " Found:\n" + _existingQuickpickPage);
                }
                // quickpick_page_details expects 14 columns, with QuickpickPageID and Sequence as
                // nullable integers and AttributeID as TEXT.
                final HashMap<String, TableInfo.Column> _columnsQuickpickPageDetails = new HashMap<String, TableInfo.Column>(14);
                _columnsQuickpickPageDetails.put("QuickpickPageDetailsID", new TableInfo.Column("QuickpickPageDetailsID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Description1", new TableInfo.Column("Description1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Description2", new TableInfo.Column("Description2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("QuickpickPageID", new TableInfo.Column("QuickpickPageID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("ItemID", new TableInfo.Column("ItemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("AttributeType", new TableInfo.Column("AttributeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("AttributeID", new TableInfo.Column("AttributeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Color", new TableInfo.Column("Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("ImageURL", new TableInfo.Column("ImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Sequence", new TableInfo.Column("Sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuickpickPageDetails.put("ModifiedDate", new TableInfo.Column("ModifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuickpickPageDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuickpickPageDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuickpickPageDetails = new TableInfo("quickpick_page_details", _columnsQuickpickPageDetails, _foreignKeysQuickpickPageDetails, _indicesQuickpickPageDetails);
                final TableInfo _existingQuickpickPageDetails = TableInfo.read(db, "quickpick_page_details");
                if (! _infoQuickpickPageDetails.equals(_existingQuickpickPageDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "quickpick_page_details(com.albezo.webservice.db.entity.QuickPickPageDetailsEntity).\n"
                            + " Expected:\n" + _infoQuickpickPageDetails + "\n"
                            + " Found:\n" + _existingQuickpickPageDetails);
                }
                // TipTransaction expects TipID as key and TipAmount as a not-null REAL.
                final HashMap<String, TableInfo.Column> _columnsTipTransaction = new HashMap<String, TableInfo.Column>(6);
                _columnsTipTransaction.put("TipID", new TableInfo.Column("TipID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTipTransaction.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTipTransaction.put("TransactionDate", new TableInfo.Column("TransactionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTipTransaction.put("TipAmount", new TableInfo.Column("TipAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTipTransaction.put("AuthCode", new TableInfo.Column("AuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTipTransaction.put("ReferenceNumber", new TableInfo.Column("ReferenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTipTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTipTransaction = new HashSet<TableInfo.Index>(1);
                // The unique flag is true to match CREATE UNIQUE INDEX. Together with the nullable
                // column, this means the table allows one row per non-null TransactionNumber.
                _indicesTipTransaction.add(new TableInfo.Index("index_TipTransaction_TransactionNumber", true, Arrays.asList("TransactionNumber")));
                final TableInfo _infoTipTransaction = new TableInfo("TipTransaction", _columnsTipTransaction, _foreignKeysTipTransaction, _indicesTipTransaction);
                final TableInfo _existingTipTransaction = TableInfo.read(db, "TipTransaction");
                if (! _infoTipTransaction.equals(_existingTipTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "TipTransaction(com.albezo.webservice.db.entity.TipTransactionEntity).\n"
                            + " Expected:\n" + _infoTipTransaction + "\n"
                            + " Found:\n" + _existingTipTransaction);
                }
                // Warehouse expects nine columns, all nullable except WarehouseID, and no indexes.
                final HashMap<String, TableInfo.Column> _columnsWarehouse = new HashMap<String, TableInfo.Column>(9);
                _columnsWarehouse.put("WarehouseID", new TableInfo.Column("WarehouseID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("WarehouseName", new TableInfo.Column("WarehouseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("VenueId", new TableInfo.Column("VenueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("WEmployeeId", new TableInfo.Column("WEmployeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("RemotePrinterSupport", new TableInfo.Column("RemotePrinterSupport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("RemotePrinterIP", new TableInfo.Column("RemotePrinterIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("RemotePrinterName", new TableInfo.Column("RemotePrinterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("RemotePrinterPort", new TableInfo.Column("RemotePrinterPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWarehouse.put("WarehouseAddress", new TableInfo.Column("WarehouseAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWarehouse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWarehouse = new TableInfo("Warehouse", _columnsWarehouse, _foreignKeysWarehouse, _indicesWarehouse);
                final TableInfo _existingWarehouse = TableInfo.read(db, "Warehouse");
                if (! _infoWarehouse.equals(_existingWarehouse)) {
                    return new RoomOpenHelper.ValidationResult(false, "Warehouse(com.albezo.webservice.db.entity.WarehouseEntity).\n"
                            + " Expected:\n" + _infoWarehouse + "\n"
                            + " Found:\n" + _existingWarehouse);
                }
                // ExchangeTransaction expects six columns, with TransactionType and
                // TransactionDate as not-null integers.
                final HashMap<String, TableInfo.Column> _columnsExchangeTransaction = new HashMap<String, TableInfo.Column>(6);
                _columnsExchangeTransaction.put("TransactionId", new TableInfo.Column("TransactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExchangeTransaction.put("TransactionType", new TableInfo.Column("TransactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExchangeTransaction.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExchangeTransaction.put("TransactionSale", new TableInfo.Column("TransactionSale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExchangeTransaction.put("TransactionRefund", new TableInfo.Column("TransactionRefund", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExchangeTransaction.put("TransactionDate", new TableInfo.Column("TransactionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExchangeTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExchangeTransaction = new TableInfo("ExchangeTransaction", _columnsExchangeTransaction, _foreignKeysExchangeTransaction, _indicesExchangeTransaction);
                final TableInfo _existingExchangeTransaction = TableInfo.read(db, "ExchangeTransaction");
                if (! _infoExchangeTransaction.equals(_existingExchangeTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExchangeTransaction(com.albezo.webservice.db.entity.ExchangeTransactionEntity).\n"
                            + " Expected:\n" + _infoExchangeTransaction + "\n"
                            + " Found:\n" + _existingExchangeTransaction);
                }
                // PosTxnSignature expects seven columns and an index on TransactionNumber.
                final HashMap<String, TableInfo.Column> _columnsPosTxnSignature = new HashMap<String, TableInfo.Column>(7);
                // The key is expected with notNull false and position 1, matching the DDL, which
                // omits NOT NULL on Id. Adding NOT NULL there means changing this flag too.
                _columnsPosTxnSignature.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("MimeType", new TableInfo.Column("MimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("FileExtension", new TableInfo.Column("FileExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("SignatureData", new TableInfo.Column("SignatureData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnSignature.put("CardLastFourDigits", new TableInfo.Column("CardLastFourDigits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTxnSignature = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTxnSignature = new HashSet<TableInfo.Index>(1);
                _indicesPosTxnSignature.add(new TableInfo.Index("index_PosTxnSignature_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTxnSignature = new TableInfo("PosTxnSignature", _columnsPosTxnSignature, _foreignKeysPosTxnSignature, _indicesPosTxnSignature);
                final TableInfo _existingPosTxnSignature = TableInfo.read(db, "PosTxnSignature");
                if (! _infoPosTxnSignature.equals(_existingPosTxnSignature)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTxnSignature(com.albezo.webservice.db.entity.PosTxnSignatureEntity).\n"
                            + " Expected:\n" + _infoPosTxnSignature + "\n"
                            + " Found:\n" + _existingPosTxnSignature);
                }
                // modifiers expects six columns and an index on ModifierID.
                final HashMap<String, TableInfo.Column> _columnsModifiers = new HashMap<String, TableInfo.Column>(6);
                _columnsModifiers.put("ModifierID", new TableInfo.Column("ModifierID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifiers.put("ModifierName", new TableInfo.Column("ModifierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifiers.put("Alias", new TableInfo.Column("Alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifiers.put("SelectionType", new TableInfo.Column("SelectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifiers.put("AllowPreselect", new TableInfo.Column("AllowPreselect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifiers.put("IsMandatory", new TableInfo.Column("IsMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModifiers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModifiers = new HashSet<TableInfo.Index>(1);
                _indicesModifiers.add(new TableInfo.Index("index_modifiers_ModifierID", false, Arrays.asList("ModifierID")));
                final TableInfo _infoModifiers = new TableInfo("modifiers", _columnsModifiers, _foreignKeysModifiers, _indicesModifiers);
                final TableInfo _existingModifiers = TableInfo.read(db, "modifiers");
                if (! _infoModifiers.equals(_existingModifiers)) {
                    return new RoomOpenHelper.ValidationResult(false, "modifiers(com.albezo.webservice.db.entity.ModifiersEntity).\n"
                            + " Expected:\n" + _infoModifiers + "\n"
                            + " Found:\n" + _existingModifiers);
                }
                // modifier_options expects 12 columns, with OptionID as key and ModifierID as a
                // not-null integer.
                final HashMap<String, TableInfo.Column> _columnsModifier_options = new HashMap<String, TableInfo.Column>(12);
                _columnsModifier_options.put("OptionID", new TableInfo.Column("OptionID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("ModifierID", new TableInfo.Column("ModifierID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("OptionName", new TableInfo.Column("OptionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("IsDefault", new TableInfo.Column("IsDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("LinkedItemID", new TableInfo.Column("LinkedItemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("MinQuantity", new TableInfo.Column("MinQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("MaxQuantity", new TableInfo.Column("MaxQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("DifferArithType", new TableInfo.Column("DifferArithType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("DifferPriceType", new TableInfo.Column("DifferPriceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("DifferPrice", new TableInfo.Column("DifferPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_options.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModifier_options = new HashSet<TableInfo.ForeignKey>(1);
                // Both actions are CASCADE here, matching ON UPDATE CASCADE ON DELETE CASCADE in
                // the DDL.
                _foreignKeysModifier_options.add(new TableInfo.ForeignKey("modifiers", "CASCADE", "CASCADE", Arrays.asList("ModifierID"), Arrays.asList("ModifierID")));
                final HashSet<TableInfo.Index> _indicesModifier_options = new HashSet<TableInfo.Index>(1);
                _indicesModifier_options.add(new TableInfo.Index("index_modifier_options_ModifierID_OptionID", false, Arrays.asList("ModifierID", "OptionID")));
                final TableInfo _infoModifier_options = new TableInfo("modifier_options", _columnsModifier_options, _foreignKeysModifier_options, _indicesModifier_options);
                final TableInfo _existingModifier_options = TableInfo.read(db, "modifier_options");
                if (! _infoModifier_options.equals(_existingModifier_options)) {
                    return new RoomOpenHelper.ValidationResult(false, "modifier_options(com.albezo.webservice.db.entity.ModifierOptionsEntity).\n"
                            + " Expected:\n" + _infoModifier_options + "\n"
                            + " Found:\n" + _existingModifier_options);
                }
                // PosTxnModifierItems expects eight columns, with OptionID as a nullable integer,
                // and one index on TransactionNumber.
                final HashMap<String, TableInfo.Column> _columnsPosTxnModifierItems = new HashMap<String, TableInfo.Column>(8);
                _columnsPosTxnModifierItems.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("ItemId", new TableInfo.Column("ItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("ItemSrlNumber", new TableInfo.Column("ItemSrlNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("ModifierID", new TableInfo.Column("ModifierID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("OptionName", new TableInfo.Column("OptionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("DifferPrice", new TableInfo.Column("DifferPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTxnModifierItems.put("OptionID", new TableInfo.Column("OptionID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTxnModifierItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTxnModifierItems = new HashSet<TableInfo.Index>(1);
                _indicesPosTxnModifierItems.add(new TableInfo.Index("index_PosTxnModifierItems_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTxnModifierItems = new TableInfo("PosTxnModifierItems", _columnsPosTxnModifierItems, _foreignKeysPosTxnModifierItems, _indicesPosTxnModifierItems);
                final TableInfo _existingPosTxnModifierItems = TableInfo.read(db, "PosTxnModifierItems");
                if (! _infoPosTxnModifierItems.equals(_existingPosTxnModifierItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTxnModifierItems(com.albezo.webservice.db.entity.PosTxnModifiersEntity).\n"
                            + " Expected:\n" + _infoPosTxnModifierItems + "\n"
                            + " Found:\n" + _existingPosTxnModifierItems);
                }
                // CashSummaryReport expects 11 columns, with a lower-case id key and the cash
                // figures as nullable text.
                final HashMap<String, TableInfo.Column> _columnsCashSummaryReport = new HashMap<String, TableInfo.Column>(11);
                _columnsCashSummaryReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("EmployeeId", new TableInfo.Column("EmployeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("RegisterId", new TableInfo.Column("RegisterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("Store", new TableInfo.Column("Store", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("OpeningBalance", new TableInfo.Column("OpeningBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("CashPickUp", new TableInfo.Column("CashPickUp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("CashPayout", new TableInfo.Column("CashPayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("CashSales", new TableInfo.Column("CashSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("ClosingBalance", new TableInfo.Column("ClosingBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashSummaryReport.put("SpecialTransaction", new TableInfo.Column("SpecialTransaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCashSummaryReport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCashSummaryReport = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCashSummaryReport = new TableInfo("CashSummaryReport", _columnsCashSummaryReport, _foreignKeysCashSummaryReport, _indicesCashSummaryReport);
                final TableInfo _existingCashSummaryReport = TableInfo.read(db, "CashSummaryReport");
                if (! _infoCashSummaryReport.equals(_existingCashSummaryReport)) {
                    return new RoomOpenHelper.ValidationResult(false, "CashSummaryReport(com.albezo.webservice.db.entity.CashSummaryReportEntity).\n"
                            + " Expected:\n" + _infoCashSummaryReport + "\n"
                            + " Found:\n" + _existingCashSummaryReport);
                }
                // QsrTableNameEntity expects 14 columns. SectionId is a nullable integer, so a row
                // with no section passes both validation and foreign-key checks.
                final HashMap<String, TableInfo.Column> _columnsQsrTableNameEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsQsrTableNameEntity.put("TableId", new TableInfo.Column("TableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("TableName", new TableInfo.Column("TableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("SeatCount", new TableInfo.Column("SeatCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("dimension", new TableInfo.Column("dimension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("shape", new TableInfo.Column("shape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("color1", new TableInfo.Column("color1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("color2", new TableInfo.Column("color2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("fontSize", new TableInfo.Column("fontSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableNameEntity.put("modifiedOn", new TableInfo.Column("modifiedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQsrTableNameEntity = new HashSet<TableInfo.ForeignKey>(1);
                // Both actions are CASCADE. Deleting a section removes its table rows, and
                // renumbering a section rewrites their SectionId.
                _foreignKeysQsrTableNameEntity.add(new TableInfo.ForeignKey("QsrTableSectionEntity", "CASCADE", "CASCADE", Arrays.asList("SectionId"), Arrays.asList("SectionId")));
                final HashSet<TableInfo.Index> _indicesQsrTableNameEntity = new HashSet<TableInfo.Index>(1);
                _indicesQsrTableNameEntity.add(new TableInfo.Index("index_QsrTableNameEntity_SectionId", false, Arrays.asList("SectionId")));
                final TableInfo _infoQsrTableNameEntity = new TableInfo("QsrTableNameEntity", _columnsQsrTableNameEntity, _foreignKeysQsrTableNameEntity, _indicesQsrTableNameEntity);
                final TableInfo _existingQsrTableNameEntity = TableInfo.read(db, "QsrTableNameEntity");
                if (! _infoQsrTableNameEntity.equals(_existingQsrTableNameEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "QsrTableNameEntity(com.albezo.webservice.db.entity.QsrTableNameEntity).\n"
                            + " Expected:\n" + _infoQsrTableNameEntity + "\n"
                            + " Found:\n" + _existingQsrTableNameEntity);
                }
                // QsrTableSectionEntity expects seven columns, with layoutID, modifiedBy and
                // modifiedOn as nullable integers.
                final HashMap<String, TableInfo.Column> _columnsQsrTableSectionEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsQsrTableSectionEntity.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("SectionName", new TableInfo.Column("SectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("layoutID", new TableInfo.Column("layoutID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQsrTableSectionEntity.put("modifiedOn", new TableInfo.Column("modifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQsrTableSectionEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQsrTableSectionEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQsrTableSectionEntity = new TableInfo("QsrTableSectionEntity", _columnsQsrTableSectionEntity, _foreignKeysQsrTableSectionEntity, _indicesQsrTableSectionEntity);
                final TableInfo _existingQsrTableSectionEntity = TableInfo.read(db, "QsrTableSectionEntity");
                if (! _infoQsrTableSectionEntity.equals(_existingQsrTableSectionEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "QsrTableSectionEntity(com.albezo.webservice.db.entity.QsrTableSectionEntity).\n"
                            + " Expected:\n" + _infoQsrTableSectionEntity + "\n"
                            + " Found:\n" + _existingQsrTableSectionEntity);
                }
                // loyalty_program expects 17 columns, all but setupID nullable, and one index on
                // setupID.
                final HashMap<String, TableInfo.Column> _columnsLoyaltyProgram = new HashMap<String, TableInfo.Column>(17);
                _columnsLoyaltyProgram.put("setupID", new TableInfo.Column("setupID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("Promotions", new TableInfo.Column("Promotions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("EligibleAmount", new TableInfo.Column("EligibleAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("MaxPoints", new TableInfo.Column("MaxPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("Points", new TableInfo.Column("Points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("earnProgramID", new TableInfo.Column("earnProgramID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("EarnAttributes", new TableInfo.Column("EarnAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("EarnItems", new TableInfo.Column("EarnItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("MinRedeemPoints", new TableInfo.Column("MinRedeemPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("MaxRedeemPoints", new TableInfo.Column("MaxRedeemPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("RedeemValueType", new TableInfo.Column("RedeemValueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("RedeemValue", new TableInfo.Column("RedeemValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("MaxRedeembaleValueType", new TableInfo.Column("MaxRedeembaleValueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("MaxRedeemableValue", new TableInfo.Column("MaxRedeemableValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("RedeemAttributes", new TableInfo.Column("RedeemAttributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("RedeemItems", new TableInfo.Column("RedeemItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLoyaltyProgram.put("redeemProgramID", new TableInfo.Column("redeemProgramID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyProgram = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoyaltyProgram = new HashSet<TableInfo.Index>(1);
                _indicesLoyaltyProgram.add(new TableInfo.Index("index_loyalty_program_setupID", false, Arrays.asList("setupID")));
                final TableInfo _infoLoyaltyProgram = new TableInfo("loyalty_program", _columnsLoyaltyProgram, _foreignKeysLoyaltyProgram, _indicesLoyaltyProgram);
                final TableInfo _existingLoyaltyProgram = TableInfo.read(db, "loyalty_program");
                if (! _infoLoyaltyProgram.equals(_existingLoyaltyProgram)) {
                    return new RoomOpenHelper.ValidationResult(false, "loyalty_program(com.albezo.webservice.db.entity.LoyaltyProgramEntity).\n"
                            + " Expected:\n" + _infoLoyaltyProgram + "\n"
                            + " Found:\n" + _existingLoyaltyProgram);
                }
                // PosTransactionLoyalty expects ten columns, with ProgramID, Points,
                // EligibleAmount, DiscountID and DiscountAmount all not-null.
                final HashMap<String, TableInfo.Column> _columnsPosTransactionLoyalty = new HashMap<String, TableInfo.Column>(10);
                _columnsPosTransactionLoyalty.put("LoyaltyTxnID", new TableInfo.Column("LoyaltyTxnID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("ProgramID", new TableInfo.Column("ProgramID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("RewardType", new TableInfo.Column("RewardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("Points", new TableInfo.Column("Points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("EligibleAmount", new TableInfo.Column("EligibleAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("DiscountID", new TableInfo.Column("DiscountID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("DiscountAmount", new TableInfo.Column("DiscountAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPosTransactionLoyalty.put("ItemID", new TableInfo.Column("ItemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosTransactionLoyalty = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosTransactionLoyalty = new HashSet<TableInfo.Index>(1);
                _indicesPosTransactionLoyalty.add(new TableInfo.Index("index_PosTransactionLoyalty_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoPosTransactionLoyalty = new TableInfo("PosTransactionLoyalty", _columnsPosTransactionLoyalty, _foreignKeysPosTransactionLoyalty, _indicesPosTransactionLoyalty);
                final TableInfo _existingPosTransactionLoyalty = TableInfo.read(db, "PosTransactionLoyalty");
                if (! _infoPosTransactionLoyalty.equals(_existingPosTransactionLoyalty)) {
                    return new RoomOpenHelper.ValidationResult(false, "PosTransactionLoyalty(com.albezo.webservice.db.entity.PosTxnLoyaltyEntity).\n"
                            + " Expected:\n" + _infoPosTransactionLoyalty + "\n"
                            + " Found:\n" + _existingPosTransactionLoyalty);
                }
                // SalesPerson expects nine columns and no indexes.
                final HashMap<String, TableInfo.Column> _columnsSalesPerson = new HashMap<String, TableInfo.Column>(9);
                _columnsSalesPerson.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("ServerName", new TableInfo.Column("ServerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("Tax", new TableInfo.Column("Tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("TotalAmount", new TableInfo.Column("TotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("Percent", new TableInfo.Column("Percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("PercentAmount", new TableInfo.Column("PercentAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSalesPerson.put("TipAmount", new TableInfo.Column("TipAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesPerson = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesPerson = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesPerson = new TableInfo("SalesPerson", _columnsSalesPerson, _foreignKeysSalesPerson, _indicesSalesPerson);
                final TableInfo _existingSalesPerson = TableInfo.read(db, "SalesPerson");
                if (! _infoSalesPerson.equals(_existingSalesPerson)) {
                    return new RoomOpenHelper.ValidationResult(false, "SalesPerson(com.albezo.webservice.db.entity.SalesPersonEntity).\n"
                            + " Expected:\n" + _infoSalesPerson + "\n"
                            + " Found:\n" + _existingSalesPerson);
                }
                // Orders expects 33 columns and no indexes.
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(33);
                // orderID is expected with notNull false at key position 1, matching its nullable
                // INTEGER PRIMARY KEY declaration.
                _columnsOrders.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("TableId", new TableInfo.Column("TableId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("localDate", new TableInfo.Column("localDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("employeeID", new TableInfo.Column("employeeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("subTotal", new TableInfo.Column("subTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("tax", new TableInfo.Column("tax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("transactions", new TableInfo.Column("transactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("deletedItems", new TableInfo.Column("deletedItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("billingAddress", new TableInfo.Column("billingAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("deliveryAddress", new TableInfo.Column("deliveryAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("estimatedDelivery", new TableInfo.Column("estimatedDelivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("registerID", new TableInfo.Column("registerID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("externalOrderID", new TableInfo.Column("externalOrderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("transactionNumber", new TableInfo.Column("transactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("serverID", new TableInfo.Column("serverID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("tableName", new TableInfo.Column("tableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("payments", new TableInfo.Column("payments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrders.put("kdsOrderOperationType", new TableInfo.Column("kdsOrderOperationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("Orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(db, "Orders");
                if (! _infoOrders.equals(_existingOrders)) {
                    return new RoomOpenHelper.ValidationResult(false, "Orders(com.albezo.webservice.model.object.OrderObject).\n"
                            + " Expected:\n" + _infoOrders + "\n"
                            + " Found:\n" + _existingOrders);
                }
                // OrderItem expects 23 columns.
                final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(23);
                _columnsOrderItem.put("itemID", new TableInfo.Column("itemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // orderItemID is key position 1 even though itemID is put first. Positions come
                // from the last Column argument, not from insertion order.
                _columnsOrderItem.put("orderItemID", new TableInfo.Column("orderItemID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("orderQuantity", new TableInfo.Column("orderQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("deliveredQuantity", new TableInfo.Column("deliveredQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("costPrice", new TableInfo.Column("costPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("tax", new TableInfo.Column("tax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("modifiers", new TableInfo.Column("modifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("batch", new TableInfo.Column("batch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("course", new TableInfo.Column("course", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("serverNotes", new TableInfo.Column("serverNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("promotions", new TableInfo.Column("promotions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderItem.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderItem = new TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
                final TableInfo _existingOrderItem = TableInfo.read(db, "OrderItem");
                if (! _infoOrderItem.equals(_existingOrderItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderItem(com.albezo.webservice.model.object.OrderItem).\n"
                            + " Expected:\n" + _infoOrderItem + "\n"
                            + " Found:\n" + _existingOrderItem);
                }
                // The layout table expects layoutID as a nullable key at position 1, with
                // modifiedOn as an INTEGER.
                final HashMap<String, TableInfo.Column> _columnsLayout = new HashMap<String, TableInfo.Column>(5);
                _columnsLayout.put("layoutID", new TableInfo.Column("layoutID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLayout.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLayout.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLayout.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLayout.put("modifiedOn", new TableInfo.Column("modifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLayout = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLayout = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLayout = new TableInfo("layout", _columnsLayout, _foreignKeysLayout, _indicesLayout);
                final TableInfo _existingLayout = TableInfo.read(db, "layout");
                if (! _infoLayout.equals(_existingLayout)) {
                    return new RoomOpenHelper.ValidationResult(false, "layout(com.albezo.webservice.db.entity.LayoutEntity).\n"
                            + " Expected:\n" + _infoLayout + "\n"
                            + " Found:\n" + _existingLayout);
                }
                // TableAllocation expects two not-null integer columns, with tableId as key.
                final HashMap<String, TableInfo.Column> _columnsTableAllocation = new HashMap<String, TableInfo.Column>(2);
                _columnsTableAllocation.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableAllocation.put("IsAllocated", new TableInfo.Column("IsAllocated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableAllocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableAllocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableAllocation = new TableInfo("TableAllocation", _columnsTableAllocation, _foreignKeysTableAllocation, _indicesTableAllocation);
                final TableInfo _existingTableAllocation = TableInfo.read(db, "TableAllocation");
                if (! _infoTableAllocation.equals(_existingTableAllocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "TableAllocation(com.albezo.webservice.db.entity.TableAllocationEntity).\n"
                            + " Expected:\n" + _infoTableAllocation + "\n"
                            + " Found:\n" + _existingTableAllocation);
                }
                // modifier_item_mapping expects itemId (TEXT) at key position 1 and modifierId
                // (INTEGER) at position 2.
                final HashMap<String, TableInfo.Column> _columnsModifier_item_mapping = new HashMap<String, TableInfo.Column>(2);
                _columnsModifier_item_mapping.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifier_item_mapping.put("modifierId", new TableInfo.Column("modifierId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModifier_item_mapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModifier_item_mapping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModifier_item_mapping = new TableInfo("modifier_item_mapping", _columnsModifier_item_mapping, _foreignKeysModifier_item_mapping, _indicesModifier_item_mapping);
                final TableInfo _existingModifier_item_mapping = TableInfo.read(db, "modifier_item_mapping");
                if (! _infoModifier_item_mapping.equals(_existingModifier_item_mapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "modifier_item_mapping(com.albezo.webservice.db.entity.ModifierItemMappingEntity).\n"
                            + " Expected:\n" + _infoModifier_item_mapping + "\n"
                            + " Found:\n" + _existingModifier_item_mapping);
                }
                // Venue expects 13 columns and an index on VenueId.
                final HashMap<String, TableInfo.Column> _columnsVenue = new HashMap<String, TableInfo.Column>(13);
                _columnsVenue.put("VenueId", new TableInfo.Column("VenueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("VenueName", new TableInfo.Column("VenueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("AddressId", new TableInfo.Column("AddressId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("AddressType", new TableInfo.Column("AddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("AddressTypeId", new TableInfo.Column("AddressTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("Address1", new TableInfo.Column("Address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("Address2", new TableInfo.Column("Address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("Street", new TableInfo.Column("Street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVenue.put("Zip", new TableInfo.Column("Zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVenue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVenue = new HashSet<TableInfo.Index>(1);
                _indicesVenue.add(new TableInfo.Index("index_Venue_VenueId", false, Arrays.asList("VenueId")));
                final TableInfo _infoVenue = new TableInfo("Venue", _columnsVenue, _foreignKeysVenue, _indicesVenue);
                final TableInfo _existingVenue = TableInfo.read(db, "Venue");
                if (! _infoVenue.equals(_existingVenue)) {
                    return new RoomOpenHelper.ValidationResult(false, "Venue(com.albezo.webservice.db.entity.VenueEntity).\n"
                            + " Expected:\n" + _infoVenue + "\n"
                            + " Found:\n" + _existingVenue);
                }
                // PriceBook expects three columns and an index on PriceBookId.
                final HashMap<String, TableInfo.Column> _columnsPriceBook = new HashMap<String, TableInfo.Column>(3);
                _columnsPriceBook.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBook.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBook.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPriceBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPriceBook = new HashSet<TableInfo.Index>(1);
                _indicesPriceBook.add(new TableInfo.Index("index_PriceBook_PriceBookId", false, Arrays.asList("PriceBookId")));
                final TableInfo _infoPriceBook = new TableInfo("PriceBook", _columnsPriceBook, _foreignKeysPriceBook, _indicesPriceBook);
                final TableInfo _existingPriceBook = TableInfo.read(db, "PriceBook");
                if (! _infoPriceBook.equals(_existingPriceBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "PriceBook(com.albezo.webservice.db.entity.PriceBookEntity).\n"
                            + " Expected:\n" + _infoPriceBook + "\n"
                            + " Found:\n" + _existingPriceBook);
                }
                // PriceBookItems expects five columns, with RetailPrice as a not-null REAL.
                final HashMap<String, TableInfo.Column> _columnsPriceBookItems = new HashMap<String, TableInfo.Column>(5);
                _columnsPriceBookItems.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookItems.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookItems.put("ItemSKU", new TableInfo.Column("ItemSKU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookItems.put("RetailPrice", new TableInfo.Column("RetailPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookItems.put("DiscountId", new TableInfo.Column("DiscountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPriceBookItems = new HashSet<TableInfo.ForeignKey>(1);
                // The PriceBookAttributes and PriceBookPromotions blocks declare the same foreign
                // key. Each of the three child tables has its own copy, so changing the cascade
                // rules means editing three DDL statements and three validation blocks.
                _foreignKeysPriceBookItems.add(new TableInfo.ForeignKey("PriceBook", "CASCADE", "CASCADE", Arrays.asList("PriceBookId"), Arrays.asList("PriceBookId")));
                final HashSet<TableInfo.Index> _indicesPriceBookItems = new HashSet<TableInfo.Index>(1);
                _indicesPriceBookItems.add(new TableInfo.Index("index_PriceBookItems_PriceBookId", false, Arrays.asList("PriceBookId")));
                final TableInfo _infoPriceBookItems = new TableInfo("PriceBookItems", _columnsPriceBookItems, _foreignKeysPriceBookItems, _indicesPriceBookItems);
                final TableInfo _existingPriceBookItems = TableInfo.read(db, "PriceBookItems");
                if (! _infoPriceBookItems.equals(_existingPriceBookItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "PriceBookItems(com.albezo.webservice.db.entity.PriceBookItemsEntity).\n"
                            + " Expected:\n" + _infoPriceBookItems + "\n"
                            + " Found:\n" + _existingPriceBookItems);
                }
                // PriceBookAttributes expects AttributeId and DiscountId as not-null integers and
                // AttributeType as nullable text.
                final HashMap<String, TableInfo.Column> _columnsPriceBookAttributes = new HashMap<String, TableInfo.Column>(5);
                _columnsPriceBookAttributes.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookAttributes.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookAttributes.put("AttributeType", new TableInfo.Column("AttributeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookAttributes.put("AttributeId", new TableInfo.Column("AttributeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookAttributes.put("DiscountId", new TableInfo.Column("DiscountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPriceBookAttributes = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysPriceBookAttributes.add(new TableInfo.ForeignKey("PriceBook", "CASCADE", "CASCADE", Arrays.asList("PriceBookId"), Arrays.asList("PriceBookId")));
                final HashSet<TableInfo.Index> _indicesPriceBookAttributes = new HashSet<TableInfo.Index>(1);
                _indicesPriceBookAttributes.add(new TableInfo.Index("index_PriceBookAttributes_PriceBookId", false, Arrays.asList("PriceBookId")));
                final TableInfo _infoPriceBookAttributes = new TableInfo("PriceBookAttributes", _columnsPriceBookAttributes, _foreignKeysPriceBookAttributes, _indicesPriceBookAttributes);
                final TableInfo _existingPriceBookAttributes = TableInfo.read(db, "PriceBookAttributes");
                if (! _infoPriceBookAttributes.equals(_existingPriceBookAttributes)) {
                    return new RoomOpenHelper.ValidationResult(false, "PriceBookAttributes(com.albezo.webservice.db.entity.PriceBookAttrsEntity).\n"
                            + " Expected:\n" + _infoPriceBookAttributes + "\n"
                            + " Found:\n" + _existingPriceBookAttributes);
                }
                // PriceBookPromotions expects Discount as a nullable REAL and DiscountType as
                // nullable text.
                final HashMap<String, TableInfo.Column> _columnsPriceBookPromotions = new HashMap<String, TableInfo.Column>(5);
                _columnsPriceBookPromotions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookPromotions.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookPromotions.put("DiscountType", new TableInfo.Column("DiscountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookPromotions.put("DiscountId", new TableInfo.Column("DiscountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPriceBookPromotions.put("Discount", new TableInfo.Column("Discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPriceBookPromotions = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysPriceBookPromotions.add(new TableInfo.ForeignKey("PriceBook", "CASCADE", "CASCADE", Arrays.asList("PriceBookId"), Arrays.asList("PriceBookId")));
                final HashSet<TableInfo.Index> _indicesPriceBookPromotions = new HashSet<TableInfo.Index>(1);
                _indicesPriceBookPromotions.add(new TableInfo.Index("index_PriceBookPromotions_PriceBookId", false, Arrays.asList("PriceBookId")));
                final TableInfo _infoPriceBookPromotions = new TableInfo("PriceBookPromotions", _columnsPriceBookPromotions, _foreignKeysPriceBookPromotions, _indicesPriceBookPromotions);
                final TableInfo _existingPriceBookPromotions = TableInfo.read(db, "PriceBookPromotions");
                if (! _infoPriceBookPromotions.equals(_existingPriceBookPromotions)) {
                    return new RoomOpenHelper.ValidationResult(false, "PriceBookPromotions(com.albezo.webservice.db.entity.PriceBookPromotionsEntity).\n"
                            + " Expected:\n" + _infoPriceBookPromotions + "\n"
                            + " Found:\n" + _existingPriceBookPromotions);
                }
                // CustomerCategoryLevels expects seven columns, with Min, Max and PriceBookId
                // not-null.
                final HashMap<String, TableInfo.Column> _columnsCustomerCategoryLevels = new HashMap<String, TableInfo.Column>(7);
                _columnsCustomerCategoryLevels.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("Min", new TableInfo.Column("Min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("Max", new TableInfo.Column("Max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("Vip", new TableInfo.Column("Vip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerCategoryLevels.put("PriceBookId", new TableInfo.Column("PriceBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerCategoryLevels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerCategoryLevels = new HashSet<TableInfo.Index>(1);
                // This index lists Id before CategoryId, so it serves lookups that start from Id.
                _indicesCustomerCategoryLevels.add(new TableInfo.Index("index_CustomerCategoryLevels_Id_CategoryId", false, Arrays.asList("Id", "CategoryId")));
                final TableInfo _infoCustomerCategoryLevels = new TableInfo("CustomerCategoryLevels", _columnsCustomerCategoryLevels, _foreignKeysCustomerCategoryLevels, _indicesCustomerCategoryLevels);
                final TableInfo _existingCustomerCategoryLevels = TableInfo.read(db, "CustomerCategoryLevels");
                if (! _infoCustomerCategoryLevels.equals(_existingCustomerCategoryLevels)) {
                    return new RoomOpenHelper.ValidationResult(false, "CustomerCategoryLevels(com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity).\n"
                            + " Expected:\n" + _infoCustomerCategoryLevels + "\n"
                            + " Found:\n" + _existingCustomerCategoryLevels);
                }
                // CustomerAssignments expects two key columns, CategoryId then CustomerNumber, and
                // an index in that same order.
                final HashMap<String, TableInfo.Column> _columnsCustomerAssignments = new HashMap<String, TableInfo.Column>(2);
                _columnsCustomerAssignments.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomerAssignments.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerAssignments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerAssignments = new HashSet<TableInfo.Index>(1);
                _indicesCustomerAssignments.add(new TableInfo.Index("index_CustomerAssignments_CategoryId_CustomerNumber", false, Arrays.asList("CategoryId", "CustomerNumber")));
                final TableInfo _infoCustomerAssignments = new TableInfo("CustomerAssignments", _columnsCustomerAssignments, _foreignKeysCustomerAssignments, _indicesCustomerAssignments);
                final TableInfo _existingCustomerAssignments = TableInfo.read(db, "CustomerAssignments");
                if (! _infoCustomerAssignments.equals(_existingCustomerAssignments)) {
                    return new RoomOpenHelper.ValidationResult(false, "CustomerAssignments(com.albezo.webservice.db.entity.CustomerAssignmentEntity).\n"
                            + " Expected:\n" + _infoCustomerAssignments + "\n"
                            + " Found:\n" + _existingCustomerAssignments);
                }
                // OrderTransMappingEntity expects OrderID at key position 1 and TransactionNumber
                // at position 2, plus a separate index on TransactionNumber.
                final HashMap<String, TableInfo.Column> _columnsOrderTransMappingEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsOrderTransMappingEntity.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderTransMappingEntity.put("TransactionNumber", new TableInfo.Column("TransactionNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTransMappingEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderTransMappingEntity = new HashSet<TableInfo.Index>(1);
                _indicesOrderTransMappingEntity.add(new TableInfo.Index("index_OrderTransMappingEntity_TransactionNumber", false, Arrays.asList("TransactionNumber")));
                final TableInfo _infoOrderTransMappingEntity = new TableInfo("OrderTransMappingEntity", _columnsOrderTransMappingEntity, _foreignKeysOrderTransMappingEntity, _indicesOrderTransMappingEntity);
                final TableInfo _existingOrderTransMappingEntity = TableInfo.read(db, "OrderTransMappingEntity");
                if (! _infoOrderTransMappingEntity.equals(_existingOrderTransMappingEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderTransMappingEntity(com.albezo.webservice.db.entity.OrderTransactionMappingEntity).\n"
                            + " Expected:\n" + _infoOrderTransMappingEntity + "\n"
                            + " Found:\n" + _existingOrderTransMappingEntity);
                }
                // Signatures expects three columns, with the lower-case signatureId as key.
                final HashMap<String, TableInfo.Column> _columnsSignatures = new HashMap<String, TableInfo.Column>(3);
                _columnsSignatures.put("signatureId", new TableInfo.Column("signatureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSignatures.put("transactionNumber", new TableInfo.Column("transactionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSignatures.put("signatures", new TableInfo.Column("signatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSignatures = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSignatures = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSignatures = new TableInfo("Signatures", _columnsSignatures, _foreignKeysSignatures, _indicesSignatures);
                final TableInfo _existingSignatures = TableInfo.read(db, "Signatures");
                if (! _infoSignatures.equals(_existingSignatures)) {
                    return new RoomOpenHelper.ValidationResult(false, "Signatures(com.albezo.webservice.db.entity.SignatureEntity).\n"
                            + " Expected:\n" + _infoSignatures + "\n"
                            + " Found:\n" + _existingSignatures);
                }
                // OrderCheckEntity expects five columns and an index on CheckId.
                final HashMap<String, TableInfo.Column> _columnsOrderCheckEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsOrderCheckEntity.put("CheckId", new TableInfo.Column("CheckId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckEntity.put("CheckNumber", new TableInfo.Column("CheckNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckEntity.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckEntity.put("TotalAmount", new TableInfo.Column("TotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckEntity.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCheckEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderCheckEntity = new HashSet<TableInfo.Index>(1);
                _indicesOrderCheckEntity.add(new TableInfo.Index("index_OrderCheckEntity_CheckId", false, Arrays.asList("CheckId")));
                final TableInfo _infoOrderCheckEntity = new TableInfo("OrderCheckEntity", _columnsOrderCheckEntity, _foreignKeysOrderCheckEntity, _indicesOrderCheckEntity);
                final TableInfo _existingOrderCheckEntity = TableInfo.read(db, "OrderCheckEntity");
                if (! _infoOrderCheckEntity.equals(_existingOrderCheckEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderCheckEntity(com.albezo.webservice.db.entity.OrderChecksEntity).\n"
                            + " Expected:\n" + _infoOrderCheckEntity + "\n"
                            + " Found:\n" + _existingOrderCheckEntity);
                }
                // OrderCheckItemEntity expects 11 columns and no indexes, with OrderItemID as
                // nullable text.
                final HashMap<String, TableInfo.Column> _columnsOrderCheckItemEntity = new HashMap<String, TableInfo.Column>(11);
                _columnsOrderCheckItemEntity.put("OrderCheckItemId", new TableInfo.Column("OrderCheckItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("CheckId", new TableInfo.Column("CheckId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("ItemAmount", new TableInfo.Column("ItemAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("ItemName", new TableInfo.Column("ItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("OrderItemID", new TableInfo.Column("OrderItemID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("OrderID", new TableInfo.Column("OrderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("Discount", new TableInfo.Column("Discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("Tax", new TableInfo.Column("Tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("UnitPrice", new TableInfo.Column("UnitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCheckItemEntity.put("EdgeTax", new TableInfo.Column("EdgeTax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCheckItemEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderCheckItemEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderCheckItemEntity = new TableInfo("OrderCheckItemEntity", _columnsOrderCheckItemEntity, _foreignKeysOrderCheckItemEntity, _indicesOrderCheckItemEntity);
                final TableInfo _existingOrderCheckItemEntity = TableInfo.read(db, "OrderCheckItemEntity");
                if (! _infoOrderCheckItemEntity.equals(_existingOrderCheckItemEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderCheckItemEntity(com.albezo.webservice.db.entity.OrderCheckItemEntity).\n"
                            + " Expected:\n" + _infoOrderCheckItemEntity + "\n"
                            + " Found:\n" + _existingOrderCheckItemEntity);
                }
                // BarTabs expects 32 columns. AuthAmount is the only one marked not-null.
                final HashMap<String, TableInfo.Column> _columnsBarTabs = new HashMap<String, TableInfo.Column>(32);
                // TabId is expected as a nullable key, matching the DDL, which declares INTEGER
                // PRIMARY KEY AUTOINCREMENT without NOT NULL.
                _columnsBarTabs.put("TabId", new TableInfo.Column("TabId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("TabName", new TableInfo.Column("TabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AuthAmount", new TableInfo.Column("AuthAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AuthCode", new TableInfo.Column("AuthCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AuthRefNo", new TableInfo.Column("AuthRefNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("CardType", new TableInfo.Column("CardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("OrderId", new TableInfo.Column("OrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("CardNumber", new TableInfo.Column("CardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("troutd", new TableInfo.Column("troutd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AVSCode", new TableInfo.Column("AVSCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("CVSCode", new TableInfo.Column("CVSCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("EntryMode", new TableInfo.Column("EntryMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("CardHolderName", new TableInfo.Column("CardHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AppLabel", new TableInfo.Column("AppLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AppIdentifier", new TableInfo.Column("AppIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AppCryptogramType", new TableInfo.Column("AppCryptogramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("AppCryptogram", new TableInfo.Column("AppCryptogram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("tvr", new TableInfo.Column("tvr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("tsi", new TableInfo.Column("tsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("arc", new TableInfo.Column("arc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("cvm", new TableInfo.Column("cvm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("iad", new TableInfo.Column("iad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("mid", new TableInfo.Column("mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("tsn", new TableInfo.Column("tsn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("resultText", new TableInfo.Column("resultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("authDate", new TableInfo.Column("authDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBarTabs.put("TxnNumber", new TableInfo.Column("TxnNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBarTabs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBarTabs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBarTabs = new TableInfo("BarTabs", _columnsBarTabs, _foreignKeysBarTabs, _indicesBarTabs);
                final TableInfo _existingBarTabs = TableInfo.read(db, "BarTabs");
                if (! _infoBarTabs.equals(_existingBarTabs)) {
                    return new RoomOpenHelper.ValidationResult(false, "BarTabs(com.albezo.webservice.db.entity.BarTabsEntity).\n"
                            + " Expected:\n" + _infoBarTabs + "\n"
                            + " Found:\n" + _existingBarTabs);
                }
                // PlanFeature expects six columns, with no indexes.
                final HashMap<String, TableInfo.Column> _columnsPlanFeature = new HashMap<String, TableInfo.Column>(6);
                // featureID is a nullable INTEGER key at position 1.
                _columnsPlanFeature.put("featureID", new TableInfo.Column("featureID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanFeature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanFeature.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanFeature.put("noAccessAction", new TableInfo.Column("noAccessAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanFeature.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanFeature.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlanFeature = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlanFeature = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlanFeature = new TableInfo("PlanFeature", _columnsPlanFeature, _foreignKeysPlanFeature, _indicesPlanFeature);
                final TableInfo _existingPlanFeature = TableInfo.read(db, "PlanFeature");
                if (! _infoPlanFeature.equals(_existingPlanFeature)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlanFeature(com.albezo.webservice.db.entity.PlanFeatureEntity).\n"
                            + " Expected:\n" + _infoPlanFeature + "\n"
                            + " Found:\n" + _existingPlanFeature);
                }
                // FeatureUserMapping expects three key columns. access is the only column outside
                // the key.
                final HashMap<String, TableInfo.Column> _columnsFeatureUserMapping = new HashMap<String, TableInfo.Column>(4);
                _columnsFeatureUserMapping.put("featureId", new TableInfo.Column("featureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureUserMapping.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureUserMapping.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isOverride is key position 3 even though it is put after access. A PRIMARY KEY
                // list in a different order would fail here.
                _columnsFeatureUserMapping.put("isOverride", new TableInfo.Column("isOverride", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureUserMapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureUserMapping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureUserMapping = new TableInfo("FeatureUserMapping", _columnsFeatureUserMapping, _foreignKeysFeatureUserMapping, _indicesFeatureUserMapping);
                final TableInfo _existingFeatureUserMapping = TableInfo.read(db, "FeatureUserMapping");
                if (! _infoFeatureUserMapping.equals(_existingFeatureUserMapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeatureUserMapping(com.albezo.webservice.db.entity.FeatureUserMappingEntity).\n"
                            + " Expected:\n" + _infoFeatureUserMapping + "\n"
                            + " Found:\n" + _existingFeatureUserMapping);
                }
                // FeatureRoleMapping mirrors FeatureUserMapping with roleId in place of userId at
                // key position 2.
                final HashMap<String, TableInfo.Column> _columnsFeatureRoleMapping = new HashMap<String, TableInfo.Column>(4);
                _columnsFeatureRoleMapping.put("featureId", new TableInfo.Column("featureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureRoleMapping.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureRoleMapping.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureRoleMapping.put("isOverride", new TableInfo.Column("isOverride", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureRoleMapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureRoleMapping = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureRoleMapping = new TableInfo("FeatureRoleMapping", _columnsFeatureRoleMapping, _foreignKeysFeatureRoleMapping, _indicesFeatureRoleMapping);
                final TableInfo _existingFeatureRoleMapping = TableInfo.read(db, "FeatureRoleMapping");
                if (! _infoFeatureRoleMapping.equals(_existingFeatureRoleMapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeatureRoleMapping(com.albezo.webservice.db.entity.FeatureRoleMappingEntity).\n"
                            + " Expected:\n" + _infoFeatureRoleMapping + "\n"
                            + " Found:\n" + _existingFeatureRoleMapping);
                }
                // CashManagement expects six columns, with CashManagementType as nullable text.
                final HashMap<String, TableInfo.Column> _columnsCashManagement = new HashMap<String, TableInfo.Column>(6);
                _columnsCashManagement.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashManagement.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashManagement.put("RegisterId", new TableInfo.Column("RegisterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashManagement.put("Date", new TableInfo.Column("Date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashManagement.put("CashManagementType", new TableInfo.Column("CashManagementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCashManagement.put("CashTransAmount", new TableInfo.Column("CashTransAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCashManagement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCashManagement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCashManagement = new TableInfo("CashManagement", _columnsCashManagement, _foreignKeysCashManagement, _indicesCashManagement);
                final TableInfo _existingCashManagement = TableInfo.read(db, "CashManagement");
                if (! _infoCashManagement.equals(_existingCashManagement)) {
                    return new RoomOpenHelper.ValidationResult(false, "CashManagement(com.albezo.webservice.db.entity.CashManagementEntity).\n"
                            + " Expected:\n" + _infoCashManagement + "\n"
                            + " Found:\n" + _existingCashManagement);
                }
                // ExtendedItemInfo expects ItemId and InfoKey as not-null text at key positions 1
                // and 2, and no indexes.
                final HashMap<String, TableInfo.Column> _columnsExtendedItemInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsExtendedItemInfo.put("ItemId", new TableInfo.Column("ItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtendedItemInfo.put("InfoKey", new TableInfo.Column("InfoKey", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExtendedItemInfo.put("InfoValue", new TableInfo.Column("InfoValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExtendedItemInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExtendedItemInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExtendedItemInfo = new TableInfo("ExtendedItemInfo", _columnsExtendedItemInfo, _foreignKeysExtendedItemInfo, _indicesExtendedItemInfo);
                final TableInfo _existingExtendedItemInfo = TableInfo.read(db, "ExtendedItemInfo");
                if (! _infoExtendedItemInfo.equals(_existingExtendedItemInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ExtendedItemInfo(com.albezo.webservice.db.entity.ExtendedItemInfoEntity).\n"
                            + " Expected:\n" + _infoExtendedItemInfo + "\n"
                            + " Found:\n" + _existingExtendedItemInfo);
                }
                // Reaching this line means every block matched. The success result carries no
                // message, and RoomOpenHelper continues with onPostMigrate and later onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "27eb62a1a9a6a1ce5583711f91776182", "a4f8f343d455c65197dcf1282d046ca8");
        // Only the context, the file name and the RoomOpenHelper callback are passed on. A null
        // name, as from an in-memory builder, gives a database that exists only while its
        // connection stays open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory comes from the database builder; Room's default is the platform SQLite
        // helper. The callback's methods run on whatever connection this helper creates.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  // Room calls this while initialising the database. The tracker is what lets observers of a table
  // be told that it changed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: this schema has no full-text shadow tables and no views whose base
    // tables would need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly. A write to any listed table notifies
    // observers of that table, while a table left out would change without telling anyone. The
    // list follows the same order as createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Merchant", "GatewayProtocol", "Store", "discount", "Coupon", "employee", "taxtypes", "OverrideTaxType", "ItemType", "Vendor", "Department", "Category", "SubCategory", "Brand", "Size", "Season", "Color", "Style", "QuickPickLabels", "QuickPickItems", "FeeDetails", "FeeTenderDetails", "products", "Customers", "CustomerExtended", "PosTransactions", "PosTransactionItems", "PosTxnSplitTender", "PosAuthDotNetTxns", "AccountTransactions", "PosConfiguration", "FeedbkQuestions", "FeedbkAnswers", "StoreAddress", "AccessRights", "AccessRightsUsers", "GiftCardActivation", "quickpick_menu", "quickpick_page", "quickpick_page_details", "TipTransaction", "Warehouse", "ExchangeTransaction", "PosTxnSignature", "modifiers", "modifier_options", "PosTxnModifierItems", "CashSummaryReport", "QsrTableNameEntity", "QsrTableSectionEntity", "loyalty_program", "PosTransactionLoyalty", "SalesPerson", "Orders", "OrderItem", "layout", "TableAllocation", "modifier_item_mapping", "Venue", "PriceBook", "PriceBookItems", "PriceBookAttributes", "PriceBookPromotions", "CustomerCategoryLevels", "CustomerAssignments", "OrderTransMappingEntity", "Signatures", "OrderCheckEntity", "OrderCheckItemEntity", "BarTabs", "PlanFeature", "FeatureUserMapping", "FeatureRoleMapping", "CashManagement", "ExtendedItemInfo");
  }

  // Deletes every row from every application table in one transaction, then shrinks the file.
  // room_master_table is not touched, so the identity hash survives and the next open sees the
  // same schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not already open, so creation,
    // migration and onOpen callbacks may run here first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Every DELETE below runs in this single transaction. Either all tables end up empty, or, on
      // failure, none change.
      super.beginTransaction();
      // defer_foreign_keys postpones constraint checks until commit and resets itself when the
      // transaction ends. The order of the DELETE statements therefore does not matter, as long as
      // every table is empty by commit.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The tables are emptied in the same order they are created. With foreign keys on, deleting
      // a parent such as FeeDetails also cascades into its child before the child's own DELETE
      // runs, which then finds fewer rows.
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
      // Reached only if every DELETE succeeded. An exception earlier skips this line, so
      // endTransaction rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores enforcement on older releases even when a DELETE threw, because this line is in
      // finally.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log back into the main file, so the deleted data
      // no longer sits in the log. It does nothing outside WAL mode. It runs as a query that
      // returns a row, so the cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller wrapped this call in an outer
      // transaction, the vacuum is skipped and the file keeps its size until a later vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily builds and caches the MerchantDao. Example: threads A and B both call this first. Both
  // see null, A takes the lock and builds the DAO, and B then takes the lock, sees the stored DAO
  // and returns it. Both callers hold one instance. Every getter below works the same way.
  @Override
  public MerchantDao merchantDao() {
    // This fast path takes no lock. Because the field is volatile and is never reset, a non-null
    // read here always yields a fully built DAO.
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      // The lock is this database object, shared by every DAO getter. First calls to different
      // getters from different threads briefly wait for each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have stored a DAO between the
        // unlocked check and this point. Without this second check, two instances could be built
        // and callers would hold different ones.
        if(_merchantDao == null) {
          // The DAO receives this database and uses it for all its work, so it shares the same
          // open helper and invalidation tracker.
          _merchantDao = new MerchantDao_Impl(this);
        }
        // Returning from inside the lock hands back whichever instance was stored, whether this
        // thread or an earlier one built it.
        return _merchantDao;
      }
    }
  }

  // Same pattern as merchantDao. Once built, calls take the unlocked path and never contend with
  // threads that are building other DAOs.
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

  // Nothing in this class sets the cached field back to null, so the same EmployeeDao is returned
  // even after the database is closed.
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

  // Works like the other getters. The DAO is built only on this first call, so an app that never
  // asks for customers never creates this object.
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

  // The fast path reads the volatile field twice, once for the check and once for the return.
  // Because the field only ever changes from null to one instance, both reads see the same object.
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

  @Override
  public PosAuthDotNetTxnsDao posAuthDotNetTxnsDao() {
    if (_posAuthDotNetTxnsDao != null) {
      return _posAuthDotNetTxnsDao;
    } else {
      synchronized(this) {
        if(_posAuthDotNetTxnsDao == null) {
          _posAuthDotNetTxnsDao = new PosAuthDotNetTxnsDao_Impl(this);
        }
        return _posAuthDotNetTxnsDao;
      }
    }
  }

  @Override
  public AccountTransactionsDao accountTransactionsDao() {
    if (_accountTransactionsDao != null) {
      return _accountTransactionsDao;
    } else {
      synchronized(this) {
        if(_accountTransactionsDao == null) {
          _accountTransactionsDao = new AccountTransactionsDao_Impl(this);
        }
        return _accountTransactionsDao;
      }
    }
  }

  @Override
  public PosConfigurationDao posConfigurationDao() {
    if (_posConfigurationDao != null) {
      return _posConfigurationDao;
    } else {
      synchronized(this) {
        if(_posConfigurationDao == null) {
          _posConfigurationDao = new PosConfigurationDao_Impl(this);
        }
        return _posConfigurationDao;
      }
    }
  }

  @Override
  public FeedbkQuestionAnswersDao feedbkQuestionAnswersDao() {
    if (_feedbkQuestionAnswersDao != null) {
      return _feedbkQuestionAnswersDao;
    } else {
      synchronized(this) {
        if(_feedbkQuestionAnswersDao == null) {
          _feedbkQuestionAnswersDao = new FeedbkQuestionAnswersDao_Impl(this);
        }
        return _feedbkQuestionAnswersDao;
      }
    }
  }

  @Override
  public StoreAddressDao storeAddressDao() {
    if (_storeAddressDao != null) {
      return _storeAddressDao;
    } else {
      synchronized(this) {
        if(_storeAddressDao == null) {
          _storeAddressDao = new StoreAddressDao_Impl(this);
        }
        return _storeAddressDao;
      }
    }
  }

  @Override
  public AccessRightsDao accessRightsDao() {
    if (_accessRightsDao != null) {
      return _accessRightsDao;
    } else {
      synchronized(this) {
        if(_accessRightsDao == null) {
          _accessRightsDao = new AccessRightsDao_Impl(this);
        }
        return _accessRightsDao;
      }
    }
  }

  @Override
  public GiftActivationDao giftActivationDao() {
    if (_giftActivationDao != null) {
      return _giftActivationDao;
    } else {
      synchronized(this) {
        if(_giftActivationDao == null) {
          _giftActivationDao = new GiftActivationDao_Impl(this);
        }
        return _giftActivationDao;
      }
    }
  }

  @Override
  public WarehouseDao warehouseDao() {
    if (_warehouseDao != null) {
      return _warehouseDao;
    } else {
      synchronized(this) {
        if(_warehouseDao == null) {
          _warehouseDao = new WarehouseDao_Impl(this);
        }
        return _warehouseDao;
      }
    }
  }

  @Override
  public QuickPickMenuDao quickPickMenuDao() {
    if (_quickPickMenuDao != null) {
      return _quickPickMenuDao;
    } else {
      synchronized(this) {
        if(_quickPickMenuDao == null) {
          _quickPickMenuDao = new QuickPickMenuDao_Impl(this);
        }
        return _quickPickMenuDao;
      }
    }
  }

  @Override
  public QuickPickPageDao quickPickPageDao() {
    if (_quickPickPageDao != null) {
      return _quickPickPageDao;
    } else {
      synchronized(this) {
        if(_quickPickPageDao == null) {
          _quickPickPageDao = new QuickPickPageDao_Impl(this);
        }
        return _quickPickPageDao;
      }
    }
  }

  @Override
  public QuickPickPageDetailsDao quickPickPageDetailsDao() {
    if (_quickPickPageDetailsDao != null) {
      return _quickPickPageDetailsDao;
    } else {
      synchronized(this) {
        if(_quickPickPageDetailsDao == null) {
          _quickPickPageDetailsDao = new QuickPickPageDetailsDao_Impl(this);
        }
        return _quickPickPageDetailsDao;
      }
    }
  }

  @Override
  public TipTransactionDao tipTransactionDao() {
    if (_tipTransactionDao != null) {
      return _tipTransactionDao;
    } else {
      synchronized(this) {
        if(_tipTransactionDao == null) {
          _tipTransactionDao = new TipTransactionDao_Impl(this);
        }
        return _tipTransactionDao;
      }
    }
  }

  // Declared in the class as the first DAO field but placed here among the getters. The placement
  // has no effect on behaviour.
  @Override
  public OrderChecksDao orderChecksDao() {
    if (_orderChecksDao != null) {
      return _orderChecksDao;
    } else {
      synchronized(this) {
        if(_orderChecksDao == null) {
          _orderChecksDao = new OrderChecksDao_Impl(this);
        }
        return _orderChecksDao;
      }
    }
  }

  @Override
  public ExchangeTransactionDao exchangeTransactionDao() {
    if (_exchangeTransactionDao != null) {
      return _exchangeTransactionDao;
    } else {
      synchronized(this) {
        if(_exchangeTransactionDao == null) {
          _exchangeTransactionDao = new ExchangeTransactionDao_Impl(this);
        }
        return _exchangeTransactionDao;
      }
    }
  }

  @Override
  public PosTxnSignatureDao posTxnSignatureDao() {
    if (_posTxnSignatureDao != null) {
      return _posTxnSignatureDao;
    } else {
      synchronized(this) {
        if(_posTxnSignatureDao == null) {
          _posTxnSignatureDao = new PosTxnSignatureDao_Impl(this);
        }
        return _posTxnSignatureDao;
      }
    }
  }

  @Override
  public ModifiersDao modifiersDao() {
    if (_modifiersDao != null) {
      return _modifiersDao;
    } else {
      synchronized(this) {
        if(_modifiersDao == null) {
          _modifiersDao = new ModifiersDao_Impl(this);
        }
        return _modifiersDao;
      }
    }
  }

  @Override
  public PosTxnModifiersDao posTxnModifiersDao() {
    if (_posTxnModifiersDao != null) {
      return _posTxnModifiersDao;
    } else {
      synchronized(this) {
        if(_posTxnModifiersDao == null) {
          _posTxnModifiersDao = new PosTxnModifiersDao_Impl(this);
        }
        return _posTxnModifiersDao;
      }
    }
  }

  @Override
  public CashSummaryReportDao cashSummaryReportDao() {
    if (_cashSummaryReportDao != null) {
      return _cashSummaryReportDao;
    } else {
      synchronized(this) {
        if(_cashSummaryReportDao == null) {
          _cashSummaryReportDao = new CashSummaryReportDao_Impl(this);
        }
        return _cashSummaryReportDao;
      }
    }
  }

  @Override
  public QsrTablesAssignDao qsrTablesAssignDao() {
    if (_qsrTablesAssignDao != null) {
      return _qsrTablesAssignDao;
    } else {
      synchronized(this) {
        if(_qsrTablesAssignDao == null) {
          _qsrTablesAssignDao = new QsrTablesAssignDao_Impl(this);
        }
        return _qsrTablesAssignDao;
      }
    }
  }

  @Override
  public LoyaltyProgramDao loyaltyProgramDao() {
    if (_loyaltyProgramDao != null) {
      return _loyaltyProgramDao;
    } else {
      synchronized(this) {
        if(_loyaltyProgramDao == null) {
          _loyaltyProgramDao = new LoyaltyProgramDao_Impl(this);
        }
        return _loyaltyProgramDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public SalesPersonDao salesPersonDao() {
    if (_salesPersonDao != null) {
      return _salesPersonDao;
    } else {
      synchronized(this) {
        if(_salesPersonDao == null) {
          _salesPersonDao = new SalesPersonDao_Impl(this);
        }
        return _salesPersonDao;
      }
    }
  }

  @Override
  public VenueDao venueDao() {
    if (_venueDao != null) {
      return _venueDao;
    } else {
      synchronized(this) {
        if(_venueDao == null) {
          _venueDao = new VenueDao_Impl(this);
        }
        return _venueDao;
      }
    }
  }

  @Override
  public PriceBookDao priceBookDao() {
    if (_priceBookDao != null) {
      return _priceBookDao;
    } else {
      synchronized(this) {
        if(_priceBookDao == null) {
          _priceBookDao = new PriceBookDao_Impl(this);
        }
        return _priceBookDao;
      }
    }
  }

  @Override
  public SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }

  @Override
  public BarTabsDao barTabsDao() {
    if (_barTabsDao != null) {
      return _barTabsDao;
    } else {
      synchronized(this) {
        if(_barTabsDao == null) {
          _barTabsDao = new BarTabsDao_Impl(this);
        }
        return _barTabsDao;
      }
    }
  }

  // Its field is declared first in the class and its getter appears near the end. Like every
  // getter here, it is independent of all the others.
  @Override
  public PermissionsDao permissionsDao() {
    if (_permissionsDao != null) {
      return _permissionsDao;
    } else {
      synchronized(this) {
        if(_permissionsDao == null) {
          _permissionsDao = new PermissionsDao_Impl(this);
        }
        return _permissionsDao;
      }
    }
  }

  @Override
  public CashManagementDao cashManagementDao() {
    if (_cashManagementDao != null) {
      return _cashManagementDao;
    } else {
      synchronized(this) {
        if(_cashManagementDao == null) {
          _cashManagementDao = new CashManagementDao_Impl(this);
        }
        return _cashManagementDao;
      }
    }
  }

  // This is the last getter. A new DAO getter must copy this full shape: check, lock, re-check,
  // build with this database, then return inside the lock.
  @Override
  public ExtendedItemInfoDao extendedItemInfoDao() {
    if (_extendedItemInfoDao != null) {
      return _extendedItemInfoDao;
    } else {
      synchronized(this) {
        if(_extendedItemInfoDao == null) {
          _extendedItemInfoDao = new ExtendedItemInfoDao_Impl(this);
        }
        return _extendedItemInfoDao;
      }
    }
  }
}
