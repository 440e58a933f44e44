/*
 * Dagger members injector for SingleButtonImageDialogView: on each injection it takes a presenter,
 * a view lifecycle relay and a lifecycle listener from its providers and stores them in the view
 * through the base view's injector helpers.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleButtonImageDialogView_MembersInjector implements MembersInjector<SingleButtonImageDialogView> {
  private final Provider<SingleButtonImageDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public SingleButtonImageDialogView_MembersInjector(Provider<SingleButtonImageDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }
  
  @Override
  public void injectMembers(SingleButtonImageDialogView instance) {
    // The fields are declared in BaseDialogView, so they are set through its injector's static
    // helpers, not directly.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  /**
   * Static creator that does the same as the constructor.
   */
  public static MembersInjector<SingleButtonImageDialogView> create(Provider<SingleButtonImageDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {    return new SingleButtonImageDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);  }
}
