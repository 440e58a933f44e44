/*
 * Event that carries a JSONObject payload with its event type, plus an account id.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import org.json.JSONObject;

public class BadgeEvent extends ParametizedEvent<JSONObject> {
    private final long meldelixAccountId;

    public BadgeEvent(Event.Type type, JSONObject data) {
        // Passes -1 as the account id, so getMeldelixAccountId() returns -1 for events built
        // without one.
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
