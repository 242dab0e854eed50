/*
 * Shows the quick-pick sales screen: a horizontal strip of labels above a product grid, where
 * tapping a product adds it to the cart and tapping an attribute tile opens a filtered product
 * list. On view creation, ProductsLoadAsync builds both adapters over the fragment's own label and
 * product lists, fills those lists and then refreshes the views. Tapping "All Items" loads every
 * product, while tapping a label runs reloadQuickPickItems, which loads that label's items first
 * and then appends its attribute tiles and an "Add" entry. A generation counter drops results from
 * a reload that a newer tap has replaced, and the static ProductsViewAdapter.bgColourResId carries
 * the chosen label's colour to the grid.
 */
package com.albezo.servio.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.AttributesProductActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickLabelEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.Product;

import java.util.ArrayList;
import java.util.List;

public class QuickPickItemFragment extends BaseFragment implements OnProductSelectListener {

    public static final String TAG = "QuickPickItemFragment";
    private static final int GRID_COLUMNS = 4;
    /**
     * Horizontal list of quick-pick labels, bound to qpLabelList through QuickPickLabelAdapter.
     */
    private RecyclerView recyclerQPLabelView;
    /**
     * Grid holding products, attribute entities and the trailing "Add" string, all drawn by
     * ProductsViewAdapter.
     */
    private RecyclerView recyclerProductsView;
    private QuickPickLabelAdapter quickPickLabelAdapter;
    private ProductsViewAdapter productsViewAdapter;

    /**
     * Set once the view has been built, so onResume only reloads a label after the adapters exist.
     */
    private boolean alreadyVisited = false;
    /**
     * Last label passed to reloadQuickPickItems. It stays null until a label is tapped, and
     * tapping "All Items" resets it to null.
     */
    private QuickPickLabelEntity quickPickLabel;
    /**
     * Raised by each reloadQuickPickItems call; callbacks compare it with their captured value and
     * return early when a newer reload has started, so a slow earlier load cannot overwrite the
     * current label's grid.
     */
    private volatile int reloadGeneration = 0;
    /**
     * Both adapters hold these exact list objects, so the lists are only cleared and refilled in
     * place, never reassigned; the adapters then see new data after a notify call.
     */
    private final List<QuickPickLabelEntity> qpLabelList = new ArrayList<>();
    private final List<Object> productsList = new ArrayList<>();

