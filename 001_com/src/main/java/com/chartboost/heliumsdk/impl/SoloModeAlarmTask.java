/*
 * Records when a solo-mode move is next due and schedules an alarm for it. It waits for the
 * application's Cocos init. Then, under the solo mode manager's lock, it stores the due time in
 * the move's custom properties, persists them, and schedules unless a pending solo-mode move is
 * due earlier.
 */
package com.chartboost.heliumsdk.impl;

import android.os.SystemClock;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.move.data.Move;

import java.util.Map;
import java.util.PriorityQueue;

/**
 * Stores the next solo mode move time on the move and schedules the solo mode alarm,
 * unless a pending solo mode move is due earlier.
 */
public final class SoloModeAlarmTask implements Runnable {

    public final GameAlarmManager alarmManager;
    public final long offset;
    public final Move move;
    public final int requestCode;
    
    public SoloModeAlarmTask(GameAlarmManager alarmManager, long offset, Move move, int requestCode) {
        this.alarmManager = alarmManager;
        this.offset = offset;
        this.move = move;
        this.requestCode = requestCode;
    }

    @Override public void run() {
        alarmManager.application.waitForCocosInit();

        synchronized (alarmManager.soloModeManager.lock) {
            // The elapsed-realtime value feeds the alarm, while the wall-clock value is stored and
            // compared. With offset 60000, both are now plus one minute on their own clocks.
            long alarmTimeRealTime = SystemClock.elapsedRealtime() + offset;
            long alarmTimeTimeShifted = offset + System.currentTimeMillis();
            Map<String, String> customProperties = move.getCustomProperties();
            customProperties.put("solo_mode_next_move", String.valueOf(alarmTimeTimeShifted));
            alarmManager.moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), customProperties);
            PriorityQueue<Move> moves;
            synchronized (alarmManager) {
                moves = alarmManager.collectLastMovesByCreateType(move.getGameId(), GameCreateType.OfflineSoloMode);
            }

            // An empty queue always schedules. Otherwise the head move's time must be at or after
            // the new time, so an earlier pending move suppresses this alarm.
            if (moves.isEmpty() || alarmManager.soloModeManager.getMoveTimeOffset(moves.peek(), System.currentTimeMillis()) >= alarmTimeTimeShifted) {
                alarmManager.scheduleSoloModeAlarm(move.getGameId(), alarmTimeRealTime, 4000, requestCode);
            }
        }
    }
}
