/*
 * Supplies a MemoryLeakMonitor by calling the module's provideMemoryLeakWatcher on every get,
 * keeping no instance between calls.
 */
package com.meldelix.words2;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideMemoryLeakWatcherFactory
    implements Factory<MemoryLeakMonitor> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideMemoryLeakWatcherFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If the module returns null, this throws NullPointerException with the message instead of
   * handing null to the injected class.
   */
  @Override
  public final MemoryLeakMonitor get() {
    return Preconditions.checkNotNull(
        module.provideMemoryLeakWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoryLeakMonitor> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideMemoryLeakWatcherFactory(module);
  }
}
