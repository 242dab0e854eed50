/*
 * Works out the loyalty points a customer earns on the current sale and the discount they can get
 * by redeeming points. It reads the loyalty program through LoyaltyRepository and the cart from
 * the static TempSaleItems and TempTxnData holders. calculateEarnPoints and calculateRedeemPoints
 * choose a rule by the program ID, change the customer's point fields, and return their result
 * only through the callback. The caller then passes the redeem result to updateLoyaltyPromotion,
 * which stores it in TempTxnData and re-prices the cart. sendTextMessage builds its text from the
 * customer fields those steps set, so it should be called after them.
 */
package com.albezo.webservice.transaction;

import android.content.Context;

import com.google.gson.Gson;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DataCallback;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.LoyaltyAttributes;
import com.albezo.webservice.db.entity.LoyaltyEarn;
import com.albezo.webservice.db.entity.LoyaltyItems;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.LoyaltyPromotions;
import com.albezo.webservice.db.entity.LoyaltyRedeem;
import com.albezo.webservice.db.entity.PosTxnLoyaltyEntity;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.LoyaltyRedeemData;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.TextReceiptRequest;
import com.albezo.webservice.model.response.ApiErrorResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state except the context; the point and discount logic works on the shared static cart
 * and transaction holders.
 */
public class LoyaltyServices {

    private static final String TAG = "LoyaltyServices";

    /**
     * Read only by sendTextMessage, for phone number formatting, account registration lookup and
     * the web service call.
     */
    private Context context;

    /**
     * Builds a new instance on every call rather than reusing one, so each caller's context stays
     * with its own instance.
     */
    public static LoyaltyServices getInstance(Context context) {
        LoyaltyServices instance = new LoyaltyServices();
        instance.context = context;
        return instance;
    }

    /**
     * Loads the program, picks the earn rule by program ID and caps the points at the program
     * maximum. A positive result adds the points to customerEntity and builds an "Earn" record;
     * every other outcome sends null. Unknown program IDs leave the points at 0, so they also send
     * null.
     */
    public void calculateEarnPoints(CustomerEntity customerEntity, final DataCallback<PosTxnLoyaltyEntity> dataCallback) {
        LoyaltyRepository.getInstance().getLoyaltyProgram(entity -> {
            if (entity != null) {
                Logger.debug(TAG, "Loyalty Program :: " + new Gson().toJson(entity));
                LoyaltyEarn loyaltyEarn = entity.getEarn();
                if (loyaltyEarn != null) {
                    long earnedPoints = 0;
                    switch (loyaltyEarn.getProgramID()) {
                        case 1:
                            earnedPoints = calculatePointPerTransaction(loyaltyEarn);
                            break;
                        case 2:
                            earnedPoints = calculatePointPerAmount(loyaltyEarn);
                            break;
                        case 3:
                            earnedPoints = calculatePointPerMerchandise(loyaltyEarn);
                            break;
                    }
                    // Check if earned points exceeds the limit.
                    if (earnedPoints > loyaltyEarn.getMaxPoints()) {
                        earnedPoints = loyaltyEarn.getMaxPoints();
                    }
                    // The customer object is changed in place before the callback runs, so the
                    // caller sees the new earned points and balance on the same instance.
                    if (earnedPoints > 0) {
                        customerEntity.setEarnedPoints(earnedPoints);
                        customerEntity.setLoyaltyPoints(customerEntity.getLoyaltyPoints() + earnedPoints);
                        PosTxnLoyaltyEntity posTxnLoyaltyEntity = new PosTxnLoyaltyEntity();
                        posTxnLoyaltyEntity.setTransactionNumber(TempTxnData.txnNumber);
                        posTxnLoyaltyEntity.setCustomerNumber(customerEntity.getCustomerNumber());
                        posTxnLoyaltyEntity.setRewardType("Earn");
                        posTxnLoyaltyEntity.setPoints(earnedPoints);
                        // The recorded eligible amount is the threshold from the earn
                        // configuration, not the cart total.
                        posTxnLoyaltyEntity.setEligibleAmount(loyaltyEarn.getEligibleAmount());
                        dataCallback.onCallback(posTxnLoyaltyEntity);
                    } else {
                        dataCallback.onCallback(null);
                    }
                } else {
                    dataCallback.onCallback(null);
                }
            } else {
                Logger.error(TAG, "Loyalty Program is Empty");
                dataCallback.onCallback(null);
            }
        });
    }

