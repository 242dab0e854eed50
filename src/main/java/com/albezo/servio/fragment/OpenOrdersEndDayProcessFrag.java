/*
 * Lists the current business day's unpaid orders, with one tab for table orders and one for online
 * orders, and lets a row's order status be changed. initViews builds the tabs and the adapter,
 * starts the first fetchOpenOrders call, and posts the chosen source to ordersViewModel.filter.
 * fetchOpenOrders requests one page filtered by source, payment status, day start and any statuses
 * held in the view model, then stores the non-canceled orders through ControllerOrder. Rows come
 * from the view model's orders LiveData, which is observed only after employee names have loaded.
 * A tab change resets paging and fetches again. Row actions go through updateStatus, which queues
 * a WorkManager job when the server cannot be reached.
 */
package com.albezo.servio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * End of the day processes
 */

public class OpenOrdersEndDayProcessFrag extends BaseFragment {

    public static final String END_DAY_REPORT = "EndDayReport";
    /**
     * Intent extra key. A value of 1 preselects the Online tab and starts with source ONLINE. A
     * missing extra or any other value keeps Table.
     */
    public static final String DEFAULT_TAB = "DEFAULT_TAB";

    private boolean loading = true;
    /**
     * Set to true when a page returns fewer than 100 orders or the server answers 404. It is reset
     * to false on every tab change.
     */
    private boolean completelyLoaded = false;
    private RecyclerView ordersRcv;
    private PopupMenu filterMenu;
    int pastVisibleItems, visibleItemCount, totalItemCount;
    private OrderAdapter orderAdapter;
    /**
     * One-based page number passed to fetchOrder. It goes up only after a page of 100 or more
     * orders and goes back to 1 on a tab change.
     */
    int pageNo = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    /**
     * Holds "TABLE" or "ONLINE". It is used both as the type filter in the request and as the
     * value posted to the view model's filter.
     */
    private String sourceOfOrder = "TABLE";
    /**
     * Fixed at UNPAID, so every request asks only for unpaid orders.
     */
    private final String paymentStatus = "UNPAID";

    /**
     * Rows are matched by order ID. Because areContentsTheSame always returns false, every matched
     * item counts as changed and is rebound each time a list is submitted.
     */
    private static final DiffUtil.ItemCallback<OrderObject> DIFF_CALLBACK_ORDER =
            new DiffUtil.ItemCallback<OrderObject>() {
                @Override
                public boolean areItemsTheSame(OrderObject oldItem, OrderObject newItem) {
                    return oldItem.getOrderID().equals(newItem.getOrderID());
                }

                @Override
                public boolean areContentsTheSame(OrderObject oldItem, OrderObject newItem) {
                    return false;
                }
            };

    private OrdersViewModel ordersViewModel;

    public OpenOrdersEndDayProcessFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_open_orders_end_day_process, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The view model is scoped to this fragment. isFromToday is set before anything observes
        // or posts to the view model.
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);
        ordersViewModel.isFromToday = true;
        ordersRcv = view.findViewById(R.id.ordersRcv);
        orderAdapter = new OrderAdapter();
        ordersRcv.setAdapter(orderAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        ordersRcv.setLayoutManager(layoutManager);
        ordersRcv.addItemDecoration(new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL));
        // The Table tab is added first at position 0 and Online second at position 1. The tab
        // listener depends on these positions.
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.table_label)));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ordersRcv.addItemDecoration(dividerItemDecoration);

        // The first tab added to an empty TabLayout is selected automatically, and passing true
        // here selects Online instead. Neither selection calls onTabSelected, because the listener
        // is only registered further down, so sourceOfOrder is set separately just below.
        if (activity.getIntent().getIntExtra(DEFAULT_TAB, 0) == 1) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.online)), true);
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.online)));
        }
        if (activity.getIntent().getIntExtra(DEFAULT_TAB, 0) == 1) {
            sourceOfOrder = "ONLINE";
        } else {
            sourceOfOrder = "TABLE";
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 change the source. Any other position keeps the previous
                // value.
                if (tab.getText() != null) {
                    switch (tab.getPosition()) {
                        case 0:
                            sourceOfOrder = "TABLE";
                            break;
                        case 1:
                            sourceOfOrder = "ONLINE";
                            break;
                    }
                }
                // postValue delivers the new filter to the view model asynchronously. pageNo and
                // completelyLoaded are reset first so that the new source is fetched from page 1.
                ordersViewModel.filter.postValue(sourceOfOrder);
                pageNo = 1;
                completelyLoaded = false;
                fetchOpenOrders();
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Fetches the first page for the default source before any tab is touched.
        fetchOpenOrders();
        // Employee names are loaded before observation starts, so serverNames is already filled
        // when the first rows are bound. The observer is registered inside runOnUiThread because
        // the callback may arrive on another thread, and LiveData.observe must run on the main
        // thread.
        ControllerDataSync.getInstance().getEmployeesList(employees -> {
            if (employees != null) {
                for (EmployeeEntity employee : employees) {
                    serverNames.put(employee.getEmployeeID(), employee.getName());
                }
            }
            activity.runOnUiThread(() -> {
                // If the view is destroyed before the employee callback returns,
                // getViewLifecycleOwner would throw, so observation is skipped.
                if (getView() == null) {
                    return;
                }
                ordersViewModel.orders.observe(getViewLifecycleOwner(), orderEntities -> {
                    orderAdapter.submitList(orderEntities);
                    orderAdapter.getItemCount();
                });
            });
        });
        ordersViewModel.filter.postValue(sourceOfOrder);
    }

    /**
     * Builds a query string such as type=TABLE&paymentStatus=UNPAID&updatedSince=<ISO date>. The
     * day start is multiplied by 1000L in long arithmetic before it is formatted, which avoids int
     * overflow.
     */
    private void fetchOpenOrders() {
        String filters = "type=" + sourceOfOrder + "&paymentStatus=" + paymentStatus +
                "&updatedSince=" + RcDateFormatter.getISO8601FormatDate(DbController
                .getDayStartFromOperationStartTime() * 1000L);
        // Each status is URL-encoded and the results are joined with plain commas. For example,
        // ["SENT FOR PROCESSING","READY"] becomes status=SENT+FOR+PROCESSING,READY.
        if (ordersViewModel.statusList != null && !ordersViewModel.statusList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String status : ordersViewModel.statusList) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                try {
                    stringBuilder.append(URLEncoder.encode(status, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            filters += "&status=" + stringBuilder.toString();
        }
        RcWebServices.getInstance(context)
                .fetchOrder(pageNo, filters, new Callback<OrdersResponse>() {
                    @Override
                    public void onSuccess(OrdersResponse ordersResponse) {
                        loading = true;
                        if (ordersResponse != null) {
                            if (ordersResponse.getData() != null) {
                                // 100 is taken as the page size. A page of 37 orders marks loading
                                // complete, while a page of 100 moves pageNo from 1 to 2.
                                if (ordersResponse.getData().size() < 100)
                                    completelyLoaded = true;
                                else
                                    pageNo++;
                                List<OrderObject> orders = new ArrayList<>();
                                // Canceled orders are dropped before storage, and the status
                                // comparison ignores case.
                                for (OrderObject orderObject : ordersResponse.getData()) {
                                    if (!orderObject.getStatus().equalsIgnoreCase("CANCELED"))
                                        orders.add(orderObject);
                                }
                                // This checks the raw page rather than the filtered list. A page
                                // made up only of canceled orders therefore still calls
                                // insertOrder, with an empty list.
                                if (ordersResponse.getData() != null &&
                                        ordersResponse.getData().size() > 0) {
                                    // The insert callback does nothing. What the list shows
                                    // depends on the view model's orders, not on this callback.
                                    ControllerOrder.getInstance().insertOrder(orders,
                                            inserted -> {

                                            });
                                }
                            } else if (!Util.isEmpty(ordersResponse.getMessage())) {
                                // Reuses onFailure with code 1 so that the server's message is
                                // shown as an error dialog.
                                onFailure(1, ordersResponse.getMessage());
                            } else
                                onFailure(1, getString(R.string.something_went_wrong));
                        } else
                            onFailure(1, getString(R.string.something_went_wrong));
                        orderAdapter.getItemCount();

                    }

                    @Override
                    public void onFailure(int responseCode, String error) {
                        // A 404 is treated as the end of the data and shows no dialog. Code 1 is
                        // the code this class uses for errors to be shown. Any other code is
                        // ignored here.
                        if (responseCode == 404) {
                            completelyLoaded = true;
                        } else if (responseCode == 1) {
                            DialogUtils.showErrMessage(context, error);
                        }
                        orderAdapter.getItemCount();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Maps employee ID to name. It is filled once from the employee list, and rows whose server ID
     * has no entry hide the server label.
     */
    private final HashMap<Long, String> serverNames = new HashMap<>();

    /**
     * Paged adapter fed by the view model's orders through submitList. It uses the ID-based diff
     * callback above.
     */
    private class OrderAdapter extends PagedListAdapter<OrderObject, OrderAdapter.ViewHolder> {
        protected OrderAdapter() {
            super(DIFF_CALLBACK_ORDER);
        }

        @Override
        public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View mView = LayoutInflater.from(context)
                    .inflate(R.layout.reconcile_openorders_singleitem, viewGroup, false);
            return new OrderAdapter.ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(OrderAdapter.ViewHolder Viewholder, int position) {
            // A PagedList can return null for an item that is not loaded yet. Such a row is left
            // unbound.
            OrderObject orderEntity = getItem(position);
            if (orderEntity != null) {
                Viewholder.bindData(orderEntity);
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView orderIdTv, customerNameTv, dateTv, posIdTv, serverTvs;
            private final TextView statusTv, amountTv, ticketNumberTv, externalOrderId;
            private final AppCompatButton acceptBut, cancelBut, changeStatus;
            private final LinearLayout linearAction, tableLinear, ticketLinear;
            private final AppCompatTextView sectionName, tableName;
            private Button sendToKitchenBut;

            public ViewHolder(View itemView) {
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
                tableLinear = itemView.findViewById(R.id.tableLinear);
                ticketLinear = itemView.findViewById(R.id.ticketLinear);
                serverTvs = itemView.findViewById(R.id.serverTv);
                changeStatus = itemView.findViewById(R.id.changeStatus);
                itemView.setOnClickListener(this);
            }

            public void bindData(OrderObject orderEntity) {
                // isLandscapeMode comes from the base fragment. In portrait, the action row is
                // aligned to the start.
                if (!isLandscapeMode) {
                    linearAction.setGravity(Gravity.START);
                }
                if (orderEntity == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                }
                itemView.setVisibility(View.VISIBLE);
                // Table details appear only when both the section name and the table name are
                // non-empty. Otherwise the whole table block is hidden.
                if (!Util.isEmpty(orderEntity.getSectionName()) && !Util.isEmpty(orderEntity.getTableName())) {
                    sectionName.setText(orderEntity.getSectionName());
                    tableName.setText(getString(R.string.tableOrSection, orderEntity.getSectionName(),
                            orderEntity.getTableName()));
                    sectionName.setVisibility(View.VISIBLE);
                    tableName.setVisibility(View.VISIBLE);
                    tableLinear.setVisibility(View.VISIBLE);
                } else {
                    sectionName.setVisibility(View.GONE);
                    tableName.setVisibility(View.GONE);
                    tableLinear.setVisibility(View.GONE);
                }
                // Offline orders show a cloud-off icon. The drawable is cleared in the other
                // branch because recycled views may still carry it from a previous row.
                if (orderEntity.isOffline()) {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                } else {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                orderIdTv.setText(getString(R.string.order_id, String.valueOf(orderEntity.getOrderID())));
                String dateStr = orderEntity.getDate();
                dateTv.setText(getString(R.string.label_date,
                        RcDateFormatter.convertGmtToLocalTime(dateStr)));
                if (orderEntity.getCustomer() != null) {
                    customerNameTv.setVisibility(View.VISIBLE);
                    // Util.validateNull is applied to both the first and last name before they are
                    // joined with a space.
                    customerNameTv.setText(MessageFormat.format("{0} {1}",
                            Util.validateNull(orderEntity.getCustomer().getFirstName()),
                            Util.validateNull(orderEntity.getCustomer().getLastName())));
                } else {
                    customerNameTv.setVisibility(View.GONE);
                }
                // The amount is converted to double and formatted to two decimals inside the
                // currency-sign string.
                amountTv.setText(getString(R.string.price_with_dollar_sign,
                        CurrencyUtil.toTwoDecimals(orderEntity.getAmount().doubleValue())));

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
                    ticketNumberTv.setText(orderEntity.getTicketNumber());
                    ticketLinear.setVisibility(View.VISIBLE);
                } else {
                    ticketLinear.setVisibility(View.GONE);
                }
                // Accept and cancel appear only for ONLINE orders. Statuses are matched in upper
                // case, and the default branch covers INITIATED and any unlisted status; for
                // example, MERGED still shows both buttons.
                if (orderEntity.getType().equalsIgnoreCase("ONLINE")) {

                    switch (orderEntity.getStatus().toUpperCase()) {
                        default:
                            acceptBut.setText(getString(R.string.accept));
                            acceptBut.setEnabled(true);
                            acceptBut.setVisibility(View.VISIBLE);
                            cancelBut.setVisibility(View.VISIBLE);
                            break;
                        case "SENT FOR PROCESSING":
                        case "PROCESSING":
                        case "READY":
                            acceptBut.setVisibility(View.GONE);
                            acceptBut.setEnabled(false);
                            cancelBut.setVisibility(View.GONE);
                            break;
                        case "DELIVERED":
                        case "CANCELED":
                            acceptBut.setVisibility(View.GONE);
                            cancelBut.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    acceptBut.setVisibility(View.GONE);
                    cancelBut.setVisibility(View.GONE);
                }

                statusTv.setText(orderEntity.getStatus());
                statusTv.setTextColor(getStatusColor(orderEntity.getStatus()));
                statusTv.setBackgroundResource(getStatusBackground(orderEntity.getStatus()));

                // Listeners are set again on every bind so they capture this row's order.
                // getAdapterPosition is read when the click happens, not when the row is bound.
                acceptBut.setOnClickListener(v -> updateStatus("SENT FOR PROCESSING",
                        orderEntity, getAdapterPosition()));
                cancelBut.setOnClickListener(v -> updateStatus("CANCELED",
                        orderEntity, getAdapterPosition()));

                // The server label appears only when the order has a server ID that serverNames
                // knows.
                if (orderEntity.getServerID() != null &&
                        serverNames.containsKey(orderEntity.getServerID())) {
                    serverTvs.setVisibility(View.VISIBLE);
                    serverTvs.setText(getString(R.string.serverText, serverNames.get(orderEntity.getServerID())));
                } else {
                    serverTvs.setVisibility(View.GONE);
                }
                // Offers seven statuses in a list dialog. The tapped index picks the status from
                // the same array and sends it through updateStatus.
                changeStatus.setOnClickListener(v -> {
                    String[] list = new String[]{"INITIATED", "SENT FOR PROCESSING", "PROCESSING",
                            "READY", "DELIVERED", "CANCELED", "MERGED"};
                    DialogUtils.showListDialog(context, getString(R.string.changeStatus),
                            list, (dialog, which) ->
                                    updateStatus(list[which], orderEntity, getAdapterPosition()));
                });
            }

            /**
             * Picks the status text colour. Any status not listed, such as MERGED, falls through
             * the default label to INITIATED's colour.
             */
            private int getStatusColor(String status) {
                switch (status.toUpperCase()) {
                    default:
                    case "INITIATED":
                        return Color.parseColor("#D6B306");
                    case "SENT FOR PROCESSING":
                        return Color.parseColor("#E15B31");
                    case "PROCESSING":
                        return Color.parseColor("#0099E5");
                    case "READY":
                        return Color.parseColor("#23C3A3");
                    case "DELIVERED":
                        return Color.parseColor("#520099");
                    case "CANCELED":
                        return Color.parseColor("#EE343D");
                }
            }

            /**
             * Picks the background drawable in the same way as the colour. Unlisted statuses get
             * the INITIATED background.
             */
            private int getStatusBackground(String status) {
                switch (status.toUpperCase()) {
                    default:
                    case "INITIATED":
                        return R.drawable.intiated_order_status_bg;
                    case "SENT FOR PROCESSING":
                        return R.drawable.sent_for_processing_bg;
                    case "PROCESSING":
                        return R.drawable.processing_order_status_bg;
                    case "READY":
                        return R.drawable.ready_order_status_bg;
                    case "DELIVERED":
                        return R.drawable.delivered_order_status_bg;
                    case "CANCELED":
                        return R.drawable.cancelled_order_status_bg;

                }
            }

            /**
             * Opens the detail screen for the order at the current position, passing it as the
             * serializable "order" extra.
             */
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // NO_POSITION means the row has been removed or its layout is pending, so the
                // click is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                OrderObject orderObject = getItem(position);
                if (orderObject != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", orderObject);
                    startNewActivity(OrderDetailActivity.class, true, bundle);
                }
            }
        }
    }

    /**
     * Sends only the order ID and the new status to the server. The spinner shown here is hidden
     * on success, on a non-offline failure, and on the offline path because that path calls
     * onSuccess.
     */
    private void updateStatus(String status, OrderObject orderObject, int pos) {
        OrderObject statusUpdate = new OrderObject();
        statusUpdate.setOrderID(orderObject.getOrderID());
        statusUpdate.setStatus(status);
        showProgressDialog(true);
        RcWebServices.getInstance(context).updateOrder(statusUpdate, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject updatedOrder) {
                showProgressDialog(false);
                // The order returned by the server is stored locally.
                ControllerOrder.getInstance().insertOrder(updatedOrder, id -> {

                });
                if (status.equalsIgnoreCase("SENT FOR PROCESSING")) {
                }
            }

            @Override
            public void onFailure(int responseCode, String error) {
                // For offline response codes, the status is set on the local order and the full
                // order is queued as JSON, with the update and status-update flags, in a job that
                // waits for a network connection.
                if (RcApiResponseCodes.isOfflineCodes(responseCode)) {
                    orderObject.setStatus(status);
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    Data.Builder builder = new Data.Builder();
                    builder.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    builder.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    builder.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);
                    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    requestBuilder.setConstraints(constraints);
                    requestBuilder.setInputData(builder.build());
                    WorkManager.getInstance().enqueue(requestBuilder.build());
                    // Loads the order's stored items, using an empty list if none come back, then
                    // calls onSuccess with the local copy. This saves the order and hides the
                    // spinner as if the server had accepted the change.
                    ControllerOrder.getInstance().getItemsByOrderId(orderObject.getOrderID(), items -> {
                        orderObject.setItems(items == null ? new ArrayList<>() : items);
                        onSuccess(orderObject);
                    });
                } else {
                    // Any other failure shows the error message and hides the spinner.
                    DialogUtils.showErrMessage(context, error);
                    showProgressDialog(false);
                }
            }
        });
    }
}
