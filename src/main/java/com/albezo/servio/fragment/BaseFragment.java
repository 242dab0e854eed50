/*
 * Common base for the app's fragments, with helpers for starting activities, hiding the keyboard,
 * simple alerts, cursor placement and one progress spinner. onCreate caches the host activity in
 * three fields and reads whether the landscape layout is active; all the helpers use those fields,
 * so they need onCreate to have run. The spinner is held in a static field, so all fragments share
 * it.
 */
package com.albezo.servio.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.albezo.servio.R;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.logger.Logger;

public class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();
    protected BaseActivity bActivity;
    protected Activity activity;
    protected Context context;
    protected boolean isLandscapeMode = false;
    /**
     * Static, so one spinner is shared by every fragment; a fragment can dismiss a spinner opened
     * by another.
     */
    private static ProgressDialog progressDialog;

    public static BaseFragment newInstance() {
        return new BaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws.
        bActivity = (BaseActivity) getActivity();
        activity = getActivity();
        context = getActivity();
        // A resource flag, so its value depends on the layout resources in use.
        isLandscapeMode = getResources().getBoolean(R.bool.is_landscape);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Start New Activity
    protected void startNewActivity(Class<?> cls) {
        startNewActivity(cls, false);
    }

    protected void startNewActivity(Class<?> cls, boolean isBackStock) {
        startNewActivity(cls, isBackStock, null);
    }

    protected void startNewActivity(Class<?> cls, boolean isBackStock, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // Unless isBackStock is set, CLEAR_TOP replaces any flags so that an existing instance of
        // the target is brought forward.
        if (!isBackStock)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Acts on whichever view holds focus; with no focused view nothing is hidden.
            View view = activity.getCurrentFocus();
            if (inputManager != null && view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            //ignored
        }
    }

    protected void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void showAlert(String message) {
        showAlert("Alert", message);
    }

    protected void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void showConformationAlert(String message) {
        showConformationAlert("Alert", message);
    }

    protected void showConformationAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        // Cancel has no action of its own beyond the dialog closing.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Tries the cursor at position minus counter and steps back one place on each
     * IndexOutOfBoundsException; with position 5 and text of length 3 it tries 5, then 4, then 3.
     */
    public void setEditTextSelection(int position, int counter, EditText mEditText) {
        if (mEditText != null) {
            int selection = position - counter;
            try {
                mEditText.setSelection(selection);
            } catch (IndexOutOfBoundsException e) {
                setEditTextSelection(position, counter + 1, mEditText);
            } catch (Exception e) {
                Logger.error(TAG, "Exception for productPrice Cursor : " + e.toString());
            }
        }
    }

    protected void showProgressDialog(boolean isShow) {
        showProgressDialog(isShow, false);
    }

    protected void showProgressDialog(boolean isShow, String message) {
        showProgressDialog(isShow, false, message);
    }

    protected void showProgressDialog(boolean isShow, boolean isCancel) {
        showProgressDialog(isShow, isCancel, getResources().getString(R.string.processing_please_wait));
    }

    protected void showProgressDialog(boolean isShow, boolean isCancel, String message) {
        try {
            // The flags only take effect when no spinner exists; in every other case a showing
            // spinner is dismissed and the field cleared, so isShow true while a spinner is up
            // also closes it.
            if (progressDialog == null && isShow) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(isCancel);
                progressDialog.setCanceledOnTouchOutside(isCancel);
                progressDialog.show();
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
