/*
 * Lets the user choose one transaction-level discount, preview its rate, and write it into the
 * shared static state in TempTxnData and TempSaleItems. The discount already on the transaction is
 * loaded from CacheMemory at start. Every later pick, from the autocomplete field or the popup
 * list, goes through validateAndSetDiscount, which checks the validity dates and sets the preview
 * and the variable-rate entry field. onApply or clearDiscount changes the shared state. When an
 * order id exists, the rebuilt order is then sent to the server, and if the device is offline the
 * send is queued with WorkManager.
 */
package com.albezo.servio.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromotionsApplyActivity extends BaseActivity {

    private AppCompatAutoCompleteTextView inputDiscount;
    private AppCompatImageView btnDiscountSpinner;
    private AppCompatTextView cashDisCount;
    private AppCompatTextView percentageDisCount;
    private AppCompatTextView newTotal;
    private AppCompatTextView clearDiscount;
    private AppCompatTextView labelVariableDiscount;
    private AppCompatEditText inputVariableDiscount;
    private static final String TAG = "PromotionsApplyActivity";
    /**
     * The current selection; it is null when nothing is chosen, after clearDiscount, or after an
     * expired discount is rejected.
     */
    private DiscountEntity discount;
    private String[] discountsArray;
    private List<DiscountEntity> discountList;
    /**
     * Keyed by description, so when two discounts share a description the later one wins here,
     * while the popup still picks each by its index.
     */
    private final HashMap<String, DiscountEntity> discountsMap = new HashMap<>();
    private boolean isDiscountApply = false;
    private boolean isDiscountCleared = false;
    /**
     * The last text the watcher acted on; it stops the watcher from reacting again to its own
     * setText call.
     */
    private String tempVariableDiscount = "";

    TextWatcher variableDiscountChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below fires onTextChanged again, and the equality check ends that re-entry
            // once the text matches the last value handled.
            if (!Util.isEmpty(s) && !tempVariableDiscount.equalsIgnoreCase(s.toString())) {
                tempVariableDiscount = s.toString();
                String formattedString = CurrencyUtil.toFormattedDecimals(tempVariableDiscount);
                inputVariableDiscount.setText(formattedString);
                // setText resets the caret, so it is set again from the length of the formatted
                // text.
                setEditTextSelection(formattedString.length(), 0, inputVariableDiscount);
                // With no discount selected, the value goes to the cash preview.
                if (discount != null && discount.getDiscountType() == DiscountType.PERCENTAGE.getId()) {
                    percentageDisCount.setText(getString(R.string.percentage_discount_amount, CurrencyUtil.toTwoDecimals(formattedString), "%"));
                } else {
                    cashDisCount.setText(getString(R.string.cash_discount_amount, CurrencyUtil.toTwoDecimals(formattedString)));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions_apply);
        displayBackButton();
        setTitle(R.string.title_activity_Promotions);

        initView();
    }

    private void initView() {
        inputDiscount = findViewById(R.id.inputDiscount);
        btnDiscountSpinner = findViewById(R.id.btnDiscountSpinner);
        cashDisCount = findViewById(R.id.cashDisCount);
        percentageDisCount = findViewById(R.id.percentageDisCount);
        newTotal = findViewById(R.id.newTotal);
        clearDiscount = findViewById(R.id.clearDiscount);
        labelVariableDiscount = findViewById(R.id.labelVariableDiscount);
        inputVariableDiscount = findViewById(R.id.inputVariableDiscount);
        cashDisCount.setVisibility(View.GONE);
        percentageDisCount.setVisibility(View.GONE);
        labelVariableDiscount.setVisibility(View.GONE);
        inputVariableDiscount.setVisibility(View.GONE);
        inputVariableDiscount.addTextChangedListener(variableDiscountChangeWatcher);
        // Prefills the screen with the discount already applied to the transaction;
        // validateAndSetDiscount does nothing when this lookup yields null.
        discount = CacheMemory.getDiscountById(TempTxnData.txnLevelDiscountId);
        validateAndSetDiscount();

        // If the list is null or empty, discountsArray stays null and the spinner button shows the
        // not-applicable alert.
        ControllerDataSync.getInstance().getActiveDiscountsList(discountEntities -> {
            if (discountEntities != null && discountEntities.size() > 0) {
                discountList = new ArrayList<>(discountEntities);
                // discountsArray keeps the order of discountList, which the popup relies on when
                // it maps a tapped index back to an entity.
                discountsArray = new String[discountList.size()];
                for (int i = 0; i < discountList.size(); i++) {
                    discountsArray[i] = discountList.get(i).getDescription();
                    discountsMap.put(discountList.get(i).getDescription(), discountList.get(i));
                }
                // The adapter is created and attached on the UI thread; the arrays above are
                // filled in the callback beforehand.
                runOnUiThread(() -> {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, discountsArray);
                    inputDiscount.setThreshold(1);//will start working from first character
                    inputDiscount.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
                    inputDiscount.setOnItemClickListener((parent, view, position, id) -> {
                        String description = (String) parent.getItemAtPosition(position);
                        Logger.info(TAG, "description : " + description);
                        discount = discountsMap.get(description);
                        validateAndSetDiscount();
                    });
                });
            }
        });

        btnDiscountSpinner.setOnClickListener(v -> {
            if (discountsArray != null && discountsArray.length > 0) {
                showDiscountsPopupList(discountsArray);
            } else {
                // Show alert Dialog
                showAlert(getString(R.string.discouns_not_applicable));
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(this::onCancel);

        findViewById(R.id.btnApply).setOnClickListener(this::onApply);

    }

    public void onCancel(View view) {
        finish();
    }

    /**
     * A rate of zero or less marks a variable discount, and the typed value becomes its rate on
     * the entity before it is copied into TempTxnData; for example, a variable AMOUNT discount
     * with 5 typed in is applied at rate 5. If the user clears and then picks another discount,
     * both flags are true, but the non-null discount sends it down the apply branch.
     */
    public void onApply(View view) {
        if (isDiscountApply && discount != null) {
            if (discount.getRate() <= 0) {
                double actualRate = Util.getValidatedAmount(inputVariableDiscount.getText());
                discount.setRate(actualRate);
            }
            TempTxnData.isTxnLevelDiscount = true;
            TempTxnData.txnLevelDiscountId = discount.getDiscountID();
            TempTxnData.txnLevelDiscountRate = discount.getRate();
            // The update type is set before reUpdateTempSaleItems, which runs right after.
            TempSaleItems.cartUpdateType = 3;
            TempSaleItems.reUpdateTempSaleItems(false);
            // With no order id the change only exists locally, so the screen just closes;
            // otherwise the server copy is updated first.
            if (TempTxnData.orderId == null)
                finish();
            else
                updateOrder();
        } else if (isDiscountCleared) {
            if (TempTxnData.orderId == null)
                finish();
            else
                updateOrder();
        } else {
            showAlert(getString(R.string.please_select_a_discount_to_apply));
        }
    }

    private void updateOrder() {
        showProgressDialog(true);
        // Built after TempTxnData is updated, so the request carries the new discount.
        OrderObject orderObject = RequestBuilder.getOrderRequest(context, false);
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                // The server's response is also stored locally before the screen closes.
                ControllerOrder.getInstance().insertOrder(response, result -> {});
                showProgressDialog(false);
                finish();
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                showProgressDialog(false);
                // Offline failures count as success: the same order is queued, as JSON and flagged
                // as an update, for OrderPostWorker to run once a network connection exists, and
                // the screen then finishes through onSuccess. Other failures keep the screen open
                // with the error message.
                if (RcApiResponseCodes.isOfflineCodes(responseCode)) {
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    Data.Builder inputData = new Data.Builder();
                    inputData.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    inputData.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    requestBuilder.setConstraints(constraints);
                    requestBuilder.setInputData(inputData.build());
                    WorkManager.getInstance().enqueue(requestBuilder.build());
                    onSuccess(orderObject);
                } else {
                    DialogUtils.showErrMessage(context, msg);
                }
            }
        });
    }

    /**
     * A transaction discount already in effect is removed from TempTxnData and the cart at once,
     * so it stays removed even if the user then leaves with Cancel.
     */
    public void clearDiscount(View view) {
        isDiscountCleared = true;
        inputDiscount.setText("");
        inputDiscount.setHint(R.string.select_discount);
        cashDisCount.setVisibility(View.GONE);
        percentageDisCount.setVisibility(View.GONE);
        clearDiscount.setVisibility(View.GONE);
        discount = null;
        if (TempTxnData.isTxnLevelDiscount) {
            TempTxnData.clearTxnLevelDiscount();
            TempSaleItems.reUpdateTempSaleItems(false);
        }
    }

    public void showDiscountsPopupList(final String[] discountsArray) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(getString(R.string.please_select));
        // which indexes discountList directly, which is valid because discountsArray was built
        // from that list in the same order.
        alertDialogBuilder.setItems(discountsArray, (dialogInterface, which) -> {
            discount = discountList.get(which);
            validateAndSetDiscount();
        });
        AlertDialog discountsPopupList = alertDialogBuilder.create();
        discountsPopupList.show();
    }

    /**
     * A null discount is ignored. A discount outside its validity dates is rejected: it is set
     * back to null, isDiscountApply becomes false, and an error is shown. A valid one fills the
     * field, shows the clear button and previews its rate by type.
     */
    private void validateAndSetDiscount() {
        if (this.discount != null) {
            if (RcDateFormatter.validateDiscount(discount.getValidFrom(), discount.getValidTo())) {
                clearDiscount.setVisibility(View.VISIBLE);
                inputDiscount.setText(discount.getDescription());
                isDiscountApply = true;
                //setting cash DisCount rate view
                if (discount.getDiscountType() == DiscountType.PERCENTAGE.getId()) {
                    labelVariableDiscount.setText(R.string.enter_discount_percentage);
                    cashDisCount.setVisibility(View.GONE);
                    percentageDisCount.setVisibility(View.VISIBLE);
                    percentageDisCount.setText(getString(R.string.percentage_discount_amount, CurrencyUtil.toTwoDecimals(discount.getRate()), "%"));
                } else if (discount.getDiscountType() == DiscountType.COST_PRESET_PERCENTAGE.getId()) {
                } else if (discount.getDiscountType() == DiscountType.MULTIPLE_DISCOUNT.getId()) {
                } else if (discount.getDiscountType() == DiscountType.AMOUNT.getId()) {
                    labelVariableDiscount.setText(R.string.enter_discount_amount);
                    percentageDisCount.setVisibility(View.GONE);
                    cashDisCount.setVisibility(View.VISIBLE);
                    cashDisCount.setText(getString(R.string.cash_discount_amount, CurrencyUtil.toTwoDecimals(discount.getRate())));
                }
                // A rate of zero or less shows the entry field for a variable value; for example,
                // an AMOUNT discount at 0 previews 0.00 and asks for an amount, which onApply then
                // reads.
                if (discount.getRate() <= 0) {
                    labelVariableDiscount.setVisibility(View.VISIBLE);
                    inputVariableDiscount.setVisibility(View.VISIBLE);
                } else {
                    labelVariableDiscount.setVisibility(View.GONE);
                    inputVariableDiscount.setVisibility(View.GONE);
                }
            } else {
                isDiscountApply = false;
                discount = null;
                DialogUtils.showErrMessage(this.context, getString(R.string.the_discount_validity_is_expired));
            }
        }
    }
}
