/*
 * Builds fixed-width text rows for receipts. It pads or truncates single texts to a width, and
 * splits the total width into two, three or four columns with aligned contents. The forms without
 * a size argument use paperSize, which setPaperSize must set before they are called. Separator
 * strings are built lazily from paperSize on first use and cached in fields.
 */
package com.rc.sdk.printer;

public class RcReceiptFormatter {

    /**
     * Caches for getLineText and getDottedLineText; they stay null until first use.
     */
    protected String lineText;
    protected String dottedLineText;
    protected int paperSize;

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    protected String centerText(String text) {
        return centerText(text, paperSize);
    }

    /**
     * Puts one leading space plus pad = (size - length - 1) / 2 spaces on the left and pad spaces
     * on the right, then inserts a newline after each run of size characters. For size 32, an
     * 8-char text gives pad 11 and 31 chars with no newline, while a 9-char text gives exactly 32
     * chars plus a trailing newline. Longer text is wrapped, not truncated.
     */
    protected String centerText(String text, int size) {
        StringBuilder str = new StringBuilder(size);
        int length = text.length();
        int pad = (size - length - 1) / 2;
        str.append(" ");
        for (int i = 0; i < pad; i++) {
            str.append(" ");
        }
        str.append(text);
        for (int i = 0; i < pad; i++) {
            str.append(" ");
        }
        return str.toString().replaceAll("(.{" + (size) + "})", "$1\n");
    }


    /**
     * Uses the same padding as centerText but never wraps: text of size or more characters is cut
     * to size - 1. The output is size or size - 1 characters depending on parity; for size 9, 2
     * gives 8 chars and 10 gives 9.
     */
    protected static String centerColText(String text, int size) {
        StringBuilder str = new StringBuilder(size);
        int length = text.length();
        int pad = (size - length - 1) / 2;
        str.append(" ");
        for (int i = 0; i < pad; i++) {
            str.append(" ");
        }
        if (size > length)
            str.append(text);
        else
            str.append(text.substring(0, size - 1));
        for (int i = 0; i < pad; i++) {
            str.append(" ");
        }
        return str.toString();
    }

    protected String leftText(String text) {
        return leftText(text, paperSize);
    }

    /**
     * Returns exactly size characters, padding with spaces on the right or cutting the text at
     * size.
     */
    protected String leftText(String text, int size) {
        StringBuilder str = new StringBuilder(size);
        int length = text.length();
        if (size >= length) {
            str.append(text);
            for (int i = 0; i < size - text.length(); i++) {
                str.append(" ");
            }
        } else {
            str.append(text.substring(0, size));
        }
        return str.toString();
    }

    protected String rightText(String text) {
        return rightText(text, paperSize);
    }

    /**
     * Returns exactly size characters with a leading space always kept. For that reason, text of
     * size or more characters is cut to its first size - 1 characters.
     */
    protected String rightText(String text, int size) {
        StringBuilder str = new StringBuilder(size);
        int length = text.length();
        int pad = (size - length - 1);
        str.append(" ");
        for (int i = 0; i < pad; i++) {
            str.append(" ");
        }
        if (size > length)
            str.append(text);
        else
            str.append(text.substring(0, size - 1));
        return str.toString();
    }

    protected String twoCols(String col1, String col2) {
        return twoCols(col1, col2, paperSize);
    }

    protected String twoColsRight(String col1, String col2) {
        return twoColsRight(col1, col2, paperSize);
    }

    /**
     * Splits the width into fifths: the first column gets two fifths plus the remainder and the
     * second gets three fifths, so the row is exactly size. For 32, length is 6 and the widths are
     * 14 and 18.
     */
    protected String twoCols(String col1, String col2, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 5;
        str.append(leftText(col1, (length * 2 + (size - length * 5))));
        str.append(rightText(col2, length * 3));
        return str.toString();
    }

