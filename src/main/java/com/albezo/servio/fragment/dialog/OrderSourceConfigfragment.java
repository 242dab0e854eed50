/*
 * Edits order-source settings kept in ApiPreferences. Each of eight order types has a text field
 * for its source name and a checkbox that enables its tab. initViews fills the views from the
 * stored values. Checkbox changes are written to ApiPreferences at once, while the text fields are
 * written only when Save is pressed. onActivityCreated sizes the dialog window depending on
 * orientation.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.storage.ApiPreferences;

public class OrderSourceConfigfragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public static OrderSourceConfigfragment newInstance() {
        OrderSourceConfigfragment fragment = new OrderSourceConfigfragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts neither key in the Bundle, so both getString calls return null unless a
        // caller adds them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_source_configfragment, container, false);
        // The views are set up and filled here, before onActivityCreated sets the window size.
        initViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setDialogWindowSize gets 0.6 in landscape and 0.8 otherwise, with wrap-content as its
        // second argument.
        if (isLandscapeMode) {
            setDialogWindowSize(0.6, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setDialogWindowSize(0.8, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initViews(View view) {
        AppCompatEditText tableEdt = view.findViewById(R.id.tableEdt);
        AppCompatEditText qsrEdt = view.findViewById(R.id.qsrEdt);
        AppCompatEditText phoneOrderEdt = view.findViewById(R.id.phoneOrderEdt);
        AppCompatEditText onlineEdt = view.findViewById(R.id.onlineEdt);
        AppCompatEditText deliveryEdt = view.findViewById(R.id.deliveryEdt);
        AppCompatEditText barTabsEdt = view.findViewById(R.id.barTabsEdt);
        AppCompatEditText tiktEdt = view.findViewById(R.id.tiktEdt);
        AppCompatEditText otherEdt = view.findViewById(R.id.otherEdt);

        AppCompatCheckBox tableCheck = view.findViewById(R.id.tableCheck);
        AppCompatCheckBox qsrCheck = view.findViewById(R.id.qsrCheck);
        AppCompatCheckBox phoneOrderCheck = view.findViewById(R.id.phoneOrderCheck);
        AppCompatCheckBox deliveryCheck = view.findViewById(R.id.deliveryCheck);
        AppCompatCheckBox onlineCheck = view.findViewById(R.id.onlineCheck);
        AppCompatCheckBox barTabsCheck = view.findViewById(R.id.barTabsCheck);
        AppCompatCheckBox tiktCheck = view.findViewById(R.id.tiktCheck);
        AppCompatCheckBox otherCheck = view.findViewById(R.id.otherCheck);



        MaterialButton save = view.findViewById(R.id.save);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.manage_Source));
        // Closing from the arrow stores no text edits, but checkbox changes are already saved by
        // their listeners.
        toolbar.setNavigationOnClickListener(v -> dialog.dismiss());
        toolbar.setNavigationIcon(R.drawable.ef_ic_arrow_back);

        tableEdt.setText(ApiPreferences.getTableSource());
        qsrEdt.setText(ApiPreferences.getQSRSource());
        phoneOrderEdt.setText(ApiPreferences.getPhoneOrderSource());
        onlineEdt.setText(ApiPreferences.getOnlineOrderSource());
        deliveryEdt.setText(ApiPreferences.getDeliveryOrderSource());
        barTabsEdt.setText(ApiPreferences.getBarTabOrderSource());
        tiktEdt.setText(ApiPreferences.getTiktOrderSource());
        otherEdt.setText(ApiPreferences.getOtherOrderSource());

        // The checkboxes are set before their listeners are attached, so loading the stored state
        // writes nothing back to ApiPreferences.
        tableCheck.setChecked(ApiPreferences.enableTabletab());
        qsrCheck.setChecked(ApiPreferences.enableQSRTab());
        phoneOrderCheck.setChecked(ApiPreferences.enablePhoneOrderTab());
        deliveryCheck.setChecked(ApiPreferences.enableDeliveryTab());
        onlineCheck.setChecked(ApiPreferences.enableOnlineTab());
        barTabsCheck.setChecked(ApiPreferences.enableBarTab());
        tiktCheck.setChecked(ApiPreferences.enableTiktTab());
        otherCheck.setChecked(ApiPreferences.enableOtherTab());

        // From here each toggle is written to ApiPreferences immediately, without waiting for
        // Save.
        tableCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            ApiPreferences.setEnableTableTab(isChecked);

        });

        qsrCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableQSRTab(isChecked);
        });

        phoneOrderCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnablePhoneOrderTab(isChecked);
        });

        deliveryCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableDeliveryTab(isChecked);
        });

        onlineCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableOnlineTab(isChecked);
        });

        barTabsCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableBarTab(isChecked);
        });

        tiktCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableTiktTab(isChecked);
        });

        otherCheck.setOnCheckedChangeListener((buttonView,isChecked) -> {
            ApiPreferences.setEnableOtherTab(isChecked);
        });


        // Each field is trimmed and stored only when not empty, so a blank field leaves the
        // earlier stored value in place instead of clearing it.
        save.setOnClickListener(v -> {

            if (!Util.isEmpty(tableEdt.getText().toString().trim()))
                ApiPreferences.setTableSource(tableEdt.getText().toString().trim());

            if (!Util.isEmpty(qsrEdt.getText().toString().trim()))
                ApiPreferences.setQSRSource(qsrEdt.getText().toString().trim());

            if (!Util.isEmpty(phoneOrderEdt.getText().toString().trim()))
                ApiPreferences.setPhoneOrderSource(phoneOrderEdt.getText().toString().trim());

            if (!Util.isEmpty(onlineEdt.getText().toString().trim()))
                ApiPreferences.setOnlineOrderSource(onlineEdt.getText().toString().trim());

            if (!Util.isEmpty(deliveryEdt.getText().toString().trim()))
                ApiPreferences.setDeliveryOrderSource(deliveryEdt.getText().toString().trim());

            if (!Util.isEmpty(barTabsEdt.getText().toString().trim()))
                ApiPreferences.setBarTabOrderSource(barTabsEdt.getText().toString().trim());

            if (!Util.isEmpty(tiktEdt.getText().toString().trim()))
                ApiPreferences.setTiktOrderSource(tiktEdt.getText().toString().trim());

            if (!Util.isEmpty(otherEdt.getText().toString().trim()))
                ApiPreferences.setOtherOrderSource(otherEdt.getText().toString().trim());

            // The dialog is dismissed from the success message's callback, not right after the
            // writes.
            DialogUtils.showSuccMessage(context, dialogInterface -> dismissDialogFragment(), 2);

        });
    }

}
