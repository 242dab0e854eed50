/*
 * Maps each supported Star printer model to fixed traits and finds a model from the name a port
 * search reports. getModel turns a reported name into a table index. Each other public lookup
 * takes such an index and reads one trait from that row of MODELS. An index outside the table gets
 * a default, so callers may pass NONE without checking. The defaults are an empty title and empty
 * port settings, StarLine emulation, 576 dots, and false for each capability. The index constants
 * and the MODELS array share one order, so the two must always change together.
 */
package com.rc.sdk.printer.stario;

import com.starmicronics.starioextension.StarIoExt.Emulation;

/**
 * What each supported Star model can do. A model is known by its index in this table; -1 means an
 * unknown model. Paper sizes are print widths in dots: 384 (2"), 576 (3"), 832 (4"), 512 (3",
 * ESC/POS) and 210 (3", dot impact).
 */
public class StarModelCapability {

    /**
     * Returned by getModel when no name matches. Every lookup treats it, like any other
     * out-of-range index, as an unknown model.
     */
    public static final int NONE = -1;
    /**
     * Each value must equal its model's position in MODELS; inserting a row without renumbering
     * would shift every later lookup to the wrong model.
     */
    public static final int MPOP = 0;
    public static final int FVP10 = 1;
    public static final int TSP100 = 2;
    public static final int TSP650II = 3;
    public static final int TSP700II = 4;
    public static final int TSP800II = 5;
    public static final int SP700 = 6;
    public static final int SM_S210I = 7;
    public static final int SM_S220I = 8;
    public static final int SM_S230I = 9;
    public static final int SM_T300I_T300 = 10;
    public static final int SM_T400I = 11;
    public static final int SM_L200 = 12;
    public static final int BSC10 = 13;
    /**
     * The StarPRNT variants of the SM mobile models list no names, so getModel never returns 14 to
     * 18, and callers must choose these models by index.
     */
    public static final int SM_S210I_StarPRNT = 14;
    public static final int SM_S220I_StarPRNT = 15;
    public static final int SM_S230I_StarPRNT = 16;
    public static final int SM_T300I_T300_StarPRNT = 17;
    public static final int SM_T400I_StarPRNT = 18;
    public static final int SM_L300 = 19;
    public static final int MC_PRINT2 = 20;
    public static final int MC_PRINT3 = 21;
    public static final int TUP500 = 22;

    /**
     * One row of the capability table; every field is final and set once in the constructor.
     */
    private static final class Model {
        final String title;
        final Emulation emulation;
        final int defaultPaperSize;
        final String portSettings;
        /**
         * False for the models whose port settings are mini or Portable, and true for every other
         * model.
         */
        final boolean canSetDrawerOpenStatus;
        /**
         * False only for TSP100, the one model with StarGraphic emulation.
         */
        final boolean canPrintTextReceiptSample;
        /**
         * False for TSP100, SP700, BSC10 and the five ESC/POS mobile models.
         */
        final boolean canPrintUtf8EncodedText;
        /**
         * False only for SP700, the dot-impact model.
         */
        final boolean canPrintRasterReceiptSample;
        /** Name prefixes reported by a port search. */
        final String[] modelNames;

        /**
         * modelNames is varargs, so a row that lists no names gets an empty array rather than
         * null, and getModel's inner loop just skips that row.
         */
        Model(String title, Emulation emulation, int defaultPaperSize, String portSettings, boolean canSetDrawerOpenStatus,
              boolean text, boolean utf8, boolean raster, String... modelNames) {
            this.title = title;
            this.emulation = emulation;
            this.defaultPaperSize = defaultPaperSize;
            // Empty for the desktop models, mini for the ESC/POS mobile ones, Portable for the
            // StarPRNT portables and escpos for BSC10.
            this.portSettings = portSettings;
            this.canSetDrawerOpenStatus = canSetDrawerOpenStatus;
            this.canPrintTextReceiptSample = text;
            this.canPrintUtf8EncodedText = utf8;
            this.canPrintRasterReceiptSample = raster;
            this.modelNames = modelNames;
        }
    }

