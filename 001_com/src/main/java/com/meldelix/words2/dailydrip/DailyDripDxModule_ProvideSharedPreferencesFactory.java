/*
 * Dagger factory that supplies the module's stored SharedPreferences and rejects a null value when
 * it is looked up.
 */
package com.meldelix.words2.dailydrip;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyDripDxModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final DailyDripDxModule module;

    public DailyDripDxModule_ProvideSharedPreferencesFactory(DailyDripDxModule module) { this.module = module; }

    @Override
    public final SharedPreferences get() {
        // checkNotNull throws a NullPointerException with this message when the module field is
        // null, so the failure shows up at injection and not at first use.
        return Preconditions.checkNotNull(this.module.sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(DailyDripDxModule module) { return new DailyDripDxModule_ProvideSharedPreferencesFactory(module); }

    /**
     * Reads the field directly and skips the null check that get performs.
     */
    public static SharedPreferences proxyProvideSharedPreferences(DailyDripDxModule module) { return module.sharedPreferences; }
}
