/*
 * Lays out receipt text for a Star printer by appending each line to an IRcReceiptService buffer,
 * then printing that buffer. Construction picks the service: it uses the first discovered Star
 * printer of the primary type, or else builds a service from the primary type alone. Each layout
 * override calls addContent with a font size, a style flag and an alignment. partialCut prints the
 * buffer with no listener, while the printReceipt overrides print with a listener that logs, shows
 * a toast and reports through appCallback. Every print path ends by clearing the buffer, so
 * content does not carry over to the next receipt.
 */
package com.albezo.webservice.receipt;

import android.content.Context;

import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.IRcReceiptService;
import com.rc.sdk.printer.RcReceiptServiceImpl;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.util.Util;

import java.util.List;

public class PrintStarReceipt extends RcReceipt {
  /**
   * Holds the buffered content between layout calls and sends it to the printer; initData assigns
   * it on every construction that completes.
   */
  private IRcReceiptService mReceiptService;
  private static final String TAG = "PrintStarReceipt";
  /**
   * Font size values handed to addContent; the layout methods here use LARGE, and use SMALL only
   * for the small-font column variants.
   */
  private static final int RECEIPT_FONT_XX_LARGE=32;
  private static final int RECEIPT_FONT_X_LARGE=28;
  private static final int RECEIPT_FONT_LARGE = 25;
  private static final int RECEIPT_FONT_NORMAL = 22;
  private static final int RECEIPT_FONT_SMALL = 18;

  public PrintStarReceipt(Context context) {
    super(context);
    initData();
  }

  PrintStarReceipt(Context context, String transactionNumber) {
    super(context, transactionNumber);
    initData();
  }

  /**
   * Asks StarPrinterManager for printers of the primary type and builds the service from the first
   * entry's details; when several printers are found, the rest are ignored.
   */
  private void initData() {
    Logger.info(TAG,"PrintStarReceipt initData");
    StarPrinterManager starPrinterManager = new StarPrinterManager(context, IRcPrinterService.PrinterType.PRIMARY);
    List<StarPrinterDetails> starPrinterDetailsList = starPrinterManager.getPrinterDetailsList();
    if (starPrinterDetailsList != null && starPrinterDetailsList.size() > 0) {
      mReceiptService = new RcReceiptServiceImpl(context, starPrinterDetailsList.get(0));
    }

    // A null or empty discovery list leaves the field unset, so the service is then built from the
    // printer type instead.
    if (mReceiptService == null) {
      mReceiptService = new RcReceiptServiceImpl(context, IRcPrinterService.PrinterType.PRIMARY);
    }
  }

  @Override
  public void openCashDrawer() {
    // Does nothing when no service was built.
    if (mReceiptService != null) {
      mReceiptService.openCashDrawer();
    }
  }

