/*
 * Dagger members injector for the games-list intro dialog. injectMembers takes one value from each
 * provider on every call. It fills the presenter, the lifecycle relay and the lifecycle listener
 * through the base dialog's injector, then sets this class's own popup manager field. The
 * providers are stored at construction, and create builds a new injector every time it is called.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsGameslistFtueDialogView_MembersInjector implements MembersInjector<AchievementsGameslistFtueDialogView> {
  private final Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public AchievementsGameslistFtueDialogView_MembersInjector(
      Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public static MembersInjector<AchievementsGameslistFtueDialogView> create(
      Provider<AchievementsGameslistFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new AchievementsGameslistFtueDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, popupManagerProvider);
  }

  @Override
  public final void injectMembers(AchievementsGameslistFtueDialogView instance) {
    // The base-class fields are set before the subclass field. Each provider's get runs once per
    // injected instance.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * Public and static, so this field can be injected without an injector instance. It assigns the
   * package-visible field directly.
   */
  public static void injectMPopupManager(AchievementsGameslistFtueDialogView instance,
      PopupManager popupManager) {
    instance.popupManager = popupManager;
  }
}
