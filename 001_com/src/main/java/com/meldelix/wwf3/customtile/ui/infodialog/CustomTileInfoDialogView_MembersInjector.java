/*
 * Fills the injected fields of a CustomTileInfoDialogView. injectMembers takes a presenter, a
 * ViewLifecycleRelay and a ViewLifecycleListener from its three providers and stores each one
 * through the BaseDialogView injection helpers. create is a static shortcut that wraps the same
 * three providers.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInfoDialogView_MembersInjector implements MembersInjector<CustomTileInfoDialogView> {
  private final Provider<CustomTileInfoDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileInfoDialogView_MembersInjector(Provider<CustomTileInfoDialogPresenter> presenterProvider,
                                                  Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
                                                  Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<CustomTileInfoDialogView> create(
      Provider<CustomTileInfoDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new CustomTileInfoDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(CustomTileInfoDialogView instance) {
    // Fields are set in a fixed order: presenter, then lifecycle relay, then lifecycle listener,
    // with one provider get per field on each injectMembers call.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
