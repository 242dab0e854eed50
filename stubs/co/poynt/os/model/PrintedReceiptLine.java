// Stand-in for the Poynt SDK (not served): one text line of a printed receipt.
package co.poynt.os.model;

public class PrintedReceiptLine {
    private String text;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
