/*
 * Reports whether the device counts as a tablet by reading the R.bool.isTablet resource through
 * the application's Resources on each request.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideIsRunningOnTabletFactory
        implements Factory<Boolean> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideIsRunningOnTabletFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return provideInstance(module);
    }

    public static Boolean provideInstance(Words2AppDxModule module) {
        return proxyProvideIsRunningOnTablet(module);
    }

    public static Words2AppDxModule_ProvideIsRunningOnTabletFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideIsRunningOnTabletFactory(module);
    }

    public static boolean proxyProvideIsRunningOnTablet(Words2AppDxModule instance) {
        // The proxy returns a primitive boolean, which provideInstance autoboxes to Boolean, so no
        // null check is needed. The value follows whichever resource qualifier Android resolves
        // for the current configuration.
        return instance.application.getResources().getBoolean(R.bool.isTablet);
    }
}
