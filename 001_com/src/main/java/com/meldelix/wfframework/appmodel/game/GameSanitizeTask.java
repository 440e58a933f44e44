package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reconciles local games with the server's game id lists by turn group: your turn, their turn and
 * game over.
 */
class GameSanitizeTask implements Runnable
{
  final GameCenter gameCenter;

  GameSanitizeTask(final GameCenter inGameCenter)
  {
    gameCenter = inGameCenter;
  }

  @Override
  public void run() {
    GameDatabaseStorage gameStorage = gameCenter.mLocalStorage.getGameStorage();
    List<Long> yourTurnGames = gameStorage.getGameIds(false, Game.DisplayState.MOVE_USER);
    List<Long> theirTurnGames = gameStorage.getGameIds(false, Game.DisplayState.MOVE_OPPONENT);
    List<Long> endOfGameGames = gameStorage.getGameIds(false, Game.DisplayState.INVITE_DECLINED_USER,
            Game.DisplayState.HIDDEN, Game.DisplayState.DRAW, Game.DisplayState.WON_USER,
            Game.DisplayState.WON_OPPONENT, Game.DisplayState.RESIGNED_USER,
            Game.DisplayState.RESIGNED_OPPONENT);

    Set<Long> yourTurnLocal = new HashSet<Long>(yourTurnGames);
    Set<Long> theirTurnLocal = new HashSet<Long>(theirTurnGames);
    Set<Long> endOfGamelocal = new HashSet<Long>(endOfGameGames);

    try
    {
      User currentUser = gameCenter.mLocalStorage.getUser();
      Set<Long> yourTurnServer = currentUser.getYourTurnServerGameIds();
      Set<Long> theirTurnServer = currentUser.getTheirTurnServerGameIds();
      // The server's game-over set is the full server game id set minus both turn sets. For
      // example, {1,2,3} minus your turn {1} and their turn {2} leaves {3}. This removeAll may
      // change the set the user object returned.
      Set<Long> gameOverServer = currentUser.getServerGameIds();

      // games still in one of the turn lists are not treated as over
      gameOverServer.removeAll(yourTurnServer);
      gameOverServer.removeAll(theirTurnServer);

      gameCenter.reconcileGames(yourTurnLocal, yourTurnServer, false, "your_turn");
      gameCenter.reconcileGames(theirTurnLocal, theirTurnServer, false, "their_turn");
      // Only the game-over group is reconciled with the true flag.
      gameCenter.reconcileGames(endOfGamelocal, gameOverServer, true, "game_over");
    } catch (UserNotFoundException mError)
    {
      // A new exception is logged instead of the caught one, so the original stack trace is not
      // kept.
      gameCenter.mExceptionLogger
              .caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
    }
  }
}
