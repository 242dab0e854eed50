/*
 * Turns receipt content into one printer command byte array for a given StarIO emulation, and
 * leaves the receipt body to an ILocalizeStarReceipts implementation. Both methods build the same
 * frame: begin document, body, partial cut with feed, end document, then return the builder's
 * accumulated commands. The text path lets the localizer append text straight into the builder.
 * The raster path first has the localizer render the content into a bitmap, then appends that
 * image as the body.
 */
package com.rc.sdk.printer.stario;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.ICommandBuilder.CutPaperAction;
import com.starmicronics.starioextension.StarIoExt;
import com.starmicronics.starioextension.StarIoExt.Emulation;

/**
 * Builds the complete command bytes of a receipt for a printer emulation: document start, the
 * receipt, a partial cut with feed, document end.
 */
public class StarPrinterFunctions {

    /**
     * A new builder is made on each call, so no command state is shared between receipts; utf8
     * goes to the localizer unchanged.
     */
    public static byte[] createTextReceiptData(Emulation emulation, ILocalizeStarReceipts localizeReceipts, String content, boolean utf8) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        localizeReceipts.appendTextReceiptData(builder, content, utf8);
        // The cut is appended after the body and before endDocument, so it is part of the same
        // document's command bytes.
        builder.appendCutPaper(CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        return builder.getCommands();
    }

    public static byte[] createRasterReceiptData(Emulation emulation, ILocalizeStarReceipts localizeReceipts, Resources resources, String content) {
        // The bitmap is rendered before any builder exists.
        Bitmap image = localizeReceipts.createRasterReceiptImage(resources, content);
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.appendBitmap(image, false);
        builder.appendCutPaper(CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        return builder.getCommands();
    }
}
