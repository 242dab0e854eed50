/*
 * Displays the current cart, held in TempSaleItems, as a RecyclerView list, with subtotal,
 * discount, tax and total due read from TempTxnData. The fragment keeps its own productsList,
 * which initView and reLoadCartItemsViewAdapter refill from TempSaleItems. The row adapter holds
 * that same list. Quantity changes, swipe removal and undo write to TempSaleItems first, then call
 * setCartTotals and reload the list. Flags passed to getInstance(boolean, boolean) are read in
 * onCreate before the view exists. In checkout mode the swipe helper is not attached, the hold and
 * order-source areas are hidden, and a row tap opens the edit screen directly. setCartTotals also
 * notifies the host activity, and which method it calls depends on the activity type and
 * orientation.
 */
package com.albezo.servio.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.EditCartItemActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ModifierPreviewActivity;
import com.albezo.servio.custom.TableTicketDialog;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.util.RecyclerItemTouchHelper;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.ItemTransactionType;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the swipe listener for the RecyclerItemTouchHelper that initView attaches, so onSwiped
 * runs when a row is swiped left outside checkout mode.
 */
public class CartItemsFragment extends BaseFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {


    public static final String TAG = "CartItemsFragment";

    private CartItemsViewAdapter cartItemsViewAdapter;
    private RecyclerView recyclerCartItems;
    private ConstraintLayout rootView;
    private TextView subtotal;
    private TextView discount;
    private TextView taxAmount;
    private TextView totalDue;
    private AppCompatTextView orderSource;
    private LinearLayout orderSourceLinear;
    /**
     * Both flags stay false unless arguments set them, which happens only through
     * getInstance(boolean, boolean).
     */
    private boolean isCartOrder = false;
    private boolean isCheckoutOrder = false;
    public static final String CART_ORDER = "CART_ORDER";
    public static final String CHECKOUT_ORDER = "CHECKOUT_ORDER";
    /**
     * Holds one of the codes the source popup assigns ("TABLE", "QSR", "DELIVERY", "PHONE ORDER",
     * "OTHER"), or whatever setOrderSourceOnCart received. The orderSource label shows this code,
     * not the ApiPreferences titles shown in the popup.
     */
    private String sourceOfOrder = "TABLE";

    /**
     * The adapter stores this exact list reference, so every clear, addAll, add or remove here,
     * followed by a notify call, is what the RecyclerView shows.
     */
    private final List<RcSaleItem> productsList = new ArrayList<>();


    /**
     * Sets no arguments, so onCreate finds a null bundle and both isCartOrder and isCheckoutOrder
     * stay false.
     */
    public static CartItemsFragment getInstance() {
        CartItemsFragment cartItemsFragment;
        cartItemsFragment = new CartItemsFragment();
        return cartItemsFragment;
    }


