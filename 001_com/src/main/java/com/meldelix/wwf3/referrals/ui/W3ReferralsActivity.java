/*
 * Makes the referrals screen use W3ReferralsFragment by overriding the base activity's newFragment
 * hook.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;

public class W3ReferralsActivity extends W2ReferralsActivity
{
    @Override
    public Words2UXBaseFragment newFragment()
    {
        return new W3ReferralsFragment();
    }
}
