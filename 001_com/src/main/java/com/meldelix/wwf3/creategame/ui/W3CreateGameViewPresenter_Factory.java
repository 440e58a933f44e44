/*
 * Implements dagger's Factory for W3CreateGameViewPresenter by holding one Provider for each of
 * the presenter's sixteen constructor arguments. Nothing is resolved when the factory is built;
 * each get() call asks every provider for a value and passes the values to the presenter
 * constructor in its declared order. Because each get() returns a new presenter, and every
 * presenter registers itself with the event bus and the connectivity manager, each instance needs
 * its own onDestroy to remove those registrations. The static create method is a thin wrapper
 * around the constructor that returns the factory as the Factory interface type.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.creategame.NewCreateGameView;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A final class whose only state is the sixteen providers; it keeps no cache, so every request
 * creates a new presenter.
 */
public final class W3CreateGameViewPresenter_Factory implements Factory<W3CreateGameViewPresenter> {
  /**
   * Each provider field matches one presenter constructor parameter, and the fields are declared
   * in the same order as those parameters.
   */
  private final Provider<NewCreateGameView> viewProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<UserNameSearchPresenter> usernameSearchPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;

  private final Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider;

  private final Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider;

  private final Provider<SmsInviteEntryPresenter> smsInvitePresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesStateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesConfigProvider;

  /**
   * Stores the providers as given without calling any of them, so no dependency is created until
   * get() runs.
   */
  public W3CreateGameViewPresenter_Factory(
      Provider<NewCreateGameView> viewProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<UserNameSearchPresenter> usernameSearchPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
      Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider,
      Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInvitePresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesConfigProvider) {
    this.viewProvider = viewProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.usernameSearchPresenterProvider = usernameSearchPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.brandedSoloPlayPresenterProvider = brandedSoloPlayPresenterProvider;
    this.soloSeriesCellPresenterProvider = soloSeriesCellPresenterProvider;
    this.coopCellPresenterProvider = coopCellPresenterProvider;
    this.smsInvitePresenterProvider = smsInvitePresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.soloSeriesConfigProvider = soloSeriesConfigProvider;
  }

  @Override
  public W3CreateGameViewPresenter get() {
    return new W3CreateGameViewPresenter(
        viewProvider.get(),
        friendsPresenterProvider.get(),
        usernameSearchPresenterProvider.get(),
        smartMatchPresenterProvider.get(),
        soloPlayPresenterProvider.get(),
        brandedSoloPlayPresenterProvider.get(),
        soloSeriesCellPresenterProvider.get(),
        coopCellPresenterProvider.get(),
        smsInvitePresenterProvider.get(),
        networkRequiredPresenterProvider.get(),
        offlineDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        smsInviteManagerProvider.get(),
        soloSeriesStateManagerProvider.get(),
        eventBusProvider.get(),
        soloSeriesConfigProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly with the same sixteen providers, but
   * returns the Factory interface type rather than this concrete class.
   */
  public static Factory<W3CreateGameViewPresenter> create(
      Provider<NewCreateGameView> viewProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<UserNameSearchPresenter> usernameSearchPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
      Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider,
      Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInvitePresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesConfigProvider) {
    // The providers are passed through unchanged and in the same order as the constructor's
    // parameters.
    return new W3CreateGameViewPresenter_Factory(
        viewProvider,
        friendsPresenterProvider,
        usernameSearchPresenterProvider,
        smartMatchPresenterProvider,
        soloPlayPresenterProvider,
        brandedSoloPlayPresenterProvider,
        soloSeriesCellPresenterProvider,
        coopCellPresenterProvider,
        smsInvitePresenterProvider,
        networkRequiredPresenterProvider,
        offlineDialogNavigatorProvider,
        connectivityManagerProvider,
        smsInviteManagerProvider,
        soloSeriesStateManagerProvider,
        eventBusProvider,
        soloSeriesConfigProvider);
  }
}
