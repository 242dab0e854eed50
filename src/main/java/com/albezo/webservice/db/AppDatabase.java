/*
 * Defines the app's single Room database file at schema version 19, the SQL migrations that carry
 * an installed database from any version 1 through 18 up to 19, and the accessors for every DAO.
 * getInstance builds one shared instance lazily, and buildDatabase registers all migrations plus a
 * creation callback. A LiveData flag reports when the database is ready: it is posted true at once
 * if the database file already exists, or, on a fresh install, about one second after Room's
 * onCreate callback runs on the disk I/O executor. Callers must go through getInstance so that the
 * instance and its readiness flag are shared.
 */
package com.albezo.webservice.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.albezo.webservice.AppExecutors;
import com.albezo.webservice.db.dao.AccessRightsDao;
import com.albezo.webservice.db.dao.AccountTransactionsDao;
import com.albezo.webservice.db.dao.BarTabsDao;
import com.albezo.webservice.db.dao.CashManagementDao;
import com.albezo.webservice.db.dao.CashSummaryReportDao;
import com.albezo.webservice.db.dao.CustomerDao;
import com.albezo.webservice.db.dao.DiscountDao;
import com.albezo.webservice.db.dao.EmployeeDao;
import com.albezo.webservice.db.dao.ExchangeTransactionDao;
import com.albezo.webservice.db.dao.ExtendedItemInfoDao;
import com.albezo.webservice.db.dao.FeeDetailsDao;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao;
import com.albezo.webservice.db.dao.GiftActivationDao;
import com.albezo.webservice.db.dao.ItemAttributesDao;
import com.albezo.webservice.db.dao.LoyaltyProgramDao;
import com.albezo.webservice.db.dao.MerchantDao;
import com.albezo.webservice.db.dao.ModifiersDao;
import com.albezo.webservice.db.dao.OrderChecksDao;
import com.albezo.webservice.db.dao.OrderDao;
import com.albezo.webservice.db.dao.PermissionsDao;
import com.albezo.webservice.db.dao.PosAuthDotNetTxnsDao;
import com.albezo.webservice.db.dao.PosConfigurationDao;
import com.albezo.webservice.db.dao.PosTxnItemsDao;
import com.albezo.webservice.db.dao.PosTxnModifiersDao;
import com.albezo.webservice.db.dao.PosTxnSignatureDao;
import com.albezo.webservice.db.dao.PosTxnSplitTenderDao;
import com.albezo.webservice.db.dao.PosTxnsDao;
import com.albezo.webservice.db.dao.PriceBookDao;
import com.albezo.webservice.db.dao.ProductDao;
import com.albezo.webservice.db.dao.QsrTablesAssignDao;
import com.albezo.webservice.db.dao.QuickPickItemDao;
import com.albezo.webservice.db.dao.QuickPickLabelDao;
import com.albezo.webservice.db.dao.QuickPickMenuDao;
import com.albezo.webservice.db.dao.QuickPickPageDao;
import com.albezo.webservice.db.dao.QuickPickPageDetailsDao;
import com.albezo.webservice.db.dao.SalesPersonDao;
import com.albezo.webservice.db.dao.SignatureDao;
import com.albezo.webservice.db.dao.StoreAddressDao;
import com.albezo.webservice.db.dao.StoreDao;
import com.albezo.webservice.db.dao.TaxTypeDao;
import com.albezo.webservice.db.dao.TipTransactionDao;
import com.albezo.webservice.db.dao.VenueDao;
import com.albezo.webservice.db.dao.WarehouseDao;
import com.albezo.webservice.util.DbMigrationDataUpdates;

/**
 * The Room database that contains the Product table
 */
public abstract class AppDatabase extends RoomDatabase {

	/**
	 * The file name is used both by the builder and by the existence check in
	 * updateDatabaseCreated, so both refer to the same file on disk.
	 */
	public static final String DATABASE_NAME = "rc-servio-db";

	/**
	 * The last registered migration ends at 19, matching this value; a schema change needs a new
	 * MIGRATION_19_20 registered in buildDatabase, because without a migration path Room refuses
	 * to open an older file.
	 */
	static final int VERSION = 19;
	/**
	 * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
	 * constructed instance, not a partly published one.
	 */
	private static volatile AppDatabase sInstance;