    public static QuickPickItemFragment newInstance() {
        return new QuickPickItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_pick_item, container, false);
        // Resets the shared grid tint so a fresh view starts with no label colour.
        ProductsViewAdapter.bgColourResId = 0;
        initViews(view);
        alreadyVisited = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ProductsViewAdapter.bgColourResId = 0;
    }

    private void initViews(View view) {
        if (view != null) {
            recyclerQPLabelView = view.findViewById(R.id.recyclerQPLabelView);
            recyclerProductsView = view.findViewById(R.id.recyclerProductsView);

            LinearLayoutManager labelLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerQPLabelView.setLayoutManager(labelLayoutManager);
            recyclerQPLabelView.setItemAnimator(new DefaultItemAnimator());

            GridLayoutManager mLayoutManager = new GridLayoutManager(context, getResources().getInteger(R.integer.quick_pick_grid_columns));
            recyclerProductsView.setLayoutManager(mLayoutManager);
            recyclerProductsView.addItemDecoration(new GridItemDecoration(getResources().getInteger(R.integer.quick_pick_grid_columns), 
                GridItemDecoration.dpToPx(getResources().getInteger(R.integer.quick_pick_grid_spacing)), true));
            recyclerProductsView.setItemAnimator(new DefaultItemAnimator());

            // Adapters are created in onPreExecute of this task, so any notify call on them before
            // this point would fail on a null adapter.
            new ProductsLoadAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    public void notifyQuickPickLabelAdapter() {
        quickPickLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the labels in place, then redraws the strip; the "All Items" entry is added by the
     * adapter's count and needs no list element.
     */
    public void notifyQuickPickLabelAdapter(List<QuickPickLabelEntity> labelList) {
        qpLabelList.clear();
        qpLabelList.addAll(labelList);
        quickPickLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Clears before adding, which also removes attribute tiles and the "Add" entry left by a
     * previous label.
     */
    public void notifyProductsViewAdapter(List<ProductEntity> products, boolean isAll) {
        productsList.clear();
        productsList.addAll(products);
        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to the current grid without clearing, so it must follow notifyProductsViewAdapter
     * for the same label; the "Add" string always ends up as the last grid entry.
     */
    public void notifyProductsViewAdapterForAttributes(List<Object> brands) {
        productsList.addAll(brands);
        productsList.add("Add");
        productsViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reloads when a label, not "All Items", was last chosen, so the label's items and
        // attributes are fetched again when the user returns to this screen.
        if (productsViewAdapter != null && quickPickLabel != null && alreadyVisited) {
            reloadQuickPickItems(quickPickLabel);
        }
    }

    private void reloadQuickPickItems(QuickPickLabelEntity quickPickLabel) {
        this.quickPickLabel = quickPickLabel;
        // Captured per call; for example, tapping label A and then label B gives A generation 1
        // and B generation 2, so A's callbacks return without touching the grid.
        final int generation = ++reloadGeneration;
        ControllerDataSync.getInstance().getQuickPickItemsByQPId(quickPickLabel.getQuickPickID(), quickPickItems -> {
            productsViewAdapter.setQuickPickId(quickPickLabel.getQuickPickID());
            List<String> itemIds = new ArrayList<>();
            List<QuickPickItemEntity> quickPickAttributes = new ArrayList<>();
            // Items of type "Item" become product ids to look up, items of type "Attr" are kept
            // whole for the attribute query, and items of any other type are ignored; the match
            // ignores case.
            for (QuickPickItemEntity quickPickItemEntity : quickPickItems) {
                if (quickPickItemEntity.getType().equalsIgnoreCase("Item")) {
                    itemIds.add(quickPickItemEntity.getItemId());
                } else if (quickPickItemEntity.getType().equalsIgnoreCase("Attr")) {
                    quickPickAttributes.add(quickPickItemEntity);
                }
            }
            ControllerItem.getInstance().getProductsByItemsIdIn(itemIds, itemsList -> {
                if (generation != reloadGeneration) return;
                // Products are shown before the attribute query starts, so attribute tiles always
                // land after the products and before "Add".
                notifyProductsViewAdapter(itemsList, false);
                ControllerItem.getInstance().getAttributesByQuickPick(quickPickAttributes, attrList->{
                    // The attribute update is posted to the UI thread and checks the generation
                    // again there, because a new tap may have arrived while the attributes were
                    // loading.
                    activity.runOnUiThread(() -> {
                        if (generation != reloadGeneration) return;
                        notifyProductsViewAdapterForAttributes(attrList);
                    });
                });
            });
        });
    }

    // QuickPick label adapter
    private class QuickPickLabelAdapter extends RecyclerView.Adapter<QuickPickLabelAdapter.ViewHolder> {

        private final boolean isAllItems = true;
        private int selectedPosition = RecyclerView.NO_POSITION;
        private final List<QuickPickLabelEntity> labelList;

        QuickPickLabelAdapter(List<QuickPickLabelEntity> items) {
            this.labelList = items;
        }

        @NonNull
        @Override
        public QuickPickLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quick_pick_label_list, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int pos) {
            // Position 0 is the "All Items" label, so label entries are shifted by one
            int adapterPos = holder.getAdapterPosition() - 1;
            // The colour is looked up from the shifted index, so "All Items" asks for index -1 and
            // labels use 0 upward.
            final int qpLabelBgColourResId = Util.getQPLabelBgColourResId(adapterPos);
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(AlbeZoApp.getAppContext(), qpLabelBgColourResId));

            if (adapterPos == -1) {
                holder.textQuickPickLabel.setText(getString(R.string.all_Items));
            } else {
                QuickPickLabelEntity quickPickLabel = labelList.get(adapterPos);
                holder.textQuickPickLabel.setText(quickPickLabel.getQuickLabel());
            }

            // The listener captures the index computed at bind time; notifyDataSetChanged rebinds
            // every cell, which installs fresh listeners.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = adapterPos;
                notifyDataSetChanged();
                if (adapterPos == -1) {
                    // Clearing the saved label stops onResume from reloading a label while "All
                    // Items" is showing.
                    QuickPickItemFragment.this.quickPickLabel = null;
                    ProductsViewAdapter.bgColourResId = 0;
                    ControllerItem.getInstance().getProductsList(products -> {
                        activity.runOnUiThread(() -> {
                            notifyProductsViewAdapter(products, true);
                        });
                    });
                } else {
                    // The label's colour is published before the reload so the grid can tint its
                    // cells with it.
                    ProductsViewAdapter.bgColourResId = qpLabelBgColourResId;
                    QuickPickLabelEntity quickPickLabelEntity = labelList.get(adapterPos);
                    reloadQuickPickItems(quickPickLabelEntity);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra cell for the leading "All Items" entry, so an empty label list still shows
            // one cell.
            return labelList.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View mView;
            final CardView cardView;
            final TextView textQuickPickLabel;
            final View startView;
            final View topView;
            final View bottomView;
            final View endView;

            ViewHolder(View view) {
                super(view);
                mView = view;
                cardView = view.findViewById(R.id.card_view);
                textQuickPickLabel = view.findViewById(R.id.text_quick_pick_label);
                startView = view.findViewById(R.id.startView);
                topView = view.findViewById(R.id.topView);
                bottomView = view.findViewById(R.id.bottomView);
                endView = view.findViewById(R.id.endView);
            }
        }
    }


    /**
     * Builds the adapters on the UI thread, fetches labels and products on a pool thread, and then
     * redraws both lists on the UI thread.
     */
    private class ProductsLoadAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both adapters wrap the fragment's shared lists, which the callbacks below fill in
            // place.
            quickPickLabelAdapter = new QuickPickLabelAdapter(qpLabelList);
            recyclerQPLabelView.setAdapter(quickPickLabelAdapter);
            productsViewAdapter = new ProductsViewAdapter(context, QuickPickItemFragment.this, productsList);
            recyclerProductsView.setAdapter(productsViewAdapter);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The callbacks replace list contents; onPostExecute redraws both lists after this
            // method returns.
            ControllerDataSync.getInstance().getQuickPickLabelsList(labelEntities -> {
                qpLabelList.clear();
                qpLabelList.addAll(labelEntities);
            });

            ControllerItem.getInstance().getProductsList(products -> {
                productsList.clear();
                productsList.addAll(products);
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            quickPickLabelAdapter.notifyDataSetChanged();
            productsViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnProductSelect(View view, ProductEntity product) {
        // Products priced at zero, except modifier-type items, go through
        // VariableItemDialogFragment; all other products are added to the cart straight away with
        // the fly animation.
        if(product.getSellingPrice() == 0 && product.getTypeID() != ItemType.MODIFIER.getCode()) {
            VariableItemDialogFragment dialogFragment = VariableItemDialogFragment.newInstance(product);
            // Without a fragment manager the dialog cannot be shown, so the product is added to
            // the cart directly instead.
            if (getFragmentManager() != null) {
                dialogFragment.show(getFragmentManager(), VariableItemDialogFragment.TAG);
            } else {
                ((HomeActivity) activity).addToCartWithFlyAnimation(view, product);
            }
        } else {
            ((HomeActivity) activity).addToCartWithFlyAnimation(view, product);
        }
    }

    @Override
    public void OnProductAdjustment(View view, ProductEntity productEntity) {

    }

    @Override
    public void onConfigSequence(View view, Product product) {

    }

    /**
     * Turns an attribute tile into an id, a display title and a type name, then opens
     * AttributesProductActivity with them as extras.
     */
    @Override
    public void onQuickPickAttrSelect(View view, Object attr) {
        // Defaults stay in place when attr matches none of the listed entity types, giving id 0
        // and an empty type.
        int attrId = 0;
        String attrType = "";
        String attrTitle = "";

        Intent attributesProductActivity = new Intent(context, AttributesProductActivity.class);
        
        if(attr instanceof SizeEntity){
            attrId = ((SizeEntity)attr).getSizeId();
            attrTitle = ((SizeEntity)attr).getDescription();
            attrType = "Size";
        }else if(attr instanceof ColorEntity){
            attrId = ((ColorEntity)attr).getColorId();
            attrTitle = ((ColorEntity)attr).getDescription();
            attrType = "Color";
        }else if(attr instanceof BrandEntity){
            attrTitle = ((BrandEntity)attr).getDescription();
            attrId = ((BrandEntity)attr).getBrandId();
            attrType = "Brand";
        }else if(attr instanceof SubCategoryEntity){
            attrTitle = ((SubCategoryEntity)attr).getSubCategoryName();
            attrId = ((SubCategoryEntity)attr).getSubCategoryId();
            attrType = "Sub Category";
        }else if(attr instanceof CategoryEntity){
            attrTitle = ((CategoryEntity)attr).getCategoryName();
            attrId = ((CategoryEntity)attr).getCategoryId();
            attrType = "Category";
        }else if(attr instanceof SeasonEntity){
            attrTitle = ((SeasonEntity)attr).getDescription();
            attrId = ((SeasonEntity)attr).getSeasonId();
            attrType = "Season";
        }else if(attr instanceof DepartmentEntity){
            attrTitle = ((DepartmentEntity)attr).getDepartmentName();
            attrId = ((DepartmentEntity)attr).getDepartmentId();
            attrType = "Department";
        }else if(attr instanceof VendorEntity){
            attrTitle = ((VendorEntity)attr).getVendorName();
            attrId = ((VendorEntity)attr).getVendorID();
            attrType = "Vendor";
        }else if(attr instanceof ItemTypeEntity){
            attrTitle = ((ItemTypeEntity)attr).getItemTypeName();
            attrId = ((ItemTypeEntity)attr).getItemTypeId();
            attrType = "ItemType";
        }else if(attr instanceof StyleEntity){
            attrTitle = ((StyleEntity)attr).getDescription();
            attrId = ((StyleEntity)attr).getStyleId();
            attrType = "Style";
        }
        attributesProductActivity.putExtra("attrId", attrId);
        attributesProductActivity.putExtra("attrType", attrType);
        // The title joins the entity's name and its type, so a ColorEntity described "Red" gives
        // "Red Color"; with no match it is a single space.
        attributesProductActivity.putExtra("attrTitle", attrTitle+" "+attrType);

        startActivity(attributesProductActivity);
    }
}
