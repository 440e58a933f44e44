/*
 * Creates DebugClearDataSection for Dagger from a provider of the offline-games presenter. get()
 * forwards to the static provideInstance, which resolves the provider on each call and constructs
 * a new section. create() wraps a provider in a factory, and newDebugClearDataSection skips the
 * provider when the presenter is already at hand.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearDataSection_Factory implements Factory<DebugClearDataSection> {
  /**
   * Kept as a provider so it is resolved on every get().
   */
  public final Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider;

  public DebugClearDataSection_Factory(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    this.clearOfflineGamesPresenterProvider = clearOfflineGamesPresenterProvider;
  }

  @Override
  public DebugClearDataSection get() {
    return provideInstance(clearOfflineGamesPresenterProvider);
  }

  public static DebugClearDataSection provideInstance(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    // Whether repeated calls share one presenter depends on how the provider is scoped.
    return new DebugClearDataSection(clearOfflineGamesPresenterProvider.get());
  }

  public static DebugClearDataSection_Factory create(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    return new DebugClearDataSection_Factory(clearOfflineGamesPresenterProvider);
  }

  public static DebugClearDataSection newDebugClearDataSection(
      DebugClearOfflineGamesPresenter clearOfflineGamesPresenter) {
    return new DebugClearDataSection(clearOfflineGamesPresenter);
  }
}
