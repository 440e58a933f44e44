/*
 * Opens the settings screen from an activity, first logging an analytics event and optionally
 * passing an item position to scroll to. AutoFactory marks it so that SettingsNavigatorFactory can
 * build it, taking the activity at call time and the application from injection. The @Inject
 * constructor also lets Dagger build it directly.
 */
package com.meldelix.words2.settings.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class SettingsNavigator extends BaseNavigator<Integer> {
  private Words2Application application;

  @Inject public SettingsNavigator(Words2UXBaseActivity activity,
      @Provided Words2Application application) {
    super(activity);
    this.application = application;
  }

  @Override
  public void execute(Integer scrollToItem) {
    // If the base class's mFromActivity gives null, nothing happens: no tracking event and no
    // intent.
    Activity activity = mFromActivity.get();
    if (activity != null) {
      Words2ZTrackHelper.getInstance().countFlowsGameslist(
          "game_settings_screen", "clicked");
      Intent intent = new Intent(mFromActivity.get(),
          application.getActivityManager()
              .getActivityClass(ActivityManager.ActivityIdentifier.Settings));
      // CLEAR_TOP together with SINGLE_TOP reuses a settings activity already in the back stack
      // and drops the activities above it, rather than stacking a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
          Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // A null argument, as SettingsPresenter passes, leaves out the scroll_to_item extra. Any
      // Integer, such as 3, is stored under that key.
      if (scrollToItem != null) {
        intent.putExtra("scroll_to_item", scrollToItem);
      }
      activity.startActivity(intent);
    }
  }
}
