/*
 * Resolves which price book applies to a product being added to the transaction, and hands back
 * either a priced copy or the untouched product through the callback. validateAndApplyPriceBook
 * resets the shared price-book flag and discount cache and checks the PRICE_BOOK access right. It
 * then walks a fallback chain: customer-linked price book, store price book, venue price book, a
 * single attribute-level entry, and finally an item-level entry. Once a price book id is chosen,
 * setPriceBookDiscount loads its promotions into the cache while processPriceBookDiscount matches
 * the product by attributes or by item. ApiPreferences records whether a price-book price was
 * applied, and every branch ends in one call to the callback.
 */
package com.albezo.webservice.transaction;

import com.albezo.webservice.callback.DataCallback;
import com.albezo.webservice.db.controller.PriceBookRepository;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.PriceBookAttrsEntity;
import com.albezo.webservice.db.entity.PriceBookPromotionsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.AccessRight;

public class PriceBookServices {
    private static final String TAG = LoyaltyServices.class.getSimpleName();

    /**
     * Holds the number of the attached customer. It stays empty until isCustomerAttached finds a
     * customer with a non-null number.
     */
    private String custNumber = "";
    private int storePriceBookId;
    private int venuePriceBookId;

    /**
     * Each call builds a fresh instance, so custNumber and the price book id fields belong to one
     * lookup and are not shared between products.
     */
    public static PriceBookServices getInstance() {
        return new PriceBookServices();
    }

    public void validateAndApplyPriceBook(ProductEntity  productItem, DataCallback<Product> productItemDataCallback) {
        // The flag and the cached price-book discounts are reset first so that values left by a
        // previous product do not carry over when no price book matches this one.
        ApiPreferences.setPriceBookDiscount(false);
        CacheMemory.clearPBDiscountsCache();
        AccessRight.getInstance().isValidateFunction(AccessRight.PRICE_BOOK, param -> {
            if(param) {
                if (isCustomerAttached()) {
                    validateCustomerLevelPriceBook(productItem, productItemDataCallback);
                }
                else {
                    validateStoreAndVenueLevelPriceBook(productItem, productItemDataCallback);
                }
            }
            else {
                // When the access right is not granted, the product is returned unchanged and no
                // price book is consulted.
                productItemDataCallback.onCallback(productItem);
            }
        });
    }

    /**
     * Has a side effect: it copies the customer number into custNumber, which
     * validateCustomerLevelPriceBook reads, so it must run before that method. A customer whose
     * number is null counts as not attached.
     */
    private boolean isCustomerAttached() {
        if(TempTxnData.customer != null) {
            if(TempTxnData.customer.getCustomerNumber() != null) {
                custNumber = TempTxnData.customer.getCustomerNumber();
                return true;
            }
        }
        return false;
    }

    private void validateCustomerLevelPriceBook(ProductEntity productItem, DataCallback<Product> productItemDataCallback) {
        PriceBookRepository.getInstance().getCustAssociatedPBId(custNumber, param -> {
            // A null, zero or negative id means the customer has no linked price book, so the
            // store and venue chain is tried instead.
            if (param != null && param > 0) {
                setPriceBookDiscount(param);
                processPriceBookDiscount(productItem, param, productItemDataCallback);
            } else {
                validateStoreAndVenueLevelPriceBook(productItem, productItemDataCallback);
            }
        });
    }

    private void validateStoreAndVenueLevelPriceBook(ProductEntity productItem, DataCallback<Product> productItemDataCallback) {
        PriceBookRepository.getInstance().getStorePriceBookId(param -> {
            // The store price book takes priority; the venue id is only queried when the store id
            // is null or not positive, and the attribute-level lookup runs only when both are
            // missing.
            if(param != null && param > 0) {
                storePriceBookId = param;
                setPriceBookDiscount(storePriceBookId);
                processPriceBookDiscount(productItem, storePriceBookId, productItemDataCallback);
            }
            else {
                PriceBookRepository.getInstance().getVenuePriceBookId(venuePbId -> {
                    if(venuePbId != null && venuePbId > 0) {
                        venuePriceBookId = venuePbId;
                        setPriceBookDiscount(venuePriceBookId);
                        processPriceBookDiscount(productItem, venuePriceBookId, productItemDataCallback);
                    }
                    else {
                        validateAttrLevelPriceBook(productItem, productItemDataCallback);
                    }

                });
            }
        });
    }

