/*
 * Activity that hosts the badge case fragment. In onCreate it injects itself, sets its layout and
 * loads its initial fragment. newFragment builds that fragment through
 * FragmentManager.newBadgeCaseFragment.
 */
package com.meldelix.words2.badge.ui;

import android.os.Bundle;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class W2BadgeCaseActivity extends Words2UXBaseActivity {
    @Inject
    FragmentManager mFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any newFragment call, because mFragmentManager is null until
        // then.
        W2ComponentProvider.get().inject(this);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public MvpFragment newFragment() {
        return mFragmentManager.newBadgeCaseFragment();
    }
}
