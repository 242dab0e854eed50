/*
 * Keeps the in-progress cart as a static, process-wide list of RcSaleItem lines, with two running
 * button totals, and keeps the shared TempTxnData sale, return and tender totals in step with
 * every change. Each add path builds or receives a line, runs calculateSaleItemTotals to settle
 * its discount, loyalty promotion, edge fee and tax, and inserts it at the head of the list. It
 * then adds the line to buttonSellingPrice and buttonQuantity and calls calculateTransactionTotals
 * to add its amounts into TempTxnData; each delete path subtracts the same amounts. Full
 * recalculations copy the list into cartTempItemList, zero the totals and re-add every line, so
 * that discounts spread across the cart can read the copy's subtotal, count and current position.
 * cartUpdateType is read, not set, during a recalculation, so the value left by the last caller
 * decides which discount branch runs.
 */
package com.albezo.webservice.transaction.temp;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.albezo.webservice.AppController;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.JobCallback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPromotion;
import com.albezo.webservice.model.object.OrderTax;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.EdgeFeeCalculations;
import com.albezo.webservice.transaction.PriceBookServices;
import com.albezo.webservice.util.Constants;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RCIDGenerator;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcNumberFormatter;
import com.albezo.webservice.util.RcTaxCalculation;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only holder for the cart; every member is static, so all screens and callbacks share one
 * cart and one set of totals.
 */
public class TempSaleItems {

    /**
     * Variable declaration to hold TempTxnSaleItems package wide (For internal usage with No Instances)
     */
    private static final String TAG = TempSaleItems.class.getSimpleName();

    /**
     * Cart lines, newest first, because every single-line add inserts at index 0. Some reset
     * methods replace this list object while clearTempSaleItems and resetTempSaleItems clear it in
     * place, so a reference taken earlier from getTempSaleItemsList only follows the in-place
     * clears.
     */
    private static List<RcSaleItem> TEMP_SALE_ITEMS = new ArrayList<>();
    public static List<RcSaleItem> TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();

    /**
     * Running sum of sellingPrice × quantity + taxAmount over the cart, with discounts and coupons
     * left out; e.g. a line at 2.50 × 2 with 0.40 tax adds 5.40. Adds increase it and deletes
     * subtract the line's current values, so it stays right only if a line's price, quantity and
     * tax are unchanged between its add and its delete.
     */
    private static double buttonSellingPrice;
    /**
     * Sum of line quantities, kept as a double so that fractional quantities from variable or
     * qty-to-sale items count exactly.
     */
    private static double buttonQuantity;
    //variables to hold instant cart update packaged wide
    private static List<RcSaleItem> cartTempItemList;
    /**
     * Set to 1 by the product and order add paths and to 0 by clearTempSaleItems; the discount and
     * loyalty code tests it for 3 and the delete branch of calculateTransactionTotals tests it for
     * 4, so callers set it before the call they want affected.
     */
    public static int cartUpdateType;
    /**
     * Index in cartTempItemList of the line being recalculated, written on each loop pass before
     * that line's totals are computed.
     */
    private static int cartTempItemListPosition;
    /**
     * Transaction subtotal captured before a recalculation zeroes TempTxnData; it is the
     * denominator when an amount discount or loyalty amount is shared among lines in proportion to
     * their value.
     */
    private static double cartTempSubtotal = 0;
    private static double cartTempTotal = 0;
    /**
     * Line count of the copy; when it is 1, an amount discount is split per unit of the single
     * line instead of by share of the subtotal.
     */
    private static int cartTempItemCount = 0;

    /**
     * Initialize a new temp sale items list
     */
    public static void newInstance() {
        // Starts an empty list and zeroes the button totals, but leaves TempTxnData, the cart ID
        // and the recalculation fields as they were.
        TEMP_SALE_ITEMS = new ArrayList<>();
        buttonSellingPrice = 0;
        buttonQuantity = 0;
    }

    /**
     * Method to add RcSaleItem object to TempSaleItems List
     *
     * @param tempSaleItems
     */
    public static void addToTempSaleItemList(RcSaleItem tempSaleItems) {
        // Adds the line as given: it computes no line totals and leaves TempTxnData untouched, so
        // only the list and the button totals change.
        TEMP_SALE_ITEMS.add(0, tempSaleItems);
        // Uses the line's stored tax; e.g. price 4.00, quantity 3 and taxAmount 0.96 add 12.96 to
        // the button price.
        buttonSellingPrice += (tempSaleItems.sellingPrice * tempSaleItems.quantity) + (tempSaleItems.taxAmount);
        buttonQuantity += tempSaleItems.quantity;
    }

    public static void clearTempSaleItemList() {
        // Swaps in an empty list but keeps buttonSellingPrice, buttonQuantity and all TempTxnData
        // totals, which then no longer match the list.
        TEMP_SALE_ITEMS = new ArrayList<>();
    }

    /**
     * Clear temp sale item data
     */
    private static void clearTempSaleItemData() {
        // Resets the list and both button totals; used when a new cart begins so that stale sums
        // do not carry over.
        TEMP_SALE_ITEMS = new ArrayList<>();
        buttonSellingPrice = 0;
        buttonQuantity = 0;
    }

    private static void clearCartInstantTempData() {
        // Returns the recalculation fields to empty values after a full recalculation, so that
        // later single adds see count 0 and subtotal 0 instead of the old copy.
        cartTempItemList = new ArrayList<>();
        cartTempItemListPosition = 0;
        cartTempSubtotal = 0;
        cartTempTotal = 0;
        cartTempItemCount = 0;
    }

    /**
     * Lines of the modifier type are not added here: the product goes, serialized under the
     * "PRODUCT_OBJECT" key, to the given activity, which is left to pick options. Any other type
     * goes straight to the add path.
     */
    public static void addToTempSaleItems(Activity activity, Class<?> claz, ProductEntity data, JobCallback callback) {
        if (data.getTypeID() == ItemType.MODIFIER.getCode()) {
            Intent intent = new Intent(activity, claz);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PRODUCT_OBJECT", data);

            intent.putExtras(bundle);
            activity.startActivity(intent);

            // The callback fires right after startActivity returns, before the modifier screen has
            // done anything, so it signals only that the screen was launched.
            if (callback != null) callback.onJobFinished();
        } else {
            // Non-modifier products take the add path with no modifier list.
            addToTempSaleItems(data, callback);
        }
    }

    /**
     * Method to add data from ProductEntity response to TempSaleItems List
     *
     * @param data
     */
    public static void addToTempSaleItems(ProductEntity data, JobCallback callback) {
        // A product added without modifiers gets a null modifiersCartList.
        addToTempSaleItems(data, null, callback);
    }

