// Stand-in for the Poynt SDK (not served): a section of lines of a printed receipt.
package co.poynt.os.model;

import java.util.List;

public class PrintedReceiptSection {
    private final List<PrintedReceiptLine> lines;
    private final PrintedReceiptLineFont font;

    public PrintedReceiptSection(List<PrintedReceiptLine> lines, PrintedReceiptLineFont font) {
        this.lines = lines;
        this.font = font;
    }

    public List<PrintedReceiptLine> getLines() { return lines; }
}
