/*
 * Creates reset-progress presenters for injection, pairing one stored manager provider with a new
 * presenter on every get().
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDResetProgressPresenter_Factory implements Factory<DebugMOTDResetProgressPresenter> {
  private final Provider<W3MatchOfTheDayManager> managerProvider;

  public DebugMOTDResetProgressPresenter_Factory(Provider<W3MatchOfTheDayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugMOTDResetProgressPresenter get() {
    // A new presenter is constructed on each call; only the manager may be shared, depending on
    // the provider's scope.
    return new DebugMOTDResetProgressPresenter(managerProvider.get());
  }

  /**
   * Static wrapper that just stores the provider.
   */
  public static Factory<DebugMOTDResetProgressPresenter> create(Provider<W3MatchOfTheDayManager> managerProvider) {
    return new DebugMOTDResetProgressPresenter_Factory(managerProvider);
  }
}
