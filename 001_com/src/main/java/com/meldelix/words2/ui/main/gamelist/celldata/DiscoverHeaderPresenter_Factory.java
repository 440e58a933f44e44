/*
 * Dagger factory for DiscoverHeaderPresenter. get() pulls a SettingsNavigator and a
 * Words2ZTrackHelper from their providers, passes both to the constructor in that order, and then
 * runs MembersInjectors.injectMembers on the new presenter. create wraps the members injector and
 * both providers in a new factory.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoverHeaderPresenter_Factory implements Factory<DiscoverHeaderPresenter> {
    private final MembersInjector<DiscoverHeaderPresenter> membersInjector;
    private final Provider<SettingsNavigator> settingsNavigatorProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    /**
     * Every input is asserted non-null, but only when assertions are enabled at run time.
     */
    public DiscoverHeaderPresenter_Factory(MembersInjector<DiscoverHeaderPresenter> membersInjector, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert settingsNavigatorProvider != null;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
        assert trackHelperProvider != null;
        this.trackHelperProvider = trackHelperProvider;
    }

    @Override
    public final DiscoverHeaderPresenter get() {
        // Both providers are queried on each call, so the tracking helper is requested even though
        // the constructor keeps only the navigator.
        return MembersInjectors.injectMembers(membersInjector, new DiscoverHeaderPresenter(settingsNavigatorProvider.get(), trackHelperProvider.get()));
    }

    /**
     * Static form of the constructor that takes its arguments in the same order.
     */
    public static Factory<DiscoverHeaderPresenter> create(MembersInjector<DiscoverHeaderPresenter> membersInjector, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        return new DiscoverHeaderPresenter_Factory(membersInjector, settingsNavigatorProvider, trackHelperProvider);
    }

}
