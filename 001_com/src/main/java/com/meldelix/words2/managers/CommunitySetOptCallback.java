/*
 * Turns the outcome of a remote opt request into AppModelCallback calls. A failure becomes
 * RemoteContentFetchFailed with the server's text, a cancellation becomes Canceled, and success
 * maps optIn to CommunityOpt In or Out before the caller completes.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Handles the reply to an opt change. The new value is stored locally only after the server
 * confirms it, and only then is the caller notified. The callback must not be null.
 */
final class CommunitySetOptCallback extends PBRRemoteServiceCallback<Void> {

    final Words2CommunityManager manager;

    final AppModelCallback callback;

    /**
     * The value that was requested, which is also what gets stored on success: true stores In and
     * false stores Out.
     */
    final boolean optIn;

    CommunitySetOptCallback(Words2CommunityManager manager, AppModelCallback callback, boolean optIn)
    {
        super();
        this.manager = manager;
        this.callback = callback;
        this.optIn = optIn;
    }

    @Override
    public final void onPostExecute(Void v)
    {
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
        // The status code is dropped and nothing is stored locally, so the saved setting keeps its
        // old value.
        callback.onError(AppModelErrorCode.RemoteContentFetchFailed, statusText);
    }

    @Override
    public final void onCancelled()
    {
        callback.onError(AppModelErrorCode.Canceled, "CANCELED");
    }

    @Override
    public final void onComplete(Void v)
    {
        manager.setOptSettingToSharedPrefs(optIn ? Words2Constants.CommunityOpt.In : Words2Constants.CommunityOpt.Out);
        callback.onComplete(v);
    }
}
