/*
 * Keeps running totals for the edge-fee view of the cart in static fields. Each call to
 * calculateEdgeFinalTotal adds one item's discount, coupon, tax and fee-inclusive subtotal to a
 * sale or return bucket, or subtracts them when the item is deleted. It then recomputes the net
 * values and writes the subtotal and total into TempTxnData. calculateEdgeFee sets an item's
 * per-unit fee and fee-inclusive price before that item is totalled. calculateEdgeFeeForFinalTotal
 * returns a single rounded fee amount. The sums only accumulate, so clearEdgeFeeCalculations must
 * run before a new cart.
 */
package com.albezo.webservice.transaction;

import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcNumberFormatter;

public class EdgeFeeCalculations {

    private static final String TAG = EdgeFeeCalculations.class.getSimpleName();

    private static boolean isReturnTxn;
    private static boolean isExchangeTxn;

    /**
     * The net fields hold the sale bucket minus the return bucket and are recomputed on every
     * call. saleTaxRate1 and saleTaxRate2 collect rates from refund items as well as sale items.
     */
    private static double txnSubtotal;
    private static double txnDiscount;
    private static double txnCoupon;
    private static double txnTax;
    private static double saleTaxRate1;
    private static double saleTaxRate2;
    private static double txnTotal;
    private static double txnTotalDue;
    private static double txnAmountToPay;
    private static double returnTxnTotal;

    private static double saleTxnTotal;
    private static double saleTxnSubtotal;
    private static double saleTxnDiscount;
    private static double saleTxnCoupon;
    private static double saleTxnTax;

    private static double returnTxnSubtotal;
    private static double returnTxnTax;
    private static double returnTxnDiscount;
    private static double returnTxnCoupon;

    /**
     * Zeroes every accumulator and both flags. Without this, the next cart would start from the
     * previous cart's sums.
     */
    public static void clearEdgeFeeCalculations() {
        isReturnTxn = false;
        isExchangeTxn = false;
        saleTxnDiscount = 0d;
        saleTxnCoupon = 0d;
        saleTaxRate1 = 0d;
        saleTaxRate2 = 0d;
        saleTxnTax = 0d;
        saleTxnSubtotal = 0d;
        returnTxnDiscount = 0d;
        returnTxnCoupon = 0d;
        returnTxnTax = 0d;
        returnTxnSubtotal = 0d;
        txnDiscount = 0d;
        txnCoupon = 0d;
        txnTax = 0d;
        txnSubtotal = 0d;
        saleTxnTotal = 0d;
        returnTxnTotal = 0d;
        txnTotal = 0d;
        txnTotalDue = 0d;
        txnAmountToPay = 0d;
    }

