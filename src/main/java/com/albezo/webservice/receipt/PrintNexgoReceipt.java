/*
 * Builds receipts on a Nexgo terminal's built-in printer and reports how each print ends. The
 * constructors call initData, which gets the device engine and printer, sets the typeface, spacing
 * and gray level, and prepares an RcReceiptFormatter. Each layout method appends a line to the
 * printer's buffer with appendPrnStr and picks a size and alignment. Three- and four-column rows
 * are first merged into one string by the formatter. printReceipt starts the print job, and its
 * listener turns the device result code into a message. It reports the outcome through a toast and
 * the inherited appCallback, which reaches any PrinterCallback stored beforehand.
 */
package com.albezo.webservice.receipt;

import android.content.Context;
import android.graphics.Typeface;

import com.nexgo.oaf.apiv3.APIProxy;
import com.nexgo.oaf.apiv3.DeviceEngine;
import com.nexgo.oaf.apiv3.device.printer.AlignEnum;
import com.nexgo.oaf.apiv3.device.printer.DotMatrixFontEnum;
import com.nexgo.oaf.apiv3.device.printer.FontEntity;
import com.nexgo.oaf.apiv3.device.printer.GrayLevelEnum;
import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.rc.sdk.printer.RcReceiptFormatter;
import com.albezo.webservice.R;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.util.Util;

class PrintNexgoReceipt extends RcReceipt {
    private DeviceEngine deviceEngine;
    private Printer printer;
    private static final String TAG = PrintNexgoReceipt.class.getSimpleName();

