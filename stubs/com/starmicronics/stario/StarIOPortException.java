// Stand-in for StarIO core (com.starmicronics.stario, not in the served starioextension jar): a port failure.
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
    public StarIOPortException(String message) {
        super(message);
    }
}
