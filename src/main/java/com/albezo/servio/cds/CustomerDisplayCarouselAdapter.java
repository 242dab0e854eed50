/*
 * Manages a grid of product slots for the customer display carousel, backed by a product list that
 * it edits in place and then hands to the display service. Tapping a slot stores its index in
 * selectedPos and opens ProductsActivity through the config fragment. A later assignProduct call
 * writes the chosen product into that slot, or appends it if the slot is empty. A long press on a
 * filled slot shows a delete control that removes its product. After every edit the whole grid is
 * redrawn, and setToCustomerDisplayScreen sends the current list to CDSServices.
 */
package com.albezo.servio.cds;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.model.Product;
import com.albezo.servio.R;
import com.albezo.servio.activity.ProductsActivity;
import com.albezo.servio.fragment.CDSConfigFragment;
import com.albezo.servio.listener.OnProductSelectListener;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.Util;

import java.util.List;

public class CustomerDisplayCarouselAdapter extends RecyclerView.Adapter<CustomerDisplayCarouselAdapter.ViewHolder> {

    /**
     * Minimum slot count reported by getItemCount, so with one product the grid shows one filled
     * slot and two "+" placeholders.
     */
    private static final int GRID_COLUMNS = 3;
    /**
     * Request code sent with the picker launch, for matching its result.
     */
    private static final int REQUEST_FOR_ACTIVITY_CODE = 1256;
    private final FragmentActivity activity;
    OnProductSelectListener productSelectListener;
    Context context;
    /**
     * Held by reference and changed in place by remove, add and set; setToCustomerDisplayScreen
     * sends this same list.
     */
    private final List<Product> productList;
    /**
     * Index of the last tapped slot, read by assignProduct; it starts at 0, so an assignProduct
     * before any tap targets the first slot.
     */
    private int selectedPos = 0;
    /**
     * Set as the slot background only while that slot's delete control is visible.
     */
    private final Drawable productViewBg;
    CDSConfigFragment cdsConfigFragment;


    public CustomerDisplayCarouselAdapter(FragmentActivity activity, List<Product> listProducts, CDSConfigFragment cdsConfigFragment) {
        this.activity = activity;
        this.productList = listProducts;
        productViewBg = ContextCompat.getDrawable(activity, R.drawable.ic_add_plus);
        this.cdsConfigFragment = cdsConfigFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_product_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Captured at bind time and used later by every listener; the notifyDataSetChanged after
        // each edit rebinds all holders, which refreshes this index.
        final int mPosition = holder.getAdapterPosition();
        // Each field is reset first because holders are recycled; a slot past the end of the list
        // keeps the "+" placeholder.
        holder.textProductName.setText("+");
        holder.price.setText("");
        holder.upc.setText("");
        holder.textItemName.setText("");

        holder.lazyItemImage.setVisibility(View.GONE);
        holder.textProductName.setVisibility(View.VISIBLE);
        // Positions at or beyond the list size are placeholders; with one product and three slots,
        // positions 1 and 2 skip this block.
        if (productList != null && productList.size() > mPosition) {
            final Product product = productList.get(position);
            holder.price.setText(CurrencyUtil.toTwoDecimals(product.getSellingPrice()));
            holder.upc.setText(String.valueOf(product.getUpc()));
            holder.textItemName.setText(product.getName());

            // Only the image view's visibility changes here; nothing in this method loads an image
            // into it.
            if (!Util.isEmptyString(product.getImageUrl())) {
                holder.textProductName.setVisibility(View.GONE);
                holder.lazyItemImage.setVisibility(View.VISIBLE);
            } else {
                holder.lazyItemImage.setVisibility(View.GONE);
                holder.textProductName.setVisibility(View.VISIBLE);
                holder.textProductName.setText(product.getName());
            }
        }

        // Clears the delete state left by a long press on a recycled holder.
        holder.relProductView.setBackground(null);
        holder.imageItemDelete.setVisibility(View.GONE);

        holder.relProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped placeholder records an index past the list end, which makes
                // assignProduct append rather than replace.
                selectedPos = mPosition;
                displayItemsListDialog();
            }
        });

        holder.lazyItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = mPosition;
                displayItemsListDialog();
            }
        });

        holder.relProductView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Returning true consumes the long press so the click listener does not also fire;
                // placeholders return false.
                return showDeleteButton(holder, mPosition);
            }
        });

        holder.lazyItemImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return showDeleteButton(holder, mPosition);
            }
        });

        holder.imageItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty placeholder slots have no product to remove
                if (productList.size() > mPosition) {
                    // Later products shift down one index, and the full refresh rebinds their
                    // positions.
                    productList.remove(mPosition);
                }
                notifyDataSetChanged();
            }
        });
    }

    private boolean showDeleteButton(final ViewHolder holder, int mPosition) {
        if (productList != null && productList.size() > mPosition) {

            holder.imageItemDelete.setVisibility(View.VISIBLE);
            holder.relProductView.setBackground(productViewBg);

            return true;
        }
        return false;
    }

    // Always shows at least GRID_COLUMNS slots so empty ones can be filled
    @Override
    public int getItemCount() {
        // Two products give 3 slots; five products give 5.
        return (productList.size() >= GRID_COLUMNS) ? productList.size() : GRID_COLUMNS;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View adapterView;
        final ImageView lazyItemImage, imageItemDelete;
        final TextView textProductName, textItemName, price, upc;
        final RelativeLayout relProductView;

        ViewHolder(View view) {
            super(view);
            adapterView = view;

            lazyItemImage = view.findViewById(R.id.item_image);
            imageItemDelete = view.findViewById(R.id.imageItemDelete);
            textProductName = view.findViewById(R.id.text_product_name);
            textItemName = view.findViewById(R.id.text_item_name);
            relProductView = view.findViewById(R.id.layout_product_view);
            price = view.findViewById(R.id.text_item_price);
            upc = view.findViewById(R.id.text_upc);
        }
    }

    private void displayItemsListDialog() {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, ProductsActivity.class);
        bundle.putBoolean(ProductsActivity.CDS_CONFIG, true);
        intent.putExtras(bundle);
        // Launched through the fragment so that the fragment's onActivityResult receives the
        // picker's result.
        cdsConfigFragment.startActivityForResult(intent, REQUEST_FOR_ACTIVITY_CODE);
    }

    /**
     * Copies the entity's fields into a new carousel Product and places it at the slot recorded by
     * the last tap.
     */
    public void assignProduct(ProductEntity product) {

        Product carouselProduct = new Product();

        // The index id is the list size at call time, even on a replace; replacing slot 0 of a
        // three-item list gives it index id 3.
        carouselProduct.setIndexId(productList.size());
        carouselProduct.setItemId(product.getItemID());
        carouselProduct.setUpc(product.getUpc());
        carouselProduct.setName(product.getName());
        carouselProduct.setQuantity(product.getQuantityOnHand());
        carouselProduct.setSellingPrice(product.getSellingPrice());
        carouselProduct.setImageUrl(product.getImage());

        // The list cannot hold gaps, so with one product a tap on slot 2 appends the product at
        // index 1.
        if (productList.size() <= selectedPos) {
            productList.add(carouselProduct);

        } else {
            productList.set(selectedPos, carouselProduct);
        }
        notifyDataSetChanged();
    }

    public void setToCustomerDisplayScreen() {
        // Sends the current list to the display service, so the screen shows later edits only
        // after this is called again.
        CDSServices.getInstance(activity).setCarouselItemsDisplay(productList);
    }
}
