/*
 * Creates CustomTileInventoryFTUEDialogPresenter through Dagger's Factory interface from seven
 * providers, one for each constructor argument. The constructor only stores the providers, and
 * nothing is resolved until get is called. At that point get takes a value from each provider in
 * constructor order and passes them all to a new presenter. The static create method builds the
 * same factory as the constructor and returns it as the Factory interface.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogPresenter_Factory implements Factory<CustomTileInventoryFTUEDialogPresenter> {
  /**
   * Providers are stored instead of resolved values, so every get call asks each of them again
   * rather than reusing objects fixed at construction.
   */
  private final Provider<CustomTileInventoryFTUEDialogView> viewProvider;

  private final Provider<DialogMvpManager> mvpManagerProvider;

  private final Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider;

  private final Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase>
      markShowFavoritingUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider;

  public CustomTileInventoryFTUEDialogPresenter_Factory(
      Provider<CustomTileInventoryFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> mvpManagerProvider,
      Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider,
      Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markShowFavoritingUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.mvpManagerProvider = mvpManagerProvider;
    this.markSeenUseCaseProvider = markSeenUseCaseProvider;
    this.markShowFavoritingUseCaseProvider = markShowFavoritingUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.getAssetUseCaseProvider = getAssetUseCaseProvider;
  }

  @Override
  public CustomTileInventoryFTUEDialogPresenter get() {
    // Each call builds a new presenter. Arguments are passed by position: view, dialog manager,
    // seen use case, favoriting use case, event bus, leak monitor and asset use case, matching the
    // order of the presenter's constructor parameters. If either side is reordered, the other must
    // be reordered to match, or values of the same type could be swapped without any error.
    return new CustomTileInventoryFTUEDialogPresenter(
        viewProvider.get(),
        mvpManagerProvider.get(),
        markSeenUseCaseProvider.get(),
        markShowFavoritingUseCaseProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        getAssetUseCaseProvider.get());
  }

  /**
   * Returns a new factory that wraps the given providers, typed as the Factory interface.
   */
  public static Factory<CustomTileInventoryFTUEDialogPresenter> create(
      Provider<CustomTileInventoryFTUEDialogView> viewProvider,
      Provider<DialogMvpManager> mvpManagerProvider,
      Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenUseCaseProvider,
      Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markShowFavoritingUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider) {
    return new CustomTileInventoryFTUEDialogPresenter_Factory(
        viewProvider,
        mvpManagerProvider,
        markSeenUseCaseProvider,
        markShowFavoritingUseCaseProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        getAssetUseCaseProvider);
  }
}
