/*
 * Activity that hosts the badge case fragment: it sets the layout its base class names, loads the
 * fragment that newFragment creates, and plays a custom animation when the user goes back.
 */
package com.meldelix.words2.ui.badge.badgecase;


import com.meldelix.words2.badge.ui.W2BadgeCaseFragment;
import android.os.Bundle;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseActivity extends Words2UXBaseActivity<W2BadgeCaseFragment> {
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(getActivityLayoutId());

    loadInitialFragment();
  }

  @Override
  protected W2BadgeCaseFragment newFragment() {
    return new W2BadgeCaseFragment();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Called after super.onBackPressed so the custom animation applies to the transition that back
    // starts.
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }
}
