package com.albezo.webservice.storage;

import android.util.SparseArray;

import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.FeeDetailsItem;

import java.util.List;

/**
 * Static caches keyed by id and shared process-wide. isDataCached turns true only when the last of
 * the four chained loads delivers its array, and nothing here sets it back to false. The arrays
 * are delivered on the database thread, so the references are volatile.
 */
public class CacheMemory {
    private static volatile SparseArray<DiscountEntity> cacheDiscountsList = new SparseArray<>();
    private static volatile SparseArray<TaxTypeEntity> cacheTaxList = new SparseArray<>();
    private static volatile SparseArray<FeeDetailsItem> cacheFeeDetailsList = new SparseArray<>();
    private static volatile SparseArray<FeeDetailsItem> cacheEdgeFeeList = new SparseArray<>();
    private static SparseArray<DiscountEntity> cachePBDiscountsList = new SparseArray<>();
    private static volatile boolean isDataCached;
    private static volatile boolean isDataLoading;

    /**
     * A filled cache is read directly. An empty cache after a finished load means the id is
     * absent, so null comes back without a reload. Otherwise a full reload starts unless one is
     * already running, and the second read finds data only if the discount callback has already
     * swapped in its array by the time addDelay returns.
     */
    public static DiscountEntity getDiscountById(int discountId) {
        if (cacheDiscountsList != null && cacheDiscountsList.size() > 0) {
            return cacheDiscountsList.get(discountId, null);
        } else if (isDataCached) {
            return null;
        } else {
            getTransactionCodesData();
            DbController.addDelay();
            return cacheDiscountsList.get(discountId, null);
        }
    }

    /**
     * PB entries win. An id missing there, or an empty PB cache, falls back to the regular
     * discount lookup.
     */
    public static DiscountEntity getPBDiscountById(int discountId) {
        if (cachePBDiscountsList != null && cachePBDiscountsList.size() > 0) {
            DiscountEntity discountEntity = cachePBDiscountsList.get(discountId, null);
            if (discountEntity == null) {
                discountEntity = getDiscountById(discountId);
            }
            return discountEntity;
        } else {
            return getDiscountById(discountId);
        }
    }

    public static TaxTypeEntity getTaxById(int taxId) {
        return getTaxById(taxId, null);
    }

    /**
     * defaultTaxType is used only when the cache is already filled. The other paths return null
     * for a missing id.
     */
    public static TaxTypeEntity getTaxById(int taxId, TaxTypeEntity defaultTaxType) {
        if (cacheTaxList != null && cacheTaxList.size() > 0) {
            return cacheTaxList.get(taxId, defaultTaxType);
        } else if (isDataCached) {
            return null;
        } else {
            getTransactionCodesData();
            DbController.addDelay();
            return cacheTaxList.get(taxId, null);
        }
    }

    public static FeeDetailsItem getFeeDetailsById(int feeId) {
        if (cacheFeeDetailsList != null && cacheFeeDetailsList.size() > 0) {
            return cacheFeeDetailsList.get(feeId, null);
        } else if (isDataCached) {
            return null;
        } else {
            getTransactionCodesData();
            DbController.addDelay();
            return cacheFeeDetailsList.get(feeId, null);
        }
    }

    /**
     * Keyed by payment mode code, not fee id, so one fee can sit under several codes.
     */
    public static FeeDetailsItem getEdgeFeeByPayMode(int payModeCode) {
        if (cacheEdgeFeeList != null && cacheEdgeFeeList.size() > 0) {
            return cacheEdgeFeeList.get(payModeCode, null);
        } else if (isDataCached) {
            return null;
        } else {
            getTransactionCodesData();
            DbController.addDelay();
            return cacheEdgeFeeList.get(payModeCode, null);
        }
    }

    public static void updateDiscountsCache(DiscountEntity discountEntity) {
        cacheDiscountsList.put(discountEntity.getDiscountID(), discountEntity);
    }

    public static void updatePBDiscountsCache(DiscountEntity discountEntity) {
        cachePBDiscountsList.put(discountEntity.getDiscountID(), discountEntity);
    }

    /**
     * Clears only the PB cache, which a full reload does not touch either.
     */
    public static void clearPBDiscountsCache() {
        cachePBDiscountsList.clear();
    }

    public static void updateTaxCache(TaxTypeEntity taxTypeEntity) {
        cacheTaxList.put(taxTypeEntity.getTaxID(), taxTypeEntity);
    }

    public static void updateFeeDetailsCache(FeeDetailsItem feeDetailsItem) {
        cacheFeeDetailsList.put(feeDetailsItem.getFeeID(), feeDetailsItem);
    }

    /**
     * Only EDGE_FEE fees change this cache. Status "A" maps the fee under each listed tender's
     * code, and any other status removes those codes. A null or empty tender list changes nothing.
     */
    public static void updateEdgeFeeDetailsCache(FeeDetailsItem feeDetailsItem) {
        if (feeDetailsItem != null && feeDetailsItem.getReasonCode() == FeeReasonCode.EDGE_FEE.getCodeId()) {
            List<String> allowedTenders = feeDetailsItem.getTenderDetails();
            if (allowedTenders != null && allowedTenders.size() > 0) {
                if (feeDetailsItem.getStatus().equals("A")) {
                    for (String tender : allowedTenders) {
                        cacheEdgeFeeList.put(PaymentMode.getCodeByValue(tender), feeDetailsItem);
                    }
                } else {
                    for (String tender : allowedTenders) {
                        cacheEdgeFeeList.delete(PaymentMode.getCodeByValue(tender));
                    }
                }
            }
        }
    }

    /**
     * Each load starts inside the previous callback, so the arrays arrive in order: discounts,
     * tax, fees, edge fees. A call while a load is still running starts nothing, so it does not
     * clear the arrays that load has already delivered. The clear runs first so no getter serves
     * old entries meanwhile. The arrays are replaced wholesale, which drops entries added through
     * the update methods.
     */
    public static synchronized void getTransactionCodesData() {
        if (isDataLoading) {
            return;
        }
        isDataLoading = true;
        cacheDiscountsList.clear();
        cacheTaxList.clear();
        cacheFeeDetailsList.clear();
        cacheEdgeFeeList.clear();
        ControllerDataSync controllerDataSync = ControllerDataSync.getInstance();
        controllerDataSync.getDiscountsSparse(discounts -> {
            cacheDiscountsList = discounts;
            controllerDataSync.getTaxTypeSparse(taxTypes -> {
                cacheTaxList = taxTypes;
                controllerDataSync.getFeeDetailsSparse(feeDetails -> {
                    cacheFeeDetailsList = feeDetails;
                    controllerDataSync.getEdgeFeeDetailsSparse(edgeFeeDetails -> {
                        cacheEdgeFeeList = edgeFeeDetails;
                        isDataCached = true;
                        isDataLoading = false;
                    });
                });
            });
        });
    }
}