    /**
     * Gives three fifths plus the remainder to the first column and two fifths to the second: 20
     * and 12 for width 32.
     */
    protected String twoColsFirst60per40per(String col1, String col2, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 5;
        str.append(leftText(col1, (length * 3) + (size - length * 5)));
        str.append(rightText(col2, length * 2));
        return str.toString();
    }

    /**
     * Gives four fifths plus the remainder to the label and one fifth to the value: 26 and 6 for
     * width 32. Because rightText keeps a leading space, values longer than 5 characters are cut
     * there.
     */
    protected String twoColsRight(String col1, String col2, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 5;
        str.append(leftText(col1, (length * 4 + (size - length * 5))));
        str.append(rightText(col2, length));
        return str.toString();
    }

    public String threeCols(String col1, String col2, String col3) {
        return threeCols(col1, col2, col3, paperSize);
    }

    public String threeColsNexgo(String col1, String col2, String col3) {
        return threeColsNexgo(col1, col2, col3, paperSize);
    }

    /**
     * Splits the width into quarters: col1 gets the remainder plus 2*length - 4, col2 a 9-wide
     * centered cell, and col3 2*length - 5 right-aligned. For 32 the widths are 12, 8 or 9, and
     * 11. col1 is trimmed so that its own spaces do not use up its width.
     */
    protected String threeCols(String col1, String col2, String col3, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 4;
        col1 = col1.trim();
        str.append(leftText(col1, (size - (length * 4)) + (length * 2) - 4));
        str.append(centerColText(col2, 9));
        str.append(rightText(col3, ((length * 2) - 5)));
        return str.toString();
    }

    /**
     * Gives col1 and col3 two fifths each and the centered middle one fifth plus the remainder.
     * For 32 that is 12, 7 or 8, and 12.
     */
    public String threeColsNexgo(String col1, String col2, String col3, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 5;

        col1 = col1.trim();
        str.append(leftText(col1, ((length * 2))));
        str.append(centerColText(col2, (length + (size - (length * 5)))));
        str.append(rightText(col3, ((length * 2))));
        return str.toString();
    }

    public String fourCols(String col1, String col2, String col3, String col4) {
        return fourCols(col1, col2, col3, col4, paperSize);
    }

    /**
     * For 32, length is 6, giving col1 10, the centered col2 7 or 8, col3 7 (length plus remainder
     * minus 1) and col4 7 (2*length - 5). The row totals 31 or 32.
     */
    public String fourCols(String col1, String col2, String col3, String col4, int size) {
        StringBuilder str = new StringBuilder();
        int length = size / 5;

        col1 = col1.trim();
        str.append(leftText(col1, (length * 2) - 2)
                .concat(centerColText(col2, 8))
                .concat(rightText(col3, (length + (size - (length * 5))) - 1))
                .concat(rightText(col4, ((length * 2) -5)))
        );
        return str.toString();
    }

    /**
     * Underscore row of paperSize characters, built on the first call and reused afterwards even
     * if paperSize changes.
     */
    protected String getLineText(){
        if(lineText == null) {
            StringBuilder str = new StringBuilder(paperSize);
            for (int i = 0; i < paperSize; i++) {
                str.append("_");
            }
            lineText = str.toString();
        }
        return lineText;
    }

    /**
     * Starts with a newline and then paperSize dashes, so the separator always begins a fresh
     * line. It is cached like getLineText.
     */
    protected String getDottedLineText(){
        if(dottedLineText == null) {
            StringBuilder str = new StringBuilder(paperSize);
            str.append("\n");
            for (int i = 0; i < paperSize; i++) {
                str.append("-");
            }
            dottedLineText = str.toString();
        }
        return dottedLineText;
    }

    /**
     * Returns count newlines; a count of 0 gives an empty string.
     */
    protected String getEmptyLine(int count){
        StringBuilder str = new StringBuilder(count);
        for(int i=0;i<count;i++) {
            str.append("\n");
        }
        return str.toString();
    }

    protected String getEmptyLine(){
        return  "\n";
    }
}
