/*
 * Creates HelpSectionNavigator instances from a caller-given activity and manager and holds no
 * state, so one factory can serve any number of calls.
 */
package com.meldelix.wwf3.helpshift.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;

import javax.inject.Inject;

@SuppressWarnings("all")
public final class HelpSectionNavigatorFactory {
  @Inject
  public HelpSectionNavigatorFactory() {

  }

  public HelpSectionNavigator create(@Nullable com.meldelix.words2.common.Words2UXBaseActivity activity,
      HelpshiftManager helpshiftManager) {
    // A null manager fails at once with this exception; a null activity is accepted.
    if (helpshiftManager == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 2");
    }
    return new HelpSectionNavigator(activity, helpshiftManager);
  }
}