	/**
	 * Each Migration is one step, and Room chains them, so a version 6 database is upgraded by
	 * running 6_7, then 7_8, and so on through 18_19. After the last step Room checks the
	 * resulting tables against its expected schema, so column types, nullability and keys in these
	 * statements must match exactly.
	 */
	final private static Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// IF NOT EXISTS makes this step a no-op if a SalesPerson table is already present.
			database.execSQL("CREATE TABLE IF NOT EXISTS `SalesPerson` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransactionNumber` TEXT, `UserId` INTEGER NOT NULL, `ServerName` TEXT, `Tax` REAL NOT NULL, `TotalAmount` REAL NOT NULL, `Percent` REAL NOT NULL, `PercentAmount` REAL NOT NULL, `TipAmount` REAL NOT NULL)");
		}
	};

	final private static Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// These drops have no IF EXISTS, so the step fails unless both tables exist at version
			// 2; any rows in them are discarded and the tables start empty.
			database.execSQL("DROP TABLE QsrTableNameEntity");
			database.execSQL("DROP TABLE QsrTableSectionEntity");
			database.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`layoutID` INTEGER, `name` TEXT, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`layoutID`))");
			// The foreign key names QsrTableSectionEntity before that table is created a few
			// statements later; SQLite only checks a parent table when rows are written, so this
			// order is accepted.
			database.execSQL("CREATE TABLE IF NOT EXISTS `QsrTableNameEntity` (`TableId` INTEGER NOT NULL, `TableName` TEXT, `alias` TEXT, `SeatCount` TEXT, `position` INTEGER, `dimension` TEXT, `shape` TEXT, `SectionId` INTEGER NOT NULL, `color1` TEXT, `color2` TEXT, `fontSize` INTEGER, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` TEXT, PRIMARY KEY(`TableId`), FOREIGN KEY(`SectionId`) REFERENCES `QsrTableSectionEntity`(`SectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_QsrTableNameEntity_SectionId` ON `QsrTableNameEntity` (`SectionId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `QsrTableSectionEntity` (`SectionId` INTEGER NOT NULL, `SectionName` TEXT, `layoutID` INTEGER, `color` TEXT, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` INTEGER, PRIMARY KEY(`SectionId`))");
			database.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`orderID` INTEGER, `TableId` INTEGER, `date` TEXT, `localDate` TEXT, `type` TEXT, `customer` TEXT, `status` TEXT, `paymentStatus` TEXT, `employeeID` INTEGER, `subTotal` REAL, `discount` REAL, `tax` REAL, `amount` REAL, `notes` TEXT, `modifiedBy` INTEGER, `modifiedDate` TEXT, `transactions` TEXT, `billingAddress` TEXT, `deliveryAddress` TEXT, `estimatedDelivery` TEXT, `registerID` INTEGER, `externalOrderID` TEXT, `ticketNumber` TEXT, `transactionNumber` TEXT, `serverID` INTEGER, `tableName` TEXT, `sectionName` TEXT, `isOffline` INTEGER NOT NULL, `kdsOrderOperationType` TEXT, PRIMARY KEY(`orderID`))");
			database.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`itemID` TEXT, `orderItemID` INTEGER, `orderID` INTEGER, `orderQuantity` REAL, `deliveredQuantity` REAL, `unitPrice` REAL, `costPrice` REAL, `discount` REAL, `tax` REAL, `status` TEXT, `amount` REAL, `modifiers` TEXT, `batch` INTEGER, `course` TEXT, `notes` TEXT, `promotions` TEXT, `taxes` TEXT, `subCategory` TEXT, `isOffline` INTEGER NOT NULL, `name` TEXT, `isNew` INTEGER NOT NULL, PRIMARY KEY(`orderItemID`))");
			database.execSQL("CREATE TABLE IF NOT EXISTS `TableAllocation` (`tableId` INTEGER NOT NULL, `IsAllocated` INTEGER NOT NULL, PRIMARY KEY(`tableId`))");
		}
	};

	final private static Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// modifier_options is dropped before modifiers. Both are then rebuilt parent first, so
			// the options table's ModifierID cascades updates and deletes from modifiers.
			database.execSQL("DROP TABLE modifier_options");
			database.execSQL("DROP TABLE modifiers");
			database.execSQL("CREATE TABLE IF NOT EXISTS `modifiers` (`ModifierID` INTEGER NOT NULL, `ModifierName` TEXT, `Alias` TEXT, `SelectionType` TEXT, `AllowPreselect` INTEGER NOT NULL, `IsMandatory` INTEGER NOT NULL, PRIMARY KEY(`ModifierID`))");
			database.execSQL("CREATE  INDEX `index_modifiers_ModifierID` ON `modifiers` (`ModifierID`)");
			// OptionID is AUTOINCREMENT, so option ids come from SQLite rather than from the rows
			// being inserted unless a value is given explicitly.
			database.execSQL("CREATE TABLE IF NOT EXISTS `modifier_options` (`OptionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ModifierID` INTEGER NOT NULL, `OptionName` TEXT, `IsDefault` INTEGER NOT NULL, `LinkedItemID` TEXT, `MinQuantity` INTEGER NOT NULL, `MaxQuantity` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `DifferArithType` TEXT, `DifferPriceType` TEXT, `DifferPrice` REAL NOT NULL, `Comments` TEXT, FOREIGN KEY(`ModifierID`) REFERENCES `modifiers`(`ModifierID`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_modifier_options_ModifierID_OptionID` ON `modifier_options` (`ModifierID`, `OptionID`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `modifier_item_mapping` (`itemId` TEXT NOT NULL, `modifierId` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `modifierId`))");
		}
	};

	final private static Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// IF EXISTS lets this step run whether or not the table was present; either way
			// loyalty rows are discarded and the table is rebuilt empty.
			database.execSQL("DROP TABLE IF EXISTS `loyalty_program`");
			database.execSQL("CREATE TABLE IF NOT EXISTS `loyalty_program` (`setupID` INTEGER NOT NULL, `Promotions` TEXT, `EligibleAmount` REAL, `MaxPoints` INTEGER, `Points` INTEGER, `earnProgramID` INTEGER, `EarnAttributes` TEXT, `EarnItems` TEXT, `MinRedeemPoints` INTEGER, `MaxRedeemPoints` INTEGER, `RedeemValueType` TEXT, `RedeemValue` REAL, `MaxRedeembaleValueType` TEXT, `MaxRedeemableValue` REAL, `RedeemAttributes` TEXT, `RedeemItems` TEXT, `redeemProgramID` INTEGER, PRIMARY KEY(`setupID`))");
			database.execSQL("CREATE  INDEX `index_loyalty_program_setupID` ON `loyalty_program` (`setupID`)");
		}
	};

	final private static Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS AccessRights");
			// The primary key spans all three columns, so a role can hold many rights per function
			// but never the same triple twice.
			database.execSQL("CREATE TABLE IF NOT EXISTS `AccessRights` (`RoleID` INTEGER NOT NULL, `FunctionID` INTEGER NOT NULL, `RightID` INTEGER NOT NULL, PRIMARY KEY(`RoleID`, `FunctionID`, `RightID`))");
			database.execSQL("CREATE  INDEX `index_AccessRights_FunctionID` ON `AccessRights` (`FunctionID`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `Venue` (`VenueId` INTEGER NOT NULL, `VenueName` TEXT, `EmployeeId` INTEGER NOT NULL, `PriceBookId` INTEGER NOT NULL, `AddressId` INTEGER NOT NULL, `AddressType` TEXT, `AddressTypeId` INTEGER NOT NULL, `Address1` TEXT, `Address2` TEXT, `Street` TEXT, `City` TEXT, `Country` TEXT, `Zip` TEXT, PRIMARY KEY(`VenueId`))");
			database.execSQL("CREATE  INDEX `index_Venue_VenueId` ON `Venue` (`VenueId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `PriceBook` (`PriceBookId` INTEGER NOT NULL, `Description` TEXT, `Status` TEXT, PRIMARY KEY(`PriceBookId`))");
			database.execSQL("CREATE  INDEX `index_PriceBook_PriceBookId` ON `PriceBook` (`PriceBookId`)");
			// Each of the three price book child tables cascades on PriceBookId, so deleting a
			// price book row removes its items, attributes and promotions.
			database.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookItems` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `ItemSKU` TEXT, `RetailPrice` REAL NOT NULL, `DiscountId` INTEGER NOT NULL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_PriceBookItems_PriceBookId` ON `PriceBookItems` (`PriceBookId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookAttributes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `AttributeType` TEXT, `AttributeId` INTEGER NOT NULL, `DiscountId` INTEGER NOT NULL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_PriceBookAttributes_PriceBookId` ON `PriceBookAttributes` (`PriceBookId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `PriceBookPromotions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PriceBookId` INTEGER NOT NULL, `DiscountType` TEXT, `DiscountId` INTEGER NOT NULL, `Discount` REAL, FOREIGN KEY(`PriceBookId`) REFERENCES `PriceBook`(`PriceBookId`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_PriceBookPromotions_PriceBookId` ON `PriceBookPromotions` (`PriceBookId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerAssignments` (`CategoryId` INTEGER NOT NULL, `CustomerNumber` TEXT NOT NULL, PRIMARY KEY(`CategoryId`, `CustomerNumber`))");
			database.execSQL("CREATE  INDEX `index_CustomerAssignments_CategoryId_CustomerNumber` ON `CustomerAssignments` (`CategoryId`, `CustomerNumber`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerCategoryLevels` (`Id` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `Name` TEXT, `Min` INTEGER NOT NULL, `Max` INTEGER NOT NULL, `Vip` TEXT, `PriceBookId` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
			database.execSQL("CREATE  INDEX `index_CustomerCategoryLevels_Id_CategoryId` ON `CustomerCategoryLevels` (`Id`, `CategoryId`)");
			database.execSQL("CREATE TABLE IF NOT EXISTS `OrderTransMappingEntity` (`OrderID` INTEGER NOT NULL, `TransactionNumber` TEXT NOT NULL, PRIMARY KEY(`OrderID`, `TransactionNumber`))");
			database.execSQL("CREATE  INDEX `index_OrderTransMappingEntity_TransactionNumber` ON `OrderTransMappingEntity` (`TransactionNumber`)");

			// Runs after every table of this step has been created, still inside the migration.
			DbMigrationDataUpdates.getInstance().getDataSyn();
		}
	};

	final private static Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Added columns default to NULL, so rows that existed before the upgrade read null for
			// serverNotes, metadata and source.
			database.execSQL("ALTER TABLE OrderItem ADD COLUMN `serverNotes` TEXT  DEFAULT NULL");
			database.execSQL("ALTER TABLE Orders ADD COLUMN `metadata` TEXT  DEFAULT NULL");
			database.execSQL("ALTER TABLE Orders ADD COLUMN `source` TEXT  DEFAULT NULL");
			database.execSQL("DROP TABLE QsrTableNameEntity");
			// Rebuilt with SectionId nullable, whereas the version 3 definition had it NOT NULL;
			// existing table rows are dropped, not copied over.
			database.execSQL("CREATE TABLE IF NOT EXISTS `QsrTableNameEntity` (`TableId` INTEGER NOT NULL, `TableName` TEXT, `alias` TEXT, `SeatCount` TEXT, `position` INTEGER, `dimension` TEXT, `shape` TEXT, `SectionId` INTEGER, `color1` TEXT, `color2` TEXT, `fontSize` INTEGER, `status` TEXT, `modifiedBy` INTEGER, `modifiedOn` TEXT, PRIMARY KEY(`TableId`), FOREIGN KEY(`SectionId`) REFERENCES `QsrTableSectionEntity`(`SectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
			database.execSQL("CREATE  INDEX `index_QsrTableNameEntity_SectionId` ON `QsrTableNameEntity` (`SectionId`)");

			// Called once the rebuilt table and its index exist.
			DbMigrationDataUpdates.getInstance().getTables();
		}
	};

	final private static Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE Orders ADD COLUMN `payments` TEXT  DEFAULT NULL");
		}
	};

	final private static Migration MIGRATION_8_9 = new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Signature rows get generated ids and are looked up by transaction number, which is
			// neither unique nor indexed here.
			database.execSQL(
					"CREATE TABLE IF NOT EXISTS `Signatures` (`signatureId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionNumber` TEXT, `signatures` TEXT)");
		}
	};

	final private static Migration MIGRATION_9_10 = new Migration(9, 10) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// CheckId is AUTOINCREMENT and is already the primary key; the extra index on it is
			// part of the schema Room expects.
			database.execSQL("CREATE TABLE IF NOT EXISTS `OrderCheckEntity` (`CheckId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckNumber` INTEGER NOT NULL, `OrderID` INTEGER NOT NULL, `TotalAmount` REAL NOT NULL, `modifiedDate` TEXT)");
			database.execSQL("CREATE  INDEX `index_OrderCheckEntity_CheckId` ON `OrderCheckEntity` (`CheckId`)");
			// NO ACTION on the foreign key means deleting a check is rejected while items still
			// point at it, once foreign keys are enforced.
			database.execSQL("CREATE TABLE IF NOT EXISTS `OrderCheckItemEntity` (`OrderCheckItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckId` INTEGER NOT NULL, `ItemAmount` REAL NOT NULL, `ItemName` TEXT, `OrderItemID` TEXT, `OrderID` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `Discount` REAL NOT NULL, `Tax` REAL NOT NULL, `UnitPrice` REAL NOT NULL, `EdgeTax` REAL NOT NULL, FOREIGN KEY(`CheckId`) REFERENCES `OrderCheckEntity`(`CheckId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
			database.execSQL("CREATE  INDEX `index_OrderCheckItemEntity_CheckId` ON `OrderCheckItemEntity` (`CheckId`)");
		}
	};


	final private static Migration MIGRATION_10_11 = new Migration(10, 11) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Added without defaults, so existing payment rows read null in all eleven new
			// columns.
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `tvr` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `tsi` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `ac` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `arc` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `cvm` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `iad` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `cid` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `mid` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `rrn` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `tsn` TEXT");
			database.execSQL("ALTER TABLE PosAuthDotNetTxns ADD COLUMN `resultText` TEXT");
			// SQLite only accepts a NOT NULL column in ALTER TABLE when it has a non-null default;
			// existing transactions get subTxnType 0.
			database.execSQL("ALTER TABLE PosTransactions ADD COLUMN `subTxnType` INTEGER NOT NULL DEFAULT 0");
			database.execSQL("ALTER TABLE OrderItem ADD COLUMN `metadata` TEXT");
			// TabId is AUTOINCREMENT without NOT NULL, unlike most ids here; this exact
			// nullability is part of the schema check.
			database.execSQL("CREATE TABLE IF NOT EXISTS `BarTabs` (" +
					"`TabId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"`TabName` TEXT, " +
					"`CustomerName` TEXT, " +
					"`AuthAmount` REAL NOT NULL, " +
					"`AuthCode` TEXT, " +
					"`AuthRefNo` TEXT, " +
					"`CardType` TEXT, " +
					"`OrderId` TEXT, " +
					"`CardNumber` TEXT, " +
					"`troutd` TEXT, " +
					"`AVSCode` TEXT, " +
					"`CVSCode` TEXT, " +
					"`EntryMode` TEXT, " +
					"`CardHolderName` TEXT, " +
					"`AppLabel` TEXT, " +
					"`AppIdentifier` TEXT, " +
					"`AppCryptogramType` TEXT, " +
					"`AppCryptogram` TEXT, " +
					"`tvr` TEXT, " +
					"`tsi` TEXT, " +
					"`ac` TEXT, " +
					"`arc` TEXT, " +
					"`cvm` TEXT, " +
					"`iad` TEXT, " +
					"`cid` TEXT, " +
					"`mid` TEXT, " +
					"`rrn` TEXT, " +
					"`tsn` TEXT, " +
					"`resultText` TEXT, " +
					"`authDate` TEXT, " +
					"`status` TEXT, " +
					"`TxnNumber` TEXT)");
		}
	};

	final private static Migration MIGRATION_11_12 = new Migration(11, 12) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The table is recreated with the same columns but no foreign key to OrderCheckEntity;
			// rows present before the upgrade are not copied, so existing check items are empty
			// afterwards.
			database.execSQL("DROP TABLE `OrderCheckItemEntity`");
			database.execSQL("CREATE TABLE IF NOT EXISTS `OrderCheckItemEntity` (`OrderCheckItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CheckId` INTEGER NOT NULL, `ItemAmount` REAL NOT NULL, `ItemName` TEXT, `OrderItemID` TEXT, `OrderID` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `Discount` REAL NOT NULL, `Tax` REAL NOT NULL, `UnitPrice` REAL NOT NULL, `EdgeTax` REAL NOT NULL)");

		}
	};

	final private static Migration MIGRATION_12_13 = new Migration(12, 13) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Date is stored as an INTEGER and may not be null, so every cash entry must carry a
			// date value.
			database.execSQL("CREATE TABLE IF NOT EXISTS `CashManagement` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EmployeeId` INTEGER NOT NULL, `RegisterId` INTEGER NOT NULL, `Date` INTEGER NOT NULL, `CashManagementType` TEXT, `CashTransAmount` REAL NOT NULL)");
		}
	};

	final private static Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Both new columns are nullable, so tip rows from before version 14 read null here.
			database.execSQL("ALTER TABLE TipTransaction ADD COLUMN `AuthCode` TEXT");
			database.execSQL("ALTER TABLE TipTransaction ADD COLUMN `ReferenceNumber` TEXT");
		}
	};

	final private static Migration MIGRATION_14_15 = new Migration(14, 15) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Nullable integer, so modifier rows saved before version 15 have no OptionID.
			database.execSQL("ALTER TABLE PosTxnModifierItems ADD COLUMN `OptionID` INTEGER");
		}
	};

	final private static Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Nullable, so orders created before version 16 read null for deletedItems.
			database.execSQL("ALTER TABLE Orders ADD COLUMN `deletedItems` TEXT");
		}
	};

	final private static Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The composite key allows one value per item and key; a second insert for the same
			// pair conflicts with the existing row.
			database.execSQL(
					"CREATE TABLE IF NOT EXISTS `ExtendedItemInfo` (`ItemId` TEXT NOT NULL, `InfoKey` TEXT NOT NULL, `InfoValue` TEXT, PRIMARY KEY(`ItemId`, `InfoKey`))");
		}
	};

	final private static Migration MIGRATION_17_18 = new Migration(17, 18) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// featureID is a nullable INTEGER primary key, so an insert without an id gets one
			// assigned by SQLite.
			database.execSQL(
					"CREATE TABLE IF NOT EXISTS `PlanFeature` (`featureID` INTEGER, `name` TEXT, `description` TEXT, `noAccessAction` TEXT, `key` TEXT, `status` TEXT, PRIMARY KEY(`featureID`))");
			// isOverride is part of the key, so one feature and user can hold both an override row
			// and a non-override row; the role table below follows the same rule.
			database.execSQL(
					"CREATE TABLE IF NOT EXISTS `FeatureUserMapping` (`featureId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `access` TEXT, `isOverride` INTEGER NOT NULL, PRIMARY KEY(`featureId`, `userId`, `isOverride`))");
			database.execSQL(
					"CREATE TABLE IF NOT EXISTS `FeatureRoleMapping` (`featureId` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `access` TEXT, `isOverride` INTEGER NOT NULL, PRIMARY KEY(`featureId`, `roleId`, `isOverride`))");
		}
	};

	final private static Migration MIGRATION_18_19 = new Migration(18, 19) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Nullable, so transactions recorded before version 19 have no DeliveryAddress.
			database.execSQL("ALTER TABLE PosTransactions ADD COLUMN `DeliveryAddress` TEXT");
		}
	};

	/**
	 * Returns the one shared instance. The first call builds it and posts the readiness flag if
	 * the file already exists; later calls return the same object whatever context is passed.
	 */
	public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
		// The outer check avoids taking the lock on every call; the inner check stops two threads
		// that both saw null from building two databases.
		if (sInstance == null) {
			synchronized (AppDatabase.class) {
				if (sInstance == null) {
					// The application context is kept, not the caller's context, because the
					// instance lives as long as the process.
					sInstance = buildDatabase(context.getApplicationContext(), executors);
					// Mark the database as created if its file already exists.
					sInstance.updateDatabaseCreated(context.getApplicationContext());

				}
			}
		}
		// Room does not open the file when it is built; it opens on first real use, which is when
		// onCreate or any migration actually runs.
		return sInstance;
	}

	/**
	 * Builds, but does not open, the database with every migration and a callback that marks a
	 * newly created file as ready.
	 */
	private static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors) {
		// onCreate fires only when Room creates the file fresh, not when it opens or upgrades an
		// existing one.
		return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME).addCallback(new Callback() {
			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				super.onCreate(db);
				// The work moves to the disk I/O executor so the one second wait does not block
				// the thread that opened the database.
				executors.diskIO().execute(() -> {
					// Wait briefly before reporting the new database
					addDelay();
					// By the time this runs getInstance has already stored the instance, so this
					// returns it rather than building another.
					AppDatabase database = AppDatabase.getInstance(appContext, executors);
					// notify that the database was created and it's ready to be used
					database.setDatabaseCreated();
				});
			}
		}).addMigrations(
				MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
				MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
				MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
				MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
				MIGRATION_17_18, MIGRATION_18_19).build();
	}

	/**
	 * Covers installs where the file is already on disk, since onCreate will not fire for them; on
	 * a first install the check is false and the flag waits for the callback.
	 */
	private void updateDatabaseCreated(final Context context) {
		if (context.getDatabasePath(DATABASE_NAME).exists()) {
			setDatabaseCreated();
		}
	}

	/**
	 * postValue is used because callers include the background executor; observers see true on the
	 * main thread.
	 */
	private void setDatabaseCreated() {
		mIsDatabaseCreated.postValue(true);
	}


	/**
	 * Holds no value until set, so observers receive nothing until the database is known to exist;
	 * it only ever moves to true.
	 */
	private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

	/**
	 * Blocks the calling thread for 1000 ms; an interruption ends the wait early and is otherwise
	 * ignored.
	 */
	public static void addDelay() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ignored) {
		}
	}

	/**
	 * Observers use this to wait for readiness; it may already hold true when they subscribe.
	 */
	public LiveData<Boolean> getDatabaseCreated() {
		return mIsDatabaseCreated;
	}

	/**
	 * Each abstract accessor is implemented by the subclass Room generates, which hands back the
	 * DAO bound to this database instance.
	 */
	public abstract ProductDao productDao();

	public abstract WarehouseDao warehouseDao();

	public abstract DiscountDao discountDao();

	public abstract PosConfigurationDao posConfigurationDao();

	public abstract PosTxnsDao posTxnsDao();

	public abstract PosTxnItemsDao posTxnItemsDao();

	public abstract PosTxnSplitTenderDao posTxnSplitTenderDao();

	public abstract PosAuthDotNetTxnsDao posAuthDotNetTxnsDao();

	public abstract QuickPickMenuDao quickPickMenuDao();

	public abstract TaxTypeDao taxTypeDao();

	public abstract MerchantDao merchantDao();

	public abstract PosTxnSignatureDao posTxnSignatureDao();

	public abstract EmployeeDao employeeDao();

	public abstract AccessRightsDao accessRightsDao();

	public abstract PermissionsDao permissionsDao();

	public abstract LoyaltyProgramDao loyaltyProgramDao();

	public abstract FeedbkQuestionAnswersDao feedbkQuestionAnswersDao();

	public abstract StoreDao storeDao();

	public abstract StoreAddressDao storeAddressDao();

	public abstract AccountTransactionsDao accountTransactionsDao();

	public abstract PosTxnModifiersDao posTxnModifiersDao();

	public abstract FeeDetailsDao feeDetailsDao();

	public abstract GiftActivationDao giftActivationDao();

	public abstract ItemAttributesDao itemAttributesDao();

	public abstract TipTransactionDao tipTransactionDao();

	public abstract ExchangeTransactionDao exchangeTransactionDao();

	public abstract OrderDao orderDao();

	public abstract QsrTablesAssignDao qsrTablesAssignDao();

	public abstract ModifiersDao modifiersDao();

	public abstract CustomerDao customerDao();

	public abstract CashSummaryReportDao cashSummaryReportDao();

	public abstract QuickPickItemDao quickPickItemDao();

	public abstract QuickPickPageDao quickPickPageDao();

	public abstract QuickPickPageDetailsDao quickPickPageDetailsDao();

	public abstract PriceBookDao priceBookDao();

	public abstract QuickPickLabelDao quickPickLabelDao();

	public abstract VenueDao venueDao();

	public abstract SignatureDao signatureDao();

	public abstract SalesPersonDao salesPersonDao();

	public abstract OrderChecksDao orderChecksDao();

	public abstract BarTabsDao barTabsDao();

	public abstract ExtendedItemInfoDao extendedItemInfoDao();

	/**
	 * Its table is created by MIGRATION_12_13, so on an older install it only works once the
	 * upgrade has run.
	 */
	public abstract CashManagementDao cashManagementDao();
}
