/*
 * Provides W3AfterTurnUXManager instances from thirteen injected providers, one for each
 * constructor parameter. create stores the providers, and each get call draws one value from every
 * provider and constructs a new manager from them. The argument order in get has to follow the
 * constructor's parameter order.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AfterTurnUXManager_Factory implements Factory<W3AfterTurnUXManager> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<W3AfterTurnUXEOSConfig> afterTurnUXEOSConfigProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are stored as given, in the same order as the manager's constructor parameters.
   */
  public W3AfterTurnUXManager_Factory(
      Provider<W3AfterTurnUXEOSConfig> afterTurnUXEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Gson> gsonProvider) {
    this.afterTurnUXEOSConfigProvider = afterTurnUXEOSConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new manager from fresh provider values. Any reuse of one instance has to
   * come from scoping applied outside this factory.
   */
  @Override
  public final W3AfterTurnUXManager get() {
    // Arguments follow the constructor's order. The thirteen parameter types all differ, so a
    // swapped pair fails to compile.
    return new W3AfterTurnUXManager(
        afterTurnUXEOSConfigProvider.get(),
        gameCenterProvider.get(),
        userCenterProvider.get(),
        gameSimulatorProvider.get(),
        coopManagerProvider.get(),
        soloSeriesEOSConfigProvider.get(),
        soloSeriesActiveGameManagerProvider.get(),
        soloSeriesStateManagerProvider.get(),
        soloSeriesRepositoryProvider.get(),
        discoverManagerProvider.get(),
        matchOfTheDayManagerProvider.get(),
        deepLinkManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * A static entry point that only forwards the providers to the constructor; nothing is resolved
   * here.
   */
  public static Factory<W3AfterTurnUXManager> create(
      Provider<W3AfterTurnUXEOSConfig> afterTurnUXEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Gson> gsonProvider) {
    // Argument order must match the constructor's parameter list.
    return new W3AfterTurnUXManager_Factory(
        afterTurnUXEOSConfigProvider,
        gameCenterProvider,
        userCenterProvider,
        gameSimulatorProvider,
        coopManagerProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesActiveGameManagerProvider,
        soloSeriesStateManagerProvider,
        soloSeriesRepositoryProvider,
        discoverManagerProvider,
        matchOfTheDayManagerProvider,
        deepLinkManagerProvider,
        gsonProvider);
  }
}
