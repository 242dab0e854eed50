/*
 * Shows open orders for one order source in a paged list, and lets staff filter them, accept or
 * cancel them, and open their details. fetchOpenOrders builds a query from the current source,
 * payment status and status filters. It requests one page of orders and writes the result to the
 * local store through ControllerOrder. The rows on screen come only from ordersViewModel.orders,
 * which is observed once employee names are loaded. Each tab, filter or refresh change resets
 * pageNo and completelyLoaded before fetching. An accepted order goes to the kitchen display, and
 * a status change that fails for lack of network is queued as background work.
 */
package com.albezo.servio.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.enums.PosConfigType;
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
 * Relies on members inherited from BaseActivity: context, isLandscapeMode, startNewActivity,
 * showProgressDialog and displayBackButton.
 */
public class OrdersActivity extends BaseActivity {

    /**
     * Gate for scroll paging. The scroll listener clears it before it requests a page, and both
     * fetchOpenOrders callbacks set it again, so only one scroll-driven request runs at a time.
     */
    private boolean loading = true;
    /**
     * Set once the server returns a short page or a not-found code. It stops scroll paging until a
     * tab, filter or refresh change resets it.
     */
    private boolean completelyLoaded = false;

    /**
     * Scroll snapshot that onScrolled refreshes on every downward scroll and compares to decide
     * when the list bottom is reached.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Page to request next. It starts at 1, goes up by one after each full page of 100, and goes
     * back to 1 on every tab, filter or refresh change.
     */
    int pageNo = 1;
    OrdersViewModel ordersViewModel;

    /**
     * Current source filter: TABLE, ONLINE or TIKT. It is sent as the type parameter and also
     * posted to ordersViewModel.filter.
     */
    private String sourceOfOrder = "TABLE";
    /**
     * Starts as UNPAID, which matches the Unpaid item checked in the filter menu. The payment
     * items switch it between PAID and UNPAID.
     */
    private String paymentStatus = "UNPAID";

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    TextView noOrdersTv;
    private PopupMenu filterMenu;

    /**
     * Maps employee ID to display name, filled once from the employees list. bindData shows a
     * server line only for IDs found here.
     */
    private final HashMap<Long, String> serverNames = new HashMap<>();

