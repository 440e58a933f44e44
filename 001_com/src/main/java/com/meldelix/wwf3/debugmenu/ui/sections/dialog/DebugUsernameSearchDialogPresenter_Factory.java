/*
 * Dagger factory for DebugUsernameSearchDialogPresenter. Each get() call asks the activity
 * provider for an activity and builds a new presenter around it. The static create() wraps a
 * provider in a new factory, so nothing is built until get() runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUsernameSearchDialogPresenter_Factory
    implements Factory<DebugUsernameSearchDialogPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugUsernameSearchDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugUsernameSearchDialogPresenter get() {
    return new DebugUsernameSearchDialogPresenter(activityProvider.get());
  }

  public static Factory<DebugUsernameSearchDialogPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugUsernameSearchDialogPresenter_Factory(activityProvider);
  }
}
