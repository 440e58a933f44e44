/*
 * Dagger factory that builds NoTurnUXManager from thirteen providers, one per constructor
 * argument. The constructor only stores the providers. Each get call pulls a value from every
 * provider and constructs a new manager. The static create wraps providers into a factory, and
 * newNoTurnUXManager calls the constructor directly with instances already in hand. Providers are
 * read only inside get, so no dependency is resolved when the factory itself is created.
 */
package com.meldelix.words2.noturnux.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Sits in the manager's package because the manager's constructor is package-private and is called
 * directly here.
 */
public final class NoTurnUXManager_Factory implements Factory<NoTurnUXManager> {
  /**
   * One provider per constructor parameter; none is read until get runs.
   */
  private final Provider<StatsManager> statsManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<NoTurnUXEOSConfig> eosConfigProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only, so creating the factory builds none of the dependencies.
   */
  public NoTurnUXManager_Factory(
      Provider<StatsManager> statsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<NoTurnUXEOSConfig> eosConfigProvider,
      Provider<Gson> gsonProvider) {
    this.statsManagerProvider = statsManagerProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.xPromoManagerProvider = xPromoManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.findMoreGamesDialogFactoryProvider = findMoreGamesDialogFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NoTurnUXManager get() {
    // Each call builds a fresh manager; the arguments are positional and must follow the
    // constructor's parameter order, so a reorder there needs the same reorder here and in
    // newNoTurnUXManager.
    return new NoTurnUXManager(
        statsManagerProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        popupManagerProvider.get(),
        xPromoManagerProvider.get(),
        connectivityManagerProvider.get(),
        findMoreGamesDialogFactoryProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        lapsedUserManagerProvider.get(),
        reactFriendsManagerProvider.get(),
        eosConfigProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type rather than this
   * class.
   */
  public static Factory<NoTurnUXManager> create(
      Provider<StatsManager> statsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<NoTurnUXEOSConfig> eosConfigProvider,
      Provider<Gson> gsonProvider) {
    return new NoTurnUXManager_Factory(
        statsManagerProvider,
        applicationProvider,
        eventBusProvider,
        popupManagerProvider,
        xPromoManagerProvider,
        connectivityManagerProvider,
        findMoreGamesDialogFactoryProvider,
        userCenterProvider,
        gameCenterProvider,
        lapsedUserManagerProvider,
        reactFriendsManagerProvider,
        eosConfigProvider,
        gsonProvider);
  }

  /** Proxies {@link NoTurnUXManager#NoTurnUXManager} */
  public static NoTurnUXManager newNoTurnUXManager(
      StatsManager statsManager,
      Words2Application application,
      EventBus eventBus,
      PopupManager popupManager,
      XPromoManager xPromoManager,
      Words2ConnectivityManager connectivityManager,
      FindMoreGamesDialogFactory findMoreGamesDialogFactory,
      Words2UserCenter userCenter,
      GameCenter gameCenter,
      LapsedUserManager lapsedUserManager,
      ReactFriendsManager reactFriendsManager,
      NoTurnUXEOSConfig eosConfig,
      Gson gson) {
    // Uses ready instances with no providers involved; like get, it must pass the arguments in the
    // constructor's parameter order.
    return new NoTurnUXManager(
        statsManager,
        application,
        eventBus,
        popupManager,
        xPromoManager,
        connectivityManager,
        findMoreGamesDialogFactory,
        userCenter,
        gameCenter,
        lapsedUserManager,
        reactFriendsManager,
        eosConfig,
        gson);
  }
}
