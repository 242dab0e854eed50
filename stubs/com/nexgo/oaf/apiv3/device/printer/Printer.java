// Stand-in for the Nexgo SDK (not served): the terminal's printer; a job writes its lines to standard output.
package com.nexgo.oaf.apiv3.device.printer;

import android.graphics.Typeface;

public class Printer {
    private final StringBuilder buffer = new StringBuilder();
    private Typeface typeface;
    private int letterSpacing;
    private GrayLevelEnum gray;

    public int initPrinter() {
        buffer.setLength(0);
        return 0;
    }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public void setLetterSpacing(int letterSpacing) { this.letterSpacing = letterSpacing; }

    public void setGray(GrayLevelEnum gray) { this.gray = gray; }

    public int appendPrnStr(String text, int fontSize, AlignEnum align, boolean bold) {
        buffer.append(text).append('\n');
        return 0;
    }

    /** Left text and right text on one line. */
    public int appendPrnStr(String left, String right, int fontSize, boolean bold) {
        buffer.append(left).append(' ').append(right).append('\n');
        return 0;
    }

    public int cutPaper() {
        buffer.append("--- cut ---\n");
        return 0;
    }

    public int startPrint(boolean rollPaperEnd, OnPrintListener listener) {
        System.out.print("[Nexgo printer]\n" + buffer);
        buffer.setLength(0);
        listener.onPrintResult(0);
        return 0;
    }
}