    /**
     * Returns the net total after applying one item. With forDelete set, the item's amounts are
     * subtracted instead of added.
     */
    public static double calculateEdgeFinalTotal(RcSaleItem saleItem, boolean forDelete) {
        isReturnTxn = TempTxnData.isReturnTxn;
        if (forDelete) {
            // Deleting from an empty list under update type 4 clears the shared temp data instead
            // of subtracting. The local sums are left as they were, and the totals below are still
            // recomputed from them.
            if (TempSaleItems.getTempSaleItemsList().size() == 0
                    && TempSaleItems.cartUpdateType == 4) {
                TempSaleItems.clearTempSaleItems();
                TempTxnData.clearTempTxnData();
            } else {
                // For any other update type the local return flag is cleared before the item is
                // subtracted.
                if (TempSaleItems.cartUpdateType != 4) {
                    isReturnTxn = false;
                }
                if (saleItem.itemTxnType == ItemTransactionType.SALE) {
                    //sale txn calculation
                    saleTxnDiscount -= saleItem.discount;
                    saleTxnCoupon -= saleItem.couponAmount;
                    saleTaxRate1 -= saleItem.edgeTaxRate1;
                    saleTaxRate2 -= saleItem.edgeTaxRate2;
                    saleTxnTax -= saleItem.edgeTaxAmount;
                    // A negative edgeSellingPrice is left out of the sale subtotal on both add and
                    // delete, which keeps the two symmetric. Refund subtotals have no such check.
                    if (saleItem.edgeSellingPrice >= 0) {
                        saleTxnSubtotal -= (saleItem.quantity * saleItem.edgeSellingPrice);
                    }
                } else {
                    //refund txn calculation
                    returnTxnDiscount -= saleItem.discount;
                    returnTxnCoupon -= saleItem.couponAmount;
                    saleTaxRate1 -= saleItem.edgeTaxRate1;
                    saleTaxRate2 -= saleItem.edgeTaxRate2;
                    returnTxnTax -= saleItem.edgeTaxAmount;
                    returnTxnSubtotal -= (saleItem.quantity * saleItem.edgeSellingPrice);
                }
            }
        } else {
            if (saleItem.itemTxnType == ItemTransactionType.SALE) {
                //sale txn calculation
                saleTxnDiscount += saleItem.discount;
                saleTxnCoupon += saleItem.couponAmount;
                saleTaxRate1 += saleItem.edgeTaxRate1;
                saleTaxRate2 += saleItem.edgeTaxRate2;
                saleTxnTax += saleItem.edgeTaxAmount;
                if(saleItem.edgeSellingPrice >= 0) {
                    saleTxnSubtotal += (saleItem.quantity * saleItem.edgeSellingPrice);
                }
                // Adding a sale item while the cart is flagged as a return turns it into an
                // exchange.
                if (isReturnTxn) {
                    isExchangeTxn = true;
                    isReturnTxn = false;
                }
            } else if (saleItem.itemTxnType == ItemTransactionType.REFUND) {
                // A refund item without a fee reason code marks a return, unless TempTxnData
                // already marks an exchange.
                if (saleItem.feeReasonCode == 0 && !TempTxnData.isExchangeTxn) {
                    isReturnTxn = true;
                }
                //refund txn calculation
                returnTxnDiscount += saleItem.discount;
                returnTxnCoupon += saleItem.couponAmount;
                saleTaxRate1 += saleItem.edgeTaxRate1;
                saleTaxRate2 += saleItem.edgeTaxRate2;
                returnTxnTax += saleItem.edgeTaxAmount;
                returnTxnSubtotal += (saleItem.quantity * saleItem.edgeSellingPrice);
            }
        }

        txnSubtotal = saleTxnSubtotal - returnTxnSubtotal;
        txnDiscount = saleTxnDiscount - returnTxnDiscount;
        txnCoupon = saleTxnCoupon - returnTxnCoupon;
        txnTax = saleTxnTax - returnTxnTax;

        // Example: a sale subtotal of 100, discount 10, coupon 5 and tax 8 gives 93. A return
        // subtotal of 20 with tax 1.6 gives 21.6, so the unrounded net is 71.4.
        saleTxnTotal = (saleTxnSubtotal - (saleTxnDiscount + saleTxnCoupon)) + saleTxnTax;
        returnTxnTotal = (returnTxnSubtotal - (returnTxnDiscount + returnTxnCoupon)) + returnTxnTax;

        // For a fee item in a split transaction, the due and to-pay amounts move by quantity times
        // edgeSellingPrice instead of being reset, and txnTotal is left unrounded. For example, 2
        // × 1.5 adds 3 when a sale is added or a refund is deleted, and subtracts 3 in the other
        // two cases.
        if (TempTxnData.isSplitTxn && saleItem.feeReasonCode != 0) {
            txnTotal = saleTxnTotal - returnTxnTotal;
            double edgeSellingPrice = saleItem.quantity * saleItem.edgeSellingPrice;
            if ((saleItem.itemTxnType == ItemTransactionType.SALE && !forDelete)
                    || (saleItem.itemTxnType == ItemTransactionType.REFUND && forDelete)) {
                txnTotalDue += (edgeSellingPrice);
                txnAmountToPay += edgeSellingPrice;
            } else {
                txnTotalDue -= (edgeSellingPrice);
                txnAmountToPay -= edgeSellingPrice;
            }
        } else {
            // Otherwise, both the due and the to-pay amounts are reset to the net total rounded to
            // two decimals.
            txnTotal = CurrencyUtil.toTwoDecimalsDouble((saleTxnTotal - returnTxnTotal));
            txnTotalDue = txnTotal;
            txnAmountToPay = txnTotal;
        }
        TempTxnData.txnEdgeSubTotal = txnSubtotal;
        TempTxnData.txnEdgeTotal = txnTotal;

        return txnTotal;
    }

    /**
     * Refund items and items without fee details leave with an edgeFee of 0. A sale item keeps its
     * previous fee fields when the computed percent is not positive.
     */
    public static RcSaleItem calculateEdgeFee(FeeDetailsItem feeDetailsItem, RcSaleItem saleItem) {
        if (feeDetailsItem == null) {
            saleItem.edgeFee = 0;
            return saleItem;
        }
        if (saleItem.itemTxnType == ItemTransactionType.REFUND) {
            saleItem.edgeFee = 0d;
            saleItem.edgeSellingPrice = saleItem.sellingPrice;
            return saleItem;
        }
        double edgeFeePercent = feeDetailsItem.getFeePercentage();
        // A flat fee rate is turned into a percent of TempTxnData.txnTotalDue, so a rate of 2 on
        // 50 due gives 4%. When nothing is due, the rate itself is used as the percent.
        if (feeDetailsItem.getFeeRate() > 0) {
            if (TempTxnData.txnTotalDue > 0) {
                edgeFeePercent = feeDetailsItem.getFeeRate() / TempTxnData.txnTotalDue * 100;
            } else {
                edgeFeePercent = feeDetailsItem.getFeeRate();
            }
        }
        // The fee is applied to the unit price net of the per-unit discount. For example, a price
        // of 10 with discount 4 over quantity 2 gives 8, and 4% of that is 0.32. The resulting
        // edgeSellingPrice is 10.32, because the fee is added to the undiscounted price.
        if (edgeFeePercent > 0) {
            double priceToCalEdge = saleItem.sellingPrice - (saleItem.discount / saleItem.quantity);
            saleItem.edgeFee = priceToCalEdge * edgeFeePercent / 100d;
            saleItem.edgeSellingPrice = (saleItem.sellingPrice + saleItem.edgeFee);
        }
        return saleItem;
    }

    /**
     * A flat rate takes precedence over a percentage. The result passes through the formatter and
     * is parsed back, so its rounding follows that formatter. The method returns 0 when there are
     * no fee details or neither value is positive.
     */
    public static double calculateEdgeFeeForFinalTotal(FeeDetailsItem feeDetailsItem, double priceToCalEdge) {
        if (feeDetailsItem == null) {
            return 0d;
        }
        if (feeDetailsItem.getFeeRate() > 0) {
            return Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal(feeDetailsItem.getFeeRate()));
        } else if (feeDetailsItem.getFeePercentage() > 0) {
            return Double.parseDouble(RcNumberFormatter.toNormalFormattedDecimal((priceToCalEdge * feeDetailsItem.getFeePercentage() / 100d)));
        }
        return 0d;
    }
}
