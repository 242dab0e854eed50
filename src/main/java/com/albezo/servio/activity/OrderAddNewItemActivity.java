/*
 * Adds cart items to an existing order: quick pick pages appear as a horizontal row of chips, and
 * each chip fills a product grid or list with that page's items and attributes. An optional "All
 * Items" chip and the search box switch to a paged list of every product instead. Tapping a
 * product puts it in the shared TempSaleItems cart and refreshes the add button. The add button
 * sends the cart as an update to the order passed in the "order" extra, forwards the result to the
 * kitchen display, and queues the update with WorkManager when the server can't be reached. The
 * two adapters read and write activity fields directly, so the choice of page survives a grid/list
 * switch.
 */
package com.albezo.servio.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.animation.FlyToCartAnimation;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.QuickPickViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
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
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;

import java.util.ArrayList;
import java.util.List;

public class OrderAddNewItemActivity extends BaseActivity implements OnProductSelectListener {
    public static final String TAG = OrderAddNewItemActivity.class.getSimpleName();
    /**
     * Backing list shared by reference with ProductsViewAdapter, so it must be changed in place
     * and never reassigned. It mixes ProductEntity rows, attribute entities and a trailing "Add"
     * string.
     */
    private final List<Object> productsList = new ArrayList<>();
    /**
     * Passed by reference to QuickPickPageAdapter. Clearing and refilling it in
     * loadQuickPicksAndProducts is what updates the chip row.
     */
    private final List<QuickPickPageEntity> qpPagesList = new ArrayList<>();
    private ProductsViewAdapter productsViewAdapter;
    private QuickPickPageAdapter quickPickPageAdapter;
    private RecyclerView recyclerQpPageView, recyclerProductsView;
    private RecyclerView recyclerProductsViewPaginated;
    private AppCompatButton addItemsBtn;
    private FloatingActionButton viewProductFab;
    /**
     * Page the user last chose, or null once "All Items" is chosen. loadQuickPicksAndProducts
     * reopens it after a rebuild.
     */
    private QuickPickPageEntity quickPage;
    /**
     * Becomes true on the first chip tap. From then on a reload restores that choice instead of
     * opening the first page.
     */
    private boolean alreadyVisited = false;
    private OrderObject oldOrderObject;
    /**
     * Read from preferences on each load. When true the chip row has one extra trailing "All
     * Items" chip.
     */
    private boolean isAllItems = false;
    private boolean isAllItemsSelected = false;
    private boolean isGridView;
    private QuickPickViewModel quickPickViewModel;
    private AllProductsPaginatedAdapter allProductsPaginatedAdapter;
    /**
     * Set only in onCreateOptionsMenu. setListGridViewIcon relies on it, so the menu must be
     * inflated before the icon can change.
     */
    private MenuItem actionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_new_item);
        displayBackButton();
        setTitle(getString(R.string.addItemsToNewOrder));
        isGridView = CommonPreferences.isGridView();
        // The add-items click handler dereferences this object, so the launching intent has to
        // carry an OrderObject under "order".
        oldOrderObject = (OrderObject) getIntent().getSerializableExtra("order");
        quickPickViewModel = ViewModelProviders.of(this).get(QuickPickViewModel.class);
        // This is a static field shared by every ProductsViewAdapter, so each new screen resets it
        // to 0 before any chip sets a colour.
        ProductsViewAdapter.bgColourResId = 0;
        // The observer is registered before initViews creates the adapter. LiveData delivers
        // values only once the lifecycle is started, which happens after onCreate returns, so the
        // field is set by then. The lambda reads the field on every emission, so it follows the
        // new adapter that setLayoutManager builds on each grid/list switch.
        quickPickViewModel.allProductList.observe(this, list -> allProductsPaginatedAdapter.submitList(list));
        initViews();
    }

    private void initViews() {
        recyclerQpPageView = findViewById(R.id.recyclerQPMenuView);
        recyclerProductsView = findViewById(R.id.recyclerProductsView);
        recyclerProductsViewPaginated = findViewById(R.id.recyclerProductsViewPaginated);
        addItemsBtn = findViewById(R.id.addItemsBtn);
        viewProductFab = findViewById(R.id.viewProductFab);
        // The button and FAB start hidden; setButton later shows them based on the cart size.
        addItemsBtn.setVisibility(View.GONE);
        viewProductFab.hide();
        addItemsBtn.setOnClickListener(v -> {
            // Only items already saved on the server are collected: they are not new and they have
            // an ID. Their IDs go to the kitchen receipt along with the updated order. If several
            // items carry a batch, the last one read sets TempTxnData.orderBatchId.
            List<Long> oldOrderItemsIds = new ArrayList<>();
            if (null != oldOrderObject.getItems()) {
                for (OrderItem item : oldOrderObject.getItems()) {
                    if (!item.isNew() && null != item.getOrderItemID()) {
                        oldOrderItemsIds.add(item.getOrderItemID());
                        TempTxnData.orderBatchId = item.getBatch();
                    }
                }
            }
            // A fresh request is built from RequestBuilder, then given the old order's ID, ticket
            // number, offline flag and table. This makes the server treat it as an update of that
            // order, not a new one.
            OrderObject orderObject = RequestBuilder.getOrderRequest(context, true);
            orderObject.setOrderID(oldOrderObject.getOrderID());
            orderObject.setTicketNumber(oldOrderObject.getTicketNumber());
            if (oldOrderObject.isOffline()) {
                orderObject.setOffline(true);
            }
            if (null != oldOrderObject.getTableID()) {
                orderObject.setTableID(oldOrderObject.getTableID());
            }
            addItemsToOrder(orderObject, oldOrderItemsIds);
        });
        viewProductFab.setOnClickListener(v -> {
            Bundle param = new Bundle();
            param.putBoolean(CartItemsActivity.CART_ORDER, true);
            startNewActivity(CartItemsActivity.class, true, param);
        });
        recyclerQpPageView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerQpPageView.setItemAnimator(new DefaultItemAnimator());
        setLayoutManager();
        loadQuickPicksAndProducts();
    }

    private void setLayoutManager() {
        // Column count and spacing come from resources, but landscape always uses 5 columns with
        // spacing 10.
        int spanCount = getResources().getInteger(R.integer.quick_pick_grid_columns);
        int spacing = getResources().getInteger(R.integer.quick_pick_grid_spacing);
        if (isLandscapeMode) {
            spanCount = 5;
            spacing = 10;
        }
        // All existing decorations are removed first. Without this, each grid/list switch would
        // stack another divider or spacing decoration on top of the old ones.
        while (recyclerProductsView.getItemDecorationCount() > 0) {
            recyclerProductsView.removeItemDecorationAt(0);
        }
        while (recyclerProductsViewPaginated.getItemDecorationCount() > 0) {
            recyclerProductsViewPaginated.removeItemDecorationAt(0);
        }
        if (isGridView) {
            recyclerProductsView.setLayoutManager(new GridLayoutManager(context, spanCount));
            recyclerProductsView.addItemDecoration(new GridItemDecoration(spanCount, GridItemDecoration.dpToPx(spacing), true));
            recyclerProductsView.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerProductsView.setLayoutManager(new LinearLayoutManager(context));
            recyclerProductsView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        if (isGridView) {
            recyclerProductsViewPaginated.setLayoutManager(new GridLayoutManager(context, spanCount));
            recyclerProductsViewPaginated.addItemDecoration(new GridItemDecoration(spanCount, GridItemDecoration.dpToPx(spacing), true));
            recyclerProductsViewPaginated.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerProductsViewPaginated.setLayoutManager(new LinearLayoutManager(context));
            recyclerProductsViewPaginated.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // A new paged adapter is made on every call. It starts empty until the view model posts
        // the next page list.
        allProductsPaginatedAdapter = new AllProductsPaginatedAdapter(this, isGridView);
        recyclerProductsViewPaginated.setAdapter(allProductsPaginatedAdapter);
    }

    public void toggleAllList(boolean showAll) {
        // Exactly one of the two product views is visible. true shows the paged all-products list,
        // false shows the quick pick list.
        recyclerProductsViewPaginated.setVisibility(showAll ? View.VISIBLE : View.GONE);
        recyclerProductsView.setVisibility(showAll ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on every keystroke in the search box. Fees are always included here, whatever the "show
     * fees on All Items" preference says.
     */
    public void searchProducts(final String search) {
        toggleAllList(true);
        final QuickPickViewModel.AllProductFilter allProductFilter = new QuickPickViewModel.AllProductFilter();
        allProductFilter.isExceptFees = false;
        allProductFilter.searchString = search;
        // postValue hands the filter to the view model asynchronously. Results show up in the
        // paged list that toggleAllList has just made visible.
        quickPickViewModel.filter.postValue(allProductFilter);
    }

    private void addItemsToOrder(OrderObject orderObject, List<Long> oldOrderItemsIds) {
        showProgressDialog(true);
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject order) {
                showProgressDialog(false);
                if (order != null) {
                    // A reply with an empty message means success. A non-empty message is sent to
                    // onFailure with code 1, and so is a null reply. Since 1 is then checked
                    // against the offline codes, the result depends on RcApiResponseCodes.
                    if (Util.isEmpty(order.getMessage())) {
                        // The kitchen receipt is built from the saved order plus the IDs of items
                        // that existed before. A build failure shows an error but does not stop
                        // the success dialog or the local save below.
                        KDSReceipt.getInstance(context, order, oldOrderItemsIds)
                                .buildRequest(new Callback<KDSReceipt>() {
                                    @Override
                                    public void onSuccess(KDSReceipt kdsReceipt) {
                                        kdsReceipt.sendToKds(true, true);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String log) {
                                        DialogUtils.showErrMessage(context, log);
                                    }
                                });
                        // The success dialog's callback calls logoutApp, so a successful update
                        // ends the session as soon as that callback runs.
                        DialogUtils.showSuccMessage(context, dialog -> logoutApp(), 3);
                        // The saved order is also written to the local database. The empty
                        // callback means the insert result is ignored.
                        ControllerOrder.getInstance().insertOrder(order, integer -> {
                        });
                    } else {
                        onFailure(1, order.getMessage());
                    }
                } else {
                    onFailure(1, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // For offline error codes the update is kept and sent later. Other codes only hide
                // the progress dialog and show the message.
                if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                    Constraints.Builder constraintsBuilder = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();
                    Data.Builder builder = new Data.Builder();
                    // New items are marked offline so they can be told apart once the queued post
                    // runs.
                    for (OrderItem item : orderObject.getItems()) {
                        if (item.isNew()) {
                            item.setOffline(true);
                        }
                    }
                    // The new items are appended to the old order's own item list, and that list
                    // becomes the request's items. The queued worker therefore sends the whole
                    // order, not just the additions. This mutates oldOrderObject, so a second
                    // offline attempt appends to the list that already holds the merged items.
                    if (oldOrderObject != null && oldOrderObject.getItems() != null && orderObject.getItems() != null) {
                        oldOrderObject.getItems().addAll(orderObject.getItems());
                        orderObject.setItems(oldOrderObject.getItems());
                    }
                    // The whole order travels to OrderPostWorker as Gson JSON in the work input
                    // data. IS_UPDATE tells the worker to update rather than create.
                    builder.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    builder.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    OneTimeWorkRequest.Builder oneTimeBuilder = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    oneTimeBuilder.setConstraints(constraints);
                    oneTimeBuilder.setInputData(builder.build());
                    // The CONNECTED constraint keeps the request waiting until a network is
                    // available.
                    WorkManager.getInstance().enqueue(oneTimeBuilder.build());
                    // Calling onSuccess sends the offline path through the normal success flow:
                    // the progress dialog closes, the kitchen receipt is built, the success dialog
                    // shows, and the order is saved locally.
                    onSuccess(orderObject);
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            }
        });
    }

    protected void searchItemFromServer(String s) {
        // Pressing submit looks up a single product on the server by UPC. The result replaces the
        // quick pick list, is marked as all-items, and is cached locally. Failures are ignored and
        // the current list stays as it was.
        RcWebServices.getInstance(context).getItemByKeyAndValue("UPC", s, new Callback<ProductEntity>() {
            @Override
            public void onSuccess(ProductEntity data) {
                List<ProductEntity> tempList = new ArrayList<>();
                tempList.add(data);
                notifyProductsViewAdapter(tempList, true);
                toggleAllList(false);
                ControllerItem.getInstance().insert(data);
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart may have changed in CartItemsActivity, so the button label and visibility are
        // refreshed each time the screen returns.
        setButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCart();
    }

    /**
     * The isAll flag is set before notifyDataSetChanged, so the rebound rows see the new mode. The
     * list is shared with the adapter, so the copy must happen in place.
     */
    public void notifyProductsViewAdapter(List<ProductEntity> productsList, boolean isAll) {
        this.productsList.clear();
        productsViewAdapter.seIstAll(isAll);
        this.productsList.addAll(productsList);
        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so it assumes notifyProductsViewAdapter has already put this
     * page's products in. The "Add" string always ends the list.
     */
    public void notifyProductsViewAdapterForAttributes(List<Object> attrList) {
        this.productsList.addAll(attrList);
        productsList.add("Add");
        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * A page with neither items nor attributes shows only the "Add" entry.
     */
    public void notifyEmptyProductsViewAdapter() {
        productsList.clear();
        this.productsList.add("Add");
        productsViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_order_item_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_ic_search_white);
        actionList = menu.findItem(R.id.menu_list);
        // The preference is read again here because the menu can be created after the field was
        // last set.
        isGridView = CommonPreferences.isGridView();
        setListGridViewIcon();
        searchItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ic_search_white) {
            // The query listener is attached only when the search item is tapped. Returning false
            // from both callbacks lets SearchView carry out its default handling as well.
            SearchView searchView = (SearchView) item.getActionView();
            SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    searchItemFromServer(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    searchProducts(s);
                    return false;
                }
            };
            searchView.setOnQueryTextListener(listener);
            return true;
        } else if (item.getItemId() == R.id.menu_list) {
            // The preference is flipped and then read back, so the field always matches what is
            // stored. The layout managers and both adapters are rebuilt, then the last chosen page
            // or "All Items" is reloaded.
            CommonPreferences.setGridView(!isGridView);
            isGridView = CommonPreferences.isGridView();
            setListGridViewIcon();
            setLayoutManager();
            loadQuickPicksAndProducts();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setListGridViewIcon() {
        // The icon shows the mode the user would switch to, not the current one: grid mode shows
        // the list icon.
        if (isGridView) {
            actionList.setIcon(R.drawable.ic_list_view);
        } else {
            actionList.setIcon(R.drawable.ic_grid_view);
        }
    }

    @Override
    public void OnProductAdjustment(View v, ProductEntity productsList) {
    }

    @Override
    public void onConfigSequence(View v, Product product) {
    }

    @Override
    public void OnProductSelect(View v, ProductEntity productsList) {
        // A product priced at zero that is not a modifier is treated as variable-priced, and the
        // dialog asks for its price. All other products go straight into the temporary sale items.
        if (productsList.getSellingPrice() == 0 && productsList.getTypeID() != ItemType.MODIFIER.getCode()) {
            VariableItemDialogFragment fragment = VariableItemDialogFragment.newInstance(productsList);
            if (getSupportFragmentManager() != null) {
                fragment.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
            } else {
                TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, productsList, null);
            }
        } else {
            TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, productsList, null);
        }
        // The tapped row flies toward the add button. setButton runs only when the animation ends,
        // so the count and total update after the flight.
        new FlyToCartAnimation()
                .attachActivity(activity)
                .setTargetView(v)
                .setMoveDuration(10)
                .setDestView(addItemsBtn)
                .setAnimationListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setButton();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .startAnimation();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onQuickPickAttrSelect(View v, Object attributes) {
        Intent intent = new Intent(context, AttributesProductActivity.class);
        // Defaults stay 0, "" and "" for any type not listed. In that case the extras are attrId
        // 0, attrType "" and attrTitle " ".
        String key = "", title = "";
        int value = 0;
        // Each entity type supplies an ID, a label and a display name. For example, a SizeEntity
        // with description "Large" gives attrType "Size" and attrTitle "Large Size".
        if (attributes instanceof SizeEntity) {
            SizeEntity entity = (SizeEntity) attributes;
            value = entity.getSizeId();
            key = "Size";
            title = entity.getDescription();
        } else if (attributes instanceof ColorEntity) {
            ColorEntity entity = (ColorEntity) attributes;
            value = entity.getColorId();
            key = "Color";
            title = entity.getDescription();
        } else if (attributes instanceof BrandEntity) {
            BrandEntity entity = (BrandEntity) attributes;
            value = entity.getBrandId();
            key = "Brand";
            title = entity.getDescription();
        } else if (attributes instanceof SubCategoryEntity) {
            SubCategoryEntity entity = (SubCategoryEntity) attributes;
            value = entity.getSubCategoryId();
            key = "Sub Category";
            title = entity.getSubCategoryName();
        } else if (attributes instanceof CategoryEntity) {
            CategoryEntity entity = (CategoryEntity) attributes;
            value = entity.getCategoryId();
            key = "Category";
            title = entity.getCategoryName();
        } else if (attributes instanceof SeasonEntity) {
            SeasonEntity entity = (SeasonEntity) attributes;
            value = entity.getSeasonId();
            key = "Season";
            title = entity.getDescription();
        } else if (attributes instanceof DepartmentEntity) {
            DepartmentEntity entity = (DepartmentEntity) attributes;
            value = entity.getDepartmentId();
            key = "Department";
            title = entity.getDepartmentName();
        } else if (attributes instanceof VendorEntity) {
            VendorEntity entity = (VendorEntity) attributes;
            value = entity.getVendorID();
            key = "Vendor";
            title = entity.getVendorName();
        } else if (attributes instanceof ItemTypeEntity) {
            ItemTypeEntity entity = (ItemTypeEntity) attributes;
            value = entity.getItemTypeId();
            key = "ItemType";
            title = entity.getItemTypeName();
        } else if (attributes instanceof StyleEntity) {
            StyleEntity entity = (StyleEntity) attributes;
            value = entity.getStyleId();
            key = "Style";
            title = entity.getDescription();
        }
        intent.putExtra("attrId", value);
        intent.putExtra("attrType", key);
        intent.putExtra("attrTitle", title + " " + key);
        startActivity(intent);
    }

    public void setButton() {
        // The label shows the cart item count and TempTxnData.txnTotalDue rounded to two decimals.
        addItemsBtn.setText(getString(R.string.add_items_to_order, String.valueOf(TempSaleItems.getTempSaleItemsCount()),
                CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
        // When the cart is empty both the add button and the cart FAB are hidden, so an order
        // can't be sent with no new items.
        if (TempSaleItems.getTempSaleItemsList().isEmpty()) {
            addItemsBtn.setVisibility(View.GONE);
            viewProductFab.hide();
        } else {
            addItemsBtn.setVisibility(View.VISIBLE);
            viewProductFab.show();
        }
    }

    private void reloadQuickPickItems(QuickPickPageEntity quickPage) {
        // The static attribute list shared by ProductsViewAdapter is cleared before the new page's
        // details arrive, so attributes from the previous page don't carry over.
        ProductsViewAdapter.quickPickAttributeList.clear();
        this.quickPage = quickPage;
        ControllerQuickPick.getInstance().getQuickPageDetailsByPageId(quickPage.getQuickPickPageID(),
                quickPageDetailsEntities -> {
                    productsViewAdapter.setQuickPickId(quickPage.getQuickPickPageID());
                    productsViewAdapter.setQuickPickPageData(quickPage);
                    List<String> codes = new ArrayList<>();
                    List<QuickPickPageDetailsEntity> attrList = new ArrayList<>();
                    // Only entries of type "item" (compared case-insensitively) build the SQL IN
                    // list and the CASE ordering; "attribute" entries are collected and anything
                    // else is ignored. For item IDs A then B the result is idList "'A', 'B'" and
                    // caseCondition "CASE ItemID WHEN 'A' THEN 1 WHEN 'B' THEN 2 END", which keeps
                    // products in page order.
                    int count = 1;
                    String idList = "";
                    String caseCondition = "CASE ItemID";
                    for (QuickPickPageDetailsEntity item : quickPageDetailsEntities) {
                        if (Util.validateNull(item.getType()).equalsIgnoreCase("item")) {
                            codes.add(item.getItemID());
                            if (!Util.isEmpty(idList)) {
                                idList = idList.concat(", ");
                            }
                            // Quotes are doubled since the ID is embedded in an SQL string literal
                            String itemId = String.valueOf(item.getItemID()).replace("'", "''");
                            idList = idList.concat("'" + itemId + "'");
                            caseCondition = caseCondition.concat(" WHEN '" + itemId + "' THEN " + count);
                            count++;
                        } else if (Util.validateNull(item.getType()).equalsIgnoreCase("attribute")) {
                            attrList.add(item);
                        }
                    }
                    caseCondition = caseCondition.concat(" END");
                    if (codes.size() > 0) {
                        // The sold-out check queries each product's page detail one by one, so it
                        // runs on AsyncTask's background executor. The adapter updates go back to
                        // the UI thread afterwards.
                        ControllerItem.getInstance().getProductsByItemsIdInDefaultOrder(idList, caseCondition, productsListFromSev -> AsyncTask.execute(() -> {
                            for (ProductEntity product : productsListFromSev) {
                                QuickPickPageDetailsEntity ent = ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(quickPage.getQuickPickPageID(), product.getItemID());
                                // A product is sold out only if its page detail exists and its
                                // status is "SOLDOUT", ignoring case. A missing detail counts as
                                // available.
                                product.setSoldOut(ent != null && Util.validateNull(ent.getStatus()).equalsIgnoreCase("SOLDOUT"));
                            }
                            activity.runOnUiThread(() -> {
                                notifyProductsViewAdapter(productsListFromSev, false);
                                toggleAllList(false);
                                // The attributes are fetched after the products are in place, and
                                // the callback appends them plus the "Add" entry.
                                ControllerItem.getInstance().getAttributesByQuickPages(attrList, OrderAddNewItemActivity.this::notifyProductsViewAdapterForAttributes);
                            });
                        }));
                    } else if (attrList.size() > 0) {
                        // With attributes but no items, the list is first cleared, because the
                        // attributes callback only appends.
                        notifyProductsViewAdapter(new ArrayList<>(), false);
                        ControllerItem.getInstance().getAttributesByQuickPages(attrList, OrderAddNewItemActivity.this::notifyProductsViewAdapterForAttributes);
                    } else {
                        notifyEmptyProductsViewAdapter();
                    }
                });
    }

    public void loadQuickPicksAndProducts() {
        isAllItems = CommonPreferences.isAllItemsQPEnabled();
        // Both adapters are recreated here, which is needed after a grid/list switch. The products
        // adapter gets the same shared productsList.
        quickPickPageAdapter = new QuickPickPageAdapter(qpPagesList);
        recyclerQpPageView.setAdapter(quickPickPageAdapter);
        productsViewAdapter = new ProductsViewAdapter(context, this, productsList, isGridView);
        recyclerProductsView.setAdapter(productsViewAdapter);
        ControllerQuickPick.getInstance().getQuickPickPageDataAseSequence(quickPageEntities -> {
            qpPagesList.clear();
            qpPagesList.addAll(quickPageEntities);
            quickPickPageAdapter.notifyDataSetChanged();
            // Selection priority is: the page chosen earlier, then "All Items" chosen earlier,
            // then the first page, then "All Items" if enabled. With no pages and "All Items"
            // disabled, nothing is loaded.
            if (alreadyVisited && quickPage != null) {
                reloadQuickPickItems(quickPage);
                toggleAllList(false);
            } else if (alreadyVisited && isAllItemsSelected) {
                final QuickPickViewModel.AllProductFilter allProductFilter = new QuickPickViewModel.AllProductFilter();
                // The preference is negated: showing fees on All Items means not excluding them.
                allProductFilter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                quickPickViewModel.filter.postValue(allProductFilter);
                toggleAllList(true);
            } else if (null != qpPagesList && qpPagesList.size() > 0) {
                reloadQuickPickItems(qpPagesList.get(0));
                toggleAllList(false);
            } else if (isAllItems) {
                final QuickPickViewModel.AllProductFilter allProductFilter = new QuickPickViewModel.AllProductFilter();
                allProductFilter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                quickPickViewModel.filter.postValue(allProductFilter);
                toggleAllList(true);
            }
        });
    }

    /**
     * Products count as the same item when their item IDs match, ignoring case. Contents never
     * compare equal, so each matched item rebinds whenever a new paged list is submitted.
     */
    private static final DiffUtil.ItemCallback<ProductEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductEntity>() {
        @Override
        public boolean areItemsTheSame(ProductEntity oldItem, ProductEntity newItem) {
            return oldItem.getItemID().equalsIgnoreCase(newItem.getItemID());
        }

        @Override
        public boolean areContentsTheSame(ProductEntity oldItem, @NonNull ProductEntity newItem) {
            return false;
        }
    };

    private static class AllProductsPaginatedAdapter extends PagedListAdapter<ProductEntity, AllProductsPaginatedAdapter.ViewHolder> {
        /**
         * Always false, so the more-options icon stays hidden in every row.
         */
        private static final boolean showMoreOption = false;
        private final boolean isGridView;
        private OnProductSelectListener listener;

        protected AllProductsPaginatedAdapter(OnProductSelectListener listener, boolean isGridView) {
            super(DIFF_CALLBACK);
            this.listener = listener;
            this.isGridView = isGridView;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView;
            if (isGridView) {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_products_grid_view, viewGroup, false);
            } else {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_products_list_view, viewGroup, false);
            }
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            final ProductEntity product = getItem(position);
            // Paging can hand back null for rows not yet loaded. Such rows are left unbound until
            // their data arrives.
            if (product == null) {
                return;
            }
            // With no image, the product name is shown over a solid colour block, grey in grid
            // mode and light in list mode. With an image the name overlay is hidden.
            if (Util.isEmpty(product.getImage())) {
                holder.productTitle.setVisibility(View.VISIBLE);
                holder.productTitle.setText(product.getName());
                holder.productImageView.setImageResource(isGridView ? R.color.newGrey : R.color.lightBlock);
            } else {
                holder.productTitle.setVisibility(View.GONE);
                if (isGridView) {
                    ImageLoader.loadImage(holder.productImageView, product.getImage());
                } else {
                    ImageLoader.loadImageRes(holder.productImageView, product.getImage(), R.color.lightBlock);
                }
            }
            if (product.getTypeID() == ItemType.MODIFIER.getCode()) {
                holder.modifierLabel.setVisibility(View.VISIBLE);
            } else {
                holder.modifierLabel.setVisibility(View.GONE);
            }
            holder.productName.setText(product.getName());
            holder.productUpc.setText(product.getUpc());
            holder.productSellingPrice.setText(AlbeZoApp.getAppContext()
                    .getString(R.string.price_with_currency_str,
                            CurrencyUtil.toTwoDecimals(product.getSellingPrice())));
            // Both the image and the whole row report the row view as the source. The fly-to-cart
            // animation starts from the full row either way.
            holder.productImageView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.OnProductSelect(holder.mView, product);
                }

            });
            holder.mView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.OnProductSelect(holder.mView, product);
                }
            });
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            View mView;
            TextView attrTitle;
            TextView attrValue;
            ImageView productImageView;
            TextView productTitle;
            TextView productName;
            TextView modifierLabel;
            TextView productUpc;
            TextView productSellingPrice;
            AppCompatImageView moreIv;

            public ViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                attrTitle = itemView.findViewById(R.id.attrTitle);
                attrValue = itemView.findViewById(R.id.attrValue);
                productImageView = itemView.findViewById(R.id.productImageView);
                productTitle = itemView.findViewById(R.id.productTitle);
                productName = itemView.findViewById(R.id.productName);
                modifierLabel = itemView.findViewById(R.id.modifierLabel);
                productUpc = itemView.findViewById(R.id.productUpc);
                productSellingPrice = itemView.findViewById(R.id.productSellingPrice);
                moreIv = itemView.findViewById(R.id.moreIv);
                // Not every layout has the more-options icon, so it is hidden only when present.
                if (moreIv != null) {
                    moreIv.setVisibility(showMoreOption ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Non-static so it can read and set the activity's selection fields and drive
     * productsViewAdapter and the view model directly.
     */
    private class QuickPickPageAdapter extends RecyclerView.Adapter<QuickPickPageAdapter.ViewHolder> {
        private final List<QuickPickPageEntity> quickPageList;
        private int brandColour;

        public QuickPickPageAdapter(List<QuickPickPageEntity> list) {
            quickPageList = list;
        }

        void updateQPLabelList(List<QuickPickPageEntity> list) {
            quickPageList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public QuickPickPageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                                  int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_quick_pick_label_list, viewGroup, false);
            return new QuickPickPageAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // When "All Items" is enabled, the position equal to the page count is the extra
            // trailing "All Items" chip. For example, with 3 pages, position 3 is "All Items".
            int pos = holder.getAdapterPosition();
            brandColour = Util.getQPLabelBgColour(pos);
            holder.textQuickPickLabel.setVisibility(View.VISIBLE);
            holder.addQuickPickPage.setVisibility(View.GONE);
            if (isAllItems && pos == quickPageList.size()) {
                holder.cardView.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                holder.textQuickPickLabel.setText(getString(R.string.quick_pick_all_items));
            } else {
                QuickPickPageEntity page = quickPageList.get(pos);
                if (Util.isEmpty(page.getColor())) {
                    holder.cardView.setCardBackgroundColor(Util.getQPLabelBgColour(pos));
                } else {
                    // A page colour must be a string that Color.parseColor accepts, such as
                    // "#RRGGBB". Otherwise it throws IllegalArgumentException. Pages without a
                    // colour use the palette colour for their position.
                    holder.cardView.setCardBackgroundColor(Color.parseColor(page.getColor()));
                }
                holder.textQuickPickLabel.setText(page.getName());
            }
            // The click handler uses the position captured when the chip was bound. Calling
            // notifyDataSetChanged first rebinds every chip.
            holder.cardView.setOnClickListener(v -> {
                notifyDataSetChanged();
                alreadyVisited = true;
                if (isAllItems && pos == quickPageList.size()) {
                    // "All Items" clears quickPage, so a later reload restores "All Items" instead
                    // of a page. The shared static background colour becomes grey.
                    ProductsViewAdapter.bgColourResId = R.color.newGrey;
                    quickPage = null;
                    isAllItemsSelected = true;
                    productsViewAdapter.seIstAll(true);
                    final QuickPickViewModel.AllProductFilter allProductFilter = new QuickPickViewModel.AllProductFilter();
                    allProductFilter.isExceptFees = !CommonPreferences.isShowFeesOnAllItemsQP();
                    quickPickViewModel.filter.postValue(allProductFilter);
                    toggleAllList(true);
                } else {
                    isAllItemsSelected = false;
                    productsViewAdapter.seIstAll(false);
                    quickPage = quickPageList.get(pos);
                    // The product tiles take on this chip's palette colour through the static
                    // field shared with ProductsViewAdapter.
                    ProductsViewAdapter.bgColourResId = Util.getQPLabelBgColour(pos);
                    toggleAllList(false);
                    reloadQuickPickItems(quickPage);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra count makes room for the trailing "All Items" chip.
            if (isAllItems) {
                return quickPageList.size() + 1;
            }
            return quickPageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final CardView cardView;
            final TextView textQuickPickLabel;
            final AppCompatImageView addQuickPickPage;
            final View startView;
            final View topView;
            final View bottomView;
            final View endView;
            View mView;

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
}
