/*
 * Dagger factory that provides the application name as a String. On every get it looks up the
 * application_name string resource through the module's application.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationNameFactory implements Factory<String> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideApplicationName(module);
  }

  public static Words2AppDxModule_ProvideApplicationNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationNameFactory(module);
  }

  public static String proxyProvideApplicationName(Words2AppDxModule instance) {
    // The resource is resolved on each call, so the text follows the application's current
    // resources. A null result throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.application.getString(R.string.application_name), "Cannot return null from a non-@Nullable @Provides method");
  }
}
