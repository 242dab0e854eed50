/*
 * Lets the user edit one cart line and write it back into the shared TempSaleItems cart. The
 * launching intent supplies the line as a serialized sale item plus its cart index. The form is
 * filled from the item, and the quantity and price fields are reformatted as they are typed.
 * Active discounts load asynchronously into an autocomplete field and a permission-gated pick
 * list, and both paths end in setChangedDiscount. On update the edited values go into the cart
 * slot, and when an order id exists the whole order is re-sent to the server, or queued for later
 * if offline.
 */
package com.albezo.servio.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.dialog.OverrideLoginDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.RcSaleItem;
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

public class EditCartItemActivity extends BaseActivity {

    private static final String TAG = EditCartItemActivity.class.getSimpleName();

    /**
     * Intent extra keys for the cart index of the item, read with a default of -1, and for the
     * serialized RcSaleItem itself.
     */
    public static final String EDIT_SALE_ITEM_POSITION = "EDIT_SALE_ITEM_POSITION";

    public static final String EDIT_SALE_ITEM = "EDIT_SALE_ITEM";

    private AppCompatEditText inputItemId, inputUpc, inputItemName, inputQuantity, inputSellingPrice, inputDiscount;

    private AppCompatAutoCompleteTextView inputDiscountType;

    private AppCompatImageView btnDiscountSpinner;

    private MaterialButton btnUpdate;

    /**
     * Cart index handed to TempSaleItems.updateTempSaleItems; it is -1 when the launching intent
     * carried no index.
     */
    private int position;

    /**
     * Copy of the active discounts in the same order as discountsArray, so a row index from the
     * pick list maps straight to an entity.
     */
    private List<DiscountEntity> discountList;

    /**
     * Discount currently chosen; null means none, as after clearing or when the item's discountId
     * matches no cached discount.
     */
    private DiscountEntity discount;

    private EditText inputVariableDiscount;

    /**
     * Lookup from description to entity for the autocomplete field; if two discounts share a
     * description, the later one in the list wins.
     */
    private final HashMap<String, DiscountEntity> discountsMap = new HashMap<>();

    private RcSaleItem saleItem;

    /**
     * Stays null until the discount load returns a non-empty list, and the spinner button treats
     * null as no discounts available.
     */
    private String[] discountsArray;

    /**
     * Last text seen by each field's watcher. The setText call inside a watcher fires that watcher
     * again, and comparing against this value ends the loop once the formatted text stops
     * changing.
     */
    private String tempQuantity, tempSellingPrice;

