/*
 * Dagger factory that builds a new DailyDripRepository on each get call, pulling the storage
 * service from its provider at that moment.
 */
package com.meldelix.words2.dailydrip.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripRepository_Factory implements Factory<DailyDripRepository> {
    /**
     * Queried on every get call, not once at construction.
     */
    private final Provider<DailyDripStorageService> provider;

    public DailyDripRepository_Factory(Provider<DailyDripStorageService> provider) { this.provider = provider; }

    @Override
    public final DailyDripRepository get() { return new DailyDripRepository(this.provider.get()); }

    public static Factory<DailyDripRepository> create(Provider<DailyDripStorageService> provider) { return new DailyDripRepository_Factory(provider); }
}
