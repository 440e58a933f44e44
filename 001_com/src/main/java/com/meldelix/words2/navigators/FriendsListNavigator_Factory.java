/*
 * Dagger factory for FriendsListNavigator: get() takes an activity from the provider and
 * constructs the navigator with it. It then applies the members injector and returns the result.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsListNavigator_Factory implements Factory<FriendsListNavigator> {
    private final MembersInjector<FriendsListNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;

    /**
     * The asserts catch null arguments only when assertions are enabled.
     */
    public FriendsListNavigator_Factory(MembersInjector<FriendsListNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
    }

    @Override
    public final FriendsListNavigator get() {
        // A new navigator is built on each call; nothing is cached.
        return MembersInjectors.injectMembers(this.membersInjector, new FriendsListNavigator(this.activityProvider.get()));
    }

    /**
     * Static creator that wraps the constructor.
     */
    public static Factory<FriendsListNavigator> create(MembersInjector<FriendsListNavigator> membersInjector, Provider<Words2UXBaseActivity> provider) {
        return new FriendsListNavigator_Factory(membersInjector, provider);
    }
}
