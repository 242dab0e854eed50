/*
 * Shows the restaurant floor as a vertical list of sections, each with a horizontal row of table
 * cards coloured by order and allocation state. Section lists come from the view model's live data
 * and are stored in a field. populateTables then loads each section's active tables with their
 * order and allocation on a background thread and hands the result to SectionAdapter, which builds
 * a TablesRowAdapter for every bound section. Repaints are triggered by order changes, allocation
 * changes, the open-order fetch from the server and a 30-second timer. Tapping a free table marks
 * it allocated locally and on the server, records it in TempTxnData and opens HomeActivity.
 */
package com.albezo.servio.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.albezo.servio.R;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.MergeOrdersActivity;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.fragment.dialog.GuestCountDialog;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.RestaurantHomeActivityViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTableAndOrder;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.RcDateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RestaurantTableFragment extends BaseFragment {

    /**
     * Boolean extra sent to HomeActivity when it is opened from a table card on this screen.
     */
    public static final String IS_FROM_HOME_RESTAURANT_MODE = "IS_FROM_HOME_RESTAURANT_MODE";
    /**
     * Extra key under which the chosen table id is passed as a long.
     */
    public static final String SELECTED_TABLE_ID = "SelectedTableID";

    private RestaurantHomeActivityViewModel restaurantHomeActivityViewModel;
    /**
     * Latest section list from the view model. populateTables snapshots it and compares by
     * reference afterwards to drop results built from an older list.
     */
    private List<QsrSectionWithTableAndOrder> qsrSectionWithTableAndOrders;
    private RecyclerView sectionRecy;
    /**
     * Holds whichever row adapter was created last, because every section bind replaces it.
     */
    private TablesRowAdapter tablesRowAdapter;
    private SectionAdapter sectionAdapter;
    private ProgressBar progressBar;
    private LinearLayout mergeBut;
    private LinearLayout splitLayout;
    /**
     * Becomes true once the expeditor POS config reports enabled, and gates the long-press guest
     * dialog on table cards.
     */
    private boolean isExpediter = false;

    /**
     * Factory that attaches an empty arguments bundle.
     */
    public static RestaurantTableFragment newInstance() {
        RestaurantTableFragment fragment = new RestaurantTableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restaurant_table, container, false);
        initViews(view);
        return view;
    }

    /**
     * Views bound here are used by the listeners attached in onActivityCreated, so this has to run
     * first.
     */
    private void initViews(View view) {
        sectionRecy = view.findViewById(R.id.sectionRecy);
        progressBar = view.findViewById(R.id.progressBar);
        mergeBut = view.findViewById(R.id.mergeBut);
        splitLayout = view.findViewById(R.id.splitLayout);

        sectionRecy.setHasFixedSize(true);
        sectionAdapter = new SectionAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        sectionRecy.setLayoutManager(layoutManager);
        sectionRecy.setItemAnimator(new DefaultItemAnimator());
        sectionRecy.setAdapter(sectionAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restaurantHomeActivityViewModel = new ViewModelProvider(this).get(RestaurantHomeActivityViewModel.class);
        // The config check answers through a callback, and a null answer counts as disabled. The
        // hint snackbar is anchored to splitLayout and stops appearing once its never-show action
        // has been tapped.
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.ENABLE_EXPEDITOR_MODE.getName(), (isPosConfigEnabled) -> {
            if (isPosConfigEnabled != null && isPosConfigEnabled) {
                isExpediter = true;

                if (!CommonPreferences.isNeverShowSnackForGuestInHome()) {
                    Snackbar.make(splitLayout, R.string.long_press_on_table_to_see_logged_in_users, Snackbar.LENGTH_LONG)
                            .setAction(R.string.never_show_this, view -> CommonPreferences.setNeverShowSnackForGuestInHome())
                            .show();
                }
            }
        });

        // Merge opens MergeOrdersActivity with no extras, while split opens the same activity with
        // IS_SPLIT set to true.
        mergeBut.setOnClickListener(view -> {
            startNewActivity(MergeOrdersActivity.class, true);
        });

        splitLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(MergeOrdersActivity.IS_SPLIT, true);
            startNewActivity(MergeOrdersActivity.class, true, bundle);
        });

        // Bound to the view lifecycle, so updates stop when the view is destroyed. A null emission
        // is ignored and the previous list stays in place.
        restaurantHomeActivityViewModel.getLiveQsrSectionWithTableAndOrders().observe(getViewLifecycleOwner(), qsrSectionWithTableAndOrders -> {
            if (qsrSectionWithTableAndOrders != null) {
                this.qsrSectionWithTableAndOrders = qsrSectionWithTableAndOrders;
                populateTables();
            }
        });

        // Runs after the section observer is registered, so repaints triggered by orders can use
        // the section list once it arrives.
        listenForOrderChanges();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops its ticks from posting populateTables to a destroyed view.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Created in listenForOrderChanges and cancelled and cleared in onDestroyView.
     */
    private Timer refreshTimer;

    private void listenForOrderChanges() {
        // Both observers ignore the emitted integer, and any emission simply rebuilds the table
        // data.
        restaurantHomeActivityViewModel.listForOrderChanges().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                populateTables();
            }
        });

        restaurantHomeActivityViewModel.listForTableAllocations().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                populateTables();
            }
        });

        // The first fetch shows the progress bar; later fetches do not, because needToShowProgress
        // is cleared.
        fetchOpenOrders();

        // Refresh the tables every 30 seconds so order times and overtime states stay current
        refreshTimer = new Timer();
        // Starts with zero delay and repeats every 30000 ms on the timer's own thread. Each tick
        // hops to the UI thread so that populateTables reads the section field there.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> populateTables());
            }
        }, 0, 30000);
    }

    /**
     * Database lookups run off the main thread. They load each section's tables with their
     * assigned order and allocation flag, and the section lists and adapter are then updated on
     * the UI thread.
     * Nothing happens until the view model has delivered at least one section list.
     */
    private void populateTables() {
        // Snapshot taken on the calling thread, so the background work sees a single list even if
        // the field is replaced meanwhile.
        final List<QsrSectionWithTableAndOrder> sections = qsrSectionWithTableAndOrders;
        AsyncTask.execute(() -> {
            if (sections != null) {
                final List<List<QsrTableNameEntity>> tableLists = new ArrayList<>();
                for (QsrSectionWithTableAndOrder qsrSectionWithTableAndOrder : sections) {
                    // Tables are added in section order, so tableLists.get(i) belongs to
                    // sections.get(i), which the UI-thread loop below relies on.
                    List<QsrTableNameEntity> qsrTableNameEntities = ControllerTablesAssign.getInstance().getActiveTables(qsrSectionWithTableAndOrder.getTableSectionEntity().getSectionId());
                    tableLists.add(qsrTableNameEntities);

                    for (QsrTableNameEntity tableNameEntity : qsrTableNameEntities) {
                        // A null order here means the table is free, and setData and onClick treat
                        // it that way.
                        tableNameEntity.setOrderObject(ControllerOrder.getInstance().getAssignedOrderByTableId(tableNameEntity.getTableId()));
                        TableAllocationEntity allocationEntity = ControllerTablesAssign.getInstance().getTableAllocationById(tableNameEntity.getTableId());
                        // A table with no allocation record is shown as not allocated.
                        if (allocationEntity != null) {
                            tableNameEntity.setAllocated(allocationEntity.isAllocated());
                        } else {
                            tableNameEntity.setAllocated(false);
                        }
                    }
                }

                activity.runOnUiThread(() -> {
                    // If a newer list arrived during the queries, these results are discarded; the
                    // observer that stored the newer list has already requested its own
                    // populateTables run.
                    if (sections != qsrSectionWithTableAndOrders) {
                        return;
                    }
                    // Attaches the freshly loaded tables to the same section objects that the
                    // adapter then displays.
                    for (int i = 0; i < sections.size(); i++) {
                        sections.get(i).setQsrTableNameEntities(tableLists.get(i));
                    }
                    sectionAdapter.updateTableSectionList(qsrSectionWithTableAndOrders);
                });
            }
        });
    }

    /**
     * Limits the progress bar to the first fetch made by this fragment instance.
     */
    private boolean needToShowProgress = true;

    /**
     * Builds the query as "type=TABLE", plus "&updatedSince=T" when a previous fetch time T is
     * stored, so only changed table orders are requested. Page 1 is requested.
     */
    private void fetchOpenOrders() {
        String param = "type=TABLE";
        if (!Util.isEmpty(ApiPreferences.getOrderFetchTime(context))) {
            param = param + "&updatedSince=" + ApiPreferences.getOrderFetchTime(context);
        }
        if (needToShowProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }
        needToShowProgress = false;
        // The timestamp is taken before the request goes out, so orders that change while it is in
        // flight fall after the stored time and are picked up next time.
        final String requestTime = RcDateFormatter.getISO8601FormatDate(System.currentTimeMillis());
        RcWebServices.getInstance(context).fetchOrder(1, param, new Callback<OrdersResponse>() {
            @Override
            public void onSuccess(OrdersResponse data) {
                progressBar.setVisibility(View.INVISIBLE);
                // The fetch time advances on any success, even when the response holds no orders.
                ApiPreferences.setOrderFetchTime(context, requestTime);
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    // New orders are written to the local store, and the completion callback
                    // repaints the tables.
                    ControllerOrder.getInstance().insertOrder(data.getData(), ids -> populateTables());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                progressBar.setVisibility(View.INVISIBLE);
                // A 404 also advances the fetch time. Other failures keep the old time, so the
                // next fetch asks for the same window again.
                if (statusCode == 404) {
                    ApiPreferences.setOrderFetchTime(context, requestTime);
                }
            }
        });
    }


    /**
     * One row per section, each showing the section name above a nested horizontal list of table
     * cards.
     */
    public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.MyViewHolder> {

        List<QsrSectionWithTableAndOrder> qsrSectionWithTables = new ArrayList<>();

        /**
         * Keeps the given list by reference and rebinds every row.
         */
        public void updateTableSectionList(List<QsrSectionWithTableAndOrder> obj) {
            qsrSectionWithTables = obj;
            notifyDataSetChanged();
        }

        @Override
        public SectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.sections_single_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SectionAdapter.MyViewHolder holder, final int position) {
            final QsrSectionWithTableAndOrder sectionWithTables = qsrSectionWithTables.get(position);
            final QsrTableSectionEntity qsrTableSectionEntity = sectionWithTables.getTableSectionEntity();
            holder.sectionNameTxt.setText(qsrTableSectionEntity.getSectionName());

            // A new row adapter is made on every bind. It receives a copy of the section's table
            // list, so later edits to the section data do not reach the rows already bound.
            tablesRowAdapter = new TablesRowAdapter(sectionWithTables.getTableSectionEntity());
            holder.tableRowsRecy.setHasFixedSize(true);
            holder.tableRowsRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.tableRowsRecy.setAdapter(tablesRowAdapter);
            holder.tableRowsRecy.setNestedScrollingEnabled(false);

            tablesRowAdapter.updateTableList(new ArrayList<>(sectionWithTables.getQsrTableNameEntities()));
        }

        @Override
        public int getItemCount() {
            return qsrSectionWithTables.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final RecyclerView tableRowsRecy;
            private final AppCompatTextView sectionNameTxt;

            public MyViewHolder(View itemView) {
                super(itemView);
                tableRowsRecy = itemView.findViewById(R.id.tableRowsRecy);
                sectionNameTxt = itemView.findViewById(R.id.sectionName);
            }
        }
    }


    /**
     * Table cards for one section. The section entity is kept so its name can be recorded when a
     * table is chosen.
     */
    public class TablesRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TABLE_ENTITY = 20;
        private static final int ADD_TABLE = 21;
        List<QsrTableNameEntity> qsrTableNameEntities = new ArrayList<>();

        private final QsrTableSectionEntity qsrTableSectionEntity;

        public TablesRowAdapter(QsrTableSectionEntity qsrTableSectionEntity) {
            this.qsrTableSectionEntity = qsrTableSectionEntity;
        }

        /**
         * The old list is emptied before the swap. The lists passed from onBindViewHolder are
         * fresh copies, so emptying one does not touch section data.
         */
        public void updateTableList(List<QsrTableNameEntity> objectList) {
            qsrTableNameEntities.clear();
            qsrTableNameEntities = objectList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_table_item_with_orderid, parent, false);
            return new TableViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return qsrTableNameEntities.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final QsrTableNameEntity qsrTableNameEntity = qsrTableNameEntities.get(position);
            TableViewHolder tableViewHolder = (TableViewHolder) holder;
            tableViewHolder.setData(qsrTableNameEntity);
        }

        /**
         * Used for a table whose order is not UNPAID. It follows the free-table click path except
         * that no ORDER_SOURCE extra is set: it records the selection, rebinds the sections, marks
         * the table allocated on the server and locally, and opens HomeActivity.
         */
        private void takeNewOrder(QsrTableNameEntity qsrTableNameEntity) {
            tempTableName = qsrTableNameEntity.getTableName();
            tempSectionName = qsrTableSectionEntity.getSectionName();
            tempTableId = qsrTableNameEntity.getTableId();
            // saveTableInfo copies the temp fields, so it must come after they are set.
            saveTableInfo();
            notifySelection();
            QsrTableNameEntity tableNameEntity = new QsrTableNameEntity();
            tableNameEntity.setTableId(qsrTableNameEntity.getTableId());
            tableNameEntity.setAllocationStatus("Allocated");
            // The server update is fire-and-forget, and both callbacks are empty. A failed request
            // leaves only the local allocation and the status sent through the controller.
            RcWebServices.getInstance(context).updateTable(tableNameEntity, new Callback<QsrTableNameEntity>() {
                @Override
                public void onSuccess(QsrTableNameEntity data) {
                }

                @Override
                public void onFailure(int statusCode, String errorResponse) {

                }
            });
            Bundle b = new Bundle();
            TableAllocationEntity allocationEntity = new TableAllocationEntity();
            allocationEntity.setTableId(qsrTableNameEntity.getTableId());
            allocationEntity.setAllocated(true);
            ControllerTablesAssign.getInstance().insertTableAllocation(allocationEntity);
            ControllerTablesAssign.getInstance().sendAllocationStatus(allocationEntity);
            b.putLong(SELECTED_TABLE_ID, qsrTableNameEntity.getTableId());
            b.putBoolean(IS_FROM_HOME_RESTAURANT_MODE, true);
            startNewActivity(HomeActivity.class, true, b);
        }

        /**
         * The card's layout width and height are captured when the holder is built. A holder
         * reused for a rectangular table after a round one can then return to its original size.
         */
        class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            TextView tableOrCustomerName;
            TextView seatCountTv;
            ImageView authStatusIv;
            TextView orderTime;
            ConstraintLayout tableCard;
            private final int defaultCardWidth;
            private final int defaultCardHeight;

            TableViewHolder(View itemView) {
                super(itemView);
                tableOrCustomerName = itemView.findViewById(R.id.tableName);
                seatCountTv = itemView.findViewById(R.id.seatCountTv);
                tableCard = itemView.findViewById(R.id.tableCard);
                defaultCardWidth = tableCard.getLayoutParams().width;
                defaultCardHeight = tableCard.getLayoutParams().height;
                orderTime = itemView.findViewById(R.id.orderTime);
                authStatusIv = itemView.findViewById(R.id.authStatusIv);
                tableCard.setOnClickListener(this);
                tableCard.setOnLongClickListener(this);
            }

            @Override
            public void onClick(View v) {
                QsrTableNameEntity qsrTableNameEntity = qsrTableNameEntities.get(getAdapterPosition());
                // Three cases: no order starts a new order on the free table, an UNPAID order
                // opens its details, and any other payment status goes to takeNewOrder.
                if (qsrTableNameEntity.getOrderObject() == null) {
                    tempTableName = qsrTableNameEntity.getTableName();
                    tempSectionName = qsrTableSectionEntity.getSectionName();
                    tempTableId = qsrTableNameEntity.getTableId();
                    saveTableInfo();
                    notifySelection();
                    Bundle b = new Bundle();
                    QsrTableNameEntity tableNameEntity = new QsrTableNameEntity();
                    tableNameEntity.setTableId(qsrTableNameEntity.getTableId());
                    tableNameEntity.setAllocationStatus("Allocated");
                    RcWebServices.getInstance(context).updateTable(tableNameEntity, new Callback<QsrTableNameEntity>() {
                        @Override
                        public void onSuccess(QsrTableNameEntity data) {
                        }

                        @Override
                        public void onFailure(int statusCode, String errorResponse) {

                        }
                    });
                    TableAllocationEntity allocationEntity = new TableAllocationEntity();
                    allocationEntity.setTableId(qsrTableNameEntity.getTableId());
                    allocationEntity.setAllocated(true);
                    ControllerTablesAssign.getInstance().insertTableAllocation(allocationEntity);
                    ControllerTablesAssign.getInstance().sendAllocationStatus(allocationEntity);
                    b.putBoolean(IS_FROM_HOME_RESTAURANT_MODE, true);
                    // Only this free-table path tags the new order with the "TABLE" source.
                    b.putString(OrdersFragment.ORDER_SOURCE, "TABLE");
                    b.putLong(SELECTED_TABLE_ID, qsrTableNameEntity.getTableId());
                    startNewActivity(HomeActivity.class, true, b);

                } else if (qsrTableNameEntity.getOrderObject().getPaymentStatus().equalsIgnoreCase("UNPAID")) {
                    Bundle bundle = new Bundle();
                    // The whole order is passed as a Serializable under the "order" key.
                    bundle.putSerializable("order", qsrTableNameEntity.getOrderObject());
                    startNewActivity(OrderDetailActivity.class, true, bundle);
                } else {
                    takeNewOrder(qsrTableNameEntity);
                }
            }

            public void setData(QsrTableNameEntity entity) {
                // Any shape other than "Round" is drawn as a rectangle. Round tables get a fixed
                // 90 dp square with the seat count centred; rectangles restore the captured size
                // with the seat count aligned to the end.
                boolean isRound = entity.getShape().equalsIgnoreCase("Round");
                seatCountTv.setText(entity.getSeatCount());
                tableOrCustomerName.setText(entity.getTableName());
                if (isRound) {
                    tableCard.setBackgroundResource(R.drawable.table_circle_empty);
                    tableCard.getLayoutParams().width = Util.dip2px(context, 90.0F);
                    tableCard.getLayoutParams().height = Util.dip2px(context, 90.0F);
                    seatCountTv.setGravity(Gravity.CENTER);
                } else {
                    tableCard.setBackgroundResource(R.drawable.table_rectangle_empty);
                    tableCard.getLayoutParams().width = defaultCardWidth;
                    tableCard.getLayoutParams().height = defaultCardHeight;
                    seatCountTv.setGravity(Gravity.END);
                }
                // With an order, the card uses the ordered drawable, switching to overtime when
                // the stored span is below getMinuteFrom of the order date. For example, a span of
                // "45" and a value of 50 gives overtime, while 30 stays ordered. A non-numeric
                // span throws NumberFormatException, which is caught, leaving the ordered look.
                OrderObject orderObject = entity.getOrderObject();
                if (orderObject != null) {
                    orderTime.setText(RcDateFormatter.getHourMinuteFrom(orderObject.getLocalDate()));
                    tableCard.setBackgroundResource(isRound ? R.drawable.table_circle_ordered : R.drawable.table_rectangle_ordered);
                    try {
                        if (Integer.parseInt(ApiPreferences.getTableSlabSpan(context)) < RcDateFormatter.getMinuteFrom(orderObject.getLocalDate())) {
                            tableCard.setBackgroundResource(isRound ? R.drawable.table_circle_overtime : R.drawable.table_rectangle_overtime);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // For TIKT orders, a tick is shown when either the authorization amount or the
                    // payment amount reaches the order amount. For example, an order of 20 with an
                    // authorization of 20 shows a tick; an authorization of 15 and no payment of
                    // at least 20 shows the warning.
                    if (Util.validateNull(orderObject.getSource()).equalsIgnoreCase("TIKT")) {
                        authStatusIv.setVisibility(View.VISIBLE);
                        if (orderObject.getPayments() != null &&
                                (orderObject.getPayments().getAuthorizations() != null && orderObject.getPayments().getAuthorizations().getAmount() >= orderObject.getAmount() ||
                                        orderObject.getPayments().getPayments() != null && orderObject.getPayments().getPayments().getAmount() >= orderObject.getAmount())) {
                            authStatusIv.setImageResource(R.drawable.ic_tick);
                        } else {
                            authStatusIv.setImageResource(R.drawable.ic_warning_red);
                        }
                    } else {
                        authStatusIv.setVisibility(View.GONE);
                    }
                    // Ordered cards use black text and always show the order time.
                    tableOrCustomerName.setTextColor(Color.BLACK);
                    seatCountTv.setTextColor(Color.BLACK);
                    orderTime.setTextColor(Color.BLACK);
                    orderTime.setVisibility(View.VISIBLE);
                } else {
                    authStatusIv.setVisibility(View.GONE);
                    orderTime.setVisibility(View.GONE);
                    // A null allocation flag counts as unallocated. Free tables use white text on
                    // the empty drawable, and allocated tables use black text.
                    if (entity.isAllocated() == null || !entity.isAllocated()) {
                        tableCard.setBackgroundResource(isRound ? R.drawable.table_circle_empty : R.drawable.table_rectangle_empty);
                        tableOrCustomerName.setTextColor(Color.WHITE);
                        seatCountTv.setTextColor(Color.WHITE);
                    } else {
                        tableCard.setBackgroundResource(isRound ? R.drawable.table_circle_allocated : R.drawable.table_rectangle_allocated);
                        tableOrCustomerName.setTextColor(Color.BLACK);
                        seatCountTv.setTextColor(Color.BLACK);
                    }
                }
                // The seat count is hidden when it is empty or "0". INVISIBLE keeps its space so
                // the card layout does not shift.
                if (Util.isEmpty(entity.getSeatCount()) || Util.validateNull(entity.getSeatCount()).equalsIgnoreCase("0")) {
                    seatCountTv.setVisibility(View.INVISIBLE);
                } else {
                    seatCountTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onLongClick(View v) {
                // Only a TIKT order in expeditor mode opens GuestCountDialog with the order id.
                // Returning false otherwise leaves the long press unconsumed, so the normal click
                // can still happen.
                QsrTableNameEntity qsrTableNameEntity = qsrTableNameEntities.get(getAdapterPosition());
                OrderObject orderObject = qsrTableNameEntity.getOrderObject();
                if (orderObject != null && Util.validateNull(orderObject.getSource()).equalsIgnoreCase("TIKT") && isExpediter) {
                    GuestCountDialog.newInstance(orderObject.getOrderID().longValue()).show(getChildFragmentManager(), GuestCountDialog.class.getName());
                    return true;
                }
                return false;
            }
        }

        /**
         * Rebinds every section, which creates new row adapters from the current section data.
         */
        void notifySelection() {
            sectionAdapter.notifyDataSetChanged();
        }

        /**
         * Copies the temp fields into the static TempTxnData fields, where they outlive this
         * fragment.
         */
        private void saveTableInfo() {
            TempTxnData.TABLE_ID = tempTableId;
            TempTxnData.TABLE_NAME = tempTableName;
            TempTxnData.SECTION_NAME = tempSectionName;
        }
    }

    /**
     * Fragment-level fields written by the row adapters just before saveTableInfo copies them.
     */
    private long tempTableId;
    private String tempTableName;
    private String tempSectionName;
}
