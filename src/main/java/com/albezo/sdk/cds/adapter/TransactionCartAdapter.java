/*
 * Binds a list of products to cart rows, each showing quantity, name and line total, plus a nested
 * list of modifiers when the product has any. updateList swaps in a new product list and redraws
 * every row. onBindViewHolder passes the position to CartViewHolder.setData, which reads dataList
 * directly. The nested ModifierWithOptionsAdapter takes a mixed list in which String entries
 * become modifier headings and ModifierOptionsEntity entries become quantity, option name and
 * price lines.
 */
package com.albezo.sdk.cds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.R;
import com.albezo.sdk.cds.model.ModifierOptionsEntity;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.util.CurrencyUtil;
import com.albezo.sdk.cds.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to populate items in transaction cart list.
 */
public class TransactionCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context of this adapter, used to inflate cart rows and lay out their modifier lists.
     */
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before the first updateList call.
     */
    private List<Product> dataList;
    /**
     * Replaced on every bind of a row that has modifiers, so it only refers to the nested adapter
     * of the row bound last; each row's RecyclerView keeps its own adapter.
     */
    ModifierWithOptionsAdapter modifierWithOptionAdapter;

    public TransactionCartAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws all rows since any of them may
     * have changed.
     */
    public void updateList(List<Product> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_transaction_cart_item,
                viewGroup,
                false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CartViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Shows one row per entry of a list mixing modifier names (String) and options
     * (ModifierOptionsEntity), in list order, so the order the caller gives headings and options
     * is the order shown.
     */
    public static class ModifierWithOptionsAdapter extends RecyclerView.Adapter<ModifierWithOptionsAdapter.ViewHolder> {
        private final List<Object> modifierOptionsEntities;

        public ModifierWithOptionsAdapter(List<Object> modifierOptionsEntity) {
            this.modifierOptionsEntities = modifierOptionsEntity;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.modifiers_new_single, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Object modifierOptionPair = modifierOptionsEntities.get(position);
            final Context context = holder.itemView.getContext();
            holder.modifierName.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.optionName.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.qtySellingPrice.setTextColor(ContextCompat.getColor(context, R.color.black));
            // A String entry shows only the heading and hides the option line; an option entry
            // does the reverse, so a reused holder from either branch shows just one of the two.
            if (modifierOptionPair instanceof String) {
                String modifier = (String) modifierOptionPair;
                holder.modifierName.setText(modifier);
                holder.modifierName.setVisibility(View.VISIBLE);
                holder.linearView.setVisibility(View.GONE);
            } else if (modifierOptionPair instanceof ModifierOptionsEntity) {
                ModifierOptionsEntity option = (ModifierOptionsEntity) modifierOptionPair;
                holder.linearView.setVisibility(View.VISIBLE);
                String qtyAndOptionName = context.getResources().getString(R.string.qtyWithModifierOpitionName,
                        String.valueOf(option.getQuantity()),
                        option.getOptionName());
                holder.optionName.setText(qtyAndOptionName);
                // The price shown is unit price times quantity, for example 1.5 with quantity 2
                // gives 3.0, before Util.getDecimals formats it.
                holder.qtySellingPrice.setText(Util.getDecimals((option.getOptionPrice() *
                        option.getQuantity())));
                holder.modifierName.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return modifierOptionsEntities.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView modifierName;
            final TextView optionName;
            final TextView qtySellingPrice;
            final LinearLayout linearView;
            View mView;

            ViewHolder(View view) {
                super(view);
                mView = view;
                optionName = view.findViewById(R.id.modifierOptionName);
                modifierName = view.findViewById(R.id.modiferName);
                qtySellingPrice = view.findViewById(R.id.modifierPrice);
                linearView = view.findViewById(R.id.linearView);
            }
        }
    }

    private class CartViewHolder extends RecyclerView.ViewHolder {
        private final TextView quantityTv, nameTv, priceTv;
        private final RecyclerView modifiersAndOptionRecy;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            quantityTv = itemView.findViewById(R.id.quantity);
            nameTv = itemView.findViewById(R.id.itemName);
            priceTv = itemView.findViewById(R.id.itemPrice);
            modifiersAndOptionRecy = itemView.findViewById(R.id.modifiersAndOptionRecy);
        }

        /**
         * Reads the product from the outer adapter's dataList, so position must be valid for the
         * list set by the latest updateList.
         */
        public void setData(int position) {
            Product item = dataList.get(position);
            // The quantity is passed through CurrencyUtil.toTwoDecimals and then into the pattern,
            // giving that text followed by " X".
            quantityTv.setText(MessageFormat.format("{0} X", CurrencyUtil.toTwoDecimals(item.getQuantity())));
            nameTv.setText(item.getName());
            // Shows the line total rather than the unit price: selling price 4.0 with quantity 3
            // gives 12.0 before formatting.
            priceTv.setText(Util.getDecimals((item.getSellingPrice() * item.getQuantity())));
            if (dataList.get(position).getModifierNameWithOptions() != null) {
                // A fresh nested adapter and layout manager are set on every bind, because the
                // recycled row's RecyclerView may still hold another product's modifiers.
                modifierWithOptionAdapter = new ModifierWithOptionsAdapter(dataList.get(position).getModifierNameWithOptions());
                modifiersAndOptionRecy.setLayoutManager(new LinearLayoutManager(context));
                modifiersAndOptionRecy.setItemAnimator(new DefaultItemAnimator());
                modifiersAndOptionRecy.setAdapter(modifierWithOptionAdapter);
            } else {
                // A recycled row must not keep the modifiers of a previous item
                modifiersAndOptionRecy.setAdapter(null);
            }
        }
    }
}
