/*
 * Dagger factory for AppTrackingPresenter. get() takes a SettingsNavigator from its provider,
 * constructs the presenter with it, and passes the result through MembersInjectors.injectMembers
 * before returning it; create wraps the members injector and the provider in a new factory.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppTrackingPresenter_Factory implements Factory<AppTrackingPresenter> {
    private final MembersInjector<AppTrackingPresenter> membersInjector;
    private final Provider<SettingsNavigator> settingsNavigatorProvider;

    /**
     * Both inputs are checked for null only when assertions are enabled at run time.
     */
    public AppTrackingPresenter_Factory(MembersInjector<AppTrackingPresenter> membersInjector,
                                                 Provider<SettingsNavigator> settingsNavigatorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert settingsNavigatorProvider != null;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
    }

    @Override
    public final AppTrackingPresenter get() {
        // The navigator provider is asked again on every call, and each call returns a separate
        // presenter.
        return MembersInjectors.injectMembers(membersInjector, new AppTrackingPresenter(settingsNavigatorProvider.get()));
    }

    public static Factory<AppTrackingPresenter> create(MembersInjector<AppTrackingPresenter> membersInjector,
                                                       Provider<SettingsNavigator> settingsNavigatorProvider) {
        return new AppTrackingPresenter_Factory(membersInjector, settingsNavigatorProvider);
    }
}
