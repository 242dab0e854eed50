// Stand-in for the Poynt SDK (not served): callback of the accessory manager.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.AccessoryProvider;
import co.poynt.os.model.PoyntError;

import java.util.List;

/**
 * Unlike an AIDL-generated Stub, this one has no onTransact dispatch, so only in-process calls
 * reach its methods.
 */
public interface IPoyntAccessoryManagerListener extends IInterface {
    void onSuccess(List<AccessoryProvider> providers) throws RemoteException;

    void onError(PoyntError error) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntAccessoryManagerListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
