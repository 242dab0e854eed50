/*
 * Lists the order's checks in a dialog so the user can choose where to move one check item. Each
 * row shows a check number and the sum of that check's item amounts, and tapping a row passes that
 * check's id to the caller's listener and closes the dialog. The header names the item being moved
 * and its amount.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.listener.OnCallBackListener;
import com.albezo.servio.viewmodel.SplitCheckViewModel;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.relation.CheckWithItems;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderChecksDialog {
    private static final String TAG = OrderChecksDialog.class.getSimpleName();

    private Activity activity;
    private RecyclerView checksRecy;
    private AppCompatTextView itemName;
    private SplitCheckViewModel splitCheckViewModel;
    /**
     * The caller's list is held by reference and handed to the adapter unchanged, so changes the
     * caller makes to it show after the next refresh.
     */
    private List<CheckWithItems> checkWithItemsList;
    /**
     * Receives the check id of the tapped row.
     */
    private OnCallBackListener<Integer> onCallBackListener;
    private OrderCheckItemEntity orderCheckItemEntity;
    private AlertDialog dialog;

    private OrderChecksDialog(Activity activity, List<CheckWithItems> checkWithItems, OrderCheckItemEntity orderCheckItemEntity, OnCallBackListener<Integer> onCallBackListener) {
        this.activity = activity;
        this.checkWithItemsList = checkWithItems;
        this.onCallBackListener = onCallBackListener;
        this.orderCheckItemEntity = orderCheckItemEntity;
    }

    public static OrderChecksDialog getInstance(Activity activity, List<CheckWithItems> checkWithItems, OrderCheckItemEntity orderCheckItemEntity, OnCallBackListener<Integer> onCallBackListener) {
        return new OrderChecksDialog(activity, checkWithItems, orderCheckItemEntity, onCallBackListener);
    }

    public void show() {
        showChecksDialog();
    }

    /**
     * Inflates the layout, sets up a vertical list of checks, fills it and writes the header
     * before showing the dialog.
     */
    private void showChecksDialog() {
        AlertDialog.Builder checksBuilder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.order_checks_item,
                (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        checksRecy = view.findViewById(R.id.checks);
        itemName = view.findViewById(R.id.itemName);
        checksRecy.setLayoutManager(new LinearLayoutManager(activity));
        ChecksAdapter checksAdapter = new ChecksAdapter();
        checksRecy.setAdapter(checksAdapter);
        // The adapter starts empty, so rows appear only after this call supplies the list.
        checksAdapter.updateSplitCheckItemList(checkWithItemsList);
        // The amount is formatted with CurrencyUtil and placed between a dollar sign and the
        // closing parenthesis.
        itemName.setText("Move " + orderCheckItemEntity.getItemName() + "($" + CurrencyUtil.toTwoDecimals(orderCheckItemEntity.getItemAmount()) + ") to");
        checksBuilder.setView(view);
        dialog = checksBuilder.show();
    }

    /**
     * Inner class so rows can reach the activity, the listener and the dialog of the enclosing
     * instance.
     */
    private class ChecksAdapter extends RecyclerView.Adapter<ChecksAdapter.ViewHolder> {
        /**
         * Starts empty so getItemCount returns 0 until a list is supplied.
         */
        private List<CheckWithItems> checksWithItems = new ArrayList<>();

        public ChecksAdapter() {

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).
                    inflate(R.layout.check_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        private void updateSplitCheckItemList(List<CheckWithItems> checksWithItems) {
            this.checksWithItems = checksWithItems;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CheckWithItems checksData = checksWithItems.get(position);
            holder.checkNumberTv.setText(activity.getString(R.string.checkNumber, String.valueOf(checksData.getOrderChecksEntity().getCheckNumber())));
            // Totals the check from its items; items of 4.25 and 3.10 give about 7.35, which is
            // rounded by CurrencyUtil before display.
            double value = 0;
            for (OrderCheckItemEntity itemEntity : checksData.getOrderCheckItemEntities()) {
                value += itemEntity.getItemAmount();
            }
            holder.amountTv.setText(activity.getString(R.string.total_amount, String.valueOf(CurrencyUtil.toTwoDecimalsDouble(value))));
        }

        @Override
        public int getItemCount() {
            return checksWithItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AppCompatTextView checkNumberTv;
            public AppCompatTextView amountTv;
            public AppCompatTextView itemName;

            public ViewHolder(View itemView) {
                super(itemView);
                checkNumberTv = itemView.findViewById(R.id.checkNumber);
                amountTv = itemView.findViewById(R.id.amountTv);
                itemName = itemView.findViewById(R.id.itemName);
                // The whole row is the click target.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Reads the row's current adapter position at click time, sends that check's id,
                // then closes the dialog.
                onCallBackListener.returnData(checksWithItems.get(getAdapterPosition()).getOrderChecksEntity().getCheckID());
                dialog.dismiss();
            }
        }
    }
}
