/*
 * Opens the language selector settings activity from the activity held by the base navigator,
 * taking no input.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class LanguageSelectorActivityNavigator extends BaseNavigator<Void> {
  @Inject
  public LanguageSelectorActivityNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void input) {
    Activity activity = getActivity();
    // A null activity makes the call a no-op instead of a crash.
    if (activity != null) {
      Intent intent = new Intent(activity, Words2UXSettingsLanguageSelectorActivity.class);
      // FLAG_ACTIVITY_SINGLE_TOP reuses the selector if it is already at the top of the task
      // instead of stacking a second copy, for example on a double tap.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
  }
}
