/*
 * Dagger module that hands the SharedPreferences given at construction to the graph as a singleton
 * named "dependency_shared_prefs"; DependencyStorageService injects it by that name.
 */
package com.meldelix.wwf3.dependency;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DependencyDxModule {
    public SharedPreferences sharedPreferences;

    public DependencyDxModule(@NonNull SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Named("dependency_shared_prefs")
    @Singleton
    public SharedPreferences provideDependencySharedPreferences() {
        // Returns whatever instance the field holds, so every consumer of the named binding shares
        // the same preferences object.
        return this.sharedPreferences;
    }
}
