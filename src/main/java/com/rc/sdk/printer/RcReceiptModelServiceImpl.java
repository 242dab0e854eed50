/*
 * Prints kitchen order tickets on each secondary Star printer that StarPrinterManager reports. For
 * each printer it appends a banner, the order details and the items grouped by course to
 * contentToPrint, switching fonts through inline command bytes passed to addByte. Items are kept
 * or skipped per printer by their isNew flag and by the printer's sub-category ids. printReceipt
 * is called only when at least one item passed, and initializeCommandBuilder runs first for each
 * printer.
 */
package com.rc.sdk.printer;

import android.content.Context;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.model.KDSAddon;
import com.rc.sdk.printer.model.KDSItem;
import com.rc.sdk.printer.model.KDSModifier;
import com.rc.sdk.printer.model.KDSOrder;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.rc.sdk.printer.util.RcPrinterUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class RcReceiptModelServiceImpl extends StarPrinterCommunication implements IRcReceiptModelService{

    /**
     * Context handed to StarPrinterManager on every kitchen print.
     */
    protected Context context ;

    /**
     * Stores the listener in the inherited printerCallback field.
     */
    RcReceiptModelServiceImpl(Context context, OnCallBackListener<String> printerCallback){
        super(context);
        this.printerCallback = printerCallback;
        this.context = context;
    }

    /**
     * A null order does nothing, and isReprint only changes the banner text.
     */
    @Override
    public void printKitchenReceipt(KDSOrder kdsOrder, boolean isReprint) {
        if(kdsOrder!=null) {
            try {
                // Only SECONDARY printers are used; a null or empty list prints nothing.
                StarPrinterManager starPrinterManager = new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY);
                List<StarPrinterDetails> detailsPrinters = starPrinterManager.getPrinterDetailsList();
                if (detailsPrinters != null && detailsPrinters.size() > 0) {
                    // Set once any item is written for the current printer and reset after
                    // printing, so each printer decides on its own whether to print.
                    boolean isOrderDataIsThere = false;
                    for (StarPrinterDetails printersDetails : detailsPrinters) {
                        // Runs for each printer before any font bytes or text are appended for it.
                        initializeCommandBuilder(printersDetails);
                        addByte(getLargeFont());
                        if (isReprint)
                            contentToPrint.append(centerText("******* REPRINT *******"));
                        else
                            contentToPrint.append(centerText("******* ORDER PRINT *******"));
                        if (kdsOrder.isNeedIdCheck()) {
                            // Separator lines are drawn in small font, and the font is switched
                            // back to large after each one.
                            addByte(getSmallFont());
                            contentToPrint.append(getDottedLineText());
                            addByte(getLargeFont());
                            String needToCheck = centerText("ID CHECK");
                            // Drops the last two characters of the centered text. With paperSize
                            // 32 the 31-char result loses two trailing spaces.
                            contentToPrint.append(needToCheck.substring(0, needToCheck.length() - 2));
                            addByte(getSmallFont());
                            contentToPrint.append(getDottedLineText());
                            addByte(getLargeFont());
                        }
                        if (!RcPrinterUtils.isEmpty(kdsOrder.getGlobalComment())) {
                            contentToPrint.append("\n\n");
                            // Each line of the global comment is centered separately, so its
                            // explicit line breaks are kept.
                            String[] str = kdsOrder.getGlobalComment().split("\n");
                            for (String s : str) {
                                contentToPrint.append(centerText(s));
                            }
                            contentToPrint.append("\n");
                        }
                        addByte(getSmallFont());
                        contentToPrint.append("\n");
                        addByte(getLargeFont());
                        // getOrderDate must hold epoch milliseconds as a decimal string. Anything
                        // else throws NumberFormatException, which the outer catch handles, so
                        // that printer and all later ones get nothing.
                        String date = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH).format(Long.parseLong(kdsOrder.getOrderDate()));
                        contentToPrint.append(leftText("ORDER DATE : " + date));
                        contentToPrint.append("\n");
                        contentToPrint.append(leftText("ORDER NO   : " + kdsOrder.getTransactionNumber()));
                        contentToPrint.append("\n");
                        // Many rows here and below are appended without newlines. leftText,
                        // twoColsRight and the like pad to exactly paperSize, so each row fills
                        // one printed line only when paperSize equals the printer's characters per
                        // line.
                        contentToPrint.append(leftText("EMPLOYEE   : " + kdsOrder.getEmployeeName()));
                        if (kdsOrder.getSectionNameAndTableName() != null) {
                            contentToPrint.append(leftText("SECTION    : " + kdsOrder.getSectionNameAndTableName()));
                            contentToPrint.append("\n");
                        }
                        if (!RcPrinterUtils.isEmpty(kdsOrder.getTableNumber())) {
                            contentToPrint.append("\n");
                            contentToPrint.append(leftText("TICKET #   : " + kdsOrder.getTableNumber()));
                        }

                        addByte(getSmallFont());
                        List<KDSItem> kdsItems = kdsOrder.getItems();
                        // Groups items by course in first-seen order, and items with an empty
                        // course go under Other. For example, A (Starter), B (none) and C
                        // (Starter) give Starter: A, C and then Other: B. A course actually named
                        // Other shares that group.
                        Map<String, List<KDSItem>> courseWithItem = new LinkedHashMap<>();
                        // True if any item has a course. It decides whether group headings print
                        // and whether a dotted separator follows each group or each item.
                        boolean isCourseIsThere=false;
                        if (kdsItems != null && kdsItems.size() > 0) {
                            for (KDSItem kdsItem : kdsItems) {
                                if (!RcPrinterUtils.isEmpty(kdsItem.getCourse())) {
                                    isCourseIsThere=true;
                                    if (courseWithItem.get(kdsItem.getCourse()) == null) {
                                        courseWithItem.put(kdsItem.getCourse(), new ArrayList<>());
                                    }
                                    courseWithItem.get(kdsItem.getCourse()).add(kdsItem);
                                } else {
                                    if (courseWithItem.get("Other") == null) {
                                        courseWithItem.put("Other", new ArrayList<>());
                                    }
                                    courseWithItem.get("Other").add(kdsItem);
                                }
                            }
                            contentToPrint.append("\n\n");
                            addByte(getSmallFont());
                            contentToPrint.append(twoCols("ITEM NAME", "QTY"));
                            contentToPrint.append(getLineText());
                            addByte(getLargeFont());
                            for (String key : courseWithItem.keySet()) {
                                List<KDSItem> kdsItemList = courseWithItem.get(key);
                                if (kdsItemList == null)
                                    continue;
                                // Headings print even for groups whose items are all skipped by
                                // the filters below.
                                if(isCourseIsThere){
                                contentToPrint.append(leftText("*" + key));}
                                for (KDSItem kdsItem : kdsItemList) {
                                    if (kdsItem.getIsNew() == 0) // checking for new items
                                        continue;
                                    boolean isValidCategoryItem = false;
                                    // A printer with sub-category ids gets only items whose
                                    // subCatId matches one of them, ignoring case. A printer with
                                    // a null or empty list gets every item.
                                    if (printersDetails.getSubCatIds() != null && printersDetails.getSubCatIds().size() > 0) {
                                        for (String catId : printersDetails.getSubCatIds()) {
                                            if (catId.equalsIgnoreCase(kdsItem.getSubCatId())) {
                                                isValidCategoryItem = true;
                                                break;
                                            }
                                        }
                                    } else {
                                        isValidCategoryItem = true;
                                    }
                                    if (!isValidCategoryItem)
                                        continue;
                                    // Unparseable quantities fall back to 1. The # pattern prints
                                    // no decimals and rounds half-even, so 2.0 prints as 2 and 2.5
                                    // also as 2.
                                    double itemQuantity = 1;
                                    try {
                                        itemQuantity = Double.parseDouble(kdsItem.getQuantity());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    String qty = new DecimalFormat("#").format(itemQuantity);
                                    // The leading space indents the item name inside the wide
                                    // label column.
                                    contentToPrint.append(twoColsRight(" " + kdsItem.getItemName(), qty));
                                    List<KDSAddon> kdsAddonList = kdsItem.getAddons();
                                    if (kdsAddonList != null && kdsAddonList.size() > 0) {
                                        for (KDSAddon addon : kdsAddonList) {
                                            if (!RcPrinterUtils.isEmpty(addon.getAddonName())) {
                                                // Each addon row reads quantity, x, two spaces, then
                                                // the name; addons with an empty name are skipped.
                                                contentToPrint.append("")
                                                        .append(leftText(addon.getAddonQuantity() + "x  " + addon.getAddonName()));
                                            }
                                        }

                                    }
                                    List<KDSModifier> kdsItemModifier = kdsItem.getModifiers();
                                    if (kdsItemModifier != null && kdsItemModifier.size() > 0) {
                                        for (KDSModifier modifier : kdsItemModifier) {
                                            String str = modifier.getModName();
                                            if (!RcPrinterUtils.isEmpty(str)) {
                                                // Names longer than paperSize - 8 are cut into
                                                // chunks of paperSize - 10. For paperSize 32, a
                                                // 30-char name gives a 22-char chunk with one
                                                // leading space, then the last 8 chars with two. A
                                                // chunk ending exactly at the end of the name takes
                                                // the one-space branch.
                                                if (str.length() > paperSize - 8) { // long modifier names are wrapped over several lines
                                                    int index = paperSize - 10;
                                                    for (int i = 0; i < str.length(); i += index) {
                                                        String temp;
                                                        if (i + index > str.length()) {
                                                            temp = (str.substring(i));
                                                            contentToPrint.append(leftText("  " + temp));
                                                        } else {
                                                            temp = (str.substring(i, i + index));
                                                            if (i == 0)
                                                                contentToPrint.append(leftText(" " + temp));
                                                            else
                                                                contentToPrint.append(leftText(" " + temp));
                                                        }

                                                    }
                                                } else {
                                                    contentToPrint.append(leftText(" " + modifier.getModName()));
                                                }
                                            }
                                        }
                                    }
                                    // Table and seat lines are centered and only appear when the
                                    // item has a table number.
                                    if (!RcPrinterUtils.isEmpty(kdsItem.getTableNumber())) {
                                        contentToPrint.append("\n\n").append(centerText("Table No : " + kdsItem.getTableNumber()));
                                        contentToPrint.append("\n").append(centerText("Seat No : " + kdsItem.getSeatNo()));
                                    }
                                    if (!RcPrinterUtils.isEmpty(kdsItem.getComments())) {
                                        contentToPrint.append("\n\n").append(leftText("Comments : " + kdsItem.getComments()));
                                    }
                                    if(!isCourseIsThere){
                                        addByte(getSmallFont());
                                        contentToPrint.append(getDottedLineText());
                                        addByte(getLargeFont());
                                    }
                                    // Reached only for items that passed both the isNew and
                                    // sub-category checks.
                                    isOrderDataIsThere = true;
                                }
                                if(isCourseIsThere ) {
                                    addByte(getSmallFont());
                                    contentToPrint.append(getDottedLineText());
                                    addByte(getLargeFont());
                                }
                            }
                        }
                        // Nothing is sent to this printer if none of its items passed the filters.
                        if (isOrderDataIsThere) {
                            printReceipt();
                            isOrderDataIsThere = false;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole method, so printers after the failing one get no
                // ticket.
                e.printStackTrace();
            }
        }
    }

}
