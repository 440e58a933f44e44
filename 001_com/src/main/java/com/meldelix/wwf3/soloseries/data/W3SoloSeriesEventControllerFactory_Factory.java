/*
 * Dagger factory that creates the AutoFactory-generated W3SoloSeriesEventControllerFactory. It
 * holds one Provider for each injected dependency of W3SoloSeriesEventController: server time,
 * application, active game manager, solo series manager, exception logger, badge repository, user
 * center and EOS config. get() passes the Provider objects themselves into the generated factory's
 * constructor, so this class never calls get() on any of them and resolves no dependency itself.
 * The challenge controller is not held here, since each caller supplies it when asking the
 * generated factory for a controller. Providers are stored once at construction and reused by
 * every get() call.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesEventControllerFactory_Factory implements Factory<W3SoloSeriesEventControllerFactory> {

    private final Provider<ServerTimeProvider> serverTimeProvider;
    private final Provider<Words2Application> app;
    private final Provider<SoloSeriesActiveGameManager> activeGameManager;
    private final Provider<W3SoloSeriesManager> soloSeriesManager;
    private final Provider<ExceptionLogger> exceptionLogger;
    private final Provider<BadgeRepository> badgeRepository;
    private final Provider<Words2UserCenter> userCenter;
    private final Provider<W3SoloSeriesEOSConfig> eosConfig;

    /**
     * Only stores the providers. The argument order must match the order in which get() forwards
     * them.
     */
    public W3SoloSeriesEventControllerFactory_Factory(Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> app, Provider<SoloSeriesActiveGameManager> activeGameManager, Provider<W3SoloSeriesManager> soloSeriesManager, Provider<ExceptionLogger> exceptionLogger, Provider<BadgeRepository> badgeRepository, Provider<Words2UserCenter> userCenter, Provider<W3SoloSeriesEOSConfig> eosConfig) {
        this.serverTimeProvider = serverTimeProvider;
        this.app = app;
        this.activeGameManager = activeGameManager;
        this.soloSeriesManager = soloSeriesManager;
        this.exceptionLogger = exceptionLogger;
        this.badgeRepository = badgeRepository;
        this.userCenter = userCenter;
        this.eosConfig = eosConfig;
    }

    /**
     * Builds a new generated factory on each call and keeps no instance between calls.
     */
    @Override
    public final W3SoloSeriesEventControllerFactory get() {
        return new W3SoloSeriesEventControllerFactory(serverTimeProvider, app, activeGameManager, soloSeriesManager, exceptionLogger, badgeRepository, userCenter, eosConfig);
    }

    /**
     * Static entry point that forwards its arguments unchanged. Its last parameter, named
     * mEosConfig, becomes the eosConfig provider.
     */
    public static Factory<W3SoloSeriesEventControllerFactory> create(Provider<ServerTimeProvider> serverTimeProvider, Provider<Words2Application> app, Provider<SoloSeriesActiveGameManager> activeGameManager, Provider<W3SoloSeriesManager> soloSeriesManager, Provider<ExceptionLogger> exceptionLogger, Provider<BadgeRepository> badgeRepository, Provider<Words2UserCenter> userCenter, Provider<W3SoloSeriesEOSConfig> mEosConfig) {
        return new W3SoloSeriesEventControllerFactory_Factory(serverTimeProvider, app, activeGameManager, soloSeriesManager, exceptionLogger, badgeRepository, userCenter, mEosConfig);
    }

}
