/*
 * Builds a StreaksFtueDialogNavigator for an activity that is passed in at call time, so the
 * activity does not have to come from injection.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class StreaksFtueDialogNavigatorFactory {
  @Inject
  public StreaksFtueDialogNavigatorFactory() {
  }

  public final StreaksFtueDialogNavigator create(Words2UXBaseActivity activity) {
    return new StreaksFtueDialogNavigator(activity);
  }
}
