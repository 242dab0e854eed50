/*
 * Construction binds the accessory manager service. Once it connects, it is asked for printer
 * providers, and the listener binds each provider's own service, keeping every ServiceConnection.
 * Each printer connection puts its binder into the shared map and reports it to the callback, then
 * takes it out again on disconnect. unBindServices and the provider listener share the
 * printerConnections lock and the unbound flag, so a provider list that arrives after unbinding
 * binds nothing. Binders arrive one by one as services connect, so the map fills over time and is
 * not complete right after construction.
 */
package com.albezo.servio.device.poynt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import co.poynt.os.model.AccessoryProvider;
import co.poynt.os.model.AccessoryProviderFilter;
import co.poynt.os.model.AccessoryType;
import co.poynt.os.model.Intents;
import co.poynt.os.model.PoyntError;
import co.poynt.os.services.v1.IPoyntAccessoryManager;
import co.poynt.os.services.v1.IPoyntAccessoryManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the terminal's printers through the Poynt accessory manager and binds each printer
 * service. getPrinters holds the binders that are connected so far; the bindings are made as soon
 * as this is constructed and last until unBindServices.
 */
public class PoyntPrinterServiceHelper {

    private static final String TAG = PoyntPrinterServiceHelper.class.getSimpleName();

    private final Context context;
    private final PrinterCallback callback;
    /**
     * Keyed by provider. Filled and emptied by the printer connections and cleared by
     * unBindServices.
     */
    private final HashMap<AccessoryProvider, IBinder> printerServices = new HashMap<>();
    private final List<ServiceConnection> printerConnections = new ArrayList<>();
    /**
     * Set under the printerConnections lock; once true, onSuccess binds nothing more.
     */
    private boolean unbound;

    /**
     * @param callback told of each printer service that connects; may be null
     */
    public PoyntPrinterServiceHelper(Context context, PrinterCallback callback) {
        this.context = context;
        this.callback = callback;
        // The connection field is already set here, because field initializers run before the
        // constructor body even though it is declared further down.
        context.bindService(Intents.getComponentIntent(Intents.COMPONENT_POYNT_ACCESSORY_SERVICE),
                accessoryServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hands out the live map, so callers see printers connect and disconnect, and see it emptied
     * by unBindServices.
     */
    public HashMap<AccessoryProvider, IBinder> getPrinters() {
        return printerServices;
    }

    /** Releases the accessory manager and every printer service bound through it. */
    public void unBindServices() {
        context.unbindService(accessoryServiceConnection);
        // onSuccess runs on a binder thread. Under this lock it either finishes binding first, so
        // those connections are unbound here, or it finds unbound set and returns.
        synchronized (printerConnections) {
            unbound = true;
            for (ServiceConnection connection : printerConnections) {
                context.unbindService(connection);
            }
            printerConnections.clear();
        }
        // Unbinding does not trigger onServiceDisconnected, so the binders are dropped here by
        // hand.
        printerServices.clear();
    }

    private final ServiceConnection accessoryServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IPoyntAccessoryManager accessoryManager = IPoyntAccessoryManager.Stub.asInterface(service);
            try {
                // The answer comes back later through accessoryManagerListener. If this call
                // throws, no printer is ever bound.
                accessoryManager.getAccessoryProviders(new AccessoryProviderFilter(AccessoryType.PRINTER), accessoryManagerListener);
            } catch (RemoteException e) {
                Log.e(TAG, "Failed to ask the accessory manager for printers", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "Accessory manager disconnected");
        }
    };

    private final IPoyntAccessoryManagerListener accessoryManagerListener = new IPoyntAccessoryManagerListener.Stub() {
        @Override
        public void onSuccess(List<AccessoryProvider> printers) {
            synchronized (printerConnections) {
                if (unbound) {
                    return;
                }
                for (AccessoryProvider printer : printers) {
                    Intent intent = new Intent(AccessoryType.PRINTER.type());
                    intent.setClassName(printer.getPackageName(), printer.getClassName());
                    ServiceConnection connection = new PrinterServiceConnection(printer);
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    // Recorded at bind time, before it connects, so unBindServices can release a
                    // binding that never completed.
                    printerConnections.add(connection);
                }
            }
        }

        @Override
        public void onError(PoyntError poyntError) {
            Log.e(TAG, "Accessory manager returned no printers: " + poyntError);
        }
    };

    private class PrinterServiceConnection implements ServiceConnection {
        private final AccessoryProvider printer;

        PrinterServiceConnection(AccessoryProvider printer) {
            this.printer = printer;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerServices.put(printer, service);
            if (callback != null) {
                callback.onPrinterConnected(printer, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays registered, so when the printer service comes back,
            // onServiceConnected puts it into the map again.
            printerServices.remove(printer);
        }
    }

    public interface PrinterCallback {
        void onPrinterConnected(AccessoryProvider printer, IBinder service);
    }
}
