/*
 * Declares Room access to the item attribute lookup tables: categories, subcategories, brands,
 * seasons, colours, vendors, styles, sizes, item types and departments. Writes come as
 * single-entity or list inserts, each replacing rows that conflict. Separate deletes clear whole
 * tables. A delete followed by a list insert therefore swaps a table's whole content. Reads return
 * full entity lists, arrays of a single text column, or one entity matched by id or by text.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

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
 * Every method returns plain values, with no observable wrapper, so each call blocks its calling
 * thread until the SQL finishes.
 */
@Dao
public interface ItemAttributesDao {
    /**
     * With REPLACE, a row that clashes on a key or unique column is deleted and the new row
     * inserted, so inserting the same entity twice leaves one row and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CategoryEntity category);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubCategoryEntity subCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BrandEntity brand);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SeasonEntity season);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ColorEntity color);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VendorEntity vendor);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StyleEntity style);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SizeEntity size);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ItemTypeEntity itemType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DepartmentEntity department);

    /**
     * Each list insert writes every element in one transaction, so an exception partway through
     * leaves none of that list stored; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubCategoryList(List<SubCategoryEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBrandList(List<BrandEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeasonList(List<SeasonEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStyleList(List<StyleEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategoryList(List<CategoryEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVendorList(List<VendorEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertColorList(List<ColorEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSizeList(List<SizeEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItemTypeList(List<ItemTypeEntity> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDepartmentList(List<DepartmentEntity> list);

    /**
     * These deletes have no WHERE clause and remove every row of their table.
     */
    @Query("DELETE FROM Categories")
    void deleteAllCategory();

    @Query("DELETE FROM SubCategories")
    void deleteAllSubCategory();

    @Query("DELETE FROM Brands")
    void deleteAllBrand();

    @Query("DELETE FROM Vendors")
    void deleteAllVendor();

    @Query("DELETE FROM Size")
    void deleteAllSize();

    @Query("DELETE FROM Styles")
    void deleteAllStyle();

    @Query("DELETE FROM Departments")
    void deleteAllDepartment();

    @Query("DELETE FROM Colors")
    void deleteAllColor();

    @Query("DELETE FROM Seasons")
    void deleteAllSeason();

    /**
     * This delete and the next clear tables that no insert method in this interface writes.
     */
    @Query("DELETE FROM SalesRep")
    void deleteAllEmployee();

    @Query("DELETE FROM ItemDiscounts")
    void deleteAllDiscount();

    /**
     * Sorted by CategoryText, a different column from the Category column used by the name array
     * and name lookup below.
     */
    @Query("SELECT * from Categories ORDER BY CategoryText")
    List<CategoryEntity> getCategoryList();

    @Query("SELECT * from SubCategories ORDER BY SubcategoryText")
    List<SubCategoryEntity> getSubCategoryList();

    /**
     * Room puts the one selected column of each row into the array in row order; an empty table
     * gives an empty array.
     */
    @Query("SELECT Description from ItemTypes ORDER BY Description")
    String[] getItemTypeDescArray();

    @Query("SELECT * from ItemTypes")
    List<ItemTypeEntity> getItemTypeList();

    /**
     * Single-entity lookups return null when no row matches, and the first row the cursor yields
     * when several match, since the query has no LIMIT or ORDER BY.
     */
    @Query("SELECT * from ItemTypes where Description = :desc")
    ItemTypeEntity getItemTypeByDesc(String desc);

    @Query("SELECT * from ItemType where ItemTypeId = :itemTypeId")
    ItemTypeEntity getItemTypeById(int itemTypeId);

    @Query("SELECT * from Departments ORDER BY Name")
    List<DepartmentEntity> getDepartmentList();

    @Query("SELECT Name from Departments ORDER BY Name")
    String[] getDepartmentNameArray();

    @Query("SELECT * from Vendors ORDER BY Name")
    List<VendorEntity> getVendorList();

    @Query("SELECT * from Vendors where Code = :vendorCode")
    VendorEntity getVendorByCode(String vendorCode);

