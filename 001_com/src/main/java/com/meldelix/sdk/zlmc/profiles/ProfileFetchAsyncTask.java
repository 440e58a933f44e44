/*
 * Runs a profile lookup on an AsyncTask worker thread: doInBackground names the thread, then asks
 * the ProfilesController singleton for the profile matching zid and snid, passing the refresh flag
 * and a callback built around this task; the consumer is kept for the fetched profiles.
 */
package com.meldelix.sdk.zlmc.profiles;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import android.os.AsyncTask;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.List;

public class ProfileFetchAsyncTask extends AsyncTask<Void, Void, Void>
{
    protected String zid;
    protected SocialUtil.SNID snid;
    protected boolean refresh = false;
    protected List<Profile> profiles;
    protected ProfileFetchAsyncTask.IProfileDataConsumer consumer;
    /**
     * Built during construction with a reference to this task, so it exists before doInBackground
     * passes it on.
     */
    PBRRemoteServiceCallback<List<Profile>> callback = new ProfileFetchCallback(this);

    public ProfileFetchAsyncTask(ProfileFetchAsyncTask.IProfileDataConsumer consumer, String zid, SocialUtil.SNID snid, boolean refresh)
    {
        this.zid = zid;
        this.snid = snid;
        this.refresh = refresh;
        this.consumer = consumer;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // AsyncTask reuses pooled threads, so this name stays on the thread after the task ends.
        Thread.currentThread().setName(ProfileFetchAsyncTask.class.getSimpleName());
        // ThreadMode.CurrentThread names the worker thread running this call.
        ProfilesController.getInstance().getProfile(snid, zid, refresh, callback, ThreadMode.CurrentThread);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
    }

    public interface IProfileDataConsumer
    {
        /**
         * Called on the main thread with the fetched profiles.
         * 
         * @param profileList The fetched profiles
         */
        void onProfileUpdate(List<Profile> profileList);
    }
}