    /**
     * Intent extra key. A value of 1 opens the screen on the Online tab, and any other value or no
     * extra opens it on the Table tab.
     */
    public static final String DEFAULT_TAB = "DEFAULT_TAB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the view model before initViews, because the listeners and the first fetch
        // registered there read and write its fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);
        displayBackButton();
        setTitle(R.string.open_orders);
        initViews();
        // The empty-state text starts hidden. It is shown later only when a fetch or a list update
        // leaves the adapter with zero rows.
        noOrdersTv.setVisibility(View.GONE);
    }

    private RecyclerView ordersRcv;
    OrderAdapter orderAdapter;

    /**
     * Wires the tabs, merge and split actions, list, scroll paging, filter menu and employee
     * lookup, and starts the first fetch. It runs once from onCreate.
     */
    private void initViews() {
        ordersRcv = findViewById(R.id.ordersRcv);
        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        noOrdersTv = findViewById(R.id.noOrdersTv);

        orderAdapter = new OrderAdapter();

        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Tab order fixes the position mapping in onTabSelected: 0 is TABLE, 1 is ONLINE, 2 is
        // TIKT. Adding a tab means updating that switch too.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.table_label)));
        // Adding the Online tab with selected set to true makes it the starting tab. The listener
        // is attached only afterwards, so this selection does not trigger onTabSelected or a
        // fetch.
        if (getIntent().getIntExtra(DEFAULT_TAB, 0) == 1) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.online)), true);
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.online)));
        }
        tabLayout.addTab(tabLayout.newTab().setText("TIKT"));

        // Keeps sourceOfOrder in step with the starting tab, because the tab listener is not yet
        // attached to set it.
        if (getIntent().getIntExtra(DEFAULT_TAB, 0) == 1) {
            sourceOfOrder = "ONLINE";
        } else {
            sourceOfOrder = "TABLE";
        }

        // Only selection changes are handled. Tapping the already selected tab does nothing, and
        // reloading goes through the refresh menu item instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with no text leaves sourceOfOrder unchanged, but the reset and the refetch
                // below still run for the old source.
                if (tab.getText() != null) {
                    int pos = tab.getPosition();
                    switch (pos) {
                        case 0:
                            sourceOfOrder = "TABLE";
                            break;
                        case 1:
                            sourceOfOrder = "ONLINE";
                            break;
                        case 2:
                            sourceOfOrder = "TIKT";
                            break;
                    }
                }
                // Posts the new source to the view model, clears the empty state and restarts
                // paging at page 1 before fetching. The loading flag is not touched here, so a
                // scroll request still in flight keeps its gate.
                ordersViewModel.filter.postValue(sourceOfOrder);
                noOrdersTv.setVisibility(View.GONE);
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


        final View mergeBut = findViewById(R.id.mergeBut);
        final View splitLayout = findViewById(R.id.splitLayout);

        // Merge and split both open MergeOrdersActivity. Split passes IS_SPLIT as true, and merge
        // passes no bundle.
        mergeBut.setOnClickListener(view -> startNewActivity(MergeOrdersActivity.class, true));

        splitLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(MergeOrdersActivity.IS_SPLIT, true);
            startNewActivity(MergeOrdersActivity.class, true, bundle);
        });

        final View actionView = findViewById(R.id.actionView);

        // The merge and split action bar is hidden only when the restaurant-mode config reports
        // true. A false or null answer leaves it visible.
        ControllerDataSync.getInstance().isPosConfigEnabled(
                PosConfigType.SERVIO_RESTAURANT_MODE.getName(), aBoolean -> {
                    if (aBoolean != null) {
                        if (aBoolean) {
                            actionView.setVisibility(View.GONE);
                        } else {
                            actionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        actionView.setVisibility(View.VISIBLE);
                    }
                });

        ordersRcv.setAdapter(orderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ordersRcv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ordersRcv.addItemDecoration(dividerItemDecoration);
        ordersRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy greater than 0) are checked, so scrolling up or the
                // initial layout never triggers a page request.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Paging starts once the last loaded row is on screen while scrolling down.
                    // loading is cleared before the request and set again when fetchOpenOrders
                    // answers, so further scroll events cannot start a second request for the
                    // same page. Example: 8 rows visible from position 92 of 100 gives 8 + 92 >=
                    // 100, so the next page is requested.
                    if (loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = false;
                        if (!completelyLoaded) {
                            fetchOpenOrders();
                        }
                    }
                }
            }
        });

        // Loads page 1 for the starting source. This call does not go through the scroll gate, and
        // loading is already true at this point.
        fetchOpenOrders();

        // Pull-to-refresh is turned off. The refresh option in the toolbar menu reloads instead.
        swipeRefreshLayout.setEnabled(false);

        //Init the popup menu
        filterMenu = new PopupMenu(this, tabLayout, Gravity.TOP | Gravity.END);
        filterMenu.getMenuInflater().inflate(R.menu.open_orders_filers_menu, filterMenu.getMenu());
        // The status items are looked up once here, and Apply reads their checked state to build
        // ordersViewModel.statusList.
        MenuItem menuItemInitiated = filterMenu.getMenu().findItem(R.id.menu_initiated);
        MenuItem menuItemProcessing = filterMenu.getMenu().findItem(R.id.menu_processing);
        MenuItem menuItemReady = filterMenu.getMenu().findItem(R.id.menu_ready);
        MenuItem menuItemDelivered = filterMenu.getMenu().findItem(R.id.menu_delivered);
        MenuItem menuItemCancelled = filterMenu.getMenu().findItem(R.id.menu_canceled);
        MenuItem paymentStatusUnpaid = filterMenu.getMenu().findItem(R.id.menu_unpaid);
        // Marks Unpaid as the checked payment item, matching the initial paymentStatus value.
        paymentStatusUnpaid.setChecked(true);

        // The listener handles three kinds of click: a payment item refetches at once, a status
        // item only toggles its check, and Apply rebuilds the status list and refetches.
        filterMenu.setOnMenuItemClickListener(menuItem -> {
            // A payment choice applies immediately without waiting for Apply. It resets paging and
            // fetches using the activity's paymentStatus field.
            if (menuItem.getItemId() == R.id.menu_paid || menuItem.getItemId() == R.id.menu_unpaid) {
                // The clicked payment item sets the current value to PAID or UNPAID.
                if (menuItem.getItemId() == R.id.menu_unpaid) {
                    paymentStatus = "UNPAID";
                } else {
                    paymentStatus = "PAID";
                }
                menuItem.setChecked(true);
                pageNo = 1;
                completelyLoaded = false;
                fetchOpenOrders();
                // The view model receives the payment status after the fetch starts. That fetch
                // does not read it, because fetchOpenOrders builds its query from the activity's
                // own field.
                ordersViewModel.paymentStatus = paymentStatus;
                ordersViewModel.filter.postValue(sourceOfOrder);
            } else if (menuItem.getGroupId() == R.id.statusGroup) {
                // Toggles the status check without fetching anything. The collapsible action view
                // with an expand listener that returns false keeps the popup open, so several
                // statuses can be toggled before Apply.
                menuItem.setChecked(!menuItem.isChecked());
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                menuItem.setActionView(new View(context));
                menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return false;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return false;
                    }
                });
                // Returns false so the status click is not reported as handled, which lets the
                // popup stay open.
                return false;
            } else if (menuItem.getItemId() == R.id.menu_apply) {
                filterMenu.dismiss();
                // Builds a new list from the checked items on each Apply. If nothing is checked
                // the list is empty, and fetchOpenOrders then sends no status parameter.
                ordersViewModel.statusList = new ArrayList<>();
                if (menuItemInitiated.isChecked()) {
                    ordersViewModel.statusList.add("INITIATED");
                }
                if (menuItemProcessing.isChecked()) {
                    ordersViewModel.statusList.add("PROCESSING");
                }
                if (menuItemReady.isChecked()) {
                    ordersViewModel.statusList.add("READY");
                }
                if (menuItemDelivered.isChecked()) {
                    ordersViewModel.statusList.add("DELIVERED");
                }
                // Canceled both adds the CANCELED status to the query and sets
                // needToShowCancelled. Without that flag, fetchOpenOrders drops cancelled rows
                // before storing them.
                if (menuItemCancelled.isChecked()) {
                    ordersViewModel.needToShowCancelled = true;
                    ordersViewModel.statusList.add("CANCELED");
                } else {
                    ordersViewModel.needToShowCancelled = false;
                }
                ordersViewModel.filter.postValue(sourceOfOrder);
                pageNo = 1;
                completelyLoaded = false;
                fetchOpenOrders();
            }
            // Returning true lets payment and Apply clicks close the popup as usual.
            return true;
        });
        // The orders observer is attached only after the employee lookup answers, so server names
        // are in serverNames before any row is bound. A null list leaves the map empty, and no
        // server lines are shown.
        ControllerDataSync.getInstance().getEmployeesList(list -> {
            if (list != null) {
                for (EmployeeEntity employeeEntity : list) {
                    serverNames.put(employeeEntity.getEmployeeID(), employeeEntity.getName());
                }
            }
            // observe must be called on the main thread, and the employees callback's thread is
            // not fixed by this code.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ordersViewModel.orders.observe(OrdersActivity.this, orderObjectEntities ->
                    {
                        orderAdapter.submitList(orderObjectEntities);
                        if (orderAdapter.getItemCount() == 0) {
                            noOrdersTv.setVisibility(View.VISIBLE);
                        } else {
                            noOrdersTv.setVisibility(View.GONE);
                        }
                    });
                }
            });
        });
        // Posts the starting source so the view model has a filter value before the observer is
        // attached.
        ordersViewModel.filter.postValue(sourceOfOrder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.open_orders_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Filter opens the popup. Refresh restarts paging from page 1 for the current source and
        // filters.
        if (menuItem.getItemId() == R.id.menu_filter) {
            filterMenu.show();
        } else if (menuItem.getItemId() == R.id.menu_refresh) {
            pageNo = 1;
            completelyLoaded = false;
            fetchOpenOrders();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Decides which rows a new orders list updates in place.
     */
    private static final DiffUtil.ItemCallback<OrderObject> DIFF_CALLBACK_ORDER =
            new DiffUtil.ItemCallback<OrderObject>() {
                @Override
                public boolean areItemsTheSame(@NonNull OrderObject oldItem,
                                               @NonNull OrderObject newItem) {
                    // Rows are matched by order ID. The two IDs are compared with equals, so they
                    // must be non-null.
                    return oldItem.getOrderID().equals(newItem.getOrderID());
                }

                @Override
                public boolean areContentsTheSame(@NonNull OrderObject oldItem,
                                                  @NonNull OrderObject newItem) {
                    // Contents are never treated as equal, so a row with a matching ID is rebound
                    // every time a list is submitted, and a changed status always shows.
                    return false;
                }
            };

    /**
     * Binds order rows from the paged list submitted by the orders observer, using
     * DIFF_CALLBACK_ORDER to match rows across lists.
     */
    class OrderAdapter extends PagedListAdapter<OrderObject, OrderAdapter.ViewHolder> {

        protected OrderAdapter() {
            super(DIFF_CALLBACK_ORDER);
        }

        @NonNull
        @Override
        public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context)
                    .inflate(R.layout.layout_order, viewGroup, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder viewHolder, int i) {
            // getItem can return null for a row that is not loaded yet. Such a row is left with
            // whatever it showed before.
            OrderObject orderEntity = getItem(i);
            if (orderEntity != null) {
                viewHolder.bindData(orderEntity);
            }
        }

        /**
         * Holds one order row. The whole row opens the order details, and the more icon opens the
         * TIKT popup menu.
         */
        @SuppressLint("NonConstantResourceId")
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView orderIdTv;
            private final TextView dateTv;
            private final TextView customerNameTv;
            private final TextView statusTv;
            private final TextView posIdTv;
            private final TextView amountTv;
            private final MaterialButton acceptBut;
            private final MaterialButton cancelBut;
            private final TextView ticketNumberTv;
            private final LinearLayout linearAction;
            private final AppCompatTextView sectionName, tableName;
            private final LinearLayout tableLinear, ticketLinear;
            private final TextView externalOrderId;
            private final TextView serverTvs;
            private final AppCompatImageView moreIv;
            private final AppCompatTextView notes;
            private Button sendToKitchenBut;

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
             * Fills every field of the row and sets each optional view to visible or gone, so a
             * recycled holder never shows data from an earlier order.
             */
            @SuppressLint("SetTextI18n")
            public void bindData(OrderObject orderEntity) {

                // In portrait the action buttons align to the start. In landscape the gravity set
                // by the layout is left as it is.
                if (!isLandscapeMode) {
                    linearAction.setGravity(Gravity.START);
                }

                if (orderEntity == null) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);

                    // The table line appears only when both section and table names are present.
                    // Its text is built from both names with the tableOrSection string.
                    if (!Util.isEmpty(orderEntity.getSectionName()) && !Util.isEmpty(orderEntity.getTableName())) {
                        sectionName.setText(orderEntity.getSectionName());
                        tableName.setText(getString(R.string.tableOrSection, orderEntity.getSectionName(), orderEntity.getTableName()));
                        sectionName.setVisibility(View.VISIBLE);
                        tableName.setVisibility(View.VISIBLE);
                        tableLinear.setVisibility(View.VISIBLE);
                    } else {
                        sectionName.setVisibility(View.GONE);
                        tableName.setVisibility(View.GONE);
                        tableLinear.setVisibility(View.GONE);
                    }

                    if (!Util.isEmpty(orderEntity.getNotes())) {
                        notes.setVisibility(View.VISIBLE);
                        // Landscape uses the uppercase notes label, and portrait uses the plain
                        // notes label.
                        if (isLandscapeMode) {
                            notes.setText(getString(R.string.order_notes_Uppercase_label, orderEntity.getNotes()));
                        } else {
                            notes.setText(getString(R.string.order_notes, orderEntity.getNotes()));
                        }
                    } else {
                        notes.setVisibility(View.GONE);
                    }


                    // The more menu applies only to TIKT orders. INVISIBLE, not GONE, keeps its
                    // space so the row layout does not shift.
                    if (orderEntity.getSource() != null) {
                        if (orderEntity.getSource().equalsIgnoreCase("TIKT")) {
                            moreIv.setVisibility(View.VISIBLE);
                        } else {
                            moreIv.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        moreIv.setVisibility(View.INVISIBLE);
                    }

                    // Orders flagged offline get a cloud-off icon before their ID. The icon is
                    // cleared otherwise, because holders are reused.
                    if (orderEntity.isOffline()) {
                        orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                    } else {
                        orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    orderIdTv.setText(getString(R.string.order_id, String.valueOf(orderEntity.getOrderID())));
                    final String date = orderEntity.getDate();
                    // The stored date is in GMT and is converted to local time for display.
                    dateTv.setText(getString(R.string.label_date, RcDateFormatter.convertGmtToLocalTime(date)));

                    if (orderEntity.getCustomer() != null) {
                        customerNameTv.setVisibility(View.VISIBLE);
                        customerNameTv.setText(MessageFormat.format("{0} {1}", Util.validateNull(orderEntity.getCustomer().getFirstName()),
                                Util.validateNull(orderEntity.getCustomer().getLastName())));
                    } else {
                        customerNameTv.setVisibility(View.GONE);
                    }

                    // The amount is shown with two decimals, for example 12.5 shows as 12.50 in
                    // the price_with_dollar_sign format.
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

                    // Accept and Cancel apply only to ONLINE orders or orders with the TIKT
                    // source. Every other order hides the whole action row.
                    if (!orderEntity.getType().equalsIgnoreCase("ONLINE") &&
                            !Util.validateNull(orderEntity.getSource()).equalsIgnoreCase("TIKT")) {
                        linearAction.setVisibility(View.GONE);
                        acceptBut.setVisibility(View.GONE);
                        cancelBut.setVisibility(View.GONE);
                    } else {
                        linearAction.setVisibility(View.VISIBLE);
                        // The status is upper-cased before matching. An order already sent,
                        // processing or ready cannot be accepted or cancelled again, and a
                        // delivered or cancelled one is final.
                        switch (orderEntity.getStatus().toUpperCase()) {
                            case "PROCESSING":
                            case "SENT FOR PROCESSING":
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

                            // Any other status, such as INITIATED, shows an enabled Accept and a
                            // Cancel.
                            default:
                                acceptBut.setText(getString(R.string.accept));
                                acceptBut.setEnabled(true);
                                acceptBut.setVisibility(View.VISIBLE);
                                cancelBut.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    statusTv.setText(orderEntity.getStatus());
                    statusTv.setTextColor(getStatusColor(orderEntity.getStatus()));
                    statusTv.setBackgroundResource(getStatusBackground(orderEntity.getStatus()));

                    // Accept requests SENT FOR PROCESSING, which updateStatus also uses as the cue
                    // to send the order to the kitchen. Cancel requests CANCELED.
                    acceptBut.setOnClickListener(v -> {
                        updateStatus("SENT FOR PROCESSING", orderEntity, getAdapterPosition());
                    });

                    cancelBut.setOnClickListener(v -> {
                        updateStatus("CANCELED", orderEntity, getAdapterPosition());
                    });

                    // A server line is shown only when the order has a server ID that the
                    // employees list resolved to a name.
                    if (orderEntity.getServerID() != null && serverNames.containsKey(orderEntity.getServerID())) {
                        serverTvs.setVisibility(View.VISIBLE);
                        serverTvs.setText(getString(R.string.serverText, serverNames.get(orderEntity.getServerID())));
                    } else {
                        serverTvs.setVisibility(View.GONE);
                    }
                }
            }

            /**
             * Maps the status to a text colour and is paired with getStatusBackground. Both
             * upper-case the input, so a null status would throw.
             */
            private int getStatusColor(String status) {
                switch (status.toUpperCase()) {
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

                    // Unknown statuses fall back to the INITIATED colour.
                    default:
                        return Color.parseColor("#D6B306");
                }
            }

            /**
             * Uses the same status cases as getStatusColor. Unknown statuses get the INITIATED
             * background.
             */
            private int getStatusBackground(String status) {
                switch (status.toUpperCase()) {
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

                    default:
                        return R.drawable.intiated_order_status_bg;
                }
            }

            @Override
            public void onClick(View view) {
                // Ignores clicks while the row has no adapter position, for example during a list
                // update, because getItem needs a valid index.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OrderObject orderObject = getItem(getAdapterPosition());

                // The more icon opens the popup even when the item is null, and that menu checks
                // for null itself. A tap on the row opens the details only for a loaded item.
                if (view.getId() == R.id.moreIv) {
                    showMorePopUpMenu(view, orderObject);
                } else {
                    if (orderObject != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", orderObject);
                        startNewActivity(OrderDetailActivity.class, true, bundle);
                    }
                }
            }
        }

        /**
         * Builds a new popup for each tap, anchored to the tapped icon. The local variable hides
         * the activity's filterMenu field.
         */
        private void showMorePopUpMenu(View view, final OrderObject orderObject) {
            PopupMenu filterMenu;
            filterMenu = new PopupMenu(view.getContext(), view);
            filterMenu.getMenuInflater().inflate(R.menu.tikt_orders_more_menu, filterMenu.getMenu());
            filterMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // View Guest opens GuestCountActivity and passes the order ID as a long under
                    // the OrderID key.
                    if (menuItem.getItemId() == R.id.viewGuest) {
                        if (orderObject != null) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("OrderID", orderObject.getOrderID());
                            startNewActivity(GuestCountActivity.class, true, bundle);
                        }
                    }
                    // Returns false, so the click is reported as not handled and the popup closes
                    // normally.
                    return false;
                }
            });
            filterMenu.show();
        }
    }

    /**
     * Sends the new status and, on success, refreshes the local copy and sends accepted orders to
     * the kitchen. adapterPosition is not read in this method.
     */
    private void updateStatus(String status, OrderObject orderObject, int adapterPosition) {
        // The request body carries only the order ID and the new status, not the full order.
        OrderObject statusUpdate = new OrderObject();
        statusUpdate.setOrderID(orderObject.getOrderID());
        statusUpdate.setStatus(status);
        showProgressDialog(true);
        RcWebServices.getInstance(context).updateOrder(statusUpdate, new Callback<OrderObject>() {
            @Override
            public void onSuccess(final OrderObject responseObject) {
                showProgressDialog(false);
                // Writes the server's copy to the local store, and the list on screen updates
                // through the orders observer. The insert's result is ignored.
                ControllerOrder.getInstance().insertOrder(responseObject, response -> {
                });
                // Only an Accept (SENT FOR PROCESSING) sends the order to the kitchen display. A
                // cancel does not.
                if (status.equalsIgnoreCase("SENT FOR PROCESSING")) {
                    sendToKitchen(responseObject);
                }
            }

            @Override
            public void onFailure(int responseCode, String error) {
                // Only offline-type response codes are queued for retry. Any other failure shows
                // the error and drops the change.
                if (RcApiResponseCodes.isOfflineCodes(responseCode)) {
                    // This is the same object the row is bound to, so setting the status here also
                    // changes the order shown until the next list update.
                    final OrderObject queuedOrder = orderObject;
                    queuedOrder.setStatus(status);
                    // The background job runs only once a network connection is available.
                    Constraints.Builder constraintBuilder;
                    constraintBuilder = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintBuilder.build();

                    Data.Builder dataBuilder = new Data.Builder();
                    // The job gets the whole order as JSON, with flags marking it as an update and
                    // a status update.
                    dataBuilder.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(queuedOrder));
                    dataBuilder.putBoolean(OrderPostWorker.IS_UPDATE, true);

                    dataBuilder.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);
                    OneTimeWorkRequest.Builder onetimeBuilder = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    onetimeBuilder.setConstraints(constraints);
                    onetimeBuilder.setInputData(dataBuilder.build());
                    WorkManager.getInstance().enqueue(onetimeBuilder.build());

                    // Loads the order's stored items, or an empty list if none are found. It then
                    // calls onSuccess as if the server had answered, so the local store, the
                    // progress dialog and the kitchen ticket are handled the same way offline.
                    ControllerOrder.getInstance().getItemsByOrderId(queuedOrder.getOrderID().longValue(), response -> {
                        queuedOrder.setItems(response != null ? response : new ArrayList<>());
                        onSuccess(queuedOrder);
                    });
                } else {
                    // A non-offline failure only reports the error and hides the progress dialog.
                    // The order keeps its old status.
                    DialogUtils.showErrMessage(context, error);
                    showProgressDialog(false);
                }
            }
        });
    }

    /**
     * Requests page pageNo for the current filters and stores the result locally. The callbacks
     * move paging forward, set loading again, and update the empty-state text.
     */
    private void fetchOpenOrders() {
        progressBar.setVisibility(View.VISIBLE);
        String typeParams;
        // TIKT is not sent as a type. It is sent as type=TABLE with source=TIKT, for example
        // type=TABLE&source=TIKT&paymentStatus=UNPAID. The other tabs give
        // type=ONLINE&paymentStatus=UNPAID or the TABLE equivalent.
        if (Util.validateNull(sourceOfOrder).equalsIgnoreCase("TIKT")) {
            typeParams = "type=TABLE" + "&source=" + sourceOfOrder + "&paymentStatus=" + paymentStatus;
        } else {
            typeParams = "type=" + sourceOfOrder + "&paymentStatus=" + paymentStatus;
        }

        // The status parameter is added only when Apply left at least one status checked.
        if (ordersViewModel.statusList != null && !ordersViewModel.statusList.isEmpty()) {
            StringBuilder statusQueryParam = new StringBuilder();
            // Join the encoded statuses into one comma-separated parameter

            for (String status : ordersViewModel.statusList) {
                // Each status is URL-encoded, but the commas between them are added raw. For
                // example, INITIATED and READY give &status=INITIATED,READY.
                if (statusQueryParam.length() > 0) {
                    statusQueryParam.append(",");
                }
                try {
                    statusQueryParam.append(URLEncoder.encode(status, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            typeParams = typeParams + "&status=" + statusQueryParam.toString();
        }
        // Each call asks for one page. Nothing here cancels a request still in flight when the
        // filters change.
        RcWebServices.getInstance(context).fetchOrder(pageNo, typeParams, new Callback<OrdersResponse>() {
            @Override
            public void onSuccess(OrdersResponse ordersResponse) {
                progressBar.setVisibility(View.INVISIBLE);
                // Sets loading again so the next scroll to the bottom can request another page.
                loading = true;
                if (ordersResponse != null) {
                    if (ordersResponse.getData() != null) {
                        // The page size is taken as 100. For example, 100 rows move to page 2,
                        // while 37 rows mark the list complete and stop paging.
                        if (ordersResponse.getData().size() < 100) {
                            completelyLoaded = true;
                        } else {
                            pageNo++;
                        }
                        List<OrderObject> orderObjects = new ArrayList<>();
                        for (OrderObject orderObject : ordersResponse.getData()) {
                            // Cancelled orders from the server are dropped before they reach the
                            // local store unless the Canceled filter is applied. The list on
                            // screen comes from ordersViewModel.orders, not from this response.
                            if (ordersViewModel.needToShowCancelled || !orderObject.getStatus().equalsIgnoreCase("CANCELED")) {
                                orderObjects.add(orderObject);
                            }
                        }
                        // Writes to the local store only when the server returned at least one
                        // row. An empty page changes nothing locally.
                        if (ordersResponse.getData() != null && ordersResponse.getData().size() > 0) {
                            ControllerOrder.getInstance().insertOrder(orderObjects, response -> {
                            });
                        }
                    } else if (!Util.isEmpty(ordersResponse.getMessage())) {
                        onFailure(1, ordersResponse.getMessage());
                    } else {
                        onFailure(1, getString(R.string.something_went_wrong));
                    }
                } else {
                    onFailure(1, getString(R.string.something_went_wrong));
                }

                // Checks the rows the adapter holds now. This page reaches the adapter only later,
                // through the orders observer.
                if (orderAdapter.getItemCount() == 0) {
                    noOrdersTv.setVisibility(View.VISIBLE);
                } else {
                    noOrdersTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int responseCode, String error) {
                progressBar.setVisibility(View.INVISIBLE);
                loading = true;
                // A not-found response is read as no further pages. Other failures leave paging
                // open, so a later scroll can retry the same page.
                if (responseCode == RcApiResponseCodes.RESOURCE_NOT_FOUND_CODE) {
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
     * Builds a kitchen display receipt for the order and sends it once the receipt request is
     * built.
     */
    private void sendToKitchen(final OrderObject orderObject) {
        new ArrayList<>();
        // The receipt is created from the order object, which on the offline path carries items
        // loaded from the local store.
        KDSReceipt receipt = KDSReceipt.getInstance(context, orderObject);
        // buildRequest answers through the callback. A failure there is reported, and no kitchen
        // ticket is sent.
        receipt.buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt receipt) {
                // Sends the built receipt to the kitchen display.
                receipt.sendToKds(true, true);
            }

            @Override
            public void onFailure(int responseCode, String error) {
                // Shows the error on the main thread, because the callback's thread is not fixed
                // by this code.
                runOnUiThread(() -> DialogUtils.showErrMessage(context, error));
            }
        });
    }
}
