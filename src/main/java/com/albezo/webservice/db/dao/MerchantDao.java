/*
 * Declares the Room data access for one Merchant table and one GatewayProtocol table. Writes
 * replace any row they clash with. Reads return the merchant row, every gateway protocol row, or
 * one gateway protocol row matched by whitelist id, gateway name or protocol string.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.GatewayProtocolEntity;
import com.albezo.webservice.db.entity.MerchantEntity;

import java.util.List;

/**
 * The registered merchant and its payment gateway protocols.
 */
@Dao
public interface MerchantDao {

    /**
     * REPLACE deletes a row that clashes on a key or unique constraint and writes the new one, so
     * an insert never fails on a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MerchantEntity merchant);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GatewayProtocolEntity gatewayProtocol);

    /**
     * The whole list is written in one call, so either all items are stored or none are.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GatewayProtocolEntity> gatewayProtocolList);

    /**
     * The first Merchant row, or null before registration.
     */
    @Query("select * from Merchant")
    MerchantEntity getMerchantData();

    @Query("select * from GatewayProtocol")
    List<GatewayProtocolEntity> getGatewayProtocolList();

    /**
     * Returns one row or null, even if several rows match.
     */
    @Query("select * from GatewayProtocol where WhitelistID = :whitelistId")
    GatewayProtocolEntity getGatewayProtocolById(int whitelistId);

    @Query("select * from GatewayProtocol where PaymentGateway = :gateway")
    GatewayProtocolEntity getGatewayProtocolByGateway(String gateway);

    @Query("select * from `GatewayProtocol` where `GatewayProtocol` = :gatewayProtocol")
    GatewayProtocolEntity getGatewayProtocolByProtocol(String gatewayProtocol);
}
