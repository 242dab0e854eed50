// Stand-in for the Poynt SDK (not served): the Poynt printer service. A bound service that is not this
// process's own prints each receipt line to standard output.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.PrintedReceiptLine;
import co.poynt.os.model.PrintedReceiptV2;
import co.poynt.os.model.PrinterStatus;

/**
 * Unlike AIDL-generated code, asInterface wraps a foreign binder in Printer, which never calls it:
 * printReceipt writes body1's lines to standard output and, if a listener is given, reports
 * PRINTER_JOB_PRINTED at once on the calling thread.
 */
public interface IPoyntPrinterService extends IInterface {
    void printReceipt(String jobId, PrintedReceiptV2 receipt, IPoyntPrinterServiceListener listener, Bundle options) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntPrinterService {
        private static final String DESCRIPTOR = "co.poynt.os.services.v1.IPoyntPrinterService";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        @Override
        public IBinder asBinder() { return this; }

        public static IPoyntPrinterService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPoyntPrinterService ? (IPoyntPrinterService) local : new Printer(obj);
        }
    }

    final class Printer implements IPoyntPrinterService {
        private final IBinder binder;

        Printer(IBinder binder) { this.binder = binder; }

        @Override
        public void printReceipt(String jobId, PrintedReceiptV2 receipt, IPoyntPrinterServiceListener listener, Bundle options) throws RemoteException {
            StringBuilder out = new StringBuilder("[Poynt printer]\n");
            if (receipt.getBody1() != null) {
                for (PrintedReceiptLine line : receipt.getBody1().getLines()) out.append(line.getText()).append('\n');
            }
            System.out.print(out);
            if (listener != null) listener.onPrintResponse(new PrinterStatus(PrinterStatus.Code.PRINTER_JOB_PRINTED, "Printed"), jobId);
        }

        @Override
        public IBinder asBinder() { return binder; }
    }
}
