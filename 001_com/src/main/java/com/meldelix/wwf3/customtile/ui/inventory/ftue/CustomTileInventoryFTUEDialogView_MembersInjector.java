/*
 * Fills the injectable members of CustomTileInventoryFTUEDialogView by handing each value to a
 * setter in BaseDialogView_MembersInjector. The three providers are stored at construction and
 * read only when injectMembers runs.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogView_MembersInjector implements MembersInjector<CustomTileInventoryFTUEDialogView> {
  private final Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public CustomTileInventoryFTUEDialogView_MembersInjector(
      Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Returns a new injector wrapping the given providers, the same as calling the constructor.
   */
  public static MembersInjector<CustomTileInventoryFTUEDialogView> create(
      Provider<CustomTileInventoryFTUEDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new CustomTileInventoryFTUEDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(CustomTileInventoryFTUEDialogView instance) {
    // Each injection asks every provider again. The presenter is set first, then the lifecycle
    // relay, then the lifecycle listener, and each value goes into the instance passed in.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
  }
}
