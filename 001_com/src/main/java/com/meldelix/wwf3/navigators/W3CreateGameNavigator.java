/*
 * Opens the create-game screen from the current activity. execute records a "viewed" create-game
 * flow count, then starts W3CreateGameActivity, and it does nothing at all when no activity is
 * available.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;

import javax.inject.Inject;

@AutoFactory
public class W3CreateGameNavigator extends BaseNavigator<Void> {
  Words2ZTrackHelper trackHelper;

  @Inject
  public W3CreateGameNavigator(Words2UXBaseActivity activity, @Provided Words2ZTrackHelper trackHelper) {
    super(activity);
    this.trackHelper = trackHelper;
  }

  @NonNull
  @Override
  public void execute(Void data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      // The count is recorded only when an activity exists, just before the screen is started.
      trackHelper.countFlowsCreateGame("viewed", null);
      Intent intent = new Intent(activity, W3CreateGameActivity.class);
      // Together these flags reuse an existing create-game activity in the task: activities above
      // it are cleared, and it receives the intent instead of a new instance being created.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
    }
  }
}
