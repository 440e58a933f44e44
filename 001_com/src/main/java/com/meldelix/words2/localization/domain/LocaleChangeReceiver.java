package com.meldelix.words2.localization.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

/**
 * Broadcast receiver that receives locale changed system events.
 */
public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Publish a LOCALE_CHANGED event.
        final Event event = new Event(Event.Type.LOCALE_CHANGED);
        // Only broadcasts the change; any reaction to it belongs to the bus subscribers.
        EventBus.getInstance().dispatchEvent(event);
    }
}
