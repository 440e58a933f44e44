/*
 * Dagger Factory for DebugChangeHUDStringPresenter. get() takes the current Words2UXBaseActivity
 * from its provider and builds a new presenter that keeps that activity only through a weak
 * reference.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugChangeHUDStringPresenter_Factory
    implements Factory<DebugChangeHUDStringPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugChangeHUDStringPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugChangeHUDStringPresenter get() {
    return new DebugChangeHUDStringPresenter(activityProvider.get());
  }

  public static Factory<DebugChangeHUDStringPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugChangeHUDStringPresenter_Factory(activityProvider);
  }

  /**
   * Builds a presenter around an activity the caller supplies, bypassing the provider.
   */
  public static DebugChangeHUDStringPresenter newDebugChangeHUDStringPresenter(
      Words2UXBaseActivity activity) {
    return new DebugChangeHUDStringPresenter(activity);
  }
}
