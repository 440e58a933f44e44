/*
 * Injects the fields of StreaksFtueDialogView from four providers. The three fields that belong to
 * BaseDialogView are set through the static methods of BaseDialogView_MembersInjector.
 * popupManager, declared in this dialog, is set directly. StreaksFtueDialogView starts this from
 * buildObjectGraph through its component's inject, and each injectMembers call reads every
 * provider once.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreaksFtueDialogView_MembersInjector implements MembersInjector<StreaksFtueDialogView> {
  private final Provider<StreaksFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public StreaksFtueDialogView_MembersInjector(
      Provider<StreaksFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public static MembersInjector<StreaksFtueDialogView> create(
      Provider<StreaksFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new StreaksFtueDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(StreaksFtueDialogView instance) {
    // Base-class fields are filled first and the subclass field last, following the class
    // hierarchy.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  public static void injectMPopupManager(StreaksFtueDialogView instance,
      PopupManager mPopupManager) {
    // This is a direct field write, which works because popupManager has no access modifier and
    // this class is in the same package.
    instance.popupManager = mPopupManager;
  }
}
