/*
 * Opens CoopProfileCardActivity with the caller's bundle as intent extras, and reuses an existing
 * instance in the task when there is one.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CoopProfileBrowserNavigator extends BaseNavigator<Bundle> {
  @Inject
  public CoopProfileBrowserNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Bundle extras) {
    Activity activity = getActivity();

    // If the activity is no longer available, the call does nothing and raises no error.
    if (activity != null) {
      Intent intent = new Intent(activity, CoopProfileCardActivity.class);
      intent.putExtras(extras);
      // CLEAR_TOP with SINGLE_TOP closes any activities above an existing card activity and
      // delivers the intent to that activity instead of creating a second one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
  }
}