    /**
     * Method to add data from ProductEntity response and ModifierWithOptions to TempSaleItems List
     *
     * @param productEntity
     */
    public static void addToTempSaleItems(final ProductEntity productEntity, List<ModifierWithOptions> listMods, JobCallback callback) {
        // Generate new Cart ID
        if (TEMP_SALE_ITEMS.size() == 0) {
            // The cart is rebuilt only when it is empty: list, button totals and static
            // transaction data are wiped and a fresh cart ID is made from the register ID, while
            // later adds to a non-empty cart keep that ID.
            clearTempSaleItemData();
            BaseTransactionProcess.clearStaticTxnData();
            TempTxnData.cartID = RCIDGenerator.generate32BitIDAsString(ApiPreferences.getRegisterId(AppController.getAppContext()));
        }

        // Set before the price-book call, so this new line is priced through the item-discount
        // branch rather than the transaction-level one that needs value 3.
        cartUpdateType = 1;

        // Everything below runs inside the price-book callback, working on the product the service
        // delivers rather than on the original argument; the line is added and the job callback
        // fires only when that callback runs.
        PriceBookServices.getInstance().validateAndApplyPriceBook(productEntity, data -> {
            RcSaleItem rcSaleItemObj = new RcSaleItem();
            rcSaleItemObj.itemId = data.getItemID();
            // Each new line gets its own 64-bit order line ID made from the register ID, so two
            // adds of the same product are separate lines.
            rcSaleItemObj.orderItemId = RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(AppController.getAppContext()));
            rcSaleItemObj.upc = data.getUpc();
            rcSaleItemObj.name = data.getName();

            rcSaleItemObj.sellingPrice = data.getSellingPrice();
            rcSaleItemObj.purchaseCost = data.getCostPrice();
            // Default quantity of one, which the variable or qty-to-sale check below may replace.
            rcSaleItemObj.quantity = 1;
            rcSaleItemObj.imageUrl = data.getImage();
            rcSaleItemObj.departmentId = data.getDepartmentID();
            rcSaleItemObj.categoryID = data.getCategoryID();
            rcSaleItemObj.subCategoryId = data.getSubCategoryID();

            // The subcategory name is written inside the lookup's callback; the totals computed
            // below do not read it, so the line is priced whenever the name arrives.
            ControllerItemAttributes.getInstance().getSubCategoryById(rcSaleItemObj.subCategoryId, subCategoryEntity -> {
                if (subCategoryEntity != null) {
                    rcSaleItemObj.subCategoryName = subCategoryEntity.getSubCategoryName();
                }
            });

            rcSaleItemObj.brandId = data.getBrandID();
            rcSaleItemObj.colorId = data.getColorID();
            rcSaleItemObj.seasonId = data.getSeasonID();
            rcSaleItemObj.sizeId = data.getSizeID();
            rcSaleItemObj.styleId = data.getStyleID();
            rcSaleItemObj.discountId = data.getDiscountID();
            rcSaleItemObj.taxId = data.getTaxID();
            rcSaleItemObj.taxExempt = data.isTaxExempt();
            rcSaleItemObj.taxInclusive = data.getTaxInc();
            rcSaleItemObj.itemTypeID = data.getTypeID();
            rcSaleItemObj.couponId = 0;
            rcSaleItemObj.couponAmount = 0;
            rcSaleItemObj.feeReasonCode = data.getFeeReasonCode();
            rcSaleItemObj.isVariableItem = data.isVariableItem();
            // Variable and qty-to-sale products take the sold quantity from quantityOnHand instead
            // of 1; saleItemToProduct stores a line's quantity there with the qty-to-sale flag
            // set, so the quantity survives a round trip through ProductEntity.
            if (data.isVariableItem() || data.isQtyToSaleItem()) {
                rcSaleItemObj.quantity = data.getQuantityOnHand();
            }

            // Only a return transaction in mode 3 makes new lines refunds; in every other state
            // they are sales, which calculateTransactionTotals books on the sale side.
            if (TempTxnData.isReturnTxn && TempTxnData.returnTxnMode == 3) {
                rcSaleItemObj.itemTxnType = ItemTransactionType.REFUND;
            } else {
                rcSaleItemObj.itemTxnType = ItemTransactionType.SALE;
            }
            // Vendor defaults to 1; only productToSaleItem looks up a real vendor.
            rcSaleItemObj.vendorId = 1;
            rcSaleItemObj.modifiersCartList = listMods;
            // Decides in calculateSaleItemTotals whether the discount is read from the price-book
            // discount cache instead of the normal one.
            rcSaleItemObj.isPriceBookDiscount = data.isPriceBookDiscount();

            // Line totals must come first, because the button totals and
            // calculateTransactionTotals below read taxAmount, discount and the possibly
            // tax-reduced sellingPrice that this call sets.
            calculateSaleItemTotals(rcSaleItemObj);

            TEMP_SALE_ITEMS.add(0, rcSaleItemObj);
            buttonSellingPrice += ((rcSaleItemObj.sellingPrice * rcSaleItemObj.quantity) + rcSaleItemObj.taxAmount);
            buttonQuantity += rcSaleItemObj.quantity;

            // Adds this one line's amounts into TempTxnData and recomputes the net and tender
            // totals from the running sums.
            calculateTransactionTotals(rcSaleItemObj);

            // Fires after the line is in the list and every total is updated.
            if (callback != null) callback.onJobFinished();
        });
    }

    /**
     * Method to add data from OrderObject response to TempSaleItems List
     *
     * @param orderObject
     */
    public static void addToTempSaleItemsFromOrder(OrderObject orderObject, Callback<List<RcSaleItem>> callback) {
        // The whole load runs on a background thread, and the callback is called on that thread as
        // well.
        AsyncTask.execute(() -> {
            // Loading an order always replaces the current cart, its static transaction data and
            // the TempTxnData fields, whatever was there before.
            clearTempSaleItemData();
            BaseTransactionProcess.clearStaticTxnData();
            TempTxnData.clearTempTxnData();

            // Generate new Cart ID
            TempTxnData.cartID = RCIDGenerator.generate32BitIDAsString(ApiPreferences.getRegisterId(AppController.getAppContext()));
            // The order-level tax-exempt flag is copied only when the metadata and its tags list
            // are both present; otherwise the cleared default stays.
            if (orderObject.getMetadata() != null && orderObject.getMetadata().getTags() != null) {
                TempTxnData.isTaxExempt = orderObject.getMetadata().isTaxExempt();
            }
            TempTxnData.SELECTED_COMMENTS = Util.validateNull(orderObject.getNotes());

            if (orderObject.getItems() != null) {
                for (OrderItem orderItem : orderObject.getItems()) {


                    // The catalog lookup runs inline here; an order line whose item is not in the
                    // local catalog is skipped without notice, so the cart can hold fewer lines
                    // than the order.
                    ProductEntity rcProd = ControllerItem.getInstance().getProductById(orderItem.getItemID());
                    if (rcProd == null) {
                        continue;
                    }

                    cartUpdateType = 1;

                    RcSaleItem rcSaleItemObj = new RcSaleItem();

                    rcSaleItemObj.itemId = rcProd.getItemID();
                    // Keeps the order's own line ID instead of making a new one, so
                    // getOrderItemFromSaleItem later sends back the same ID.
                    rcSaleItemObj.orderItemId = orderItem.getOrderItemID();
                    rcSaleItemObj.orderCourse = orderItem.getCourse();
                    rcSaleItemObj.upc = rcProd.getUpc();
                    rcSaleItemObj.name = rcProd.getName();

                    // Price, cost and quantity come from the order line, not the catalog, so the
                    // order's agreed price is kept.
                    rcSaleItemObj.sellingPrice = orderItem.getUnitPrice();
                    rcSaleItemObj.purchaseCost = orderItem.getCostPrice();
                    rcSaleItemObj.quantity = orderItem.getOrderQuantity();
                    rcSaleItemObj.imageUrl = rcProd.getImage();
                    rcSaleItemObj.departmentId = rcProd.getDepartmentID();
                    rcSaleItemObj.categoryID = rcProd.getCategoryID();

                    rcSaleItemObj.subCategoryId = rcProd.getSubCategoryID();

                    // The subcategory name comes from the order's own subcategory description when
                    // it has one; otherwise it stays unset.
                    if (orderItem.getSubCategory() != null) {
                        rcSaleItemObj.subCategoryName = orderItem.getSubCategory().getDescription();
                    }

                    rcSaleItemObj.brandId = rcProd.getBrandID();
                    rcSaleItemObj.colorId = rcProd.getColorID();
                    rcSaleItemObj.seasonId = rcProd.getSeasonID();
                    rcSaleItemObj.sizeId = rcProd.getSizeID();
                    rcSaleItemObj.styleId = rcProd.getStyleID();
                    rcSaleItemObj.discountId = rcProd.getDiscountID();
                    rcSaleItemObj.taxId = rcProd.getTaxID();
                    rcSaleItemObj.taxExempt = rcProd.isTaxExempt();
                    // A "TaxExempted" tag on the order line forces exemption even if the catalog
                    // product is taxable.
                    if (orderItem.getMetadata() != null && orderItem.getMetadata().getTags() != null && orderItem.getMetadata().getTags().contains("TaxExempted")) {
                        rcSaleItemObj.taxExempt = true;
                    }
                    // Order prices are always taken as tax-exclusive, so calculateTax adds tax on
                    // top and never takes it out of the unit price.
                    rcSaleItemObj.taxInclusive = 0;
                    rcSaleItemObj.itemTypeID = rcProd.getTypeID();
                    rcSaleItemObj.couponId = 0;
                    rcSaleItemObj.couponAmount = 0;
                    rcSaleItemObj.feeReasonCode = rcProd.getFeeReasonCode();
                    rcSaleItemObj.isVariableItem = rcProd.isVariableItem();
                    // Marks the line as loaded from an existing order rather than newly rung up.
                    rcSaleItemObj.isNew = false;

                    rcSaleItemObj.itemComments = orderItem.getNotes();

                    // When several promotions of one type are present, the last one in the list
                    // wins, because each overwrites the same ID and amount fields.
                    List<OrderPromotion> promotionList = orderItem.getPromotions();
                    if (promotionList != null) {
                        for (OrderPromotion promotion : promotionList) {
                            // The promotion type is matched without case against "discount" and
                            // "coupon"; other types are ignored.
                            if (promotion.getType().equalsIgnoreCase("discount")) {
                                rcSaleItemObj.discountId = promotion.getPromotionID();
                                rcSaleItemObj.discount = promotion.getAmount();
                            } else if (promotion.getType().equalsIgnoreCase("coupon")) {
                                rcSaleItemObj.couponId = promotion.getPromotionID();
                                rcSaleItemObj.couponAmount = promotion.getAmount();
                            }
                        }
                    }

                    if (TempTxnData.isReturnTxn && TempTxnData.returnTxnMode == 3) {
                        rcSaleItemObj.itemTxnType = ItemTransactionType.REFUND;
                    } else {
                        rcSaleItemObj.itemTxnType = ItemTransactionType.SALE;
                    }
                    rcSaleItemObj.vendorId = 1;

                    // Modifier definitions are reloaded from the local repository for this item,
                    // and the order's picks are marked on their options.
                    if (orderItem.getModifiers() != null) {
                        List<ModifierWithOptions> listMods = ModifierRepository.getInstance().getModifiersWithOptionsByItemID(rcProd.getItemID());
                        Map<Long, OrderModifierOption> mapSelectedItem = new HashMap<>();

                        for (OrderModifier orderModifier : orderItem.getModifiers()) {
                            if (orderModifier.getOptions() != null) {
                                for (OrderModifierOption orderModifierOption : orderModifier.getOptions()) {
                                    // Selected options are keyed by option ID across all of the
                                    // line's modifiers, so an option ID repeated in two modifiers
                                    // keeps only the last entry.
                                    mapSelectedItem.put(Long.valueOf(orderModifierOption.getOptionID()), orderModifierOption);
                                }
                            }
                        }

                        for (ModifierWithOptions listModifier : listMods) {
                            try {
                                // The item ID is stamped on each loaded modifier, and any
                                // exception from doing so is ignored so the rest of the matching
                                // still runs.
                                listModifier.getModifier().setItemID(rcProd.getItemID());
                            } catch (Exception ignored) {
                            }
                            for (OrderModifier orderModifier : orderItem.getModifiers()) {
                                // The order's modifier ID is a string parsed to a long; a
                                // non-numeric ID throws NumberFormatException, which ends the
                                // background task before the callback is called.
                                if (listModifier.getModifier().getModifierID() == Long.parseLong(orderModifier.getModifierID())) {

                                    listModifier.getModifier().setOrderModifierId(String.valueOf(orderModifier.getOrderModifierID()));
                                    if (listModifier.getModifierOptions() != null) {
                                        for (ModifierOptionsEntity modifierOptions : listModifier.getModifierOptions()) {
                                            // Options are looked up in the shared map, so an
                                            // option counts as selected if its ID appears under
                                            // any modifier of the order line.
                                            OrderModifierOption orderModifierOption = mapSelectedItem.get(modifierOptions.getOptionID());
                                            if (orderModifierOption != null) {
                                                // Selected options take the display name from the
                                                // order and are flagged default, and every other
                                                // option of a matched modifier is unflagged, so the
                                                // flags show exactly the order's picks.
                                                modifierOptions.setOptionName(orderModifierOption.getName());
                                                modifierOptions.setDefault(true);
                                            } else {
                                                modifierOptions.setDefault(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A modifier list is attached only when the order line has modifiers;
                        // otherwise modifiersCartList stays null.
                        rcSaleItemObj.modifiersCartList = listMods;
                    }

                    // Discounts are recalculated here, so an order discount whose ID is found in
                    // the discount cache is replaced by the cache's computed amount.
                    calculateSaleItemTotals(rcSaleItemObj);

                    // Order lines are inserted at the head one by one, so the cart ends up in
                    // reverse order relative to the order.
                    TEMP_SALE_ITEMS.add(0, rcSaleItemObj);
                    buttonSellingPrice += ((rcSaleItemObj.sellingPrice * rcSaleItemObj.quantity) + rcSaleItemObj.taxAmount);
                    buttonQuantity += rcSaleItemObj.quantity;

                    calculateTransactionTotals(rcSaleItemObj);
                }
            }

            TempTxnData.orderId = orderObject.getOrderID();
            if (orderObject.getDeliveryAddress() != null)
                TempTxnData.deliveryAddress = orderObject.getDeliveryAddress();
            TempTxnData.orderId = orderObject.getOrderID();
            if (orderObject.getCustomer() != null) {
                // The customer is found inline by customer number from the local store.
                TempTxnData.customer = ControllerCustomer.getInstance().getCustomerByNumber(orderObject.getCustomer().getCustomerNumber());
            }

            // The callback receives the live list rather than a copy, so later cart changes show
            // through it.
            callback.onSuccess(TEMP_SALE_ITEMS);
        });
    }


    /**
     * Maps a cart line to the order format and hands it to the callback before the method returns;
     * nothing is looked up or recalculated.
     */
    public static void getOrderItemFromSaleItem(RcSaleItem rcSaleItemObj, Callback<OrderItem> callback) {
        OrderItem orderItem = new OrderItem();

        orderItem.setOrderItemID(rcSaleItemObj.orderItemId);
        orderItem.setCourse(rcSaleItemObj.orderCourse);
        orderItem.setDiscount(rcSaleItemObj.discount);
        // The unit price is the item's per-unit selling price; discount, coupon and tax are sent
        // separately.
        orderItem.setUnitPrice(rcSaleItemObj.sellingPrice);
        orderItem.setCostPrice(rcSaleItemObj.purchaseCost);
        orderItem.setDiscount(rcSaleItemObj.discount);
        orderItem.setItemID(rcSaleItemObj.itemId);
        orderItem.setOrderQuantity(rcSaleItemObj.quantity);
        orderItem.setOrderItemID(rcSaleItemObj.orderItemId);

        // A tax entry with the line's tax ID is attached only for a positive tax amount, so
        // zero-tax and tax-exempt lines send no taxes list.
        if (rcSaleItemObj.taxAmount > 0) {
            OrderTax orderTax = new OrderTax();
            orderTax.setAmount(rcSaleItemObj.taxAmount);
            orderTax.setTaxID(rcSaleItemObj.taxId);
            orderItem.setTax(rcSaleItemObj.taxAmount);
            List<OrderTax> taxList = new ArrayList<>();
            taxList.add(orderTax);
            orderItem.setTaxes(taxList);
        }

        // A promotions list is always set, empty when the line has neither a discount nor a
        // coupon.
        List<OrderPromotion> orderPromotionList = new ArrayList<>();
        // A discount promotion is sent only for a positive discount ID, so an amount with ID 0
        // goes only into the plain discount field.
        if (rcSaleItemObj.discountId > 0) {
            orderItem.setDiscount(rcSaleItemObj.discount);
            orderItem.setDiscount(rcSaleItemObj.discount);

            OrderPromotion orderPromotion = new OrderPromotion();
            orderPromotion.setAmount(rcSaleItemObj.discount);
            orderPromotion.setOrderItemID(rcSaleItemObj.orderItemId);
            orderPromotion.setPromotionID(rcSaleItemObj.discountId);
            orderPromotion.setType("discount");
            orderPromotionList.add(orderPromotion);
        }
        // A coupon promotion is sent only for a positive coupon ID; the item paths set couponId to
        // 0 unless an order promotion supplied one.
        if (rcSaleItemObj.couponId > 0) {
            OrderPromotion orderPromotion = new OrderPromotion();
            orderPromotion.setAmount(rcSaleItemObj.couponAmount);
            orderPromotion.setOrderItemID(rcSaleItemObj.orderItemId);
            orderPromotion.setPromotionID(rcSaleItemObj.couponId);
            orderPromotion.setType("coupon");
            orderPromotionList.add(orderPromotion);
        }

        orderItem.setPromotions(orderPromotionList);


        callback.onSuccess(orderItem);

    }

    /**
     * Method to add data from RcSaleItem to TempSaleItems List
     *
     * @param rcSaleItemObj
     */
    public static void addToTempSaleItems(RcSaleItem rcSaleItemObj) {

        // A ready-made line is repriced before insertion, so its discount, tax and totals are
        // overwritten from the current caches and flags.
        calculateSaleItemTotals(rcSaleItemObj);

        TEMP_SALE_ITEMS.add(0, rcSaleItemObj);
        buttonSellingPrice += ((rcSaleItemObj.sellingPrice * rcSaleItemObj.quantity) + rcSaleItemObj.taxAmount);
        buttonQuantity += rcSaleItemObj.quantity;

        calculateTransactionTotals(rcSaleItemObj);
    }

    /**
     * Method to add data from List<RcSaleItem> to TempSaleItems List
     *
     * @param rcSaleItemList
     */
    public static void addToTempSaleItems(List<RcSaleItem> rcSaleItemList) {
        // These lines go to the end of the list and are not repriced, so their stored discount,
        // tax and totals are taken as they are.
        TEMP_SALE_ITEMS.addAll(rcSaleItemList);
        for (RcSaleItem rcSaleItem : rcSaleItemList) {
            buttonSellingPrice += ((rcSaleItem.sellingPrice * rcSaleItem.quantity) + rcSaleItem.taxAmount);
            buttonQuantity += rcSaleItem.quantity;

            // Each line's stored amounts are added into TempTxnData one at a time, in list order.
            calculateTransactionTotals(rcSaleItem);
        }
    }

    /**
     * Adds the fee as a normal, non-split fee line.
     */
    public static void addFeeItemTempSaleItems(FeeDetailsItem feeDetails, JobCallback callback) {
        addFeeItemTempSaleItems(feeDetails, false, callback);
    }

    /**
     * Holds the catalog product found by the latest fee lookup; it is static, so it is shared
     * between fee adds.
     */
    private static ProductEntity product;

    /**
     * Add Fee items for specific STx to cart
     *
     * @param feeDetails
     * @param isSplitSTx
     * @param callback
     */
    public static void addFeeItemTempSaleItems(FeeDetailsItem feeDetails, boolean isSplitSTx, JobCallback callback) {
        // Cleared first so that a product from an earlier fee lookup cannot be reused if this
        // lookup delivers nothing.
        product = null;
        // Fee lines get an item ID of a fixed prefix plus the fee ID, and rebates use a different
        // prefix; removeFeeItems finds fee lines by these prefixes.
        String ITEM_ID = Constants.FEES_ITEM_ID + feeDetails.getFeeID();
        if (feeDetails.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
            ITEM_ID = Constants.REBATE_FEE_ITEM_ID + feeDetails.getFeeID();
        }
        // The rest of the work runs in the lookup callback, and the job callback fires from there.
        ControllerItem.getInstance().getProductById(ITEM_ID, product -> {
            TempSaleItems.product = product;
            RcSaleItem rcSaleItemObj = new RcSaleItem();
            //Add to fees stx data to cart
            TempTxnData.isFeeApplied = true;
            // isFeeApplied has already been set at this point, so it stays true even when the
            // computed price below is zero and no line is added.
            if (TempSaleItems.product == null) {
                // With no catalog product, the line is made from the fee record with the fixed fee
                // UPC and the fee's logical name, keeping the rebate prefix for rebates.
                rcSaleItemObj.itemId = Constants.FEES_ITEM_ID + feeDetails.getFeeID();
                rcSaleItemObj.upc = Constants.FEES_UPC;
                rcSaleItemObj.name = feeDetails.getLogicalName();
                if (feeDetails.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                    rcSaleItemObj.itemId = Constants.REBATE_FEE_ITEM_ID + feeDetails.getFeeID();
                }
            } else {
                // A catalog product found under the fee's item ID supplies that line's ID, UPC and
                // name.
                rcSaleItemObj.itemId = TempSaleItems.product.getItemID();
                rcSaleItemObj.upc = TempSaleItems.product.getUpc();
                rcSaleItemObj.name = TempSaleItems.product.getName();
            }
            rcSaleItemObj.feeReasonCode = feeDetails.getReasonCode();
            // Fee lines are fixed to item type 1 and quantity 1, so their line subtotal equals
            // their selling price.
            rcSaleItemObj.itemTypeID = 1;
            rcSaleItemObj.itemTxnType = ItemTransactionType.SALE;
            rcSaleItemObj.quantity = 1;
            rcSaleItemObj.couponId = 0;
            rcSaleItemObj.couponAmount = 0;

            rcSaleItemObj.isVariableItem = false;
            rcSaleItemObj.vendorId = 1;
            // A positive flat rate is used directly as the price; the percentage is read only when
            // the flat rate is zero or less.
            if (feeDetails.getFeeRate() > 0) {
                //In case of Flat rate calculation
                rcSaleItemObj.sellingPrice = feeDetails.getFeeRate();
            } else {
                // Split tender: the percentage applies to this payment's share of the total
                // without its share of tax. E.g. txnTax 8, txnTotal 108 and txnAmountToPay 54 give
                // tax (8/108×100)×54/100 = 4.00 and a base of 50.00, so 3% is 1.50.
                if (isSplitSTx && TempTxnData.txnAmountToPay > 0) {
                    double amountTotal = TempTxnData.txnAmountToPay;
                    if (TempTxnData.txnTax > 0 && TempTxnData.txnTotal > 0) {
                        //Amount Total without tax
                        double tax = ((TempTxnData.txnTax / TempTxnData.txnTotal) * 100) * TempTxnData.txnAmountToPay / 100;
                        amountTotal = CurrencyUtil.toTwoDecimalsDouble(TempTxnData.txnAmountToPay - tax);
                    }
                    rcSaleItemObj.sellingPrice = CurrencyUtil.toTwoDecimalsDouble((amountTotal * feeDetails.getFeePercentage()) / 100);
                } else if (TempTxnData.txnTotalDue > 0) {
                    double amountTotal = (TempTxnData.txnTotalDue - TempTxnData.txnTax);
                    rcSaleItemObj.sellingPrice = (amountTotal * feeDetails.getFeePercentage()) / 100;
                }
            }
            // A price of zero or less adds no line, which happens when no rate applies or when the
            // due amount is zero.
            if (rcSaleItemObj.sellingPrice > 0) {
                // A rebate is booked as a refund, so it lands in the return totals and lowers the
                // transaction total.
                if (feeDetails.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                    rcSaleItemObj.itemTxnType = ItemTransactionType.REFUND;
                }
                // feeReasonCode is positive for fees, so calculateSaleItemTotals takes its early
                // return: no discount, edge fee or tax is computed for the line.
                addToTempSaleItems(rcSaleItemObj);
            }

            // The callback fires whether or not a fee line was added.
            if (callback != null) callback.onJobFinished();
        });

    }

    /**
     * Remove Fee items from cart
     */
    public static void removeFeeItems() {
        // Iterates over a copy because deleteTempSaleItem removes from the live list; any line
        // whose item ID contains either fee prefix is removed and its totals taken off.
        if (TempTxnData.isFeeApplied) {
            List<RcSaleItem> listBackup = new ArrayList<>(TEMP_SALE_ITEMS);
            for (RcSaleItem rcSaleItem : listBackup) {
                if (rcSaleItem.itemId.contains(Constants.FEES_ITEM_ID) || rcSaleItem.itemId.contains(Constants.REBATE_FEE_ITEM_ID)) {
                    deleteTempSaleItem(rcSaleItem);
                }
            }
            TempTxnData.isFeeApplied = false;
        }

        // Loyalty lines get back the discount they had before the promotion, then the whole cart
        // is repriced without the loyalty branch.
        if (TempTxnData.isLoyaltyPromotionApplied) {
            List<RcSaleItem> saleItemsList = new ArrayList<>(TEMP_SALE_ITEMS);
            for (RcSaleItem saleItem : saleItemsList) {
                if (saleItem.isLoyaltyItem) {
                    saleItem.isLoyaltyItem = false;

                    saleItem.discountId = saleItem.oldDiscountId;
                    saleItem.discount = saleItem.oldDiscount;
                    saleItem.loyaltyPromotion = 0.00;
                }
            }
            TempTxnData.isLoyaltyPromotionApplied = false;
            // Called with false for both flags, so edge fees stay in the prices and no line is
            // marked as a loyalty line again.
            reUpdateTempSaleItems(false);
            if (TempTxnData.customer != null)
                ControllerCustomer.getInstance().getCustomerByNumber(TempTxnData.customer.getCustomerNumber(), customer -> {
                    TempTxnData.customer = customer;
                });
        }
    }


    /**
     * Replace a RcSaleItem in the TempSaleItems List
     *
     * @param rcSaleItemOld
     * @param rcSaleItemNew
     */
    public static void updateTempSaleItems(RcSaleItem rcSaleItemOld, RcSaleItem rcSaleItemNew) {
        // Removes then re-adds, so the new line is repriced and goes to the head of the list, not
        // to the old line's position.
        deleteTempSaleItem(rcSaleItemOld);
        addToTempSaleItems(rcSaleItemNew);
    }

    public static void updateTempSaleItems(int index, RcSaleItem rcSaleItemNew) {
        // The line at the index is removed with its totals, then the new line is repriced and
        // inserted at the head.
        deleteTempSaleItem(index);
        addToTempSaleItems(rcSaleItemNew);
    }

    /**
     * Re-intiate all the temp sale items list
     */
    public static void reUpdateTempSaleItems(boolean isRemoveEdgeFee) {
        // Repricing without marking loyalty lines.
        reUpdateTempSaleItems(isRemoveEdgeFee, false);
    }


    /**
     * Re-intiate all the temp sale items list
     *
     * @param isRemoveEdgeFee
     * @param isLoyaltyPromotionApplied
     */
    public static void reUpdateTempSaleItems(boolean isRemoveEdgeFee, boolean isLoyaltyPromotionApplied) {
        // Copies the cart and captures subtotal, total and count before the reset below zeroes
        // them; calculateDiscount and calculateLoyaltyPromotion read these during the loop.
        cartTempItemList = new ArrayList<RcSaleItem>(TEMP_SALE_ITEMS);
        cartTempSubtotal = TempTxnData.txnSubtotal;
        cartTempTotal = TempTxnData.txnTotal;
        cartTempItemCount = cartTempItemList.size();
        // Clears the list in place and keeps cartUpdateType, so a caller that set it to 3 gets the
        // transaction-level discount branches during the loop.
        resetTempSaleItems();
        TempTxnData.resetTempTxnData();

        // Each line is repriced and re-added in the copy's order, so the running transaction
        // totals build up again from zero.
        for (RcSaleItem rcSaleItem : cartTempItemList) {
            // Found with indexOf, which returns the first equal entry in the copy; this position
            // decides which line gets the remainder of an amount discount.
            cartTempItemListPosition = cartTempItemList.indexOf(rcSaleItem);

            // Edge Fee Service
            if (isRemoveEdgeFee) {
                // Takes the line's stored edge fee out of its price; the price is not restored
                // afterwards, so each call with true takes the current edgeFee out again.
                rcSaleItem.sellingPrice = rcSaleItem.sellingPrice - rcSaleItem.edgeFee;
            }
            // For an enrolled customer, lines are only ever marked, never unmarked: marking needs
            // the loyalty flag, a non-fee line and loyaltyType 1 or 2.
            if (TempTxnData.customer != null && TempTxnData.customer.getLoyaltyProgramEnrolled()) {
                if (isLoyaltyPromotionApplied && (rcSaleItem.feeReasonCode == 0) && (TempTxnData.loyaltyType == 1 || TempTxnData.loyaltyType == 2)) {
                    rcSaleItem.isLoyaltyItem = true;
                }
            } else if (rcSaleItem.isLoyaltyItem) {
                rcSaleItem.isLoyaltyItem = false;
                rcSaleItem.discountId = 0;
                rcSaleItem.discount = 0;
                rcSaleItem.loyaltyPromotion = 0;
            }

            // Line totals are set first, so the transaction totals add the updated values and, for
            // an amount discount, the last line's remainder uses txnDiscount summed from the lines
            // before it.
            calculateSaleItemTotals(rcSaleItem);
            calculateTransactionTotals(rcSaleItem);

            // Lines are inserted at the head and the list is reversed after the loop, which
            // restores the copy's order: [A, B, C] becomes [C, B, A] and then [A, B, C].
            TEMP_SALE_ITEMS.add(0, rcSaleItem);
            buttonSellingPrice += ((rcSaleItem.sellingPrice * rcSaleItem.quantity) + rcSaleItem.taxAmount);
            buttonQuantity += rcSaleItem.quantity;
        }
        Collections.reverse(TEMP_SALE_ITEMS);
        // Clears the copy and its captured totals so that later single-line adds see no
        // recalculation in progress.
        clearCartInstantTempData();
    }

    /**
     * Cart update activities on edge fee select from ChooseTender step
     */
    public static void cartUpdateOnEdgeTenderSelect() {
        // Captures the edge subtotal and total rather than the standard ones, so any proportional
        // split uses the edge amounts.
        cartTempItemList = new ArrayList<RcSaleItem>(TEMP_SALE_ITEMS);
        cartTempSubtotal = TempTxnData.txnEdgeSubTotal;
        cartTempTotal = TempTxnData.txnEdgeTotal;
        cartTempItemCount = cartTempItemList.size();
        // clearTempSaleItems also sets cartUpdateType to 0, unlike the reset used by
        // reUpdateTempSaleItems.
        clearTempSaleItems();
        TempTxnData.resetTempTxnData();
        // Set after resetTempTxnData so that the reset does not wipe it.
        TempTxnData.isEdgeFeeApplied = true;

        for (RcSaleItem rcSaleItem : cartTempItemList) {
            cartTempItemListPosition = cartTempItemList.indexOf(rcSaleItem);
            // Edge Fee Service - Select Edge Fee Instead
            rcSaleItem.sellingPrice = rcSaleItem.edgeSellingPrice;
            rcSaleItem.taxRate1 = rcSaleItem.edgeTaxRate1;
            rcSaleItem.taxRate2 = rcSaleItem.edgeTaxRate2;
            rcSaleItem.taxAmount = rcSaleItem.edgeTaxAmount;
            rcSaleItem.totalPrice = rcSaleItem.edgeTotalPrice;


            // Button totals now use the edge price and edge tax.
            buttonSellingPrice += ((rcSaleItem.sellingPrice * rcSaleItem.quantity) + rcSaleItem.taxAmount);
            buttonQuantity += rcSaleItem.quantity;

            // Passes true for the edge-tender flag so that calculateEdgeFinalTotal is skipped,
            // since the line amounts are already the edge amounts.
            calculateTransactionTotals(rcSaleItem, false, true);
            // Lines are inserted at the head with no reverse afterwards, so the list ends up in
            // the opposite order to before: [A, B, C] becomes [C, B, A].
            TEMP_SALE_ITEMS.add(0, rcSaleItem);
        }
        clearCartInstantTempData();
    }


    /**
     * Method to get specified RcSaleItem from this temp sale items list
     *
     * @param index
     * @return
     */
    public static RcSaleItem getTempSaleItem(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        return TEMP_SALE_ITEMS.get(index);
    }

    /**
     * Method to get complete List of this RcSaleItem
     *
     * @return
     */
    public static List<RcSaleItem> getTempSaleItemsList() {
        // Returns the live list; a caller that changes it bypasses the button and transaction
        // totals.
        return TEMP_SALE_ITEMS;
    }

    /**
     * Method to get quantity of this TempSaleItems
     *
     * @return
     */
    public static double getTempSaleItemsCount() {
        // Returned unformatted, as a double.
        return buttonQuantity;
    }

    public static String getSaleItemsCount() {
        // The same quantity formatted to two decimals, e.g. 3.0 becomes "3.00".
        return CurrencyUtil.toTwoDecimals(buttonQuantity);
    }

    /**
     * Method to delete specified RcSaleItem from this TempSaleItems List
     *
     * @param rcSaleItemObj
     */
    public static void deleteTempSaleItem(RcSaleItem rcSaleItemObj) {
        // remove uses equals, and totals are changed only when a matching line was actually
        // removed, so deleting a line not in the cart does nothing.
        if (TEMP_SALE_ITEMS.remove(rcSaleItemObj)) {
            buttonSellingPrice -= ((rcSaleItemObj.sellingPrice * rcSaleItemObj.quantity) + rcSaleItemObj.taxAmount);
            buttonQuantity -= rcSaleItemObj.quantity;

            // Takes the line off the sale or return side; on an empty list with cartUpdateType 4
            // it clears all transaction data instead.
            calculateTransactionTotals(rcSaleItemObj, true);
        }
    }

    /**
     * Method to delete specified RcSaleItem from this TempSaleItems List via list position
     *
     * @param index
     */
    public static void deleteTempSaleItem(int index) {
        // An invalid index throws here, before any total is changed.
        RcSaleItem rcSaleItemObj = TEMP_SALE_ITEMS.get(index);

        buttonSellingPrice -= ((rcSaleItemObj.sellingPrice * rcSaleItemObj.quantity) + rcSaleItemObj.taxAmount);
        buttonQuantity -= rcSaleItemObj.quantity;
        // The totals were already subtracted using the line's values, so the removal by index
        // comes second.
        TEMP_SALE_ITEMS.remove(index);

        calculateTransactionTotals(rcSaleItemObj, true);
    }

    /**
     * Clear this temp sale items list
     */
    public static void clearTempSaleItems() {
        // Clears in place and resets cartUpdateType, but leaves TempTxnData totals, which callers
        // reset separately.
        buttonQuantity = 0;
        buttonSellingPrice = 0;
        TEMP_SALE_ITEMS.clear();
        cartUpdateType = 0;
    }


    /**
     * Clear this temp sale items list
     */
    public static void resetTempSaleItems() {
        // Same as clearTempSaleItems except that cartUpdateType is kept, so a recalculation
        // started under a given type keeps it.
        buttonQuantity = 0;
        buttonSellingPrice = 0;
        TEMP_SALE_ITEMS.clear();
    }

    /**
     * Used to get total selling price of this temp sale items
     *
     * @return
     */
    public static String getTempSaleItemsPrice() {
        // Formatted to two decimals, e.g. 12.345 as a double becomes a two-decimal string.
        return CurrencyUtil.toTwoDecimals(buttonSellingPrice);
    }

    /**
     * Writes discount and discountId on the given line and returns that same object; an unknown
     * discount type leaves both as they were.
     */
    public static RcSaleItem calculateDiscount(DiscountEntity rcDiscount, RcSaleItem rcSaleItem) {
        // No discount entity clears the line's discount and ID.
        if (rcDiscount == null) {
            rcSaleItem.discount = 0.0;
            rcSaleItem.discountId = 0;
            return rcSaleItem;
        } else if (rcDiscount.getRate() == 0 && rcSaleItem.discount > 0 && !TempTxnData.isTxnLevelDiscount) {
            // Keep the discount already applied to the item when no rate is set
            return rcSaleItem;
        }

        // Outside its validity window a discount is removed from the line, whatever its type.
        if (RcDateFormatter.validateDiscount(rcDiscount.getValidFrom(), rcDiscount.getValidTo())) {
            if (rcDiscount.getDiscountType() == DiscountType.PERCENTAGE.getId()) {
                rcSaleItem.discountId = rcDiscount.getDiscountID();
                // Percentage of price per unit times quantity; e.g. price 10.00 at 15% with
                // quantity 2 gives 1.50 × 2 = 3.00.
                rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal((rcSaleItem.sellingPrice * rcDiscount.getRate() / 100) * rcSaleItem.quantity));
            } else if (rcDiscount.getDiscountType() == DiscountType.COST_PRESET_PERCENTAGE.getId()) {
                rcSaleItem.discountId = rcDiscount.getDiscountID();
                // The rate is taken directly as the discount amount, not multiplied by quantity.
                rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(rcDiscount.getRate()));
            } else if (rcDiscount.getDiscountType() == DiscountType.MULTIPLE_DISCOUNT.getId()) {
                rcSaleItem.discountId = rcDiscount.getDiscountID();
                // Same handling as the previous type: the rate is the discount amount.
                rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(rcDiscount.getRate()));
            } else if (rcDiscount.getDiscountType() == DiscountType.AMOUNT.getId()) {
                rcSaleItem.discountId = rcDiscount.getDiscountID();
                // Transaction-level amount discounts are shared out only during a recalculation
                // with cartUpdateType 3, using the captured subtotal and count.
                if (cartUpdateType == 3 && TempTxnData.isTxnLevelDiscount) {
                    if (cartTempItemCount > 1) {
                        // Share in proportion to line value; e.g. a 20.00 line with a 10.00
                        // discount and a 50.00 subtotal gets 20 × 10 / 50 = 4.00.
                        rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal((rcSaleItem.sellingPrice * rcSaleItem.quantity) * rcDiscount.getRate() / cartTempSubtotal));
                    } else {
                        // With a single line, the amount is divided by quantity; e.g. 10.00 over
                        // quantity 2 gives 5.00.
                        rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(rcDiscount.getRate() / rcSaleItem.quantity));
                    }
                } else if (!TempTxnData.isFromSplitCheck) {
                    // An item-level amount is per unit, e.g. 2.00 with quantity 3 gives 6.00;
                    // during a split check neither branch runs and the existing discount is kept.
                    rcSaleItem.discount = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(rcDiscount.getRate() * rcSaleItem.quantity));
                }
            }
        } else {
            // Expired or not-yet-valid discounts are zeroed.
            rcSaleItem.discount = 0;
            rcSaleItem.discountId = 0;
        }
        return rcSaleItem;
    }

    /**
     * Calculate loyalty calculation and validation
     *
     * @param rcSaleItem
     * @return
     */
    public static RcSaleItem calculateLoyaltyPromotion(RcSaleItem rcSaleItem) {
        // Only lines marked as loyalty lines with no fee reason code are priced; all others come
        // back unchanged.
        if (rcSaleItem.isLoyaltyItem && rcSaleItem.feeReasonCode <= 0) {
            // The discount type is matched against the exact strings "Percentage" and "Amount";
            // any other value leaves loyaltyPromotion unchanged.
            if (TempTxnData.loyaltyDiscountType.equals("Percentage")) {
                //Calculate and apply Percentage rate discount
                rcSaleItem.loyaltyPromotion = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal((rcSaleItem.sellingPrice * TempTxnData.loyaltyDiscountRate / 100) * rcSaleItem.quantity));

            } else if (TempTxnData.loyaltyDiscountType.equals("Amount")) {
                //Calculate and apply Amount rate discount as manually
                if (cartUpdateType == 3) {
                    // During a cartUpdateType 3 recalculation with several lines, a 10.00 reward
                    // on a 20.00 line of a 50.00 subtotal gives 4.00.
                    if (cartTempItemCount > 1) {
                        //calculate proportionate backward to cart total discount rate
                        rcSaleItem.loyaltyPromotion = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal((rcSaleItem.sellingPrice * rcSaleItem.quantity) * TempTxnData.loyaltyDiscountRate / cartTempSubtotal));
                    } else {
                        // A single line divides the reward by its quantity, e.g. 10.00 over
                        // quantity 4 gives 2.50.
                        rcSaleItem.loyaltyPromotion = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(TempTxnData.loyaltyDiscountRate / rcSaleItem.quantity));
                    }
                } else {
                    // Outside a recalculation the reward is per unit, e.g. 1.00 × quantity 3 gives
                    // 3.00.
                    rcSaleItem.loyaltyPromotion = Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(TempTxnData.loyaltyDiscountRate * rcSaleItem.quantity));
                }
            }
            // The promotion replaces the line's discount only when positive; otherwise the
            // previous discount and ID stay.
            if (rcSaleItem.loyaltyPromotion > 0) {
                rcSaleItem.discountId = TempTxnData.loyaltyDiscountId;
                rcSaleItem.discount = rcSaleItem.loyaltyPromotion;
            }
        }
        return rcSaleItem;
    }

    /**
     * Method to Calculate tax details for the Sale Item and update related values
     *
     * @param rcSaleItem
     */
    public static void calculateTax(RcSaleItem rcSaleItem, boolean isEdgeFeeEligible) {
        //setting tax propertied to RcSaleItem
        TaxTypeEntity rcTax = CacheMemory.getTaxById(rcSaleItem.taxId);
        // Tax applies only when the tax ID is cached and neither the transaction nor the line is
        // exempt; otherwise every tax field, edge ones included, is zeroed and the method returns
        // with the price unchanged.
        if (rcTax != null && !TempTxnData.isTaxExempt && !rcSaleItem.taxExempt) {
            rcSaleItem.taxId = rcTax.getTaxID();
            rcSaleItem.minTaxable1 = rcTax.getMinTaxable1();
            rcSaleItem.minTaxable2 = rcTax.getMinTaxable2();
            rcSaleItem.taxRate1 = rcTax.getTaxRate1();
            rcSaleItem.taxRate2 = rcTax.getTaxRate2();

            // Edge rates start as the configured rates; below they are overwritten with computed
            // amounts.
            rcSaleItem.edgeTaxRate1 = rcTax.getTaxRate1();
            rcSaleItem.edgeTaxRate2 = rcTax.getTaxRate2();
            // The percentile fields keep the configured rates, because taxRate1 and taxRate2 are
            // overwritten with tax amounts just below.
            rcSaleItem.taxRate1Percentile = rcTax.getTaxRate1();
            rcSaleItem.taxRate2Percentile = rcTax.getTaxRate2();

            rcSaleItem.dependant = rcTax.getDependent();
            rcSaleItem.isTaxOverAmount_1 = rcTax.getFullOverAmount1();
            rcSaleItem.isTaxOverAmount_2 = rcTax.getFullOverAmount2();
        } else {
            rcSaleItem.minTaxable1 = 0;
            rcSaleItem.minTaxable2 = 0;
            rcSaleItem.taxRate1Percentile = 0;
            rcSaleItem.taxRate2Percentile = 0;
            rcSaleItem.dependant = 0;
            rcSaleItem.isTaxOverAmount_1 = "F";
            rcSaleItem.isTaxOverAmount_2 = "F";

            rcSaleItem.taxRate1 = 0;
            rcSaleItem.taxRate2 = 0;
            rcSaleItem.taxAmount = 0;
            rcSaleItem.edgeTaxRate1 = 0;
            rcSaleItem.edgeTaxRate2 = 0;
            rcSaleItem.edgeTaxAmount = 0;
            return;
        }

        //Calculating tax
        RcTaxCalculation itemTax = new RcTaxCalculation(rcSaleItem, false);
        // From here taxRate1 and taxRate2 hold tax amounts, not rates, and those amounts are what
        // calculateTransactionTotals adds into saleTaxRate1 and saleTaxRate2.
        rcSaleItem.taxRate1 = itemTax.getTax1();
        rcSaleItem.taxRate2 = itemTax.getTax2();
        rcSaleItem.taxAmount = itemTax.getTax1() + itemTax.getTax2();

        //If TAX_INCLUSIVE apply
        if (rcSaleItem.taxInclusive == 1) {
            // For tax-inclusive lines the tax is taken out of the stored price; e.g. 10.80 with
            // 0.80 tax becomes 10.00.
            rcSaleItem.sellingPrice -= rcSaleItem.taxAmount;
        }

        // Calculating edge fee tax
        if (isEdgeFeeEligible) {
            // A second calculation with the edge flag prices tax on the edge amounts; when the
            // line is not edge-eligible, the first result is reused, so edge tax equals normal
            // tax.
            itemTax = new RcTaxCalculation(rcSaleItem, true);
        }

        rcSaleItem.edgeTaxRate1 = itemTax.getTax1();
        rcSaleItem.edgeTaxRate2 = itemTax.getTax2();
        rcSaleItem.edgeTaxAmount = itemTax.getTax1() + itemTax.getTax2();
        //If TAX_INCLUSIVE apply
        if (rcSaleItem.taxInclusive == 1) {
            // The edge price is also made net of the edge tax, so both price paths are
            // tax-exclusive after this call.
            rcSaleItem.edgeSellingPrice -= rcSaleItem.edgeTaxAmount;
            // The price is now net of tax, so later recalculations treat it as tax exclusive.
            rcSaleItem.taxInclusive = 0;
        }
    }

    /**
     * Private method Used to calculate all RcSaleItem properties for specified item
     *
     * @param rcSaleItem
     */
    private static void calculateSaleItemTotals(RcSaleItem rcSaleItem) {
        // Fee lines skip the discount, edge fee and tax steps and keep their stored amounts; e.g.
        // a 1.50 fee with no discount or tax totals 1.50.
        if (rcSaleItem.feeReasonCode > 0) {
            rcSaleItem.totalPrice = (rcSaleItem.quantity * rcSaleItem.sellingPrice) - (rcSaleItem.discount + rcSaleItem.couponAmount) + rcSaleItem.taxAmount;
            return;
        }

        // Price-book discounts are read from their own cache by the line's discount ID.
        if (rcSaleItem.isPriceBookDiscount) {
            DiscountEntity pbDiscount = CacheMemory.getPBDiscountById(rcSaleItem.discountId);
            calculateDiscount(pbDiscount, rcSaleItem);
        } else {
            if (TempTxnData.isLoyaltyPromotionApplied && rcSaleItem.isLoyaltyItem) {
                // Calculate and apply loyalty promotion rate
                calculateLoyaltyPromotion(rcSaleItem);
            } else {
                // Normal / Transaction Level Discount
                if (TempTxnData.isTxnLevelDiscount && TempTxnData.txnLevelDiscountId > 0 && cartUpdateType == 3) {
                    // Discount calculation on adding transaction level discount
                    //Amount rate discount as manually distributing
                    DiscountEntity rcDiscount = CacheMemory.getDiscountById(TempTxnData.txnLevelDiscountId);
                    // With no cached entity for the transaction-level ID, the line's current
                    // discount is left unchanged.
                    if (rcDiscount != null) {
                        // The entity's rate is replaced by the transaction-level rate before the
                        // discount is worked out.
                        rcDiscount.setRate(TempTxnData.txnLevelDiscountRate);
                        calculateDiscount(rcDiscount, rcSaleItem);

                        // The last line in the copy takes the remainder of an amount discount so
                        // the shares add up exactly; e.g. 10.00 over three equal lines gives 3.33
                        // and 3.33, and txnDiscount is then 6.66, so the last gets 3.34.
                        if (cartTempItemListPosition == cartTempItemList.size() - 1 && rcDiscount.getDiscountType() == DiscountType.AMOUNT.getId()) {
                            rcSaleItem.discount = (rcDiscount.getRate() - TempTxnData.txnDiscount);
                        }
                    }
                } else {
                    // Item Custom Discount Calculation
                    DiscountEntity rcDiscount = CacheMemory.getDiscountById(rcSaleItem.discountId);
                    // Ordinary path: the line's own discount ID is looked up, and a missing entity
                    // clears the discount in calculateDiscount.
                    calculateDiscount(rcDiscount, rcSaleItem);
                }
            }
        }

        // Refund lines never carry an edge fee.
        boolean isEdgeFeeEligible = ApiPreferences.isEdgeFeeEnabled() && rcSaleItem.itemTxnType != ItemTransactionType.REFUND;
        if (isEdgeFeeEligible) {
            //Edge Fee Calculation
            FeeDetailsItem edgeFee = CacheMemory.getEdgeFeeByPayMode(PaymentMode.CREDIT.getCode());
            if (edgeFee == null)
                edgeFee = CacheMemory.getEdgeFeeByPayMode(PaymentMode.DEBIT.getCode());
            if (edgeFee == null)
                edgeFee = CacheMemory.getEdgeFeeByPayMode(PaymentMode.SPLIT_TENDER.getCode());

            // With no rule for any of the three modes, the edge fields keep whatever values the
            // line already had.
            if (edgeFee != null)
                EdgeFeeCalculations.calculateEdgeFee(edgeFee, rcSaleItem);
        } else {
            // Not eligible: no edge fee, and the edge price equals the normal price.
            rcSaleItem.edgeFee = 0;
            rcSaleItem.edgeSellingPrice = rcSaleItem.sellingPrice;
        }

        // EBT tax-exempted lines skip tax entirely and keep their existing tax fields. The totals
        // that follow are quantity × price − (discount + coupon) + tax, e.g. 2 × 5.00 − 1.00 +
        // 0.72 = 9.72, and the same with the edge price and edge tax.
        if (!rcSaleItem.isEbtTaxExempted) {
            // Tax Calculation
            calculateTax(rcSaleItem, isEdgeFeeEligible);
        }

        // Item total price
        rcSaleItem.totalPrice = (rcSaleItem.quantity * rcSaleItem.sellingPrice) - (rcSaleItem.discount + rcSaleItem.couponAmount) + rcSaleItem.taxAmount;

        // Setting Edge Fee Total Parameters
        rcSaleItem.edgeTotalPrice = (rcSaleItem.quantity * rcSaleItem.edgeSellingPrice) - (rcSaleItem.discount + rcSaleItem.couponAmount) + rcSaleItem.edgeTaxAmount;
    }

    /**
     * Method to Calculate all transaction totals for specified item
     *
     * @param rcSaleItem Sale Item Object
     */
    private static void calculateTransactionTotals(RcSaleItem rcSaleItem) {
        // Adds the line rather than removing it.
        calculateTransactionTotals(rcSaleItem, false);
    }


    /**
     * Method to Calculate all transaction totals for specified item
     *
     * @param rcSaleItem       Sale Item Object
     * @param isDeleteSaleItem SaleItem to delete
     */
    private static void calculateTransactionTotals(RcSaleItem rcSaleItem, boolean isDeleteSaleItem) {
        // Not an edge-tender call, so edge final totals are updated at the end.
        calculateTransactionTotals(rcSaleItem, isDeleteSaleItem, false);
    }

    /**
     * Method to Calculate all transaction totals for specified item and update sale, return totals as applicable
     *
     * @param rcSaleItem             Sale Item Object
     * @param isDeleteSaleItem       SaleItem to delete
     * @param isEdgeTenderSelectCall Called on edge tender selection
     */
    private static void calculateTransactionTotals(RcSaleItem rcSaleItem, boolean isDeleteSaleItem, boolean isEdgeTenderSelectCall) {
        // Recalculate the tender types amounts via new tax, subtotal and total amounts
        // Balance due amount adjust by sale subtotal and return subtotal values
        // Tender amount adjust by sale total and return total values
        if (isDeleteSaleItem) {
            //Cart update with deletion
            if (TEMP_SALE_ITEMS.size() == 0 && cartUpdateType == 4) {
                //If last sale item remove in ChooseTenderAdapter page
                clearTempSaleItemData();
                // Removing the last line with cartUpdateType 4 wipes all cart and transaction data
                // instead of subtracting amounts.
                TempTxnData.clearTempTxnData();
            } else {
                // Any deletion under another cartUpdateType clears isReturnTxn, even if refund
                // lines remain; the next refund add sets it again.
                if (cartUpdateType != 4) {
                    TempTxnData.isReturnTxn = false;
                }
                // Any line that is not a sale is taken off the return totals, while its tax
                // amounts still come off the shared saleTaxRate fields.
                if (rcSaleItem.itemTxnType == ItemTransactionType.SALE) {
                    // Subtracts the line's loyalty promotion from the running loyalty discount
                    // total.
                    TempTxnData.loyaltyDiscountAmount = TempTxnData.loyaltyDiscountAmount - rcSaleItem.loyaltyPromotion;

                    //Calculate sale total subtotal, total, tax rates and amounts
                    TempTxnData.saleTxnDiscount -= rcSaleItem.discount;
                    TempTxnData.saleTxnCoupon -= rcSaleItem.couponAmount;
                    // Holds the sum of tax amounts, since calculateTax stores amounts in taxRate1
                    // and taxRate2; refund lines use the same fields.
                    TempTxnData.saleTaxRate1 -= rcSaleItem.taxRate1;
                    TempTxnData.saleTaxRate2 -= rcSaleItem.taxRate2;
                    TempTxnData.saleTxnTax -= rcSaleItem.taxAmount;
                    // The subtotal uses quantity × price, before discount, coupon and tax.
                    TempTxnData.saleTxnSubtotal -= (rcSaleItem.quantity * rcSaleItem.sellingPrice);
                } else {
                    //Calculate return total subtotal, total, tax rates and amounts
                    TempTxnData.returnTxnDiscount -= rcSaleItem.discount;
                    TempTxnData.returnTxnCoupon -= rcSaleItem.couponAmount;
                    TempTxnData.saleTaxRate1 -= rcSaleItem.taxRate1;
                    TempTxnData.saleTaxRate2 -= rcSaleItem.taxRate2;
                    TempTxnData.returnTxnTax -= rcSaleItem.taxAmount;
                    TempTxnData.returnTxnSubtotal -= (rcSaleItem.quantity * rcSaleItem.sellingPrice);
                }
            }
        } else {
            //Cart add/ new update
            if (rcSaleItem.itemTxnType == ItemTransactionType.SALE) {
                // Adds the line's loyalty promotion to the running loyalty discount total.
                TempTxnData.loyaltyDiscountAmount = TempTxnData.loyaltyDiscountAmount + rcSaleItem.loyaltyPromotion;
                TempTxnData.saleTxnDiscount += rcSaleItem.discount;
                TempTxnData.saleTxnCoupon += rcSaleItem.couponAmount;
                TempTxnData.saleTaxRate1 += rcSaleItem.taxRate1;
                TempTxnData.saleTaxRate2 += rcSaleItem.taxRate2;
                TempTxnData.saleTxnTax += rcSaleItem.taxAmount;
                TempTxnData.saleTxnSubtotal += (rcSaleItem.quantity * rcSaleItem.sellingPrice);
                // Adding a sale while a return is open turns the transaction into an exchange.
                if (TempTxnData.isReturnTxn) {
                    TempTxnData.isExchangeTxn = true;
                    TempTxnData.isReturnTxn = false;
                }
            } else if (rcSaleItem.itemTxnType == ItemTransactionType.REFUND) {
                // A non-fee refund marks a return transaction unless it is already an exchange, so
                // refund fees and rebates do not change the mode.
                if (rcSaleItem.feeReasonCode == 0 && !TempTxnData.isExchangeTxn) {
                    TempTxnData.isReturnTxn = true;
                }
                TempTxnData.returnTxnDiscount += rcSaleItem.discount;
                TempTxnData.returnTxnCoupon += rcSaleItem.couponAmount;
                TempTxnData.saleTaxRate1 += rcSaleItem.taxRate1;
                TempTxnData.saleTaxRate2 += rcSaleItem.taxRate2;
                TempTxnData.returnTxnTax += rcSaleItem.taxAmount;
                TempTxnData.returnTxnSubtotal += (rcSaleItem.quantity * rcSaleItem.sellingPrice);
            }
        }

        // Tender totals calculation
        TempTxnData.txnDiscount = TempTxnData.saleTxnDiscount - TempTxnData.returnTxnDiscount;
        // Net figures are sale minus return; e.g. a sale subtotal of 50.00 and a return subtotal
        // of 20.00 give txnSubtotal 30.00.
        TempTxnData.txnCoupon = TempTxnData.saleTxnCoupon - TempTxnData.returnTxnCoupon;
        TempTxnData.txnTax = TempTxnData.saleTxnTax - TempTxnData.returnTxnTax;
        TempTxnData.txnSubtotal = TempTxnData.saleTxnSubtotal - TempTxnData.returnTxnSubtotal;

        //Cart total value calculation
        TempTxnData.saleTxnTotal = (TempTxnData.saleTxnSubtotal - (TempTxnData.saleTxnDiscount + TempTxnData.saleTxnCoupon)) + TempTxnData.saleTxnTax;
        // Each side's total is subtotal − (discount + coupon) + tax; e.g. 20.00 − 2.00 + 1.44 =
        // 19.44 for the return side.
        TempTxnData.returnTxnTotal = (TempTxnData.returnTxnSubtotal - (TempTxnData.returnTxnDiscount + TempTxnData.returnTxnCoupon)) + TempTxnData.returnTxnTax;

        //Restricting fees add while Split STx
        if (TempTxnData.isSplitTxn && rcSaleItem.feeReasonCode != 0) {
            // During a split, fee changes move the due and to-pay amounts by the fee line's
            // subtotal instead of resetting them to the total, so amounts already paid stay
            // counted; e.g. 54.00 due plus a 1.50 fee becomes 55.50.
            TempTxnData.txnTotal = TempTxnData.saleTxnTotal - TempTxnData.returnTxnTotal;
            double rcSaleItemSubTotal = (rcSaleItem.quantity * rcSaleItem.sellingPrice);
            // A sale fee added or a refund fee removed raises the amounts; a sale fee removed or a
            // refund fee added lowers them.
            if ((rcSaleItem.itemTxnType == ItemTransactionType.SALE && !isDeleteSaleItem) || (rcSaleItem.itemTxnType == ItemTransactionType.REFUND && isDeleteSaleItem)) {
                TempTxnData.txnTotalDue += rcSaleItemSubTotal;
                TempTxnData.txnAmountToPay += rcSaleItemSubTotal;
            } else {
                TempTxnData.txnTotalDue -= rcSaleItemSubTotal;
                TempTxnData.txnAmountToPay -= rcSaleItemSubTotal;
            }
        } else {
            // Everything else rounds the total to two decimals and resets both due and to-pay to
            // the full total.
            TempTxnData.txnTotal = CurrencyUtil.toTwoDecimalsDouble(TempTxnData.saleTxnTotal - TempTxnData.returnTxnTotal);
            TempTxnData.txnTotalDue = TempTxnData.txnTotal;
            TempTxnData.txnAmountToPay = TempTxnData.txnTotalDue;
        }
        // The tendered amount follows the amount to pay after every change.
        TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;

        // Edge totals are updated unless the call comes from the edge tender switch, whose line
        // amounts are already edge amounts.
        if (ApiPreferences.isEdgeFeeEnabled() && !isEdgeTenderSelectCall) {
            // Edge fee final totals
            EdgeFeeCalculations.calculateEdgeFinalTotal(rcSaleItem, isDeleteSaleItem);
        }
    }

    /**
     * Method to convert Available Product data to Sale Item using Model -Util Layer
     *
     * @param product
     * @return
     */
    public static RcSaleItem productToSaleItem(Product product) {
        //filling the RC Sale Item data
        RcSaleItem rcSaleItemObj = new RcSaleItem();

        // Maps a product to a new sale line without pricing or inserting it; the caller must pass
        // it to an add method for totals to be computed.
        rcSaleItemObj.itemId = product.getItemID();
        // A new 64-bit line ID is made from the register ID, as in the product add path.
        rcSaleItemObj.orderItemId = RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(AppController.getAppContext()));
        rcSaleItemObj.upc = product.getUpc();
        rcSaleItemObj.name = product.getName();
        rcSaleItemObj.sellingPrice = product.getSellingPrice();
        rcSaleItemObj.purchaseCost = product.getCostPrice();
        rcSaleItemObj.quantity = 1;
        rcSaleItemObj.imageUrl = product.getImage();

        rcSaleItemObj.departmentId = product.getDepartmentID();
        rcSaleItemObj.categoryID = product.getCategoryID();
        rcSaleItemObj.subCategoryId = product.getSubCategoryID();
        // The subcategory name is filled in by the lookup's callback, which may come after this
        // method returns.
        ControllerItemAttributes.getInstance().getSubCategoryById(rcSaleItemObj.subCategoryId, subCategoryEntity -> {
            if (subCategoryEntity != null) {
                rcSaleItemObj.subCategoryName = subCategoryEntity.getSubCategoryName();
            }
        });

        rcSaleItemObj.brandId = product.getBrandID();
        rcSaleItemObj.colorId = product.getColorID();
        rcSaleItemObj.seasonId = product.getSeasonID();
        rcSaleItemObj.sizeId = product.getSizeID();
        rcSaleItemObj.styleId = product.getStyleID();
        rcSaleItemObj.discountId = product.getDiscountID();

        rcSaleItemObj.taxId = product.getTaxID();
        // Item totals are not calculated in this method.
        rcSaleItemObj.taxExempt = product.isTaxExempt();
        rcSaleItemObj.taxInclusive = product.getTaxInc();

        rcSaleItemObj.itemTypeID = product.getTypeID();
        rcSaleItemObj.couponId = 0;
        rcSaleItemObj.couponAmount = 0;
        rcSaleItemObj.feeReasonCode = product.getFeeReasonCode();
        rcSaleItemObj.isVariableItem = product.isVariableItem();

        // Same rule as the product path: only a return in mode 3 gives a refund line.
        if (TempTxnData.isReturnTxn && TempTxnData.returnTxnMode == 3) {
            rcSaleItemObj.itemTxnType = ItemTransactionType.REFUND;
        } else {
            rcSaleItemObj.itemTxnType = ItemTransactionType.SALE;
        }
        // Variable and qty-to-sale products replace the default quantity of 1 with quantityOnHand.
        if (product.isVariableItem() || product.isQtyToSaleItem()) {
            rcSaleItemObj.quantity = product.getQuantityOnHand();
        }
        rcSaleItemObj.vendorId = 1;

        //Get default vendor object
        ControllerItemAttributes.getInstance().getVendorByCode(product.getVendorCode(), vendorEntity -> {
            // The default vendor 1 is replaced by the vendor found for the product's vendor code
            // when the lookup answers.
            rcSaleItemObj.vendorId = vendorEntity.getVendorID();
        });

        // Returned right away; fields set inside the lookup callbacks may be filled in afterwards.
        return rcSaleItemObj;
    }

    /**
     * Convert a middle layer as a POS Transaction item (From Data Base) to RcSaleItem
     *
     * @param posTxnItemsEntity
     * @param isTaxExempt
     */
    public static RcSaleItem posTxnItemsEntityToSaleItem(PosTxnItemsEntity posTxnItemsEntity, boolean isTaxExempt) {
        // Builds a refund line from a stored transaction line without pricing it; the caller
        // decides the tax exemption.
        RcSaleItem rcSaleItem = new RcSaleItem();
        rcSaleItem.itemId = posTxnItemsEntity.getItemId();
        rcSaleItem.upc = posTxnItemsEntity.getItemUpc();
        rcSaleItem.name = posTxnItemsEntity.getItemName();
        rcSaleItem.remark = posTxnItemsEntity.getRemark();
        rcSaleItem.imageUrl = posTxnItemsEntity.getImageUrl();
        rcSaleItem.purchaseCost = posTxnItemsEntity.getUnitCost();
        rcSaleItem.sellingPrice = posTxnItemsEntity.getSellingPrice();
        rcSaleItem.quantity = posTxnItemsEntity.getQuantity();
        rcSaleItem.discountId = posTxnItemsEntity.getDiscountId();
        rcSaleItem.taxId = posTxnItemsEntity.getTaxId();

        rcSaleItem.taxExempt = isTaxExempt;
        rcSaleItem.couponId = 0;
        rcSaleItem.couponAmount = 0;

        rcSaleItem.colorId = posTxnItemsEntity.getColorId();
        rcSaleItem.sizeId = posTxnItemsEntity.getSizeId();

        // Stored lines always come back as refunds of store items, so calculateTransactionTotals
        // books them on the return side.
        rcSaleItem.itemTxnType = ItemTransactionType.REFUND;
        rcSaleItem.itemTypeID = ItemType.STORE_ITEM.getCode();

        rcSaleItem.isGift = posTxnItemsEntity.isGift();
        // The surcharge reason code becomes feeReasonCode, so fee lines from a stored transaction
        // take the fee early return in calculateSaleItemTotals.
        rcSaleItem.feeReasonCode = posTxnItemsEntity.getSurchargesReasonCode();
        // The stored edge fee is carried over, so reUpdateTempSaleItems with edge removal can take
        // it out of the price.
        rcSaleItem.edgeFee = posTxnItemsEntity.getEdgeFee();

        rcSaleItem.vendorId = 1;
        return rcSaleItem;
    }

    /**
     * Method to convert RcSaleItem data to Available Product using Model -Util Layer
     *
     * @param rcSaleItem
     * @return
     */
    public static ProductEntity saleItemToProduct(RcSaleItem rcSaleItem) {
        // Always builds a new ProductEntity.
        return saleItemToProduct(rcSaleItem, null);
    }

    /**
     * Method to convert RcSaleItem data to Available Product using Model -Util Layer if this product is returning with discounts
     *
     * @param rcSaleItemObj
     * @param product       return item
     * @return
     */
    public static ProductEntity saleItemToProduct(RcSaleItem rcSaleItemObj, ProductEntity product) {
        // Fields of a given product are overwritten below; fields not mapped here keep their
        // values.
        if (product == null) {
            //Return item from Items list
            product = new ProductEntity();
        }
        product.setItemID(rcSaleItemObj.itemId);
        product.setUpc(rcSaleItemObj.upc);
        product.setName(rcSaleItemObj.name);
        product.setSellingPrice(rcSaleItemObj.sellingPrice);
        product.setCostPrice(rcSaleItemObj.purchaseCost);
        // Quantity goes into quantityOnHand, and with the qty-to-sale flag set, adding the product
        // back uses it as the line quantity; e.g. 2.5 stays 2.5 instead of becoming 1.
        product.setQuantityOnHand(rcSaleItemObj.quantity);
        product.setQtyToSaleItem(true); //for get decimal value qty
        product.setImage(rcSaleItemObj.imageUrl);
        product.setDepartmentID(rcSaleItemObj.departmentId);
        product.setCategoryID(rcSaleItemObj.categoryID);
        product.setSubCategoryID(rcSaleItemObj.subCategoryId);
        product.setBrandID(rcSaleItemObj.brandId);
        product.setColorID(rcSaleItemObj.colorId);
        product.setSeasonID(rcSaleItemObj.seasonId);
        product.setSizeID(rcSaleItemObj.sizeId);
        product.setStyleID(rcSaleItemObj.styleId);
        product.setDiscountID(rcSaleItemObj.discountId);

        product.setTaxID(rcSaleItemObj.taxId);
        // Carries the current flag, which calculateTax sets to 0 after taking tax out of the
        // price, so a repriced line is not stripped of tax twice.
        product.setTaxInc(rcSaleItemObj.taxInclusive);

        product.setTypeID(rcSaleItemObj.itemTypeID);
        product.setFeeReasonCode(rcSaleItemObj.feeReasonCode);
        product.setVariableItem(rcSaleItemObj.isVariableItem);

        return product;
    }

    /**
     * Sets the line's tax fields from the given tax and recomputes the tax, with no exemption
     * checks; a null tax leaves the line untouched. Edge tax amounts, line totals and transaction
     * totals are not updated here.
     */
    public static void removeTax(RcSaleItem rcSaleItem, TaxTypeEntity rcTax) {
        //setting tax propertied to RcSaleItem
        if (rcTax != null) {
            rcSaleItem.taxId = rcTax.getTaxID();
            rcSaleItem.minTaxable1 = rcTax.getMinTaxable1();
            rcSaleItem.minTaxable2 = rcTax.getMinTaxable2();
            rcSaleItem.taxRate1 = rcTax.getTaxRate1();
            rcSaleItem.taxRate2 = rcTax.getTaxRate2();

            rcSaleItem.edgeTaxRate1 = rcTax.getTaxRate1();
            rcSaleItem.edgeTaxRate2 = rcTax.getTaxRate2();
            rcSaleItem.taxRate1Percentile = rcTax.getTaxRate1();
            rcSaleItem.taxRate2Percentile = rcTax.getTaxRate2();

            rcSaleItem.dependant = rcTax.getDependent();
            rcSaleItem.isTaxOverAmount_1 = rcTax.getFullOverAmount1();
            rcSaleItem.isTaxOverAmount_2 = rcTax.getFullOverAmount2();
        } else {
            return;
        }

        //Calculating tax
        RcTaxCalculation itemTax = new RcTaxCalculation(rcSaleItem, false);
        // As in calculateTax, the rate fields are overwritten with computed tax amounts while the
        // percentile fields keep the configured rates.
        rcSaleItem.taxRate1 = itemTax.getTax1();
        rcSaleItem.taxRate2 = itemTax.getTax2();
        // For a tax-inclusive line the tax is then taken out of the price, but taxInclusive is not
        // reset here, so each further call takes tax out of the price again.
        rcSaleItem.taxAmount = itemTax.getTax1() + itemTax.getTax2();

        //If TAX_INCLUSIVE apply
        if (rcSaleItem.taxInclusive == 1)
            rcSaleItem.sellingPrice -= rcSaleItem.taxAmount;
    }
}
