/*
 * Turns any broadcast delivered here into a LOCALE_CHANGED event on the shared EventBus; the
 * intent's contents and the context are not read.
 */
package com.meldelix.wwf3.localization.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALE_CHANGED));
    }
}
