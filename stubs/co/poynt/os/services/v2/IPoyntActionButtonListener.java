// Stand-in for the Poynt SDK (not served): callback of the second-screen action buttons.
package co.poynt.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPoyntActionButtonListener extends IInterface {
    void onLeftButtonClicked() throws RemoteException;
    void onRightButtonClicked() throws RemoteException;

    abstract class Stub extends Binder implements IPoyntActionButtonListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
