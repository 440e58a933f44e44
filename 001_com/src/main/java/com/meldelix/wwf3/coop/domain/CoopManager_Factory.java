/*
 * Supplies CoopManager instances for dependency injection. Each get() pulls one instance from
 * every provider and passes them to the constructor in its parameter order, and create() is the
 * static entry point that wraps the nine providers in a factory.
 */
package com.meldelix.wwf3.coop.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() is called,
 * not when the factory is built.
 */
public final class CoopManager_Factory implements Factory<CoopManager> {
  private final Provider<CoopRepository> coopRepositoryProvider;
  private final Provider<CoopUtils> coopUtilsProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CoopResultsGenerator> coopResultsGeneratorProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private final Provider<CoopZLogHelper> coopZLogHelperProvider;
  /**
   * Supplies the relay that the CoopManager constructor expects under the COOP_MANAGER_RELAY name.
   */
  private final Provider<PublishRelay<CoopMessage>> managerRelayProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public CoopManager_Factory(
      Provider<CoopRepository> coopRepositoryProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopResultsGenerator> coopResultsGeneratorProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> managerRelayProvider) {
    this.coopRepositoryProvider = coopRepositoryProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopResultsGeneratorProvider = coopResultsGeneratorProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.managerRelayProvider = managerRelayProvider;
  }

  /**
   * Each call constructs a new CoopManager from fresh provider lookups; this method keeps no
   * instance of its own.
   */
  @Override
  public CoopManager get() {
    return new CoopManager(
        coopRepositoryProvider.get(),
        coopUtilsProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get(),
        coopResultsGeneratorProvider.get(),
        coopEOSConfigProvider.get(),
        coopTaxonomyHelperProvider.get(),
        coopZLogHelperProvider.get(),
        managerRelayProvider.get());
  }

  /**
   * Same result as calling the constructor, returned as the Factory interface.
   */
  public static Factory<CoopManager> create(
      Provider<CoopRepository> coopRepositoryProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopResultsGenerator> coopResultsGeneratorProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> managerRelayProvider) {
    return new CoopManager_Factory(
        coopRepositoryProvider,
        coopUtilsProvider,
        userCenterProvider,
        exceptionLoggerProvider,
        coopResultsGeneratorProvider,
        coopEOSConfigProvider,
        coopTaxonomyHelperProvider,
        coopZLogHelperProvider,
        managerRelayProvider);
  }
}