    /**
     * For each promotion of the price book, the cached discount with the same id is cloned, given
     * the promotion's rate, and stored in the price-book discount cache, so the original cached
     * discount keeps its rate. Promotions whose discount is not in the cache are skipped. Callers
     * go straight on to processPriceBookDiscount without waiting on this callback.
     */
    private void setPriceBookDiscount(int priceBookId) {
        PriceBookRepository.getInstance().getPriceBookPromotionListById(priceBookId, list -> {
            if (list != null && list.size() > 0) {
                for (PriceBookPromotionsEntity pbPromotion : list) {
                    DiscountEntity discount = CacheMemory.getDiscountById(pbPromotion.getDiscountId());
                    if (discount != null) {
                        DiscountEntity newDisc = discount.clone();
                        newDisc.setRate(pbPromotion.getDiscount());
                        CacheMemory.updatePBDiscountsCache(newDisc);
                    }
                }
            }
        });
    }

    private void processPriceBookDiscount(ProductEntity  productItem, final int priceBookId, DataCallback<Product> productItemDataCallback) {
        // Changes go to a clone so the original product can still be returned untouched when
        // nothing in the price book matches.
        final ProductEntity productItemClone = productItem.clone();
        PriceBookRepository.getInstance().getPriceBookAttrsListById(priceBookId, list -> {
            if(list != null && list.size() > 0) {
                // validate price book level discount
                ApiPreferences.setPriceBookDiscount(true);
                // Every attribute entry is checked, and types are compared ignoring case; entries
                // of any other type are ignored. If several entries match, the last one's discount
                // id stays on the clone. For example, with entries Brand 7 → discount 3 and
                // Category 12 → discount 5, a product with brand 7 and category 12 ends with
                // discount 5.
                boolean notAttrFound = true;
                for(int i=0; i < list.size(); i++) {
                    PriceBookAttrsEntity attrsEntity = list.get(i);
                    if(attrsEntity.getAttributeType().equalsIgnoreCase("Style")) {
                        // Entries whose id differs from the product's matching attribute are
                        // skipped without clearing an earlier match.
                        if(attrsEntity.getAttributeId() != productItem.getStyleID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Color")) {
                        if(attrsEntity.getAttributeId() != productItem.getColorID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Size")) {
                        if(attrsEntity.getAttributeId() != productItem.getSizeID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Brand")) {
                        if(attrsEntity.getAttributeId() != productItem.getBrandID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Season")) {
                        if(attrsEntity.getAttributeId() != productItem.getSeasonID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Category")) {
                        if(attrsEntity.getAttributeId() != productItem.getCategoryID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("SubCategory")) {
                        if(attrsEntity.getAttributeId() != productItem.getSubCategoryID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }
                    else if(attrsEntity.getAttributeType().equalsIgnoreCase("Department")) {
                        if(attrsEntity.getAttributeId() != productItem.getDepartmentID())
                            continue;
                        productItemClone.setDiscountID(attrsEntity.getDiscountId());
                        notAttrFound = false;
                    }

                }

                // When no attribute matched, the flag is cleared again and the item entry of this
                // same price book is tried. It counts only if its SKU equals the product's UPC. In
                // that case the price-book retail price replaces the selling price and the entry's
                // discount id is set.
                if(notAttrFound) {
                    ApiPreferences.setPriceBookDiscount(false);
                    PriceBookRepository.getInstance().getPriceBookItemByItemAndPBId(productItem.getItemID(), priceBookId, pbItemsEntity -> {
                        if(pbItemsEntity != null && pbItemsEntity.getItemSKU().equals(productItem.getUpc())) {
                            ApiPreferences.setPriceBookDiscount(true);
                            productItemClone.setSellingPrice(pbItemsEntity.getRetailPrice());
                            productItemClone.setDiscountID(pbItemsEntity.getDiscountId());
                            productItemClone.setPriceBookDiscount(true);
                            productItemDataCallback.onCallback(productItemClone);
                        }
                        else {
                            // On no match, the original product is returned rather than the clone.
                            productItemDataCallback.onCallback(productItem);
                        }
                    });
                }
                else {
                    // An attribute match only changes the discount id; the product's selling price
                    // is kept.
                    productItemClone.setPriceBookDiscount(true);
                    productItemDataCallback.onCallback(productItemClone);
                }
            }
            else {
                // validate item level price book
                PriceBookRepository.getInstance().getPriceBookItemByItemAndPBId(productItem.getItemID(), priceBookId, pbItemsEntity -> {
                    // With no attribute entries for this price book, the same SKU-to-UPC item
                    // check decides between the priced clone and the original product.
                    if(pbItemsEntity != null && pbItemsEntity.getItemSKU().equals(productItem.getUpc())) {
                        ApiPreferences.setPriceBookDiscount(true);
                        productItemClone.setSellingPrice(pbItemsEntity.getRetailPrice());
                        productItemClone.setDiscountID(pbItemsEntity.getDiscountId());
                        productItemClone.setPriceBookDiscount(true);
                        productItemDataCallback.onCallback(productItemClone);
                    }
                    else {
                        productItemDataCallback.onCallback(productItem);
                    }
                });
            }
        });
    }

    /**
     * Fetches a single attribute entry that is not tied to any price book id chosen earlier. Only
     * when the product's matching attribute equals that entry's id is the discount applied.
     */
    private void validateAttrLevelPriceBook(ProductEntity  productItem, DataCallback<Product> productItemDataCallback) {
        final ProductEntity productItemClone = productItem.clone();
        PriceBookRepository.getInstance().getPriceBookAttrLevel(pbAttrsEntity -> {
            if(pbAttrsEntity != null) {
                boolean attrFound = false;
                if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Style")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getStyleID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Color")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getColorID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Size")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getSizeID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Brand")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getBrandID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Season")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getSeasonID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Category")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getCategoryID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("SubCategory")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getSubCategoryID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }
                else if(pbAttrsEntity.getAttributeType().equalsIgnoreCase("Department")) {
                    if(pbAttrsEntity.getAttributeId() == productItem.getDepartmentID()) {
                        productItemClone.setDiscountID(pbAttrsEntity.getDiscountId());
                        attrFound = true;
                    }
                }

                if(attrFound) {
                    // The promotions loaded here come from the price book named on the attribute
                    // entry itself.
                    setPriceBookDiscount(pbAttrsEntity.getPriceBookId());
                    ApiPreferences.setPriceBookDiscount(true);
                    productItemClone.setPriceBookDiscount(true);
                    productItemDataCallback.onCallback(productItemClone);
                }
                else {
                    // A mismatched id or an unrecognised attribute type falls through to the
                    // item-level lookup.
                    validateItemLevelPriceBook(productItem, productItemDataCallback);
                }
            }
            else {
                validateItemLevelPriceBook(productItem, productItemDataCallback);
            }
        });
    }

    private void validateItemLevelPriceBook(ProductEntity productItem, DataCallback<Product> productItemDataCallback) {
        // Looks the entry up by item id alone, and unlike processPriceBookDiscount performs no
        // SKU-to-UPC check. Any entry found sets the retail price and discount id on a clone and
        // loads that entry's price-book promotions.
        PriceBookRepository.getInstance().getPriceBookItemByItemId(productItem.getItemID(), pbItemsEntity -> {
            if(pbItemsEntity != null) {
                setPriceBookDiscount(pbItemsEntity.getPriceBookId());
                ProductEntity productClone = productItem.clone();
                productClone.setSellingPrice(pbItemsEntity.getRetailPrice());
                productClone.setDiscountID(pbItemsEntity.getDiscountId());
                productClone.setPriceBookDiscount(true);
                ApiPreferences.setPriceBookDiscount(true);
                productItemDataCallback.onCallback(productClone);
            }
            else {
                productItemDataCallback.onCallback(productItem);
            }
        });
    }

}
