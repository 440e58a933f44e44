/*
 * Returns the user to the main game-list UI at an optional page. When the current activity is a
 * Words2UXActivity already showing its main UI, it just switches pages in place; otherwise it
 * starts the game-list activity with the page and a show-main-UI flag as extras.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;

@AutoFactory
public class Words2UXActivityNavigator extends BaseNavigator<Integer> {
  @Inject
  public Words2UXActivityNavigator(@Nullable final Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Integer currentPage) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    boolean performBackNavigation = false;
    // Any other activity type, or a Words2UXActivity with its main UI hidden, falls through to the
    // intent path below.
    if (activity instanceof Words2UXActivity && ((Words2UXActivity)activity).isMainUIVisible()) {
      performBackNavigation = true;
    }

    if (performBackNavigation) {
      // A null page here does nothing at all, since the main UI is already showing.
      if (currentPage != null) {
        Words2UXActivity w2UXActivity = (Words2UXActivity)activity;
        w2UXActivity.setPage(currentPage, true);
      }
    } else  {
      Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      // CLEAR_TOP with SINGLE_TOP reuses a game-list instance already in the task: it finishes the
      // activities above it and delivers this intent to it, instead of stacking a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      if (currentPage != null) {
        intent.putExtra("PAGE_TO_SHOW", currentPage);
      }
      intent.putExtra("SHOW_MAIN_UI", true);
      activity.startActivity(intent);
    }
  }
}
