/*
 * Builds ReferralsWidgetHeaderPresenter instances for Dagger: each get call takes a settings
 * navigator from its provider, constructs a new presenter with it and applies the members injector
 * before returning. create only wraps the injector and provider in a new factory.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger 2 generated factory for ReferralsWidgetHeaderPresenter.
 */
public final class ReferralsWidgetHeaderPresenter_Factory implements Factory<ReferralsWidgetHeaderPresenter> {

    private final MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector;
    private final Provider<SettingsNavigator> settingsNavigatorProvider;

    public ReferralsWidgetHeaderPresenter_Factory(
            MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector,
            Provider<SettingsNavigator> settingsNavigatorProvider) {
        // Assertions check for null only when they are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert settingsNavigatorProvider != null;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
    }

    @Override
    public final ReferralsWidgetHeaderPresenter get() {
        // Members injection follows construction, so the SETTINGS button set in the constructor is
        // already in place when any injected members are filled.
        return MembersInjectors.injectMembers(
                membersInjector, new ReferralsWidgetHeaderPresenter(
                        settingsNavigatorProvider.get()));
    }

    public static Factory<ReferralsWidgetHeaderPresenter> create(
            MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector,
            Provider<SettingsNavigator> settingsNavigatorProvider) {
        return new ReferralsWidgetHeaderPresenter_Factory(membersInjector, settingsNavigatorProvider);
    }
}
