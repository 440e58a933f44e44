/*
 * A Dagger Factory that builds SearchGameDialogPresenter straight from its @Inject constructor.
 * Unlike the factory built by SearchGameDialogPresenterFactory_Factory, it also takes the game
 * type from a provider, so the game type must be bound in the graph rather than passed by a
 * caller. Each get() resolves all ten providers and builds a new presenter.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGameDialogPresenter_Factory implements Factory<SearchGameDialogPresenter> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  private final Provider<CoopManager> coopManagerProvider;

  /**
   * This is the one provider that the AutoFactory route does not have. There, the caller passes
   * the game type to create() instead.
   */
  private final Provider<CoopGameType> coopGameTypeProvider;

  /**
   * Only stores providers; none is called until get().
   */
  public SearchGameDialogPresenter_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopGameType> coopGameTypeProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.coopGameTypeProvider = coopGameTypeProvider;
  }

  /**
   * Every call resolves all ten providers and builds a separate presenter, which also looks up the
   * team size for whatever game type the graph provides.
   */
  @Override
  public final SearchGameDialogPresenter get() {
    // Argument order must match the presenter constructor. The game type comes last, as in that
    // constructor.
    return new SearchGameDialogPresenter(
        coopTaxonomyHelperProvider.get(),
        joinCoopGameNavigatorFactoryProvider.get(),
        coopErrorDialogNavigatorFactoryProvider.get(),
        coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
        searchCoopGameUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        coopEOSConfigProvider.get(),
        coopUtilsProvider.get(),
        coopManagerProvider.get(),
        coopGameTypeProvider.get());
  }

  /**
   * Static wiring entry point. It only wraps the providers and resolves none of them.
   */
  public static Factory<SearchGameDialogPresenter> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopGameType> coopGameTypeProvider) {
    // Each provider goes to the constructor in the same position, which assigns it to the field of
    // the same name.
    return new SearchGameDialogPresenter_Factory(
        coopTaxonomyHelperProvider,
        joinCoopGameNavigatorFactoryProvider,
        coopErrorDialogNavigatorFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        searchCoopGameUseCaseProvider,
        exceptionLoggerProvider,
        coopEOSConfigProvider,
        coopUtilsProvider,
        coopManagerProvider,
        coopGameTypeProvider);
  }
}
