/*
 * Builds the JSON game description handed to native game code through getGameDataString, and keeps
 * it current. loadGameData starts from the stored GameData JSON and adds game_info, both players,
 * language, board mode and a timestamp taken from GameRepository and IUserCenter. It then calls
 * appendMoves, which rebuilds the moves array from MoveRepository. update compares the cached JSON
 * and move counters with the repositories and chooses to append moves, rebuild the moves array or
 * reload fully. Instances are shared per game id through the static gameDataCache. JSON failures
 * go through handleJsonError, which passes the current JSON to the native crash log before
 * reporting the exception.
 */
package com.meldelix.wwf3.game.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.R;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf3.jni.Words2Bindings;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.IUserCenter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the game data JSON that is passed to the native game code, built from the game, user and
 * move data kept elsewhere.
 */
@AutoFactory
public class Words2GameData {
    /**
     * Process-wide map from game id to its instance. getGameDataForGame fills it and
     * removeGameDataForGame drops entries, so callers for one game share the same JSON and move
     * counters.
     */
    public static HashMap<Long, Words2GameData> gameDataCache = new HashMap<>();

    /**
     * Long.MIN_VALUE when built by the constructor that takes no game id.
     */
    public final long mGameId;
    /**
     * Name shown for the opponent in bot games; setBotName only ever replaces it with a non-empty
     * value.
     */
    @Nullable public String mBotName;
    @NonNull public final ExceptionLogger mExceptionLogger;
    @NonNull public final ServerTimeProvider mServerTimeProvider;
    @NonNull public final IUserCenter mUserCenter;
    @NonNull public final IGameVersionManager mGameVersionManager;
    @NonNull public final Context mContext;

    /**
     * Stays null for instances built without a game id; update checks this and skips refreshing.
     */
    public GameRepository mGameRepository;
    public MoveRepository mMoveRepository;

    /**
     * The JSON passed to native code. loadGameData replaces it as a whole, while appendMoves and
     * the setters edit it in place.
     */
    public JSONObject mGameData;
    /**
     * Id of the last move written by appendMoves, or -1 when none was written; update compares it
     * with the repository's last move.
     */
    public long mLastMoveId = -1;
    /**
     * Accepted-invite flag captured at the last build; update compares it on one-move games to
     * decide on a rebuild.
     */
    public boolean mAcceptedInvite;
    /**
     * Number of moves the repository returned at the last appendMoves; update compares it with the
     * last move index plus one.
     */
    public int mMoveCount;
    /**
     * Bot name last written into the opponent info, so update can tell when mBotName has changed
     * since then.
     */
    public String mDisplayedBotName;

    /**
     * Builds fixed default data not tied to a stored game: id Long.MIN_VALUE, players with ids 0
     * and 1, English, classic board. mGameRepository stays null here, so update returns at once
     * for such instances.
     */
    public Words2GameData(@Provided @NonNull final ExceptionLogger exceptionLogger,
                          @Provided @NonNull final ServerTimeProvider serverTimeProvider,
                          @Provided @NonNull final IUserCenter userCenter,
                          @Provided @NonNull final IGameVersionManager versionManager,
                          @Named("application_context") @Provided @NonNull final Context context,
                          @Provided @NonNull final MoveRepository moveRepository) {
        mMoveRepository = moveRepository;
        mGameId = Long.MIN_VALUE;
        mBotName = null;
        mExceptionLogger = exceptionLogger;
        mServerTimeProvider = serverTimeProvider;
        mUserCenter = userCenter;
        mGameVersionManager = versionManager;
        mContext = context;

        try {
            JSONObject mGameInfo = new JSONObject();
            mGameInfo.put("game_id", mGameId);
            mGameInfo.put("game_version", 0);
            mGameInfo.put("seed", 0);
            mGameInfo.put("creator_id", 0);
            mGameInfo.put("accepted_invite", false);
            // Lists each rack index once; with a seven-tile rack this is the form isValidTileRack
            // accepts.
            mGameInfo.put("tile_rack_state", "0123456");
            mGameInfo.put("create_type", "Unknown");
            mGameInfo.put("should_show_eog_dialog", true);

            JSONObject mPlayer1 = new JSONObject();
            mPlayer1.put("user_id", 0);
            mPlayer1.put("facebook_id", -1);
            mPlayer1.put("display_name", "Player1");
            mPlayer1.put("locale", "en");
            mPlayer1.put("multilingual_enabled", false);

            JSONObject mPlayer2 = new JSONObject();
            mPlayer2.put("user_id", 1);
            mPlayer2.put("facebook_id", -1);
            mPlayer2.put("display_name", "Player2");
            mPlayer2.put("locale", "en");
            mPlayer2.put("multilingual_enabled", false);

            mGameData = new JSONObject();
            mGameData.put("game_info", mGameInfo);
            mGameData.put("player1", mPlayer1);
            mGameData.put("player2", mPlayer2);
            mGameData.put("game_lang", "en");
            mGameData.put("game_mode", GameBoardMode.CLASSIC.value);
            // Whole seconds of the adjusted clock; appendMoves replaces it with the newest move's
            // time if any move is appended.
            mGameData.put("last_move_timestamp", toSecondsString(mServerTimeProvider.getClientServerAdjustedTime()));

            // appendMoves asks MoveRepository for moves of game id Long.MIN_VALUE and fills the
            // moves array with whatever comes back.
            appendMoves();
            mAcceptedInvite = false;
        } catch (JSONException jsonException) {
            handleJsonError(jsonException);
        }
    }

