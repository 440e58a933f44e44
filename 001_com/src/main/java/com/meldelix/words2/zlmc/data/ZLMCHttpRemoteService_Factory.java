/*
 * Builds ZLMCHttpRemoteService instances for dependency injection, taking a fresh ZProfileProvider
 * from the held Provider on every get(). The static helpers either wrap a Provider or construct
 * from a single provider directly.
 */
package com.meldelix.words2.zlmc.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLMCHttpRemoteService_Factory implements Factory<ZLMCHttpRemoteService> {
  private final Provider<ZProfileProvider> provider;

  public ZLMCHttpRemoteService_Factory(Provider<ZProfileProvider> provider) {
    this.provider = provider;
  }

  @Override
  public ZLMCHttpRemoteService get() {
    return new ZLMCHttpRemoteService(provider.get());
  }

  public static Factory<ZLMCHttpRemoteService> create(Provider<ZProfileProvider> provider) {
    return new ZLMCHttpRemoteService_Factory(provider);
  }

  public static ZLMCHttpRemoteService newZLMCHttpRemoteService(
      ZProfileProvider provider) {
    return new ZLMCHttpRemoteService(provider);
  }
}