    // Indexed by the constants above.
    private static final Model[] MODELS = {
            new Model("mPOP", Emulation.StarPRNT, 384, "", true, true, true, true, "STAR mPOP-", "mPOP"),
            new Model("FVP10", Emulation.StarLine, 576, "", true, true, true, true, "FVP10 (STR_T-001)", "Star FVP10", "FVP10"),
            new Model("TSP100", Emulation.StarGraphic, 576, "", true, false, false, true, "TSP113", "TSP143", "TSP100-", "Star TSP113", "Star TSP143", "Star TSP100-", "TSP100"),
            new Model("TSP650II", Emulation.StarLine, 576, "", true, true, true, true, "TSP654II (STR_T-001)", "TSP654 (STR_T-001)", "TSP651 (STR_T-001)", "TSP650II", "TSP654", "TSP650"),
            new Model("TSP700II", Emulation.StarLine, 576, "", true, true, true, true, "TSP743II (STR_T-001)", "TSP743 (STR_T-001)", "TSP700II", "TSP743"),
            new Model("TSP800II", Emulation.StarLine, 832, "", true, true, true, true, "TSP847II (STR_T-001)", "TSP847 (STR_T-001)", "TSP800II", "TSP847"),
            new Model("SP700", Emulation.StarDotImpact, 210, "", true, true, false, false, "SP712 (STR-001)", "SP717 (STR-001)", "SP742 (STR-001)", "SP747 (STR-001)", "SP700", "SP712", "SP717", "SP742", "SP747"),
            new Model("SM-S210i", Emulation.EscPosMobile, 384, "mini", false, true, false, true, "SM-S210i"),
            new Model("SM-S220i", Emulation.EscPosMobile, 384, "mini", false, true, false, true, "SM-S220i"),
            new Model("SM-S230i", Emulation.EscPosMobile, 384, "mini", false, true, false, true, "SM-S230i"),
            new Model("SM-T300i/T300", Emulation.EscPosMobile, 576, "mini", false, true, false, true, "SM-T300i", "SM-T300"),
            new Model("SM-T400i", Emulation.EscPosMobile, 832, "mini", false, true, false, true, "SM-T400i"),
            new Model("SM-L200", Emulation.StarPRNT, 384, "Portable", false, true, true, true, "SM-L200"),
            new Model("BSC10", Emulation.EscPos, 512, "escpos", true, true, false, true, "BSC10", "Star BSC10"),
            new Model("SM-S210i StarPRNT", Emulation.StarPRNT, 384, "Portable", false, true, true, true),
            new Model("SM-S220i StarPRNT", Emulation.StarPRNT, 384, "Portable", false, true, true, true),
            new Model("SM-S230i StarPRNT", Emulation.StarPRNT, 384, "Portable", false, true, true, true),
            new Model("SM-T300i/T300 StarPRNT", Emulation.StarPRNT, 576, "Portable", false, true, true, true),
            new Model("SM-T400i StarPRNT", Emulation.StarPRNT, 832, "Portable", false, true, true, true),
            new Model("SM-L300", Emulation.StarPRNTL, 576, "Portable", false, true, true, true, "SM-L300"),
            new Model("mC-Print2", Emulation.StarPRNT, 384, "", true, true, true, true, "MCP20 (STR-001)", "MCP21 (STR-001)", "MCP20", "MCP21", "mC-Print2"),
            new Model("mC-Print3", Emulation.StarPRNT, 576, "", true, true, true, true, "MCP30 (STR-001)", "MCP31 (STR-001)", "MCP30", "MCP31", "mC-Print3"),
            new Model("TUP500", Emulation.StarLine, 576, "", true, true, true, true, "TUP592 (STR_T-001)", "TUP542 (STR_T-001)", "TUP500", "TUP592", "TUP542"),
    };

    /**
     * Shared bounds check: a negative or too-large index gives null, and each caller turns that
     * null into its default instead of throwing ArrayIndexOutOfBoundsException.
     */
    private static Model model(int index) {
        return index >= 0 && index < MODELS.length ? MODELS[index] : null;
    }

    /**
     * Valid indexes run from 0 to this count minus one, which is 23 with the table above.
     */
    public static int getModelCount() {
        return MODELS.length;
    }

    /**
     * Index of the model whose known name starts the given name, or -1. The longest match wins,
     * so "TSP654II (STR_T-001)" is a TSP650II.
     */
    public static int getModel(String modelName) {
        // A null name matches nothing, so startsWith never throws here.
        if (modelName == null) {
            return NONE;
        }
        int found = NONE;
        // Only a strictly longer match replaces the current best, so when two matching names are
        // the same length the earlier row wins.
        int foundLength = 0;
        // Every row is scanned even after a match, because a later row may hold a longer name.
        for (int i = 0; i < MODELS.length; i++) {
            for (String name : MODELS[i].modelNames) {
                // Example: "SM-T300i" first matches SM-T300i (8 chars), then SM-T300 (7), which is
                // shorter and ignored, giving 10. The match is case-sensitive, so "star mpop"
                // matches nothing and returns NONE.
                if (modelName.startsWith(name) && name.length() > foundLength) {
                    found = i;
                    foundLength = name.length();
                }
            }
        }
        return found;
    }

    /**
     * Empty string, never null, for an unknown model.
     */
    public static String getModelTitle(int model) {
        Model m = model(model);
        return m != null ? m.title : "";
    }

    /**
     * An unknown model gets StarLine.
     */
    public static Emulation getEmulation(int model) {
        Model m = model(model);
        return m != null ? m.emulation : Emulation.StarLine;
    }

    /**
     * An unknown model gets 576 dots, the width found most often in the table.
     */
    public static int getDefaultPaperSize(int model) {
        Model m = model(model);
        return m != null ? m.defaultPaperSize : 576;
    }

    /**
     * Empty string for an unknown model.
     */
    public static String getPortSettings(int model) {
        Model m = model(model);
        return m != null ? m.portSettings : "";
    }

    /**
     * For an unknown model this check and the three below it all answer false, so such a model is
     * treated as having none of these capabilities.
     */
    public static boolean canSetDrawerOpenStatus(int model) {
        Model m = model(model);
        return m != null && m.canSetDrawerOpenStatus;
    }

    public static boolean canPrintTextReceiptSample(int model) {
        Model m = model(model);
        return m != null && m.canPrintTextReceiptSample;
    }

    public static boolean canPrintUtf8EncodedText(int model) {
        Model m = model(model);
        return m != null && m.canPrintUtf8EncodedText;
    }

    public static boolean canPrintRasterReceiptSample(int model) {
        Model m = model(model);
        return m != null && m.canPrintRasterReceiptSample;
    }
}
