/*
 * Supplies the user agent string: each get() fetches a UserAgentProvider from its provider and
 * passes it to NetworkDxModule.provideUserAgent, without caching the result.
 */
package com.meldelix.words2;

import com.meldelix.words2.useragent.data.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDxModule_ProvideUserAgentFactory implements Factory<String> {
  private final NetworkDxModule module;

  private final Provider<UserAgentProvider> userAgentProvider;

  public NetworkDxModule_ProvideUserAgentFactory(NetworkDxModule module,
      Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final String get() {
    // A null user agent is rejected with a NullPointerException carrying the quoted message,
    // rather than being injected.
    return Preconditions.checkNotNull(module.provideUserAgent(userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkDxModule module,
      Provider<UserAgentProvider> userAgentProvider) {
    // Each call builds a new factory around the given module and provider.
    return new NetworkDxModule_ProvideUserAgentFactory(module, userAgentProvider);
  }

}
