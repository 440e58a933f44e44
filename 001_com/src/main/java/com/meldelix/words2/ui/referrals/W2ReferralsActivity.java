/*
 * Hosts the referrals screen: onCreate sets the base activity's layout and then loads the
 * W2ReferralsFragment that newFragment supplies.
 */
package com.meldelix.words2.ui.referrals;

import android.os.Bundle;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;

public class W2ReferralsActivity extends Words2UXBaseActivity {

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new W2ReferralsFragment();
    }
}
