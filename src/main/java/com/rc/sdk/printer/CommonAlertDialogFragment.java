package com.rc.sdk.printer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the printer set-up dialogs. A dialog reports its result as an Intent to the callback,
 * under the tag stored in its arguments ("bundle_dialog_tag"); a cancel carries the extra
 * "bundle_label_negative".
 */
public class CommonAlertDialogFragment extends DialogFragment {

    public interface Callback {
        void onDialogResult(String tag, Intent result);
    }

    protected Callback callback;

    public void setDialogResultCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(FragmentManager manager) {
        show(manager, getArguments() != null ? getArguments().getString("bundle_dialog_tag") : null);
    }

    /**
     * Adds the cancel button when the arguments carry its label ("bundle_label_negative").
     */
    protected void setupNegativeButton(AlertDialog.Builder builder) {
        Bundle args = getArguments();
        String label = args != null ? args.getString("bundle_label_negative") : null;
        if (label != null) {
            builder.setNegativeButton(label, (dialog, which) -> callbackNegative());
        }
    }

    protected void callbackNegative() {
        Intent intent = new Intent();
        intent.putExtra("bundle_label_negative", "bundle_label_negative");
        callbackToTarget(getArguments().getString("bundle_dialog_tag"), intent);
    }

    protected void callbackToTarget(String tag, Intent intent) {
        if (callback != null) {
            callback.onDialogResult(tag, intent);
        }
    }
}
