/*
 * Copies each boolean emitted by a React Native observable into shared preferences under the fixed
 * key, saving every change as it arrives.
 */
package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

import com.meldelix.words2.reactnative.RNObservable;

public final class PreferenceBooleanObserver implements RNObservable.RNObserver {
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final void onValueChanged(Object value) {
        // The value must be a Boolean: any other type fails this cast, and null fails when unboxed
        // for putBoolean.
        Boolean enabled = (Boolean) value;
        SharedPreferences.Editor pref = this.preferences.edit();
        pref.putBoolean(this.key, enabled);
        // apply() updates memory at once and writes to disk in the background, so this returns
        // without waiting on I/O.
        pref.apply();
    }

    public PreferenceBooleanObserver(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
