/*
 * Opens the solo series ladder, choosing between a React Native route and a native activity by a
 * config flag read on each call. With the flag on, the work goes to RNNavigationHelper's static
 * method, and neither the activity nor the Boolean argument is used. With the flag off, the
 * Boolean becomes an intent extra telling the native screen whether to auto start.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesActivity;

import javax.inject.Inject;

@AutoFactory
public class W3SoloSeriesNavigator extends BaseNavigator<Boolean> {

  private ReactNativeEOSConfig reactNativeConfig;
  private RNHelper rnHelper;

  @Inject
  public W3SoloSeriesNavigator(Words2UXBaseActivity activity,
                               @Provided ReactNativeEOSConfig reactNativeConfig,
                               @Provided RNHelper rnHelper) {
    super(activity);
    this.reactNativeConfig = reactNativeConfig;
    this.rnHelper = rnHelper;
  }

  @Override
  public void execute(Boolean shouldAutoStart) {
    // Because the flag is read on each call, a config change takes effect at the next execute.
    // This branch runs even when the activity is gone.
    if (reactNativeConfig.isSoloChallengeEnabled()) {
      RNNavigationHelper.navigateToSoloChallengeLadder();
    } else {
      Words2UXBaseActivity activity = getActivity();
      if (activity != null) {
        boolean modifiedAutoStart = false;
        // A null argument counts as false, so execute(null) puts false in the extra instead of
        // failing when the Boolean is unboxed.
        if (shouldAutoStart != null) {
          modifiedAutoStart = shouldAutoStart;
        }
        Intent intent = new Intent(activity, W3SoloSeriesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key string must match the one the receiving screen reads.
        intent.putExtra("intent_should_auto_start", modifiedAutoStart);
        activity.startActivity(intent);
        // Unlike the first-time navigator, this one uses sink_to_center as the exit animation.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
      }
    }
  }
}
