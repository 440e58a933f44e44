/*
 * Dagger factory that builds a Words2UserCenter from sixteen providers and then applies member
 * injection to it. The constructor keeps each provider, and create is a static shortcut to that
 * constructor. get draws one value from each provider in the order the Words2UserCenter
 * constructor expects, then hands the new object to the members injector and returns it. Nothing
 * is cached here, so each get call returns a new user center.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.user.UserRepository;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.Words2UserPreferencesFactory;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2UserCenter_Factory implements Factory<Words2UserCenter> {
    /**
     * Runs after the constructor has returned. Members it injects are therefore not yet available
     * inside the Words2UserCenter constructor.
     */
    private final MembersInjector<Words2UserCenter> membersInjector;

    private final Provider<ILocalStorage> localStorageProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Typed with the toybox EventBus, unlike the wwf3 EventBus taken by the game-center factory,
     * so the two factories cannot be handed the same bus provider.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    private final Provider<IFeatureManager> featureManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<BlockUsersManager> blockUsersManagerProvider;

    private final Provider<EOSManager> eosManagerProvider;

    /**
     * Unlike its neighbours, this field name lacks the Provider suffix, yet it is still a
     * Provider. Calling serverTimeProvider.get() yields the ServerTimeProvider object itself.
     */
    private final Provider<ServerTimeProvider> serverTimeProvider;

    private final Provider<Words2Application> applicationProvider;

    private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

    private final Provider<ZLiveSSOManager> ssoManagerProvider;

    /**
     * Asks for the concrete Words2HttpRemoteService class, whereas the game-center factory asks
     * for the IWords2RemoteService interface.
     */
    private final Provider<Words2HttpRemoteService> httpRemoteServiceProvider;

    private final Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider;

    private final Provider<ZTrackManager> ztrackManagerProvider;

    /**
     * Parameter order matches the Words2UserCenter constructor, and get depends on it. A new
     * dependency has to be added to the field list, this constructor, create and get in the same
     * position.
     */
    public Words2UserCenter_Factory(MembersInjector<Words2UserCenter> membersInjector, Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> applicationProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ZLiveSSOManager> ssoManagerProvider, Provider<Words2HttpRemoteService> httpRemoteServiceProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> ztrackManagerProvider) {
        // Checked only when assertions are enabled. With assertions off, a null provider is stored
        // and the failure surfaces as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert facebookManagerProvider != null;
        this.facebookManagerProvider = facebookManagerProvider;
        assert featureManagerProvider != null;
        this.featureManagerProvider = featureManagerProvider;
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert blockUsersManagerProvider != null;
        this.blockUsersManagerProvider = blockUsersManagerProvider;
        assert eosManagerProvider != null;
        this.eosManagerProvider = eosManagerProvider;
        assert serverTimeProvider != null;
        this.serverTimeProvider = serverTimeProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert ztrackHelperProvider != null;
        this.ztrackHelperProvider = ztrackHelperProvider;
        assert ssoManagerProvider != null;
        this.ssoManagerProvider = ssoManagerProvider;
        assert httpRemoteServiceProvider != null;
        this.httpRemoteServiceProvider = httpRemoteServiceProvider;
        assert userPreferencesFactoryProvider != null;
        this.userPreferencesFactoryProvider = userPreferencesFactoryProvider;
        assert ztrackManagerProvider != null;
        this.ztrackManagerProvider = ztrackManagerProvider;
    }

    /**
     * Each call queries all sixteen providers left to right and builds a new user center. If a
     * provider throws, the providers before it have already run, and nothing is constructed or
     * injected.
     */
    @Override
    public final Words2UserCenter get() {
        return MembersInjectors.injectMembers(membersInjector, new Words2UserCenter(
            localStorageProvider.get(), userRepositoryProvider.get(), eventBusProvider.get(), facebookManagerProvider.get(), featureManagerProvider.get(), configManagerProvider.get(), exceptionLoggerProvider.get(), blockUsersManagerProvider.get(), eosManagerProvider.get(), serverTimeProvider.get(), applicationProvider.get(), ztrackHelperProvider.get(), ssoManagerProvider.get(), httpRemoteServiceProvider.get(), userPreferencesFactoryProvider.get(), ztrackManagerProvider.get()));
    }

    /**
     * Only forwards its arguments, unchanged and in order, to the constructor, and returns the
     * factory typed as Factory<Words2UserCenter>.
     */
    public static Factory<Words2UserCenter> create(MembersInjector<Words2UserCenter> membersInjector, Provider<ILocalStorage> localStorageProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> applicationProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<ZLiveSSOManager> ssoManagerProvider, Provider<Words2HttpRemoteService> httpRemoteServiceProvider, Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider, Provider<ZTrackManager> ztrackManagerProvider) {
        return new Words2UserCenter_Factory(membersInjector, localStorageProvider, userRepositoryProvider, eventBusProvider, facebookManagerProvider, featureManagerProvider, configManagerProvider, exceptionLoggerProvider, blockUsersManagerProvider, eosManagerProvider, serverTimeProvider, applicationProvider, ztrackHelperProvider, ssoManagerProvider, httpRemoteServiceProvider, userPreferencesFactoryProvider, ztrackManagerProvider);
    }
}
