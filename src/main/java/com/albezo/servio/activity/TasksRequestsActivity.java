/*
 * Lists task requests fetched from RcWebServices in two tabs, the first for UNASSIGNED tasks and
 * the second for ASSIGNED ones, and lets the user change a task's status from its row. fetchTasks
 * runs once at creation and again on each swipe refresh. It labels every task with its section and
 * table from ControllerTablesAssign on a background thread, then swaps the results into newTasks
 * and oldTasks on the UI thread. TaskAdapter shows whichever of those two lists the selected tab
 * points it at. A status change edits the shown entity, sends it through updateStatus, and on
 * success moves the server's returned entity into the list that matches its new status.
 */
package com.albezo.servio.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TaskAssignmentEntity;
import com.albezo.webservice.db.entity.TaskRequestEntity;
import com.albezo.webservice.util.RcDateFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TasksRequestsActivity extends BaseActivity {
    /**
     * Created when the field is set up, so the tab listener, the fetch callbacks and updateStatus
     * can all point it at a list before or after the views exist.
     */
    TaskAdapter taskAdapter = new TaskAdapter();
    private ProgressBar refreshProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TabLayout tabLayout;
    /**
     * Backing list for the first tab, holding tasks whose status is UNASSIGNED. The adapter may
     * hold this very list, so changing it changes what the adapter reads.
     */
    private final List<TaskRequestEntity> newTasks = new ArrayList<>();
    /**
     * Backing list for the second tab, holding tasks whose status is ASSIGNED.
     */
    private final List<TaskRequestEntity> oldTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayBackButton();
        setTitle(getString(R.string.request));
        setContentView(R.layout.activity_tasks_requests);
        initViews();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The order of these two addTab calls fixes position 0 as the new-request tab, which
        // fetchTasks relies on when it picks a list by getSelectedTabPosition.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.newRequest)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.accepted)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    // The tab is matched by its label text, so any tab whose text differs from the
                    // newRequest string shows oldTasks.
                    if (tab.getText().toString().equalsIgnoreCase(getString(R.string.newRequest))) {
                        taskAdapter.updateList(newTasks);
                    } else {
                        taskAdapter.updateList(oldTasks);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        RecyclerView tasksRecyclerView = findViewById(R.id.tasksRcv);
        refreshProgressBar = findViewById(R.id.refreshProgressBar);
        tasksRecyclerView.setLayoutManager(new LinearLayoutManager(TasksRequestsActivity.this));
        tasksRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        tasksRecyclerView.setAdapter(taskAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull re-runs the full fetch, which replaces both lists when it succeeds.
                fetchTasks(true);
            }
        });
        // The first load is not a refresh.
        fetchTasks(false);
    }

    /**
     * Both lists are emptied on the UI thread before they are refilled, so a pull-to-refresh does
     * not add every task a second time.
     */
    private void fetchTasks(boolean isRefresh) {
        // Shown for every fetch, including refreshes, and hidden again in both onSuccess and
        // onFailure.
        refreshProgressBar.setVisibility(View.VISIBLE);
        RcWebServices.getInstance(context).getAllTasks(null, new Callback<List<TaskRequestEntity>>() {
            @Override
            public void onSuccess(List<TaskRequestEntity> response) {
                refreshProgressBar.setVisibility(View.GONE);
                // Stops the swipe spinner. On the first load it is not spinning, so this call has
                // no visible effect.
                swipeRefreshLayout.setRefreshing(false);
                if (response != null) {
                    // Table and section lookups hit the local database, so sort the tasks off the UI thread
                    AsyncTask.execute(() -> {
                        // The tasks are sorted into local lists here and copied into the shown
                        // lists on the UI thread.
                        List<TaskRequestEntity> loadedNewTasks = new ArrayList<>();
                        List<TaskRequestEntity> loadedOldTasks = new ArrayList<>();
                        for (TaskRequestEntity taskRequestEntity : response) {
                            QsrTableNameEntity tableNameEntity = null;
                            // The section is found through the table's section ID. A task without
                            // a table ID, or whose table is not found, therefore gets neither a
                            // table nor a section.
                            if (taskRequestEntity.getTableID() != null) {
                                tableNameEntity = ControllerTablesAssign.getInstance().getTableById(taskRequestEntity.getTableID());
                            }
                            QsrTableSectionEntity sectionEntity = null;
                            if (tableNameEntity != null) {
                                sectionEntity = ControllerTablesAssign.getInstance().getTableSectionById(tableNameEntity.getSectionId());
                            }
                            // For example, a table named T4 in section Patio gives "Section: Patio
                            // | Table: T4", and a task with no table ID gives "Section: Unknown |
                            // Table: Unknown".
                            taskRequestEntity.setSectionAndTable("Section: " + (sectionEntity != null ? sectionEntity.getSectionName() : "Unknown") + " | Table: " + (tableNameEntity != null ? tableNameEntity.getTableName() : "Unknown"));
                            // Any status other than UNASSIGNED or ASSIGNED, compared
                            // case-insensitively, goes into neither list, so such tasks are not
                            // shown.
                            if (taskRequestEntity.getStatus().equalsIgnoreCase("UNASSIGNED")) {
                                loadedNewTasks.add(taskRequestEntity);
                            } else if (taskRequestEntity.getStatus().equalsIgnoreCase("ASSIGNED")) {
                                loadedOldTasks.add(taskRequestEntity);
                            }
                        }
                        // The swap happens on the UI thread because the adapter may be reading
                        // newTasks or oldTasks itself while it draws.
                        runOnUiThread(() -> {
                            oldTasks.clear();
                            newTasks.clear();
                            newTasks.addAll(loadedNewTasks);
                            oldTasks.addAll(loadedOldTasks);
                            // Position 0 is the new-request tab, so the adapter is re-pointed at
                            // the list that matches the tab the user is on.
                            if (tabLayout.getSelectedTabPosition() == 0) {
                                taskAdapter.updateList(newTasks);
                            } else {
                                taskAdapter.updateList(oldTasks);
                            }
                        });
                    });
                } else {
                    // Only the adapter is emptied here. newTasks and oldTasks keep their earlier
                    // contents, so switching tabs brings the previous tasks back.
                    taskAdapter.updateList(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                refreshProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // As with a null response, the backing lists keep what the last successful fetch
                // put in them.
                taskAdapter.updateList(new ArrayList<>());
            }
        });
    }

    /**
     * Holds a reference to the list it shows, not a copy, so changes to that list appear after the
     * next notify call.
     */
    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
        List<TaskRequestEntity> taskEntities = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_task_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setData(taskEntities.get(position));
        }

        @Override
        public int getItemCount() {
            return taskEntities.size();
        }

        public void updateList(List<TaskRequestEntity> orders) {
            // This stores the list passed in, so taskEntities may be newTasks or oldTasks itself.
            taskEntities = orders;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final MaterialButton statusBtn;
            private final TextView contentTv;
            private final TextView contentTitleTv;
            private final TextView tableName;
            private final TextView requestedDateTV;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                statusBtn = itemView.findViewById(R.id.statusBtn);
                contentTv = itemView.findViewById(R.id.contentTv);
                contentTitleTv = itemView.findViewById(R.id.contentTitleTv);
                tableName = itemView.findViewById(R.id.tableName);
                requestedDateTV = itemView.findViewById(R.id.requestedDateTV);
                statusBtn.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Guards against a click that arrives while the row is being removed or before the
                // layout has placed it. Without this guard, taskEntities.get would be called with
                // -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reads from whichever list the adapter holds at click time, so the entity is the
                // same object that newTasks or oldTasks holds.
                TaskRequestEntity taskRequestEntity = taskEntities.get(getAdapterPosition());

                String[] items;
                // An UNASSIGNED task offers accept or reject. Any other status offers complete or
                // cancel.
                if (taskRequestEntity.getStatus().equalsIgnoreCase("UNASSIGNED")) {
                    items = new String[]{getString(R.string.accept), getString(R.string.reject)};
                } else {
                    items = new String[]{getString(R.string.complete), getString(R.string.cancel)};
                }
                DialogUtils.showListDialog(context, getString(R.string.change_status_to) + " ", items, (dialog, which) -> {
                    String status = null;
                    // The chosen label is mapped back to a status by comparing it with the same
                    // resource strings used to build the items. For example, picking accept on an
                    // UNASSIGNED task gives ASSIGNED.
                    if (items[which].equalsIgnoreCase(getString(R.string.accept))) {
                        status = "ASSIGNED";
                    } else if (items[which].equalsIgnoreCase(getString(R.string.reject))) {
                        status = "REJECTED";
                    } else if (items[which].equalsIgnoreCase(getString(R.string.cancel))) {
                        status = "CANCELLED";
                    } else if (items[which].equalsIgnoreCase(getString(R.string.complete))) {
                        status = "COMPLETED";
                    }
                    if (status != null) {
                        // The status is changed on the shown entity before the request is sent.
                        // onFailure resets it from the list that holds the entity.
                        taskRequestEntity.setStatus(status);
                        updateStatus(taskRequestEntity);
                    }
                });
            }

            public void setData(TaskRequestEntity taskRequestEntity) {
                // Only UNASSIGNED and ASSIGNED restyle the button. Each status gets its own label
                // and its own tint and text colors.
                if (taskRequestEntity.getStatus().equalsIgnoreCase("UNASSIGNED")) {
                    statusBtn.setText(getString(R.string.accept));
                    statusBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorDarkBg));
                    statusBtn.setTextColor(Color.parseColor("#fcb683"));
                } else if (taskRequestEntity.getStatus().equalsIgnoreCase("ASSIGNED")) {
                    statusBtn.setText(getString(R.string.accepted));
                    statusBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.lightOrange));
                    statusBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.colorDarkBg));
                }
                // The row text is the description and the message joined by one space, each passed
                // through Util.validateNull first.
                String content = MessageFormat.format("{0} {1}", Util.validateNull(taskRequestEntity.getDescription()), Util.validateNull(taskRequestEntity.getMessage()));
                contentTv.setText(content);
                contentTitleTv.setText(taskRequestEntity.getTitle());
                tableName.setText(taskRequestEntity.getTable());
                // The requested date goes through RcDateFormatter.convertGmtToLocalTime and is
                // appended after the requestTime label.
                requestedDateTV.setText(MessageFormat.format(getString(R.string.requestTime) + " {0}", RcDateFormatter.convertGmtToLocalTime(taskRequestEntity.getRequestedDate())));
            }
        }
    }

    /**
     * Sends the status already set on taskRequestEntity. On success it moves the task between
     * tabs, and on failure it restores the status from the list that holds the entity.
     */
    private void updateStatus(TaskRequestEntity taskRequestEntity) {
        showProgressDialog(true);
        // The request carries only the new status and the task ID, not the rest of the entity.
        TaskRequestEntity taskRequestEntityRequest = new TaskRequestEntity();
        taskRequestEntityRequest.setStatus(taskRequestEntity.getStatus());
        taskRequestEntityRequest.setTaskRequestID(taskRequestEntity.getTaskRequestID());
        RcWebServices.getInstance(context).updateTask(taskRequestEntityRequest, new Callback<TaskRequestEntity>() {
            @Override
            public void onSuccess(TaskRequestEntity response) {
                showProgressDialog(false);
                // The entity is removed by equals from whichever list holds it, and the adapter is
                // re-pointed at that list. If a refresh has already replaced both lists, neither
                // remove matches and nothing is redrawn.
                if (newTasks.remove(taskRequestEntity)) {
                    taskAdapter.updateList(newTasks);
                } else if (oldTasks.remove(taskRequestEntity)) {
                    taskAdapter.updateList(oldTasks);
                }
                if (response != null) {
                    // The response has not been through the table lookup in fetchTasks, so it
                    // takes its label from the entity it replaces.
                    response.setSectionAndTable(taskRequestEntity.getTable());
                    // For example, accepting a new request returns ASSIGNED, so the task leaves
                    // newTasks and is appended to oldTasks, where it appears once the Accepted tab
                    // is selected. A REJECTED, CANCELLED or COMPLETED response goes into neither
                    // list.
                    if (response.getStatus().equalsIgnoreCase("UNASSIGNED")) {
                        newTasks.add(response);
                    } else if (response.getStatus().equalsIgnoreCase("ASSIGNED")) {
                        oldTasks.add(response);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showProgressDialog(false);
                // Which list still holds the entity tells which status it had before the edit:
                // newTasks means UNASSIGNED and oldTasks means ASSIGNED.
                if (newTasks.contains(taskRequestEntity)) {
                    taskRequestEntity.setStatus("UNASSIGNED");
                } else if (oldTasks.contains(taskRequestEntity)) {
                    taskRequestEntity.setStatus("ASSIGNED");
                }
                // Redraws the rows so the restored status shows, and the server's message is then
                // shown as a toast.
                taskAdapter.notifyDataSetChanged();
                showToast(msg);
            }
        });
    }

    /**
     * Sends the assignment and only toggles the progress dialog around the call. The response and
     * any error are not shown or stored.
     */
    private void assignTask(TaskAssignmentEntity taskAssignmentEntity) {
        showProgressDialog(true);
        RcWebServices.getInstance(context).assignTask(taskAssignmentEntity, new Callback<TaskAssignmentEntity>() {
            @Override
            public void onSuccess(TaskAssignmentEntity response) {
                showProgressDialog(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showProgressDialog(false);
            }
        });
    }
}
