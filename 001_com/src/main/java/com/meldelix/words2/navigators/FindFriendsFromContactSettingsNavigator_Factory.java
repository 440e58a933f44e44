/*
 * Dagger factory for FindFriendsFromContactSettingsNavigator: get() pulls an activity, the
 * settings use case and a SettingsTaxonomyHelper from their providers and builds the navigator. It
 * then applies the members injector and returns the instance.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsNavigator_Factory implements Factory<FindFriendsFromContactSettingsNavigator> {
    private final MembersInjector<FindFriendsFromContactSettingsNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<SetFindFriendsFromContactNotifUseCase> useCaseProvider;
    /**
     * Provider order matters: the constructor and create take the activity, then the use case,
     * then the tracking helper, matching the navigator's constructor parameters.
     */
    private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

    /**
     * The asserts reject null arguments only when assertions are enabled.
     */
    public FindFriendsFromContactSettingsNavigator_Factory(MembersInjector<FindFriendsFromContactSettingsNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<SetFindFriendsFromContactNotifUseCase> provider2, Provider<SettingsTaxonomyHelper> provider3) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.useCaseProvider = provider2;
        assert provider3 != null;
        this.taxonomyHelperProvider = provider3;
    }

    @Override
    public final FindFriendsFromContactSettingsNavigator get() {
        // Each call builds a new navigator, so the use case and helper it receives are whatever
        // the providers return at that moment.
        return MembersInjectors.injectMembers(this.membersInjector, new FindFriendsFromContactSettingsNavigator(this.activityProvider.get(), this.useCaseProvider.get(), this.taxonomyHelperProvider.get()));
    }

    /**
     * Static creator with the same argument order as the constructor; it adds no caching or
     * scoping.
     */
    public static Factory<FindFriendsFromContactSettingsNavigator> create(MembersInjector<FindFriendsFromContactSettingsNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<SetFindFriendsFromContactNotifUseCase> provider2, Provider<SettingsTaxonomyHelper> provider3) {
        return new FindFriendsFromContactSettingsNavigator_Factory(membersInjector, provider, provider2, provider3);
    }
}
