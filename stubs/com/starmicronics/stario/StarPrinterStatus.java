// Stand-in for StarIO core (not served): status bytes read from a printer.
package com.starmicronics.stario;

public class StarPrinterStatus {
    public int rawLength;
}
