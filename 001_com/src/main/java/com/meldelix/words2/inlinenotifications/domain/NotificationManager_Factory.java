/*
 * Builds NotificationManager instances for Dagger's generated wiring. The factory holds one
 * provider for the feature manager and one for the Context. Each get() asks both providers for a
 * value and hands them to newNotificationManager, which constructs the object.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.content.Context;

import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
    private final Provider<IFeatureManager> featureManagerProvider;
    private final Provider<Context> contextProvider;

    public NotificationManager_Factory(Provider<IFeatureManager> provider, Provider<Context> provider2) {
        this.featureManagerProvider = provider;
        this.contextProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final NotificationManager get() {
        // Nothing is cached here, so every call builds a new NotificationManager.
        return newNotificationManager(this.featureManagerProvider.get(), this.contextProvider.get());
    }

    public static Factory<NotificationManager> create(Provider<IFeatureManager> provider, Provider<Context> provider2) {
        return new NotificationManager_Factory(provider, provider2);
    }

    public static NotificationManager newNotificationManager(IFeatureManager iFeatureManager, Context context) {
        return new NotificationManager(iFeatureManager, context);
    }
}
