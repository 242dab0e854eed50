/*
 * Lets the user key a price and a quantity for a general-merchandise item on an on-screen number
 * pad and add it to the current sale. Each digit key appends to a string buffer for the focused
 * input: price when the price input holds focus, quantity otherwise. The input then shows that
 * buffer divided by 100 with two decimals. Adding builds a ProductEntity with fixed values, reads
 * price and quantity back from the displayed text rather than the buffers, and hands it to
 * TempSaleItems. On success the inputs are reset and the host's cart summary is refreshed, while
 * the non-taxable choice is kept in CommonPreferences.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ModifierPreviewActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.NoImeEditText;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.util.CurrencyUtil;

public class GeneralItemFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "GeneralItemFragment";

    private MaterialButton itemDetails;
    private NoImeEditText inputItemPrice;
    private NoImeEditText inputItemQuantity;
    private AppCompatCheckBox checkboxNonTaxable;

    public Button keyNumber0, keyNumber1, keyNumber2, keyNumber3, keyNumber4, keyNumber5,
            keyNumber6, keyNumber7, keyNumber8, keyNumber9;
    public AppCompatImageButton keyNumberAdd, keyNumberBack;

    /**
     * These caps apply to the digit buffers, not to the displayed text, which adds a decimal point
     * and, for price, the currency format.
     */
    private final int PRICE_FILED_MAX_LENGTH = 12;
    private final int QTY_FILED_MAX_LENGTH = 9;
    /**
     * Raw digit buffers in hundredths, so "125" in itemPrice means 1.25; empty means nothing typed
     * yet.
     */
    private String itemPrice = "", itemQuantity = "";

    /**
     * When true, the added item gets taxID 0 and taxExempt true; it mirrors the checkbox and the
     * stored preference.
     */
    private boolean isNonTaxable = false;

    public GeneralItemFragment() {
    }

    public static GeneralItemFragment newInstance() {
        return new GeneralItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_item, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Runs from onActivityCreated, and everything is skipped when the fragment has no view, so
     * every view field stays null until a view exists.
     */
    private void initViews() {
        final View view = getView();
        if (view != null) {
            itemDetails = view.findViewById(R.id.itemFinalPrice);
            inputItemPrice = view.findViewById(R.id.inputItemPrice);
            inputItemQuantity = view.findViewById(R.id.inputItemQuantity);
            checkboxNonTaxable = view.findViewById(R.id.checkboxNonTaxable);

            keyNumber1 = view.findViewById(R.id.key_number1);
            keyNumber2 = view.findViewById(R.id.key_number2);
            keyNumber3 = view.findViewById(R.id.key_number3);
            keyNumber4 = view.findViewById(R.id.key_number4);
            keyNumber5 = view.findViewById(R.id.key_number5);
            keyNumber6 = view.findViewById(R.id.key_number6);
            keyNumber7 = view.findViewById(R.id.key_number7);
            keyNumber8 = view.findViewById(R.id.key_number8);
            keyNumber9 = view.findViewById(R.id.key_number9);
            keyNumber0 = view.findViewById(R.id.key_number0);

            keyNumberBack = view.findViewById(R.id.key_back);
            keyNumberAdd = view.findViewById(R.id.key_add);

            keyNumber1.setOnClickListener(this);
            keyNumber2.setOnClickListener(this);
            keyNumber3.setOnClickListener(this);

            keyNumber4.setOnClickListener(this);
            keyNumber5.setOnClickListener(this);
            keyNumber6.setOnClickListener(this);

            keyNumber7.setOnClickListener(this);
            keyNumber8.setOnClickListener(this);
            keyNumber9.setOnClickListener(this);

            keyNumber0.setOnClickListener(this);
            keyNumberBack.setOnClickListener(this);
            keyNumberAdd.setOnClickListener(this);
            // Returning false leaves the long press unconsumed, so Android can still deliver the
            // ordinary click on release, which then runs onNumberBack on the just-cleared buffer.
            keyNumberBack.setOnLongClickListener(v -> {
                //On Clear long press;
                setDefaultValues();
                return false;
            });

            // Restores the stored choice, though setDefaultValues at the end of this method
            // unchecks the box again.
            isNonTaxable = CommonPreferences.isNonTaxable();
            checkboxNonTaxable.setChecked(isNonTaxable);
            // Each toggle is written straight to CommonPreferences so the choice outlives this
            // fragment.
            checkboxNonTaxable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                isNonTaxable = isChecked;
                CommonPreferences.setNonTaxable(isChecked);
                setItemDetails();
            });
            // Digits go to price only while it holds focus, so the grey input is the one the
            // keypad is not feeding.
            inputItemPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    inputItemPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    inputItemQuantity.setTextColor(ContextCompat.getColor(context, R.color.newGrey));
                } else {
                    inputItemQuantity.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    inputItemPrice.setTextColor(ContextCompat.getColor(context, R.color.newGrey));
                }
            });

            // The pending item is added first only when a price was typed; the cart opens either
            // way.
            itemDetails.setOnClickListener(v -> {
                if (!Util.isEmpty(itemPrice)) {
                    onItemAdd();
                }
                setItemDetails();
                startNewActivity(CartItemsActivity.class, true);
            });

            setDefaultValues();
            setItemDetails();
        }
    }

    /**
     * If the box was checked, unchecking it here goes through the listener set in initViews, so it
     * also clears isNonTaxable and stores false. Focus moves to price so the next digit lands in
     * the price buffer.
     */
    private void setDefaultValues() {
        checkboxNonTaxable.setChecked(false);
        inputItemPrice.requestFocus();
        // The buffers are emptied while the inputs show the zero strings, so the next digit starts
        // a fresh number.
        itemPrice = "";
        itemQuantity = "";
        final String ZERO_PRICE_DECIMAL = getString(R.string.zero_price_decimal);
        final String DEFAULT_QTY_DECIMAL = getString(R.string.default_qty_decimal);
        inputItemPrice.setText(ZERO_PRICE_DECIMAL);
        inputItemQuantity.setText(DEFAULT_QTY_DECIMAL);
        inputItemPrice.setHint(ZERO_PRICE_DECIMAL);
        inputItemQuantity.setHint(DEFAULT_QTY_DECIMAL);
    }

    @Override
    public void onClick(View v) {
        // Routes each keypad id to its action; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.key_add: {
                onItemAdd();
            }
            break;

            case R.id.key_back: {
                onNumberBack();
            }
            break;

            case R.id.key_number0: {
                setSelectedPinInput("0");
            }
            break;

            case R.id.key_number1: {
                setSelectedPinInput("1");
            }
            break;

            case R.id.key_number2: {
                setSelectedPinInput("2");
            }
            break;

            case R.id.key_number3: {
                setSelectedPinInput("3");
            }
            break;

            case R.id.key_number4: {
                setSelectedPinInput("4");
            }
            break;

            case R.id.key_number5: {
                setSelectedPinInput("5");
            }
            break;

            case R.id.key_number6: {
                setSelectedPinInput("6");
            }
            break;

            case R.id.key_number7: {
                setSelectedPinInput("7");
            }
            break;

            case R.id.key_number8: {
                setSelectedPinInput("8");
            }
            break;

            case R.id.key_number9: {
                setSelectedPinInput("9");
            }
            break;

        }
        setItemDetails();
    }


    /**
     * Example: price buffer "12" plus key "5" becomes "125", which is parsed, divided by 100 and
     * shown as 1.25 inside the currency format string. Quantity is scaled the same way but not
     * formatted as currency, so keys 2, 0, 0 show 2.00.
     */
    private void setSelectedPinInput(String inputValue) {
        if (inputItemPrice.isFocused()) {
            // The length is checked before appending, so a buffer already holding the max length
            // takes no more digits (12 for price, 9 for quantity).
            if (itemPrice.length() < PRICE_FILED_MAX_LENGTH) {
                itemPrice = itemPrice + inputValue;
                inputItemPrice.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(Double.parseDouble(itemPrice) / 100)));

            } else {
                showToast(getString(R.string.field_maximum_length_is_reached));
            }
        } else {
            if (itemQuantity.length() < QTY_FILED_MAX_LENGTH) {
                itemQuantity = itemQuantity + inputValue;
                inputItemQuantity.setText(CurrencyUtil.toTwoDecimals(Double.parseDouble(itemQuantity) / 100));

            } else {
                showToast(getString(R.string.field_maximum_length_is_reached));
            }
        }
    }


    /**
     * Drops the last digit of the focused buffer and redraws it. For example, "125" becomes "12"
     * and shows 0.12. A result that parses to zero, such as "05" becoming "0", shows 0.00. A
     * buffer of one digit or none is emptied, and the input shows the default string instead.
     */
    private void onNumberBack() {
        if (inputItemPrice.isFocused()) {
            if (itemPrice.length() > 1) {
                itemPrice = itemPrice.substring(0, itemPrice.length() - 1);
                if (Double.parseDouble(itemPrice) / 100 == 0) {
                    inputItemPrice.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(0.00)));
                } else {
                    inputItemPrice.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(Double.parseDouble(itemPrice) / 100)));
                }

            } else {
                itemPrice = "";
                inputItemPrice.setText(getString(R.string.default_price_decimal));
            }

        } else {
            if (itemQuantity.length() > 1) {
                itemQuantity = itemQuantity.substring(0, itemQuantity.length() - 1);
                if (Double.parseDouble(itemQuantity) / 100 == 0) {
                    inputItemQuantity.setText(CurrencyUtil.toTwoDecimals(0.00));
                } else {
                    inputItemQuantity.setText(CurrencyUtil.toTwoDecimals(Double.parseDouble(itemQuantity) / 100));
                }

            } else {
                itemQuantity = "";
                inputItemQuantity.setText(getString(R.string.default_qty_decimal));
            }
        }
    }

    /**
     * Builds a fixed general-merchandise product whose only user-supplied values are price,
     * quantity and tax status.
     */
    private void onItemAdd() {
        ProductEntity entity = new ProductEntity();
        entity.setItemID("0");
        entity.setUpc("0");
        entity.setName("General Merchandise");
        entity.setUnitOfMeasure("1");
        entity.setDepartmentID(1);
        entity.setCategoryID(1);
        entity.setSubCategoryID(1);
        // Non-taxable items get tax id 0 with taxExempt true; all others get tax id 1.
        entity.setTaxID(isNonTaxable ? 0 : 1);
        entity.setTypeID(1);
        entity.setStatus("Active");
        entity.setVendorCode("zzz999");
        entity.setSerializationLevel(0);
        entity.setTaxInc(0);
        entity.setVariableItem(true);
        entity.setTaxExempt(isNonTaxable);
        entity.setQtyToSaleItem(true);
        // Quantity is read from the displayed text, and a value of zero or less falls back to 1.0.
        double quantityOnHand = Double.parseDouble(Util.validateNull(inputItemQuantity.getText()));
        if (quantityOnHand > 0) {
            entity.setQuantityOnHand(quantityOnHand);
        } else {
            entity.setQuantityOnHand(1.0);
        }
        // This local double shadows the digit-buffer field. Only "$" is stripped from the
        // formatted price before parsing.
        double itemPrice = Double.parseDouble(Util.validateNull(inputItemPrice.getText()).replace("$", ""));
        entity.setSellingPrice(itemPrice);
        // A zero price stops the add with a dialog and leaves the inputs as they are.
        if (entity.getSellingPrice() == 0) {
            DialogUtils.showMessageDialog(context, getString(R.string.oops), getString(R.string.pleaseEnterProductPriceToAddToCart));
        } else {
            // The callback clears the inputs and casts the host to HomeActivity, so that step
            // needs this fragment to be hosted by a HomeActivity.
            TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, entity, () -> {
                showToast(getString(R.string.iss_added_to_cart));
                setDefaultValues();
                ((HomeActivity) activity).updateCartItemDetails(false);
            });
        }
    }

    private void setItemDetails() {
    }
}
