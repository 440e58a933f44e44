/*
 * Wraps an Android Intent in an event-bus Event whose type the caller picks, and stores the Intent
 * as given, even when it is null.
 */
package com.meldelix.wfframework.events;

import android.content.Intent;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;

public class PushNotificationReceivedEvent extends Event {
    private Intent intent = null;

    public PushNotificationReceivedEvent(Event.Type type, Intent intent) {
        super(type);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
