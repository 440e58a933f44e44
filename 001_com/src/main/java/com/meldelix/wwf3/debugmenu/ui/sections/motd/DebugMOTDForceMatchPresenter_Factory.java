/*
 * Supplies force-match presenters to the injector. It stores one provider for the hosting activity
 * and one for the match of the day manager. Each get() asks both providers for a value, activity
 * first, and builds a new presenter from them.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDForceMatchPresenter_Factory implements Factory<DebugMOTDForceMatchPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<W3MatchOfTheDayManager> managerProvider;

  public DebugMOTDForceMatchPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<W3MatchOfTheDayManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugMOTDForceMatchPresenter get() {
    // Both providers are queried on every call, so whether presenters share an activity or manager
    // depends on how those providers are scoped.
    return new DebugMOTDForceMatchPresenter(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static wrapper that stores the two providers without building anything.
   */
  public static Factory<DebugMOTDForceMatchPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<W3MatchOfTheDayManager> managerProvider) {
    return new DebugMOTDForceMatchPresenter_Factory(activityProvider, managerProvider);
  }
}
