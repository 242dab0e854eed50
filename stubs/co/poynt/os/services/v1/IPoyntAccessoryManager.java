// Stand-in for the Poynt SDK (not served): the Poynt accessory manager. A bound service that is not this
// process's own lists the terminal's one built-in printer, "Poynt Printer".
package co.poynt.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.os.model.AccessoryProvider;
import co.poynt.os.model.AccessoryProviderFilter;
import co.poynt.os.model.AccessoryType;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AIDL-generated code, asInterface here wraps a foreign binder in BuiltIn, which never
 * calls it: getAccessoryProviders answers at once, in-process, with one Poynt Printer provider for
 * a PRINTER filter, else an empty list.
 */
public interface IPoyntAccessoryManager extends IInterface {
    void getAccessoryProviders(AccessoryProviderFilter filter, IPoyntAccessoryManagerListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntAccessoryManager {
        private static final String DESCRIPTOR = "co.poynt.os.services.v1.IPoyntAccessoryManager";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        @Override
        public IBinder asBinder() { return this; }

        public static IPoyntAccessoryManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPoyntAccessoryManager ? (IPoyntAccessoryManager) local : new BuiltIn(obj);
        }
    }

    final class BuiltIn implements IPoyntAccessoryManager {
        private final IBinder binder;

        BuiltIn(IBinder binder) { this.binder = binder; }

        @Override
        public void getAccessoryProviders(AccessoryProviderFilter filter, IPoyntAccessoryManagerListener listener) throws RemoteException {
            List<AccessoryProvider> providers = new ArrayList<>();
            if (filter.getType() == AccessoryType.PRINTER) {
                providers.add(new AccessoryProvider("Poynt Printer", "co.poynt.services", "co.poynt.os.services.v1.PoyntPrinterService"));
            }
            listener.onSuccess(providers);
        }

        @Override
        public IBinder asBinder() { return binder; }
    }
}
