// Stand-in for the Poynt SDK (not served): callback of the second-screen receipt choice.
package co.poynt.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.ReceiptType;

public interface IPoyntReceiptChoiceListener extends IInterface {
    void onReceiptChoice(ReceiptType receiptType, String option, String params) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntReceiptChoiceListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
