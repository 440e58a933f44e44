/*
 * Makes a StreaksInfoDialogNavigator for an activity passed at call time; the factory itself needs
 * no dependencies to be injected.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class StreaksInfoDialogNavigatorFactory {
  @Inject
  public StreaksInfoDialogNavigatorFactory() {}

  public final StreaksInfoDialogNavigator create(Words2UXBaseActivity activity) {
    return new StreaksInfoDialogNavigator(activity);
  }
}
