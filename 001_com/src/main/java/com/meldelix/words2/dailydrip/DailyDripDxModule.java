/*
 * Dagger module that holds the SharedPreferences passed to its constructor so its provider factory
 * can hand it out.
 */
package com.meldelix.words2.dailydrip;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import dagger.Module;

@Module
public class DailyDripDxModule {
    final SharedPreferences sharedPreferences;

    public DailyDripDxModule(@NonNull SharedPreferences sharedPreferences) { this.sharedPreferences = sharedPreferences; }
}
