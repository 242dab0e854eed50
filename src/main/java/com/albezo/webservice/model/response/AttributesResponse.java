/*
 * Collects the item attribute lists returned after an attribute add, on the RcResponse base, with
 * one entity list per attribute kind and a plain getter and setter for each. The lists are stored
 * and handed out as the same references, with no copying, sorting or merging. A caller that
 * changes a returned list therefore changes what later callers see. Any list the reply did not
 * fill stays null rather than empty.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import java.util.List;

/**
 * Item attributes returned (and stored) after an attribute add.
 */
public class AttributesResponse extends RcResponse {

    /**
     * Java deserialization rejects a stream whose class UID differs, so changing this value breaks
     * reading any instance serialized with the old one.
     */
    private static final long serialVersionUID = 1283702216573209214L;

    private List<VendorEntity> vendorList;

    private List<DepartmentEntity> departmentList;

    /**
     * Categories and subcategories are kept in separate lists, and nothing here links a
     * subcategory to its category.
     */
    private List<CategoryEntity> categoryList;

    private List<SubCategoryEntity> subCategoryList;

    private List<BrandEntity> brandList;

    private List<SizeEntity> sizeList;

    private List<ColorEntity> colorList;

    private List<SeasonEntity> seasonList;

    private List<StyleEntity> styleList;

    public List<VendorEntity> getVendorList() {
        return vendorList;
    }

    public void setVendorList(List<VendorEntity> vendorList) {
        this.vendorList = vendorList;
    }

    public List<DepartmentEntity> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<DepartmentEntity> departmentList) {
        this.departmentList = departmentList;
    }

    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public List<SubCategoryEntity> getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(List<SubCategoryEntity> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public List<BrandEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandEntity> brandList) {
        this.brandList = brandList;
    }

    public List<SizeEntity> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<SizeEntity> sizeList) {
        this.sizeList = sizeList;
    }

    public List<ColorEntity> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorEntity> colorList) {
        this.colorList = colorList;
    }

    public List<SeasonEntity> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<SeasonEntity> seasonList) {
        this.seasonList = seasonList;
    }

    public List<StyleEntity> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleEntity> styleList) {
        this.styleList = styleList;
    }

}
