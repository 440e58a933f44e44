/*
 * Schedules and handles the alarms that drive bot turns and turn expiry in solo-mode games. The
 * observer registered in the constructor reacts to each submitted move. For offline solo games it
 * records when the bot should reply and arms an alarm under request code 4000 with type 1. For
 * fast solo games it either starts the player's turn timer (type 3) or arms the bot reply (type
 * 2), both under request code 4001. When an alarm fires, onAlarmForOfflineGame dispatches on the
 * type carried in the intent; the classic path then rebuilds a priority queue of pending bot moves
 * to arm the next alarm. Next-move times are stored as wall-clock milliseconds, but alarm instants
 * are always built on the elapsed-realtime clock.
 */
package com.meldelix.words2.game.domain;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.alarms.domain.SoloModeAlarmReceiver;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope matters here because the constructor registers an observer, so each extra
 * instance would add another observer reacting to the same moves.
 */
@Singleton
public class GameAlarmManager {

    private static final String logTag = "GameAlarmManager";
    private Words2Application application;
    private final SyncServiceManager syncServiceManager;
    private final GameRepository gameRepository;
    private MoveRepository moveRepository;
    private final SoloModeManager soloModeManager;

    /**
     * Field initializers run before this body, so gameCenterObserver is already built when it is
     * registered; GameObservers is used only for that registration and is not kept.
     */
    @Inject
    GameAlarmManager(Words2Application application, GameObservers observers, SyncServiceManager syncServiceManager, GameRepository gameRepository, SoloModeManager soloModeManager, MoveRepository moveRepository) {
        this.syncServiceManager = syncServiceManager;
        this.gameRepository = gameRepository;
        this.application = application;
        this.soloModeManager = soloModeManager;
        this.moveRepository = moveRepository;

        observers.addObserver(this.gameCenterObserver);
    }

