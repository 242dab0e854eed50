/*
 * Stores loyalty programs and the loyalty records attached to POS transactions. Insert methods
 * replace conflicting rows and return the row ids, one per entity for lists. deleteLoyaltyProgram
 * returns how many rows it removed.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;

import java.util.List;

@Dao
public interface LoyaltyProgramDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertLoyaltyProgram(LoyaltyProgramEntity program);

    /**
     * Returns null when no program has Selected=1; if several do, LIMIT 1 without ORDER BY returns
     * whichever SQLite yields first.
     */
    @Query("SELECT * from LoyaltyPrograms WHERE Selected=1 LIMIT 1")
    LoyaltyProgramEntity getLoyaltyProgram();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertLoyaltyProgramList(List<LoyaltyProgramEntity> programList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertLoyaltyTransactionList(List<PosTxnLoyaltyEntity> posTxnLoyaltyEntityList);

    @Query("DELETE from LoyaltyPrograms")
    int deleteLoyaltyProgram();

    @Query("SELECT * FROM PosTxnLoyalty where TransactionNumber = :transactionNumber")
    List<PosTxnLoyaltyEntity> getLoyaltyTxnListByTxnNo(String transactionNumber);
}