    /**
     * Stores the two flags under CART_ORDER and CHECKOUT_ORDER. onCreate reads them back with
     * false as the default.
     */
    public static CartItemsFragment getInstance(boolean isCartOrder, boolean isCheckoutOrder) {

        CartItemsFragment cartItemsFragment;
        cartItemsFragment = new CartItemsFragment();

        Bundle args = new Bundle();
        args.putBoolean(CART_ORDER, isCartOrder);
        args.putBoolean(CHECKOUT_ORDER, isCheckoutOrder);
        cartItemsFragment.setArguments(args);

        return cartItemsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for instances made by the no-argument getInstance, hence the null
        // check.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isCartOrder = bundle.getBoolean(CART_ORDER, false);
            isCheckoutOrder = bundle.getBoolean(CHECKOUT_ORDER, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_items, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    /**
     * Binds the views, fills the list from TempSaleItems, sets up swipe or checkout mode, and
     * finally zeroes the totals. Items may already be listed while the totals read zero, until a
     * caller runs setCartTotals.
     */
    private void initView(View view) {

        rootView = view.findViewById(R.id.rootView);
        recyclerCartItems = view.findViewById(R.id.recyclerCartItems);
        subtotal = view.findViewById(R.id.subtotal);
        discount = view.findViewById(R.id.discount);
        taxAmount = view.findViewById(R.id.taxAmount);
        totalDue = view.findViewById(R.id.totalDue);
        orderSource = view.findViewById(R.id.orderSource);
        orderSourceLinear = view.findViewById(R.id.orderSourceLinear);

        recyclerCartItems.setLayoutManager(new LinearLayoutManager(AlbeZoApp.getAppContext()));
        recyclerCartItems.setItemAnimator(new DefaultItemAnimator());
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerCartItems.addItemDecoration(itemDecoration);
        // Clearing first keeps a recreated view from listing the same cart items twice.
        productsList.clear();
        productsList.addAll(TempSaleItems.getTempSaleItemsList());
        // The adapter gets productsList itself, not a copy, so later edits through cartItemList
        // change productsList too.
        cartItemsViewAdapter = new CartItemsViewAdapter(productsList);
        recyclerCartItems.setAdapter(cartItemsViewAdapter);

        orderSource.setText(getSourceOfOrder());

        // Swipe removal is offered only outside checkout. RecyclerItemTouchHelper receives 0 and
        // ItemTouchHelper.LEFT, and reports swipes back to this fragment.
        if (!isCheckoutOrder) {
            RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, CartItemsFragment.this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerCartItems);
        } else {
            // llHold is looked up and null-checked before being hidden. orderSourceLinear is
            // hidden without such a check.
            if (view.findViewById(R.id.llHold) != null) {
                view.findViewById(R.id.llHold).setVisibility(View.GONE);
            }
            view.findViewById(R.id.orderSourceLinear).setVisibility(View.GONE);
        }

        // The listener is attached in both modes. In checkout mode the row is GONE, so the user
        // cannot tap it.
        orderSourceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSourceOfOrders(v);
            }
        });

        clearCartTotals();

    }

    /**
     * Updates only the field. The orderSource label changes on the next initView or popup choice,
     * not here.
     */
    public void setOrderSourceOnCart(String sourceOfOrder) {
        this.sourceOfOrder = sourceOfOrder;
    }

    public String getSourceOfOrder() {
        return this.sourceOfOrder;
    }

    /**
     * Builds a popup anchored on the tapped view, with one entry per order source. The reflection
     * step looks for the popup's private mPopup field and calls setForceShowIcon(true) on it. Any
     * exception there is printed and the menu is still shown.
     */
    private void showSourceOfOrders(View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        try {
            // force the popup menu to show icons via its internal helper
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // getMethod finds only public methods, so the call depends on setForceShowIcon
                    // being public on the helper's runtime class.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each entry's id is a MENU_* constant that the click listener switches on. Titles come
        // from ApiPreferences, and the order of these add calls is the order shown.
        popupMenu.getMenu().add(Menu.NONE, MENU_TABLE, Menu.NONE, ApiPreferences.getTableSource()).setIcon(null);
        popupMenu.getMenu().add(Menu.NONE, MENU_QSR, Menu.NONE, ApiPreferences.getQSRSource()).setIcon(null);
        popupMenu.getMenu().add(Menu.NONE, MENU_DELIVERY, Menu.NONE, ApiPreferences.getDeliveryOrderSource()).setIcon(null);
        popupMenu.getMenu().add(Menu.NONE, MENU_PHONE_ORDER, Menu.NONE, ApiPreferences.getPhoneOrderSource()).setIcon(null);
        popupMenu.getMenu().add(Menu.NONE, MENU_OTHER, Menu.NONE, ApiPreferences.getOtherOrderSource()).setIcon(null);

        // Maps the chosen id to a source code and refreshes the label. Only QSR also opens
        // TableTicketDialog. The listener returns true for every id, consuming the click; an
        // unknown id changes nothing.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case MENU_TABLE:
                    sourceOfOrder = "TABLE";
                    orderSource.setText(getSourceOfOrder());
                    break;
                case MENU_QSR:
                    sourceOfOrder = "QSR";
                    orderSource.setText(getSourceOfOrder());
                    TableTicketDialog.getInstance(requireActivity()).show();
                    break;
                case MENU_DELIVERY:
                    sourceOfOrder = "DELIVERY";
                    orderSource.setText(getSourceOfOrder());
                    break;
                case MENU_PHONE_ORDER:
                    sourceOfOrder = "PHONE ORDER";
                    orderSource.setText(getSourceOfOrder());
                    break;
                case MENU_OTHER:
                    sourceOfOrder = "OTHER";
                    orderSource.setText(getSourceOfOrder());
                    break;
            }
            return true;
        });

        popupMenu.show();
    }

    /**
     * These ids must stay distinct because the click listener switches on them.
     */
    private static final int MENU_TABLE = 1;
    private static final int MENU_QSR = 2;
    private static final int MENU_DELIVERY = 3;
    private static final int MENU_PHONE_ORDER = 4;
    private static final int MENU_OTHER = 5;


    /**
     * Uses the zero_price_decimal string for all four totals.
     */
    private void clearCartTotals() {
        subtotal.setText(getString(R.string.zero_price_decimal));
        discount.setText(getString(R.string.zero_price_decimal));
        taxAmount.setText(getString(R.string.zero_price_decimal));
        totalDue.setText(getString(R.string.zero_price_decimal));
    }


    /**
     * Same as setCartTotals(false): labels are refreshed, and a landscape HomeActivity gets only
     * setCartDataForCDS.
     */
    public void setCartTotals() {
        this.setCartTotals(false);
    }

    /**
     * Formats each TempTxnData figure to two decimals. When tax rate 2 is enabled, tax shows two
     * net figures, each being sale tax minus return tax for that rate. For example, saleTaxRate1
     * 1.50 and returnTaxRate1 0.25 display 1.25. Otherwise txnTax is shown alone. activity,
     * context and isLandscapeMode are inherited from BaseFragment.
     */
    public void setCartTotals(boolean isHomeUpdate) {
        subtotal.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnSubtotal)));
        discount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnDiscount)));
        totalDue.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
        if (ApiPreferences.isTaxRate2Enabled(context)) {
            taxAmount.setText(getString(R.string.tax1_and_tax2_display,
                    CurrencyUtil.toTwoDecimals(TempTxnData.saleTaxRate1 - TempTxnData.returnTaxRate1),
                    CurrencyUtil.toTwoDecimals(TempTxnData.saleTaxRate2 - TempTxnData.returnTaxRate2)));
        } else {
            taxAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnTax)));
        }
        // In a landscape HomeActivity, isHomeUpdate true runs updateCartTenderDetails, plus
        // setCartDataForCDS only on PAX devices whose model starts with "E". isHomeUpdate false
        // runs just setCartDataForCDS. In portrait HomeActivity, nothing is called.
        // CartItemsActivity gets setTenderAmountDetails regardless of the flag.
        if (activity instanceof HomeActivity) {
            if (isHomeUpdate && isLandscapeMode) {
                ((HomeActivity) activity).updateCartTenderDetails();
                // The manufacturer is compared case-insensitively with the PAX enum's string. The
                // model prefix check is case-sensitive.
                if (Build.MANUFACTURER.equalsIgnoreCase(DeviceTypeFactory.EcrDeviceType.PAX.toString()) &&
                        Build.MODEL.startsWith("E")) {
                    ((HomeActivity) activity).setCartDataForCDS();
                }
            } else if (isLandscapeMode) {
                ((HomeActivity) activity).setCartDataForCDS();
            }
        } else if (activity instanceof CartItemsActivity) {
            ((CartItemsActivity) activity).setTenderAmountDetails();
        }
    }

    /**
     * Reads the item, its name and its index before removeItem changes positions. The undo action
     * can then put the same object back at the same index.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof CartItemsViewAdapter.ViewHolder) {
            String name = productsList.get(viewHolder.getAdapterPosition()).name;
            RcSaleItem deletedItemTemp = productsList.get(viewHolder.getAdapterPosition());
            int deletedIndex = viewHolder.getAdapterPosition();
            // The update-type flag is set just before removeItem calls into TempSaleItems. Undo
            // sets a different value before restoring.
            TempSaleItems.cartUpdateType = 4;
            cartItemsViewAdapter.removeItem(deletedItemTemp, viewHolder.getAdapterPosition());

            Snackbar snackbar = Snackbar.make(rootView,
                    name + " " + getResources().getString(R.string.removed_from_cart),
                    Snackbar.LENGTH_SHORT);
            // The undo closure keeps deletedItemTemp and deletedIndex, so it still works after
            // other rows have moved.
            snackbar.setAction(getResources().getString(R.string.undo), view -> {
                TempSaleItems.cartUpdateType = 5;
                cartItemsViewAdapter.restoreItem(deletedItemTemp, deletedIndex);
            });

            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Only redraws the rows: neither the list contents nor the totals change.
     */
    public void notifyCartItemsViewAdapter() {
        cartItemsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to the displayed list without adding to TempSaleItems or recomputing totals.
     */
    public void notifyCartItemsViewAdapter(RcSaleItem saleItem) {
        productsList.add(saleItem);
        cartItemsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole displayed list and then recomputes the totals with setCartTotals().
     */
    public void notifyCartItemsViewAdapter(List<RcSaleItem> saleItemsList) {
        productsList.clear();
        productsList.addAll(saleItemsList);
        cartItemsViewAdapter.notifyDataSetChanged();
        setCartTotals();
    }

    /**
     * Reloads the cart items from the temp sale items and refreshes the totals
     */
    public void reLoadCartItemsViewAdapter() {
        try {
            productsList.clear();
            productsList.addAll(TempSaleItems.getTempSaleItemsList());
            // A new adapter is built over the refilled list each time, rather than notifying the
            // old one. Any exception, for example when the views are not yet bound, is printed and
            // swallowed.
            cartItemsViewAdapter = new CartItemsViewAdapter(productsList);
            recyclerCartItems.setAdapter(cartItemsViewAdapter);
            setCartTotals();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CartItemsViewAdapter to bind Cart data in RecyclerView
     */
    public class CartItemsViewAdapter extends RecyclerView.Adapter<CartItemsViewAdapter.ViewHolder> {

        /**
         * The same list object as the fragment's productsList, so removeItem and restoreItem also
         * change productsList.
         */
        private final List<RcSaleItem> cartItemList;
        /**
         * Reassigned on every modifier bind, so it refers only to the most recently created nested
         * adapter.
         */
        ModifierWithOptionsAdapter modifierWithOptionAdapter;
        /**
         * One detector, shared by all rows, that uses SingleTapConfirm. Its onTouchEvent is true
         * only for a single tap-up, which lets the nested modifier list treat a tap like a row
         * click.
         */
        GestureDetector gestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());


        CartItemsViewAdapter(List<RcSaleItem> cartItemList) {
            this.cartItemList = cartItemList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_cart_items_list, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Reads the item by holder.getAdapterPosition() rather than the pos argument. rvPosition
         * is captured for the checkout click handler, while the other handlers read the position
         * again at click time.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int pos) {
            int rvPosition = holder.getAdapterPosition();
            RcSaleItem saleItem = cartItemList.get(rvPosition);

            holder.qtyText.setText(String.valueOf(saleItem.quantity));

            // hide decrement button when quantity is 1
            if (saleItem.quantity != 1) {
                holder.decrementQty.setVisibility(View.VISIBLE);
            } else {
                holder.decrementQty.setVisibility(View.INVISIBLE);
            }

            // Increment quantity
            holder.incrementQty.setOnClickListener(view -> {
                // Increments the TempSaleItems entry at this row's current position, so it relies
                // on TempSaleItems and the displayed list having the same order. It then
                // recomputes TempSaleItems, refreshes totals and the customer display, and
                // rebuilds the list from TempSaleItems.
                if (saleItem.quantity >= 1) {
                    List<RcSaleItem> tempSaleItems = TempSaleItems.getTempSaleItemsList();
                    tempSaleItems.get(holder.getAdapterPosition()).quantity += 1;
                    TempSaleItems.cartUpdateType = 3;
                    TempSaleItems.reUpdateTempSaleItems(false);
                    setCartTotals(true);

                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).setCartDataForCDS();
                    }

                    reLoadCartItemsViewAdapter();
                }
            });

            // Decrement quantity
            holder.decrementQty.setOnClickListener(view -> {
                // The greater-than-1 guard keeps the quantity at least 1. For example, 2 drops to
                // 1, and the rebind after the reload then hides the decrement button.
                if (saleItem.quantity > 1) {
                    List<RcSaleItem> tempSaleItems = TempSaleItems.getTempSaleItemsList();
                    RcSaleItem rcSaleItem = tempSaleItems.get(holder.getAdapterPosition());
                    rcSaleItem.quantity -= 1;
                    // Updates the count immediately. reLoadCartItemsViewAdapter then rebinds the
                    // row from TempSaleItems anyway.
                    holder.qtyText.setText(String.valueOf(rcSaleItem.quantity));
                    TempSaleItems.cartUpdateType = 3;
                    TempSaleItems.reUpdateTempSaleItems(false);
                    setCartTotals(true);

                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).setCartDataForCDS();
                    }
                    reLoadCartItemsViewAdapter();
                }
            });

            holder.itemName.setText(saleItem.name);
            holder.itemUpc.setText(saleItem.upc);

            // Fills the two-argument qty_selling_price format with the quantity and the selling
            // price, formatted to two decimals.
            holder.qtySellingPrice.setText(getString(R.string.qty_selling_price, String.valueOf(saleItem.quantity),
                    CurrencyUtil.toTwoDecimals(saleItem.sellingPrice)));

            holder.discount.setText(getString(R.string.discount_price_str, CurrencyUtil.toTwoDecimals(saleItem.discount)));

            // Clearing first stops a recycled holder from showing the previous row's modifiers
            // when this item has none or is neither SALE nor REFUND.
            holder.modifiersAndOptionRecy.setAdapter(null);
            if (saleItem.itemTxnType == ItemTransactionType.SALE) {
                // Builds one flat list that mixes modifier-name Strings with option entities.
                // ModifierWithOptionsAdapter tells them apart with instanceof.
                List<Object> displayModifiersOptions = new ArrayList<>();
                holder.itemFinalPrice.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(saleItem.totalPrice)));
                if (saleItem.modifiersCartList != null) {
                    //noinspection unchecked
                    for (ModifierWithOptions modifiersWithOptions : saleItem.modifiersCartList) {
                        // A modifier's name is added only if at least one of its options carries
                        // the same modifier id and is default. Those default options are added
                        // after the name. For example, Size with Small (default) and Large adds
                        // "Size", then Small.
                        boolean isDefaultModifier = false;
                        for (ModifierOptionsEntity optionsEntity : modifiersWithOptions.getModifierOptions()) {
                            if (modifiersWithOptions.getModifier().getModifierID() == optionsEntity.getModifierID()) {
                                if (optionsEntity.isDefault()) {
                                    isDefaultModifier = true;
                                }
                            }
                        }
                        if (isDefaultModifier) {
                            displayModifiersOptions.add(modifiersWithOptions.getModifier().getModifierName());
                        }
                        for (ModifierOptionsEntity optionsEntity : modifiersWithOptions.getModifierOptions()) {
                            if (modifiersWithOptions.getModifier().getModifierID() == optionsEntity.getModifierID()) {
                                if (optionsEntity.isDefault()) {
                                    displayModifiersOptions.add(optionsEntity);
                                }
                            }
                        }
                        // Runs inside the loop, so each pass replaces the nested adapter with a
                        // new one over the same growing list. The last adapter shows every
                        // modifier gathered for the item.
                        holder.modifiersAndOptionRecy.setLayoutManager(new LinearLayoutManager(AlbeZoApp.getAppContext()));
                        holder.modifiersAndOptionRecy.setItemAnimator(new DefaultItemAnimator());
                        modifierWithOptionAdapter = new ModifierWithOptionsAdapter(displayModifiersOptions);
                        holder.modifiersAndOptionRecy.setAdapter(modifierWithOptionAdapter);
                    }
                }
            } else if (saleItem.itemTxnType == ItemTransactionType.REFUND) {
                // Refund rows show the total and option prices with the negative-price format.
                // Modifiers are gathered the same way as for SALE.
                holder.itemFinalPrice.setText(getString(R.string.price_str_negative,
                        CurrencyUtil.toTwoDecimals(saleItem.totalPrice)));

                List<Object> displayModifiersOptions = new ArrayList<>();
                holder.itemFinalPrice.setText(getString(R.string.price_str_negative,
                        CurrencyUtil.toTwoDecimals(saleItem.totalPrice)));
                if (saleItem.modifiersCartList != null) {
                    //noinspection unchecked
                    for (ModifierWithOptions modifiersWithOptions : saleItem.modifiersCartList) {
                        boolean isDefaultModifier = false;
                        for (ModifierOptionsEntity optionsEntity : modifiersWithOptions.getModifierOptions()) {
                            if (modifiersWithOptions.getModifier().getModifierID() == optionsEntity.getModifierID()) {
                                if (optionsEntity.isDefault()) {
                                    isDefaultModifier = true;
                                }
                            }
                        }
                        if (isDefaultModifier) {
                            displayModifiersOptions.add(modifiersWithOptions.getModifier().getModifierName());
                        }
                        for (ModifierOptionsEntity optionsEntity : modifiersWithOptions.getModifierOptions()) {
                            if (modifiersWithOptions.getModifier().getModifierID() == optionsEntity.getModifierID()) {
                                if (optionsEntity.isDefault()) {
                                    optionsEntity.setDifferPrice(optionsEntity.getDifferPrice());
                                    displayModifiersOptions.add(optionsEntity);
                                }
                            }
                        }
                        holder.modifiersAndOptionRecy.setLayoutManager(new LinearLayoutManager(AlbeZoApp.getAppContext()));
                        holder.modifiersAndOptionRecy.setItemAnimator(new DefaultItemAnimator());
                        modifierWithOptionAdapter = new ModifierWithOptionsAdapter(displayModifiersOptions);
                        holder.modifiersAndOptionRecy.setAdapter(modifierWithOptionAdapter);
                    }
                }
            }

            //on touch popup menu show
            holder.modifiersAndOptionRecy.setOnTouchListener((v, event) -> {
                // The nested list would otherwise take taps meant for the row. A confirmed single
                // tap opens the same popup as a row click, and returning false for other events
                // leaves scrolling to the nested list. This replaces the listener that the
                // ViewHolder constructor set.
                if (gestureDetector.onTouchEvent(event)) {
                    showPopUpMenu(saleItem, holder, holder.getAdapterPosition());
                    return true;
                }
                return false;
            });

            //on click popup menu show, or edit item directly on checkout
            if (!isCheckoutOrder) {
                // The position is read when the click happens, so it matches the row even after
                // earlier rows were removed.
                holder.itemView.setOnClickListener(v -> showPopUpMenu(saleItem, holder, holder.getAdapterPosition()));
            } else {
                // In checkout mode a tap goes straight to EditCartItemActivity, with the position
                // captured when the row was bound.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt(EditCartItemActivity.EDIT_SALE_ITEM_POSITION, rvPosition);
                    bundle.putSerializable(EditCartItemActivity.EDIT_SALE_ITEM, saleItem);
                    startNewActivity(EditCartItemActivity.class, true, bundle);
                });
            }
        }

        /**
         * Modifier-type items get a menu: the edit entry opens EditCartItemActivity, and any other
         * entry loads the product by itemId and opens ModifierPreviewActivity in edit mode at pos.
         * Every other item type opens EditCartItemActivity directly. The menu listener returns
         * false for both entries.
         */
        private void showPopUpMenu(RcSaleItem saleItem, ViewHolder holder, int pos) {
            if (saleItem.itemTypeID == ItemType.MODIFIER.getCode()) {
                androidx.appcompat.widget.PopupMenu p = new androidx.appcompat.widget.PopupMenu(context, holder.itemView);
                p.inflate(R.menu.cart_modifier_edit_popup);
                p.show();
                p.setOnMenuItemClickListener(menuItem -> {
                    // The cart item is read again at click time by the holder's current position,
                    // not taken from the bind-time saleItem.
                    RcSaleItem cartModifierItem = cartItemList.get(holder.getAdapterPosition());
                    if (menuItem.getItemId() == R.id.action_edit_item) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(EditCartItemActivity.EDIT_SALE_ITEM_POSITION, holder.getAdapterPosition());
                        bundle.putSerializable(EditCartItemActivity.EDIT_SALE_ITEM, cartModifierItem);
                        startNewActivity(EditCartItemActivity.class, true, bundle);
                    } else {
                        // The lookup returns its result through a callback. The preview product is
                        // built from both the cart item and the loaded database row.
                        ControllerItem.getInstance().getProductById(cartModifierItem.itemId,
                                dbItem -> {
                                    ProductEntity previewProduct = TempSaleItems.saleItemToProduct(cartModifierItem, dbItem);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ModifierPreviewActivity.PRODUCT_OBJECT, previewProduct);
                                    bundle.putBoolean(ModifierPreviewActivity.IS_FROM_EDIT, true);
                                    bundle.putInt(ModifierPreviewActivity.EDIT_SALE_ITEM_POSITION, pos);
                                    startNewActivity(ModifierPreviewActivity.class, true, bundle);
                                });


                    }
                    return false;
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(EditCartItemActivity.EDIT_SALE_ITEM_POSITION, pos);
                bundle.putSerializable(EditCartItemActivity.EDIT_SALE_ITEM, saleItem);
                startNewActivity(EditCartItemActivity.class, true, bundle);
            }
        }

        @Override
        public int getItemCount() {
            return cartItemList.size();
        }

        /**
         * Order matters: the list row is removed and animated first, then TempSaleItems is
         * updated. Only after that are totals and the customer display refreshed, so they reflect
         * the deletion.
         */
        public void removeItem(RcSaleItem item, int position) {
            cartItemList.remove(position);
            notifyItemRemoved(position);
            TempSaleItems.deleteTempSaleItem(item);
            setCartTotals(true);
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setCartDataForCDS();
            }
        }

        /**
         * Reinserts the row in the displayed list, adds the item back to TempSaleItems and then
         * reloads the displayed list from TempSaleItems so both keep the same order, before
         * recomputing totals.
         */
        public void restoreItem(RcSaleItem item, int position) {
            cartItemList.add(position, item);
            notifyItemInserted(position);
            TempSaleItems.addToTempSaleItems(item);
            reLoadCartItemsViewAdapter();
            // reLoadCartItemsViewAdapter has already called setCartTotals(false). This second call
            // with true adds the HomeActivity tender update.
            setCartTotals(true);
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setCartDataForCDS();
            }
        }

        /**
         * ViewHolder of CartItemsViewAdapter
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

            final TextView itemName;
            final TextView itemUpc;
            final TextView qtySellingPrice;
            final TextView discount;
            final TextView itemFinalPrice;
            /**
             * Public, unlike the other row views, so code outside the adapter can reach the two
             * layers.
             */
            public final RelativeLayout viewBackground, viewForeground;
            final RecyclerView modifiersAndOptionRecy;
            final AppCompatButton incrementQty;
            final AppCompatButton decrementQty;
            final TextView qtyText;
            View mView;

            ViewHolder(View view) {
                super(view);
                mView = view;
                itemName = view.findViewById(R.id.itemName);
                itemUpc = view.findViewById(R.id.itemUpc);
                qtySellingPrice = view.findViewById(R.id.qtySellingPrice);
                discount = view.findViewById(R.id.discount);
                itemFinalPrice = view.findViewById(R.id.itemFinalPrice);
                viewBackground = view.findViewById(R.id.viewBackground);
                viewForeground = view.findViewById(R.id.viewForeground);
                modifiersAndOptionRecy = view.findViewById(R.id.modifiersAndOptionRecy);
                incrementQty = view.findViewById(R.id.increment);
                decrementQty = view.findViewById(R.id.decrement);
                qtyText = view.findViewById(R.id.qtyText);


                // This listener always returns false. onBindViewHolder replaces it with the
                // gesture-based listener.
                modifiersAndOptionRecy.setOnTouchListener(this);

            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Never consumes an event, so touches pass on to the nested list's normal
                // handling.
                return false;
            }
        }
    }

    /**
     * Class adapter to handle Modifiers and options in CartAdapter
     */
    public class ModifierWithOptionsAdapter extends RecyclerView.Adapter<ModifierWithOptionsAdapter.ViewHolder> {

        /**
         * Holds Strings for modifier headings and ModifierOptionsEntity objects for options. Any
         * other element type would fail the cast in onBindViewHolder.
         */
        private List<Object> modifierOptionsEntities = new ArrayList<>();

        /**
         * Keeps the caller's list itself. The bind code in CartItemsViewAdapter passes the list it
         * has just built.
         */
        public ModifierWithOptionsAdapter(List<Object> modifierOptionsEntities) {
            this.modifierOptionsEntities = modifierOptionsEntities;
        }

        /**
         * updateModifier modifier options
         *
         * @param modifierOptionsEntities all modifier options
         */
        public void updateModifier(List<Object> modifierOptionsEntities) {
            this.modifierOptionsEntities = modifierOptionsEntities;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cart_modifiers_single_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int pos) {
            Object currentModifierOptionsObject = modifierOptionsEntities.get(pos);

            // A String element becomes a heading row: only the modifier name is visible, and the
            // option name and price are hidden.
            if (currentModifierOptionsObject instanceof String) {
                holder.modifierName.setText(currentModifierOptionsObject.toString());
                holder.modifierName.setVisibility(View.VISIBLE);
                holder.optionName.setVisibility(View.GONE);
                holder.qtySellingPrice.setVisibility(View.GONE);
            } else {
                ModifierOptionsEntity currentModifierOptionsEntity = (ModifierOptionsEntity) currentModifierOptionsObject;
                holder.optionName.setVisibility(View.VISIBLE);
                holder.qtySellingPrice.setVisibility(View.VISIBLE);
                holder.optionName.setText(currentModifierOptionsEntity.getOptionName());

                // The sign depends on the transaction-wide TempTxnData.isReturnTxn, not on the
                // cart item's itemTxnType.
                if (TempTxnData.isReturnTxn) {
                    holder.qtySellingPrice.setText(getString(R.string.price_str_negative,
                            CurrencyUtil.toTwoDecimals(currentModifierOptionsEntity.getDifferPrice())));
                } else {
                    holder.qtySellingPrice.setText(getString(R.string.price_with_currency_str,
                            CurrencyUtil.toTwoDecimals(currentModifierOptionsEntity.getDifferPrice())));
                }
                holder.modifierName.setVisibility(View.GONE);

            }
        }

        @Override
        public int getItemCount() {
            return modifierOptionsEntities.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            final TextView optionName;
            final TextView modifierName;
            final TextView qtySellingPrice;
            View mView;

            ViewHolder(View view) {
                super(view);
                mView = view;
                // Links the option name, modifier name and price views to their ids in
                // cart_modifiers_single_item.
                optionName = view.findViewById(R.id.modifierOptionName);
                modifierName = view.findViewById(R.id.modiferName);
                qtySellingPrice = view.findViewById(R.id.modifierPrice);
            }
        }
    }

    /**
     * Reports true only for a single tap-up. Every other gesture keeps the base class's false
     * result, so the detector signals only plain taps.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
