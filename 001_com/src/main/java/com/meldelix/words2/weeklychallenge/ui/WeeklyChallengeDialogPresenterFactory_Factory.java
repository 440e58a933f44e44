/*
 * Supplies WeeklyChallengeDialogPresenterFactory instances to Dagger, as a Factory holding one
 * Provider for each dependency the presenter constructor marks @Provided. The public constructor
 * and create both only store the ten providers. get passes the providers themselves, not values
 * drawn from them, into a new presenter factory. The dialog-specific arguments (taxonomy,
 * completion flag and see-badges flag) are not held here, because they are supplied for each
 * presenter when the presenter factory is used.
 */
package com.meldelix.words2.weeklychallenge.ui;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogPresenterFactory_Factory
        implements Factory<WeeklyChallengeDialogPresenterFactory> {
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
    private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
    private final Provider<WeeklyChallengeManager> challengeManagerProvider;
    private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
    /**
     * Gives the presenter the user center it reads the current user id from.
     */
    private final Provider<Words2UserCenter> userCenterProvider;
    /**
     * Feeds the badge config that the presenter reads once, when it is constructed.
     */
    private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<EconomyEOSConfig> economyConfigProvider;
    /**
     * Supplies the popup manager that the presenter notifies when its dialog closes.
     */
    private final Provider<PopupManager> popupManagerProvider;

    /**
     * Stores each provider without calling it, so no dependency is resolved while this factory is
     * built.
     */
    public WeeklyChallengeDialogPresenterFactory_Factory(Provider<Words2ZTrackHelper> trackHelperProvider,
            Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
            Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
            Provider<WeeklyChallengeManager> challengeManagerProvider,
            Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
            Provider<EconomyManager> economyManagerProvider,
            Provider<EconomyEOSConfig> economyConfigProvider,
            Provider<PopupManager> popupManagerProvider) {
        this.trackHelperProvider = trackHelperProvider;
        this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
        this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
        this.challengeManagerProvider = challengeManagerProvider;
        this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.badgeEOSConfigProvider = badgeEOSConfigProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.economyConfigProvider = economyConfigProvider;
        this.popupManagerProvider = popupManagerProvider;
    }

    /**
     * Each call returns a new presenter factory. None of the providers is called here, so
     * resolving the dependencies is left to the presenter factory.
     */
    @Override
    public final WeeklyChallengeDialogPresenterFactory get() {
        return new WeeklyChallengeDialogPresenterFactory(
                this.trackHelperProvider,
                this.badgeCaseNavigatorFactoryProvider,
                this.settingsNavigatorFactoryProvider,
                this.challengeManagerProvider,
                this.goalPresenterFactoryProvider,
                this.userCenterProvider,
                this.badgeEOSConfigProvider,
                this.economyManagerProvider,
                this.economyConfigProvider,
                this.popupManagerProvider);
    }

    /**
     * Static entry point that does the same as the constructor. It returns the Factory interface
     * type, so callers depend only on dagger.internal.Factory.
     */
    public static Factory<WeeklyChallengeDialogPresenterFactory> create(Provider<Words2ZTrackHelper> trackHelperProvider,
                                                                       Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
                                                                       Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
                                                                       Provider<WeeklyChallengeManager> challengeManagerProvider,
                                                                       Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
                                                                       Provider<Words2UserCenter> userCenterProvider,
                                                                       Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
                                                                       Provider<EconomyManager> economyManagerProvider,
                                                                       Provider<EconomyEOSConfig> economyConfigProvider,
                                                                       Provider<PopupManager> popupManagerProvider) {
        // Every provider has a different type, so a swapped argument fails to compile rather than
        // wiring the wrong dependency.
        return new WeeklyChallengeDialogPresenterFactory_Factory(
                trackHelperProvider,
                badgeCaseNavigatorFactoryProvider,
                settingsNavigatorFactoryProvider,
                challengeManagerProvider,
                goalPresenterFactoryProvider,
                userCenterProvider,
                badgeEOSConfigProvider,
                economyManagerProvider,
                economyConfigProvider,
                popupManagerProvider);
    }
}
