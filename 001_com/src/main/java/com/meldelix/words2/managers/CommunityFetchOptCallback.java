/*
 * Bridges the server fetch of the community opt setting to an AppModelCallback. onPostExecute
 * delivers the value to the caller, while onComplete stores it through the manager. Server errors
 * map to RemoteContentFetchFailed and cancellation to Canceled; the numeric status code is dropped
 * in both cases.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

// get the most up to date opt info from server
final class CommunityFetchOptCallback extends PBRRemoteServiceCallback<Words2Constants.CommunityOpt> {

    /**
     * Converts the server result into AppModelCallback calls. A null result is reported as an
     * error. The callback must not be null.
     */
    final Words2CommunityManager manager;

    final AppModelCallback callback;

    CommunityFetchOptCallback(Words2CommunityManager manager, AppModelCallback callback)
    {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onPostExecute(Words2Constants.CommunityOpt opt)
    {
        if (opt == null)
        {
            // A null result reaches the caller as RemoteContentFetchFailed with the text
            // "RESULT_NULL".
            onError(0, "RESULT_NULL");
        } else
        {
            callback.onComplete(opt);
        }
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
        // Only the status text is kept for the caller.
        callback.onError(AppModelErrorCode.RemoteContentFetchFailed, statusText);
    }

    @Override
    public final void onCancelled()
    {
        callback.onError(AppModelErrorCode.Canceled, "CANCELED");
    }

    @Override
    public final void onComplete(Words2Constants.CommunityOpt opt)
    {
        // Stores the value before the caller's callback runs, so a repeat query hits the cache.
        manager.setOptSettingToSharedPrefs(opt);
    }
}
