/*
 * Carries the result of a data sync as typed collections: each field holds a list of entity or
 * model objects, plus a fetch time, a last transaction number object and a last customer id,
 * alongside the status table inherited from RcResponse. Every field is filled and read only
 * through its setter and getter, which store and return the caller's reference directly, so the
 * class imposes no order of calls and does no validation. Any field never set stays null, except
 * fetchTime, which stays 0. Unlike the inherited status field, none of these fields carries a Gson
 * @SerializedName, so a Gson mapping would use the Java field names as keys.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.AccessRightsEntity;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.CouponEntity;
import com.albezo.webservice.db.entity.CustomerAssignmentEntity;
import com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.OverrideTaxTypeEntity;
import com.albezo.webservice.db.entity.PriceBookAttrsEntity;
import com.albezo.webservice.db.entity.PriceBookEntity;
import com.albezo.webservice.db.entity.PriceBookItemsEntity;
import com.albezo.webservice.db.entity.PriceBookPromotionsEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickLabelEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StoreAddressEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.object.LastTxnNumber;

import java.util.List;

public class DataSyncResponse extends RcResponse {

    /**
     * Fixed stream version for Java serialization, which the class takes on through RcResponse
     * implementing Serializable; keeping it while changing fields lets older serialized forms
     * still be read, with unmatched fields left at their defaults.
     */
    private static final long serialVersionUID = -7010427316841642698L;

    private static final String TAG = "DataSyncResponse";

    /**
     * Each list field below is null until its setter runs; the class never creates an empty list
     * itself, so readers must handle null as well as empty.
     */
    private List<StoreEntity> storeList;

    private List<ItemTypeEntity> itemTypeList;

    private List<VendorEntity> vendorList;

    private List<DepartmentEntity> departmentList;

    private List<CategoryEntity> categoryList;

    private List<SubCategoryEntity> subCategoryList;

    private List<BrandEntity> brandList;

    private List<SizeEntity> sizeList;

    private List<SeasonEntity> seasonList;

    private List<ColorEntity> colorList;

    private List<StyleEntity> styleList;

    private List<DiscountEntity> discountList;

    private List<CouponEntity> couponList;

    private List<EmployeeEntity> employeeList;

    private List<TaxTypeEntity> taxTypeList;

    private List<OverrideTaxTypeEntity> overrideTaxTypeList;

    private List<QuickPickLabelEntity> quickPickLabelList;

    private List<QuickPickItemEntity> quickPickItemList;

    /**
     * Unlike its neighbours, this list holds FeeDetailsItem model objects rather than db entity
     * types; DataSyncApiResponse keeps its fee details as the same type.
     */
    private List<FeeDetailsItem> feeDetailsItemList;

    /**
     * The only primitive field: it reads as 0 until setFetchTime is called and holds a plain long,
     * whereas DataSyncApiResponse keeps its fetch time as a string table and parses it in its
     * getter.
     */
    private long fetchTime;

    /**
     * The four price book lists are separate fields with no link kept between them here; any
     * matching of items, attributes or promotions to a book is left to whoever reads them.
     */
    private List<PriceBookEntity> priceBookList;

    private List<PriceBookItemsEntity> priceBookItemsList;

    private List<PriceBookAttrsEntity> priceBookAttrsList;

    private List<PriceBookPromotionsEntity> priceBookPromotionsList;

    private List<AccessRightsEntity> accessRightsList;

    private List<CustomerAssignmentEntity> customerAssignmentList;

    private List<CustomerCategoryLevelsEntity> customerCategoryLevelList;

    /**
     * A single LastTxnNumber object rather than a list, despite the plural field name.
     */
    private LastTxnNumber lastTxnNumbers;

    /**
     * Held as a String, so no numeric format is enforced on it.
     */
    private String lastCustomerId;

    private List<StoreAddressEntity> storeAddressList;

    /**
     * Returns the stored reference itself, so changes the caller makes to the list show up in this
     * response; the same holds for every list getter here.
     */
    public List<StoreEntity> getStoreList() {
        return storeList;
    }

    /**
     * Stores the given reference without copying or checking it; passing null clears the field,
     * and later changes to the caller's list are visible here. Every setter in this class works
     * the same way.
     */
    public void setStoreList(List<StoreEntity> storeList) {
        this.storeList = storeList;
    }

    public List<ItemTypeEntity> getItemTypeList() {
        return itemTypeList;
    }

    public void setItemTypeList(List<ItemTypeEntity> itemTypeList) {
        this.itemTypeList = itemTypeList;
    }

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

    public List<SeasonEntity> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<SeasonEntity> seasonList) {
        this.seasonList = seasonList;
    }

    public List<ColorEntity> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorEntity> colorList) {
        this.colorList = colorList;
    }

    public List<StyleEntity> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleEntity> styleList) {
        this.styleList = styleList;
    }

    public List<DiscountEntity> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountEntity> discountList) {
        this.discountList = discountList;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponEntity> couponList) {
        this.couponList = couponList;
    }

    public List<EmployeeEntity> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<EmployeeEntity> employeeList) {
        this.employeeList = employeeList;
    }

    public List<TaxTypeEntity> getTaxTypeList() {
        return taxTypeList;
    }

    public void setTaxTypeList(List<TaxTypeEntity> taxTypeList) {
        this.taxTypeList = taxTypeList;
    }

    public List<OverrideTaxTypeEntity> getOverrideTaxTypeList() {
        return overrideTaxTypeList;
    }

    public void setOverrideTaxTypeList(List<OverrideTaxTypeEntity> overrideTaxTypeList) {
        this.overrideTaxTypeList = overrideTaxTypeList;
    }

    public List<QuickPickLabelEntity> getQuickPickLabelList() {
        return quickPickLabelList;
    }

    public void setQuickPickLabelList(List<QuickPickLabelEntity> quickPickLabelList) {
        this.quickPickLabelList = quickPickLabelList;
    }

    public List<QuickPickItemEntity> getQuickPickItemList() {
        return quickPickItemList;
    }

    public void setQuickPickItemList(List<QuickPickItemEntity> quickPickItemList) {
        this.quickPickItemList = quickPickItemList;
    }


    /**
     * Returns the fee list as set; null when setFeeDetailsItemList has not been called.
     */
    public List<FeeDetailsItem> getFeeDetailsItemList() {
        return feeDetailsItemList;
    }

    public void setFeeDetailsItemList(List<FeeDetailsItem> feeDetailsItemList) {
        this.feeDetailsItemList = feeDetailsItemList;
    }


    public List<PriceBookEntity> getPriceBookList() {
        return priceBookList;
    }

    public void setPriceBookList(List<PriceBookEntity> priceBookList) {
        this.priceBookList = priceBookList;
    }

    public List<PriceBookItemsEntity> getPriceBookItemsList() {
        return priceBookItemsList;
    }

    public void setPriceBookItemsList(List<PriceBookItemsEntity> priceBookItemsList) {
        this.priceBookItemsList = priceBookItemsList;
    }

    public List<PriceBookAttrsEntity> getPriceBookAttrsList() {
        return priceBookAttrsList;
    }

    public void setPriceBookAttrsList(List<PriceBookAttrsEntity> priceBookAttrsList) {
        this.priceBookAttrsList = priceBookAttrsList;
    }

    public List<PriceBookPromotionsEntity> getPriceBookPromotionsList() {
        return priceBookPromotionsList;
    }

    public void setPriceBookPromotionsList(List<PriceBookPromotionsEntity> priceBookPromotionsList) {
        this.priceBookPromotionsList = priceBookPromotionsList;
    }

    public List<AccessRightsEntity> getAccessRightsList() {
        return accessRightsList;
    }

    public void setAccessRightsList(List<AccessRightsEntity> accessRightsList) {
        this.accessRightsList = accessRightsList;
    }

    public List<CustomerAssignmentEntity> getCustomerAssignmentList() {
        return customerAssignmentList;
    }

    public void setCustomerAssignmentList(List<CustomerAssignmentEntity> customerAssignmentList) {
        this.customerAssignmentList = customerAssignmentList;
    }

    public List<CustomerCategoryLevelsEntity> getCustomerCategoryLevelList() {
        return customerCategoryLevelList;
    }

    public void setCustomerCategoryLevelList(List<CustomerCategoryLevelsEntity> customerCategoryLevelList) {
        this.customerCategoryLevelList = customerCategoryLevelList;
    }

    /**
     * Returns the stored LastTxnNumber object, or null if it was never set.
     */
    public LastTxnNumber getLastTxnNumbers() {
        return lastTxnNumbers;
    }

    public void setLastTxnNumbers(LastTxnNumber lastTxnNumbers) {
        this.lastTxnNumbers = lastTxnNumbers;
    }

    public String getLastCustomerId() {
        return lastCustomerId;
    }

    /**
     * Accepts any string, including null or empty, unchanged.
     */
    public void setLastCustomerId(String lastCustomerId) {
        this.lastCustomerId = lastCustomerId;
    }

    /**
     * Returns the store address list exactly as last passed to setStoreAddressList.
     */
    public List<StoreAddressEntity> getStoreAddressList() {
        return storeAddressList;
    }

    public void setStoreAddressList(List<StoreAddressEntity> storeAddressList) {
        this.storeAddressList = storeAddressList;
    }

    /**
     * Returns the raw stored value with no conversion; 0 means either unset or explicitly set to
     * 0, and the two cannot be told apart here.
     */
    public long getFetchTime() {
        return fetchTime;
    }

    /**
     * Stores the value as given; negative values are not rejected.
     */
    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }
}
