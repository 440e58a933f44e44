package com.meldelix.wwf3.screenshot.domain;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

/**
 * Told by the share chooser which target was picked; passes its package name on to the screenshot
 * sharing listener (SCREENSHOT_SHARE_ITEM_SELECTED).
 */
public class ScreenshotShareBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // The chooser may omit the chosen component; then null is dispatched as the package name, so
    // listeners must accept null.
    ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
    String packageName = chosen != null ? chosen.getPackageName() : null;
    EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, packageName));
  }
}
