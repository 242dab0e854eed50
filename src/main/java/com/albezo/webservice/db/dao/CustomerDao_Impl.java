/*
 * Stores and reads customer data through Room. Four insertion adapters turn entities into INSERT
 * OR REPLACE statements, two shared statements empty whole tables, and the readers map cursor rows
 * back to entities column by column. A write commits only when setTransactionSuccessful has run
 * before endTransaction, so if one insert in a list throws, rows that same call already wrote roll
 * back. Reads borrow a pooled RoomSQLiteQuery, bind their arguments, run it with DBUtil.query and
 * hand cursor and query back in finally. Each method first checks that it is not inside a
 * suspending transaction.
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

import com.albezo.webservice.db.entity.CustomerAssignmentEntity;
import com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for customers, their extended info, category levels and assignments. Every write
 * runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // The database every statement is compiled against. Its beginTransaction and endTransaction
  // calls bracket each write method below.
  private final RoomDatabase __db;

  // Insert statement for Customers. It is compiled when first used and reused for each entity, so
  // a list of 500 customers runs one prepared statement 500 times.
  private final EntityInsertionAdapter<CustomerEntity> __insertionAdapterOfCustomerEntity;

  // Insert adapter for CustomerCategoryLevels, used only by insertCustomerCategoryLevelList.
  private final EntityInsertionAdapter<CustomerCategoryLevelsEntity> __insertionAdapterOfCustomerCategoryLevelsEntity;

  // Insert adapter for CustomerAssignments, used only by insertCustomerAssignmentList.
  private final EntityInsertionAdapter<CustomerAssignmentEntity> __insertionAdapterOfCustomerAssignmentEntity;

  // Insert adapter for CustomerExtended, shared by the list insert and the single insert.
  private final EntityInsertionAdapter<CustomerExtendedEntity> __insertionAdapterOfCustomerExtendedEntity;

  // Compiled delete for the Customers table. It is handed out by acquire and returned by release
  // inside deleteAllCustomer.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomer;

  // Compiled delete for every CustomerExtended row, used the same way by
  // deleteAllCustomerExtendedInfo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomerExtendedInfo;

  // Only builds the adapters and statements. No SQL is compiled or run until a method first
  // acquires one of them.
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind order below must agree one to one: 37 columns
    // and 37 placeholders.
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is (CustomerID, CustomerNumber) and CustomerNumber is also unique, so a
        // clash on either replaces the stored customer.
        return "INSERT OR REPLACE INTO `Customers` (`CustomerID`,`CustomerNumber`,`FirstName`,`LastName`,`Address`,`City`,`State`,`Country`,`ZipCode`,`Phone`,`Email`,`DrivingLicense`,`Status`,`DateAdded`,`MobilePhone`,`DiscountPercentage`,`DiscountOnCash`,`MaxDiscountValue`,`DateOfBirth`,`CreatedBy`,`CreatedOn`,`GoGreen`,`Dwolla_Id`,`PayPal_Id`,`DateAnniversary`,`SpouseName`,`SpouseDOB`,`LinkedCustomer1`,`LinkedCustomer2`,`Comment`,`alt_id1`,`image`,`vip`,`LoyaltyPoints`,`lastPurchasedDate`,`LoyaltyProgram`,`OfflineStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes every field of one customer into the placeholders by position, from 1 for
      // CustomerID to 37 for OfflineStatus. Moving a column in the INSERT means renumbering every
      // bind after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        // CustomerID comes from a primitive getter, so it needs no null branch.
        stmt.bindLong(1, value.getCustomerID());
        // String fields take a null branch because SQLite bind calls reject a Java null. A null
        // customer number is stored as SQL NULL, not as the text "null".
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZipCode());
        }
        // getPhoneNumber fills the Phone column. The mobile number goes separately to MobilePhone
        // at index 15.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getDrivingLicense() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrivingLicense());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatus());
        }
        // DateAdded is bound as a long. DateOfBirth, CreatedOn and DateAnniversary further down
        // are stored as text.
        stmt.bindLong(14, value.getDateAdded());
        if (value.getMobilePhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMobilePhone());
        }
        // The three discount values are bound as doubles with no conversion or null case, so 12.5
        // is stored as 12.5.
        stmt.bindDouble(16, value.getDiscountPercentage());
        stmt.bindDouble(17, value.getDiscountOnCash());
        stmt.bindDouble(18, value.getMaxDiscountValue());
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDateOfBirth());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedBy());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreatedOn());
        }
        // GoGreen and vip are strings here, not booleans, so whatever text the entity holds is
        // stored unchanged.
        if (value.getGoGreen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGoGreen());
        }
        if (value.getDwollaId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDwollaId());
        }
        if (value.getPaypalId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaypalId());
        }
        if (value.getDateAnniversary() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDateAnniversary());
        }
        if (value.getSpouseName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSpouseName());
        }
        // SpouseDOB is bound as a long, unlike DateOfBirth, which is bound as a string at index
        // 19.
        stmt.bindLong(27, value.getSpouseDob());
        if (value.getLinkedCustomer1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLinkedCustomer1());
        }
        if (value.getLinkedCustomer2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLinkedCustomer2());
        }
        // getComments writes to the column named Comment, singular; the readers map it back by
        // that name.
        if (value.getComments() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComments());
        }
        // getAlternativeId1 writes to the column alt_id1.
        if (value.getAlternativeId1() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAlternativeId1());
        }
        if (value.getImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImage());
        }
        if (value.getVip() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVip());
        }
        // Loyalty points and the last purchase time are longs, so 1500 points are stored as the
        // integer 1500.
        stmt.bindLong(34, value.getLoyaltyPoints());
        stmt.bindLong(35, value.getLastPurchasedDate());
        // SQLite has no boolean type, so loyalty program enrolment is stored as 1 for true and 0
        // for false.
        final int _tmp = value.getLoyaltyProgramEnrolled() ? 1 : 0;
        stmt.bindLong(36, _tmp);
        // The offline flag is stored the same way, as 1 or 0, in OfflineStatus.
        final int _tmp_1 = value.isInOffline() ? 1 : 0;
        stmt.bindLong(37, _tmp_1);
      }
    };
    // Writes category levels, replacing a level whose key already exists.
    this.__insertionAdapterOfCustomerCategoryLevelsEntity = new EntityInsertionAdapter<CustomerCategoryLevelsEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, filled in the order Id, CategoryId, Name, Min, Max, Vip,
        // PriceBookId.
        return "INSERT OR REPLACE INTO `CustomerCategoryLevels` (`Id`,`CategoryId`,`Name`,`Min`,`Max`,`Vip`,`PriceBookId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerCategoryLevelsEntity value) {
        // Numeric getters are bound with bindLong and no null check. Only Name and Vip can become
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Min and Max are bound as whole numbers, so a level spanning 100 to 499 stores 100 and
        // 499.
        stmt.bindLong(4, value.getMin());
        stmt.bindLong(5, value.getMax());
        if (value.getVip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVip());
        }
        // PriceBookId fills the last placeholder, number 7.
        stmt.bindLong(7, value.getPriceBookID());
      }
    };
    // Writes assignment rows of two columns each, replacing a row whose key already exists.
    this.__insertionAdapterOfCustomerAssignmentEntity = new EntityInsertionAdapter<CustomerAssignmentEntity>(__db) {
      @Override
      public String createQuery() {
        // With two placeholders, bind must fill exactly indexes 1 and 2.
        return "INSERT OR REPLACE INTO `CustomerAssignments` (`CategoryId`,`CustomerNumber`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerAssignmentEntity value) {
        stmt.bindLong(1, value.getCustomerId());
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerNumber());
        }
      }
    };
    // Writes one name/value pair per row for a customer number. All three values are text and may
    // be NULL.
    this.__insertionAdapterOfCustomerExtendedEntity = new EntityInsertionAdapter<CustomerExtendedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomerExtended` (`CustomerNumber`,`InfoName`,`InfoValue`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerExtendedEntity value) {
        // A null customer number is stored as NULL. getCustomerExtendedByNumber compares with "=",
        // which never matches NULL, so that row cannot be found again.
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerNumber());
        }
        if (value.getInfoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfoName());
        }
        if (value.getInfoValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInfoValue());
        }
      }
    };
    // There is no WHERE clause, so running this empties the whole Customers table.
    this.__preparedStmtOfDeleteAllCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Customers";
        return _query;
      }
    };
    // Empties CustomerExtended only; Customers rows stay in place.
    this.__preparedStmtOfDeleteAllCustomerExtendedInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CustomerExtended";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If the third of ten inserts throws,
  // setTransactionSuccessful is never reached and the first two roll back as well. An empty list
  // opens and closes a transaction without writing.
  @Override
  public void insertAll(final List<CustomerEntity> customers) {
    // Throws if called from within a suspending transaction. The same check opens every method in
    // this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, a customer that clashes with a stored one
      // replaces it rather than failing the list.
      __insertionAdapterOfCustomerEntity.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits if the transaction was marked successful, otherwise rolls
      // back, and any exception carries on to the caller.
      __db.endTransaction();
    }
  }

  // Inserts one customer in its own transaction and returns the rowid SQLite reports for the
  // written row.
  @Override
  public long insert(final CustomerEntity customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read inside the try. The value returns only after finally has ended the
      // transaction.
      long _result = __insertionAdapterOfCustomerEntity.insertAndReturnId(customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as insertAll: the whole level list commits, or none of it does.
  @Override
  public void insertCustomerCategoryLevelList(final List<CustomerCategoryLevelsEntity> customerCategoryLevelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerCategoryLevelsEntity.insert(customerCategoryLevelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing transaction, applied to the assignment list.
  @Override
  public void insertCustomerAssignmentList(final List<CustomerAssignmentEntity> customerAssignmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose key is already stored are replaced, so repeating the same list leaves one copy
      // of each.
      __insertionAdapterOfCustomerAssignmentEntity.insert(customerAssignmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every extended pair in one transaction; an empty list writes nothing.
  @Override
  public void insertAllCustomerExtended(final List<CustomerExtendedEntity> customerExtList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerExtendedEntity.insert(customerExtList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a single extended pair in its own transaction and returns no id.
  @Override
  public void insertCustomerExtended(final CustomerExtendedEntity customerExt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerExtendedEntity.insert(customerExt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 250 when the table held 250 customers, and 0 when it was
  // already empty.
  @Override
  public int deleteAllCustomer() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released in finally after
    // endTransaction. It therefore goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomer.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the statement changed, and that count becomes
      // the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomer.release(_stmt);
    }
  }

  // Clears every extended pair and returns the count removed, the same way deleteAllCustomer does
  // for customers.
  @Override
  public int deleteAllCustomerExtendedInfo() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction, matching the order in deleteAllCustomer.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomerExtendedInfo.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomerExtendedInfo.release(_stmt);
    }
  }

  // Reads every customer. There is no ORDER BY, so the list follows whatever order SQLite returns.
  @Override
  public List<CustomerEntity> getCustomersList() {
    final String _sql = "select * from Customers";
    // Takes a pooled query object with zero arguments. It must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until the cursor is ready. Room rejects such queries on the main
    // thread unless the database was built to allow them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. A missing column makes
      // getColumnIndexOrThrow throw here, instead of reading a wrong column for every row.
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
      // The Phone column feeds setPhoneNumber. MobilePhone is read separately a few lines further
      // down.
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfDrivingLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "DrivingLicense");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAdded");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MobilePhone");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPercentage");
      final int _cursorIndexOfDiscountOnCash = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOnCash");
      final int _cursorIndexOfMaxDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDiscountValue");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirth");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfGoGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "GoGreen");
      final int _cursorIndexOfDwollaId = CursorUtil.getColumnIndexOrThrow(_cursor, "Dwolla_Id");
      final int _cursorIndexOfPaypalId = CursorUtil.getColumnIndexOrThrow(_cursor, "PayPal_Id");
      final int _cursorIndexOfDateAnniversary = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAnniversary");
      final int _cursorIndexOfSpouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseName");
      final int _cursorIndexOfSpouseDob = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseDOB");
      final int _cursorIndexOfLinkedCustomer1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer1");
      final int _cursorIndexOfLinkedCustomer2 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer2");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final int _cursorIndexOfAlternativeId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_id1");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyPoints");
      final int _cursorIndexOfLastPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPurchasedDate");
      final int _cursorIndexOfLoyaltyProgramEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyProgram");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      // Sized to the cursor's row count, so the list does not grow while rows are added.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the body runs once per row and not at all on an
      // empty table.
      while(_cursor.moveToNext()) {
        final CustomerEntity _item;
        _item = new CustomerEntity();
        final long _tmpCustomerID;
        // Primitive getters cannot return null, so a NULL CustomerID is read by getLong as 0.
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        _item.setCustomerID(_tmpCustomerID);
        final String _tmpCustomerNumber;
        // getString returns null for a NULL column, so text fields that bind stored as NULL come
        // back as null.
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _item.setZipCode(_tmpZipCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpDrivingLicense;
        _tmpDrivingLicense = _cursor.getString(_cursorIndexOfDrivingLicense);
        _item.setDrivingLicense(_tmpDrivingLicense);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpDateAdded;
        // A NULL DateAdded comes back as 0 rather than null.
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final String _tmpMobilePhone;
        _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        _item.setMobilePhone(_tmpMobilePhone);
        final double _tmpDiscountPercentage;
        // NULL discount values are read as 0.0.
        _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
        _item.setDiscountPercentage(_tmpDiscountPercentage);
        final double _tmpDiscountOnCash;
        _tmpDiscountOnCash = _cursor.getDouble(_cursorIndexOfDiscountOnCash);
        _item.setDiscountOnCash(_tmpDiscountOnCash);
        final double _tmpMaxDiscountValue;
        _tmpMaxDiscountValue = _cursor.getDouble(_cursorIndexOfMaxDiscountValue);
        _item.setMaxDiscountValue(_tmpMaxDiscountValue);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreatedOn);
        final String _tmpGoGreen;
        _tmpGoGreen = _cursor.getString(_cursorIndexOfGoGreen);
        _item.setGoGreen(_tmpGoGreen);
        final String _tmpDwollaId;
        _tmpDwollaId = _cursor.getString(_cursorIndexOfDwollaId);
        _item.setDwollaId(_tmpDwollaId);
        final String _tmpPaypalId;
        _tmpPaypalId = _cursor.getString(_cursorIndexOfPaypalId);
        _item.setPaypalId(_tmpPaypalId);
        final String _tmpDateAnniversary;
        _tmpDateAnniversary = _cursor.getString(_cursorIndexOfDateAnniversary);
        _item.setDateAnniversary(_tmpDateAnniversary);
        final String _tmpSpouseName;
        _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
        _item.setSpouseName(_tmpSpouseName);
        final long _tmpSpouseDob;
        // SpouseDOB is read as a long, matching how bind wrote it.
        _tmpSpouseDob = _cursor.getLong(_cursorIndexOfSpouseDob);
        _item.setSpouseDob(_tmpSpouseDob);
        final String _tmpLinkedCustomer1;
        _tmpLinkedCustomer1 = _cursor.getString(_cursorIndexOfLinkedCustomer1);
        _item.setLinkedCustomer1(_tmpLinkedCustomer1);
        final String _tmpLinkedCustomer2;
        _tmpLinkedCustomer2 = _cursor.getString(_cursorIndexOfLinkedCustomer2);
        _item.setLinkedCustomer2(_tmpLinkedCustomer2);
        final String _tmpComments;
        // Read from the Comment column, which bind fills at index 30.
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpAlternativeId1;
        _tmpAlternativeId1 = _cursor.getString(_cursorIndexOfAlternativeId1);
        _item.setAlternativeId1(_tmpAlternativeId1);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVip;
        _tmpVip = _cursor.getString(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final long _tmpLoyaltyPoints;
        _tmpLoyaltyPoints = _cursor.getLong(_cursorIndexOfLoyaltyPoints);
        _item.setLoyaltyPoints(_tmpLoyaltyPoints);
        final long _tmpLastPurchasedDate;
        _tmpLastPurchasedDate = _cursor.getLong(_cursorIndexOfLastPurchasedDate);
        _item.setLastPurchasedDate(_tmpLastPurchasedDate);
        final boolean _tmpLoyaltyProgramEnrolled;
        final int _tmp;
        // Any non-zero LoyaltyProgram value counts as enrolled. 1 gives true; 0 gives false; NULL
        // reads as 0 and so gives false.
        _tmp = _cursor.getInt(_cursorIndexOfLoyaltyProgramEnrolled);
        _tmpLoyaltyProgramEnrolled = _tmp != 0;
        _item.setLoyaltyProgramEnrolled(_tmpLoyaltyProgramEnrolled);
        final boolean _tmpInOffline;
        final int _tmp_1;
        // OfflineStatus is decoded the same way, with non-zero meaning true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfInOffline);
        _tmpInOffline = _tmp_1 != 0;
        _item.setInOffline(_tmpInOffline);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every extended name/value pair for all customers, in the order SQLite returns them.
  @Override
  public List<CustomerExtendedEntity> getCustomersExtendedList() {
    final String _sql = "select * from CustomerExtended ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only three columns are looked up; a missing one throws before any row is read.
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoName");
      final int _cursorIndexOfInfoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoValue");
      final List<CustomerExtendedEntity> _result = new ArrayList<CustomerExtendedEntity>(_cursor.getCount());
      // Builds one entity per row, so a customer with three pairs yields three entries.
      while(_cursor.moveToNext()) {
        final CustomerExtendedEntity _item;
        _item = new CustomerExtendedEntity();
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpInfoName;
        _tmpInfoName = _cursor.getString(_cursorIndexOfInfoName);
        _item.setInfoName(_tmpInfoName);
        final String _tmpInfoValue;
        _tmpInfoValue = _cursor.getString(_cursorIndexOfInfoValue);
        _item.setInfoValue(_tmpInfoValue);
        _result.add(_item);
      }
      // No rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a customer's points as a boxed Long, so both "no such customer" and "NULL points" can
  // return null.
  @Override
  public Long getLoyaltyPointsByNumber(final String custNumber) {
    // LoyaltyPoints is a column of Customers; CustomerExtended holds only name/value pairs.
    final String _sql = "select LoyaltyPoints from Customers where CustomerNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL. "CustomerNumber = NULL" is never true in SQL, so the method then
    // returns null.
    if (custNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // With no matching row, moveToFirst is false and the result is null. With several matches,
      // only the first is read.
      if(_cursor.moveToFirst()) {
        // isNull tells a stored 0 apart from NULL: 0 points returns 0L, while a NULL value returns
        // null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Column 0 is the only column the query selects.
          _result = _cursor.getLong(0);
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

  // Finds the pairs for a customer number but maps only the first row. If the customer has several
  // pairs, the rest are not returned, and which one comes first is not fixed.
  @Override
  public CustomerExtendedEntity getCustomerExtendedByNumber(final String custNumber) {
    final String _sql = "select * from CustomerExtended where CustomerNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL, which matches no row, so null is returned.
    if (custNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoName");
      final int _cursorIndexOfInfoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoValue");
      final CustomerExtendedEntity _result;
      // An unknown number gives no row, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CustomerExtendedEntity();
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpInfoName;
        _tmpInfoName = _cursor.getString(_cursorIndexOfInfoName);
        _result.setInfoName(_tmpInfoName);
        final String _tmpInfoValue;
        _tmpInfoValue = _cursor.getString(_cursorIndexOfInfoValue);
        _result.setInfoValue(_tmpInfoValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one customer by number, or returns null when none matches.
  @Override
  public CustomerEntity getCustomerByNumber(final String custNumber) {
    final String _sql = "select * from Customers where CustomerNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number matches no row, so the result is null.
    if (custNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same 37 column lookups as in getCustomersList. All four customer readers
      // must change together when a column is added.
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfDrivingLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "DrivingLicense");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAdded");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MobilePhone");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPercentage");
      final int _cursorIndexOfDiscountOnCash = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOnCash");
      final int _cursorIndexOfMaxDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDiscountValue");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirth");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfGoGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "GoGreen");
      final int _cursorIndexOfDwollaId = CursorUtil.getColumnIndexOrThrow(_cursor, "Dwolla_Id");
      final int _cursorIndexOfPaypalId = CursorUtil.getColumnIndexOrThrow(_cursor, "PayPal_Id");
      final int _cursorIndexOfDateAnniversary = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAnniversary");
      final int _cursorIndexOfSpouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseName");
      final int _cursorIndexOfSpouseDob = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseDOB");
      final int _cursorIndexOfLinkedCustomer1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer1");
      final int _cursorIndexOfLinkedCustomer2 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer2");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final int _cursorIndexOfAlternativeId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_id1");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyPoints");
      final int _cursorIndexOfLastPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPurchasedDate");
      final int _cursorIndexOfLoyaltyProgramEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyProgram");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final CustomerEntity _result;
      // Only the first row is mapped; the cursor is not read any further.
      if(_cursor.moveToFirst()) {
        _result = new CustomerEntity();
        final long _tmpCustomerID;
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        _result.setCustomerID(_tmpCustomerID);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.setZipCode(_tmpZipCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpDrivingLicense;
        _tmpDrivingLicense = _cursor.getString(_cursorIndexOfDrivingLicense);
        _result.setDrivingLicense(_tmpDrivingLicense);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpDateAdded;
        // A NULL DateAdded again comes back as 0.
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
        final String _tmpMobilePhone;
        _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        _result.setMobilePhone(_tmpMobilePhone);
        final double _tmpDiscountPercentage;
        _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
        _result.setDiscountPercentage(_tmpDiscountPercentage);
        final double _tmpDiscountOnCash;
        _tmpDiscountOnCash = _cursor.getDouble(_cursorIndexOfDiscountOnCash);
        _result.setDiscountOnCash(_tmpDiscountOnCash);
        final double _tmpMaxDiscountValue;
        _tmpMaxDiscountValue = _cursor.getDouble(_cursorIndexOfMaxDiscountValue);
        _result.setMaxDiscountValue(_tmpMaxDiscountValue);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _result.setCreatedOn(_tmpCreatedOn);
        final String _tmpGoGreen;
        _tmpGoGreen = _cursor.getString(_cursorIndexOfGoGreen);
        _result.setGoGreen(_tmpGoGreen);
        final String _tmpDwollaId;
        _tmpDwollaId = _cursor.getString(_cursorIndexOfDwollaId);
        _result.setDwollaId(_tmpDwollaId);
        final String _tmpPaypalId;
        _tmpPaypalId = _cursor.getString(_cursorIndexOfPaypalId);
        _result.setPaypalId(_tmpPaypalId);
        final String _tmpDateAnniversary;
        _tmpDateAnniversary = _cursor.getString(_cursorIndexOfDateAnniversary);
        _result.setDateAnniversary(_tmpDateAnniversary);
        final String _tmpSpouseName;
        _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
        _result.setSpouseName(_tmpSpouseName);
        final long _tmpSpouseDob;
        _tmpSpouseDob = _cursor.getLong(_cursorIndexOfSpouseDob);
        _result.setSpouseDob(_tmpSpouseDob);
        final String _tmpLinkedCustomer1;
        _tmpLinkedCustomer1 = _cursor.getString(_cursorIndexOfLinkedCustomer1);
        _result.setLinkedCustomer1(_tmpLinkedCustomer1);
        final String _tmpLinkedCustomer2;
        _tmpLinkedCustomer2 = _cursor.getString(_cursorIndexOfLinkedCustomer2);
        _result.setLinkedCustomer2(_tmpLinkedCustomer2);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpAlternativeId1;
        _tmpAlternativeId1 = _cursor.getString(_cursorIndexOfAlternativeId1);
        _result.setAlternativeId1(_tmpAlternativeId1);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpVip;
        _tmpVip = _cursor.getString(_cursorIndexOfVip);
        _result.setVip(_tmpVip);
        final long _tmpLoyaltyPoints;
        _tmpLoyaltyPoints = _cursor.getLong(_cursorIndexOfLoyaltyPoints);
        _result.setLoyaltyPoints(_tmpLoyaltyPoints);
        final long _tmpLastPurchasedDate;
        _tmpLastPurchasedDate = _cursor.getLong(_cursorIndexOfLastPurchasedDate);
        _result.setLastPurchasedDate(_tmpLastPurchasedDate);
        final boolean _tmpLoyaltyProgramEnrolled;
        final int _tmp;
        // Enrolment is decoded with any non-zero value meaning true.
        _tmp = _cursor.getInt(_cursorIndexOfLoyaltyProgramEnrolled);
        _tmpLoyaltyProgramEnrolled = _tmp != 0;
        _result.setLoyaltyProgramEnrolled(_tmpLoyaltyProgramEnrolled);
        final boolean _tmpInOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInOffline);
        _tmpInOffline = _tmp_1 != 0;
        _result.setInOffline(_tmpInOffline);
      } else {
        // Reached when no customer has that number.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, in the same order as the other readers.
      _statement.release();
    }
  }

  // Returns the first customer whose number, first name, last name, full name, email or mobile
  // phone matches the LIKE pattern. No wildcards are added here: "smi" matches only a value equal
  // to "smi", ignoring ASCII case, while "smi%" also matches "Smith". There is no ORDER BY, so
  // which of several matches comes first is not fixed.
  @Override
  public CustomerEntity getCustomerBySearch(final String search) {
    // The one search value is bound to each of the six LIKE placeholders.
    final String _sql = "select * from Customers where CustomerNumber LIKE ? OR FirstName LIKE ? OR LastName LIKE ? OR (FirstName||' '||LastName LIKE ?) OR Email LIKE ? OR MobilePhone LIKE ?";
    // Declares six argument slots, one for each LIKE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null search binds NULL. LIKE NULL is never true, so no row matches and the method returns
    // null.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    // Slot 4 is matched against first name, a space and last name joined. "ann lee" can therefore
    // find FirstName Ann with LastName Lee, but if either name is NULL the join is NULL and this
    // term cannot match.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    // Blocks until the cursor is ready, like every reader in this class.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once by name, as in the other customer readers.
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfDrivingLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "DrivingLicense");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAdded");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MobilePhone");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPercentage");
      final int _cursorIndexOfDiscountOnCash = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOnCash");
      final int _cursorIndexOfMaxDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDiscountValue");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirth");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfGoGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "GoGreen");
      final int _cursorIndexOfDwollaId = CursorUtil.getColumnIndexOrThrow(_cursor, "Dwolla_Id");
      final int _cursorIndexOfPaypalId = CursorUtil.getColumnIndexOrThrow(_cursor, "PayPal_Id");
      final int _cursorIndexOfDateAnniversary = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAnniversary");
      final int _cursorIndexOfSpouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseName");
      final int _cursorIndexOfSpouseDob = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseDOB");
      final int _cursorIndexOfLinkedCustomer1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer1");
      final int _cursorIndexOfLinkedCustomer2 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer2");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final int _cursorIndexOfAlternativeId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_id1");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyPoints");
      final int _cursorIndexOfLastPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPurchasedDate");
      final int _cursorIndexOfLoyaltyProgramEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyProgram");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      final CustomerEntity _result;
      // Only the first match becomes an entity; any later matches are dropped.
      if(_cursor.moveToFirst()) {
        _result = new CustomerEntity();
        final long _tmpCustomerID;
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        _result.setCustomerID(_tmpCustomerID);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.setZipCode(_tmpZipCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpDrivingLicense;
        _tmpDrivingLicense = _cursor.getString(_cursorIndexOfDrivingLicense);
        _result.setDrivingLicense(_tmpDrivingLicense);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        // NULL numeric columns are read as 0 here too.
        _result.setDateAdded(_tmpDateAdded);
        final String _tmpMobilePhone;
        _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        _result.setMobilePhone(_tmpMobilePhone);
        final double _tmpDiscountPercentage;
        _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
        _result.setDiscountPercentage(_tmpDiscountPercentage);
        final double _tmpDiscountOnCash;
        _tmpDiscountOnCash = _cursor.getDouble(_cursorIndexOfDiscountOnCash);
        _result.setDiscountOnCash(_tmpDiscountOnCash);
        final double _tmpMaxDiscountValue;
        _tmpMaxDiscountValue = _cursor.getDouble(_cursorIndexOfMaxDiscountValue);
        _result.setMaxDiscountValue(_tmpMaxDiscountValue);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _result.setCreatedOn(_tmpCreatedOn);
        final String _tmpGoGreen;
        _tmpGoGreen = _cursor.getString(_cursorIndexOfGoGreen);
        _result.setGoGreen(_tmpGoGreen);
        final String _tmpDwollaId;
        _tmpDwollaId = _cursor.getString(_cursorIndexOfDwollaId);
        _result.setDwollaId(_tmpDwollaId);
        final String _tmpPaypalId;
        _tmpPaypalId = _cursor.getString(_cursorIndexOfPaypalId);
        _result.setPaypalId(_tmpPaypalId);
        final String _tmpDateAnniversary;
        _tmpDateAnniversary = _cursor.getString(_cursorIndexOfDateAnniversary);
        _result.setDateAnniversary(_tmpDateAnniversary);
        final String _tmpSpouseName;
        _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
        _result.setSpouseName(_tmpSpouseName);
        final long _tmpSpouseDob;
        _tmpSpouseDob = _cursor.getLong(_cursorIndexOfSpouseDob);
        _result.setSpouseDob(_tmpSpouseDob);
        final String _tmpLinkedCustomer1;
        _tmpLinkedCustomer1 = _cursor.getString(_cursorIndexOfLinkedCustomer1);
        _result.setLinkedCustomer1(_tmpLinkedCustomer1);
        final String _tmpLinkedCustomer2;
        _tmpLinkedCustomer2 = _cursor.getString(_cursorIndexOfLinkedCustomer2);
        _result.setLinkedCustomer2(_tmpLinkedCustomer2);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpAlternativeId1;
        _tmpAlternativeId1 = _cursor.getString(_cursorIndexOfAlternativeId1);
        _result.setAlternativeId1(_tmpAlternativeId1);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpVip;
        _tmpVip = _cursor.getString(_cursorIndexOfVip);
        _result.setVip(_tmpVip);
        final long _tmpLoyaltyPoints;
        _tmpLoyaltyPoints = _cursor.getLong(_cursorIndexOfLoyaltyPoints);
        _result.setLoyaltyPoints(_tmpLoyaltyPoints);
        final long _tmpLastPurchasedDate;
        _tmpLastPurchasedDate = _cursor.getLong(_cursorIndexOfLastPurchasedDate);
        _result.setLastPurchasedDate(_tmpLastPurchasedDate);
        final boolean _tmpLoyaltyProgramEnrolled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoyaltyProgramEnrolled);
        _tmpLoyaltyProgramEnrolled = _tmp != 0;
        // Enrolment is decoded with any non-zero value meaning true.
        _result.setLoyaltyProgramEnrolled(_tmpLoyaltyProgramEnrolled);
        final boolean _tmpInOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInOffline);
        _tmpInOffline = _tmp_1 != 0;
        _result.setInOffline(_tmpInOffline);
      } else {
        // Reached when nothing matched the pattern.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same six-way LIKE filter as getCustomerBySearch but returns every match. The caller
  // adds any % wildcards, and no match gives an empty list rather than null.
  @Override
  public List<CustomerEntity> getCustomersListBySearch(final String search) {
    final String _sql = "select * from Customers where CustomerNumber LIKE ? OR FirstName LIKE ? OR LastName LIKE ? OR (FirstName||' '||LastName LIKE ?) OR Email LIKE ? OR MobilePhone LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null search matches nothing, so the list comes back empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until rows are ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfDrivingLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "DrivingLicense");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAdded");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MobilePhone");
      final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPercentage");
      final int _cursorIndexOfDiscountOnCash = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountOnCash");
      final int _cursorIndexOfMaxDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxDiscountValue");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfBirth");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfGoGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "GoGreen");
      final int _cursorIndexOfDwollaId = CursorUtil.getColumnIndexOrThrow(_cursor, "Dwolla_Id");
      final int _cursorIndexOfPaypalId = CursorUtil.getColumnIndexOrThrow(_cursor, "PayPal_Id");
      final int _cursorIndexOfDateAnniversary = CursorUtil.getColumnIndexOrThrow(_cursor, "DateAnniversary");
      final int _cursorIndexOfSpouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseName");
      final int _cursorIndexOfSpouseDob = CursorUtil.getColumnIndexOrThrow(_cursor, "SpouseDOB");
      final int _cursorIndexOfLinkedCustomer1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer1");
      final int _cursorIndexOfLinkedCustomer2 = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedCustomer2");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final int _cursorIndexOfAlternativeId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_id1");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyPoints");
      final int _cursorIndexOfLastPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPurchasedDate");
      final int _cursorIndexOfLoyaltyProgramEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyProgram");
      final int _cursorIndexOfInOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "OfflineStatus");
      // Sized from the number of matching rows.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      // Builds one CustomerEntity per matching row, in the order SQLite returns them.
      while(_cursor.moveToNext()) {
        final CustomerEntity _item;
        _item = new CustomerEntity();
        final long _tmpCustomerID;
        _tmpCustomerID = _cursor.getLong(_cursorIndexOfCustomerID);
        _item.setCustomerID(_tmpCustomerID);
        final String _tmpCustomerNumber;
        _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _item.setZipCode(_tmpZipCode);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpDrivingLicense;
        _tmpDrivingLicense = _cursor.getString(_cursorIndexOfDrivingLicense);
        _item.setDrivingLicense(_tmpDrivingLicense);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        final String _tmpMobilePhone;
        _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        _item.setMobilePhone(_tmpMobilePhone);
        final double _tmpDiscountPercentage;
        _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
        _item.setDiscountPercentage(_tmpDiscountPercentage);
        final double _tmpDiscountOnCash;
        _tmpDiscountOnCash = _cursor.getDouble(_cursorIndexOfDiscountOnCash);
        _item.setDiscountOnCash(_tmpDiscountOnCash);
        final double _tmpMaxDiscountValue;
        _tmpMaxDiscountValue = _cursor.getDouble(_cursorIndexOfMaxDiscountValue);
        _item.setMaxDiscountValue(_tmpMaxDiscountValue);
        final String _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreatedOn);
        final String _tmpGoGreen;
        _tmpGoGreen = _cursor.getString(_cursorIndexOfGoGreen);
        _item.setGoGreen(_tmpGoGreen);
        final String _tmpDwollaId;
        _tmpDwollaId = _cursor.getString(_cursorIndexOfDwollaId);
        _item.setDwollaId(_tmpDwollaId);
        final String _tmpPaypalId;
        _tmpPaypalId = _cursor.getString(_cursorIndexOfPaypalId);
        _item.setPaypalId(_tmpPaypalId);
        final String _tmpDateAnniversary;
        _tmpDateAnniversary = _cursor.getString(_cursorIndexOfDateAnniversary);
        _item.setDateAnniversary(_tmpDateAnniversary);
        final String _tmpSpouseName;
        _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
        _item.setSpouseName(_tmpSpouseName);
        final long _tmpSpouseDob;
        _tmpSpouseDob = _cursor.getLong(_cursorIndexOfSpouseDob);
        _item.setSpouseDob(_tmpSpouseDob);
        final String _tmpLinkedCustomer1;
        _tmpLinkedCustomer1 = _cursor.getString(_cursorIndexOfLinkedCustomer1);
        _item.setLinkedCustomer1(_tmpLinkedCustomer1);
        final String _tmpLinkedCustomer2;
        _tmpLinkedCustomer2 = _cursor.getString(_cursorIndexOfLinkedCustomer2);
        _item.setLinkedCustomer2(_tmpLinkedCustomer2);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpAlternativeId1;
        _tmpAlternativeId1 = _cursor.getString(_cursorIndexOfAlternativeId1);
        _item.setAlternativeId1(_tmpAlternativeId1);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVip;
        _tmpVip = _cursor.getString(_cursorIndexOfVip);
        _item.setVip(_tmpVip);
        final long _tmpLoyaltyPoints;
        _tmpLoyaltyPoints = _cursor.getLong(_cursorIndexOfLoyaltyPoints);
        _item.setLoyaltyPoints(_tmpLoyaltyPoints);
        final long _tmpLastPurchasedDate;
        _tmpLastPurchasedDate = _cursor.getLong(_cursorIndexOfLastPurchasedDate);
        _item.setLastPurchasedDate(_tmpLastPurchasedDate);
        final boolean _tmpLoyaltyProgramEnrolled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoyaltyProgramEnrolled);
        _tmpLoyaltyProgramEnrolled = _tmp != 0;
        _item.setLoyaltyProgramEnrolled(_tmpLoyaltyProgramEnrolled);
        final boolean _tmpInOffline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInOffline);
        _tmpInOffline = _tmp_1 != 0;
        // The offline flag is decoded last, just before the entity joins the list.
        _item.setInOffline(_tmpInOffline);
        _result.add(_item);
      }
      // Returns all matches, or an empty list when none match.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
