/*
 * Dagger factory for WFAuthProvider that holds one Provider per constructor argument. On every
 * get() it pulls a fresh value from each and passes them in the order client, game type, base URL,
 * converter factory. create() only wraps four providers in a new factory.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
   private final Provider<OkHttpClient> okHttpClientProvider;
   /**
    * Both String providers share a type, so swapping gameTypeProvider and baseUrlProvider would
    * still compile but would feed the values into the wrong constructor parameters.
    */
   private final Provider<String> gameTypeProvider;
   private final Provider<String> baseUrlProvider;
   private final Provider<WFServiceConverterFactory> converterFactoryProvider;

   public WFAuthProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
      this.okHttpClientProvider = okHttpClientProvider;
      this.gameTypeProvider = gameTypeProvider;
      this.baseUrlProvider = baseUrlProvider;
      this.converterFactoryProvider = converterFactoryProvider;
   }

   @Override
   public final WFAuthProvider get() {
      return new WFAuthProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
   }

   public static Factory<WFAuthProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
      return new WFAuthProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
   }
}
