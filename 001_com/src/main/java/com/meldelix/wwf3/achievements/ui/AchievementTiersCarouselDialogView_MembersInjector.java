/*
 * Dagger members injector that fills the carousel view's injected fields after the view has been
 * constructed with new. It holds providers for the presenter, the lifecycle relay and the
 * lifecycle listener. Each injectMembers call takes one value from each provider and writes it
 * through the base dialog view's injector helpers.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogView_MembersInjector implements MembersInjector<AchievementTiersCarouselDialogView> {
  private final Provider<AchievementTiersCarouselDialogPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementTiersCarouselDialogView_MembersInjector(
      Provider<AchievementTiersCarouselDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<AchievementTiersCarouselDialogView> create(
      Provider<AchievementTiersCarouselDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new AchievementTiersCarouselDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(AchievementTiersCarouselDialogView instance) {  
    // Each provider is queried once per call, and the values land in fields declared by the base
    // dialog view. The presenter requested here receives this same view through the module's
    // provideView.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
