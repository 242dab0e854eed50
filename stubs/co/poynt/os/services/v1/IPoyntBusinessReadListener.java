// Stand-in for the Poynt SDK (not served): callback of the business service.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.api.model.Business;
import co.poynt.os.model.PoyntError;

public interface IPoyntBusinessReadListener extends IInterface {
    void onResponse(Business business, PoyntError error) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntBusinessReadListener {
        @Override
        public IBinder asBinder() { return this; }
    }
}
