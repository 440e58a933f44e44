/*
 * Hosts a single DebugMenuFragment and passes the launching intent's extras (section, page and
 * page data) to it as the fragment's arguments.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class DebugMenuActivity extends Words2UXBaseActivity {

    @Override
    public Words2UXBaseFragment newFragment() {
        DebugMenuFragment fragment = new DebugMenuFragment();
        // The extras are put there by DebugMenuNavigator.execute. A launch with no extras gives
        // the fragment null arguments.
        fragment.setArguments(getIntent().getExtras());

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());

        loadInitialFragment();
    }
}
