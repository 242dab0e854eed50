/*
 * Declares Room queries and inserts for fee records in Fee, their tender links in fee_tender, and
 * enabled tenders in Tender. Each insert replaces a conflicting row instead of failing. Fee and
 * fee_tender reads return only rows with Active=1, while the Tender queries filter on Enabled=1.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.FeeDetailsEntity;
import com.albezo.webservice.db.entity.FeeTenderEntity;
import com.albezo.webservice.db.relation.FeesWithTender;

import java.util.List;

@Dao
public interface FeeDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertFee(FeeDetailsEntity feeDetailsEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertFeeList(List<FeeDetailsEntity> feeDetailsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertFeeTender(FeeTenderEntity feeTenderEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertFeeTenderList(List<FeeTenderEntity> feeTenderList);


    @Transaction
    @Query("select * from fee_tender where Active=1")
    public List<FeeTenderEntity> getFeeTenderList();

    @Transaction
    @Query("select * from fee_tender where Active=1 and FeeId = :feeId")
    public List<FeeTenderEntity> getFeeTenderListById(int feeId);

    /**
     * Returns a single entity: if several active rows share the tender type, Room maps the first
     * one, and with no match it returns null.
     */
    @Transaction
    @Query("select * from fee_tender where Active=1 and TenderType = :tenderType")
    public FeeTenderEntity getFeeTenderListByTenderType(String tenderType);

    /**
     * Counts enabled tenders whose EdgeNonRoundedServiceFee is above zero; count of a column skips
     * rows where LocalTenderTypeCode is NULL.
     */
    @Transaction
    @Query("select count(LocalTenderTypeCode) from Tender where Enabled=1 and EdgeNonRoundedServiceFee>0.00")
    public int getTenderFeeEligibleCoult();


    @Query("select * from Fee where Active=1")
    public List<FeeDetailsEntity> getFeeDetailsList();

    @Query("select * from Fee where Active=1 and FeeId = :feeId")
    public FeeDetailsEntity getFeeDetailsListById(int feeId);

    /**
     * A single result, so with no active row for this fee and tender code the call returns null.
     */
    @Query("select * from Fee where Active=1 and FeeId = :feeId and LocalTenderTypeCode=:tenderType")
    public FeeDetailsEntity getFeeByFeeAndTenderType(int feeId,String tenderType);

    @Query("select LocalTenderTypeCode from Tender where Enabled=1 and  FeeId = :feeId")
    public List<String> getEdgeEligibleTender(int feeId);

    /**
     * Room expands the varargs into one IN placeholder per value, so passing "A" and "B" filters
     * to either code.
     */
    @Query("select * from Fee where Active=1 and LocalTenderTypeCode IN (:tenderType) ")
    public List<FeeDetailsEntity> getFeeListByTenderType(String... tenderType);

    @Query("select * from Fee where Active=1 and FeeId IN (:feeIds) Order by TheSequenceNumber Desc")
    @Transaction
    public List<FeesWithTender> getFeesWithTenderList(Integer... feeIds);
}
