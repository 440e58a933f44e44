package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App-wide access to games: creation, lookups, move submission, syncing with the server and
 * observers.
 */
public interface IGameCenter {

    boolean shouldOfferNudge(Game game);

    // defines whether the user is permitted to nudge.
    boolean isNudgeSupported();

    /**
     * Your-turn games to move through from the given game; the index and count methods below refer
     * to the same ordering.
     */
    List<Game> getNextYourTurnGames(long gameId);

    /**
     * Finds the your-turn game that now sits at a position an earlier game occupied.
     */
    Game getNextYourTurnGameForGameThatWasAt(int index);

    int getYourTurnGameIndex(long gameId);

    int getYourTurnGameCount(long gameId);

    int getYourTurnGameCount();

    /*
     * Create game against user.
     */
    void createGameAgainstUser(long userId, Game.CreateType createType, AppModelCallback<Game> callback, ThreadMode threadMode, Game.GameLanguage language, GameData gameData) throws UserNotFoundException;

    /*
     * Create game against a facebook friend
     */
    void createGameAgainstFacebookFriend(long facebookId, boolean challengeFriends, Game.CreateType createType, Game.GameLanguage language, AppModelCallback<Game> callback, ThreadMode threadMode);

    /*
     * Create rematch game
     * keepOpponent:
     * True: Create a game against the same opponent.
     * False: Matchmaking rematch.
     */
    void createRematchGame(long gameId, AppModelCallback<Game> callback, ThreadMode threadMode, boolean keepOpponent) throws UserNotFoundException, GameNotFoundException;

    /**
     * Sets or clears the hidden flag; throws when the id is unknown.
     */
    void hideGame(long gameId, boolean hidden) throws GameNotFoundException;

    void nudgeGame(long gameId, AppModelCallback<Void> callback, ThreadMode threadMode) throws GameNotFoundException;

    /**
     * Sends any queued moves for the game to the server.
     */
    void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException;

    void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode threadMode);

    // Sets the game that the user would like to look at
    void setCurrentGame(long gameId, AppModelCallback<IGameManager> callback);

    /**
     * Explicitly exit the current game.
     */
    void exitCurrentGame();

    /**
     * @return Whether the user has a game ID set.
     */
    boolean hasCurrentGame();

    long getCurrentGameId() throws GameNotFoundException;

    IGameManager getCurrentGameManager() throws GameNotFoundException;

    /**
     * Fetches the Game with the given game ID.
     */
    Game getGame(long gameId) throws GameNotFoundException;

    /*
     * Returns the games in the given display states.
     */
    List<Game> getGames(boolean includePassAndPlay, Game.DisplayState... displayStates);

    /*
     * Returns games, limited by the given count of your-turn games.
     */
    List<Game> getGames(int yourTurnGamesLimit, boolean includePassAndPlay);

    /**
     * This method allows you to add moves to a game.
     */
    void addMove(long gameId,
                 long userId,
                 int moveIndex,
                 int x1,
                 int y1,
                 int x2,
                 int y2,
                 int promoted,
                 String text,
                 int timeTaken,
                 Map<String, String> gamerDataMap,
                 ISubmitGameActionCallback<Move> callback)
        throws GameNotFoundException;

    /**
     * This method allows you to add a Swap+ move for a game.
     */
    void addSwapPlusPartialMove(long gameId, String tiles, int width, int height, long serverId, ISubmitGameActionCallback<PartialMove> callback)
        throws GameNotFoundException;

    /**
     * Applies the preserved state to the given game.
     */
    void applyPreservedStateForGame(Game g);

    /**
     * Gives the app controller a chance to sync state with the server.
     *
     * @throws UserNotFoundException         if user is not valid at the time function is called.
     */
    void refreshState(SyncService.SyncServicePollType pollType) throws UserNotFoundException;

    /**
     * Gives the app controller a chance to sync state with the server.
     *
     * @throws UserNotFoundException         if user is not valid at the time function is called.
     */
    void refreshState(SyncService.SyncServicePollType pollType,Intent intent) throws UserNotFoundException;

    /**
     * Reports to the server that local replay of this game disagreed with its moves; reason is a
     * short tag.
     */
    void markGameAsOutOfSync(long gameId, String reason);

    /**
     * Version number for Swap+ partial moves.
     */
    int tileSwapPlusVersion();

    int getMaximumSupportedGameVersion();

    void addObserver(IGameCenterObserver observer);

    void removeObserver(IGameCenterObserver observer);

    /**
     * Adds the given preserved game data to the game with the given ID.
     */
    void updateGameData(long gameId, Map<String, String> addedData);

    /**
     * Sets the IDs of games which were hidden when our state was preserved.
     */
    void setPreservedHiddenGames(ArrayList<Long> hiddenGameIds);

    /**
     * Sets the IDs of games which we viewed the result of, when our state was preserved.
     */
    void setPreservedViewedResultGames(ArrayList<Long> viewedResultGameIds);

    /**
     * Two overloads take a game or its id.
     */
    boolean isBrandedSoloPlay(Game game);

    boolean isBrandedSoloPlay(long gameId);
}
