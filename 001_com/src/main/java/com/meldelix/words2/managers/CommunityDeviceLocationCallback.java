/*
 * Turns a device location fix into coordinates for the task's caller. Along the way it may also
 * start a profile update. Errors, and a null fix, go straight to the task's locationCallback.
 * Otherwise the user's account id picks the profile, the fix is reverse-geocoded, and a
 * location-only update is sent with a save callback from the task's manager. The caller's
 * completion does not wait for that update.
 */
package com.meldelix.words2.managers;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;

import android.location.Address;
import android.location.Location;

import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

/**
 * Handles a device fix. It converts the fix to coordinates and, when a profile and a
 * reverse-geocoded address exist, saves state, country and zip to the profile in the background.
 * It then completes with the coordinates whether or not that save was made.
 */
final class CommunityDeviceLocationCallback implements AppModelCallback<Location> {

    /**
     * Supplies both the caller's locationCallback and the manager that creates the save callback.
     */
    final CommunityUpdateLocationThread task;

    CommunityDeviceLocationCallback(CommunityUpdateLocationThread task)
    {
        super();
        this.task = task;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        // The error code and message are passed on unchanged.
        task.locationCallback.onError(errorCode, message);
    }

    @Override
    public final void onComplete(Location location)
    {
        if (location == null)
        {
            // A null fix is reported as a failure rather than passed on.
            onError(AppModelErrorCode.UnexpectedFailure, "NULL_LOCATION");
            return;
        }
        try
        {
            // Built first so the coordinates are ready whatever happens to the profile save.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // save the location to the user's profile
            try
            {
                // A missing user throws UserNotFoundException, which is logged below and skips the
                // save.
                long accountId = Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId();
                // A null profile means none is loaded for this account, and the save is skipped.
                Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(accountId));
                if (profile != null)
                {
                    // A null address, for example when reverse geocoding finds nothing, also skips
                    // the save.
                    Address address = Utils.getAddress(Words2Application.getInstance(), location);
                    if (address != null)
                    {
                        // Built from null, so only state, country code and zip from the address
                        // are sent.
                        Profile.ProfileLocation profileLocation = new Profile.ProfileLocation((Profile.ProfileLocation) null);
                        profileLocation.setState(address.getAdminArea());
                        profileLocation.setCountry(address.getCountryCode());
                        profileLocation.setZip(address.getPostalCode());
                        // A one-field update: Location alone, with its value at the same index in
                        // the values array.
                        ProfilesDefs.ProfileField fields[] = (new ProfilesDefs.ProfileField[] {
                            ProfilesDefs.ProfileField.Location
                        });
                        Object values[] = (new Object[] {
                            profileLocation
                        });
                        CommunitySaveLocationCallback saveCallback = task.manager.newSaveLocationCallback();
                        // Runs on a background thread and reports to saveCallback; this method
                        // does not wait for it.
                        ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.GamesWithFriends, String.valueOf(accountId), fields, values, false, saveCallback, ThreadMode.BackgroundThread);
                    }
                }
            }
            catch (UserNotFoundException e)
            {
                Words2Application.getInstance().caughtException(e);
            }
            // Runs even when there is no user, profile or address. Only an IllegalStateException
            // prevents completion.
            task.locationCallback.onComplete(latLng);
        }
        catch (IllegalStateException e)
        {
            onError(AppModelErrorCode.UnexpectedFailure, "ILLEGAL_STATE_EXCEPTION");
        }
    }
}
