/*
 * Supplies DiscoverManager instances to Dagger, holding one provider for each of the fourteen
 * constructor dependencies. get asks every provider for a value on each call and builds a fresh
 * DiscoverManager, and this factory keeps no instance between calls. create builds the factory
 * from providers. newDiscoverManager skips providers and constructs directly from values that are
 * already resolved.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverManager_Factory implements Factory<DiscoverManager> {
    /**
     * Every provider field is final, set once in the constructor and read only in get.
     */
    private final Provider<Words2Application> applicationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ServerTimeProvider> serverTimeProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<BlockUsersManager> blockUsersManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<FeaturedUserManager> featuredUserManagerProvider;
    /**
     * Whatever DiscoverEOSConfig this yields has already loaded its optimization and registered
     * its language listener in its own constructor.
     */
    private final Provider<DiscoverEOSConfig> discoverEOSConfigProvider;
    private final Provider<GameRepository> gameRepositoryProvider;
    private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public DiscoverManager_Factory(Provider<Words2Application> applicationProvider,
                                   Provider<EventBus> eventBusProvider,
                                   Provider<Words2UserCenter> userCenterProvider,
                                   Provider<ServerTimeProvider> serverTimeProvider,
                                   Provider<GroupRepository> groupRepositoryProvider,
                                   Provider<BlockUsersManager> blockUsersManagerProvider,
                                   Provider<Words2ZTrackHelper> trackHelperProvider,
                                   Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider,
                                   Provider<GameCenter> gameCenterProvider,
                                   Provider<ExceptionLogger> exceptionLoggerProvider,
                                   Provider<FeaturedUserManager> featuredUserManagerProvider,
                                   Provider<DiscoverEOSConfig> discoverEOSConfigProvider,
                                   Provider<GameRepository> gameRepositoryProvider,
                                   Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.eventBusProvider = eventBusProvider;
        this.userCenterProvider = userCenterProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.blockUsersManagerProvider = blockUsersManagerProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.remoteServiceProvider = remoteServiceProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.featuredUserManagerProvider = featuredUserManagerProvider;
        this.discoverEOSConfigProvider = discoverEOSConfigProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
    }

    @Override
    public final DiscoverManager get() {
        // Each provider is called once per get, left to right as Java evaluates arguments.
        // Dependencies with costly or side-effecting construction are therefore built in this
        // order, before the manager's own constructor runs.
        return new DiscoverManager(this.applicationProvider.get(), this.eventBusProvider.get(),
                this.userCenterProvider.get(), this.serverTimeProvider.get(),
                this.groupRepositoryProvider.get(), this.blockUsersManagerProvider.get(),
                this.trackHelperProvider.get(), this.remoteServiceProvider.get(),
                this.gameCenterProvider.get(), this.exceptionLoggerProvider.get(),
                this.featuredUserManagerProvider.get(), this.discoverEOSConfigProvider.get(),
                this.gameRepositoryProvider.get(), this.navigatorFactoryProvider.get());
    }

    /**
     * Static entry point that returns the factory behind the Factory interface. It has the same
     * effect as calling the constructor.
     */
    public static Factory<DiscoverManager> create(Provider<Words2Application> applicationProvider,
                                                  Provider<EventBus> eventBusProvider,
                                                  Provider<Words2UserCenter> userCenterProvider,
                                                  Provider<ServerTimeProvider> serverTimeProvider,
                                                  Provider<GroupRepository> groupRepositoryProvider,
                                                  Provider<BlockUsersManager> blockUsersManagerProvider,
                                                  Provider<Words2ZTrackHelper> trackHelperProvider,
                                                  Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider,
                                                  Provider<GameCenter> gameCenterProvider,
                                                  Provider<ExceptionLogger> exceptionLoggerProvider,
                                                  Provider<FeaturedUserManager> featuredUserManagerProvider,
                                                  Provider<DiscoverEOSConfig> discoverEOSConfigProvider,
                                                  Provider<GameRepository> gameRepositoryProvider,
                                                  Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
        // Providers pass through unchanged and in the same order as the constructor's parameters.
        return new DiscoverManager_Factory(applicationProvider, eventBusProvider, userCenterProvider,
                serverTimeProvider, groupRepositoryProvider, blockUsersManagerProvider,
                trackHelperProvider, remoteServiceProvider, gameCenterProvider,
                exceptionLoggerProvider, featuredUserManagerProvider, discoverEOSConfigProvider,
                gameRepositoryProvider, navigatorFactoryProvider);
    }

    /**
     * Builds a manager from values the caller already has, with no provider calls.
     */
    public static DiscoverManager newDiscoverManager(Words2Application application,
                                                     EventBus eventBus,
                                                     Words2UserCenter userCenter,
                                                     ServerTimeProvider serverTimeProvider,
                                                     GroupRepository groupRepository,
                                                     BlockUsersManager blockUsersManager,
                                                     Words2ZTrackHelper trackHelper,
                                                     Words2ZLMCHttpRemoteService remoteService,
                                                     GameCenter gameCenter,
                                                     ExceptionLogger exceptionLogger,
                                                     FeaturedUserManager featuredUserManager,
                                                     DiscoverEOSConfig discoverEOSConfig,
                                                     GameRepository gameRepository,
                                                     CreateGameAgainstUserNavigatorFactory navigatorFactory) {
        // Uses the same argument order as get, so both paths construct the manager from
        // identically placed inputs.
        return new DiscoverManager(application, eventBus, userCenter, serverTimeProvider,
                groupRepository, blockUsersManager, trackHelper, remoteService, gameCenter,
                exceptionLogger, featuredUserManager, discoverEOSConfig, gameRepository,
                navigatorFactory);
    }
}
