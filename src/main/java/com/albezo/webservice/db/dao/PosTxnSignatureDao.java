/*
 * Declares Room access to the PosTxnSignature table. It reads all rows, one transaction's rows, or
 * one transaction-and-card row, inserts rows with replace on a key clash, and updates rows matched
 * by primary key.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.albezo.webservice.db.entity.PosTxnSignatureEntity;

import java.util.List;

@Dao
public interface PosTxnSignatureDao {

    @Query("select * from PosTxnSignature")
    List<PosTxnSignatureEntity> getPosTxnSignatureList();

    @Query("select * from PosTxnSignature where TransactionNumber = :txnnumber")
    List<PosTxnSignatureEntity> getPosTxnSignatureByTxnNumber(String txnnumber);

    /**
     * Returns a single entity, so Room takes the first row of the Id-descending result, which is
     * the highest Id, or null when nothing matches.
     */
    @Query("select * from PosTxnSignature where TransactionNumber = :txnnumber AND CardNumber = :cardNumber order by Id DESC")
    PosTxnSignatureEntity getPosTxnSignatureByTxnNumberCard(String txnnumber,Integer cardNumber);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertAndReturnId(PosTxnSignatureEntity transactionSignature);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertAndReturnIdsArray(List<PosTxnSignatureEntity> transactionSignatures);

    @Update
    void updateAll(List<PosTxnSignatureEntity> signatureEntityList);

    @Update
    void update(PosTxnSignatureEntity signatureEntity);
}
