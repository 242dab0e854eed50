/*
 * One dialog edits one of three stored settings, chosen by the type string passed to newInstance:
 * purge data limit, sync interval or table slab span. initViews sets the title and label for that
 * type and loads the current value from ApiPreferences into the text field. Save writes the text
 * back as entered and dismisses. A sync interval below 60 is rejected with a toast, and the dialog
 * stays open.
 */
package com.albezo.servio.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.albezo.servio.R;
import com.albezo.webservice.storage.ApiPreferences;

public class DataConfigDialogFragment extends BaseDialogFragment {

    public static final String TAG = "DataConfigDialogFragment";
    /**
     * Argument key for the setting type; initViews reads it back to choose which preference to
     * show and save.
     */
    private static final String PARAM_TYPE = "PARAM_TYPE";

    public static DataConfigDialogFragment newInstance(String type) {
        DataConfigDialogFragment fragment = new DataConfigDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_frogment_purge_data_config, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The super call must come first, because it fills the context field that the
        // ApiPreferences reads and writes depend on.
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        View view = getView();
        if (view != null) {
            String type = null;
            AppCompatEditText editText = view.findViewById(R.id.configEt);
            AppCompatTextView titleTv = view.findViewById(R.id.titleTv);
            AppCompatTextView labelTv = view.findViewById(R.id.labelConfig);

            if (getArguments() != null) {
                type = getArguments().getString(PARAM_TYPE);
                // Type matching ignores case. An unrecognised type leaves the layout's defaults,
                // and saving then only dismisses.
                if ("Purge data".equalsIgnoreCase(type)) {
                    labelTv.setText(getString(R.string.after_transactions));
                    titleTv.setText(type);
                    editText.setText(ApiPreferences.getPurgeDataLimit(context));
                } else if ("Sync interval".equalsIgnoreCase(type)) {
                    labelTv.setText(getString(R.string.set_interval));
                    titleTv.setText(type);
                    editText.setText(ApiPreferences.getSyncInterval(context));
                } else if ("Table slab span".equalsIgnoreCase(type)) {
                    labelTv.setText("In minutes");
                    titleTv.setText(type);
                    editText.setText(ApiPreferences.getTableSlabSpan(context));
                }
            }

            // This copy is needed because type is reassigned, and the click lambda can only
            // capture an effectively final variable.
            String finalType = type;
            view.findViewById(R.id.saveBtn).setOnClickListener(v -> {
                String value = editText.getText().toString();
                if ("Purge data".equalsIgnoreCase(finalType)) {
                    ApiPreferences.setPurgeDataLimit(context, value);
                } else if ("Sync interval".equalsIgnoreCase(finalType)) {
                    int interval;
                    try {
                        // Non-numeric text becomes 0 and fails the check below. Example: "45"
                        // shows the toast and keeps the dialog open, while "120" is saved as the
                        // string "120".
                        interval = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        interval = 0;
                    }
                    if (interval < 60) {
                        Toast.makeText(context, getString(R.string.auto_sync_interval_less_time_msg), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ApiPreferences.setSyncInterval(context, value);
                } else if ("Table slab span".equalsIgnoreCase(finalType)) {
                    // The purge limit and the table slab span are saved without any validation.
                    ApiPreferences.setTableSlabSpan(context, value);
                }
                dismiss();
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only defers to the framework's dismissal handling.
        super.onDismiss(dialog);
    }
}
