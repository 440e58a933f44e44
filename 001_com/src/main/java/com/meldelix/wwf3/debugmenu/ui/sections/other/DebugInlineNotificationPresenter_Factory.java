/*
 * Creates DebugInlineNotificationPresenter objects for dependency injection. On each get() it
 * takes the current activity from its Provider and builds a new presenter around it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugInlineNotificationPresenter_Factory
    implements Factory<DebugInlineNotificationPresenter> {
  /**
   * Read on every get(), so each presenter gets whatever activity the Provider returns at that
   * moment.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public DebugInlineNotificationPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugInlineNotificationPresenter get() {
    return provideInstance(activityProvider);
  }

  public static DebugInlineNotificationPresenter provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    // The presenter wraps this activity in a weak reference, so the factory and the presenter hold
    // it differently.
    return new DebugInlineNotificationPresenter(activityProvider.get());
  }

  public static DebugInlineNotificationPresenter_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugInlineNotificationPresenter_Factory(activityProvider);
  }

  /**
   * Builds from an activity the caller already holds and skips the Provider.
   */
  public static DebugInlineNotificationPresenter newDebugInlineNotificationPresenter(
      Words2UXBaseActivity activity) {
    return new DebugInlineNotificationPresenter(activity);
  }
}
