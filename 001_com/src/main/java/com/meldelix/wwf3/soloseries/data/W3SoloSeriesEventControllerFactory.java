package com.meldelix.wwf3.soloseries.data;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3SoloSeriesEventController} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3SoloSeriesEventControllerFactory {
  /**
   * Providers are kept rather than instances. Every create calls get() on each one, so whether two
   * controllers share a dependency depends on that binding's scope.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  @Inject
  public W3SoloSeriesEventControllerFactory(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> appProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
    // These indices count this constructor's parameters from 1. A null provider fails here, at
    // injection, not later in create.
    this.serverTimeProviderProvider = checkNotNull(serverTimeProviderProvider, 1);
    this.appProvider = checkNotNull(appProvider, 2);
    this.activeGameManagerProvider = checkNotNull(activeGameManagerProvider, 3);
    this.soloSeriesManagerProvider = checkNotNull(soloSeriesManagerProvider, 4);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 5);
    this.badgeRepositoryProvider = checkNotNull(badgeRepositoryProvider, 6);
    this.userCenterProvider = checkNotNull(userCenterProvider, 7);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 8);
  }

  /**
   * The caller passes only the challenge controller. A null one throws before any provider is
   * asked, because it is the first argument evaluated.
   */
  public W3SoloSeriesEventController create(ChallengeController challengeController) {
    // Indices here count the controller's constructor arguments: the caller's argument is 1, so
    // the provider stored at constructor index n appears as n+1. The order must match
    // W3SoloSeriesEventController's constructor.
    return new W3SoloSeriesEventController(checkNotNull(challengeController, 1),
        checkNotNull(serverTimeProviderProvider.get(), 2),
        checkNotNull(appProvider.get(), 3),
        checkNotNull(activeGameManagerProvider.get(), 4),
        checkNotNull(soloSeriesManagerProvider.get(), 5),
        checkNotNull(exceptionLoggerProvider.get(), 6),
        checkNotNull(badgeRepositoryProvider.get(), 7),
        checkNotNull(userCenterProvider.get(), 8),
        checkNotNull(eosConfigProvider.get(), 9));
  }

  /**
   * Returns the reference unchanged so each argument can be checked inline. The index only shapes
   * the exception message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
