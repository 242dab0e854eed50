/*
 * Keeps a WebSocket open to the same stream URL while the service lives, reconnecting after each
 * close until onDestroy sets the destroyed flag. It applies messages for the stored merchant to
 * local storage, with the same JSON parsing and merchant filtering as AppForegroundService.
 * "orderRefresh" refetches an order and, once it is stored, frees its table when the order is paid
 * with at least one transaction. "updateTableAllocation" writes the allocation flag carried in the
 * message, and "cart.created" fetches the cart and marks its table allocated.
 */
package com.albezo.servio.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.notification.NotificationExtras;
import com.albezo.webservice.model.object.notification.NotificationObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class AppOrderService extends Service {

    public static final String CHANNEL_ID = "SERVIO_SERVICE";
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    private static final String TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE";

    WebSocketClient client;

    /**
     * Volatile because onDestroy writes it on the main thread while onClose reads it on the socket
     * thread.
     */
    private volatile boolean destroyed;

    private long merchantId;

    @Override
    public void onCreate() {
        super.onCreate();
        // If the URL cannot be parsed, client stays null and no connection or reconnection
        // happens.
        try {
            client = new DataWebSocketClient(new URI(RcWebServices.getGotifyStreamWsUrl()));
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Set before close() so the onClose that the close triggers does not reconnect.
        destroyed = true;
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }

    /**
     * Removes the foreground notification and stops the service. The onDestroy that follows closes
     * the socket.
     */
    private void stopForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Stop foreground service.");
        stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only by starting it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    private void newMessageReceived(NotificationObject response) {
        if (response != null) {
            NotificationExtras extras = response.getExtras();
            if (extras != null) {
                // Types are compared ignoring case, and any other type is ignored.
                if (Util.validateNull(extras.getType()).equalsIgnoreCase("orderRefresh")) {
                    orderRefresh(extras.getOrderId());
                } else if (Util.validateNull(extras.getType()).equalsIgnoreCase("updateTableAllocation")) {
                    tableAllocationUpdate(extras.getTableId(), extras.isAllocationStatus());
                } else if (Util.validateNull(extras.getType()).equalsIgnoreCase("cart.created")) {
                    RcWebServices.getInstance(getApplicationContext()).getCart(extras.getCartID(), new Callback<CartEntity>() {
                        @Override
                        public void onSuccess(CartEntity response) {
                            if (response != null) {
                                // Only a table id above 0 counts as a table; a cart with id 0
                                // leaves allocations unchanged.
                                if (response.getTableID() > 0) {
                                    tableAllocationUpdate(response.getTableID(), true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String mensaje) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Builds a fresh allocation entity on every call and hands it to insertTableAllocation.
     */
    private void tableAllocationUpdate(Long tableId, boolean allocationStatus) {
        TableAllocationEntity allocationEntity = new TableAllocationEntity();
        allocationEntity.setAllocated(allocationStatus);
        allocationEntity.setTableId(tableId);
        ControllerTablesAssign.getInstance().insertTableAllocation(allocationEntity);
    }

    private void orderRefresh(String orderId) {
        // A null id returns before any request is made.
        if (orderId == null) {
            return;
        }

        RcWebServices.getInstance(getApplicationContext()).getOrder(orderId, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                if (response != null) {
                    ControllerOrder.getInstance().insertOrder(response, id-> {
                        // This check runs only after the order is stored, so the order is saved
                        // even when the table stays allocated. Example: PAID, one transaction,
                        // table 12 frees table 12; PAID with an empty transaction list leaves it
                        // allocated.
                        if (Util.validateNull(response.getPaymentStatus()).equalsIgnoreCase("PAID")
                                && response.getTransactions() != null && !response.getTransactions().isEmpty()
                                && response.getTableID() != null) {
                            tableAllocationUpdate(response.getTableID(), false);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String mensaje) {

            }
        });
    }

    //define the listener

    public class DataWebSocketClient extends WebSocketClient {

        /**
         * The constructor only stores the URI; connect() has to be called separately.
         */
        public DataWebSocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            System.out.println("new connection opened");
        }

        /**
         * Every close, whether local or remote, replaces the field with a new client on the same
         * URL, with no delay between attempts, unless the service has been destroyed.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (!destroyed) {
                try {
                    client = new DataWebSocketClient(new URI(RcWebServices.getGotifyStreamWsUrl()));
                    client.connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("closed with exit code " + code + " additional info: " + remote + reason);
        }

        @Override
        public void onMessage(String message) {
            // Runs on the socket thread. A message is handled only when its extras merchant id
            // equals the stored merchant's id, and handling then moves to AsyncTask's executor.
            Gson gson = new Gson();
            NotificationObject response = gson.fromJson(message, NotificationObject.class);
            ControllerMerchant.getInstance().getMerchantData((MerchantEntity merchant) -> {
                if (merchant != null && response != null && response.getExtras() != null) {
                    NotificationExtras extras = response.getExtras();
                    // Written before the id check, so messages addressed to other merchants also
                    // set it.
                    merchantId = merchant.getMerchantID();
                    if (merchant.getMerchantID() == extras.getMerchantId()) {
                        AsyncTask.execute(() -> {
                            newMessageReceived(response);
                        });
                    }
                }
            });
            System.out.println("received message: " + message);
        }

        @Override
        public void onMessage(ByteBuffer message) {
            System.out.println("received ByteBuffer");
        }

        @Override
        public void onError(Exception ex) {
            // Only logs the error. Reconnecting happens solely through onClose.
            System.err.println("an error occurred:" + ex);
        }
    }
}
