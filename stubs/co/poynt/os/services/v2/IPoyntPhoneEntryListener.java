// Stand-in for the Poynt SDK (not served): callback of the second-screen phone entry.
package co.poynt.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPoyntPhoneEntryListener extends IInterface {
    void onPhoneEntered(String phone) throws RemoteException;
    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements IPoyntPhoneEntryListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
