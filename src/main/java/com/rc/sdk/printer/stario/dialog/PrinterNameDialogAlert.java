/*
 * Asks for a printer or KDS name in a field prefilled with the existing name. Save returns the
 * text under "intent_key_printer_name" through the inherited callback, and a cancel goes to
 * callbackNegative. The title depends on whether the dialog tag equals
 * RcStarPrinterService.KDS_NAME_INPUT_DIALOG, ignoring case.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.stario.RcStarPrinterService;

public class PrinterNameDialogAlert extends CommonAlertDialogFragment {

    public static PrinterNameDialogAlert newInstance(final String tag, final String existingName) {
        final PrinterNameDialogAlert fragment = new PrinterNameDialogAlert();
        final Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        bundle.putBoolean("bundle_cancel", true);
        bundle.putBoolean("bundle_callback", true);
        // Bundle holds one value per key, so the string put under "bundle_printer_name" below
        // replaces this boolean.
        bundle.putBoolean("bundle_printer_name", true);
        bundle.putString("bundle_label_positive", "Save");
        bundle.putString("bundle_label_negative", "Cancel");
        bundle.putString("bundle_printer_name", existingName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AppCompatEditText editText = new AppCompatEditText(getContext());

        // The null check comes first because equalsIgnoreCase on a missing tag would throw
        // NullPointerException.
        if (getArguments().getString("bundle_dialog_tag",null) != null && getArguments().getString("bundle_dialog_tag").equalsIgnoreCase(RcStarPrinterService.KDS_NAME_INPUT_DIALOG)) {
            builder.setTitle("Enter name for KDS");
        } else {
            builder.setTitle("Enter name for printer");
        }

        builder.setView(editText);
        editText.setText(getArguments().getString("bundle_printer_name"));
        // Selecting the old name on focus lets the first keystroke replace it.
        editText.setSelectAllOnFocus(true);
        builder.setPositiveButton("Save", (dialog, which) -> {
            final Intent intent = new Intent();
            // The name is sent as typed, with no trimming or check, so an empty name can be
            // returned.
            intent.putExtra("intent_key_printer_name", editText.getText().toString());
            callback.onDialogResult(getArguments().getString("bundle_dialog_tag"), intent);
        });

        setupNegativeButton(builder);

        return builder.create();
    }

    /** Back or a tap outside reports a cancel, as the Cancel button does. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        callbackNegative();
    }

    /**
     * Multiplies by the system display density and truncates. For example, 10 dp at density 2.75
     * gives 27.5, cast to 27.
     */
    public static int dpToPx(int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
