/*
 * Supplies Dagger with W3SoloSeriesLadderRewardCellPresenterFactory instances built from seven
 * providers. Each get() creates a new factory that receives the providers themselves rather than
 * their values. The collaborators of a reward cell presenter are therefore obtained when that
 * factory creates a presenter, and the per-cell view model is passed in at that point. The
 * providers are listed in the same order as the @Provided parameters of the presenter's
 * constructor.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellPresenterFactory_Factory implements Factory<W3SoloSeriesLadderRewardCellPresenterFactory> {
  /**
   * These providers are stored unchanged and passed on in get(); none of them is read in this
   * class.
   */
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  public W3SoloSeriesLadderRewardCellPresenterFactory_Factory(Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.previewNavigatorProvider = previewNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public W3SoloSeriesLadderRewardCellPresenterFactory get() {
    // Nothing is cached: every call returns a separate factory, and all of them share the same
    // provider instances.
    return new W3SoloSeriesLadderRewardCellPresenterFactory(stateManagerProvider, uiStateManagerProvider, repositoryProvider, previewNavigatorProvider, taxonomyHelperProvider, eventBusProvider, installTrackerProvider);
  }

  /**
   * Static counterpart of the constructor. It wraps the same seven providers without calling any
   * of them.
   */
  public static Factory<W3SoloSeriesLadderRewardCellPresenterFactory> create(Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    return new W3SoloSeriesLadderRewardCellPresenterFactory_Factory(stateManagerProvider, uiStateManagerProvider, repositoryProvider, previewNavigatorProvider, taxonomyHelperProvider, eventBusProvider, installTrackerProvider);
  }
}
