// Stand-in for the Poynt SDK (not served): callback of the second-screen e-mail entry.
package co.poynt.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPoyntEmailEntryListener extends IInterface {
    void onEmailEntered(String email) throws RemoteException;
    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements IPoyntEmailEntryListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
