/*
 * Turns the server's sync payloads, where every table arrives as a list of string rows read by
 * fixed column position, into entity objects, and writes them to the local database while parsing.
 * parseDataSyncParser calls one helper per table; each helper builds its entities, hands them to a
 * controller or repository singleton for storage, and returns the list that is then set on a
 * DataSyncResponse. parseItemAttributesResponse reuses the attribute helpers, and the static
 * parseLocationResponse overloads store venue, store and warehouse rows one at a time. Most
 * helpers log a failing row and go on; the price book, access rights and customer helpers stop at
 * the first bad row.
 */
package com.albezo.webservice.parser;

import com.albezo.webservice.AppController;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.PriceBookRepository;
import com.albezo.webservice.db.entity.AccessRightsEntity;
import com.albezo.webservice.db.entity.AccessRightsUsersEntity;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.CustomerAssignmentEntity;
import com.albezo.webservice.db.entity.CustomerCategoryLevelsEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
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
import com.albezo.webservice.db.entity.VenueEntity;
import com.albezo.webservice.db.entity.WarehouseEntity;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.model.response.AttributesResponse;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.model.response.api.AttributesApiResponse;
import com.albezo.webservice.model.response.api.DataSyncApiResponse;
import com.albezo.webservice.model.response.api.StoreLocationResponse;
import com.albezo.webservice.model.response.api.VenueLocationResponse;
import com.albezo.webservice.model.response.api.WarehouseLocationResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own, so one instance can run several parses in a row; every
 * method reads a row's fields purely by index, so the column order sent by the server is the
 * contract each helper depends on.
 */
class RcDataSyncParser extends RcQuickPickParser {

    /**
     * Log tag for every caught row error and for the price book insert callbacks; it is static so
     * the static parseLocationResponse overloads can use it too.
     */
    private static final String TAG = RcDataSyncParser.class.getSimpleName();

    /**
     * Parses data sync response
     *
     * @param apiResponse DataSyncApiResponse object received from API
     * @return a DataSyncResponse object containing the list of all entities
     */
    public DataSyncResponse parseDataSyncParser(DataSyncApiResponse apiResponse) {

        // Filled only after every table has been parsed, so a helper that throws leaves no
        // response at all, although tables parsed before it have already been written to the
        // database.
        DataSyncResponse dataSyncResponse = new DataSyncResponse();

        // Each helper both parses and stores its table before returning, so this block of calls is
        // also the order in which tables reach the database, starting with stores and ending with
        // customer category levels.
        List<StoreEntity> storeList = getStoreList(apiResponse.getStore());
        List<StoreAddressEntity> storeAddressList = getStoreAddressList(apiResponse.getStoreAddress());
        List<EmployeeEntity> employeeList = getEmployeeList(apiResponse.getEmployee());
        List<ItemTypeEntity> typeList = getItemTypeList(apiResponse.getType());
        List<VendorEntity> vendorList = getVendorList(apiResponse.getVendor());
        List<DepartmentEntity> departmentEntityList = getDepartmentList(apiResponse.getDepartment());
        List<CategoryEntity> categoryEntityList = getCategoryList(apiResponse.getCategory());
        List<SubCategoryEntity> subCategoryEntityList = getSubCategoryList(apiResponse.getSubCategory());
        List<BrandEntity> brandEntityList = getBrandList(apiResponse.getBrand());
        List<SizeEntity> sizeEntityList = getSizeList(apiResponse.getSize());
        List<ColorEntity> colorEntityList = getColorList(apiResponse.getColor());
        List<SeasonEntity> seasonEntityList = getSeasonList(apiResponse.getSeason());
        List<StyleEntity> styleEntityList = getStyleList(apiResponse.getStyle());
        List<TaxTypeEntity> taxTypeEntityList = getTaxTypeList(apiResponse.getTaxType());
        List<DiscountEntity> discountList = getDiscountsList(apiResponse.getDiscount());
        // Quick pick labels are parsed before the quick pick items; the items helper clears its
        // own stored rows first, while the labels helper only inserts.
        List<QuickPickLabelEntity> quickPickLabelList = getQuickPickLabelsList(apiResponse.getQuickPickDefault());
        List<QuickPickItemEntity> quickPickItemList = getQuickPickItemsList(apiResponse.getQuickPickItemList());
        // The four price book helpers have no per-row try/catch, so a short or unparsable row
        // throws out of this method after the tables above are already stored.
        List<PriceBookEntity> priceBookList = getPriceBookList(apiResponse.getPricebook());
        List<PriceBookItemsEntity> priceBookItemsList = getPriceBookItemsList(apiResponse.getPricebookDetails());
        List<PriceBookAttrsEntity> priceBookAttrsList = getPriceBookAttrsList(apiResponse.getPricebookGroup());
        List<PriceBookPromotionsEntity> priceBookPromotionList = getPriceBookPromotionList(apiResponse.getPricebookDiscount());
        List<CustomerAssignmentEntity> customerAssignmentList = getCustomerAssignmentList(apiResponse.getCustomerAssignmentDetails());
        List<CustomerCategoryLevelsEntity> customerCategoryLevelList = getCustomerCategoryLevelsList(apiResponse.getCustomerCategoryLevels());

        // Starts from the transaction numbers already kept in preferences and overrides only the
        // ones the payload provides, so an empty payload section keeps the stored values.
        LastTxnNumber lastTxnNumber = getLastTransactionNumber(apiResponse.getLastTransactionNumber());
        // Comes back as the string "0" when the payload has no last customer number.
        String lastCustomerId = getLastCustomerId(apiResponse.getLastCustomerNumber());

        // Parsed with int conversions and stored as one batch only when rows are present; an empty
        // section leaves the stored access rights untouched.
        List<AccessRightsEntity> accessRightsList = getAccessRightsList(apiResponse.getAccessRights());

        // Status and fetch time are copied from the API response unchanged; nothing here checks
        // the status before the tables above were stored.
        dataSyncResponse.setStatus(apiResponse.getStatus());
        dataSyncResponse.setFetchTime(apiResponse.getFetchTime());
        dataSyncResponse.setStoreList(storeList);
        dataSyncResponse.setStoreAddressList(storeAddressList);
        dataSyncResponse.setEmployeeList(employeeList);
        dataSyncResponse.setItemTypeList(typeList);
        dataSyncResponse.setVendorList(vendorList);
        dataSyncResponse.setDepartmentList(departmentEntityList);
        dataSyncResponse.setCategoryList(categoryEntityList);
        dataSyncResponse.setSubCategoryList(subCategoryEntityList);
        dataSyncResponse.setBrandList(brandEntityList);
        dataSyncResponse.setSizeList(sizeEntityList);
        dataSyncResponse.setColorList(colorEntityList);
        dataSyncResponse.setSeasonList(seasonEntityList);
        dataSyncResponse.setStyleList(styleEntityList);
        dataSyncResponse.setTaxTypeList(taxTypeEntityList);
        dataSyncResponse.setDiscountList(discountList);
        dataSyncResponse.setQuickPickLabelList(quickPickLabelList);
        dataSyncResponse.setQuickPickItemList(quickPickItemList);
        // Fee details are passed through as received, without conversion to entities, and the same
        // list is stored below.
        dataSyncResponse.setFeeDetailsItemList(apiResponse.getFeeDetails());
        dataSyncResponse.setPriceBookList(priceBookList);
        dataSyncResponse.setPriceBookItemsList(priceBookItemsList);
        dataSyncResponse.setPriceBookAttrsList(priceBookAttrsList);
        dataSyncResponse.setPriceBookPromotionsList(priceBookPromotionList);
        dataSyncResponse.setCustomerAssignmentList(customerAssignmentList);
        dataSyncResponse.setCustomerCategoryLevelList(customerCategoryLevelList);
        dataSyncResponse.setPriceBookPromotionsList(getPriceBookPromotionList(apiResponse.getPricebookDiscount()));
        dataSyncResponse.setLastTxnNumbers(lastTxnNumber);
        dataSyncResponse.setLastCustomerId(lastCustomerId);
        dataSyncResponse.setAccessRightsList(accessRightsList);

        // Access right users are parsed after the response is assembled and are never set on it;
        // the only place the list goes is the database insert below.
        List<AccessRightsUsersEntity> accessRightUser = getAccessRightUser(apiResponse.getAccessRightsUser());

        // Fee details and access right users are written here, after the response object is
        // complete, unlike the other tables, which their own helpers store.
        ControllerDataSync.getInstance().insertFeeDetailsList(apiResponse.getFeeDetails());
        ControllerDataSync.getInstance().insertAccessRightsUser(accessRightUser);

        return dataSyncResponse;
    }

