/*
 * Supplies FastModeManager instances to the Dagger graph. On each get() it fetches a PopupManager
 * from its Provider and passes it to the constructor, and create() only wraps the Provider in a
 * new factory.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastModeManager_Factory implements Factory<FastModeManager> {
  private final Provider<PopupManager> popupManagerProvider;

  public FastModeManager_Factory(Provider<PopupManager> popupManagerProvider) {
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public FastModeManager get() {
    return new FastModeManager(popupManagerProvider.get());
  }

  public static Factory<FastModeManager> create(Provider<PopupManager> popupManagerProvider) {
    return new FastModeManager_Factory(popupManagerProvider);
  }
}
