/*
 * Supplies the platform string for injection by calling the module's getGwfPlatform on each get
 * call. The static proxy calls the same method directly and skips the null check.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGwfPlatformFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGwfPlatformFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.getGwfPlatform(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGwfPlatformFactory(module);
  }

  public static String proxyProvideGwfPlatform(Words2AppDxModule instance) {
    return instance.getGwfPlatform();
  }
}
