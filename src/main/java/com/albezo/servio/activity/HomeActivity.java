package com.albezo.servio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.animation.FlyToCartAnimation;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.CartItemsFragment;
import com.albezo.servio.fragment.GeneralItemFragment;
import com.albezo.servio.fragment.OrdersFragment;
import com.albezo.servio.fragment.QuickPick2Fragment;
import com.albezo.servio.fragment.QuickPickItemFragment;
import com.albezo.servio.fragment.RestaurantTableFragment;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.TenderPaymentProcess;
import com.albezo.servio.util.GetUpdates;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.text.DecimalFormat;

/**
 * The sale screen. Items are picked from quick pick pages, quick pick labels or the general item
 * keypad and go into the cart held by TempSaleItems. Portrait shows the cart's count and total and
 * opens the cart screen; landscape shows the cart and the tender buttons beside the items. The
 * navigation drawer leads to the back-office screens. Opened from the restaurant home for a table
 * or an order source, it is an order entry screen with a back button instead of the drawer.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Extra of the bar tab the sale is for; passed on to the cart, which ties the held order to it.
     */
    private static final String BAR_TAB_OBJ = "BAR_TAB_OBJ";
    /**
     * Source of the order being taken, shared with the cart screen, which clears it once the order
     * is held.
     */
    public static String orderSource;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ViewPager viewPager;
    private QuickPick2Fragment quickPick2Fragment;
    private AppCompatTextView cartCountTv, cartTotalTv;
    /**
     * Where added items fly to: the cart bar in portrait, the cart list in landscape.
     */
    private View cartDestView;
    private CartItemsFragment cartFragment;
    private TenderPaymentProcess tenderPaymentProcess;
    private SparseBooleanArray edgeEligibleTenders;
    private boolean isFromRestaurantMode = false;
    private BarTabsEntity barTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        readExtras();
        initViews();
        setItemFragments();
        if (isLandscapeMode) {
            setCartFragment();
        }
    }

    /**
     * The table and source go into TempTxnData, from which the order request is built.
     */
    private void readExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isFromRestaurantMode = intent.getBooleanExtra(RestaurantTableFragment.IS_FROM_HOME_RESTAURANT_MODE, false);
        if (intent.hasExtra(OrdersFragment.ORDER_SOURCE)) {
            orderSource = intent.getStringExtra(OrdersFragment.ORDER_SOURCE);
            TempTxnData.ORDER_SOURCE = orderSource;
        }
        if (intent.hasExtra(RestaurantTableFragment.SELECTED_TABLE_ID)) {
            TempTxnData.TABLE_ID = intent.getLongExtra(RestaurantTableFragment.SELECTED_TABLE_ID, 0L);
        }
        if (intent.hasExtra(BAR_TAB_OBJ)) {
            barTab = (BarTabsEntity) intent.getSerializableExtra(BAR_TAB_OBJ);
        }
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navView = findViewById(R.id.navView);
        navView.setNavigationItemSelectedListener(this);
        // Bar tabs are listed only where they are in use.
        navView.getMenu().findItem(R.id.nav_bar_tabs).setVisible(ApiPreferences.isBarTabsEnabled());

        if (isFromRestaurantMode) {
            // An order for a table or source: back returns to the restaurant home.
            displayBackButton();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (TempTxnData.TABLE_NAME != null && TempTxnData.TABLE_ID != null) {
                setTitle(TempTxnData.TABLE_NAME);
            } else if (orderSource != null) {
                setTitle(orderSource);
            }
        } else {
            setTitle(R.string.app_name);
            drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            displayBackButton();
            drawerToggle.syncState();
        }

        if (isLandscapeMode) {
            cartDestView = findViewById(R.id.cartFragmentContainer);
            initTenderButtons();
        } else {
            cartCountTv = findViewById(R.id.cartCountTv);
            cartTotalTv = findViewById(R.id.cartTotalTv);
            cartDestView = findViewById(R.id.cartBar);
            cartDestView.setOnClickListener(v -> openCart());
        }
    }

    private void setItemFragments() {
        viewPager = findViewById(R.id.homeViewPager);
        TabLayout tabLayout = findViewById(R.id.homeTabs);
        viewPager.setAdapter(new ItemsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setCartFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment restored under its tag is reused rather than added twice.
        cartFragment = (CartItemsFragment) fm.findFragmentByTag(CartItemsFragment.TAG);
        if (cartFragment == null) {
            cartFragment = CartItemsFragment.getInstance();
            fm.beginTransaction().add(R.id.cartFragmentContainer, cartFragment, CartItemsFragment.TAG).commit();
        }
        if (orderSource != null) {
            cartFragment.setOrderSourceOnCart(orderSource);
        }
    }

    /**
     * Landscape only. Hold, pre-auth and card on file belong to the cart screen, so only the
     * tenders are offered here. Amounts wait for the edge fee eligibility, as on the cart screen.
     */
    private void initTenderButtons() {
        int[] tenderIds = {R.id.llTenderCash, R.id.llTenderCredit, R.id.llTenderDebit, R.id.llTenderGift,
                R.id.llTenderCheck, R.id.llTenderEbt, R.id.llTenderSplit, R.id.llTenderStoreCredit};
        for (int id : tenderIds) {
            findViewById(id).setOnClickListener(this::onTenderButtonClick);
        }
        findViewById(R.id.llHold).setVisibility(View.GONE);
        findViewById(R.id.llTenderAuth).setVisibility(View.GONE);
        findViewById(R.id.llTenderCof).setVisibility(View.GONE);
        ControllerDataSync.getInstance().getEdgeTenderEligibility(edgeTenderEligibility -> {
            edgeEligibleTenders = edgeTenderEligibility;
            updateCartTenderDetails();
        });
    }

    private void onTenderButtonClick(View view) {
        if (TempSaleItems.getTempSaleItemsCount() > 0) {
            tenderPaymentProcess = TenderPaymentProcess.getInstance(activity);
            tenderPaymentProcess.startPaymentProcess(view);
        } else {
            DialogUtils.showErrMessage(context, getString(R.string.no_item_found_in_cart_msg));
        }
    }

    /**
     * Landscape tender buttons show what each tender would charge: the edge total for tenders
     * eligible for the edge fee (when it is on and positive), otherwise the total due.
     */
    public void updateCartTenderDetails() {
        if (!isLandscapeMode) {
            return;
        }
        setTenderAmount(R.id.cashTenderAmount, PaymentMode.CASH);
        setTenderAmount(R.id.creditTenderAmount, PaymentMode.CREDIT);
        setTenderAmount(R.id.debitTenderAmount, PaymentMode.DEBIT);
        setTenderAmount(R.id.giftTenderAmount, PaymentMode.GIFT);
        setTenderAmount(R.id.checkTenderAmount, PaymentMode.CHECK);
        setTenderAmount(R.id.ebtTenderAmount, PaymentMode.EBT);
        setTenderAmount(R.id.splitTenderAmount, PaymentMode.SPLIT_TENDER);
        setTenderAmount(R.id.storeCreditTenderAmount, PaymentMode.STORE_CREDIT);
    }

    private void setTenderAmount(int viewId, PaymentMode payMode) {
        double amount = TempTxnData.txnTotalDue;
        if (ApiPreferences.isEdgeFeeEnabled() && TempTxnData.txnEdgeTotal > 0
                && edgeEligibleTenders != null && edgeEligibleTenders.get(payMode.getCode())) {
            amount = TempTxnData.txnEdgeTotal;
        }
        AppCompatTextView amountTv = findViewById(viewId);
        amountTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(amount)));
    }

    /**
     * Refreshes the cart's count and total (portrait) or the cart list, totals and tender amounts
     * (landscape), and the customer display. updatePoleDisplay also shows the cart on the Poynt
     * second screen.
     */
    public void updateCartItemDetails(boolean updatePoleDisplay) {
        if (isLandscapeMode) {
            if (cartFragment != null && cartFragment.isAdded()) {
                // The reload sets the cart totals, which also refreshes the customer display.
                cartFragment.reLoadCartItemsViewAdapter();
            }
            updateCartTenderDetails();
        } else {
            cartCountTv.setText(new DecimalFormat("#.##").format(TempSaleItems.getTempSaleItemsCount()));
            cartTotalTv.setText(getString(R.string.price_with_currency_str, CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue)));
            setCartDataForCDS();
        }
        if (updatePoleDisplay) {
            poyntPoleDisplay.showOrUpdateTransaction();
        }
    }

    /**
     * Adds the product to the cart (modifier items open their preview first) and flies its view
     * to the cart.
     */
    public void addToCartWithFlyAnimation(View view, ProductEntity product) {
        TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, product, () -> {
            showToast(product.getName() + " " + getString(R.string.iss_added_to_cart));
            updateCartItemDetails(true);
        });
        new FlyToCartAnimation()
                .attachActivity(activity)
                .setTargetView(view)
                .setMoveDuration(10)
                .setDestView(cartDestView)
                .startAnimation();
    }

    private void openCart() {
        Bundle extras = new Bundle();
        if (barTab != null) {
            extras.putSerializable(BAR_TAB_OBJ, barTab);
        }
        startNewActivity(CartItemsActivity.class, true, extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Items may have changed on the cart, modifier or product screens.
        updateCartItemDetails(false);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        setCustomerMenuView(menu.findItem(R.id.action_add_customer));
        // Product search filters the quick pick page in place.
        menu.findItem(R.id.menu_ic_search).setVisible(false);
        menu.findItem(R.id.ic_menu_edit).setVisible(false);
        menu.findItem(R.id.ic_menu_cart_more).setVisible(false);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_ic_search_white).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideKeyboard(searchView);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (quickPick2Fragment != null) {
                    if (query.isEmpty()) {
                        quickPick2Fragment.toggleAllList(false);
                    } else {
                        viewPager.setCurrentItem(0);
                        quickPick2Fragment.searchProducts(query);
                    }
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.ic_menu_scan) {
            DeviceTypeFactory.getDevice(activity).scanner(this::processBarCodeData);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_orders) {
            startNewActivity(OrdersActivity.class, true);
        } else if (id == R.id.nav_customers) {
            startNewActivity(CustomersActivity.class, true);
        } else if (id == R.id.nav_employees) {
            startNewActivity(EmployeeListActivity.class, true);
        } else if (id == R.id.nav_products) {
            startNewActivity(ProductsActivity.class, true);
        } else if (id == R.id.nav_reports) {
            startNewActivity(ReportActivity.class, true);
        } else if (id == R.id.nav_end_of_day) {
            startNewActivity(EndDayProcessActivity.class, true);
        } else if (id == R.id.nav_cash_management) {
            startNewActivity(ManagementActivity.class, true);
        } else if (id == R.id.nav_clock_in_out) {
            startNewActivity(ClockInOutActivity.class, true);
        } else if (id == R.id.nav_transactions) {
            startNewActivity(TransactionListActivity.class, true);
        } else if (id == R.id.nav_tip_adjust) {
            Bundle extras = new Bundle();
            extras.putInt(TransactionListActivity.TXN_LIST_OPTION, TransactionListActivity.TxnListOption.TIP_ADJUST);
            startNewActivity(TransactionListActivity.class, true, extras);
        } else if (id == R.id.nav_txn_comments) {
            startNewActivity(SelectSavedCommentsActivity.class, true);
        } else if (id == R.id.nav_tasks) {
            startNewActivity(TasksRequestsActivity.class, true);
        } else if (id == R.id.nav_tables) {
            // Without IS_CHOOSE the floor editor: sections and tables added and deleted.
            startNewActivity(TableManagementActivity.class, true);
        } else if (id == R.id.nav_returns) {
            startNewActivity(ReturnVerifiedTransactionActivity.class, true);
        } else if (id == R.id.nav_reprint) {
            startNewActivity(ReprintReceiptActivity.class, true);
        } else if (id == R.id.nav_gift_cards) {
            // The gift screen runs one operation, chosen here: 0 activation, 1 balance enquiry.
            String[] operations = {getString(R.string.gift_activation), getString(R.string.gift_balance_enquiry)};
            DialogUtils.showListDialog(context, getString(R.string.nav_gift_cards), operations, (dialog, which) -> {
                Bundle extras = new Bundle();
                extras.putBoolean(GiftOperationsActivity.IS_ACTIVATION, which == 0);
                startNewActivity(GiftOperationsActivity.class, true, extras);
            });
        } else if (id == R.id.nav_settings) {
            startNewActivity(ConfigurationsActivity.class, true);
        } else if (id == R.id.nav_company_settings) {
            startNewActivity(CompanySettingsActivity.class, true);
        } else if (id == R.id.nav_bar_tabs) {
            startNewActivity(BarTabsActivity.class, true);
        } else if (id == R.id.nav_sync) {
            GetUpdates.initiateUpdates(context, true);
        } else if (id == R.id.nav_logout) {
            DialogUtils.showLogoutAppDialog(context);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // An order left without being held is dropped, table and source included.
            if (isFromRestaurantMode) {
                clearCart();
                orderSource = null;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 123, 369 and 1 are the card terminals' results for a tender started here.
        if (requestCode == 123 || requestCode == 369 || requestCode == 1) {
            if (tenderPaymentProcess != null) {
                tenderPaymentProcess.onActivityResult(requestCode, resultCode, intent);
            } else {
                DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
            }
        } else if (requestCode == 125 && resultCode == Activity.RESULT_OK && intent != null) {
            // Camera scanner result: CODE from the Poynt scanner, SCAN_RESULT from the zxing one
            processBarCodeData(intent.getStringExtra(intent.hasExtra("CODE") ? "CODE" : "SCAN_RESULT"));
        }
    }

    /**
     * Quick pick pages, quick pick labels and the general item keypad, in that order.
     */
    private class ItemsPagerAdapter extends FragmentPagerAdapter {

        ItemsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return QuickPickItemFragment.newInstance();
                case 2:
                    return GeneralItemFragment.newInstance();
                default:
                    quickPick2Fragment = QuickPick2Fragment.newInstance(CommonPreferences.isGridView());
                    return quickPick2Fragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                quickPick2Fragment = (QuickPick2Fragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return getString(R.string.tab_quick_items);
                case 2:
                    return getString(R.string.tab_general_item);
                default:
                    return getString(R.string.tab_quick_pick);
            }
        }
    }
}
