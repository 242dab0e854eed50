/*
 * Shows a dialog that lets the user check or edit a ticket number and print it as a ticket for the
 * merchant's store. Callers create it with getInstance, may attach a dismiss listener, and then
 * call show, which inflates the layout, fills in the number and wires the print button. Printing
 * runs through a chain of callbacks: first the merchant data, then the store for that merchant's
 * store id, then the receipt printer.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.receipt.RcReceipt;

public class PrintTicketDialog {

    private static final String TAG = "PrintTicketDialog";
    private AlertDialog dialog;
    private final Activity activity;
    private final String ticketNumber;
    private TextInputEditText numberEt;
    private TextInputLayout numberLayout;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Call this before show, because the listener is attached only when show builds the dialog. It
     * returns this so calls can be chained.
     */
    public PrintTicketDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private PrintTicketDialog(Activity context, String ticketNumber){
        this.activity = context;
        this.ticketNumber = ticketNumber;
    }

    /**
     * Each call builds a new dialog object, and ticketNumber is only the starting text of the
     * field.
     */
    public static PrintTicketDialog getInstance(Activity context, String ticketNumber) {
        return new PrintTicketDialog(context, ticketNumber);
    }

    public void show(){
        showPrintTicketDialog();
    }

    private void showPrintTicketDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_print_ticket_dialog, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);

        numberLayout = view.findViewById(R.id.numberLayout);
        numberEt = view.findViewById(R.id.numberEt);
        MaterialButton printBtn = view.findViewById(R.id.printBtn);

        numberEt.setText(ticketNumber);

        // An empty field only sets an error on the layout and leaves the dialog open.
        printBtn.setOnClickListener(v -> {
            if (Util.isEmpty(numberEt.getText())) {
                numberLayout.setError("Invalid ticket number");
            } else {
                // The dialog is dismissed right after this request is made, without waiting for
                // the callbacks. If the merchant comes back null, nothing is printed.
                ControllerMerchant.getInstance().getMerchantData(merchant -> {
                    if (merchant != null) {
                        ControllerDataSync.getInstance().getStoreById(merchant.getStoreId(), store -> {
                            // The field is read here, inside the store callback, so printing uses
                            // whatever text the field holds when the store lookup returns.
                            RcReceipt.getInstance(activity).printTicket(store, Util.validateNull(numberEt.getText()));
                        });
                    }
                });
                dialog.dismiss();
            }
        });

        numberEt.setSelectAllOnFocus(true);

        builder.setView(view);
        dialog = builder.show();
        // Set after builder.show, so it uses whatever setOnDismissListener stored before show was
        // called. A null stored value means no listener.
        dialog.setOnDismissListener(onDismissListener);
    }

}
