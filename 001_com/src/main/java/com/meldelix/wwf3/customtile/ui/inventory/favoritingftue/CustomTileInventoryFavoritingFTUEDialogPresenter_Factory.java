/*
 * Provider that assembles the FTUE dialog presenter from five other providers: the view, the
 * dialog manager, the mark-seen use case, the event bus and the memory leak monitor. The providers
 * are kept at construction, and each get() asks every one of them for a value and hands all five
 * to a new presenter, so nothing is cached here and any sharing of instances depends entirely on
 * the providers passed in.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogPresenter_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogPresenter> {
    private final Provider<CustomTileInventoryFavoritingFTUEDialogView> viewProvider;
    private final Provider<DialogMvpManager> dialogMvpManagerProvider;
    private final Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> markSeenUseCaseProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    public CustomTileInventoryFavoritingFTUEDialogPresenter_Factory(Provider<CustomTileInventoryFavoritingFTUEDialogView> provider, Provider<DialogMvpManager> provider2, Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> provider3, Provider<EventBus> provider4, Provider<MemoryLeakMonitor> provider5) {
        this.viewProvider = provider;
        this.dialogMvpManagerProvider = provider2;
        this.markSeenUseCaseProvider = provider3;
        this.eventBusProvider = provider4;
        this.memoryLeakMonitorProvider = provider5;
    }

    @Override
    public final CustomTileInventoryFavoritingFTUEDialogPresenter get() {
        // Argument order must match the presenter constructor: view, dialog manager, use case,
        // event bus, monitor; the presenter then passes all but the use case on to its base.
        return new CustomTileInventoryFavoritingFTUEDialogPresenter(this.viewProvider.get(), this.dialogMvpManagerProvider.get(), this.markSeenUseCaseProvider.get(), this.eventBusProvider.get(), this.memoryLeakMonitorProvider.get());
    }

    /**
     * Static counterpart to the constructor, taking the providers in the same order.
     */
    public static Factory<CustomTileInventoryFavoritingFTUEDialogPresenter> create(Provider<CustomTileInventoryFavoritingFTUEDialogView> provider, Provider<DialogMvpManager> provider2, Provider<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> provider3, Provider<EventBus> provider4, Provider<MemoryLeakMonitor> provider5) {
        return new CustomTileInventoryFavoritingFTUEDialogPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }
}
