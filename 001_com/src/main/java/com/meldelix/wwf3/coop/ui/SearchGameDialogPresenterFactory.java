/*
 * Creates SearchGameDialogPresenter objects: it keeps one Provider for each injected dependency,
 * and create() takes the game type from the caller. Each create() call asks every provider for a
 * value, so each presenter gets whatever instances the providers return at that moment. The
 * presenter's constructor then turns the CoopManager into a team size.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory {
  /**
   * Providers are stored instead of values, so no dependency is resolved until create() runs.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  /**
   * The presenter uses this only in its constructor, to compute the party size.
   */
  private final Provider<CoopManager> coopManagerProvider;

  /**
   * Injection builds this factory itself. The caller of create() supplies only the runtime game
   * type.
   */
  @Inject
  public SearchGameDialogPresenterFactory(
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
   * Arguments must stay in the same order as the presenter constructor's parameters. Several of
   * them share no type, but a mismatch with CoopGameNavigatorFactory and the two dialog factories
   * would swap navigation targets.
   */
  public final SearchGameDialogPresenter create(CoopGameType coopGameType) {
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
        coopGameType);
  }
}
