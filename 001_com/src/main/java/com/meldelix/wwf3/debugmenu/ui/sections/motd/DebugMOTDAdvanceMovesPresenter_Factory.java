/*
 * Supplies advance-moves button presenters to the injector. Each get() pulls a manager from the
 * stored provider and passes it to the presenter's constructor, so a provider that yields new
 * instances gives each presenter its own manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDAdvanceMovesPresenter_Factory implements Factory<DebugMOTDAdvanceMovesPresenter> {
  private final Provider<W3MatchOfTheDayManager> managerProvider;

  public DebugMOTDAdvanceMovesPresenter_Factory(Provider<W3MatchOfTheDayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugMOTDAdvanceMovesPresenter get() {
    return new DebugMOTDAdvanceMovesPresenter(managerProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider; no presenter is built until get() is
   * called.
   */
  public static Factory<DebugMOTDAdvanceMovesPresenter> create(Provider<W3MatchOfTheDayManager> managerProvider) {
    return new DebugMOTDAdvanceMovesPresenter_Factory(managerProvider);
  }
}
