/*
 * Adds a per-user listener registry and a profile fetch to the framework ZLMC manager. Listeners
 * are grouped by the user id turned into a string, with one UserUpdateBroadcaster per id created
 * on the first registration. onUserImageUpdated later calls notifyListeners on that id's
 * broadcaster. fetchProfile does not use the registry: it starts a background profile task whose
 * result goes to the caller's consumer.
 */
package com.meldelix.words2.zlmc;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask.IProfileDataConsumer;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.zlmc.ZLMCManager;
import com.meldelix.wwf2.free.UserUpdateBroadcaster;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Extends the framework ZLMCManager with per-user update broadcasting and
 * asynchronous profile loading.
 */
@Singleton
public class Words2ZLMCManager extends ZLMCManager
{
    /**
     * Keyed by String.valueOf(zid), so zid 42 maps to the key "42". Entries are added on
     * registration and remain in the map after unregistering.
     */
    private final HashMap<String, UserUpdateBroadcaster> userUpdateBroadcasters = new HashMap<>();

    @Inject
    public Words2ZLMCManager(IRemoteService remoteService, IFeatureManager featureManager)
    {
        super(remoteService, featureManager);
    }

    public void registerForUserUpdates(Context context, long zid, Words2ZLMCManager.UserUpdateListener listener)
    {
        String zidStr = String.valueOf(zid);

        UserUpdateBroadcaster broadcaster = userUpdateBroadcasters.get(zidStr);
        if(broadcaster == null)
        {
            broadcaster = new UserUpdateBroadcaster(context, zidStr);
            userUpdateBroadcasters.put(zidStr, broadcaster);
        }

        // The add call also runs for an existing broadcaster, so every registration for one id
        // lands on the same broadcaster.
        broadcaster.add(context, zidStr, listener);
    }

    public void unregisterForUserUpdates(Context context, long zid, Words2ZLMCManager.UserUpdateListener listener)
    {
        String zidStr = String.valueOf(zid);

        UserUpdateBroadcaster broadcaster = userUpdateBroadcasters.get(zidStr);
        if(broadcaster != null)
        {
            broadcaster.remove(context, listener);
        }
    }

    /**
     * Broadcasts that this user's avatar has been updated.
     */
    public void onUserImageUpdated(long zid)
    {
        String zidStr = String.valueOf(zid);

        UserUpdateBroadcaster broadcaster = userUpdateBroadcasters.get(zidStr);
        // With no earlier registration for this id there is no broadcaster, and the update is
        // dropped.
        if(broadcaster != null)
        {
            broadcaster.notifyListeners();
        }
    }

    /**
     * Provides a way to load a user profile asynchronously.
     */
    public void fetchProfile(User user, boolean refresh, ProfileFetchAsyncTask.IProfileDataConsumer profileDataConsumer, Executor exec) {
        // Uses the user's account id, not the zid that the listener methods key on.
        final String meldelixId = Long.toString(user.getMeldelixAccountId());
        // The null varargs array passes no task parameters. The task runs on the caller's
        // executor, with refresh passed straight through.
        new ProfileFetchAsyncTask(profileDataConsumer, meldelixId, SocialUtil.SNID.GamesWithFriends, refresh).executeOnExecutor(exec, (Void[]) null);
    }

    public interface UserUpdateListener
    {
        /**
         * Called when a user update occurs.
         */
        void onUserUpdated();
    }
}
