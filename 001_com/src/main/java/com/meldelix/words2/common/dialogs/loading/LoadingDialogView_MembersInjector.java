/*
 * Injects a LoadingDialogView's inherited presenter and lifecycle fields. It holds one provider
 * for the presenter, one for the lifecycle relay and one for the lifecycle listener, and
 * injectMembers() reads each provider at call time and writes the result through the
 * BaseDialogView injection helpers, because those fields belong to the base class. The component's
 * inject(LoadingDialogView) method is what ends up calling it.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingDialogView_MembersInjector implements MembersInjector<LoadingDialogView> {
  private final Provider<LoadingDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public LoadingDialogView_MembersInjector(
      Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<LoadingDialogView> create(
      Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    // Only wraps the providers; nothing is resolved until injectMembers runs.
    return new LoadingDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(LoadingDialogView instance) {
    // Presenter first, then relay, then listener; each provider is read again on every injection,
    // so repeated calls may supply new objects.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