    /**
     * Passes no bot name, so a cached entry keeps the bot name it already has.
     */
    public static Words2GameData getGameDataForGame(final Words2GameDataFactory factory, final long gameId) {
        return getGameDataForGame(factory, gameId, null);
    }

    /**
     * Get the cached game data for a game, creating and caching it if it does not exist yet.
     * A non-empty bot name is applied to already cached game data.
     */
    public static Words2GameData getGameDataForGame(final Words2GameDataFactory factory,
                                                    final long gameId,
                                                    final String botName) {
        // On a miss, the factory's two-argument create runs loadGameData inside the constructor.
        // The cached object is therefore already filled, or has null mGameData when the game or a
        // user could not be loaded.
        if (!gameDataCache.containsKey(gameId)) {
            Words2GameData gameData = factory.create(gameId, botName);
            gameDataCache.put(gameId, gameData);
            return gameData;
        }
        Words2GameData gameData = gameDataCache.get(gameId);
        // On a hit the name is only stored; the JSON picks it up when update sees the changed name
        // in a solo progression game.
        if (!TextUtils.isEmpty(botName)) {
            gameData.setBotName(botName);
        }
        return gameData;
    }

    /* Remove the game data from the cache if this game id already existed there. */
    public static void removeGameDataForGame(final long gameId) {
        // Once removed, the next getGameDataForGame call for this id builds a fresh instance from
        // the repositories.
        if (gameDataCache.containsKey(gameId)) {
            gameDataCache.remove(gameId);
        }
    }

    /**
     * Constructor used by the factory.
     */
    public Words2GameData(final long gameId,
                          @Nullable final String botName,
                          @Provided @NonNull final ExceptionLogger exceptionLogger,
                          @Provided @NonNull final ServerTimeProvider serverTimeProvider,
                          @Provided @NonNull final IUserCenter userCenter,
                          @Provided @NonNull final IGameVersionManager versionManager,
                          @Named("application_context") @Provided @NonNull final Context context,
                          @Provided @NonNull final GameRepository gameRepository,
                          @Provided @NonNull final MoveRepository moveRepository) {
        mGameId = gameId;
        mBotName = botName;
        mExceptionLogger = exceptionLogger;
        mServerTimeProvider = serverTimeProvider;
        mUserCenter = userCenter;
        mGameVersionManager = versionManager;
        mContext = context;
        mGameRepository = gameRepository;
        mMoveRepository = moveRepository;
        // All repository and user lookups happen at creation time. A failed load is only logged,
        // and the instance is still returned.
        loadGameData();
    }

