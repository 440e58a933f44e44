/*
 * Fills the reward dialog view's injected fields. injectMembers takes one value from each of three
 * providers and stores it through the static setters of BaseDialogView_MembersInjector: the
 * presenter, the view lifecycle relay and the lifecycle listener. Until injection has run, the
 * view's presenter is unset, so loadViewData and the click handlers depend on it happening first.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiplierEventChallengeRewardDialogView_MembersInjector implements MembersInjector<MultiplierEventChallengeRewardDialogView> {
  private final Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public MultiplierEventChallengeRewardDialogView_MembersInjector(
      Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  public static MembersInjector<MultiplierEventChallengeRewardDialogView> create(
      Provider<MultiplierEventChallengeRewardDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    return new MultiplierEventChallengeRewardDialogView_MembersInjector(
        presenterProvider, lifecycleRelayProvider, lifecycleListenerProvider);
  }

  @Override
  public void injectMembers(MultiplierEventChallengeRewardDialogView instance) {
    // The presenter is taken from its provider here, and the presenter's constructor takes the
    // view that the module supplies.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The lifecycle relay and listener come from their own providers; this class only passes them
    // to the base view's setters.
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, lifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, lifecycleListenerProvider.get());
  }
}
