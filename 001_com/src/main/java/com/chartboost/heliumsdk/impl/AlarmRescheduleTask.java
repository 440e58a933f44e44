/*
 * Re-arms or cancels one alarm from the head of the manager's move queue. It holds the alarm-time
 * calculator's lock for the whole step and the manager's monitor only while fetching the queue.
 * With a queued move it schedules an alarm for that move's game at the computed time under code
 * 4001. With an empty queue it cancels the pending alarm for that same code.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.os.SystemClock;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.move.data.Move;

import java.util.PriorityQueue;

public final class AlarmRescheduleTask implements Runnable {

    public final GameAlarmManager alarmManager;

    public AlarmRescheduleTask(GameAlarmManager gameAlarmManager) {
        alarmManager = gameAlarmManager;
    }

    @Override
    public final void run() {
        synchronized (alarmManager.alarmTimeCalculator.lock) {
            PriorityQueue<Move> queue;
            synchronized (alarmManager) {
                queue = alarmManager.getMoveQueue(0L, GameCreateType.FastSoloMode);
            }
            // Only the head of the queue counts, so only one alarm is ever armed here, for the
            // earliest move in queue order.
            if (queue.size() > 0) {
                // Convert the wall-clock alarm time into the elapsed-realtime time base.
                long triggerAtMillis = alarmManager.alarmTimeCalculator.getAlarmTime(queue.peek(), System.currentTimeMillis())
                        - System.currentTimeMillis() + SystemClock.elapsedRealtime();
                // Example: an alarm time 10,000 ms after the current wall time, with an elapsed
                // realtime of 500,000, gives a trigger at 510,000.
                alarmManager.scheduleAlarm(queue.peek().getGameId(), triggerAtMillis, 4001, 2);
            } else {
                // The -1 game id and the 4001 code are used only to build an intent that matches
                // the one used when scheduling, so the cancel can find the pending alarm.
                Intent intent = alarmManager.createAlarmIntent(-1L, 4001);
                alarmManager.alarmScheduler.cancelAlarm(alarmManager.context, intent, 4001);
            }
        }
    }
}
