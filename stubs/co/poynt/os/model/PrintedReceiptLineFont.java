// Stand-in for the Poynt SDK (not served): font of a printed receipt section.
package co.poynt.os.model;

public class PrintedReceiptLineFont {
    public enum FONT_SIZE { FONT17 }

    private final FONT_SIZE size;
    private final int lineSpacing;

    public PrintedReceiptLineFont(FONT_SIZE size, int lineSpacing) {
        this.size = size;
        this.lineSpacing = lineSpacing;
    }
}
