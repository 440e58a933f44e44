/*
 * Dagger Factory that builds GenericLottieRewardsDialogPresenterFactory from the seven dependency
 * providers the presenter's @Provided constructor parameters need. It passes the Provider objects
 * themselves, not their values, so the created factory decides when each get() is called. create
 * and the constructor take the same arguments in the same order, which matches the presenter
 * constructor: application, custom tile config, navigator factory, solo series provider,
 * flow-finished use case, opened use case and image loader.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericLottieRewardsDialogPresenterFactory_Factory implements Factory<GenericLottieRewardsDialogPresenterFactory> {
  /**
   * Each field keeps one Provider unresolved; nothing is looked up when this factory is built.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> mysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Argument order must match both get and create, since the providers are passed on by position.
   */
  public GenericLottieRewardsDialogPresenterFactory_Factory(
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> mysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.appProvider = appProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.mysteryBoxOpenedUseCaseProvider = mysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  /**
   * Each call builds a fresh GenericLottieRewardsDialogPresenterFactory; this class caches
   * nothing.
   */
  @Override
  public GenericLottieRewardsDialogPresenterFactory get() {
    return new GenericLottieRewardsDialogPresenterFactory(appProvider, customTileEOSConfigProvider, navigatorFactoryProvider, soloSeriesRequestProvider, flowFinishedUseCaseProvider, mysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider);
  }

  /**
   * Static entry point that wraps the same seven providers in a new instance of this factory.
   */
  public static Factory<GenericLottieRewardsDialogPresenterFactory> create(
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> mysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new GenericLottieRewardsDialogPresenterFactory_Factory(appProvider, customTileEOSConfigProvider, navigatorFactoryProvider, soloSeriesRequestProvider, flowFinishedUseCaseProvider, mysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider);
  }
}
