/*
 * Event that carries the Intent of a received push notification, so listeners can read it along
 * with the event type.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Intent;

import com.meldelix.wwf3.base.eventbus.Event;

public class PushNotificationReceivedEvent extends Event {
    private Intent mIntent;

    public PushNotificationReceivedEvent(Type type, Intent intent) {
        super(type);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
