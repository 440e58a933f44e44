package com.torroza.android;

import android.location.Location;

/**
 * Where the device is, for ad requests.
 */
public interface DeviceLocation {
    Location getLocation();
}
