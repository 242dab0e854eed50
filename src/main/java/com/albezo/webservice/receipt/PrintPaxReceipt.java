/*
 * Builds receipts with the PAX POSLink print formatter and sends them to the terminal printer, and
 * can also open the cash drawer. The constructors run initData, which creates the formatter and
 * sets the printer's gray level and print width for the device model; a 576-dot width widens the
 * character count used for rule lines. Each layout method adds a line separator to the shared
 * formatter, then sets the font and alignment and adds the text. printReceipt builds the
 * formatter's data, prints it, and clears the formatter at once. The listener reports code 0 or 1
 * through a toast and the inherited appCallback.
 */
package com.albezo.webservice.receipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.pax.poslink.peripheries.POSLinkCashDrawer;
import com.pax.poslink.peripheries.POSLinkPrinter;
import com.pax.poslink.peripheries.ProcessResult;
import com.albezo.webservice.R;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.util.Util;

class PrintPaxReceipt extends RcReceipt {
    private POSLinkPrinter.PrintDataFormatter printHelper;
    private static final String TAG = PrintPaxReceipt.class.getSimpleName();
    /**
     * The print width in dots is used when the device model has no entry in POSLink's
     * recommended-width map.
     */
    private static final int PRINTABLE_AREA = 404;

    /**
     * This field is not final because initData raises it to 79 when the recommended width is 576.
     * Otherwise it stays at 57.
     */
    private int TOTAL_CHARS_IN_RECEIPT = 57;
    private POSLinkPrinter paxPrinter = null;

    PrintPaxReceipt(Context context) {
        super(context);
        initData();
    }

    PrintPaxReceipt(Context context, String filePdf) {
        super(context, filePdf);
        initData();
    }

    /**
     * Both constructors run this. Exceptions are only logged. The formatter is made before the
     * printer is set up, so the layout calls have it even when that setup throws, and printReceipt
     * reports code 1 if the printer then fails. The formatter starts with one line separator.
     */
    private void initData() {
        Logger.info(TAG,"PrintPaxReceipt initData");
        try {
            printHelper = new POSLinkPrinter.PrintDataFormatter();
            printHelper.addLineSeparator();
            paxPrinter = POSLinkPrinter.getInstance(context);
            paxPrinter.setGray(500);
            // The recommended width is looked up by Build.MODEL. A null result means the model is
            // not listed, and the 404-dot fallback applies.
            Integer recommendWidth = POSLinkPrinter.RecommendWidth.MODEL_MAP_RECOMMEND_WIDTH.get(Build.MODEL);
            if (recommendWidth != null) {
                paxPrinter.setPrintWidth(recommendWidth);
                if(recommendWidth == 576) {
                    TOTAL_CHARS_IN_RECEIPT = 79;
                }
            } else {
                paxPrinter.setPrintWidth(PRINTABLE_AREA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCashDrawer() {
        // Models whose name starts with "A9" skip the drawer call entirely.
        if (!Build.MODEL.startsWith("A9")) {
            POSLinkCashDrawer.getInstance(context).open();
        }
    }

    @Override
    protected void leftText(String text) {
        // Every layout method starts with addLineSeparator so its content begins on a new line.
        // Font and alignment are set before each addContent because each piece of content carries
        // its own settings.
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text);
    }

    @Override
    protected void leftTexWithoutTrim(String text) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text);
    }

    @Override
    protected void centerText(String text) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addCenterAlign()
                .addContent(text);
    }

    @Override
    protected void centerBoldText(String text) {
        // The bold variant uses the big font, so it prints the same as centerLargeText.
        printHelper.addLineSeparator()
                .addBigFont()
                .addCenterAlign()
                .addContent(text);
    }

    @Override
    protected void centerLargeText(String text) {
        printHelper.addLineSeparator()
                .addBigFont()
                .addCenterAlign()
                .addContent(text);
    }

