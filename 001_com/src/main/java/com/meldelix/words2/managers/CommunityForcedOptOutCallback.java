/*
 * Completion callback for the forced opt-out started from an opt status check. On success it sets
 * the previously-opted-in flag on the manager reached through the parent. On failure it only logs
 * the error code and message, leaving the flag unchanged and retrying nothing.
 */
package com.meldelix.words2.managers;

import android.util.Log;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Runs after a forced opt-out. It remembers that the user had opted in, so the opt-in can be
 * restored once community becomes available again.
 */
final class CommunityForcedOptOutCallback implements AppModelCallback<Void> {

    final CommunityOptStatusCheckCallback parent;

    CommunityForcedOptOutCallback(CommunityOptStatusCheckCallback parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public final void onComplete(Void result)
    {
        // The manager is reached through the status-check callback that started the opt-out.
        parent.manager.setPreviouslyOptInCommunity(true);
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        Log.e(Words2CommunityManager.tag, (new StringBuilder("[ERROR|")).append(errorCode).append("] Failed to opt the local user out of the Community feature due to reason: '").append(message).append("'.").toString());
    }
}
