/*
 * Accumulates receipt text in a StringBuilder and offers static helpers that pad or cut a string
 * to a fixed character width. The instance methods append to contentToPrint until clearContent
 * swaps in a new builder. paperSize sets the divider width; it is not assigned here, so it stays 0
 * unless set elsewhere.
 */
package com.albezo.webservice.receipt;

import android.content.Context;

public abstract class ReceiptFormatter {

  protected Context context;
  protected int paperSize;
  protected StringBuilder contentToPrint;
  /**
   * The divider is built once on first use; later changes to paperSize do not rebuild it.
   */
  private String lineText = null;

  protected ReceiptFormatter(Context context) {

    this.contentToPrint = new StringBuilder();
    this.context = context;
  }


  public void addLineText() {
    // Check if line text is created then show else create line text
    if (lineText == null) {
      StringBuilder sb = new StringBuilder(paperSize);
      for (int i = 0; i < paperSize; i++) {
        sb.append("-");
      }

      lineText = sb.toString();
      contentToPrint.append("\n").append(lineText);
    } else {
      contentToPrint.append("\n").append(lineText);
    }
  }
  public void addEmptyLine() {
    contentToPrint.append("\n");
  }

  public void addEmptyLine(int numberOfLine) {
    for(int i=0;i<numberOfLine;i++) {
      contentToPrint.append("\n");
    }

  }
  public String getContent() {
    return contentToPrint.toString();
  }


  public void clearContent() {
    // The cached divider in lineText is kept.
    contentToPrint = new StringBuilder();
  }



  public static String centerText(String text, int paperSize) {
    StringBuilder sb = new StringBuilder(paperSize);
    int textLen = text.length();
    // Example: width 10 with "abc" gives 6 seats and half 3, so 1+3 spaces, the text, then 3
    // spaces make 10 characters; an odd seat count yields one fewer.
    int seats = paperSize - textLen - 1;
    int seatsByTwo = seats / 2;
    sb.append(" ");
    for (int i = 0; i < seatsByTwo; i++) {
      sb.append(" ");
    }
    // Text as wide as the line or wider skips both padding loops and keeps one leading space plus
    // the first paperSize-1 characters.
    if (paperSize > textLen) {
      sb.append(text);
    } else {
      sb.append(text.substring(0, paperSize - 1));
    }
    for (int i = 0; i < seatsByTwo; i++) {
      sb.append(" ");
    }
    return sb.toString();
  }

  public static String leftText(String text, int paperSize) {
    StringBuilder sb = new StringBuilder(paperSize);
    int textLen = text.length();
    // The result is exactly paperSize long: shorter text is space-padded on the right, and longer
    // text is cut.
    if (paperSize >= textLen) {
      sb.append(text);
      for (int i = 0; i < paperSize - text.length(); i++) {
        sb.append(" ");
      }
    } else {
      sb.append(text.substring(0, paperSize));
    }
    return sb.toString();
  }

  public static String rightText(String text, int paperSize) {
    StringBuilder sb = new StringBuilder(paperSize);
    int textLen = text.length();
    // Example: width 10 with "abc" gives 7 spaces, then the text.
    int seats = paperSize - textLen;
    sb.append(" ");
    for (int i = 0; i < seats - 1; i++) {
      sb.append(" ");
    }
    if (paperSize > textLen) {
      sb.append(text);
    } else {
      sb.append(text.substring(0, paperSize - 1));
    }
    return sb.toString();
  }

  public static String twoCols(String text1, String text2, int paperSize) {

    // For width 42 the left column gets 16+2=18 characters and the right gets 24.
    String left = leftText(text1, (paperSize / 5) * 2 + (paperSize - (paperSize / 5) * 5));
    String right = rightText(text2, (paperSize / 5) * 3);
    return left + right;
  }

  public static String threeCols(String text1, String text2, String text3, int paperSize) {
    // Columns take 2/5 (left), 1/5 plus the remainder (center) and 2/5 (right) of the width
    String col1 = leftText(text1.trim(), (paperSize / 5) * 2);
    // For width 42 the columns are 16, 8+2=10 and 16 characters; only the first column's text is
    // trimmed.
    String col2 = centerText(text2, (paperSize / 5) * 1 + (paperSize - (paperSize / 5) * 5));
    String col3 = rightText(text3, (paperSize / 5) * 2);
    return col1.concat(col2.concat(col3));
  }


}
