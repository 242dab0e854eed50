/*
 * Computes the two per-line taxes for a sale item, either added on top of the price or extracted
 * from a tax-inclusive price. The constructor copies the item's values and derives the per-unit
 * taxable amount into amountToCalculateTax. Then, according to taxInclusive, it runs either the
 * exclusive methods or the inclusive ones, multiplies the per-unit tax by quantity and rounds it
 * to two decimals into totalTax1 and totalTax2. The getters only read those totals, so all
 * calculation happens once, at construction. dependant decides whether tax 2 is also charged on
 * tax 1.
 */
package com.albezo.webservice.util;

import com.albezo.webservice.model.object.RcSaleItem;

import java.io.Serializable;

public class RcTaxCalculation implements Serializable {

    private static final long serialVersionUID = -6864240625308239431L;
    /**
     * Mode switch: 0 taxes both rates on the same base, 1 compounds tax 2 over tax 1, and any
     * other value yields zero exclusive tax.
     */
    long dependant;
    double price,
            quantity,
            taxRate1,
            taxRate2,
            minTaxable1,
            minTaxable2,
            discountAmount,
            revisedItemAmount,
            couponAmount,
            taxAmount,
            totalPrice,
            totalTax1,
            totalTax2;
    /**
     * Per-unit taxable amount, set by getPriceToCalculateTax; for inclusive pricing with dependant
     * 0, getActualItemAmount overwrites it with the net-of-tax amount.
     */
    private double amountToCalculateTax;
    int taxInclusive;
    /**
     * "F" means the full amount is taxed; any other value taxes only the part above the matching
     * minTaxable threshold.
     */
    String isTaxFullAmount_1 = "F",
            isTaxFullAmount_2 = "F";

    public RcTaxCalculation(RcSaleItem rcSaleItem, boolean isEdgeCalculation) {
        this.dependant = rcSaleItem.dependant;
        // Edge calculations tax edgeSellingPrice instead of sellingPrice; every other input is the
        // same.
        if (isEdgeCalculation) {
            this.price = rcSaleItem.edgeSellingPrice;
        } else {
            this.price = rcSaleItem.sellingPrice;
        }
        this.quantity = rcSaleItem.quantity;
        this.taxRate1 = rcSaleItem.taxRate1Percentile;
        this.taxRate2 = rcSaleItem.taxRate2Percentile;
        this.minTaxable1 = rcSaleItem.minTaxable1;
        this.minTaxable2 = rcSaleItem.minTaxable2;
        this.discountAmount = rcSaleItem.discount;
        this.taxInclusive = rcSaleItem.taxInclusive;
        this.couponAmount = rcSaleItem.couponAmount;
        this.isTaxFullAmount_1 = rcSaleItem.isTaxOverAmount_1;
        this.isTaxFullAmount_2 = rcSaleItem.isTaxOverAmount_2;

        // Blank flags fall back to "F", so the thresholds are ignored unless the item sets a flag.
        if (Util.isEmpty(isTaxFullAmount_1)) {
            isTaxFullAmount_1 = "F";
        }

        if (Util.isEmpty(isTaxFullAmount_2)) {
            isTaxFullAmount_2 = "F";
        }

        // Called only for its effect on amountToCalculateTax, which must be set before either tax
        // branch reads it.
        getPriceToCalculateTax();

        if (taxInclusive == 1) {
            // Converts the gross amount to the net base first, because the inclusive tax methods
            // below read the updated field.
            getActualItemAmount();
            this.totalTax1 = CurrencyUtil.toTwoDecimalsDouble(getInclusiveTaxRate1() * quantity);
            this.totalTax2 = CurrencyUtil.toTwoDecimalsDouble(getInclusiveTaxRate2() * quantity);
        } else {
            // Example: price 10, quantity 2, discount 2 and no coupon give a per-unit base of 9;
            // at 10% tax 1 is 0.9 per unit, 1.80 in total.
            this.totalTax1 = CurrencyUtil.toTwoDecimalsDouble(calculateTaxRate1() * quantity);
            this.totalTax2 = CurrencyUtil.toTwoDecimalsDouble(calculateTaxRate2() * quantity);
        }
    }

