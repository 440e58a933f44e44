/*
 * Pages through a caller-supplied list of fragments, one page per entry in list order, with an
 * empty title for every page.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    // The pages shown by this adapter
    private List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);

        fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from the list lookup.
        return fragments.get(position);
    }
}
