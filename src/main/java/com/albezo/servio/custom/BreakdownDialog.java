/*
 * Shows a pop-up with four sales report buttons and prints whichever report the user picks. show()
 * inflates the layout, displays it and routes all four buttons to onClick, which chooses the
 * report by the clicked view's ID. Each report list comes back from ControllerTxns through a
 * callback and is handed to the matching RcReceipt print method only when it is non-null. onClick
 * never dismisses the dialog, so several reports can be printed from one pop-up.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.receipt.RcReceipt;

public class BreakdownDialog implements View.OnClickListener {
    private static final String TAG = InventoryManagementDialog.class.getSimpleName();
    private final Activity activity;
    private final Context context;
    private final ProgressDialog progress;
    private AlertDialog dialog;
    private ConfigSequenceDialog.OnEditListener onEditListener;
    private Boolean isAttr;

    /**
     * Private, so instances come only from getInstance; the progress dialog is built here once per
     * instance.
     */
    private BreakdownDialog(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.progress = DialogUtils.getProgressDialog(activity, activity.getText(R.string.processing_please_wait));
    }

    /**
     * Each call builds a new dialog object; no instance is shared between calls.
     */
    public static BreakdownDialog getInstance(Activity context) {
        return new BreakdownDialog(context);
    }

    public void show() {
        showBreakDownPopUP();
    }

    private void showBreakDownPopUP() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The root view is passed only so layout params resolve; attachToRoot is false, so the
        // view is attached solely through builder.setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.brekdown_popup, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);

        MaterialButton SalesByCategories = view.findViewById(R.id.salesByCategories);
        MaterialButton SalesByProducts = view.findViewById(R.id.salesByProducts);
        MaterialButton SalesByEmployee = view.findViewById(R.id.salesByEmployee);
        MaterialButton SalesBySource = view.findViewById(R.id.salesBySource);

        builder.setView(view);
        // builder.show() both creates and displays the dialog, and the stored reference is that
        // shown instance.
        dialog = builder.show();

        // The class itself is the click listener for all four buttons, so any new button needs a
        // case in onClick to have any effect.
        SalesByCategories.setOnClickListener(this::onClick);
        SalesByProducts.setOnClickListener(this::onClick);
        SalesByEmployee.setOnClickListener(this::onClick);
        SalesBySource.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // IDs not listed here fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.salesByCategories:
                // The list arrives through the callback rather than as a return value, and a null
                // list means nothing is printed.
                ControllerTxns.getInstance(context).getSaleByCategoryReport(saleByCategoryList -> {
                    if (saleByCategoryList != null) {
                        RcReceipt.getInstance(activity).printSalesByCategoriesReport(saleByCategoryList);
                    }
                });
                break;
            case R.id.salesByEmployee:
                ControllerTxns.getInstance(context).getSalesByEmployeeReport(saleByEmployeeList -> {
                    if (saleByEmployeeList != null) {
                        RcReceipt.getInstance(activity).printSalesByEmployeeReport(saleByEmployeeList);
                    }
                });
                break;
            case R.id.salesByProducts:
                ControllerTxns.getInstance(context).getSalesByProductReport(saleByProductList -> {
                    if (saleByProductList != null) {
                        RcReceipt.getInstance(activity).printSalesByProductsReport(saleByProductList);
                    }
                });
                break;
            case R.id.salesBySource:
                ControllerTxns.getInstance(context).getSalesBySourceReport(saleBySourceList -> {
                    if (saleBySourceList != null) {
                        RcReceipt.getInstance(activity).printSalesBySourceReport(saleBySourceList);
                    }
                });
                break;
        }
    }

    public void setListener(ConfigSequenceDialog.OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEdit();
    }
}
