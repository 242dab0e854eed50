/*
 * Gives the app asynchronous access to item attribute tables (item types, vendors, departments,
 * categories, sub-categories, brands, sizes, colors, seasons and styles) through one shared
 * instance. Every write hands its DAO call to appExecutors.diskIO(), wraps it in
 * database.runInTransaction, and returns before the write happens, with no completion signal. All
 * reads but one run on the same executor and pass the DAO result, unchanged, to the caller's
 * DbCallback on that executor's thread. The exception is getDepartmentById(int), which queries on
 * the caller's thread and returns directly. deleteAll clears these tables plus several others,
 * then reports true.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;

import java.util.List;

/**
 * Gets appExecutors and database from DbController. Every method reaches storage through
 * database.itemAttributesDao(), except deleteAll, which also uses accessRightsDao and
 * priceBookDao.
 */
public class ControllerItemAttributes extends DbController {

    /**
     * Volatile, so that a thread which sees a non-null value in the unlocked first check also sees
     * a fully constructed object; the double-checked locking in getInstance depends on this.
     */
    private static volatile ControllerItemAttributes sInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ControllerItemAttributes()
    {
    }

    /**
     * Creates the single instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static ControllerItemAttributes getInstance() {
        // This first check takes no lock, so calls made after creation never enter the monitor.
        if (sInstance == null) {
            synchronized (ControllerItemAttributes.class) {
                // Checked again under the class lock because two threads can both pass the first
                // check. Only the first thread to take the lock creates the object; the second
                // finds it already set.
                if (sInstance == null) {
                    sInstance = new ControllerItemAttributes();
                }
            }
        }
        return sInstance;
    }

    /**
     * Queues the insert and returns at once, so the caller cannot tell when the row is written. If
     * the DAO throws, the exception stays on the executor thread and nothing is reported back.
     */
    public void insertItemType(final ItemTypeEntity itemType) {
        // The DAO call runs inside database.runInTransaction on the disk executor, never on the
        // caller's thread.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(itemType);
        }));
    }


    /**
     * The whole list goes to one DAO call inside a single runInTransaction, not one transaction
     * per element. The lambda captures the list by reference, so changes made to it before the
     * task runs change what gets written.
     */
    public void insertItemTypeList(final List<ItemTypeEntity> itemTypeList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertItemTypeList(itemTypeList);
        }));
    }

    /**
     * Reads run directly on the disk executor without runInTransaction. onResponse is called on
     * that executor's thread, so callback code does not run on the caller's thread.
     */
    public void getItemTypeList(DbCallback<List<ItemTypeEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getItemTypeList()));
    }

    /**
     * Same pattern as getItemTypeList, but the DAO returns a String[] of descriptions instead of
     * entities. The callback receives that array as the DAO produced it.
     */
    public void getItemTypeDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getItemTypeDescArray()));
    }

    /**
     * Lookup by id. If the DAO call throws, onResponse is never invoked, so a caller waiting on
     * the callback gets no answer.
     */
    public void getItemTypeById(int itemTypeId, DbCallback<ItemTypeEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getItemTypeById(itemTypeId)));
    }

    /**
     * The description string is passed to the DAO unchanged as the lookup key.
     */
    public void getItemTypeByDesc(String itemTypeDesc, DbCallback<ItemTypeEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getItemTypeByDesc(itemTypeDesc)));
    }

    /**
     * Vendor methods repeat the item type pattern: transactional writes on the disk executor, and
     * reads delivered through DbCallback.
     */
    public void insertVendor(final VendorEntity vendor) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(vendor);
        }));
    }

    public void insertVendorList(final List<VendorEntity> vendorList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertVendorList(vendorList);
        }));
    }

    public void getVendorList(DbCallback<List<VendorEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getVendorList()));
    }

    public void getVendorNameArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getVendorNameArray()));
    }

    public void getVendorById(int vendorId, DbCallback<VendorEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getVendorById(vendorId)));
    }

    /**
     * A vendor can be fetched by code here or by name below; these are two separate DAO queries.
     */
    public void getVendorByCode(String vendorCode, DbCallback<VendorEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getVendorByCode(vendorCode)));
    }

    public void getVendorByName(String vendorName, DbCallback<VendorEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getVendorByName(vendorName)));
    }

    /**
     * Department writes follow the same queued, transactional pattern as the groups above.
     */
    public void insertDepartment(final DepartmentEntity department) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(department);
        }));
    }

    public void insertDepartmentList(final List<DepartmentEntity> departmentList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertDepartmentList(departmentList);
        }));
    }

    public void getDepartmentList(DbCallback<List<DepartmentEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getDepartmentList()));
    }

    public void getDepartmentNameArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getDepartmentNameArray()));
    }

    /**
     * Asynchronous overload: the query runs on the disk executor and the result goes to the
     * callback.
     */
    public void getDepartmentById(int deptId, DbCallback<DepartmentEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getDepartmentById(deptId)));
    }

    /**
     * Unlike the overload above, this queries on the calling thread and returns the entity
     * directly, so that thread is blocked for the duration of the query.
     */
    public DepartmentEntity getDepartmentById(int deptId) {
       return database.itemAttributesDao().getDepartmentById(deptId);
    }

    public void getDepartmentByName(String deptName, DbCallback<DepartmentEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getDepartmentByName(deptName)));
    }

    /**
     * Category methods follow the same write and read pattern, with lookups by id and by name.
     */
    public void insertCategory(final CategoryEntity category) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(category);
        }));
    }

    public void insertCategoryList(final List<CategoryEntity> categoryList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertCategoryList(categoryList);
        }));
    }

    public void getCategoryList(DbCallback<List<CategoryEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getCategoryList()));
    }

    public void getCategoryNameArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getCategoryNameArray()));
    }

    public void getCategoryById(int categoryId, DbCallback<CategoryEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getCategoryById(categoryId)));
    }

    public void getCategoryByName(String categoryName, DbCallback<CategoryEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getCategoryByName(categoryName)));
    }

    /**
     * Sub-category methods mirror the category group with their own DAO calls.
     */
    public void insertSubCategory(final SubCategoryEntity subCategory) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(subCategory);
        }));
    }

    public void insertSubCategoryList(final List<SubCategoryEntity> subCategoryList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertSubCategoryList(subCategoryList);
        }));
    }

    public void getSubCategoryList(DbCallback<List<SubCategoryEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSubCategoryList()));
    }

    public void getSubCategoryNameArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSubCategoryNameArray()));
    }

    public void getSubCategoryById(int subCategoryId, DbCallback<SubCategoryEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSubCategoryById(subCategoryId)));
    }

    public void getSubCategoryByName(String subCategoryName, DbCallback<SubCategoryEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSubCategoryByName(subCategoryName)));
    }

    /**
     * Brand, size, color, season and style lookups use a description rather than a name as the
     * text key.
     */
    public void insertBrand(final BrandEntity brand) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(brand);
        }));
    }

    public void insertBrandList(final List<BrandEntity> brandList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertBrandList(brandList);
        }));
    }

    public void getBrandList(DbCallback<List<BrandEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getBrandList()));
    }

    public void getBrandDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getBrandDescArray()));
    }

    public void getBrandById(int brandId, DbCallback<BrandEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getBrandById(brandId)));
    }

    public void getBrandByDesc(String brandDesc, DbCallback<BrandEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getBrandByDesc(brandDesc)));
    }

    /**
     * Size writes are queued on the disk executor inside a transaction, like every other insert
     * here.
     */
    public void insertSize(final SizeEntity size) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(size);
        }));
    }

    public void insertSizeList(final List<SizeEntity> sizeList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertSizeList(sizeList);
        }));
    }

    public void getSizeList(DbCallback<List<SizeEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSizeList()));
    }

    public void getSizeDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSizeDescArray()));
    }

    public void getSizeById(int sizeId, DbCallback<SizeEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSizeById(sizeId)));
    }

    public void getSizeByDesc(String sizeDesc, DbCallback<SizeEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSizeByDesc(sizeDesc)));
    }

    /**
     * Color writes follow the same queued, transactional pattern.
     */
    public void insertColor(final ColorEntity color) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(color);
        }));
    }

    public void insertColorList(final List<ColorEntity> colorList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertColorList(colorList);
        }));
    }

    public void getColorList(DbCallback<List<ColorEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getColorList()));
    }

    public void getColorDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getColorDescArray()));
    }

    public void getColorById(int colorId, DbCallback<ColorEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getColorById(colorId)));
    }

    public void getColorByDesc(String colorDesc, DbCallback<ColorEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getColorByDesc(colorDesc)));
    }

    /**
     * Season writes follow the same queued, transactional pattern.
     */
    public void insertSeason(final SeasonEntity season) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(season);
        }));
    }

    public void insertSeasonList(final List<SeasonEntity> seasonList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertSeasonList(seasonList);
        }));
    }

    public void getSeasonList(DbCallback<List<SeasonEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSeasonList()));
    }

    public void getSeasonDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSeasonDescArray()));
    }

    public void getSeasonById(int seasonId, DbCallback<SeasonEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSeasonById(seasonId)));
    }

    public void getSeasonByDesc(String seasonDesc, DbCallback<SeasonEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getSeasonByDesc(seasonDesc)));
    }

    /**
     * Style writes follow the same queued, transactional pattern.
     */
    public void insertStyle(final StyleEntity style) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insert(style);
        }));
    }

    public void insertStyleList(final List<StyleEntity> styleList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.itemAttributesDao().insertStyleList(styleList);
        }));
    }

    public void getStyleDescArray(DbCallback<String[]> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getStyleDescArray()));
    }

    public void getStyleList(DbCallback<List<StyleEntity>> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getStyleList()));
    }

    public void getStyleById(int styleId, DbCallback<StyleEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getStyleById(styleId)));
    }

    public void getStyleByDesc(String styleDesc, DbCallback<StyleEntity> dbCallback) {
        appExecutors.diskIO().execute(() -> dbCallback.onResponse(database.itemAttributesDao().getStyleByDesc(styleDesc)));
    }

    /**
     * Runs all deletes in sequence inside one disk executor task, then calls onResponse(true).
     * Each delete is a separate DAO call, not grouped in runInTransaction. If any delete throws,
     * the later deletes are skipped and the callback is never called, so it can only ever receive
     * true.
     */
    public void deleteAll(DbCallback<Boolean> dbCallback) {
        appExecutors.diskIO().execute(() -> {
            database.itemAttributesDao().deleteAllBrand();

            database.itemAttributesDao().deleteAllCategory();

            database.itemAttributesDao().deleteAllColor();

            database.itemAttributesDao().deleteAllDepartment();

            // Besides the attribute tables, the item attributes DAO also clears discounts and
            // employees here.
            database.itemAttributesDao().deleteAllDiscount();

            database.itemAttributesDao().deleteAllEmployee();

            database.itemAttributesDao().deleteAllSeason();

            database.itemAttributesDao().deleteAllSize();

            database.itemAttributesDao().deleteAllStyle();

            database.itemAttributesDao().deleteAllSubCategory();

            database.itemAttributesDao().deleteAllVendor();

            // Access rights and price book data are cleared through their own DAOs in the same
            // task.
            database.accessRightsDao().deleteAllAccessRights();

            // Price book attributes, items and promotions are deleted first, in that order, and
            // the price book itself last.
            database.priceBookDao().deletePriceBookAttributes();

            database.priceBookDao().deletePriceBookItems();

            database.priceBookDao().deletePriceBookPromotions();

            database.priceBookDao().deletePriceBook();

            // Reached only after all sixteen deletes have returned normally.
            dbCallback.onResponse(true);
        });
    }

}
