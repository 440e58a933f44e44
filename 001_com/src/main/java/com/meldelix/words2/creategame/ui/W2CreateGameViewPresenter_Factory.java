/*
 * Builds W2CreateGameViewPresenter instances for Dagger by holding one javax.inject Provider for
 * each constructor argument and resolving them all each time get() is called. The static create
 * method and the public constructor only capture the fifteen providers, and nothing is resolved
 * until get(). The argument order in get() must follow the W2CreateGameViewPresenter constructor's
 * parameter order, and the create signature must keep the same order as the constructor it
 * forwards to.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers can use it as a Provider of the presenter. It caches
 * nothing, so each get() returns a separate presenter object.
 */
public final class W2CreateGameViewPresenter_Factory implements Factory<W2CreateGameViewPresenter> {
  private final Provider<NewCreateGameView> viewProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider;

  private final Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;

  private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;

  private final Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider;

  private final Provider<Section> sectionProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<DiscoverSection> discoverSectionProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the one primitive flag for the presenter. It is a boxed Provider<Boolean> that get()
   * unboxes, so a provider returning null would throw NullPointerException there.
   */
  private final Provider<Boolean> flagProvider;

  /**
   * Stores the providers without calling any of them, so none of the dependencies is touched until
   * get().
   */
  public W2CreateGameViewPresenter_Factory(Provider<NewCreateGameView> viewProvider, Provider<FriendsPresenter> friendsPresenterProvider, Provider<UserNameSearchPresenter> userNameSearchPresenterProvider, Provider<SmartMatchPresenter> smartMatchPresenterProvider, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider, Provider<FacebookButtonPresenter> facebookButtonPresenterProvider, Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider, Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider, Provider<Section> sectionProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<SmsInviteManager> smsInviteManagerProvider, Provider<DiscoverSection> discoverSectionProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> flagProvider) {
    this.viewProvider = viewProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.userNameSearchPresenterProvider = userNameSearchPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.languagesPlayedPresenterProvider = languagesPlayedPresenterProvider;
    this.facebookButtonPresenterProvider = facebookButtonPresenterProvider;
    this.brandedSoloPlayPresenterProvider = brandedSoloPlayPresenterProvider;
    this.smsInviteEntryPresenterProvider = smsInviteEntryPresenterProvider;
    this.sectionProvider = sectionProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.eventBusProvider = eventBusProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public final W2CreateGameViewPresenter get() {
    // Calls every provider once per get(), left to right in parameter order, and passes the
    // results straight into the constructor. Whether those dependency objects are fresh or shared
    // depends on each provider. For example, two get() calls give two presenters and two calls to
    // viewProvider.get().
    return new W2CreateGameViewPresenter(
        viewProvider.get(), 
        friendsPresenterProvider.get(), 
        userNameSearchPresenterProvider.get(), 
        smartMatchPresenterProvider.get(), 
        soloPlayPresenterProvider.get(), 
        languagesPlayedPresenterProvider.get(), 
        facebookButtonPresenterProvider.get(), 
        brandedSoloPlayPresenterProvider.get(), 
        smsInviteEntryPresenterProvider.get(), 
        sectionProvider.get(), 
        connectivityManagerProvider.get(), 
        smsInviteManagerProvider.get(), 
        discoverSectionProvider.get(), 
        eventBusProvider.get(), 
        flagProvider.get().booleanValue());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the factory typed as Factory, so
   * callers depend only on the interface.
   */
  public static Factory<W2CreateGameViewPresenter> create(Provider<NewCreateGameView> viewProvider, Provider<FriendsPresenter> friendsPresenterProvider, Provider<UserNameSearchPresenter> userNameSearchPresenterProvider, Provider<SmartMatchPresenter> smartMatchPresenterProvider, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider, Provider<FacebookButtonPresenter> facebookButtonPresenterProvider, Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider, Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider, Provider<Section> sectionProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<SmsInviteManager> smsInviteManagerProvider, Provider<DiscoverSection> discoverSectionProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> flagProvider) {  
    return new W2CreateGameViewPresenter_Factory(viewProvider, friendsPresenterProvider, userNameSearchPresenterProvider, smartMatchPresenterProvider, soloPlayPresenterProvider, languagesPlayedPresenterProvider, facebookButtonPresenterProvider, brandedSoloPlayPresenterProvider, smsInviteEntryPresenterProvider, sectionProvider, connectivityManagerProvider, smsInviteManagerProvider, discoverSectionProvider, eventBusProvider, flagProvider);
  }
}
