/*
 * Builds WordsLiveManager instances from twenty-two injected providers. The constructor and
 * create() only store the providers, and nothing is resolved until get() runs. get() asks each
 * provider for its value in the exact order of the WordsLiveManager constructor's parameters and
 * returns a new manager. One dependency, the taxonomy helper, is handed over as a lazily resolved
 * wrapper rather than a resolved instance, because that helper's own constructor needs a
 * WordsLiveManager. The factory keeps no manager of its own, so each get() call yields a separate
 * one.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets a component use this class wherever a
 * Provider<WordsLiveManager> is expected. Its only state is the providers, which are final and set
 * once.
 */
public final class WordsLiveManager_Factory implements Factory<WordsLiveManager> {
  /**
   * Each field below holds a provider rather than a value, so the dependency is looked up only
   * when get() runs. If a provider is unscoped, that lookup may hand back a different object on
   * each call.
   */
  private final Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<InstantGameRulesManager> instantGameRulesManagerProvider;

  private final Provider<WordsLiveRepository> wordsLiveRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<WordsLiveHelper> wordsLiveHelperProvider;

  private final Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider;

  /**
   * Unlike the other fields, this provider is never called directly by get(). It is wrapped with
   * DoubleCheck.lazy, so the helper is created only when the manager first calls get() on the
   * wrapper, and that first result is then cached inside the wrapper.
   */
  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Assigns providers by position. Every parameter has a distinct Provider type, so passing two of
   * them in the wrong order fails to compile instead of silently crossing dependencies.
   */
  public WordsLiveManager_Factory(Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EOSManager> eosManagerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<Words2Application> applicationProvider, Provider<InstantGameRulesManager> instantGameRulesManagerProvider, Provider<WordsLiveRepository> wordsLiveRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<WordsLiveHelper> wordsLiveHelperProvider, Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider, Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider, Provider<Gson> gsonProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.wordsLiveEOSConfigProvider = wordsLiveEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.applicationProvider = applicationProvider;
    this.instantGameRulesManagerProvider = instantGameRulesManagerProvider;
    this.wordsLiveRepositoryProvider = wordsLiveRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.wordsLiveHelperProvider = wordsLiveHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * Resolves every provider except the taxonomy helper on each call and passes the results
   * straight to the manager constructor. If any provider throws, construction stops there and no
   * manager is returned.
   */
  @Override
  public WordsLiveManager get() {
    // Java evaluates these arguments left to right, so the providers are invoked in the listed
    // order. DoubleCheck.lazy(taxonomyHelperProvider) does not call that provider here, so no
    // manager is needed to build the helper while this manager is still being built. For example,
    // a manager that never calls get() on its lazy wrapper never causes a WordsLiveTaxonomyHelper
    // to be created.
    return new WordsLiveManager(
        wordsLiveEOSConfigProvider.get(), 
        exceptionLoggerProvider.get(), 
        eosManagerProvider.get(), 
        reactNativeEOSConfigProvider.get(), 
        applicationProvider.get(), 
        instantGameRulesManagerProvider.get(), 
        wordsLiveRepositoryProvider.get(), 
        eventBusProvider.get(), 
        popupManagerProvider.get(), 
        ftueNavigatorFactoryProvider.get(), 
        serverTimeProviderProvider.get(), 
        imageLoaderManagerProvider.get(), 
        performanceMetricsManagerProvider.get(), 
        zoomControllerProvider.get(), 
        wordsLiveHelperProvider.get(), 
        navigatorFactoryProvider.get(), 
        DoubleCheck.lazy(taxonomyHelperProvider), 
        inventoryManagerProvider.get(), 
        mysteryBoxManagerProvider.get(), 
        claimableMysteryBoxNavigatorFactoryProvider.get(), 
        gsonProvider.get(), 
        installTrackerProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor. It forwards the same twenty-two
   * providers in the same order and returns the result typed as Factory<WordsLiveManager>.
   */
  public static Factory<WordsLiveManager> create(Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EOSManager> eosManagerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<Words2Application> applicationProvider, Provider<InstantGameRulesManager> instantGameRulesManagerProvider, Provider<WordsLiveRepository> wordsLiveRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<WordsLiveHelper> wordsLiveHelperProvider, Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider, Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider, Provider<Gson> gsonProvider, Provider<Words2InstallTracker> installTrackerProvider) {  
    return new WordsLiveManager_Factory(wordsLiveEOSConfigProvider, exceptionLoggerProvider, eosManagerProvider, reactNativeEOSConfigProvider, applicationProvider, instantGameRulesManagerProvider, wordsLiveRepositoryProvider, eventBusProvider, popupManagerProvider, ftueNavigatorFactoryProvider, serverTimeProviderProvider, imageLoaderManagerProvider, performanceMetricsManagerProvider, zoomControllerProvider, wordsLiveHelperProvider, navigatorFactoryProvider, taxonomyHelperProvider, inventoryManagerProvider, mysteryBoxManagerProvider, claimableMysteryBoxNavigatorFactoryProvider, gsonProvider, installTrackerProvider);
  }
}
