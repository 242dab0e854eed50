// Stand-in for StarIO core (com.starmicronics:stario is served, but it needs a Star printer): status bytes read from a printer.
package com.starmicronics.stario;

public class StarPrinterStatus {
    public int rawLength;
}
