/*
 * Dialog fragment that shows a model's title and asks the user to confirm it, then reports the
 * answer to the receiver named by a tag. newInstance packs the tag and the model index into the
 * arguments. onCreateDialog reads both back, resolves the title through StarModelCapability, and
 * builds OK and Cancel buttons that call back through callbackToTarget or callbackNegative.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;
import com.rc.sdk.printer.stario.StarModelCapability;

/**
 * Asks whether the discovered model is right. OK returns "bundle_label_positive" with the model
 * under "bundle_key_model_index"; Cancel returns "bundle_label_negative".
 */
public class ModelConfirmDialogFragment extends CommonAlertDialogFragment {

    public static ModelConfirmDialogFragment newInstance(String tag, int model) {
        ModelConfirmDialogFragment fragment = new ModelConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        // The index is kept in the arguments rather than a field, so it is still there when the
        // fragment is recreated and onCreateDialog reads it again.
        bundle.putInt("bundle_key_model_index", model);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int model = getArguments().getInt("bundle_key_model_index");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.confirm_printer_model, StarModelCapability.getModelTitle(model)));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            Intent intent = new Intent();
            // The key doubles as its own value; the receiver can test for its presence to tell an
            // OK result apart from the other dialogs' results.
            intent.putExtra("bundle_label_positive", "bundle_label_positive");
            // The confirmed index is echoed back unchanged, so the receiver does not have to
            // remember which model it asked about.
            intent.putExtra("bundle_key_model_index", model);
            callbackToTarget(getArguments().getString("bundle_dialog_tag"), intent);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> callbackNegative());
        return builder.create();
    }
}
