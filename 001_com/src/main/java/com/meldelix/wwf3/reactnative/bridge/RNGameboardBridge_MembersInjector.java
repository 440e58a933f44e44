/*
 * Sets the ActivityLifecycleListener field of an RNGameboardBridge. The constructor or create
 * stores the provider, injectMembers calls get() on it once per call, and the static
 * injectMActivityLifecycleListener writes the value without any check, so a null from the provider
 * is stored as is.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameboardBridge_MembersInjector
    implements MembersInjector<RNGameboardBridge> {
  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public RNGameboardBridge_MembersInjector(
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
  }

  public static MembersInjector<RNGameboardBridge> create(
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
    return new RNGameboardBridge_MembersInjector(activityLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(RNGameboardBridge instance) {
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
  }

  public static void injectMActivityLifecycleListener(RNGameboardBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }
}
