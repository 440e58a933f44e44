/*
 * A Dagger module that keeps a SharedPreferences given at construction.
 * OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory reads it straight from this field.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

@dagger.Module
public class OffersVersionBadgingDxModule {

    SharedPreferences sharedPreferences;

    public OffersVersionBadgingDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
