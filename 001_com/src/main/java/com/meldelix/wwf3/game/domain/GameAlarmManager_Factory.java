/*
 * Dagger factory that creates GameAlarmManager from six providers, one per constructor dependency.
 * get() delegates to provideInstance, which calls get() on every provider and builds a new manager
 * each time, so the factory itself keeps no instance. newGameAlarmManager builds a manager from
 * dependencies that are already resolved.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAlarmManager_Factory implements Factory<GameAlarmManager> {

    public final Provider<Words2Application> applicationProvider;

    public final Provider<GameObservers> gameObserversProvider;

    public final Provider<SyncServiceManager> syncServiceManagerProvider;

    public final Provider<GameRepository> gameRepositoryProvider;

    public final Provider<SoloModeManager> soloModeManagerProvider;

    public final Provider<MoveRepository> moveRepositoryProvider;

    public GameAlarmManager_Factory(Provider<Words2Application> provider, Provider<GameObservers> provider2, Provider<SyncServiceManager> provider3, Provider<GameRepository> provider4, Provider<SoloModeManager> provider5, Provider<MoveRepository> provider6) {
        this.applicationProvider = provider;
        this.gameObserversProvider = provider2;
        this.syncServiceManagerProvider = provider3;
        this.gameRepositoryProvider = provider4;
        this.soloModeManagerProvider = provider5;
        this.moveRepositoryProvider = provider6;
    }

    /**
     * Static entry point equivalent to the constructor; the providers must be passed in the
     * manager's constructor order.
     */
    public static GameAlarmManager_Factory create(Provider<Words2Application> provider, Provider<GameObservers> provider2, Provider<SyncServiceManager> provider3, Provider<GameRepository> provider4, Provider<SoloModeManager> provider5, Provider<MoveRepository> provider6) {
        return new GameAlarmManager_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static GameAlarmManager newGameAlarmManager(Words2Application words2Application, GameObservers gameObservers, SyncServiceManager syncServiceManager, GameRepository gameRepository, SoloModeManager soloModeManager, MoveRepository moveRepository) {
        return new GameAlarmManager(words2Application, gameObservers, syncServiceManager, gameRepository, soloModeManager, moveRepository);
    }

    /**
     * Resolves each provider at call time, so every call yields a separate GameAlarmManager that
     * registers its own observer with the GameObservers it receives.
     */
    public static GameAlarmManager provideInstance(Provider<Words2Application> provider, Provider<GameObservers> provider2, Provider<SyncServiceManager> provider3, Provider<GameRepository> provider4, Provider<SoloModeManager> provider5, Provider<MoveRepository> provider6) {
        return new GameAlarmManager(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
    }

    /**
     * Uses the providers captured by the constructor.
     */
    @Override // javax.inject.Provider
    public GameAlarmManager get() {
        return provideInstance(this.applicationProvider, this.gameObserversProvider, this.syncServiceManagerProvider, this.gameRepositoryProvider, this.soloModeManagerProvider, this.moveRepositoryProvider);
    }
}
