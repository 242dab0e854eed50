/*
 * Lists the employees with role id 9 and opens AddEditEmployeeActivity, either empty to add one or
 * with a tapped employee's id to edit. The list is loaded asynchronously from ControllerDataSync
 * and handed to the adapter on the UI thread. Whenever a started activity returns, whatever its
 * result, the list is loaded again, so adds and edits show up on return.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.parser.RoleParser;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListActivity extends BaseActivity {

    /**
     * Created once in initViews; each fetchEmployees call replaces its list.
     */
    private EmployeeAdapter employeeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_employees);

        displayBackButton();
        setTitle(R.string.label_employees);

        initViews();
    }

    private void initViews() {

        employeeAdapter = new EmployeeAdapter();

        RecyclerView employeeListRcv = findViewById(R.id.employeeListRcv);
        employeeListRcv.setAdapter(employeeAdapter);
        employeeListRcv.setLayoutManager(new LinearLayoutManager(context));
        employeeListRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        fetchEmployees();
    }

    private void fetchEmployees() {

        // Role id 9 is fixed, so only employees with that role are listed. The adapter update is
        // posted with runOnUiThread because it touches the views.
        ControllerDataSync.getInstance().getEmployeeListByRoleId(9, response -> {
            runOnUiThread(() -> employeeAdapter.updateList(response));
        });
    }

    public void onClickAddCashier(View view) {
        Intent intent = new Intent(context, AddEditEmployeeActivity.class);
        // Request code 121 marks an add and 120 an edit, but onActivityResult checks neither code
        // nor the result code.
        startActivityForResult(intent, 121);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return, even a cancelled one.
        fetchEmployees();
    }

    //---------------------------------------------
    // EmployeeAdapter
    //---------------------------------------------

    private class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

        /**
         * Starts empty so the list can render before the first load arrives. updateList swaps in
         * the loaded list itself.
         */
        private List<EmployeeEntity> employeeEntityList = new ArrayList<>();

        EmployeeAdapter() {
        }

        @NonNull
        @Override
        public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.layout_employee_add_item, viewGroup, false);
            return new EmployeeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EmployeeViewHolder employeeViewHolder, int i) {
            EmployeeEntity employeeEntity = employeeEntityList.get(i);

            // Shown for example as "Emp: <name> (ID: 12)", with the role name below it taken from
            // RoleParser.
            String fullName = "Emp: " + employeeEntity.getName() + " (ID: " + employeeEntity.getEmployeeID() + ")";
            employeeViewHolder.fullNameTv.setText(fullName);

            employeeViewHolder.roleTV.setText(RoleParser.getRoleById(employeeEntity.getUserRoll()));

            // A null or empty email hides the email view. VISIBLE is set explicitly because a
            // recycled holder may have been hidden for an earlier employee.
            final String validateNull = Util.validateNull(employeeEntity.getEmail());
            if (Util.isEmpty(validateNull)) {
                employeeViewHolder.emailTv.setVisibility(View.GONE);
            } else {
                employeeViewHolder.emailTv.setVisibility(View.VISIBLE);
                employeeViewHolder.emailTv.setText(employeeEntity.getEmail());
            }
        }

        @Override
        public int getItemCount() {
            return employeeEntityList.size();
        }

        /**
         * Keeps the given list by reference rather than copying it, then redraws every row.
         */
        void updateList(List<EmployeeEntity> response) {
            employeeEntityList = response;
            notifyDataSetChanged();
        }

        //---------------------------------------------
        // EmployeeViewHolder
        //---------------------------------------------
        class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final AppCompatTextView fullNameTv;
            private final AppCompatTextView emailTv;
            private final AppCompatTextView roleTV;

            EmployeeViewHolder(View itemView) {
                super(itemView);

                fullNameTv = itemView.findViewById(R.id.fullNameTv);
                emailTv = itemView.findViewById(R.id.emailTv);
                roleTV = itemView.findViewById(R.id.roleTV);

                // The holder handles its own taps and maps the view back to its current adapter
                // position.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                final int adapterPosition = getAdapterPosition();
                // NO_POSITION occurs while an item is being removed or the data is being
                // refreshed, so such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                EmployeeEntity employeeEntity = employeeEntityList.get(adapterPosition);

                Bundle bundle = new Bundle();
                // Only the employee id is passed. The edit screen is started for result, so
                // returning from it triggers the reload.
                bundle.putLong(AddEditEmployeeActivity.EMP_ID, employeeEntity.getEmployeeID());

                Intent intent = new Intent(context, AddEditEmployeeActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 120);
            }
        }
    }
}
