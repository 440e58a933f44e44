/*
 * Builds W3SoloSeriesCarouselPresenter for injection from eight providers, one per constructor
 * argument. create() wraps the providers in a new factory, get() pulls one value from each
 * provider and constructs a new presenter every time, and newW3SoloSeriesCarouselPresenter builds
 * one directly from ready values without providers.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselPresenter_Factory implements Factory<W3SoloSeriesCarouselPresenter> {
  /**
   * Each provider is held rather than resolved, so values are fetched only when get() runs;
   * whether a provider returns a shared or a new object is up to that provider.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Arguments follow the presenter constructor's order and are stored as given, with no null
   * checks.
   */
  public W3SoloSeriesCarouselPresenter_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesNavigator> navigatorProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.carouselDataUseCaseProvider = carouselDataUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public final W3SoloSeriesCarouselPresenter get() {
    // Calls each provider once per get(), in constructor order, and caches nothing, so two calls
    // give two presenters, each with its own data and click position.
    return new W3SoloSeriesCarouselPresenter(taxonomyHelperProvider.get(), navigatorProvider.get(), repositoryProvider.get(), carouselDataUseCaseProvider.get(), exceptionLoggerProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get());
  }

  /**
   * Each call returns a new factory tied to the providers passed in.
   */
  public static Factory<W3SoloSeriesCarouselPresenter> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesNavigator> navigatorProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {    return new W3SoloSeriesCarouselPresenter_Factory(taxonomyHelperProvider, navigatorProvider, repositoryProvider, carouselDataUseCaseProvider, exceptionLoggerProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider);  }

  /**
   * Skips the providers: the caller supplies every dependency and gets a fresh presenter.
   */
  public static W3SoloSeriesCarouselPresenter newW3SoloSeriesCarouselPresenter(W3SoloSeriesTaxonomyHelper taxonomyHelper, W3SoloSeriesNavigator navigator, W3SoloSeriesRepository repository, W3SoloSeriesCarouselDataUseCase carouselDataUseCase, ExceptionLogger exceptionLogger, W3SoloSeriesEOSConfig eosConfig, SoloSeriesUIStateManager uiStateManager, SoloSeriesStateManager stateManager) {    return new W3SoloSeriesCarouselPresenter(taxonomyHelper, navigator, repository, carouselDataUseCase, exceptionLogger, eosConfig, uiStateManager, stateManager);  }
}
