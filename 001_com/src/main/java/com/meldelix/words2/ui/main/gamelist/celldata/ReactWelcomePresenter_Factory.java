/*
 * Builds ReactWelcomePresenter instances for Dagger. Each get call asks every provider for a value
 * and passes the values to the injected constructor in the order taxonomy helper, UX config,
 * exception logger, user center. It then runs the members injector on the new presenter before
 * returning it. Nothing is cached here, so each call yields a new presenter, while its
 * dependencies are shared or not according to their own providers.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger 2 generated factory for ReactWelcomePresenter.
 */
public final class ReactWelcomePresenter_Factory implements Factory<ReactWelcomePresenter> {

    /**
     * Applied to each new presenter after its constructor returns, for any injected fields or
     * methods.
     */
    private final MembersInjector<ReactWelcomePresenter> membersInjector;
    private final Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W2ReactUXEOSConfig> uxEosConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public ReactWelcomePresenter_Factory(
            MembersInjector<ReactWelcomePresenter> membersInjector,
            Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider,
            Provider<W2ReactUXEOSConfig> uxEosConfigProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2UserCenter> userCenterProvider) {
        // These assertions reject null providers only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert uxEosConfigProvider != null;
        this.uxEosConfigProvider = uxEosConfigProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
    }

    @Override
    public final ReactWelcomePresenter get() {
        // If a provider throws, the presenter is never built and the members injector is not
        // reached.
        return MembersInjectors.injectMembers(
                membersInjector, new ReactWelcomePresenter(
                        taxonomyHelperProvider.get(),
                        uxEosConfigProvider.get(),
                        exceptionLoggerProvider.get(),
                        userCenterProvider.get()));
    }

    /**
     * Static helper that wraps the given injector and providers in a new factory; it resolves
     * nothing itself.
     */
    public static Factory<ReactWelcomePresenter> create(
            MembersInjector<ReactWelcomePresenter> membersInjector,
            Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider,
            Provider<W2ReactUXEOSConfig> uxEosConfigProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2UserCenter> userCenterProvider) {
        return new ReactWelcomePresenter_Factory(
                membersInjector,
                taxonomyHelperProvider,
                uxEosConfigProvider,
                exceptionLoggerProvider,
                userCenterProvider);
    }
}
