/*
 * Shows every product in a grid, ticks the products already assigned to one quick pick, and lets
 * the user toggle ticks and save. The quick pick ID comes from the "id" intent extra, with 1 as
 * the default. reloadQuickPickItems reads that pick's rows and keeps the item IDs of rows typed
 * "Item". It fills the adapter first with those products and then with all the rest. Tapping a
 * tile moves its ID between the adapter's selected and deleted lists, and Save rewrites the pick's
 * rows from those two lists before leaving. quickPickId and the adapter's lists are the state
 * shared by loading, tapping and saving.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class AssignItemsToQuickPickActivity extends BaseActivity {

    /**
     * The value 1 only holds until initViews reads the intent extra, which also falls back to 1.
     */
    private int quickPickId = 1;
    /**
     * Created in initViews before any lookup starts, so the asynchronous callbacks that call
     * updateList find it set.
     */
    private ItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_items_to_quick_pick);
        displayBackButton();
        setTitle(getString(R.string.assign_items));

        initViews();
    }

    private void initViews() {
        RecyclerView itemRcv = findViewById(R.id.itemRcv);
        itemAdapter = new ItemAdapter();
        int spanCount = getResources().getInteger(R.integer.quick_pick_grid_columns);
        int spacing = getResources().getInteger(R.integer.quick_pick_grid_spacing);
        // Landscape overrides the resource values with 6 columns and 10 dp spacing. The same
        // spanCount feeds both the layout manager and the decoration, so the gaps line up with the
        // columns.
        if (isLandscapeMode) {
            spanCount = 6;
            spacing = 10;
        }
        itemRcv.setLayoutManager(new GridLayoutManager(context, spanCount));
        itemRcv.addItemDecoration(new GridItemDecoration(spanCount,
                GridItemDecoration.dpToPx(spacing), true));
        itemRcv.setItemAnimator(new DefaultItemAnimator());
        itemRcv.setAdapter(itemAdapter);

        // Read after the adapter is attached, so the tick state loaded next lands in a grid that
        // is already on screen.
        quickPickId = getIntent().getIntExtra("id", 1);

        reloadQuickPickItems(quickPickId);

        MaterialButton saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(v -> {
            saveQuickPick();
        });
    }


    /**
     * Holds the products shown, the item IDs currently ticked, and the IDs unticked during this
     * screen. Save reads both ID lists, so the adapter holds the pick's pending contents.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        List<ProductEntity> quickPickItemEntities = new ArrayList<>();
        private List<String> selectedList = new ArrayList<>();
        private final List<String> deletedIdList = new ArrayList<>();

        ItemAdapter() {

        }

        /**
         * Replaces the shown products and adopts the caller's list as the ticked set, so later
         * taps edit that same list object. A full rebind follows.
         */
        void updateList(List<String> selectedList,
                        List<ProductEntity> productEntities) {
            this.quickPickItemEntities.clear();
            this.quickPickItemEntities.addAll(productEntities);

            this.selectedList = selectedList;
            notifyDataSetChanged();
        }

        /**
         * Appends without clearing, so it has to run after the replacing overload. Called alone,
         * it adds products to whatever is already shown.
         */
        void updateList(List<ProductEntity> productEntities) {
            this.quickPickItemEntities.addAll(productEntities);
            notifyDataSetChanged();
        }

        List<String> getSelectedList() {
            return selectedList;
        }

        List<String> getDeletedIdList() {
            return deletedIdList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_assigned_quick_pick_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            ProductEntity quickPickItemEntity = quickPickItemEntities.get(i);

            // With no image, the name is shown over a grey fill. With an image, the title is
            // hidden and the image is loaded. Both branches set the title's visibility, so a
            // recycled tile never keeps the other state.
            if (Util.isEmpty(quickPickItemEntity.getImage())) {
                holder.productTitle.setVisibility(View.VISIBLE);
                holder.productTitle.setText(quickPickItemEntity.getName());
                holder.productImageView.setImageResource(R.color.newGrey);
            } else {
                holder.productTitle.setVisibility(View.GONE);
                ImageLoader.loadImage(holder.productImageView,
                        quickPickItemEntity.getImage());
            }
            holder.productName.setText(quickPickItemEntity.getName());
            holder.productUpc.setText(quickPickItemEntity.getUpc());
            // The price is cut to two decimals and placed into the price string resource. For
            // example, a selling price of 3.5 becomes "3.50" inside that template.
            holder.productSellingPrice.setText(AlbeZoApp.getAppContext().getString(R.string.price_with_currency_str,
                    CurrencyUtil.toTwoDecimals(quickPickItemEntity.getSellingPrice())));

            // Tick state comes only from whether the item ID is in selectedList, and it is
            // reapplied on every bind of a recycled holder.
            if (selectedList.contains(quickPickItemEntity.getItemID())) {
                holder.assignedTickIv.setVisibility(View.VISIBLE);
            } else {
                holder.assignedTickIv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return quickPickItemEntities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            TextView productTitle;
            ImageView productImageView;
            CardView rootLayout;
            TextView productName;
            TextView productUpc;
            TextView attrTitle;
            TextView attrValue;
            AppCompatImageView assignedTickIv;
            TextView productSellingPrice;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                attrTitle = itemView.findViewById(R.id.attrTitle);
                rootLayout = itemView.findViewById(R.id.rootLayout);
                attrValue = itemView.findViewById(R.id.attrValue);
                productImageView = itemView.findViewById(R.id.productImageView);
                productTitle = itemView.findViewById(R.id.productTitle);
                productName = itemView.findViewById(R.id.productName);
                productUpc = itemView.findViewById(R.id.productUpc);
                assignedTickIv = itemView.findViewById(R.id.assignedTickIv);
                productSellingPrice = itemView.findViewById(R.id.productSellingPrice);
                itemView.setOnClickListener(this);
            }

            /**
             * Unticking moves the ID from the selected list to the deleted list and removes its
             * quick-pick row at once, without waiting for Save. Ticking does the reverse, but no
             * row is written until Save. The tick icon is changed directly, not through a rebind.
             */
            @Override
            public void onClick(View v) {
                ProductEntity quickPickItemEntity = quickPickItemEntities.get(getAdapterPosition());
                if (selectedList.contains(quickPickItemEntity.getItemID())) {
                    assignedTickIv.setVisibility(View.GONE);
                    selectedList.remove(quickPickItemEntity.getItemID());

                    deletedIdList.add(quickPickItemEntity.getItemID());
                    ControllerDataSync.getInstance().deleteQuickPickItemMultiple(quickPickId,
                            quickPickItemEntity.getItemID());
                } else {
                    selectedList.add(quickPickItemEntity.getItemID());
                    // Reticking an ID after unticking it takes it off the deleted list, so Save
                    // does not delete it again.
                    deletedIdList.remove(quickPickItemEntity.getItemID());
                    assignedTickIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void saveQuickPick() {
        // Pending deletions are issued first, and the ticked IDs' rows too, so the rows rebuilt
        // from the products of every ticked ID and inserted replace them rather than doubling
        // them. Leaving happens only after the insert call, posted to the UI thread.
        ControllerDataSync.getInstance().deleteQuickPickItemMultiple(quickPickId, itemAdapter.getDeletedIdList());
        ControllerDataSync.getInstance().deleteQuickPickItemMultiple(quickPickId, itemAdapter.getSelectedList());
        List<QuickPickItemEntity> pickItemEntities = new ArrayList<>();
        ControllerItem.getInstance().getProductsByItemsIdIn(itemAdapter.getSelectedList(),
                selectedProductEntities -> {
                    for (ProductEntity productEntity : selectedProductEntities) {
                        pickItemEntities.add(getItemToQuickPick(productEntity));
                    }
                    ControllerDataSync.getInstance().insertQuickPickItems(pickItemEntities);
                    runOnUiThread(this::onBackPressed);
                });
    }

    /**
     * The parameter is the quick pick ID, passed straight to the query.
     */
    private void reloadQuickPickItems(int quickPickLabel) {
        ControllerDataSync.getInstance().getQuickPickItemsByQPId(quickPickLabel,
                quickPickItems -> {
                    List<String> selectedList = new ArrayList<>();
                    for (QuickPickItemEntity item : quickPickItems) {
                        // Only rows whose type matches "Item", ignoring case, count as ticked.
                        // Rows of other types are left out of the grid's selection.
                        if (item.getType().equalsIgnoreCase("Item")) {
                            selectedList.add(item.getItemId());
                        }
                    }
                    // Two chained lookups fill the grid: ticked products through the replacing
                    // overload, then all others through the appending one.
                    ControllerItem.getInstance().getProductsByItemsIdIn(selectedList,
                            selectedProductEntities -> runOnUiThread(() -> {
                                itemAdapter.updateList(selectedList, selectedProductEntities);

                                // The second lookup starts only after the first list is in the
                                // adapter, which keeps the ticked products ahead of the others.
                                ControllerItem.getInstance().getProductsByItemsIdNotIn(selectedList,
                                        otherProductEntities -> runOnUiThread(() ->
                                                itemAdapter.updateList(otherProductEntities)));
                            }));
                });
    }

    /**
     * Builds a row of type "Item" for the current quick pick from the product's ID, name and
     * image. It uses venue 0 and an empty attribute name and value.
     */
    private QuickPickItemEntity getItemToQuickPick(ProductEntity productEntity) {
        QuickPickItemEntity quickPickItemEntity = new QuickPickItemEntity();
        quickPickItemEntity.setQuickPickID(quickPickId);
        quickPickItemEntity.setItemId(productEntity.getItemID());
        quickPickItemEntity.setItemDescription(productEntity.getName());
        quickPickItemEntity.setItemImage(productEntity.getImage());
        quickPickItemEntity.setVenueID(0);
        quickPickItemEntity.setType("Item");
        quickPickItemEntity.setAttributeName("");
        quickPickItemEntity.setAttributeValue("");
        return quickPickItemEntity;
    }
}
