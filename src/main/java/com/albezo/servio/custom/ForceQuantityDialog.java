/*
 * Asks for a quantity for one product, shown with the product's name, and reports it through
 * OnCallBackListener. Callers get an instance from getInstance, set the listener and then call
 * show(), which inflates the layout and wires a CounterHandler to the plus and minus buttons with
 * a start and minimum of 1. Counter steps and typing both end up as text in forceQtyEt, whose
 * watcher hides the minus button when the value is exactly 1. Submit sends any positive parsed
 * value and closes the dialog, while cancelling sends null.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.listener.OnCallBackListener;
import com.albezo.servio.util.CounterHandler;
import com.albezo.servio.util.Util;
import com.albezo.webservice.model.object.Product;

public class ForceQuantityDialog implements CounterHandler.CounterListener {

    /**
     * Assigned in show(), so it stays null until the first show() call.
     */
    private AlertDialog dialog;
    private final Activity activity;
    private final Product product;
    private OnCallBackListener<Double> onCallBackListener;
    private TextInputLayout forceQtyLayout;
    private AppCompatButton plusBtn,minusBtn;
    private TextInputEditText forceQtyEt;

    /**
     * Writes the new count into the field, which fires the text watcher; a decrement to 1, for
     * example, leaves "1" and hides the minus button.
     */
    @Override
    public void onIncrement(View view, long number) {
        forceQtyEt.setText(String.valueOf(number));
    }

    @Override
    public void onDecrement(View view, long number) {
        forceQtyEt.setText(String.valueOf(number));
    }

    private ForceQuantityDialog(Activity context, Product item) {
        this.activity = context;
        this.product = item;
    }

    public static ForceQuantityDialog getInstance(Activity context, Product item) {
        return new ForceQuantityDialog(context, item);
    }

    public void setListener(OnCallBackListener<Double> onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public void show() {
        showAdjustmentDialog();
    }

    private void showAdjustmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.force_quantity_layout, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        AppCompatTextView productNameTv = dialogLayout.findViewById(R.id.productNameTv);
        forceQtyLayout = dialogLayout.findViewById(R.id.forceQtyLayout);
        forceQtyEt = dialogLayout.findViewById(R.id.forceQtyEt);
        AppCompatButton submit = dialogLayout.findViewById(R.id.submit);
        minusBtn = dialogLayout.findViewById(R.id.minusBtn);
        plusBtn = dialogLayout.findViewById(R.id.plusBtn);
        // Must run after the field and buttons are looked up, since the counter is built from
        // those views.
        setCountChangers();
        // Starts hidden because the counter starts at its minimum of 1.
        minusBtn.setVisibility(View.INVISIBLE);
        productNameTv.setText(product.getName());
        forceQtyEt.setSelection(1);
        forceQtyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!Util.isEmpty(editable.toString())){
                    try {
                        // Compared as a double, so "1.0" also hides the button while "1.5" shows
                        // it; text that does not parse leaves the visibility unchanged.
                        if(Double.parseDouble(editable.toString().trim())==1){
                            minusBtn.setVisibility(View.INVISIBLE);
                        }else {
                            minusBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        forceQtyEt.clearFocus();
        submit.setOnClickListener(view -> {
            // Accepts any value above zero, so "0.5" passes while "0", empty text or text that is
            // not a number, such as ".", shows the error.
            double qty = 0;
            try {
                qty = Double.parseDouble(forceQtyEt.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
            // With no listener set, submit neither reports the value nor closes the dialog.
            if(qty>0){
                if (onCallBackListener != null) {
                    onCallBackListener.returnData(qty);
                    dialog.dismiss();
                }
            } else {
                forceQtyLayout.setError(activity.getText(R.string.data_cannot_zero));
            }
        });

        builder.setView(dialogLayout);
        dialog = builder.show();
        // Closing the dialog without submitting reports a null quantity.
        dialog.setOnCancelListener(d -> {
            if (onCallBackListener != null) onCallBackListener.returnData(null);
        });
    }

    private void setCountChangers() {
        // isCycle(false) keeps the count from wrapping at the end of its range, and 100 is handed
        // to counterDelay as is.
        new CounterHandler.Builder()
                .setCounterView(forceQtyEt)
                .incrementalView(plusBtn)
                .decrementalView(minusBtn)
                .startNumber(1)
                .minRange(1)
                .isCycle(false)
                .counterDelay(100)
                .counterStep(1)
                .listener(this)
                .build();
    }
}
