/*
 * Lets the user pick salespeople from two tabs, shown as wrapping buttons: employees currently
 * logged in, found through the web service, and all employees, read from the local database. Each
 * load does its database lookups on a background thread and posts the result back to the UI
 * thread, and a request counter lets only the latest tab's result reach the adapter. Selections
 * are kept in the adapter across tab switches and matched by employee ID. Save appends them to the
 * shared TempTxnData.savedSalePersonList and closes the screen.
 */
package com.albezo.servio.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.api.LoggedInEmployeeResponse;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddSalesPersonActivity extends BaseActivity {
    private SalesPersonAdapter salesPersonAdapter;
    /**
     * After a logged-in load finishes, this is the same list object the adapter displays, so
     * clearing it also empties the adapter's rows.
     */
    private List<EmployeeEntity> employeeEntityListById;
    /**
     * Incremented on each tab selection. Each load remembers the value it started with and drops
     * its result if the value has changed; e.g. pick the employees tab (1) and then the logged-in
     * tab (2), and the employees result tagged 1 is ignored.
     */
    private int loadRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sales_person);
        displayBackButton();
        setTitle(R.string.addSalesperson);
        initViews();
    }

    private void initViews() {
        employeeEntityListById = new ArrayList<>();

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        MaterialButton save = findViewById(R.id.save);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.currentlyLoggedIn)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.label_employees)));

        /*
         * Handling Tab View Click
         * */
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadRequest++;
                if (tab.getPosition() == 1) {
                    // Empties the shown rows at once, so the previous tab's buttons do not stay
                    // visible while the new load runs.
                    employeeEntityListById.clear();
                    salesPersonAdapter.notifyDataSetChanged();
                    final int request = loadRequest;
                    AsyncTask.execute(() -> {
                        // A synchronous database read, which is why it runs through
                        // AsyncTask.execute instead of on the UI thread.
                        List<EmployeeEntity> employeesListSynchronous = ControllerDataSync.getInstance().getEmployeesListSynchronous();
                        runOnUiThread(() -> {
                            if (request == loadRequest) salesPersonAdapter.updateList(employeesListSynchronous);
                        });
                    });
                } else {
                    employeeEntityListById.clear();
                    salesPersonAdapter.notifyDataSetChanged();
                    // Only the logged-in tab shows progress, because its load waits on a network
                    // call.
                    showProgressDialog(true);
                    getLoggedInEmployees();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RecyclerView salesPersonRecy = findViewById(R.id.salesPersonRecy);
        salesPersonAdapter = new SalesPersonAdapter();
        salesPersonRecy.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
        salesPersonRecy.setAdapter(salesPersonAdapter);

        save.setOnClickListener(view -> {
            // Appends to the shared static list without checking what it already holds, so picking
            // the same employee on a later visit adds it again.
            TempTxnData.savedSalePersonList.addAll(salesPersonAdapter.getSelectedList());
            finish();
        });
        // The first load for the default first tab is started here, with the counter still at 0.
        getLoggedInEmployees();
    }

    /*
     * Display Loggedin Employees ...
     * */
    private void getLoggedInEmployees() {
        final int request = loadRequest;
        RcWebServices.getInstance(context).getLoggedInEmployees(RequestBuilder.getLoggedInEmployeesRequest(), new Callback<LoggedInEmployeeResponse>() {
            @Override
            public void onSuccess(LoggedInEmployeeResponse response) {
                showProgressDialog(false);
                // Each ID lookup is a synchronous database call, so the whole loop runs on a
                // background thread.
                AsyncTask.execute(() -> {
                    List<EmployeeEntity> loaded = new ArrayList<>();

                    for (int i = 0; i < response.getLoggedinEmployee().size(); i++) {
                        // The first element of each inner list is parsed as the employee ID, e.g.
                        // ["12", …] becomes 12. Results keep the response's order, and each lookup
                        // result is added even when it is null.
                        EmployeeEntity employeeByIdSynchronousCall = ControllerDataSync.getInstance().getEmployeeByIdSynchronousCall(Integer.parseInt(response.getLoggedinEmployee().get(i).get(0)));
                        loaded.add(employeeByIdSynchronousCall);
                    }
                    runOnUiThread(() -> {
                        if (request == loadRequest) {
                            // Kept so that the next tab change clears this same list object.
                            employeeEntityListById = loaded;
                            salesPersonAdapter.updateList(loaded);
                        }
                    });
                });
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure, the progress dialog is hidden, the service's message is shown, and
                // the list stays empty.
                showProgressDialog(false);
                DialogUtils.showMessageDialog(context, message);
            }
        });
    }

    /**
     * Compares employee IDs in a linear scan. A null employee always gives false, and the scan
     * continues past a match without changing the result.
     */
    private boolean isValuePresent(List<EmployeeEntity> empList, EmployeeEntity employeeEntity) {
        boolean isPresent = false;
        for (int i = 0; i < empList.size(); i++) {
            if (employeeEntity != null) {
                if (empList.get(i).getEmployeeID() == employeeEntity.getEmployeeID()) {
                    isPresent = true;
                }
            }
        }
        return isPresent;
    }

    /**
     * Holds the rows on display and the rows the user has picked. updateList replaces only the
     * first, so picks from both tabs accumulate.
     */
    private class SalesPersonAdapter extends RecyclerView.Adapter<SalesPersonAdapter.ViewHolder> {
        private List<EmployeeEntity> employeeEntities = new ArrayList<>();
        /**
         * Returned by reference to the Save handler, so it holds every toggle made until then.
         */
        private final List<EmployeeEntity> selectedSalePersonList = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.sale_person_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

            // The highlight is recomputed from the selected list on every bind, so recycled
            // holders get the right colors. An employee picked in one tab also appears picked in
            // the other, because matching is by ID.
            EmployeeEntity employeeEntity = employeeEntities.get(i);
            viewHolder.bindData(employeeEntities.get(i));

            // Highlighting follows the picks made on this screen, whether or not the saved list is
            // non-empty. Clicks always change only
            // selectedSalePersonList.
            if (TempTxnData.savedSalePersonList != null && TempTxnData.savedSalePersonList.size() != 0) {
                if (isValuePresent(selectedSalePersonList, employeeEntity)) {
                    viewHolder.salesPersonButt.setBackgroundResource(R.drawable.selected_list_item_bg);
                    viewHolder.salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    viewHolder.salesPersonButt.setBackgroundResource(R.drawable.default_list_tem_bg);
                    viewHolder.salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            } else {
                if (isValuePresent(selectedSalePersonList, employeeEntity)) {
                    viewHolder.salesPersonButt.setBackgroundResource(R.drawable.selected_list_item_bg);
                    viewHolder.salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    viewHolder.salesPersonButt.setBackgroundResource(R.drawable.default_list_tem_bg);
                    viewHolder.salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }

        @Override
        public int getItemCount() {
            return employeeEntities.size();
        }

        /**
         * Clears the previous list object before taking the new one, and that object may be
         * employeeEntityListById, so the activity's list empties too. The caller's list becomes
         * the adapter's backing list directly.
         */
        public void updateList(List<EmployeeEntity> data) {
            employeeEntities.clear();
            employeeEntities = data;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final Button salesPersonButt;

            /**
             * The item view's listener does nothing; selection is handled by the button's listener
             * set in bindData.
             */
            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                salesPersonButt = itemView.findViewById(R.id.salesPersonBut);
                itemView.setOnClickListener(this);
            }

            /**
             * A new listener is set on every bind so that it captures this row's employee, because
             * holders are reused across positions; null entries are skipped.
             */
            private void bindData(EmployeeEntity employeeEntity) {
                if (employeeEntity != null) {
                    salesPersonButt.setText(employeeEntity.getName());
                    salesPersonButt.setOnClickListener(view -> {
                        // Toggles the pick: if the employee is present, every entry with the same
                        // ID is removed through the iterator, which avoids
                        // ConcurrentModificationException, and the default colors return;
                        // otherwise the employee is added and highlighted. The colors change
                        // directly, with no adapter notification.
                        if (isValuePresent(selectedSalePersonList, employeeEntity)) {
                            for (Iterator<EmployeeEntity> iterator = selectedSalePersonList.iterator(); iterator.hasNext(); ) {
                                EmployeeEntity foundEmpId = iterator.next();
                                if (foundEmpId.getEmployeeID() == employeeEntity.getEmployeeID()) {
                                    iterator.remove();
                                }
                            }
                            salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            salesPersonButt.setBackgroundResource(R.drawable.default_list_tem_bg);
                        } else {
                            selectedSalePersonList.add(employeeEntity);
                            salesPersonButt.setTextColor(ContextCompat.getColor(context, R.color.white));
                            salesPersonButt.setBackgroundResource(R.drawable.selected_list_item_bg);
                        }
                    });
                }
            }

            @Override
            public void onClick(View view) {
            }
        }

        /**
         * Returns the live list rather than a copy.
         */
        List<EmployeeEntity> getSelectedList() {
            return selectedSalePersonList;
        }

        /**
         * Empties only the displayed rows; picked employees are kept.
         */
        public void clear() {
            employeeEntities.clear();
            notifyDataSetChanged();
        }
    }

}
