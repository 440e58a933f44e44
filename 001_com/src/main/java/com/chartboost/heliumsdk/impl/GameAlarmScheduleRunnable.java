/*
 * Runnable that re-arms or cancels the solo-mode alarm for a game. It collects the game's last
 * moves of the OfflineSoloMode create type. If any exist, it schedules an alarm for the move at
 * the head of the priority queue; if none exist, it cancels the pending solo-mode alarm. All the
 * work runs under the solo mode manager's lock, with the alarm manager's own monitor taken inside
 * it.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.os.SystemClock;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.move.data.Move;

import java.util.PriorityQueue;

public final class GameAlarmScheduleRunnable implements Runnable {
   public final GameAlarmManager alarmManager;
   public final long gameId;
   public final int alarmId;

   @Override
   public final void run() {
      GameAlarmManager alarmManager = this.alarmManager;
      long gameId = this.gameId;
      int alarmId = this.alarmId;
      synchronized(alarmManager.soloModeManager.lock) {
         PriorityQueue<Move> queue;
         // Locks are taken in this order: solo-mode lock first, then the alarm manager; the alarm
         // manager monitor covers only the collection step.
         synchronized(alarmManager) {
            queue = alarmManager.collectLastMovesByCreateType(gameId, GameCreateType.OfflineSoloMode);
         }
         if(queue.size() > 0) {
            // Convert the wall-clock due time into the elapsed-realtime base used by the alarm
            long triggerAt = alarmManager.soloModeManager.computeNextMoveTime(queue.peek(), System.currentTimeMillis())
                  - System.currentTimeMillis() + SystemClock.elapsedRealtime();
            // For example, a move due 60000 ms from now with elapsedRealtime at 500000 gives a
            // trigger time of about 560000. The game id comes from the queue head.
            alarmManager.scheduleSoloModeAlarm(queue.peek().getGameId(), triggerAt, 4000, alarmId);
         } else {
            // With an empty queue, an intent built with game id -1 and the same 4000 value used
            // when scheduling is cancelled.
            Intent intent = alarmManager.createSoloModeIntent(-1L, 4000);
            alarmManager.syncServiceManager.cancelAlarm(alarmManager.application, intent, 4000);
         }
      }
   }

   public GameAlarmScheduleRunnable(GameAlarmManager alarmManager, long gameId, int alarmId) {
      this.alarmManager = alarmManager;
      this.gameId = gameId;
      this.alarmId = alarmId;
   }
}
