/*
 * Finishes the automatic opt-in that CommunityOptStatusCheckCallback starts when community is
 * enabled again for a user remembered as previously opted in. Success clears the memory before the
 * event fires, so listeners see the final state.
 */
package com.meldelix.words2.managers;

import android.util.Log;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Runs after an automatic opt-in is restored. It clears the remembered flag and tells listeners
 * that the enabled state changed.
 */
final class CommunityRestoredOptInCallback implements AppModelCallback<Void> {

    /**
     * The status check that started this write; only its manager is read.
     */
    final CommunityOptStatusCheckCallback parent;

    CommunityRestoredOptInCallback(CommunityOptStatusCheckCallback parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public final void onComplete(Void result)
    {
        parent.manager.setPreviouslyOptInCommunity(false);
        Event event = new Event(Event.Type.COMMUNITY_ENABLED_UPDATE);
        EventBus.getInstance().dispatchEvent(event);
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        // On failure, the remembered flag stays set and no event fires, so the flag is still there
        // for a later check.
        Log.e(Words2CommunityManager.tag, (new StringBuilder("[ERROR|")).append(errorCode).append("] Failed to opt the local user back into of the Community feature due to reason: '").append(message).append("'.").toString());
    }
}
