/*
 * Dagger Factory for PlayerSafetyManager. It holds one Provider per constructor dependency and, on
 * each get(), pulls a current instance from every provider to build a new manager. create() is a
 * static shorthand for the constructor.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.playersafety.data.PlayerSafetyRepository;
import com.meldelix.wwf3.playersafety.ui.SuggestBanUponDeclineNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyManager_Factory implements Factory<PlayerSafetyManager> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<PlayerSafetyEOSConfig> eosConfigProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<PlayerSafetyRepository> repositoryProvider;
    private final Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider;

    /**
     * Providers are stored as given and none is queried here, so dependencies are only resolved
     * when get() runs, once per call.
     */
    public PlayerSafetyManager_Factory(Provider<Words2Application> applicationProvider,
            Provider<PlayerSafetyEOSConfig> eosConfigProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<PlayerSafetyRepository> repositoryProvider,
            Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
    }

    @Override
    public final PlayerSafetyManager get() {
        // The argument order must match the PlayerSafetyManager constructor (application,
        // eosConfig, gameCenter, repository, navigatorFactory), not the order of that class's
        // fields, where repository comes before gameCenter.
        return new PlayerSafetyManager(
                this.applicationProvider.get(),
                this.eosConfigProvider.get(),
                this.gameCenterProvider.get(),
                this.repositoryProvider.get(),
                this.navigatorFactoryProvider.get());
    }

    public static Factory<PlayerSafetyManager> create(Provider<Words2Application> applicationProvider,
            Provider<PlayerSafetyEOSConfig> eosConfigProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<PlayerSafetyRepository> repositoryProvider,
            Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider) {
        return new PlayerSafetyManager_Factory(applicationProvider, eosConfigProvider, gameCenterProvider, repositoryProvider, navigatorFactoryProvider);
    }
}
