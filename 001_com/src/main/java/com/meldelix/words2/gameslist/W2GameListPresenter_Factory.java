/*
 * Dagger factory for W2GameListPresenter. It holds a members injector plus 21 providers, one per
 * presenter constructor argument, and create and the constructor take them in the same order. Each
 * get() fetches a value from every provider, builds a new presenter with them, and then passes it
 * through the members injector so member-injected fields are set before the caller receives it.
 * Apart from these final references the factory keeps no state, and it never caches a presenter.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.W2GameListBuilderFactory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2GameListPresenter_Factory implements Factory<W2GameListPresenter> {
  /**
   * Applied only after the presenter constructor returns, so code inside that constructor cannot
   * see member-injected values yet.
   */
  private final MembersInjector<W2GameListPresenter> membersInjector;

  /**
   * Supplies the first constructor argument, the GameListView; a value is fetched on every get()
   * call.
   */
  private final Provider<GameListView> viewProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<IConversationCenter> conversationCenterProvider;

  /**
   * Gives the presenter the same cache type the list builders take in their constructors.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<W2GameListBuilderFactory> builderFactoryProvider;

  private final Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Boxed Boolean that get() unboxes with booleanValue(), so a null value from this provider
   * throws NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W2ReactUXEOSConfig> eosConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Last constructor argument; new dependencies must be added both here and at the matching
   * position in the constructor, create and get().
   */
  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  public W2GameListPresenter_Factory(MembersInjector<W2GameListPresenter> membersInjector, Provider<GameListView> viewProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<IConversationCenter> conversationCenterProvider, Provider<W2GameListCache> gameListCacheProvider, Provider<W2GameListBuilderFactory> builderFactoryProvider, Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<UserStatsManager> userStatsManagerProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> isTabletProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, Provider<W2ReactUXEOSConfig> eosConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUtilityCenter> utilityCenterProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {  
    // Every assert below is active only with Java assertions enabled. Without them a null provider
    // is stored and surfaces as a NullPointerException the first time get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert conversationCenterProvider != null;
    this.conversationCenterProvider = conversationCenterProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert builderFactoryProvider != null;
    this.builderFactoryProvider = builderFactoryProvider;
    assert leaderboardRankUseCaseProvider != null;
    this.leaderboardRankUseCaseProvider = leaderboardRankUseCaseProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert performanceMetricsManagerProvider != null;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert utilityCenterProvider != null;
    this.utilityCenterProvider = utilityCenterProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  @Override
  public final W2GameListPresenter get() {  
    // Argument order must match the presenter constructor exactly, because the values are
    // positional. Several are interfaces or managers of different types, but the isTablet value is
    // a plain boolean placed between the event bus and the adapter, so mixing it up with another
    // primitive parameter would compile and misbehave. Every call fetches all 21 dependencies.
    return MembersInjectors.injectMembers(membersInjector, new W2GameListPresenter(viewProvider.get(), gameCenterProvider.get(), conversationCenterProvider.get(), gameListCacheProvider.get(), builderFactoryProvider.get(), leaderboardRankUseCaseProvider.get(), userPreferencesProvider.get(), userStatsManagerProvider.get(), weeklyChallengeManagerProvider.get(), connectivityManagerProvider.get(), eventBusProvider.get(), isTabletProvider.get().booleanValue(), adapterProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), lapsedUserManagerProvider.get(), performanceMetricsManagerProvider.get(), exceptionLoggerProvider.get(), utilityCenterProvider.get(), notificationManagerProvider.get(), syncServiceManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, so any reordering of
   * parameters must be repeated here, in the constructor and in get().
   */
  public static Factory<W2GameListPresenter> create(MembersInjector<W2GameListPresenter> membersInjector, Provider<GameListView> viewProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<IConversationCenter> conversationCenterProvider, Provider<W2GameListCache> gameListCacheProvider, Provider<W2GameListBuilderFactory> builderFactoryProvider, Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<UserStatsManager> userStatsManagerProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> isTabletProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<W2ReactUXTaxonomyHelper> taxonomyHelperProvider, Provider<W2ReactUXEOSConfig> eosConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUtilityCenter> utilityCenterProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider) {  
    return new W2GameListPresenter_Factory(membersInjector, viewProvider, gameCenterProvider, conversationCenterProvider, gameListCacheProvider, builderFactoryProvider, leaderboardRankUseCaseProvider, userPreferencesProvider, userStatsManagerProvider, weeklyChallengeManagerProvider, connectivityManagerProvider, eventBusProvider, isTabletProvider, adapterProvider, taxonomyHelperProvider, eosConfigProvider, lapsedUserManagerProvider, performanceMetricsManagerProvider, exceptionLoggerProvider, utilityCenterProvider, notificationManagerProvider, syncServiceManagerProvider);
  }
}
