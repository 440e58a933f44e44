/*
 * Creates W2CreateGameViewPresenter instances for Dagger from one Provider per constructor
 * argument plus a MembersInjector. The static create method wraps the constructor, which stores
 * the providers after asserting each one is non-null. get() takes one value from every provider,
 * in the presenter constructor's parameter order, and unboxes the tablet flag. It then constructs
 * the presenter and runs member injection on it before returning it. Whether repeated get() calls
 * share cells or create new ones depends on how each provider is scoped.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenterFactory;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain presenters only through get().
 */
public final class W2CreateGameViewPresenter_Factory implements Factory<W2CreateGameViewPresenter> {
    /**
     * Applied after construction in get(), so any injected fields or methods of the presenter are
     * filled in only once its constructor has finished registering listeners.
     */
    private final MembersInjector<W2CreateGameViewPresenter> membersInjector;

    /**
     * Supplies the first constructor argument, which BaseFragmentPresenter receives as the view.
     */
    private final Provider<NewCreateGameView> viewProvider;

    /**
     * Each of these fields backs exactly one constructor parameter, and get() reads them in the
     * same order as the presenter's parameters.
     */
    private final Provider<FriendsPresenter> friendsPresenterProvider;

    private final Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;

    private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

    private final Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider;

    private final Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;

    private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;

    private final Provider<SmsInvitePresenter> smsInvitePresenterProvider;

    private final Provider<Section> networkRequiredSectionProvider;

    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    private final Provider<SmsInviteManager> smsInviteManagerProvider;

    private final Provider<DiscoverSection> discoverSectionProvider;

    private final Provider<CreateGameHeatTestManager> heatTestManagerProvider;

    private final Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Boxed because Provider needs an object type. get() unboxes it, so a provider that returns
     * null makes get() throw NullPointerException.
     */
    private final Provider<Boolean> isTabletProvider;

    /**
     * Keeps the providers without calling any of them, so no dependency is created until get()
     * runs.
     */
    public W2CreateGameViewPresenter_Factory(
            MembersInjector<W2CreateGameViewPresenter> membersInjector,
            Provider<NewCreateGameView> viewProvider,
            Provider<FriendsPresenter> friendsPresenterProvider,
            Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
            Provider<SmartMatchPresenter> smartMatchPresenterProvider,
            Provider<SoloPlayPresenter> soloPlayPresenterProvider,
            Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider,
            Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
            Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
            Provider<SmsInvitePresenter> smsInvitePresenterProvider,
            Provider<Section> networkRequiredSectionProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider,
            Provider<SmsInviteManager> smsInviteManagerProvider,
            Provider<DiscoverSection> discoverSectionProvider,
            Provider<CreateGameHeatTestManager> heatTestManagerProvider,
            Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Boolean> isTabletProvider) {
        // These checks only run when Java assertions are enabled. Otherwise a null provider is
        // stored, and the failure appears later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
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
        assert networkRequiredSectionProvider != null;
        this.networkRequiredSectionProvider = networkRequiredSectionProvider;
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

    /**
     * Each call builds a new presenter, which registers itself with the event bus and the
     * connectivity manager. Every instance therefore needs its own onDestroy call to remove those
     * registrations.
     */
    @Override
    public W2CreateGameViewPresenter get() {
        // The argument order mirrors the constructor exactly: view, the eight cell presenters, the
        // section, the managers, the event bus and the tablet flag.
        W2CreateGameViewPresenter instance =
                new W2CreateGameViewPresenter(
                        viewProvider.get(),
                        friendsPresenterProvider.get(),
                        userNameSearchPresenterProvider.get(),
                        smartMatchPresenterProvider.get(),
                        soloPlayPresenterProvider.get(),
                        languagesPlayedPresenterProvider.get(),
                        facebookButtonPresenterProvider.get(),
                        brandedSoloPlayPresenterProvider.get(),
                        smsInvitePresenterProvider.get(),
                        networkRequiredSectionProvider.get(),
                        connectivityManagerProvider.get(),
                        smsInviteManagerProvider.get(),
                        discoverSectionProvider.get(),
                        heatTestManagerProvider.get(),
                        heatTestPresenterFactoryProvider.get(),
                        eventBusProvider.get(),
                        isTabletProvider.get().booleanValue());
        // Returns the presenter after injectMembers has processed it, so callers always receive an
        // instance with member injection already applied.
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    /**
     * Convenience entry point that forwards every argument unchanged to the constructor, including
     * the same non-null assertions.
     */
    public static Factory<W2CreateGameViewPresenter> create(
            MembersInjector<W2CreateGameViewPresenter> membersInjector,
            Provider<NewCreateGameView> viewProvider,
            Provider<FriendsPresenter> friendsPresenterProvider,
            Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
            Provider<SmartMatchPresenter> smartMatchPresenterProvider,
            Provider<SoloPlayPresenter> soloPlayPresenterProvider,
            Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider,
            Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
            Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
            Provider<SmsInvitePresenter> smsInvitePresenterProvider,
            Provider<Section> networkRequiredSectionProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider,
            Provider<SmsInviteManager> smsInviteManagerProvider,
            Provider<DiscoverSection> discoverSectionProvider,
            Provider<CreateGameHeatTestManager> heatTestManagerProvider,
            Provider<CreateGameHeatTestPresenterFactory> heatTestPresenterFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Boolean> isTabletProvider) {
        // The parameter order here must match the constructor's, since the Section and Provider
        // arguments are passed by position.
        return new W2CreateGameViewPresenter_Factory(
                membersInjector,
                viewProvider,
                friendsPresenterProvider,
                userNameSearchPresenterProvider,
                smartMatchPresenterProvider,
                soloPlayPresenterProvider,
                languagesPlayedPresenterProvider,
                facebookButtonPresenterProvider,
                brandedSoloPlayPresenterProvider,
                smsInvitePresenterProvider,
                networkRequiredSectionProvider,
                connectivityManagerProvider,
                smsInviteManagerProvider,
                discoverSectionProvider,
                heatTestManagerProvider,
                heatTestPresenterFactoryProvider,
                eventBusProvider,
                isTabletProvider);
    }
}
