/*
 * Sets the three fields a StreaksInfoDialogView takes from BaseDialogView: presenter, lifecycle
 * relay and lifecycle listener. Each injectMembers call asks every provider once and passes the
 * results to BaseDialogView_MembersInjector, which stores them on the view. Injecting the same
 * view twice replaces all three with what the providers return then.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreaksInfoDialogView_MembersInjector implements MembersInjector<StreaksInfoDialogView> {
  private final Provider<StreaksInfoDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public StreaksInfoDialogView_MembersInjector(Provider<StreaksInfoDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  public static MembersInjector<StreaksInfoDialogView> create(
      Provider<StreaksInfoDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    return new StreaksInfoDialogView_MembersInjector(
        presenterProvider, lifecycleRelayProvider, lifecycleListenerProvider);
  }

  @Override
  public void injectMembers(StreaksInfoDialogView instance) {
    // After this call presenter is set, which StreaksInfoDialogView.onCreate relies on when it
    // reads presenter.config.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, lifecycleRelayProvider.get());
    // Relay and listener are injected after the presenter; none of the three steps depends on
    // another.
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, lifecycleListenerProvider.get());
  }
}
