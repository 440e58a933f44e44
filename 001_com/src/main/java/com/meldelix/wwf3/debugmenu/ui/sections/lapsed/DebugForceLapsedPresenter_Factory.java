/*
 * Supplies DebugForceLapsedPresenter instances through Dagger's Factory interface, taking a
 * ConfigManager from the held Provider on each get. The static helpers can build a presenter from
 * a provider with provideInstance or from a ready ConfigManager with newDebugForceLapsedPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugForceLapsedPresenter_Factory implements Factory<DebugForceLapsedPresenter> {
  public final Provider<ConfigManager> configManagerProvider;

  public DebugForceLapsedPresenter_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugForceLapsedPresenter get() {
    // Each call asks the provider again and builds a new presenter, because no instance is cached
    // here.
    return provideInstance(configManagerProvider);
  }

  public static DebugForceLapsedPresenter_Factory create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugForceLapsedPresenter_Factory(configManagerProvider);
  }

  public static DebugForceLapsedPresenter provideInstance(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugForceLapsedPresenter(configManagerProvider.get());
  }

  public static DebugForceLapsedPresenter newDebugForceLapsedPresenter(
      ConfigManager configManager) {
    return new DebugForceLapsedPresenter(configManager);
  }
}
