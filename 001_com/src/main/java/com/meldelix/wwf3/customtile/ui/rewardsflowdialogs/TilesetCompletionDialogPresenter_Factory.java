/*
 * Dagger factory that builds a new dialog presenter on every call to get. It holds one provider
 * for each constructor argument. In get, it pulls one value from each provider, in the order the
 * presenter's constructor expects. Whether the view, rarity or use cases are shared between
 * presenters therefore depends on how each provider is scoped, not on this factory. create is a
 * static shorthand for the constructor.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesetCompletionDialogPresenter_Factory implements Factory<TilesetCompletionDialogPresenter> {
  private final Provider<TilesetCompletionDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider;

  private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

  private final Provider<TilesetRarity> rarityProvider;

  private final Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs, so building the factory
   * never creates a view, use case or rarity.
   */
  public TilesetCompletionDialogPresenter_Factory(
      Provider<TilesetCompletionDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider,
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<TilesetRarity> rarityProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.getAssetUseCaseProvider = getAssetUseCaseProvider;
    this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
    this.rarityProvider = rarityProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
  }

  @Override
  public final TilesetCompletionDialogPresenter get() {
    // Each provider is called exactly once per presenter. A presenter built here shares a value
    // with another only if that provider itself returns a shared instance. The argument order must
    // match the presenter's constructor parameter order.
    return new TilesetCompletionDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        taxonomyHelperProvider.get(),
        getAssetUseCaseProvider.get(),
        getActiveTilesetUseCaseProvider.get(),
        rarityProvider.get(),
        equipTilesetUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order and returning a
   * new factory on every call.
   */
  public static Factory<TilesetCompletionDialogPresenter> create(
      Provider<TilesetCompletionDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetCustomTileAssetUseCase> getAssetUseCaseProvider,
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<TilesetRarity> rarityProvider,
      Provider<GameboardEquipTilesetUseCase> equipTilesetUseCaseProvider) {
    return new TilesetCompletionDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        taxonomyHelperProvider,
        getAssetUseCaseProvider,
        getActiveTilesetUseCaseProvider,
        rarityProvider,
        equipTilesetUseCaseProvider);
  }
}
