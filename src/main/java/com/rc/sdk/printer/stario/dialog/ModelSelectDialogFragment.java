/*
 * Dialog fragment listing every model StarModelCapability knows, and returning the tapped index to
 * the receiver named by a tag. The list is built from indices 0 to getModelCount() - 1. A tap
 * calls back through callbackToTarget, and Cancel calls callbackNegative.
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
 * Lists every supported model; the chosen index is returned under "bundle_key_model_index".
 */
public class ModelSelectDialogFragment extends CommonAlertDialogFragment {

    public static ModelSelectDialogFragment newInstance(String tag) {
        ModelSelectDialogFragment fragment = new ModelSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Row i holds the title of model i, so the tapped position is itself the model index;
        // tapping the third row returns 2.
        String[] titles = new String[StarModelCapability.getModelCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = StarModelCapability.getModelTitle(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_printer_model);
        builder.setItems(titles, (dialog, which) -> {
            Intent intent = new Intent();
            intent.putExtra("bundle_key_model_index", which);
            callbackToTarget(getArguments().getString("bundle_dialog_tag"), intent);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> callbackNegative());
        return builder.create();
    }
}
