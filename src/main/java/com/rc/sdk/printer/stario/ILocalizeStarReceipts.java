package com.rc.sdk.printer.stario;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.ICommandBuilder.CodePageType;
import com.starmicronics.starioextension.ICommandBuilder.InternationalType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * How receipt text is put on a Star printer for one language: the code page and character set of
 * text receipts, and the rendering of raster receipts for printers that only print images.
 */
public abstract class ILocalizeStarReceipts {

    /**
     * Print width in dots.
     */
    protected int paperSize;

    /**
     * Only English receipts exist, so every language code gets them.
     */
    public static ILocalizeStarReceipts createLocalizeReceipts(int language, int paperSize) {
        ILocalizeStarReceipts localizeReceipts = new EnglishReceipts();
        localizeReceipts.paperSize = paperSize;
        return localizeReceipts;
    }

    /**
     * Appends the receipt text (which may hold printer commands as characters) to the builder.
     */
    public abstract void appendTextReceiptData(ICommandBuilder builder, String content, boolean utf8);

    /**
     * The receipt text drawn as a paperSize-wide black-on-white image.
     */
    public abstract Bitmap createRasterReceiptImage(Resources resources, String content);

    private static class EnglishReceipts extends ILocalizeStarReceipts {

        /**
         * Text goes out in UTF-8 when the printer takes it, otherwise in the printer's standard
         * code page, where characters outside ASCII print as '?'. Command characters are ASCII, so
         * both keep them as the bytes the command builder made.
         */
        @Override
        public void appendTextReceiptData(ICommandBuilder builder, String content, boolean utf8) {
            Charset encoding;
            if (utf8) {
                encoding = StandardCharsets.UTF_8;
                builder.appendCodePage(CodePageType.UTF8);
            } else {
                encoding = StandardCharsets.US_ASCII;
                builder.appendCodePage(CodePageType.CP998);
            }
            builder.appendInternational(InternationalType.USA);
            builder.appendCharacterSpace(0);
            builder.append(content.getBytes(encoding));
            builder.appendLineFeed();
        }

        /**
         * Control characters (printer commands) are dropped; the monospace text size makes the
         * longest line fill the width.
         */
        @Override
        public Bitmap createRasterReceiptImage(Resources resources, String content) {
            String[] lines = content.replaceAll("[\\x00-\\x09\\x0B-\\x1F]", "").split("\n", -1);
            int longest = 1;
            for (String line : lines) {
                longest = Math.max(longest, line.length());
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setTextSize(100);
            float charWidth = paint.measureText("0");
            float textSize = charWidth > 0 ? Math.min(30, 100 * paperSize / (charWidth * longest)) : 22;
            paint.setTextSize(textSize);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            int height = Math.max(1, (int) Math.ceil(lineHeight * lines.length));
            Bitmap bitmap = Bitmap.createBitmap(paperSize, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            float y = -metrics.ascent;
            for (String line : lines) {
                canvas.drawText(line, 0, y, paint);
                y += lineHeight;
            }
            return bitmap;
        }
    }
}
