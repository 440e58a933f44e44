/*
 * Creates a `WatchToEarnErrorDialogNavigator` bound to whatever activity the caller passes at call
 * time, so the factory itself can be injected without an activity.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class WatchToEarnErrorDialogNavigatorFactory {

  @Inject
  public WatchToEarnErrorDialogNavigatorFactory() {
  }

  public final WatchToEarnErrorDialogNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnErrorDialogNavigator(activity);

  }
}
