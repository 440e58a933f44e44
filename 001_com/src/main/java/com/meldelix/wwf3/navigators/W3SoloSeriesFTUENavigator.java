/*
 * Starts the solo series first-time activity from the current activity with a slide-in animation,
 * and does nothing when no activity is available.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEActivity;

import javax.inject.Inject;

public class W3SoloSeriesFTUENavigator extends BaseNavigator<Void> {

  @Inject
  public W3SoloSeriesFTUENavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(getActivity(), W3SoloSeriesFTUEActivity.class);
    // CLEAR_TOP together with SINGLE_TOP reuses an instance already on the back stack and finishes
    // the activities above it, rather than stacking a duplicate.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    activity.startActivity(intent);
    // This call follows startActivity because overridePendingTransition applies to the transition
    // just requested.
    activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
  }
}
