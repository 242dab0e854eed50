/*
 * Room data-access interface for the Signatures table. It stores signatures with
 * replace-on-conflict, reads them by signature id or by transaction number, and deletes every
 * signature of a transaction.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.SignatureEntity;

import java.util.List;

@Dao
public interface SignatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SignatureEntity signatureEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SignatureEntity> signatureEntities);

    @Query("delete  from Signatures where transactionNumber  = :transactionNumber")
    void deleteSignaturesByTransaction(String transactionNumber);

    /**
     * The storeId argument is compared with the signatureId column. If no row has it, the result
     * is null.
     */
    @Query("select * from Signatures where signatureId = :storeId")
    SignatureEntity getSignatureById(long storeId);

    @Query("select * from Signatures where transactionNumber  = :transactionNumber")
    List<SignatureEntity> getSignaturesByTransaction(String transactionNumber);

    /**
     * Same query as getSignaturesByTransaction. When a transaction has several signatures, only
     * the first row read is returned.
     */
    @Query("select * from Signatures where transactionNumber  = :transactionNumber")
    SignatureEntity getSignatureByTransaction(String transactionNumber);
}
