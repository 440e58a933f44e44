/*
 * Builds DailyLoginBonusManager instances for the Dagger object graph from eighteen providers, one
 * for each argument of the manager's constructor. The constructor and the static create method
 * only store the providers, and nothing is resolved at that point. Each call to get asks every
 * provider for a value at that moment and passes the values by position to a new manager. Whether
 * the manager's dependencies are shared between calls therefore depends on how each provider
 * behaves, not on this class.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DailyLoginBonusManager}.
 */
public final class DailyLoginBonusManager_Factory implements Factory<DailyLoginBonusManager> {
  /**
   * One provider per manager dependency, held unresolved until get runs. Every field has its own
   * type, so a slot passed in the wrong position in get fails to compile instead of wiring the
   * wrong dependency.
   */
  private final Provider<PopupManager> popupManager;
  private final Provider<DailyLoginBonusEOSConfig> eosConfig;
  private final Provider<W3DailyDripEOSConfig> dailyDripEOSConfig;
  private final Provider<DailyLoginBonusRepository> repository;
  private final Provider<Words2UserCenter> userCenter;
  private final Provider<ServerTimeProvider> serverTimeProvider;
  private final Provider<Words2Application> application;
  private final Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactory;
  private final Provider<DailyLoginBonusCompletionDialogPresenterFactory> completionDialogPresenterFactory;
  private final Provider<Gson> gson;
  private final Provider<BadgeRepository> badgeRepository;
  private final Provider<DailyLoginBonusProductMapper> productMapper;
  private final Provider<InventoryManager> inventoryManager;
  private final Provider<EventBus> eventBus;
  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelper;
  private final Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory> extraDaysDialogNavigatorFactory;
  private final Provider<EOSManager> eosManager;
  private final Provider<ExceptionLogger> exceptionLogger;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail because
   * a dependency is not yet available. A null provider is only noticed later, when get
   * dereferences it and throws a NullPointerException.
   */
  public DailyLoginBonusManager_Factory(Provider<PopupManager> popupManager,
      Provider<DailyLoginBonusEOSConfig> eosConfig, Provider<W3DailyDripEOSConfig> dailyDripEOSConfig,
      Provider<DailyLoginBonusRepository> repository, Provider<Words2UserCenter> userCenter,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> application,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactory,
      Provider<DailyLoginBonusCompletionDialogPresenterFactory> completionDialogPresenterFactory,
      Provider<Gson> gson, Provider<BadgeRepository> badgeRepository,
      Provider<DailyLoginBonusProductMapper> productMapper, Provider<InventoryManager> inventoryManager,
      Provider<EventBus> eventBus, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelper,
      Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory> extraDaysDialogNavigatorFactory,
      Provider<EOSManager> eosManager, Provider<ExceptionLogger> exceptionLogger) {
    this.popupManager = popupManager;
    this.eosConfig = eosConfig;
    this.dailyDripEOSConfig = dailyDripEOSConfig;
    this.repository = repository;
    this.userCenter = userCenter;
    this.serverTimeProvider = serverTimeProvider;
    this.application = application;
    this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
    this.completionDialogPresenterFactory = completionDialogPresenterFactory;
    this.gson = gson;
    this.badgeRepository = badgeRepository;
    this.productMapper = productMapper;
    this.inventoryManager = inventoryManager;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    this.extraDaysDialogNavigatorFactory = extraDaysDialogNavigatorFactory;
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Returns a new manager on every call, because the factory caches nothing. Java evaluates the
   * arguments left to right, so the providers are queried in order from popupManager through
   * exceptionLogger. If any provider throws, construction stops there and the exception reaches
   * the caller, with the later providers never asked.
   */
  @Override
  public DailyLoginBonusManager get() {
    return new DailyLoginBonusManager(popupManager.get(), eosConfig.get(), dailyDripEOSConfig.get(),
        repository.get(), userCenter.get(), serverTimeProvider.get(), application.get(),
        mysteryBoxNavigatorFactory.get(), completionDialogPresenterFactory.get(), gson.get(),
        badgeRepository.get(), productMapper.get(), inventoryManager.get(), eventBus.get(),
        taxonomyHelper.get(), extraDaysDialogNavigatorFactory.get(), eosManager.get(),
        exceptionLogger.get());
  }

  /**
   * Static equivalent of the public constructor. It returns the instance typed as Factory, so
   * callers depend only on the interface.
   */
  public static Factory<DailyLoginBonusManager> create(Provider<PopupManager> popupManager,
      Provider<DailyLoginBonusEOSConfig> eosConfig, Provider<W3DailyDripEOSConfig> dailyDripEOSConfig,
      Provider<DailyLoginBonusRepository> repository, Provider<Words2UserCenter> userCenter,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> application,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactory,
      Provider<DailyLoginBonusCompletionDialogPresenterFactory> completionDialogPresenterFactory,
      Provider<Gson> gson, Provider<BadgeRepository> badgeRepository,
      Provider<DailyLoginBonusProductMapper> productMapper, Provider<InventoryManager> inventoryManager,
      Provider<EventBus> eventBus, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelper,
      Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory> extraDaysDialogNavigatorFactory,
      Provider<EOSManager> eosManager, Provider<ExceptionLogger> exceptionLogger) {
    return new DailyLoginBonusManager_Factory(popupManager, eosConfig, dailyDripEOSConfig, repository,
        userCenter, serverTimeProvider, application, mysteryBoxNavigatorFactory,
        completionDialogPresenterFactory, gson, badgeRepository, productMapper, inventoryManager,
        eventBus, taxonomyHelper, extraDaysDialogNavigatorFactory, eosManager, exceptionLogger);
  }
}
