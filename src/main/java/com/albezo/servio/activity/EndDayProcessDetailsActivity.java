/*
 * Shows one end-of-day option full-screen, used when the list screen is in portrait. The label
 * string sent in the optionType extra picks both the localized title and the fragment placed in
 * R.id.container. For batch close, a listener returns the cancel flag to the caller and finishes
 * this activity.
 */
package com.albezo.servio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albezo.servio.R;
import com.albezo.servio.fragment.BatchCloseEndDayProcessFrag;
import com.albezo.servio.fragment.ManagementFragment;
import com.albezo.servio.fragment.OpenOrdersEndDayProcessFrag;
import com.albezo.servio.fragment.TipAdjustEndDayProcessFrag;
import com.albezo.servio.fragment.dialog.EmployeeTimeCardFrag;

public class EndDayProcessDetailsActivity extends BaseActivity {
    /**
     * The caller uses this static field as the extra key, so both activities must read the same
     * value.
     */
    public static String optionType = "EndDayProcessType";
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_day_process_details);
        displayBackButton();
        fragmentManager = getSupportFragmentManager();
        // Without the label extra, neither a fragment nor a title is set.
        if (getIntent().getStringExtra(optionType) != null) {
            addFragment(getIntent().getStringExtra(optionType));
            setTitle(getTitleEnglishOrSpanish(getIntent().getStringExtra(optionType)));
        }
    }

    /**
     * Maps the untranslated label to its localized title; a label matching no case yields an empty
     * title.
     */
    private String getTitleEnglishOrSpanish(String optionType) {
        String strTitle = "";
        switch (optionType) {
            case "Reconcile Open Orders":
                strTitle = getString(R.string.reconcileOpenOrders);
                break;

            case "Tip Adjustment":
                strTitle = getString(R.string.label_tip_adjustment);
                break;

            case "Employee Time Card":
                strTitle = getString(R.string.employeeTimeCard);
                break;

            case "Close Bank":
                strTitle = getString(R.string.tab_close_bank);
                break;

            case "Batch Close":
                strTitle = getString(R.string.batch_close);
                break;

            case "Print Report":
                strTitle = getString(R.string.printReportLabel);
                break;
        }
        return strTitle;
    }

    private void addFragment(String optionType) {
        // A label matching no case adds no fragment, leaving the container empty.
        switch (optionType) {

            case "Reconcile Open Orders":
                replaceFragment(new OpenOrdersEndDayProcessFrag());
                break;
            case "Tip Adjustment":
                replaceFragment(new TipAdjustEndDayProcessFrag());
                break;
            case "Employee Time Card":
                replaceFragment(new EmployeeTimeCardFrag());
                break;
            case "Close Bank":
                replaceFragment(ManagementFragment.newInstance(2, null));
                break;
            case "Batch Close":
                BatchCloseEndDayProcessFrag batchCloseEndDayProcessFrag = new BatchCloseEndDayProcessFrag();
                // The cancel flag is wrapped in a Bundle under "key", and that Bundle is put under
                // extra "key". The result is always RESULT_OK, so the caller tells cancel from
                // success only by the flag.
                batchCloseEndDayProcessFrag.setListener(new BatchCloseEndDayProcessFrag.OnButtonClicked() {
                    @Override
                    public void onCancelButtonClicked(boolean isBatchCloseCancelled) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("key", isBatchCloseCancelled);
                        intent.putExtra("key", bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                replaceFragment(batchCloseEndDayProcessFrag);
                break;
            case "Print Report":
                replaceFragment(new ReportActivity.PrintableFragment());
                break;
        }
    }

    private void replaceFragment(Fragment frag) {
        // The tag is the fragment's simple class name, matching the tag the landscape path uses.
        fragmentManager.beginTransaction().replace(R.id.container, frag, frag.getClass().getSimpleName()).commit();
    }
}
