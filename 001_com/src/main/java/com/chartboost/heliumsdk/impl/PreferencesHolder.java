/*
 * Holds the SharedPreferences instance that dependency injection passes to the @Inject
 * constructor, exposed as a public, reassignable field.
 */
package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferencesHolder {

    public SharedPreferences preferences;

    @Inject
    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

}
