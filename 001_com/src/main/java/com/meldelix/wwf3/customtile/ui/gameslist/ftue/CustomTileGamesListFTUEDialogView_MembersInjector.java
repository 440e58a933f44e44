/*
 * Fills the dialog's injected base-class fields: presenter, view lifecycle relay and view
 * lifecycle listener. A provider is stored for each of them. injectMembers resolves all three on
 * every call and writes them through the BaseDialogView_MembersInjector helpers, because the
 * fields belong to the base dialog class.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogView_MembersInjector
        implements MembersInjector<CustomTileGamesListFTUEDialogView> {
    private final Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    public CustomTileGamesListFTUEDialogView_MembersInjector(
            Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider,
            Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
            Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
        this.presenterProvider = presenterProvider;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    }

    @Override
    public final void injectMembers(CustomTileGamesListFTUEDialogView instance) {
        // Resolving the presenter in turn needs the view, which the module supplies as this same
        // dialog instance.
        BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    }

    public static MembersInjector<CustomTileGamesListFTUEDialogView> create(
            Provider<CustomTileGamesListFTUEDialogPresenter> presenterProvider,
            Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
            Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
        // Stores the three providers without resolving them.
        return new CustomTileGamesListFTUEDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
    }
}