    /**
     * Full rebuild that returns true on success. A missing game or user, or a JSON error, is
     * logged and gives false. If the failure comes before the stored GameData is parsed, the
     * previous mGameData is kept.
     */
    public final boolean loadGameData() {
        try {
            // Build the game data JSON object from components
            Game game = mGameRepository.getGame(mGameId);

            JSONObject gameInfo = new JSONObject();
            // game_info values are written as decimal strings, so a seed of 42 becomes "42",
            // unlike the numbers written by the constructor without a game id.
            gameInfo.put("game_id", Long.toString(mGameId));
            gameInfo.put("game_version", Long.toString(game.getGameModeVersion()));
            gameInfo.put("seed", Long.toString(game.getRandomSeed()));
            gameInfo.put("creator_id", Long.toString(game.getCreatedByUserId()));
            gameInfo.put("accepted_invite", Boolean.toString(game.isAcceptedInvite()));
            gameInfo.put("tile_rack_state", "0123456");
            gameInfo.put("create_type", game.getCreateTypeString());
            gameInfo.put("should_show_eog_dialog", Boolean.toString(true));

            // Added only when the game has unsubmitted partial moves; update relies on its absence
            // to notice new ones.
            final JSONObject intermediateState = buildIntermediateState(game);
            if (intermediateState != null) {
                gameInfo.put("intermediate_state", intermediateState);
            }
            gameInfo.put("ftue_game", Boolean.toString(false));

            JSONObject localUserInfo = new JSONObject();
            final User currentUser = mUserCenter.getUserAndProfile();
            localUserInfo.put("user_name", currentUser.getUsername());
            localUserInfo.put("user_id", Long.toString(currentUser.getUserId()));
            localUserInfo.put("facebook_id", Long.toString(currentUser.getFacebookId()));
            localUserInfo.put("display_name", currentUser.getShortDisplayName());
            String profilePicUrl = currentUser.getProfilePictureURL();
            if (profilePicUrl != null)
                localUserInfo.put("profile_pic", profilePicUrl);
            localUserInfo.put("locale", LocalizationManager.getDefaultLanguageStringForLocalUser());
            localUserInfo.put("multilanguage_enabled", true);

            JSONObject opponentInfo = new JSONObject();
            final User opponent = mUserCenter.getUserAndProfile(game.getOpponentId());
            opponentInfo.put("user_name", opponent.getUsername());
            opponentInfo.put("user_id", Long.toString(opponent.getUserId()));
            opponentInfo.put("facebook_id", Long.toString(opponent.getFacebookId()));
            opponentInfo.put("display_name", opponent.getShortDisplayName());
            String opponentProfilePicUrl = opponent.getProfilePictureURL();
            if (opponentProfilePicUrl != null)
                opponentInfo.put("profile_pic", opponentProfilePicUrl);
            opponentInfo.put("locale", LocalizationManager.getRawDefaultLanguageStringForUser(opponent));
            opponentInfo.put("multilanguage_enabled", LocalizationManager.multiLanguageGameplayEnabledForUser(opponent));

            GameData gameData = game.getGameData();
            // Starts from the stored GameData's own JSON, so its keys survive unless one of the
            // puts below overwrites them.
            mGameData = new JSONObject(gameData.toJson());

            // For games with bot behavior, show the bot's name as the opponent's name.
            if (gameData.botBehavior() != null && !TextUtils.isEmpty(mBotName)) {
                opponentInfo.put("user_name", mBotName);
                opponentInfo.put("display_name", mBotName);
                mDisplayedBotName = mBotName;
            }
            // Put all the components of the GameData into this side as well
            mGameData.put("game_info", gameInfo);
            // The creator is always player1. If the local user id equals the creator id,
            // localUserInfo becomes player1 and opponentInfo player2; otherwise the two are
            // swapped.
            mGameData.put("player1", currentUser.getUserId() == game.getCreatedByUserId() ? localUserInfo : opponentInfo);
            mGameData.put("player2", currentUser.getUserId() == game.getCreatedByUserId() ? opponentInfo : localUserInfo);
            mGameData.put("game_lang", game.getLocale());
            mGameData.put("game_mode", game.getGameBoardMode().value);
            // Starting value from the fast play reference time; appendMoves then overwrites it
            // with the creation time of the last appended move.
            mGameData.put("last_move_timestamp", toSecondsString(game.getFastPlayReferenceTime()));

            appendMoves();
            mAcceptedInvite = game.isAcceptedInvite();
            return true;
        } catch (JSONException jsonException) {
            handleJsonError(jsonException);
        } catch (GameNotFoundException exception) {
            mExceptionLogger.caughtException(exception);
        } catch (UserNotFoundException exception) {
            mExceptionLogger.caughtException(exception);
        }
        return false;
    }

