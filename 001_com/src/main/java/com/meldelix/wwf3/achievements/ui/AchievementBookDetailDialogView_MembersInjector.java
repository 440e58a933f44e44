/*
 * Dagger members injector for the book detail dialog. On each injectMembers call it takes one
 * instance from each of three providers: presenter, view lifecycle relay and view lifecycle
 * listener. It stores them through the base dialog's injector helpers, so the fields it fills
 * belong to BaseDialogView.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementBookDetailDialogView_MembersInjector implements MembersInjector<AchievementBookDetailDialogView> {
  /**
   * Providers are held rather than instances, so each injection receives whatever each provider
   * yields under its own scoping.
   */
  private final Provider<AchievementBookDetailDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementBookDetailDialogView_MembersInjector(
      Provider<AchievementBookDetailDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<AchievementBookDetailDialogView> create(Provider<AchievementBookDetailDialogPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
      return new AchievementBookDetailDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(AchievementBookDetailDialogView instance) {  
    // Presenter first, then relay, then listener; each provider's get is called once per
    // injection.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
