/*
 * Binds one application-wide SharedPreferences, opened in private mode from the context qualified
 * as "application_context", under the name "streaks_storage", which is also the file name.
 */
package com.meldelix.wwf3.streaks.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class StreaksDxModule
{
    @Provides
    @Named("streaks_storage")
    @Singleton
    static SharedPreferences provideStreaksSharedPreferences(@Named("application_context") Context context)
    {
        return context.getSharedPreferences("streaks_storage", Context.MODE_PRIVATE);
    }
}
