// Stand-in for StarIO core (com.starmicronics:stario is served, but it needs a Star printer): a port failure.
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    public StarIOPortException(String message) {
        super(message);
    }
}
