/*
 * Runs the location lookup on its own thread and sends every outcome through one
 * CommunityLocationResultCallback, which the constructor creates. Profile coordinates are used
 * when present. Otherwise a CommunityDeviceLocationCallback, given this thread, asks
 * Utils.getLocationOnce for a device location, so the result may arrive after run has returned.
 */
package com.meldelix.words2.managers;

import android.location.Location;

import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

// looks up the location from the profile, falling back to the device location
final class CommunityUpdateLocationThread extends Thread {

    final Words2CommunityManager manager;

    /**
     * Optional caller; null is allowed because CommunityLocationResultCallback checks it before
     * every call.
     */
    final AppModelCallback callback;

    AppModelCallback<LatLng> locationCallback;

    CommunityUpdateLocationThread(Words2CommunityManager manager, AppModelCallback callback)
    {
        super();
        this.manager = manager;
        this.callback = callback;
        locationCallback = new CommunityLocationResultCallback(this);
    }

    @Override
    public final void run()
    {
        setName("COMMUNITY_MANAGER_UPDATE_LOCATION");
        // Fails fast without a connection. Both lookups depend on network services.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected())
        {
            locationCallback.onError(AppModelErrorCode.NoConnection, "NO_CONNECTION");
            return;
        }
        // Called on this background thread; a null here falls back to the device lookup.
        LatLng latLng = Words2CommunityManager.getProfileLatLng();
        if (latLng != null)
        {
            locationCallback.onComplete(latLng);
            return;
        } else
        {
            AppModelCallback<Location> appModelCallback = new CommunityDeviceLocationCallback(this);
            Utils.getLocationOnce(Words2Application.getInstance(), appModelCallback);
            return;
        }
    }
}