    @Override
    protected void rightText(String text) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addRightAlign()
                .addContent(text);
    }

    @Override
    protected void twoColsLeft(String text1, String text2) {
        // Both texts share one line: the first is left-aligned and the second right-aligned. All
        // four two-column variants build this identical sequence.
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addRightAlign()
                .addContent(text2);
    }

    @Override
    protected void twoCols(String text1, String text2) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addRightAlign()
                .addContent(text2);
    }
    @Override
    protected void twoColsFirst60percent(String text1, String text2) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addRightAlign()
                .addContent(text2);
    }

    @Override
    protected void twoColsRight(String text1, String text2) {
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addRightAlign()
                .addContent(text2);
    }

    @Override
    protected void twoColsSmallFont(String text1, String text2) {
        // The small font is used only on models starting with "A9" or "A8" and on exactly "E600".
        // Every other model falls back to the normal-font twoCols.
        if (Build.MODEL.startsWith("A9") || Build.MODEL.startsWith("A8") || Build.MODEL.equals("E600")) {
            printHelper.addLineSeparator()
                    .addSmallFont()
                    .addLeftAlign()
                    .addContent(text1)
                    .addSmallFont()
                    .addRightAlign()
                    .addContent(text2);
        } else {
            twoCols(text1, text2);
        }
    }

    @Override
    protected void threeCols(String text1, String text2, String text3) {
        // The columns are aligned left, center and right in that order within one line.
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addCenterAlign()
                .addContent(text2)
                .addNormalFont()
                .addRightAlign()
                .addContent(text3);
    }
    @Override
    protected void threeColsSmallFont(String text1, String text2, String text3) {
        // The same model check as twoColsSmallFont applies. Other models get the normal-font
        // threeCols.
        if (Build.MODEL.startsWith("A9") || Build.MODEL.startsWith("A8") || Build.MODEL.equals("E600")) {
            printHelper.addLineSeparator()
                    .addSmallFont()
                    .addLeftAlign()
                    .addContent(text1)
                    .addSmallFont()
                    .addCenterAlign()
                    .addContent(text2)
                    .addSmallFont()
                    .addRightAlign()
                    .addContent(text3);
        } else {
            threeCols(text1, text2, text3);
        }
    }
    @Override
    protected void fourCols(String text1, String text2, String text3, String text4) {
        // The two middle columns are both center-aligned. Only the first and last columns are
        // anchored to the edges.
        printHelper.addLineSeparator()
                .addNormalFont()
                .addLeftAlign()
                .addContent(text1)
                .addNormalFont()
                .addCenterAlign()
                .addContent(text2)
                .addNormalFont()
                .addCenterAlign()
                .addContent(text3)
                .addNormalFont()
                .addRightAlign()
                .addContent(text4);
    }

    @Override
    protected void addEmptyLine() {
        // A separator with no content gives an empty line.
        printHelper.addLineSeparator();
    }

    @Override
    protected void addLineText() {
        // lineText is cached, so the first call fixes the dash count at the width current then: 79
        // on 576-dot printers and 57 otherwise. Later calls reuse it unchanged.
        if (lineText.length() == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < TOTAL_CHARS_IN_RECEIPT; i++) {
                stringBuilder.append("-");
            }
            lineText = stringBuilder.toString();
        }
        printHelper.addLineSeparator()
                .addNormalFont()
                .addCenterAlign()
                .addContent(lineText);
    }

    @Override
    protected void addSignatureLine() {
        StringBuilder stringBuilder = new StringBuilder();
        // This gives 57 - 30 = 27 underscores, or 79 - 30 = 49 on 576-dot printers.
        for (int i = 0; i < TOTAL_CHARS_IN_RECEIPT - 30; i++) {
            stringBuilder.append("_");
        }
        printHelper.addLineSeparator()
                .addNormalFont()
                .addCenterAlign()
                .addContent(stringBuilder.toString());
    }

    @Override
    public void clearPage() {
        // After clear, the formatter no longer holds the leading separator that initData added, so
        // the next content starts without it.
        printHelper.clear();
    }

    @Override
    protected void partialCut() {
        // Buffered content printed here passes 0 as the second argument, where printReceipt passes
        // 1. Both listener methods are empty, so appCallback is not called. Clearing afterwards
        // stops these lines from being printed again with the receipt.
        POSLinkPrinter.getInstance(context).print(printHelper.build(), 0, new POSLinkPrinter.PrintListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(ProcessResult processResult) {
            }
        });
        printHelper.clear();
    }

    @Override
    protected void printReceipt() {
        printReceipt(printHelper);
    }

    @Override
    protected void printReceipt(PrinterCallback mPrinterCallback) {
        // The callback is stored in the inherited field so the listener's appCallback calls reach
        // it.
        printerCallback = mPrinterCallback;
        printReceipt(printHelper);
    }

    private void printReceipt(final POSLinkPrinter.PrintDataFormatter printHelpers) {
        try {
            // The formatter is null only when initData threw before creating it.
            if (printHelpers == null) {
                appCallback(1, context.getString(R.string.failed_to_print_Receipt));
                return;
            }
            // Success reports code 0 and any error reports code 1. The ProcessResult given to
            // onError is not read.
            POSLinkPrinter.getInstance(context).print(printHelpers.build(), 1, new POSLinkPrinter.PrintListener() {
                @Override
                public void onSuccess() {
                    Logger.info(TAG, "printReceipt : A920 print success!");
                    Util.showToastOnUI(context, context.getString(R.string.receiptHasPrinted));
                    appCallback(0, context.getString(R.string.receiptHasPrinted));
                }

                @Override
                public void onError(ProcessResult processResult) {
                    Logger.error(TAG, "printReceipt : A920 print failed with errorCode:");
                    Util.showToastOnUI(context, context.getString(R.string.failed_to_print_Receipt));
                    appCallback(1, context.getString(R.string.failed_to_print_Receipt));
                }
            });
            // The formatter is cleared as soon as print returns, whether or not a listener method
            // has run yet, so the next receipt starts from an empty buffer.
            clearPage();
        } catch (Exception e) {
            e.printStackTrace();
            // The formatter is cleared before failure code 1 is reported, so a failed receipt's
            // lines do not carry into the next one.
            clearPage();
            Logger.info(TAG, "printReceipt : Aa920 receipt canceled");
            Util.showToastOnUI(context, context.getString(R.string.failed_to_print_Receipt));
            appCallback(1, context.getString(R.string.failed_to_print_Receipt));
        }
    }

    /**
     * Prints a ready bitmap through the same listener logic as the formatter path. Its catch block
     * reports only by log and toast and does not call appCallback.
     */
    private void printReceipt(final Bitmap bitmap) {
        try {
            if (bitmap == null) {
                appCallback(1, context.getString(R.string.failed_to_print_Receipt));
                return;
            }
            POSLinkPrinter.getInstance(context).print(bitmap, 1, new POSLinkPrinter.PrintListener() {
                @Override
                public void onSuccess() {
                    Logger.info(TAG, "printReceipt : A920 print success!");
                    Util.showToastOnUI(context, context.getString(R.string.receiptHasPrinted));
                    appCallback(0, context.getString(R.string.receiptHasPrinted));
                }

                @Override
                public void onError(ProcessResult processResult) {
                    Logger.error(TAG, "printReceipt : A920 print failed with errorCode:");
                    Util.showToastOnUI(context, context.getString(R.string.failed_to_print_Receipt));
                    appCallback(1, context.getString(R.string.failed_to_print_Receipt));
                }
            });
            clearPage();
        } catch (Exception e) {
            e.printStackTrace();
            clearPage();
            Logger.info(TAG, "printReceipt : Aa920 receipt canceled");
            Util.showToastOnUI(context, context.getString(R.string.failed_to_print_Receipt));
        }
    }
}
