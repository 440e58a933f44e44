/*
 * Dagger factory that provides the server base URL. get passes through provideInstance to the
 * static proxy, which reads getGWFServerUrl from the module's application on each call.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBaseUrlFactory implements Factory<String> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideBaseUrl(module);
  }

  public static Words2AppDxModule_ProvideBaseUrlFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideBaseUrlFactory(module);
  }

  public static String proxyProvideBaseUrl(Words2AppDxModule instance) {
    // checkNotNull makes a null URL throw a NullPointerException with this message instead of
    // reaching the code that uses it.
    return Preconditions.checkNotNull(instance.application.getGWFServerUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
