// Stand-in for the PAX POSLink SDK (not served): the terminal's printer; it writes each job to standard output.
package com.pax.poslink.peripheries;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

public class POSLinkPrinter {
    public static class RecommendWidth {
        public static final Map<String, Integer> MODEL_MAP_RECOMMEND_WIDTH = Collections.emptyMap();
    }

    public interface PrintListener {
        void onSuccess();

        void onError(ProcessResult processResult);
    }

    /** Builds plain text: one line per separator, the contents of a line joined by a space. */
    public static class PrintDataFormatter {
        private final StringBuilder text = new StringBuilder();
        private boolean lineStart = true;

        public PrintDataFormatter addLineSeparator() {
            text.append('\n');
            lineStart = true;
            return this;
        }

        public PrintDataFormatter addContent(String content) {
            if (!lineStart) text.append(' ');
            text.append(content);
            lineStart = false;
            return this;
        }

        /**
         * The font and alignment calls add nothing to the text in this stub, unlike the SDK, where
         * they style the printed output.
         */
        public PrintDataFormatter addNormalFont() { return this; }

        public PrintDataFormatter addSmallFont() { return this; }

        public PrintDataFormatter addBigFont() { return this; }

        public PrintDataFormatter addLeftAlign() { return this; }

        public PrintDataFormatter addCenterAlign() { return this; }

        public PrintDataFormatter addRightAlign() { return this; }

        public void clear() {
            text.setLength(0);
            lineStart = true;
        }

        public String build() {
            return text.toString();
        }
    }

    private int gray, printWidth;

    public static POSLinkPrinter getInstance(Context context) {
        return new POSLinkPrinter();
    }

    public void setGray(int gray) { this.gray = gray; }

    public void setPrintWidth(int printWidth) { this.printWidth = printWidth; }

    /**
     * This stub ignores cutMode and always calls onSuccess, unlike the SDK, which prints the job
     * and can report onError.
     */
    public void print(String data, int cutMode, PrintListener listener) {
        System.out.println("[PAX printer]" + data);
        listener.onSuccess();
    }

    public void print(Bitmap bitmap, int cutMode, PrintListener listener) {
        System.out.println("[PAX printer] bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
        listener.onSuccess();
    }
}
