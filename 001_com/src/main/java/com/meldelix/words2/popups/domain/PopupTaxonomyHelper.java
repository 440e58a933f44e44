/*
 * Sends popup lifecycle counts through ZTrackManager: the start, complete and queued events share
 * the flows and popup_config labels and differ only in the third label, and each tags the event
 * with the user's current persona key and the popup name.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.analytics.WFZTrackConstants;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class PopupTaxonomyHelper implements WFZTrackConstants {
    private final ZTrackManager ztTrackManager;
    private final LapsedUserManager lapsedUserManager;

    @Inject
    public PopupTaxonomyHelper(ZTrackManager ztTrackManager, LapsedUserManager lapsedUserManager) {
        this.ztTrackManager = ztTrackManager;
        this.lapsedUserManager = lapsedUserManager;
    }

    public void trackPopupStart(String popupName) {
        ztTrackManager.ztCount("flows", "popup_config", "ftue_started", getPersonaPriorityName(), popupName, null, null);
    }

    public void trackPopupComplete(String popupName) {
        ztTrackManager.ztCount("flows", "popup_config", "ftue_completed", getPersonaPriorityName(), popupName, null, null);
    }

    public void trackPopupQueued(String popupName) {
        ztTrackManager.ztCount("flows", "popup_config", "ftue_queued", getPersonaPriorityName(), popupName, null, null);
    }

    /**
     * Reads the status on every call, so events follow status changes; 1, 2 and 3 map to the same
     * keys PopupPriorities reads, and anything else maps to unknown.
     */
    private String getPersonaPriorityName() {
        switch (lapsedUserManager.getUserStatus()) {
            case 1:
                return "new_user_priority";
            case 2:
                return "returned_user_priority";
            case 3:
                return "current_user_priority";
            default:
                return "unknown";
        }
    }
}