    /**
     * These sizes go to appendPrnStr as its size argument. The small size is used by the
     * small-font column methods, the big size by centerLargeText, and the normal size by every
     * other layout call.
     */
    private final int FONT_SIZE_SMALL = 20;
    private final int FONT_SIZE_NORMAL = 22;
    private final int FONT_SIZE_BIG = 24;
    private final FontEntity fontSmall = new FontEntity(DotMatrixFontEnum.CH_SONG_20X20, DotMatrixFontEnum.ASC_SONG_8X16);
    private final FontEntity fontNormal = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24);
    private final FontEntity fontBold = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24);
    private final FontEntity fontBig = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24, false, true);
    private RcReceiptFormatter rcReceiptFormatter;
    /**
     * This width, in characters, sets the dashed rule (54 dashes) and the signature line (54 - 30
     * = 24 underscores).
     */
    private final int TOTAL_CHARS_IN_RECEIPT = 54;

    PrintNexgoReceipt(Context context) {
        super(context);
        initData();
    }

    PrintNexgoReceipt(Context context, String filePdf) {
        super(context, filePdf);
        initData();
    }

    /**
     * Both constructors run this, and clearPage runs it again. Exceptions are only printed, so a
     * failure before getPrinter returns leaves printer null; printReceipt then reports code 1.
     */
    private void initData() {
        Logger.info(TAG, "PrintNexgoReceipt initData");
        try {
            deviceEngine = APIProxy.getDeviceEngine(context);
            printer = deviceEngine.getPrinter();
            printer.initPrinter();
            printer.setTypeface(Typeface.DEFAULT);
            printer.setLetterSpacing(5);
            printer.setGray(GrayLevelEnum.LEVEL_2);
            rcReceiptFormatter = new RcReceiptFormatter();
            // This configures the formatter that threeCols, threeColsSmallFont and fourCols use to
            // merge their columns into a single line.
            rcReceiptFormatter.setPaperSize(44);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This device has no drawer action here, so the call returns without doing anything.
     */
    @Override
    public void openCashDrawer() {

    }

    @Override
    protected void leftText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void leftTexWithoutTrim(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void centerText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.CENTER, false);
    }

    @Override
    protected void centerBoldText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.CENTER, true);
    }

    @Override
    protected void centerLargeText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_BIG, AlignEnum.CENTER, false);
    }

    @Override
    protected void rightText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.RIGHT, false);
    }

    @Override
    protected void twoColsLeft(String text1, String text2) {
        // twoColsLeft, twoCols, twoColsFirst60percent and twoColsRight all make this same
        // two-string appendPrnStr call, so their Nexgo output is identical. Only twoColsSmallFont
        // changes the size.
        printer.appendPrnStr(text1, text2, FONT_SIZE_NORMAL, false);
    }

    @Override
    protected void twoCols(String text1, String text2) {
        printer.appendPrnStr(text1, text2, FONT_SIZE_NORMAL, false);
    }

    @Override
    protected void twoColsFirst60percent(String text1, String text2) {
        printer.appendPrnStr(text1, text2, FONT_SIZE_NORMAL, false);
    }

    @Override
    protected void twoColsRight(String text1, String text2) {
        printer.appendPrnStr(text1, text2, FONT_SIZE_NORMAL, false);
    }

    @Override
    protected void twoColsSmallFont(String text1, String text2) {
        printer.appendPrnStr(text1, text2, FONT_SIZE_SMALL, false);
    }

    @Override
    protected void threeCols(String text1, String text2, String text3) {
        // The three columns become one formatted string, which is appended left-aligned as a
        // single line.
        String text = rcReceiptFormatter.threeColsNexgo(text1, text2, text3);
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void threeColsSmallFont(String text1, String text2, String text3) {
        String text = rcReceiptFormatter.threeColsNexgo(text1, text2, text3);
        printer.appendPrnStr(text, FONT_SIZE_SMALL, AlignEnum.LEFT, false);
    }

    @Override
    protected void fourCols(String text1, String text2, String text3, String text4) {
        String text = rcReceiptFormatter.fourCols(text1, text2, text3, text4);
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void addEmptyLine() {
        // Appending a single space gives a line with no visible text at normal size.
        printer.appendPrnStr(" ", FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void addLineText() {
        // lineText is inherited. When it is empty it is built once as 54 dashes, and later calls
        // reuse that cached string.
        if (lineText.length() == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < TOTAL_CHARS_IN_RECEIPT; i++) {
                stringBuilder.append("-");
            }
            lineText = stringBuilder.toString();
        }
        printer.appendPrnStr(lineText, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    @Override
    protected void addSignatureLine() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < TOTAL_CHARS_IN_RECEIPT - 30; i++) {
            stringBuilder.append("_");
        }
        printer.appendPrnStr(stringBuilder.toString(), FONT_SIZE_NORMAL, AlignEnum.CENTER, false);
    }

    @Override
    protected void clearPage() {
        // Clearing re-runs initData, which fetches the printer again and calls initPrinter. Queued
        // content is not removed entry by entry.
        initData();
    }

    @Override
    protected void partialCut() {
        printer.cutPaper();
    }

    @Override
    protected void printReceipt() {
        printReceipt(printer);
    }

    @Override
    protected void printReceipt(PrinterCallback mPrinterCallback) {
        // The callback is stored in the inherited field so that appCallback inside the print
        // listener can reach it.
        printerCallback = mPrinterCallback;
        printReceipt(printer);
    }

    private void printReceipt(Printer nexgoPrinter) {
        try {
            // printer is null only when initData threw before getPrinter returned. The receipt is
            // then reported as failed with code 1.
            if (nexgoPrinter == null) {
                appCallback(1, context.getString(R.string.failed_to_print_Receipt));
                return;
            }
            // The lambda receives the device's result code once printing ends. All reporting
            // happens inside it, not after startPrint returns.
            nexgoPrinter.startPrint(false, resultCode -> {
                Logger.info(TAG, "PrintReceipt Nexgo : print result Code :: " + resultCode);
                String resultMessage = context.getString(R.string.success);
                // Code 0 and the listed negative codes each map to a message. Any other nonzero
                // code is reported with the generic error text in the error branch below.
                switch (resultCode) {
                    case 0:
                        resultMessage = context.getString(R.string.success);
                        break;
                    case -1001:
                        resultMessage = context.getString(R.string.failedToPrintReceipt);
                        break;
                    case -1002:
                        resultMessage = context.getString(R.string.addDataFailed);
                        break;
                    case -1003:
                        resultMessage = context.getString(R.string.addImagefailed);
                        break;
                    case -1004:
                        resultMessage = context.getString(R.string.printerIsBusy);
                        break;
                    case -1005:
                        resultMessage = context.getString(R.string.printerOutOfPaper);
                        break;
                    case -1006:
                        resultMessage = context.getString(R.string.printerWrongPackage);
                        break;
                    case -1007:
                        resultMessage = context.getString(R.string.printerFault);
                        break;
                    case -1008:
                        resultMessage = context.getString(R.string.printerOverHeating);
                        break;
                    case -1009:
                        resultMessage = context.getString(R.string.printerUnfinished);
                        break;
                    case -1999:
                        resultMessage = context.getString(R.string.otherError);
                        break;
                    default:
                        resultMessage = context.getString(R.string.otherError);
                        break;
                }
                // On success the fixed receiptHasPrinted text is sent, not resultMessage. On
                // failure the raw code is forwarded. For example, -1005 sends the
                // printerOutOfPaper text with code -1005 to appCallback.
                if (resultCode == 0) {
                    Logger.info(TAG, "PrintReceipt Nexgo : Print success!");
                    Util.showToastOnUI(context, context.getString(R.string.receiptHasPrinted));
                    appCallback(resultCode, context.getString(R.string.receiptHasPrinted));
                } else {
                    Logger.error(TAG, "PrintReceipt Nexgo : " + resultMessage);
                    Util.showToastOnUI(context, resultMessage);
                    appCallback(resultCode, resultMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the printer is re-initialised through clearPage before failure code
            // 1 is reported.
            clearPage();
            Logger.info(TAG, "PrintReceipt Nexgo :  receipt canceled");
            Util.showToastOnUI(context, context.getString(R.string.failed_to_print_Receipt));
            appCallback(1, context.getString(R.string.failed_to_print_Receipt));
        }
    }

}
