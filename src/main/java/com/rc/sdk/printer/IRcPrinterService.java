package com.rc.sdk.printer;

import android.content.Context;

import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.StarPrinterDetails;

import java.util.List;

/**
 * Registers and lists printers of one slot (primary, kitchen or third). T is the interface a
 * search can be limited to.
 */
public abstract class IRcPrinterService<T> {

    protected Context context;
    /**
     * The slot the stored printers belong to; the receipt printer unless set otherwise.
     */
    protected PrinterType PRINTER_TYPE = PrinterType.PRIMARY;
    protected boolean isLegacy;
    protected OnCallBackListener<StarPrinterDetails> PrinterCallback;

    protected IRcPrinterService(Context context) {
        this.context = context;
    }

    public void setPrinterType(PrinterType printerType) {
        PRINTER_TYPE = printerType;
    }

    public abstract void getStarPrinterDetailList(OnCallBackListener<List<StarPrinterDetails>> callback);

    public abstract void getStarDummyPrinterList(int count, OnCallBackListener<List<StarPrinterDetails>> callback);

    public abstract void openConnection(OnCallBackListener<StarPrinterDetails> callback);

    public abstract void openConnection(T interfaceType, OnCallBackListener<StarPrinterDetails> callback);

    public abstract boolean isConnected();

    public abstract void closeConnection();

    public abstract void closeConnection(StarPrinterDetails printerDetails);

    public abstract void updatePrinter(int selectionIndex, StarPrinterDetails printerDetails);

    public enum PrinterType {
        PRIMARY, SECONDARY, THIRD
    }

    public enum CAlign {
        LEFT, CENTER, RIGHT
    }

    /**
     * The value is the port name prefix a search looks for.
     */
    public enum InterfaceType {
        USB("USB:"), BLUETOOTH("BT:"), ETHERNET("TCP:"), MANUAL("Manual:");

        private final String value;

        InterfaceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
