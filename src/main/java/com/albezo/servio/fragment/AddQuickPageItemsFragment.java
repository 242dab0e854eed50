/*
 * Lets the user pick products to add to one quick-pick page and saves the picks as page detail
 * rows. The page arrives serialized in the arguments. onCreateView first loads the page's existing
 * detail rows, resolves the item rows to products for the "already saved" ticks, and only then
 * wires the grid, search box and save button. The adapter's constructor creates the selection
 * lists that the fragment and the adapter both read and change. Taps add or remove picks, and
 * saving posts them to the web service and stores the returned rows locally.
 */
package com.albezo.servio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddQuickPageItemsFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the page and onCreate reads it back.
     */
    private static final String QUICKPICK_PAGE_DATA = "QUICKPICK_PAGE_DATA";
    /**
     * Fixed id passed to the local delete call when a pick is undone in the grid.
     */
    private final int quickPickId = 1;
    private QuickPickPageEntity quickPickPageData;
    /**
     * Products already on the page; these show a plain tick and cannot be toggled.
     */
    private List<ProductEntity> alreadySavedItems;
    /**
     * Products picked in this session; these are the only rows that the save button sends.
     */
    private List<ProductEntity> selectedList;
    /**
     * Products unpicked after being picked; a re-pick removes them again.
     */
    private List<ProductEntity> deletedIdList;
    private ItemAdapter itemAdapter;
    private SearchView itemsSearch;

    public static AddQuickPageItemsFragment newInstance(QuickPickPageEntity quickPickPageData) {
        AddQuickPageItemsFragment fragment = new AddQuickPageItemsFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUICKPICK_PAGE_DATA, quickPickPageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments quickPickPageData stays null, and onCreateView reads its id straight
        // away.
        if (getArguments() != null) {
            quickPickPageData = (QuickPickPageEntity) getArguments().getSerializable(QUICKPICK_PAGE_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_quick_page_items, container, false);
        // The views are set up later, from inside the details callback, so the adapter and tick
        // data exist before the grid is bound.
        getQuickPickItems(view);
        return view;
    }

    private void initViews(View view) {
        RecyclerView itemRcv = view.findViewById(R.id.itemRcv);
        itemsSearch=view.findViewById(R.id.itemsSearch);
        EditText searchEditText=itemsSearch.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
        int spanCount = getResources().getInteger(R.integer.quick_pick_grid_columns);
        int spacing = getResources().getInteger(R.integer.quick_pick_grid_spacing);
        // Landscape ignores the resource values and uses a fixed 6 columns with a spacing of 10.
        if (isLandscapeMode) {
            spanCount = 6;
            spacing = 10;
        }
        itemRcv.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Spacing is given in dp and turned into pixels for the decoration.
        itemRcv.addItemDecoration(new GridItemDecoration(spanCount, GridItemDecoration.dpToPx(spacing), true));
        itemRcv.setItemAnimator(new DefaultItemAnimator());
        itemRcv.setAdapter(itemAdapter);
        // Fills the grid with the full product list; search results later replace it.
        reloadQuickPickItems();
        view.findViewById(R.id.saveBtn).setOnClickListener(clickedView -> saveQuickPickPageDetails());
        searchProduct();
    }

    private void getQuickPickItems(View view) {
        // Built first because its constructor creates the shared selection lists that the callback
        // and the views rely on.
        itemAdapter = new ItemAdapter();
        ControllerQuickPick.getInstance().getQuickPageDetailsByPageId(quickPickPageData.getQuickPickPageID(), quickPickPageDetailsList -> {

            List<String> itemsLists = new ArrayList<>();
            List<QuickPickPageDetailsEntity> attributesList = new ArrayList<>();

            // For item rows A then B this builds sqlId "'A', 'B'" and sqlSort "CASE ItemID WHEN
            // 'A' THEN 1 WHEN 'B' THEN 2 END", so the products come back in page order.
            int sortId = 1;
            String sqlId = "";
            String sqlSort = "CASE ItemID";

            for (QuickPickPageDetailsEntity quickPickPageDetailsEntity : quickPickPageDetailsList) {
                // The type match ignores case, and validateNull guards the comparison.
                if (Util.validateNull(quickPickPageDetailsEntity.getType()).equalsIgnoreCase("item")) {
                    itemsLists.add(quickPickPageDetailsEntity.getItemID());
                    // A separator is added before every id except the first.
                    if (!Util.isEmpty(sqlId))
                        sqlId += ", ";
                    String quotedItemId = quoteSqlLiteral(quickPickPageDetailsEntity.getItemID());
                    sqlId += quotedItemId;
                    sqlSort += " WHEN " + quotedItemId + " THEN " + sortId;
                    sortId++;
                } else if (Util.validateNull(quickPickPageDetailsEntity.getType()).equalsIgnoreCase("attribute")) {
                    attributesList.add(quickPickPageDetailsEntity);
                }
            }
            sqlSort += " END";

            // The product query is skipped when the page has no item rows, leaving
            // alreadySavedItems empty.
            if (itemsLists.size() > 0) {
                ControllerItem.getInstance().getProductsByItemsIdInDefaultOrder(sqlId, sqlSort,
                        products -> itemAdapter.addAlreadySavedQuickPickItems(products));
            }
            // Runs whether or not the product query was started, so the grid can appear before the
            // saved ticks are known.
            initViews(view);
        });
    }

    /**
     * Wraps a value in single quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'
     * and stays one SQL literal.
     */
    private static String quoteSqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    private void searchProduct() {
        // Keeps the search box expanded, and clearing focus stops the keyboard from opening on
        // entry.
        itemsSearch.setIconified(false);
        itemsSearch.clearFocus();
        itemsSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Logger.info(TAG, "SearchOnQueryTextSubmit: " + s);
                // Results are handed to the UI thread before the adapter is touched.
                ControllerItem.getInstance().getProductBySearch(s, products -> activity.runOnUiThread(() -> {
                    // A null result on submit shows a warning and keeps the current grid.
                    if (products != null)
                        itemAdapter.clearAndUpdateList(products);
                    else
                        DialogUtils.showWarnDialog(context, getString(R.string.itemNotFoundPleaseCheckYourProductCode));
                }));
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Logger.info(TAG, "SearchOnQueryTextChanged: " + s);
                // Every keystroke runs a search; a null result here is ignored without a message.
                ControllerItem.getInstance().getProductBySearch(s, products -> activity.runOnUiThread(() -> {
                    if (products != null)
                        itemAdapter.clearAndUpdateList(products);
                }));
                return false;
            }
        });
        // Consuming the close and expanding again keeps the search box from collapsing.
        itemsSearch.setOnCloseListener(() -> {
            itemsSearch.setIconified(false);
            itemsSearch.clearFocus();
            return true;
        });
    }

    private void saveQuickPickPageDetails() {
        List<QuickPickPageDetailsEntity> quickPickPageDetailsEntities = new ArrayList<>();
        // With nothing picked, no request is made and an error message is shown.
        if (selectedList != null && selectedList.size() > 0) {
            try {
                showProgressDialog(true);
                for (ProductEntity productEntity : selectedList) {
                    QuickPickPageDetailsEntity quickPickPageDetailsEntity = new QuickPickPageDetailsEntity();
                    quickPickPageDetailsEntity.setQuickpickPageID(quickPickPageData.getQuickPickPageID());
                    // The id is left null and the sequence set to 0 on each new row, and the row
                    // takes the page's colour.
                    quickPickPageDetailsEntity.setQuickpickPageDetailsID(null);
                    quickPickPageDetailsEntity.setName(productEntity.getName());
                    quickPickPageDetailsEntity.setItemID(productEntity.getItemID());
                    quickPickPageDetailsEntity.setDescription1("");
                    quickPickPageDetailsEntity.setStatus("Active");
                    quickPickPageDetailsEntity.setColor(quickPickPageData.getColor());
                    quickPickPageDetailsEntity.setType("item");
                    quickPickPageDetailsEntity.setImageURL(productEntity.getImage());
                    quickPickPageDetailsEntity.setSequence(0);
                    quickPickPageDetailsEntities.add(quickPickPageDetailsEntity);
                }
                RcWebServices.getInstance(context).createQuickPickPageDetails(quickPickPageDetailsEntities,
                        new Callback<List<QuickPickPageDetailsEntity>>() {
                            @Override
                            public void onSuccess(List<QuickPickPageDetailsEntity> quickPickPageDetailsEntities) {
                                showProgressDialog(false);
                                ControllerQuickPick.getInstance().insertAllQuickPickPageDetails(quickPickPageDetailsEntities);
                                // The host activity finishes when the success dialog is dismissed.
                                DialogUtils.showSuccMessage(context, dialog -> activity.finish(), 2);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                showProgressDialog(false);
                                DialogUtils.showErrMessage(context, errorMessage);
                            }
                        });
            } catch (Exception ex) {
                // An exception here is only logged, with no message shown to the user.
                Logger.error(TAG, ex.getMessage());
            }
        } else {
            DialogUtils.showErrMessage(context,
                    getString(R.string.please_choose_item_not_present_in_quickpick));
        }
    }

    private void reloadQuickPickItems() {
        // The list is appended through updateList on the UI thread.
        ControllerItem.getInstance().getProductsList(
                productEntityList -> activity.runOnUiThread(() -> itemAdapter.updateList(productEntityList)));
    }


    /**
     * Grid adapter over the products currently shown; tick states come from the fragment's shared
     * lists.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        List<ProductEntity> productsList = new ArrayList<>();

        ItemAdapter() {
            // Creating the adapter resets all three fragment lists.
            selectedList = new ArrayList<>();
            deletedIdList = new ArrayList<>();
            alreadySavedItems = new ArrayList<>();
        }

        void updateList(List<ProductEntity> updatedList, List<ProductEntity> list) {
            this.productsList.clear();
            this.productsList.addAll(list);
            updatedList.clear();
            updatedList.addAll(list);
            this.notifyDataSetChanged();
        }

        void addAlreadySavedQuickPickItems(List<ProductEntity> list) {
            // Replaces the list without a redraw; the ticks update on the next bind or notify.
            alreadySavedItems = list;
        }

        void updateList(List<ProductEntity> updatedList) {
            // Appends to the current rows without clearing them.
            this.productsList.addAll(updatedList);
            this.notifyDataSetChanged();
        }

        /**
         * Replaces all rows; search results use this.
         */
        void clearAndUpdateList(List<ProductEntity> updatedList) {
            this.productsList.clear();
            this.productsList.addAll(updatedList);
            this.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_assigned_quick_pick_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ProductEntity productEntity = productsList.get(position);
            // Without an image the product name is shown over a grey block.
            if (Util.isEmpty(productEntity.getImage())) {
                holder.productTitle.setVisibility(View.VISIBLE);
                holder.productTitle.setText(productEntity.getName());
                holder.productImageView.setImageResource(R.color.newGrey);
            } else {
                holder.productTitle.setVisibility(View.GONE);
                ImageLoader.loadImage(holder.productImageView, productEntity.getImage());
            }
            holder.productName.setText(productEntity.getName());
            holder.productUpc.setText(productEntity.getUpc());
            holder.productSellingPrice.setText(AlbeZoApp.getAppContext().getString(R.string.price_with_currency_str,
                    CurrencyUtil.toTwoDecimals(productEntity.getSellingPrice())));
            // A session pick is checked first, so it shows the orange tick even if the item is
            // also saved.
            if (checkItemAlreadySelected(productEntity)) {
                holder.assignedTickIv.setImageResource(R.drawable.ic_tick_orange);
                holder.assignedTickIv.setVisibility(View.VISIBLE);
            } else if (checkItemPresentInAlreadySavedList(productEntity)) {
                holder.assignedTickIv.setImageResource(R.drawable.ic_tick);
                holder.assignedTickIv.setVisibility(View.VISIBLE);
            } else {
                holder.assignedTickIv.setVisibility(View.GONE);
            }
        }

        private boolean checkItemAlreadySelected(ProductEntity productEntity) {
            for (ProductEntity item : selectedList) {
                // Matching is by item ID, not by object.
                if (item.getItemID().equals(productEntity.getItemID())) {
                    return true;
                }
            }
            return false;
        }

        private boolean checkItemPresentInAlreadySavedList(ProductEntity productEntity) {
            for (ProductEntity item : alreadySavedItems) {
                if (item.getItemID().equals(productEntity.getItemID())) {
                    return true;
                }
            }
            return false;
        }

        private void removeItemFromSelectedList(ProductEntity productEntity) {
            // Stops after the first match, so only one entry with that ID is removed.
            Iterator<ProductEntity> iter = selectedList.listIterator();
            while (iter.hasNext()) {
                ProductEntity item = iter.next();
                if (item.getItemID().equals(productEntity.getItemID())) {
                    iter.remove();
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return productsList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView attrTitle;
            AppCompatImageView assignedTickIv;
            TextView attrValue, productTitle, productName, productUpc, productSellingPrice;
            ImageView productImageView;
            CardView rootLayout;

            ViewHolder(View view) {
                super(view);
                attrTitle = view.findViewById(R.id.attrTitle);
                rootLayout = view.findViewById(R.id.rootLayout);
                attrValue = view.findViewById(R.id.attrValue);
                productImageView = view.findViewById(R.id.productImageView);
                productTitle = view.findViewById(R.id.productTitle);
                productName = view.findViewById(R.id.productName);
                productUpc = view.findViewById(R.id.productUpc);
                assignedTickIv = view.findViewById(R.id.assignedTickIv);
                productSellingPrice = view.findViewById(R.id.productSellingPrice);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Clicks on saved items change nothing but still redraw.
                ProductEntity productEntity = productsList.get(getAdapterPosition());
                if (!checkItemPresentInAlreadySavedList(productEntity)) {
                    // A second tap undoes a pick: it is dropped from the picks, recorded as
                    // deleted, and a local delete is requested for that item ID.
                    if (checkItemAlreadySelected(productEntity)) {
                        removeItemFromSelectedList(productEntity);
                        deletedIdList.add(productEntity);
                        ControllerDataSync.getInstance().deleteQuickPickItemMultiple(quickPickId, productEntity.getItemID());
                    } else {
                        // A new pick is appended and taken off the deleted list.
                        selectedList.add(productEntity);
                        deletedIdList.remove(productEntity);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
