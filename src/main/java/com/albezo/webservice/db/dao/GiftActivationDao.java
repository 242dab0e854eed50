/*
 * Declares the Room queries for gift card activation rows: one write, two reads of stored
 * activations, and a lookup of transaction numbers whose items join to a product of type 4.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.GiftCardActivationEntity;

import java.util.List;

@Dao
public interface GiftActivationDao {

    /**
     * REPLACE makes an insert that clashes on a key overwrite the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GiftCardActivationEntity activationEntity);

    @Query("select * from GiftCardActivation")
    List<GiftCardActivationEntity> getAllActivations();

    /**
     * Matches TranNumber exactly; an unknown number gives an empty list.
     */
    @Query("select * from GiftCardActivation WHERE TranNumber = :transactionNumber")
    List<GiftCardActivationEntity> getAllByTransaction(String transactionNumber);

    /**
     * Transactions holding at least one item of type 4.
     */
    @Query("SELECT DISTINCT SELECTED_ITEMS.TransactionNumber FROM ((SELECT * FROM PosTransactionItems LEFT JOIN products ON PosTransactionItems.ProductID = products.ItemID) AS SELECTED_ITEMS) WHERE SELECTED_ITEMS.TypeID=4 ")
    List<String> getAllEligibleGiftTransaction();
}
