/*
 * Members injector for the FTUE dialog that fills the presenter, view lifecycle relay and view
 * lifecycle listener fields the dialog inherits from its base view. The three providers are stored
 * at construction, and injectMembers asks each of them for a value every time it runs.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogView_MembersInjector implements MembersInjector<CustomTileInventoryFavoritingFTUEDialogView> {
    private final Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    public CustomTileInventoryFavoritingFTUEDialogView_MembersInjector(Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ViewLifecycleListener> provider3) {
        this.presenterProvider = provider;
        this.viewLifecycleRelayProvider = provider2;
        this.viewLifecycleListenerProvider = provider3;
    }

    /**
     * Static counterpart to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<CustomTileInventoryFavoritingFTUEDialogView> create(Provider<CustomTileInventoryFavoritingFTUEDialogPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ViewLifecycleListener> provider3) {
        return new CustomTileInventoryFavoritingFTUEDialogView_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public final void injectMembers(CustomTileInventoryFavoritingFTUEDialogView customTileInventoryFavoritingFTUEDialogView) {
        // Each field is set through the base view's injector helpers because the fields are
        // declared on the base class; none of these three steps reads a value set by another.
        BaseDialogView_MembersInjector.injectMPresenter(customTileInventoryFavoritingFTUEDialogView, this.presenterProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(customTileInventoryFavoritingFTUEDialogView, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(customTileInventoryFavoritingFTUEDialogView, this.viewLifecycleListenerProvider.get());
    }
}
