package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3SoloSeriesLadderRewardCellPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3SoloSeriesLadderRewardCellPresenterFactory {
  /**
   * Providers are kept rather than instances. Each create calls get() on all seven, so sharing
   * between reward cells depends on each binding's scope.
   */
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider;
  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;

  @Inject
  public W3SoloSeriesLadderRewardCellPresenterFactory(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // These indices count this constructor's parameters from 1.
    this.stateManagerProvider = checkNotNull(stateManagerProvider, 1);
    this.uiStateManagerProvider = checkNotNull(uiStateManagerProvider, 2);
    this.repositoryProvider = checkNotNull(repositoryProvider, 3);
    this.previewNavigatorProvider = checkNotNull(previewNavigatorProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
    this.eventBusProvider = checkNotNull(eventBusProvider, 6);
    this.installTrackerProvider = checkNotNull(installTrackerProvider, 7);
  }

  /**
   * The view model comes last, so a null one throws with index 8, only after every provider has
   * been asked.
   */
  public W3SoloSeriesLadderRewardCellPresenter create(W3SoloSeriesLadderRewardCellViewModel cellViewModel) {
    // Provider indices match the constructor's, 1 to 7, since the caller's argument is appended
    // last. The order must follow W3SoloSeriesLadderRewardCellPresenter's constructor.
    return new W3SoloSeriesLadderRewardCellPresenter(checkNotNull(stateManagerProvider.get(), 1),
        checkNotNull(uiStateManagerProvider.get(), 2),
        checkNotNull(repositoryProvider.get(), 3),
        checkNotNull(previewNavigatorProvider.get(), 4),
        checkNotNull(taxonomyHelperProvider.get(), 5),
        checkNotNull(eventBusProvider.get(), 6),
        checkNotNull(installTrackerProvider.get(), 7),
        checkNotNull(cellViewModel, 8));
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
