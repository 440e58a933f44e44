/*
 * Keeps, for each game id, one JSON snapshot of a game that holds game info, two player records,
 * settings and an ordered move list, and hands it out as a string. The data comes from local
 * storage, the user centre and the conversation centre. refreshGameData rebuilds the whole
 * snapshot, while appendNewMoves only adds moves past lastMoveCount. update compares unread chats,
 * partial-move count, stored move count and the accepted-invite flag against the snapshot to
 * decide which of the two to run. getGameDataString runs update before serializing, and a few
 * setters edit fields inside game_info in place. Instances are shared through a static cache keyed
 * by game id.
 */
package com.meldelix.words2.ui.game;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class Words2GameData {
    private static final String LOG_TAG = Words2GameData.class.getSimpleName();

    /**
     * One instance per game id, created on the first request and kept; nothing shown removes
     * entries. Calling getGameDataForGame(f, 42) twice calls f.create(42) once, and a later call
     * with a different factory still returns the first object.
     */
    private static HashMap<Long, Words2GameData> gameDataCache = new HashMap<>();
    public static Words2GameData getGameDataForGame(Words2GameDataFactory factory, long gameId) {
        if (!gameDataCache.containsKey(gameId)) {
            gameDataCache.put(gameId, factory.create(gameId));
        }
        return gameDataCache.get(gameId);
    }

    private final ExceptionLogger exceptionLogger;
    private final ServerTimeProvider serverTimeProvider;
    private final ILocalStorage localStorage;
    private final IConversationCenter conversationCenter;
    private final IUserCenter userCenter;
    private final IGameCenter gameCenter;
    private final Context context;
    /**
     * Long.MIN_VALUE marks the placeholder instance built by the constructor without an id.
     */
    private final long gameId;

    /**
     * Stays null when the id constructor's refreshGameData fails before its assignment; update
     * treats null as a signal to try a full rebuild again.
     */
    private JSONObject gameDataJson;
    /**
     * Number of moves already copied into the moves array; update compares it with the stored last
     * move index plus one.
     */
    private int lastMoveCount;
    /**
     * The game's accepted-invite flag as of the last rebuild, so update can spot a change while
     * only the first move exists.
     */
    private boolean lastAcceptedInvite;

    /**
     * Creates a default game filled with placeholder data.
     */
    /*package*/ Words2GameData(@Provided ExceptionLogger exceptionLogger,
                       @Provided ServerTimeProvider serverTimeProvider,
                       @Provided ILocalStorage localStorage,
                       @Provided IConversationCenter conversationCenter,
                       @Provided IUserCenter userCenter,
                       @Provided IGameCenter gameCenter,
                       @Named("application_context") @Provided Context context) {
        // The placeholder still runs appendNewMoves with this id; if that lookup throws
        // GameNotFoundException, it is logged and the moves array stays empty.
        this.gameId = Long.MIN_VALUE;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.localStorage = localStorage;
        this.conversationCenter = conversationCenter;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.context = context;

        initDefaultGameData();
    }

    /**
     * Package-private constructor, create new instances of this using a {@link Words2GameDataFactory}.
     */
    /*package*/ Words2GameData(long gameId,
                       @Provided ExceptionLogger exceptionLogger,
                       @Provided ServerTimeProvider serverTimeProvider,
                       @Provided ILocalStorage localStorage,
                       @Provided IConversationCenter conversationCenter,
                       @Provided IUserCenter userCenter,
                       @Provided IGameCenter gameCenter,
                       @Named("application_context") @Provided Context context) {
        this.gameId = gameId;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.localStorage = localStorage;
        this.conversationCenter = conversationCenter;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.context = context;

        // On failure this only logs and leaves whatever JSON was built, so construction never
        // throws for missing games or users.
        refreshGameData();
    }

    /**
     * Attaches the current JSON text, or a marker when it is null, to the native crash log before
     * reporting the exception, so a report carries the state that failed to parse.
     */
    private void handleJsonException(JSONException e) {
        if (this.gameDataJson != null) {
            Words2Bindings.logExtraInfoForNativeCrash(this.gameDataJson.toString());
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("mGameData was null!");
        }

        this.exceptionLogger.caughtException(e);
    }

    /**
     * Synchronized, so two callers cannot interleave a compare with a rebuild. Each check below
     * can only set changes, and a single full rebuild at the end covers them all.
     */
    public synchronized void update() {
        try {
            boolean changes = false;
            if (gameDataJson == null) {
                changes = refreshGameData();
            } else {
                Game game = localStorage.getGame(gameId);
                Utils.debugAssert(gameCenter.getMaximumSupportedGameVersion() >= game
                        .getGameModeVersion(),
                        "Running game simulation on a unsupported game version");
                // Use the ZConv.framework to determine if there are unread messages
                int unreadMessageCount = 0;
                // Three cases give the unread count. A ZConv game with the conversation centre
                // available uses its count for the generated conversation id. A ZConv game without
                // it uses 0. Any other game uses the count stored on the Game object.
                if (conversationCenter.isGameUsingZConv(gameId)) {
                    if (conversationCenter.isAvailable()) {
                        String gameConversationId = ConversationUtils.generateConversationId(game);
                        unreadMessageCount = conversationCenter.getUnreadCount(gameConversationId);
                    } else {
                        unreadMessageCount = 0;
                    }
                } else {
                    unreadMessageCount = game.getNumberOfUnreadChatMessages();
                }
                JSONObject json = gameDataJson.getJSONObject("game_info");
                // refreshGameData stores this as a string such as "2", which getInt parses. If it
                // was "2" and the count is now 3, a rebuild follows.
                int previousValue = json.getInt("unread_chats");
                if (previousValue != unreadMessageCount) {
                    changes |= true;
                }

                // Only checked when nothing changed yet. The snapshot's partial_moves length is
                // compared with the game's current partial moves, and a missing intermediate_state
                // counts as zero.
                if (!changes) {
                    JSONObject intermediateState = json.optJSONObject("intermediate_state");
                    if (intermediateState != null) {
                        JSONArray partialMoves = intermediateState.getJSONArray("partial_moves");
                        changes |= (partialMoves.length() != game.getIntermediateState().size());
                    } else {
                        changes |= (game.getIntermediateState().size() > 0);
                    }
                }

                // Check to make sure the number of moves in our local copy is the same as the number in the database.
                int storedGamesCount = localStorage.getMoveStorage().getLastMoveIndex(gameId);
                // For example, with 4 moves held and a last stored index of 5, 4 < 6, so
                // appendNewMoves adds indexes 4 and 5 without a full rebuild.
                if (lastMoveCount < storedGamesCount + 1) {
                    appendNewMoves();
                } else if (lastMoveCount == 1 && lastAcceptedInvite != game.isAcceptedInvite()) {
                    // Check to see that there is no change in the accepted invite state.
                    changes |= true;
                }

                // A rebuild replaces the root object. If the new object lacks a moves key,
                // appendNewMoves resets lastMoveCount and copies every move again.
                if (changes == true) {
                    refreshGameData();
                }
            }
        } catch (MoveNotFoundException | UserNotFoundException
                | GameNotFoundException e) {
            // A missing game, move or user triggers a rebuild attempt, which logs its own failure
            // and keeps the previous JSON if lookups fail early.
            refreshGameData();
            e.printStackTrace();
        } catch (JSONException exception) {
            handleJsonException(exception);
        }
    }

    /**
     * Fills the placeholder snapshot with native numbers and booleans, whereas refreshGameData
     * stores the same fields as strings. It returns false only after a JSONException.
     */
    private boolean initDefaultGameData() {
        boolean success = true;
        try {
            // Game Info
            JSONObject game_info = new JSONObject();
            game_info.put("game_id", this.gameId);
            game_info.put("game_version", 0);
            game_info.put("seed", 0);
            game_info.put("creator_id", 0);
            game_info.put("accepted_invite", false);
            game_info.put("tile_rack_state", "0123456");
            game_info.put("create_type", "Unknown");
            game_info.put("should_show_eog_dialog", true);

            // Local Player Info
            JSONObject player1 = new JSONObject();
            player1.put("user_id", 0);
            player1.put("facebook_id", -1);
            player1.put("display_name", "Player1");
            player1.put("locale", "en");
            player1.put("multilingual_enabled", false);

            // Opponent Info
            JSONObject player2 = new JSONObject();
            player2.put("user_id", 1);
            player2.put("facebook_id", -1);
            player2.put("display_name", "Player2");
            player2.put("locale", "en");
            player2.put("multilingual_enabled", false);

            this.gameDataJson = new JSONObject();
            this.gameDataJson.put("game_info", game_info);
            this.gameDataJson.put("player1", player1);
            this.gameDataJson.put("player2", player2);

            // Settings
            this.gameDataJson.put("game_lang", "en");
            this.gameDataJson.put("game_mode", Game.GameBoardMode.CLASSIC.value); // by default

            // The current server-adjusted time in seconds; appendNewMoves overwrites it for each
            // move it adds.
            this.gameDataJson.put("last_move_timestamp", Words2GameData.toServerSeconds(this.serverTimeProvider.getClientServerAdjustedTime()));

            appendNewMoves();
            this.lastAcceptedInvite = false;
        } catch (JSONException exception) {
            handleJsonException(exception);
            success = false;
        }

        return success;
    }

    /**
     * Builds intermediate_state from the game's partial moves. move_index and user_id come from
     * the first partial move only. It returns null when there are none or on a JSONException, so
     * the caller leaves the key out.
     */
    private JSONObject buildIntermediateStateJson(@NonNull Game game) {
        try {
            JSONObject intermediateState = new JSONObject();

            List<PartialMove> partialMove = game.getIntermediateState();

            if (partialMove.size() > 0) {
                PartialMove firstMove = partialMove.get(0);

                intermediateState.put("move_index", Integer.toString(firstMove.getMoveIndex()));
                intermediateState.put("user_id", Long.toString(firstMove.getUserId()));
                intermediateState.put("partial_moves", partialMovesToJson(partialMove));

                return intermediateState;
            }
        } catch (JSONException exception) {
            handleJsonException(exception);
        }

        return null;
    }

    /**
     * Copies into the moves array every stored move whose index + 1 exceeds lastMoveCount, writing
     * each value as a string. It creates the array and resets the count to 0 when the key is
     * absent.
     */
    private boolean appendNewMoves() {
        boolean success = true;
        try {
            if (!gameDataJson.has("moves")) {
                JSONArray moves = new JSONArray();
                this.gameDataJson.put("moves", moves);
                this.lastMoveCount = 0;
            }

            // The whole list is read each time and filtered by index, so moves already present are
            // skipped rather than duplicated.
            List<Move> allMoves = localStorage.getMoves(gameId, true);
            for (Move move : allMoves) {
                // Add moves that we have not yet added.
                if (move.getMoveIndex() + 1 > this.lastMoveCount) {
                    JSONObject move_object = new JSONObject();
                    move_object.put("type", String.valueOf(move.getMoveType()));
                    move_object.put("index", String.valueOf(move.getMoveIndex()));
                    move_object.put("game_id", String.valueOf(gameId));
                    move_object.put("user_id", String.valueOf(move.getUserId()));
                    move_object.put("x1", String.valueOf(move.getX1()));
                    move_object.put("x2", String.valueOf(move.getX2()));
                    move_object.put("y1", String.valueOf(move.getY1()));
                    move_object.put("y2", String.valueOf(move.getY2()));
                    move_object.put("checksum", String.valueOf(move.getBoardChecksum()));
                    move_object.put("data", move.getText());

                    // An empty list yields an empty array, so the key is added. It is omitted only
                    // when conversion failed with a JSONException.
                    JSONArray partialMovesJson = partialMovesToJson(move.getPartialMoves());
                    if (partialMovesJson != null) {
                        move_object.put("partial_moves", partialMovesJson);
                    }

                    // Overwritten for each appended move, so it ends as the creation time, in
                    // seconds, of the last move added in list order.
                    this.gameDataJson.put("last_move_timestamp", Words2GameData
                            .toServerSeconds(move.getCreatedAt().getTime()));
                    this.gameDataJson.getJSONArray("moves").put(move_object);
                }
            }

            // Set to the list size rather than the highest index. With moves 0 to 4 and a count of
            // 3, indexes 3 and 4 are appended and the count becomes 5.
            this.lastMoveCount = allMoves.size();
        } catch (JSONException exception) {
            handleJsonException(exception);
            success = false;
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            success = false;
        }

        return success;
    }

    /**
     * Returns an array with one object per partial move, empty for an empty list, or null after a
     * JSONException.
     */
    private JSONArray partialMovesToJson(List<PartialMove> partialMoves) {
        JSONArray partialMovesJson = null;

        try {
            partialMovesJson = new JSONArray();
            for (PartialMove partialMove : partialMoves) {
                JSONObject partialMoveJson = new JSONObject();
                partialMoveJson.put("type", partialMove.getPartialMoveType());
                partialMoveJson.put("board_checksum", Integer.toString(partialMove
                        .getBoardChecksum()));
                partialMoveJson.put("tile_ids", partialMove.getPartialMoveText());
                partialMoveJson.put("user_id", Long.toString(partialMove.getUserId()));
                partialMovesJson.put(partialMoveJson);
            }
        } catch (JSONException e) {
            handleJsonException(e);
            partialMovesJson = null;
        }

        return partialMovesJson;
    }

    /**
     * Reads the game, both users and the unread count before replacing gameDataJson. A Game, User
     * or JSON error in those steps leaves the previous snapshot untouched. An error after the
     * replacement can leave the new object only partly filled.
     */
    private boolean refreshGameData() {
        boolean success = true;
        try {
            Game game = localStorage.getGame(this.gameId);

            JSONObject game_info = new JSONObject();
            game_info.put("game_id", Long.toString(this.gameId));
            game_info.put("game_version", Long.toString(game.getGameModeVersion()));
            game_info.put("seed", Long.toString(game.getRandomSeed()));
            game_info.put("creator_id", Long.toString(game.getCreatedByUserId()));
            game_info.put("accepted_invite", Boolean.toString(game.isAcceptedInvite()));
            // Both fields are reset on every rebuild, which discards values set earlier through
            // setTileRackState or setShouldShowEOGDialog.
            game_info.put("tile_rack_state", "0123456");
            game_info.put("create_type", game.getCreateTypeString());
            game_info.put("should_show_eog_dialog", Boolean.toString(true));

            JSONObject intermediateState = buildIntermediateStateJson(game);
            if (intermediateState != null) {
                game_info.put("intermediate_state", intermediateState);
            }

            // Use the ZConv.framework to determine if there are unread messages
            int unreadMessageCount = 0;
            if (conversationCenter.isGameUsingZConv(gameId)) {
                if (conversationCenter.isAvailable()) {
                    String gameConversationId = ConversationUtils.generateConversationId(game);
                    unreadMessageCount = conversationCenter.getUnreadCount(gameConversationId);
                } else {
                    unreadMessageCount = 0;
                }
            } else {
                // Non-ZConv games read the count from chat message storage here, while update
                // compares it with the count held on the Game object.
                unreadMessageCount = localStorage.getChatMessageStorage()
                        .getNumberOfUnreadChatMessages(this.gameId);
            }
            game_info.put("unread_chats", Integer.toString(unreadMessageCount));
            game_info.put("ftue_game", Boolean.toString(false));

            JSONObject player1 = new JSONObject();
            User localUser = userCenter.getUserAndProfile();
            player1.put("user_name", localUser.getUsername());
            player1.put("user_id", Long.toString(localUser.getUserId()));
            player1.put("facebook_id", Long.toString(localUser.getFacebookId()));
            player1.put("display_name", localUser.getShortDisplayName());

            String localUserPictureURL = localUser.getProfilePictureURL();
            if (localUserPictureURL != null) {
                player1.put("profile_pic", localUserPictureURL);
            }

            String localUserLanguage = LocalizationManager.getDefaultLanguageStringForLocalUser();
            player1.put("locale", localUserLanguage);

            // The local player is always marked as multilanguage enabled; the opponent's flag
            // comes from LocalizationManager.
            player1.put("multilanguage_enabled", true);

            JSONObject player2 = new JSONObject();
            User opponent = userCenter.getUserAndProfile(game.getOpponentId());
            player2.put("user_name", opponent.getUsername());
            player2.put("user_id", Long.toString(opponent.getUserId()));
            player2.put("facebook_id", Long.toString(opponent.getFacebookId()));
            player2.put("display_name", opponent.getShortDisplayName());

            String opponentPictureURL = opponent.getProfilePictureURL();
            if (opponentPictureURL != null) {
                player2.put("profile_pic", opponentPictureURL);
            }

            String opponentLanguage = LocalizationManager.getRawDefaultLanguageStringForUser(opponent);
            player2.put("locale", opponentLanguage);

            player2.put("multilanguage_enabled", LocalizationManager.multiLanguageGameplayEnabledForUser(opponent));

            // Pass the GameData to play
            GameData gameData = game.getGameData();

            // The game's own GameData serialization becomes the root, and the entries below are
            // added on top of it.
            this.gameDataJson = new JSONObject(gameData.toJson());

            this.gameDataJson.put("game_info", game_info);
            // player1 is always the game's creator. If the local user created the game, they are
            // player1 and the opponent is player2; otherwise the roles swap.
            this.gameDataJson.put("player1", localUser.getUserId() == game
                    .getCreatedByUserId() ? player1 : player2);
            this.gameDataJson.put("player2", localUser.getUserId() == game
                    .getCreatedByUserId() ? player2 : player1);

            // Settings
            this.gameDataJson.put("game_lang", game.getLocale());
            this.gameDataJson.put("game_mode", game.getGameBoardMode().value);
            this.gameDataJson.put("is_branded_play", Boolean.toString(gameCenter.isBrandedSoloPlay
                    (gameId)));
            // A starting value only; appendNewMoves replaces it with the creation time of each
            // move it adds.
            this.gameDataJson.put("last_move_timestamp", Words2GameData.toServerSeconds(game
                    .getFastPlayReferenceTime()));

            appendNewMoves();
            this.lastAcceptedInvite = game.isAcceptedInvite();
        } catch (JSONException exception) {
            handleJsonException(exception);
            success = false;
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            success = false;
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            success = false;
        }

        return success;
    }

    /**
     * Runs update first, so the string reflects the latest stored state. It returns null when no
     * snapshot could ever be built.
     */
    public String getGameDataString() {
        update();
        return this.gameDataJson != null ? this.gameDataJson.toString() : null;
    }

    public long getGameId() {
        return this.gameId;
    }

    /**
     * Accepts a rack string only if its length equals the tile_rack_length resource and every
     * index below that length appears in it. With a length of 7, "6543210" is stored, while
     * "0123455" is rejected because "6" is missing. A rejected value is logged and the old one
     * kept.
     */
    public void setTileRackState(String state) {
        boolean isValid = true;
        try {
            int tileRackLength = this.context.getResources().getInteger(R.integer
                    .tile_rack_length);

            // Check the integrity of the string: every index below the rack length must appear in it.
            if (state.length() == tileRackLength) {
                for (int i = 0; i < tileRackLength && isValid; i += 1) {
                    if (!state.contains(Integer.toString(i))) {
                        Log.e("Words2GameData", "Tile Rack " + state + " does not contain" +
                                Integer.toString(i));
                        isValid = false;
                    }
                }
            } else {
                Log.e("Words2GameData", "Tile Rack " + state + " is " + state.length() + " " +
                        "long," + " not " + tileRackLength);
                isValid = false;
            }

            if (isValid) {
                this.gameDataJson.getJSONObject("game_info").put("tile_rack_state", state);
            }
        } catch (JSONException exception) {
            handleJsonException(exception);
        }
    }

    /**
     * Stored as the string "true" or "false", the same form refreshGameData writes.
     */
    public void setShouldShowEOGDialog(boolean state) {
        try {
            this.gameDataJson.getJSONObject("game_info").put("should_show_eog_dialog", Boolean
                    .toString(state));
        } catch (JSONException exception) {
            handleJsonException(exception);
        }
    }

    /**
     * Returns false after a JSONException. Boolean.parseBoolean yields true only for "true",
     * ignoring case.
     */
    public boolean shouldShowEOGDialog() {
        boolean shouldShowEOGDialog = false;
        try {
            // This does not need to be shuffled into the JSON object at creation, but
            // it does need to show up when queried as a Boolean
            shouldShowEOGDialog = Boolean.parseBoolean(this.gameDataJson
                    .getJSONObject("game_info").getString("should_show_eog_dialog"));
        } catch (JSONException exception) {
            handleJsonException(exception);
        }

        return shouldShowEOGDialog;
    }

    /**
     * Defaults to English when game_lang is absent or reading it fails. An unsupported code makes
     * fromLanguageCode throw UnsupportedLanguageException to the caller.
     */
    public Game.GameLanguage getGameLanguage() throws UnsupportedLanguageException {
        Game.GameLanguage gameLanguage = Game.GameLanguage.ENGLISH;
        try {
            if (this.gameDataJson.has("game_lang")) {
                String gameLangCode = this.gameDataJson.getString("game_lang");
                gameLanguage = Game.GameLanguage.fromLanguageCode(gameLangCode);
            }
        } catch (JSONException exception) {
            handleJsonException(exception);
            Log.e(LOG_TAG, "No game language defined for game");
            gameLanguage = Game.GameLanguage.ENGLISH;
        }

        return gameLanguage;
    }

    /**
     * Truncates toward zero, so 1,500 ms becomes "1" and 999 ms becomes "0".
     */
    private static String toServerSeconds(long milliseconds) {
        long seconds = TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS);
        return Long.toString(seconds);
    }
}
