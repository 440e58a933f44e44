/*
 * Provides the AutoFactory-generated ReactNewGamePresenterFactory to Dagger. It keeps providers
 * for the five services that ReactNewGamePresenter marks @Provided. Each get call builds a new
 * factory that holds those providers themselves, not instances they produce. Because get never
 * calls a provider, no service is obtained here; they are resolved later, when the generated
 * factory creates a presenter for a given friend and position.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger 2 generated factory for ReactNewGamePresenterFactory.
 */
public final class ReactNewGamePresenterFactory_Factory implements Factory<ReactNewGamePresenterFactory> {
    /**
     * Each field is a Provider, so whether the service behind it is new or shared on each request
     * depends on how it is bound.
     */
    private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;
    private final Provider<W2ReactUXEOSConfig> uxEosConfigProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2Application> applicationProvider;

    public ReactNewGamePresenterFactory_Factory(
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<W2ReactUXEOSConfig> uxEosConfigProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2Application> applicationProvider) {
        // The null checks are assertions, so they run only when assertions are enabled; otherwise
        // a null provider is stored as is.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert uxEosConfigProvider != null;
        this.uxEosConfigProvider = uxEosConfigProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final ReactNewGamePresenterFactory get() {
        // Argument order must match the generated factory's constructor: navigator, UX config,
        // user center, exception logger, application.
        return new ReactNewGamePresenterFactory(navigatorProvider,
                                                uxEosConfigProvider,
                                                userCenterProvider,
                                                exceptionLoggerProvider,
                                                applicationProvider);
    }

    /**
     * Static construction helper; it only wraps the given providers in a new instance, so each
     * call returns a distinct factory.
     */
    public static Factory<ReactNewGamePresenterFactory> create(Provider<CreateGameAgainstUserNavigator> navigatorProvider,
                                                               Provider<W2ReactUXEOSConfig> uxEosConfigProvider,
                                                               Provider<Words2UserCenter> userCenterProvider,
                                                               Provider<ExceptionLogger> exceptionLoggerProvider,
                                                               Provider<Words2Application> applicationProvider) {
        return new ReactNewGamePresenterFactory_Factory(navigatorProvider,
                                                        uxEosConfigProvider,
                                                        userCenterProvider,
                                                        exceptionLoggerProvider,
                                                        applicationProvider);
    }
}
