/*
 * Runs the profile screen: a back header above a ViewPager of one or two pages, with a matching
 * TabLayout. onCreateView inflates and binds the views, injects members through the profile
 * component and starts listening for page changes. On its first entry, the presenter builds
 * pagerAdapter, the custom tab views and badgeCounts, so selectTab, updateBadges and
 * onPageSelected depend on that setup having run. A page change flows through onPageSelected into
 * selectTab, which restyles every tab and refreshes the badges, and into the adapter's selectPage,
 * which tells the child fragments they were entered or left.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3ProfileFragment extends MvpFragment<W3ProfilePresenter> implements ViewPager.OnPageChangeListener {
    @BindView(R.id.header_profile) HeaderWithBack mHeader;
    @BindView(R.id.profile_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.profile_view_pager) ViewPager mViewPager;
    @BindView(R.id.profile_tab_dropshadow) View mTabLayoutDropshadow;

    /**
     * Holds one badge count per tab, indexed by tab position: 0 is the first page and 1 is
     * inventory. The presenter allocates it and writes into it, and updateBadges reads it, so it
     * must have at least as many entries as there are tabs.
     */
    int[] badgeCounts;
    /**
     * The presenter assigns this on its first entry and it is null before that; onPageSelected
     * calls into it, so pages must not change before that setup.
     */
    TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View profileLayout = inflater.inflate(R.layout.profile_fragment, container, false);
        ButterKnife.bind(this, profileLayout);
        mHeader.setTitle(getString(R.string.profile_title));

        // Passes this fragment into the module so the presenter can be built with the fragment as
        // its view; mPresenter and the other members are set here.
        buildObjectGraph();

        // Removed again in onDestroy.
        mViewPager.addOnPageChangeListener(this);
        return profileLayout;
    }

    protected void buildObjectGraph() {
        W3ComponentProvider.get().newW3ProfileComponent(new W3ProfileDxModule(this))
                .inject(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Updates tab styling and badges first, then has the adapter move the enter/leave
        // notifications to the new page.
        selectTab(position);
        pagerAdapter.selectPage(position);
        // Position 1 is the inventory page; only selecting it reports a click through the
        // presenter's tracking helper.
        if (position == 1) {
            mPresenter.onInventorySelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Brings the TabLayout in line with the pager. It selects the tab only if it is not already
     * selected, then restyles every tab so that only the one at position gets the selected font
     * and color. It refreshes the badges last, because the inventory badge depends on which tab is
     * selected. A position with no tab returns with nothing changed.
     */
    void selectTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if(tab == null) {
            return;
        }
        if(!tab.isSelected()) {
            tab.select();
        }

        for(int i = 0; i < mTabLayout.getTabCount(); i++) {
            updateTabStyle(mTabLayout.getTabAt(i), position == i);
        }
        updateBadges();
    }

    /**
     * Looks up a typeface by a resource-string key through TypefaceCache and a color resource,
     * then applies both to the android.R.id.text1 TextView in the tab's custom view. A tab without
     * a custom view is left untouched.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected){
        Typeface font;
        int color;
        if (isSelected) {
            font = TypefaceCache.get(getContext(), getString(R.string.store_tab_selected_typeface));
            color = ContextCompat.getColor(getContext(), R.color.store_tab_selected);
        } else {
            font = TypefaceCache.get(getContext(), getString(R.string.store_tab_unselected_typeface));
            color = ContextCompat.getColor(getContext(), R.color.store_tab_unselected);
        }

        View v = tab.getCustomView();
        if(v != null) {
            TextView textView = (TextView) v.findViewById(android.R.id.text1);
            textView.setTypeface(font);
            textView.setTextColor(color);
        }
    }

    /**
     * Rewrites each tab's badge from badgeCounts. A count above zero shows the number, while zero
     * or less sets the badge to GONE so it takes no space. Example: counts {3, 0} with tab 0
     * selected show "3" on tab 0 and hide tab 1's badge. Counts {3, 5} with tab 1 selected still
     * hide tab 1's badge. Every tab must carry a custom view containing tab_badge.
     */
    void updateBadges() {
        int tabCount = mTabLayout.getTabCount();
        int selectedTab = mTabLayout.getSelectedTabPosition();
        for(int i = 0; i < tabCount; i++) {
            View customTabView = mTabLayout.getTabAt(i).getCustomView();
            TextView badgeTextView = (TextView) customTabView.findViewById(R.id.tab_badge);
            int badgeCountAtIndex = badgeCounts[i];
            int badgeVisibility = (badgeCountAtIndex > 0) ? View.VISIBLE : View.GONE;

            // the inventory tab shows no badge while it is selected
            if (selectedTab == i && selectedTab == 1) {
                badgeVisibility = View.GONE;
            }
            badgeTextView.setVisibility(badgeVisibility);
            // Text is written only when the badge is visible, so a hidden badge keeps its old
            // text.
            if(badgeVisibility == View.VISIBLE) {
                badgeTextView.setText(String.valueOf(badgeCountAtIndex));
            }
        }
    }

    /*package*/
    final class TabPagerAdapter extends FragmentPagerAdapter {
        private final boolean showInventory;
        private final MvpFragment[] fragments;
        /**
         * Holds the position last passed to selectPage, starting at 0; getItem uses it to enter a
         * page that is created while it is current.
         */
        private int currentPosition;

        @Override
        @Nullable
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getContext().getString(R.string.profile_tab_stats_title);
                case 1:
                    return getContext().getString(R.string.profile_tab_inventory_title);
            }
            // Any other position has no title.
            return null;
        }

        TabPagerAdapter(FragmentManager fm, boolean showInventory) {
            super(fm);
            this.currentPosition = 0;
            // Always has two slots, even when only one page is shown, so selectPage can index
            // both.
            this.fragments = new MvpFragment[2];
            this.showInventory = showInventory;
        }

        /**
         * Creates a new fragment for position 0 or 1 and stores it so selectPage can reach it
         * later; any other position returns null. A page built while it is current is entered at
         * once, because selectPage skips slots that were still null when it ran.
         */
        @Override
        public final Fragment getItem(int position) {
            MvpFragment fragment = null;
            switch(position) {
                case 0:
                    fragment = new YourInfoFragment();
                    break;
                case 1:
                    fragment = new ProfileInventoryFragment();
                    break;
            }
            if (fragment == null) {
                return null;
            }
            if (position == this.currentPosition) {
                fragment.onEnterFragment();
            }
            fragment.setLifecycleType(MvpFragment.LifecycleType.VIEW_PAGER);
            this.fragments[position] = fragment;
            return fragment;
        }

        /**
         * Enters the fragment at position and leaves the previously current one, skipping slots
         * not yet created. When position equals currentPosition, only onEnterFragment is called.
         * Example: with currentPosition 0, selectPage(1) leaves slot 0, enters slot 1, then stores
         * 1.
         */
        final void selectPage(int position) {
            for (int i = 0; i < 2; i++) {
                if (this.fragments[i] == null) {
                    continue;
                }
                if (i == position) {
                    this.fragments[i].onEnterFragment();
                } else if (i == this.currentPosition) {
                    this.fragments[i].onLeaveFragment();
                }
            }
            this.currentPosition = position;
        }

        @Override
        public final int getCount() {
            // Without inventory there is a single page, so page 1 and its fragment are never
            // created.
            return showInventory ? 2 : 1;
        }
    }

    /**
     * Tapping the header acts as back, but only while the fragment has an activity that is not
     * finishing.
     */
    @OnClick(R.id.header_profile)
    void onHeaderClicked() {
        Activity navActivity = getActivity();
        if (navActivity != null && !navActivity.isFinishing()) {
            navActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
    }
}
