/*
 * Reconciles the server's opt value for the local user with whether community is enabled on this
 * device. The state it shares lives on the manager: optInCheckInProgress is cleared on both paths
 * so a new check can start, and needsOptInCheck is cleared only when a non-null result arrives.
 * Any follow-up server write gets this object as its parent, through CommunityForcedOptOutCallback
 * or CommunityRestoredOptInCallback, and those reach the manager through it.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import android.util.Log;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.localization.domain.LocalizationManager;

/**
 * Handles the opt status check. It clears the in-progress flag in both paths. A non-null result
 * ends checking for the session. Depending on the status, it may opt the user out while community
 * is locally disabled, or back in when community becomes available and the user had opted in
 * before.
 */
final class CommunityOptStatusCheckCallback implements AppModelCallback<Words2Constants.CommunityOpt> {

    final Words2CommunityManager manager;
    /**
     * When true, a result that is neither In nor Out still fires COMMUNITY_ENABLED_UPDATE, so
     * listeners refresh even though nothing changed.
     */
    final boolean notifyOnNoChange;

    CommunityOptStatusCheckCallback(Words2CommunityManager manager, boolean notifyOnNoChange)
    {
        super();
        this.manager = manager;
        this.notifyOnNoChange = notifyOnNoChange;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        // needsOptInCheck is left unchanged, so a later check will try again.
        Log.e(Words2CommunityManager.tag, (new StringBuilder("[ERROR|")).append(errorCode).append("] Failed to retrieve the Community OptIn Status due to error: '").append(message).append("\"").toString());
        manager.optInCheckInProgress.set(false);
    }

    @Override
    public final void onComplete(Words2Constants.CommunityOpt result)
    {
        // Cleared before any branch runs, so no later step can leave the flag set.
        manager.optInCheckInProgress.set(false);
        //Only check once per session unless the check is forced.
        if(result != null) {
            manager.needsOptInCheck = false;
        }

        if (result != null && result == Words2Constants.CommunityOpt.In)
        {
            //If this user was opted in before, but has community disabled now,
            //let's disable them and reflect this in the settings page
            if (!LocalizationManager.isCommunityEnabledForLocalUser())
            {
                // The event is dispatched before the server write is sent, so listeners refresh
                // without waiting for that write's outcome.
                final Event event = new Event(Event.Type.COMMUNITY_ENABLED_UPDATE);
                EventBus.getInstance().dispatchEvent(event);
                manager.setOptSettingToServer(false, new CommunityForcedOptOutCallback(this));
            } else if (manager.wasPreviouslyOptedIn()) {
                //Community is enabled again, so the remembered opt-in is no longer needed
                manager.setPreviouslyOptInCommunity(false);
            }
        }
        else if (result != null && result == Words2Constants.CommunityOpt.Out)
        {
            //If this user was opted out before, but has community enabled now, and they
            //were previously opted in, let's opt them in and visually reflect this in the settings page
            if (LocalizationManager.isCommunityEnabledForLocalUser() && manager.wasPreviouslyOptedIn()) {
                // The remembered flag is cleared and the event fired only by
                // CommunityRestoredOptInCallback after the server accepts In; a failed write
                // leaves both alone.
                manager.setOptSettingToServer(true, new CommunityRestoredOptInCallback(this));
            }
        } else if(notifyOnNoChange) {
            // Reached for null, None or any other value; when notifyOnNoChange is false, nothing
            // is dispatched here.
            final Event event = new Event(Event.Type.COMMUNITY_ENABLED_UPDATE);
            EventBus.getInstance().dispatchEvent(event);
        }
    }
}
