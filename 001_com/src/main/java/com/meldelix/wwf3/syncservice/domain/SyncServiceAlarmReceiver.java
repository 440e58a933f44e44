/*
 * Broadcast receiver whose onReceive does nothing; SyncServiceManager's constructor names it as
 * the target of an alarm to cancel.
 */
package com.meldelix.wwf3.syncservice.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncServiceAlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