    /**
     * Flat rule: every qualifying transaction earns the configured points, whatever the cart
     * holds.
     */
    private long calculatePointPerTransaction(LoyaltyEarn loyaltyEarn) {
        long earnPoints = 0;
        earnPoints = loyaltyEarn.getPoints();
        return earnPoints;
    }

    /**
     * Awards the configured points once for each full multiple of the eligible amount in the cart
     * subtotal.
     */
    private long calculatePointPerAmount(LoyaltyEarn loyaltyEarn) {
        long earnPoints = 0;
        // Scale 2 matters, because the later divide keeps this scale for its quotient before it is
        // truncated.
        BigDecimal subtotalAmount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN);
        // Sum the total price of the sale items, excluding fee items.
        for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
            // Counts only plain sale lines: lines with a positive fee reason code and lines of any
            // other transaction type add nothing.
            if (saleItem.feeReasonCode <= 0 && saleItem.itemTxnType == ItemTransactionType.SALE) {
                subtotalAmount = subtotalAmount.add(BigDecimal.valueOf(saleItem.totalPrice));
            }
        }
        BigDecimal eligibleAmount = BigDecimal.valueOf(loyaltyEarn.getEligibleAmount());
        long eligibleAmountPoint = loyaltyEarn.getPoints();
        // A subtotal below the threshold earns 0 points.
        if (subtotalAmount.doubleValue() >= eligibleAmount.doubleValue()) {
            // The divide rounds to the subtotal's scale of 2, and intValue then drops the
            // fraction. For example, 125.00 / 50 = 2.50 gives 2, and at 10 points per unit the
            // customer earns 20.
            earnPoints = (subtotalAmount.divide(eligibleAmount, RoundingMode.HALF_EVEN)).intValue() * eligibleAmountPoint;
        }
        return earnPoints;
    }

    /**
     * Adds points for each qualifying line from its item-ID match and from every attribute it
     * matches. A line can therefore earn from both lists.
     */
    private long calculatePointPerMerchandise(LoyaltyEarn loyaltyEarn) {
        long earnPoints = 0;
        // An empty or null cart earns 0 points.
        if (TempSaleItems.getTempSaleItemsList() != null && TempSaleItems.getTempSaleItemsList().size() > 0) {
            List<LoyaltyItems> earnItems = loyaltyEarn.getEarnItems();
            List<LoyaltyAttributes> earnAttributes = loyaltyEarn.getEarnAttributes();
            // Sum the points of the matching sale items, excluding fee items.
            for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
                if (saleItem.feeReasonCode <= 0 && saleItem.itemTxnType == ItemTransactionType.SALE) {
                    if (earnItems != null && earnItems.size() > 0) {
                        // The labelled break stops at the first item entry whose ID matches,
                        // ignoring case, so one line counts once from the item list.
                        setMatchingItems:
                        {
                            for (LoyaltyItems loyaltyItems : earnItems) {
                                if (loyaltyItems.getItemID().equalsIgnoreCase(saleItem.itemId)) {
                                    // Quantity is cast to long, so any fractional part is dropped
                                    // before it multiplies the per-unit points.
                                    earnPoints += loyaltyItems.getPoints() * (long) saleItem.quantity;
                                    break setMatchingItems;
                                }
                            }
                        }
                    }
                    if (earnAttributes != null && earnAttributes.size() > 0) {
                        // Unlike the item list, every matching attribute adds. For example, 3
                        // units with an item entry worth 5 and a matching Category worth 2 earn 15
                        // + 6 = 21.
                        for (LoyaltyAttributes attributes : earnAttributes) {
                            // Attribute types not listed here add nothing.
                            switch (attributes.getAttributeType()) {
                                case "Category":
                                    if (saleItem.categoryID == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Season":
                                    if (saleItem.seasonId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Style":
                                    if (saleItem.styleId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Department":
                                    if (saleItem.departmentId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Subcategory":
                                    if (saleItem.subCategoryId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Color":
                                    if (saleItem.colorId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Brand":
                                    if (saleItem.brandId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                                case "Size":
                                    if (saleItem.sizeId == attributes.getAttributeID()) {
                                        earnPoints += attributes.getPoints() * (long) saleItem.quantity;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        return earnPoints;
    }

    /**
     * Needs both a program and a customer, and both missing cases log the same error. The cart's
     * current discounts are saved first, then the redeem rule is chosen by program ID. Unknown IDs
     * and a program without a redeem section send null.
     */
    public void calculateRedeemPoints(CustomerEntity customerEntity, final DataCallback<LoyaltyRedeemData> dataCallback) {
        LoyaltyRepository.getInstance().getLoyaltyProgram(entity -> {
            if (entity != null && customerEntity != null) {
                Logger.debug(TAG, "Loyalty Program :: " + new Gson().toJson(entity));
                if (entity.getRedeem() != null) {
                    // Remember the current discounts.
                    for (RcSaleItem saleItem : new ArrayList<>(TempSaleItems.getTempSaleItemsList())) {
                        saleItem.oldDiscountId = saleItem.discountId;
                        saleItem.oldDiscount = saleItem.discount;
                    }
                    LoyaltyRedeemData redeemData = null;
                    switch (entity.getRedeem().getProgramID()) {
                        case 1:
                            // The per-transaction rule measures against the whole transaction
                            // subtotal held in TempTxnData.
                            redeemData = redeemPointPerTransaction(entity, customerEntity, TempTxnData.txnSubtotal);
                            break;
                        case 2:
                            // The merchandise rule gets only the customer's point balance and
                            // works out its own eligible amount from the cart.
                            redeemData = redeemPointPerMerchandise(entity, customerEntity.getLoyaltyPoints());
                            break;
                    }
                    dataCallback.onCallback(redeemData);
                } else {
                    dataCallback.onCallback(null);
                }
            } else {
                Logger.error(TAG, "Loyalty Program is Empty");
                dataCallback.onCallback(null);
            }
        });
    }

    /**
     * Spends points in whole units of minRedeemPoints, each worth redeemValue as money or percent.
     * It keeps adding units while the points stay within the maximum and the balance, and the
     * value stays within the eligible amount or 100%. It returns null when no unit fits.
     */
    private LoyaltyRedeemData redeemPointPerTransaction(LoyaltyProgramEntity programEntity, CustomerEntity customerEntity, double eligibleAmount) {
        LoyaltyRedeem loyaltyRedeem = programEntity.getRedeem();
        List<LoyaltyPromotions> loyaltyPromotions = programEntity.getPromotions();
        long customerPoints = customerEntity.getLoyaltyPoints();
        // The balance must be strictly above the minimum, so a customer holding exactly
        // minRedeemPoints cannot redeem.
        if (customerPoints > loyaltyRedeem.getMinRedeemPoints()) {
            long redeemPoints = 0;
            double redeemRate = 0;
            int redeemUnit = 0;
            // Count the redeem units that stay within the limits.
            if (loyaltyRedeem.getRedeemValueType().equals("Amount")) {
                // Take min 100, max 500, balance 350, value 5 and an eligible amount of 12. Unit 1
                // gives 100 points and 5; unit 2 gives 200 points and 10; unit 3 would give 15,
                // which is above 12, so 2 units are used, 200 points for a rate of 10.
                while ((loyaltyRedeem.getMinRedeemPoints() * (redeemUnit + 1)) <= loyaltyRedeem.getMaxRedeemPoints() &&
                        (loyaltyRedeem.getMinRedeemPoints() * (redeemUnit + 1)) <= customerPoints &&
                        ((redeemUnit + 1) * loyaltyRedeem.getRedeemValue()) <= (eligibleAmount)) {
                    redeemUnit++;
                }
            } else if (loyaltyRedeem.getRedeemValueType().equals("Percentage")) {
                // For a percentage, the total rate may not pass 100, whatever the amount.
                while ((loyaltyRedeem.getMinRedeemPoints() * (redeemUnit + 1)) <= loyaltyRedeem.getMaxRedeemPoints() &&
                        (loyaltyRedeem.getMinRedeemPoints() * (redeemUnit + 1)) <= customerPoints &&
                        ((redeemUnit + 1) * loyaltyRedeem.getRedeemValue()) <= 100) {
                    redeemUnit++;
                }
            }
            // A value type other than "Amount" or "Percentage" leaves the count at 0 and returns
            // null.
            if (redeemUnit > 0) {
                redeemPoints = loyaltyRedeem.getMinRedeemPoints() * redeemUnit;
                redeemRate = (redeemUnit * loyaltyRedeem.getRedeemValue());
                if (redeemPoints > 0 && redeemRate > 0) {
                    LoyaltyRedeemData redeemData = new LoyaltyRedeemData();
                    redeemData.setProgramType(loyaltyRedeem.getProgramID());
                    redeemData.setRedeemType(loyaltyRedeem.getRedeemValueType());
                    redeemData.setPoints(redeemPoints);
                    redeemData.setRedeemRate(redeemRate);
                    if (loyaltyPromotions != null && loyaltyPromotions.size() > 0) {
                        // Only the first promotion's ID is used as the discount ID.
                        redeemData.setDiscountId(loyaltyPromotions.get(0).getPromotionID());
                    }
                    return redeemData;
                }
            }
        }
        return null;
    }

    /**
     * Sums selling price times quantity over the cart lines that match the redeem items or
     * attributes, with no tax, and flags those lines. That sum then becomes the eligible amount
     * for the per-transaction unit count.
     */
    private LoyaltyRedeemData redeemPointPerMerchandise(LoyaltyProgramEntity programEntity, CustomerEntity customerEntity) {
        List<RcSaleItem> saleItemList = new ArrayList<>(TempSaleItems.getTempSaleItemsList());
        double eligibleAmount = 0;
        if (saleItemList.size() > 0) {
            // The cart is emptied here and rebuilt line by line below, so each line goes back in
            // its original order with its loyalty flag set.
            TempSaleItems.clearTempSaleItemList();
            LoyaltyRedeem loyaltyRedeem = programEntity.getRedeem();
            List<LoyaltyItems> redeemItems = loyaltyRedeem.getRedeemItems();
            List<LoyaltyAttributes> redeemAttributes = loyaltyRedeem.getRedeemAttributes();
            // Include only eligible Sale item and skip the No sale item.
            for (RcSaleItem saleItem : saleItemList) {
                if (saleItem.feeReasonCode <= 0 && saleItem.itemTxnType == ItemTransactionType.SALE) {
                    if (redeemItems != null && redeemItems.size() > 0) {
                        setMatchingItems:
                        {
                            for (LoyaltyItems loyaltyItems : redeemItems) {
                                if (loyaltyItems.getItemID().equalsIgnoreCase(saleItem.itemId)) {
                                    eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                    saleItem.isLoyaltyItem = true;
                                    break setMatchingItems;
                                }
                            }
                        }
                    }
                    // Compare with the attributes too.
                    if (redeemItems != null && redeemItems.size() > 0) {
                        for (LoyaltyAttributes attributes : redeemAttributes) {
                            switch (attributes.getAttributeType()) {
                                case "Category":
                                    if (saleItem.categoryID == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Season":
                                    if (saleItem.seasonId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Style":
                                    if (saleItem.styleId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Department":
                                    if (saleItem.departmentId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Subcategory":
                                    if (saleItem.subCategoryId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Color":
                                    if (saleItem.colorId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Brand":
                                    if (saleItem.brandId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                                case "Size":
                                    if (saleItem.sizeId == attributes.getAttributeID()) {
                                        eligibleAmount += (saleItem.sellingPrice * saleItem.quantity);
                                        saleItem.isLoyaltyItem = true;
                                    }
                                    break;
                            }
                        }
                    }
                }
                // Every line is added back, matched or not, so the cart keeps its full contents.
                TempSaleItems.addToTempSaleItemList(saleItem);
            }

            // Fetch the redeemed points if eligible for discount.
            if (eligibleAmount > 0) {
                // A sum of 0 or less returns null without running the unit count.
                return redeemPointPerTransaction(programEntity, customerEntity, eligibleAmount);
            }
        }
        return null;
    }

    /**
     * Walks the cart and, for each matching line, redeems the line's configured points once per
     * unit, as far as the maximum and the balance allow. It adds up the money those units cover,
     * then reports that money as a percentage of the whole cart value, tax included.
     */
    private LoyaltyRedeemData redeemPointPerMerchandise(LoyaltyProgramEntity programEntity, long customerPoints) {
        List<RcSaleItem> saleItemList = new ArrayList<>(TempSaleItems.getTempSaleItemsList());
        double eligibleAmount = 0;
        if (saleItemList.size() > 0) {
            // The cart is cleared and then rebuilt, so the lines keep their order while
            // isLoyaltyItem is set on the redeemed ones.
            TempSaleItems.clearTempSaleItemList();
            LoyaltyRedeem loyaltyRedeem = programEntity.getRedeem();
            List<LoyaltyPromotions> loyaltyPromotions = programEntity.getPromotions();
            List<LoyaltyItems> redeemItems = loyaltyRedeem.getRedeemItems();
            List<LoyaltyAttributes> redeemAttributes = loyaltyRedeem.getRedeemAttributes();
            boolean hasSaleItem = false;
            double redeemRate = 0;
            long redeemPoints = 0;
            // Include only eligible Sale item and skip the No sale item.
            for (RcSaleItem saleItem : saleItemList) {
                if (saleItem.feeReasonCode <= 0 && saleItem.itemTxnType == ItemTransactionType.SALE) {
                    // The denominator of the final rate counts every qualifying sale line with its
                    // tax, not only the lines that matched.
                    eligibleAmount += saleItem.sellingPrice * saleItem.quantity + saleItem.taxAmount;
                    if (redeemPoints <= loyaltyRedeem.getMaxRedeemPoints() && redeemPoints <= customerPoints) {
                        // Reset for each line, so an item-ID match on one line does not stop the
                        // attribute check on the next.
                        hasSaleItem = false;
                        if (redeemItems != null && redeemItems.size() > 0) {
                            setMatchingItems:
                            {
                                for (LoyaltyItems loyaltyItems : redeemItems) {
                                    if (loyaltyItems.getItemID().equalsIgnoreCase(saleItem.itemId)) {
                                        hasSaleItem = true;
                                        // The running total is passed in so the helper can stop at
                                        // the maximum or the balance; the helper returns only this
                                        // line's share, which is added here.
                                        LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, loyaltyItems.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                        redeemRate += redeemData.getRedeemRate();
                                        redeemPoints += redeemData.getPoints();
                                        if (hasSaleItem) {
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break setMatchingItems;
                                    }
                                }
                            }
                        }
                        // If item doesn't match, then compare with attributes.
                        if (!hasSaleItem && redeemAttributes != null && redeemAttributes.size() > 0) {
                            for (LoyaltyAttributes attributes : redeemAttributes) {
                                switch (attributes.getAttributeType()) {
                                    case "Category":
                                        if (saleItem.categoryID == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Season":
                                        if (saleItem.seasonId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Style":
                                        if (saleItem.styleId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Department":
                                        if (saleItem.departmentId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Subcategory":
                                        if (saleItem.subCategoryId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Color":
                                        if (saleItem.colorId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Brand":
                                        if (saleItem.brandId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                    case "Size":
                                        if (saleItem.sizeId == attributes.getAttributeID()) {
                                            LoyaltyRedeemData redeemData = getRedeemDataForItem(saleItem, attributes.getPoints(), loyaltyRedeem.getMaxRedeemPoints(), redeemPoints, customerPoints);
                                            redeemRate += redeemData.getRedeemRate();
                                            redeemPoints += redeemData.getPoints();
                                            saleItem.isLoyaltyItem = true;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
                // Every cart line is re-added, including fee and non-sale lines, which skip the
                // checks above.
                TempSaleItems.addToTempSaleItemList(saleItem);
            }

            // Fetch the redeemed points if eligible for discount.
            if (redeemPoints > 0) {
                LoyaltyRedeemData redeemData = new LoyaltyRedeemData();
                redeemData.setProgramType(loyaltyRedeem.getProgramID());
                redeemData.setRedeemType(loyaltyRedeem.getRedeemValueType());
                redeemData.setPoints(redeemPoints);
                if (loyaltyPromotions != null && loyaltyPromotions.size() > 0) {
                    redeemData.setDiscountId(loyaltyPromotions.get(0).getPromotionID());
                }
                // For example, two lines at selling price 20 with tax 2 give 44. If one line
                // redeems 1 unit covering 20 + 2 = 22, the rate is 22 / 44 * 100 = 50.
                redeemData.setRedeemRate((redeemRate / eligibleAmount) * 100);
                return redeemData;
            }
        }
        return null;
    }

    /**
     * Redeems the line's units one at a time, adding redeemPoints per unit on top of the running
     * total. It stops at the first unit that would pass maxRedeemPoints, or that would reach or
     * pass the customer's balance. It returns only this line's points and the money covered, price
     * plus that unit's share of tax.
     */
    private LoyaltyRedeemData getRedeemDataForItem(RcSaleItem saleItem, long redeemPoints, long maxRedeemPoints, long currentRedeemPoints, long customerPoints) {
        long redeemPoint = 0;
        double redeemRate = 0;
        // For example, 50 points per unit, 3 units, a running total of 0, a maximum of 120 and a
        // balance of 1000 redeem units 1 and 2 (100 points). Unit 3 would make 150, above 120, so
        // it stops there.
        for (int select = 0; select < saleItem.quantity; select++) {
            // This changes only the local copy; the caller adds the returned points to its own
            // total.
            currentRedeemPoints += (redeemPoints);
            if (currentRedeemPoints > maxRedeemPoints) break;
            // Uses less-than-or-equal, so the running total must stay below the balance: with a
            // balance of 100 and 50 per unit, only 1 unit is taken.
            if (customerPoints <= (currentRedeemPoints)) break;
            // The line's tax is split evenly across its quantity. A quantity of 0 never enters the
            // loop, so the division is not reached.
            redeemRate += saleItem.sellingPrice + (saleItem.taxAmount / saleItem.quantity);
            redeemPoint += redeemPoints;
        }
        LoyaltyRedeemData redeemData = new LoyaltyRedeemData();
        redeemData.setPoints(redeemPoint);
        redeemData.setRedeemRate(redeemRate);
        return redeemData;
    }

    /**
     * Applies a redeem result. It takes the points from the customer, stores an "Redeem" record
     * and the discount settings in TempTxnData, then re-prices the cart. A null result changes
     * nothing.
     */
    public void updateLoyaltyPromotion(CustomerEntity customerEntity, LoyaltyRedeemData loyaltyRedeemData) {
        if (loyaltyRedeemData != null) {
            customerEntity.setRedeemedPoints(loyaltyRedeemData.getPoints());
            // The balance is lowered on the caller's customer object, and the message text for
            // content type 2 later reads these two fields.
            customerEntity.setLoyaltyPoints(customerEntity.getLoyaltyPoints() - loyaltyRedeemData.getPoints());
            PosTxnLoyaltyEntity posTxnLoyaltyEntity = new PosTxnLoyaltyEntity();
            posTxnLoyaltyEntity.setTransactionNumber(TempTxnData.txnNumber);
            posTxnLoyaltyEntity.setCustomerNumber(customerEntity.getCustomerNumber());
            posTxnLoyaltyEntity.setRewardType("Redeem");
            posTxnLoyaltyEntity.setPoints(loyaltyRedeemData.getPoints());
            posTxnLoyaltyEntity.setDiscountID(loyaltyRedeemData.getDiscountId());
            posTxnLoyaltyEntity.setProgramID(loyaltyRedeemData.getProgramType());
            // The record is kept in the shared transaction data instead of being returned, so
            // later steps must read it from TempTxnData.
            TempTxnData.posTxnLoyalty = posTxnLoyaltyEntity;

            TempTxnData.isLoyaltyPromotionApplied = true;
            // The program type, value type, rate and discount ID are copied as they are; for the
            // merchandise rule the rate is the percentage worked out in its final step.
            TempTxnData.loyaltyType = loyaltyRedeemData.getProgramType();
            TempTxnData.loyaltyDiscountType = loyaltyRedeemData.getRedeemType();
            TempTxnData.loyaltyDiscountRate = loyaltyRedeemData.getRedeemRate();
            TempTxnData.loyaltyDiscountId = loyaltyRedeemData.getDiscountId();

            // The update type and all the discount fields are set before the cart re-update is
            // called.
            TempSaleItems.cartUpdateType = 3;
            TempSaleItems.reUpdateTempSaleItems(false, true);
        }
    }

    /**
     * Builds one transactional SMS for the customer and sends it through the web service. Content
     * type 1 is a welcome text, 2 reports redeemed points and 3 reports earned points, each with
     * the current balance from the customer object. Any other value sends an empty body.
     */
    public void sendTextMessage(int contentType, CustomerEntity customerEntity) {
        // A customer without a mobile number gets no message and no request is made.
        if (customerEntity.getMobilePhone() == null) return;
        String customerMobile = Util.getCountryCode(context, customerEntity.getMobilePhone());
        Logger.info(TAG, "Mobile Number :: " + customerMobile);
        TextReceiptRequest request = new TextReceiptRequest();
        List<String> sendToList = new ArrayList<>();
        sendToList.add(customerMobile);
        request.setSendToList(sendToList);
        request.setMsgType("TRANSACTIONAL");
        AccountRegisterRequest registerRequest = ApiPreferences.getAccountRegistrationObj(context);
        // When no account registration is stored, the company code prefix and sign-off become
        // empty strings.
        String accountName = "";
        if (registerRequest != null) {
            accountName = registerRequest.getCompanyCode();
        }
        String message = "";
        switch (contentType) {
            case 1:
                message = accountName + ":\n" + "Dear " + customerEntity.getFirstName() + ", Thank you for being part of our loyalty program. Shop with your points at any " + accountName;
                break;
            case 2:
                message = accountName + ":\n" + "Dear " + customerEntity.getFirstName() + ", Thank you for shopping with us. You have redeemed "
                        + customerEntity.getRedeemedPoints() + " points. Current point balance is " + customerEntity.getLoyaltyPoints();
                break;
            case 3:
                message = accountName + ":\n" + "Dear " + customerEntity.getFirstName() + ", Thank you for shopping with us. You have earned "
                        + customerEntity.getEarnedPoints() + " points. Current point balance is " + customerEntity.getLoyaltyPoints();
                break;
        }
        request.setMsgBody(message);
        // The send runs through the callback, and both success and failure are only logged, so the
        // caller gets no result.
        RcWebServices.getInstance(context).sendTextReceipt(request, new Callback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse response) {
                Logger.info(TAG, "Text  sent successfully: " + (response != null ? response.getMessage() : ""));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Logger.error(TAG, "Failed to send text  :: " + errorCode + " : " + errorMessage);
            }
        });
    }
}
