/*
 * Re-arms game alarms when it receives a broadcast, without checking which intent arrived. It
 * first resets every solo-mode alarm. It then reads a stored D1 notification time and reschedules
 * that notification if one was saved.
 */
package com.meldelix.wwf3.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.alarms.domain.AlarmScheduler;

public class Words2BootCompletedReceiver extends BroadcastReceiver {

    public Words2BootCompletedReceiver() {
       
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every broadcast, whether or not a D1 time is stored.
        W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();
        
        SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", 0);
        // -1 is both the default for a missing key and the value meaning no notification is
        // pending.
        long scheduleTime = prefs.getLong("TIME_SCHEDULED_ALARM_FOR", -1);
        if(scheduleTime != -1){
            AlarmScheduler.scheduleD1Notification(context, scheduleTime);
        }
    }
}
