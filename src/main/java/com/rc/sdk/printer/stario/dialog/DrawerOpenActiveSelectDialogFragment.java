/*
 * Dialog fragment asking which drawer-open signal level applies, and returning the answer as a
 * boolean to the receiver named by a tag. newInstance stores the tag in the arguments.
 * onCreateDialog reads the tag back when an item is tapped and hands an Intent to
 * callbackToTarget. Cancel goes to callbackNegative instead.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;

/**
 * Asks whether the cash drawer's open signal is active high; the answer is returned under
 * "bundle_key_drawer_open_status".
 */
public class DrawerOpenActiveSelectDialogFragment extends CommonAlertDialogFragment {

    public static DrawerOpenActiveSelectDialogFragment newInstance(String tag) {
        DrawerOpenActiveSelectDialogFragment fragment = new DrawerOpenActiveSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        fragment.setArguments(bundle);
        // Back presses and outside touches do not dismiss it, so closing it goes through a list
        // item or Cancel, and both of those call back.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {getString(R.string.drawer_open_high), getString(R.string.drawer_open_low)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_drawer_open_status);
        builder.setItems(labels, (dialog, which) -> {
            Intent intent = new Intent();
            // which is the tapped position in labels: 0 (the high label) gives true and 1 gives
            // false.
            intent.putExtra("bundle_key_drawer_open_status", which == 0);
            callbackToTarget(getArguments().getString("bundle_dialog_tag"), intent);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> callbackNegative());
        return builder.create();
    }
}
