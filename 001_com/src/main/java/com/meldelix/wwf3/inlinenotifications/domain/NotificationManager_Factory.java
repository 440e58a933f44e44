/*
 * Builds NotificationManager instances for Dagger from a feature manager and a context, either
 * through the two providers it holds or through static helpers that take providers or plain
 * values.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import android.content.Context;

import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  public final Provider<IFeatureManager> featureManagerProvider;

  public final Provider<Context> contextProvider;

  public NotificationManager_Factory(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {

    this.featureManagerProvider = featureManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call asks both providers again and builds a new NotificationManager, so this factory
    // caches no instance itself.
    return provideInstance(featureManagerProvider, contextProvider);
  }

  public static NotificationManager_Factory create(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {
    return new NotificationManager_Factory(featureManagerProvider, contextProvider);
  }

  public static NotificationManager newNotificationManager(
      IFeatureManager featureManager, Context context) {
    // Used when both dependencies are already at hand, so no provider is consulted.
    return new NotificationManager(featureManager, context);
  }

  public static NotificationManager provideInstance(
      Provider<IFeatureManager> featureManagerProvider, Provider<Context> contextProvider) {
    // Calls get() once on each provider, feature manager first, and passes the results straight to
    // the constructor.
    return new NotificationManager(featureManagerProvider.get(), contextProvider.get());
  }
}
