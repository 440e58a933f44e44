/*
 * Hands out the application's PushNotifManager, read from the module's application field on each
 * request through the chain from get() to provideInstance to the proxy method.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidePushNotifManagerFactory
        implements Factory<PushNotifManager> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvidePushNotifManagerFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public PushNotifManager get() {
        return provideInstance(module);
    }

    public static PushNotifManager provideInstance(Words2AppDxModule module) {
        return proxyProvidePushNotifManager(module);
    }

    public static Words2AppDxModule_ProvidePushNotifManagerFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvidePushNotifManagerFactory(module);
    }

    public static PushNotifManager proxyProvidePushNotifManager(Words2AppDxModule instance) {
        // checkNotNull turns a null from getPushNotifManager() into a NullPointerException with
        // this message, so injected push notification code never receives a null manager.
        return Preconditions.checkNotNull(
                instance.application.getPushNotifManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
