/*
 * Reads and writes customer data, extended customer info, customer assignments and category
 * levels, running every call on the inherited disk executor except one synchronous lookup. Writes
 * are wrapped in database.runInTransaction, and reads hand their result to DbCallback from the
 * disk thread. Bulk customer inserts first map each createdBy username to the matching employee's
 * user id through the employee DAO. Deleting all customers clears extended info and then customer
 * rows, outside any transaction.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.CustomerAssignmentEntity;
import com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;

import java.util.List;

public class ControllerCustomer extends DbController {

    private static ControllerCustomer sInstance;

    private ControllerCustomer() {}

    public static ControllerCustomer getInstance() {
        if (sInstance == null) {
            synchronized (ControllerCustomer.class) {
                if (sInstance == null) {
                    sInstance = new ControllerCustomer();
                }
            }
        }
        return sInstance;
    }

    public void insertCustomer(final CustomerEntity customer) {
        // The transaction holds one insert only, but it keeps this write in line with the bulk
        // inserts below.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.customerDao().insert(customer);
        }));
    }

    public void insertCustomer(final CustomerEntity customer, DbCallback<Long> callback) {
        // The callback is called inside the transaction, so it runs on the disk thread before
        // commit; an exception thrown from it makes runInTransaction roll the insert back.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long id = database.customerDao().insert(customer);
            callback.onResponse(id);
        }));
    }

    /**
     * The username-to-id rewrite and the bulk insert share one transaction, so the employee
     * lookups and the insert see the same data.
     */
    public void insertCustomerList(final List<CustomerEntity> customerList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            // The loop is skipped for a null list, and insertAll is reached either way.
            if (customerList != null) {
                for (CustomerEntity custEntity : customerList) {
                    EmployeeEntity employeeEntity = database.employeeDao().getEmployeeByUsername(custEntity.getCreatedBy());
                    // With no employee for that username, createdBy keeps its value. If an
                    // employee's userId is 42, createdBy becomes "42".
                    if (employeeEntity != null) {
                        custEntity.setCreatedBy(String.valueOf(employeeEntity.getUserId()));
                    }
                }
            }
            database.customerDao().insertAll(customerList);
        }));
    }

    public void getCustomersList(DbCallback<List<CustomerEntity>> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomersList()));
    }

    public void getCustomerByNumber(String customerNumber, DbCallback<CustomerEntity> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomerByNumber(customerNumber)));
    }

    /**
     * Queries on the calling thread with no executor, unlike the callback overload above, so the
     * caller's thread does the disk work.
     */
    public CustomerEntity getCustomerByNumber(String customerNumber) {
        return database.customerDao().getCustomerByNumber(customerNumber);
    }

    public void getCustomerBySearch(String searchStr, DbCallback<CustomerEntity> callback) {
        // trim runs inside the disk task, so a null searchStr throws there and the callback is
        // never called.
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomerBySearch(searchStr.trim())));
    }

    /**
     * The trimmed text goes to the list search; a null searchStr ends the task the same way before
     * any callback.
     */
    public void getCustomersListBySearch(String searchStr, DbCallback<List<CustomerEntity>> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomersListBySearch(searchStr.trim())));
    }

    public void getLoyaltyPointsByNumber(String customerNumber, DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getLoyaltyPointsByNumber(customerNumber)));
    }

    public void insertCustomerExtended(final CustomerExtendedEntity customerExtended) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.customerDao().insertCustomerExtended(customerExtended);
        }));
    }

    public void insertCustomerExtendedList(final List<CustomerExtendedEntity> customerExtendedList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.customerDao().insertAllCustomerExtended(customerExtendedList);
        }));
    }

    public void getCustomersExtendedList(DbCallback<List<CustomerExtendedEntity>> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomersExtendedList()));
    }

    public void getCustomerExtendedByNumber(String customerNumber, DbCallback<CustomerExtendedEntity> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.customerDao().getCustomerExtendedByNumber(customerNumber)));
    }

    /**
     * Extended info is deleted before the customers themselves, without a transaction, so a
     * failure in the second delete leaves the first in place. The callback receives only the value
     * from deleteAllCustomer.
     */
    public void deleteAllCustomers(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            database.customerDao().deleteAllCustomerExtendedInfo();
            callback.onResponse(database.customerDao().deleteAllCustomer());
        });
    }

    /**
     * The whole list is written in one transaction, so a failing insert leaves none of it stored.
     */
    public void insertCustomerAssignmentList(final List<CustomerAssignmentEntity> custAssignmentList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.customerDao().insertCustomerAssignmentList(custAssignmentList);
        }));
    }

    public void insertCustomerCategoryLevelList(final List<CustomerCategoryLevelsEntity> custCategoryLevelsList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.customerDao().insertCustomerCategoryLevelList(custCategoryLevelsList);
        }));
    }
}
