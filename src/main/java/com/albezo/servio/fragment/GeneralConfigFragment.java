/*
 * Shows a settings screen of store options as switches and tappable text rows, reading each
 * current value from ApiPreferences, CommonPreferences or PreferenceManager when the view is built
 * and writing each change straight back. onCreateView inflates the layout and hands it to
 * initViews, which binds every view, restores the stored values and only then attaches the change
 * listeners. The text rows share one click dispatcher that opens a dialog fragment per setting,
 * and the two operation-time rows open a 12-hour time picker that stores the chosen time. The
 * restaurant-mode switch also posts the setting to the server and reloads the register's
 * configurations, with a progress dialog shown until a callback ends the chain.
 */
package com.albezo.servio.fragment;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.servio.R;
import com.albezo.servio.fragment.dialog.DataConfigDialogFragment;
import com.albezo.servio.fragment.dialog.OrderSourceConfigfragment;
import com.albezo.servio.fragment.dialog.TransSequencesDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.AppForegroundService;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.RcDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class GeneralConfigFragment extends BaseFragment {
    /**
     * Log tag passed to Logger by the permission result handler and the restaurant-mode post
     * failure.
     */
    public static final String TAG = GeneralConfigFragment.class.getSimpleName();

    /**
     * View references bound in initViews; they stay null until onCreateView has run, so the
     * listeners and pickers that use them rely on that call having happened first.
     */
    private SwitchCompat switchTipEnable, switchEnableOrder, switchAutoLogout, switchAllItemQP, switchFeesOnAllItemQP;
    private SwitchCompat switchEnableLoyalty, switchTipOnGlass, switchTxnErrorReceipt;
    private AppCompatTextView syncIntervalTv, purgeDataTv, tableSlabSpanTv, transSequences, changeSourceTabLabels;
    private AppCompatTextView operationStartTime, operationEndTime;
    private SwitchCompat switchEnableAutoAcceptTikt;
    private SwitchCompat switchEnableBarTabs;
    private SwitchCompat switchEnableRestaurantMode;

    /**
     * Builds the fragment with no arguments Bundle; nothing in this class reads arguments.
     */
    public static GeneralConfigFragment newInstance() {
        return new GeneralConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_general_config, container, false);
        initViews(view);
        return view;
    }

    /**
     * Does nothing when given a null view, leaving all fields null.
     */
    private void initViews(View view) {
        if (view != null) {
            switchTipEnable = view.findViewById(R.id.switchTipEnable);
            switchTipOnGlass = view.findViewById(R.id.switchTipOnGlass);
            switchEnableOrder = view.findViewById(R.id.switchEnableOrder);
            switchAllItemQP = view.findViewById(R.id.switchAllItemQP);
            switchFeesOnAllItemQP = view.findViewById(R.id.switchFeesOnAllItemQP);
            switchEnableLoyalty = view.findViewById(R.id.switchEnableLoyalty);

            purgeDataTv = view.findViewById(R.id.purgeDataTv);
            syncIntervalTv = view.findViewById(R.id.syncIntervalTv);
            tableSlabSpanTv = view.findViewById(R.id.tableSlabSpanTv);
            transSequences = view.findViewById(R.id.transSequences);
            changeSourceTabLabels = view.findViewById(R.id.changeSourceTabLabels);
            switchAutoLogout = view.findViewById(R.id.switchAutologout);
            switchTxnErrorReceipt = view.findViewById(R.id.switchTxnErrorReceipt);
            operationStartTime = view.findViewById(R.id.operationStartTime);
            operationEndTime = view.findViewById(R.id.operationEndTime);
            switchEnableAutoAcceptTikt = view.findViewById(R.id.switchEnableAutoAcceptTikt);
            switchEnableBarTabs = view.findViewById(R.id.switchEnableBarTabs);
            switchEnableRestaurantMode = view.findViewById(R.id.switchEnableRestaurantMode);

            // These five rows all route to onClickViews, which tells them apart by view id.
            setOnClickListeners(purgeDataTv, syncIntervalTv, tableSlabSpanTv, transSequences, changeSourceTabLabels);
            // Tip-on-glass is only offered while tips are enabled; the tip switch listener below
            // keeps this visibility in step afterwards.
            switchTipOnGlass.setVisibility(ApiPreferences.isTipEnabled() ? View.VISIBLE : View.GONE);

            // Checked states are restored before any listener is attached, so filling in the
            // stored values does not fire the write-backs, the service start or the server post
            // below.
            switchAutoLogout.setChecked(ApiPreferences.isAutoLogoutEnabled());
            switchTipEnable.setChecked(ApiPreferences.isTipEnabled());
            switchTipOnGlass.setChecked(ApiPreferences.isTipOnGlassEnabled());
            switchEnableOrder.setChecked(ApiPreferences.isOrderEnabled());
            switchAllItemQP.setChecked(CommonPreferences.isAllItemsQPEnabled());
            switchFeesOnAllItemQP.setChecked(CommonPreferences.isShowFeesOnAllItemsQP());
            switchEnableLoyalty.setChecked(ApiPreferences.isLoyaltyEnabled(context));
            switchEnableAutoAcceptTikt.setChecked(ApiPreferences.isAutoAcceptTiktEnabled(context));
            switchTxnErrorReceipt.setChecked(ApiPreferences.isTxnErrorReceipt());
            switchEnableBarTabs.setChecked(ApiPreferences.isBarTabsEnabled());
            switchEnableRestaurantMode.setChecked(ApiPreferences.isRestaurantMode());

            operationStartTime.setOnClickListener(clickedView -> {
                showTimePickerDialog(true);
            });
            operationEndTime.setOnClickListener(clickedView -> {
                showTimePickerDialog(false);
            });
            // If nothing is stored for a time, setOperationsTime leaves the layout's own text in
            // place.
            setOperationsTime(operationStartTime, PreferenceManager.getOperationStartTime(context));
            setOperationsTime(operationEndTime, PreferenceManager.getOperationEndTime(context));

            // Turning tips off only hides the tip-on-glass switch; its stored value is left
            // unchanged and shows again when tips are turned back on.
            switchTipEnable.setOnCheckedChangeListener((compoundButton, b) -> {
                ApiPreferences.setTipEnable(b);
                switchTipOnGlass.setVisibility(b ? View.VISIBLE : View.GONE);
            });
            switchAutoLogout.setOnCheckedChangeListener((compoundButton, b) -> {
                ApiPreferences.setAutoLogoutEnable(b);
            });
            switchTipOnGlass.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ApiPreferences.setTipOnGlassEnable(isChecked);
            });
            switchEnableOrder.setOnCheckedChangeListener((compoundButton, b) -> {
                ApiPreferences.setOrderEnabled(b);
            });
            switchAllItemQP.setOnCheckedChangeListener((compoundButton, b) -> {
                CommonPreferences.setAllItemsQPEnable(b);
            });
            switchFeesOnAllItemQP.setOnCheckedChangeListener((compoundButton, b) -> {
                CommonPreferences.setShowFeesOnAllItemsQP(b);
            });
            switchEnableLoyalty.setOnCheckedChangeListener((compoundButton, b) -> {
                ApiPreferences.setLoyaltyEnabled(context, b);
            });

            switchTxnErrorReceipt.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ApiPreferences.setTxnErrorReceipt(isChecked);
            });
            // On every toggle, on or off, the order and task fetch times are reset to the current
            // moment in ISO 8601 form before AppForegroundService is started, so the service sees
            // the new setting together with fresh fetch times.
            switchEnableAutoAcceptTikt.setOnCheckedChangeListener((compoundButton, b) -> {
                ApiPreferences.setAutoAcceptTiktEnabled(context, b);
                ApiPreferences.setOrderFetchTime(context, RcDateFormatter.getISO8601FormatDate(System.currentTimeMillis()));
                ApiPreferences.setTaskFetchTime(context, RcDateFormatter.getISO8601FormatDate(System.currentTimeMillis()));
                Intent intent = new Intent(context, AppForegroundService.class);
                context.startService(intent);
            });
            switchEnableBarTabs.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ApiPreferences.setEnableBarTabs(isChecked);
            });

            // Saves the restaurant mode locally, posts it to the server and then reloads the register's configurations
            switchEnableRestaurantMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
                showProgressDialog(true);
                // The store lookup answers through a callback, so the local restaurant-mode
                // preference changes only once it returns, and the progress dialog stays up from
                // the moment of the toggle.
                ControllerDataSync.getInstance().getRegStore(registeredStoreEntity -> {
                    ApiPreferences.setEnableRestaurantMode(isChecked);
                    PosConfigurationEntity entity = new PosConfigurationEntity();
                    // With no registered store the venue and store ids are left at the entity's
                    // defaults while the post still goes ahead.
                    if (registeredStoreEntity != null) {
                        entity.setVenueId((int) registeredStoreEntity.getVenueID());
                        entity.setStoreId((int) registeredStoreEntity.getStoreID());
                    }
                    // The register id is narrowed to int to fit the entity's setter.
                    entity.setRegisterId((int) ApiPreferences.getRegisterId(context));
                    entity.setConfigName(PosConfigType.SERVIO_RESTAURANT_MODE.getName());
                    entity.setConfigEnabled(isChecked);

                    RcWebServices.getInstance(context).postPosConfigurations(entity, new Callback<RcResponse>() {
                        @Override
                        public void onSuccess(RcResponse response) {
                            // The reloaded list is not used here; both outcomes of the reload only
                            // hide the progress dialog.
                            RcWebServices.getInstance(context, false).getPosConfigurations(ApiPreferences.getRegisterId(context), new Callback<List<PosConfigurationEntity>>() {
                                @Override
                                public void onSuccess(List<PosConfigurationEntity> response) {
                                    showProgressDialog(false);
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    showProgressDialog(false);
                                }
                            });
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            showProgressDialog(false);
                            Logger.error(TAG, message);
                        }
                    });
                });

            });

        }
    }

    /**
     * Reacts only to request code 342; on Android P and later, if FOREGROUND_SERVICE is still not
     * granted, it opens this app's system details settings page so the permission can be granted
     * there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.info(TAG, "onRequestPermissionsResult");
        if (requestCode == 342) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Leaves the view untouched when the stored value is empty as judged by Util.isEmpty, so an
     * unset time keeps its layout default.
     */
    private void setOperationsTime(AppCompatTextView operationTime, String startValue) {
        if (!Util.isEmpty(startValue)) {
            operationTime.setText(startValue);
        }
    }

    /**
     * Compares the clicked view's id against each bound row in turn; an id that matches none of
     * them does nothing.
     */
    private void onClickViews(View view) {
        if (view.getId() == purgeDataTv.getId()) {
            purgeConfig();
        } else if (view.getId() == syncIntervalTv.getId()) {
            syncIntervalConfig();
        } else if (view.getId() == tableSlabSpanTv.getId()) {
            tableSlabSpanConfig();
        } else if (view.getId() == transSequences.getId()) {
            showTransactionSequences();
        } else if (view.getId() == changeSourceTabLabels.getId()) {
            showSourceLabelsPopup();
        }
    }

    /**
     * Unlike the other dialogs, this one is shown through the child fragment manager and tagged
     * with its class name instead of an empty tag.
     */
    private void showSourceLabelsPopup() {
        OrderSourceConfigfragment orderSourceConfigfragment = OrderSourceConfigfragment.newInstance();
        orderSourceConfigfragment.show(getChildFragmentManager(), OrderSourceConfigfragment.class.getName());
    }

    /**
     * The picker opens at the current hour and minute, and the final false asks for 12-hour mode.
     */
    private void showTimePickerDialog(boolean isOperationStartTime) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                (timePicker, hour, minute) -> {
                    Calendar selected = Calendar.getInstance();
                    selected.set(Calendar.HOUR_OF_DAY, hour);
                    selected.set(Calendar.MINUTE, minute);
                    // The label shown on screen uses the device's default locale, while the stored
                    // string below is built by hand with fixed "AM"/"PM" text, so the two can be
                    // worded differently.
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
                    String timeLabel = sdf.format(selected.getTime());
                    // Anything other than Calendar.AM is treated as PM.
                    int amPm = selected.get(Calendar.AM_PM);
                    String strAmPm = "";
                    if (amPm == Calendar.AM) {
                        strAmPm = "AM";
                    } else {
                        strAmPm = "PM";
                    }
                    String m = "";
                    // Minutes below ten get a leading zero, so minute 5 becomes "05"; the hour is
                    // never padded.
                    if (minute < 10) {
                        m = "0" + minute;
                    } else {
                        m = String.valueOf(minute);
                    }
                    // Maps the 0–23 picker hour onto 1–12: hour 0 gives 12 (midnight is "12:30 AM"
                    // for 0:30), hour 12 gives 12 with "PM", and hour 13 gives 1.
                    int hour12 = hour % 12 == 0 ? 12 : hour % 12;
                    if (isOperationStartTime) {
                        // The stored value uses the 12-hour hour with an AM/PM suffix, and
                        // only the minute is padded. For example, 14:05 is stored as "2:05 PM"
                        // and 9:05 as "9:05 AM".
                        PreferenceManager.setOperationStartTime(context, hour12 + ":" +
                                m + " " + strAmPm);
                        operationStartTime.setText(timeLabel);
                    } else {
                        // The end time is stored in the same "h:mm AM/PM" form as the start time,
                        // and its row label is refreshed right away.
                        PreferenceManager.setOperationEndTime(context, hour12 + ":" +
                                m + " " + strAmPm);
                        operationEndTime.setText(timeLabel);
                    }
                }, currentHour, currentMinute, false);
        timePickerDialog.show();
    }

    /**
     * Opens the shared configuration dialog, titled with the table slab span string that tells it
     * which setting to edit; nothing is shown when the fragment has no fragment manager.
     */
    private void tableSlabSpanConfig() {
        if (getFragmentManager() != null) {
            DataConfigDialogFragment dataConfigDialogFragment = DataConfigDialogFragment.newInstance(getString(R.string.tableSlabSpan));
            dataConfigDialogFragment.show(getFragmentManager(), "");
        }
    }

    private void purgeConfig() {
        if (getFragmentManager() != null) {
            // Same dialog as the other configuration rows, keyed by the purge-data title string.
            DataConfigDialogFragment dataConfigDialogFragment = DataConfigDialogFragment.newInstance(getString(R.string.purge_data));
            dataConfigDialogFragment.show(getFragmentManager(), "");
        }
    }

    private void syncIntervalConfig() {
        if (getFragmentManager() != null) {
            // Same dialog again, keyed by the sync-interval title string.
            DataConfigDialogFragment dataConfigDialogFragment = DataConfigDialogFragment.newInstance(getString(R.string.sync_interval));
            dataConfigDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Opens the transaction sequences dialog; like the configuration dialogs it is skipped when no
     * fragment manager is available.
     */
    private void showTransactionSequences() {
        if (getFragmentManager() != null) {
            TransSequencesDialogFragment dataConfigDialogFragment = TransSequencesDialogFragment.newInstance();
            dataConfigDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Gives each passed view the same listener, which passes the clicked view on to onClickViews;
     * the views must not be null.
     */
    private void setOnClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> onClickViews(v));
        }
    }
}
