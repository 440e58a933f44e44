/*
 * A Dagger module that keeps a SharedPreferences passed in at construction.
 * OffersDxModule_ProvideSharedPreferencesFactory reads it from this field.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

@dagger.Module
public class OffersDxModule {

    SharedPreferences sharedPreferences;

    public OffersDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
