/*
 * A Dagger factory that builds CustomTileGamesListFTUEPopupReceiver from providers for the dialog
 * navigator factory, CustomTileManager and PopupManager.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEPopupReceiver_Factory implements Factory<CustomTileGamesListFTUEPopupReceiver> {
  private final Provider<CustomTileGamesListFTUEDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public CustomTileGamesListFTUEPopupReceiver_Factory(Provider<CustomTileGamesListFTUEDialogNavigatorFactory> navigatorFactoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<PopupManager> popupManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public CustomTileGamesListFTUEPopupReceiver get() {
    // Each call resolves the providers and builds a new receiver. The receiver's constructor
    // registers it with PopupManager, so every call adds another registration, and this factory
    // does no caching.
    return new CustomTileGamesListFTUEPopupReceiver(navigatorFactoryProvider.get(), customTileManagerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is built or registered until get() is called.
   */
  public static Factory<CustomTileGamesListFTUEPopupReceiver> create(Provider<CustomTileGamesListFTUEDialogNavigatorFactory> navigatorFactoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<PopupManager> popupManagerProvider) {
    return new CustomTileGamesListFTUEPopupReceiver_Factory(navigatorFactoryProvider, customTileManagerProvider, popupManagerProvider);
  }
}
