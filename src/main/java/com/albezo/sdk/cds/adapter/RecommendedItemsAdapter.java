/*
 * Binds a list of products to grid cells for the customer display's welcome and carousel screens.
 * Each bind reads the theme preference for the text colour and either loads the image URL with
 * Glide or clears the cell. It also attaches a click that reports that cell's product when a
 * callback exists. updateList swaps the list and redraws every cell.
 */
package com.albezo.sdk.cds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albezo.sdk.cds.R;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.sdk.cds.util.Util;

import java.util.List;

/**
 * Grid cells of products (image, name, price) on the customer display. A tap hands the product to
 * the callback, if one is set.
 */
public class RecommendedItemsAdapter extends RecyclerView.Adapter<RecommendedItemsAdapter.ItemViewHolder> {

    private final Context context;
    private List<Product> productList;
    private final RecItemsSelectionCallback callback;

    public RecommendedItemsAdapter(Context context, List<Product> productList, RecItemsSelectionCallback callback) {
        this.context = context;
        this.productList = productList;
        this.callback = callback;
    }

    /**
     * The list is held by reference, so changing it later without calling this leaves the grid out
     * of step with it.
     */
    public void updateList(List<Product> list) {
        productList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cds_product_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Product product = productList.get(position);
        // Text colour follows the display theme: dark text on the light background.
        int textColor = context.getResources().getColor(PreferenceManager.isLightModeTheme(context) ? R.color.colorDarkBg : R.color.colorLightBg);
        holder.nameTv.setTextColor(textColor);
        holder.priceTv.setTextColor(textColor);
        holder.nameTv.setText(product.getName());
        holder.priceTv.setText(Util.getDecimals(product.getSellingPrice()));
        if (Util.isEmpty(product.getImageUrl())) {
            // Clearing cancels any load started for a previous product on this recycled view, so
            // that image does not appear late in this cell.
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        } else {
            Glide.with(holder.imageView.getContext()).load(product.getImageUrl()).centerCrop().into(holder.imageView);
        }
        // The listener is set on every bind so a recycled cell reports the product it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRecItemsSelected(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing.
        return productList == null ? 0 : productList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameTv;
        final TextView priceTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.cdsItemImage);
            nameTv = itemView.findViewById(R.id.cdsItemName);
            priceTv = itemView.findViewById(R.id.cdsItemPrice);
        }
    }
}
