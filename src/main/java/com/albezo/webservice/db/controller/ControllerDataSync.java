/*
 * Provides one shared data-access object over the local database for discounts, taxes, employees,
 * quick picks, venues, stores, store addresses, warehouses, fees, POS configuration and access
 * rights. Most writes are queued on the disk executor and run inside a database transaction. Reads
 * run the DAO query on that executor and hand the result to a DbCallback. Some callbacks fire on
 * the disk thread, and others are re-posted to the main-thread executor. Discount, tax and
 * single-fee writes also refresh CacheMemory inside the same transaction. A fee is stored as one
 * fee row plus tender rows and is rebuilt into a FeeDetailsItem with its tender strings when read.
 */
package com.albezo.webservice.db.controller;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.AccessRightsEntity;
import com.albezo.webservice.db.entity.AccessRightsUsersEntity;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.FeeDetailsEntity;
import com.albezo.webservice.db.entity.FeeTenderEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickLabelEntity;
import com.albezo.webservice.db.entity.StoreAddressEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.entity.VenueEntity;
import com.albezo.webservice.db.entity.WarehouseEntity;
import com.albezo.webservice.db.relation.FeesWithTender;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.security.SecurityAlgorithm;
import com.albezo.webservice.storage.CacheMemory;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton controller that inherits the database and appExecutors fields from DbController. Every
 * method here goes through those two fields, either queuing work on the disk executor or, for the
 * synchronous variants, querying on the caller's thread.
 */
public class ControllerDataSync extends DbController {

    /**
     * Created lazily by getInstance and then reused for the life of the process, so all callers
     * share one controller.
     */
    private static ControllerDataSync sInstance;

    /**
     * Private so the only way to obtain a controller is getInstance, which keeps the
     * single-instance rule.
     */
    private ControllerDataSync() {
        super();
    }

