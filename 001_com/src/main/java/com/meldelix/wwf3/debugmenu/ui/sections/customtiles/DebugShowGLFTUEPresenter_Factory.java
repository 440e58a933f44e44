/*
 * Supplies DebugShowGLFTUEPresenter instances from two providers, one for the games-list FTUE
 * navigator factory and one for the application. Each get resolves both providers and builds a new
 * presenter. The static create only wraps the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowGLFTUEPresenter_Factory implements Factory<DebugShowGLFTUEPresenter> {
  private final Provider<CustomTileGamesListFTUEDialogNavigatorFactory>
      navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public DebugShowGLFTUEPresenter_Factory(
      Provider<CustomTileGamesListFTUEDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugShowGLFTUEPresenter get() {
    // Resolves the navigator factory, then the application, and returns a new presenter.
    return new DebugShowGLFTUEPresenter(navigatorFactoryProvider.get(), applicationProvider.get());
  }

  public static Factory<DebugShowGLFTUEPresenter> create(
      Provider<CustomTileGamesListFTUEDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    // Stores the providers in a new factory without resolving them.
    return new DebugShowGLFTUEPresenter_Factory(navigatorFactoryProvider, applicationProvider);
  }
}
