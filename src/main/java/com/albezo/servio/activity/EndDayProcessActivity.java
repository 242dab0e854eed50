/*
 * Runs the end-of-day screen, a list of tappable text options for tasks such as reconciling open
 * orders, tip adjustment, time cards, close bank, batch close and the report. A tap highlights the
 * option, usually marks it with a tick, and shows its fragment. In landscape (the inherited
 * isLandscapeMode flag) the fragment goes into this activity's own container. Otherwise
 * EndDayProcessDetailsActivity is started for a result with a label string. The batch-close
 * outcome comes back through a fragment listener in landscape or through onActivityResult in
 * portrait. A terminal batch close is also dispatched by device type: PAX closes and then clears,
 * Nexgo hands a JSON request to an external app, and other devices get an error message.
 */
package com.albezo.servio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.fragment.BatchCloseEndDayProcessFrag;
import com.albezo.servio.fragment.ManagementFragment;
import com.albezo.servio.fragment.OpenOrdersEndDayProcessFrag;
import com.albezo.servio.fragment.TipAdjustEndDayProcessFrag;
import com.albezo.servio.fragment.dialog.DataConfigDialogFragment;
import com.albezo.servio.fragment.dialog.EmployeeTimeCardFrag;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EndDayProcessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Option views are bound once in initViews and then read by onClick, setHighlightedBackground,
     * the batch-close listener and onActivityResult, so initViews must run before any of these.
     */
    private AppCompatTextView reconcileOpenOrders, tipAdjust, employeeTimeCard, cashDrawerBalance, closeBank, printReport, batchClose;
    private FragmentManager fragmentManager;
    /**
     * Request code for the detail activity; onActivityResult acts only when this code comes back
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_day_process);
        displayBackButton();
        setTitle(getString(R.string.endDayProcess));
        // Runs after setContentView because findViewById searches the layout inflated there.
        initViews();
    }

    /**
     * Every option shares this activity as its click listener, so all taps end up in the single
     * switch in onClick.
     */
    private void initViews() {
        reconcileOpenOrders = findViewById(R.id.reconcileOpenorders);
        tipAdjust = findViewById(R.id.tipAdjust);
        employeeTimeCard = findViewById(R.id.employeeTimeCard);
        cashDrawerBalance = findViewById(R.id.cashDrawerBalance);
        closeBank = findViewById(R.id.closeBank);
        batchClose = findViewById(R.id.batchClose);
        printReport = findViewById(R.id.printReport);
        AppCompatTextView printReport = findViewById(R.id.printReport);
        // Cached for both the landscape fragment replacement and the cash drawer dialog.
        fragmentManager = getSupportFragmentManager();
        reconcileOpenOrders.setOnClickListener(this);
        tipAdjust.setOnClickListener(this);
        employeeTimeCard.setOnClickListener(this);
        cashDrawerBalance.setOnClickListener(this);
        closeBank.setOnClickListener(this);
        batchClose.setOnClickListener(this);
        printReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The labels are keys that EndDayProcessDetailsActivity switches on, so they stay untranslated
        switch (v.getId()) {
            case R.id.reconcileOpenorders:
                // The tick is set as soon as the option is tapped, not when the task inside the
                // fragment finishes.
                setHighlightedBackground(v);
                reconcileOpenOrders.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                reconcileOpenOrders.setCompoundDrawablePadding(6);
                replaceFragment("Reconcile Open Orders", new OpenOrdersEndDayProcessFrag());
                break;
            case R.id.tipAdjust:
                setHighlightedBackground(v);
                tipAdjust.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                tipAdjust.setCompoundDrawablePadding(6);
                replaceFragment("Tip Adjustment", new TipAdjustEndDayProcessFrag());
                break;
            case R.id.employeeTimeCard:
                setHighlightedBackground(v);
                employeeTimeCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                employeeTimeCard.setCompoundDrawablePadding(6);
                replaceFragment("Employee Time Card",
                        new EmployeeTimeCardFrag());
                break;
            // This option neither highlights nor ticks, and it never goes through replaceFragment,
            // so it behaves the same in both orientations.
            case R.id.cashDrawerBalance:
                // The drawer is opened on the device to count its balance.
                CashDrawerDialogFragment.newInstance().show(fragmentManager, CashDrawerDialogFragment.TAG);
                break;
            case R.id.closeBank:
                setHighlightedBackground(v);
                closeBank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                closeBank.setCompoundDrawablePadding(6);
                // The landscape path passes an empty callback, while the detail activity passes
                // null for the same option.
                replaceFragment("Close Bank",
                        ManagementFragment.newInstance(2, () -> {
                        }));
                break;
            case R.id.batchClose:
                setHighlightedBackground(v);
                // Unlike the other options, no tick is set here; it waits until the fragment
                // reports whether the batch close was cancelled.
                BatchCloseEndDayProcessFrag batchCloseEndDayProcessFrag = new BatchCloseEndDayProcessFrag();
                replaceFragment("Batch Close", batchCloseEndDayProcessFrag);
                // The listener is attached only in landscape. In portrait, replaceFragment has
                // already started the detail activity and this instance is never shown, so the
                // outcome arrives in onActivityResult instead.
                if (isLandscapeMode) {
                    batchCloseEndDayProcessFrag.setListener(new BatchCloseEndDayProcessFrag.OnButtonClicked() {
                        @Override
                        public void onCancelButtonClicked(boolean isBatchCloseCancelled) {
                            // Not cancelled ticks batch close. Cancelled moves the user on to the
                            // report: it greys and ticks print report, clears four other option
                            // backgrounds and swaps in the report fragment.
                            if (!isBatchCloseCancelled) {
                                batchClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                                batchClose.setCompoundDrawablePadding(6);
                            } else {
                                printReport.setBackgroundResource(R.color.grey);
                                reconcileOpenOrders.setBackgroundColor(0);
                                employeeTimeCard.setBackgroundColor(0);
                                batchClose.setBackgroundColor(0);
                                tipAdjust.setBackgroundColor(0);
                                printReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                                printReport.setCompoundDrawablePadding(6);
                                replaceFragment("Print Report",
                                        new ReportActivity.PrintableFragment());
                            }
                        }
                    });
                }
                break;
            case R.id.printReport:
                setHighlightedBackground(v);
                printReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                printReport.setCompoundDrawablePadding(6);
                replaceFragment("Print Report",
                        new ReportActivity.PrintableFragment());
                break;
        }
    }

    /**
     * Does nothing in portrait. In landscape it greys the tapped view and resets every other
     * option listed in its case to background 0. For example, tapping tipAdjust greys it and
     * clears reconcileOpenOrders, printReport, employeeTimeCard, batchClose and closeBank. Cash
     * drawer has no case because onClick never highlights it.
     */
    private void setHighlightedBackground(View v) {
        if (isLandscapeMode) {
            v.setBackgroundResource(R.color.grey);
            switch (v.getId()) {
                case R.id.reconcileOpenorders:
                    printReport.setBackgroundColor(0);
                    employeeTimeCard.setBackgroundColor(0);
                    batchClose.setBackgroundColor(0);
                    tipAdjust.setBackgroundColor(0);
                    closeBank.setBackgroundColor(0);
                    break;
                case R.id.tipAdjust:
                    reconcileOpenOrders.setBackgroundColor(0);
                    printReport.setBackgroundColor(0);
                    employeeTimeCard.setBackgroundColor(0);
                    batchClose.setBackgroundColor(0);
                    closeBank.setBackgroundColor(0);
                    break;
                case R.id.employeeTimeCard:
                    reconcileOpenOrders.setBackgroundColor(0);
                    printReport.setBackgroundColor(0);
                    batchClose.setBackgroundColor(0);
                    tipAdjust.setBackgroundColor(0);
                    closeBank.setBackgroundColor(0);
                    break;
                case R.id.closeBank:
                    reconcileOpenOrders.setBackgroundColor(0);
                    printReport.setBackgroundColor(0);
                    employeeTimeCard.setBackgroundColor(0);
                    tipAdjust.setBackgroundColor(0);
                    batchClose.setBackgroundColor(0);
                    break;
                case R.id.batchClose:
                    reconcileOpenOrders.setBackgroundColor(0);
                    printReport.setBackgroundColor(0);
                    employeeTimeCard.setBackgroundColor(0);
                    tipAdjust.setBackgroundColor(0);
                    closeBank.setBackgroundColor(0);
                    break;
                case R.id.printReport:
                    reconcileOpenOrders.setBackgroundColor(0);
                    employeeTimeCard.setBackgroundColor(0);
                    batchClose.setBackgroundColor(0);
                    tipAdjust.setBackgroundColor(0);
                    closeBank.setBackgroundColor(0);
                    break;
            }
        }
    }

    /**
     * Opens ReportActivity with the EndDayProcess flag set to true, ticking print report first.
     */
    private void launchPrintReport() {
        printReport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
        printReport.setCompoundDrawablePadding(6);
        Bundle reportData = new Bundle();
        reportData.putBoolean(ReportActivity.EndDayProcess, true);
        startNewActivity(ReportActivity.class, true, reportData);
    }

    /**
     * Landscape replaces whatever sits in R.id.container, tagged by the fragment's simple class
     * name. Portrait ignores frag and sends only the label, from which the detail activity builds
     * its own instance, so the label must match one of that activity's switch cases.
     */
    private void replaceFragment(String label, Fragment frag) {
        if (isLandscapeMode) {
            fragmentManager.beginTransaction().replace(R.id.container, frag, frag.getClass().getSimpleName()).commit();
        } else {
            Intent intent = new Intent(activity, EndDayProcessDetailsActivity.class);
            intent.putExtra(EndDayProcessDetailsActivity.optionType, label);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail activity's batch-close listener writes a Bundle under extra "key" holding a
        // boolean "key". False (not cancelled) ticks batch close; true leaves it unchanged here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (!data.getBundleExtra("key").getBoolean("key")) {
                batchClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0);
                batchClose.setCompoundDrawablePadding(6);
            }
        }
    }

    /**
     * PAX runs BATCH_CLOSE and, only on response code 0, goes on to initiateBatchClear. Nexgo
     * builds a JSON request and starts an external activity for
     * NexgoDevice.EXADIGM_BATCH_CLOSE_REQUEST_CODE. Any other device type only shows the
     * unsupported message.
     */
    private void initiateBatchClose() {
        if (DeviceTypeFactory.getDeviceType().equals(DeviceTypeFactory.EcrDeviceType.PAX)) {
            showProgressDialog(true);
            new PaxPosLinkTransactionProcess(context, TransactionType.BATCH_CLOSE, null, null, null
                    , new Callback<RcResponse>() {

                @Override
                public void onSuccess(RcResponse response) {
                    showProgressDialog(false);
                    // A response code of 0 is the only success. Any other code shows the response
                    // message and skips the clear step, so a failed close is never followed by a
                    // clear.
                    if (response.getResponseCode() == 0) {

                        Logger.info(DataConfigDialogFragment.TAG, "Batch Closed Successfully");

                        initiateBatchClear();

                    } else {
                        Logger.error(DataConfigDialogFragment.TAG,
                                "Transaction onFailure : " + response.getResponseMessage());
                        DialogUtils.showErrMessage(context, response.getResponseMessage());
                    }

                }

                @Override
                public void onFailure(int responseCode, String responseMessage) {
                    Logger.error(DataConfigDialogFragment.TAG, "Failed to close batch - " + responseMessage);
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, responseMessage);
                }
            });

        } else if (DeviceTypeFactory.getDeviceType().equals(DeviceTypeFactory.EcrDeviceType.NEXGO)) {

            try {
                JSONObject param = getNexgoBatchCloseRequest();

                // Null comes from getNexgoBatchCloseRequest when building the JSON threw.
                if (param == null) {
                    DialogUtils.showErrMessage(activity,
                            activity.getString(R.string.exadigm_batch_request_error));
                } else {
                    Intent nexgoIntent = new Intent();
                    // The action and the "Input" extra carrying the JSON text are what the
                    // external integrator app receives.
                    nexgoIntent.setAction("android.intent.action.Integrator");
                    nexgoIntent.putExtra("Input", param.toString());

                    // Checking for a resolving activity first avoids an ActivityNotFoundException
                    // and shows the not-installed message instead; the catch below covers the same
                    // case if it is thrown anyway.
                    if (isActivityAvailable(nexgoIntent)) {
                        showProgressDialog(true);
                        startActivityForResult(nexgoIntent, NexgoDevice.EXADIGM_BATCH_CLOSE_REQUEST_CODE);
                    }else{
                        DialogUtils.showErrMessage(activity,
                                activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
                    }
                }

            } catch (ActivityNotFoundException e) {
                DialogUtils.showErrMessage(activity,
                        activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
            }
        }else{
            DialogUtils.showErrMessage(context,getString(R.string.batch_close_is_not_supported));
        }
    }

    /**
     * Builds {"action":{"processor":"TSYS"},"payment":{"type":"BatchClose"}} and returns null if a
     * JSONException occurs.
     */
    private JSONObject getNexgoBatchCloseRequest() {
        JSONObject request = new JSONObject();

        try {
            request.put("action", new JSONObject().put("processor", "TSYS"));
            request.put("payment", new JSONObject().put("type", "BatchClose"));

            System.out.println("Params:" + request.toString());

            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(DataConfigDialogFragment.TAG, "Error building [INPUT] JSON...");
        }

        return null;
    }

    @Override
    public boolean isActivityAvailable(Intent intent) {
        // True when the package manager resolves at least one activity for the intent, queried
        // with no flags (0).
        return activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * Second step of the PAX batch close. The success message appears only when both the close and
     * this clear returned code 0.
     */
    private void initiateBatchClear() {
        new PaxPosLinkTransactionProcess(context, TransactionType.BATCH_CLEAR, null, null, null
                , new Callback<RcResponse>() {

            @Override
            public void onSuccess(RcResponse response) {
                showProgressDialog(false);
                if (response.getResponseCode() == 0) {
                    Logger.info(DataConfigDialogFragment.TAG, "Transaction Success");
                    DialogUtils.showSuccMessage(context, getString(R.string.batchClosedAndClearedDataSuccessfully));
                } else {
                    Logger.error(DataConfigDialogFragment.TAG,
                            "Transaction onFailure : " + response.getResponseMessage());
                    DialogUtils.showErrMessage(context, response.getResponseMessage());
                }

            }

            @Override
            public void onFailure(int responseCode, String responseMessage) {
                Logger.error(DataConfigDialogFragment.TAG, "Failed to clear batch data - " + responseMessage);
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, responseMessage);
            }
        });
    }
}
