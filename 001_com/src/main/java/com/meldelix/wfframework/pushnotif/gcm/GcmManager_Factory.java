/*
 * Dagger factory for GcmManager. Each get() pulls the application context and the
 * NotificationManager from their providers and calls the package-private injected constructor. It
 * then applies the members injector before returning the instance. create is the static entry
 * point that wires the three collaborators into a new factory.
 */
package com.meldelix.wfframework.pushnotif.gcm;

import android.content.Context;

import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link GcmManager}.
 *
 */

public final class GcmManager_Factory implements Factory<GcmManager> {
    private final MembersInjector<GcmManager> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    public GcmManager_Factory(
            MembersInjector<GcmManager> membersInjector,
            Provider<Context> contextProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        // These checks only fire with assertions enabled. Without them, a null argument is stored
        // and shows up as a NullPointerException when get() is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public GcmManager get() {
        // The providers are queried on every call, so whether instances repeat across calls
        // depends on how those providers are bound.
        GcmManager instance = new GcmManager(contextProvider.get(), notificationManagerProvider.get());
        // Member injection happens only after the constructor returns, so the constructor has just
        // its two arguments to work with.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GcmManager> create(
            MembersInjector<GcmManager> membersInjector,
            Provider<Context> contextProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        return new GcmManager_Factory(membersInjector, contextProvider, notificationManagerProvider);
    }
}
