/*
 * Shows two tabs over a ViewPager for one quick pick page: one for adding items and one for
 * attributes. Both fragments get the same QuickPickPageEntity from the intent, or null when the
 * extra is absent. TAB_TITLES sets both the tab labels and the tab count.
 */
package com.albezo.servio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albezo.servio.R;
import com.albezo.servio.fragment.AddQuickPageAttributesFragment;
import com.albezo.servio.fragment.AddQuickPageItemsFragment;
import com.albezo.webservice.db.entity.QuickPickPageEntity;

public class AddQuickPageDetailsActivity extends BaseActivity {

    private static final String TAG = "AddQuickPageDetailsActivity";
    public static final String QUICKPICK_PAGE_DATA = "QUICKPICK_PAGE_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quick_page_details);
        displayBackButton();
        setTitle(R.string.title_activity_add_quick_page_details);
        Intent intent = getIntent();
        if (intent.hasExtra(QUICKPICK_PAGE_DATA)) {
            // The page stays null when the extra is missing, and both fragments then receive null.
            quickPickPageData = (QuickPickPageEntity) intent.getSerializableExtra(QUICKPICK_PAGE_DATA);
        }


        ViewPagerAdapter sectionsPagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    private QuickPickPageEntity quickPickPageData;

    /**
     * Inner, non-static class, so getItem reads the activity's quickPickPageData field.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final Context mContext;

        ViewPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 is the attributes tab and any other position the items tab, which matches
            // the order of TAB_TITLES.
            if (position == 1) {
                return AddQuickPageAttributesFragment.newInstance(quickPickPageData);
            } else {
                return AddQuickPageItemsFragment.newInstance(quickPickPageData);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes TAB_TITLES directly; getCount limits positions to the array's range.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }

    /**
     * The order must match getItem: index 0 items, index 1 attributes.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.add_items, R.string.add_attributes};

}
