/*
 * Dagger factory that builds a CoopZoomProvider from five injected providers: the constructor and
 * create() only store the providers, and each get() call asks every provider for a value and
 * passes the values to a new CoopZoomProvider.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CoopZoomProvider_Factory implements Factory<CoopZoomProvider> {
	/**
	 * These are held unresolved; the providers are queried only inside get(), so nothing is
	 * resolved when the factory itself is built.
	 */
	private final Provider<Words2ZoomController> zoomControllerProvider;
	private final Provider<CoopEOSConfig> coopEOSConfigProvider;
	private final Provider<CoopZLogHelper> coopSplunkHelperProvider;
	private final Provider<PublishRelay<CoopMessage>> messageRelayProvider;
	private final Provider<Gson> gsonProvider;

	public CoopZoomProvider_Factory(
			Provider<Words2ZoomController> zoomControllerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
			Provider<CoopZLogHelper> coopSplunkHelperProvider,
			Provider<PublishRelay<CoopMessage>> messageRelayProvider,
			Provider<Gson> gsonProvider) {
		this.zoomControllerProvider = zoomControllerProvider;
		this.coopEOSConfigProvider = coopEOSConfigProvider;
		this.coopSplunkHelperProvider = coopSplunkHelperProvider;
		this.messageRelayProvider = messageRelayProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public final CoopZoomProvider get() {
		// Arguments go in constructor order: zoom controller, EOS config, log helper, message
		// relay, Gson; get() returns a new instance on every call rather than caching one.
		return new CoopZoomProvider(
				zoomControllerProvider.get(), coopEOSConfigProvider.get(),
				coopSplunkHelperProvider.get(), messageRelayProvider.get(), gsonProvider.get());
	}

	/**
	 * Static shortcut that is equivalent to calling the constructor with the same providers.
	 */
	public static Factory<CoopZoomProvider> create(
			Provider<Words2ZoomController> zoomControllerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
			Provider<CoopZLogHelper> coopSplunkHelperProvider,
			Provider<PublishRelay<CoopMessage>> messageRelayProvider,
			Provider<Gson> gsonProvider) {
		return new CoopZoomProvider_Factory(
				zoomControllerProvider, coopEOSConfigProvider, coopSplunkHelperProvider, messageRelayProvider, gsonProvider);
	}
}
