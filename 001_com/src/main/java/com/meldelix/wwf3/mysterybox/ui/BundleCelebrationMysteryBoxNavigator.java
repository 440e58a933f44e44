/*
 * Launches MysteryBoxActivity for a bundle celebration. It passes the given bundle package name
 * with fixed extras: bronze box type, background shown, not grantable and not a daily drip.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;

@AutoFactory
public class BundleCelebrationMysteryBoxNavigator extends BaseNavigator<String> {
  @Inject
  public BundleCelebrationMysteryBoxNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(String bundlePackageName) {
    Activity activity = getActivity();
    // Does nothing when the navigator no longer has an activity.
    if (activity != null) {
      Intent intent = new Intent(activity, MysteryBoxActivity.class);
      // Together, CLEAR_TOP and SINGLE_TOP reuse an existing MysteryBoxActivity on the back stack,
      // removing the activities above it, instead of stacking a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("intent_show_background", true);
      intent.putExtra("intent_is_grantable", false);
      intent.putExtra("intent_mystery_box_type", MysteryBoxType.BRONZE.getKey());
      intent.putExtra("intent_is_daily_drip", false);
      intent.putExtra("intent_bundle_package_name", bundlePackageName);
      intent.putExtra("intent_is_bundle_celebration", true);
      activity.startActivity(intent);

      // Remove the default Activity transition animation
      activity.overridePendingTransition(0, 0);
    }
  }
}
