/*
 * Supplies one private SharedPreferences file named "rivalry_stats_shared_preferences", built from
 * the application context, per component. WFRivalryStatsStorage receives it under the same name to
 * persist rivalry stats.
 */
package com.meldelix.words2.stats.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class RivalryStatsDxModule {
    @Provides
    @Singleton
    @Named("rivalry_stats_shared_preferences")
    static /*package*/ SharedPreferences provideSharedPreferences(@Named("application_context") Context context) {
        return context.getSharedPreferences("rivalry_stats_shared_preferences", Context.MODE_PRIVATE);
    }
}
