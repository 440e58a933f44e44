/*
 * Dagger factory for W3SoloSeriesRequestProvider that holds four providers matching the
 * constructor's named client, game type, base URL and converter factory. Each get() call fetches
 * one value from every provider and constructs a new request provider through
 * newW3SoloSeriesRequestProvider.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W3SoloSeriesRequestProvider_Factory implements Factory<W3SoloSeriesRequestProvider> {

	private final Provider<OkHttpClient> okHttpClientProvider;

	private final Provider<String> gameTypeProvider;

	private final Provider<String> baseUrlProvider;

	private final Provider<WFServiceConverterFactory> converterFactoryProvider;

	/**
	 * Provider order must match the constructor's parameter order, since get() passes the values
	 * by position; the two String providers could be swapped without a type error.
	 */
	public W3SoloSeriesRequestProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
		this.okHttpClientProvider = okHttpClientProvider;
		this.gameTypeProvider = gameTypeProvider;
		this.baseUrlProvider = baseUrlProvider;
		this.converterFactoryProvider = converterFactoryProvider;
	}

	@Override
	public W3SoloSeriesRequestProvider get() {
		return newW3SoloSeriesRequestProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
	}

	public static Factory<W3SoloSeriesRequestProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
		return new W3SoloSeriesRequestProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
	}

	/**
	 * Static entry point that reaches the package-private constructor and can be used without
	 * providers.
	 */
	public static W3SoloSeriesRequestProvider newW3SoloSeriesRequestProvider(OkHttpClient okHttpClient, String gameType, String baseUrl, WFServiceConverterFactory converterFactory) {
		return new W3SoloSeriesRequestProvider(okHttpClient, gameType, baseUrl, converterFactory);
	}
	
}
