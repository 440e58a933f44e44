/*
 * Dagger factory that provides the DAPI server base URL. get passes through provideInstance to the
 * static proxy, which reads getDapiServerUrl from the module's application each time it is called.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDapiBaseUrlFactory implements Factory<String> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDapiBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDapiBaseUrl(module);
  }

  public static Words2AppDxModule_ProvideDapiBaseUrlFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDapiBaseUrlFactory(module);
  }

  public static String proxyProvideDapiBaseUrl(Words2AppDxModule instance) {
    // If the application returns null, checkNotNull throws a NullPointerException with this
    // message, so a missing URL fails at injection time.
    return Preconditions.checkNotNull(instance.application.getDapiServerUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
