/*
 * Holds one FieldFinder and one Providers behind a lazily built singleton, with both static
 * methods synchronized so only one instance is created. After reset, the next getInstance builds
 * new members, while references taken earlier still point at the old ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ServiceRegistry {
    private static ServiceRegistry instance;
    private final FieldFinder registry = new FieldFinder();
    private final Providers providers = new Providers();

    private ServiceRegistry() {
    }

    public synchronized static ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public synchronized static void reset() {
        instance = null;
    }

    public final FieldFinder getRegistry() {
        return registry;
    }

    public final Providers getProviders() {
        return providers;
    }
}
