package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the "wf_okhttp_client" OkHttpClient of NetworkDxModule.
 */
public final class NetworkDxModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkDxModule module;

  public final Provider<WFApplication> applicationProvider;

  public NetworkDxModule_ProvideOkHttpClientFactory(
      NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider);
  }

  public static NetworkDxModule_ProvideOkHttpClientFactory create(
      NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    return new NetworkDxModule_ProvideOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideInstance(NetworkDxModule module,
      Provider<WFApplication> applicationProvider) {
    return proxyProvideOkHttpClient(module, applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkDxModule instance,
      WFApplication application) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
