/*
 * Shows five connection choices and returns the port-name prefixes to search for, as a String[]
 * extra "bundle_key_interface", through the inherited callback under the dialog tag. The label
 * order in onCreateDialog must match the case numbers in the click listener, because the listener
 * sees only the row index.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;

public class InterfaceSelectDialogFragment extends CommonAlertDialogFragment {

    /**
     * Puts the result tag, two flags and the Cancel label into the arguments and makes the dialog
     * non-cancelable, so only a choice or Cancel closes it.
     */
    public static InterfaceSelectDialogFragment newInstance(final String tag, final Context context) {
        final InterfaceSelectDialogFragment fragment = new InterfaceSelectDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        bundle.putBoolean("bundle_cancel", false);
        bundle.putBoolean("bundle_callback", true);
        bundle.putString("bundle_label_negative", context.getString(R.string.cancel));
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_Interface);
        // Row indexes: 0 LAN, 1 Bluetooth, 2 USB, 3 All, 4 Manual.
        builder.setItems(new String[]{"LAN", "Bluetooth", "USB", "All", "Manual"}, mOnInterfaceClickListener);
        setupNegativeButton(builder);
        return builder.create();
    }

    private final DialogInterface.OnClickListener mOnInterfaceClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            String[] interfaceArray = null;
            // For example, tapping USB (row 2) sends {"USB:"}. All (row 3) has no case, so it
            // takes the default and sends all three prefixes, while Manual sends the single marker
            // "Manual:".
            switch (which) {
                case 0:    // LAN
                    interfaceArray = new String[]{"TCP:"};
                    break;
                case 1:    // Bluetooth
                    interfaceArray = new String[]{"BT:"};
                    break;
                case 2:    // USB
                    interfaceArray = new String[]{"USB:"};
                    break;
                case 4:    // Manual
                    interfaceArray = new String[]{"Manual:"};
                    break;
                default:    // All
                    interfaceArray = new String[]{"TCP:", "BT:", "USB:"};
                    break;
            }

            Intent intent = new Intent();
            intent.putExtra("bundle_key_interface", interfaceArray);
            // The tag comes from the arguments set in newInstance. The dialog is dismissed only
            // after the result is reported.
            callback.onDialogResult(getArguments().getString("bundle_dialog_tag"), intent);
            dismiss();
        }
    };
}
