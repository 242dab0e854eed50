/*
 * Builds a four-page tabbed pager whose pages are ManagementFragment instances, each given this
 * activity's finish as the callback that closes the screen. The same tab number that builds a page
 * also picks its title. onCreate sets the layout before initViews, because initViews looks up the
 * tab strip and the pager inside that layout.
 */
package com.albezo.servio.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.fragment.ManagementFragment;

/**
 * Cash management: open bank, close bank, misc cash in or out, and tip payout, one tab each. The
 * screen closes once an entry has been saved.
 */
public class ManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management);
        displayBackButton();
        setTitle(R.string.title_cash_management);
        initViews();
    }

    private void initViews() {
        TabLayout tabLayout = findViewById(R.id.managementTabs);
        ViewPager viewPager = findViewById(R.id.managementViewPager);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Called after setAdapter, so the tabs are filled at once from the adapter's count and
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is tab number 1 (open bank), up to position 3 for tab number 4 (tip payout).
         */
        @Override
        public Fragment getItem(int position) {
            // The method reference hands the fragment a way to close this activity without holding
            // the activity itself.
            return ManagementFragment.newInstance(position + 1, ManagementActivity.this::finish);
        }

        @Override
        public int getCount() {
            // Must agree with the fragment's four tab numbers, because getPageTitle sends any
            // number it does not match to the open bank title.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab 1 has no case of its own and falls to default, as would any number outside the
            // three constants.
            switch (position + 1) {
                case ManagementFragment.CLOSE_BANK_TAB_NO:
                    return getString(R.string.tab_close_bank);
                case ManagementFragment.MISC_CASH_TAB_NO:
                    return getString(R.string.tab_misc_cash);
                case ManagementFragment.TIP_PAYOUT_TAB_NO:
                    return getString(R.string.tab_tip_payout);
                default:
                    return getString(R.string.tab_open_bank);
            }
        }
    }
}
