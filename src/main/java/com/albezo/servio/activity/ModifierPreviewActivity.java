/*
 * Lets the user choose modifier options for one product before it goes into the temporary sale
 * list, or change the options of a cart line already there. onCreate reads the product and, for an
 * edit, copies of that line's modifiers. initView sets up the price and buttons and, after a short
 * delay, getModifierData fills the outer ModifierAdapter, whose rows each hold a
 * ModifierOptionsAdapter for one modifier's options. Option rows record each choice on the option
 * entity and update the shared running price itemTempPrice and the summary map selModMap.
 * addModifiersToCart then reads the entities back, checks mandatory modifiers and adds or replaces
 * the cart line, possibly through a force-quantity or variable-price dialog.
 */
package com.albezo.servio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.ForceQuantityDialog;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.viewmodel.ModifierConfigViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.SkuType;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ModifierPreviewActivity extends BaseActivity {
    private static final String TAG = ModifierPreviewActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate: the serialized product, whether the screen edits an
     * existing cart line, and that line's index in the temp sale list.
     */
    public static final String PRODUCT_OBJECT = "PRODUCT_OBJECT";
    public static final String IS_FROM_EDIT = "IS_FROM_EDIT";
    public static final String EDIT_SALE_ITEM_POSITION = "EDIT_SALE_ITEM_POSITION";

    private RecyclerView recyclerModifierView;
    private ModifierAdapter modifierAdapter;
    private ModifierConfigViewModel modifierConfigViewModel;
    private AppCompatTextView itemName, itemPrice, selectedItems, emptyModifiersPh;
    private MaterialButton btnAddToCart, btnClear;
    private ProductEntity product;
    /**
     * -1 while adding a new item; otherwise the index in TempSaleItems of the line being edited,
     * which is deleted before its replacement is added.
     */
    private int position = -1;
    /**
     * itemQty multiplies the price shown but not the price stored. itemTempPrice is the running
     * unit price including the chosen options. itemBasePrice is the product's selling price when
     * the screen opened, and a value of zero later sends the item through the variable-price
     * dialog.
     */
    private double itemQty = 0.0, itemTempPrice = 0.0, itemBasePrice = 0.0;
    /**
     * Chooses the cart button's label and whether getModifierData shows the copied modifiers
     * instead of reading the database.
     */
    private boolean isFromEdit;
    /**
     * The list the outer adapter was built from. The clear button and addModifiersToCart read it,
     * and addModifiersToCart uses its order for the modifiers sent to the cart.
     */
    private List<ModifierWithOptions> cacheModifiersList;
    /**
     * Filled in onCreate with copies of the edited line's modifiers; getModifierData shows them
     * only when isFromEdit is set and the list is not empty.
     */
    List<ModifierWithOptions> selectedModifierList = new ArrayList<>();
    ArrayMap<ModifiersEntity, List<ModifierOptionsEntity>> selectedTextArray = new ArrayMap<>();

    /**
     * Summary state for setSelectedItems: modifier name mapped to the names of its chosen options.
     * Keys are names, so two modifiers that share a name share one entry.
     */
    ArrayMap<String, List<String>> selModMap = new ArrayMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifier_preview);
        displayBackButton();
        Intent intent = getIntent();
        // initView reads the selling price from product straight away, so this extra must be
        // present.
        if (intent.hasExtra(PRODUCT_OBJECT))
            product = (ProductEntity) intent.getSerializableExtra(PRODUCT_OBJECT);

        if (intent.hasExtra(IS_FROM_EDIT))
            isFromEdit = intent.getBooleanExtra(IS_FROM_EDIT, false);

        if (intent.hasExtra(EDIT_SALE_ITEM_POSITION)) {
            position = intent.getIntExtra(EDIT_SALE_ITEM_POSITION, -1);
            // A position of -1 means a new item. A valid position reuses the modifiers stored on
            // that cart line, and this requires the index to exist in the temp sale list. The rows
            // keep their choices on the option entities, so the screen works on copies of the
            // line's options, and the line changes only when the update is added.
            if (position > -1 && TempSaleItems.getTempSaleItemsList().get(position).modifiersCartList != null)
                for (ModifierWithOptions saved : TempSaleItems.getTempSaleItemsList().get(position).modifiersCartList) {
                    // Only the options are cloned. The modifier entity is the cart line's own, so
                    // setItemID in addModifiersToCart also writes to that line's modifier.
                    ModifierWithOptions copy = new ModifierWithOptions();
                    copy.setModifier(saved.getModifier());
                    copy.setModifierOptions(new ArrayList<>());
                    if (saved.getModifierOptions() != null)
                        for (ModifierOptionsEntity option : saved.getModifierOptions())
                            copy.getModifierOptions().add(option.clone());
                    selectedModifierList.add(copy);
                }
        }
        setTitle(R.string.title_modifiers_selection);
        initView();
    }

    private void initView() {
        itemName = findViewById(R.id.itemName);
        itemPrice = findViewById(R.id.itemPrice);
        selectedItems = findViewById(R.id.selectedItems);

        recyclerModifierView = findViewById(R.id.recyclerModifierView);

        emptyModifiersPh = findViewById(R.id.emptyModifiersPh);
        btnClear = findViewById(R.id.btnClear);
        btnAddToCart = findViewById(R.id.btnAddToCart);

        // Both start at the product's selling price. itemBasePrice stays fixed as the base the
        // database observer recomputes from, while itemTempPrice moves with each choice.
        itemTempPrice = itemBasePrice = product.getSellingPrice();

        // A product that carries a sale quantity uses its quantityOnHand as the line quantity. For
        // example, 3 shows "3.0x Name" because itemQty is a double, and the shown price is
        // tripled; any other product counts as one unit.
        itemQty = product.isQtyToSaleItem() ? product.getQuantityOnHand() : 1;
        itemName.setText(String.format("%s%s", itemQty > 1 ? (itemQty + "x ") : "", product.getName()));

        setItemPrice(itemTempPrice);

        // The summary line stays hidden until setSelectedItems has something to list.
        selectedItems.setVisibility(View.GONE);

        // The view model is scoped to this activity, so the observer in getModifierData lives only
        // as long as the screen.
        modifierConfigViewModel = ViewModelProviders.of(this).get(ModifierConfigViewModel.class);
        showProgressDialog(true);
        // The modifier load is deferred by 500 ms behind the progress dialog. The dialog is hidden
        // once the modifiers are loaded into the list, or as soon as no modifiers are found.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getModifierData();
            }
        }, 500);

        btnClear.setOnClickListener(v -> {
            // Clear takes the options now chosen off the price, leaving the product's own price
            // (for an edit, the line's less its options), and empties the summary map before the
            // rows are rebound.
            itemTempPrice -= defaultOptionsPrice(cacheModifiersList);
            setItemPrice(itemTempPrice);
            selectedItems.setText("");
            selectedItems.setVisibility(View.GONE);
            selModMap = new ArrayMap<>();
            // The rows are rebuilt from a fresh database read on a background thread. This
            // replaces the entities whose flags the rows had changed with the stored ones. The
            // views are touched only inside runOnUiThread.
            AsyncTask.execute(() -> {
                cacheModifiersList = modifierConfigViewModel.getLiveModifiersWithOptionsByItemIDSingle(product.getItemID());
                runOnUiThread(() -> {
                    if (cacheModifiersList != null && cacheModifiersList.size() > 0) {
                        Logger.info(TAG, "Modifiers are found in local");
                        // A new adapter rebinds every row, and the binding puts the stored
                        // defaults back into the summary through setSelectedItems.
                        modifierAdapter = new ModifierAdapter(context, cacheModifiersList);
                        recyclerModifierView.setAdapter(modifierAdapter);
                        // The stored default options are shown chosen, so their prices are added.
                        itemTempPrice += defaultOptionsPrice(cacheModifiersList);
                        setItemPrice(itemTempPrice);
                    } else
                        emptyModifiersPh.setVisibility(View.VISIBLE);
                });
            });
        });

        if (isFromEdit)
            btnAddToCart.setText(R.string.update_cart);

        // The button is disabled at once so that a second tap cannot start another add while one
        // is running. addModifiersToCart enables it again when an add finishes or a check stops
        // it. The running unit price is written onto the product as its selling price before the
        // cart line is built.
        btnAddToCart.setOnClickListener(v -> {
            btnAddToCart.setEnabled(false);
            product.setSellingPrice(itemTempPrice);
            addModifiersToCart();
        });


    }

    /**
     * Shows the unit price times itemQty, to two decimals, through the price_str format. For
     * example, 4.50 with itemQty 2 shows 9.00. Callers pass the unit price.
     */
    private void setItemPrice(double itePrice) {
        itemPrice.setText(String.format(context.getString(R.string.price_str), CurrencyUtil.toTwoDecimals(itePrice * itemQty)));
    }

    /**
     * The price the options marked default add, as their rows add it: a radio or checkbox option
     * its differPrice, a button its quantity times differPrice, a text option nothing.
     */
    private double defaultOptionsPrice(List<ModifierWithOptions> modifiers) {
        double price = 0;
        if (modifiers != null)
            for (ModifierWithOptions modifier : modifiers)
                if (modifier.getModifierOptions() != null)
                    for (ModifierOptionsEntity option : modifier.getModifierOptions())
                        if (option.isDefault() && !modifier.getModifier().getSelectionType().equals("TEXT"))
                            price += (modifier.getModifier().getSelectionType().equals("BUTTON") ? option.getQuantity() : 1) * option.getDifferPrice();
        return price;
    }

    /**
     * Brings selModMap in step with one row's change and then rebuilds the whole summary text.
     * isRemove drops the first matching option name. isSingle replaces the modifier's list with
     * the one option, as radio and text rows need. Otherwise the option is appended to the list. A
     * modifier not yet in the map gets a new one-name list, whatever the flags say.
     */
    private void setSelectedItems(boolean isRemove, boolean isSingle, String modifier, String option) {
        if (selModMap.containsKey(modifier)) {
            if (isRemove) {
                List<String> optionList = selModMap.get(modifier);
                if (optionList != null && optionList.size() > 0) {
                    selModMap.remove(modifier);
                    for (int i = 0; i < optionList.size(); i++) {
                        if (option.equals(optionList.get(i))) {
                            optionList.remove(i);
                            break;
                        }
                    }
                    // A modifier with no names left loses its key, so it drops out of the summary.
                    if (optionList.size() > 0) selModMap.put(modifier, optionList);
                }
            } else {
                if (isSingle) {
                    selModMap.remove(modifier);
                    List<String> optionList = new ArrayList<>();
                    optionList.add(option);
                    selModMap.put(modifier, optionList);
                } else {
                    List<String> optionList = selModMap.get(modifier);
                    if (optionList == null) optionList = new ArrayList<>();
                    optionList.add(option);
                    selModMap.put(modifier, optionList);
                }
            }
        } else {
            List<String> optionList = new ArrayList<>();
            optionList.add(option);
            selModMap.put(modifier, optionList);
        }

        // Modifiers are joined with " | " and options with ", ", in the map's own iteration order.
        // For example, {Size: [Large], Extras: [Cheese, Bacon]} gives "Size: Large | Extras:
        // Cheese, Bacon".
        StringBuilder builder = new StringBuilder();
        for (String mod : selModMap.keySet()) {
            List<String> opt = selModMap.get(mod);
            if (opt != null) {
                if (builder.length() > 0) builder.append(" | ");
                builder.append(mod).append(": ");
                for (int i = 0; i < opt.size(); i++) {
                    builder.append(opt.get(i));
                    if (i != (opt.size() - 1)) builder.append(", ");
                }
            }
        }

        if (builder.length() > 0) {
            selectedItems.setVisibility(View.VISIBLE);
            selectedItems.setText(builder);
        } else
            selectedItems.setVisibility(View.GONE);
    }

    /**
     * In edit mode with saved modifiers, the copies from onCreate are shown as they are, and the
     * price stays at the value set in initView. Otherwise the item's modifiers are observed from
     * the local database.
     */
    private void getModifierData() {
        if (isFromEdit && (selectedModifierList != null && selectedModifierList.size() > 0)) {
            cacheModifiersList = selectedModifierList;
            modifierAdapter = new ModifierAdapter(context, cacheModifiersList);
            recyclerModifierView.setAdapter(modifierAdapter);
            showProgressDialog(false);
        } else {
            // Each emission resets the summary and the price and rebuilds the adapter. Rebinding
            // re-adds the default options to the summary. getModifiersFromServer does not touch
            // the adapter, so synced rows reach this screen only through this observer.
            modifierConfigViewModel.getLiveModifiersWithOptionsByItemID(product.getItemID()).observe(this, modifiersList -> {
                selectedItems.setVisibility(View.GONE);
                selectedItems.setText("");
                selModMap.clear();

                if (modifiersList != null && modifiersList.size() > 0) {
                    Logger.info(TAG, "Modifiers are found in local");
                    cacheModifiersList = modifiersList;
                    // The default options are shown chosen, so their prices join the product's
                    // own, and a later change that takes one back takes back a price it added.
                    itemTempPrice = itemBasePrice + defaultOptionsPrice(cacheModifiersList);
                    setItemPrice(itemTempPrice);
                    modifierAdapter = new ModifierAdapter(context, cacheModifiersList);
                    recyclerModifierView.setAdapter(modifierAdapter);
                    showProgressDialog(false);
                } else {
                    // A null or empty result shows the placeholder. The sync menu item can then
                    // fetch the modifiers from the server.
                    emptyModifiersPh.setVisibility(View.VISIBLE);
                    showProgressDialog(false);
                }
            });
        }
    }

    /**
     * Fetches the item's modifiers from the web service and writes each modifier, then each of its
     * options, into the local database. The options are inserted only inside the modifier's insert
     * callback, after setModifierID has copied the modifier's ID onto them, so each option row
     * refers to its modifier.
     */
    private void getModifiersFromServer() {
        Logger.info(TAG, "Modifiers are fetching from server");
        showProgressDialog(true);
        RcWebServices.getInstance(context).getModifierListByItemID(product.getItemID(), new Callback<List<ModifiersEntity>>() {
            @Override
            public void onSuccess(List<ModifiersEntity> modifiersList) {
                showProgressDialog(false);
                Logger.info(TAG, "Modifiers are fetched from server");
                for (ModifiersEntity modifier : modifiersList) {
                    // The product's item ID is set on each modifier before the insert, so that the
                    // local lookup by item ID finds it.
                    modifier.setItemIDString(product.getItemID());
                    modifierConfigViewModel.insertModifier(modifier, new DbCallback<Long>() {
                        @Override
                        public void onResponse(Long response) {
                            List<ModifierOptionsEntity> optionList = modifier.getModifierOptionsList();
                            if (optionList != null && optionList.size() > 0) {
                                for (ModifierOptionsEntity option : optionList) {
                                    option.setModifierID(modifier.getModifierID());
                                    modifierConfigViewModel.insertModifierOption(option, new DbCallback<Long>() {
                                        @Override
                                        public void onResponse(Long row) {
                                            Logger.info(TAG, "Modifiers are inserted in local db");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failure hides the progress dialog and shows the placeholder; rows already
                // shown are left as they are.
                showProgressDialog(false);
                Logger.info(TAG, "Modifiers are fetching from server error : " + statusCode + " : " + error);
                emptyModifiersPh.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.modifier_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the sync item is handled here; the call still goes on to the base class, for
        // example for the back button.
        if (item.getItemId() == R.id.menu_sync)
            getModifiersFromServer();
        return super.onOptionsItemSelected(item);
    }

    private void addModifiersToCart() {
        // Builds the cart's modifier list from the adapter's entities and then takes one of three
        // routes: a warning when nothing could be collected, the variable-price dialog when
        // itemBasePrice is 0, or a direct add, possibly after a force-quantity dialog.
        List<ModifierWithOptions> cartModifiersList = new ArrayList<>();
        List<ModifierWithOptions> modifierAdapterList = null;

        // With no adapter, because no modifiers were loaded, both lists stay empty or null and the
        // item goes through the direct-add route with no modifiers.
        if (modifierAdapter != null) {
            modifierAdapterList = modifierAdapter.getModifierAdapterList();
            if (modifierAdapterList != null && modifierAdapterList.size() > 0) {
                for (int i = 0; i < modifierAdapterList.size(); i++) {
                    ModifierWithOptions adapterModifier = modifierAdapterList.get(i);
                    // Every modifier is taken from the adapter's entities, which keep what its
                    // rows chose, so a row scrolled out of view is collected and checked too.
                    ModifierWithOptions modifiersWithOptions = new ModifierWithOptions();
                    ModifiersEntity modifier = adapterModifier.getModifier();

                    if (product != null) modifier.setItemID(product.getItemID());

                    List<ModifierOptionsEntity> optionAdapterList = adapterModifier.getModifierOptions();
                    if (optionAdapterList != null && optionAdapterList.size() > 0) {
                        List<ModifierOptionsEntity> modifierOption = new ArrayList<>();
                        // Becomes true once any option of this modifier has its default flag set,
                        // which for a text option means its field holds text.
                        boolean isDefaultSelected = false;
                        for (int j = 0; j < optionAdapterList.size(); j++) {
                            ModifierOptionsEntity modifierOptionEntity = optionAdapterList.get(j);
                            switch (modifier.getSelectionType()) {
                                // Radio and checkbox modifiers pass all of their options, chosen
                                // or not; the default flag on each option tells which were chosen.
                                case "SINGLE":
                                case "MULTI":
                                    modifierOption.add(modifierOptionEntity);
                                    break;
                                case "BUTTON":
                                    // This rewrites differPrice in place to the line
                                    // total. For example, quantity 2 at 1.50 stores 3.00
                                    // and quantity 1 on the entity that goes to the cart,
                                    // so another pass or a later edit keeps 3.00.
                                    modifierOptionEntity.setDifferPrice(modifierOptionEntity.getQuantity() * modifierOptionEntity.getDifferPrice());
                                    modifierOptionEntity.setQuantity(1);
                                    modifierOption.add(modifierOptionEntity);
                                    break;
                                case "TEXT":
                                    // The text field keeps its text on the entity, flagged
                                    // default while it holds any.
                                    if (modifierOptionEntity.isDefault()) {
                                        modifierOptionEntity.setModifierID(modifier.getModifierID());
                                        modifierOption.add(modifierOptionEntity);
                                    }
                                    break;
                            }
                            if (!isDefaultSelected)
                                isDefaultSelected = modifierOptionEntity.isDefault();
                        }

                        // For example, a mandatory radio modifier with no option chosen stops the
                        // whole add here. An error is shown, the button is enabled again, and the
                        // modifiers collected so far are discarded.
                        if (modifier.isMandatory() && !isDefaultSelected) {
                            btnAddToCart.setEnabled(true);
                            DialogUtils.showErrMessage(context, getString(R.string.pleaseSelectMandatoryModifierOptionToAddToCart));
                            return;
                        }

                        modifiersWithOptions.setModifierOptions(modifierOption);
                        modifiersWithOptions.setModifier(modifier);
                        // A modifier enters the cart list whenever it has any options, even if the
                        // filtered list is empty, as for a text modifier with an empty field.
                        cartModifiersList.add(modifiersWithOptions);
                    }
                }
            }
        }

        // The warning appears only when the adapter has modifiers but none of them had an option
        // list to collect.
        if (cartModifiersList.size() <= 0 && (modifierAdapterList != null && modifierAdapterList.size() != 0)) {

            // One handler closes the dialog and enables the button again; the other adds the
            // product with no modifiers.
            DialogUtils.showWarnDialog(context, getString(R.string.modiferOptionAreNotSelectedDoYouWantToContinueWithoutModifier),
                    dialog -> {
                        btnAddToCart.setEnabled(true);
                        dialog.dismiss();
                    }, dialog -> ControllerItem.getInstance()
                            .getSKUType(product.getItemID(), "SKU_TYPE", skuType -> {
                                if (skuType != null && skuType.equalsIgnoreCase(String.valueOf(SkuType.FORCE_QUANTITY.getCode()))) {
                                    ForceQuantityDialog fqd = ForceQuantityDialog.getInstance(activity, product);
                                    fqd.setListener(quantity -> {
                                        if (quantity != null) {
                                            // The chosen quantity is stored the way initView reads
                                            // it: quantityOnHand, with qtyToSaleItem set.
                                            product.setQuantityOnHand(quantity);
                                            product.setQtyToSaleItem(true);
                                            // When the add has finished, the button is enabled
                                            // again, setCartDataForCDS is called and the screen
                                            // closes.
                                            TempSaleItems.addToTempSaleItems(product, () -> {
                                                btnAddToCart.setEnabled(true);
                                                setCartDataForCDS();
                                                finish();
                                            });
                                        } else
                                            btnAddToCart.setEnabled(true);
                                    });
                                    fqd.show();
                                } else
                                    TempSaleItems.addToTempSaleItems(product, () -> {
                                        btnAddToCart.setEnabled(true);
                                        setCartDataForCDS();
                                        finish();
                                    });
                            }));
        } else {
            List<ModifierWithOptions> selMod = new ArrayList<>();
            try {
                // Reorders the collected modifiers to follow cacheModifiersList, matching them by
                // modifier ID; a collected modifier whose ID is not in that list is dropped. If
                // cacheModifiersList is null, the loop throws, the exception is swallowed, and the
                // list stays in adapter order.
                for (ModifierWithOptions a : cacheModifiersList) {
                    for (ModifierWithOptions b : cartModifiersList) {
                        if (a.getModifier().getModifierID() == b.getModifier().getModifierID()) {
                            selMod.add(b);
                            break;
                        }
                    }
                }
                cartModifiersList = selMod;
            } catch (Exception ignored) {
            }

            // When editing a variable-price item, the old cart line is deleted first, so the line
            // added by the dialog replaces it. Otherwise it is deleted just before the add below.
            if (position > -1 && itemBasePrice == 0) TempSaleItems.deleteTempSaleItem(position);

            // The dialog receives the product and the modifiers and does the adding itself, so the
            // button is enabled again straight away.
            if (itemBasePrice == 0) {
                VariableItemDialogFragment variableItemDialogFragment = VariableItemDialogFragment.newInstance(product);
                variableItemDialogFragment.setModifierOptionList(cartModifiersList);
                variableItemDialogFragment.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                btnAddToCart.setEnabled(true);
            } else {
                // An effectively final copy, because cartModifiersList is reassigned above and the
                // lambda needs a variable that does not change.
                List<ModifierWithOptions> finalCartModifiersList = cartModifiersList;
                ControllerItem.getInstance().getSKUType(product.getItemID(), "SKU_TYPE",
                        skuType -> {
                            if (skuType != null && skuType.equalsIgnoreCase(String.valueOf(SkuType.FORCE_QUANTITY.getCode()))) {
                                ForceQuantityDialog fqd = ForceQuantityDialog.getInstance(activity, product);
                                fqd.setListener(quantity -> {
                                    if (quantity != null) {
                                        // The old line is deleted only once a quantity has been
                                        // given, so a null quantity leaves the edited line in the
                                        // cart.
                                        if (position > -1) TempSaleItems.deleteTempSaleItem(position);
                                        product.setQuantityOnHand(quantity);
                                        product.setQtyToSaleItem(true);
                                        TempSaleItems.addToTempSaleItems(product, finalCartModifiersList, () -> {
                                            showToast(product.getName() + " " + getString(R.string.iss_added_to_cart));
                                            btnAddToCart.setEnabled(true);
                                            setCartDataForCDS();
                                            finish();
                                        });
                                    } else
                                        btnAddToCart.setEnabled(true);
                                });
                                fqd.show();
                            } else {
                                // Without a forced quantity, the old line is replaced directly: it
                                // is deleted and the new one is added, carrying the collected
                                // modifiers.
                                if (position > -1) TempSaleItems.deleteTempSaleItem(position);
                                TempSaleItems.addToTempSaleItems(product, finalCartModifiersList, () -> {
                                    showToast(product.getName() + " " + getString(R.string.iss_added_to_cart));
                                    btnAddToCart.setEnabled(true);
                                    setCartDataForCDS();
                                    finish();
                                });
                            }
                        });
            }
        }
    }

    /**
     * Outer list: one row per modifier, each with its own nested list of options. It keeps the
     * list it is given rather than a copy, so the choices the rows write onto entities can be read
     * back through getModifierAdapterList.
     */
    public class ModifierAdapter extends RecyclerView.Adapter<ModifierAdapter.ViewHolder> {

        private Context context;
        private List<ModifierWithOptions> modifiersList;

        public ModifierAdapter(Context context) {
            this.context = context;
            this.modifiersList = new ArrayList<>();
        }

        public ModifierAdapter(Context context, List<ModifierWithOptions> modifiersList) {
            this.context = context;
            this.modifiersList = modifiersList;
        }

        public void setModifierAdapterList(List<ModifierWithOptions> modifiersList) {
            this.modifiersList = modifiersList;
            notifyDataSetChanged();
        }

        public List<ModifierWithOptions> getModifierAdapterList() {
            return modifiersList;
        }

        /**
         * Empties the list object itself, which may be the same object as cacheModifiersList.
         */
        public void clearAdapter() {
            modifiersList.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_modifiers_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // Each bind creates a new options adapter, so that adapter's radio tracking starts
            // over for this row.
            ModifierWithOptions modifiersWithOptions = modifiersList.get(position);
            ModifiersEntity modifiersEntity = modifiersWithOptions.getModifier();
            viewHolder.modifierName.setText(modifiersEntity.getModifierName().toUpperCase());
            viewHolder.mandatoryMark.setVisibility(modifiersEntity.isMandatory() ? View.VISIBLE : View.GONE);

            // Button options are laid out side by side; the other types are stacked.
            if (modifiersEntity.getSelectionType().equals("BUTTON"))
                viewHolder.recyclerOptionView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            else
                viewHolder.recyclerOptionView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The nested list does not scroll by itself and leaves scrolling to the outer list.
            viewHolder.recyclerOptionView.setHasFixedSize(true);
            viewHolder.recyclerOptionView.setNestedScrollingEnabled(false);
            viewHolder.modifierOptionsAdapter = new ModifierOptionsAdapter(context, modifiersEntity);
            viewHolder.recyclerOptionView.setAdapter(viewHolder.modifierOptionsAdapter);
            List<ModifierOptionsEntity> optionsList = modifiersWithOptions.getModifierOptions();
            if (optionsList != null && optionsList.size() > 0)
                viewHolder.modifierOptionsAdapter.setModifierOptionsAdapterList(optionsList);
            else {
                // A text modifier without options still needs one input row. Its entity goes into
                // the modifier's own list, so its text outlives the row and reaches the cart.
                if (modifiersEntity.getSelectionType().equals("TEXT")) {
                    if (optionsList == null) modifiersWithOptions.setModifierOptions(optionsList = new ArrayList<>());
                    viewHolder.modifierOptionsAdapter.setModifierOptionsAdapterList(optionsList);
                    viewHolder.modifierOptionsAdapter.updateModifierOption(new ModifierOptionsEntity());
                }
            }
            // The progress dialog is also hidden when the last modifier row binds.
            if (position == (modifiersList.size() - 1))
                showProgressDialog(false);
        }

        @Override
        public int getItemCount() {
            return modifiersList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView modifierName, mandatoryMark;
            RecyclerView recyclerOptionView;
            ModifierOptionsAdapter modifierOptionsAdapter;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                modifierName = itemView.findViewById(R.id.modifierName);
                mandatoryMark = itemView.findViewById(R.id.mandatoryMark);
                recyclerOptionView = itemView.findViewById(R.id.recyclerOptionView);
            }
        }
    }

    /**
     * Inner list for one modifier. It binds each option according to the modifier's selection type
     * and writes every choice back to the option entity, to the shared itemTempPrice and to the
     * summary.
     */
    private class ModifierOptionsAdapter extends RecyclerView.Adapter<ModifierOptionsAdapter.ViewHolder> {

        private Context context;
        private ModifiersEntity modifiersEntity;
        private List<ModifierOptionsEntity> modifierOptionsList;
        /**
         * The radio chosen now in this modifier and the price it added, so that the next choice
         * can uncheck it and take its price back. For example, on a base of 5.00, switching from
         * Small (+0.00) to Large (+1.00) moves the price to 6.00.
         */
        private AppCompatRadioButton lastCheckedRB = null;
        private double lastRBPrice = 0;

        public ModifierOptionsAdapter(Context context, ModifiersEntity modifiersEntity) {
            this.context = context;
            this.modifiersEntity = modifiersEntity;
            this.modifierOptionsList = new ArrayList<>();
        }

        /**
         * The list object is taken as it is. For text rows it is the modifier's own list, so an
         * entity added through updateModifierOption also lands there.
         */
        public void setModifierOptionsAdapterList(List<ModifierOptionsEntity> modifierOptionsList) {
            this.modifierOptionsList = modifierOptionsList;
            notifyDataSetChanged();
        }

        public void updateModifierOption(ModifierOptionsEntity optionEntity) {
            this.modifierOptionsList.add(optionEntity);
            notifyItemInserted(modifierOptionsList.size() - 1);
        }

        public List<ModifierOptionsEntity> getModifierOptionsAdapterList() {
            return modifierOptionsList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_modifier_options_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // The position is read from the holder rather than from the parameter.
            int position = viewHolder.getAdapterPosition();
            ModifierOptionsEntity modifierOptionsEntity = modifierOptionsList.get(position);
            switch (modifiersEntity.getSelectionType()) {
                case "SINGLE":
                    setUpViewVisibility(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    viewHolder.selectionTypeRB.setText(modifierOptionsEntity.getOptionName());
                    viewHolder.selectionTypeRB.setChecked(modifierOptionsEntity.isDefault());

                    // A default radio registers itself as the one to take back and is listed in
                    // the summary. Its price is not added here, because defaultOptionsPrice
                    // already counted it.
                    if (modifierOptionsEntity.isDefault()) {
                        lastCheckedRB = viewHolder.selectionTypeRB;
                        lastRBPrice = modifierOptionsEntity.getDifferPrice();
                        setSelectedItems(false, true, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                    }

                    viewHolder.selectionTypeRB.setOnCheckedChangeListener((compoundButton, checked) -> {
                        // The choice is kept on the entity, as for a button, so a rebound row
                        // shows it and addModifiersToCart reads it.
                        modifierOptionsEntity.setDefault(checked);
                        AppCompatRadioButton rb = (AppCompatRadioButton) compoundButton;
                        // Unchecking the previous radio fires that radio's own listener, which
                        // clears its entity's flag and takes its price off and puts it back. This
                        // line then takes the old price off once, so the net change is the new
                        // price minus the old.
                        if (lastCheckedRB != null) {
                            lastCheckedRB.setChecked(false);
                            itemTempPrice -= lastRBPrice;
                        }
                        lastCheckedRB = rb;
                        lastRBPrice = modifierOptionsEntity.getDifferPrice();
                        itemTempPrice += lastRBPrice;
                        setItemPrice(itemTempPrice);
                        setSelectedItems(false, true, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                    });
                    // The label and the two-decimal delta shown next to a radio or checkbox.
                    viewHolder.optionName.setText(modifierOptionsEntity.getOptionName());
                    viewHolder.optionDifferPrice.setText(CurrencyUtil.toTwoDecimals(modifierOptionsEntity.getDifferPrice()));
                    break;
                case "MULTI":
                    setUpViewVisibility(viewHolder, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                    viewHolder.selectionTypeCB.setText(modifierOptionsEntity.getOptionName());
                    viewHolder.selectionTypeCB.setChecked(modifierOptionsEntity.isDefault());
                    viewHolder.optionName.setText(modifierOptionsEntity.getOptionName());
                    viewHolder.optionDifferPrice.setText(CurrencyUtil.toTwoDecimals(modifierOptionsEntity.getDifferPrice()));
                    // A default checkbox is only listed in the summary; its price was already
                    // counted by defaultOptionsPrice.
                    if (modifierOptionsEntity.isDefault())
                        setSelectedItems(false, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());

                    viewHolder.selectionTypeCB.setOnCheckedChangeListener((compoundButton, checked) -> {
                        // Checking adds the option's delta and unchecking subtracts it, and the
                        // summary follows. The choice is kept on the entity, as for a radio.
                        modifierOptionsEntity.setDefault(checked);
                        if (checked) {
                            itemTempPrice += modifierOptionsEntity.getDifferPrice();
                            setSelectedItems(false, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                        } else {
                            itemTempPrice -= modifierOptionsEntity.getDifferPrice();
                            setSelectedItems(true, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                        }
                        setItemPrice(itemTempPrice);
                    });
                    break;
                case "BUTTON":
                    setUpViewVisibility(viewHolder, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    // A button's price is its quantity times differPrice. For example, 2 × 1.25
                    // shows "Name (2.50)", and a chosen button also gets a leading "+ " and the
                    // accent tint.
                    double buttonPrice = modifierOptionsEntity.getQuantity() * modifierOptionsEntity.getDifferPrice();
                    String differPrice = CurrencyUtil.toTwoDecimals(buttonPrice);
                    viewHolder.optionButton.setText(String.format("%s (%s)", modifierOptionsEntity.getOptionName(), differPrice));

                    if (modifierOptionsEntity.isDefault()) {
                        viewHolder.optionButton.setText(String.format("+ %s (%s)", modifierOptionsEntity.getOptionName(), differPrice));
                        viewHolder.optionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
                        setSelectedItems(false, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                    } else {
                        viewHolder.optionButton.setText(String.format("%s (%s)", modifierOptionsEntity.getOptionName(), differPrice));
                        viewHolder.optionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.newDarkGrey)));
                    }

                    // Toggles the choice. The price is recomputed at the moment of the click, so
                    // the amount taken off on deselecting equals the amount added on selecting.
                    viewHolder.optionButton.setOnClickListener(v -> {
                        double btnPrice = modifierOptionsEntity.getQuantity() * modifierOptionsEntity.getDifferPrice();
                        String diffPrice = CurrencyUtil.toTwoDecimals(btnPrice);
                        if (modifierOptionsEntity.isDefault()) {
                            itemTempPrice -= btnPrice;
                            modifierOptionsEntity.setDefault(false);
                            viewHolder.optionButton.setText(String.format("%s (%s)", modifierOptionsEntity.getOptionName(), diffPrice));
                            viewHolder.optionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.newDarkGrey)));
                            setSelectedItems(true, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                        } else {
                            itemTempPrice += btnPrice;
                            modifierOptionsEntity.setDefault(true);
                            viewHolder.optionButton.setText(String.format("+ %s (%s)", modifierOptionsEntity.getOptionName(), diffPrice));
                            viewHolder.optionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
                            setSelectedItems(false, false, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                        }
                        setItemPrice(itemTempPrice);
                    });
                    break;
                case "TEXT":
                    setUpViewVisibility(viewHolder, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    // The entity is tied to this modifier, so the text option sent to the cart
                    // refers to its modifier.
                    modifierOptionsEntity.setModifierID(modifiersEntity.getModifierID());
                    // What is in the field, restored or typed, is kept on the entity, flagged
                    // default while there is any, so it outlives the row's view and
                    // addModifiersToCart reads it.
                    viewHolder.inputOptionText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            modifierOptionsEntity.setOptionName(Util.validateNull(s));
                            modifierOptionsEntity.setDefault(!Util.isEmpty(s));
                        }
                    });
                    // Only in edit mode, or for text typed before the row was rebound, is the
                    // text restored and listed in the summary. A new item starts with an empty
                    // field.
                    if (isFromEdit || modifierOptionsEntity.isDefault()) {
                        // The watcher is attached before this setText call, so restoring the text
                        // also runs afterTextChanged and rewrites the same name and flag.
                        viewHolder.inputOptionText.setText(Util.validateNull(modifierOptionsEntity.getOptionName()));
                        if (!Util.isEmpty(modifierOptionsEntity.getOptionName()))
                            setSelectedItems(false, true, modifiersEntity.getModifierName(), modifierOptionsEntity.getOptionName());
                    }
                    break;
            }
        }

        /**
         * Shows only the controls the selection type uses. The arguments are, in order: radio,
         * checkbox, price label, button and text field. The optionName label is not switched here.
         */
        private void setUpViewVisibility(@NonNull ViewHolder viewHolder, int radioButton, int checkBox, int diffPrice, int optionButton, int editText) {
            viewHolder.selectionTypeRB.setVisibility(radioButton);
            viewHolder.selectionTypeCB.setVisibility(checkBox);
            viewHolder.optionDifferPrice.setVisibility(diffPrice);
            viewHolder.optionButton.setVisibility(optionButton);
            viewHolder.inputOptionText.setVisibility(editText);
        }

        @Override
        public int getItemCount() {
            return modifierOptionsList.size();
        }

        /**
         * One layout carries a control for every selection type; setUpViewVisibility hides the
         * ones the row does not use.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            AppCompatRadioButton selectionTypeRB;
            AppCompatCheckBox selectionTypeCB;
            AppCompatTextView optionName, optionDifferPrice;
            MaterialButton optionButton;
            AppCompatEditText inputOptionText;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                selectionTypeRB = itemView.findViewById(R.id.selectionTypeRB);
                selectionTypeCB = itemView.findViewById(R.id.selectionTypeCB);
                optionName = itemView.findViewById(R.id.optionName);
                optionDifferPrice = itemView.findViewById(R.id.optionDifferPrice);
                optionButton = itemView.findViewById(R.id.optionButton);
                inputOptionText = itemView.findViewById(R.id.inputOptionText);
            }
        }
    }
}
