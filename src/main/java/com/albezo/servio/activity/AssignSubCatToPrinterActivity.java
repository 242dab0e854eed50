/*
 * Lets the user choose which sub-categories go to one secondary Star printer or, when started with
 * IS_KDS set, to one KDS device, picked by the "position" extra. onCreate reads the extras, then
 * initViews loads the target (the stored printer list through RcStarPrinterService, or nothing for
 * KDS) and calls fetchSubCats, which fills SubCatAdapter with every sub-category and pre-selects
 * those whose ids are already saved on the target. The save button turns the selected entities
 * into id strings, writes them back to the same indexed printer or KDS device, stores the whole
 * list and closes the screen.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.RcStarPrinterService;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.albezo.servio.R;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.kds.KDSDevice;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.entity.SubCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class AssignSubCatToPrinterActivity extends BaseActivity {
    public static final String IS_KDS = "IS_KDS";
    private static final String TAG = "AssignSubCatToPrinterActivity";
    /**
     * Holds both the full sub-category list and the mutable selection; the save button reads the
     * selection straight from it.
     */
    SubCatAdapter subCatAdapter = new SubCatAdapter();
    private RecyclerView subCatRcv;
    /**
     * Index of the target in both the secondary printer list and the stored KDS device list; it is
     * 0 when the extra is absent and must fall inside whichever list is used, as get and set on it
     * are unchecked.
     */
    private int printerPosition;
    private MaterialButton saveBtn;
    private RcStarPrinterService printerService;
    /**
     * Set by fetchSubCats; it stays null in KDS mode and until the printer list has loaded, and in
     * printer mode the save handler returns early while it is null.
     */
    private StarPrinterDetails starPrinterDetails;
    /**
     * Replaced by the list the printer service returns, so saving can put the edited entry back at
     * printerPosition and store the full list again.
     */
    private List<StarPrinterDetails> printerList = new ArrayList<>();
    private boolean isKds = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_sub_cat_to_printer);
        displayBackButton();

        isKds = getIntent().getBooleanExtra(IS_KDS, false);
        if (isKds) {
            setTitle(getString(R.string.kds_sub_category_routing));
        }

        printerPosition = getIntent().getIntExtra("position", 0);

        initViews();
    }

    private void initViews() {
        subCatRcv = findViewById(R.id.subCatRcv);
        saveBtn = findViewById(R.id.saveBtn);

        subCatRcv.setLayoutManager(new LinearLayoutManager(this));
        subCatRcv.setAdapter(subCatAdapter);
        subCatRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        if (isKds) {
            // KDS devices are read from preferences at fetch and save time, so no printer lookup
            // is needed and null is passed as the printer.
            fetchSubCats(null);
        } else {
            printerService = new RcStarPrinterService(context);
            printerService.setPrinterType(IRcPrinterService.PrinterType.SECONDARY);

            printerService.getStarPrinterDetailList(new OnCallBackListener<List<StarPrinterDetails>>() {
                @Override
                public void onSuccess(List<StarPrinterDetails> printersList) {
                    // A null or empty list leaves the screen with no sub-categories and no title
                    // change.
                    if (printersList != null && printersList.size() > 0) {
                        printerList = printersList;
                        // get throws if printerPosition is past the end of the list; a null entry
                        // at that index also skips the load.
                        if (printersList.get(printerPosition) != null) {
                            setTitle(printersList.get(printerPosition).getPrinterName());
                            fetchSubCats(printersList.get(printerPosition));
                        }
                    }
                }

                @Override
                public void onError(String e) {
                    Logger.error(TAG, "getStarPrinterDetailList :: " + e);
                }
            });
        }
        saveBtn.setOnClickListener(view -> {
            List<SubCategoryEntity> list = subCatAdapter.getSelectedSubCategoryEntities();
            List<String> subCatIds = new ArrayList<>();
            for (SubCategoryEntity subCategoryEntity : list) {
                subCatIds.add(String.valueOf(subCategoryEntity.getSubCategoryId()));
            }

            if (isKds) {
                // Reads the stored devices, edits only the entry at printerPosition and writes the
                // whole list back, replacing any ids saved earlier for that device.
                List<KDSDevice> kdsDevices = CommonPreferences.getKdsDevices();
                kdsDevices.get(printerPosition).setSubCatIds(subCatIds);
                CommonPreferences.setKdsDevices(kdsDevices);
            } else {
                if (starPrinterDetails == null) {
                    return;
                }
                starPrinterDetails.setSubCatIds(subCatIds);
                // Putting the edited details back into printerList keeps the other printers'
                // entries as they were when the whole list is stored below.
                printerList.set(printerPosition, starPrinterDetails);

                StarPrinterManager printerManager = new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY);
                if (printerManager.getPrinterDetailsList() != null) {
                    printerManager.getPrinterDetailsList().clear();
                }
                printerManager.storePrinterDetails(printerList);
            }
            // Runs after either branch; in printer mode a null starPrinterDetails returns before
            // this and leaves the screen open.
            finish();
        });
    }

    /**
     * Shows the full list first, then builds the selection by comparing each entity's id, as text
     * and ignoring case, with each saved id; with saved ids ["12","7"] and entities 7, 9, 12 the
     * outer loop over entities gives a selection of 7 then 12. Adapter changes are posted with
     * runOnUiThread so they run on the UI thread whatever thread the callback uses.
     */
    private void fetchSubCats(StarPrinterDetails starPrinterDetails) {
        this.starPrinterDetails = starPrinterDetails;
        ControllerItemAttributes.getInstance().getSubCategoryList(list -> {
            // A null result leaves the adapter empty and nothing selected.
            if (list != null) {
                runOnUiThread(() -> subCatAdapter.updateList(list));
                List<SubCategoryEntity> subCatList = new ArrayList<>();
                if (isKds) {
                    List<KDSDevice> kdsDevices = CommonPreferences.getKdsDevices();
                    // Null saved ids for the device mean nothing is pre-selected.
                    List<String> subCatIds = kdsDevices.get(printerPosition).getSubCatIds();
                    if (subCatIds != null) {
                        for (SubCategoryEntity subCategoryEntity : list) {
                            for (String subCatId : subCatIds) {
                                if (subCatId.equalsIgnoreCase(String.valueOf(subCategoryEntity.getSubCategoryId()))) {
                                    subCatList.add(subCategoryEntity);
                                }
                            }
                        }
                    }
                } else {
                    if (starPrinterDetails.getSubCatIds() != null) {
                        for (SubCategoryEntity subCategoryEntity : list) {
                            for (String subCatId : starPrinterDetails.getSubCatIds()) {
                                if (subCatId.equalsIgnoreCase(String.valueOf(subCategoryEntity.getSubCategoryId()))) {
                                    subCatList.add(subCategoryEntity);
                                }
                            }
                        }
                    }
                }
                // The selected entities are the same objects as in the displayed list, so contains
                // in onBindViewHolder finds them.
                if (subCatList.size() > 0) {
                    runOnUiThread(() -> subCatAdapter.setSelectedList(subCatList));
                }
            }
        });
    }

    private class SubCatAdapter extends RecyclerView.Adapter<SubCatAdapter.ViewHolder> {
        private List<SubCategoryEntity> subCategoryEntities = new ArrayList<>();
        private List<SubCategoryEntity> selectedSubCategoryEntities = new ArrayList<>();

        /**
         * Takes the passed list itself as the selection, so later taps add to and remove from that
         * list.
         */
        void setSelectedList(List<SubCategoryEntity> list) {
            selectedSubCategoryEntities = list;
            notifyDataSetChanged();
        }

        void updateList(List<SubCategoryEntity> list) {
            subCategoryEntities = list;
            notifyDataSetChanged();
        }

        List<SubCategoryEntity> getSelectedSubCategoryEntities() {
            return selectedSubCategoryEntities;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_sub_cat_printer_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            SubCategoryEntity subCategoryEntity = subCategoryEntities.get(position);

            holder.nameTv.setText(subCategoryEntity.getSubCategoryName());

            // contains relies on SubCategoryEntity.equals; pre-selected entries come from the same
            // list shown here.
            if (selectedSubCategoryEntities.contains(subCategoryEntity)) {
                holder.selectedIv.setImageResource(R.drawable.ic_tick);
            } else {
                holder.selectedIv.setImageResource(R.drawable.ic_circle_blank);
            }

            // Each tap toggles the entity's membership and redraws every row so the tick or blank
            // icon follows.
            holder.itemView.setOnClickListener(view -> {
                if (!selectedSubCategoryEntities.contains(subCategoryEntity)) {
                    selectedSubCategoryEntities.add(subCategoryEntity);
                } else {
                    selectedSubCategoryEntities.remove(subCategoryEntity);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return subCategoryEntities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            AppCompatTextView nameTv;
            AppCompatImageView selectedIv;

            ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.nameTv);
                selectedIv = itemView.findViewById(R.id.selectedIv);
                // The listener set here does nothing and is replaced by the one set in
                // onBindViewHolder, since a view keeps a single click listener.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
