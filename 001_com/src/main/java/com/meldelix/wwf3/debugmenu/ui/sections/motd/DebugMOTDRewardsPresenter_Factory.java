/*
 * Supplies rewards button presenters to the injector. Each get() asks the stored provider for a
 * manager and constructs a new presenter around it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDRewardsPresenter_Factory implements Factory<DebugMOTDRewardsPresenter> {
  private final Provider<W3MatchOfTheDayManager> managerProvider;

  public DebugMOTDRewardsPresenter_Factory(Provider<W3MatchOfTheDayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugMOTDRewardsPresenter get() {
    // Whether presenters share one manager depends on the provider's scope.
    return new DebugMOTDRewardsPresenter(managerProvider.get());
  }

  /**
   * Static wrapper that stores the provider without building a presenter.
   */
  public static Factory<DebugMOTDRewardsPresenter> create(Provider<W3MatchOfTheDayManager> managerProvider) {
    return new DebugMOTDRewardsPresenter_Factory(managerProvider);
  }
}
