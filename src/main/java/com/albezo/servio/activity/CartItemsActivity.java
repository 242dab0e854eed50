/*
 * Runs the point-of-sale cart screen. It hosts a CartItemsFragment that lists the items kept in
 * the shared TempSaleItems and TempTxnData state, plus a row of tender buttons that start a
 * payment, hold the order, or charge an authorization or a card on file. Intent extras pick the
 * mode (plain cart, cart order or checkout order), and the mode decides which menu items and
 * buttons show. Items enter the cart by barcode scan, text search or product pick, and most of
 * these paths turn a product into a sale item, add it to the adapter and the temp list, then
 * recompute totals. Payment results return through txnCallback or onActivityResult, and failures
 * with offline response codes are queued as WorkManager jobs, then treated as success so the flow
 * goes on.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import co.poynt.api.model.FundingSourceType;
import co.poynt.api.model.Transaction;
import co.poynt.os.model.Payment;
import co.poynt.os.model.PaymentStatus;

import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.PrintTicketDialog;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.poynt.PoyntDevice;
import com.albezo.servio.enums.CartMoreOptions;
import com.albezo.servio.fragment.CartItemsFragment;
import com.albezo.servio.fragment.dialog.AuthCardOnFileDialog;
import com.albezo.servio.fragment.dialog.CartMoreOptionsDialogFragment;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.transaction.PoyntTransactionProcess;
import com.albezo.servio.transaction.TenderPaymentProcess;
import com.albezo.servio.util.SearchProductUtil;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.BarTabsRepository;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPayAuthorization;
import com.albezo.webservice.model.object.PaymentCard;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcTxnNumberGenerator;

import java.util.ArrayList;
import java.util.List;

public class CartItemsActivity extends BaseActivity implements
        CartMoreOptionsDialogFragment.CartMoreOptionsListener {
    /**
     * Intent extra keys read in onCreate. CART_ORDER and CHECKOUT_ORDER are booleans;
     * AUTHORISATIONS, PAYMENT_CARD and CART carry Serializable objects.
     */
    public static final String CART_ORDER = "CART_ORDER";
    public static final String CHECKOUT_ORDER = "CHECKOUT_ORDER";
    public static final String AUTHORISATIONS = "AUTHORISATIONS";
    public static final String PAYMENT_CARD = "PAYMENT_CARD";
    public static final String CART = "CART";
    private static final String TAG = "CartItemsActivity";
    /**
     * Points at the most recently created instance so other classes can reach the live screen
     * through getInstance; onDestroy clears it only when it still points at the instance being
     * destroyed.
     */
    private static CartItemsActivity sInstance;
    /**
     * Both flags false means a plain cart. isCartOrder alone hides the tender row. isCheckoutOrder
     * hides the hold button, loads the order's cart and cards on file, and clears the cart on
     * back.
     */
    private boolean isCartOrder = false;
    private boolean isCheckoutOrder = false;
    public CartItemsFragment cartFragment;
    private AppCompatTextView cashTenderAmount, creditTenderAmount, debitTenderAmount, giftTenderAmount,
            checkTenderAmount, ebtTenderAmount, splitTenderAmount, storeCreditTenderAmount, houseTenderAmount;
    private View incTenderButtons;
    private FragmentManager fm;
    /**
     * Kept after a tender starts so onActivityResult can forward payment results to the same
     * process; it stays null until a standard tender button is used in this instance.
     */
    private TenderPaymentProcess tenderPaymentProcess;
    private OrderObject orderObject;
    private final List<RcSaleItem> productsList = new ArrayList<>();
    private PosTxnsEntity returnRefPosTxn;
    private String returnRefPayMode = "";
    /**
     * Existing payment authorizations and saved cards; when either list is non-empty, the matching
     * tender button is made visible.
     */
    private List<OrderPayAuthorization> authorizations;
    private List<PaymentCard> paymentCards;
    private AuthCardOnFileDialog authCardFileDialog;
    private BarTabsEntity barTab;
    private CartEntity cart;
    /**
     * Keyed by PaymentMode code. SparseBooleanArray.get returns false for absent keys, so a tender
     * missing from the array is treated as not eligible.
     */
    private SparseBooleanArray edgeEligibleTenders;
    /**
     * Returns null before the first onCreate and after the current instance is destroyed.
     */
    public static CartItemsActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setRefundAndExchangeData, setFragment and initView run in this order because initView's
        // eligibility callback calls cartFragment, which setFragment assigns.
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.activity_cart_items);
        displayBackButton();
        if (getIntent() != null) {
            isCartOrder = getIntent().getBooleanExtra(CART_ORDER, false);
            isCheckoutOrder = getIntent().getBooleanExtra(CHECKOUT_ORDER, false);
            authorizations = (List<OrderPayAuthorization>) getIntent().getSerializableExtra(AUTHORISATIONS);
            paymentCards = (List<PaymentCard>) getIntent().getSerializableExtra(PAYMENT_CARD);
            cart = (CartEntity) getIntent().getSerializableExtra(CART);
            // The bar tab is linked to the order id only after a successful hold in holdOrder.
            if (getIntent().hasExtra("BAR_TAB_OBJ"))
                barTab = (BarTabsEntity) getIntent().getSerializableExtra("BAR_TAB_OBJ");
        }
        setTitle(R.string.label_cart_items_activity);
        setRefundAndExchangeData();
        setFragment();
        initView();
        // This runs after initView on purpose: initView may have made the hold button visible, and
        // checkout mode must hide it again.
        if(isCheckoutOrder) {
            if(findViewById(R.id.llHold) != null)
                findViewById(R.id.llHold).setVisibility(View.GONE);
            TempTxnData.isFromSplitCheck = false;
            getCart();
        }

        authCofTenderVisibility();
    }

    /**
     * Only ever shows the two buttons, never hides them. It is called again once cards on file
     * arrive from getCart, so the card-on-file button can appear late.
     */
    private void authCofTenderVisibility() {
        if (authorizations != null && !authorizations.isEmpty() && findViewById(R.id.llTenderAuth) != null)
            findViewById(R.id.llTenderAuth).setVisibility(View.VISIBLE);
        if (paymentCards != null && !paymentCards.isEmpty() && findViewById(R.id.llTenderCof) != null)
            findViewById(R.id.llTenderCof).setVisibility(View.VISIBLE);
    }

    /**
     * Reuses a fragment already restored by tag, for example after a configuration change, so a
     * second copy is not added on top of it.
     */
    private void setFragment() {
        fm = getSupportFragmentManager();
        cartFragment = (CartItemsFragment) fm.findFragmentByTag(CartItemsFragment.TAG);
        if (cartFragment == null) {
            FragmentTransaction ft = fm.beginTransaction();
            cartFragment = CartItemsFragment.getInstance(isCartOrder, isCheckoutOrder);
            ft.add(R.id.fragment_container, cartFragment, CartItemsFragment.TAG);
            ft.commit();
        }
        // Passes a pending order source set on HomeActivity to the cart. holdOrder clears it after
        // it is copied into a held order.
        if (HomeActivity.orderSource != null) {
            cartFragment.setOrderSourceOnCart(HomeActivity.orderSource);
        }
    }

    /**
     * Does nothing when there is no current order. Otherwise it makes two independent async
     * requests, and failures of either are ignored, leaving the fields from the intent as they
     * were.
     */
    private void getCart() {
        if(TempTxnData.orderObject == null)
            return;
        RcWebServices.getInstance(context).getCartByOrderId(TempTxnData.orderObject.getOrderID(), new Callback<CartEntity>() {
            @Override
            public void onSuccess(CartEntity response) {
                cart =  response;
                // The auth/card-on-file dialog may already be open when the cart arrives, so it is
                // given the fresh cart too.
                if(authCardFileDialog != null)
                    authCardFileDialog.setCart(cart);
            }
            @Override
            public void onFailure(int responseCode, String errorMessage) {

            }
        });
        // Cards on file are looked up by the customer's mobile phone, so a customer without a
        // phone gets no lookup and keeps the list passed in the intent.
        if(TempTxnData.orderObject.getCustomer() != null && TempTxnData.orderObject.getCustomer().getMobilePhone() != null) {

            RcWebServices.getInstance(context).getCardsOnFile(TempTxnData.orderObject.getCustomer().getMobilePhone(), new Callback<List<PaymentCard>>() {
                @Override
                public void onSuccess(List<PaymentCard> response) {
                    paymentCards = response;
                    authCofTenderVisibility();
                }

                @Override
                public void onFailure(int responseCode, String errorMessage) {

                }
            });
        }
    }

    /**
     * Set data if it's Refund Or Exchange Transaction
     */
    private void setRefundAndExchangeData() {
        // Only changes state for returns or exchanges. The original transaction is fetched
        // asynchronously by its number, and its payment mode is kept as a code string. Both fields
        // stay at their defaults if the number is empty or no row is found.
        if (TempTxnData.isReturnTxn || TempTxnData.isExchangeTxn) {
            setTitle(TempTxnData.isReturnTxn ? R.string.return_items : R.string.exchange_items);
            if (!Util.isEmpty(TempTxnData.returnRefTxnNumber)) {
                ControllerTxns.getInstance().getTxnsByTxnNumber(TempTxnData.returnRefTxnNumber, posTxnsEntityOrderObject -> {
                    if (posTxnsEntityOrderObject != null) {
                        returnRefPosTxn = posTxnsEntityOrderObject;
                        returnRefPayMode = PaymentMode.getCodeById(posTxnsEntityOrderObject.getPaymentMode());
                    }
                });
            }
        }
    }

    private void initView() {
        incTenderButtons = findViewById(R.id.incTenderButtons);
        // In a cart order that is not a checkout, the whole tender row is hidden, so no payment
        // can start from this screen.
        if (isCartOrder && !isCheckoutOrder)
            incTenderButtons.setVisibility(View.GONE);
        CartItemsActivity activity = this;
        // Every tender button, including hold, goes through onTenderButtonClick, which checks the
        // cart and loyalty first and then dispatches on the view id.
        findViewById(R.id.llTenderCash).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderCredit).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderDebit).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));

        findViewById(R.id.llTenderGift).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderCheck).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderEbt).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));

        findViewById(R.id.llTenderSplit).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderStoreCredit).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderAuth).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        findViewById(R.id.llTenderCof).setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));

        LinearLayout llHold = findViewById(R.id.llHold);
        llHold.setOnClickListener(clickedView -> activity.onTenderButtonClick(clickedView));
        // Hold needs ordering enabled in preferences and is not offered for returns or exchanges.
        boolean displayButt = ApiPreferences.isOrderEnabled() && !TempTxnData.isReturnTxn && !TempTxnData.isExchangeTxn;
        llHold.setVisibility(displayButt ? View.VISIBLE : View.GONE);

        //Tender amount views
        cashTenderAmount = findViewById(R.id.cashTenderAmount);
        creditTenderAmount = findViewById(R.id.creditTenderAmount);
        debitTenderAmount = findViewById(R.id.debitTenderAmount);
        giftTenderAmount = findViewById(R.id.giftTenderAmount);
        checkTenderAmount = findViewById(R.id.checkTenderAmount);
        ebtTenderAmount = findViewById(R.id.ebtTenderAmount);
        splitTenderAmount = findViewById(R.id.splitTenderAmount);
        storeCreditTenderAmount = findViewById(R.id.storeCreditTenderAmount);
        // Once the eligibility map is loaded, the fragment recomputes totals so the per-tender
        // amounts can reflect it; until then edgeEligibleTenders is null and every tender shows
        // the plain total due.
        ControllerDataSync.getInstance().getEdgeTenderEligibility(edgeTenderEligibility -> {
            edgeEligibleTenders = edgeTenderEligibility;
            cartFragment.setCartTotals();
        });

    }

    /**
     * All Cart tender buttons click action perform here
     *
     * @param view
     */
    private void onTenderButtonClick(View view) {
        // An empty cart stops here with an error. When a customer is attached who is not enrolled
        // and loyalty is on, a yes/no dialog is shown: one choice goes straight to payment, the
        // other enrolls the customer first.
        if (TempSaleItems.getTempSaleItemsCount() > 0) {
                if (TempTxnData.customer != null && !TempTxnData.customer.getLoyaltyProgramEnrolled() && ApiPreferences.isLoyaltyEnabled(context)) {
                    String msg = getString(R.string.do_you_want_to_enroll_loyality);
                    DialogUtils.showWarnYesOrNoDialog(context,
                            msg, dialog -> proceedToPayment(view),
                            dialog -> {
                                showProgressDialog(true);
                                RcWebServices.getInstance(context).enrollCustomerToLoyaltyProgram(TempTxnData.customer.getCustomerNumber(),
                                        new Callback<RcResponse>() {
                                            @Override
                                            public void onSuccess(RcResponse response) {
                                                // On successful enrollment the flag is set and the
                                                // customer is saved locally before payment
                                                // continues, so later screens see the enrolled
                                                // state.
                                                showProgressDialog(false);
                                                TempTxnData.customer.setLoyaltyProgramEnrolled(true);
                                                ControllerCustomer.getInstance().insertCustomer(TempTxnData.customer);
                                                proceedToPayment(view);
                                            }
                                            @Override
                                            public void onFailure(int responseCode, String errorMessage) {
                                                showProgressDialog(false);
                                                // When enrollment fails, the error is shown with a
                                                // prompt: one button only dismisses the dialog, the
                                                // other continues to payment without enrolling.
                                                String msg = errorMessage + "\n" + CartItemsActivity.this.getString(R.string.Do_you_want_to_proceed_without_enroling);
                                                DialogUtils.showWarnDialog(context, msg, Dialog::dismiss, dialog -> proceedToPayment(view));
                                            }
                                        });
                            });
                } else {
                    proceedToPayment(view);
                }
        } else {
            String msg = getString(R.string.no_item_found_in_cart_msg);
            DialogUtils.showErrMessage(context, msg);
        }
    }

    /**
     * Dispatches on the clicked view's id. Hold, authorization and card on file have their own
     * flows, and every other tender button goes to TenderPaymentProcess.
     */
    final void proceedToPayment(View view) {
        if(view.getId() == R.id.llHold)
            holdOrder();
        else if(view.getId() == R.id.llTenderAuth) {
            // The true flag opens the dialog for existing authorizations on the current order. The
            // card-on-file branch below passes false and the customer's phone. Both report through
            // txnCallback.
            authCardFileDialog =  AuthCardOnFileDialog.newInstance(true, TempTxnData.orderObject);
            authCardFileDialog.setCallBack(txnCallback);
            authCardFileDialog.setCart(cart);
            authCardFileDialog.show(getSupportFragmentManager(), AuthCardOnFileDialog.class.getName());
        } else if(view.getId() == R.id.llTenderCof) {
            // A card-on-file charge needs a customer with a mobile phone on the order, because the
            // cards are looked up by that phone.
            if(TempTxnData.orderObject.getCustomer() == null || TempTxnData.orderObject.getCustomer().getMobilePhone() == null) {
                Toast.makeText(context, getText(R.string.no_card_on_file_found), Toast.LENGTH_SHORT).show();
                return;
            }
            authCardFileDialog =  AuthCardOnFileDialog.newInstance(false, TempTxnData.orderObject, TempTxnData.orderObject.getCustomer().getMobilePhone());
            authCardFileDialog.setCart(cart);
            authCardFileDialog.setCallBack(txnCallback);
            authCardFileDialog.show(getSupportFragmentManager(), AuthCardOnFileDialog.class.getName());
        } else {
            tenderPaymentProcess = TenderPaymentProcess.getInstance(activity);
            tenderPaymentProcess.startPaymentProcess(view);
        }
    }

    /**
     * Builds an order from the current cart and posts it. On success it sends a kitchen display
     * ticket, saves the order locally, links any bar tab, then shows a confirmation that ends with
     * logoutApp.
     */
    private void holdOrder() {
        showProgressDialog(true);
        OrderObject orderObject = RequestBuilder.getOrderRequest(context, false);
        Fragment f = fm.findFragmentByTag(CartItemsFragment.class.getSimpleName());
        if (f instanceof CartItemsFragment) {
            // The fragment's chosen source is copied onto the order and the pending HomeActivity
            // source is cleared, so it does not carry over to the next order.
            orderObject.setSource(((CartItemsFragment) f).getSourceOfOrder());
            HomeActivity.orderSource = null;
        }
        List<Object> orderItemIds = new ArrayList<>();
        if (orderObject.getItems() != null) {
            for (OrderItem item : orderObject.getItems()) {
                if (!item.isNew() && item.getOrderItemID() != null)
                    orderItemIds.add(item.getOrderItemID());
            }
        }

        RcWebServices.getInstance(context).postOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject response) {
                showProgressDialog(false);
                if (response != null) {
                    KDSReceipt.getInstance(context, response).buildRequest(new Callback<KDSReceipt>() {
                        @Override
                        public void onSuccess(KDSReceipt response) {
                            response.sendToKds(true, true);
                        }

                        @Override
                        public void onFailure(int responseCode, String errorMessage) {
                        }
                    });
                    // The bar tab's order id is set only after the order is stored locally, and it
                    // uses the id returned by the server (or the local object when offline).
                    ControllerOrder.getInstance().insertOrder(response, arg -> {
                        if (barTab != null && response != null) {
                            barTab.setOrderId(String.valueOf(response.getOrderID()));
                            BarTabsRepository.getInstance().insertBarTab(barTab, rowId -> Logger.info(TAG, "Insert BarTab insetRow : " + rowId));
                        }
                    });
                    // An order whose source equals "QSR" (case ignored, null treated via
                    // validateNull) first shows a ticket-number print dialog; the success message
                    // and logout follow when that dialog closes. Other sources skip the print
                    // dialog.
                    if (Util.validateNull(response.getSource()).equalsIgnoreCase("QSR")) {
                        PrintTicketDialog.getInstance(CartItemsActivity.this, response.getTicketNumber())
                                .setOnDismissListener(dialog -> {
                                    DialogUtils.showSuccMessage(context, dia -> logoutApp(), 3);
                                })
                                .show();
                    } else {
                        DialogUtils.showSuccMessage(context, dialog -> logoutApp(), 3);
                    }

                } else {
                    // A null response is sent through onFailure with code 1, so it takes the same
                    // path as a server error.
                    onFailure(1, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                showProgressDialog(false);

                // For offline codes, the order is flagged offline and queued for a post once a
                // network is connected (IS_UPDATE false means create). onSuccess is then called
                // with the local object, so the kitchen ticket, local save and confirmation still
                // happen.
                if(RcApiResponseCodes.isOfflineCodes(responseCode)) {
                    orderObject.setOffline(true);
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build();

                    Data.Builder workBuilderData = new Data.Builder();
                    workBuilderData.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    workBuilderData.putBoolean(OrderPostWorker.IS_UPDATE, false);

                    OneTimeWorkRequest.Builder workBuilder = new
                            OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    workBuilder.setConstraints(constraints);
                    workBuilder.setInputData(workBuilderData.build());

                    WorkManager.getInstance().enqueue(workBuilder.build());
                    onSuccess(orderObject);
                } else
                    DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }

    @Override
    protected void onRestart() {
        // Closes the screen when the user returns with an empty cart, either from the count or
        // from a non-null list with no entries, for example after the items were cleared
        // elsewhere.
        super.onRestart();
        //Close this screen when the temp cart has no items
        if (TempSaleItems.getTempSaleItemsCount() <= 0 || TempSaleItems.getTempSaleItemsList() != null && TempSaleItems.getTempSaleItemsList().size() <= 0)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list from the shared temp items and rebuilds the menu, because items or
        // the customer may have changed in another screen.
        cartFragment.reLoadCartItemsViewAdapter();
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced sInstance, so only this instance's own
        // reference is cleared.
        if (sInstance == this)
            sInstance = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In checkout mode the cart is cleared before leaving, so the checkout's items do not stay
        // in the shared temp state.
        if(isCheckoutOrder) {
            clearCart();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem mnAddCust = menu.findItem(R.id.action_add_customer);

        // Only a plain cart shows scan, search, more and the customer item. A checkout shows more
        // and hides the customer item. A cart order that is not a checkout changes nothing and
        // keeps the menu resource's defaults.
        if (!isCartOrder && !isCheckoutOrder) {
            MenuItem mnScan = menu.findItem(R.id.ic_menu_scan);
            MenuItem mnSearch = menu.findItem(R.id.menu_ic_search);
            MenuItem mnMore = menu.findItem(R.id.ic_menu_cart_more);
            mnScan.setVisible(true);
            mnSearch.setVisible(true);
            mnMore.setVisible(true);

            setCustomerMenuView(mnAddCust);
        }

        if(isCheckoutOrder) {
            menu.findItem(R.id.ic_menu_cart_more).setVisible(true);
            mnAddCust.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ic_menu_scan) {
            scanBarcode();
        } else if (id == R.id.menu_ic_search) {
            Bundle b = new Bundle();
            b.putBoolean(ProductsActivity.IS_ADD_TO_CART, true);
            startNewActivity(ProductsActivity.class, true, b);
        } else if (id == R.id.menu_ic_search_white) {
            // The query listener is attached when the item is selected, and true is returned so
            // the super call below is skipped for this item.
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String searchCodeStr) {
                    Logger.info(TAG, "Item search query : " + searchCodeStr);
                    //Hide Keyboard and reset filter icon
                    hideKeyboard(searchView);
                    searchView.clearFocus();
                    if (!searchView.isIconified())
                        searchView.setIconified(true);
                    item.collapseActionView();
                    // Looks up a product by UPC or name, then handles the result on the UI thread.
                    // A selling price of 0 opens the variable-price dialog instead of adding the
                    // item directly.
                    ControllerItem.getInstance().getProductByUpcName(searchCodeStr, productEntity -> activity.runOnUiThread(() -> {
                        if (productEntity != null) {
                            if (productEntity.getSellingPrice() == 0) {
                                VariableItemDialogFragment.newInstance(productEntity).show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                            } else {
                                RcSaleItem saleItem = TempSaleItems.productToSaleItem(productEntity);
                                cartFragment.notifyCartItemsViewAdapter(saleItem);
                                TempSaleItems.addToTempSaleItems(saleItem);
                                showToast(productEntity.getName() + " " + getResources().getString(R.string.iss_added_to_cart));
                                cartFragment.setCartTotals();
                            }
                        } else {
                            // When nothing matches, the user can create a product whose item id
                            // and UPC are both prefilled with the search text.
                            DialogUtils.showWarnDialog(context, getResources().getString(R.string.items_not_found_do_you_want_to_add_it),
                                    Dialog::dismiss,
                                    dialog -> {
                                        Bundle b = new Bundle();
                                        b.putBoolean(AddEditProductsActivity.IS_ADD_TO_CART, true);
                                        ProductEntity newProduct = new ProductEntity();
                                        newProduct.setItemID(searchCodeStr);
                                        newProduct.setUpc(searchCodeStr);
                                        b.putSerializable(AddEditProductsActivity.PRODUCT_OBJECT, newProduct);
                                        startNewActivity(AddEditProductsActivity.class,
                                                true, b);
                                    });
                        }
                    }));
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String searchTextStr) {
                    Logger.info(TAG, "Item search On query changed : " + searchTextStr);
                    return false;
                }
            });
            return true;
        } else if (id == R.id.ic_menu_cart_more) {
            // Every selected item, including this one, also reaches super.onOptionsItemSelected,
            // except the inline search, which returns early.
            CartMoreOptionsDialogFragment.newInstance(isCheckoutOrder).show(getSupportFragmentManager(), CartMoreOptionsDialogFragment.TAG);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the option picked in the cart more options dialog
     */
    @Override
    public void onCartOptionSelected(CartMoreOptions mode) {
        // Clearing empties the adapter and closes the screen. Discount and coupon only need totals
        // recomputed, because the dialog has already changed the shared transaction data.
        if (mode == CartMoreOptions.CLEAR_CART) {
            cartFragment.notifyCartItemsViewAdapter(new ArrayList<>());
            finish();
        } else if (mode == CartMoreOptions.TXN_DISCOUNT) {
            cartFragment.setCartTotals();
        } else if (mode == CartMoreOptions.TXN_COUPON) {
            cartFragment.setCartTotals();
        } else if(mode == CartMoreOptions.TAX_EXEMPT) {
            cartFragment.notifyCartItemsViewAdapter();
            cartFragment.setCartTotals();

            if(TempTxnData.orderId != null)
                orderObject = RequestBuilder.getOrderRequest(context, false);
            RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
                @Override
                public void onSuccess(OrderObject response) {
                    ControllerOrder.getInstance().insertOrder(response, arg -> {
                    });
                    showProgressDialog(false);
                    finish();
                }

                @Override
                public void onFailure(int responseCode, String errorMessage) {
                    showProgressDialog(false);
                    // Offline codes queue an update (IS_UPDATE true) for when a network is
                    // connected, then run onSuccess so the order is saved locally and the screen
                    // closes. Other failures only hide the progress dialog and leave the screen
                    // open.
                    if(RcApiResponseCodes.isOfflineCodes(responseCode)) {
                        //save locally and sync later
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED).build();

                        Data.Builder workBuilderData = new Data.Builder();
                        workBuilderData.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                        workBuilderData.putBoolean(OrderPostWorker.IS_UPDATE, true);

                        OneTimeWorkRequest.Builder workBuilder = new
                                OneTimeWorkRequest.Builder(OrderPostWorker.class);
                        workBuilder.setConstraints(constraints);
                        workBuilder.setInputData(workBuilderData.build());

                        WorkManager.getInstance().enqueue(workBuilder.build());
                        onSuccess(orderObject);
                    }
                }
            });
        }
    }

    /**
     * Open Scanner
     */
    private void scanBarcode() {
        // Uses the device-specific scanner. A barcode with no matching product does nothing here,
        // unlike the search and camera-scan paths, which offer to create the product.
        DeviceTypeFactory.getDevice(activity).scanner(barcodeStr -> {
            SearchProductUtil.getInstance(context).searchByUpc(barcodeStr, (productEntity, isFromServer) -> {
                if (productEntity != null) {
                    // A selling price of 0 means the user must enter a price, so the
                    // variable-price dialog adds the item instead of this branch.
                    if (productEntity.getSellingPrice() == 0) {
                        VariableItemDialogFragment.newInstance(productEntity).show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                    } else {
                        RcSaleItem saleItem = TempSaleItems.productToSaleItem(productEntity);
                        cartFragment.notifyCartItemsViewAdapter(saleItem);
                        TempSaleItems.addToTempSaleItems(saleItem);
                        showToast(productEntity.getName() + " " + getString(R.string.iss_added_to_cart));
                        cartFragment.setCartTotals();
                    }
                }
            });
        });
    }

    /**
     * Adds the product to the cart and refreshes the cart totals
     *
     * @param v
     * @param product
     */
    public void addToCartWithFlyAnimation(View v, Product product) {
        // Follows the same order as the search and scan paths: convert the product, show the row
        // in the adapter, store it in the shared temp list, then recompute totals.
        RcSaleItem saleItems = TempSaleItems.productToSaleItem(product);
        cartFragment.notifyCartItemsViewAdapter(saleItems);
        TempSaleItems.addToTempSaleItems(saleItems);
        showToast(product.getName() + " " + getResources().getString(R.string.iss_added_to_cart));
        cartFragment.setCartTotals();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "CartItemsActivity onActivityResult");
        // These request codes belong to the tender process and are forwarded whatever the result
        // code is. If no tender was started in this instance, an error is shown instead.
        if (requestCode == 123 || requestCode == 369 || requestCode == 1) {
            if (tenderPaymentProcess != null) {
                tenderPaymentProcess.onActivityResult(requestCode, resultCode, intent);
            } else {
                DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 125) {
                if (intent != null) {
                    // Scanner apps return the barcode under "CODE" or "SCAN_RESULT", so whichever
                    // extra is present is read.
                    String barcodeStr = intent.getStringExtra(intent.hasExtra("CODE") ? "CODE" : "SCAN_RESULT");
                    ControllerItem.getInstance().getProductByUpc(barcodeStr, productEntity -> runOnUiThread(() -> {
                        if (productEntity != null) {
                            // Modifier items are excluded from the variable-price dialog even when
                            // their price is 0. Every other found product goes through
                            // TempSaleItems with ModifierPreviewActivity, and the list is reloaded
                            // in the callback.
                            if (productEntity.getSellingPrice() == 0 && productEntity.getTypeID() != ItemType.MODIFIER.getCode()) {
                                VariableItemDialogFragment.newInstance(productEntity).show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
                            } else {
                                TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class,
                                        productEntity, () -> {
                                            showToast(productEntity.getName() + " " + getResources().getString(R.string.iss_added_to_cart));
                                            cartFragment.reLoadCartItemsViewAdapter();
                                        });
                            }
                        } else {
                            DialogUtils.showWarnDialog(context, getResources().getString(R.string.items_not_found_do_you_want_to_add_it), Dialog::dismiss, dialog -> {
                                Bundle b = new Bundle();
                                b.putBoolean(AddEditProductsActivity.IS_ADD_TO_CART, true);
                                ProductEntity newProduct = new ProductEntity();
                                newProduct.setItemID(barcodeStr);
                                newProduct.setUpc(barcodeStr);
                                b.putSerializable(AddEditProductsActivity.PRODUCT_OBJECT, newProduct);
                                startNewActivity(AddEditProductsActivity.class,
                                        true, b);
                            });
                        }
                    }));
                }
            } else if (requestCode == PoyntDevice.POYNT_RETURN_PAYMENT_REQUEST) {
                if (intent != null) {
                    Payment poyntPayment = intent.getParcelableExtra("PAYMENT");
                    Log.d(TAG, "onActivityResult Refund Success");
                    Log.d(TAG, "onActivityResult: " + poyntPayment);
                    // A refunded payment is recorded from its first transaction. Funding source
                    // CASH maps to CASH, CHEQUE maps to CHECK, and any other source to CREDIT; for
                    // example, a card refund becomes a CREDIT refund. If the status is anything
                    // else, the device return for the original transaction number runs instead.
                    if(poyntPayment.getStatus() == PaymentStatus.REFUNDED) {
                        Transaction transaction = poyntPayment.getTransactions().get(0);
                        FundingSourceType type = FundingSourceType.findByType(transaction.getFundingSource().getType().type());
                        PaymentMode paymentMode = type == FundingSourceType.CASH  ? PaymentMode.CASH : type == FundingSourceType.CHEQUE ? PaymentMode.CHECK : PaymentMode.CREDIT;
                        new PoyntTransactionProcess(this, TransactionType.REFUND, paymentMode , transaction, txnCallback);
                    } else {
                        DeviceTypeFactory.getDevice(this).returnTransaction(TempTxnData.returnRefTxnNumber, txnCallback);
                    }
                } else {
                    DialogUtils.showErrMessage(context, getResources().getString(R.string.failed_to_refund));
                }
            }
        }
    }

    /**
     * Every tender defaults to the plain total due. When the edge fee is enabled, the edge total
     * is positive and the eligibility map is non-empty, each flagged tender shows the edge total
     * instead. Example: due 10.00, edge total 10.35, credit flagged and cash not, so credit shows
     * 10.35 and cash 10.00.
     */
    public void setTenderAmountDetails() {
        double cashTxnTotalDue = TempTxnData.txnTotalDue;
        double creditTxnTotalDue = TempTxnData.txnTotalDue;
        double debitTxnTotalDue = TempTxnData.txnTotalDue;
        double giftTxnTotalDue = TempTxnData.txnTotalDue;
        double checkTxnTotalDue = TempTxnData.txnTotalDue;
        double ebtTxnTotalDue = TempTxnData.txnTotalDue;
        double splitTxnTotalDue = TempTxnData.txnTotalDue;
        double storeCreditTxnTotalDue = TempTxnData.txnTotalDue;
        if(ApiPreferences.isEdgeFeeEnabled() && TempTxnData.txnEdgeTotal > 0 ){
            if(edgeEligibleTenders != null && edgeEligibleTenders.size() > 0){
                cashTxnTotalDue = edgeEligibleTenders.get(PaymentMode.CASH.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                creditTxnTotalDue = edgeEligibleTenders.get(PaymentMode.CREDIT.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                debitTxnTotalDue = edgeEligibleTenders.get(PaymentMode.DEBIT.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                giftTxnTotalDue = edgeEligibleTenders.get(PaymentMode.GIFT.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                checkTxnTotalDue = edgeEligibleTenders.get(PaymentMode.CHECK.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                ebtTxnTotalDue = edgeEligibleTenders.get(PaymentMode.EBT.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                splitTxnTotalDue = edgeEligibleTenders.get(PaymentMode.SPLIT_TENDER.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;
                storeCreditTxnTotalDue = edgeEligibleTenders.get(PaymentMode.STORE_CREDIT.getCode()) ? TempTxnData.txnEdgeTotal : TempTxnData.txnTotalDue;

            }
        }

        cashTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(cashTxnTotalDue)));
        creditTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(creditTxnTotalDue)));
        debitTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(debitTxnTotalDue)));
        giftTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(giftTxnTotalDue)));
        checkTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(checkTxnTotalDue)));
        ebtTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(ebtTxnTotalDue)));
        splitTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(splitTxnTotalDue)));
        storeCreditTenderAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(storeCreditTxnTotalDue)));
        // The card-on-file and authorization labels exist only in some layouts, hence the null
        // checks. Both show the cash figure.
        AppCompatTextView cofAmount = findViewById(R.id.cofTenderAmount);
        if(cofAmount != null) {
            cofAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(cashTxnTotalDue)));
        }

        AppCompatTextView authAmount = findViewById(R.id.authTenderAmount);
        if(authAmount != null) {
            authAmount.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(cashTxnTotalDue)));
        }
    }

    /**
     * Shared by the tender flows, the auth/card-on-file dialogs and the Poynt refund. It decides
     * approval and then moves on to split tender or final checkout.
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
            Logger.info(TAG, "Transaction Success");
            // && binds tighter than ||, so a response is approved when its code is 0, or when its
            // code is not 101240 and the message contains "Approval". Example: code 5 with
            // "Approval 1234" is approved; code 101240 with the same message is not.
            boolean isApproved = response.getResponseCode() == 0 || response.getResponseCode() != 101240 &&
                    response.getResponseMessage().contains("Approval");
            if (isApproved) {
                // A split payment with money still due, or with a negative balance on a return or
                // exchange, goes back to the split tender screen. Otherwise the transaction
                // numbers are saved and final checkout opens. Example: split with 12.50 still due
                // opens split tender; 0.00 due opens checkout.
                if(TempTxnData.isSplitTxn && (TempTxnData.txnTotalDue > 0 || TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn))) {
                    showProgressDialog(false);
                    startNewActivity(SplitTenderActivity.class, false);
                } else {
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    showProgressDialog(false);
                    startNewActivity(FinalCheckoutActivity.class, false);
                }
            } else {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, response.getResponseMessage());
            }
        }

        @Override
        public void onFailure(int responseCode, String errorMessage) {
            // For offline codes, the last transaction request is queued with a connected-network
            // constraint and tagged with the worker's class name. A synthetic code-0 response then
            // counts as approved, so the sale completes locally.
            if(RcApiResponseCodes.isOfflineCodes(responseCode)) { // Offline Handling
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build();

                Data.Builder workBuilderData = new Data.Builder();
                workBuilderData.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());

                OneTimeWorkRequest.Builder workBuilder = new
                        OneTimeWorkRequest.Builder(TransactionWorker.class);
                workBuilder.addTag(TransactionWorker.class.getSimpleName());
                workBuilder.setConstraints(constraints);
                workBuilder.setInputData(workBuilderData.build());

                WorkManager.getInstance().enqueue(workBuilder.build());
                onSuccess(new RcResponse(0, getString(R.string.success)));

            } else {
                Logger.info(TAG, "Transaction onFailure");
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        }
    };
}
