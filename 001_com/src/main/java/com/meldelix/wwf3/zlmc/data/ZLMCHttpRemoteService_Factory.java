/*
 * A Dagger factory that builds ZLMCHttpRemoteService from a ZProfileProvider provider. Each get()
 * resolves the provider and constructs a new service, and the static methods do the same from a
 * provider or from a ready ZProfileProvider.
 */
package com.meldelix.wwf3.zlmc.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLMCHttpRemoteService_Factory implements Factory<ZLMCHttpRemoteService> {
  public final Provider<ZProfileProvider> profileProviderProvider;

  public ZLMCHttpRemoteService_Factory(Provider<ZProfileProvider> profileProviderProvider) {
    this.profileProviderProvider = profileProviderProvider;
  }

  /**
   * Creates a new service on each call; the provider is resolved each time too.
   */
  @Override
  public ZLMCHttpRemoteService get() {  
    return new ZLMCHttpRemoteService(
        profileProviderProvider.get());
  }

  public static ZLMCHttpRemoteService_Factory create(
      Provider<ZProfileProvider> profileProviderProvider) {  
    return new ZLMCHttpRemoteService_Factory(profileProviderProvider);
  }
  
  public static ZLMCHttpRemoteService provideInstance(
      Provider<ZProfileProvider> profileProviderProvider) {
 return new ZLMCHttpRemoteService(
  profileProviderProvider.get());
  }
  
  public static ZLMCHttpRemoteService newZLMCHttpRemoteService(
      ZProfileProvider zProfileProvider) {  
    return new ZLMCHttpRemoteService(
        zProfileProvider);
  }
}
