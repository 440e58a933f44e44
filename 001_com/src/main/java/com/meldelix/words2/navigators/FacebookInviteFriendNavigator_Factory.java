/*
 * Dagger factory for FacebookInviteFriendNavigator: get() takes an activity and a FacebookManager
 * from the providers and constructs the navigator. It then applies the members injector and
 * returns the injected instance.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookInviteFriendNavigator_Factory implements Factory<FacebookInviteFriendNavigator> {
    private final MembersInjector<FacebookInviteFriendNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<FacebookManager> facebookManagerProvider;

    /**
     * A null provider or injector is only caught here when assertions are enabled at runtime.
     */
    public FacebookInviteFriendNavigator_Factory(MembersInjector<FacebookInviteFriendNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<FacebookManager> provider2) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.facebookManagerProvider = provider2;
    }

    @Override
    public final FacebookInviteFriendNavigator get() {
        // A fresh navigator is built on every get(), so callers do not share one instance through
        // this factory.
        return MembersInjectors.injectMembers(this.membersInjector, new FacebookInviteFriendNavigator(this.activityProvider.get(), this.facebookManagerProvider.get()));
    }

    /**
     * Static entry point used in place of the constructor; it adds no caching.
     */
    public static Factory<FacebookInviteFriendNavigator> create(MembersInjector<FacebookInviteFriendNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<FacebookManager> provider2) {
        return new FacebookInviteFriendNavigator_Factory(membersInjector, provider, provider2);
    }
}
