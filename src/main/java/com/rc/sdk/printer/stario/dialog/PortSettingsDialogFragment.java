/*
 * Asks the user for port settings text in a field prefilled from newInstance. The OK button
 * returns the edited text under "intent_key_port_settings" with a positive marker, sent through
 * callbackToTarget under the dialog tag. It works like the port-name dialog but uses its own
 * argument and result key.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;

public class PortSettingsDialogFragment extends CommonAlertDialogFragment {

    /**
     * The current settings are kept in the arguments under the same key the result later uses, so
     * the prefilled text comes back when the fragment is recreated.
     */
    public static PortSettingsDialogFragment newInstance(final String tag, final String portSettings, final Context context) {
        final PortSettingsDialogFragment fragment = new PortSettingsDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        bundle.putBoolean("bundle_cancel", false);
        bundle.putBoolean("bundle_callback", true);
        bundle.putString("bundle_label_positive", context.getString(R.string.ok));
        bundle.putString("bundle_label_negative", context.getString(R.string.cancel));
        bundle.putString("intent_key_port_settings", portSettings);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.pleaseEnterthePortName);
        setupNegativeButton(builder);
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(args.getString("intent_key_port_settings"));
        builder.setView(editText);
        builder.setPositiveButton(args.getString("bundle_label_positive"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent();
                // Marks the result as coming from the positive button. The extra's value is simply
                // the key string itself.
                intent.putExtra("bundle_label_positive", "bundle_label_positive");
                // The text is returned as typed, with no trimming or check, so an empty value can
                // be sent.
                intent.putExtra("intent_key_port_settings", editText.getText().toString());

                // The tag from newInstance lets the receiver tell this result apart from other
                // dialogs' results.
                callbackToTarget(args.getString("bundle_dialog_tag"), intent);
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
