/*
 * Declares Room data access for the PosTxnModifierItems table. It covers inserts and updates of
 * modifier rows, deletion by transaction number, and reads of all rows or of one transaction's
 * rows. A further read returns one item line's rows joined with the modifiers table for a name,
 * and a LiveData read re-delivers the whole table on change.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.PosTxnModifierWithName;
import com.albezo.webservice.db.entity.PosTxnModifiersEntity;

import java.util.List;

@Dao
public interface PosTxnModifiersDao {
    /**
     * REPLACE turns a clash on a unique key into delete-then-insert, so saving an entity whose Id
     * already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertPosTxnModifier(PosTxnModifiersEntity posTxnModifiers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertPosTxnModifierList(List<PosTxnModifiersEntity> modifierList);

    @Update
    int updatePosTxnModifier(PosTxnModifiersEntity posTxnModifiers);

    @Query("delete from PosTxnModifierItems where TransactionNumber = :txnNum")
    void deletePosTxnModifiersByTxnNumber(String txnNum);

    @Query("SELECT * FROM PosTxnModifierItems")
    List<PosTxnModifiersEntity> getPosTxnModifierList();


    @Query("SELECT * FROM PosTxnModifierItems WHERE TransactionNumber = :txnNumber")
    List<PosTxnModifiersEntity> getPosTxnModifierListForTxnNumber(String txnNumber);

    /**
     * The LEFT JOIN keeps modifier rows whose ModifierID has no match in modifiers, giving them a
     * null modifierName.
     */
    @Query("SELECT PosTxnModifierItems.*, modifiers.ModifierName as modifierName  FROM PosTxnModifierItems" +
            " LEFT JOIN modifiers on PosTxnModifierItems.ModifierID = modifiers.ModifierID" +
            " WHERE ItemId = :itemID AND TransactionNumber = :txnNum AND ItemSrlNumber = :itemSerialNumber")
    List<PosTxnModifierWithName> getPosTxnModifierListForItem(String itemID, String txnNum, int itemSerialNumber);

    @Query("SELECT * FROM PosTxnModifierItems")
    LiveData<List<PosTxnModifiersEntity>> getLivePosTxnModifierList();

}
