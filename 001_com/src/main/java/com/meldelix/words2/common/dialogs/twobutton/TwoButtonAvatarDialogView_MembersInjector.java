/*
 * Dagger members injector for the avatar dialog view: it sets the presenter, lifecycle relay and
 * lifecycle listener fields that BaseDialogView declares, through BaseDialogView_MembersInjector's
 * static setters.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoButtonAvatarDialogView_MembersInjector
    implements MembersInjector<TwoButtonAvatarDialogView> {
  private final Provider<TwoButtonAvatarDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public TwoButtonAvatarDialogView_MembersInjector(
      Provider<TwoButtonAvatarDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  /**
   * Static helper equivalent to the constructor; no provider is called until injection.
   */
  public static MembersInjector<TwoButtonAvatarDialogView> create(
      Provider<TwoButtonAvatarDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    return new TwoButtonAvatarDialogView_MembersInjector(
        presenterProvider, lifecycleRelayProvider, lifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(TwoButtonAvatarDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, lifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, lifecycleListenerProvider.get());
  }
}
