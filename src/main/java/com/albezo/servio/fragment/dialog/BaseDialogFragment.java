/*
 * A base dialog fragment that other dialogs extend for shared setup, navigation, logout and a
 * progress spinner. onActivityCreated stores the host activity, context, landscape flag, dialog
 * and dialog window, so the helpers that use them only work after it has run. The navigation
 * helpers either finish the host or keep it on the back stack. logoutApp clears the temporary cart
 * and transaction data, then routes through navigateToHomeActivity or a login screen. A single
 * static ProgressDialog is shared by every instance and released on dismiss or in onDestroy.
 */
package com.albezo.servio.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.albezo.servio.R;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.LoginActivity;
import com.albezo.servio.activity.PinLoginActivity;
import com.albezo.servio.activity.RestaurantHomeActivity;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class BaseDialogFragment extends AppCompatDialogFragment {

    protected Dialog dialog;
    protected Window dialogWindow;
    protected Activity activity;
    protected Context context;
    protected boolean isLandscapeMode = false;
    /**
     * Static, so one spinner is shared by all these fragments at a time; it is cleared by its own
     * dismiss listener, by showProgressDialog or by onDestroy.
     */
    protected static ProgressDialog progressDialog;

    public BaseDialogFragment() {
    }

    public static BaseDialogFragment newInstance() {
        return new BaseDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses can call setStyle again after super.onCreate to pick another theme, as
        // CreateTableFragment does.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These fields are null until this runs, so hideKeyboard, startNewActivity, logoutApp and
        // showProgressDialog must not be called earlier.
        this.activity = getActivity();
        this.context = getActivity();
        this.isLandscapeMode = getResources().getBoolean(R.bool.is_landscape);

        this.dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; dialogWindow then stays
        // null, and setDialogWindowSize does nothing.
        if (dialog != null) {
            this.dialogWindow = dialog.getWindow();
        }
    }

    @Override
    public void onDestroy() {
        // The shared spinner is dismissed only if this fragment's activity owns it and is
        // finishing or being recreated, so its window is not leaked. A spinner from another
        // screen, or one in a host that stays open, is left alone.
        if (progressDialog != null && activity != null && progressDialog.getOwnerActivity() == activity
                && (activity.isFinishing() || activity.isChangingConfigurations())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * This closes the Dialog captured in onActivityCreated rather than calling the fragment's
     * dismiss(), and does nothing when there was none.
     */
    public void dismissDialogFragment() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void startNewActivity(Class<?> cls) {
        startNewActivity(cls, false);
    }

    /**
     * With isBackStock false, the host is finished and the target starts with NEW_TASK and
     * CLEAR_TOP, so Back cannot return to it. With true, the host stays underneath.
     */
    protected void startNewActivity(Class<?> cls, boolean isBackStock) {
        Intent intent = new Intent(activity, cls);
        if (!isBackStock) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
        }
        activity.startActivity(intent);
    }

    /**
     * Unlike the two-argument form, this replaces the flags with CLEAR_TOP alone, launches through
     * the fragment and adds the bundle's extras only when it is non-null.
     */
    public void startNewActivity(Class<?> cls, boolean isBackStock, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (!isBackStock) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void hideKeyboard() {
        // Any failure is swallowed, and nothing happens when no view has focus.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    protected void logoutApp() {
        // The temporary sale items and transaction data are cleared in both branches before
        // navigating.
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
        if (ApiPreferences.isAutoLogoutEnabled()) {
            Intent intent;
            if (CommonPreferences.isPinLogin()) {
                intent = new Intent(context, PinLoginActivity.class);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            navigateToHomeActivity();
        }
    }

    protected void navigateToHomeActivity() {
        // Expeditor mode is checked first and wins; restaurant mode is asked only when expeditor
        // is off or null. A null restaurant answer falls back to HomeActivity, and each target
        // opens via startNewActivity(cls), which finishes the host.
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.ENABLE_EXPEDITOR_MODE.getName(), enable -> {
            if (enable != null && enable) {
                startNewActivity(RestaurantHomeActivity.class);
            } else {
                ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.SERVIO_RESTAURANT_MODE.getName(), restaurantMode -> {
                    if (restaurantMode != null) {
                        if (restaurantMode) {
                            startNewActivity(RestaurantHomeActivity.class);
                        } else {
                            startNewActivity(HomeActivity.class);
                        }
                    } else {
                        startNewActivity(HomeActivity.class);
                    }
                });
            }
        });
    }

    // -1 and -2 are passed through as layout params; any other value is a fraction of the screen size
    public void setDialogWindowSize(double dialogW, double dialogH) {
        int Width = 0;
        int Height = 0;
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // Example: dialogW 0.9 on a 1200-pixel-wide screen gives 1080; dialogW -2 is passed
            // through unchanged as a layout value. Height works the same way against heightPixels.
            if (dialogW == -1 || dialogW == -2) {
                Width = (int) dialogW;
            } else {
                Width = (int) (screenWidth * dialogW);
            }
            if (dialogH == -1 || dialogH == -2) {
                Height = (int) dialogH;
            } else {
                Height = (int) (screenHeight * dialogH);
            }
            if (dialogWindow != null) {
                dialogWindow.setLayout(Width, Height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void showProgressDialog(boolean show) {
        showProgressDialog(show, false);
    }

    protected void showProgressDialog(boolean show, String message) {
        showProgressDialog(show, false, message);
    }

    protected void showProgressDialog(boolean show, boolean isCancelable) {
        showProgressDialog(show, isCancelable, activity.getResources().getString(R.string.processing_please_wait));
    }

    protected void showProgressDialog(boolean show, boolean isCancelable, String message) {
        try {
            // A spinner is built only when none exists and show is true. Otherwise a showing
            // spinner is dismissed and the shared reference cleared, and the message and
            // cancelable arguments are then unused.
            if (progressDialog == null && show) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(isCancelable);
                progressDialog.setCanceledOnTouchOutside(isCancelable);
                progressDialog.setOwnerActivity(activity);
                progressDialog.setOnDismissListener(d -> {
                    // Comparing with d stops the dismissal of an older spinner from clearing a
                    // newer one already stored in the static field.
                    if (progressDialog == d) {
                        progressDialog = null;
                    }
                });
                progressDialog.show();
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
