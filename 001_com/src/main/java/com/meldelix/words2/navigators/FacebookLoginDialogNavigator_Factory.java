/*
 * Dagger factory for FacebookLoginDialogNavigator: get() pulls an activity and a
 * SettingsTaxonomyHelper from the providers and constructs the navigator. It then runs the members
 * injector on it and returns it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookLoginDialogNavigator_Factory implements Factory<FacebookLoginDialogNavigator> {
    private final MembersInjector<FacebookLoginDialogNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    /**
     * These asserts guard against null wiring only when assertions are enabled; otherwise nulls
     * are stored as given.
     */
    public FacebookLoginDialogNavigator_Factory(MembersInjector<FacebookLoginDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<SettingsTaxonomyHelper> provider2) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.taxonomyHelperProvider = provider2;
    }

    @Override
    public final FacebookLoginDialogNavigator get() {
        // The activity passed in here is not the one execute later uses, because the navigator's
        // getActivity override returns the application's current activity.
        return MembersInjectors.injectMembers(this.membersInjector, new FacebookLoginDialogNavigator(this.activityProvider.get(), this.taxonomyHelperProvider.get()));
    }

    /**
     * Static creator that simply wraps the constructor.
     */
    public static Factory<FacebookLoginDialogNavigator> create(MembersInjector<FacebookLoginDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<SettingsTaxonomyHelper> provider2) {
        return new FacebookLoginDialogNavigator_Factory(membersInjector, provider, provider2);
    }
}
