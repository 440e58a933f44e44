/*
 * Sends a nudge for a game through the game repository, and decides whether a nudge should be
 * offered for a game. nudgeGame loads the game first, then passes the repository a callback that
 * stamps the game's nudge time and writes the game's data back, and then forwards completion to
 * the caller's callback. The sent nudge is recorded in the same call, without waiting for that
 * callback. shouldOfferNudge checks the config flag, the game's state and the time since the last
 * update. isNewlyNudged compares a game with an earlier snapshot of it.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NudgeManager {
  private GameRepository gameRepository;
  private Words2Application application;

  @Inject
  NudgeManager(GameRepository gameRepository, Words2Application application) {
    this.gameRepository = gameRepository;
    this.application = application;
  }

  public void nudgeGame(long gameId, AppModelCallback<Void> appModelCallback, ThreadMode mode) throws GameNotFoundException {
    // If the game cannot be loaded, GameNotFoundException leaves this method before any request is
    // sent or recorded.
    final Game game = this.gameRepository.getGame(gameId);

    SimpleRemoteServiceCallback<Void,Void> simpleRemoteServiceCallback = new
      SimpleRemoteServiceCallback<Void, Void>(this.application, appModelCallback) {
        @Override
        public final void onPostExecute(int statusCode, Void body) {
          // This is the game object loaded before the request, so its in-memory fields are what
          // gets saved after the timestamp is set.
          game.setNudgedTimestamp(System.currentTimeMillis());

          gameRepository.updateGameData(gameId,
              game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());
        }

        @Override
        public final void onComplete(int statusCode, Void body) {
          // The caller's callback may be null; completion is then simply dropped.
          if (appModelCallback != null) {
            appModelCallback.onComplete(body);
          }
        }
    };

    this.gameRepository.nudgeGame(gameId, simpleRemoteServiceCallback);
    // This runs as soon as the repository call returns, not from the callback.
    this.gameRepository.recordSentNudge(gameId);
  }

  public boolean shouldOfferNudge(Game game) {
    // A null game or disabled reminders never offer a nudge.
    if (!Config.getNudgeRemindersEnabled() || game == null) {
      return false;
    }

    GameDisplayState state = game.getGameDisplayState();
    if (state == GameDisplayState.MOVE_OPPONENT && !game.isGameOver() && game.getOpponentId() != 4) {
      // A game that already has a nudge timestamp is not offered another.
      if (game.getNudgeTimestamp() != null) {
        return false;
      }

      Date lastMoved = game.getUpdatedAt();
      if (lastMoved == null) {
        return false;
      }

      long now = System.currentTimeMillis();
      long difference = now - lastMoved.getTime();
      // Integer division truncates to whole hours, so 119 minutes since the last update gives 1.
      long hours = difference / (1000 * 60 * 60);
      // The config value is divided by 60.0 into a fraction; with 90 it is 1.5, so 1 hour gives
      // false and 2 hours gives true.
      return hours >= (Config.getNudgeMinimumTime() / 60.0f);
    }

    return false;
  }

  /**
   * True only when the new game has a nudge timestamp and the old snapshot is null or had none;
   * game itself must not be null.
   */
  static boolean isNewlyNudged(Game game, Game oldGame) {
    Date oldTimestamp = oldGame != null ? oldGame.getNudgeTimestamp() : null;
    return game.getNudgeTimestamp() != null && oldTimestamp == null;
  }

}
