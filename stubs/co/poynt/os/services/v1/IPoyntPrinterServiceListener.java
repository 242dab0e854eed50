// Stand-in for the Poynt SDK (not served): callback of the printer service.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.PrinterStatus;

public interface IPoyntPrinterServiceListener extends IInterface {
    void onPrintResponse(PrinterStatus status, String requestId) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntPrinterServiceListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
