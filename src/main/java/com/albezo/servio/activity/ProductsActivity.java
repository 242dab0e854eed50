/*
 * Shows the product catalogue as a grid and handles a tap on a product in one of three modes
 * chosen by Intent extras: add to the cart, return the item id to the caller, or open the product
 * for viewing. The grid is fed from ControllerItem, once at creation and again on each restart,
 * and every result goes through notifyProductsViewAdapter, which refills the list that was passed
 * to the adapter. Search comes from an inline SearchView in add-to-cart mode or from the menu
 * search otherwise. Barcode scans look a product up by UPC and add it to the cart while the screen
 * stays open.
 */
package com.albezo.servio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.InventoryManagementDialog;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.SearchProductUtil;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.transaction.temp.TempSaleItems;

import java.util.ArrayList;
import java.util.List;

public class ProductsActivity extends BaseActivity implements OnProductSelectListener {

    public static final String TAG = "ProductsActivity";
    private RecyclerView recyclerProductsView;
    private ProductsViewAdapter productsViewAdapter;
    private OnProductSelectListener productSelectListener;
    private SearchView itemsSearch;
    /**
     * Refilled in place and never reassigned, because this is the instance passed to
     * ProductsViewAdapter when it is built.
     */
    private final List<Object> productsList = new ArrayList<>();
    public static final String IS_ADD_TO_CART = "IS_ADD_TO_CART";
    public static final String CDS_CONFIG = "CDSConfig";
    private boolean isAddToCart = false;
    private boolean isFromCDSConfig = false;
    /**
     * Static and overwritten on every onCreate, so it holds the column count of the most recently
     * created instance.
     */
    private static int GRID_COLUMNS = 3;
    private static final int GRID_COLUMNS_LAND = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        displayBackButton();
        setTitle(R.string.title_activity_products_view);
        // Must be set before initViews, which reads it for both the layout manager and the spacing
        // decoration; for example, landscape gives 6 columns and portrait gives 3.
        GRID_COLUMNS = isLandscapeMode ? GRID_COLUMNS_LAND : 3;
        // When both extras are true, add-to-cart wins, because OnProductSelect tests isAddToCart
        // first.
        isAddToCart = getIntent().getBooleanExtra(IS_ADD_TO_CART, false);
        isFromCDSConfig = getIntent().getBooleanExtra(CDS_CONFIG, false);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.fabAddProduct).setOnClickListener(v -> startNewActivity(AddEditProductsActivity.class, true));
        itemsSearch = findViewById(R.id.itemsSearch);
        recyclerProductsView = findViewById(R.id.recyclerProductsView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, GRID_COLUMNS);
        recyclerProductsView.setLayoutManager(layoutManager);
        recyclerProductsView.addItemDecoration(new GridItemDecoration(GRID_COLUMNS, GridItemDecoration.dpToPx(10), true));
        recyclerProductsView.setItemAnimator(new DefaultItemAnimator());
        productsViewAdapter = new ProductsViewAdapter(context, this, productsList);
        recyclerProductsView.setAdapter(productsViewAdapter);
        // The result is posted to the UI thread before it touches the adapter, since the callback
        // is not assumed to arrive there.
        ControllerItem.getInstance().getProductsList(productEntities -> runOnUiThread(() -> notifyProductsViewAdapter(productEntities)));
        // In add-to-cart mode the inline search is shown already expanded, and onCreateOptionsMenu
        // leaves the menu search hidden for this mode.
        if (isAddToCart) {
            setTitle(R.string.title_activity_search_products);
            itemsSearch.setVisibility(View.VISIBLE);
            itemsSearch.setIconified(false);
            itemsSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Logger.info(TAG, "SearchOnQueryTextSubmit: " + query);
                    // A single match is handled as a tap on it (cart, or price dialog). Several
                    // matches replace the grid. A null result offers to create a product, with the
                    // query prefilled as both item id and UPC.
                    ControllerItem.getInstance().getProductBySearch(query, productEntities -> activity.runOnUiThread(() -> {
                        if (productEntities != null) {
                            if (productEntities.size() == 1)
                                OnProductSelect(null, productEntities.get(0));
                            else
                                notifyProductsViewAdapter(productEntities);
                        } else {
                            DialogUtils.showWarnDialog(context, getString(R.string.itemNotFoundDoYouWantToAddIt), Dialog::dismiss, dialog -> {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(IS_ADD_TO_CART, true);
                                ProductEntity entity = new ProductEntity();
                                entity.setItemID(query);
                                entity.setUpc(query);
                                bundle.putSerializable(AddEditProductsActivity.PRODUCT_OBJECT, entity);
                                startNewActivity(AddEditProductsActivity.class, true, bundle);
                            });
                        }
                    }));
                    // Returning false leaves SearchView's default submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String searchText) {
                    Logger.info(TAG, "SearchOnQueryTextChanged: " + searchText);
                    // Each keystroke starts a search, and a null result leaves the grid as it was.
                    ControllerItem.getInstance().getProductBySearch(searchText, searchRecords -> activity.runOnUiThread(() -> {
                        if (searchRecords != null)
                            notifyProductsViewAdapter(searchRecords);
                    }));
                    return false;
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the full list when the user comes back, so products added or edited in
        // AddEditProductsActivity appear in the grid.
        ControllerItem.getInstance().getProductsList(productEntities -> runOnUiThread(() -> notifyProductsViewAdapter(productEntities)));
    }

    public void notifyProductsViewAdapter() {
        productsViewAdapter.notifyDataSetChanged();
    }

    public void notifyProductsViewAdapter(List<ProductEntity> productEntities) {
        // Replaces the contents wholesale, so a search result fully supersedes the previous grid
        // rather than being merged with it.
        productsList.clear();
        productsList.addAll(productEntities);
        productsViewAdapter.notifyDataSetChanged();
    }

    /**
     * view may be null; the search submit path passes null when it forwards a single match here.
     */
    @Override
    public void OnProductSelect(View view, ProductEntity product) {
        if (isAddToCart) {
            // A zero selling price on a non-modifier item means the price is entered at sale time,
            // so the variable-price dialog opens instead of adding the item directly; for example,
            // a 0.00 item that is not a modifier gets the dialog, and a 0.00 modifier goes
            // straight to the cart.
            if (product.getSellingPrice() == 0 && product.getTypeID() != ItemType.MODIFIER.getCode()) {
                VariableItemDialogFragment dialogFragment = VariableItemDialogFragment.newInstance(product);
                if (getSupportFragmentManager() != null)
                    dialogFragment.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                else
                    TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, product, this::finish);
            } else {
                // finish is passed as the completion callback, so the screen closes after the item
                // is added.
                TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, product, this::finish);
            }
        } else if (isFromCDSConfig) {
            // The caller reads the chosen item id from the "productId" extra together with
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("productId", product.getItemID());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // Opens AddEditProductsActivity in view mode for the tapped product.
            bundle.putBoolean(AddEditProductsActivity.IS_VIEW_PRODUCT, true);
            bundle.putSerializable(AddEditProductsActivity.PRODUCT_OBJECT, product);
            startNewActivity(AddEditProductsActivity.class, true, bundle);
        }
    }

    @Override
    public void OnProductAdjustment(View view, ProductEntity product) {
        InventoryManagementDialog.getInstance(ProductsActivity.this, product, 2).show();
    }

    @Override
    public void onQuickPickAttrSelect(View view, Object quickPickItemEntity) {
    }

    @Override
    public void onConfigSequence(View view, Product product) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_add_customer).setVisible(false);
        final MenuItem menuSearchView = menu.findItem(R.id.menu_ic_search_white);
        // The search item is only made visible outside add-to-cart mode; otherwise it keeps its
        // state from the inflated home menu.
        if (!isAddToCart)
            menuSearchView.setVisible(true);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ic_menu_scan) {
            scanBarcode();
        } else if (id == R.id.menu_ic_search_white) {
            final SearchView searchByView = (SearchView) item.getActionView();
            // The listener is attached each time the item is selected.
            searchByView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Logger.info(TAG, "SearchOnQueryTextSubmit: " + query);
                    if (!searchByView.isIconified())
                        searchByView.setIconified(true);
                    // Submitting only collapses the view and does not search; filtering happens
                    // live in onQueryTextChange.
                    item.collapseActionView();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String searchText) {
                    Logger.info(TAG, "SearchOnQueryTextChanged: " + searchText);
                    ControllerItem.getInstance().getProductBySearch(searchText, searchRecords -> activity.runOnUiThread(() -> {
                        if (searchRecords != null) {
                            notifyProductsViewAdapter(searchRecords);
                        }
                    }));
                    return false;
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike OnProductSelect, a scanned product is added without closing the screen, and a toast
     * confirms it. A zero-price non-modifier opens the variable-price dialog, and a scan that
     * matches no product does nothing.
     */
    private void scanBarcode() {
        DeviceTypeFactory.getDevice(activity).scanner(scannedString -> SearchProductUtil.getInstance(context).searchByUpc(scannedString, (productEntity, isPackItem) -> {
            if (productEntity != null) {
                if (productEntity.getSellingPrice() == 0 && productEntity.getTypeID() != ItemType.MODIFIER.getCode()) {
                    VariableItemDialogFragment.newInstance(productEntity).show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                } else {
                    TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, productEntity, () -> showToast(productEntity.getName() + " " + getString(R.string.iss_added_to_cart)));
                }
            }
        }));
    }
}
