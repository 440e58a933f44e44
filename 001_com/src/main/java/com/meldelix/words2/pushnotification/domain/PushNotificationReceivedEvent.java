/*
 * Event-bus event carrying the Intent of a received push notification; the type is passed through
 * to Event.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;

import com.meldelix.wwf3.base.eventbus.Event;

public class PushNotificationReceivedEvent extends Event
{
    private Intent mIntent;

    public PushNotificationReceivedEvent(Event.Type type, Intent intent)
    {
        super(type);
        mIntent = intent;
    }

    public Intent getIntent()
    {
        return mIntent;
    }
}
