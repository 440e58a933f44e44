/*
 * Implements Dagger's Factory to hand out presenter factories for the solo-series ladder cells. It
 * keeps one Provider for each of the fourteen dependencies that the presenter's constructor marks
 * as provided. get() builds a new W3SoloSeriesCellPresenterFactory on every call, passing it the
 * providers themselves rather than values already taken from them. Under AutoFactory, that factory
 * supplies the cell view model, the constructor's one argument that is not provided, when it
 * creates each presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCellPresenterFactory_Factory implements Factory<W3SoloSeriesCellPresenterFactory> {
  /**
   * The fourteen provider fields follow the order of the provided parameters in the presenter
   * constructor. That order must match the W3SoloSeriesCellPresenterFactory constructor, or
   * dependencies of equal type could land in the wrong slot.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;

  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<MoveManager> moveManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building this factory creates no
   * dependency.
   */
  public W3SoloSeriesCellPresenterFactory_Factory(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.w3SoloSeriesManagerProvider = w3SoloSeriesManagerProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.moveManagerProvider = moveManagerProvider;
  }

  /**
   * Each call returns a fresh factory instance, and no instance is cached here.
   */
  @Override
  public final W3SoloSeriesCellPresenterFactory get() {
    // Passing Provider objects instead of their values leaves it to the created factory to decide
    // when each dependency is resolved. It may therefore resolve them for every presenter, not
    // just once.
    return new W3SoloSeriesCellPresenterFactory(
        gameNavigatorProvider,
        w3SoloSeriesManagerProvider,
        createBotGameNavigatorProvider,
        bypassDialogNavigatorProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        soloSeriesStateManagerProvider,
        repositoryProvider,
        errorDialogNavigatorProvider,
        eventBusProvider,
        gameListCacheProvider,
        moveManagerProvider);
  }

  /**
   * A static entry point that does the same as the constructor and returns it typed as the Factory
   * interface.
   */
  public static Factory<W3SoloSeriesCellPresenterFactory> create(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider) {
    // The arguments are passed in declaration order, so adding a dependency means changing the
    // fields, the constructor, get() and this call together.
    return new W3SoloSeriesCellPresenterFactory_Factory(gameNavigatorProvider, w3SoloSeriesManagerProvider, createBotGameNavigatorProvider, bypassDialogNavigatorProvider, taxonomyHelperProvider, serverTimeProviderProvider, eosConfigProvider, uiStateManagerProvider, soloSeriesStateManagerProvider, repositoryProvider, errorDialogNavigatorProvider, eventBusProvider, gameListCacheProvider, moveManagerProvider);
  }
}
