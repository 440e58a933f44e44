/*
 * Dagger module that binds one SharedPreferences file, opened in private mode from the application
 * context, under its own name qualifier so it stays apart from other preference bindings.
 */
package com.meldelix.words2.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BuzzStatsDxModule {
    @Provides
    @Named("buzz_stats_shared_preferences")
    @Singleton
    static SharedPreferences provideBuzzStatsSharedPreferences(@Named("application_context") Context context) {
        // The same string serves as the file name and as the binding qualifier above.
        return context.getSharedPreferences("buzz_stats_shared_preferences", Context.MODE_PRIVATE);
    }

}
