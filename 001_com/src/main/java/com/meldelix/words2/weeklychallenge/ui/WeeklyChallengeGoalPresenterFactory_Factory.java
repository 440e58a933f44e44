/*
 * Implements Dagger's Factory for WeeklyChallengeGoalPresenterFactory: it holds one Provider per
 * constructor dependency, and on get it pulls a value from each and calls the injected
 * constructor.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeGoalPresenterFactory_Factory
        implements Factory<WeeklyChallengeGoalPresenterFactory> {
    /**
     * One provider per constructor parameter, kept in the same order as that constructor.
     */
    private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;
    private final Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2Application> applicationProvider;

    /**
     * Providers are stored as given and are not called until get, so dependencies are resolved
     * lazily.
     */
    public WeeklyChallengeGoalPresenterFactory_Factory(Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
                                                       Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider,
                                                       Provider<EventBus> eventBusProvider,
                                                       Provider<Words2Application> applicationProvider) {
        this.badgeEOSConfigProvider = badgeEOSConfigProvider;
        this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final WeeklyChallengeGoalPresenterFactory get() {
        // Every get builds a new factory instance; the argument order must match the constructor:
        // badge config, navigator factory, event bus, application.
        return new WeeklyChallengeGoalPresenterFactory(
                badgeEOSConfigProvider.get(), dialogNavigatorFactoryProvider.get(), eventBusProvider.get(),
                applicationProvider.get());
    }

    /**
     * Static entry point that wraps the four providers; it is equivalent to calling the
     * constructor directly.
     */
    public static Factory<WeeklyChallengeGoalPresenterFactory> create(Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
                                                                      Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider,
                                                                      Provider<EventBus> eventBusProvider,
                                                                      Provider<Words2Application> applicationProvider) {
        return new WeeklyChallengeGoalPresenterFactory_Factory(badgeEOSConfigProvider,
                dialogNavigatorFactoryProvider, eventBusProvider, applicationProvider);
    }

}
