/*
 * A Dagger Factory that builds SearchGameDialogPresenterFactory from nine providers. The static
 * create() wraps the providers in this class. get() passes them on, unresolved, to a new
 * SearchGameDialogPresenterFactory, which calls them only when it creates a presenter. No game
 * type is held here, because the factory it builds takes that per call.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injection graph can ask it for a
 * SearchGameDialogPresenterFactory through get().
 */
public final class SearchGameDialogPresenterFactory_Factory implements Factory<SearchGameDialogPresenterFactory> {
  /**
   * The nine provider fields match, one for one, those of SearchGameDialogPresenterFactory and are
   * only forwarded.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  private final Provider<CoopManager> coopManagerProvider;

  public SearchGameDialogPresenterFactory_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.coopManagerProvider = coopManagerProvider;
  }

  /**
   * Returns a new SearchGameDialogPresenterFactory on each call. Nothing is cached here, so any
   * sharing of instances comes from how the graph scopes this Factory.
   */
  @Override
  public final SearchGameDialogPresenterFactory get() {
    // Providers are handed over as they are, not called, so resolving dependencies is put off
    // until a presenter is requested.
    return new SearchGameDialogPresenterFactory(
        coopTaxonomyHelperProvider,
        joinCoopGameNavigatorFactoryProvider,
        coopErrorDialogNavigatorFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        searchCoopGameUseCaseProvider,
        exceptionLoggerProvider,
        coopEOSConfigProvider,
        coopUtilsProvider,
        coopManagerProvider);
  }

  /**
   * Static entry point used to wire this Factory into a graph. It only stores the providers and
   * resolves none of them.
   */
  public static Factory<SearchGameDialogPresenterFactory> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider) {
    // Argument order matches the constructor, which assigns each provider to the field of the same
    // name.
    return new SearchGameDialogPresenterFactory_Factory(
        coopTaxonomyHelperProvider,
        joinCoopGameNavigatorFactoryProvider,
        coopErrorDialogNavigatorFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        searchCoopGameUseCaseProvider,
        exceptionLoggerProvider,
        coopEOSConfigProvider,
        coopUtilsProvider,
        coopManagerProvider);
  }
}
