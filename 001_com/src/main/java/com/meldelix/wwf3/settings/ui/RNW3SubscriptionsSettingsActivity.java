/*
 * Hosts the subscriptions settings screen: it injects its fragment manager, sets the base layout,
 * then loads the fragment that newFragment() supplies.
 */
package com.meldelix.wwf3.settings.ui;

import android.os.Bundle;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.W3FragmentManager;

import javax.inject.Inject;

public class RNW3SubscriptionsSettingsActivity extends Words2UXBaseActivity {
    @Inject
    W3FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadInitialFragment(), because newFragment() dereferences
        // fragmentManager.
        W3ComponentProvider.get().inject(this);

        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected MvpFragment newFragment() {
        return fragmentManager.newSubscriptionsSettingsFragment();
    }
}
