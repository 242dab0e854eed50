/*
 * Lets the user split one order check item into several equal parts. It shows the item name, a
 * counter for the number of parts that starts at 2, and a split button. The counter callbacks keep
 * splittedNumber in step with the field. splitItems divides the price, tax, discount and edge tax
 * by that number and builds one new item per part. It then deletes the original item and inserts
 * the new ones, and the dialog closes only after the delete reports back.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.util.CounterHandler;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SplitAnItemDialog implements CounterHandler.CounterListener {
    private static final String TAG = "SplitAnItemDialog";
    private Activity activity;
    private AlertDialog dialog;
    private TextInputLayout splitItemLayout;
    private AppCompatTextView productNameTv;
    private TextInputEditText splitedNumberEdt;
    private AppCompatButton splitBut;
    /**
     * Number of parts. It starts at 2, and onDecrement keeps it at 2 or more.
     */
    private double splittedNumber = 2;
    private AppCompatButton minusBtn, plusBtn;
    private AppCompatTextView errorText;
    private OrderCheckItemEntity orderCheckItemEntity;

    private SplitAnItemDialog(Activity context, OrderCheckItemEntity orderCheckItemEntity){
        this.activity = context;
        this.orderCheckItemEntity = orderCheckItemEntity;
    }

    public static SplitAnItemDialog getInstance(Activity context, OrderCheckItemEntity orderCheckItemEntity) {
        return new SplitAnItemDialog(context, orderCheckItemEntity);
    }

    public void show() {
        showAdjustmentDialog();
    }

    private void showAdjustmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.split_an_item_dialog, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        splitItemLayout = view.findViewById(R.id.splitItemLayout);
        productNameTv = view.findViewById(R.id.productNameTv);
        splitedNumberEdt = view.findViewById(R.id.splitedNumberEdt);
        splitBut = view.findViewById(R.id.splitBut);
        errorText = view.findViewById(R.id.userNotesTv);
        minusBtn = view.findViewById(R.id.minusBtn);
        plusBtn = view.findViewById(R.id.plusBtn);
        // Wires the counter before the dialog is shown, so the field starts at 2 and matches
        // splittedNumber.
        setCountChangers();
        productNameTv.setText(activity.getString(R.string.splitItemHeader,orderCheckItemEntity.getItemName()));
        splitBut.setOnClickListener(clickedView -> {
            splitItems();
        });
        builder.setView(view);
        dialog = builder.show();
    }

    /**
     * Example: unit price 10, tax 1, discount 2, edge tax 0.4 and a split of 2 give each part unit
     * price 5, tax 0.5, discount 1, edge tax 0.2, and item amount 5 + 0.5 - 1 = 4.5. Edge tax is
     * divided but is not counted in the amount.
     */
    private void splitItems() {
        double unitPrice = orderCheckItemEntity.getUnitPrice();
        double tempUpr = orderCheckItemEntity.getUnitPrice();
        // Zero values are left at zero rather than divided.
        if (unitPrice != 0) {
            tempUpr = tempUpr/splittedNumber;
        }

        double tempTax = orderCheckItemEntity.getTax();
        if (tempTax != 0) {
            tempTax = tempTax/splittedNumber;
        }

        double tempDisc = orderCheckItemEntity.getDiscount();
        if (tempDisc != 0) {
            tempDisc = tempDisc/splittedNumber;
        }

        double tempEdgeTax = orderCheckItemEntity.getEdgeTax();
        if (tempEdgeTax != 0) {
            tempEdgeTax = tempEdgeTax/splittedNumber;
        }

        double tempAmount = tempUpr+tempTax-tempDisc;

       final List<OrderCheckItemEntity> newOrderCheckItemList = new ArrayList<>();

        // The double counter runs from 0 while it is below splittedNumber, so a whole number N
        // yields N items. Each has quantity 1 and the same shares.
        for (double i = 0; i < splittedNumber; i++) {
            OrderCheckItemEntity orderCheckItemEntity = new OrderCheckItemEntity();
            // Each new item keeps the original's check id and name, and stores the original's
            // check item id as its order item id.
            orderCheckItemEntity.setOrderItemID(String.valueOf(this.orderCheckItemEntity.getOrderCheckItemId()));
            orderCheckItemEntity.setCheckID(this.orderCheckItemEntity.getCheckID());
            orderCheckItemEntity.setItemAmount(tempAmount);
            orderCheckItemEntity.setUnitPrice(tempUpr);
            orderCheckItemEntity.setItemName(this.orderCheckItemEntity.getItemName());
            orderCheckItemEntity.setQuantity(1);
            orderCheckItemEntity.setDiscount(tempDisc);
            orderCheckItemEntity.setTax(tempTax);
            orderCheckItemEntity.setEdgeTax(tempEdgeTax);
            newOrderCheckItemList.add(orderCheckItemEntity);
        }

        // The insert runs only inside the delete callback, so the new items are added after the
        // original is removed. The returned count is not checked.
        ControllerOrder.getInstance().deleteCheckItemByOrderCheckItemID(orderCheckItemEntity.getOrderCheckItemId(), new DbCallback<Integer>() {
            @Override
            public void onResponse(Integer response) {
                ControllerOrder.getInstance().insertOrderCheckItemList(newOrderCheckItemList);
                dialog.dismiss();
            }
        });
    }

    private void setCountChangers() {
        new CounterHandler.Builder()
                .setCounterView(splitedNumberEdt)
                .incrementalView(plusBtn)
                .decrementalView(minusBtn)
                .startNumber(2)
                .isCycle(true)
                .counterDelay(100)
                .counterStep(1)
                .listener(this)
                .build();
    }


    @Override
    public void onIncrement(View view, long number) {
        // Writes the counter value back to both the field and splittedNumber, with no upper limit
        // applied here.
        splitedNumberEdt.setText(String.valueOf(number));
        splittedNumber = number;
    }

    @Override
    public void onDecrement(View view, long number) {
        // Clamps at 2: a decrement to 2 or below resets both the field and splittedNumber to 2, so
        // decrementing cannot go below two parts.
        if (number <= 2) {
            splitedNumberEdt.setText(String.valueOf(2));
            splittedNumber = 2;
        } else {
            // Above 2, the errorText view is hidden before the new value is shown.
            errorText.setVisibility(View.GONE);
            splitedNumberEdt.setText(String.valueOf(number));
            splittedNumber = number;
        }
    }

}
