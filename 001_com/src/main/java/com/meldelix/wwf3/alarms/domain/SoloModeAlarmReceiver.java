/*
 * Forwards every received alarm broadcast unchanged to the game alarm manager's offline-game
 * handler, without checking or filtering anything itself.
 */
package com.meldelix.wwf3.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.W2ComponentProvider;

public class SoloModeAlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    W2ComponentProvider.get().provideGameAlarmManager().onAlarmForOfflineGame(intent);
  }
}
