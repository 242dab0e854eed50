/*
 * Keeps a WebSocket open to a notification stream for as long as the service lives, reconnecting
 * after every close until onDestroy sets the stopped flag. Each text frame is parsed from JSON
 * into a NotificationObject, checked against the stored merchant, and handed on a background
 * thread to newMessageReceived, which dispatches on the extras type. New and updated orders are
 * fetched from the server, stored locally, optionally auto-accepted, sent to the kitchen display
 * and shown as system notifications. "orderPrinted" messages are recorded in a static list that
 * later suppresses repeat kitchen sends, and "newTask" messages fetch the task and post a
 * notification.
 */
package com.albezo.servio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.activity.TasksRequestsActivity;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TaskRequestEntity;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.notification.NotificationExtras;
import com.albezo.webservice.model.object.notification.NotificationObject;
import com.albezo.webservice.model.object.notification.OrderPrint;
import com.albezo.webservice.storage.ApiPreferences;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class AppForegroundService extends Service {

    /**
     * Static, so the list is shared by every instance of the service. CopyOnWriteArrayList lets
     * background handlers append while orderReceived iterates it without a
     * ConcurrentModificationException. In this class, entries are only ever added, one for each
     * "orderPrinted" message.
     */
    private final static List<OrderPrint> ORDER_PRINT_LIST = new CopyOnWriteArrayList<>();
    /**
     * onClose swaps in a new instance on each reconnect, and onDestroy closes whichever instance
     * is current at that moment.
     */
    WebSocketClient client;
    /**
     * Volatile because onDestroy writes it on the main thread while onClose reads it on the socket
     * library's thread. Once it is true, onClose stops opening new connections.
     */
    private volatile boolean stopped;
    /**
     * Holds 0 until the first text frame's merchant lookup sets it. It is narrowed to int when
     * placed into outgoing print extras.
     */
    private long merchantId;

    public AppForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Connects once per service creation. If the URL cannot be parsed, the exception is only
     * printed and client stays null, so no messages arrive and onDestroy skips the close.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            client = new DataWebSocketClient(new URI(RcWebServices.getGotifyStreamWsUrl()));
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts the task notification on AsyncTask's executor, so the table and section
     * lookups stay off the caller's thread. Tapping the notification opens TasksRequestsActivity
     * with its parent stack. The notification id is the task request id cast to int, so a task
     * with the same id replaces its earlier notification.
     */
    private void notifyNewTask(TaskRequestEntity taskRequestEntity) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Intent resultIntent = new Intent(AppForegroundService.this, TasksRequestsActivity.class);
                Bundle bundle = new Bundle();
                resultIntent.putExtras(bundle);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(AppForegroundService.this);
                stackBuilder.addNextIntentWithParentStack(resultIntent);
                // Request code 0 and FLAG_UPDATE_CURRENT make every task notification reuse one
                // PendingIntent; the bundle is empty, so none of them differ. FLAG_IMMUTABLE is
                // added only from API 23.
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_UPDATE_CURRENT);

                // Channels exist only from API 26. Creating a channel with an id that already
                // exists does not reset the user's settings for it, so doing this for every
                // notification keeps working.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "New Task";

                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel channel = new NotificationChannel("new_task", name, importance);
                    channel.setLightColor(Color.BLUE);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    NotificationManager notificationManager = (NotificationManager) AppForegroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppForegroundService.this, "new_task");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
                }

                // The section can only be found through a table. With no table id or an unknown
                // table, both values stay null and the body shows "Unknown" for section and table.
                QsrTableNameEntity tableNameEntity = null;
                QsrTableSectionEntity sectionNameEntity = null;
                if (taskRequestEntity.getTableID() != null) {
                    tableNameEntity = ControllerTablesAssign.getInstance().getTableById(taskRequestEntity.getTableID());
                }

                if (tableNameEntity != null) {
                    sectionNameEntity = ControllerTablesAssign.getInstance().getTableSectionById(tableNameEntity.getSectionId());
                }

                // Example: a task at table "T4" in section "Patio" with description "Water" and
                // message "x2" gives "New task received from tikt (Section: Patio | Table: T4)
                // \nWater x2".
                String body = "New task received from tikt "
                        + "("
                        + "Section: " + ((sectionNameEntity != null) ? sectionNameEntity.getSectionName() : "Unknown")
                        + " | Table: " + ((tableNameEntity != null) ? tableNameEntity.getTableName() : "Unknown")
                        + ") \n" + Util.validateNull(taskRequestEntity.getDescription())
                        + " " + Util.validateNull(taskRequestEntity.getMessage());
                notificationBuilder.setSmallIcon(R.drawable.ic_chef_hat)
                        .setContentTitle("New Task")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(body)
                                .setSummaryText(Util.validateNull(taskRequestEntity.getTitle())))
                        .setContentIntent(resultPendingIntent)
                        .build();

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppForegroundService.this);
                notificationManager.notify((int) taskRequestEntity.getTaskRequestID(), notificationBuilder.build());
            }
        });
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it. The socket
     * then stays down until something starts the service again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // This must be set before close(). Closing fires onClose, which would otherwise open a new
        // client.
        stopped = true;
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }

    /**
     * Marks the order "SENT FOR PROCESSING" on the server with the updateOrder overload that
     * returns its result directly. Only when that result is non-null is the local copy stored. Its
     * items are reattached and it is sent to the kitchen inside the insert callback.
     */
    private void acceptAndPrintOrder(OrderObject newOrder, List<OrderItem> orderItems) {
        // Only the status and id go to the server. The full order object is updated locally on the
        // next lines instead.
        OrderObject orderObjectUpdate = new OrderObject();
        orderObjectUpdate.setStatus("SENT FOR PROCESSING");
        orderObjectUpdate.setOrderID(newOrder.getOrderID());

        newOrder.setStatus("SENT FOR PROCESSING");

        OrderObject updatedOrder = RcWebServices.getInstance(getBaseContext()).updateOrder(orderObjectUpdate);

        if (updatedOrder != null) {
            ControllerOrder.getInstance().insertOrder(newOrder, id -> {
                newOrder.setItems(orderItems);
                sendToKitchen(newOrder);
            });
        }
    }

    /**
     * Posts an order notification whose tap opens OrderDetailActivity with the order serialized
     * into the extras. The order id, as an int, is both the PendingIntent request code and the
     * notification id. Each order therefore gets its own intent, and a later notification for the
     * same order, such as "Order Updated" after "New Order", replaces the earlier one.
     */
    private void notifyOrderAccepted(OrderObject orderObject, String heading) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Intent resultIntent = new Intent(AppForegroundService.this, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The extras carry the order as it stands when the intent is built, including any
                // item filtering done by the caller.
                bundle.putSerializable("order", orderObject);
                resultIntent.putExtras(bundle);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(AppForegroundService.this);
                stackBuilder.addNextIntentWithParentStack(resultIntent);
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(orderObject.getOrderID().intValue(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "Order";

                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel channel = new NotificationChannel("order_accepted", name, importance);
                    channel.setLightColor(Color.BLUE);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    NotificationManager notificationManager = (NotificationManager) AppForegroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppForegroundService.this, "order_accepted");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
                }

                QsrTableNameEntity tableNameEntity = null;
                QsrTableSectionEntity sectionNameEntity = null;
                if (orderObject.getTableID() != null) {
                    tableNameEntity = ControllerTablesAssign.getInstance().getTableById(orderObject.getTableID());
                }

                if (tableNameEntity != null) {
                    sectionNameEntity = ControllerTablesAssign.getInstance().getTableSectionById(tableNameEntity.getSectionId());
                }

                String body = "Section: " + ((sectionNameEntity != null) ? sectionNameEntity.getSectionName() : "Unknown")
                        + " | Table: " + ((tableNameEntity != null) ? tableNameEntity.getTableName() : "Unknown");
                // Example: heading "Order Updated" for table "T4" in section "Patio" gives "Order
                // Updated from tikt (Section: Patio | Table: T4)".
                body = heading + " from tikt (" + body + ")";
                notificationBuilder.setSmallIcon(R.drawable.ic_chef_hat)
                        .setContentTitle(heading)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(body))
                        .setContentIntent(resultPendingIntent)
                        .build();

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppForegroundService.this);
                notificationManager.notify(orderObject.getOrderID().intValue(), notificationBuilder.build());
            }
        });
    }

    /**
     * Builds a kitchen display receipt for the order asynchronously and sends it only when the
     * build succeeds. Build failures are dropped with no retry or notification.
     */
    private void sendToKitchen(OrderObject newOrder) {
        KDSReceipt.getInstance(getBaseContext(), newOrder).buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt receipt) {
                receipt.sendToKds(true, true);
            }

            @Override
            public void onFailure(int statusCode, String mensaje) {
            }
        });
    }

    /**
     * Dispatches on the extras type, compared ignoring case; any other type is ignored. "newOrder"
     * and "orderUpdated" both go to orderReceived, which tells them apart by the type string.
     */
    private void newMessageReceived(NotificationObject response) {
        if (response != null) {
            NotificationExtras extras = response.getExtras();
            if (extras != null) {
                if (Util.validateNull(extras.getType()).equalsIgnoreCase("newOrder")
                        || Util.validateNull(extras.getType()).equalsIgnoreCase("orderUpdated")) {
                    orderReceived(extras.getOrderId(), extras.getType(), extras.getItemIds());
                } else if (Util.validateNull(extras.getType()).equalsIgnoreCase("orderPrinted")) {
                    // Records a print reported on the stream, with its reason and any item ids.
                    // orderReceived checks this list before sending the same order or items to the
                    // kitchen again.
                    OrderPrint orderPrint = new OrderPrint(extras.getOrderId(), extras.getPrintReason());
                    if (extras.getItemIds() != null) {
                        orderPrint.setOrderItemIds(extras.getItemIds());
                    }
                    ORDER_PRINT_LIST.add(orderPrint);
                } else if (Util.validateNull(extras.getType()).equalsIgnoreCase("newTask")) {
                    // Fetches the task by id and notifies only on success. A failed fetch produces
                    // no notification.
                    RcWebServices.getInstance(getApplicationContext()).getTaskById(extras.getTaskId(), new Callback<TaskRequestEntity>() {
                        @Override
                        public void onSuccess(TaskRequestEntity response) {
                            notifyNewTask(response);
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
     * Fetches the full order and stores it locally, then branches on the type. "orderUpdated"
     * keeps only the changed items, announces a print, and sends those items to the kitchen unless
     * a matching print was recorded. Any other type is treated as a new order, auto-accepted when
     * the preference is on and the order is still INITIATED, otherwise only notified.
     */
    private void orderReceived(String orderID, String type, List<Long> itemIds) {
        RcWebServices.getInstance(getApplicationContext()).getOrder(String.valueOf(orderID), new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                // The local insert is not awaited; everything below runs without waiting for it.
                ControllerOrder.getInstance().insertOrder(response, id -> {

                });

                if (type.equalsIgnoreCase("orderUpdated")) {
                    // A null item id list from the message is treated as empty, which leaves no
                    // items to keep.
                    List<Long> updatedIds = itemIds != null ? itemIds : new ArrayList<>();

                    List<OrderItem> items = response.getItems();
                    Iterator<OrderItem> iterator = items.iterator();
                    List<OrderItem> newItems = new ArrayList<>();
                    // Keeps each item whose id appears in the update list. Example: items 10, 11
                    // and 12 with itemIds [11, 12] give newItems [11, 12]. If an id appears twice
                    // in itemIds, its item is added twice.
                    while (iterator.hasNext()) {
                        OrderItem item = iterator.next();
                        for (Long id : updatedIds) {
                            if (id.equals(item.getOrderItemID())) {
                                newItems.add(item);
                            }
                        }
                    }

                    // From here on, response holds only the changed items, so both the kitchen
                    // send and the notification see just those.
                    response.setItems(newItems);

                    // Broadcasts an "orderPrinted" message with reason "orderIncrement" and the
                    // same item ids, so other listeners on the stream can record this print.
                    NotificationObject object = new NotificationObject();
                    object.setMessage("Order Auto Accepted");

                    NotificationExtras extrasPrint = new NotificationExtras();
                    extrasPrint.setOrderId(orderID);
                    extrasPrint.setType("orderPrinted");
                    extrasPrint.setItemIds(itemIds);
                    extrasPrint.setMerchantId((int) merchantId);
                    extrasPrint.setPrintReason("orderIncrement");
                    object.setExtras(extrasPrint);

                    RcWebServices.getInstance(getApplicationContext()).notifyGotify(object, new Callback<NotificationObject>() {
                        @Override
                        public void onFailure(int statusCode, String mensaje) {

                        }

                        @Override
                        public void onSuccess(NotificationObject object) {
                        }
                    });

                    // send turns false when any recorded "orderIncrement" print for this order id
                    // (compared as strings, ignoring case) shares an item id with this update.
                    // Example: a recorded print for order "55" with items [11], then an update for
                    // "55" with [11, 12], sets send to false.
                    boolean send = true;

                    for (OrderPrint print : ORDER_PRINT_LIST) {
                        if (orderID.equalsIgnoreCase(String.valueOf(print.getOrderId()))
                                && print.getOrderPrintReason().equalsIgnoreCase("orderIncrement")) {
                            for (Long id : updatedIds) {
                                for (Long printId : print.getOrderItemIds()) {
                                    if (printId.equals(id)) {
                                        send = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (send) {
                        sendToKitchen(response);
                    }

                    // The notification is posted whether or not the kitchen send happened.
                    notifyOrderAccepted(response, "Order Updated");
                } else {
                    // Auto-accept needs both the preference and a server status equal to
                    // "INITIATED", ignoring case. Otherwise the order is only announced as "New
                    // Order".
                    if (ApiPreferences.isAutoAcceptTiktEnabled(getApplicationContext()) && response.getStatus().equalsIgnoreCase("INITIATED")) {

                        OrderObject orderObjectUpdate = new OrderObject();
                        orderObjectUpdate.setStatus("SENT FOR PROCESSING");
                        orderObjectUpdate.setOrderID(response.getOrderID());

                        // The old status is saved so onFailure can restore it before the
                        // notification is built.
                        String previousStatus = response.getStatus();
                        response.setStatus("SENT FOR PROCESSING");

                        NotificationObject object = new NotificationObject();
                        object.setMessage("Order Auto Accepted");

                        // This print announcement has reason "orderAccept" and no item ids. It is
                        // sent only after the server confirms the status update.
                        NotificationExtras extrasPrint = new NotificationExtras();
                        extrasPrint.setOrderId(orderID);
                        extrasPrint.setType("orderPrinted");
                        extrasPrint.setMerchantId((int) merchantId);
                        extrasPrint.setPrintReason("orderAccept");
                        object.setExtras(extrasPrint);

                        RcWebServices.getInstance(getBaseContext()).updateOrder(orderObjectUpdate, new Callback<OrderObject>() {
                            @Override
                            public void onSuccess(OrderObject order) {
                                RcWebServices.getInstance(getApplicationContext()).notifyGotify(object, new Callback<NotificationObject>() {
                                    @Override
                                    public void onFailure(int statusCode, String mensaje) {

                                    }

                                    @Override
                                    public void onSuccess(NotificationObject object) {
                                    }
                                });

                                // Uses the order returned by the server rather than the locally
                                // edited response.
                                notifyOrderAccepted(order, "New Order Accepted");

                                // The kitchen send waits until the returned order is stored. It is
                                // skipped when a print with reason "newOrder" is already recorded
                                // for this order id.
                                ControllerOrder.getInstance().insertOrder(order, id -> {
                                    boolean send = true;

                                    for (OrderPrint print : ORDER_PRINT_LIST) {
                                        if (orderID.equals(print.getOrderId())
                                                && print.getOrderPrintReason().equalsIgnoreCase("newOrder")) {
                                            send = false;
                                            break;
                                        }
                                    }

                                    if (send) {
                                        sendToKitchen(order);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int statusCode, String mensaje) {
                                // Restores the old status so the notification and the serialized
                                // order show the status the server still holds.
                                response.setStatus(previousStatus);
                                notifyOrderAccepted(response, "New Order");
                            }
                        });
                    } else {
                        notifyOrderAccepted(response, "New Order");
                    }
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
         * An inner class, so its callbacks can reach the service's fields and methods. The
         * constructor only stores the URI; connect() has to be called separately.
         */
        public DataWebSocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            System.out.println("new connection opened");
        }

        /**
         * Until the service is destroyed, every close, whether local or remote, replaces the field
         * with a fresh client on the same URL and connects it, with no delay between attempts.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (!stopped) {
                try {
                    // A Java-WebSocket client instance can be connected only once, so each
                    // reconnect builds a new object and replaces the field with it.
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
            // Runs on the socket thread. The merchant lookup completes through a callback, and a
            // message is handled only when the stored merchant id equals the extras merchant id.
            // Example: stored 7 and extras 7 is handled; extras 8 is dropped.
            Gson gson = new Gson();
            NotificationObject response = gson.fromJson(message, NotificationObject.class);
            ControllerMerchant.getInstance().getMerchantData((MerchantEntity merchant) -> {
                if (merchant != null && response != null && response.getExtras() != null) {
                    NotificationExtras extras = response.getExtras();
                    // Set before the id check, so messages addressed to other merchants also
                    // update it.
                    merchantId = merchant.getMerchantID();
                    if (merchant.getMerchantID() == extras.getMerchantId()) {
                        // Handling moves to AsyncTask's executor, because the handlers make server
                        // calls and post notifications.
                        AsyncTask.execute(() -> {
                            newMessageReceived(response);
                        });
                    }
                }
            });
            // Logged straight away, possibly before the merchant callback has run.
            System.out.println("received message: " + message);
        }

        @Override
        public void onMessage(ByteBuffer message) {
            // Binary frames are only logged and never parsed.
            System.out.println("received ByteBuffer");
        }

        @Override
        public void onError(Exception ex) {
            // Only logs the error. Reconnecting happens solely through onClose.
            System.err.println("an error occurred:" + ex);
        }
    }
}
