/*
 * Dagger module that hands the SharedPreferences given to its constructor to injection under the
 * name dependency_shared_prefs, which DependencyStorageService asks for.
 */
package com.meldelix.words2.dependency;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DependencyDxModule {

    private SharedPreferences preferences;

    public DependencyDxModule(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Provides
    @Named("dependency_shared_prefs")
    @Singleton
    public SharedPreferences provideDependencySharedPreferences() {
        return preferences;
    }
}
