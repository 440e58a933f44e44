/*
 * Fills the injected fields of a MiniStoreDialogView: its presenter, view lifecycle relay and view
 * lifecycle listener. The fields are declared in BaseDialogView, so each assignment goes through
 * that class's static injector methods. Every injectMembers call takes a fresh value from each
 * provider, so sharing across views depends on the providers' scoping. create is a static shortcut
 * for the constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniStoreDialogView_MembersInjector
    implements MembersInjector<MiniStoreDialogView> {
  private final Provider<MiniStoreDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public MiniStoreDialogView_MembersInjector(
      Provider<MiniStoreDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<MiniStoreDialogView> create(
      Provider<MiniStoreDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new MiniStoreDialogView_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(MiniStoreDialogView instance) {
    // Each static call writes one field declared in BaseDialogView, not in the mini store view
    // itself.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
