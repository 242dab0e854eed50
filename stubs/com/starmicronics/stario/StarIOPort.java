// Stand-in for StarIO core (com.starmicronics:stario is served, but it needs a Star printer): a port to a Star
// printer. It opens no connection: what is written to a port goes to standard output, and a search finds no printer.
package com.starmicronics.stario;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StarIOPort {
    private final String portName;

    private StarIOPort(String portName) {
        this.portName = portName;
    }

    public static List<PortInfo> searchPrinter(String target, Context context) throws StarIOPortException {
        return new ArrayList<>();
    }

    public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException {
        return new StarIOPort(portName);
    }

    public static void releasePort(StarIOPort port) throws StarIOPortException {
    }

    /** The stand-in printer is always online: one status byte, no error bits. */
    public StarPrinterStatus retreiveStatus() throws StarIOPortException {
        StarPrinterStatus status = new StarPrinterStatus();
        status.rawLength = 1;
        return status;
    }

    public void writePort(byte[] data, int offset, int size) throws StarIOPortException {
        System.out.println("[Star printer " + portName + "]");
        System.out.write(data, offset, size);
        System.out.println();
        System.out.flush();
    }
}