    /**
     * Exclusive per-unit tax 1: the rate is applied to the base minus the threshold, or 0 when the
     * base does not exceed it. It returns 0 whenever taxInclusive is 1, which is why the inclusive
     * path clears that flag before calling it.
     */
    private double calculateTaxRate1() {
        double minTaxable1String = 0.00;
        if (taxInclusive == 1) {
            return 0;
        }
        if (Util.validateNull(isTaxFullAmount_1).equals("F")) {
            minTaxable1String = 0;
        } else {
            minTaxable1String = this.minTaxable1;
        }
        if (dependant == 0) {
            if (amountToCalculateTax > minTaxable1String) {
                return ((amountToCalculateTax - minTaxable1String) * (taxRate1 / 100));
            } else {
                return 0;
            }
        } else if (dependant == 1) {
            if (amountToCalculateTax > minTaxable1String) {
                return ((amountToCalculateTax - minTaxable1String) * (taxRate1 / 100));
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Exclusive per-unit tax 2, with the same threshold rule and the same zero result for
     * inclusive pricing as tax 1.
     */
    private double calculateTaxRate2() {
        double minTaxable2String = 0.00;
        if (Util.validateNull(isTaxFullAmount_2).equals("F")) {
            minTaxable2String = 0;
        } else {
            minTaxable2String = this.minTaxable2;
        }
        if (taxInclusive == 1) {
            return 0;
        }
        if (dependant == 0) {
            if (amountToCalculateTax > minTaxable2String) {
                return ((amountToCalculateTax - minTaxable2String) * (taxRate2 / 100));
            } else {
                return 0;
            }
        } else if (dependant == 1) {
            if (amountToCalculateTax > minTaxable2String) {
                // For dependant 1 the base also includes the per-unit tax 1, so the taxes
                // compound: base 9, tax 1 of 0.9 and a 5% rate 2 give (9 + 0.9) × 0.05 = 0.495 per
                // unit.
                return ((amountToCalculateTax + calculateTaxRate1() - minTaxable2String) * (taxRate2 / 100));
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Parses the text from RcNumberFormatter.toThreeDecimals back into a double; totalTax1 is
     * already rounded to two decimals.
     */
    public double getTax1() {
        return Double.parseDouble(RcNumberFormatter.toThreeDecimals(
                totalTax1));
    }

    public double getTax2() {
        return Double.parseDouble(RcNumberFormatter.toThreeDecimals(
                totalTax2));
    }

    /**
     * Adds the two formatted values, then formats the sum again.
     */
    public double getTotalTax() {
        return Double.parseDouble(RcNumberFormatter.toThreeDecimals(
                getTax1() + getTax2()));
    }

    private double getPriceToCalculateTax() {
        // The discount and coupon are spread evenly across units; a quantity of 0 makes this share
        // infinite or NaN under double division.
        double couponAmountPerItem = (discountAmount + couponAmount) / quantity;
        return this.amountToCalculateTax = price - couponAmountPerItem;
    }

    /**
     * Recovers the pre-tax per-unit amount from a tax-inclusive one and stores it back into
     * amountToCalculateTax, so each further call on the same object divides the already reduced
     * value again.
     */
    public double getActualItemAmount() {
        double minTaxable1String = 0.00;
        double minTaxable2String = 0.00;

        if (Util.validateNull(isTaxFullAmount_1).equals("F")) {
            minTaxable1String = 0;
        } else {
            minTaxable1String = this.minTaxable1;
        }
        if (Util.validateNull(isTaxFullAmount_2).equals("F")) {
            minTaxable2String = 0;
        } else {
            minTaxable2String = this.minTaxable2;
        }

        // Solves gross = net + r1·(net − m1) + r2·(net − m2) for net; with gross 110, rate 1 at
        // 10%, rate 2 at 0 and no thresholds, 110·100 / 110 = 100.
        if (taxInclusive == 1 && dependant == 0) {
            return this.amountToCalculateTax =
                    ((this.amountToCalculateTax * 100)
                            + (minTaxable1String * taxRate1)
                            + (minTaxable2String * taxRate2)
                    ) / (taxRate1 + 100 + taxRate2);
        } else if (taxInclusive == 1 && dependant == 1) {
            // With compounding the base stays gross, and getInclusiveTaxRate1 and
            // getInclusiveTaxRate2 extract the taxes from it directly.
            return this.amountToCalculateTax;
        } else {
            return 0;
        }

    }

    /**
     * For dependant 0, taxInclusive is set to 0 so that calculateTaxRate1 does not return 0 early.
     * The rate is then applied to the net base from getActualItemAmount, and the flag is restored;
     * 100 net at 10% gives 10.
     */
    public double getInclusiveTaxRate1() {
        double minTaxable1String = 0.00;
        if (Util.validateNull(isTaxFullAmount_1).equals("F")) {
            minTaxable1String = 0;
        } else {
            minTaxable1String = this.minTaxable1;
        }
        if (dependant == 0) {
            int savedTaxInclusive = taxInclusive;
            taxInclusive = 0;
            double tax = calculateTaxRate1();
            taxInclusive = savedTaxInclusive;
            return tax;
        }
        // For any other dependant, tax 2 and the threshold are removed first and tax 1 is
        // extracted from the rest: a gross of 115.5 with rate 2 at 5% and rate 1 at 10% gives tax
        // 2 of 5.5, a remainder of 110, and tax 1 of 110 − 110/1.1 = 10.
        double returnAmount = amountToCalculateTax - minTaxable1String - getInclusiveTaxRate2();
        double actualTaxRate1 = returnAmount - (returnAmount
                / ((taxRate1 / 100 + 1) / 1));
        return actualTaxRate1;
    }

    public double getInclusiveTaxRate2() {
        double minTaxable2String = 0.00;
        if (Util.validateNull(isTaxFullAmount_2).equals("F")) {
            minTaxable2String = 0;
        } else {
            minTaxable2String = this.minTaxable2;
        }
        double actualTaxRate2 = 0;
        if (dependant == 0) {
            int savedTaxInclusive = taxInclusive;
            taxInclusive = 0;
            double tax = calculateTaxRate2();
            taxInclusive = savedTaxInclusive;
            return tax;
        }
        // Tax 2 is the gross above the threshold minus its pre-tax part: 105 at 5% gives 105 − 100
        // = 5.
        double returnAmount = amountToCalculateTax - minTaxable2String;
        actualTaxRate2 = amountToCalculateTax - minTaxable2String - (returnAmount
                / ((taxRate2 / 100 + 1) / 1));
        return actualTaxRate2;
    }
}
