/*
 * Turns an OrderObject into a KDSOrder and delivers it to kitchen display devices over TCP and to
 * the kitchen printer. Callers get an instance from getInstance and call buildRequest. Only inside
 * its callback, which runs on a background thread after product names are looked up, do they call
 * sendToKds. deleteRequest instead marks the order deleted and serializes it. The single kdsOrder
 * is shared state: sendToKds may first force all items new for printing and then overwrite the
 * item list with each device's subcategory filter. After a successful print, an order needing an
 * ID check is tagged IDCheckVerified on the server.
 */
package com.albezo.servio.service.kds;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rc.sdk.printer.IRcReceiptModelService;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.albezo.servio.R;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.MetaData;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KDSReceipt {

    private static final String TAG = "KDSReceipt";

    private Context context;
    private OrderObject orderObject;
    /**
     * The one payload built by init and populateItems, then read and changed by sendToKds,
     * sendToPrinter and deleteRequest.
     */
    private KDSOrder kdsOrder;
    /**
     * Order item IDs already sent; an item whose ID is in this list is marked not new. The
     * two-argument getInstance leaves it null, so no saved item is cleared.
     */
    private List<Long> oldOrderItemsIds;
    /**
     * Latest serialized payload; it starts as an empty JSON object and is overwritten on each
     * device send and by deleteRequest.
     */
    private String request = "{}";
    /**
     * Set by init from the order's tags and read after a successful print to decide whether to
     * post IDCheckVerified.
     */
    private boolean needToUpdateIdVerification = false;
    /**
     * When true, printing marks every item new so the whole order prints, not only the added
     * items.
     */
    private boolean isQsrPrinting = false;

    private KDSReceipt(Context context, OrderObject orderObject, List<Long> oldOrderItemsIds) {
        this.context = context;
        this.orderObject = orderObject;
        this.oldOrderItemsIds = oldOrderItemsIds;
        kdsOrder = new KDSOrder();
    }

    public void setQsrPrinting(boolean qsrPrinting) {
        this.isQsrPrinting = qsrPrinting;
    }

    /**
     * Each call builds a fresh instance; nothing is shared between receipts.
     */
    public static KDSReceipt getInstance(Context context, OrderObject orderObject, List<Long> oldOrderItemsIds) {
        return new KDSReceipt(context, orderObject, oldOrderItemsIds);
    }
    
    public static KDSReceipt getInstance(Context context, OrderObject orderObject) {
        return new KDSReceipt(context, orderObject, null);
    }

    /**
     * The callback receives this instance on a background thread once names are resolved and items
     * built; sending before then would send an order without its items.
     */
    public void buildRequest(Callback<KDSReceipt> kdsReceiptCallback) {
        init(kdsReceiptCallback);
    }

    private void init(Callback<KDSReceipt> kdsReceiptCallback) {
        // Uses the order ID when the order is saved and otherwise the local transaction number,
        // with the batch appended; order ID 57 in batch 3 gives 57(B:3). The cart ID below makes
        // the same choice without the suffix.
        if (orderObject.getOrderID() != null){
            kdsOrder.setTransactionNumber(orderObject.getOrderID() + "(B:" + TempTxnData.orderBatchId + ")");
        }else {
            kdsOrder.setTransactionNumber(orderObject.getTransactionNumber() + "(B:" + TempTxnData.orderBatchId + ")");
        }
        // The order date is the build time in epoch milliseconds, as a string.
        kdsOrder.setOrderDate(String.valueOf(System.currentTimeMillis()));
        kdsOrder.setOrderAppType("PLATFORM");
        kdsOrder.setTableNumber(orderObject.getTicketNumber());
        if (orderObject.getOrderID() != null){
            kdsOrder.setCartId(String.valueOf(orderObject.getOrderID()));
        }else {
            kdsOrder.setCartId(orderObject.getTransactionNumber());
        }
        kdsOrder.setOperationType(orderObject.getKdsOrderOperationType());
        // Section and table are joined with a space, so Patio and 12 give Patio 12; with no
        // section name the field stays unset.
        if (!Util.isEmpty(orderObject.getSectionName())) {
            kdsOrder.setSectionNameAndTableName(orderObject.getSectionName() + " " + orderObject.getTableName());
        }
        // An ID check is needed only when the tags contain IDCheck and lack IDCheckVerified; with
        // no metadata or no tags, both flags keep their false defaults.
        if (orderObject.getMetadata() != null && orderObject.getMetadata().getTags() != null) {
            if (orderObject.getMetadata().getTags().contains("IDCheck")
                    && !orderObject.getMetadata().getTags().contains("IDCheckVerified")) {
                kdsOrder.setNeedIdCheck(true);
                needToUpdateIdVerification = true;
            } else {
                needToUpdateIdVerification = false;
                kdsOrder.setNeedIdCheck(false);
            }
        }
        kdsOrder.setGlobalComment(orderObject.getNotes());
        // The order's item list must be non-null here, because this loop dereferences it before
        // populateItems makes its own null check.
        List<String> itemsIds = new ArrayList<>();
        for (OrderItem orderItem : orderObject.getItems()) {
            itemsIds.add(orderItem.getItemID());
        }
        // Product names from the local store replace each item's name, taking the first entity
        // whose ID matches ignoring case; unmatched items keep their name. The work runs in
        // AsyncTask.execute, and populateItems finishes before the callback fires.
        ControllerItem.getInstance().getProductsByItemsIdIn(itemsIds, productEntities -> {
            AsyncTask.execute(() -> {
                for (OrderItem orderItem : orderObject.getItems()) {
                    for (ProductEntity productEntity : productEntities) {
                        if (orderItem.getItemID().equalsIgnoreCase(productEntity.getItemID())) {
                            orderItem.setName(productEntity.getName());
                            break;
                        }
                    }
                }
                populateItems();
                kdsReceiptCallback.onSuccess(KDSReceipt.this);
            });
        });
    }

    /**
     * Builds one KDSItem per order item, in order, with the new flag, IDs, notes, quantity, name,
     * course and a flattened modifier list, then stores the list on kdsOrder.
     */
    private void populateItems() {
        List<KDSItem> kdsItems = new ArrayList<>();
        if (orderObject.getItems() != null) {
            int i = 0;
            for (OrderItem item : orderObject.getItems()) {
                KDSItem kdsItem = new KDSItem();
                // Unsaved items take their own isNew flag. Saved items become 0 only when listed
                // in oldOrderItemsIds and otherwise keep the default 1; with old IDs 10 and 11,
                // item 12 stays new.
                if (item.getOrderItemID() == null) { //new Item added
                    kdsItem.setIsNew(item.isNew() ? 1 : 0);
                } else {
                    if (oldOrderItemsIds != null) {
                        for (Long itemId : oldOrderItemsIds) {
                            if (item.getOrderItemID().equals(itemId)) {
                                kdsItem.setIsNew(0);
                                break;
                            }
                        }
                    }
                }
                if (item.getSubCategory() != null)
                    kdsItem.setSubCatId(item.getSubCategory().getSubCategoryID());
                // Unsaved items get a made-up ID from the transaction number and the item's
                // position in the whole list, saved items included; the third item of T100 gets
                // T100-2.
                if (item.getOrderItemID() == null) {
                    kdsItem.setOrderItemId(orderObject.getTransactionNumber() + "-" + i);
                } else {
                    kdsItem.setOrderItemId(String.valueOf(item.getOrderItemID()));
                }
                i++;
                if (orderObject.getOrderID() == null) {
                    kdsItem.setCartId(orderObject.getTransactionNumber());
                } else {
                    kdsItem.setCartId(String.valueOf(orderObject.getOrderID()));
                }
                kdsItem.setComments(item.getNotes());
                kdsItem.setQuantity(String.valueOf(item.getOrderQuantity()));
                kdsItem.setItemName(item.getName());
                kdsItem.setCourse(item.getCourse());
                List<KDSModifier> kdsModifierList = new ArrayList<>();
                if (item.getModifiers() != null) {
                    // Options from all of the item's modifiers are grouped by modifier name in
                    // first-seen order, so two modifiers that share a name merge into one group.
                    Map<String, List<OrderModifierOption>> citemOptions = new LinkedHashMap<>();
                    for (OrderModifier orderModifier : item.getModifiers()) {
                        if (orderModifier.getOptions() != null) {
                            for (OrderModifierOption orderModifierOption : orderModifier.getOptions()) {
                                String modName = orderModifierOption.getModifierName();
                                if (citemOptions.get(modName) == null) {
                                    citemOptions.put(modName, new ArrayList());
                                }
                                if (citemOptions.get(modName) != null) {
                                    citemOptions.get(modName).add(orderModifierOption);
                                }
                            }

                        }
                    }

                    // Each group becomes a header line indented two spaces, followed by one line
                    // per option indented seven spaces; a Sauce group with Mild and Hot yields "
                    // Sauce", "       Mild" and "       Hot".
                    for (String modifierName : citemOptions.keySet()) {
                        List<OrderModifierOption> citemOptionArray = citemOptions.get(modifierName);
                        KDSModifier kdsModifier = new KDSModifier();
                        kdsModifier.setModName("  "+Util.validateNull(modifierName).trim());
                        kdsModifierList.add(kdsModifier);
                        // Add child item modifiers.
                        if (citemOptionArray != null) {
                            for (OrderModifierOption orderModifierOption : citemOptionArray) {
                                // Options without a name are dropped, but their group's header is
                                // still listed.
                                if (Util.isEmpty(orderModifierOption.getName()))
                                    continue;
                                KDSModifier kdsMod = new KDSModifier();
                                kdsMod.setModName("       "+Util.validateNull(orderModifierOption.getName()).trim());
                                kdsModifierList.add(kdsMod);
                            }
                        }
                    }
                }
                // Always a list, possibly empty, so the Modifiers key appears even for plain
                // items.
                kdsItem.setModifiers(kdsModifierList);
                kdsItems.add(kdsItem);
            }
        }
        kdsOrder.setItems(kdsItems);
    }

    public void sendToKds(boolean kds, boolean receipt) {
        sendToKds(kds, receipt, false);
    }

    public void sendToKds(boolean kds, boolean receipt, boolean isReprint) {

        // Printing happens only for a requested receipt on an ORDER operation, compared ignoring
        // case, and it is started before any KDS send.
        if (receipt && Util.validateNull(kdsOrder.getOperationType()).equalsIgnoreCase("ORDER")) {
            // This changes the shared items, so the KDS payload sent below also carries IsNew 1
            // for every item.
            if (isQsrPrinting) {
                // Make all item as new so that all are printed in the kitchen
                if (kdsOrder.getItems() != null) {
                    for (KDSItem item : kdsOrder.getItems()) {
                        item.setIsNew(1);
                    }
                }
            }
            sendToPrinter(isReprint);
        }

        if(kds && CommonPreferences.isKdsEnabled()) {
            // With KDS on but no devices saved, a toast is posted to the main looper, because
            // callers may be on a background thread such as buildRequest's callback. Nothing is
            // sent, though any printing above has already started.
            if (CommonPreferences.getKdsDevices().isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, R.string.no_kds_configured_error_message, Toast.LENGTH_LONG).show());
                return;
            }
            // An order with no items sends nothing to any device.
            if (kdsOrder.getItems() != null && kdsOrder.getItems().size() > 0) {
                // Item deletions go unfiltered to every device, whatever the item's subcategory.
                if (Util.validateNull(kdsOrder.getOperationType()).equalsIgnoreCase("ITEM_DELETE")) {
                    for (KDSDevice kdsDevice : CommonPreferences.getKdsDevices()) {
                        request = new Gson().toJson(kdsOrder);
                        Logger.info("KDS:", request);
                        // Each device gets its own Client task on port 4443; AsyncTask.execute
                        // runs them one after another on the default serial executor.
                        Client kdsClient = new Client(kdsDevice.getIpAddress(), 4443);
                        kdsClient.execute(request);
                    }
                } else {
                    // The full list is kept aside because kdsOrder.setItems is overwritten for
                    // every device, and each device's filter starts from this list. After the
                    // loop, kdsOrder holds the last device's list.
                    List<KDSItem> items = kdsOrder.getItems();
                    for (KDSDevice kdsDevice : CommonPreferences.getKdsDevices()) {
                        List<String> subCatIds = kdsDevice.getSubCatIds();
                        // A device with subcategory IDs gets only matching items, compared
                        // ignoring case, and a device without any gets all items; a device set to
                        // 5 receives only items whose subCatId is 5.
                        if (subCatIds != null && subCatIds.size() > 0) {
                            List<KDSItem> filterItems = new ArrayList<>();
                            for (KDSItem kdsItem : items) {
                                boolean found = false;
                                for (String subCatId : subCatIds) {
                                    if (subCatId.equalsIgnoreCase(kdsItem.getSubCatId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found)
                                    filterItems.add(kdsItem);
                            }
                            kdsOrder.setItems(filterItems);
                        } else {
                            kdsOrder.setItems(items);
                        }
                        // A device whose filter leaves no items is skipped entirely.
                        if (kdsOrder.getItems() != null && !kdsOrder.getItems().isEmpty()) {
                            request = new Gson().toJson(kdsOrder);
                            Logger.info("KDS:", request);
                            Client kdsClient = new Client(kdsDevice.getIpAddress(), 4443);
                            kdsClient.execute(request);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when the kitchen printer is enabled. The order is copied into the printer SDK's
     * model by a JSON round trip, so values carry over by their JSON keys. When no employee is
     * logged in, the name is Demo Employee. A print error is ignored.
     */
    public void sendToPrinter(boolean isReprint) {
        if (CommonPreferences.isKitchenPrinterEnabled()) {
            if (kdsOrder != null) {
                String kdsOrderGson = new Gson().toJson(kdsOrder);
                com.rc.sdk.printer.model.KDSOrder kdsOrderPrint = new Gson().fromJson(kdsOrderGson, com.rc.sdk.printer.model.KDSOrder.class);
                LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(context);
                kdsOrderPrint.setEmployeeName(loggedInEmp == null ? "Demo Employee" : "" + loggedInEmp.getEmpName());
                IRcReceiptModelService.getInstance(context, new OnCallBackListener<String>() {
                    @Override
                    public void onSuccess(String object) {
                        // The tag is posted only on print success, so it is not posted when
                        // printing fails.
                        if (needToUpdateIdVerification)
                            updateIdVerification(orderObject);
                    }
                    @Override
                    public void onError(String object) {
                    }
                }).printKitchenReceipt(kdsOrderPrint, isReprint);
            }
        } else {
            Logger.error(TAG, "Kitchen printer is not enabled");
        }
    }

    /**
     * Sends a partial order holding only the ID and the metadata, with IDCheckVerified added to
     * the tags. Metadata is non-null here because the flag is set only when metadata and tags
     * exist. The server's result is ignored either way.
     */
    private void updateIdVerification(OrderObject orderObject) {

        OrderObject updatedOrder = new OrderObject();
        updatedOrder.setOrderID(orderObject.getOrderID());
        List<String> tags = orderObject.getMetadata().getTags();
        if (tags == null)
            tags = new ArrayList<>();
        tags.add("IDCheckVerified");
        MetaData metadata = orderObject.getMetadata();
        metadata.setTags(tags);
        updatedOrder.setMetadata(metadata);
        RcWebServices.getInstance(context).updateOrder(updatedOrder, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject orderObject) {

            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    /**
     * Marks the order deleted, uses the bare order ID without the batch suffix as the transaction
     * number and serializes the order into request. It sends nothing and returns this for
     * chaining.
     */
    public KDSReceipt deleteRequest() {
        kdsOrder.setTransactionNumber(String.valueOf(orderObject.getOrderID()));
        kdsOrder.setIsDelete(true);
        request = new Gson().toJson(kdsOrder);
        return this;
    }

    /**
     * One-shot TCP sender: one connection and one message per execute, with no reply read. Errors
     * are printed and returned as the result, which onPostExecute shows in a toast.
     */
    private class Client extends AsyncTask<String, Void, String> {

        private String dstAddress;
        private int dstPort;
        /**
         * Empty means the message was written; otherwise it holds the exception message, which may
         * be null and still counts as a failure in onPostExecute.
         */
        private String serverResponse = "";
        private Socket clientSocket = null;

        Client(String addr, int port) {
            dstAddress = addr;
            dstPort = port;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.e("CLIENT", "Before Connection");
                clientSocket = new Socket(dstAddress, dstPort);
                try {
                    // Waits half a second between connecting and writing; an interrupt is printed,
                    // and the write goes ahead.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DataOutputStream out = new DataOutputStream(clientSocket.getOutputStream());
                // writeUTF sends a two-byte length followed by modified UTF-8, so a payload over
                // 65535 encoded bytes throws and is reported as an error instead of being sent.
                out.writeUTF(params[0]);
                out.flush();
                // Closing the stream also closes the socket; the finally block closes it again,
                // which has no further effect and also covers a failed write.
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                serverResponse = e.getMessage();
            } finally {
                if (clientSocket != null) {
                    try {
                        clientSocket.close();
                    } catch (IOException e) {
                        Log.e("CLIENT", "Could Not Close Client");
                        e.printStackTrace();
                    }
                }
            }
            return serverResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The order did not reach this device, so the user is told which one and why.
            if (!"".equals(result)) {
                Toast.makeText(context, context.getString(R.string.kds_order_not_sent, dstAddress, result), Toast.LENGTH_LONG).show();
            }
        }
    }
}
