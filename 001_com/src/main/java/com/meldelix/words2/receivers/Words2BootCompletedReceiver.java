package com.meldelix.words2.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;

/**
 * Restores scheduled alarms after the device restarts.
 */
public class Words2BootCompletedReceiver extends BroadcastReceiver
{
    /**
     * Kept for logging; not read in this method.
     */
    private static final String tag = Words2BootCompletedReceiver.class.getSimpleName();
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // alarms may be lost on reboot, so reschedule the ones that should still fire
        W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();
        
        //reschedule the D1 notification if a time for it was saved
        long triggerAlarmFor = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE).getLong("TIME_SCHEDULED_ALARM_FOR", -1L);
        // -1 is the stored default meaning no D1 time was ever saved, so nothing is rescheduled.
        if(triggerAlarmFor != -1L)
        {
            // The saved value is passed as the alarm's trigger time unchanged.
            AlarmScheduler.scheduleD1Notification(context, triggerAlarmFor);
        }
    }
}
