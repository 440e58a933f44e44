/*
 * Supplies the MemoryLeakMonitor built by the module's provideMemoryLeakWatcher(), calling that
 * method anew on each get() through provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideMemoryLeakWatcherFactory
        implements Factory<MemoryLeakMonitor> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideMemoryLeakWatcherFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public MemoryLeakMonitor get() {
        return provideInstance(module);
    }

    public static MemoryLeakMonitor provideInstance(Words2AppDxModule module) {
        return proxyProvideMemoryLeakWatcher(module);
    }

    public static Words2AppDxModule_ProvideMemoryLeakWatcherFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideMemoryLeakWatcherFactory(module);
    }

    public static MemoryLeakMonitor proxyProvideMemoryLeakWatcher(Words2AppDxModule instance) {
        // The module method must return a monitor. A null triggers a NullPointerException with the
        // message below instead of letting a null monitor reach the classes that inject it.
        return Preconditions.checkNotNull(
                instance.provideMemoryLeakWatcher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
