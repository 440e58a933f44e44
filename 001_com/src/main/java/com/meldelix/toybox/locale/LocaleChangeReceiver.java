/*
 * Forwards each broadcast this receiver gets to the app event bus as a LOCALE_CHANGED event,
 * ignoring the intent's extras and action.
 */
package com.meldelix.toybox.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;

public class LocaleChangeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, final Intent intent)
  {
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALE_CHANGED));
  }
}
