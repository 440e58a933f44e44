/*
 * Picks one last-known location from all providers the LocationManager lists, preferring the
 * smallest reported accuracy value. It returns null when no provider has a cached fix.
 */
package com.torroza.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.meldelix.wwf2.free.DebugLog;

public class DefaultDeviceLocationImplementation implements DeviceLocation
{

    public static final int LOC_PRECISION = 4;
    LocationManager locationManager;

    public DefaultDeviceLocationImplementation(Context context)
    {   

        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

    }

    @Override
	public Location getLocation()
    {
        DebugLog.logMessage("getCoordinates start");
        // Float.MAX_VALUE starts above any real accuracy, so the first fix with a smaller value
        // wins. Long.MIN_VALUE lets any timestamp beat the starting age.
        float maxAccuracy = Float.MAX_VALUE;
        long maxAge = Long.MIN_VALUE;
        Location loc = null;
        Location location;
        
        for (String provider : locationManager.getAllProviders())
        {
            location = locationManager.getLastKnownLocation(provider);
            long locAge;
            if (location != null)
            {
                float acc = location.getAccuracy();

                // getTime is an epoch-millisecond timestamp, so a larger value means a newer fix.
                locAge = location.getTime();

                // gps times lying in the future are shifted back
                if (locAge > System.currentTimeMillis() && provider.equals(LocationManager.GPS_PROVIDER))
                {
                    // Only GPS fixes are shifted. For example, a fix stamped one hour ahead of now
                    // is treated as 23 hours old.
                    locAge = locAge - 86400000; // remove one days worth of millis
                }

                // The comparison is strict, so on equal accuracy the earlier provider is kept. For
                // example, GPS at 20 and network at 50 gives GPS, whichever is newer.
                if (acc < maxAccuracy) 
                {
                    DebugLog.logMessage("getCoordinates 1: " + provider);
                    maxAccuracy = acc;
                    loc = location;
                    maxAge = locAge;
                } 
                else if (maxAccuracy == Float.MAX_VALUE && locAge > maxAge)
                {
                    // as long as no accuracy was found, take the newest location
                    DebugLog.logMessage("getCoordinates 2: " + provider);
                    maxAge = locAge;
                    loc = location;
                }
            }
        } 

        return loc;

    }

}
