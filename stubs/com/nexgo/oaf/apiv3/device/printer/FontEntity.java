// Stand-in for the Nexgo SDK (not served): a printer font (Chinese and ASCII faces, zoom flags).
package com.nexgo.oaf.apiv3.device.printer;

public class FontEntity {
    private final DotMatrixFontEnum chFont, ascFont;
    private final boolean zoomX, zoomY;

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont) {
        this(chFont, ascFont, false, false);
    }

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont, boolean zoomX, boolean zoomY) {
        this.chFont = chFont;
        this.ascFont = ascFont;
        this.zoomX = zoomX;
        this.zoomY = zoomY;
    }
}
