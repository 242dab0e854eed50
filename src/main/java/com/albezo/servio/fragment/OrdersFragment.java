/*
 * Shows a paged list of unpaid orders for one order source. Pages are fetched from the web service
 * and written to the local order store, while the adapter is fed only by the view model's orders
 * LiveData, never by the response directly. The source argument picks the query, the order type
 * and whether the add button shows. Scrolling to the end asks for the next page, a swipe restarts
 * at page 1, and employee names are loaded before the list observer is attached so rows can name
 * their server. Row buttons accept or cancel an order: an accept also goes to the kitchen display,
 * and an offline failure queues the change as background work and applies it locally.
 */
package com.albezo.servio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.activity.GuestCountActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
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

public class OrdersFragment extends BaseFragment {

    /**
     * Rows are matched by order ID, so a refreshed copy of the same order updates its row in place
     * instead of being removed and inserted again.
     */
    private static final DiffUtil.ItemCallback<OrderObject> DIFF_CALLBACK_ORDER = new DiffUtil.ItemCallback<OrderObject>() {
        @Override
        public boolean areItemsTheSame(@NonNull OrderObject oldItem, @NonNull OrderObject newItem) {
            return oldItem.getOrderID().equals(newItem.getOrderID());
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderObject oldItem, @NonNull OrderObject newItem) {
            // Returning false makes DiffUtil treat every matched row as changed, so each submitted
            // list rebinds all rows that remain, picking up new statuses or server names without
            // comparing fields.
            return false;
        }
    };
    /**
     * Bundle key set to true when the add button opens HomeActivity from this list.
     */
    public static final String IS_FROM_HOME_RESTAURANT_MODE = "IS_FROM_HOME_RESTAURANT_MODE";

    /**
     * Scroll metrics refreshed on each downward scroll to decide whether the last row has come on
     * screen.
     */
    int pastVisibleItems, totalItemCount, visibleItemCount;
    /**
     * Argument and bundle key for the order source, compared below against TABLE, TIKT, ONLINE and
     * BAR TAB.
     */
    public static final String ORDER_SOURCE = "OrderSource";
    private RecyclerView ordersRcv;
    private ProgressBar progressBar;
    /**
     * True while another page may be requested; cleared when a scroll starts a fetch and set again
     * only when a page response reaches onSuccess.
     */
    private boolean loading = true;
    /**
     * Set once a page shorter than 100 rows or a 404 comes back; blocks scroll fetches until a
     * swipe refresh or a new onActivityCreated resets it.
     */
    private boolean completelyLoaded = false;
    /**
     * Next page to request, counting from 1; advanced only after a full page of 100 rows.
     */
    int pageNo = 1;
    private OrderAdapter orderAdapter;

    /**
     * Sent as paymentStatus in every query, so only unpaid orders are requested.
     */
    private String paymentStatus = "UNPAID";
    /**
     * Employee ID to display name, filled from the local employee list and read each time a row
     * shows its server.
     */
    private final HashMap<Long, String> serverNames = new HashMap<>();
    private OrdersViewModel ordersViewModel;

    private TextView noOrdersTv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String sourceOfOrder;
    private View actionView;
    /**
     * Becomes ONLINE for the ONLINE source; every other source queries TABLE orders.
     */
    private String orderType = "TABLE";
    private FloatingActionButton fabAddOrder;

    /**
     * The source is kept in the arguments so it survives re-creation of the fragment; onCreate
     * reads it back.
     */
    public static OrdersFragment newInstance(String nameOrTable) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_SOURCE, nameOrTable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sourceOfOrder stays null and orderType keeps its TABLE default.
        if (getArguments() != null) {
            sourceOfOrder = getArguments().getString(ORDER_SOURCE);
            if ((sourceOfOrder.equalsIgnoreCase("ONLINE"))) {
                orderType = "ONLINE";
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_orders, container, false);
        initViews(view);
        return view;
    }

