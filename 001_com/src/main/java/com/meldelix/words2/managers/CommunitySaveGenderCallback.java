/*
 * Handles the reply to the profile gender save. A successful reply needs no further work, so
 * onPostExecute and onComplete do nothing.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf3.Words2Application;

import org.json.JSONObject;

/**
 * Handles the reply to the profile gender save. Failures and cancellations are only reported as
 * caught exceptions.
 */
final class CommunitySaveGenderCallback extends PBRRemoteServiceCallback<JSONObject>{

    final Words2CommunityManager manager;

    CommunitySaveGenderCallback(Words2CommunityManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void onPostExecute(JSONObject result)
    {
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
        // Only statusText goes into the reported message and the status code is dropped, so a
        // cancellation reads as SAVE_GENDER_TO_PROFILE_FAILED CANCELED.
        Words2Application.getInstance().caughtException(new Exception("SAVE_GENDER_TO_PROFILE_FAILED " + statusText));
    }

    @Override
    public final void onCancelled()
    {
        // A cancellation goes down the same logging path as an error.
        onError(0, "CANCELED");
    }

    @Override
    public final void onComplete(JSONObject result)
    {
    }
}