    @Query("SELECT * from Vendors where VendorID = :vendorId")
    VendorEntity getVendorById(int vendorId);

    @Query("SELECT * from Vendor where VendorName = :vendorName")
    VendorEntity getVendorByName(String vendorName);

    @Query("SELECT * from Brands where Brand = :brandDesc")
    BrandEntity getBrandByDesc(String brandDesc);

    @Query("SELECT * from Brands where BrandID = :brandId")
    BrandEntity getBrandById(int brandId);

    @Query("SELECT * from Categories where CategoryID = :catId")
    CategoryEntity getCategoryById(int catId);

    @Query("SELECT * from Categories where Category = :catName")
    CategoryEntity getCategoryByName(String catName);

    @Query("SELECT * from SubCategories where SubcategoryID = :subCatId")
    SubCategoryEntity getSubCategoryById(int subCatId);

    @Query("SELECT * from SubCategories where Category = :subCatName")
    SubCategoryEntity getSubCategoryByName(String subCatName);

    @Query("SELECT * from Departments where Code = :deptName")
    DepartmentEntity getDepartmentByName(String deptName);

    @Query("SELECT * from Departments where DepartmentID = :deptId")
    DepartmentEntity getDepartmentById(int deptId);

    /**
     * Room expands the list into one placeholder per element, for example three ids become IN
     * (?,?,?); an empty list matches no rows.
     */
    @Query("SELECT * from Brands WHERE BrandId IN (:brandIds)")
    List<BrandEntity> getBrandsByIds(List<String> brandIds);

    /**
     * The season, size, style and colour reads below have no ORDER BY, so rows come back in
     * whatever order SQLite returns them.
     */
    @Query("SELECT * from Seasons")
    List<SeasonEntity> getSeasonList();

    @Query("SELECT Description from Seasons")
    String[] getSeasonDescArray();

    @Query("SELECT * from Seasons where Description = :seasonDesc")
    SeasonEntity getSeasonByDesc(String seasonDesc);

    @Query("SELECT * from Seasons where ID = :seasonId")
    SeasonEntity getSeasonById(int seasonId);

    @Query("SELECT * from Size")
    List<SizeEntity> getSizeList();

    @Query("SELECT Description from Size")
    String[] getSizeDescArray();

    @Query("SELECT * from Size where Description = :sizeDesc")
    SizeEntity getSizeByDesc(String sizeDesc);

    @Query("SELECT * from Size where SizeID = :sizeId")
    SizeEntity getSizeById(int sizeId);

    @Query("SELECT * from Styles")
    List<StyleEntity> getStyleList();

    @Query("SELECT Description from Styles")
    String[] getStyleDescArray();

    @Query("SELECT * from Styles where Description = :stylePattern")
    StyleEntity getStyleByDesc(String stylePattern);

    @Query("SELECT * from Styles where StyleID = :styleId")
    StyleEntity getStyleById(int styleId);

    @Query("SELECT * from Colors")
    List<ColorEntity> getColorList();

    @Query("SELECT Description from Colors")
    String[] getColorDescArray();

    @Query("SELECT * from Colors where Description = :colorDesc")
    ColorEntity getColorByDesc(String colorDesc);

    @Query("SELECT * from Colors where ColorID = :colorID")
    ColorEntity getColorById(int colorID);

    /**
     * Brand, category, subcategory and vendor text reads are sorted alphabetically, unlike the
     * description arrays above.
     */
    @Query("SELECT * from Brands ORDER BY Brand")
    List<BrandEntity> getBrandList();

    @Query("SELECT Brand from Brands ORDER BY Brand")
    String[] getBrandDescArray();

    @Query("SELECT Category from Categories ORDER BY Category")
    String[] getCategoryNameArray();

    @Query("SELECT Category from SubCategories ORDER BY Category")
    String[] getSubCategoryNameArray();

    @Query("SELECT Name from Vendors ORDER BY Name")
    String[] getVendorNameArray();
}
