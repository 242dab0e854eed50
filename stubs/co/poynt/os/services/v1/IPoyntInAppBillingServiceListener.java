// Stand-in for the Poynt SDK (not served): callback of the in-app billing service.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.PoyntError;

public interface IPoyntInAppBillingServiceListener extends IInterface {
    void onResponse(String resultJson, PoyntError error, String requestId) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntInAppBillingServiceListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
