/*
 * Shows quick-pick pages as a horizontal strip of tiles, with the products of the selected page in
 * a grid or list below it. A separate paged list of all products serves the "all items" tile and
 * search. loadQuickPicksAndProducts rebuilds the strip and product adapters and decides what to
 * show. reloadQuickPickItems fetches one page's details, loads its products in page order with
 * sold-out flags, then appends the page's attributes and an "Add" tile. The quickPage and
 * isAllItemsSelected fields remember the last choice so onResume can restore it, and toggleAllList
 * keeps exactly one product list visible.
 */
package com.albezo.servio.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.AddQuickPickPageActivity;
import com.albezo.servio.activity.AttributesProductActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.QuickPickViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.db.entity.CategoryEntity;
import com.albezo.webservice.db.entity.ColorEntity;
import com.albezo.webservice.db.entity.DepartmentEntity;
import com.albezo.webservice.db.entity.ItemTypeEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.SeasonEntity;
import com.albezo.webservice.db.entity.SizeEntity;
import com.albezo.webservice.db.entity.StyleEntity;
import com.albezo.webservice.db.entity.SubCategoryEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.util.CurrencyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class QuickPick2Fragment extends BaseFragment implements OnProductSelectListener {

    public static final String TAG = "QuickPick2Fragment";
    /**
     * Backing list shared with every QuickPickPageAdapter created here; it is cleared and refilled
     * in place rather than replaced, so adapters keep pointing at the current data.
     */
    private final List<QuickPickPageEntity> qpPagesList = new ArrayList<>();
    /**
     * Holds ProductEntity rows, attribute entities and the "Add" string marker in display order;
     * shared with ProductsViewAdapter and mutated in place before each notify.
     */
    private final List<Object> productsList = new ArrayList<>();

    private QuickPickViewModel quickPickViewModel;
    private RecyclerView recyclerQpPageView;
    private RecyclerView recyclerProductsView;
    private RecyclerView recyclerProductsViewPaginated;
    private FloatingActionButton addProductFab;
    private FloatingActionButton fabCartView;
    private boolean isGridView;
    /**
     * False until the first onResume, so the load already done by initViews is not repeated and
     * later resumes restore the last selection.
     */
    private boolean alreadyVisited = false;
    /**
     * Copy of the "all items" preference, refreshed on each load; it decides whether the strip has
     * an extra "all items" tile before the add tile.
     */
    private boolean isAllItems = false;
    private QuickPickPageAdapter quickPickPageAdapter;
    private ProductsViewAdapter productsViewAdapter;
    private AllProductsPaginatedAdapter allProductsPaginatedAdapter;
    /**
     * Page currently shown, or null when nothing is chosen or "all items" is active; later reloads
     * and product adjustments reuse it.
     */
    private QuickPickPageEntity quickPage;
    /**
     * Set when the "all items" tile was tapped; the reload after a resume uses it to show the
     * paged list again instead of the first page.
     */
    private boolean isAllItemsSelected = false;

    /**
     * Matches paged products by item ID, ignoring case; since contents are never reported equal, a
     * matched item is rebound on every new list.
     */
    private static final DiffUtil.ItemCallback<ProductEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductEntity>() {
        @Override
        public boolean areItemsTheSame(ProductEntity oldItem, ProductEntity newItem) {
            return oldItem.getItemID().equalsIgnoreCase(newItem.getItemID());
        }

        @Override
        public boolean areContentsTheSame(ProductEntity oldItem, ProductEntity newItem) {
            return false;
        }
    };

    public QuickPick2Fragment() {
        // Required empty public constructor
    }

    /**
     * Sets isGridView directly on the instance; initViews reads it to choose grid or linear layout
     * managers and the row layouts.
     */
    public static QuickPick2Fragment newInstance(boolean isGridView) {
        QuickPick2Fragment fragment = new QuickPick2Fragment();
        fragment.isGridView = isGridView;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets the shared background colour used by ProductsViewAdapter so a new view does not
        // inherit the tint of a previously selected page.
        ProductsViewAdapter.bgColourResId = 0;
        return inflater.inflate(R.layout.fragment_quick_pick2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so its filter and paged list live as long as
        // this fragment instance.
        quickPickViewModel = ViewModelProviders.of(this).get(QuickPickViewModel.class);

        ProductsViewAdapter.bgColourResId = 0;

        // The lambda reads allProductsPaginatedAdapter when a list is delivered. LiveData delivers
        // only once the owner is started, which is after initViews below has created the adapter.
        quickPickViewModel.allProductList.observe(getViewLifecycleOwner(), pagedList -> allProductsPaginatedAdapter.submitList(pagedList));
        initViews();
    }

    /**
     * Switches between the paged all-products list (true) and the page products list (false); one
     * is shown and the other is gone.
     */
    public void toggleAllList(boolean isShow){
        recyclerProductsViewPaginated.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerProductsView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the paged list and posts a filter carrying the query with fees included. The view
     * model reacts to the new filter value to produce the list the observer submits.
     */
    public void searchProducts(String query) {
        toggleAllList(true);
        QuickPickViewModel.AllProductFilter filter = new QuickPickViewModel.AllProductFilter();
        filter.isExceptFees = false;
        filter.searchString = query;
        quickPickViewModel.filter.postValue(filter);
    }

    /**
     * Finds the views, sets up layout managers and decorations for both product lists, wires the
     * two action buttons, and then runs the first load. It returns early if the view has not been
     * created.
     */
    private void initViews() {
        View view = getView();
        if (view == null){
            return;
        }

        recyclerQpPageView = view.findViewById(R.id.recyclerQPMenuView);
        recyclerProductsView = view.findViewById(R.id.recyclerProductsView);
        recyclerProductsViewPaginated = view.findViewById(R.id.recyclerProductsViewPaginated);
        addProductFab = view.findViewById(R.id.fabAddProduct);
        fabCartView = view.findViewById(R.id.fabCartView);
        // In landscape the cart button is hidden.
        if (isLandscapeMode){
            fabCartView.hide();
        } else {
            fabCartView.show();
        }

        int spans = getResources().getInteger(R.integer.quick_pick_grid_columns);
        int spacing = getResources().getInteger(R.integer.quick_pick_grid_spacing);
        // Landscape overrides the resource values with a fixed 5 columns and spacing of 10 dp
        // (converted by dpToPx below).
        if (isLandscapeMode){
            spans = 5;
            spacing = 10;
        }

        // The non-paged list gets a grid with spacing decoration and an item animator, or a linear
        // list with vertical dividers.
        if (isGridView) {
            GridLayoutManager manager = new GridLayoutManager(context, spans);
            recyclerProductsView.setLayoutManager(manager);
            recyclerProductsView.addItemDecoration(new GridItemDecoration(spans, GridItemDecoration.dpToPx(spacing), true));
            recyclerProductsView.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerProductsView.setLayoutManager(new LinearLayoutManager(context));
            recyclerProductsView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        if (isGridView) {
            recyclerProductsViewPaginated.setLayoutManager(new GridLayoutManager(context, spans));
            recyclerProductsViewPaginated.addItemDecoration(new GridItemDecoration(spans, GridItemDecoration.dpToPx(spacing), true));
        } else {
            recyclerProductsViewPaginated.setLayoutManager(new LinearLayoutManager(context));
            recyclerProductsViewPaginated.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        recyclerProductsViewPaginated.setItemAnimator(new DefaultItemAnimator());

        // Created once per view; later loads replace only the strip and page-product adapters, so
        // submitted pages keep going to this one.
        allProductsPaginatedAdapter = new AllProductsPaginatedAdapter(this, isGridView);
        recyclerProductsViewPaginated.setAdapter(allProductsPaginatedAdapter);

        // Page tiles scroll horizontally in one row.
        recyclerQpPageView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerQpPageView.setItemAnimator(new DefaultItemAnimator());
        addProductFab.setOnClickListener(v -> startNewActivity(AddEditProductsActivity.class, true));
        fabCartView.setOnClickListener(v -> {
            startNewActivity(CartItemsActivity.class, true);
        });


        // At this point alreadyVisited is still false, so the load picks the first page, or all
        // items if there are no pages and the preference is on.
        loadQuickPicksAndProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume because initViews has just loaded. On later resumes, such as
        // returning from an editor activity, the data is reloaded and the remembered selection is
        // restored.
        if (alreadyVisited) {
            loadQuickPicksAndProducts();
        } else {
            alreadyVisited = true;
        }
    }

    /**
     * Replaces the page strip's contents in place and redraws every tile.
     */
    public void notifyQuickPickLabelAdapter(List<QuickPickPageEntity> quickPickLabelList) {
        this.qpPagesList.clear();
        this.qpPagesList.addAll(quickPickLabelList);

        quickPickPageAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the product list and tells the adapter whether it is showing all items before
     * refilling and redrawing.
     */
    public void notifyProductsViewAdapter(List<ProductEntity> list, boolean isAll) {
        this.productsList.clear();
        this.productsViewAdapter.seIstAll(isAll);
        this.productsList.addAll(list);

        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without clearing. It relies on notifyProductsViewAdapter having emptied the list
     * first, and adds the "Add" marker last so that tile always follows the attributes.
     */
    public void notifyProductsViewAdapterForAttributes(List<Object> list) {
        this.productsList.addAll(list);
        this.productsList.add("Add");

        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Used when a page has neither items nor attributes: the list then holds only the "Add"
     * marker.
     */
    public void notifyEmptyProductsViewAdapter() {
        this.productsList.clear();
        this.productsList.add("Add");

        productsViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnProductSelect(View view, ProductEntity productObj) {

        // A zero selling price on anything other than a modifier means the price must be entered,
        // so the variable-price dialog opens instead of adding straight to the cart. For example,
        // a price of 0 on an ordinary item opens the dialog, while a modifier at price 0 goes
        // straight to the cart. Without a fragment manager the item is added directly.
        if (productObj.getSellingPrice() == 0 && productObj.getTypeID() != ItemType.MODIFIER.getCode()) {
            VariableItemDialogFragment dialogFragment = VariableItemDialogFragment.newInstance(productObj);
            if (getFragmentManager() != null) {
                dialogFragment.show(getFragmentManager(), VariableItemDialogFragment.TAG);
            } else {
                ((HomeActivity) activity).addToCartWithFlyAnimation(view, productObj);
            }
        } else {
            ((HomeActivity) activity).addToCartWithFlyAnimation(view, productObj);
        }
    }

    @Override
    public void onQuickPickAttrSelect(View view, Object attribute) {

        // Maps the tapped attribute to an ID, a display title and a type label for
        // AttributesProductActivity. An object matching none of the listed classes is sent with ID
        // 0, an empty type and a title of a single space.
        Intent intent = new Intent(this.context, AttributesProductActivity.class);
        int attrId = 0;
        String attrType = "";
        String attrTitle = "";
        // Each branch reads the entity's own ID and name getters, because the attribute classes
        // share no common accessor in this code.
        if (attribute instanceof SizeEntity) {
            SizeEntity entity = (SizeEntity) attribute;
            attrId = entity.getSizeId();
            attrTitle = entity.getDescription();
            attrType = "Size";
        } else if (attribute instanceof ColorEntity) {
            ColorEntity entity = (ColorEntity) attribute;
            attrId = entity.getColorId();
            attrTitle = entity.getDescription();
            attrType = "Color";
        } else if (attribute instanceof BrandEntity) {
            BrandEntity entity = (BrandEntity) attribute;
            attrId = entity.getBrandId();
            attrTitle = entity.getDescription();
            attrType = "Brand";
        } else if (attribute instanceof SubCategoryEntity) {
            SubCategoryEntity entity = (SubCategoryEntity) attribute;
            attrId = entity.getSubCategoryId();
            attrTitle = entity.getSubCategoryName();
            attrType = "Sub Category";
        } else if (attribute instanceof CategoryEntity) {
            CategoryEntity entity = (CategoryEntity) attribute;
            attrId = entity.getCategoryId();
            attrTitle = entity.getCategoryName();
            attrType = "Category";
        } else if (attribute instanceof SeasonEntity) {
            SeasonEntity entity = (SeasonEntity) attribute;
            attrId = entity.getSeasonId();
            attrTitle = entity.getDescription();
            attrType = "Season";
        } else if (attribute instanceof DepartmentEntity) {
            DepartmentEntity entity = (DepartmentEntity) attribute;
            attrId = entity.getDepartmentId();
            attrTitle = entity.getDepartmentName();
            attrType = "Department";
        } else if (attribute instanceof VendorEntity) {
            VendorEntity entity = (VendorEntity) attribute;
            attrId = entity.getVendorID();
            attrTitle = entity.getVendorName();
            attrType = "Vendor";
        } else if (attribute instanceof ItemTypeEntity) {
            ItemTypeEntity entity = (ItemTypeEntity) attribute;
            attrId = entity.getItemTypeId();
            attrTitle = entity.getItemTypeName();
            attrType = "ItemType";
        } else if (attribute instanceof StyleEntity) {
            StyleEntity entity = (StyleEntity) attribute;
            attrId = entity.getStyleId();
            attrTitle = entity.getDescription();
            attrType = "Style";
        }

        intent.putExtra("attrId", attrId);
        intent.putExtra("attrType", attrType);
        // The screen title combines name and type label; for example, a colour described "Red"
        // gives "Red Color".
        intent.putExtra("attrTitle", attrTitle + " " + attrType);

        startActivity(intent);
    }

    /**
     * After a product adjustment or a sequence change the current page is reloaded. quickPage must
     * be non-null here, since reloadQuickPickItems dereferences it.
     */
    @Override
    public void OnProductAdjustment(View view, ProductEntity product) {
        reloadQuickPickItems(quickPage);
    }

    @Override
    public void onConfigSequence(View view, Product product) {
        reloadQuickPickItems(quickPage);
    }

    /**
     * Clears the shared attribute list, remembers the page and fetches its detail rows. Rows typed
     * "item" are collected as products and rows typed "attribute" as attributes, matched
     * case-insensitively with null treated as neither. The result then fills the product list in
     * one of three ways.
     */
    private void reloadQuickPickItems(QuickPickPageEntity quickPage) {
        ProductsViewAdapter.quickPickAttributeList.clear();
        this.quickPage = quickPage;
        ControllerQuickPick.getInstance().getQuickPageDetailsByPageId(quickPage.getQuickPickPageID(), quickPickPageItems -> {
            productsViewAdapter.setQuickPickId(quickPage.getQuickPickPageID());
            productsViewAdapter.setQuickPickPageData(quickPage);
            List<String> items = new ArrayList<>();
            List<QuickPickPageDetailsEntity> attrs = new ArrayList<>();
            int index = 1;
            // Comma-separated SQL literals for an IN list; for items A and B this becomes "'A',
            // 'B'".
            String itemIdSeq = "";
            // SQL CASE expression that keeps the products in the page's item order
            String caseSeq = "CASE ItemID";
            // index counts only item rows, so attribute rows between items do not leave gaps.
            // Items A then B give "CASE ItemID WHEN 'A' THEN 1 WHEN 'B' THEN 2 END".
            for (QuickPickPageDetailsEntity entity : quickPickPageItems) {
                if (Util.validateNull(entity.getType()).equalsIgnoreCase("item")) {
                    items.add(entity.getItemID());
                    if (!Util.isEmpty(itemIdSeq)) {
                        itemIdSeq = itemIdSeq.concat(", ");
                    }
                    // sqlEscapeString wraps the ID in single quotes and doubles any quote inside
                    // it, so each ID enters the SQL as one literal.
                    String itemIdLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(entity.getItemID()));
                    itemIdSeq = itemIdSeq.concat(itemIdLiteral);
                    caseSeq = caseSeq.concat(" WHEN " + itemIdLiteral + " THEN " + index);
                    index++;
                } else if (Util.validateNull(entity.getType()).equalsIgnoreCase("attribute")) {
                    attrs.add(entity);
                }
            }
            // Closed even when no items were found; that string is then unused because the item
            // branch below is skipped.
            caseSeq = caseSeq.concat(" END");

            // With items, products are loaded in page order. Each product's page detail row is
            // then looked up on a background thread to mark it sold out when its status is
            // "SOLDOUT" (any case). The UI is updated only after that.
            if (items.size() > 0) {
                ControllerItem.getInstance().getProductsByItemsIdInDefaultOrder(itemIdSeq, caseSeq, productList -> AsyncTask.execute(() -> {
                    for (ProductEntity entity : productList) {
                        QuickPickPageDetailsEntity pageDetailsEntity = ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(quickPage.getQuickPickPageID(), entity.getItemID());
                        entity.setSoldOut(pageDetailsEntity != null && Util.validateNull(pageDetailsEntity.getStatus()).equalsIgnoreCase("SOLDOUT"));
                    }

                    // Adapter updates must run on the main thread. Attributes are requested only
                    // after the products are in the list, so the attributes and then the "Add"
                    // tile are appended after them.
                    activity.runOnUiThread(() -> {
                        notifyProductsViewAdapter(productList, false);
                        toggleAllList(false);
                        ControllerItem.getInstance().getAttributesByQuickPages(attrs, QuickPick2Fragment.this::notifyProductsViewAdapterForAttributes);
                    });
                }));
            } else if (attrs.size() > 0) {
                notifyProductsViewAdapter(new ArrayList<>(), false);
                ControllerItem.getInstance().getAttributesByQuickPages(attrs, QuickPick2Fragment.this::notifyProductsViewAdapterForAttributes);
            } else {
                notifyEmptyProductsViewAdapter();
            }
        });
    }

    /**
     * Recreates the strip and page-product adapters over the shared lists, then fetches pages in
     * sequence order. The order of precedence is: remembered page, then a remembered "all items"
     * selection, then the first page. With no pages, all items are shown if the preference allows;
     * otherwise no selection is made.
     */
    public void loadQuickPicksAndProducts() {
        isAllItems = CommonPreferences.isAllItemsQPEnabled();
        quickPickPageAdapter = new QuickPickPageAdapter(qpPagesList);
        recyclerQpPageView.setAdapter(quickPickPageAdapter);

        productsViewAdapter = new ProductsViewAdapter(context, this, productsList, isGridView);
        recyclerProductsView.setAdapter(productsViewAdapter);

        ControllerQuickPick.getInstance().getQuickPickPageDataAseSequence(quickPickPageList -> {
            qpPagesList.clear();
            qpPagesList.addAll(quickPickPageList);

            quickPickPageAdapter.notifyDataSetChanged();

            // Both remembered branches apply only after a resume, because alreadyVisited is false
            // during the first load from initViews.
            if (alreadyVisited && quickPage != null) {
                reloadQuickPickItems(quickPage);
                toggleAllList(false);
            } else if (alreadyVisited && isAllItemsSelected) {
                QuickPickViewModel.AllProductFilter filter = new QuickPickViewModel.AllProductFilter();
                // The filter excludes fees unless the preference to show fees on "all items" is
                // enabled.
                filter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                quickPickViewModel.filter.postValue(filter);
                toggleAllList(true);
            } else {
                if (qpPagesList != null && qpPagesList.size() > 0) {
                    reloadQuickPickItems(qpPagesList.get(0));
                    toggleAllList(false);
                } else {
                    if (isAllItems) {
                        QuickPickViewModel.AllProductFilter filter = new QuickPickViewModel.AllProductFilter();
                        filter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                        quickPickViewModel.filter.postValue(filter);
                        toggleAllList(true);
                    }
                }
            }
        });
    }

    private class ProductsLoadAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isAllItems = CommonPreferences.isAllItemsQPEnabled();
            quickPickPageAdapter = new QuickPickPageAdapter(qpPagesList);
            recyclerQpPageView.setAdapter(quickPickPageAdapter);

            productsViewAdapter = new ProductsViewAdapter(context, QuickPick2Fragment.this, productsList, isGridView);
            recyclerProductsView.setAdapter(productsViewAdapter);
        }

        @Override
        protected Void doInBackground(Void... params) {

            ControllerQuickPick.getInstance().getQuickPickPageDataAseSequence(quickPickPageList -> {
                qpPagesList.clear();
                qpPagesList.addAll(quickPickPageList);

                if (alreadyVisited && quickPage != null) {
                    reloadQuickPickItems(quickPage);
                }

                if (alreadyVisited && isAllItemsSelected) {
                    if (CommonPreferences.isShowFeesOnAllItemsQP()) {
                        ControllerItem.getInstance().getProductsList(list -> {
                            productsList.clear();
                            productsList.addAll(list);
                        });
                    } else {
                        ControllerItem.getInstance().getProductsListExemptFees(list -> {
                            productsList.clear();
                            productsList.addAll(list);
                        });
                    }
                } else {
                    if (qpPagesList != null && qpPagesList.size() > 0) {
                        reloadQuickPickItems(qpPagesList.get(0));
                    } else {
                        if (isAllItems) {
                            if (CommonPreferences.isShowFeesOnAllItemsQP()) {
                                ControllerItem.getInstance().getProductsList(list -> {
                                    productsList.clear();
                                    productsList.addAll(list);
                                });
                            } else {
                                ControllerItem.getInstance().getProductsListExemptFees(list -> {
                                    productsList.clear();
                                    productsList.addAll(list);
                                });
                            }
                        }
                    }
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            quickPickPageAdapter.notifyDataSetChanged();
            productsViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws page tiles in order, then an "all items" tile when that option is enabled, then an
     * "add page" tile. With 3 pages and all items on there are 5 tiles: positions 0 to 2 are
     * pages, 3 is all items and 4 is add.
     */
    private class QuickPickPageAdapter extends RecyclerView.Adapter<QuickPickPageAdapter.ViewHolder> {

        private final List<QuickPickPageEntity> quickPageList;
        private int brandColour;

        public QuickPickPageAdapter(List<QuickPickPageEntity> qpLabelList) {
            this.quickPageList = qpLabelList;
        }

        void updateQPLabelList(List<QuickPickPageEntity> qpLabelList) {
            quickPageList.addAll(qpLabelList);

            notifyDataSetChanged();
        }

        @Override
        public QuickPickPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_quick_pick_label_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int pos) {
            // position is taken at bind time and captured by the click listeners below; each tap
            // also redraws every tile, which rebinds them with fresh positions.
            int position = holder.getAdapterPosition();
            brandColour = Util.getQPLabelBgColour(position);
            // The "add page" tile comes after the pages and, when enabled, after the "all items" tile
            boolean isAddPage = isAllItems ? position > quickPageList.size() : position == quickPageList.size();

            if (isAddPage) {
                holder.cardView.setCardBackgroundColor(getResources().getColor(R.color.newLightGrey));
                holder.textQuickPickLabel.setVisibility(View.GONE);
                holder.addQuickPickPage.setVisibility(View.VISIBLE);
            } else {
                holder.textQuickPickLabel.setVisibility(View.VISIBLE);
                holder.addQuickPickPage.setVisibility(View.GONE);
                if (isAllItems && (position == quickPageList.size())) {
                    holder.cardView.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    holder.textQuickPickLabel.setText(getString(R.string.quick_pick_all_items));
                } else {
                    QuickPickPageEntity quickPageObj = quickPageList.get(position);
                    // A page with no stored colour gets the palette colour for its position;
                    // otherwise its colour string is parsed with Color.parseColor.
                    if (Util.isEmpty(quickPageObj.getColor())){
                        holder.cardView.setCardBackgroundColor(Util.getQPLabelBgColour(position));
                    } else {
                        holder.cardView.setCardBackgroundColor(Color.parseColor(quickPageObj.getColor()));
                    }
                    holder.textQuickPickLabel.setText(quickPageObj.getName());
                }
            }

            holder.cardView.setOnClickListener(view -> {
                boolean isAddQuickPickClicked = isAddPage;
                this.notifyDataSetChanged();
                if (isAddQuickPickClicked) {
                    // Tapping add clears the "all items" mode on the product adapter and opens the
                    // page editor. The page strip reloads on resume when the user returns.
                    ProductsViewAdapter.bgColourResId = brandColour;
                    productsViewAdapter.seIstAll(false);
                    startNewActivity(AddQuickPickPageActivity.class, true);
                } else {
                    // Choosing all items forgets the current page so later reloads restore the
                    // paged list instead of a page. It then posts the fee filter and shows the
                    // paged list.
                    if (isAllItems && (position == quickPageList.size())) {
                        ProductsViewAdapter.bgColourResId = R.color.newGrey;
                        quickPage = null;
                        isAllItemsSelected = true;
                        productsViewAdapter.seIstAll(true);
                        QuickPickViewModel.AllProductFilter filter = new QuickPickViewModel.AllProductFilter();
                        filter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                        quickPickViewModel.filter.postValue(filter);
                        toggleAllList(true);
                    } else {
                        isAllItemsSelected = false;
                        productsViewAdapter.seIstAll(false);
                        // Choosing a page records it and its palette colour before reloading, so
                        // later adjustments and resumes refresh the same page.
                        quickPage = quickPageList.get(position);
                        ProductsViewAdapter.bgColourResId = Util.getQPLabelBgColour(position);
                        toggleAllList(false);
                        reloadQuickPickItems(quickPage);
                    }
                }
            });

            holder.cardView.setOnLongClickListener(view -> {
                // Only real page tiles open the options menu. Long presses on the "all items" and
                // add tiles are still consumed by returning true.
                if (position < quickPageList.size()) {
                    showQuickPickOptionsMenu(view, quickPageList.get(position));
                }

                return true;
            });
        }

        @Override
        public int getItemCount() {
            // One extra tile for add, and a second one when the "all items" tile is shown.
            return isAllItems ? (quickPageList.size() + 2) : (quickPageList.size() + 1);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View mView;
            final CardView cardView;
            final TextView textQuickPickLabel;
            final AppCompatImageView addQuickPickPage;
            final View startView;
            final View topView;
            final View bottomView;
            final View endView;

            ViewHolder(View view) {
                super(view);
                mView = view;
                cardView = view.findViewById(R.id.card_view);
                textQuickPickLabel = view.findViewById(R.id.text_quick_pick_label);
                addQuickPickPage = view.findViewById(R.id.addQuickPickPage);
                startView = view.findViewById(R.id.startView);
                topView = view.findViewById(R.id.topView);
                bottomView = view.findViewById(R.id.bottomView);
                endView = view.findViewById(R.id.endView);
            }
        }
    }

    /**
     * Paged adapter for the all-products list. It binds ProductEntity rows in grid or list layout
     * and passes taps to the listener, which is this fragment.
     */
    private static class AllProductsPaginatedAdapter extends PagedListAdapter<ProductEntity, AllProductsPaginatedAdapter.ViewHolder> {

        private final OnProductSelectListener listener;
        private final boolean isGridView;

        protected AllProductsPaginatedAdapter(OnProductSelectListener listener, boolean isGrid) {
            super(DIFF_CALLBACK);
            this.listener = listener;
            this.isGridView = isGrid;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            int viewID = isGridView ? R.layout.layout_products_grid_view : R.layout.layout_products_list_view;
            ViewHolder holder;

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewID, viewGroup, false);
            holder = new ViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int pos) {

            ProductEntity entity = getItem(pos);
            // Positions whose data is not loaded yet come back null and are left unbound until the
            // page arrives.
            if (entity == null) {
                return;
            }

            // Without an image, the product name is shown over a plain colour block; with one, the
            // name overlay is hidden and the image is loaded, using a placeholder colour in list
            // mode.
            if (Util.isEmpty(entity.getImage())) {
                holder.productTitle.setVisibility(View.VISIBLE);

                holder.productTitle.setText(entity.getName());
                holder.productImageView.setImageResource(isGridView ? R.color.newGrey : R.color.lightBlock);
            } else {
                holder.productTitle.setVisibility(View.GONE);
                if (isGridView) {
                    ImageLoader.loadImage(holder.productImageView, entity.getImage());
                } else {
                    ImageLoader.loadImageRes(holder.productImageView, entity.getImage(), R.color.lightBlock);
                }
            }

            // Modifier products get a visible label so they can be told apart from ordinary items.
            if (entity.getTypeID() == ItemType.MODIFIER.getCode()){
                holder.modifierLabel.setVisibility(View.VISIBLE);
            } else {
                holder.modifierLabel.setVisibility(View.GONE);
            }
            holder.productName.setText(entity.getName());

            holder.productUpc.setText(entity.getUpc());

            // The price is formatted to two decimals inside the currency string resource.
            String priceStr = AlbeZoApp.getAppContext().getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(entity.getSellingPrice()));
            holder.productSellingPrice.setText(priceStr);

            // The image and the whole row both report the row view, so the add-to-cart animation
            // starts from the same view either way.
            holder.productImageView.setOnClickListener(view -> {
                if (null != listener) {
                    listener.OnProductSelect(holder.mView, entity);
                }
            });

            holder.mView.setOnClickListener(view -> {
                if (null != listener) {
                    listener.OnProductSelect(holder.mView, entity);
                }
            });
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            View mView;

            final TextView productName;
            final TextView modifierLabel;
            final TextView productUpc;
            final TextView productTitle;
            final TextView attrTitle;
            final TextView attrValue;
            final TextView productSellingPrice;
            final ImageView productImageView;
            final AppCompatImageView moreIv;

            public ViewHolder(View view) {
                super(view);

                mView = view;
                attrTitle = view.findViewById(R.id.attrTitle);
                attrValue = view.findViewById(R.id.attrValue);
                productImageView = view.findViewById(R.id.productImageView);
                productTitle = view.findViewById(R.id.productTitle);
                productName = view.findViewById(R.id.productName);
                modifierLabel = view.findViewById(R.id.modifierLabel);
                productUpc = view.findViewById(R.id.productUpc);

                productSellingPrice = view.findViewById(R.id.productSellingPrice);
                moreIv = view.findViewById(R.id.moreIv);

                if (moreIv != null) {
                    moreIv.setVisibility(showMoreOption ? View.VISIBLE : View.GONE);
                }
            }
        }

        private final static boolean showMoreOption = false;
    }

    /**
     * Builds the long-press menu for one page. Availability is hidden; delete asks for
     * confirmation first; edit opens the page editor with this page's ID in a bundle.
     */
    private void showQuickPickOptionsMenu(View view, QuickPickPageEntity page) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(R.menu.quick_pick_option_menu, popup.getMenu());

        // Force the popup to show the menu icons
        try {
            // Looks for a declared field named mPopup and calls setForceShowIcon(true) on it
            // through reflection. Any exception is printed and the menu then shows as normal.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popup.getMenu().findItem(R.id.menu_availability).setVisible(false);

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    CustomAlertDialog cDialog = new CustomAlertDialog(context, 0);
                    cDialog.show();
                    cDialog.setNormalText(context.getString(R.string.do_you_want_to_delete_this));
                    cDialog.showCancelButton(true);
                    cDialog.showConfirmButton(true);
                    cDialog.setCancelable(true);

                    cDialog.setCancelClickListener(Dialog::dismiss);
                    // Deletion starts only after confirmation, and the dialog is dismissed before
                    // the request starts.
                    cDialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) dialog -> {
                        dialog.dismiss();
                        deleteQuickPick(page);
                    });
                    break;
                case R.id.menu_edit:
                    Bundle bundle = new Bundle();
                    bundle.putInt(AddQuickPickPageActivity.QUICK_PICK_PAGE_ID, page.getQuickPickPageID());
                    startNewActivity(AddQuickPickPageActivity.class, true, bundle);
                    break;
            }

            return true;
        });
        popup.show();
    }

    /**
     * Deletes the page on the server first and removes the local row only on success. A failure
     * leaves local data untouched and shows the server message.
     */
    private void deleteQuickPick(QuickPickPageEntity quickPickPageEntity) {
        // show dialog
        showProgressDialog(true);

        RcWebServices.getInstance(context).deleteQuickPick(String.valueOf(quickPickPageEntity.getQuickPickPageID()), new Callback<QuickPickPageEntity>() {
            @Override
            public void onSuccess(QuickPickPageEntity response) {
                ControllerQuickPick.getInstance().deleteQuickPickPage(quickPickPageEntity);
                // If the deleted page was the one selected, the selection is cleared so the reload
                // falls back to the first remaining page or to all items.
                if (quickPage != null && quickPage.getQuickPickPageID() == quickPickPageEntity.getQuickPickPageID()) {
                    quickPage = null;
                }
                showProgressDialog(false);
                // Reloading rebuilds the strip so the deleted tile disappears.
                loadQuickPicksAndProducts();
            }

            @Override
            public void onFailure(int code, String message) {
                // dismiss the dialog
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }
}
