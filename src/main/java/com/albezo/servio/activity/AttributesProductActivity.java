/*
 * Lists the products linked to an attribute and adds a tapped one to the current sale. The
 * attribute id, type and title come from intent extras; ControllerItem.getProductsByAttribute
 * returns the products, and the grid RecyclerView is set up and given a ProductsViewAdapter inside
 * that callback. Only the select callback acts: a zero-price product opens
 * VariableItemDialogFragment, any other goes through TempSaleItems with ModifierPreviewActivity,
 * after which a toast is shown and the screen closes.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.transaction.temp.TempSaleItems;

import java.util.ArrayList;
import java.util.List;

public class AttributesProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_product);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow, handled as back in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String attrTitle = getIntent().getStringExtra("attrTitle");
        if (attrTitle != null) {
            getSupportActionBar().setTitle(attrTitle);
        } else {
            getSupportActionBar().setTitle(getString(R.string.label_products));
        }

        initViews();
    }

    private void initViews() {
        // A missing attrId becomes 0 and a missing attrType null; both are passed on unchanged.
        int attrId = getIntent().getIntExtra("attrId", 0);
        String attrType = getIntent().getStringExtra("attrType");

        ControllerItem.getInstance().getProductsByAttribute(attrId, attrType, list -> {
            RecyclerView rcView = findViewById(R.id.productsRcv);
            // Column count and spacing come from integer resources, the spacing converted from dp
            // to pixels.
            rcView.setLayoutManager(new GridLayoutManager(context,
                    getResources().getInteger(R.integer.quick_pick_grid_columns)));
            rcView.addItemDecoration(new GridItemDecoration(getResources().getInteger(R.integer.quick_pick_grid_columns),
                    GridItemDecoration.dpToPx(getResources().getInteger(R.integer.quick_pick_grid_spacing)), true));
            rcView.setItemAnimator(new DefaultItemAnimator());

//                Show Data
            List<Object> productEntities = new ArrayList<>(list);
            ProductsViewAdapter productsViewAdapter = new ProductsViewAdapter(context, new OnProductSelectListener() {
                @Override
                public void OnProductSelect(View view, ProductEntity productEntity) {
                    // A selling price of exactly 0 sends the product to VariableItemDialogFragment
                    // instead of adding it directly.
                    if (productEntity.getSellingPrice() == 0) {
                        VariableItemDialogFragment vFrag = VariableItemDialogFragment.newInstance(productEntity);
                        // With no fragment manager the product takes the same direct add path as a
                        // priced one.
                        if (getSupportFragmentManager() != null) {
                            vFrag.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                        } else {
                            TempSaleItems.addToTempSaleItems(activity,
                                    ModifierPreviewActivity.class,
                                    productEntity,
                                    () -> {
                                        // Once the item is added, the toast names it and
                                        // onBackPressed leaves this screen.
                                        showToast(productEntity.getName() + " " +
                                                getResources().getString(R.string.iss_added_to_cart));
                                        onBackPressed();
                                    });
                        }
                    } else {
                        TempSaleItems.addToTempSaleItems(activity,
                                ModifierPreviewActivity.class,
                                productEntity,
                                () -> {
                                    showToast(productEntity.getName() + " "
                                            + getResources().getString(R.string.iss_added_to_cart));
                                    onBackPressed();
                                });
                    }
                }

                // The other listener callbacks are left empty; only selecting a product does
                // anything here.
                @Override
                public void OnProductAdjustment(View view, ProductEntity productEntity) {
                }

                @Override
                public void onQuickPickAttrSelect(View view, Object quickPickObj) {

                }

                @Override
                public void onConfigSequence(View view, Product productEntity) {

                }
            }, productEntities);
            rcView.setAdapter(productsViewAdapter);
        });
    }

    // region Overriding options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, as a back press; the call still goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion
}
