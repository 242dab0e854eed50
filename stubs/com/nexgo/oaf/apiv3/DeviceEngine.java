// Stand-in for the Nexgo SDK (not served): the terminal's printer and scanner.
package com.nexgo.oaf.apiv3;

import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.nexgo.oaf.apiv3.device.scanner.Scanner;

public class DeviceEngine {
    private final Printer printer = new Printer();
    private final Scanner scanner = new Scanner();

    public Printer getPrinter() { return printer; }

    public Scanner getScanner() { return scanner; }
}
