/*
 * Supplies the application's RequestFreshnessService to dependents, fetching it from the module's
 * application every time get() runs, by way of provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.network.RequestFreshnessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRequestFreshnessServiceFactory
        implements Factory<RequestFreshnessService> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideRequestFreshnessServiceFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public RequestFreshnessService get() {
        return provideInstance(module);
    }

    public static RequestFreshnessService provideInstance(Words2AppDxModule module) {
        return proxyProvideRequestFreshnessService(module);
    }

    public static Words2AppDxModule_ProvideRequestFreshnessServiceFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideRequestFreshnessServiceFactory(module);
    }

    public static RequestFreshnessService proxyProvideRequestFreshnessService(
            Words2AppDxModule instance) {
        // The service must exist: a null from getRequestFreshnessService() stops the injection
        // with a NullPointerException carrying this message, rather than handing null to a
        // dependent.
        return Preconditions.checkNotNull(
                instance.application.getRequestFreshnessService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
