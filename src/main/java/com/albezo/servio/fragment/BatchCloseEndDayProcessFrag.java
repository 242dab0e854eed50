/*
 * Shows a dialog with batch-close and cancel buttons and runs an end-of-day batch close on the
 * configured terminal type. For one device type it builds a JSON request, launches an external
 * activity for a result, and parses the returned "transdata" JSON in onActivityResult. For the
 * other supported type, or when the TCP processor preference is set, it runs a close transaction
 * in process and, only if that succeeds, a clear transaction. A progress dialog is shown before
 * either path starts and hidden when a result or failure arrives. The host hears the outcome
 * through OnButtonClicked, once setListener has been called.
 */
package com.albezo.servio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.fragment.dialog.BaseDialogFragment;
import com.albezo.servio.fragment.dialog.DataConfigDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.objects.nexgo.NexgoTransResponse;
import com.albezo.servio.objects.nexgo.PacketData;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.PaxPosLinkTransactionProcess;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class BatchCloseEndDayProcessFrag extends BaseDialogFragment {

    MaterialButton batchClose, cancel;
    /**
     * May be null. Every call through it is null-checked, so a host that never calls setListener
     * simply gets no notifications.
     */
    OnButtonClicked onButtonClickedListener;

    public BatchCloseEndDayProcessFrag() {

    }

    /**
     * Takes no arguments, so the listener has to be attached afterwards with setListener.
     */
    public static BatchCloseEndDayProcessFrag getInstance() {
        return new BatchCloseEndDayProcessFrag();
    }

    /**
     * One callback carries both outcomes. It gets true when the user presses cancel, and false
     * once a full close has finished and its success dialog is tapped.
     */
    public interface OnButtonClicked {
        public void onCancelButtonClicked(boolean cancelButtonState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_close_end_day_process, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        batchClose = view.findViewById(R.id.batchClose);
        cancel = view.findViewById(R.id.cancel);

        batchClose.setOnClickListener(v -> {
            initiateBatchClose();
        });

        // The host is notified before any dismissal, so it still sees the cancel if the fragment
        // is removed right after.
        cancel.setOnClickListener(v -> {
            if (onButtonClickedListener != null)
                onButtonClickedListener.onCancelButtonClicked(true);

            // Dismiss only for landscape mode
            if (isLandscapeMode)
                dismissDialogFragment();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initiateBatchClose() {
        // The device type is checked before the TCP preference, so that device type always takes
        // the external-activity path even when the preference is also set.
        if (DeviceTypeFactory.getDeviceType().equals(DeviceTypeFactory.EcrDeviceType.NEXGO)) {
            try {
                JSONObject inJsonObj = getNexgoBatchCloseRequest();
                // Null here means building the JSON threw, so nothing is launched.
                if (inJsonObj == null) {
                    DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_batch_request_error));
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.Integrator");
                    intent.putExtra("Input", inJsonObj.toString());
                    // Resolving the intent first turns a missing handler app into an error message
                    // before any launch. The catch below covers a launch that fails anyway.
                    if (isActivityAvailable(intent)) {
                        // This progress dialog stays up until parseExadigmBatchCloseResponse hides
                        // it, which happens only when onActivityResult arrives with the matching
                        // request code.
                        showProgressDialog(true);
                        // The request code must match the check in onActivityResult, or the result
                        // is never parsed.
                        startActivityForResult(intent, NexgoDevice.EXADIGM_BATCH_CLOSE_REQUEST_CODE);
                    } else {
                        DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
                    }
                }
            } catch (final ActivityNotFoundException e) {
                DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
            }
        } else if (DeviceTypeFactory.getDeviceType().equals(DeviceTypeFactory.EcrDeviceType.PAX) ||
                CommonPreferences.isPaxTCPProcessor()) {
            showProgressDialog(true);
            new PaxPosLinkTransactionProcess(context, TransactionType.BATCH_CLOSE, null, null, null, new Callback<RcResponse>() {
                @Override
                public void onSuccess(RcResponse RcResponse) {

                    showProgressDialog(false);

                    // A response code of 0 means the close succeeded, and only then is the clear
                    // step started. The progress dialog is already hidden at that point, and
                    // initiateBatchClear does not show it again.
                    if (RcResponse.getResponseCode() == 0) {
                        Logger.info(DataConfigDialogFragment.TAG, "Batch Closed Successfully");

                        initiateBatchClear();
                    } else {
                        Logger.error(DataConfigDialogFragment.TAG, "Transaction onFailure : " + RcResponse.getResponseMessage());
                        DialogUtils.showErrMessage(context, RcResponse.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    Logger.error(DataConfigDialogFragment.TAG, "Failed to close batch - " + message);
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            });
        } else {
            DialogUtils.showErrMessage(context, getString(R.string.batch_close_is_not_supported));
        }
    }

    /**
     * Builds a request with a fixed processor name under "action" and the type "BatchClose" under
     * "payment". It returns null only when a JSONException is thrown, which initiateBatchClose
     * reports as a request error.
     */
    private JSONObject getNexgoBatchCloseRequest() {
        JSONObject mainObj = new JSONObject();

        try {
            JSONObject actionObj = new JSONObject();
            actionObj.put("processor", "TSYS");
            mainObj.put("action", actionObj);

            JSONObject paymentObj = new JSONObject();
            paymentObj.put("type", "BatchClose");
            mainObj.put("payment", paymentObj);

            System.out.println("Params:" + mainObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(DataConfigDialogFragment.TAG, "Error building [INPUT] JSON...");
            return null;
        }

        return mainObj;
    }

    /**
     * Check if the given Intent can be resolved by some activity installed on the device.
     */
    public boolean isActivityAvailable(Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        // Flags of 0 apply no match filtering, so any activity declaring this action counts. An
        // empty list gives false.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    // Need to call only Pax
    private void initiateBatchClear() {
        // Runs only from the success branch of the close transaction. The success dialog's click
        // is what reports completion (false) to the host, so a failed clear never notifies the
        // listener.
        new PaxPosLinkTransactionProcess(context, TransactionType.BATCH_CLEAR,
                null, null, null, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse RcResponse) {
                showProgressDialog(false);
                if (RcResponse.getResponseCode() == 0) {
                    Logger.info(DataConfigDialogFragment.TAG, "Transaction Success");
                    DialogUtils.showSuccMessage(context, getString(R.string.batchClosedAndClearedDataSuccessfully),
                            new CustomAlertDialog.OnCustomClickListener() {
                                @Override
                                public void onClick(CustomAlertDialog alertDialog) {
                                    if (onButtonClickedListener != null)
                                        onButtonClickedListener.onCancelButtonClicked(false);
                                }
                            });
                } else {
                    Logger.error(DataConfigDialogFragment.TAG, "Transaction onFailure : " + RcResponse.getResponseMessage());
                    DialogUtils.showErrMessage(context, RcResponse.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.error(DataConfigDialogFragment.TAG, "Failed to clear batch data - " + message);
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are left to the superclass and do not hide the progress
        // dialog.
        if (requestCode == NexgoDevice.EXADIGM_BATCH_CLOSE_REQUEST_CODE) {
            parseExadigmBatchCloseResponse(data);
        }
    }

    /**
     * Turns the external app's result into a user message. A null intent or an unparseable
     * "transdata" reports failure. A result code other than "0" also reports failure. With "0", a
     * "BatchCloseResponse" whose status is "PASS" prints a receipt from "batchInfo", shows the
     * closed-and-cleared message, and notifies the host. Any other "0" outcome only shows the
     * plain batch-closed message.
     */
    private void parseExadigmBatchCloseResponse(Intent intent) {

        // The dialog is hidden first, so every branch below, success or failure, leaves it closed.
        showProgressDialog(false);

        if (intent != null) {
            Logger.debug(DataConfigDialogFragment.TAG, "Exadigm batch close response data");

            Util.dumpIntent(intent);

            String outputJson;
            outputJson = intent.getStringExtra("transdata");
            System.out.println("EXADIGM RESPONSE ====> " + outputJson);
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, so a missing "transdata" extra lands
            // in the "response is null" branch.
            NexgoTransResponse transResponse = gson.fromJson(outputJson, NexgoTransResponse.class);
            if (transResponse != null) {
                PacketData packet = transResponse.getPacketData();
                String resultCode = packet.getResultCode();
                // The comparison ignores case, but only the exact text "0" counts as success. For
                // example, "00" is treated as a failure.
                if (resultCode.equalsIgnoreCase("0")) {
                    String hostResponse = packet.getHostResponse();
                    try {
                        JSONObject json = new JSONObject(hostResponse);
                        // If this key is absent, the code skips the receipt and falls through to
                        // the plain batch-closed message below.
                        if (json.has("BatchCloseResponse")) {
                            JSONObject batchCloseResponseObj = json.getJSONObject("BatchCloseResponse");
                            String status = batchCloseResponseObj.getString("status");
                            // This comparison is case-sensitive, so "pass" does not print a
                            // receipt.
                            if (status.equals("PASS")) {
                                JSONObject requestJson = json.getJSONObject("batchInfo");
                                RcReceipt.getInstance(context).printBatchCloseReceipt(requestJson);

                                DialogUtils.showSuccMessage(context, getString(R.string.batchClosedAndClearedDataSuccessfully), dialog -> {
                                    if (onButtonClickedListener != null)
                                        onButtonClickedListener.onCancelButtonClicked(false);
                                });
                                // The return skips the plain success message below, so the user
                                // sees only one dialog.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This message has no click listener, so the host is not told the batch
                    // finished on this branch.
                    DialogUtils.showSuccMessage(context, getString(R.string.batch_closed_successfully));
                } else {
                    Logger.error(DataConfigDialogFragment.TAG, "Exadigm batch close failed. error code : " + packet.getResultCode());
                    DialogUtils.showErrMessage(context, getString(R.string.failed_to_close_batch));
                }
            } else {
                Logger.error(DataConfigDialogFragment.TAG, "Exadigm batch close failed, response is null");
                DialogUtils.showErrMessage(context, getString(R.string.failed_to_close_batch));
            }
        } else {
            Logger.error(DataConfigDialogFragment.TAG, "Exadigm batch close failed, response is empty");
            DialogUtils.showErrMessage(context, getString(R.string.failed_to_close_batch));
        }
    }

    /**
     * Replaces any listener set earlier, and passing null stops notifications.
     */
    public void setListener(OnButtonClicked onButtonClickedListener) {
        this.onButtonClickedListener = onButtonClickedListener;
    }
}
