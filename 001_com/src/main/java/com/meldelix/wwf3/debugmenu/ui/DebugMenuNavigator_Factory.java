/*
 * Dagger factory for DebugMenuNavigator that takes the host activity from a provider each time get
 * or provideInstance runs. create wraps the provider, and newDebugMenuNavigator takes the activity
 * directly.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuNavigator_Factory implements Factory<DebugMenuNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public DebugMenuNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugMenuNavigator get() {
    return provideInstance(activityProvider);
  }

  public static DebugMenuNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider) {
    // The navigator accepts a null activity, and its execute then does nothing, so a null from
    // this provider is tolerated.
    return new DebugMenuNavigator(activityProvider.get());
  }

  public static DebugMenuNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugMenuNavigator_Factory(activityProvider);
  }

  /**
   * Proxies {@link DebugMenuNavigator#DebugMenuNavigator(Words2UXBaseActivity)}.
   */
  public static DebugMenuNavigator newDebugMenuNavigator(Words2UXBaseActivity activity) {
    return new DebugMenuNavigator(activity);
  }
}
