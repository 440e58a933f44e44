/*
 * Supplies DebugShowCommonCompletionPresenter instances from two providers, one for the
 * completion-dialog navigator factory and one for the application. Each get resolves both
 * providers and builds a new presenter. The static create only wraps the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowCommonCompletionPresenter_Factory implements Factory<DebugShowCommonCompletionPresenter> {
  private final Provider<TilesetCompletionDialogNavigatorFactory>
      navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public DebugShowCommonCompletionPresenter_Factory(
      Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugShowCommonCompletionPresenter get() {
    // Resolves the navigator factory, then the application, and passes both to a new presenter.
    return new DebugShowCommonCompletionPresenter(
        navigatorFactoryProvider.get(),
        applicationProvider.get());
  }

  public static Factory<DebugShowCommonCompletionPresenter> create(
      Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    // Stores the providers in a new factory without resolving them.
    return new DebugShowCommonCompletionPresenter_Factory(navigatorFactoryProvider, applicationProvider);
  }
}
