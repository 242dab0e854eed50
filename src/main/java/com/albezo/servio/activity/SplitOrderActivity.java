/*
 * Lets the user pick items from an existing order and move them into a new order that is placed on
 * a chosen table. The source order arrives as an Intent extra, is drawn by setData, and is kept
 * current by observing the view model. Item rows come from OrderItemAdapter, and tapping a row
 * fills selectedOrderItemList. Once the split button passes its checks, a table is chosen in
 * TableManagementActivity, and the result handler builds the new order, records the moved items'
 * old IDs, gives those items fresh IDs and posts the order. Only after that post succeeds or is
 * queued offline are the old item IDs deleted from the source order, on the server and locally;
 * then totals are recalculated and the order is fetched again.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.service.OrderItemDeleteWorker;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RCIDGenerator;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SplitOrderActivity extends BaseActivity {

    private TextView amountTv;
    private RecyclerView itemsRcv;
    private ProgressBar refreshProgressBar;
    private TextView externalOrderId;
    private TextView posIdTv;
    private TextView ticketNumberTv;
    private TextView orderIdTv;
    private TextView dateTv;
    private TextView customerNameTv;
    private TextView printStatus;
    private MaterialButton splitOrder;
    private AppCompatButton statusTv;

    private final OrderItemAdapter orderItemAdapter = new OrderItemAdapter();

    /**
     * The source order being split. It is replaced whenever the observed order changes or
     * refreshOrder gets a server response, so later callbacks always read the latest instance.
     */
    private OrderObject orderObject;

    /**
     * The new order built from the selected items in onActivityResult. The offline branch of
     * createNewOrder marks it offline and serialises it for the background post.
     */
    private OrderObject splitOrderResult;

    /**
     * Original IDs of the items moved to the new order, captured by splitOrder before those items
     * get new IDs. deleteItemAndRefresh uses them to remove the items from the source order, and
     * it only runs when this list is non-empty.
     */
    private List<Long> pendingDeleteItemIds = new ArrayList<>();

    /**
     * Modifier cache loaded once from the local database. Rows use it to look up a modifier name
     * when an option does not carry one.
     */
    private List<ModifiersEntity> modifierList = new ArrayList<>();

    /**
     * Items the user has tapped. Membership is tested with contains, so it follows OrderItem's
     * equals. The same objects are passed to RequestBuilder and then get new IDs in splitOrder.
     */
    private final List<OrderItem> selectedOrderItemList = new ArrayList<>();
    private OrdersViewModel ordersViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_order);

        ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);
        displayBackButton();
        setTitle("Split Order");

        // Must be read before initViews, because setData and the view-model lookup both
        // dereference orderObject straight away.
        orderObject = (OrderObject) getIntent().getSerializableExtra("order");

        initViews();
    }

    private void initViews() {
        orderIdTv = findViewById(R.id.orderIdTv);
        printStatus = findViewById(R.id.printStatus);
        externalOrderId = findViewById(R.id.externalOrderId);
        ticketNumberTv = findViewById(R.id.ticketNumberTv);
        dateTv = findViewById(R.id.dateTv);
        customerNameTv = findViewById(R.id.itemNameTv);
        statusTv = findViewById(R.id.statusTv);
        posIdTv = findViewById(R.id.posIdTv);
        amountTv = findViewById(R.id.amountTv);
        itemsRcv = findViewById(R.id.itemsRcv);
        splitOrder = findViewById(R.id.splitOrder);

        refreshProgressBar = findViewById(R.id.refreshProgressBar);

        // fetch modifiers from db and set to adapter
        ModifierRepository.getInstance().getALlModifiers( modifierList -> {
            // The callback replaces the whole list, and the rebind lets rows that were drawn
            // before the cache arrived fill in fallback modifier names.
            this.modifierList = modifierList;
            orderItemAdapter.notifyDataSetChanged();
        });

        splitOrder.setOnClickListener( view -> {
            // Checking some mandatory validations
            if(orderItemAdapter.orderItems.size() < 2) {
                DialogUtils.showErrMessage(context, getString(R.string.youCannotSplitThisOrderNotEnoughIttems));
                return;
            }
          else  if(selectedOrderItemList.size() < 1) {
                DialogUtils.showErrMessage(context, getString(R.string.selectAtleastItemToSplit));
                return;
            }
            else  if(orderItemAdapter.orderItems.size() - selectedOrderItemList.size() < 1) {
                DialogUtils.showErrMessage(context, getString(R.string.theSourceOrderMustHaveAtleastOneItemRemaining));
                return;
            }
            Bundle bun = new Bundle();
            // IS_CHOOSE asks the table screen to return a choice instead of managing tables.
            // Request code 123 must match the check in onActivityResult.
            bun.putBoolean(TableManagementActivity.IS_CHOOSE, true);
            Intent intent = new Intent(SplitOrderActivity.this, TableManagementActivity.class);
            intent.putExtras(bun);
            startActivityForResult(intent, 123);
        });

        itemsRcv.setLayoutManager(new LinearLayoutManager(context));
        itemsRcv.setAdapter(orderItemAdapter);
        itemsRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        setData();

        // observe db and change to keep in sync with db
        ordersViewModel.getOrder(orderObject.getOrderID()).observe(SplitOrderActivity.this, item -> {
            if (item != null) {
                orderObject = item.getOrderObject();
                orderObject.setItems(item.getOrderItemList());
                setData();
            }
        });
    }

    /**
     * Must run after RequestBuilder.getOrderRequest has read the selected items, because it
     * overwrites their IDs. Each old ID is added to the list before its item is reassigned, so
     * that list still names the rows to delete from the source order.
     */
    private void splitOrder() {
        List<Long> orderItems = new ArrayList<>();
        if(selectedOrderItemList != null && !selectedOrderItemList.isEmpty()) {
            for(OrderItem orderItem : selectedOrderItemList) {
                orderItems.add(orderItem.getOrderItemID());
                // A new 64-bit ID derived from this register's ID is given to each moved item, so
                // the new order's items do not reuse the source order's item IDs.
                orderItem.setOrderItemID(RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(context)));
            }
            // Kept for the webservice delete call, made once the new order is posted
            pendingDeleteItemIds = orderItems;
        } else {
            Toast.makeText(context, R.string.selectAtleastOneItem, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed table choice continues; a cancelled or failed choice leaves both orders
        // unchanged. The table ID comes from TempTxnData, which the table screen is expected to
        // have set, and is skipped when it is null.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            splitOrderResult = RequestBuilder.getOrderRequest(context, selectedOrderItemList);
            splitOrderResult.setSource("TABLE");
            if (TempTxnData.TABLE_ID != null) {
                splitOrderResult.setTableID(TempTxnData.TABLE_ID);
            }
            splitOrder();
            // The selected items are sent for deletion from the source order only after this post
            // succeeds or is queued offline. A non-offline failure in createNewOrder only shows a
            // message.
            createNewOrder(splitOrderResult);
        }
    }


    /**
     * Shows progress, posts the new order, and on success deletes the moved items from the source
     * order, stores the new order locally and shows a success dialog that leads home when
     * dismissed.
     */
    private void createNewOrder(OrderObject splitOrderResult) {
        showProgressDialog(true);
        RcWebServices.getInstance(context).postOrder(splitOrderResult, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                showProgressDialog(false);
                if (response != null) {
                    if (!pendingDeleteItemIds.isEmpty()) {
                        deleteItemAndRefresh(pendingDeleteItemIds);
                    }
                    ControllerOrder.getInstance().insertOrder(response, aLong -> {

                    });
                    DialogUtils.showSuccMessage(context,
                            dialogInterface -> navigateToHomeActivity(),
                            2);
                } else {
                    // A null response is sent through onFailure with code 1 and a generic message,
                    // so it follows whichever branch that code selects.
                    onFailure(1, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

                showProgressDialog(false);

                // For offline error codes the order is flagged offline and queued for
                // OrderPostWorker as JSON, with IS_UPDATE false so it is posted as a new order
                // once the network connects. Calling onSuccess with the local order then runs the
                // same deletion, local insert and success dialog as a real success.
                if (RcApiResponseCodes.isOfflineCodes(errCode)) {
                    splitOrderResult.setOffline(true);
                    // Creating Network Constraints
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();

                    Data.Builder inputData = new Data.Builder();
                    inputData.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(splitOrderResult));
                    inputData.putBoolean(OrderPostWorker.IS_UPDATE, false);

                    // Request
                    OneTimeWorkRequest.Builder uploadOrder = new OneTimeWorkRequest.Builder(
                            OrderPostWorker.class);
                    uploadOrder.setConstraints( constraints );
                    uploadOrder.setInputData( inputData.build() );

                    // Enqueue Our Work Request
                    WorkManager.getInstance().enqueue(uploadOrder.build());
                    onSuccess(splitOrderResult);
                } else {
                    // Any other failure only shows the message. No item IDs are deleted, and the
                    // selected items keep the new IDs set in splitOrder.
                    DialogUtils.showErrMessage(context, errMsg);
                }
            }
        });
    }

    /**
     * Deletes the given items from the source order on the server, or queues the deletion when
     * offline. Either way it then removes them locally, recalculates the order totals, saves the
     * order and refreshes it from the server.
     */
    private void deleteItemAndRefresh(List<Long> orderItemIds) {

        // Preparing orderItemIds
        StringBuilder itemIdBuilder = new StringBuilder();
        // Builds a comma-separated ID string. For example, [11, 12] becomes "11,12," and the trim
        // below turns it into "11,12"; an empty list stays an empty string.
        for(Long itemId : orderItemIds) {
            itemIdBuilder.append(itemId).append(",");
        }

        String deleteItemIds = itemIdBuilder.toString();
        if(deleteItemIds.endsWith(",")) {
            deleteItemIds = deleteItemIds.substring(0, deleteItemIds.length() -1);
        }

        // An effectively final copy is needed because the anonymous callback below reads it in its
        // offline branch.
        String finalDeleteItemIds = deleteItemIds;
        RcWebServices.getInstance(context).deleteOrderByItemIds(deleteItemIds, new Callback<Object>() {
            @Override
            public void onSuccess(Object response) {
                showProgressDialog(false);

                // Delete from Local DB, we are passing a callback and after delete only give a refresh call
                ControllerOrder.getInstance().deleteOrderItemByIds(orderItemIds, deletedItemCount -> {
                    // Refresh explicitly
                    ControllerOrder.getInstance().getItemsByOrderId(orderObject.getOrderID(), orderItemList -> {
                        // Calculate the order totals every time after modifying order items
                        orderObject.setItems(orderItemList);
                        RequestBuilder.calculateOrderTotals(orderObject);
                        // Update the order in db
                        ControllerOrder.getInstance().insertOrder(orderObject, aLong -> {
                            // This code will execute after order updation in db has finished.
                            refreshOrder();
                        });
                    });
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // This branch checks isPlatformOfflineCodes, not the isOfflineCodes used for the
                // post. On a match, the comma-separated IDs and the source order ID are queued for
                // OrderItemDeleteWorker, tagged with its class name, and onSuccess then does the
                // local deletion straight away.
                if (RcApiResponseCodes.isPlatformOfflineCodes(errCode)) {

                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    Data.Builder inputData = new Data.Builder();
                    inputData.putString("ORDER_ITEM_IDS", finalDeleteItemIds);
                    inputData.putString("ORDER_ID", String.valueOf(orderObject.getOrderID()));
                    // Request
                    OneTimeWorkRequest.Builder uploadOrder = new OneTimeWorkRequest.Builder(
                            OrderItemDeleteWorker.class);
                    uploadOrder.addTag(OrderItemDeleteWorker.class.getSimpleName());
                    uploadOrder.setConstraints( constraints );
                    uploadOrder.setInputData( inputData.build() );

                    // Enqueue Our Work Request
                    WorkManager.getInstance().enqueue(uploadOrder.build());
                    onSuccess(finalDeleteItemIds);
                } else {
                    DialogUtils.showErrMessage(context, errMsg);
                }
            }
        });
    }

    /**
     * Linear search by ID. It returns null when the cache is not loaded yet or has no matching
     * modifier.
     */
    ModifiersEntity getModifierById(long modifierId) {
        if(modifierList != null) {
            for(ModifiersEntity modifiersEntity : modifierList) {
                if(modifiersEntity.getModifierID() == modifierId) {
                    return modifiersEntity;
                }
            }
        }
        return null;
    }

    private void showRefreshProgressBar(boolean flag) {
        refreshProgressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header from orderObject, hiding the customer, POS ID, external ID and ticket views
     * when their values are null. It then resolves item names from the product table before
     * handing the items to the adapter.
     */
    private void setData() {

        if (orderObject.isOffline()) {
            orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
        } else {
            orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        orderIdTv.setText( getString(R.string.order_id, String.valueOf(orderObject.getOrderID())));

        // set date
        String date = orderObject.getDate();
        // The stored date is treated as GMT and shown in local time.
        dateTv.setText( getString(R.string.label_date, RcDateFormatter.convertGmtToLocalTime(date) ) );

        // set customerName
        if (orderObject.getCustomer() != null) {
            customerNameTv.setVisibility(View.VISIBLE);
            // A missing first or last name is passed through Util.validateNull before formatting,
            // so a null part does not appear as the text "null".
            customerNameTv.setText(MessageFormat.format("{0} {1}", Util.validateNull( orderObject.getCustomer().getFirstName()), Util.validateNull(orderObject.getCustomer().getLastName())));
        } else {
            customerNameTv.setVisibility(View.GONE);
        }

        // set amount
        amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(orderObject.getAmount().doubleValue())));

        // set posTerminal ID
        if (orderObject.getRegisterID() != null) {
            posIdTv.setText( getString(R.string.pos_id, String.valueOf( orderObject.getRegisterID()) ) );
            posIdTv.setVisibility(View.VISIBLE);
        } else {
            posIdTv.setVisibility(View.GONE);
        }

        if (orderObject.getExternalOrderID() != null) {
            externalOrderId.setText( getString(R.string.external_id, orderObject.getExternalOrderID() ) );
            externalOrderId.setVisibility(View.VISIBLE);
        } else {
            externalOrderId.setVisibility(View.GONE);
        }

        // set ticketNumber
        if (orderObject.getTicketNumber() != null) {
            ticketNumberTv.setText(getString(R.string.ticket_number, orderObject.getTicketNumber()));
            ticketNumberTv.setVisibility(View.VISIBLE);
        } else {
            ticketNumberTv.setVisibility(View.GONE);
        }

        //set order status
        statusTv.setText(orderObject.getStatus());
        statusTv.setTextColor(getStatusColor(orderObject.getStatus()));

        List<String> itemIds = new ArrayList<>();
        if(orderObject.getItems() != null) {
            for(OrderItem orderItem : orderObject.getItems()) {
                itemIds.add(orderItem.getItemID());
            }
        }

        (ControllerItem.getInstance()).getProductsByItemsIdIn(itemIds, products -> AsyncTask.execute(() -> {
            if(orderObject.getItems() != null) {
                for(OrderItem orderItem : orderObject.getItems()) {
                    for(ProductEntity productEntity : products) {
                        if(orderItem.getItemID().equalsIgnoreCase(productEntity.getItemID())) {
                            orderItem.setName(productEntity.getName());
                            break;
                        }
                    }
                }
            }
            if(orderObject.getItems() != null) {
                runOnUiThread( () -> orderItemAdapter.updateList(orderObject.getItems()));
            }
        }));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the source order from the server and stores it locally; failures are ignored. It
     * does not call setData itself, so the display is left to the order observer registered in
     * initViews.
     */
    private void refreshOrder() {
        RcWebServices.getInstance(context).getOrder(String.valueOf(orderObject.getOrderID()), new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                orderObject = response;
                // update in db
                ControllerOrder.getInstance().insertOrder(orderObject, aLong -> {

                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // no need to handle failure case
            }
        });
    }

    private int getStatusColor(String status) {
        // Matching is case-insensitive through toUpperCase, so "Ready" and "READY" get the same
        // colour. Any status not listed falls back to white.
        switch (status.toUpperCase()) {
            case "DELIVERED":
                return Color.parseColor("#520099");
            case "PROCESSING":
                return Color.parseColor("#0099E5");
            case "INITIATED":
                return Color.parseColor("#D6B306");
            case "CANCELED":
                return Color.parseColor("#EE343D");
            case "READY":
                return Color.parseColor("#23C3A3");
            case "SENT FOR PROCESSING":
                return Color.parseColor("#E15B31");
            default:
                return Color.WHITE;
        }
    }

    private class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<OrderItem> orderItems = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.layout_split_order_item, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bindData(orderItems.get(i));
        }

        /**
         * Keeps a reference to the given list instead of a copy, so it is the same list held by
         * orderObject.
         */
        private void updateList(List<OrderItem> orderItems) {
            this.orderItems = orderItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return orderItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView itemNameTv;
            private final TextView amountTv;
            private final TextView modifiersTv;
            private final ImageView selectedIv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                itemNameTv = itemView.findViewById(R.id.itemNameTv);
                amountTv = itemView.findViewById(R.id.amountTv);
                modifiersTv = itemView.findViewById(R.id.modifiersTv);
                selectedIv = itemView.findViewById(R.id.selectedIv);

                itemView.setOnClickListener(this);
            }

            /**
             * Draws one item row: an offline icon, a "quantity X name" label, a line total of unit
             * price times quantity (2 × 4.50 shows 9.00), one text line per modifier, and the
             * selection mark.
             */
            public void bindData(OrderItem orderItem) {

                if (orderItem.isOffline()) {
                    itemNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                } else {
                    itemNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                itemNameTv.setText(orderItem.getOrderQuantity() + " X " + orderItem.getName());
                amountTv.setText(getString(R.string.price_with_dollar_sign,CurrencyUtil.toTwoDecimals(orderItem.getUnitPrice().doubleValue() * orderItem.getOrderQuantity().doubleValue())));

                StringBuilder modifiersSb = new StringBuilder();

                // set modifier details
                if (orderItem.getModifiers() != null && orderItem.getModifiers().size() > 0) {

                    for (OrderModifier modifier : orderItem.getModifiers()) {
                        if (modifier.getOptions() != null && modifier.getOptions().size() > 0) {

                            // Only the first option of a modifier adds the "Name: " prefix. Its
                            // name comes from the option, or from the cached modifier when blank;
                            // if neither has a name, the prefix is left out.
                            StringBuilder modifierLine = new StringBuilder();
                            boolean firstItem = true;

                            for (OrderModifierOption modifierOption : modifier.getOptions()) {

                                if (firstItem) {
                                    String modifierName = modifierOption.getModifierName();
                                    firstItem = false;
                                    if (Util.validateNull(modifierName).isEmpty()) {
                                        // The modifier ID is held as a string and parsed to long
                                        // for the cache lookup.
                                        ModifiersEntity cachedModifier = getModifierById(Long.parseLong(modifier.getModifierID()));
                                        if (cachedModifier != null) {
                                            modifierName = cachedModifier.getModifierName();
                                        }
                                    }

                                    if (!Util.isEmpty(modifierName)) {
                                        modifierLine.append(Util.validateNull(modifierName)).append(": ");
                                    }
                                }
                                modifierLine.append( Util.validateNull( modifierOption.getName() ).trim().trim()).append(", ");
                            }

                            // Options are joined with ", " and the trailing separator is cut. For
                            // example, options Large and Extra under Size give "Size: Large,
                            // Extra", followed by a newline.
                            String text = modifierLine.toString();
                            if (text.endsWith(", ")) {
                                text = text.substring(0, text.length() - 2);
                            }
                            if (!Util.isEmpty(text)) {
                                modifiersSb.append(text).append("\n");
                            }
                        }
                    }
                }
                modifiersTv.setText(modifiersSb.toString());

                // INVISIBLE rather than GONE, so the row layout stays the same width whether or
                // not it is selected.
                if(selectedOrderItemList.contains(orderItem)) {
                    selectedIv.setVisibility(View.VISIBLE);
                } else {
                    selectedIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View view) {
                // Ignores taps on a row that is being removed or re-laid out and has no adapter
                // position yet.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OrderItem orderItem = orderItems.get(getAdapterPosition());
                // Toggles membership and flips the mark on this holder directly, without notifying
                // the adapter. A later rebind shows the same state through bindData's contains
                // check.
                if(selectedOrderItemList.contains(orderItem)) {
                    selectedOrderItemList.remove(orderItem);
                    selectedIv.setVisibility(View.INVISIBLE);
                } else {
                    selectedOrderItemList.add(orderItem);
                    selectedIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
