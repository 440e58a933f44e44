/*
 * Supplies DebugClearOfflineGamesPresenter to Dagger and injects a SoloModeManager into it. get()
 * calls provideInstance, which pulls a manager from the stored provider and builds a new
 * presenter. create() builds a factory around a provider, and newDebugClearOfflineGamesPresenter
 * builds a presenter from a manager already in hand.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.words2.game.domain.SoloModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearOfflineGamesPresenter_Factory implements Factory<DebugClearOfflineGamesPresenter> {
  /**
   * Resolved on each get(), not when the factory is created.
   */
  public final Provider<SoloModeManager> soloModeManagerProvider;

  public DebugClearOfflineGamesPresenter_Factory(
      Provider<SoloModeManager> soloModeManagerProvider) {
    this.soloModeManagerProvider = soloModeManagerProvider;
  }

  @Override
  public DebugClearOfflineGamesPresenter get() {
    return provideInstance(soloModeManagerProvider);
  }

  public static DebugClearOfflineGamesPresenter provideInstance(
      Provider<SoloModeManager> soloModeManagerProvider) {
    // Whether every presenter gets the same manager depends on the provider's scope.
    return new DebugClearOfflineGamesPresenter(soloModeManagerProvider.get());
  }

  public static DebugClearOfflineGamesPresenter_Factory create(
      Provider<SoloModeManager> soloModeManagerProvider) {
    return new DebugClearOfflineGamesPresenter_Factory(soloModeManagerProvider);
  }

  public static DebugClearOfflineGamesPresenter newDebugClearOfflineGamesPresenter(
      SoloModeManager soloModeManager) {
    return new DebugClearOfflineGamesPresenter(soloModeManager);
  }
}
