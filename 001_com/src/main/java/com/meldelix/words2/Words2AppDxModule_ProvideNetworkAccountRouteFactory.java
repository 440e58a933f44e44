/*
 * Supplies the network account route by reading it from the application in the module's app field
 * on every get call, and rejects a null route. The static proxy reads the same value without that
 * check.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideNetworkAccountRouteFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideNetworkAccountRouteFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    // The module's app field must already be set, or the call fails before the null check is
    // reached.
    return Preconditions.checkNotNull(
        module.app.getNetworkAccountRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideNetworkAccountRouteFactory(module);
  }

  public static String proxyProvideNetworkAccountRoute(Words2AppDxModule instance) {
    return instance.app.getNetworkAccountRoute();
  }
}
