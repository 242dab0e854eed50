/*
 * Shows, in a dialog, the employees the server reports as logged in, each row with a clock-out
 * button that opens ClockInOutActivity. Each time the fragment resumes it asks RcWebServices for
 * the logged-in list. It then looks up each reported id in the local database through
 * ControllerDataSync on a background thread and hands the resulting EmployeeEntity list to the
 * adapter on the UI thread. The adapter is created in onCreateView, which the framework runs
 * before onResume, so it exists when a response arrives.
 */
package com.albezo.servio.fragment.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.activity.ClockInOutActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.api.LoggedInEmployeeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the list of clocked-in employees.
 */
public class EmployeeTimeCardFrag extends BaseDialogFragment {
    private RecyclerView clockInRecy;
    private ClockedInEmployeeAdapter clockedInEmployeeAdapter;

    public static EmployeeTimeCardFrag getInstance() {
        return new EmployeeTimeCardFrag();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clockn_employee, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        clockInRecy = view.findViewById(R.id.employeeRecy);
        clockedInEmployeeAdapter = new ClockedInEmployeeAdapter();
        clockInRecy.setLayoutManager(new LinearLayoutManager(activity));
        clockInRecy.setAdapter(clockedInEmployeeAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        clockInRecy.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Shows a progress dialog and requests the logged-in list. Each entry of getLoggedinEmployee()
     * is itself a list whose first element is parsed as an integer employee id, so an entry
     * starting with "42" leads to getEmployeeByIdSynchronousCall(42); a non-numeric value throws
     * NumberFormatException inside the background task.
     */
    private void getLoggedInEmployees() {
        showProgressDialog(true);
        RcWebServices.getInstance(context).getLoggedInEmployees(RequestBuilder.getLoggedInEmployeesRequest(), new Callback<LoggedInEmployeeResponse>() {
            @Override
            public void onSuccess(LoggedInEmployeeResponse response) {
                List<EmployeeEntity> newList = new ArrayList<>();
                showProgressDialog(false);
                // The lookups are synchronous database calls, so they run off the UI thread
                // through AsyncTask.execute; newList is only handed to the adapter after every id
                // has been looked up.
                AsyncTask.execute(()->{
                    for (int i = 0; i < response.getLoggedinEmployee().size(); i++) {
                        // Ids are looked up in response order, so rows follow the server's order;
                        // a lookup that yields null still adds an entry, which bindData shows as a
                        // blank row with no clock-out action.
                        newList.add(ControllerDataSync.getInstance().getEmployeeByIdSynchronousCall(Integer.parseInt(response.getLoggedinEmployee().get(i).get(0))));
                    }
                    // RecyclerView changes must happen on the main thread, hence runOnUiThread.
                    activity.runOnUiThread(() -> clockedInEmployeeAdapter.updateList(newList));
                });

            }

            @Override
            public void onFailure(int errorCode, String message) {
                showProgressDialog(false);
                DialogUtils.showMessageDialog(context, message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation refreshes the list whenever the dialog
        // returns to the foreground, for example after ClockInOutActivity closes.
        getLoggedInEmployees();
    }

    private class ClockedInEmployeeAdapter extends RecyclerView.Adapter<ClockedInEmployeeAdapter.ViewHolder> {
        private List<EmployeeEntity> employeeEntities = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.clock_out_employee, viewGroup, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            EmployeeEntity dataToBind = employeeEntities.get(i);
            viewHolder.bindData(employeeEntities.get(i));
        }

        @Override
        public int getItemCount() {
            return employeeEntities.size();
        }

        /**
         * Keeps the caller's list by reference rather than copying it, then redraws every row.
         */
        public void updateList(List<EmployeeEntity> data) {
            this.employeeEntities = data;
            notifyDataSetChanged();
        }

        public void clear() {
            employeeEntities.clear();
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final AppCompatTextView employee;
            private final AppCompatButton clockOutBut;

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                employee = itemView.findViewById(R.id.employee);
                clockOutBut = itemView.findViewById(R.id.clockOut);
                itemView.setOnClickListener(this);
            }

            /**
             * The button listener is set or cleared on every bind because holders are recycled; a
             * holder last bound to an employee would otherwise keep that listener when rebound to
             * a null entry.
             */
            private void bindData(EmployeeEntity employeeEntity) {
                if (employeeEntity != null) {
                    employee.setText(employeeEntity.getName());
                    clockOutBut.setOnClickListener(v -> {
                        Bundle bundle=new Bundle();
                        // The bundle carries only the flag marking the launch as coming from this
                        // list.
                        bundle.putBoolean(ClockInOutActivity.IS_FROM_CLOCK_IN_EMPLOYEE_FRAG,true);
                        startNewActivity(ClockInOutActivity.class, true, bundle);
                    });
                } else {
                    employee.setText("");
                    clockOutBut.setOnClickListener(null);
                }
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
