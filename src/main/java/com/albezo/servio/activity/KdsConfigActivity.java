/*
 * Manages the list of kitchen display devices that is stored through CommonPreferences. The list
 * is loaded when the screen is built and loaded again in onResume, so changes made on other
 * screens appear on return. New devices come from SearchKDSDialog and are named in a prefilled
 * name dialog before being stored. A long press on a row opens a menu to rename the device, remove
 * it, or open AssignSubCatToPrinterActivity for it. Every change writes the whole list back with
 * setKdsDevices.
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
import com.rc.sdk.printer.stario.dialog.PrinterNameDialogAlert;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.service.kds.KDSDevice;
import com.albezo.servio.service.kds.SearchKDSDialog;
import com.albezo.servio.storage.CommonPreferences;

import java.util.ArrayList;
import java.util.List;

public class KdsConfigActivity extends BaseActivity {
    private static final String TAG = KitchenReceiptConfigActivity.class.getSimpleName();
    private KdsAdapter kdsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kds_config);
        displayBackButton();
        setTitle(getString(R.string.kds_config));
        initViews();
    }

    private void initViews(){
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        MaterialButton btnAddKds = findViewById(R.id.btnAddKds);
        // The adapter is created and stored inside the setAdapter call, because the next line and
        // the click handlers rely on kdsAdapter being set.
        recyclerView.setAdapter(kdsAdapter = new KdsAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        kdsAdapter.setKdsList(CommonPreferences.getKdsDevices());
        btnAddKds.setOnClickListener(view -> search());
    }

    private void search(){
        SearchKDSDialog.get(this)
            .setListener(result -> {
                // The name dialog is prefilled with the name the search discovered.
                PrinterNameDialogAlert inputNameDialog = PrinterNameDialogAlert.newInstance("KDS_NAME_INPUT_DIALOG", result.getDeviceName());
                inputNameDialog.setDialogResultCallback((tag, args) -> {
                    // A result carrying the negative-button extra means the dialog was dismissed,
                    // so nothing is added.
                    if (args.hasExtra("bundle_label_negative")) return;
                    result.setDeviceName(args.getStringExtra("intent_key_printer_name"));
                    kdsAdapter.addKdsDevice(result);
                    kdsAdapter.notifyDataSetChanged();
                });
                inputNameDialog.show(getSupportFragmentManager());
            })
            .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the adapter's list with a fresh read from preferences, which brings in edits
        // made while this screen was paused.
        kdsAdapter.setKdsList(CommonPreferences.getKdsDevices());
    }

    private class KdsAdapter extends RecyclerView.Adapter<KdsAdapter.ViewHolder>{

        private final Context context;
        private List<KDSDevice> kdsDevices;
        private final LayoutInflater mInflater;

        KdsAdapter(Context ctx){
            context = ctx;
            mInflater = LayoutInflater.from(ctx);
            // Starts empty so getItemCount works before the first setKdsList.
            kdsDevices = new ArrayList<>();
        }

        void setKdsList(List<KDSDevice> kdsDevices){
            this.kdsDevices = kdsDevices;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list and persists the whole list. No duplicate check is made, so
         * a device found twice is stored twice.
         */
        void addKdsDevice(KDSDevice kdsDevice){
            kdsDevices.add(kdsDevice);
            CommonPreferences.setKdsDevices(kdsDevices);
            notifyDataSetChanged();
        }

        @Override
        public KdsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.adaptor_printer_list, parent, false);
            return new KdsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final KdsAdapter.ViewHolder holder, int position) {
            // The position is captured at bind time and reused in the long-click and menu lambdas.
            // The size check on the long press skips a row whose position now lies past the end of
            // a shrunken list.
            final int adapterPosition = holder.getAdapterPosition();
            KDSDevice kdsDevice = kdsDevices.get(adapterPosition);
            holder.deviceModel.setText(kdsDevice.getDeviceName());
            holder.deviceMacAndIP.setText(String.format("%s (%s)", kdsDevice.getDeviceName(), kdsDevice.getIpAddress()));
            holder.itemView.setOnLongClickListener(v -> {
                if (adapterPosition >= kdsDevices.size()) {
                    return true;
                }
                showPopup(holder.itemView, adapterPosition);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return kdsDevices.size();
        }

        private void showPopup(View view, final int adapterPosition){
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.inflate(R.menu.printer_popup_menu);
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()){
                    case R.id.action_edit_name:
                        KDSDevice kdsDevice = kdsDevices.get(adapterPosition);
                        PrinterNameDialogAlert alertDialog = PrinterNameDialogAlert.newInstance("PRINTER_NAME_INPUT_DIALOG", kdsDevice.getDeviceName());
                        alertDialog.setDialogResultCallback((tag, args) -> {
                            // A rename changes the device object already in the list, persists the
                            // list, and refreshes only that row.
                            if (args.hasExtra("bundle_label_negative")) return;
                            kdsDevice.setDeviceName(args.getStringExtra("intent_key_printer_name"));
                            CommonPreferences.setKdsDevices(kdsDevices);
                            notifyItemChanged(adapterPosition);
                        });
                        alertDialog.show(getSupportFragmentManager());
                        return true;

                    case R.id.action_disconnect:
                        String msg = getString(R.string.Are_you_sure_want_to_disconnect_this_kds);
                        // The action given as the last argument removes the device at the captured
                        // position, saves the shortened list, and redraws the whole list.
                        DialogUtils.showWarnDialog(context, msg, null, dialog -> {
                            KDSDevice kds = kdsDevices.remove(adapterPosition);
                            notifyItemChanged(adapterPosition);
                            CommonPreferences.setKdsDevices(kdsDevices);
                            notifyDataSetChanged();
                        });
                        return true;

                    case R.id.action_assign_sub_category:
                        Bundle bundle = new Bundle();
                        // Passes the list index rather than a device id, so the receiving screen
                        // must read the same stored list in the same order. IS_KDS marks the
                        // target as a display device.
                        bundle.putInt("position", adapterPosition);
                        bundle.putBoolean(AssignSubCatToPrinterActivity.IS_KDS, true);
                        startNewActivity(AssignSubCatToPrinterActivity.class, true, bundle);
                        return true;
                }
                // Returning false leaves unknown menu items unhandled.
                return false;
            });
        }

        private class ViewHolder extends RecyclerView.ViewHolder{
            final AppCompatTextView deviceModel, deviceMacAndIP;
            ViewHolder(View itemView) {
                super(itemView);
                deviceModel = itemView.findViewById(R.id.deviceModel);
                deviceMacAndIP = itemView.findViewById(R.id.deviceMacAndIP);
            }
        }
    }
}
