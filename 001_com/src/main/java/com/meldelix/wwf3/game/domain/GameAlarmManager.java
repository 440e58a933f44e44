/*
 * Schedules, cancels and handles the one-shot alarms behind bot replies and turn expiry in the
 * solo modes. A game observer registered at construction reacts to each move submission. Offline
 * solo games get a delayed or immediate bot refresh, and fast solo games get either a bot-reply
 * alarm or a player expiry alarm. Each alarm intent carries the game id and a response type.
 * onAlarmForOfflineGame reads these back to refresh the bot move, or to auto-pass or resign for
 * the player. Fast mode alarms use id 4001, and the classic bot turn is cancelled under id 4000.
 */
package com.meldelix.wwf3.game.domain;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.chartboost.heliumsdk.impl.et1;
import com.chartboost.heliumsdk.impl.SoloModeAlarmTask;
import com.chartboost.heliumsdk.impl.AlarmRescheduleTask;
import com.chartboost.heliumsdk.impl.GameAlarmScheduleRunnable;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.alarms.domain.SoloModeAlarmReceiver;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;

import java.util.List;
import java.util.PriorityQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameAlarmManager {

    public final SyncServiceManager syncServiceManager;

    public final SoloModeManager soloModeManager;

    public final GameRepository gameRepository;

    /**
     * Forwards move-submission events to handleSubmitMoveStarted; the constructor registers it
     * with GameObservers, so it is live as soon as the manager exists.
     */
    public IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {

        @Override // com.meldelix.wwf3.game.domain.SimpleGameCenterObserver
        public void onSubmitMoveStarted(Move move) {
            GameAlarmManager.this.handleSubmitMoveStarted(move);
        }
    };

    public MoveRepository moveRepository;

    public Words2Application application;

    @Inject
    public GameAlarmManager(Words2Application words2Application, GameObservers gameObservers, SyncServiceManager syncServiceManager, GameRepository gameRepository, SoloModeManager soloModeManager, MoveRepository moveRepository) {
        this.syncServiceManager = syncServiceManager;
        this.gameRepository = gameRepository;
        this.application = words2Application;
        this.soloModeManager = soloModeManager;
        this.moveRepository = moveRepository;
        gameObservers.addObserver(this.gameCenterObserver);
    }

    /**
     * The data URI embeds the game id, so intents for different games differ; the response type is
     * only an extra and tells onAlarmForOfflineGame which branch to run.
     */
    public final Intent buildAlarmIntent(long gameId, int responseType) {
        Intent intent = new Intent(this.application, SoloModeAlarmReceiver.class);
        intent.putExtra("PollType", "Force");
        intent.putExtra("GameId", gameId);
        intent.putExtra("offline_mode", true);
        intent.putExtra("offline_response_type", responseType);
        intent.setData(Uri.parse(this.application.getString(R.string.application_data_scheme) + "://" + this.application.getString(R.string.application_data_host) + "?solo_mode_game=" + gameId));
        return intent;
    }

    /**
     * Collects the last moves of unfinished games of the given type, other than the excluded one,
     * that were made by the player rather than the bot.
     */
    public final synchronized PriorityQueue<Move> getPendingPlayerMoves(long excludedGameId, GameCreateType gameCreateType) {
        List<Game> findGamesByCreateType = this.gameRepository.findGamesByCreateType(gameCreateType.zTrackString());
        int size = findGamesByCreateType.size();
        // The capacity is clamped to 1 because PriorityQueue rejects a capacity below 1, which
        // would otherwise happen when no game matches.
        PriorityQueue<Move> priorityQueue = new PriorityQueue<>(Math.max(size, 1), new et1(this));
        for (int i = 0; i < size; i++) {
            Game game = findGamesByCreateType.get(i);
            if (!game.isGameOver() && game.getGameId() != excludedGameId) {
                // A game with no recorded move throws MoveNotFoundException and is simply left
                // out.
                try {
                    Move lastMove = this.moveRepository.getLastMove(game.getGameId());
                    // The move is kept only if neither the coach nor the opponent made it, meaning
                    // the player is waiting on the bot.
                    if (!Words2Config.isWordsCoachId(lastMove.getUserId()) && lastMove.getUserId() != game.getOpponentId()) {
                        priorityQueue.add(lastMove);
                    }
                } catch (MoveNotFoundException e) {
                }
            }
        }
        return priorityQueue;
    }

    /**
     * Cancels whatever is registered under alarmId for this game's intent, then sets a one-shot
     * alarm on the elapsedRealtime clock; for example, a trigger 300000 ms ahead is below 600000,
     * so the flag is passed as true.
     */
    public final void scheduleAlarm(long gameId, long triggerAtElapsedMillis, int alarmId, int responseType) {
        Intent intent = buildAlarmIntent(gameId, responseType);
        this.syncServiceManager.cancelAlarm(this.application, intent, alarmId);
        // Flag alarms that are due within ten minutes
        this.syncServiceManager.scheduleNonRepeatingSync(this.application, intent, triggerAtElapsedMillis, triggerAtElapsedMillis - SystemClock.elapsedRealtime() < 600000, alarmId);
    }

    /**
     * Stores a wall-clock deadline (currentTimeMillis, not elapsedRealtime) as a string and
     * persists it; for example, now 1000000 plus 60000 stores "1060000". The game's custom data
     * map is changed in place before the repository update.
     */
    public final void updateFastModeExpiration(Game game, long expirationTime) {
        long currentTimeMillis = System.currentTimeMillis() + expirationTime;
        game.getCustomData().put("solo_mode_fast_game_expiration_timestamp", String.valueOf(currentTimeMillis));
        this.gameRepository.updateGameCustomData(game.getGameId(), game.getCustomData());
    }

    /**
     * Runs for every submitted move, but only unfinished solo games react; a game id with no
     * stored game is ignored.
     */
    private void handleSubmitMoveStarted(Move move) {
        long gameId = move.getGameId();
        try {
            Game game = this.gameRepository.getGame(gameId);
            GameCreateType mapCreateType = GameCreateType.mapCreateType(game.getCreateTypeString());
            if (Words2Config.isSoloModeGame(mapCreateType) && !game.isGameOver()) {
                if (mapCreateType == GameCreateType.OfflineSoloMode) {
                    // Only the player's own move starts the bot's turn; coach or opponent moves
                    // are skipped here.
                    if (!(Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId())) {
                        Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
                        long offlineSoloPlayResponseTime = Words2Config.getOfflineSoloPlayResponseTime();
                        // A null playback flag counts as false. With a positive response time the
                        // bot reply is deferred to a background task; otherwise the next bot move
                        // is refreshed right away.
                        if (offlineSoloPlayResponseTime > 0 && (isImmediatePlayback == null || !isImmediatePlayback.booleanValue())) {
                            UIUtils.runOnBackgroundThread(new SoloModeAlarmTask(this, offlineSoloPlayResponseTime, move, 1));
                        } else {
                            this.soloModeManager.refreshNextMoveInBackground(gameId);
                        }
                    }
                } else if (mapCreateType == GameCreateType.FastSoloMode) {
                    handleFastModeMove(move, game);
                }
            }
        } catch (GameNotFoundException e) {
        }
    }

    /**
     * Handles both sides of a fast solo turn: after a coach or opponent move the player gets an
     * expiry alarm, and after a player move the bot reply is scheduled.
     */
    public final void handleFastModeMove(Move move, Game game) {
        if (Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId()) {
            scheduleFastModeAlarm(game);
            return;
        }
        Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
        // The bot-reply alarm (type 2) and the expiry alarm (type 3) use the same id 4001 and game
        // URI, so the cancel step in scheduleAlarm targets the slot the expiry alarm used.
        if (isImmediatePlayback == null || !isImmediatePlayback.booleanValue()) {
            long fastModeExpirationTime = Words2Config.getFastModeExpirationTime();
            long offlineSoloPlayResponseTime = Words2Config.getOfflineSoloPlayResponseTime();
            updateFastModeExpiration(game, fastModeExpirationTime);
            long currentTimeMillis = System.currentTimeMillis() + offlineSoloPlayResponseTime;
            // Records on the move itself the wall-clock time the bot reply is due, next to the
            // elapsedRealtime alarm set below.
            move.getCustomProperties().put("solo_mode_next_move", String.valueOf(currentTimeMillis));
            this.moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), move.getCustomProperties());
            scheduleAlarm(game.getGameId(), SystemClock.elapsedRealtime() + offlineSoloPlayResponseTime, 4001, 2);
            return;
        }
        this.soloModeManager.refreshNextMoveInBackground(game.getGameId());
    }

    public void cancelAlarmClassicModeBotTurn(long gameId) {
        Intent intent = buildAlarmIntent(gameId, 4000);
        this.syncServiceManager.cancelAlarm(this.application, intent, 4000);
    }

    public void cancelAlarmFastModeBotTurn(long gameId) {
        Intent intent = buildAlarmIntent(gameId, 4001);
        this.syncServiceManager.cancelAlarm(this.application, intent, 4001);
    }

    /**
     * Dispatches on the response type stored by buildAlarmIntent. Missing extras default to game 0
     * and type -1, and -1 matches no branch, so such intents do nothing.
     */
    public synchronized void onAlarmForOfflineGame(Intent intent) {
        long longExtra = intent.getLongExtra("GameId", 0);
        int intExtra = intent.getIntExtra("offline_response_type", -1);
        if (intExtra == 1) {
            this.soloModeManager.refreshNextMoveInBackground(longExtra);
            cancelAlarmClassicModeBotTurn(longExtra);
            // After refreshing the bot move and cancelling id 4000, hands the game id and type 1
            // to a background task.
            UIUtils.runOnBackgroundThread(new GameAlarmScheduleRunnable(this, longExtra, intExtra));
        } else if (intExtra == 2) {
            this.soloModeManager.refreshNextMoveInBackground(longExtra);
            cancelAlarmFastModeBotTurn(longExtra);
        } else if (intExtra == 3) {
            try {
                Game game = this.gameRepository.getGame(longExtra);
                int offlineFastModeMaxAutoPass = Words2Config.getOfflineFastModeMaxAutoPass();
                // Only GameNotFoundException is caught, so a missing or non-numeric count makes
                // parseInt throw. With a maximum of 3, a stored count of 1 becomes 2 and the
                // player auto-passes; a stored count of 2 becomes 3, which is not below 3, so the
                // player resigns.
                int parseInt = Integer.parseInt(game.getCustomData().get("solo_mode_fast_game_autopass_count"));
                this.gameRepository.updateFastModeAutoPassCountToGame(game, parseInt + 1);
                if (parseInt + 1 < offlineFastModeMaxAutoPass) {
                    GameLogicCallbacks.automatePassMoveForPlayer(longExtra);
                } else {
                    GameLogicCallbacks.automateResignMoveForPlayer(longExtra);
                }
            } catch (GameNotFoundException e) {
            }
        }
    }

    public void resetAllSoloModeAlarms() {
        // Queues two background tasks, the first given game id 0 and response type 1; this method
        // returns without waiting for them.
        UIUtils.runOnBackgroundThread(new GameAlarmScheduleRunnable(this, 0, 1));
        UIUtils.runOnBackgroundThread(new AlarmRescheduleTask(this));
    }

    /**
     * Starts the player's turn clock: one expiration time sets both the stored wall-clock deadline
     * and a type 3 alarm, which leads to an auto-pass or resign when it fires.
     */
    public void scheduleFastModeAlarm(Game game) {
        long fastModeExpirationTime = Words2Config.getFastModeExpirationTime();
        updateFastModeExpiration(game, fastModeExpirationTime);
        scheduleAlarm(game.getGameId(), SystemClock.elapsedRealtime() + fastModeExpirationTime, 4001, 3);
    }
}
