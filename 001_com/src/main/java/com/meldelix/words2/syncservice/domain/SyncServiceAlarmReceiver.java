/*
 * Broadcast receiver whose onReceive takes no action on what it receives.
 */
package com.meldelix.words2.syncservice.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncServiceAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
