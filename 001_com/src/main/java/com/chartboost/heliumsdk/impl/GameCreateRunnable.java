/*
 * Builds a new Game from the values captured at construction, finishes its creation through the
 * GameCreateManager, then resolves the React Native promise with true. Because every input is
 * fixed up front, the runnable can be posted and run later.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.domain.GameCreateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class GameCreateRunnable implements Runnable {
    public final GameCreateManager gameCreateManager;
    public final long gameId;
    public final long createdByUserId;
    public final long opponentUserId;
    public final String opponentName;
    public final long randomSeed;
    public final GameData gameData;
    public final GameCreateType gameCreateType;
    public final Promise promise;

    public GameCreateRunnable(GameCreateManager gameCreateManager, long j, long j2, long j3, String str, long j4, GameData gameData, GameCreateType gameCreateType, Promise promise) {
        this.gameCreateManager = gameCreateManager;
        this.gameId = j;
        this.createdByUserId = j2;
        this.opponentUserId = j3;
        this.opponentName = str;
        this.randomSeed = j4;
        this.gameData = gameData;
        this.gameCreateType = gameCreateType;
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The creation date is taken when run executes, not when the runnable was built. The
        // create type supplies its tracking string, and the game data supplies its language.
        Game game = new Game(this.gameId, new Date(), this.createdByUserId, 0L, this.opponentUserId, this.opponentName, false,
                this.randomSeed, 0, this.gameData, new HashMap(), this.gameCreateType.zTrackString(),
                this.gameData.gameLanguage(), new ArrayList());
        // Only fast solo mode gets these steps: the auto-pass count is set to 0 and the tracker is
        // told of the new game. Both happen before the shared initialization below.
        if (this.gameCreateType == GameCreateType.FastSoloMode) {
            this.gameCreateManager.fastModeManager.updateFastModeAutoPassCountToGame(game, 0);
            this.gameCreateManager.gameTracker.onFastSoloGameCreated(game);
        }
        this.gameCreateManager.finishGameInitializationAndGameCreate(game, true);
        // The promise resolves only after finishGameInitializationAndGameCreate has returned.
        this.promise.resolve(Boolean.TRUE);
    }
}
