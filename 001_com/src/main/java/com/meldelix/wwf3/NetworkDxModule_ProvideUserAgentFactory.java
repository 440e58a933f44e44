/*
 * Supplies the user agent string as a Factory<String>: each get() asks the held
 * Provider<UserAgentProvider> for a UserAgentProvider, passes it to
 * NetworkDxModule.provideUserAgent and returns the result without caching it. The static create,
 * provideInstance and proxyProvideUserAgent methods let callers build the factory, or run the same
 * steps, without holding an instance.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.useragent.data.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDxModule_ProvideUserAgentFactory implements Factory<String> {
  public final NetworkDxModule module;

  public final Provider<UserAgentProvider> userAgentProvider;

  public NetworkDxModule_ProvideUserAgentFactory(
      NetworkDxModule module, Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, userAgentProvider);
  }

  public static NetworkDxModule_ProvideUserAgentFactory create(
      NetworkDxModule module, Provider<UserAgentProvider> userAgentProvider) {
    return new NetworkDxModule_ProvideUserAgentFactory(module, userAgentProvider);
  }

  public static String provideInstance(NetworkDxModule module,
      Provider<UserAgentProvider> userAgentProvider) {
    return proxyProvideUserAgent(module, userAgentProvider.get());
  }

  public static String proxyProvideUserAgent(NetworkDxModule instance,
      UserAgentProvider userAgentProvider) {
    // A null from the module is never handed on; checkNotNull throws NullPointerException carrying
    // this message instead.
    return Preconditions.checkNotNull(instance.provideUserAgent(userAgentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
