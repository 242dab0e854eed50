// Stand-in for the Poynt SDK (not served): the Poynt business service. A bound service that is not this
// process's own answers that no business is registered on this terminal.
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.PoyntError;

public interface IPoyntBusinessService extends IInterface {
    void getBusiness(IPoyntBusinessReadListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntBusinessService {
        private static final String DESCRIPTOR = "co.poynt.os.services.v1.IPoyntBusinessService";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        @Override
        public IBinder asBinder() { return this; }

        public static IPoyntBusinessService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPoyntBusinessService ? (IPoyntBusinessService) local : new NoBusiness(obj);
        }
    }

    final class NoBusiness implements IPoyntBusinessService {
        private final IBinder binder;

        NoBusiness(IBinder binder) { this.binder = binder; }

        @Override
        public void getBusiness(IPoyntBusinessReadListener listener) throws RemoteException {
            listener.onResponse(null, new PoyntError(404, "No business is registered on this terminal"));
        }

        @Override
        public IBinder asBinder() { return binder; }
    }
}
