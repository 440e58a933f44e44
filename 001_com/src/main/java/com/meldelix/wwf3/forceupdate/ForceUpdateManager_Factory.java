/*
 * Dagger factory that builds ForceUpdateManager from a provider of ActivityLifecycleListener. get
 * resolves the provider on every call and passes the listener to a new manager.
 */
package com.meldelix.wwf3.forceupdate;

import com.meldelix.words2.ActivityLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateManager_Factory implements Factory<ForceUpdateManager> {
  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public ForceUpdateManager_Factory(Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  @Override
  public ForceUpdateManager get() {
    return provideInstance(activityLifecycleListenerProvider);
  }

  public static ForceUpdateManager provideInstance(Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    // Each call asks the provider again, so a provider that returns fresh objects gives each
    // manager its own listener.
    return new ForceUpdateManager(activityLifecycleListenerProvider.get());
  }

  public static ForceUpdateManager_Factory create(Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new ForceUpdateManager_Factory(activityLifecycleListenerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a listener.
   */
  public static ForceUpdateManager newForceUpdateManager(ActivityLifecycleListener activityLifecycleListener) {
    return new ForceUpdateManager(activityLifecycleListener);
  }
}
