/*
 * Dagger MembersInjector that fills the presenter, view lifecycle relay and view lifecycle
 * listener fields that UsernameSearchDialogView inherits from its base dialog view. Each
 * assignment is delegated to the base dialog view's injector.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernameSearchDialogView_MembersInjector implements MembersInjector<UsernameSearchDialogView> {
  private final Provider<UsernameSearchDialogPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public UsernameSearchDialogView_MembersInjector(Provider<UsernameSearchDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<UsernameSearchDialogView> create(Provider<UsernameSearchDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new UsernameSearchDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(UsernameSearchDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
