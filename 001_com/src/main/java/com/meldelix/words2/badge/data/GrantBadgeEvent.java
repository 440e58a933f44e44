package com.meldelix.words2.badge.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * Event carrying the id of a granted badge
 */
public class GrantBadgeEvent extends ParametizedEvent<Long> {

    /**
     * Event fired with the id of the badge that was granted.
     */
    public GrantBadgeEvent(@NonNull Long badgeId) {
        super(Event.Type.GRANT_BADGE, badgeId);
    }
}
