/*
 * Creates a local offline game on a background thread and hands it to an optional callback on the
 * main thread. doInBackground picks an unused offline id, builds the Game from the values captured
 * by the constructor, fills the letter bag for fast solo mode, and has the game center finish
 * creation. AsyncTask then passes the returned game to onPostExecute.
 */
package com.meldelix.words2.appmodel;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.network.game.GameData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

final class Words2GameCenter$9 extends AsyncTask<Void, Void, Game> {
    final Words2GameCenter gameCenter;
    final long creatorUserId;
    final long opponent;
    final String gameName;
    final long randomSeed;
    final GameData gameData;
    final Game.CreateType createType;
    final AppModelCallback completeCallback;

    Words2GameCenter$9(Words2GameCenter words2GameCenter, long creatorUserId,
            long opponent, String gameName,
            long randomSeed, GameData gameData,
            Game.CreateType createType,
            AppModelCallback completeCallback) {
        this.gameCenter = words2GameCenter;
        this.creatorUserId = creatorUserId;
        this.opponent = opponent;
        this.gameName = gameName;
        this.randomSeed = randomSeed;
        this.gameData = gameData;
        this.createType = createType;
        this.completeCallback = completeCallback;

    }

    @Override
    protected final Game doInBackground(Void... params) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_GAME_CREATION");
        Game game;
        long nextOfflineGameId = this.gameCenter.getNextOfflineGameId();
        // Keep drawing ids until one is free; a missing game ends the search
        try {
            // A non-null game means the id is already taken, so the clash is logged and another id
            // is drawn. A null result ends the loop just as GameNotFoundException does, and both
            // keep the last id drawn.
            while (this.gameCenter.mLocalStorage.getGame(nextOfflineGameId) != null) {
                this.gameCenter.mExceptionLogger.caughtException(new Throwable("Tried to create a solo game with duplicate ID=" + nextOfflineGameId));
                nextOfflineGameId = this.gameCenter.getNextOfflineGameId();
            }
        } catch (GameNotFoundException e) {
        }


        // A negative randomSeed asks for a fresh seed. For example, -1 becomes new
        // Random().nextInt(Integer.MAX_VALUE), a value from 0 to 2147483646, while 42 is kept as
        // is.
        game = new Game(nextOfflineGameId, new Date(), this.creatorUserId, 0,
                this.opponent, this.gameName, false, false,
                this.randomSeed < 0 ? new Random().nextInt(Integer.MAX_VALUE) : this.randomSeed,
                0, this.gameData, new HashMap(), 0, this.createType.zTrackString(), this.gameData.gameLanguage, new ArrayList());
        // Only fast solo games get a tile added before the player's bag is reordered.
        if (this.createType == Game.CreateType.FastSoloMode) {
            this.gameCenter.addTileToLetterBag(game);
            this.gameCenter.reorderPlayerLetterBag(game);

        }
        // This runs on the worker thread before the return, so the callback only sees a finished
        // game.
        this.gameCenter.finishGameInitializationAndGameCreate(game);
        return game;
    }

    @Override
    protected final void onPostExecute(Game game) {
        // A null callback skips only the notification; the game is still created.
        if (this.completeCallback != null) {
            this.completeCallback.onComplete(game);
        }
    }
}
