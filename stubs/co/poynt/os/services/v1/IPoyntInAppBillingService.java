// Stand-in for the Poynt SDK (not served): the Poynt in-app billing service. A bound service that is not
// this process's own answers as the terminal's billing does here: this app has no subscription (unpaid).
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPoyntInAppBillingService extends IInterface {
    void getSubscriptions(String packageName, String requestId, IPoyntInAppBillingServiceListener listener) throws RemoteException;

    Bundle getBillingIntent(String packageName, Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntInAppBillingService {
        private static final String DESCRIPTOR = "co.poynt.os.services.v1.IPoyntInAppBillingService";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        @Override
        public IBinder asBinder() { return this; }

        public static IPoyntInAppBillingService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPoyntInAppBillingService ? (IPoyntInAppBillingService) local : new Unpaid(obj);
        }
    }

    /** The terminal's billing: no active subscription, and no purchase screen to offer. */
    final class Unpaid implements IPoyntInAppBillingService {
        private final IBinder binder;

        Unpaid(IBinder binder) { this.binder = binder; }

        @Override
        public void getSubscriptions(String packageName, String requestId, IPoyntInAppBillingServiceListener listener) throws RemoteException {
            listener.onResponse("{\"list\":[],\"total\":0}", null, requestId);
        }

        @Override
        public Bundle getBillingIntent(String packageName, Bundle params) {
            return new Bundle();
        }

        @Override
        public IBinder asBinder() { return binder; }
    }
}
