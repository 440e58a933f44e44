/*
 * Builds MemoriesManager instances for Dagger from fifteen dependency providers. The constructor
 * and the static create method only store the providers, and nothing is resolved until get() runs.
 * get() asks every provider for its value and passes all fifteen values to the MemoriesManager
 * constructor in a fixed order. Each get() call makes a new MemoriesManager, so whether one
 * manager is shared depends on how the dependency graph scopes this binding, not on this class.
 */
package com.meldelix.wwf3.memories.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.data.MemoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can call get() wherever a MemoriesManager
 * is needed.
 */
public final class MemoriesManager_Factory implements Factory<MemoriesManager> {
  /**
   * There is one provider per MemoriesManager constructor parameter. Each is held rather than
   * resolved, so its dependency is fetched only when get() builds a manager.
   */
  private final Provider<MemoriesEOSConfig> eosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MemoriesRepository> repositoryProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Stores the providers without calling any of them, so building this factory does not build any
   * dependency of the manager.
   */
  public MemoriesManager_Factory(Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<PopupManager> popupManagerProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<MemoriesRepository> repositoryProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Resolves all fifteen providers on every call and constructs a fresh MemoriesManager; nothing
   * is cached in this class.
   */
  @Override
  public MemoriesManager get() {
    // Arguments are positional, so their order must follow the MemoriesManager constructor's
    // parameter order. The providers are called left to right, and if one throws, the ones after
    // it are not called and no manager is made.
    return new MemoriesManager(eosConfigProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get(), userPreferencesProvider.get(), applicationProvider.get(), gameRepositoryProvider.get(), serverTimeProviderProvider.get(), connectivityManagerProvider.get(), adsManagerProvider.get(), gameCenterProvider.get(), popupManagerProvider.get(), taxonomyHelperProvider.get(), repositoryProvider.get(), settingsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returning the result typed as the
   * Factory interface.
   */
  public static Factory<MemoriesManager> create(Provider<MemoriesEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<PopupManager> popupManagerProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<MemoriesRepository> repositoryProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Passes the providers through in the order the constructor expects, so any reordering here
    // must be matched there.
    return new MemoriesManager_Factory(eosConfigProvider, userCenterProvider, exceptionLoggerProvider, eventBusProvider, userPreferencesProvider, applicationProvider, gameRepositoryProvider, serverTimeProviderProvider, connectivityManagerProvider, adsManagerProvider, gameCenterProvider, popupManagerProvider, taxonomyHelperProvider, repositoryProvider, settingsManagerProvider);
  }
}
