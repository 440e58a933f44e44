package com.meldelix.sdk.zlmc.profiles;

import java.util.List;

/**
 * In the code shown here, only called with a non-null list; errors and cancellation produce no
 * call.
 */
public interface ProfileFetchAsyncTask$IProfileDataConsumer
{
    /**
     * Called on the main thread with the fetched profiles.
     * 
     * @param profileList The fetched profiles
     */
    void onProfileUpdate(List<Profile> profileList);
}
