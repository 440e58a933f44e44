/*
 * Fills the three base dialog view fields of a star rewards dialog view, namely the presenter, the
 * view lifecycle relay and the view lifecycle listener. It takes each from its own Provider and
 * writes it through BaseDialogView_MembersInjector's static setters.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogView_MembersInjector implements MembersInjector<W3SoloSeriesStarRewardsDialogView> {
  /**
   * Each provider is read only in injectMembers, once per injected view.
   */
  private final Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public W3SoloSeriesStarRewardsDialogView_MembersInjector(
      Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * A new injector per call, because it captures the caller's providers.
   */
  public static MembersInjector<W3SoloSeriesStarRewardsDialogView> create(
      Provider<W3SoloSeriesStarRewardsDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new W3SoloSeriesStarRewardsDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarRewardsDialogView instance) {
    // Each provider is read once per call, in the order presenter, relay, listener, and written
    // into the instance. If a provider throws, the fields after it stay unset for that instance.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
