/*
 * Declares Room inserts, lookups, searches and bulk deletes over the Customers and
 * CustomerExtended tables, plus inserts for category-level and assignment rows. Every insert
 * replaces a clashing row instead of failing.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.CustomerAssignmentEntity;
import com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;

import java.util.List;

@Dao
public interface CustomerDao {

    /**
     * Shared by both search methods. The search text is used as a LIKE pattern exactly as passed,
     * so a partial match needs wildcards from the caller: "%smith%" matches Smith and Blacksmith,
     * while "smith" matches only the whole value. SQLite LIKE ignores ASCII case. The FirstName||'
     * '||LastName term lets "John Smith" match across both columns; if either name is NULL, the
     * joined value is NULL and that term fails.
     */
    String custSearchQuery =
            "select * from Customers where " +
            "CustomerNumber LIKE :search OR " +
            "FirstName LIKE :search OR " +
            "LastName LIKE :search OR " +
            "(FirstName||' '||LastName LIKE :search) OR " +
            "Email LIKE :search OR " +
            "MobilePhone LIKE :search";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CustomerEntity> customers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CustomerEntity customer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomerCategoryLevelList(List<CustomerCategoryLevelsEntity> customerCategoryLevelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomerAssignmentList(List<CustomerAssignmentEntity> customerAssignmentList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllCustomerExtended(List<CustomerExtendedEntity> customerExtList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomerExtended(CustomerExtendedEntity customerExt);

    @Query("select * from Customers")
    List<CustomerEntity> getCustomersList();

    @Query("select * from CustomerExtended ")
    List<CustomerExtendedEntity> getCustomersExtendedList();

    /**
     * Boxed Long, so a missing customer yields null.
     */
    @Query("select LoyaltyPoints from CustomerExtended where CustomerNumber = :custNumber")
    Long getLoyaltyPointsByNumber(String custNumber);

    @Query("select * from CustomerExtended where CustomerNumber = :custNumber")
    CustomerExtendedEntity getCustomerExtendedByNumber(String custNumber);

    @Query("select * from Customers where CustomerNumber = :custNumber")
    CustomerEntity getCustomerByNumber(String custNumber);

    /**
     * Returns only the first matching row, or null when nothing matches.
     */
    @Query(custSearchQuery)
    CustomerEntity getCustomerBySearch(String search);

    @Query(custSearchQuery)
    List<CustomerEntity> getCustomersListBySearch(String search);

    /**
     * Returns how many rows were removed; CustomerExtended rows are cleared separately.
     */
    @Query("delete from Customers")
    int  deleteAllCustomer();

    @Query("delete from CustomerExtended")
    int  deleteAllCustomerExtendedInfo();

}
