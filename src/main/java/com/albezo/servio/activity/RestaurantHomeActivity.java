/*
 * Collects the enabled order sources into two parallel lists during onCreate, before the pager
 * adapter reads them: display labels from settings, and fixed source codes. The adapter sizes the
 * pager from those lists. It builds a table map page for the code TABLE and an orders list for
 * every other code, and titles each page from the same index. The options menu starts a new sale
 * in HomeActivity or opens the logout dialog from DialogUtils.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.OrdersFragment;
import com.albezo.servio.fragment.RestaurantTableFragment;
import com.albezo.webservice.storage.ApiPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen in restaurant and expeditor mode: one tab per order source enabled in the order
 * source settings. Tables get the table map; every other source lists its open orders. Tabs are
 * titled with the configured source labels, while the fragments get the fixed source codes.
 */
public class RestaurantHomeActivity extends BaseActivity {

    /**
     * Item ids for the two menu entries; onOptionsItemSelected tells the entries apart by these
     * values, so they must differ.
     */
    private static final int MENU_NEW_SALE = 1;
    private static final int MENU_LOGOUT = 2;

    /**
     * Parallel lists: index i in both lists is the same tab, so they may only grow together, as
     * addTab does.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private final List<String> tabSources = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_home);
        setTitle(R.string.app_name);
        // Must run before initViews, because the adapter takes its count and titles from the lists
        // that setTabs fills.
        setTabs();
        initViews();
    }

    /**
     * The source codes are the ones OrdersFragment and the cart compare against, so a renamed
     * label still opens the right orders.
     */
    private void setTabs() {
        // The order of these calls fixes the tab order, and a disabled source leaves no gap. For
        // example, with QSR disabled, PHONE ORDER moves to position 1.
        addTab(ApiPreferences.enableTabletab(), ApiPreferences.getTableSource(), "TABLE");
        addTab(ApiPreferences.enableQSRTab(), ApiPreferences.getQSRSource(), "QSR");
        addTab(ApiPreferences.enablePhoneOrderTab(), ApiPreferences.getPhoneOrderSource(), "PHONE ORDER");
        addTab(ApiPreferences.enableDeliveryTab(), ApiPreferences.getDeliveryOrderSource(), "DELIVERY");
        addTab(ApiPreferences.enableOnlineTab(), ApiPreferences.getOnlineOrderSource(), "ONLINE");
        addTab(ApiPreferences.enableBarTab(), ApiPreferences.getBarTabOrderSource(), "BAR TAB");
        addTab(ApiPreferences.enableTiktTab(), ApiPreferences.getTiktOrderSource(), "TIKT");
        addTab(ApiPreferences.enableOtherTab(), ApiPreferences.getOtherOrderSource(), "OTHER");
    }

    /**
     * title is the label from settings and source is the fixed code; both are added, or neither
     * is.
     */
    private void addTab(boolean isEnabled, String title, String source) {
        if (isEnabled) {
            tabTitles.add(title);
            tabSources.add(source);
        }
    }

    private void initViews() {
        TabLayout tabLayout = findViewById(R.id.restaurantTabs);
        ViewPager viewPager = findViewById(R.id.restaurantViewPager);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_NEW_SALE, Menu.NONE, R.string.new_sale)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, R.string.nav_logout)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NEW_SALE) {
            startNewActivity(HomeActivity.class, true);
            return true;
        } else if (item.getItemId() == MENU_LOGOUT) {
            DialogUtils.showLogoutAppDialog(context);
            return true;
        }
        // Any item other than the two added here goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String source = tabSources.get(position);
            // The test uses the fixed code, not the label, so it holds whatever name the table
            // source is given.
            if (source.equals("TABLE")) {
                return RestaurantTableFragment.newInstance();
            }
            return OrdersFragment.newInstance(source);
        }

        @Override
        public int getCount() {
            // With every source disabled the count is 0 and the pager shows no pages.
            return tabSources.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