    /**
     * Returns null when the game has no partial moves or a JSON error occurred. move_index and
     * user_id come from the first partial move only, while partial_moves lists all of them in
     * order.
     */
    public final JSONObject buildIntermediateState(@NonNull final Game game) {
        try {
            JSONObject jsonIntermediateState = new JSONObject();

            List<PartialMove> intermediateState = game.getIntermediateState();
            if (intermediateState.size() > 0) {
                PartialMove placedTile = intermediateState.get(0);
                jsonIntermediateState.put("move_index", Integer.toString(placedTile.getMoveIndex()));
                jsonIntermediateState.put("user_id", Long.toString(placedTile.getUserId()));
                jsonIntermediateState.put("partial_moves", partialMovesToJson(intermediateState));
                return jsonIntermediateState;
            }
        } catch (JSONException exception) {
            handleJsonError(exception);
        }

        return null;
    }

    /**
     * Rebuild the move history in the JSON. Note: A move is only appended if its index is higher
     * than the current move count for the JSON.
     */
    public final boolean appendMoves() {
        try {
            // Removing and re-adding the array makes every call a full rebuild of the move
            // history, not an append.
            if(mGameData.has("moves")) {
                mGameData.remove("moves");
            }
            JSONArray newMovesArray = new JSONArray();
            mGameData.put("moves", newMovesArray);

            mMoveCount = 0;
            mLastMoveId = -1;

            List<Move> moveList = mMoveRepository.getMoves(mGameId, true);
            for (Move move : moveList) {
                // mMoveCount was reset to zero above and is only set after the loop, so this
                // admits every move whose index is zero or more.
                if (move.getMoveIndex() + 1 > mMoveCount) {
                    JSONObject moveObject = new JSONObject();
                    moveObject.put("move_id", String.valueOf(move.getMoveId()));
                    moveObject.put("type", String.valueOf(move.getMoveType()));
                    moveObject.put("index", String.valueOf(move.getMoveIndex()));
                    moveObject.put("game_id", String.valueOf(mGameId));
                    moveObject.put("user_id", String.valueOf(move.getUserId()));
                    moveObject.put("x1", String.valueOf(move.getX1()));
                    moveObject.put("x2", String.valueOf(move.getX2()));
                    moveObject.put("y1", String.valueOf(move.getY1()));
                    moveObject.put("y2", String.valueOf(move.getY2()));
                    moveObject.put("checksum", String.valueOf(move.getBoardChecksum()));
                    moveObject.put("data", move.getText());
                    moveObject.put("sticker_identifier", move.getStickerIdentifier());

                    final JSONArray partialMovesJson = partialMovesToJson(move.getPartialMoves());
                    // partialMovesToJson returns null only after a JSON error. An empty list gives
                    // an empty array, so "partial_moves" is then present but empty.
                    if (partialMovesJson != null) {
                        moveObject.put("partial_moves", partialMovesJson);
                    }

                    // Overwritten for each appended move, so the last appended move in list order
                    // decides the final timestamp.
                    mGameData.put("last_move_timestamp",
                            toSecondsString(move.getCreatedAt().getTime()));

                    mGameData.getJSONArray("moves").put(moveObject);
                    mLastMoveId = move.getMoveId();
                }
            }
            // This is the repository's count, including any move the index check skipped. Five
            // moves indexed 0 to 4 give 5, which update matches against last index 4 plus one.
            mMoveCount = moveList.size();
            return true;
        } catch (JSONException jsonException) {
            handleJsonError(jsonException);
        } catch (GameNotFoundException e) {
            mExceptionLogger.caughtException(e);
        }
        return false;
    }

