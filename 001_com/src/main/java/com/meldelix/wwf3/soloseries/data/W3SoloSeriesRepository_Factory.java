/*
 * Dagger factory that builds a W3SoloSeriesRepository from providers for its storage service and
 * request provider. Each get() call pulls both dependencies and constructs a new repository, while
 * create() only wraps the two providers and builds nothing yet.
 */
package com.meldelix.wwf3.soloseries.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesRepository_Factory implements Factory<W3SoloSeriesRepository> {

	private final Provider<W3SoloSeriesStorageService> storageServiceProvider;

	private final Provider<W3SoloSeriesRequestProvider> requestProviderProvider;

	public W3SoloSeriesRepository_Factory(Provider<W3SoloSeriesStorageService> storageServiceProvider, Provider<W3SoloSeriesRequestProvider> requestProviderProvider) {
		this.storageServiceProvider = storageServiceProvider;
		this.requestProviderProvider = requestProviderProvider;
	}

	@Override
	public W3SoloSeriesRepository get() {
		return new W3SoloSeriesRepository(storageServiceProvider.get(), requestProviderProvider.get());
	}

	public static Factory<W3SoloSeriesRepository> create(Provider<W3SoloSeriesStorageService> storageServiceProvider, Provider<W3SoloSeriesRequestProvider> requestProviderProvider) {
		return new W3SoloSeriesRepository_Factory(storageServiceProvider, requestProviderProvider);
	}
	
}