    //get the instance
    public static ControllerDataSync getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each building a controller.
        if (sInstance == null) {
            synchronized (ControllerDataSync.class) {
                if (sInstance == null) {
                    sInstance = new ControllerDataSync();
                }
            }
        }
        return sInstance;
    }

    // ----- DISCOUNT related  ------ //
    public void insertDiscount(final DiscountEntity discountEntity) {
        // The insert and the cache refresh run in one task and one transaction. If the DAO insert
        // throws, CacheMemory.updateDiscountsCache is never reached, so the cache does not record
        // a discount that failed to insert.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.discountDao().insert(discountEntity);
            CacheMemory.updateDiscountsCache(discountEntity);
        }));

    }

    /**
     * Unlike insertDiscount, the bulk insert leaves CacheMemory untouched, so discounts added this
     * way are only in the table until something else refreshes the cache.
     */
    public void insertDiscountList(final List<DiscountEntity> discountEntityList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.discountDao().insertAll(discountEntityList)));
    }

    public void getDiscountsList(final DbCallback<List<DiscountEntity>> mCallback) {
        // The callback runs on the disk executor's thread, not the main thread. A caller that
        // touches views must post back itself, unlike getEmployeeByEmpUserId, which re-posts for
        // it.
        appExecutors.diskIO().execute(() -> {
            List<DiscountEntity> discountsList = database.discountDao().getDiscountsList();
            mCallback.onResponse(discountsList);
        });
    }

    /**
     * The array is passed through exactly as the DAO returns it; its order and contents are set by
     * the DAO query.
     */
    public void getDiscountDescArray(final DbCallback<String[]> mCallback) {
        appExecutors.diskIO().execute(() -> {
            String[] discountDescArray = database.discountDao().getDiscountDescArray();
            mCallback.onResponse(discountDescArray);
        });
    }

    /**
     * Which discounts count as active is decided entirely by the DAO query; this method only
     * forwards the list on the disk thread.
     */
    public void getActiveDiscountsList(final DbCallback<List<DiscountEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<DiscountEntity> discountsList = database.discountDao().getActiveDiscountsList();
            mCallback.onResponse(discountsList);
        });
    }

    public void getDiscountById(final int discountID, DbCallback<DiscountEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            DiscountEntity discountEntity = database.discountDao().getDiscountById(discountID);
            mCallback.onResponse(discountEntity);
        });
    }

    public void getDiscountByDesc(final String discountDesc, DbCallback<DiscountEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            DiscountEntity discountEntity = database.discountDao().getDiscountByDesc(discountDesc);
            mCallback.onResponse(discountEntity);
        });
    }

    /**
     * Re-reads the full discount list and indexes it by discount ID, so callers can look up by ID
     * without scanning. For example, discounts with IDs 3 and 7 become keys 3 and 7.
     */
    public void getDiscountsSparse(final DbCallback<SparseArray<DiscountEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            SparseArray<DiscountEntity> discountEntitySparseArray = new SparseArray<>();
            List<DiscountEntity> discountList = database.discountDao().getDiscountsList();

            // SparseArray.put replaces any earlier value for the same key, so if two rows share a
            // discount ID, the one later in the list wins.
            for (DiscountEntity discountEntity :
                    discountList) {
                discountEntitySparseArray.put(discountEntity.getDiscountID(), discountEntity);
            }
            mCallback.onResponse(discountEntitySparseArray);
        });
    }

    // ----- TAX related  ------ //
    public void insertTaxType(final TaxTypeEntity taxTypeEntity) {
        // Mirrors insertDiscount: the tax row and the tax cache are written in one transaction,
        // and the cache is refreshed only after the insert returns without throwing.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.taxTypeDao().insert(taxTypeEntity);
            CacheMemory.updateTaxCache(taxTypeEntity);
        }));

    }

    /**
     * The bulk insert skips CacheMemory, unlike the single insert and update paths.
     */
    public void insertTaxTypeList(final List<TaxTypeEntity> taxTypeEntityList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.taxTypeDao().insertAll(taxTypeEntityList)));
    }

    public void updateTaxType(final TaxTypeEntity taxTypeEntity) {
        // The update and the cache refresh share one transaction, so a throwing update leaves the
        // tax cache as it was.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->{
         database.taxTypeDao().update(taxTypeEntity);
         CacheMemory.updateTaxCache(taxTypeEntity);
        }));
    }

    public void updateTaxTypeList(final List<TaxTypeEntity> taxTypeEntityList) {
        // Bulk update without a cache refresh; CacheMemory keeps its previous tax values for these
        // rows.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.taxTypeDao().updateAll(taxTypeEntityList)));
    }

    public void getTaxTypeList(final DbCallback<List<TaxTypeEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<TaxTypeEntity> taxTypeList = database.taxTypeDao().getTaxTypeList();
            mCallback.onResponse(taxTypeList);
        });
    }

    public void getTaxTypeById(final int taxID, DbCallback<TaxTypeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            TaxTypeEntity taxTypeEntity = database.taxTypeDao().getTaxTypeById(taxID);
            mCallback.onResponse(taxTypeEntity);
        });
    }

    public void getTaxTypeByDesc(final String taxDesc, DbCallback<TaxTypeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            TaxTypeEntity taxTypeEntity = database.taxTypeDao().getTaxTypeByDesc(taxDesc);
            mCallback.onResponse(taxTypeEntity);
        });
    }

    public void getTaxTypeDescArray(final DbCallback<String[]> mCallback) {
        appExecutors.diskIO().execute(() -> {
            String[] taxDescArray = database.taxTypeDao().getTaxTypeDescArray();
            mCallback.onResponse(taxDescArray);
        });
    }

    /**
     * Builds an ID-keyed lookup from the full tax list the same way getDiscountsSparse does. A
     * duplicate taxID keeps the last entity seen.
     */
    public void getTaxTypeSparse(final DbCallback<SparseArray<TaxTypeEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            SparseArray<TaxTypeEntity> taxTypeEntitySparseArray = new SparseArray<>();
            List<TaxTypeEntity> taxTypeList = database.taxTypeDao().getTaxTypeList();

            for (TaxTypeEntity taxTypeEntity :
                    taxTypeList) {
                taxTypeEntitySparseArray.put(taxTypeEntity.getTaxID(), taxTypeEntity);
            }
            mCallback.onResponse(taxTypeEntitySparseArray);
        });
    }

    // ----- EMPLOYEE related  ------ //
    public void insertEmployee(final EmployeeEntity employeeEntity) {
        // Employee writes do not touch CacheMemory.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.employeeDao().insert(employeeEntity)));
    }

    public void insertEmployeesList(final List<EmployeeEntity> employeeEntityList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.employeeDao().insertAll(employeeEntityList);
        }));
    }

    public void getEmployeesList(DbCallback<List<EmployeeEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<EmployeeEntity> employeesList = database.employeeDao().getEmployeesList();
            mCallback.onResponse(employeesList);
        });
    }

    /**
     * Runs the query on the calling thread and returns the list directly, instead of going through
     * the disk executor and a callback like getEmployeesList.
     */
    public List<EmployeeEntity> getEmployeesListSynchronous() {
        return database.employeeDao().getEmployeesList();
    }

    public void getEmployeeById(int employeeId, DbCallback<EmployeeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            EmployeeEntity employeeEntity = database.employeeDao().getEmployeeById(employeeId);
            mCallback.onResponse(employeeEntity);
        });
    }

    /**
     * Synchronous overload taking a long ID. It narrows the value to int so it can reuse the same
     * int-keyed DAO lookup as the callback variant.
     */
    public EmployeeEntity getEmployeeById(long associateId) {
        return database.employeeDao().getEmployeeById((int) associateId);
    }

    /**
     * Same query as the callback version of getEmployeeById, but it blocks the calling thread and
     * returns the entity.
     */
    public EmployeeEntity getEmployeeByIdSynchronousCall(int employeeId) {
        return database.employeeDao().getEmployeeById(employeeId);
    }

    public void getEmployeeByUsername(String userName, DbCallback<EmployeeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            EmployeeEntity employeeEntity = database.employeeDao().getEmployeeByUsername(userName);
            mCallback.onResponse(employeeEntity);
        });
    }

    public void getEmployeeByPin(String empPin, DbCallback<EmployeeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // The pin is hashed with SecurityAlgorithm.getMD5Encryption on the disk thread, and
            // the DAO is queried with that hash. Stored pins must therefore be kept in the same
            // encoded form for a match.
            String encodedPin = SecurityAlgorithm.getMD5Encryption(empPin);
            EmployeeEntity employeeEntity = database.employeeDao().getEmployeeByPin(encodedPin);
            mCallback.onResponse(employeeEntity);
        });
    }

    public void getEmployeeByCredentials(String userName, String password, DbCallback<EmployeeEntity> mCallback) {
        // Unlike getEmployeeByPin, the password is hashed on the caller's thread before the task
        // is queued. The lambda then captures only the encoded value.
        String encodedPassword = SecurityAlgorithm.getMD5Encryption(password);
        appExecutors.diskIO().execute(() -> {
            EmployeeEntity employeeEntity = database.employeeDao().getEmployeeByCredentials(userName, encodedPassword);
            mCallback.onResponse(employeeEntity);
        });
    }

    public void getEmployeeByUserId(int userId, DbCallback<EmployeeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            EmployeeEntity employeeEntity = database.employeeDao().getEmployeeByUserId(userId);
            mCallback.onResponse(employeeEntity);
        });
    }

    public void getEmployeeListByRoleId(int roleId, DbCallback<List<EmployeeEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<EmployeeEntity> employeeEntityList = database.employeeDao().getEmployeeListByRoleId(roleId);
            mCallback.onResponse(employeeEntityList);
        });
    }

    public void getEmployeeByEmpUserId(final int employeeID, int userID, DbCallback<EmployeeEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            EmployeeEntity employeeDetail = database.employeeDao().getEmployeeByEmpUserId(employeeID, userID);
            // The lookup happens on the disk thread, and the result is handed to the main-thread
            // executor, so this callback may update views directly.
            appExecutors.mainThread().execute(() -> mCallback.onResponse(employeeDetail));
        });
    }

    // ----- QuickPickLabel related  ------ //
    public void insertQuickPickLabel(final QuickPickLabelEntity quickPickLabelEntity) {
        // Quick pick label writes run in a transaction on the disk executor and leave CacheMemory
        // unchanged.
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickLabelDao().insert(quickPickLabelEntity)));
    }

    public void insertQuickPickLabelList(final List<QuickPickLabelEntity> entityList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickLabelDao().insertAll(entityList)));
    }

    public void getQuickPickLabelNames(final DbCallback<List<String>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<String> labelList = database.quickPickLabelDao().getQuickPickLabelNames();
            mCallback.onResponse(labelList);
        });
    }

    public void getQuickPickLabelsList(final DbCallback<List<QuickPickLabelEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<QuickPickLabelEntity> qpLabelList = database.quickPickLabelDao().getQuickPickLabelsList();
            mCallback.onResponse(qpLabelList);
        });
    }

    public void getQuickPickLabelById(int qpLabelId, final DbCallback<QuickPickLabelEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            QuickPickLabelEntity quickPickLabelEntity = database.quickPickLabelDao().getQuickPickLabelById(qpLabelId);
            mCallback.onResponse(quickPickLabelEntity);
        });
    }

    public void getQuickPickLabelByQpId(int qpId, final DbCallback<QuickPickLabelEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            QuickPickLabelEntity quickPickLabelEntity = database.quickPickLabelDao().getQuickPickLabelByQpId(qpId);
            mCallback.onResponse(quickPickLabelEntity);
        });
    }

    // ----- QuickPickItem related  ------ //
    public void insertQuickPickItem(final QuickPickItemEntity quickPickItemEntity) {
        // Single quick pick item insert; it has the same threading and transaction pattern as the
        // list variants below.
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickItemDao().insert(quickPickItemEntity)));
    }

    public void insertQuickPickItems(final List<QuickPickItemEntity> quickPickItemEntityList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickItemDao().insertAll(quickPickItemEntityList)));
    }

    /**
     * Removes the items that match both the quick pick ID and one item group ID, in a single
     * transaction.
     */
    public void deleteQuickPickItemMultiple(final int qpId,final String itemGroupId) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickItemDao().delete(qpId,itemGroupId)));
    }

    /**
     * List overload: the whole set of group IDs for one quick pick goes to the DAO in one
     * deleteMultiple call inside one transaction.
     */
    public void deleteQuickPickItemMultiple(final int qpId,final List<String> itemGroupIds) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickItemDao().deleteMultiple(qpId,itemGroupIds)));
    }


    /**
     * Performs the same insertAll on quickPickItemDao as insertQuickPickItems.
     */
    public void insertQuickPickItemList(final List<QuickPickItemEntity> entityList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() ->
                        database.quickPickItemDao().insertAll(entityList)));
    }

    public void getQuickPickItemsList(final DbCallback<List<QuickPickItemEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<QuickPickItemEntity> qpItemList = database.quickPickItemDao().getQuickPickItemsList();
            mCallback.onResponse(qpItemList);
        });
    }

    public void getQuickPickItemById(int qpItemId, final DbCallback<QuickPickItemEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            QuickPickItemEntity quickPickItemEntity = database.quickPickItemDao().getQuickPickItemById(qpItemId);
            mCallback.onResponse(quickPickItemEntity);
        });
    }

    /**
     * Returns every item for the quick pick ID as a list, while getQuickPickItemByQPId below asks
     * the DAO for a single item for the same key.
     */
    public void getQuickPickItemsByQPId(int qpId, final DbCallback<List<QuickPickItemEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<QuickPickItemEntity> quickPickItemEntities = database.quickPickItemDao().getQuickPickItemsByQPId(qpId);
            mCallback.onResponse(quickPickItemEntities);
        });
    }

    public void getQuickPickItemByQPId(int qpId, final DbCallback<QuickPickItemEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            QuickPickItemEntity quickPickItemEntity = database.quickPickItemDao().getQuickPickItemByQPId(qpId);
            mCallback.onResponse(quickPickItemEntity);
        });
    }

    public void deleteQuickPickItem() {
        // Calls the DAO delete directly on the disk executor, without the runInTransaction wrapper
        // the other writes use. Which rows go is set by the DAO query.
        appExecutors.diskIO().execute(() -> database.quickPickItemDao().deleteQuickPickItem());
    }

    // ----- VENUE related  ------ //
    public void insertVenue(final VenueEntity venueEntity) {
        // Venue writes follow the common pattern: one disk-executor task wrapping the DAO call in
        // a transaction, with no cache update.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.venueDao().insert(venueEntity);
        }));
    }

    public void insertVenueList(final List<VenueEntity> venueList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.venueDao().insertAll(venueList);
        }));
    }

    public void updateVenue(final VenueEntity venueEntity) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.venueDao().update(venueEntity);
        }));
    }

    public void updateVenueList(final List<VenueEntity> venueList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.venueDao().updateAll(venueList);
        }));
    }

    public void getVenueList(final DbCallback<List<VenueEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<VenueEntity> venueList = database.venueDao().getVenueList();
            mCallback.onResponse(venueList);
        });
    }

    /**
     * Which venue counts as the registered one is chosen by the DAO query. The result is delivered
     * on the disk thread.
     */
    public void getRegVenue(final DbCallback<VenueEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            VenueEntity venueEntity = database.venueDao().getRegVenue();
            mCallback.onResponse(venueEntity);
        });
    }

    public void getVenueById(final long venueId, final DbCallback<VenueEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            VenueEntity venueEntity = database.venueDao().getVenueByVenueId(venueId);
            mCallback.onResponse(venueEntity);
        });
    }

    // ----- STORE related  ------ //
    public void insertStore(final StoreEntity storeEntity) {
        // Store writes follow the same transaction-on-disk-executor pattern as venues and do not
        // refresh any cache.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.storeDao().insert(storeEntity);
        }));
    }

    public void insertStoreList(final List<StoreEntity> storeList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.storeDao().insertAll(storeList);
        }));
    }

    public void updateStore(final StoreEntity storeEntity) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.storeDao().update(storeEntity);
        }));
    }

    public void updateStoreList(final List<StoreEntity> storeList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.storeDao().updateAll(storeList);
        }));
    }

    public void getStoreList(final DbCallback<List<StoreEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<StoreEntity> storeList = database.storeDao().getStoresList();
            mCallback.onResponse(storeList);
        });
    }

    /**
     * Forwards whatever single store the DAO's getRegStore query selects. The callback runs on the
     * disk thread.
     */
    public void getRegStore(final DbCallback<StoreEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            StoreEntity storeEntity = database.storeDao().getRegStore();
            mCallback.onResponse(storeEntity);
        });
    }

    public void getStoreById(final long storeId, final DbCallback<StoreEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            StoreEntity storeEntity = database.storeDao().getStoreByStoreId(storeId);
            mCallback.onResponse(storeEntity);
        });
    }

    // ----- STORE ADDRESS related  ------ //
    public void insertStoreAddress(StoreAddressEntity storeAddressEntity) {
        // A single address insert in its own transaction. Updates to the address go through
        // updateStoreAddress and updateStoreAddressList below.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
        {
            database.storeAddressDao().insert(storeAddressEntity);
        }));
    }

    public void updateStoreAddress(final StoreAddressEntity storeAddressEntity) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.storeAddressDao().update(storeAddressEntity);
        }));
    }

    public void updateStoreAddressList(final List<StoreAddressEntity> storeAddressList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.storeAddressDao().updateAll(storeAddressList)));
    }

    public void getRegStoreAddress(DbCallback<StoreAddressEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            StoreAddressEntity storeAddressEntity = database.storeAddressDao().getRegStoreAddress();
            mCallback.onResponse(storeAddressEntity);
        });
    }

    /**
     * Looks the address up by store ID through the DAO's getStoreAddressById, so the key passed is
     * the owning store's ID.
     */
    public void getStoreAddressByStoreId(long storeId, DbCallback<StoreAddressEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            StoreAddressEntity storeAddressEntity = database.storeAddressDao().getStoreAddressById(storeId);
            mCallback.onResponse(storeAddressEntity);
        });
    }

    // ----- WAREHOUSE related  ------ //

    public void insertWarehouse(final WarehouseEntity warehouseEntity) {
        // Warehouse writes use the common disk-executor and transaction pattern, with no cache
        // update.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.warehouseDao().insert(warehouseEntity)));
    }

    public void insertWarehouseList(final List<WarehouseEntity> warehouseEntities) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.warehouseDao().insertAll(warehouseEntities)));
    }

    public void getWarehouseList(final DbCallback<List<WarehouseEntity>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<WarehouseEntity> warehouseList = database.warehouseDao().getWarehouseList();
            mCallback.onResponse(warehouseList);
        });
    }

    public void getWarehouseById(final long warehouseId, final DbCallback<WarehouseEntity> mCallback) {
        appExecutors.diskIO().execute(() -> {
            WarehouseEntity warehouseEntity = database.warehouseDao().getWarehouseByWarehouseId(warehouseId);
            mCallback.onResponse(warehouseEntity);
        });
    }

    // ----- Fee related  ------ //
    public void insertFeeDetails(final FeeDetailsItem feeDetails) {
        // A null item is ignored before anything is queued, so no transaction or cache update
        // happens.
        if (feeDetails != null) {
            appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
                // Copies the scalar fields of the incoming FeeDetailsItem into a new
                // FeeDetailsEntity. The tender list is kept separately as FeeTenderEntity rows.
                FeeDetailsEntity feeDetailsEntity = new FeeDetailsEntity();
                feeDetailsEntity.setFeeID(feeDetails.getFeeID());
                feeDetailsEntity.setLogicalName(feeDetails.getLogicalName());
                feeDetailsEntity.setReasonCode(feeDetails.getReasonCode());
                feeDetailsEntity.setFeeRate(feeDetails.getFeeRate());
                feeDetailsEntity.setFeePercentage(feeDetails.getFeePercentage());
                feeDetailsEntity.setStatus(feeDetails.getStatus());

                // The fee row is inserted before its tender rows, and those rows carry this fee's
                // ID as tenderFeeId. The whole sequence sits in one transaction, so a failing
                // tender insert also rolls back the fee row.
                database.feeDetailsDao().insertFee(feeDetailsEntity);

                //insert tender details
                List<String> tenderList = feeDetails.getTenderDetails();
                // A null or empty tender list stores only the fee row. Readers then get a
                // FeeDetailsItem whose tender details were never set.
                if (tenderList != null && tenderList.size() > 0) {
                    for (String tender : tenderList) {
                        FeeTenderEntity feeTenderEntity = new FeeTenderEntity();
                        // Each tender string becomes its own row linked by fee ID. For example,
                        // fee 12 with tenders A and B yields two rows, (12, A) and (12, B).
                        feeTenderEntity.setTenderFeeId(feeDetails.getFeeID());
                        feeTenderEntity.setTender(tender);
                        database.feeDetailsDao().insertFeeTender(feeTenderEntity);
                    }
                }

                // Both caches are refreshed only after every insert in the transaction has
                // returned. They receive the original FeeDetailsItem rather than the entity built
                // above.
                CacheMemory.updateFeeDetailsCache(feeDetails);
                CacheMemory.updateEdgeFeeDetailsCache(feeDetails);

            }));
        }
    }

    public void insertFeeDetailsList(final List<FeeDetailsItem> feeDetailsList) {
        // Each fee is queued as a separate task with its own transaction. One fee failing does not
        // undo the others, and a null or empty list queues nothing.
        if (feeDetailsList != null && feeDetailsList.size() > 0) {
            for (FeeDetailsItem feeDetails :
                    feeDetailsList) {
                insertFeeDetails(feeDetails);
            }
        }
    }

    public void getFeeDetailsList(DbCallback<List<FeeDetailsItem>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<FeeDetailsEntity> feeDetailsList = database.feeDetailsDao().getFeeDetailsList();
            // Conversion, including the per-fee tender lookups, runs on the disk thread.
            // setAndReturnFeeDetailsList then posts the result to the main thread.
            setAndReturnFeeDetailsList(feeDetailsList, mCallback);
        });
    }

    public void getFeeDetailsSparse(DbCallback<SparseArray<FeeDetailsItem>> callback) {
        // Builds on getFeeDetailsList, so the SparseArray is assembled inside that method's
        // main-thread callback. A null list, which is what an empty table produces there, yields
        // an empty SparseArray rather than null.
        getFeeDetailsList(feeList -> {
            SparseArray<FeeDetailsItem> sparseArray = new SparseArray<>();
            if (feeList != null && feeList.size() > 0) {
                for (FeeDetailsItem item : feeList) {
                    // Keyed by fee ID. If two items share an ID, the later one overwrites the
                    // earlier.
                    sparseArray.put(item.getFeeID(), item);
                }
            }
            callback.onResponse(sparseArray);
        });
    }

    public void getFeeDetailsById(int feeID, DbCallback<FeeDetailsItem> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // setAndReturnFeeDetails runs here on the disk thread and responds on that same
            // thread. This differs from the list getters, which respond on the main thread.
            FeeDetailsEntity feeDetailsEntity = database.feeDetailsDao().getFeeDetailsListById(feeID);
            setAndReturnFeeDetails(feeDetailsEntity, mCallback);
        });
    }

    public void getFeeDetailsByTenderType(String tenderType, DbCallback<List<FeeDetailsItem>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            List<FeeDetailsEntity> feeDetailsEntityList = database.feeDetailsDao().getFeeListByTenderType(tenderType);
            setAndReturnFeeDetailsList(feeDetailsEntityList, mCallback);
        });
    }

    public void getFeeByFeeAndTenderType(FeeReasonCode reasonCode, String tenderType, DbCallback<FeeDetailsItem> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // The enum is turned into its numeric code with getCodeId before the query, so the DAO
            // matches on the code, not on the enum itself.
            FeeDetailsEntity feeDetailsEntity = database.feeDetailsDao().getFeeByFeeAndTenderType(reasonCode.getCodeId(), tenderType);
            setAndReturnFeeDetails(feeDetailsEntity, mCallback);
        });
    }

    public void getEdgeFeeDetailsSparse(DbCallback<SparseArray<FeeDetailsItem>> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // Loads only fees whose reason code is EDGE_FEE, each paired with its tender rows
            // through the FeesWithTender relation.
            List<FeesWithTender> feeTenderList = database.feeDetailsDao().getFeesWithTenderList(FeeReasonCode.EDGE_FEE.getCodeId());
            SparseArray<FeeDetailsItem> sparseArray = new SparseArray<>();
            if (feeTenderList != null && feeTenderList.size() > 0) {
                for (FeesWithTender feesWithTender : feeTenderList) {
                    FeeDetailsEntity feeDetailsEntity = feesWithTender.getFeeDetails();
                    List<FeeTenderEntity> tenderDetailsList = feesWithTender.getTenderDetailsList();
                    // A fee with no tender rows adds nothing, because the map below is keyed by
                    // tender.
                    if (tenderDetailsList != null && tenderDetailsList.size() > 0) {
                        List<String> tenderIdList = new ArrayList<>();
                        for (FeeTenderEntity tenderEntity : tenderDetailsList) {
                            FeeDetailsItem feeDetailsItem = new FeeDetailsItem();
                            feeDetailsItem.setFeeID(feeDetailsEntity.getFeeID());
                            feeDetailsItem.setLogicalName(feeDetailsEntity.getLogicalName());
                            feeDetailsItem.setReasonCode(feeDetailsEntity.getReasonCode());
                            feeDetailsItem.setFeeRate(feeDetailsEntity.getFeeRate());
                            feeDetailsItem.setFeePercentage(feeDetailsEntity.getFeePercentage());
                            feeDetailsItem.setStatus(feeDetailsEntity.getStatus());
                            tenderIdList.add(tenderEntity.getTender());
                            feeDetailsItem.setTenderDetails(tenderIdList);
                            // The key is the payment-mode code of the tender, not the fee ID. A
                            // fee linked to two tenders therefore appears under two keys, and a
                            // later fee on the same tender replaces an earlier one.
                            sparseArray.put(PaymentMode.getCodeByValue(tenderEntity.getTender()), feeDetailsItem);
                        }
                    }
                }
            }
            // Delivered on the disk thread, and always non-null, possibly empty.
            mCallback.onResponse(sparseArray);
        });
    }

    public void getEdgeTenderEligibility(DbCallback<SparseBooleanArray> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // Asks the DAO for the tenders linked to EDGE_FEE fees, as raw tender strings.
            List<String> tenderList = database.feeDetailsDao().getEdgeEligibleTender(FeeReasonCode.EDGE_FEE.getCodeId());
            if (tenderList != null && tenderList.size() > 0) {
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                for (String tender :
                        tenderList) {
                    // Each eligible tender's payment-mode code is marked true. Since
                    // SparseBooleanArray.get defaults to false, a lookup for any other code reads
                    // as not eligible.
                    sparseBooleanArray.put(PaymentMode.getCodeByValue(tender), true);
                }
                appExecutors.mainThread().execute(() -> mCallback.onResponse(sparseBooleanArray));
            }
        });
    }

    /**
     * Rebuilds one FeeDetailsItem from its entity and tender rows, then answers on the caller's
     * thread. A null entity is answered with null, and no tender query is made.
     */
    private void setAndReturnFeeDetails(FeeDetailsEntity feeDetailsEntity, DbCallback<FeeDetailsItem> mCallback) {
        FeeDetailsItem feeDetailsItem = null;
        if (feeDetailsEntity != null) {
            feeDetailsItem = new FeeDetailsItem();
            feeDetailsItem.setFeeID(feeDetailsEntity.getFeeID());
            feeDetailsItem.setLogicalName(feeDetailsEntity.getLogicalName());
            feeDetailsItem.setReasonCode(feeDetailsEntity.getReasonCode());
            feeDetailsItem.setFeeRate(feeDetailsEntity.getFeeRate());
            feeDetailsItem.setFeePercentage(feeDetailsEntity.getFeePercentage());
            feeDetailsItem.setStatus(feeDetailsEntity.getStatus());
            //Fetch the tender list
            List<FeeTenderEntity> tenderEntityList = database.feeDetailsDao().getFeeTenderListById(feeDetailsItem.getFeeID());
            if (tenderEntityList != null && tenderEntityList.size() > 0) {

                List<String> tenderList = new ArrayList<>();
                for (FeeTenderEntity tenderEntity : tenderEntityList) {
                    tenderList.add(tenderEntity.getTender());
                }
                feeDetailsItem.setTenderDetails(tenderList);
            }
        }
        mCallback.onResponse(feeDetailsItem);
    }

    /**
     * List counterpart of setAndReturnFeeDetails. A null or empty entity list is reported as null,
     * not as an empty list, so callers must null-check.
     */
    private void setAndReturnFeeDetailsList(List<FeeDetailsEntity> feeEntityList, DbCallback<List<FeeDetailsItem>> mCallback) {
        List<FeeDetailsItem> feeDetailsList = null;
        if (feeEntityList != null && feeEntityList.size() > 0) {
            feeDetailsList = new ArrayList<>();
            for (FeeDetailsEntity feeDetailsEntity : feeEntityList) {
                FeeDetailsItem feeDetailsItem = new FeeDetailsItem();
                feeDetailsItem.setFeeID(feeDetailsEntity.getFeeID());
                feeDetailsItem.setLogicalName(feeDetailsEntity.getLogicalName());
                feeDetailsItem.setReasonCode(feeDetailsEntity.getReasonCode());
                feeDetailsItem.setFeeRate(feeDetailsEntity.getFeeRate());
                feeDetailsItem.setFeePercentage(feeDetailsEntity.getFeePercentage());
                feeDetailsItem.setStatus(feeDetailsEntity.getStatus());

                //Fetch the tender list
                List<FeeTenderEntity> tenderEntityList = database.feeDetailsDao().getFeeTenderListById(feeDetailsEntity.getFeeID());
                if (tenderEntityList != null && tenderEntityList.size() > 0) {
                    List<String> tenderList = new ArrayList<>();
                    for (FeeTenderEntity tenderEntity : tenderEntityList) {
                        tenderList.add(tenderEntity.getTender());
                    }
                    feeDetailsItem.setTenderDetails(tenderList);
                }
                feeDetailsList.add(feeDetailsItem);
            }
        }
        // feeDetailsList is reassigned above, so it is not effectively final and cannot be
        // captured by the lambda. This final copy is what the lambda captures.
        List<FeeDetailsItem> finalFeeDetailsList = feeDetailsList;
        appExecutors.mainThread().execute(() -> mCallback.onResponse(finalFeeDetailsList));
    }

    public void getTenderFeeEligible(final DbCallback<Boolean> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // The DAO returns a count, and only whether it is positive is reported: 0 gives false,
            // while 1 or 3 gives true.
            int feeCount = database.feeDetailsDao().getTenderFeeEligibleCoult();
            // The boolean is computed on the disk thread and delivered through the main-thread
            // executor.
            appExecutors.mainThread().execute(() -> mCallback.onResponse(feeCount > 0));
        });
    }

    // ----- POS configuration related  ------ //
    public void insertPosConfiguration(final PosConfigurationEntity configurationEntity) {
        // POS configuration writes run in a transaction on the disk executor and do not refresh
        // CacheMemory.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> database.posConfigurationDao().insert(configurationEntity)));
    }

    public void insertPosConfigurationList(final List<PosConfigurationEntity> configurationList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> database.posConfigurationDao().insertAll(configurationList)));
    }

    public void getPosConfigurationList(DbCallback<List<PosConfigurationEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<PosConfigurationEntity> posConfigurationList = database.posConfigurationDao().getPosConfigurationList();
            callback.onResponse(posConfigurationList);
        });
    }

    /**
     * Looks up a configuration by its name and delivers the entity on the disk thread.
     */
    public void getPosConfigurationByName(String configurationName, DbCallback<PosConfigurationEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            PosConfigurationEntity posConfigurationEntity = database.posConfigurationDao().getPosConfigurationByName(configurationName);
            callback.onResponse(posConfigurationEntity);
        });
    }

    public void isPosConfigEnabled(String configName, DbCallback<Boolean> mCallback) {
        appExecutors.diskIO().execute(() -> {
            // The enabled flag is resolved by the DAO query on the disk thread and then posted to
            // the main thread, so callers can act on it in the UI.
            boolean isEnabled = database.posConfigurationDao().isPosConfigurationEnabled(configName);
            appExecutors.mainThread().execute(() -> mCallback.onResponse(isEnabled));
        });
    }

    public void deletePosConfigurations() {
        // Which configuration rows are removed is decided by the DAO's deletePosConfigurations
        // query. It runs inside a transaction on the disk executor.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> database.posConfigurationDao().deletePosConfigurations()));
    }

    public void insertAccessRights(List<AccessRightsEntity> accessRightList) {
        // The whole access-rights list goes to the DAO in one call inside one transaction.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> database.accessRightsDao().insertAllAccessRights(accessRightList)));
    }

    public void getAccessRightByRoleAndFunctionId(long roleId, long functionId, DbCallback<AccessRightsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            // Looks up a single access right by both role ID and function ID. The result, whatever
            // the DAO returns, is posted to the main thread.
            AccessRightsEntity accessRightsEntity = database.accessRightsDao().getAccessRightByRoleAndFunctionId(roleId, functionId);
            appExecutors.mainThread().execute(() -> callback.onResponse(accessRightsEntity));
        });
    }

    public void insertAccessRightsUser(List<AccessRightsUsersEntity> accessRightUserList) {
        // The access-rights user links are written in bulk in their own transaction, separate from
        // insertAccessRights, so one can succeed while the other fails.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> database.accessRightsDao().insertAllAccessRightUser(accessRightUserList)));
    }
}
