/*
 * Handles the reply to the profile location save. Success needs nothing further, so onPostExecute
 * and onComplete are empty.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf3.Words2Application;

import org.json.JSONObject;

/**
 * Handles the reply to the profile location save. Failures and cancellations are only reported as
 * caught exceptions.
 */
final class CommunitySaveLocationCallback extends PBRRemoteServiceCallback<JSONObject>{

    final Words2CommunityManager manager;

    CommunitySaveLocationCallback(Words2CommunityManager manager)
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
        // The message carries only statusText, never the status code, so two failures with
        // different codes but the same text look identical.
        Words2Application.getInstance().caughtException(new Exception("SAVE_LOCATION_TO_PROFILE_FAILED " + statusText));
    }

    @Override
    public final void onCancelled()
    {
        // A cancellation goes through onError with code 0 and lowercase text, so it is reported as
        // SAVE_LOCATION_TO_PROFILE_FAILED cancelled.
        onError(0, "cancelled");
    }

    @Override
    public final void onComplete(JSONObject result)
    {
    }
}
