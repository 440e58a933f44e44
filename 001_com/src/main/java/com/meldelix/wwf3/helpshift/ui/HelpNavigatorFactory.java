/*
 * Builds HelpNavigator instances on demand from a caller-supplied activity and manager, keeping no
 * state of its own.
 */
package com.meldelix.wwf3.helpshift.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;

import javax.inject.Inject;

@SuppressWarnings("all")
public final class HelpNavigatorFactory {
  @Inject
  public HelpNavigatorFactory() {

  }

  public HelpNavigator create(@Nullable com.meldelix.words2.common.Words2UXBaseActivity activity,
      HelpshiftManager helpshiftManager) {
    // Only the manager is checked here: the activity may be null, and index 2 counts the arguments
    // from one.
    if (helpshiftManager == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 2");
    }
    return new HelpNavigator(activity, helpshiftManager);
  }
}
