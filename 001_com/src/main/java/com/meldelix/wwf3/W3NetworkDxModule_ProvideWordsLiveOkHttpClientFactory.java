/*
 * Implements Dagger's Factory for the named OkHttpClient. Each get() resolves WFApplication from
 * its provider and passes it to W3NetworkDxModule.provideWordsLiveOkHttpClient. That call builds a
 * new client every time the factory is asked.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.WFApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory implements Factory<OkHttpClient> {
  private final W3NetworkDxModule module;
  private final Provider<WFApplication> applicationProvider;

  public W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory(W3NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override public final OkHttpClient get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideWordsLiveOkHttpClient(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it stores both arguments and resolves
   * nothing yet.
   */
  public static Factory<OkHttpClient> create(W3NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    return new W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory(module, applicationProvider);
  }
}
