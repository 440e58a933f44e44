/*
 * Dagger factory that always returns the fixed string "WFDatabase". It never reads its module, so
 * every call yields the same value no matter how the module was built.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseHandlerFactory implements Factory<String> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseHandlerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseHandler(module);
  }

  public static Words2AppDxModule_ProvideDatabaseHandlerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseHandlerFactory(module);
  }

  public static String proxyProvideDatabaseHandler(Words2AppDxModule instance) {
    // The argument is a string literal, so this null check can never throw.
    return Preconditions.checkNotNull("WFDatabase", "Cannot return null from a non-@Nullable @Provides method");
  }
}
