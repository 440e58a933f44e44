package com.meldelix.wwf3;

import com.meldelix.wwf3.common.network.WFServiceAuthInterceptor;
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

  public final Provider<WFServiceAuthInterceptor> authInterceptorProvider;

  public NetworkDxModule_ProvideOkHttpClientFactory(
      NetworkDxModule module, Provider<WFApplication> applicationProvider,
      Provider<WFServiceAuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  /**
   * Builds a new client on every call. The single instance comes from the component's scoping
   * around this factory, so calling get() directly gets around it.
   */
  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, authInterceptorProvider);
  }

  public static NetworkDxModule_ProvideOkHttpClientFactory create(
      NetworkDxModule module, Provider<WFApplication> applicationProvider,
      Provider<WFServiceAuthInterceptor> authInterceptorProvider) {
    return new NetworkDxModule_ProvideOkHttpClientFactory(module, applicationProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkDxModule module,
      Provider<WFApplication> applicationProvider, Provider<WFServiceAuthInterceptor> authInterceptorProvider) {
    // The application and the interceptor are fetched from their providers in that order, on every
    // call.
    return proxyProvideOkHttpClient(module, applicationProvider.get(), authInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkDxModule instance,
      WFApplication application, WFServiceAuthInterceptor authInterceptor) {
    // A null client from the module method stops here with NullPointerException carrying this
    // message, so null never enters the graph.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