    private IGameCenterObserver gameCenterObserver =  new SimpleGameCenterObserver() {
        // Runs when a move submission starts. It looks up the move's game and ignores anything
        // that is not an unfinished solo-mode game; an unknown game ends the callback with nothing
        // scheduled.
        @Override
        public final void onSubmitMoveStarted(Move move) {
            long gameId = move.getGameId();
            try {
                Game game = gameRepository.getGame(gameId);
                GameCreateType gameCreateType = GameCreateType.mapCreateType(game.getCreateTypeString());
                if (Words2Config.isSoloModeGame(gameCreateType)) {
                    if (game.isGameOver()) {
                        return;
                    }
                    if (gameCreateType == GameCreateType.OfflineSoloMode) {
                        // A move counts as the user's here when its author is the coach id or the
                        // game's opponent id; only moves by anyone else lead to a scheduled reply
                        // in this branch.
                        boolean isUserMove = Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId();
                        if (!isUserMove) {
                            Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
                            long multiplayerSoloModeResponseTime = Words2Config.getOfflineSoloPlayResponseTime();
                            // A positive response time without immediate playback delays the
                            // reply; otherwise the else branch requests the bot move at once.
                            if (multiplayerSoloModeResponseTime > 0 &&
                                    (isImmediatePlayback == null || !isImmediatePlayback)) {
                                // Two clocks are kept: the alarm needs an elapsed-realtime
                                // instant, the move records a wall-clock one. With a 30000 ms
                                // response time and elapsed realtime 1000000, the alarm is set for
                                // 1030000, and a wall clock of T stores T+30000.
                                long nextBotMoveTime = multiplayerSoloModeResponseTime + SystemClock.elapsedRealtime();
                                long nextMoveTime = multiplayerSoloModeResponseTime + System.currentTimeMillis();
                                Map<String, String> customProperties = move.getCustomProperties();
                                customProperties.put("solo_mode_next_move", String.valueOf(nextMoveTime));
                                moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), customProperties);
                                // The queue holds other offline solo games' pending bot moves,
                                // this game excluded; the alarm is armed only if none is pending
                                // or the earliest of them is due no sooner than this reply.
                                PriorityQueue<Move> nextMoves = getOfflineSoloModeMoves(move.getGameId());
                                if (nextMoves.isEmpty() || soloModeManager.getNextMoveTimeFromMove(nextMoves.peek(), System.currentTimeMillis()) >= nextMoveTime) {
                                    scheduleAlarm(move.getGameId(), nextBotMoveTime, 4000, 1);
                                }
                            } else {
                                soloModeManager.scheduleOfflineMove(gameId);
                            }
                        }
                    } else if (gameCreateType == GameCreateType.FastSoloMode) {
                        boolean isUserMove = Words2Config.isWordsCoachId(move.getUserId()) || move.getUserId() == game.getOpponentId();
                        // For a move by the coach or opponent, the player's turn timer starts, and
                        // its type 3 alarm will auto-pass or resign when it runs out.
                        if (isUserMove) {
                            startFastModeTimer(game);
                        } else {
                            Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
                            // Immediate playback requests the bot move now, with no alarm and no
                            // expiration stored.
                            if (isImmediatePlayback != null && isImmediatePlayback) {
                                soloModeManager.scheduleOfflineMove(game.getGameId());
                            } else {
                                long fastModeExpiration = Words2Config.getFastModeExpirationTime();
                                long gameTurnMargin = Words2Config.getOfflineSoloPlayResponseTime();

                                // expiration of the game's turn timer
                                setFastModeExpiration(game, fastModeExpiration);

                                // time of the bot's reply after the user has submitted a move
                                long nextMoveTime = System.currentTimeMillis() + gameTurnMargin;
                                move.getCustomProperties().put("solo_mode_next_move", String.valueOf(nextMoveTime));

                                // The updated properties are persisted through the repository;
                                // changing the in-memory map alone does not store them.
                                moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), move.getCustomProperties());
                                // A type 2 alarm after the margin: a 5000 ms margin fires 5000 ms
                                // of elapsed realtime from now.
                                scheduleFastModeAlarm(game, 2, gameTurnMargin);
                            }
                        }
                    }
                }
            } catch (GameNotFoundException e) {
                return;
            }
        }
    };

    /**
     * Builds the intent the alarm delivers to SoloModeAlarmReceiver, carrying a forced poll type,
     * the game id and the alarm type as extras. The data URI also embeds the game id, and
     * Android's intent equality (filterEquals) compares data but not extras, so intents for
     * different games differ while those for one game match whatever their alarm type.
     */
    private Intent createAlarmIntent(long gameId, int alarmType) {
        Intent offlineIntent = new Intent(application, SoloModeAlarmReceiver.class);
        offlineIntent.putExtra("PollType", SyncService.SyncServicePollType.Force.name());
        offlineIntent.putExtra("GameId", gameId);
        offlineIntent.putExtra("offline_mode", true);
        offlineIntent.putExtra("offline_response_type", alarmType);
        offlineIntent.setData(Uri.parse(application.getString(R.string.application_data_scheme) + "://" + application.getString(R.string.application_data_host) + "?solo_mode_game=" + gameId));
        return offlineIntent;
    }

    /**
     * Cancels any alarm registered for the same intent and request code, then schedules a one-shot
     * alarm at nextBotMoveTime on the elapsed-realtime clock.
     */
    private void scheduleAlarm(long gameId, long nextBotMoveTime, int requestId, int alarmType) {
        Intent offlineIntent = createAlarmIntent(gameId, alarmType);
        syncServiceManager.cancelAlarm(application, offlineIntent, requestId);

        // Alarms due in under 600000 ms are flagged short: one 30000 ms ahead is short, one 900000
        // ms ahead is not. A time already past gives a negative difference and also counts as
        // short.
        boolean isShort = nextBotMoveTime - SystemClock.elapsedRealtime() < 600000;
        syncServiceManager.scheduleNonRepeatingSync(application, offlineIntent, nextBotMoveTime, isShort, requestId);
    }

    /**
     * Entry point for a fired alarm, synchronized with the other synchronized methods of this
     * instance. A missing GameId reads as 0 and a missing type as -1, which matches no branch and
     * does nothing.
     */
    public synchronized void onAlarmForOfflineGame(final Intent intent) {
        long gameId = intent.getLongExtra("GameId", 0L);
        int responseType = intent.getIntExtra("offline_response_type", -1);
        if (responseType == 1) {
            // Type 1 (classic offline reply): requests the bot move, cancels this game's alarm,
            // then arms the alarm for the pending move due soonest among the other games, with
            // this game passed as the one to skip.
            soloModeManager.scheduleOfflineMove(gameId);
            cancelAlarmClassicModeBotTurn(gameId);
            rescheduleBotTurnAlarm(gameId, responseType);
        } else if (responseType == 2) {
            // Type 2 (fast mode reply): requests the bot move and cancels this game's 4001 alarm;
            // no further alarm is armed in this branch.
            soloModeManager.scheduleOfflineMove(gameId);
            cancelAlarmFastModeBotTurn(gameId);

        } else if (responseType == 3) {
            // Type 3 (the player's fast turn ran out): the auto-pass count must already be stored
            // as a decimal string. It is incremented, saved and compared with the configured
            // limit: with a limit of 3, a stored "2" becomes 3 and resigns, while "1" becomes 2
            // and only passes. An unknown game is ignored.
            try {
                Game game = gameRepository.getGame(gameId);
                int autoResignThreshold = Words2Config.getOfflineFastModeMaxAutoPass();
                Map<String, String> customData = game.getCustomData();
                int autoPassCount = Integer.parseInt(customData.get("solo_mode_fast_game_autopass_count"));
                autoPassCount += 1;
                gameRepository.updateFastModeAutoPassCountToGame(game, autoPassCount);
                if (autoPassCount >= autoResignThreshold) {
                    GameLogicCallbacks.automateResignMoveForPlayer(gameId);
                } else {
                    GameLogicCallbacks.automatePassMoveForPlayer(gameId);
                }
            } catch (GameNotFoundException e) {
            }
        }
    }

    /**
     * Rebuilds both alarms from stored games. The classic alarm is rearmed with 0 as the id to
     * skip; the fast alarm is armed for the fast solo move due first, or cancelled when none is
     * pending. The fast part holds soloModeManager.lock.
     */
    public synchronized void resetAllSoloModeAlarms() {
        rescheduleBotTurnAlarm(0, 1);
        synchronized (soloModeManager.lock) {
            PriorityQueue<Move> moves = getFastSoloModeMoves(0);
            if (moves.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                long timeFromMove = soloModeManager.getNextMoveTimeFromMove(moves.peek(), currentTimeMillis);
                // The wall-clock due time is converted to elapsed realtime by its offset from now:
                // a move due at now+5000 fires 5000 ms after the current elapsed realtime, and an
                // overdue move gives an instant already past.
                long timeFromNow = timeFromMove - System.currentTimeMillis();
                long nextBotMoveTime = timeFromNow + SystemClock.elapsedRealtime();

                scheduleAlarm(moves.peek().getGameId(), nextBotMoveTime, 4001, 2);
            } else {
                Intent offlineIntent = createAlarmIntent(-1, 4001);
                syncServiceManager.cancelAlarm(application, offlineIntent, 4001);
            }
        }
    }

    /**
     * Cancels the classic offline alarm (request code 4000) whose intent is built for this game
     * id.
     */
    public void cancelAlarmClassicModeBotTurn(long gameId) {
        Intent offlineIntent = createAlarmIntent(gameId, 4000);
        syncServiceManager.cancelAlarm(application, offlineIntent, 4000);
    }

    public void cancelAlarmFastModeBotTurn(long gameId) {
        Intent offlineIntent = createAlarmIntent(gameId, 4001);
        syncServiceManager.cancelAlarm(application, offlineIntent, 4001);
    }

    /**
     * Arms the classic 4000 alarm for the offline solo game whose bot move is due soonest,
     * skipping gameId and tagging the alarm with alarmType. With no pending move it cancels
     * instead. The whole step runs under soloModeManager.lock.
     */
    private void rescheduleBotTurnAlarm(long gameId, int alarmType) {
        synchronized (soloModeManager.lock) {
            PriorityQueue<Move> moves = getOfflineSoloModeMoves(gameId);
            if (moves.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                long timeFromMove = soloModeManager.getNextMoveTimeFromMove(moves.peek(), currentTimeMillis);
                long timeFromNow = timeFromMove - System.currentTimeMillis();
                long nextBotMoveTime = timeFromNow + SystemClock.elapsedRealtime();

                scheduleAlarm(moves.peek().getGameId(), nextBotMoveTime, 4000, alarmType);

            } else {
                Intent offlineIntent = createAlarmIntent(-1, 4000);
                syncServiceManager.cancelAlarm(application, offlineIntent, 4000);
            }
        }
    }

    /**
     * Stores an absolute wall-clock expiry, now plus the given duration in ms, in the game's
     * custom data and persists it: 60000 at time T stores T+60000.
     */
    private void setFastModeExpiration(Game game, long gameHrExpiration) {
        long time = System.currentTimeMillis();
        long fastModeExpirationTimestamp = gameHrExpiration + time;
        game.getCustomData().put("solo_mode_fast_game_expiration_timestamp", String.valueOf(fastModeExpirationTimestamp));
        gameRepository.updateGameCustomData(game.getGameId(), game.getCustomData());
    }

    /**
     * The same duration is stored as a wall-clock expiry and armed as a type 3 alarm under request
     * code 4001.
     */
    final void startFastModeTimer(Game game) {
        // time the user has to take a turn before the alarm auto-passes for them
        long gameHrExpiration = Words2Config.getFastModeExpirationTime();

        setFastModeExpiration(game, gameHrExpiration);
        scheduleFastModeAlarm(game, 3, gameHrExpiration);
    }

    /**
     * Converts a delay in ms to an elapsed-realtime instant and schedules it for this game under
     * request code 4001.
     */
    private void scheduleFastModeAlarm(Game game, int alarmType, long timeUntilGameExpiration) {
        long nextBotMoveFastMode = timeUntilGameExpiration + SystemClock.elapsedRealtime();
        scheduleAlarm(game.getGameId(), nextBotMoveFastMode, 4001, alarmType);
    }

    /**
     * The gameIdToIgnore argument is not passed on; 0 is used as the id to skip.
     */
    private synchronized PriorityQueue<Move> getFastSoloModeMoves(long gameIdToIgnore) {
        return getSoloModeMoveQueue(0, GameCreateType.FastSoloMode);
    }

    private synchronized PriorityQueue<Move> getSoloModeMoveQueue(long gameIdToIgnore, GameCreateType createType) {
        // queue the last move of every running game of this type, ordered by next move time
        List<Game> multiplayerGames = gameRepository.findGamesByCreateType(createType.zTrackString());
        int size = multiplayerGames.size();
        // PriorityQueue rejects an initial capacity below 1, so the capacity is at least 1 even
        // when no game of this type exists.
        PriorityQueue<Move> sortedQueue = new PriorityQueue<>(Math.max(size, 1), (Move lhs, Move rhs) -> compareMoves(lhs, rhs));
        for (int i = 0; i < size; i++) {
            Game game = multiplayerGames.get(i);
            // Finished games and the skipped id are left out; a game with no recorded move throws
            // MoveNotFoundException and is skipped.
            if(!game.isGameOver() && game.getGameId() != gameIdToIgnore) {
                try {
                    Move lastMove = moveRepository.getLastMove(game.getGameId());
                    boolean isUserMove = Words2Config.isWordsCoachId(lastMove.getUserId()) || lastMove.getUserId() == game.getOpponentId();
                    if (!isUserMove) {
                        sortedQueue.add(lastMove);
                    }
                } catch (MoveNotFoundException e) {
                }
            }
        }
        return sortedQueue;
    }

    /**
     * Orders moves by next move time, earliest first. It never returns 0: equal times give 1, so
     * ties have no fixed order, and each side reads the current time separately.
     */
    private int compareMoves(Move lhs, Move rhs) {
        if (soloModeManager.getNextMoveTimeFromMove(lhs, System.currentTimeMillis()) < soloModeManager.getNextMoveTimeFromMove(rhs, System.currentTimeMillis())) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Offline solo counterpart of getFastSoloModeMoves; unlike it, this passes the id to skip
     * through.
     */
    private synchronized PriorityQueue<Move> getOfflineSoloModeMoves(long gameIdToIgnore) {
        return getSoloModeMoveQueue(gameIdToIgnore, GameCreateType.OfflineSoloMode);
    }
}