  // Style argument: 0 = normal, 1 = bold
  @Override
  protected void leftText(String content) {
    // Trims both ends before adding, so leading spaces used as indentation are dropped;
    // leftTexWithoutTrim keeps them.
    mReceiptService.addContent(content.trim(),
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void leftTexWithoutTrim(String content) {
    mReceiptService.addContent(content,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void centerText(String content) {
    mReceiptService.addContent(content,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.CENTER);
  }

  @Override
  protected void centerBoldText(String content) {
    mReceiptService.addContent(content,
            RECEIPT_FONT_LARGE, 1,
            IRcPrinterService.CAlign.CENTER);
  }

  @Override
  protected void centerLargeText(String content) {
    // Brackets the line between fontLarge and fontNormal for the printer's current emulation, so
    // the size change is limited to this one bold line.
    mReceiptService.fontLarge(mReceiptService.getEmulation());
    mReceiptService.addContent(content,
            RECEIPT_FONT_LARGE, 1,
            IRcPrinterService.CAlign.CENTER);
    mReceiptService.fontNormal(mReceiptService.getEmulation());
  }

  @Override
  protected void rightText(String content) {
    mReceiptService.addContent(content,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.RIGHT);
  }

  @Override
  protected void twoColsLeft(String s1, String s2) {
    // Sends the same arguments as twoCols; the column split is left to the service's two-column
    // addContent.
    mReceiptService.addContent(s1, s2,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void twoCols(String s1, String s2) {
    mReceiptService.addContent(s1, s2,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void twoColsFirst60percent(String s1, String s2) {
    // Routes to addContentForFirstLargeCol instead of the plain two-column addContent; the service
    // decides the width split.
    mReceiptService.addContentForFirstLargeCol(s1, s2,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void twoColsRight(String s1, String s2) {
    mReceiptService.addContent(s1, s2,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.RIGHT);
  }

  @Override
  protected void twoColsSmallFont(String s1, String s2) {
    // Same two-column call as twoCols, but at RECEIPT_FONT_SMALL.
    mReceiptService.addContent(s1, s2,
            RECEIPT_FONT_SMALL, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void threeCols(String s1, String s2, String s3) {
    mReceiptService.addContent(s1, s2, s3,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void threeColsSmallFont(String s1, String s2, String s3) {
    mReceiptService.addContent(s1, s2, s3,
            RECEIPT_FONT_SMALL, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void fourCols(String s1, String s2, String s3, String s4) {
    // Only the third column is trimmed; a null third value is passed on unchanged.
    mReceiptService.addContent(s1, s2, (s3 != null) ? s3.trim() : s3, s4,
            RECEIPT_FONT_LARGE, 0,
            IRcPrinterService.CAlign.LEFT);
  }

  @Override
  protected void addEmptyLine() {
    mReceiptService.addEmptyLine();
  }

  @Override
  protected void addLineText() {
    mReceiptService.addLineText();
  }

  @Override
  protected void addSignatureLine() {
    // Draws a fixed run of underscores through centerText, so it prints centered at LARGE size
    // whatever the paper width.
    centerText("__________________________");
  }

  @Override
  public void clearPage() {
    mReceiptService.clearContent();
  }

  @Override
  protected void partialCut() {
    // A null buffer means there is nothing to print. Otherwise the buffer goes to the printer with
    // no listener, so neither the toast nor appCallback fires, and it is then cleared.
    if (mReceiptService.getContent() == null)
      return;

    mReceiptService.printReceipt(mReceiptService.getContent());
    clearPage();
  }

  @Override
  protected void printReceipt() {
    // Prints the current buffer with whatever printerCallback is already stored; this overload
    // does not replace it.
    printReceipt(mReceiptService.getContent());
  }

  @Override
  protected void printReceipt(PrinterCallback printerCallback) {
    // The callback is stored before printing starts, so it is in place by the time the listener
    // calls appCallback.
    this.printerCallback = printerCallback;
    printReceipt(mReceiptService.getContent());
  }

  private void printReceipt(final String content) {
    try {
      String contentToBePrinted = content;
      // Null or empty content, as judged by Util.isEmpty, falls back to re-reading the service
      // buffer.
      if(Util.isEmpty(content)) {
        contentToBePrinted = mReceiptService.getContent();
      }
      // On success the listener reports code 0 with a fixed message; on error it reports code 1
      // with the printer's description. Both paths also log and show a toast.
      mReceiptService.printReceipt(contentToBePrinted, new OnCallBackListener<String>() {
                @Override
                public void onSuccess(String msg) {
                  Logger.info(TAG, "PrintStarReceipt : print success!");
                  Util.showToastOnUI(context, "Receipt has been printed");
                  appCallback(0, "Receipt has been printed");
                }

                @Override
                public void onError(String desc) {
                  Logger.info(TAG, "PrintStarReceipt Error : " + desc);
                  Util.showToastOnUI(context, "Printer : "+desc);
                  appCallback(1, desc);
                }
              }
      );
      // The buffer is cleared as soon as printReceipt returns, so the next receipt starts from an
      // empty page.
      clearPage();
    } catch(Exception e){
      e.printStackTrace();
      // Any exception while sending also clears the buffer and reports code 1, the same code the
      // error listener uses.
      clearPage();
      Logger.info(TAG, "PrintStarReceipt : receipt canceled");
      Util.showToastOnUI(context,  "Failed to print receipt");
      appCallback(1, "Failed to print receipt");

    }
  }
}
