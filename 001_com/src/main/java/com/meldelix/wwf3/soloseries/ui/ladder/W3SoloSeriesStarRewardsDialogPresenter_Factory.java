/*
 * Lets Dagger build a star rewards dialog presenter from five providers. Each provider is read
 * once per get, and the five values are passed to the presenter constructor.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogPresenter_Factory implements Factory<W3SoloSeriesStarRewardsDialogPresenter> {
  /**
   * Supplies the dialog view. It is also the object the presenter dismisses and fills in.
   */
  private final Provider<W3SoloSeriesStarRewardsDialogView> viewProvider;

  /**
   * Supplies the DialogMvpManager. Unlike the other fields, it is named manager, without the
   * Provider suffix.
   */
  private final Provider<DialogMvpManager> manager;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the helper the presenter uses to record the dialog's "viewed" and "closed" events.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the five providers. None of them is called until get.
   */
  public W3SoloSeriesStarRewardsDialogPresenter_Factory(
      Provider<W3SoloSeriesStarRewardsDialogView> viewProvider,
      Provider<DialogMvpManager> manager, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.manager = manager;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public W3SoloSeriesStarRewardsDialogPresenter get() {
    // Evaluated left to right, from view through taxonomy helper. If any provider throws, the ones
    // after it are not called and no presenter is built. Each call returns a new presenter.
    return new W3SoloSeriesStarRewardsDialogPresenter(viewProvider.get(), manager.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<W3SoloSeriesStarRewardsDialogPresenter> create(
      Provider<W3SoloSeriesStarRewardsDialogView> viewProvider,
      Provider<DialogMvpManager> manager, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    // A new factory per call, because it captures the caller's own five providers.
    return new W3SoloSeriesStarRewardsDialogPresenter_Factory(viewProvider, manager, eventBusProvider, memoryLeakMonitorProvider, taxonomyHelperProvider);
  }
}
