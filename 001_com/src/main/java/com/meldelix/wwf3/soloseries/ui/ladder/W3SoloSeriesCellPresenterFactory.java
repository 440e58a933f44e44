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
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3SoloSeriesCellPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3SoloSeriesCellPresenterFactory {
  /**
   * Providers are kept rather than instances. Every create calls get() on all fourteen, so whether
   * cells share a navigator, manager or cache depends on each binding's scope.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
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

  @Inject
  public W3SoloSeriesCellPresenterFactory(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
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
    // These indices count this constructor's parameters from 1. A null provider fails at injection
    // time.
    this.gameNavigatorProvider = checkNotNull(gameNavigatorProvider, 1);
    this.soloSeriesManagerProvider = checkNotNull(soloSeriesManagerProvider, 2);
    this.createBotGameNavigatorProvider = checkNotNull(createBotGameNavigatorProvider, 3);
    this.bypassDialogNavigatorProvider = checkNotNull(bypassDialogNavigatorProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
    this.serverTimeProviderProvider = checkNotNull(serverTimeProviderProvider, 6);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 7);
    this.uiStateManagerProvider = checkNotNull(uiStateManagerProvider, 8);
    this.soloSeriesStateManagerProvider = checkNotNull(soloSeriesStateManagerProvider, 9);
    this.repositoryProvider = checkNotNull(repositoryProvider, 10);
    this.errorDialogNavigatorProvider = checkNotNull(errorDialogNavigatorProvider, 11);
    this.eventBusProvider = checkNotNull(eventBusProvider, 12);
    this.gameListCacheProvider = checkNotNull(gameListCacheProvider, 13);
    this.moveManagerProvider = checkNotNull(moveManagerProvider, 14);
  }

  /**
   * The view model is the only caller argument. It is the last constructor argument, so a null one
   * is reported only after all fourteen providers have already been asked for instances.
   */
  public W3SoloSeriesCellPresenter create(W3SoloSeriesCellViewModel cellViewModel) {
    // Provider indices here match the constructor's, 1 to 14, because the caller's argument comes
    // last as 15. Adding a dependency means a field, a parameter, an assignment and an argument,
    // each in the position of the presenter's constructor, with the view model's index moved up.
    return new W3SoloSeriesCellPresenter(checkNotNull(gameNavigatorProvider.get(), 1),
        checkNotNull(soloSeriesManagerProvider.get(), 2),
        checkNotNull(createBotGameNavigatorProvider.get(), 3),
        checkNotNull(bypassDialogNavigatorProvider.get(), 4),
        checkNotNull(taxonomyHelperProvider.get(), 5),
        checkNotNull(serverTimeProviderProvider.get(), 6),
        checkNotNull(eosConfigProvider.get(), 7),
        checkNotNull(uiStateManagerProvider.get(), 8),
        checkNotNull(soloSeriesStateManagerProvider.get(), 9),
        checkNotNull(repositoryProvider.get(), 10),
        checkNotNull(errorDialogNavigatorProvider.get(), 11),
        checkNotNull(eventBusProvider.get(), 12),
        checkNotNull(gameListCacheProvider.get(), 13),
        checkNotNull(moveManagerProvider.get(), 14),
        checkNotNull(cellViewModel, 15));
  }

  /**
   * Returns the reference unchanged so arguments can be checked inline. The index only appears in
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
