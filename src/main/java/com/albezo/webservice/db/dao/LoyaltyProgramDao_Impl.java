/*
 * Persists a loyalty program setup and per-transaction loyalty records in a Room database. It
 * implements LoyaltyProgramDao by hand-binding SQL statements. A program entity's nested earn and
 * redeem parts are flattened into columns of loyalty_program on write and rebuilt on read, with
 * promotion, attribute and item lists turned into strings by the converter classes and parsed back
 * the same way. Each write runs inside beginTransaction, setTransactionSuccessful and
 * endTransaction, so a failure part-way through a list rolls back the whole call. Each read closes
 * its cursor and releases its query in a finally block.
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

import com.albezo.webservice.db.converter.LoyaltyAttrsConverter;
import com.albezo.webservice.db.converter.LoyaltyItemConverter;
import com.albezo.webservice.db.converter.LoyaltyPromotionConverter;
import com.albezo.webservice.db.entity.LoyaltyEarn;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.LoyaltyRedeem;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle and three reusable statements built once in the constructor; all
 * methods block the calling thread.
 */
public final class LoyaltyProgramDao_Impl implements LoyaltyProgramDao {
  /**
   * Database that owns the transactions, the cursors and the statement pools used by every method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Writes LoyaltyProgramEntity rows with replace-on-conflict semantics, binding 17 positional
   * parameters.
   */
  private final EntityInsertionAdapter<LoyaltyProgramEntity> __insertionAdapterOfLoyaltyProgramEntity;

  /**
   * Writes PosTxnLoyaltyEntity rows into PosTransactionLoyalty, binding 10 positional parameters.
   */
  private final EntityInsertionAdapter<PosTxnLoyaltyEntity> __insertionAdapterOfPosTxnLoyaltyEntity;

