package com.meldelix.toybox.EventBus.event;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.ParametizedEvent;

import org.json.JSONObject;

/**
 * Badge data received from the server (BADGE_META_DATA_RECEIVED, BADGE_USER_DATA_RECEIVED), with
 * the Meldelix account id of the user it belongs to.
 */
public class BadgeEvent extends ParametizedEvent<JSONObject> {
    /**
     * -1 when the event was built without an account, so check it before looking an account up.
     */
    private final long meldelixAccountId;

    /**
     * An account id of -1 means no account was given.
     */
    public BadgeEvent(Event.Type type, JSONObject data) {
        this(type, data, -1);
    }

    public BadgeEvent(Event.Type type, JSONObject data, long meldelixAccountId) {
        super(type, data);
        this.meldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId() {
        return meldelixAccountId;
    }
}
