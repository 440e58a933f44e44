/*
 * Dagger members injector that fills a DebugMenuDialogView's inherited fields: its presenter, its
 * view lifecycle relay and its view lifecycle listener. injectMembers fetches one value from each
 * provider and hands it to the base class's static injection helpers. The view therefore receives
 * these values only when the component's inject call runs.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuDialogView_MembersInjector implements MembersInjector<DebugMenuDialogView> {
  public final Provider<DebugMenuDialogPresenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public DebugMenuDialogView_MembersInjector(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public void injectMembers(DebugMenuDialogView instance) {
    // Each call asks the providers again, so injecting the same view twice can replace its
    // presenter with a new one when the provider does not cache.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  public static MembersInjector<DebugMenuDialogView> create(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new DebugMenuDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }
}
