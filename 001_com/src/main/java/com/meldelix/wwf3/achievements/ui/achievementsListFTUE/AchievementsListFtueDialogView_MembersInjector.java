/*
 * Injects a dialog view's base-class fields: presenter, lifecycle relay and lifecycle listener.
 * Each is taken from its provider when injectMembers runs and written through the base view's own
 * injector helpers. None of the fields is set until injectMembers is called on an instance.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListFtueDialogView_MembersInjector implements MembersInjector<AchievementsListFtueDialogView> {
  private final Provider<AchievementsListFtueDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementsListFtueDialogView_MembersInjector(
      Provider<AchievementsListFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static entry point that only wraps the three providers and resolves none of them.
   */
  public static MembersInjector<AchievementsListFtueDialogView> create(
      Provider<AchievementsListFtueDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new AchievementsListFtueDialogView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(AchievementsListFtueDialogView instance) {
    // All three assignments go through the base view's helpers, so this class sets no field
    // declared in the subclass itself. Each injectMembers call asks the providers again, so
    // injecting twice can replace the presenter.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
