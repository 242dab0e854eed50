/*
 * Binds a data sync JSON payload through Gson: each annotated field receives one top-level key,
 * most as a table whose inner lists are rows of cells, and the status table comes from the
 * inherited RcResponse field. A few keys bind to Object cells or a flat Object list, and
 * feeDetails alone binds to FeeDetailsItem objects. Accessors pass the stored references straight
 * through, except getFetchTime, which reads the FetchTime table's first cell and turns it into a
 * long, falling back to 0. Keys absent from the JSON leave their fields null, so callers must
 * check each table before indexing it.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.util.Util;

import java.util.List;

public class DataSyncApiResponse extends RcResponse {

    /**
     * Version for Java serialization inherited through RcResponse; Gson skips it as a static
     * field.
     */
    private static final long serialVersionUID = 3697105197927223791L;

    /**
     * Gson matches these key names case-sensitively, and only the inherited status field lists an
     * alternate spelling, so a key such as rights in lower case would leave this field null.
     */
    @SerializedName("Rights")
    private List<List<String>> rights;

    /**
     * With List<List<String>>, Gson accepts JSON numbers and booleans in a cell and stores their
     * text, but a nested object or array in a cell fails the whole parse.
     */
    @SerializedName("GeneralSettings")
    private List<List<String>> generalSettings;

    @SerializedName("Store")
    private List<List<String>> store;

    @SerializedName("TaxType")
    private List<List<String>> taxType;

    @SerializedName("OverrideTaxType")
    private List<List<String>> overrideTaxType;

    @SerializedName("Brand")
    private List<List<String>> brand;

    @SerializedName("Season")
    private List<List<String>> season;

    @SerializedName("Style")
    private List<List<String>> style;

    @SerializedName("Color")
    private List<List<String>> color;

    @SerializedName("Vendor")
    private List<List<String>> vendor;

    @SerializedName("Department")
    private List<List<String>> department;

    @SerializedName("SubCategory")
    private List<List<String>> subCategory;

    @SerializedName("Category")
    private List<List<String>> category;

    @SerializedName("Type")
    private List<List<String>> type;

    @SerializedName("QuickPickDefault")
    private List<List<String>> quickPickDefault;

    @SerializedName("AccessRightsUser")
    private List<List<String>> accessRightsUser;

    @SerializedName("AccessRights")
    private List<List<String>> accessRights;

    @SerializedName("Employee")
    private List<List<String>> employee;

    @SerializedName("QuickPickItemList")
    private List<List<String>> quickPickItemList;

    @SerializedName("Discount")
    private List<List<String>> discount;

    @SerializedName("StoreAddress")
    private List<List<String>> storeAddress;

    @SerializedName("Role")
    private List<List<String>> role;

    @SerializedName("Functions")
    private List<List<String>> functions;

    /**
     * The only field bound to typed objects: Gson maps each JSON object in the feeDetails array
     * onto a FeeDetailsItem, and this key alone starts lower case.
     */
    @SerializedName("feeDetails")
    private List<FeeDetailsItem> feeDetails;

    /**
     * The four Pricebook keys bind to separate tables; nothing in this class links rows across
     * them.
     */
    @SerializedName("Pricebook")
    private List<List<String>> pricebook;

    @SerializedName("PricebookDetails")
    private List<List<String>> pricebookDetails;

    @SerializedName("PricebookGroup")
    private List<List<String>> pricebookGroup;

    @SerializedName("PricebookDiscount")
    private List<List<String>> pricebookDiscount;

    @SerializedName("Size")
    private List<List<String>> size;

    @SerializedName("Coupon")
    private List<List<String>> coupon;

    @SerializedName("CustomerAssignmentDetails")
    private List<List<String>> customerAssignmentDetails;

    @SerializedName("CustomerCategoryLevels")
    private List<List<String>> customerCategoryLevels;

    /**
     * Kept as the raw table; unlike FetchTime, no getter here parses it into a number.
     */
    @SerializedName("LastTransactionNumber")
    private List<List<String>> lastTransactionNumber;


    @SerializedName("LastCustomerNumber")
    private List<List<String>> lastCustomerNumber;

    @SerializedName("LoyaltyProgramDetails")
    private List<List<String>> loyaltyProgramDetails;

    /**
     * Object cells keep whatever JSON type arrives: with Gson's default settings numbers become
     * Double, nested objects become maps and arrays become lists, so readers must check or cast
     * each cell.
     */
    @SerializedName("Check")
    private List<List<Object>> check;

    @SerializedName("Debit")
    private List<List<Object>> debit;

    @SerializedName("Credit")
    private List<List<String>> credit;

    @SerializedName("PayPal")
    private List<List<String>> payPal;

    @SerializedName("Gift")
    private List<List<Object>> gift;

    @SerializedName("Dwolla")
    private List<List<Object>> dwolla;

    /**
     * Held as Object cells, unlike CustomerCategoryLevels, which binds as strings.
     */
    @SerializedName("CustomerCategory")
    private List<List<Object>> customerCategory;

    @SerializedName("PaymentType")
    private List<List<String>> paymentType;

    /**
     * A flat list rather than a table, so each element is one JSON value of any type, not a row.
     */
    @SerializedName("DiscountPromo")
    private List<Object> discountPromo;

    @SerializedName("QuickPick")
    private List<List<Object>> quickPick;

    /**
     * Flat Object list, read the same way as discountPromo.
     */
    @SerializedName("LoyaltyDetails")
    private List<Object> loyaltyDetails;

    @SerializedName("PackageItems")
    private List<List<String>> packageItems;

    @SerializedName("PackageGroups")
    private List<List<String>> packageGroups;

    /**
     * Returns the stored table itself; edits by the caller change this response, and the result is
     * null when the Size key was absent.
     */
    public List<List<String>> getSize() {
        return size;
    }

    public void setSize(List<List<String>> size) {
        this.size = size;
    }

    /**
     * Rows come back as List<Object>, so a caller expecting strings must convert each cell; for
     * example a JSON 1 arrives as the Double 1.0.
     */
    public List<List<Object>> getCheck() {
        return check;
    }

    public void setCheck(List<List<Object>> check) {
        this.check = check;
    }

    public List<List<String>> getStore() {
        return store;
    }

    public void setStore(List<List<String>> store) {
        this.store = store;
    }

    public List<List<String>> getLastCustomerNumber() {
        return lastCustomerNumber;
    }

    public void setLastCustomerNumber(List<List<String>> lastCustomerNumber) {
        this.lastCustomerNumber = lastCustomerNumber;
    }

    public List<List<String>> getPackageItems() {
        return packageItems;
    }

    public void setPackageItems(List<List<String>> packageItems) {
        this.packageItems = packageItems;
    }

    public List<List<Object>> getDwolla() {
        return dwolla;
    }

    public void setDwolla(List<List<Object>> dwolla) {
        this.dwolla = dwolla;
    }

    public List<List<String>> getAccessRights() {
        return accessRights;
    }

    /**
     * Stores the given table reference without copying or validation; every setter in this class
     * behaves this way.
     */
    public void setAccessRights(List<List<String>> accessRights) {
        this.accessRights = accessRights;
    }

    public List<List<String>> getDepartment() {
        return department;
    }

    public void setDepartment(List<List<String>> department) {
        this.department = department;
    }

    public List<List<String>> getRights() {
        return rights;
    }

    public void setRights(List<List<String>> rights) {
        this.rights = rights;
    }

    public List<List<String>> getPricebookDetails() {
        return pricebookDetails;
    }

    public void setPricebookDetails(List<List<String>> pricebookDetails) {
        this.pricebookDetails = pricebookDetails;
    }

    public List<List<String>> getQuickPickDefault() {
        return quickPickDefault;
    }

    public void setQuickPickDefault(List<List<String>> quickPickDefault) {
        this.quickPickDefault = quickPickDefault;
    }

    public List<List<Object>> getDebit() {
        return debit;
    }

    public void setDebit(List<List<Object>> debit) {
        this.debit = debit;
    }

    public List<List<String>> getColor() {
        return color;
    }

    public void setColor(List<List<String>> color) {
        this.color = color;
    }

    /**
     * Returns the GeneralSettings table as Gson built it; rows may differ in length since nothing
     * enforces a column count.
     */
    public List<List<String>> getGeneralSettings() {
        return generalSettings;
    }

    public void setGeneralSettings(List<List<String>> generalSettings) {
        this.generalSettings = generalSettings;
    }

    public List<List<String>> getBrand() {
        return brand;
    }

    public void setBrand(List<List<String>> brand) {
        this.brand = brand;
    }

    public List<List<String>> getRole() {
        return role;
    }

    public void setRole(List<List<String>> role) {
        this.role = role;
    }

    public List<List<Object>> getCustomerCategory() {
        return customerCategory;
    }

    public void setCustomerCategory(List<List<Object>> customerCategory) {
        this.customerCategory = customerCategory;
    }

    public List<List<String>> getTaxType() {
        return taxType;
    }

    public void setTaxType(List<List<String>> taxType) {
        this.taxType = taxType;
    }

    public List<List<String>> getEmployee() {
        return employee;
    }

    public void setEmployee(List<List<String>> employee) {
        this.employee = employee;
    }

    /**
     * Traces: FetchTime [["12345"]] gives 12345; [["abc"]] throws NumberFormatException, which is
     * caught, giving 0; a missing key leaves the field null, so the get call throws and the catch
     * again gives 0; an empty outer list or first row throws an index error with the same result.
     * Only the first cell of the first row is read; extra rows or cells are ignored.
     */
    public long getFetchTime() {
        // Stays 0 unless parsing succeeds, so every failure path below returns 0.
        long fetchTimeLong = 0L;
        try {
            String fetchTime = this.fetchTime.get(0).get(0);
            // When Util.isEmpty reports the cell empty, returns 0 at once without attempting to
            // parse.
            if (Util.isEmpty(fetchTime)) {
                return 0L;
            }
            // Long.parseLong takes an optional sign and decimal digits only, so a value with
            // spaces, a decimal point or beyond the long range throws and ends in 0.
            fetchTimeLong = Long.parseLong(fetchTime);
        } catch (Exception e) {
            // Do nothing
        }
        return fetchTimeLong;
    }

    /**
     * Takes the raw table while the getter returns a parsed long, so set and get do not mirror
     * each other; a value stored here is only checked when getFetchTime runs.
     */
    public void setFetchTime(List<List<String>> fetchTime) {
        this.fetchTime = fetchTime;
    }

    public List<List<String>> getQuickPickItemList() {
        return quickPickItemList;
    }

    public void setQuickPickItemList(List<List<String>> quickPickItemList) {
        this.quickPickItemList = quickPickItemList;
    }

    public List<List<String>> getPricebookGroup() {
        return pricebookGroup;
    }

    public void setPricebookGroup(List<List<String>> pricebookGroup) {
        this.pricebookGroup = pricebookGroup;
    }

    public List<List<String>> getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(List<List<String>> storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Declared after the methods, but Gson binds fields by reflection, so its position does not
     * matter; it maps the JSON key FetchTime.
     */
    @SerializedName("FetchTime")
    private List<List<String>> fetchTime;

    public List<List<String>> getCategory() {
        return category;
    }

    public void setCategory(List<List<String>> category) {
        this.category = category;
    }

    public List<List<String>> getDiscount() {
        return discount;
    }

    public void setDiscount(List<List<String>> discount) {
        this.discount = discount;
    }

    public List<List<String>> getLoyaltyProgramDetails() {
        return loyaltyProgramDetails;
    }

    public void setLoyaltyProgramDetails(List<List<String>> loyaltyProgramDetails) {
        this.loyaltyProgramDetails = loyaltyProgramDetails;
    }

    public List<List<String>> getPricebookDiscount() {
        return pricebookDiscount;
    }

    public void setPricebookDiscount(List<List<String>> pricebookDiscount) {
        this.pricebookDiscount = pricebookDiscount;
    }

    public List<List<String>> getCredit() {
        return credit;
    }

    public void setCredit(List<List<String>> credit) {
        this.credit = credit;
    }

    public List<List<String>> getPricebook() {
        return pricebook;
    }

    public void setPricebook(List<List<String>> pricebook) {
        this.pricebook = pricebook;
    }

    public List<List<String>> getStyle() {
        return style;
    }

    public void setStyle(List<List<String>> style) {
        this.style = style;
    }

    public List<List<String>> getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(List<List<String>> paymentType) {
        this.paymentType = paymentType;
    }

    public List<List<String>> getSeason() {
        return season;
    }

    public void setSeason(List<List<String>> season) {
        this.season = season;
    }

    public List<List<String>> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<List<String>> coupon) {
        this.coupon = coupon;
    }

    public List<List<String>> getPayPal() {
        return payPal;
    }

    public void setPayPal(List<List<String>> payPal) {
        this.payPal = payPal;
    }

    public List<List<String>> getOverrideTaxType() {
        return overrideTaxType;
    }

    public void setOverrideTaxType(List<List<String>> overrideTaxType) {
        this.overrideTaxType = overrideTaxType;
    }

    public List<List<String>> getFunctions() {
        return functions;
    }

    public void setFunctions(List<List<String>> functions) {
        this.functions = functions;
    }

    public List<List<String>> getCustomerAssignmentDetails() {
        return customerAssignmentDetails;
    }

    public void setCustomerAssignmentDetails(List<List<String>> customerAssignmentDetails) {
        this.customerAssignmentDetails = customerAssignmentDetails;
    }

    public List<List<String>> getVendor() {
        return vendor;
    }

    public void setVendor(List<List<String>> vendor) {
        this.vendor = vendor;
    }

    public List<List<String>> getAccessRightsUser() {
        return accessRightsUser;
    }

    public void setAccessRightsUser(List<List<String>> accessRightsUser) {
        this.accessRightsUser = accessRightsUser;
    }

    /**
     * Like check and debit, returns rows of Object cells whose types follow the JSON values.
     */
    public List<List<Object>> getGift() {
        return gift;
    }

    public void setGift(List<List<Object>> gift) {
        this.gift = gift;
    }

    public List<Object> getDiscountPromo() {
        return discountPromo;
    }

    /**
     * Accepts a flat list of any values; nothing here checks its contents.
     */
    public void setDiscountPromo(List<Object> discountPromo) {
        this.discountPromo = discountPromo;
    }

    public List<List<String>> getType() {
        return type;
    }

    public void setType(List<List<String>> type) {
        this.type = type;
    }

    public List<List<String>> getCustomerCategoryLevels() {
        return customerCategoryLevels;
    }

    public void setCustomerCategoryLevels(List<List<String>> customerCategoryLevels) {
        this.customerCategoryLevels = customerCategoryLevels;
    }

    /**
     * Returns the raw table; the caller must index and parse the cells itself.
     */
    public List<List<String>> getLastTransactionNumber() {
        return lastTransactionNumber;
    }

    public void setLastTransactionNumber(List<List<String>> lastTransactionNumber) {
        this.lastTransactionNumber = lastTransactionNumber;
    }

    public List<List<Object>> getQuickPick() {
        return quickPick;
    }

    public void setQuickPick(List<List<Object>> quickPick) {
        this.quickPick = quickPick;
    }

    /**
     * Returns typed FeeDetailsItem objects, the only getter here that needs no cell parsing.
     */
    public List<FeeDetailsItem> getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(List<FeeDetailsItem> feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<List<String>> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<List<String>> subCategory) {
        this.subCategory = subCategory;
    }

    public List<Object> getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setLoyaltyDetails(List<Object> loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    /**
     * Returns the stored table unchanged, or null when the PackageGroups key was absent from the
     * JSON.
     */
    public List<List<String>> getPackageGroups() {
        return packageGroups;
    }

    public void setPackageGroups(List<List<String>> packageGroups) {
        this.packageGroups = packageGroups;
    }
}
