/*
 * Stores a value pushed from a React Native observable as a boolean user preference under prefKey.
 * For the banner key it also dispatches a hide or show banner event on the ads manager's event
 * bus. For the no-ads key it also copies the value as a string into a separate private preferences
 * file.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.reactnative.RNObservable;

public final class AdsPrefsObserver implements RNObservable.RNObserver {
    public final AdsManager ads;
    public final String prefKey;

    public AdsPrefsObserver(final AdsManager ads, final String prefKey) {
        this.ads = ads;
        this.prefKey = prefKey;
    }

    @Override
    public void onValueChanged(final Object obj) {
        final AdsManager ads = this.ads;
        final String prefKey = this.prefKey;
        // The value must be a Boolean; any other type throws ClassCastException, and null fails
        // when putBoolean unboxes it.
        final Boolean value = (Boolean)obj;
        final SharedPreferences.Editor prefsEdit = ads.userPreferences.getSharedPreferences().edit();
        prefsEdit.putBoolean(prefKey, value);
        prefsEdit.apply();
        // matches must match the whole key, so only an exact key takes these branches; any other
        // key is only stored.
        if (prefKey.matches("hasNoBannerAdsPref")) {
            if (value) {
                ads.eventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_ADS, "rn_no_banner_ads"));
            }
            else {
                ads.eventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, "rn_no_banner_ads"));
            }
        }
        else if (prefKey.matches("hasNoAdsPref")) {
            final SharedPreferences.Editor edit = ads.application.getSharedPreferences("wwfs_ads_allowed_info", Context.MODE_PRIVATE).edit();
            edit.putString("ads_allowed", Boolean.toString(value));
            edit.apply();
        }
    }
}
