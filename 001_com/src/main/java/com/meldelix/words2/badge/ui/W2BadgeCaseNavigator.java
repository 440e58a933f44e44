/*
 * Opens the badge case screen from the current activity and passes the user id from the navigator
 * data as the "user_id" extra. It does nothing when no activity is available.
 */
package com.meldelix.words2.badge.ui;


import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class W2BadgeCaseNavigator extends BaseNavigator<W2BadgeCaseNavigatorData> {
  @Inject
  public W2BadgeCaseNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(W2BadgeCaseNavigatorData navigatorData) {
    Words2UXBaseActivity activity = getActivity();
    // getActivity can return null, for example once the activity is gone; in that case no screen
    // opens and nothing is reported.
    if(activity != null) {
      Intent intent = new Intent(activity, W2BadgeCaseActivity.class);
      // If a badge case activity is already in the task, the activities above it are cleared and
      // that instance is reused instead of a new one being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("user_id", navigatorData.userId());
      activity.startActivity(intent);
    }
  }
}
