/*
 * Wraps the product, extended-info and item-attribute DAOs of a shared database behind a lazily
 * created singleton, and runs nearly every query on a disk executor. Many reads then hop to the
 * main thread before invoking the DbCallback. deleteAllProducts, getAttributesByQuickPick,
 * getBrandsByBrandIdIn and getProductsByAttribute instead call back straight from the disk thread.
 * Most writes are wrapped in runInTransaction on that same executor. A MediatorLiveData, wired
 * once in the constructor, mirrors the whole product table for observers, and two methods build
 * raw SQL strings for Room's SimpleSQLiteQuery.
 */
package com.albezo.webservice.db.controller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.DataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ExtendedItemInfoEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The database and appExecutors fields used throughout are not declared here, so they come from
 * DbController and must be ready before the first getInstance call, since the constructor reads
 * database immediately.
 */
public class ControllerItem extends DbController {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to threads that skip the synchronized block.
     */
    private static volatile ControllerItem sInstance;
    /**
     * Built once and shared by every caller of loadProductsList, so all observers see the same
     * emissions.
     */
    private MediatorLiveData<List<ProductEntity>> mObservableProducts;

    public static ControllerItem getInstance() {
        if (sInstance == null) {
            synchronized (ControllerItem.class) {
                // The second check stops two threads that both passed the first null test from
                // each building an instance.
                if (sInstance == null) {
                    sInstance = new ControllerItem();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so getInstance is the only way in; the product source is attached exactly once here,
     * so only one mediator ever listens to loadAllProducts.
     */
    private ControllerItem() {
        this.mObservableProducts = new MediatorLiveData<>();
        // set by default null, until we get data from the database.
        mObservableProducts.addSource(database.productDao().loadAllProducts(),
                products -> {

                    // Emissions that arrive while the database-created LiveData still holds no
                    // value are dropped rather than queued, so observers get nothing until the
                    // next table change after creation is flagged; postValue lets this run from
                    // any thread.
                    if (database.getDatabaseCreated().getValue() != null) {
                        mObservableProducts.postValue(products);
                    }
                });
    }

    /**
     * Fire-and-forget: the caller gets no completion signal, and any failure surfaces only on the
     * disk thread.
     */
    public void insert(final ProductEntity product) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        database.productDao().insert(product);
                    }
                });
            }
        });
    }

    /**
     * One transaction covers the whole list, so Room rolls back every row if any insert throws.
     */
    public void insertAll(final List<ProductEntity> products) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.productDao().insertAll(products)));
    }

    public void deleteProduct(final String productUpc) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.productDao().deleteProductByUpc(productUpc)));
    }

    /**
     * Runs without a transaction and calls back on the disk thread, not the main thread, passing
     * the DAO's int result, which for a Room delete is the number of rows removed.
     */
    public void deleteAllProducts(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            int response = database.productDao().deleteAllProducts();
            callback.onResponse(response);
        });
    }

    /**
     * Returns the same mediator on every call; it holds no value until the guarded source in the
     * constructor first posts.
     */
    public LiveData<List<ProductEntity>> loadProductsList() {
        return mObservableProducts;
    }

    /**
     * Same pattern as the other list readers: query on the disk thread, then post the result to
     * the main thread so the callback can touch UI.
     */
    public void getProductsList(DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> list = database.productDao().getProductsList();
            appExecutors.mainThread().execute( () -> callback.onResponse(list));
        });
    }

    public void getProductsListExemptFees(DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> list = database.productDao().getProductsListExemptFees();
            appExecutors.mainThread().execute( () -> callback.onResponse(list));
        });
    }

    public void getProductsListWithOnlyImages(DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> list = database.productDao().getProductsListWithOnlyImages();
            appExecutors.mainThread().execute(() -> callback.onResponse(list));
        });
    }

    public void getProductById(String Id, DbCallback<ProductEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            ProductEntity productEntity = database.productDao().getProductById(Id);
            appExecutors.mainThread().execute(() -> callback.onResponse(productEntity));
        });
    }

    /**
     * Synchronous overload with no executor hop; it blocks the calling thread, and Room rejects
     * such queries on the main thread unless main-thread queries were enabled.
     */
    public ProductEntity getProductById(String Id) {
        return database.productDao().getProductById(Id);
    }

    public void getProductByUpc(String upcCode, DbCallback<ProductEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            ProductEntity productEntity = database.productDao().getProductByUpc(upcCode);
            appExecutors.mainThread().execute(() -> callback.onResponse(productEntity));
        });
    }

    /**
     * Matching on the search term is left to the DAO query; only a single entity comes back, and
     * it may be null if nothing matches.
     */
    public void getProductByIdUpcName(String search, DbCallback<ProductEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            ProductEntity productEntity = database.productDao().getProductByIdUpcName(search);
            appExecutors.mainThread().execute(() -> callback.onResponse(productEntity));
        });
    }

    public void getPrepaidItemList(DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> list = database.productDao().getPrepaidItemList();
            appExecutors.mainThread().execute( () -> callback.onResponse(list));
        });
    }

    /**
     * Same transactional fire-and-forget write as insert, aimed at the extended item info table.
     */
    public void insertExtendedItem(ExtendedItemInfoEntity extendedItemInfoEntity) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() ->
                database.extendedItemInfoDao().insert(extendedItemInfoEntity)));
    }

    /**
     * Reads the extended-info value stored under the given key for one item; the callback receives
     * whatever the DAO returns, including null when no row matches.
     */
    public void getSKUType(String itemId, String key, DbCallback<String> callback) {
        appExecutors.diskIO().execute(() -> {
            String res = database.extendedItemInfoDao().getValueBy(itemId, key);
            appExecutors.mainThread().execute(() -> callback.onResponse(res));
        });
    }

    public void getProductByUpcName(String search, DbCallback<ProductEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            ProductEntity productEntity = database.productDao().getProductByUpcName(search);
            appExecutors.mainThread().execute(() -> callback.onResponse(productEntity));
        });
    }

    public void getProductBySearch(String search, DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> response = database.productDao().getProductBySearch(search);
            appExecutors.mainThread().execute(() -> callback.onResponse(response));
        });
    }

    public void getProductsByItemsIdIn(List<String> itemIdList, DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> response = database.productDao().getProductsByItemsIdIn(itemIdList);
            appExecutors.mainThread().execute(() -> callback.onResponse(response));
        });
    }

    /**
     * Complement of getProductsByItemsIdIn: the same id list selects the products whose ids are
     * absent from it.
     */
    public void getProductsByItemsIdNotIn(List<String> itemIdList, DbCallback<List<ProductEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> response = database.productDao().getProductsByItemsIdNotIn(itemIdList);
            appExecutors.mainThread().execute(() -> callback.onResponse(response));
        });
    }

    /**
     * Resolves each quick-pick entry to its attribute entity and stamps it with the page-details
     * sequence; the callback runs on the disk thread and the list is left in input order, not
     * sorted.
     */
    public void getAttributesByQuickPick(List<QuickPickItemEntity> quickPickList,
                                         DbCallback<List<Object>> callback) {
        // Created on the caller's thread but filled only on the disk thread; it is handed to the
        // callback after the loop ends.
        List<Object> attributes = new ArrayList<>();
        appExecutors.diskIO().execute(() -> {
            for (QuickPickItemEntity qpi : quickPickList) {
                // The attribute value must be a decimal integer string; for example "42" becomes
                // 42, while a non-numeric value throws NumberFormatException inside the disk task
                // and the callback is never reached.
                int attributeId = Integer.valueOf(qpi.getAttributeValue());
                // Called directly on this disk thread and used as a return value; a null result
                // means the attribute is not on that quick-pick page, and the entry is skipped.
                QuickPickPageDetailsEntity qppd =
                        ControllerQuickPick.getInstance().getQuickPickPageDetailsByAttr(
                                qpi.getQuickPickID(), qpi.getAttributeName(),
                                String.valueOf(attributeId));
                if (qppd == null) {
                    continue;
                }
                // Names are matched case-insensitively; any name outside these eight, including a
                // different spelling of "Sub Category", adds nothing.
                if (qpi.getAttributeName().equalsIgnoreCase("Style")) {
                    StyleEntity styleEntity = database.itemAttributesDao().getStyleById(attributeId);
                    if (styleEntity != null) {
                        // The sequence is set on the entity instance the DAO just returned, so it
                        // comes from the page details, not from the attribute table.
                        styleEntity.setSequence(qppd.getSequence());
                        attributes.add(styleEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Color")) {
                    ColorEntity colorEntity = database.itemAttributesDao().getColorById(attributeId);
                    if (colorEntity != null) {
                        colorEntity.setSequence(qppd.getSequence());
                        attributes.add(colorEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Size")) {
                    SizeEntity sizeEntity = database.itemAttributesDao().getSizeById(attributeId);
                    if (sizeEntity != null) {
                        sizeEntity.setSequence(qppd.getSequence());
                        attributes.add(sizeEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Brand")) {
                    BrandEntity brandEntity = database.itemAttributesDao().getBrandById(attributeId);
                    if (brandEntity != null) {
                        brandEntity.setSequence(qppd.getSequence());
                        attributes.add(brandEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Season")) {
                    SeasonEntity seasonEntity = database.itemAttributesDao().getSeasonById(attributeId);
                    if (seasonEntity != null) {
                        seasonEntity.setSequence(qppd.getSequence());
                        attributes.add(seasonEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Category")) {
                    CategoryEntity categoryEntity = database.itemAttributesDao().getCategoryById(attributeId);
                    if (categoryEntity != null) {
                        categoryEntity.setSequence(qppd.getSequence());
                        attributes.add(categoryEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Sub Category")) {
                    SubCategoryEntity subCategoryEntity = database.itemAttributesDao().getSubCategoryById(attributeId);
                    if (subCategoryEntity != null) {
                        subCategoryEntity.setSequence(qppd.getSequence());
                        attributes.add(subCategoryEntity);
                    }
                } else if (qpi.getAttributeName().equalsIgnoreCase("Department")) {
                    DepartmentEntity departmentEntity = database.itemAttributesDao().getDepartmentById(attributeId);
                    if (departmentEntity != null) {
                        departmentEntity.setSequence(qppd.getSequence());
                        attributes.add(departmentEntity);
                    }
                }
            }

            // Delivered on the disk thread; an empty input or no matches yields an empty list,
            // never null.
            callback.onResponse(attributes);
        });
    }

    /**
     * Like getAttributesByQuickPick but driven by page-details rows directly, with no quick-pick
     * lookup, and the result is sorted and delivered on the main thread.
     */
    public void getAttributesByQuickPages(List<QuickPickPageDetailsEntity> quickPageDetailsList,
                                         DbCallback<List<Object>> callback) {
        List<Object> attributes = new ArrayList<>();
        appExecutors.diskIO().execute(() -> {
            for (QuickPickPageDetailsEntity item : quickPageDetailsList) {
                // getAttributeID must parse as an int; parseInt throws on null or non-numeric
                // text, which ends the disk task before any callback.
                int attributeId = Integer.parseInt(item.getAttributeID());
                if (item.getAttributeType().equalsIgnoreCase("Style")) {
                    StyleEntity styleEntity = database.itemAttributesDao().getStyleById(attributeId);
                    if (styleEntity != null) {
                        styleEntity.setSequence(item.getSequence());
                        attributes.add(styleEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Color")) {
                    ColorEntity colorEntity = database.itemAttributesDao().getColorById(attributeId);
                    if (colorEntity != null) {
                        colorEntity.setSequence(item.getSequence());
                        attributes.add(colorEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Size")) {
                    SizeEntity sizeEntity = database.itemAttributesDao().getSizeById(attributeId);
                    if (sizeEntity != null) {
                        sizeEntity.setSequence(item.getSequence());
                        attributes.add(sizeEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Brand")) {
                    BrandEntity brandEntity = database.itemAttributesDao().getBrandById(attributeId);
                    if (brandEntity != null) {
                        brandEntity.setSequence(item.getSequence());
                        attributes.add(brandEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Season")) {
                    SeasonEntity seasonEntity = database.itemAttributesDao().getSeasonById(attributeId);
                    if (seasonEntity != null) {
                        seasonEntity.setSequence(item.getSequence());
                        attributes.add(seasonEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Category")) {
                    CategoryEntity categoryEntity = database.itemAttributesDao().getCategoryById(attributeId);
                    if (categoryEntity != null) {
                        categoryEntity.setSequence(item.getSequence());
                        attributes.add(categoryEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Sub Category")) {
                    SubCategoryEntity subCategoryEntity = database.itemAttributesDao().getSubCategoryById(attributeId);
                    if (subCategoryEntity != null) {
                        subCategoryEntity.setSequence(item.getSequence());
                        attributes.add(subCategoryEntity);
                    }
                } else if (item.getAttributeType().equalsIgnoreCase("Department")) {
                    DepartmentEntity departmentEntity = database.itemAttributesDao().getDepartmentById(attributeId);
                    if (departmentEntity != null) {
                        departmentEntity.setSequence(item.getSequence());
                        attributes.add(departmentEntity);
                    }
                }
            }

            // Sort case-insensitively by string form
            if (attributes.size() > 0) {
                // The order depends on each entity's toString; for example "apple" and "Banana"
                // compare as "apple" and "banana", so "apple" comes first regardless of case or
                // attribute type.
                Collections.sort(attributes, new Comparator<Object>() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        return object1.toString().toLowerCase().compareTo(object2.toString().toLowerCase());
                    }
                });
            }

            // Posting to the main thread happens after sorting, so the callback sees the final
            // order.
            appExecutors.mainThread().execute(() -> callback.onResponse(attributes));
        });
    }

    /**
     * No thread hop: the callback receives the DAO result on the disk thread.
     */
    public void getBrandsByBrandIdIn(List<String> brandIdList, DbCallback<List<BrandEntity>> callback) {
        appExecutors.diskIO().execute(() ->
                callback.onResponse(database.itemAttributesDao().getBrandsByIds(brandIdList)));
    }

    public void getProductsByAttribute(int attributeId, String attribute,
                                                    DbCallback<List<ProductEntity>> callback) {
        // The query string is finished on the caller's thread, and only execution moves to the
        // disk executor.
        String strQuery = "SELECT * FROM products WHERE ";

        // Maps the attribute name to its column; for example attributeId 12 with "brand" gives
        // "SELECT * FROM products WHERE BrandID = 12 ORDER BY trim(Name) COLLATE NOCASE ASC".
        if (attribute.equalsIgnoreCase("Style")) {
            strQuery += "StyleID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Color")) {
            strQuery += "ColorID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Size")) {
            strQuery += "SizeID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Brand")) {
            strQuery += "BrandID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Season")) {
            strQuery += "SeasonID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Category")) {
            strQuery += "CategoryID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Sub Category")) {
            strQuery += "SubCategoryID = " + attributeId;
        } else if (attribute.equalsIgnoreCase("Department")) {
            strQuery += "DepartmentID = " + attributeId;
        }

        // trim ignores leading and trailing spaces in names, and NOCASE makes the order
        // case-insensitive, so " apple" and "Apple" sort together.
        strQuery += " ORDER BY trim(Name) COLLATE NOCASE ASC";

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(strQuery);
        // The callback runs on the disk thread, unlike most readers in this class.
        appExecutors.diskIO().execute(() ->
                callback.onResponse(database.productDao().getProductsByAttribute(query)));
    }

    /**
     * Returns the DAO's paging factory without using the executor; pages are queried only when a
     * paging list built from it loads them.
     */
    public DataSource.Factory<Integer, ProductEntity> getProductsListPaged() {
        return database.productDao().getProductsListPaged();
    }

    /**
     * Overload that pages over the DAO's search query instead of the full product list.
     */
    public DataSource.Factory<Integer, ProductEntity> getProductsListPaged(String search) {
        return database.productDao().getProductBySearchPaged(search);
    }

    public DataSource.Factory<Integer, ProductEntity> getProductsListExemptFeesPaged() {
        return database.productDao().getProductsListExemptFeesPaged();
    }

    /**
     * itemIdList is pasted verbatim inside IN (...) and filter verbatim after ORDER BY, so callers
     * must pass ready SQL text, e.g. "'A1','B2'" and "Name ASC" giving "SELECT * FROM products
     * WHERE ItemID IN ('A1','B2') ORDER BY Name ASC".
     */
    public void getProductsByItemsIdInDefaultOrder(String itemIdList, String filter, DbCallback<List<ProductEntity>> callback) {
        String strQuery = "SELECT * FROM products WHERE "
                + "ItemID IN (" + itemIdList + ") ORDER BY " + filter;

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(strQuery);
        // Unlike getProductsByAttribute, this one returns the rows to the callback on the main
        // thread.
        appExecutors.diskIO().execute(() -> {
            List<ProductEntity> response = database.productDao().getProductsByItemsIdInDefaultOrder(query);
            appExecutors.mainThread().execute(() -> callback.onResponse(response));
        });
    }
}
