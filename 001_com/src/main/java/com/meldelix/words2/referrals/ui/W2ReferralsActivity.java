/*
 * Hosts the referrals screen: onCreate sets the layout from getActivityLayoutId, then loads the
 * fragment that newFragment supplies, a W2ReferralsFragment.
 */
package com.meldelix.words2.referrals.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class W2ReferralsActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W2ReferralsFragment();
    }
}
