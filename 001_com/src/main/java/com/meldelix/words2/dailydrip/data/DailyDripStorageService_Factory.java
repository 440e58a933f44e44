/*
 * Dagger factory that creates a DailyDripStorageService on each get call from the
 * SharedPreferences its provider returns at that moment. The constructor it calls expects the
 * instance qualified as daily_drip.
 */
package com.meldelix.words2.dailydrip.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripStorageService_Factory implements Factory<DailyDripStorageService> {
    private final Provider<SharedPreferences> provider;

    public DailyDripStorageService_Factory(Provider<SharedPreferences> provider) { this.provider = provider; }

    @Override
    public final DailyDripStorageService get() { return new DailyDripStorageService(this.provider.get()); }

    public static Factory<DailyDripStorageService> create(Provider<SharedPreferences> provider) { return new DailyDripStorageService_Factory(provider); }
}
