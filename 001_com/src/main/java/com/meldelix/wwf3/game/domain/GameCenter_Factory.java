/*
 * Builds GameCenter instances for Dagger from one Provider per dependency. The constructor and
 * create only store the providers. get and provideInstance resolve every provider and construct a
 * new GameCenter on each call; this class caches nothing. newGameCenter performs the same
 * construction from objects the caller has already obtained.
 */
package com.meldelix.wwf3.game.domain;
import com.meldelix.words2.game.domain.GameCenter;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCenter_Factory implements Factory<GameCenter> {
    /**
     * Providers are kept unresolved, so no dependency is requested until get or provideInstance
     * runs.
     */
    public final Provider<ConfigManager> configManagerProvider;

    public final Provider<Words2UserCenter> userCenterProvider;

    public final Provider<IGameVersionManager> gameVersionManagerProvider;

    public final Provider<ILocalStorage> localStorageProvider;

    public final Provider<ExceptionLogger> exceptionLoggerProvider;

    public final Provider<INotificationManager> notificationManagerProvider;

    public final Provider<Words2Application> applicationProvider;

    public final Provider<ZTrackManager> zTrackManagerProvider;

    public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    public final Provider<Words2ZTrackHelper> zTrackHelperProvider;

    public final Provider<GameRepository> gameRepositoryProvider;

    public final Provider<MoveRepository> moveRepositoryProvider;

    public final Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

    public final Provider<EventBus> eventBusProvider;

    /**
     * Parameter order differs from the field declaration order. The body only assigns fields and
     * calls no provider.
     */
    public GameCenter_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<INotificationManager> notificationManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<BuzzStatsRepository> buzzStatsRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<EventBus> eventBusProvider) {
        this.userCenterProvider = userCenterProvider;
        this.gameVersionManagerProvider = gameVersionManagerProvider;
        this.localStorageProvider = localStorageProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.applicationProvider = applicationProvider;
        this.zTrackManagerProvider = zTrackManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.zTrackHelperProvider = zTrackHelperProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
        this.buzzStatsRepositoryProvider = buzzStatsRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Delegates to provideInstance with the stored providers, so every call yields a fresh
     * GameCenter built from fresh get() calls on each provider.
     */
    @Override
    public GameCenter get() {
        return provideInstance(userCenterProvider, gameVersionManagerProvider, localStorageProvider, exceptionLoggerProvider, notificationManagerProvider, configManagerProvider, applicationProvider, zTrackManagerProvider, connectivityManagerProvider, zTrackHelperProvider, buzzStatsRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, eventBusProvider);
    }

    /**
     * Static entry point with the same parameter order as the constructor. It wraps the providers
     * without resolving any of them.
     */
    public static GameCenter_Factory create(Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<INotificationManager> notificationManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<BuzzStatsRepository> buzzStatsRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<EventBus> eventBusProvider) {
        return new GameCenter_Factory(userCenterProvider, gameVersionManagerProvider, localStorageProvider, exceptionLoggerProvider, notificationManagerProvider, configManagerProvider, applicationProvider, zTrackManagerProvider, connectivityManagerProvider, zTrackHelperProvider, buzzStatsRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, eventBusProvider);
    }

    /**
     * Passes the given objects to the GameCenter constructor in the order received, without any
     * provider lookup.
     */
    public static GameCenter newGameCenter(Words2UserCenter userCenter, IGameVersionManager gameVersionManager, ILocalStorage localStorage, ExceptionLogger exceptionLogger, INotificationManager notificationManager, ConfigManager configManager, Words2Application application, ZTrackManager zTrackManager, Words2ConnectivityManager connectivityManager, Words2ZTrackHelper zTrackHelper, BuzzStatsRepository buzzStatsRepository, GameRepository gameRepository, MoveRepository moveRepository, EventBus eventBus) {
        return new GameCenter(userCenter, gameVersionManager, localStorage, exceptionLogger, notificationManager, configManager, application, zTrackManager, connectivityManager, zTrackHelper, buzzStatsRepository, gameRepository, moveRepository, eventBus);
    }

    /**
     * Java evaluates the arguments left to right, so each provider's get runs once in parameter
     * order before the constructor is entered. A provider that throws stops construction before
     * any GameCenter exists.
     */
    public static GameCenter provideInstance(Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<INotificationManager> notificationManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<BuzzStatsRepository> buzzStatsRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<EventBus> eventBusProvider) {
        return new GameCenter(userCenterProvider.get(), gameVersionManagerProvider.get(), localStorageProvider.get(), exceptionLoggerProvider.get(), notificationManagerProvider.get(), configManagerProvider.get(), applicationProvider.get(), zTrackManagerProvider.get(), connectivityManagerProvider.get(), zTrackHelperProvider.get(), buzzStatsRepositoryProvider.get(), gameRepositoryProvider.get(), moveRepositoryProvider.get(), eventBusProvider.get());
    }
}
