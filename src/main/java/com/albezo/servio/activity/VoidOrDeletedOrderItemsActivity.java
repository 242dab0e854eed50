/*
 * Shows the void order items of an order handed over through the launching intent. onCreate sets
 * up the screen and reads the serialized OrderObject stored under the "order" extra, then
 * initViews wires a vertical, divider-separated RecyclerView to the inner adapter. The adapter is
 * either given the order's void items or left empty while an empty-state text is revealed. Each
 * row shows quantity and name, the line total and the promotion amount.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.VoidOrderItem;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class VoidOrDeletedOrderItemsActivity extends BaseActivity {

    private OrderObject orderObject;
    private RecyclerView itemsRcv;
    private final OrderItemAdapter orderItemAdapter = new OrderItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_void_or_deleted_order_items);
        displayBackButton();
        setTitle(R.string.voidOrderItems);
        // The order must be read here before initViews runs, because initViews reads its void
        // items with no null check on the order itself, so a missing "order" extra fails there.
        orderObject = (OrderObject) getIntent().getSerializableExtra("order");
        initViews();
    }

    private void initViews() {
        itemsRcv = findViewById(R.id.itemsRcv);
        AppCompatTextView noItemsText = findViewById(R.id.noItemsText);
        itemsRcv.setLayoutManager(new LinearLayoutManager(context));
        itemsRcv.setAdapter(orderItemAdapter);
        itemsRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // A null or empty list shows the empty-state text; otherwise the recycler lists the items.
        if (orderObject.getVoidOrderItems() != null && !orderObject.getVoidOrderItems().isEmpty()) {
            orderItemAdapter.updateList(orderObject.getVoidOrderItems());
        } else {
            noItemsText.setVisibility(View.VISIBLE);
        }
    }


    private class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final static int ITEM_TYPE = 1;
        /**
         * Starts as an empty list so getItemCount returns 0 until updateList supplies the order's
         * items.
         */
        private List<VoidOrderItem> voidOrderItems = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_void_items, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindData(voidOrderItems.get(position));
        }

        private void updateList(List<VoidOrderItem> voidOrderItems) {
            // Keeps the caller's list reference rather than copying it, and notifyDataSetChanged
            // then makes the recycler rebind every row.
            this.voidOrderItems = voidOrderItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return voidOrderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the single layout_void_items layout, which is why onBindViewHolder
            // can cast each holder to ViewHolder.
            return ITEM_TYPE;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView itemNameTv, amountTv, discountTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemNameTv = itemView.findViewById(R.id.itemNameTv);
                amountTv = itemView.findViewById(R.id.amountTv);
                discountTv = itemView.findViewById(R.id.discountTv);
            }

            public void bindData(VoidOrderItem orderItem) {
                // Builds the row label as quantity, " X ", then name, so a quantity of 2 for an
                // item named Soup reads "2 X Soup".
                String name = orderItem.getQuantity() + " X " + orderItem.getName();
                itemNameTv.setText(name);
                // The line total is selling price times quantity, for example 4.50 × 2 = 9.0,
                // rounded by toTwoDecimals and placed into the dollar-sign format string.
                amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(orderItem.getSellingPrice().doubleValue() * orderItem.getQuantity().doubleValue())));
                // The promotion amount is shown as stored, not multiplied by quantity, using the
                // format string with the D label.
                discountTv.setText(getString(R.string.price_with_dollar_sign_and_D_label, CurrencyUtil.toTwoDecimals(orderItem.getPromotionAmount().doubleValue())));
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