    /**
     * Only finds views and builds the adapter; listeners, layout manager and the first fetch are
     * set up in onActivityCreated, once the view model exists.
     */
    private void initViews(View view) {
        actionView = view.findViewById(R.id.actionView);
        ordersRcv = view.findViewById(R.id.ordersRcv);
        progressBar = view.findViewById(R.id.progressBar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        noOrdersTv = view.findViewById(R.id.noOrdersTv);
        fabAddOrder = view.findViewById(R.id.fabAddOrder);

        orderAdapter = new OrderAdapter();

        // The tab strip and action view in the inflated layout are not used by this screen.
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.GONE);

        actionView.setVisibility(View.GONE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the filter, status list and orders live as long as it does
        // across configuration changes.
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);

        ordersViewModel.sourceOfOrder.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String sourceOfOrder) {
                // These four sources hide the add button; any other source value shows it.
                if (sourceOfOrder.equalsIgnoreCase("TABLE") || sourceOfOrder.equalsIgnoreCase("TIKT") || sourceOfOrder.equalsIgnoreCase("ONLINE") || sourceOfOrder.equalsIgnoreCase("BAR TAB")) {
                    fabAddOrder.hide();
                } else {
                    fabAddOrder.show();
                }
            }
        });


        // Paging restarts each time the activity is created so the first fetch asks for page 1.
        pageNo = 1;
        completelyLoaded = false;

        // A pull restarts at page 1; the refresh spinner stops at once because the progress bar,
        // not the refresh indicator, tracks the request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            completelyLoaded = false;
            fetchOpenOrders();
            swipeRefreshLayout.setRefreshing(false);
        });


        ordersRcv.setAdapter(orderAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        ordersRcv.setLayoutManager(linearLayoutManager);
        ordersRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ordersRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end. For example 8 visible rows starting at
                // position 92 of 100 give 8 + 92 >= 100, so the next page is fetched once.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= (totalItemCount)) {
                            // Cleared before the request so further scroll events cannot start a
                            // second fetch for the same page.
                            loading = false;
                            if (!completelyLoaded) {
                                fetchOpenOrders();
                            }
                        }
                    }
                }
            }
        });
        // The first page is requested right away, without waiting for the employee lookup.
        fetchOpenOrders();
        // The orders observer is attached only inside this callback, so serverNames is already
        // filled when the first rows bind and can show server names.
        ControllerDataSync.getInstance().getEmployeesList(employeeEntities -> {
            if(employeeEntities != null) {
                for (EmployeeEntity employeeEntity : employeeEntities) {
                    serverNames.put(employeeEntity.getEmployeeID(), employeeEntity.getName());
                }
            }

            // LiveData.observe must run on the main thread, and getViewLifecycleOwner throws once
            // the view is gone, hence the hop to the UI thread and the null view check.
            activity.runOnUiThread(() -> {
                if (getView() == null) {
                    return;
                }
                ordersViewModel.orders.observe(getViewLifecycleOwner(), list -> {
                    orderAdapter.submitList(list);
                    // The empty label follows the list actually shown, not the size of the last
                    // network response.
                    if (orderAdapter.getItemCount() == 0) {
                        noOrdersTv.setVisibility(View.VISIBLE);
                    } else {
                        noOrdersTv.setVisibility(View.GONE);
                    }
                });
            });
        });
        // postValue delivers on a later main-thread pass, so the add-button observer above sees
        // the source after this method has returned.
        ordersViewModel.sourceOfOrder.postValue(sourceOfOrder);
        // The filter is ONLINE or TABLE, matching the orderType chosen in onCreate.
        if (sourceOfOrder.equalsIgnoreCase("ONLINE")) {
            ordersViewModel.filter.postValue("ONLINE");
        } else {
            ordersViewModel.filter.postValue("TABLE");
        }
        // Opens HomeActivity to start a new order for this source, flagged as coming from this
        // list.
        fabAddOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(IS_FROM_HOME_RESTAURANT_MODE, true);
                bundle.putString(ORDER_SOURCE, sourceOfOrder);
                startNewActivity(HomeActivity.class, true, bundle);
            }
        });
    }

    /**
     * Builds the query from source, type, payment status and the view model's status list, then
     * requests page pageNo with it.
     */
    private void fetchOpenOrders() {
        progressBar.setVisibility(View.VISIBLE);
        String query;
        // TIKT orders are TABLE orders narrowed by source, giving
        // type=TABLE&source=TIKT&paymentStatus=UNPAID.
        if (Util.validateNull(sourceOfOrder).equalsIgnoreCase("TIKT")) {
            query = "type=TABLE&source=" + sourceOfOrder + "&paymentStatus=" + paymentStatus;
        } else if (sourceOfOrder.equalsIgnoreCase("ONLINE")) {
            query = "type=" + orderType + "&paymentStatus=" + paymentStatus;
        } else {
            query = "type=" + orderType + "&source=" + sourceOfOrder + "&paymentStatus=" + paymentStatus;
        }
        // Each status is URL-encoded and joined with raw commas; for SENT FOR PROCESSING and READY
        // the query gains &status=SENT+FOR+PROCESSING,READY.
        if (ordersViewModel.statusList != null && !ordersViewModel.statusList.isEmpty()) {
            StringBuilder encodedValues = new StringBuilder();
            for (String value : ordersViewModel.statusList) {
                if (encodedValues.length() > 0) {
                    encodedValues.append(",");
                }
                try {
                    encodedValues.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            query += "&status=" + encodedValues.toString();
        }
        fetchOrder(query);
    }

    /**
     * Requests one page with the query; on success the rows go to the local store and are not
     * handed to the adapter here.
     */
    private void fetchOrder(String query) {
        RcWebServices.getInstance(context).fetchOrder(pageNo, query, new Callback<OrdersResponse>() {
            @Override
            public void onSuccess(OrdersResponse ordersResponse) {
                progressBar.setVisibility(View.INVISIBLE);
                // Lets the scroll listener ask for another page again.
                loading = true;
                if (ordersResponse != null) {
                    if (ordersResponse.getData() != null) {
                        // A full page of 100 moves pageNo on; fewer marks the end, so 37 rows set
                        // completelyLoaded and leave pageNo unchanged.
                        if (ordersResponse.getData().size() < 100) {
                            completelyLoaded = true;
                        } else {
                            pageNo++;
                        }
                        List<OrderObject> data = new ArrayList<>();

                        // cancelled orders are not stored locally
                        for (OrderObject orderObject : ordersResponse.getData()) {
                            if (!orderObject.getStatus().equalsIgnoreCase("CANCELED")) {
                                data.add(orderObject);
                            }
                        }
                        // The check is on the server's rows, so when every row was canceled an
                        // empty list is still inserted; the insert callback does nothing.
                        if (ordersResponse.getData() != null && ordersResponse.getData().size() > 0) {
                            ControllerOrder.getInstance().insertOrder(data, inserted -> {

                            });
                        }
                    }else{
                        // A response without data goes to onFailure with its message or a generic
                        // one; code 1 is not 404, so paging is not marked complete.
                        if (!Util.isEmpty(ordersResponse.getMessage()))
                            onFailure(1, ordersResponse.getMessage());
                        else
                            onFailure(1, getString(R.string.something_went_wrong));
                    }
                } else {
                    onFailure(1, getString(R.string.something_went_wrong));
                }
                // The empty label is set from whatever list the adapter holds at this moment.
                if (orderAdapter.getItemCount() == 0) {
                    noOrdersTv.setVisibility(View.VISIBLE);
                } else {
                    noOrdersTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                progressBar.setVisibility(View.INVISIBLE);
                // A 404 is read as no more pages, which stops scroll fetches.
                if (responseCode == 404) {
                    completelyLoaded = true;
                }
                if (orderAdapter.getItemCount() == 0) {
                    noOrdersTv.setVisibility(View.VISIBLE);
                } else {
                    noOrdersTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends a partial order holding only the ID and the new status; the progress dialog stays up
     * until the request ends either way.
     */
    private void updateStatus(final String status, final OrderObject orderObject, int pos) {
        OrderObject statusUpdate = new OrderObject();
        statusUpdate.setOrderID(orderObject.getOrderID());
        statusUpdate.setStatus(status);
        showProgressDialog(true);
        RcWebServices.getInstance(context).updateOrder(statusUpdate, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject updatedOrder) {
                showProgressDialog(false);
                // The server's copy of the order is written to the local store.
                ControllerOrder.getInstance().insertOrder(updatedOrder, id -> {

                });
                // Accepting an order also sends it to the kitchen display; canceling does not.
                if (status.equalsIgnoreCase("SENT FOR PROCESSING")) {
                    sendToKitchen(updatedOrder);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                // offline: queue the update for when the network is back and show it locally
                if (RcApiResponseCodes.isOfflineCodes(responseCode)) {
                    // The row's own object takes the new status, so both the queued request and
                    // the local copy carry it.
                    orderObject.setStatus(status);
                    // The worker runs only once a network connection is available.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    Data.Builder inputData = new Data.Builder();
                    // The whole order is serialized, not the partial statusUpdate, with flags
                    // marking it as an update of status.
                    inputData.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    inputData.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    inputData.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);
                    OneTimeWorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    workRequest.setConstraints(constraints);
                    workRequest.setInputData(inputData.build());
                    WorkManager.getInstance().enqueue(workRequest.build());
                    // Items are loaded from the local store so the order handed to onSuccess is
                    // complete enough to store and, on accept, send to the kitchen; an empty list
                    // is used when none come back.
                    ControllerOrder.getInstance().getItemsByOrderId(orderObject.getOrderID(), list -> {
                        orderObject.setItems(list != null ? list : new ArrayList<>());
                        onSuccess(orderObject);
                    });
                    // onSuccess, run from the item lookup, hides the dialog, so the error path
                    // below is skipped.
                    return;
                }
                DialogUtils.showErrMessage(context, errorMessage);
                showProgressDialog(false);
            }
        });
    }

    /**
     * Builds a kitchen display receipt for the order and sends it once the build succeeds; a build
     * failure is dropped without a message.
     */
    private void sendToKitchen(final OrderObject orderObject) {
        new ArrayList<>();
        KDSReceipt.getInstance(context, orderObject).buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt kdsReceipt) {
                kdsReceipt.sendToKds(true, true);
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
            }
        });
    }

    /**
     * Paged adapter whose rows may be null placeholders; the list it shows is submitted from
     * ordersViewModel.orders.
     */
    private class OrderAdapter extends PagedListAdapter<OrderObject, OrderAdapter.ViewHolder> {

        protected OrderAdapter() {
            super(DIFF_CALLBACK_ORDER);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // A null placeholder skips bindData, so the holder keeps whatever it last showed.
            final OrderObject orderObject = getItem(position);
            if (orderObject != null) {
                holder.bindData(orderObject);
            }
        }

        /**
         * Popup behind the more icon, which only TIKT rows show; only the guest entry is handled,
         * opening GuestCountActivity with the order ID.
         */
        private void showMorePopUpMenu(View v, OrderObject orderObject) {
            PopupMenu popupAddOrderMenu = new PopupMenu(v.getContext(), v);
            popupAddOrderMenu.getMenuInflater().inflate(R.menu.tikt_orders_more_menu, popupAddOrderMenu.getMenu());
            popupAddOrderMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.viewGuest && orderObject != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("OrderID", orderObject.getOrderID());
                        startNewActivity(GuestCountActivity.class, true, bundle);
                    }
                    // Returning false leaves the click unconsumed, and no other handler is set
                    // here.
                    return false;
                }
            });

            popupAddOrderMenu.show();
        }

        /**
         * One order row; the whole row and the more icon share onClick and are told apart by view
         * ID.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView orderIdTv, ticketNumberTv, externalOrderId, dateTv, customerNameTv, amountTv,
                    posIdTv, statusTv, serverTvs;
            private final MaterialButton acceptBut, cancelBut;
            private Button sendToKitchenBut;
            private final AppCompatImageView moreIv;
            private final AppCompatTextView sectionName, tableName, notes;
            private final LinearLayout tableLinear, linearAction, ticketLinear;


            public ViewHolder(@NonNull View itemView) {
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
                moreIv = itemView.findViewById(R.id.moreIv);
                notes = itemView.findViewById(R.id.notes);

                itemView.setOnClickListener(this);
                moreIv.setOnClickListener(this);
            }

            /**
             * Sets every view on each bind, because holders are recycled and any view left
             * untouched would keep the previous order's state.
             */
            public void bindData(OrderObject orderEntity) {

                // Portrait rows align the action buttons to the start edge; landscape keeps the
                // layout's own gravity.
                if (!isLandscapeMode) {
                    linearAction.setGravity(Gravity.START);
                }
                if (orderEntity == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }

                // Table info needs both a section and a table name; either one empty hides the
                // whole block.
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

                // Landscape and portrait use different note label strings.
                if (!Util.isEmpty(orderEntity.getNotes())) {
                    notes.setVisibility(View.VISIBLE);
                    if (isLandscapeMode) {
                        notes.setText(getString(R.string.order_notes_Uppercase_label, orderEntity.getNotes()));
                    } else {
                        notes.setText(getString(R.string.order_notes, orderEntity.getNotes()));
                    }
                } else {
                    notes.setVisibility(View.GONE);
                }


                // With a null source, moreIv is hidden as for any source other than TIKT.
                if (orderEntity.getSource() != null) {
                    if (orderEntity.getSource().equalsIgnoreCase("TIKT")) {
                        moreIv.setVisibility(View.VISIBLE);
                    } else {
                        moreIv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    moreIv.setVisibility(View.INVISIBLE);
                }

                // Offline orders get a cloud-off icon before the order ID; others have the icon
                // cleared.
                if (orderEntity.isOffline()) {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                } else {
                    orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                orderIdTv.setText(getString(R.string.order_id, String.valueOf(orderEntity.getOrderID())));
                String date = orderEntity.getDate();
                dateTv.setText(getString(R.string.label_date, RcDateFormatter.convertGmtToLocalTime(date)));

                if (orderEntity.getCustomer() != null) {
                    customerNameTv.setVisibility(View.VISIBLE);
                    customerNameTv.setText(MessageFormat.format("{0} {1}", Util.validateNull(orderEntity.getCustomer().getFirstName()),
                            Util.validateNull(orderEntity.getCustomer().getLastName())));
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
                    ticketNumberTv.setText(orderEntity.getTicketNumber());
                    ticketLinear.setVisibility(View.VISIBLE);
                } else {
                    ticketLinear.setVisibility(View.GONE);
                }

                // Accept and cancel exist only for ONLINE orders or TIKT-source orders; a TABLE
                // order from any other source hides the whole action row.
                if (!orderEntity.getType().equalsIgnoreCase("ONLINE") && !Util.validateNull(orderEntity.getSource()).equalsIgnoreCase("TIKT")) {
                    linearAction.setVisibility(View.GONE);
                    acceptBut.setVisibility(View.GONE);
                    cancelBut.setVisibility(View.GONE);
                } else {
                    linearAction.setVisibility(View.VISIBLE);
                    // Delivered or canceled orders show no buttons, orders in the kitchen hide and
                    // disable accept, and any other status, such as INITIATED, offers both.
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
                    }
                }
                statusTv.setText(orderEntity.getStatus());
                statusTv.setTextColor(getStatusColor(orderEntity.getStatus()));
                statusTv.setBackgroundResource(getStatusBackground(orderEntity.getStatus()));
                // Listeners are set again on each bind so they act on the order now held by this
                // holder.
                acceptBut.setOnClickListener(view -> updateStatus("SENT FOR PROCESSING", orderEntity, getAdapterPosition()));
                cancelBut.setOnClickListener(view -> updateStatus("CANCELED", orderEntity, getAdapterPosition()));
                // The server name shows only when the ID is in serverNames; a name added later
                // appears the next time the row binds.
                if (orderEntity.getServerID() != null && serverNames.containsKey(orderEntity.getServerID())) {
                    serverTvs.setVisibility(View.VISIBLE);
                    serverTvs.setText(getString(R.string.serverText, serverNames.get(orderEntity.getServerID())));
                } else {
                    serverTvs.setVisibility(View.GONE);
                }
            }

            /**
             * Any status not listed gets the INITIATED color.
             */
            private int getStatusColor(String value) {
                switch (value.toUpperCase()) {
                    case "INITIATED":
                        return Color.parseColor("#D6B306");
                    case "PROCESSING":
                        return Color.parseColor("#0099E5");
                    case "SENT FOR PROCESSING":
                        return Color.parseColor("#E15B31");
                    case "READY":
                        return Color.parseColor("#23C3A3");
                    case "DELIVERED":
                        return Color.parseColor("#520099");
                    case "CANCELED":
                        return Color.parseColor("#EE343D");
                }
                return Color.parseColor("#D6B306");
            }

            /**
             * Any status not listed falls back to the INITIATED background, matching
             * getStatusColor.
             */
            private int getStatusBackground(String value) {
                switch (value.toUpperCase()) {
                    case "INITIATED":
                        return R.drawable.intiated_order_status_bg;
                    case "PROCESSING":
                        return R.drawable.processing_order_status_bg;
                    case "SENT FOR PROCESSING":
                        return R.drawable.sent_for_processing_bg;
                    case "READY":
                        return R.drawable.ready_order_status_bg;
                    case "DELIVERED":
                        return R.drawable.delivered_order_status_bg;
                    case "CANCELED":
                        return R.drawable.cancelled_order_status_bg;
                }
                return R.drawable.intiated_order_status_bg;
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION occurs while the row is being removed or awaiting layout; the click
                // is then ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final OrderObject orderObject = getItem(position);
                if (v.getId() == R.id.moreIv) {
                    showMorePopUpMenu(v, orderObject);
                } else {
                    if (orderObject != null) {
                        Bundle bundle = new Bundle();
                        // The order is passed whole as a Serializable extra to the detail screen.
                        bundle.putSerializable("order", orderObject);
                        startNewActivity(OrderDetailActivity.class, true, bundle);
                    }
                }
            }
        }

    }
}
