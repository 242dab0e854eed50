/*
 * Shows discovered Star ports as a list in an alert dialog and reports the chosen PortInfo, or a
 * cancel, to a DataCallback. newInstance keeps the port list and its HTML labels in static fields,
 * which onCreateDialog and the click listener read later. newInstance must therefore run before
 * the dialog is built, and each call replaces what every instance shows. An empty list turns the
 * dialog into a message with an OK button that also reports a cancel.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;
import com.rc.sdk.printer.callback.DataCallback;
import com.starmicronics.stario.PortInfo;

import java.util.ArrayList;
import java.util.List;

public class ConnectPrintersDialog extends CommonAlertDialogFragment {

    /**
     * Shared by all instances and replaced by each newInstance call. A tapped row index is looked
     * up here, so its order must match modelNameWithIP. A null list passed to newInstance throws
     * at the size check.
     */
    public static List<PortInfo> savedPortInfoList = new ArrayList<>();
    /**
     * Labels with the same index as savedPortInfoList, or null when that list is empty.
     */
    private static String[] modelNameWithIP;
    private DataCallback<PortInfo> listener;

    public static ConnectPrintersDialog newInstance(String dialogTag, List<PortInfo> discoveredPortInfoList) {
        ConnectPrintersDialog dialog = new ConnectPrintersDialog();
        savedPortInfoList = discoveredPortInfoList;
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", dialogTag);
        dialog.setArguments(bundle);

        if (savedPortInfoList.size() > 0) {
            modelNameWithIP = new String[savedPortInfoList.size()];
            for (int i = 0; i < discoveredPortInfoList.size(); i++) {
                // The port name is HTML-escaped, so characters such as < or & show as text after
                // Html.fromHtml instead of being read as markup.
                modelNameWithIP[i] = "<b>" + discoveredPortInfoList.get(i).getModelName() + "</b>" +
                        " IP: " + Html.escapeHtml(discoveredPortInfoList.get(i).getPortName()) + "<br>";
            }
        } else {
            // no printers left: drop the entries of an earlier list
            modelNameWithIP = null;
        }
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence[] items = null;
        // With no labels, items stays null and setItems adds no rows, leaving only the title and
        // buttons.
        if (modelNameWithIP != null) {
            items = new CharSequence[modelNameWithIP.length];
            for (int i = 0; i < modelNameWithIP.length; i++) {
                items[i] = Html.fromHtml(modelNameWithIP[i]);
            }
        }
        builder.setItems(items, PrinterSelectedListener);
        builder.setCancelable(false);

        // Both branches report a cancel from their button. Only the title and button kind differ
        // between an empty and a non-empty list.
        if (savedPortInfoList.size() > 0) {
            builder.setTitle(R.string.list_of_printer);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (listener != null) listener.onCancel();
                    }
            );
        } else {
            builder.setTitle(R.string.all_printers_have_connected);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                        if (listener != null) listener.onCancel();
                    }
            );
        }
        setupNegativeButton(builder);
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener may be null, and each call site checks for that, so events are dropped when
        // none is set.
        if (listener != null) listener.onCancel();
    }

    public void setListener(DataCallback<PortInfo> callback) {
        this.listener = callback;
    }

    DialogInterface.OnClickListener PrinterSelectedListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped row. Labels and ports were built from the same list in
            // newInstance, so the row maps straight to its PortInfo.
            if (savedPortInfoList.size() > 0 && listener != null) {
                PortInfo portInfo = savedPortInfoList.get(which);
                listener.onCallback(portInfo);
            }
        }
    };
}
