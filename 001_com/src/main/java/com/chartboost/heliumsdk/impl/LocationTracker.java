/*
 * Holds a Context and a LocationManager together with a mutable LocationFix record of the last
 * fix's timestamp and validity, plus a static field that can hold a shared tracker.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public class LocationTracker {
    public static LocationTracker instance;
    public final Context context;
    public final LocationManager locationManager;
    /**
     * This one record is mutated in place and never replaced; it starts with timestamp 0 and valid
     * false.
     */
    public final LocationFix lastFix = new LocationFix();

    public static class LocationFix {
        public long timestamp;
        public boolean valid;
    }

    @VisibleForTesting
    public LocationTracker(@NonNull Context context, @NonNull LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
