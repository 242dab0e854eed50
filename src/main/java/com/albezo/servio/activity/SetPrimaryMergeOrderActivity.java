/*
 * Lets the user choose, from a list of orders passed in by the merge screen, the primary order
 * that the others will be merged into, then submits the merge to the web service. The inner
 * adapter shows the list, and tapping a row stores that order's ID in primaryOrderId and rebinds
 * every row so only one radio icon shows as selected. Pressing proceed splits the list into the
 * secondary order IDs and their table IDs and sends the merge request. On success the secondary
 * tables are marked free, the returned order is stored locally and the app returns home; an order
 * that comes back without a source is first tagged and sent through an update call.
 */
package com.albezo.servio.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.request.MergeOrderRequest;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SetPrimaryMergeOrderActivity extends BaseActivity {

    private RecyclerView ordersRcv;
    private MaterialButton proceed;
    private OrderAdapter orderAdapter;
    private ProgressBar progressBar;

    /**
     * Replaced in onCreate by the list from the intent extras; the adapter holds this same
     * reference, and the proceed handler checks it for null before walking it.
     */
    private List<OrderObject> mergedOrdersList = new ArrayList<>();
    private final List<OrderObject> secondaryOrders = new ArrayList<>();
    /**
     * IDs of every listed order except the primary one; rebuilt on each proceed press and sent as
     * the merge request's order list.
     */
    private final List<Long> ordersIdList = new ArrayList<>();
    /**
     * Table IDs of the secondary orders, filled in the same loop as ordersIdList; entries can be
     * null and are skipped when tables are freed.
     */
    private final List<Long> secondaryOrdersTableIDs = new ArrayList<>();

    /**
     * Zero means no row has been tapped yet; a row tap sets it, and both the proceed handler and
     * bindData read it.
     */
    private long primaryOrderId = 0;
    private Iterator iterator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_primary_merge_order);
        displayBackButton();
        setTitle(getString(R.string.pick_the_order_which_needs_to_e_merged_into));
        // Without extras the list stays empty, so the screen shows no rows and proceed can only
        // report that nothing was selected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mergedOrdersList = (List<OrderObject>) bundle.getSerializable(MergeOrdersActivity.MERGE_ORDERS);
        }
        initViews();
    }

    private void initViews() {
        ordersRcv = findViewById(R.id.ordersRcv);
        proceed = findViewById(R.id.proceed);
        orderAdapter = new OrderAdapter();
        progressBar = findViewById(R.id.progressBar);
        ordersRcv.setAdapter(orderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ordersRcv.setLayoutManager(linearLayoutManager);
        ordersRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter keeps this list reference rather than copying it, so selection and rendering
        // work on the same objects the proceed handler later walks.
        orderAdapter.updateList(mergedOrdersList);

        proceed.setOnClickListener(view -> {
            if (primaryOrderId != 0) {
                // Both lists are cleared first because proceed can be pressed again after a failed
                // merge, and stale IDs from the earlier attempt would otherwise be sent twice.
                ordersIdList.clear();
                secondaryOrdersTableIDs.clear();
                if (mergedOrdersList != null) {
                    iterator = mergedOrdersList.iterator();
                    while (iterator.hasNext()) {
                        OrderObject orderObject = (OrderObject) iterator.next();
                        // The boxed ID is compared by value with the selected primary ID. For
                        // example, with orders 11, 12 and 13 and primary 12, ordersIdList becomes
                        // [11, 13] and secondaryOrdersTableIDs holds the table IDs of orders 11
                        // and 13.
                        if (!orderObject.getOrderID().equals(primaryOrderId)) {
                            ordersIdList.add(orderObject.getOrderID());
                            secondaryOrdersTableIDs.add(orderObject.getTableID());
                        }
                    }
                }
                callMergeOrders();
            } else {
                // Reached when no row has been tapped, since primaryOrderId is still zero.
                DialogUtils.showErrMessage(context, getString(R.string.order_selection_error), DialogInterface::dismiss);
            }
        });
    }

    /**
     * Sends the merge request built from ordersIdList and primaryOrderId, so the proceed handler
     * must fill those lists before calling it.
     */
    private void callMergeOrders() {
        progressBar.setVisibility(View.VISIBLE);
        // Hiding proceed while the request is in flight stops a second submission; each failure
        // path makes it visible again.
        proceed.setVisibility(View.GONE);
        final MergeOrderRequest mergeOrderRequest = new MergeOrderRequest();
        mergeOrderRequest.setOrders(ordersIdList);
        mergeOrderRequest.setPrimaryOrderID(primaryOrderId);
        RcWebServices.getInstance(context).mergeOrders(mergeOrderRequest, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject orderObject) {
                // A merged order without a source is tagged as a table order and updated first
                if (orderObject.getSource() == null) {
                    // The source is set before the update call, so the order stored locally
                    // afterwards is the one the update call returns, not the merge response.
                    orderObject.setSource("TABLE");
                    RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
                        @Override
                        public void onSuccess(OrderObject response) {
                            progressBar.setVisibility(View.GONE);
                            // A null update response is routed to this callback's own onFailure
                            // with code 1, which hides the spinner, restores proceed and shows the
                            // message.
                            if (response != null) {
                                List<TableAllocationEntity> tableAllocationsList = new ArrayList<>();
                                for (Long tableId : secondaryOrdersTableIDs) {
                                    if (tableId != null) {
                                        TableAllocationEntity tableAllocationEntity = new TableAllocationEntity();
                                        tableAllocationEntity.setTableId(tableId);
                                        tableAllocationEntity.setAllocated(false);
                                        // Each freed table is reported individually through
                                        // sendAllocationStatus and also collected, so the whole
                                        // set can be inserted locally in one batch afterwards.
                                        ControllerTablesAssign.getInstance().sendAllocationStatus(tableAllocationEntity);
                                        tableAllocationsList.add(tableAllocationEntity);
                                    }
                                }
                                ControllerTablesAssign.getInstance().insertTableAllocationList(tableAllocationsList);
                                // Navigation home happens only after the local insert finishes and
                                // the user dismisses the success dialog.
                                ControllerOrder.getInstance().insertOrder(response, aLong ->
                                        DialogUtils.showSuccMessage(context, dialogInterface ->
                                                navigateToHomeActivity(), 3));
                            } else {
                                onFailure(1, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            showProgressDialog(false);
                            progressBar.setVisibility(View.GONE);
                            proceed.setVisibility(View.VISIBLE);
                            DialogUtils.showErrMessage(context, errorMessage);
                        }
                    });
                } else {
                    // Same freeing and storing steps as the update path, but applied directly to
                    // the merge response because it already has a source.
                    progressBar.setVisibility(View.GONE);
                    List<TableAllocationEntity> tableAllocationsList = new ArrayList<>();
                    for (Long tableId : secondaryOrdersTableIDs) {
                        if (tableId != null) {
                            TableAllocationEntity tableAllocationEntity = new TableAllocationEntity();
                            tableAllocationEntity.setTableId(tableId);
                            tableAllocationEntity.setAllocated(false);
                            ControllerTablesAssign.getInstance().sendAllocationStatus(tableAllocationEntity);
                            tableAllocationsList.add(tableAllocationEntity);
                        }
                    }
                    // Receives an empty list when every secondary order had a null table ID.
                    ControllerTablesAssign.getInstance().insertTableAllocationList(tableAllocationsList);
                    ControllerOrder.getInstance().insertOrder(orderObject, aLong ->
                            DialogUtils.showSuccMessage(context, dialogInterface ->
                                    navigateToHomeActivity(), 3));
                }
            }

            // Merge failure leaves nothing changed locally; the UI is simply returned to a state
            // where proceed can be pressed again.
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                progressBar.setVisibility(View.GONE);
                proceed.setVisibility(View.VISIBLE);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }

    /**
     * Renders the candidate orders and records the tapped one as primary; it writes the enclosing
     * activity's primaryOrderId directly.
     */
    private class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

        List<OrderObject> orderObjectList = new ArrayList<>();

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(context).inflate(R.layout.primary_merge_order_item, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
            // Null entries are not bound, so such a row keeps whatever a previously bound order
            // left in the recycled view.
            OrderObject orderObject = orderObjectList.get(i);
            if (orderObject != null)
                viewHolder.bindData(orderObject);
        }

        @Override
        public int getItemCount() {
            return orderObjectList.size();
        }

        public void updateList(List<OrderObject> mergedOrdersList) {
            // Stores the caller's list itself, so later changes to that list show up on the next
            // rebind.
            this.orderObjectList = mergedOrdersList;
            notifyDataSetChanged();
        }

        /**
         * The whole row is the click target; tapping anywhere on it selects that order as primary.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView orderIdTv, externalOrderId, dateTv, customerNameTv, statusTv, posIdTv, amountTv, ticketNumberTv, serverTv;
            private final LinearLayout linearAction;
            private final AppCompatTextView sectionName;
            private final AppCompatTextView tableName;
            private Button sendToKitchenBut;
            private final MaterialButton acceptBut, cancelBut;
            private final AppCompatImageView radioSelect, radioUnSelect;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                orderIdTv = itemView.findViewById(R.id.orderIdTv);
                externalOrderId = itemView.findViewById(R.id.externalOrderId);
                dateTv = itemView.findViewById(R.id.dateTv);
                customerNameTv = itemView.findViewById(R.id.itemNameTv);
                statusTv = itemView.findViewById(R.id.statusTv);
                posIdTv = itemView.findViewById(R.id.posIdTv);
                amountTv = itemView.findViewById(R.id.amountTv);
                acceptBut = itemView.findViewById(R.id.accept);
                cancelBut = itemView.findViewById(R.id.cancel);
                ticketNumberTv = itemView.findViewById(R.id.ticketNumberTv);
                linearAction = itemView.findViewById(R.id.linearAction);
                sectionName = itemView.findViewById(R.id.sectionName);
                tableName = itemView.findViewById(R.id.tableName);
                serverTv = itemView.findViewById(R.id.serverTv);
                radioSelect = itemView.findViewById(R.id.radio_select);
                radioUnSelect = itemView.findViewById(R.id.radio_unselect);
                itemView.setOnClickListener(this);
            }

            public void bindData(final OrderObject orderEntity) {
                if (!isLandscapeMode) {
                    linearAction.setGravity(Gravity.START);
                }
                // With no selection every row shows the unselected icon; otherwise only the row
                // whose ID equals primaryOrderId shows the selected one.
                if (primaryOrderId != 0) {
                    if (orderEntity.getOrderID() == primaryOrderId) {
                        radioSelect.setVisibility(View.VISIBLE);
                        radioUnSelect.setVisibility(View.GONE);
                    } else  {
                        radioSelect.setVisibility(View.GONE);
                        radioUnSelect.setVisibility(View.VISIBLE);
                    }
                } else {
                    radioSelect.setVisibility(View.GONE);
                    radioUnSelect.setVisibility(View.VISIBLE);
                }

                if (orderEntity == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }

                // The table label is shown only when both section and table names are present; the
                // combined text goes into tableName while sectionName is only shown or hidden
                // alongside it.
                if (Util.isEmpty(orderEntity.getSectionName()) || Util.isEmpty(orderEntity.getTableName())) {
                    sectionName.setVisibility(View.GONE);
                    tableName.setVisibility(View.GONE);
                } else {
                    tableName.setText(getString(R.string.tableOrSection, orderEntity.getSectionName(), orderEntity.getTableName()));
                    sectionName.setVisibility(View.VISIBLE);
                    tableName.setVisibility(View.VISIBLE);
                }

                // Offline orders get a cloud-off icon beside the ID; the else branch clears it so
                // a recycled row does not keep an earlier order's icon.
                if (orderEntity.isOffline()) {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                } else {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                orderIdTv.setText(getString(R.string.order_id, String.valueOf(orderEntity.getOrderID())));
                String orderDate = orderEntity.getDate();
                // The stored date is GMT and is converted to local time before display.
                orderDate = RcDateFormatter.convertGmtToLocalTime(orderDate);
                dateTv.setText(getString(R.string.label_date, orderDate));
                if (orderEntity.getCustomer() != null) {
                    customerNameTv.setVisibility(View.VISIBLE);
                    // First and last names are joined with a space, each passed through
                    // Util.validateNull before formatting.
                    customerNameTv.setText(MessageFormat.format("{0} {1}", Util.validateNull(orderEntity.getCustomer().getFirstName()), Util.validateNull(orderEntity.getCustomer().getLastName())));
                } else {
                    customerNameTv.setVisibility(View.GONE);
                }

                amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(orderEntity.getAmount().doubleValue())));

                if (orderEntity.getRegisterID() != null) {
                    posIdTv.setText(getString(R.string.pos_id, String.valueOf(orderEntity.getRegisterID())));
                    posIdTv.setVisibility(View.VISIBLE);
                } else {
                    posIdTv.setVisibility(View.GONE);
                }
                if (orderEntity.getExternalOrderID() != null) {
                    externalOrderId.setVisibility(View.VISIBLE);
                    externalOrderId.setText(getString(R.string.external_id, orderEntity.getExternalOrderID()));
                } else {
                    externalOrderId.setVisibility(View.GONE);
                }
                if (orderEntity.getTicketNumber() != null) {
                    ticketNumberTv.setText(getString(R.string.ticket_number, orderEntity.getTicketNumber()));
                    ticketNumberTv.setVisibility(View.VISIBLE);
                } else {
                    ticketNumberTv.setVisibility(View.GONE);
                }

                // Accept and cancel are only ever shown for ONLINE orders, and then only when the
                // status matches none of the listed cases. For example, an ONLINE order with
                // status "ready" upper-cases to READY, so both buttons are hidden and accept is
                // disabled.
                if (orderEntity.getType().equalsIgnoreCase("ONLINE")) {
                    switch (orderEntity.getStatus().toUpperCase()) {
                        case "DELIVERED":
                        case "CANCELED":
                            acceptBut.setVisibility(View.GONE);
                            cancelBut.setVisibility(View.GONE);
                            break;
                        case "SENT FOR PROCESSING":
                        case "READY":
                        case "PROCESSING":
                            acceptBut.setVisibility(View.GONE);
                            acceptBut.setEnabled(false);
                            cancelBut.setVisibility(View.GONE);
                            break;
                        default:
                            acceptBut.setText(getString(R.string.accept));
                            acceptBut.setEnabled(true);
                            acceptBut.setVisibility(View.VISIBLE);
                            cancelBut.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    acceptBut.setVisibility(View.GONE);
                    cancelBut.setVisibility(View.GONE);
                }
                // Text, colour and background all come from the same status string, so a status
                // not listed below gets the INITIATED colour and background.
                statusTv.setText(orderEntity.getStatus());
                statusTv.setTextColor(getStatusColor(orderEntity.getStatus()));
                statusTv.setBackgroundResource(getStatusBackground(orderEntity.getStatus()));
                // Clearing the text and tagging the view with this order lets the background
                // lookup later check that the holder has not been rebound to another order
                // meanwhile.
                serverTv.setText("");
                serverTv.setTag(orderEntity);
                if (orderEntity.getServerID() != null) {
                    // The employee lookup runs off the main thread and only the text update is
                    // posted back to it.
                    AsyncTask.execute(() -> {
                        EmployeeEntity employeeEntity = ControllerDataSync.getInstance().getEmployeeById(orderEntity.getServerID().longValue());
                        runOnUiThread(() -> {
                            // Reference comparison with the tag drops a late result meant for an
                            // order this recycled view no longer shows.
                            if (serverTv.getTag() == orderEntity && employeeEntity != null && employeeEntity.getName() != null) {
                                serverTv.setText(getString(R.string.serverText, employeeEntity.getName()));
                            }
                        });
                    });
                }
            }

            /**
             * Unknown statuses fall through to the same colour as INITIATED because the default
             * label shares its case.
             */
            private int getStatusColor(String status) {
                switch (status.toUpperCase()) {
                    case "INITIATED":
                    default:
                        return Color.parseColor("#D6B306");
                    case "SENT FOR PROCESSING":
                        return Color.parseColor("#E15B31");
                    case "READY":
                        return Color.parseColor("#23C3A3");
                    case "DELIVERED":
                        return Color.parseColor("#520099");
                    case "PROCESSING":
                        return Color.parseColor("#0099E5");
                    case "CANCELED":
                        return Color.parseColor("#EE343D");
                }
            }

            /**
             * Unknown statuses fall back to the initiated background, matching getStatusColor's
             * fallback.
             */
            private int getStatusBackground(String status) {
                switch (status.toUpperCase()) {
                    case "CANCELED":
                        return R.drawable.cancelled_order_status_bg;
                    case "PROCESSING":
                        return R.drawable.processing_order_status_bg;
                    case "DELIVERED":
                        return R.drawable.delivered_order_status_bg;
                    case "SENT FOR PROCESSING":
                        return R.drawable.sent_for_processing_bg;
                    case "READY":
                        return R.drawable.ready_order_status_bg;
                    case "INITIATED":
                    default:
                        return R.drawable.intiated_order_status_bg;
                }
            }

            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the adapter is mid-update, when there is no row to
                // read an order from.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                OrderObject model = orderObjectList.get(position);
                if (model != null) {
                    primaryOrderId = model.getOrderID();
                }
                // All rows are rebound, not just this one, so the row that was selected before
                // also switches back to the unselected icon.
                notifyDataSetChanged();
            }
        }
    }
}