    /**
     * Each partial move becomes an object with type, board_checksum, tile_ids and user_id, keeping
     * the list order.
     */
    public final JSONArray partialMovesToJson(final List<PartialMove> partialMoveList) {
        try {
            JSONArray partialMoves = new JSONArray();
            for (PartialMove partialMove : partialMoveList) {
                JSONObject jsonPartialMove = new JSONObject();
                jsonPartialMove.put("type", partialMove.getPartialMoveType());
                jsonPartialMove.put("board_checksum", Integer.toString(partialMove.getBoardChecksum()));
                jsonPartialMove.put("tile_ids", partialMove.getPartialMoveText());
                jsonPartialMove.put("user_id", Long.toString(partialMove.getUserId()));
                partialMoves.put(jsonPartialMove);
            }
            return partialMoves;
        } catch (JSONException e) {
            handleJsonError(e);
        }

        return null;
    }

    /**
     * Convert a time in milliseconds into a seconds string.
     *
     * @param milliseconds The number of milliseconds.
     *
     * @return A string representing the number of seconds.
     */
    public final String toSecondsString(final long milliseconds) {
        // Truncates toward zero: 1999 ms gives "1" and -1500 ms gives "-1".
        return Long.toString(TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS));
    }

    /**
     * Handle a JSONException.
     *
     * @param jsonException The JSONException.
     */
    public final void handleJsonError(final JSONException jsonException) {
        // Attaches the JSON being built, or a fixed note when none exists, as extra native crash
        // info before reporting the exception itself.
        if(mGameData != null){
            Words2Bindings.logExtraInfoForNativeCrash(mGameData.toString());
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("mGameData was null!");
        }
        mExceptionLogger.caughtException(jsonException);
    }

    /**
     * Checks that the tile rack has the expected length and contains every tile index.
     */
    public final boolean isValidTileRack(final String tileRack) {
        // Valid means the length equals the tile_rack_length resource and each index from 0 to
        // length-1 appears in the string. With length 7, "6543210" passes, "012345" fails on
        // length, and "0123455" fails for the missing "6". The loop stops at the first missing
        // index.
        boolean result = true;
        final int tileCount = mContext.getResources()
                                      .getInteger(R.integer.tile_rack_length);
        if (tileRack.length() == tileCount) {
            for (int i = 0; i < tileCount && result; i++) {
                if (!tileRack.contains(Integer.toString(i))) {
                    Log.e("Words2GameData", "Tile Rack " + tileRack + " does not contain" + Integer.toString(i));
                    result = false;
                }
            }
        } else {
            result = false;
            Log.e("Words2GameData", "Tile Rack " + tileRack + " is " + tileRack.length() + " long, not " + tileCount);
        }
        return result;
    }

    /**
     * Updates the game data and returns it.
     * @return GameData JSON as a String
     */
    public String getGameDataString() {
        // Refreshing first makes the string reflect the repositories; it is null only when no JSON
        // was ever built.
        update();
        return mGameData != null ? mGameData.toString() : null;
    }

    /**
     * Get the game id.
     *
     * @return The game id.
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * Get the GameLanguage for the underlying game.
     *
     * @return The GameLanguage.
     */
    public GameLanguage getGameLanguage() throws UnsupportedLanguageException {
        try {
            // Falls back to ENGLISH when game_lang is absent or unreadable. An unknown code is
            // left to GameLanguage.fromLanguageCode, which may throw the declared
            // UnsupportedLanguageException.
            if (mGameData.has("game_lang")) {
                return GameLanguage.fromLanguageCode(mGameData.getString("game_lang"));
            }
        } catch (final JSONException exception) {
            handleJsonError(exception);
            Log.e("Words2GameData", "No game language defined for game");
        }
        return GameLanguage.ENGLISH;
    }

    /**
     * Set the bot name used when building the game data.
     */
    public void setBotName(final String botName) {
        // Null or empty names are ignored, so this cannot clear a bot name.
        if(!TextUtils.isEmpty(botName) && !botName.equals(mBotName)){
            mBotName = botName;
        }
    }

    /**
     * Set whether the EOG dialog should be shown in this game.
     */
    public void setShouldShowEOGDialog(final boolean shouldShowDialog) {
        // Does nothing before any JSON exists. The flag is stored as the string "true" or "false",
        // the form shouldShowEOGDialog parses, and a full rebuild by loadGameData sets it back to
        // "true".
        if (mGameData == null) {
            return;
        }
        try {
            mGameData.getJSONObject("game_info").put("should_show_eog_dialog", Boolean.toString(shouldShowDialog));
        } catch (final JSONException exception) {
            handleJsonError(exception);
        }
    }

    /**
     * Method to set the tile rack state for a game.
     */
    public void setTileRackState(final String tileRackState) {
        // An invalid rack is dropped, with only the log line from isValidTileRack. A full rebuild
        // resets the value to "0123456".
        if (mGameData == null) {
            return;
        }
        try {
            if (isValidTileRack(tileRackState)) {
                mGameData.getJSONObject("game_info").put("tile_rack_state", tileRackState);
            }
        } catch (final JSONException jsonException) {
            handleJsonError(jsonException);
        }
    }

    /**
     * Gives false when game_info or the key is missing. parseBoolean returns true only for "true",
     * ignoring case.
     */
    public boolean shouldShowEOGDialog() {
        try {
            return Boolean.parseBoolean(mGameData.getJSONObject("game_info").getString("should_show_eog_dialog"));
        } catch (final JSONException exception) {
            handleJsonError(exception);
        }
        return false;
    }

    /**
     * Synchronized on this instance, so concurrent update calls run one at a time. Each call picks
     * the cheapest refresh: append moves, rebuild the moves array, or reload everything.
     */
    public synchronized void update() {
        // Data not tied to a stored game has no repository to refresh from.
        if (mGameRepository == null) {
            return;
        }
        try {
            // If mGameData has not been initialized, just do a full build and skip past everything else
            if (mGameData == null) {
                loadGameData();
                return;
            }

            Game game = mGameRepository.getGame(mGameId);
            long maxSupportedVersionNumber = mGameVersionManager.getMaximumSupportedGameVersion();
            long gameVersionNumber = game.getGameModeVersion();

            Utils.debugAssert(maxSupportedVersionNumber >= gameVersionNumber,
                    "Running game simulation on a unsupported game version");

            boolean needsRebuild = false;

            // Check if we need to rebuild to do an intermediate state update
            final JSONObject savedIntermediateState = mGameData.getJSONObject("game_info")
                                                               .optJSONObject("intermediate_state");

            // Rebuilds when the number of partial moves differs, such as 2 saved while the game
            // now has 3, or when none were saved but the game now has some.
            if (savedIntermediateState != null) {
                if (savedIntermediateState.getJSONArray("partial_moves").length()
                        != game.getIntermediateState().size()) {
                    needsRebuild = true;
                }
            } else if (game.getIntermediateState().size() > 0) {
                needsRebuild = true;
            }


            // Example: mMoveCount 5 with last index 6 gives 5 < 7, so new moves are appended.
            // mMoveCount 8 gives 8 > 7, so the array is rebuilt. With equal counts the checks
            // below decide.
            Move mostRecentMove = mMoveRepository.getLastMove(mGameId);
            if (mMoveCount < mostRecentMove.getMoveIndex() + 1) {
                appendMoves();
            } else if (mMoveCount > mostRecentMove.getMoveIndex() + 1) {
                mGameData.remove("moves");
                appendMoves();
            } else if (mLastMoveId != mostRecentMove.getMoveId() ||
                       (mMoveCount == 1 && game.isAcceptedInvite() != mAcceptedInvite)) {
                needsRebuild = true;
            }

            // Solo progression games also rebuild when the bot name set through setBotName differs
            // from the one last written into the JSON.
            needsRebuild = needsRebuild || (game.isSoloProgression()
                                            && !TextUtils.isEmpty(mBotName)
                                            && !mBotName.equals(mDisplayedBotName));
            // If we need to rebuild, then do a full build
            if (needsRebuild) {
                loadGameData();
            }
        } catch (MoveNotFoundException | GameNotFoundException exception) {
            // A missing move or game leads to a full reload attempt; loadGameData logs a missing
            // game itself and returns false.
            loadGameData();
            exception.printStackTrace();
        } catch (JSONException e) {
            handleJsonError(e);
        }
    }
}