  /**
   * Reused delete-all statement; callers must pair acquire with release so it can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoyaltyProgram;

  public LoyaltyProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyProgramEntity = new EntityInsertionAdapter<LoyaltyProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that conflicts on a unique key is replaced instead of raising an
        // error. The column list order fixes the bind indices 1 to 17 used below, and the column
        // name MaxRedeembaleValueType must stay spelled exactly as getLoyaltyProgram looks it up.
        return "INSERT OR REPLACE INTO `loyalty_program` (`setupID`,`Promotions`,`EligibleAmount`,`MaxPoints`,`Points`,`earnProgramID`,`EarnAttributes`,`EarnItems`,`MinRedeemPoints`,`MaxRedeemPoints`,`RedeemValueType`,`RedeemValue`,`MaxRedeembaleValueType`,`MaxRedeemableValue`,`RedeemAttributes`,`RedeemItems`,`redeemProgramID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyProgramEntity value) {
        stmt.bindLong(1, value.getSetupID());
        final String _tmp;
        // A null string from the converter is stored as SQL NULL rather than as text.
        _tmp = LoyaltyPromotionConverter.loyaltyPromotionsToString(value.getPromotions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // When earn is null, columns 3 to 8 are all written as NULL. getLoyaltyProgram reads an
        // all-NULL group back as a null earn, so the null survives a round trip. A non-null earn
        // always writes numbers into 3 to 6 because those getters are primitives.
        final LoyaltyEarn _tmpEarn = value.getEarn();
        if (_tmpEarn != null) {
          stmt.bindDouble(3, _tmpEarn.getEligibleAmount());
          stmt.bindLong(4, _tmpEarn.getMaxPoints());
          stmt.bindLong(5, _tmpEarn.getPoints());
          stmt.bindLong(6, _tmpEarn.getProgramID());
          final String _tmp_1;
          _tmp_1 = LoyaltyAttrsConverter.loyaltyAttributesToString(_tmpEarn.getEarnAttributes());
          if (_tmp_1 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_1);
          }
          final String _tmp_2;
          _tmp_2 = LoyaltyItemConverter.loyaltyItemsToString(_tmpEarn.getEarnItems());
          if (_tmp_2 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_2);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The redeem part uses the same all-NULL convention over columns 9 to 17, which
        // getLoyaltyProgram checks column by column.
        final LoyaltyRedeem _tmpRedeem = value.getRedeem();
        if (_tmpRedeem != null) {
          stmt.bindLong(9, _tmpRedeem.getMinRedeemPoints());
          stmt.bindLong(10, _tmpRedeem.getMaxRedeemPoints());
          if (_tmpRedeem.getRedeemValueType() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpRedeem.getRedeemValueType());
          }
          // RedeemValue is a primitive double, so it is always bound as a number even when the
          // text value type beside it is NULL.
          stmt.bindDouble(12, _tmpRedeem.getRedeemValue());
          if (_tmpRedeem.getMaxRedeemableValueType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpRedeem.getMaxRedeemableValueType());
          }
          stmt.bindDouble(14, _tmpRedeem.getMaxRedeemableValue());
          final String _tmp_3;
          _tmp_3 = LoyaltyAttrsConverter.loyaltyAttributesToString(_tmpRedeem.getRedeemAttributes());
          if (_tmp_3 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = LoyaltyItemConverter.loyaltyItemsToString(_tmpRedeem.getRedeemItems());
          if (_tmp_4 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_4);
          }
          stmt.bindLong(17, _tmpRedeem.getProgramID());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__insertionAdapterOfPosTxnLoyaltyEntity = new EntityInsertionAdapter<PosTxnLoyaltyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL into LoyaltyTxnID when the entity's ID is 0. Any nonzero ID is
        // written as given and, under OR REPLACE, replaces a conflicting row.
        return "INSERT OR REPLACE INTO `PosTransactionLoyalty` (`LoyaltyTxnID`,`ProgramID`,`TransactionNumber`,`CustomerNumber`,`RewardType`,`Points`,`EligibleAmount`,`DiscountID`,`DiscountAmount`,`ItemID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTxnLoyaltyEntity value) {
        // The raw ID is bound here; the 0-to-NULL mapping happens in the SQL above.
        stmt.bindLong(1, value.getLoyaltyTxnID());
        stmt.bindLong(2, value.getProgramID());
        if (value.getTransactionNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionNumber());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerNumber());
        }
        if (value.getRewardType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRewardType());
        }
        stmt.bindLong(6, value.getPoints());
        stmt.bindDouble(7, value.getEligibleAmount());
        stmt.bindLong(8, value.getDiscountID());
        stmt.bindDouble(9, value.getDiscountAmount());
        if (value.getItemID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemID());
        }
      }
    };
    // The statement is compiled once and shared, so deleteLoyaltyProgram acquires and releases it
    // on every call.
    this.__preparedStmtOfDeleteLoyaltyProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from loyalty_program";
        return _query;
      }
    };
  }

  @Override
  public Long insertLoyaltyProgram(final LoyaltyProgramEntity ltyProgram) {
    // Refuses to run this blocking call from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted or replacing row.
      final Long _result = __insertionAdapterOfLoyaltyProgramEntity.insertAndReturnId(ltyProgram);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertLoyaltyProgramList(final List<LoyaltyProgramEntity> ltyProgramList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per list element in list order; an empty list yields an empty array.
      // The single transaction makes the whole list commit or none of it.
      Long[] _result = __insertionAdapterOfLoyaltyProgramEntity.insertAndReturnIdsArrayBox(ltyProgramList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertLoyaltyTransactionList(final List<PosTxnLoyaltyEntity> posTxnLtyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch insert as insertLoyaltyProgramList, applied to transaction
      // loyalty records.
      Long[] _result = __insertionAdapterOfPosTxnLoyaltyEntity.insertAndReturnIdsArrayBox(posTxnLtyList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLoyaltyProgram() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends.
    // Releasing it in the finally block returns it to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoyaltyProgram.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoyaltyProgram.release(_stmt);
    }
  }

  @Override
  public LoyaltyProgramEntity getLoyaltyProgram() {
    // Selects the whole table with no ORDER BY; only the first row the cursor yields is mapped.
    final String _sql = "select * from loyalty_program";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so the column names here must match the table
      // schema exactly.
      final int _cursorIndexOfSetupID = CursorUtil.getColumnIndexOrThrow(_cursor, "setupID");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "Promotions");
      final int _cursorIndexOfEligibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EligibleAmount");
      final int _cursorIndexOfMaxPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPoints");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      // The earn and redeem parts each have their own program ID column, read into LoyaltyEarn and
      // LoyaltyRedeem respectively.
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "earnProgramID");
      final int _cursorIndexOfEarnAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "EarnAttributes");
      final int _cursorIndexOfEarnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "EarnItems");
      final int _cursorIndexOfMinRedeemPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MinRedeemPoints");
      final int _cursorIndexOfMaxRedeemPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxRedeemPoints");
      final int _cursorIndexOfRedeemValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "RedeemValueType");
      final int _cursorIndexOfRedeemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "RedeemValue");
      final int _cursorIndexOfMaxRedeemableValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxRedeembaleValueType");
      final int _cursorIndexOfMaxRedeemableValue = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxRedeemableValue");
      final int _cursorIndexOfRedeemAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "RedeemAttributes");
      final int _cursorIndexOfRedeemItems = CursorUtil.getColumnIndexOrThrow(_cursor, "RedeemItems");
      final int _cursorIndexOfProgramID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemProgramID");
      final LoyaltyProgramEntity _result;
      // On an empty table moveToFirst fails and the method returns null. If several rows exist
      // only one is returned, and the query does not fix which.
      if (_cursor.moveToFirst()) {
        final LoyaltyEarn _tmpEarn;
        // Earn is left null only when all six of its columns are NULL. A single non-NULL column,
        // for example EligibleAmount = 10.0, is enough to build a LoyaltyEarn.
        if (_cursor.isNull(_cursorIndexOfEligibleAmount) && _cursor.isNull(_cursorIndexOfMaxPoints) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfProgramID) && _cursor.isNull(_cursorIndexOfEarnAttributes) && _cursor.isNull(_cursorIndexOfEarnItems)) {
          _tmpEarn = null;
        } else {
          _tmpEarn = new LoyaltyEarn();
          _tmpEarn.setEligibleAmount(_cursor.getDouble(_cursorIndexOfEligibleAmount));
          _tmpEarn.setMaxPoints(_cursor.getInt(_cursorIndexOfMaxPoints));
          _tmpEarn.setPoints(_cursor.getInt(_cursorIndexOfPoints));
          _tmpEarn.setProgramID(_cursor.getInt(_cursorIndexOfProgramID));
          // The stored strings are passed straight to the converters, including NULL values.
          _tmpEarn.setEarnAttributes(LoyaltyAttrsConverter.stringToLoyaltyAttributesList(_cursor.getString(_cursorIndexOfEarnAttributes)));
          _tmpEarn.setEarnItems(LoyaltyItemConverter.stringToLoyaltyItemsList(_cursor.getString(_cursorIndexOfEarnItems)));
        }
        final LoyaltyRedeem _tmpRedeem;
        // Same rule for redeem across all nine of its columns.
        if (_cursor.isNull(_cursorIndexOfMinRedeemPoints) && _cursor.isNull(_cursorIndexOfMaxRedeemPoints) && _cursor.isNull(_cursorIndexOfRedeemValueType) && _cursor.isNull(_cursorIndexOfRedeemValue) && _cursor.isNull(_cursorIndexOfMaxRedeemableValueType) && _cursor.isNull(_cursorIndexOfMaxRedeemableValue) && _cursor.isNull(_cursorIndexOfRedeemAttributes) && _cursor.isNull(_cursorIndexOfRedeemItems) && _cursor.isNull(_cursorIndexOfProgramID_1)) {
          _tmpRedeem = null;
        } else {
          _tmpRedeem = new LoyaltyRedeem();
          _tmpRedeem.setMinRedeemPoints(_cursor.getInt(_cursorIndexOfMinRedeemPoints));
          _tmpRedeem.setMaxRedeemPoints(_cursor.getInt(_cursorIndexOfMaxRedeemPoints));
          _tmpRedeem.setRedeemValueType(_cursor.getString(_cursorIndexOfRedeemValueType));
          _tmpRedeem.setRedeemValue(_cursor.getDouble(_cursorIndexOfRedeemValue));
          _tmpRedeem.setMaxRedeemableValueType(_cursor.getString(_cursorIndexOfMaxRedeemableValueType));
          _tmpRedeem.setMaxRedeemableValue(_cursor.getDouble(_cursorIndexOfMaxRedeemableValue));
          _tmpRedeem.setRedeemAttributes(LoyaltyAttrsConverter.stringToLoyaltyAttributesList(_cursor.getString(_cursorIndexOfRedeemAttributes)));
          _tmpRedeem.setRedeemItems(LoyaltyItemConverter.stringToLoyaltyItemsList(_cursor.getString(_cursorIndexOfRedeemItems)));
          _tmpRedeem.setProgramID(_cursor.getInt(_cursorIndexOfProgramID_1));
        }
        // The parent is built last, after both nested parts have been decided, and then receives
        // them.
        _result = new LoyaltyProgramEntity();
        _result.setSetupID(_cursor.getInt(_cursorIndexOfSetupID));
        _result.setPromotions(LoyaltyPromotionConverter.stringToLLoyaltyPromotionsList(_cursor.getString(_cursorIndexOfPromotions)));
        _result.setEarn(_tmpEarn);
        _result.setRedeem(_tmpRedeem);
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
  public List<PosTxnLoyaltyEntity> getLoyaltyTxnListByTxnNo(final String transNumber) {
    // Equality against NULL never matches in SQL, so a null transNumber returns an empty list.
    final String _sql = "select * from PosTransactionLoyalty where TransactionNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoyaltyTxnID = CursorUtil.getColumnIndexOrThrow(_cursor, "LoyaltyTxnID");
      final int _cursorIndexOfProgramID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgramID");
      final int _cursorIndexOfTransactionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionNumber");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerNumber");
      final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "RewardType");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfEligibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "EligibleAmount");
      final int _cursorIndexOfDiscountID = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountID");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountAmount");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      // Pre-sizes the list to the cursor's row count.
      final List<PosTxnLoyaltyEntity> _result = new ArrayList<PosTxnLoyaltyEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final PosTxnLoyaltyEntity _item;
        _item = new PosTxnLoyaltyEntity();
        _item.setLoyaltyTxnID(_cursor.getInt(_cursorIndexOfLoyaltyTxnID));
        _item.setProgramID(_cursor.getInt(_cursorIndexOfProgramID));
        _item.setTransactionNumber(_cursor.getString(_cursorIndexOfTransactionNumber));
        _item.setCustomerNumber(_cursor.getString(_cursorIndexOfCustomerNumber));
        _item.setRewardType(_cursor.getString(_cursorIndexOfRewardType));
        // Points is read as a long, matching the bindLong used when writing.
        _item.setPoints(_cursor.getLong(_cursorIndexOfPoints));
        _item.setEligibleAmount(_cursor.getDouble(_cursorIndexOfEligibleAmount));
        _item.setDiscountID(_cursor.getInt(_cursorIndexOfDiscountID));
        _item.setDiscountAmount(_cursor.getDouble(_cursorIndexOfDiscountAmount));
        _item.setItemID(_cursor.getString(_cursorIndexOfItemID));
        _result.add(_item);
      }
      // Returns an empty list rather than null when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
