/*
 * Dagger factory for the screen's CreateGameViewPresenter; it holds the module and seventeen
 * providers. The constructor only stores them, so nothing is resolved until get() runs. Each get()
 * then takes one value from every provider in providePresenter's parameter order, unboxes the
 * tablet flag and passes them all to the module. A null presenter becomes a NullPointerException
 * with a fixed message, and create() is a static shorthand for the constructor.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LanguagesPlayedPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.UserNameSearchPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {
  private final W2CreateGameFragmentDxModule module;
  private final Provider<NewCreateGameView> viewProvider;
  private final Provider<FriendsPresenter> friendsPresenterProvider;
  private final Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;
  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private final Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider;
  private final Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;
  private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;
  private final Provider<SmsInvitePresenter> smsInvitePresenterProvider;
  /**
   * Its type carries no name, but it must supply the "network_required_section" Section, because
   * providePresenter qualifies that parameter. This factory cannot tell which Section it is given,
   * so the correct value depends on how it is wired.
   */
  private final Provider<Section> sectionProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<SmsInviteManager> smsInviteManagerProvider;
  private final Provider<DiscoverSection> discoverSectionProvider;
  private final Provider<CreateGameHeatTestManager> heatTestManagerProvider;
  private final Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A boxed flag from the "is_tablet" binding. get() unboxes it with booleanValue(), so a null
   * value throws NullPointerException before providePresenter runs.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Every provider has a distinct type argument, and Provider is invariant. So a swapped argument
   * fails to compile; even if DiscoverSection extends Section, a Provider<DiscoverSection> cannot
   * be passed as a Provider<Section>.
   */
  public W2CreateGameFragmentDxModule_ProvidePresenterFactory(
      W2CreateGameFragmentDxModule module,
      Provider<NewCreateGameView> viewProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider,
      Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
      Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
      Provider<SmsInvitePresenter> smsInvitePresenterProvider,
      Provider<Section> sectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<CreateGameHeatTestManager> heatTestManagerProvider,
      Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> isTabletProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert friendsPresenterProvider != null;
    this.friendsPresenterProvider = friendsPresenterProvider;
    assert userNameSearchPresenterProvider != null;
    this.userNameSearchPresenterProvider = userNameSearchPresenterProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert languagesPlayedPresenterProvider != null;
    this.languagesPlayedPresenterProvider = languagesPlayedPresenterProvider;
    assert facebookButtonPresenterProvider != null;
    this.facebookButtonPresenterProvider = facebookButtonPresenterProvider;
    assert brandedSoloPlayPresenterProvider != null;
    this.brandedSoloPlayPresenterProvider = brandedSoloPlayPresenterProvider;
    assert smsInvitePresenterProvider != null;
    this.smsInvitePresenterProvider = smsInvitePresenterProvider;
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    assert discoverSectionProvider != null;
    this.discoverSectionProvider = discoverSectionProvider;
    assert heatTestManagerProvider != null;
    this.heatTestManagerProvider = heatTestManagerProvider;
    assert heatTestPresenterFactoryProvider != null;
    this.heatTestPresenterFactoryProvider = heatTestPresenterFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final CreateGameViewPresenter get() {  
    // The arguments are evaluated left to right, so the providers are queried in field order from
    // the view to the tablet flag, and an exception in one leaves the later ones unqueried. This
    // factory caches nothing: the one-presenter-per-component rule comes from the @Singleton on
    // providePresenter, which Dagger applies around this factory, not inside it.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), friendsPresenterProvider.get(), userNameSearchPresenterProvider.get(), smartMatchPresenterProvider.get(), soloPlayPresenterProvider.get(), languagesPlayedPresenterProvider.get(), facebookButtonPresenterProvider.get(), brandedSoloPlayPresenterProvider.get(), smsInvitePresenterProvider.get(), sectionProvider.get(), connectivityManagerProvider.get(), smsInviteManagerProvider.get(), discoverSectionProvider.get(), heatTestManagerProvider.get(), heatTestPresenterFactoryProvider.get(), eventBusProvider.get(), isTabletProvider.get().booleanValue()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor unchanged. Arguments must keep the constructor's order, and the
   * same assertion rules apply.
   */
  public static Factory<CreateGameViewPresenter> create(W2CreateGameFragmentDxModule module, Provider<NewCreateGameView> viewProvider, Provider<FriendsPresenter> friendsPresenterProvider, Provider<UserNameSearchPresenter> userNameSearchPresenterProvider, Provider<SmartMatchPresenter> smartMatchPresenterProvider, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider, Provider<FacebookButtonPresenter> facebookButtonPresenterProvider, Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider, Provider<SmsInvitePresenter> smsInvitePresenterProvider, Provider<Section> sectionProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<SmsInviteManager> smsInviteManagerProvider, Provider<DiscoverSection> discoverSectionProvider, Provider<CreateGameHeatTestManager> heatTestManagerProvider, Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> isTabletProvider) {  
    return new W2CreateGameFragmentDxModule_ProvidePresenterFactory(module, viewProvider, friendsPresenterProvider, userNameSearchPresenterProvider, smartMatchPresenterProvider, soloPlayPresenterProvider, languagesPlayedPresenterProvider, facebookButtonPresenterProvider, brandedSoloPlayPresenterProvider, smsInvitePresenterProvider, sectionProvider, connectivityManagerProvider, smsInviteManagerProvider, discoverSectionProvider, heatTestManagerProvider, heatTestPresenterFactoryProvider, eventBusProvider, isTabletProvider);
  }
}
