/*
 * Dagger factory for W3CoopProvider that stores seven providers. On each get(), it resolves all of
 * them and passes the values to a new W3CoopProvider; create() is a static shortcut to the
 * constructor.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class W3CoopProvider_Factory implements Factory<W3CoopProvider> {
	/**
	 * gameTypeProvider and baseUrlProvider share the type Provider<String>, so swapping them
	 * anywhere in this class still compiles but hands the base URL to the game type parameter and
	 * the game type to the base URL parameter.
	 */
	private final Provider<String> gameTypeProvider;
	private final Provider<String> baseUrlProvider;
	private final Provider<OkHttpClient> okHttpClientProvider;
	private final Provider<CoopZLogHelper> coopZLogHelperProvider;
	private final Provider<CoopEOSConfig> coopEOSConfigProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

	public W3CoopProvider_Factory(
			Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
			Provider<OkHttpClient> okHttpClientProvider, Provider<CoopZLogHelper> coopZLogHelperProvider,
			Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<Gson> gsonProvider,
			Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
		this.gameTypeProvider = gameTypeProvider;
		this.baseUrlProvider = baseUrlProvider;
		this.okHttpClientProvider = okHttpClientProvider;
		this.coopZLogHelperProvider = coopZLogHelperProvider;
		this.coopEOSConfigProvider = coopEOSConfigProvider;
		this.gsonProvider = gsonProvider;
		this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
	}

	@Override
	public final W3CoopProvider get() {
		// The order must match the W3CoopProvider constructor: game type, base URL, OkHttp client,
		// log helper, EOS config, Gson, converter factory. The EOS config is read for its logging
		// flag inside that constructor.
		return new W3CoopProvider(
				gameTypeProvider.get(), baseUrlProvider.get(),
				okHttpClientProvider.get(), coopZLogHelperProvider.get(), coopEOSConfigProvider.get(), gsonProvider.get(), serviceConverterFactoryProvider.get());
	}

	public static Factory<W3CoopProvider> create(
			Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
			Provider<OkHttpClient> okHttpClientProvider, Provider<CoopZLogHelper> coopZLogHelperProvider,
			Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<Gson> gsonProvider,
			Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
		// The argument order here follows this factory's own constructor, which is the same order
		// get() uses.
		return new W3CoopProvider_Factory(
				gameTypeProvider, baseUrlProvider, okHttpClientProvider, coopZLogHelperProvider, coopEOSConfigProvider, gsonProvider, serviceConverterFactoryProvider);
	}
}
