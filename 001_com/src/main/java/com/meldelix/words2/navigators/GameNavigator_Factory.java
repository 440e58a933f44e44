/*
 * Dagger factory for GameNavigator: get() pulls an activity and a Words2GameCenter from their
 * providers and constructs the navigator. It then runs the members injector on it and returns it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameNavigator_Factory implements Factory<GameNavigator> {
    private final MembersInjector<GameNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<Words2GameCenter> gameCenterProvider;

    /**
     * Null arguments are only rejected when assertions are enabled at runtime.
     */
    public GameNavigator_Factory(MembersInjector<GameNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<Words2GameCenter> provider2) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.gameCenterProvider = provider2;
    }

    @Override
    public final GameNavigator get() {
        // Each call builds a new navigator with its own callback object, so callbacks are not
        // shared across instances.
        return MembersInjectors.injectMembers(this.membersInjector, new GameNavigator(this.activityProvider.get(), this.gameCenterProvider.get()));
    }

    /**
     * Static creator wrapping the constructor.
     */
    public static Factory<GameNavigator> create(MembersInjector<GameNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<Words2GameCenter> provider2) {
        return new GameNavigator_Factory(membersInjector, provider, provider2);
    }
}