    /**
     * Reads twelve columns per row: store id, name, street, city, state, zip code, phone, hours,
     * the two Milo flags, latitude and longitude.
     */
    private List<StoreAddressEntity> getStoreAddressList(List<List<String>> storeAddressList) {

        List<StoreAddressEntity> mStoreAddressEntityList = new ArrayList<>();
        // A null or empty section yields an empty list and writes nothing to the database.
        if (storeAddressList != null && storeAddressList.size() > 0) {
            StoreAddressEntity storeAddressEntity;

            for (List<String> storeAddressStr : storeAddressList) {
                try {
                    storeAddressEntity = new StoreAddressEntity();
                    // The store id is parsed with no empty default, so a blank or non-numeric id
                    // throws and the whole row is logged and dropped.
                    storeAddressEntity.setStoreID(Long.parseLong(storeAddressStr.get(0)));
                    // Empty text fields, as Util.isEmpty judges them, are stored as "" so the
                    // entity never carries the raw empty value.
                    storeAddressEntity.setStoreName(Util.isEmpty(storeAddressStr.get(1)) ? "" : storeAddressStr.get(1));
                    storeAddressEntity.setStreet(Util.isEmpty(storeAddressStr.get(2)) ? "" : storeAddressStr.get(2));
                    storeAddressEntity.setCity(Util.isEmpty(storeAddressStr.get(3)) ? "" : storeAddressStr.get(3));
                    storeAddressEntity.setState(Util.isEmpty(storeAddressStr.get(4)) ? "" : storeAddressStr.get(4));
                    storeAddressEntity.setZipCode(Util.isEmpty(storeAddressStr.get(5)) ? "" : storeAddressStr.get(5));
                    storeAddressEntity.setPhone(Util.isEmpty(storeAddressStr.get(6)) ? "" : storeAddressStr.get(6));
                    storeAddressEntity.setHours(Util.isEmpty(storeAddressStr.get(7)) ? "" : storeAddressStr.get(7));
                    storeAddressEntity.setMiloEnabled(Util.isEmpty(storeAddressStr.get(8)) ? "" : storeAddressStr.get(8));
                    storeAddressEntity.setMiloStoreExists(Util.isEmpty(storeAddressStr.get(9)) ? "" : storeAddressStr.get(9));
                    storeAddressEntity.setLatitude(Util.isEmpty(storeAddressStr.get(10)) ? "" : storeAddressStr.get(10));
                    storeAddressEntity.setLongitude(Util.isEmpty(storeAddressStr.get(11)) ? "" : storeAddressStr.get(11));

                    mStoreAddressEntityList.add(storeAddressEntity);
                    // Each address is stored as soon as it is parsed, so rows before a failing row
                    // stay in the database even though that row is skipped.
                    ControllerDataSync.getInstance().insertStoreAddress(storeAddressEntity);
                } catch (Exception e) {
                    // Reached on a parse failure or when a row has fewer than twelve fields
                    // (IndexOutOfBoundsException); the message is logged and the loop moves on to
                    // the next row.
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        return mStoreAddressEntityList;
    }

    /**
     * Builds an AttributesResponse from the attribute tables alone; because the same helpers are
     * used, each table is also written to the database as it is parsed.
     */
    public AttributesResponse parseItemAttributesResponse(AttributesApiResponse apiResponse) {
        AttributesResponse attributesResponse = new AttributesResponse();

        // Same order as in parseDataSyncParser; a throwing helper would stop the rest, but all of
        // these catch per row, so a bad row only drops that row.
        List<VendorEntity> vendorList = getVendorList(apiResponse.getVendor());
        List<DepartmentEntity> departmentEntityList = getDepartmentList(apiResponse.getDepartment());
        List<CategoryEntity> categoryEntityList = getCategoryList(apiResponse.getCategory());
        List<SubCategoryEntity> subCategoryEntityList = getSubCategoryList(apiResponse.getSubCategory());
        List<BrandEntity> brandEntityList = getBrandList(apiResponse.getBrand());
        List<SizeEntity> sizeEntityList = getSizeList(apiResponse.getSize());
        List<ColorEntity> colorEntityList = getColorList(apiResponse.getColor());
        List<SeasonEntity> seasonEntityList = getSeasonList(apiResponse.getSeason());
        List<StyleEntity> styleEntityList = getStyleList(apiResponse.getStyle());

        // Only the status is copied from the API response; no fetch time is set here.
        attributesResponse.setStatus(apiResponse.getStatus());
        attributesResponse.setVendorList(vendorList);
        attributesResponse.setDepartmentList(departmentEntityList);
        attributesResponse.setCategoryList(categoryEntityList);
        attributesResponse.setSubCategoryList(subCategoryEntityList);
        attributesResponse.setBrandList(brandEntityList);
        attributesResponse.setSizeList(sizeEntityList);
        attributesResponse.setColorList(colorEntityList);
        attributesResponse.setSeasonList(seasonEntityList);
        attributesResponse.setStyleList(styleEntityList);

        return attributesResponse;
    }

    /**
     * Reads twenty-four columns per row; ids, venue id and the royalty flag are longs, the price
     * book id at index 15 is an int, and the rest are text defaulted to "".
     */
    private List<StoreEntity> getStoreList(List<List<String>> storeStrList) {

        List<StoreEntity> mStoreList = new ArrayList<>();
        if (storeStrList != null && storeStrList.size() > 0) {
            StoreEntity storeEntity;

            for (List<String> storeStr : storeStrList) {
                try {
                    storeEntity = new StoreEntity();
                    // Numeric columns fall back to 0 when empty, so "12" becomes 12 and "" becomes
                    // 0, while "12a" throws NumberFormatException and drops the row.
                    storeEntity.setStoreID(Util.isEmpty(storeStr.get(0)) ? 0 : Long.parseLong(storeStr.get(0)));
                    storeEntity.setStoreName(Util.isEmpty(storeStr.get(1)) ? "" : storeStr.get(1));
                    storeEntity.setVenueID(Util.isEmpty(storeStr.get(2)) ? 0 : Long.parseLong(storeStr.get(2)));
                    storeEntity.setWaveOffRoyalty(Util.isEmpty(storeStr.get(3)) ? 0 : Long.parseLong(storeStr.get(3)));
                    storeEntity.setHeaderLine1(Util.isEmpty(storeStr.get(4)) ? "" : storeStr.get(4));
                    storeEntity.setHeaderLine2(Util.isEmpty(storeStr.get(5)) ? "" : storeStr.get(5));
                    storeEntity.setHeaderLine3(Util.isEmpty(storeStr.get(6)) ? "" : storeStr.get(6));
                    storeEntity.setHeaderLine4(Util.isEmpty(storeStr.get(7)) ? "" : storeStr.get(7));
                    storeEntity.setHeaderLine5(Util.isEmpty(storeStr.get(8)) ? "" : storeStr.get(8));
                    storeEntity.setFooterLine1(Util.isEmpty(storeStr.get(9)) ? "" : storeStr.get(9));
                    storeEntity.setFooterLine2(Util.isEmpty(storeStr.get(10)) ? "" : storeStr.get(10));
                    storeEntity.setFooterLine3(Util.isEmpty(storeStr.get(11)) ? "" : storeStr.get(11));
                    storeEntity.setFooterLine4(Util.isEmpty(storeStr.get(12)) ? "" : storeStr.get(12));
                    storeEntity.setFooterLine5(Util.isEmpty(storeStr.get(13)) ? "" : storeStr.get(13));
                    storeEntity.setLogo(Util.isEmpty(storeStr.get(14)) ? "" : storeStr.get(14));
                    // Parsed with Integer.parseInt, so a value above 2147483647 throws and the row
                    // is skipped, unlike the long-typed ids above.
                    storeEntity.setPriceBookID(Util.isEmpty(storeStr.get(15)) ? 0 : Integer.parseInt(storeStr.get(15)));
                    storeEntity.setStoreType(Util.isEmpty(storeStr.get(16)) ? "" : storeStr.get(16));
                    storeEntity.setLinkedType(Util.isEmpty(storeStr.get(17)) ? "" : storeStr.get(17));
                    storeEntity.setLinkedID(Util.isEmpty(storeStr.get(18)) ? "" : storeStr.get(18));
                    storeEntity.setPromotionalMessage(Util.isEmpty(storeStr.get(19)) ? "" : storeStr.get(19));
                    storeEntity.setRemotePrinterSupport(Util.isEmpty(storeStr.get(20)) ? "" : storeStr.get(20));
                    storeEntity.setRemotePrinterIP(Util.isEmpty(storeStr.get(21)) ? "" : storeStr.get(21));
                    storeEntity.setRemotePrinterName(Util.isEmpty(storeStr.get(22)) ? "" : storeStr.get(22));
                    storeEntity.setRemotePrinterPort(Util.isEmpty(storeStr.get(23)) ? "" : storeStr.get(23));

                    // Rows are only collected here; storing happens once for the whole list after
                    // the loop.
                    mStoreList.add(storeEntity);

                } catch (Exception e) {
                    // A row that throws, for example one with fewer than twenty-four fields, is
                    // logged and left out of both the returned list and the database batch.
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Sits outside the null check, so the insert runs with an empty list when the section is
        // missing or empty.
        ControllerDataSync.getInstance().insertStoreList(mStoreList);
        return mStoreList;
    }

    /**
     * Reads eleven columns per row: ids and role are numbers, the PIN flag is a boolean, and the
     * password and PIN values are kept as the strings received.
     */
    private List<EmployeeEntity> getEmployeeList(List<List<String>> empStrList) {

        List<EmployeeEntity> mEmpList = new ArrayList<>();
        if (empStrList != null && empStrList.size() > 0) {
            EmployeeEntity empEntity;

            for (List<String> empStr : empStrList) {
                try {
                    empEntity = new EmployeeEntity();
                    // Employee id and user id are longs, while the role at index 5 is an int; each
                    // falls back to 0 when empty.
                    empEntity.setEmployeeID(Util.isEmpty(empStr.get(0)) ? 0 : Long.parseLong(empStr.get(0)));
                    empEntity.setName(Util.isEmpty(empStr.get(1)) ? "" : empStr.get(1));
                    empEntity.setUsername(Util.isEmpty(empStr.get(2)) ? "" : empStr.get(2));
                    empEntity.setEncryptedPassword(Util.isEmpty(empStr.get(3)) ? "" : empStr.get(3));
                    empEntity.setUserId(Util.isEmpty(empStr.get(4)) ? 0 : Long.parseLong(empStr.get(4)));
                    empEntity.setUserRoll(Util.isEmpty(empStr.get(5)) ? 0 : Integer.parseInt(empStr.get(5)));
                    empEntity.setLeavingDate(Util.isEmpty(empStr.get(6)) ? "" : empStr.get(6));
                    empEntity.setStatus(Util.isEmpty(empStr.get(7)) ? "" : empStr.get(7));
                    empEntity.setEmail(Util.isEmpty(empStr.get(8)) ? "" : empStr.get(8));
                    // True only when the field is non-empty and Boolean.parseBoolean accepts it,
                    // so "true" or "TRUE" gives true while "1" or "yes" gives false without
                    // throwing.
                    empEntity.setPinEnabled(!Util.isEmpty(empStr.get(9)) && Boolean.parseBoolean(empStr.get(9)));
                    empEntity.setEncryptedPin(Util.isEmpty(empStr.get(10)) ? "" : empStr.get(10));

                    mEmpList.add(empEntity);

                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Called even with an empty list, after every row has been collected.
        ControllerDataSync.getInstance().insertEmployeesList(mEmpList);
        return mEmpList;
    }

    /**
     * Reads two columns, id and name, per row.
     */
    private List<ItemTypeEntity> getItemTypeList(List<List<String>> listList) {

        List<ItemTypeEntity> mTypeList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            ItemTypeEntity typeEntity;

            for (List<String> typeStr : listList) {
                try {
                    typeEntity = new ItemTypeEntity();
                    typeEntity.setItemTypeId(Util.isEmpty(typeStr.get(0)) ? 0 : Integer.parseInt(typeStr.get(0)));
                    typeEntity.setItemTypeName(Util.isEmpty(typeStr.get(1)) ? "" : typeStr.get(1));

                    mTypeList.add(typeEntity);

                    // Each type is inserted as it is parsed, and the full list is passed to
                    // insertItemTypeList after the loop as well.
                    ControllerItemAttributes.getInstance().insertItemType(typeEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Runs whether or not the section had rows.
        ControllerItemAttributes.getInstance().insertItemTypeList(mTypeList);
        return mTypeList;
    }

    /**
     * Reads id, code and name per row; like item types, each vendor is inserted inside the loop
     * and the list is inserted again after it.
     */
    private List<VendorEntity> getVendorList(List<List<String>> vendorStrList) {

        List<VendorEntity> mVendorList = new ArrayList<>();
        if (vendorStrList != null && vendorStrList.size() > 0) {
            VendorEntity vendorEntity;

            for (List<String> vendorStr : vendorStrList) {
                try {
                    vendorEntity = new VendorEntity();
                    vendorEntity.setVendorID(Util.isEmpty(vendorStr.get(0)) ? 0 : Integer.parseInt(vendorStr.get(0)));
                    vendorEntity.setVendorCode(Util.isEmpty(vendorStr.get(1)) ? "" : vendorStr.get(1));
                    vendorEntity.setVendorName(Util.isEmpty(vendorStr.get(2)) ? "" : vendorStr.get(2));
                    mVendorList.add(vendorEntity);

                    ControllerItemAttributes.getInstance().insertVendor(vendorEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertVendorList(mVendorList);
        return mVendorList;
    }

    /**
     * Reads id, name and serialization level; ids and level are ints that fall back to 0 when
     * empty.
     */
    private List<DepartmentEntity> getDepartmentList(List<List<String>> listList) {

        List<DepartmentEntity> mDepartmentList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            DepartmentEntity departmentEntity;

            for (List<String> content : listList) {
                try {
                    departmentEntity = new DepartmentEntity();
                    departmentEntity.setDepartmentId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    departmentEntity.setDepartmentName(Util.isEmpty(content.get(1)) ? "" : content.get(1));
                    departmentEntity.setSerializationLevel(Util.isEmpty(content.get(2)) ? 0 : Integer.parseInt(content.get(2)));

                    mDepartmentList.add(departmentEntity);

                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Stored as one batch after the loop, including when the list is empty.
        ControllerItemAttributes.getInstance().insertDepartmentList(mDepartmentList);
        return mDepartmentList;
    }

    /**
     * Same three-column layout as departments: id, name, serialization level.
     */
    private List<CategoryEntity> getCategoryList(List<List<String>> listList) {

        List<CategoryEntity> mCategoryList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            CategoryEntity categoryEntity;

            for (List<String> content : listList) {
                try {
                    categoryEntity = new CategoryEntity();
                    categoryEntity.setCategoryId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    categoryEntity.setCategoryName(Util.isEmpty(content.get(1)) ? "" : content.get(1));
                    categoryEntity.setSerializationLevel(Util.isEmpty(content.get(2)) ? 0 : Integer.parseInt(content.get(2)));

                    mCategoryList.add(categoryEntity);

                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertCategoryList(mCategoryList);
        return mCategoryList;
    }

    /**
     * Same three-column layout as departments and categories.
     */
    private List<SubCategoryEntity> getSubCategoryList(List<List<String>> listList) {

        List<SubCategoryEntity> mSubCategoryList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            SubCategoryEntity subCategoryEntity;

            for (List<String> content : listList) {
                try {
                    subCategoryEntity = new SubCategoryEntity();
                    subCategoryEntity.setSubCategoryId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    subCategoryEntity.setSubCategoryName(Util.isEmpty(content.get(1)) ? "" : content.get(1));
                    subCategoryEntity.setSerializationLevel(Util.isEmpty(content.get(2)) ? 0 : Integer.parseInt(content.get(2)));

                    mSubCategoryList.add(subCategoryEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertSubCategoryList(mSubCategoryList);
        return mSubCategoryList;
    }

    /**
     * Reads id and description only; a row missing its second column is logged and skipped.
     */
    private List<BrandEntity> getBrandList(List<List<String>> listList) {

        List<BrandEntity> mBrandList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            BrandEntity brandEntity;

            for (List<String> content : listList) {
                try {
                    brandEntity = new BrandEntity();
                    brandEntity.setBrandId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    brandEntity.setDescription(Util.isEmpty(content.get(1)) ? "" : content.get(1));

                    mBrandList.add(brandEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertBrandList(mBrandList);
        return mBrandList;
    }

    /**
     * Reads id and description; the batch insert after the loop runs even for an empty section.
     */
    private List<SizeEntity> getSizeList(List<List<String>> listList) {

        List<SizeEntity> mSizeList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            SizeEntity sizeEntity;

            for (List<String> content : listList) {
                try {
                    sizeEntity = new SizeEntity();
                    sizeEntity.setSizeId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    sizeEntity.setDescription(Util.isEmpty(content.get(1)) ? "" : content.get(1));

                    mSizeList.add(sizeEntity);

                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertSizeList(mSizeList);
        return mSizeList;
    }

    /**
     * Reads id and description, with the same empty-to-0 and empty-to-"" defaults as the other
     * attribute tables.
     */
    private List<ColorEntity> getColorList(List<List<String>> listList) {

        List<ColorEntity> mColorList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            ColorEntity colorEntity;

            for (List<String> content : listList) {
                try {
                    colorEntity = new ColorEntity();
                    colorEntity.setColorId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    colorEntity.setDescription(Util.isEmpty(content.get(1)) ? "" : content.get(1));

                    mColorList.add(colorEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertColorList(mColorList);
        return mColorList;
    }

    /**
     * Reads id and description and stores the batch after the loop.
     */
    private List<SeasonEntity> getSeasonList(List<List<String>> listList) {

        List<SeasonEntity> mSeasonList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            SeasonEntity seasonEntity;

            for (List<String> content : listList) {
                try {
                    seasonEntity = new SeasonEntity();
                    seasonEntity.setSeasonId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    seasonEntity.setDescription(Util.isEmpty(content.get(1)) ? "" : content.get(1));

                    mSeasonList.add(seasonEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertSeasonList(mSeasonList);
        return mSeasonList;
    }

    /**
     * Reads id and description and stores the batch after the loop.
     */
    private List<StyleEntity> getStyleList(List<List<String>> listList) {

        List<StyleEntity> mStyleList = new ArrayList<>();
        if (listList != null && listList.size() > 0) {
            StyleEntity styleEntity;

            for (List<String> content : listList) {
                try {
                    styleEntity = new StyleEntity();
                    styleEntity.setStyleId(Util.isEmpty(content.get(0)) ? 0 : Integer.parseInt(content.get(0)));
                    styleEntity.setDescription(Util.isEmpty(content.get(1)) ? "" : content.get(1));

                    mStyleList.add(styleEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        ControllerItemAttributes.getInstance().insertStyleList(mStyleList);
        return mStyleList;
    }

    /**
     * Reads eleven columns per row; rows without a label are skipped before any parsing.
     */
    private List<QuickPickLabelEntity> getQuickPickLabelsList(List<List<String>> quickPickDefault) {

        List<QuickPickLabelEntity> mQuickPickLabelList = new ArrayList<>();
        if (quickPickDefault != null && quickPickDefault.size() > 0) {
            QuickPickLabelEntity quickPickLabelEntity;

            for (List<String> quickPickLabelStr : quickPickDefault) {
                try {
                    // A row whose label at index 2 is empty is passed over silently, with nothing
                    // logged and nothing stored for it.
                    if (Util.isEmpty(quickPickLabelStr.get(2))) {
                        continue;
                    }

                    quickPickLabelEntity = new QuickPickLabelEntity();
                    quickPickLabelEntity.setID(Util.isEmpty(quickPickLabelStr.get(0)) ? 0 : Integer.parseInt(quickPickLabelStr.get(0)));
                    quickPickLabelEntity.setQuickPickID(Util.isEmpty(quickPickLabelStr.get(1)) ? 0 : Integer.parseInt(quickPickLabelStr.get(1)));
                    // Label, item id, image, description and attribute type are stored exactly as
                    // received, with no "" default, unlike the numeric columns.
                    quickPickLabelEntity.setQuickLabel(quickPickLabelStr.get(2));
                    quickPickLabelEntity.setItemId(quickPickLabelStr.get(3));
                    quickPickLabelEntity.setItemImage(quickPickLabelStr.get(4));
                    // Parent quick pick id, venue, store and attribute id are ints that fall back
                    // to 0 when empty.
                    quickPickLabelEntity.setParentQpId(Util.isEmpty(quickPickLabelStr.get(5)) ? 0 : Integer.parseInt(quickPickLabelStr.get(5)));
                    quickPickLabelEntity.setDiscription(quickPickLabelStr.get(6));
                    quickPickLabelEntity.setVenueID(Util.isEmpty(quickPickLabelStr.get(7)) ? 0 : Integer.parseInt(quickPickLabelStr.get(7)));
                    quickPickLabelEntity.setStoreID(Util.isEmpty(quickPickLabelStr.get(8)) ? 0 : Integer.parseInt(quickPickLabelStr.get(8)));
                    quickPickLabelEntity.setAttributeType(quickPickLabelStr.get(9));
                    quickPickLabelEntity.setAttributeID(Util.isEmpty(quickPickLabelStr.get(10)) ? 0 : Integer.parseInt(quickPickLabelStr.get(10)));

                    mQuickPickLabelList.add(quickPickLabelEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Stored after the loop; previously stored labels are not cleared here.
        ControllerDataSync.getInstance().insertQuickPickLabelList(mQuickPickLabelList);
        return mQuickPickLabelList;
    }

    /**
     * Replaces the stored quick pick items with the parsed ones, reading eleven columns per row.
     */
    private List<QuickPickItemEntity> getQuickPickItemsList(List<List<String>> quickPickItemList) {

        List<QuickPickItemEntity> mQuickPickItemList = new ArrayList<>();
        if (quickPickItemList != null && quickPickItemList.size() > 0) {
            QuickPickItemEntity quickPickItemEntity;
            // The delete runs only when the section has rows, so a missing or empty section keeps
            // the old items, while a section of rows that all fail clears them and inserts
            // nothing.
            ControllerDataSync.getInstance().deleteQuickPickItem();
            for (List<String> quickPickItemStr : quickPickItemList) {
                try {
                    quickPickItemEntity = new QuickPickItemEntity();
                    quickPickItemEntity.setID(Util.isEmpty(quickPickItemStr.get(0)) ? 0 : Integer.parseInt(quickPickItemStr.get(0)));
                    quickPickItemEntity.setQuickPickID(Util.isEmpty(quickPickItemStr.get(1)) ? 0 : Integer.parseInt(quickPickItemStr.get(1)));
                    // Item id, description, image, type and attribute name and value are kept as
                    // received; only the ids, venue, store and label number are converted to ints.
                    quickPickItemEntity.setItemId(quickPickItemStr.get(2));
                    quickPickItemEntity.setItemDescription(quickPickItemStr.get(3));
                    quickPickItemEntity.setItemImage(quickPickItemStr.get(4));
                    quickPickItemEntity.setVenueID(Util.isEmpty(quickPickItemStr.get(5)) ? 0 : Integer.parseInt(quickPickItemStr.get(5)));
                    quickPickItemEntity.setStoreID(Util.isEmpty(quickPickItemStr.get(6)) ? 0 : Integer.parseInt(quickPickItemStr.get(6)));
                    quickPickItemEntity.setLabelNo(Util.isEmpty(quickPickItemStr.get(7)) ? 0 : Integer.parseInt(quickPickItemStr.get(7)));
                    quickPickItemEntity.setType(quickPickItemStr.get(8));
                    quickPickItemEntity.setAttributeName(quickPickItemStr.get(9));
                    quickPickItemEntity.setAttributeValue(quickPickItemStr.get(10));

                    mQuickPickItemList.add(quickPickItemEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }

        // Runs with whatever rows survived, and with an empty list when the section was missing.
        ControllerDataSync.getInstance().insertQuickPickItemList(mQuickPickItemList);
        return mQuickPickItemList;
    }

    /**
     * Reads ten columns per row, with rate and maximum cost as doubles and ids, type and validity
     * bounds as ints.
     */
    private List<DiscountEntity> getDiscountsList(List<List<String>> discountStrList) {

        List<DiscountEntity> mDiscountList = new ArrayList<>();
        if (discountStrList != null && discountStrList.size() > 0) {
            DiscountEntity discountEntity;

            for (List<String> discountStr : discountStrList) {
                try {
                    discountEntity = new DiscountEntity();
                    discountEntity.setDiscountID(Util.isEmpty(discountStr.get(0)) ? 0 : Integer.parseInt(discountStr.get(0)));
                    discountEntity.setDescription(discountStr.get(1));
                    // The rate is parsed as a double, so "12.5" becomes 12.5 and an empty field
                    // becomes 0.0.
                    discountEntity.setRate(Util.isEmpty(discountStr.get(2)) ? 0 : Double.parseDouble(discountStr.get(2)));
                    discountEntity.setDiscountType(Util.isEmpty(discountStr.get(3)) ? 0 : Integer.parseInt(discountStr.get(3)));
                    // Valid-from and valid-to are read as plain ints, so a value with separators
                    // or above the int range throws and drops the discount.
                    discountEntity.setValidFrom(Util.isEmpty(discountStr.get(4)) ? 0 : Integer.parseInt(discountStr.get(4)));
                    discountEntity.setValidTo(Util.isEmpty(discountStr.get(5)) ? 0 : Integer.parseInt(discountStr.get(5)));
                    // Status and discount option are stored as received, without the "" default.
                    discountEntity.setStatus(discountStr.get(6));
                    discountEntity.setDiscountOption(discountStr.get(7));
                    discountEntity.setDiscountClassID(Util.isEmpty(discountStr.get(8)) ? 0 : Integer.parseInt(discountStr.get(8)));
                    discountEntity.setMaximumCost(Util.isEmpty(discountStr.get(9)) ? 0 : Double.parseDouble(discountStr.get(9)));

                    mDiscountList.add(discountEntity);

                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Stored as a batch after the loop, also when empty.
        ControllerDataSync.getInstance().insertDiscountList(mDiscountList);
        return mDiscountList;
    }

    /**
     * Reads eleven columns per row: two rates and two minimum taxable amounts as doubles, the
     * dependent flag as an int, and the full-over amounts and labels as raw strings.
     */
    private List<TaxTypeEntity> getTaxTypeList(List<List<String>> taxType) {

        List<TaxTypeEntity> mTaxTypeList = new ArrayList<>();
        if (taxType != null && taxType.size() > 0) {
            TaxTypeEntity taxTypeEntity;

            for (List<String> taxTypeStr : taxType) {
                try {
                    taxTypeEntity = new TaxTypeEntity();
                    taxTypeEntity.setTaxID(Util.isEmpty(taxTypeStr.get(0)) ? 0 : Integer.parseInt(taxTypeStr.get(0)));
                    taxTypeEntity.setDescription(taxTypeStr.get(1));
                    // Both tax rates default to 0.0 when empty; a non-numeric rate throws and
                    // drops the whole tax type.
                    taxTypeEntity.setTaxRate1(Util.isEmpty(taxTypeStr.get(2)) ? 0 : Double.parseDouble(taxTypeStr.get(2)));
                    taxTypeEntity.setTaxRate2(Util.isEmpty(taxTypeStr.get(3)) ? 0 : Double.parseDouble(taxTypeStr.get(3)));
                    taxTypeEntity.setDependent(Util.isEmpty(taxTypeStr.get(4)) ? 0 : Integer.parseInt(taxTypeStr.get(4)));
                    taxTypeEntity.setMinTaxable1(Util.isEmpty(taxTypeStr.get(5)) ? 0 : Double.parseDouble(taxTypeStr.get(5)));
                    taxTypeEntity.setMinTaxable2(Util.isEmpty(taxTypeStr.get(6)) ? 0 : Double.parseDouble(taxTypeStr.get(6)));
                    // Full-over amounts and tax labels are copied as received with no default or
                    // conversion.
                    taxTypeEntity.setFullOverAmount1(taxTypeStr.get(7));
                    taxTypeEntity.setFullOverAmount2(taxTypeStr.get(8));
                    taxTypeEntity.setTax1Label(taxTypeStr.get(9));
                    taxTypeEntity.setTax2Label(taxTypeStr.get(10));

                    mTaxTypeList.add(taxTypeEntity);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        // Stored after the loop, including when the list is empty.
        ControllerDataSync.getInstance().insertTaxTypeList(mTaxTypeList);
        return mTaxTypeList;
    }

    /**
     * Builds the last sale, refund and exchange numbers by overlaying the payload on the copy kept
     * in preferences.
     */
    private LastTxnNumber getLastTransactionNumber(List<List<String>> lastTransactionNumber) {
        LastTxnNumber lastTxnNumber = new LastTxnNumber();
        // When preferences hold a value, that object is the one updated and returned; otherwise a
        // fresh LastTxnNumber is used.
        LastTxnNumber txnNumber = ApiPreferences.getLastTxnNumberObj(AppController.getAppContext());
        if (txnNumber != null) {
            lastTxnNumber = txnNumber;
        }
        // Expects at least three inner lists in the order sale, refund, exchange; with fewer, the
        // get call throws IndexOutOfBoundsException, and nothing here catches it.
        if (lastTransactionNumber != null && lastTransactionNumber.size() > 0) {
            // An empty inner list leaves that number as it was; only its first element is read, so
            // "105" in the first list sets the sale number to "105".
            if (lastTransactionNumber.get(0).size() > 0)
                lastTxnNumber.setSaleTransactionNumber(lastTransactionNumber.get(0).get(0));
            // Refund and exchange follow the same rule as sale, each read from its own inner list.
            if (lastTransactionNumber.get(1).size() > 0)
                lastTxnNumber.setRefundTransactionNumber(lastTransactionNumber.get(1).get(0));
            if (lastTransactionNumber.get(2).size() > 0)
                lastTxnNumber.setExchangeTransactionNumber(lastTransactionNumber.get(2).get(0));
        }
        return lastTxnNumber;
    }

    /**
     * Returns the first value of the first inner list, or "0" when the section or that list is
     * null or empty.
     */
    private String getLastCustomerId(List<List<String>> lastCustomerNumber) {
        if (lastCustomerNumber != null && lastCustomerNumber.size() > 0 && lastCustomerNumber.get(0).size() > 0) {
            return lastCustomerNumber.get(0).get(0);
        }
        return "0";
    }

    /**
     * Parses role, function and right ids as longs with a per-row catch, and returns the list
     * without storing it.
     */
    private List<AccessRightsEntity> getAccessRights(List<List<String>> accessRight) {
        List<AccessRightsEntity> mAccessRightsEntityList = new ArrayList<>();
        if (accessRight != null && accessRight.size() > 0) {
            AccessRightsEntity accessRightsEntity;

            for (List<String> accessRightsStr : accessRight) {
                try {
                    accessRightsEntity = new AccessRightsEntity();
                    accessRightsEntity.setRoleId(Util.isEmpty(accessRightsStr.get(0)) ? 0 : Long.parseLong(accessRightsStr.get(0)));
                    accessRightsEntity.setFunctionId(Util.isEmpty(accessRightsStr.get(1)) ? 0 : Long.parseLong(accessRightsStr.get(1)));
                    accessRightsEntity.setRightId(Util.isEmpty(accessRightsStr.get(2)) ? 0 : Long.parseLong(accessRightsStr.get(2)));

                    mAccessRightsEntityList.add(accessRightsEntity);


                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        return mAccessRightsEntityList;
    }

    /**
     * Parses user, role and right ids as longs per row; storing is left to the caller, which
     * inserts the list in parseDataSyncParser.
     */
    private List<AccessRightsUsersEntity> getAccessRightUser(List<List<String>> accessRightUser) {
        List<AccessRightsUsersEntity> mAccessRightsEntityList = new ArrayList<>();
        if (accessRightUser != null && accessRightUser.size() > 0) {
            AccessRightsUsersEntity accessRightsEntity;

            for (List<String> accessRightsStr : accessRightUser) {
                try {
                    accessRightsEntity = new AccessRightsUsersEntity();
                    // Each id falls back to 0 when empty; a non-numeric id throws, and the catch
                    // below drops that row.
                    accessRightsEntity.setUserId(Util.isEmpty(accessRightsStr.get(0)) ? 0 : Long.parseLong(accessRightsStr.get(0)));
                    accessRightsEntity.setRoleId(Util.isEmpty(accessRightsStr.get(1)) ? 0 : Long.parseLong(accessRightsStr.get(1)));
                    accessRightsEntity.setRightId(Util.isEmpty(accessRightsStr.get(2)) ? 0 : Long.parseLong(accessRightsStr.get(2)));

                    mAccessRightsEntityList.add(accessRightsEntity);


                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        return mAccessRightsEntityList;
    }

    /**
     * Stores each venue row as soon as it is parsed and returns nothing; the body and its venue
     * list must be non-null, because the loop sits outside the try.
     */
    public static void parseLocationResponse(VenueLocationResponse body) {

        for (List<String> data : body.getVenue()) {
            try {
                VenueEntity venueEntity = new VenueEntity();
                // Reads thirteen columns: venue and employee ids as longs, price book and address
                // ids via Util.parseInt, and address text defaulted to "".
                venueEntity.setVenueId(Util.isEmpty(data.get(0)) ? 0 : Long.parseLong(data.get(0)));
                venueEntity.setVenueName(Util.isEmpty(data.get(1)) ? "" : data.get(1));
                venueEntity.setEmployeeId(Util.isEmpty(data.get(2)) ? 0 : Long.parseLong(data.get(2)));
                venueEntity.setPriceBookId(Util.isEmpty(data.get(3)) ? 0 : Util.parseInt(data.get(3)));
                venueEntity.setAddressId(Util.isEmpty(data.get(4)) ? 0 : Util.parseInt(data.get(4)));
                venueEntity.setAddressType(Util.isEmpty(data.get(5)) ? "" : data.get(5));
                venueEntity.setAddressTypeId(Util.isEmpty(data.get(6)) ? 0 : Util.parseInt(data.get(6)));
                venueEntity.setAddress1(Util.isEmpty(data.get(7)) ? "" : data.get(7));
                venueEntity.setAddress2(Util.isEmpty(data.get(8)) ? "" : data.get(8));
                venueEntity.setStreet(Util.isEmpty(data.get(9)) ? "" : data.get(9));
                venueEntity.setCity(Util.isEmpty(data.get(10)) ? "" : data.get(10));
                venueEntity.setCountry(Util.isEmpty(data.get(11)) ? "" : data.get(11));
                venueEntity.setZip(Util.isEmpty(data.get(12)) ? "" : data.get(12));
                // A row that throws before this line is not stored, while rows already inserted
                // stay in place.
                ControllerDataSync.getInstance().insertVenue(venueEntity);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Parses the same twenty-four store columns as getStoreList, but stores each row at once and
     * returns nothing; the body and its store list must be non-null.
     */
    public static void parseLocationResponse(StoreLocationResponse body) {

        for (List<String> data : body.getStore()) {
            try {
                StoreEntity storeEntity = new StoreEntity();
                storeEntity.setStoreID(Util.isEmpty(data.get(0)) ? 0 : Long.parseLong(data.get(0)));
                storeEntity.setStoreName(Util.isEmpty(data.get(1)) ? "" : data.get(1));
                storeEntity.setVenueID(Util.isEmpty(data.get(2)) ? 0 : Long.parseLong(data.get(2)));
                storeEntity.setWaveOffRoyalty(Util.isEmpty(data.get(3)) ? 0 : Long.parseLong(data.get(3)));
                storeEntity.setHeaderLine1(Util.isEmpty(data.get(4)) ? "" : data.get(4));
                storeEntity.setHeaderLine2(Util.isEmpty(data.get(5)) ? "" : data.get(5));
                storeEntity.setHeaderLine3(Util.isEmpty(data.get(6)) ? "" : data.get(6));
                storeEntity.setHeaderLine4(Util.isEmpty(data.get(7)) ? "" : data.get(7));
                storeEntity.setHeaderLine5(Util.isEmpty(data.get(8)) ? "" : data.get(8));
                storeEntity.setFooterLine1(Util.isEmpty(data.get(9)) ? "" : data.get(9));
                storeEntity.setFooterLine2(Util.isEmpty(data.get(10)) ? "" : data.get(10));
                storeEntity.setFooterLine3(Util.isEmpty(data.get(11)) ? "" : data.get(11));
                storeEntity.setFooterLine4(Util.isEmpty(data.get(12)) ? "" : data.get(12));
                storeEntity.setFooterLine5(Util.isEmpty(data.get(13)) ? "" : data.get(13));
                storeEntity.setLogo(Util.isEmpty(data.get(14)) ? "" : data.get(14));
                // Unlike getStoreList, there is no empty-to-0 fallback here: the value from
                // Util.validateNull goes straight to Integer.parseInt, and if that throws, the row
                // is logged and skipped.
                storeEntity.setPriceBookID(Integer.parseInt(Util.validateNull(data.get(15))));
                storeEntity.setStoreType(Util.isEmpty(data.get(16)) ? "" : data.get(16));
                storeEntity.setLinkedType(Util.isEmpty(data.get(17)) ? "" : data.get(17));
                storeEntity.setLinkedID(Util.isEmpty(data.get(18)) ? "" : data.get(18));
                storeEntity.setPromotionalMessage(Util.isEmpty(data.get(19)) ? "" : data.get(19));
                storeEntity.setRemotePrinterSupport(Util.isEmpty(data.get(20)) ? "" : data.get(20));
                storeEntity.setRemotePrinterIP(Util.isEmpty(data.get(21)) ? "" : data.get(21));
                storeEntity.setRemotePrinterName(Util.isEmpty(data.get(22)) ? "" : data.get(22));
                storeEntity.setRemotePrinterPort(Util.isEmpty(data.get(23)) ? "" : data.get(23));
                // Each store is inserted on its own, so a failing row leaves the earlier ones
                // stored.
                ControllerDataSync.getInstance().insertStore(storeEntity);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Stores each warehouse row at once from nine columns; the body and its warehouse list must be
     * non-null, because the loop is not in the try.
     */
    public static void parseLocationResponse(WarehouseLocationResponse body) {

        for (List<String> data : body.getWareHouse()) {
            try {
                WarehouseEntity warehouseEntity = new WarehouseEntity();
                // The warehouse id must parse as an int after Util.validateNull; otherwise the row
                // is logged and skipped.
                warehouseEntity.setWarehouseID(Integer.parseInt(Util.validateNull(data.get(0))));
                warehouseEntity.setWarehouseName(Util.isEmpty(data.get(1)) ? "" : data.get(1));
                // Venue id, employee id and the printer-support flag are kept as strings from
                // Util.validateNull, not converted to numbers.
                warehouseEntity.setVenueId(Util.validateNull(data.get(2)));
                warehouseEntity.setWEmployeeId(Util.validateNull(data.get(3)));
                warehouseEntity.setRemotePrinterSupport(Util.validateNull(data.get(4)));
                warehouseEntity.setRemotePrinterIP(Util.isEmpty(data.get(5)) ? "" : data.get(5));
                warehouseEntity.setRemotePrinterName(Util.isEmpty(data.get(6)) ? "" : data.get(6));
                warehouseEntity.setRemotePrinterPort(Util.isEmpty(data.get(7)) ? "" : data.get(7));
                warehouseEntity.setWarehouseAddress(Util.isEmpty(data.get(8)) ? "" : data.get(8));
                ControllerDataSync.getInstance().insertWarehouse(warehouseEntity);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reads id, description and status per row and stores the batch only when rows are present; a
     * missing section leaves stored price books untouched.
     */
    private List<PriceBookEntity> getPriceBookList(List<List<String>> dataArray) {

        List<PriceBookEntity> priceBookEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            PriceBookEntity entity;
            // No per-row catch: a row with fewer than three fields throws out of this method and
            // out of parseDataSyncParser before the batch below is stored.
            for (List<String> data : dataArray) {
                entity = new PriceBookEntity();
                entity.setPriceBookId(Util.parseInt(data.get(0)));
                entity.setDescription(Util.validateNull(data.get(1)));
                entity.setStatus(Util.validateNull(data.get(2)));
                priceBookEntityList.add(entity);
            }
            // The callback only logs how many entries came back, using 0 when the result is null;
            // the returned list does not wait for it.
            PriceBookRepository.getInstance().insertPriceBookList(priceBookEntityList,
                    ls -> Logger.debug(TAG, "PriceBook Insert Row Id : " + (ls == null ? 0 : ls.length)));
        }

        return priceBookEntityList;
    }

    /**
     * Reads price book id, item SKU, retail price and discount id per row; the price goes through
     * Util.getDouble and the ids through Util.parseInt.
     */
    private List<PriceBookItemsEntity> getPriceBookItemsList(List<List<String>> dataArray) {
        List<PriceBookItemsEntity> priceBookItemsEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            PriceBookItemsEntity entity;
            for (List<String> data : dataArray) {
                entity = new PriceBookItemsEntity();
                entity.setPriceBookId(Util.parseInt(data.get(0)));
                entity.setItemSKU(Util.validateNull(data.get(1)));
                entity.setRetailPrice(Util.getDouble(data.get(2)));
                entity.setDiscountId(Util.parseInt(data.get(3)));
                priceBookItemsEntityList.add(entity);
            }
            // Stored only when rows exist, with the same counting callback as the price book list.
            PriceBookRepository.getInstance().insertPriceBookItemList(priceBookItemsEntityList,
                    ls -> Logger.debug(TAG, "PriceBook Items Insert Row Id : " + (ls == null ? 0 : ls.length)));
        }
        return priceBookItemsEntityList;
    }

    /**
     * Reads price book id, attribute type, attribute id and discount id; the type is kept as a
     * string and the ids go through Util.parseInt.
     */
    private List<PriceBookAttrsEntity> getPriceBookAttrsList(List<List<String>> dataArray) {
        List<PriceBookAttrsEntity> priceBookAttrsEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            PriceBookAttrsEntity entity;
            for (List<String> data : dataArray) {
                entity = new PriceBookAttrsEntity();
                entity.setPriceBookId(Util.parseInt(data.get(0)));
                entity.setAttributeType(Util.validateNull(data.get(1)));
                entity.setAttributeId(Util.parseInt(data.get(2)));
                entity.setDiscountId(Util.parseInt(data.get(3)));
                priceBookAttrsEntityList.add(entity);
            }
            // Stored only when rows exist; a short row throws before this point and nothing from
            // this section is stored.
            PriceBookRepository.getInstance().insertPriceBookAttributeList(priceBookAttrsEntityList,
                    ls -> Logger.debug(TAG, "PriceBook Attribute Insert Row Id : " + (ls == null ? 0 : ls.length)));
        }
        return priceBookAttrsEntityList;
    }

    /**
     * Reads price book id, discount type, discount id and discount amount, the amount through
     * Util.getDouble.
     */
    private List<PriceBookPromotionsEntity> getPriceBookPromotionList(List<List<String>> dataArray) {
        List<PriceBookPromotionsEntity> priceBookPromotionsEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            PriceBookPromotionsEntity entity;
            for (List<String> data : dataArray) {
                entity = new PriceBookPromotionsEntity();
                entity.setPriceBookId(Util.parseInt(data.get(0)));
                entity.setDiscountType(Util.validateNull(data.get(1)));
                entity.setDiscountId(Util.parseInt(data.get(2)));
                entity.setDiscount(Util.getDouble(data.get(3)));
                priceBookPromotionsEntityList.add(entity);
            }
            // Inserted only for a non-empty section; the callback logs the number of entries
            // returned.
            PriceBookRepository.getInstance().insertPriceBookPromotionList(priceBookPromotionsEntityList,
                    ls -> Logger.debug(TAG, "PriceBook Promotion Insert Row Id : " + (ls == null ? 0 : ls.length)));
        }
        return priceBookPromotionsEntityList;
    }

    /**
     * Reads role, function and right ids through Util.parseInt, with no per-row catch, so a row
     * with fewer than three fields throws out of the whole sync.
     */
    private List<AccessRightsEntity> getAccessRightsList(List<List<String>> dataArray) {
        List<AccessRightsEntity> accessRightsEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            AccessRightsEntity entity;
            for (List<String> data : dataArray) {
                entity = new AccessRightsEntity();
                entity.setRoleId(Util.parseInt(data.get(0)));
                entity.setFunctionId(Util.parseInt(data.get(1)));
                entity.setRightId(Util.parseInt(data.get(2)));
                accessRightsEntityList.add(entity);
            }
            // Stored only when rows exist, so an empty section keeps the previously stored rights.
            ControllerDataSync.getInstance().insertAccessRights(accessRightsEntityList);
        }
        return accessRightsEntityList;
    }

    /**
     * Reads customer number as text and customer id as an int per row, and stores them through the
     * customer controller.
     */
    private List<CustomerAssignmentEntity> getCustomerAssignmentList(List<List<String>> dataArray) {
        List<CustomerAssignmentEntity> customerAssignmentEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            CustomerAssignmentEntity entity;
            for (List<String> data : dataArray) {
                entity = new CustomerAssignmentEntity();
                entity.setCustomerNumber(Util.validateNull(data.get(0)));
                entity.setCustomerId(Util.parseInt(data.get(1)));
                customerAssignmentEntityList.add(entity);
            }

            // Stored only when the section has rows.
            ControllerCustomer.getInstance().insertCustomerAssignmentList(customerAssignmentEntityList);
        }
        return customerAssignmentEntityList;
    }

    /**
     * Reads seven columns per row: id, name, category id, min, max, VIP flag and price book id;
     * the name and VIP flag are kept as strings.
     */
    private List<CustomerCategoryLevelsEntity> getCustomerCategoryLevelsList(List<List<String>> dataArray) {
        List<CustomerCategoryLevelsEntity> customerCategoryLevelsEntityList = new ArrayList<>();
        if (dataArray != null && dataArray.size() > 0) {
            CustomerCategoryLevelsEntity entity;
            for (List<String> data : dataArray) {
                entity = new CustomerCategoryLevelsEntity();
                entity.setId(Util.parseInt(data.get(0)));
                entity.setName(Util.validateNull(data.get(1)));
                entity.setCategoryId(Util.parseInt(data.get(2)));
                // Min and max are read as ints through Util.parseInt, so a decimal value depends
                // on how that helper handles it.
                entity.setMin(Util.parseInt(data.get(3)));
                entity.setMax(Util.parseInt(data.get(4)));
                entity.setVip(Util.validateNull(data.get(5)));
                entity.setPriceBookID(Util.parseInt(data.get(6)));
                customerCategoryLevelsEntityList.add(entity);
            }
            // Stored through the customer controller only when rows exist; a short row throws
            // before this and nothing from the section is stored.
            ControllerCustomer.getInstance().insertCustomerCategoryLevelList(customerCategoryLevelsEntityList);
        }
        return customerCategoryLevelsEntityList;
    }
}