    /**
     * Shared by every opening of the variable discount dialog and never reset, so text from an
     * earlier entry carries over as the comparison value.
     */
    private String tempVariableDiscount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cart_item);

        displayBackButton();
        setTitle(R.string.title_activity_edit_cart_item);

        final Intent intent = getIntent();
        position = intent.getIntExtra(EDIT_SALE_ITEM_POSITION, -1);
        // The launching intent must supply this extra, because setData reads its fields without a
        // null check.
        saleItem = (RcSaleItem) intent.getSerializableExtra(EDIT_SALE_ITEM);

        initView();
    }

    private void initView() {

        inputItemId = findViewById(R.id.inputItemId);
        inputUpc = findViewById(R.id.inputUpc);
        inputItemName = findViewById(R.id.inputItemName);
        inputQuantity = findViewById(R.id.inputQuantity);
        inputSellingPrice = findViewById(R.id.inputSellingPrice);
        inputDiscountType = findViewById(R.id.inputDiscountType);
        btnDiscountSpinner = findViewById(R.id.btnDiscountSpinner);
        inputDiscount = findViewById(R.id.inputDiscount);
        btnUpdate = findViewById(R.id.btnUpdate);


        setData(saleItem);
        // Snapshot the text setData wrote before the watchers are attached, so the initial values
        // are not reformatted and the first real edit counts as a change.
        tempQuantity = inputQuantity.getText().toString();
        tempSellingPrice = inputSellingPrice.getText().toString();
        inputQuantity.addTextChangedListener(quantityChangeWatcher);
        inputSellingPrice.addTextChangedListener(sellingPriceChangeWatcher);

        // The list, array and map are filled inside the callback, and only the adapter work is
        // posted with runOnUiThread. Until the callback runs, the autocomplete offers no
        // suggestions and the spinner shows the not-applicable alert. A null or empty result
        // leaves everything unset.
        ControllerDataSync.getInstance().getActiveDiscountsList(discountList -> {
            if (discountList != null && discountList.size() > 0) {
                this.discountList = new ArrayList<>(discountList);
                discountsArray = new String[this.discountList.size()];
                for (int i = 0; i < this.discountList.size(); i++) {
                    discountsArray[i] = this.discountList.get(i).getDescription();
                    discountsMap.put(this.discountList.get(i).getDescription(), this.discountList.get(i));
                }
                runOnUiThread(() -> {
                    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.layout_text_auto_papulate, discountsArray);
                    // Suggestions appear after one typed character.
                    inputDiscountType.setThreshold(1);
                    inputDiscountType.setAdapter(adapter);
                    // Here position is the dropdown row, not the cart index field. The row text is
                    // resolved through discountsMap rather than by index, because filtering
                    // changes which rows are shown.
                    inputDiscountType.setOnItemClickListener((parent, view, position, id) -> {
                        String description = (String) parent.getItemAtPosition(position);
                        Logger.info(TAG, "description : " + description);
                        discount = discountsMap.get(description);
                        setChangedDiscount();
                    });
                });
            }
        });

        // Without loaded discounts the button only shows an alert. Otherwise the cart.promotion
        // permission decides: an override permission requires the override login dialog first and
        // opens the list from its listener, any access other than NOACCESS opens the list
        // directly, and NOACCESS does nothing.
        btnDiscountSpinner.setOnClickListener(view -> {
            if (discountsArray != null && discountsArray.length > 0) {

                PermissionRepository.getInstance().getPermission("cart.promotion", permissionUiData -> {
                    if (permissionUiData.isOverride()) {

                        final OverrideLoginDialogFragment overrideLoginDialogFragment = OverrideLoginDialogFragment.newInstance();
                        overrideLoginDialogFragment.setListener(() -> {
                            showDiscountsPopupList(discountsArray);
                        });
                        overrideLoginDialogFragment.show(getSupportFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
                    } else if (!Util.validateNull(permissionUiData.getAccess()).equalsIgnoreCase("NOACCESS")) {
                        showDiscountsPopupList(discountsArray);
                    }
                });
            } else {
                showAlert(getResources().getString(R.string.discouns_not_applicable));
            }
        });

        btnUpdate.setOnClickListener(this::onUpdate);
    }

    /**
     * Quantity, price and discount are shown rounded through toTwoDecimals, the discount inside
     * the currency string. The discount type text is set only when the item's discountId is found
     * in CacheMemory.
     */
    private void setData(RcSaleItem saleItem) {
        inputItemId.setText(saleItem.itemId);
        inputUpc.setText(saleItem.upc);
        inputItemName.setText(saleItem.name);

        inputQuantity.setText(String.valueOf(CurrencyUtil.toTwoDecimals(saleItem.quantity)));
        inputSellingPrice.setText(String.valueOf(CurrencyUtil.toTwoDecimals(saleItem.sellingPrice)));

        inputDiscount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(saleItem.discount)));

        discount = CacheMemory.getDiscountById(saleItem.discountId);
        if (discount != null) inputDiscountType.setText(discount.getDescription());
    }

    /**
     * The first handler takes discountList at the picked row, which lines up with discountsArray
     * because both were built in one loop. The second handler clears the field, restores the hint,
     * shows a zero amount and resets the item's discountId to 0.
     */
    public void showDiscountsPopupList(final String[] discounts) {

        DialogUtils.showListDialogOnUiThread(activity,
                getResources().getString(R.string.please_select),
                discounts, (dialogInterface, i) -> {
                    discount = discountList.get(i);
                    setChangedDiscount();
                }, (dialogInterface, i) -> {
                    discount = null;
                    inputDiscountType.setText("");
                    inputDiscountType.setHint(getResources().getString(R.string.select_discount));
                    inputDiscount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(0.00)));
                    saleItem.discountId = 0;
                    // discount was set to null just above, so calculateDiscount receives null for
                    // this item.
                    TempSaleItems.calculateDiscount(discount, saleItem);
                }
        );
    }

    /**
     * A null discount does nothing. An expired one only shows an error, so the item and the fields
     * keep their earlier values while the discount field still holds the expired entry. Within its
     * validFrom/validTo window, a rate of zero or less marks a variable discount whose value comes
     * from showVariableDiscountDialog. A positive rate sets the item's discountId, recalculates
     * the item and shows the new discount amount.
     */
    private void setChangedDiscount() {

        if (discount != null) {
            boolean isDiscountValid = RcDateFormatter.validateDiscount(discount.getValidFrom(), discount.getValidTo());
            if (isDiscountValid) {
                if (discount.getRate() <= 0) {

                    showVariableDiscountDialog(discount);
                } else {
                    inputDiscountType.setText(discount.getDescription());
                    saleItem.discountId = discount.getDiscountID();
                    TempSaleItems.calculateDiscount(discount, saleItem);
                    inputDiscount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(saleItem.discount)));
                }
            } else {
                DialogUtils.showErrMessage(context, getResources().getString(R.string.the_discount_validity_is_expired));
            }
        }
    }

    /**
     * Reformats the quantity while it is typed; empty text is left alone. The raw text is stored
     * in tempQuantity and the formatted text is written back. That setText re-enters this method,
     * which stops once the text equals tempQuantity.
     */
    TextWatcher quantityChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!Util.isEmpty(s) && !tempQuantity.equalsIgnoreCase(s.toString())) {
                String changedString = s.toString();
                tempQuantity = changedString;
                changedString = CurrencyUtil.toFormattedDecimals(changedString);
                // setText replaces the whole text, so the cursor is placed again from the
                // formatted length.
                inputQuantity.setText(changedString);
                setEditTextSelection(changedString.length(), 0, inputQuantity);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Uses the same re-entrant formatting guard as the quantity watcher, compared against
     * tempSellingPrice.
     */
    TextWatcher sellingPriceChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!Util.isEmpty(s) && !tempSellingPrice.equalsIgnoreCase(s.toString())) {
                String changedString = s.toString();
                tempSellingPrice = changedString;
                changedString = CurrencyUtil.toFormattedDecimals(changedString);
                inputSellingPrice.setText(changedString);
                setEditTextSelection(changedString.length(), 0, inputSellingPrice);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Only a non-empty value above zero replaces the item's quantity or price. For example, a
     * quantity of 0 leaves the earlier quantity in place while the rest of the update still runs.
     */
    public void onUpdate(View view) {
        String quantity = Util.validateNull(inputQuantity.getText());
        if (!Util.isEmpty(quantity)) {
            double quantity_d = Double.parseDouble(quantity);
            if (quantity_d > 0) {
                saleItem.quantity = quantity_d;
            }
        }
        String sellingprice = Util.validateNull(inputSellingPrice.getText());
        if (!Util.isEmpty(sellingprice)) {
            double sellingprice_d = Double.parseDouble(sellingprice);
            if (sellingprice_d > 0) {
                saleItem.sellingPrice = sellingprice_d;
            }
        }

        // 2 marks an item update
        TempSaleItems.cartUpdateType = 2;
        // The cart slot is replaced in both branches. Without an order id the edit stays local and
        // the screen closes now; with one, the order is sent to the server and the screen closes
        // from that callback.
        if (TempTxnData.orderId == null) {
            TempSaleItems.updateTempSaleItems(position, saleItem);
            finish();
        } else {
            TempSaleItems.updateTempSaleItems(position, saleItem);
            updateOrderItem();
        }
        // Runs right after finish() or the server request is started, without waiting for the
        // reply.
        setCartDataForCDS();
    }

    /**
     * Progress is shown until the server replies. On success the returned order is stored locally
     * and the screen closes. On an offline failure code, the same request is queued for
     * OrderPostWorker, which runs only once a network is connected. The call is then handled as a
     * success, with the request body stored instead. Any other failure hides the progress, shows
     * the error message and keeps the screen open.
     */
    private void updateOrderItem() {

        showProgressDialog(true);

        // Built after onUpdate has written the edited item into TempSaleItems. The offline branch
        // serializes this same object, so the queued post matches what was sent.
        final OrderObject requestBody = RequestBuilder.getOrderRequest(context, false);
        RcWebServices.getInstance(context).updateOrder(requestBody, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject data) {

                // The insert's callback is empty, so finish() does not wait for the local write.
                ControllerOrder.getInstance().insertOrder(data, aVoid -> {
                });

                showProgressDialog(false);
                finish();
            }

            @Override
            public void onFailure(int failureCode, String message) {
                showProgressDialog(false);

                if (RcApiResponseCodes.isOfflineCodes(failureCode)) {
                    Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    Data.Builder data = new Data.Builder();

                    Gson gson = new Gson();
                    // The worker receives the request as JSON under ORDER_POST_WORKER_REQUEST,
                    // together with IS_UPDATE set to true.
                    data.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, gson.toJson(requestBody));
                    data.putBoolean(OrderPostWorker.IS_UPDATE, true);

                    OneTimeWorkRequest.Builder orderPostWorker = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    orderPostWorker.setConstraints(constraints);
                    orderPostWorker.setInputData(data.build());
                    WorkManager.getInstance().enqueue(orderPostWorker.build());

                    onSuccess(requestBody);
                } else {
                    DialogUtils.showErrMessage(context, message);
                }
            }
        });
    }

    /**
     * Asks for the value of a variable discount. The label depends on whether the type is
     * percentage or amount; any other type keeps the layout's default label. The entered text goes
     * through the same formatting guard as the cart fields, here compared against
     * tempVariableDiscount.
     */
    private void showVariableDiscountDialog(DiscountEntity discountEntity) {
        final View customLayout = LayoutInflater.from(context).inflate(R.layout.zeroitem_dialog, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customLayout);

        final TextView textLabel = customLayout.findViewById(R.id.textLabel);
        if (discountEntity.getDiscountType() == DiscountType.PERCENTAGE.getId()) {
            textLabel.setText(R.string.enter_discount_percentage);
        } else if (discountEntity.getDiscountType() == DiscountType.AMOUNT.getId()) {
            textLabel.setText(R.string.enter_discount_amount);
        }

        inputVariableDiscount = customLayout.findViewById(R.id.userInput);
        inputVariableDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!Util.isEmpty(s) && !tempVariableDiscount.equalsIgnoreCase(s.toString())) {
                    String changedString = s.toString();
                    tempVariableDiscount = changedString;
                    changedString = CurrencyUtil.toFormattedDecimals(changedString);
                    inputVariableDiscount.setText(changedString);
                    setEditTextSelection(changedString.length(), 0, inputVariableDiscount);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // click handling is attached to the buttons after the dialog is shown
        builder.setCancelable(false).setPositiveButton(getResources().getString(R.string.set), (dialog, which) -> {

        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {

        });

        // create and show the alert dialog
        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Keeps the soft keyboard up so the value can be typed at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();

        // getButton returns the buttons only once the dialog is shown. A listener set on the
        // button itself takes the place of the dialog's auto-dismiss, so an invalid value keeps
        // the dialog open.
        Button buttonSet = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        buttonSet.setOnClickListener(view -> {
            // Commas are removed before parsing. Text that still cannot be parsed, such as an
            // empty field, counts as 0 and gets the greater-than-zero message.
            String amount = Util.validateNull(inputVariableDiscount.getText()).replaceAll(",", "");
            double amt;
            try {
                amt = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                amt = 0;
            }

            if (amt <= 0) {
                DialogUtils.showMessageDialog(context,
                        getResources().getString(R.string.variable_Amount),
                        getResources().getString(R.string.value_mustbegreaterthan_0));
            } else {
                saleItem.discountId = discountEntity.getDiscountID();
                inputDiscountType.setText(discountEntity.getDescription());
                // The entered value is written onto the entity only for this calculation. The
                // entity may be shared with discountList or discountsMap, so its original rate is
                // restored afterwards and picking it again asks for the value once more.
                double originalRate = discountEntity.getRate();
                discountEntity.setRate(amt);
                TempSaleItems.calculateDiscount(discountEntity, saleItem);
                discountEntity.setRate(originalRate);
                inputDiscount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(saleItem.discount)));
                dialog.dismiss();
            }
        });

        Button buttonCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Cancel only closes the dialog, so the item and the amount field keep their earlier
        // values even though discount already points at this entity.
        buttonCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
}
