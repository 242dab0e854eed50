/*
 * Shows the configuration screens as swipeable pages: a ViewPager filled by the inner adapter and
 * kept in step with a TabLayout by one listener in each direction. Landscape shows five pages and
 * portrait shows four, leaving out the last one. When the screen is opened with the
 * FROM_ADD_COMMENTS extra set, landscape jumps to the receipt page. Portrait instead forwards the
 * same extras to the separate global comments screen.
 */
package com.albezo.servio.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.fragment.CDSConfigFragment;
import com.albezo.servio.fragment.GeneralConfigFragment;
import com.albezo.servio.fragment.GiftConfigFragment;
import com.albezo.servio.fragment.PaymentConfigFragment;
import com.albezo.servio.fragment.ReceiptConfigFragment;

public class ConfigurationsActivity extends BaseActivity {
    public static final String TAG = ConfigurationsActivity.class.getSimpleName();
    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;
    /**
     * Number of pages the adapter reports. It must be set before setAdapter, because the ViewPager
     * asks the adapter for its count from then on.
     */
    private int tabsCount;
    /**
     * Read from the launch extras and handed to the receipt page whenever the adapter builds that
     * fragment.
     */
    private Boolean isFromAddComments = false;

    @Override
    public void onBackPressed() {
        // Back, including the toolbar arrow wired in onCreate, always goes to the home screen
        // instead of just closing this one.
        navigateToHomeActivity();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_configurations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        displayBackButton();
        Bundle extras = getIntent().getExtras();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (isLandscapeMode) {
            tabsCount = 5;
        } else {
            tabsCount = 4;
        }
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());// Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);// Set up the tab layout with viewPager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // In portrait the adapter only has four pages, so the fifth tab (the CDSConfigFragment
        // page at index 4) is removed to keep tabs and pages matched one to one.
        if (!isLandscapeMode) {
            tabLayout.removeTabAt(4);
        }
        if (extras != null) {
            isFromAddComments = extras.getBoolean("FROM_ADD_COMMENTS", false);
            if (isLandscapeMode) {
                if (isFromAddComments) {
                    // Index 1 is the receipt page, which the adapter builds with the comments flag
                    // so it can show the comments settings directly.
                    tabLayout.getTabAt(1).select();
                }
            } else if (isFromAddComments) {
                startNewActivity(AddGlobalComments.class, false, extras);
            }
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabsCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the tab order. Any position outside 0 to 4 falls back to the
            // payment page rather than returning null.
            switch (position) {
                case 0:
                    return PaymentConfigFragment.newInstance();
                case 1:
                    return ReceiptConfigFragment.newInstance(isFromAddComments);
                case 2:
                    return GiftConfigFragment.newInstance();
                case 3:
                    return GeneralConfigFragment.newInstance();
                case 4:
                    return CDSConfigFragment.newInstance();
                default:
                    return PaymentConfigFragment.newInstance();
            }
        }
    }
}
