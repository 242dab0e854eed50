/*
 * Adds a variable-priced item through a full-screen dialog: the user types a quantity and a price
 * on two on-screen keypads, can mark the item non-taxable, and adds a priced copy of the product
 * to the cart. Both keypads feed one shared routine that writes to whichever field holds focus, so
 * each button handler moves focus before it types, deletes or clears. Typed digits build up in the
 * itemQuantity and itemAmount strings, while add-to-cart reads the displayed field text instead.
 * The product and an optional modifier list are set before showing and kept across recreation
 * through the saved instance state.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.albezo.servio.R;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.AttributesProductActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ModifierPreviewActivity;
import com.albezo.servio.activity.OrderAddNewItemActivity;
import com.albezo.servio.activity.ProductsActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.NoImeEditText;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.util.CurrencyUtil;

import java.io.Serializable;
import java.util.List;

public class VariableItemDialogFragment extends BaseDialogFragment {

    public static final String TAG = VariableItemDialogFragment.class.getSimpleName();
    /**
     * Set by a factory or by setProduct and restored from saved state. Add-to-cart copies it
     * rather than changing it.
     */
    private ProductEntity product;
    private LinearLayout llQuantityFields;
    private RelativeLayout relQuantityKeypad;
    /**
     * Read only when a modifier-type product is added, where it goes to TempSaleItems along with
     * the item.
     */
    private List<ModifierWithOptions> selectedModifierWithOptionList;
    private NoImeEditText edtQuantity, edtPrice;
    private AppCompatCheckBox mNonTaxItem;
    /**
     * Mirrors the checkbox: it is updated on each click and cleared by reset, and add-to-cart
     * reads it to zero the tax fields.
     */
    public boolean isNonTaxItem = false;
    /**
     * Price digits typed so far, read as hundredths. It starts as "0", so a first digit 5 gives
     * "05", shown as 0.05.
     */
    private String itemAmount = "0";
    /**
     * Quantity digits typed so far. It starts empty while the field shows 1.00, so the first digit
     * replaces that default: 2 gives 0.02.
     */
    private String itemQuantity = "";
    private final boolean isDecimalEnabled = true;

    public static VariableItemDialogFragment newInstance(ProductEntity product) {
        VariableItemDialogFragment instance = new VariableItemDialogFragment();
        instance.product = product;
        return instance;
    }

    /**
     * The cast throws ClassCastException unless the given Product really is a ProductEntity.
     */
    public static VariableItemDialogFragment newInstance(Product itemProduct) {
        VariableItemDialogFragment instance = new VariableItemDialogFragment();
        instance.product = (ProductEntity) itemProduct;

        return instance;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_frogment_variable_item, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog recreated after rotation or a process restore gets its item back from the saved
        // state.
        if (savedInstanceState != null) {
            product = (ProductEntity) savedInstanceState.getSerializable("product");
            selectedModifierWithOptionList = (List<ModifierWithOptions>) savedInstanceState.getSerializable("modifierOptions");
        }
        // Both dimensions are MATCH_PARENT, so the dialog fills the window.
        setDialogWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initViews();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The product is kept only here and not in an arguments bundle, so a recreated dialog can
        // find it only through this saved state.
        outState.putSerializable("product", product);
        outState.putSerializable("modifierOptions", (Serializable) selectedModifierWithOptionList);
    }

    private void initViews() {
        View root = getView();
        if (null != root) {
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            // The listener acts only on the close item, but it returns true and so consumes every
            // menu click.
            toolbar.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.menu_close) {
                    dismissDialogFragment();
                }
                return true;
            });
            toolbar.inflateMenu(R.menu.menu_dialog_fragment);
            toolbar.setTitle(getString(R.string.variable_priced_item));
            toolbar.setTitleMarginStart(32);

            llQuantityFields = root.findViewById(R.id.llQuantity);
            relQuantityKeypad = root.findViewById(R.id.relQuantityKeypad);
            edtQuantity = root.findViewById(R.id.edtQuantity);
            edtPrice = root.findViewById(R.id.edtPrice);

            mNonTaxItem = root.findViewById(R.id.nonTaxItem);
            mNonTaxItem.setOnClickListener(v -> isNonTaxItem = ((AppCompatCheckBox) v).isChecked());

            // The quantity field starts by showing 1.00 while itemQuantity is still empty. The
            // price field starts empty with a 0.00 hint.
            edtQuantity.setText(CurrencyUtil.toTwoDecimals(1.0));
            edtPrice.setText("");
            edtPrice.setHint(CurrencyUtil.toTwoDecimals(0.0));

            Button btn1 = root.findViewById(R.id.btn_1);
            Button btn2 = root.findViewById(R.id.btn_2);
            Button btn3 = root.findViewById(R.id.btn_3);
            Button btn4 = root.findViewById(R.id.btn_4);
            Button btn5 = root.findViewById(R.id.btn_5);
            Button btn6 = root.findViewById(R.id.btn_6);
            Button btn7 = root.findViewById(R.id.btn_7);
            Button btn8 = root.findViewById(R.id.btn_8);
            Button btn9 = root.findViewById(R.id.btn_9);
            Button btn0 = root.findViewById(R.id.btn_0);

            Button btnBack = root.findViewById(R.id.btnBack);
            Button btnClear = root.findViewById(R.id.btnClear);

            // All ten quantity digits share one handler, which takes the digit from the button's
            // label.
            btn1.setOnClickListener(qtyNumberClicked);
            btn2.setOnClickListener(qtyNumberClicked);
            btn3.setOnClickListener(qtyNumberClicked);
            btn4.setOnClickListener(qtyNumberClicked);
            btn5.setOnClickListener(qtyNumberClicked);
            btn6.setOnClickListener(qtyNumberClicked);
            btn7.setOnClickListener(qtyNumberClicked);
            btn8.setOnClickListener(qtyNumberClicked);
            btn9.setOnClickListener(qtyNumberClicked);
            btn0.setOnClickListener(qtyNumberClicked);

            // Focus moves to the quantity field first because onBackButtonClicked and
            // onClearClicked choose their target by focus.
            btnBack.setOnClickListener(v -> {
                edtPrice.clearFocus();
                edtQuantity.requestFocus();
                onBackButtonClicked();
            });

            btnClear.setOnClickListener(v -> {
                edtPrice.clearFocus();
                edtQuantity.requestFocus();
                itemQuantity = "";
                onClearClicked();
            });

            Button pBtn1 = root.findViewById(R.id.pBtn1);
            Button pBtn2 = root.findViewById(R.id.pBtn2);
            Button pBtn3 = root.findViewById(R.id.pBtn3);
            Button pBtn4 = root.findViewById(R.id.pBtn4);
            Button pBtn5 = root.findViewById(R.id.pBtn5);
            Button pBtn6 = root.findViewById(R.id.pBtn6);
            Button pBtn7 = root.findViewById(R.id.pBtn7);
            Button pBtn8 = root.findViewById(R.id.pBtn8);
            Button pBtn9 = root.findViewById(R.id.pBtn9);
            Button pBtn0 = root.findViewById(R.id.pBtn0);

            Button pBtnBack = root.findViewById(R.id.pBtnBack);
            Button pBtnClear = root.findViewById(R.id.pBtnClear);

            // The price keypad mirrors the quantity keypad, but its handlers move focus to the
            // price field instead.
            pBtn1.setOnClickListener(priceNumberClicked);
            pBtn2.setOnClickListener(priceNumberClicked);
            pBtn3.setOnClickListener(priceNumberClicked);
            pBtn4.setOnClickListener(priceNumberClicked);
            pBtn5.setOnClickListener(priceNumberClicked);
            pBtn6.setOnClickListener(priceNumberClicked);
            pBtn7.setOnClickListener(priceNumberClicked);
            pBtn8.setOnClickListener(priceNumberClicked);
            pBtn9.setOnClickListener(priceNumberClicked);
            pBtn0.setOnClickListener(priceNumberClicked);

            pBtnBack.setOnClickListener(v -> {
                edtQuantity.clearFocus();
                edtPrice.requestFocus();
                onBackButtonClicked();
            });

            pBtnClear.setOnClickListener(v -> {
                edtQuantity.clearFocus();
                edtPrice.requestFocus();
                onClearClicked();
            });

            AppCompatButton btnReset = root.findViewById(R.id.btnReset);
            AppCompatButton btnAddToCart = root.findViewById(R.id.btnAddToCart);

            btnReset.setOnClickListener(resetClicked);
            btnAddToCart.setOnClickListener(onAddToCartClicked);
        }
    }

    /**
     * Moving focus before appending makes setAmountAndQuantity treat the digit as part of the
     * quantity.
     */
    View.OnClickListener qtyNumberClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edtPrice.clearFocus();
            edtQuantity.requestFocus();

            String number = ((Button) v).getText().toString();
            setAmountAndQuantity(number);
        }
    };

    View.OnClickListener priceNumberClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edtQuantity.clearFocus();
            edtPrice.requestFocus();

            String number = ((Button) v).getText().toString();
            setAmountAndQuantity(number);
        }
    };

    // Typed digits accumulate as hundredths, so the field always shows two decimals.
    private void setAmountAndQuantity(String number) {
        // Focus decides the target: the quantity if its field holds focus, otherwise the price.
        // For example, digits 1, 2, 5 on the price keypad make itemAmount "0125", shown as 1.25.
        if (edtQuantity.isFocused()) {
            itemQuantity += number;
            edtQuantity.setText(CurrencyUtil.toTwoDecimals((Double.parseDouble(itemQuantity)) / 100));
        } else {
            itemAmount += number;
            edtPrice.setText(CurrencyUtil.toTwoDecimals((Double.parseDouble(itemAmount)) / 100));
        }
    }

    public void onBackButtonClicked() {
        // Drops the last typed digit of the focused field and shows the rest again as hundredths.
        if (edtQuantity.isFocused()) {
            // For example, "125" becomes "12", shown as 0.12. If what remains is zero, such as "0"
            // left from "05", the field is emptied.
            if (itemQuantity.length() > 1) {
                itemQuantity = itemQuantity.substring(0, itemQuantity.length() - 1);
                if ((Double.parseDouble(itemQuantity)) / 100.0 == 0) {
                    edtQuantity.setText("");
                } else {
                    edtQuantity.setText(CurrencyUtil.toTwoDecimals((Double.parseDouble(itemQuantity)) / 100));
                }
            } else if (itemQuantity.length() == 1) {
                itemQuantity = itemQuantity.substring(0, itemQuantity.length() - 1);
                edtQuantity.setText("");
                edtQuantity.setHint(CurrencyUtil.toTwoDecimals(1.0));
            }
        } else {
            // The price string keeps its leading "0": "05" becomes "0", shown as 0.00, and once
            // only "0" is left, further presses do nothing.
            if (itemAmount.length() > 1) {
                itemAmount = itemAmount.substring(0, itemAmount.length() - 1);
                if ((Double.parseDouble(itemAmount)) / 100.0 == 0) {
                    edtPrice.setText(CurrencyUtil.toTwoDecimals(0.0));
                } else {
                    edtPrice.setText(CurrencyUtil.toTwoDecimals((Double.parseDouble(itemAmount)) / 100));
                }
            }
        }
    }

    public void onClearClicked() {
        // The price is cleared only when its field actually has focus, so with neither field
        // focused nothing changes.
        if (edtQuantity.isFocused()) {
            itemQuantity = "";
            edtQuantity.setText("");
            edtQuantity.setHint(CurrencyUtil.toTwoDecimals(1.0));
        } else if (edtPrice.isFocused()) {
            // Goes back to "0", the same starting point as a fresh dialog.
            itemAmount = "0";
            edtPrice.setText("");
            edtPrice.setHint(CurrencyUtil.toTwoDecimals(0.0));
        }
    }

    View.OnClickListener onAddToCartClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Works on a copy built from the product, so the original stays unchanged between
            // adds.
            ProductEntity finalProduct = new ProductEntity(product);
            // Reads the displayed text rather than itemQuantity, and removes commas so that text
            // with grouping separators parses as a number.
            String itemQty = Util.validateNull(edtQuantity.getText()).replaceAll(",", "");
            // An empty quantity field, as after clearing or deleting every digit, counts as 1.00.
            if (Util.isEmpty(itemQty)) {
                itemQty = CurrencyUtil.toTwoDecimals(1.0);
            }
            if (Double.parseDouble(itemQty) <= 0.0) {
                DialogUtils.showMessageDialog(context, getString(R.string.variableAmount),
                        getString(R.string.value_must_greater_than_zero));
                return;
            }
            String itemPrice = Util.validateNull(edtPrice.getText()).replaceAll(",", "");

            // The price has no default: an empty price is rejected, as is zero or less.
            if (Util.isEmpty(itemPrice) || Double.parseDouble(itemPrice) <= 0.0) {
                DialogUtils.showMessageDialog(context, getString(R.string.variableAmount),
                        getString(R.string.value_must_greater_than_zero));
                return;
            }

            try {
                // The entered quantity goes into quantityOnHand and the entered price into
                // sellingPrice. The copy is flagged as a variable item sold by quantity.
                finalProduct.setQuantityOnHand(Double.parseDouble(itemQty));
                finalProduct.setSellingPrice(Double.parseDouble(itemPrice));
                finalProduct.setVariableItem(true);
                finalProduct.setQtyToSaleItem(true);

                // A non-taxable item gets its tax ID and tax-inclusive value set to 0.
                if (isNonTaxItem) {
                    finalProduct.setTaxID(0);
                    finalProduct.setTaxInc(0);
                }

                // A modifier-type product goes to TempSaleItems with the selected modifier list.
                // Its callback shows the added-to-cart toast, dismisses the dialog and finishes
                // the host activity.
                if (finalProduct.getTypeID() == ItemType.MODIFIER.getCode()) {
                    TempSaleItems.addToTempSaleItems(finalProduct, selectedModifierWithOptionList, () -> {
                        String productName = product.getName();
                        Toast.makeText(context, productName + " " + getString(R.string.iss_added_to_cart), Toast.LENGTH_SHORT).show();
                        dismissDialogFragment();
                        activity.finish();
                    });
                } else {
                    // Other products are routed by host. The home and cart screens use their
                    // fly-to-cart animation, and the screens below add through TempSaleItems with
                    // ModifierPreviewActivity and their own follow-up callback. A host not listed
                    // here adds nothing.
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) activity).addToCartWithFlyAnimation(v, finalProduct);
                    } else if (context instanceof CartItemsActivity) {
                        ((CartItemsActivity) activity).addToCartWithFlyAnimation(v, finalProduct);
                    } else if (context instanceof AttributesProductActivity) {
                        TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, finalProduct,
                                () -> ((AttributesProductActivity) context).onBackPressed());
                    } else if (context instanceof OrderAddNewItemActivity) {
                        TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, finalProduct,
                                () -> ((OrderAddNewItemActivity) context).setButton());
                    } else if (context instanceof ProductsActivity || context instanceof AddEditProductsActivity) {
                        // The cart's product search and new-product screens close once the item
                        // is added, as they do for a priced item.
                        TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, finalProduct, activity::finish);
                    }

                    // Dismisses as soon as the add has started, without waiting for the
                    // TempSaleItems callbacks.
                    dismissDialogFragment();
                }
            } catch (Exception e) {
                // Any exception during the add shows the same greater-than-zero message as a
                // failed check.
                e.printStackTrace();
                DialogUtils.showMessageDialog(context, getString(R.string.variableAmount),
                        getString(R.string.value_must_greater_than_zero));
            }
        }
    };

    View.OnClickListener resetClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restores the starting display and the non-tax flag. The quantity string becomes "0",
            // so later digits read the same as from empty: "05" still shows 0.05.
            mNonTaxItem.setChecked(false);
            isNonTaxItem = false;
            itemAmount = "0";
            itemQuantity = "0";
            edtQuantity.setText(CurrencyUtil.toTwoDecimals(1.0));
            edtPrice.setText("");
            edtPrice.setHint(CurrencyUtil.toTwoDecimals(0.0));
        }
    };

    /**
     * The list is stored as given and read only when a modifier-type product is added.
     */
    public void setModifierOptionList(List<ModifierWithOptions> selectedModifierWithOptionList) {
        this.selectedModifierWithOptionList = selectedModifierWithOptionList;
    }

}
