/*
 * Builds CustomTileGamesListFTUEDialogPresenter for the dependency graph from eight providers, one
 * for each constructor parameter. The providers are stored once, at construction. Every get call
 * resolves each of them again and passes the results straight into a new presenter, so how long
 * each dependency lives depends only on how its provider is bound. The static create method takes
 * the providers in the same order as the constructor.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogPresenter_Factory
        implements Factory<CustomTileGamesListFTUEDialogPresenter> {
    /**
     * The fields follow the order of the presenter constructor's parameters, and get passes the
     * resolved values by position in that order.
     */
    private final Provider<CustomTileGamesListFTUEDialogView> viewProvider;
    private final Provider<DialogMvpManager> dialogMvpManagerProvider;
    private final Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<GetCustomTileAssetUseCase> assetUseCaseProvider;

    public CustomTileGamesListFTUEDialogPresenter_Factory(
            Provider<CustomTileGamesListFTUEDialogView> viewProvider,
            Provider<DialogMvpManager> dialogMvpManagerProvider,
            Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider,
            Provider<EventBus> eventBusProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
            Provider<GetCustomTileAssetUseCase> assetUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.dialogMvpManagerProvider = dialogMvpManagerProvider;
        this.popupReceiverProvider = popupReceiverProvider;
        this.eventBusProvider = eventBusProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.assetUseCaseProvider = assetUseCaseProvider;
    }

    @Override
    public final CustomTileGamesListFTUEDialogPresenter get() {
        // Nothing is cached here, so two get calls give two presenters. Each is built from freshly
        // resolved dependencies in this order: view, dialog manager, popup receiver, event bus,
        // leak monitor, popup manager, taxonomy helper, asset use case.
        return new CustomTileGamesListFTUEDialogPresenter(
                viewProvider.get(),
                dialogMvpManagerProvider.get(),
                popupReceiverProvider.get(),
                eventBusProvider.get(),
                memoryLeakMonitorProvider.get(),
                popupManagerProvider.get(),
                taxonomyHelperProvider.get(),
                assetUseCaseProvider.get());
    }

    /**
     * Wraps the same eight providers in the same order without resolving any of them.
     */
    public static Factory<CustomTileGamesListFTUEDialogPresenter> create(
            Provider<CustomTileGamesListFTUEDialogView> viewProvider,
            Provider<DialogMvpManager> dialogMvpManagerProvider,
            Provider<CustomTileGamesListFTUEPopupReceiver> popupReceiverProvider,
            Provider<EventBus> eventBusProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
            Provider<GetCustomTileAssetUseCase> assetUseCaseProvider) {
        return new CustomTileGamesListFTUEDialogPresenter_Factory(
                viewProvider,
                dialogMvpManagerProvider,
                popupReceiverProvider,
                eventBusProvider,
                memoryLeakMonitorProvider,
                popupManagerProvider,
                taxonomyHelperProvider,
                assetUseCaseProvider);
    }
}
