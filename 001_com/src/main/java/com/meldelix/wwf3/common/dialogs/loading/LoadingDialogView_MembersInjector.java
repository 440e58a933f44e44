/*
 * Fills a LoadingDialogView's injected members: its presenter, its view lifecycle relay and its
 * view lifecycle listener. The three providers are stored when the injector is made, through the
 * constructor or create. injectMembers resolves each provider at the moment of injection and hands
 * the value to the shared BaseDialogView_MembersInjector setters, so the field-writing logic stays
 * in the base class's injector. The three setters run in a fixed order: presenter, relay,
 * listener.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingDialogView_MembersInjector implements MembersInjector<LoadingDialogView> {
  public final Provider<LoadingDialogPresenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public LoadingDialogView_MembersInjector(Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public void injectMembers(LoadingDialogView instance) {
    // Every injection calls presenterProvider.get again, so injecting two dialogs gives each its
    // own presenter unless that provider is scoped.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  public static MembersInjector<LoadingDialogView> create(
      Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new LoadingDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }
}
