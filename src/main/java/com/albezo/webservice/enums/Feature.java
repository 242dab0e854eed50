/*
 * Dotted permission keys kept as compile-time String constants. Child keys are built by
 * concatenating a parent constant with a suffix, so POS_PRINT_KITCHEN becomes pos.print.kitchen
 * and CONFIG_PAYMENT_GIFT_INQUIRY becomes config.payment.gift.inquiry. Changing a parent value
 * changes every key built from it. Some keys are written out as literals instead, so they do not
 * follow later edits to the parents they resemble.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Feature {
    //Top level
    String POS = "pos";
    String MANAGEMENT = "management";
    String MANAGEMENT_EMPLOYEE = "management.employee";
    String CATALOG = "catalog";
    String CART = "cart";
    String ORDER = "order";
    String CUSTOMER = "customer";
    String CONFIG = "config";

    //POS
    String POS_PRINT_KITCHEN = POS + ".print.kitchen";
    String POS_PRINT_RECEIPT_REPRINT = POS + ".print.receipt.reprint";
    String POS_REPORT = POS + ".report";
    String POS_EOD = POS + ".eod";
    /**
     * Yields pos.report.zreport, whose text begins with the POS_REPORT value pos.report.
     */
    String REPORTS_POS_ZREPORT = POS + ".report.zreport";
    String POS_SYNC_MANUAL = POS + ".sync.manual";

    //MANAGEMENT
    String MANAGEMENT_LOCATION_STORE = MANAGEMENT + ".location.store";
    String MANAGEMENT_LOCATION_TABLE = MANAGEMENT + ".location.table";
    String MANAGEMENT_BANK_CASHDRAWER = MANAGEMENT + ".bank.cashdrawer";
    String MANAGEMENT_BANK_BATCH_CLOSE = MANAGEMENT + ".bank.batch.close";
    String MANAGEMENT_BANK = MANAGEMENT + ".bank";
    /**
     * Listed under management but built without the management prefix, so its value is just task.
     */
    String TASK = "task";


    //CATALOG
    String CATALOG_MENU = CATALOG + ".menu";
    String CATALOG_PRODUCT_COST = CATALOG + ".product.cost";
    String CATALOG_PRODUCT = CATALOG+".product";

    //CART
    String CART_CLEAR = CART + ".clear";
    String CART_REFUND = CART + ".refund";
    String CART_CUSTOMER = CART + ".customer";
    String CART_PRICE = CART + ".price";
    String CART_TABLE = CART + ".table";
    String CART_PROMOTION = CART + ".promotion";
    String CART_BARTAB = CART + ".bartab";
    String CART_SALESPERSON = CART + ".salesperson";
    /**
     * A literal, so its value is transaction.comments and it does not start with the cart prefix
     * like its neighbours.
     */
    String TXN_COMMENTS = "transaction.comments";
    /**
     * Written as a literal that matches MANAGEMENT_EMPLOYEE, giving management.employee.clockin,
     * but it will not follow a change to that constant.
     */
    String CLOCK_IN_CLOCK_OUT = "management.employee" + ".clockin";

    //CONFIGURATION
    String CONFIGURATION = "config";
    String CONFIG_PAYMENT = CONFIGURATION + ".payment";
    String CONFIG_PAYMENT_GIFT_INQUIRY = CONFIG_PAYMENT + ".gift.inquiry";
    String CONFIG_PAYMENT_GIFT_ACTIVATION = CONFIG_PAYMENT + ".gift.activation";
    String CONFIG_PAYMENT_EBT_INQUIRY = CONFIG_PAYMENT + ".ebt.inquiry";
    String CONFIG_TABLE = CONFIGURATION + ".table";

    //PAYMENT
    String PAYMENT = "payment";
    String PAYMENT_TIP = PAYMENT + ".tip";
    /**
     * Built in two steps, giving payment.tip.adjustment.
     */
    String PAYMENT_TIP_ADJUSTMENT = PAYMENT_TIP + ".adjustment";

    //ORDERS
    String OPEN_ORDERS = "orders.open";
    String ORDER_PAYMENT_SPLIT = "order.payment.split";
    String ORDER_TABLE = "order.table";
}
