/*
 * Shows a dialog for choosing the next table ticket number, filled in with the last number stored
 * in ApiPreferences. Reset writes 0 to preferences at once and to the field. Assign copies the
 * field text into TempTxnData.ticketNumber and stores it as the last number when it parses as an
 * int, then closes the dialog. No dismiss listener is attached.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class TableTicketDialog {
    private static final String TAG = "TableTicketDialog";
    private AlertDialog dialog;
    private final Activity activity;
    private TextInputEditText numberEt;
    private TextInputLayout numberLayout;

    private TableTicketDialog(Activity context){
        this.activity = context;
    }

    public static TableTicketDialog getInstance(Activity context) {
        return new TableTicketDialog(context);
    }

    public void show(){
        showAdjustmentDialog();
    }

    private void showAdjustmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_table_ticket_number, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);

        numberLayout = view.findViewById(R.id.numberLayout);
        numberEt = view.findViewById(R.id.numberEt);
        MaterialButton resetBtn = view.findViewById(R.id.resetBtn);
        MaterialButton assignBtn = view.findViewById(R.id.assignBtn);

        // The stored value is a long, which is turned into text for the field.
        String lastTicketNumber = String.valueOf(ApiPreferences.getLastOrderTicketNumber(activity));

        numberEt.setText(lastTicketNumber);

        resetBtn.setOnClickListener(v -> {
            // Reset takes effect in preferences at once, even if the dialog is later closed
            // without pressing Assign.
            ApiPreferences.setLastOrderTicketNumber(activity, 0L);
            numberEt.setText("0");
        });

        assignBtn.setOnClickListener(v -> {
            // Stored as raw text before parsing, so non-numeric input still becomes the temporary
            // ticket number.
            TempTxnData.ticketNumber = Util.validateNull(numberEt.getText());

            // Falls back to the currently stored value when parsing fails. For "12", preferences
            // get 12. For "abc", or a number beyond the int range, the stored value is written
            // back unchanged.
            long newTicketNumber = ApiPreferences.getLastOrderTicketNumber(activity);
            try {
                newTicketNumber = Integer.parseInt(Util.validateNull(numberEt.getText()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ApiPreferences.setLastOrderTicketNumber(activity, newTicketNumber);

            dialog.dismiss();
        });

        numberEt.setSelectAllOnFocus(true);

        builder.setView(view);
        dialog = builder.show();
    }
}
