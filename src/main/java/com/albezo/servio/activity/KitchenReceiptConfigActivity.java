/*
 * Lists the Star printers that the printer service reports for the SECONDARY printer type and lets
 * the user connect more. A long press on a row opens a popup to assign sub-categories, rename or
 * disconnect that printer. onCreate creates the RcStarPrinterService and sets its type before
 * initViews, so the initial list query and each add-button connection run on a service that is
 * already configured. The adapter's list is what the screen shows: service callbacks fill it, and
 * the popup actions write changes back to the service using the row's list position as the index.
 */
package com.albezo.servio.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.RcStarPrinterService;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.dialog.PrinterNameDialogAlert;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class KitchenReceiptConfigActivity extends BaseActivity {
    private static final String TAG = KitchenReceiptConfigActivity.class.getSimpleName();
    /**
     * Shared by the initial list fetch, the add button and the popup actions; it must be created
     * and typed before initViews runs.
     */
    private RcStarPrinterService printerService;
    StarPrinterAdapter starPrinterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_receipt_config);
        displayBackButton();
        setTitle(getString(R.string.title_activity_kitchen_receipt));

        printerService = new RcStarPrinterService(context);
        // The type must be set before initViews, because getStarPrinterDetailList and
        // openConnection there both go through this service.
        printerService.setPrinterType(IRcPrinterService.PrinterType.SECONDARY);

        initViews();
    }

    private void initViews() {
        RecyclerView rvPrinterList = findViewById(R.id.recyclerView);
        MaterialButton btnAddPrinter = findViewById(R.id.btnAddPrinter);

        starPrinterAdapter = new StarPrinterAdapter(this);
        rvPrinterList.setAdapter(starPrinterAdapter);
        rvPrinterList.setLayoutManager(new LinearLayoutManager(this));
        rvPrinterList.setItemAnimator(new DefaultItemAnimator());
        rvPrinterList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The list is replaced only when the callback returns at least one printer. A null or
        // empty result keeps the adapter's initial empty list, and errors are only logged, with no
        // message to the user.
        printerService.getStarPrinterDetailList(new OnCallBackListener<List<StarPrinterDetails>>() {
            @Override
            public void onSuccess(List<StarPrinterDetails> printersList) {
                if (printersList!=null && printersList.size()>0) {
                    starPrinterAdapter.setStarPrintersList(printersList);
                }
            }
            @Override
            public void onError(String errorMessage) {
                Logger.error(TAG, "getStarPrinterDetailList :: "+ errorMessage);
            }
        });

        btnAddPrinter.setOnClickListener(view -> {
            // The progress dialog is cleared on both outcomes. On success the connected printer is
            // appended as the last row.
            showProgressDialog(true);
            printerService.openConnection(new OnCallBackListener<StarPrinterDetails>() {
                @Override
                public void onSuccess(StarPrinterDetails printerDetails) {
                    showProgressDialog(false);
                    starPrinterAdapter.updateStarPrinter(printerDetails);
                    showToast(getString(R.string.printerConnected));
                }
                @Override
                public void onError(String errorMessage) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, errorMessage);
                }
            });
        });
    }

    /**
     * Backs the printer RecyclerView with a list of StarPrinterDetails. A row's position in this
     * list is also the index passed to printerService.updatePrinter and to the sub-category
     * screen.
     */
    class StarPrinterAdapter extends RecyclerView.Adapter<StarPrinterAdapter.ViewHolder> {
        private final LayoutInflater mInflater;
        private List<StarPrinterDetails> printerDetailList;
        private final Context context;

        StarPrinterAdapter(Context context) {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.printerDetailList = new ArrayList<>();
        }

        void setStarPrintersList(List<StarPrinterDetails> printerDetailList) {
            // Keeps a reference to the given list rather than copying it, so later add and remove
            // calls act on that same list object.
            this.printerDetailList = printerDetailList;
            notifyDataSetChanged();
        }

        void updateStarPrinter(StarPrinterDetails printerDetails) {
            // Appends to the current list and redraws every row, so the new printer shows at the
            // end.
            printerDetailList.add(printerDetails);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.adaptor_printer_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The position read at bind time is captured by the long-click listener and used again
            // by every popup action for this row.
            final int adapterPosition = holder.getAdapterPosition();

            StarPrinterDetails printerDetails = printerDetailList.get(adapterPosition);
            holder.deviceModel.setText(printerDetails.getPrinterName());
            // With an empty MAC address only the port name is shown; otherwise the text reads
            // "port (mac)", for example portName "P" and MAC "M" give "P (M)".
            if (printerDetails.getMacAddress().isEmpty())
                holder.deviceMacAndIP.setText(printerDetails.getPortName());
            else
                holder.deviceMacAndIP.setText(String.format("%s (%s)", printerDetails.getPortName(), printerDetails.getMacAddress()));

            holder.itemView.setOnLongClickListener(view -> {
                // The popup opens only while the captured position is still inside the list, for
                // example after a disconnect has shortened it and the row has not been rebound
                // yet.
                if (adapterPosition < printerDetailList.size())
                    showPopup(holder.itemView, adapterPosition);
                return true;
            });
        }

        private void showPopup(View view, int position) {
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.inflate(R.menu.printer_popup_menu);
            popupMenu.show();

            // The handler returns true for the three known menu ids and false for any other item,
            // leaving it unhandled.
            popupMenu.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                // The sub-category screen receives only this row's list position, under the key
                // "position".
                if (itemId == R.id.action_assign_sub_category) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    startNewActivity(AssignSubCatToPrinterActivity.class, true, bundle);
                    return true;
                } else if (itemId == R.id.action_edit_name) {
                    StarPrinterDetails printerDetails = printerDetailList.get(position);
                    final PrinterNameDialogAlert pNameDialog = PrinterNameDialogAlert.newInstance
                            ("PRINTER_NAME_INPUT_DIALOG", printerDetails.getPrinterName());
                    // A result that carries the negative-button extra means the dialog was
                    // cancelled, so nothing changes. Otherwise the new name is written into the
                    // object held in the list, saved through updatePrinter at the same position,
                    // and only that row is redrawn.
                    pNameDialog.setDialogResultCallback((fragmentTag, resultBundle) -> {
                        if (resultBundle.hasExtra("bundle_label_negative"))
                            return;
                        /* Update TextView */
                        printerDetails.setPrinterName(resultBundle.getStringExtra("intent_key_printer_name"));
                        printerService.updatePrinter(position, printerDetails);
                        notifyItemChanged(position);
                    });
                    pNameDialog.show(getSupportFragmentManager());
                    return true;
                } else if (itemId == R.id.action_disconnect) {
                    String msg = getString(R.string.Are_you_sure_want_to_disconnect_printer);
                    // Nothing is removed until the user confirms the warning. The removed entry is
                    // then passed to closeConnection, and notifyDataSetChanged rebinds every
                    // remaining row so each one captures its new position.
                    DialogUtils.showWarnDialog(context, msg, null, dialog -> {
                        StarPrinterDetails removedPrinter = printerDetailList.remove(position);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                        printerService.closeConnection(removedPrinter);
                    });
                    return true;
                }
                return false;
            });
        }

        @Override
        public int getItemCount() {
            return printerDetailList.size();
        }

        /**
         * Holds the two text views of a row: the printer name, and the port with an optional MAC
         * address.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            final AppCompatTextView deviceModel;
            final AppCompatTextView deviceMacAndIP;

            ViewHolder(View itemView) {
                super(itemView);
                deviceModel = itemView.findViewById(R.id.deviceModel);
                deviceMacAndIP = itemView.findViewById(R.id.deviceMacAndIP);
            }
        }
    }
}
