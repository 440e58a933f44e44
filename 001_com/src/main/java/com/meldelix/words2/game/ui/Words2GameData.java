/*
 * Builds and caches, one instance per game id, a JSON description of a game (game info, both
 * players, language, mode, moves) that getGameDataString returns as a string. The main constructor
 * builds the JSON from the game, move and user sources. Each getGameDataString call runs update,
 * which compares the JSON with current repository state and either appends new moves, resyncs all
 * moves, or rebuilds everything. The constructor without a game id builds a fixed placeholder,
 * which update never refreshes. The tile rack and end-of-game dialog setters edit game_info in
 * place, and the next full rebuild resets both to their defaults.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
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

    private static final String TAG = Words2GameData.class.getSimpleName();
    /**
     * Static map from game id to instance, shared by all callers. An entry stays until
     * removeGameDataForGame is called for that id.
     */
    private static HashMap<Long, Words2GameData> gameDataCache = new HashMap<>();

    /**
     * Passes a null bot name, so an existing cached entry keeps whatever bot name it already has.
     */
    public static Words2GameData getGameDataForGame(Words2GameDataFactory words2GameDataFactory, long gameId) {
        return getGameDataForGame(words2GameDataFactory, gameId, null);
    }

    /**
     * The first request for an id constructs the instance, which builds its JSON at once. Later
     * requests return the cached one. For example, a first call with "Ann" builds with "Ann"; a
     * later call with null keeps "Ann"; a later call with "Bo" stores "Bo", and the next update
     * applies it.
     */
    public static Words2GameData getGameDataForGame(Words2GameDataFactory words2GameDataFactory, long gameId, String botName) {
        Words2GameData data;
        if (!gameDataCache.containsKey(gameId)) {
            data = words2GameDataFactory.create(gameId, botName);
            gameDataCache.put(gameId, data);
        } else {
            data = gameDataCache.get(gameId);
            if (!TextUtils.isEmpty(botName)) {
                data.setBotName(botName);
            }
        }
        return data;
    }

    /**
     * After removal, the next getGameDataForGame for this id constructs a new instance and
     * rebuilds the JSON from scratch.
     */
    public static void removeGameDataForGame(long gameId) {
        if (gameDataCache.containsKey(gameId)) {
            gameDataCache.remove(gameId);
        }
    }

    private final long gameId;
    /**
     * -1 means no move has been applied yet; syncMovesToJson resets it to -1 whenever it has to
     * create the moves array.
     */
    private long lastMoveId = -1;
    /**
     * Number of repository moves the JSON reflects. syncMovesToJson sets it to the size of the
     * move list, and update compares it with the last move's index plus one.
     */
    private int appliedMoveCount;
    /**
     * Accepted-invite flag taken from the game at the last rebuild. update compares it with the
     * game only while exactly one move has been applied.
     */
    private boolean acceptedInvite;
    /**
     * Bot name actually written into the remote player on the last rebuild. A difference from
     * botName marks a solo game's JSON as stale.
     */
    private String appliedBotName;
    private String botName;
    /**
     * Stays null if the first rebuild fails before it assigns the new object. update then keeps
     * retrying the rebuild.
     */
    private JSONObject gameJson;
    /**
     * Null in the placeholder instance, which makes update return without doing anything.
     */
    private GameRepository gameRepository;
    private MoveRepository moveRepository;
    private BrandedSoloPlayManager brandedSoloPlayManager;

    private final IUserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private final ServerTimeProvider serverTimeProvider;
    private final Context context;
    private final IChatCenter chatCenter;
    private final IConversationCenter conversationCenter;
    private final IGameVersionManager gameVersionManager;

    /**
     * Stores the dependencies first, because rebuildGameData reads them. If that rebuild fails,
     * gameJson stays null and the next update tries again.
     */
    Words2GameData(long gameId,
                   String botName,
                   @Provided ExceptionLogger exceptionLogger,
                   @Provided ServerTimeProvider serverTimeProvider,
                   @Provided IConversationCenter conversationCenter,
                   @Provided IChatCenter chatCenter,
                   @Provided IUserCenter userCenter,
                   @Provided IGameVersionManager gameVersionManager,
                   @Provided @Named("application_context") Context context,
                   @Provided GameRepository gameRepository,
                   @Provided BrandedSoloPlayManager brandedSoloPlayManager,
                   @Provided MoveRepository moveRepository) {
        this.gameId = gameId;
        this.botName = botName;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.conversationCenter = conversationCenter;
        this.chatCenter = chatCenter;
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.context = context;
        this.gameRepository = gameRepository;
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.moveRepository = moveRepository;
        rebuildGameData();
    }

    /**
     * Placeholder instance: the game id is Long.MIN_VALUE and there is no game repository. The
     * JSON comes from initDefaultGameInfo and is never refreshed by update.
     */
    Words2GameData(@Provided ExceptionLogger exceptionLogger,
                   @Provided ServerTimeProvider serverTimeProvider,
                   @Provided IConversationCenter conversationCenter,
                   @Provided IChatCenter chatCenter,
                   @Provided IUserCenter userCenter,
                   @Provided IGameVersionManager gameVersionManager,
                   @Provided @Named("application_context") Context context,
                   @Provided BrandedSoloPlayManager brandedSoloPlayManager,
                   @Provided MoveRepository moveRepository) {
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.moveRepository = moveRepository;
        this.gameId = Long.MIN_VALUE;
        this.botName = null;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.conversationCenter = conversationCenter;
        this.chatCenter = chatCenter;
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.context = context;
        initDefaultGameInfo();
    }

    /**
     * Logs the whole current JSON (or a null marker) as crash context, then reports the exception.
     */
    private void handleJsonException(JSONException jsonException) {
        if (null != this.gameJson) {
            Words2Bindings.logExtraInfoForNativeCrash(this.gameJson.toString());
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("mGameData was null!");
        }
        this.exceptionLogger.caughtException(jsonException);
    }

    /**
     * Synchronized on the instance, so concurrent callers never interleave their edits to gameJson
     * or the move counters.
     */
    public synchronized void update() {
        try {
            if (this.gameRepository == null) {
                return;
            }
            if (this.gameJson == null) {
                rebuildGameData();
                return;
            }

            Game game = gameRepository.getGame(this.gameId);
            long supportedVersion = gameVersionManager.getMaximumSupportedGameVersion();
            long currentVersion = game.getGameModeVersion();

            // Ensure that we're not running a game which doesn't conform to the game versions we support.
            Utils.debugAssert(supportedVersion >= currentVersion, "Running game simulation on a unsupported game version");

            // we could end up with a mismatch on ZConv mode and we need to reflect the accurate #
            // of unread chat messages
            int actualUnreadChat;
            // For games using the conversation center, the unread count comes from that center,
            // and is 0 while it is unavailable. Other games use the count stored on the game.
            if (this.conversationCenter.isGameUsingZConv(this.gameId)) {
                actualUnreadChat = 0;
                if (this.conversationCenter.isAvailable()) {
                    String conversationId = ConversationUtils.generateConversationId(game);
                    actualUnreadChat = this.conversationCenter.getUnreadCount(conversationId);
                }
            } else {
                actualUnreadChat = game.getNumberOfUnreadChatMessages();
            }

            boolean isGameStateStale = false;

            // Detect if game info requires updating.
            JSONObject gameInfo = this.gameJson.getJSONObject("game_info");
            {
                // rebuildGameData stores unread_chats as a string; org.json getInt converts a
                // numeric string, so "3" equals 3 here.
                isGameStateStale = gameInfo.getInt("unread_chats") != actualUnreadChat;

                // Partial moves are checked only when the chat counts match. Example: two stored
                // partial moves against three in the game marks the JSON stale. With no stored
                // intermediate_state, any partial move in the game marks it stale.
                if (!isGameStateStale) {
                    JSONObject intermediateState = gameInfo.optJSONObject("intermediate_state");
                    if (intermediateState != null) {
                        JSONArray partialMoves = intermediateState.getJSONArray("partial_moves");
                        isGameStateStale = partialMoves.length() != game.getIntermediateState().size();
                    } else {
                        if (game.getIntermediateState().size() > 0) {
                            isGameStateStale = true;
                        }
                    }
                }
            }

            // Detect if we need to add moves.
            Move lastMove = this.moveRepository.getLastMove(this.gameId);
            // Move indexes start at 0, so the last index plus one is the expected move count.
            // Example: applied 4, last index 5 gives 6, so the moves with indexes 4 and 5 are
            // appended.
            if (this.appliedMoveCount < (lastMove.getMoveIndex() + 1)) {
                this.syncMovesToJson();
            } else if (this.appliedMoveCount > lastMove.getMoveIndex() + 1) {
                this.gameJson.remove("moves");
                this.syncMovesToJson();
            } else if (lastMove.getMoveId() != this.lastMoveId) {
                isGameStateStale = true;
            } else if (this.appliedMoveCount == 1 && game.isAcceptedInvite() != this.acceptedInvite) {
                isGameStateStale = true;
            }

            // Rebuild when a bot name set on a solo game has not been applied yet.
            if (!isGameStateStale && game.isSoloProgression() && !TextUtils.isEmpty(this.botName) && !this.botName.equals(this.appliedBotName)) {
                isGameStateStale = true;
            }

            if (isGameStateStale) {
                rebuildGameData();
            }
        } catch (MoveNotFoundException | UserNotFoundException | GameNotFoundException e) {
            // A missing game, move or user triggers a rebuild. The rebuild logs its own failures,
            // and if fetching the game fails it leaves the previous JSON unchanged.
            rebuildGameData();

            e.printStackTrace();
        } catch (JSONException e) {
            handleJsonException(e);
        }
    }

    /**
     * In some cases we don't have any gameplay data, but the Cocos layer still
     * wants something. Whip out a game data JSONObject template.
     * @return true if the template was built
     */
    private boolean initDefaultGameInfo() {
        // Numbers and booleans are stored as JSON values here, whereas rebuildGameData stores most
        // of them as strings. The moves array is then filled from the move repository for the
        // placeholder id.
        try {
            JSONObject gameInfo = new JSONObject();
            gameInfo.put("game_id", this.gameId);
            gameInfo.put("game_version", 0);
            gameInfo.put("seed", 0);
            gameInfo.put("creator_id", 0);
            gameInfo.put("accepted_invite", false);
            // With a tile_rack_length resource of 7, this value passes the check in
            // setTileRackState, which needs each digit from 0 to 6.
            gameInfo.put("tile_rack_state", "0123456");
            gameInfo.put("create_type", "Unknown");
            gameInfo.put("should_show_eog_dialog", true);

            JSONObject player1 = new JSONObject();
            player1.put("user_id", 0);
            player1.put("facebook_id", -1);
            player1.put("display_name", "Player1");
            player1.put("locale", "en");
            player1.put("multilingual_enabled", false);

            JSONObject player2 = new JSONObject();
            player2.put("user_id", 1);
            player2.put("facebook_id", -1);
            player2.put("display_name", "Player2");
            player2.put("locale", "en");
            player2.put("multilingual_enabled", false);

            this.gameJson = new JSONObject();
            this.gameJson.put("game_info", gameInfo);
            this.gameJson.put("player1", player1);
            this.gameJson.put("player2", player2);
            this.gameJson.put("game_lang", "en");
            this.gameJson.put("game_mode", GameBoardMode.CLASSIC.value);
            // Current server-adjusted time in whole seconds.
            this.gameJson.put("last_move_timestamp", Words2GameData.toSecondsString(this.serverTimeProvider.getClientServerAdjustedTime()));

            syncMovesToJson();
            acceptedInvite = false;

            return true;
        } catch (JSONException je) {
            this.handleJsonException(je);
            return false;
        }
    }

    /**
     * Uses the first partial move for move_index and user_id, with all values stored as strings.
     * Returns null when there are no partial moves or JSON building fails, and the caller then
     * omits the key.
     */
    private JSONObject buildIntermediateStateJson(@NonNull Game game) {
        try {
            JSONObject intermediateState = new JSONObject();
            List<PartialMove> partialMoves = game.getIntermediateState();
            if (partialMoves.size() > 0) {
                PartialMove partialMove = partialMoves.get(0);
                intermediateState.put("move_index", Integer.toString(partialMove.getMoveIndex()));
                intermediateState.put("user_id", Long.toString(partialMove.getUserId()));
                intermediateState.put("partial_moves", buildPartialMovesJson(partialMoves));
                return intermediateState;
            }
        } catch (JSONException je) {
            this.handleJsonException(je);
        }
        return null;
    }

    /**
     * Appends only moves whose index is at least appliedMoveCount. Example: with 3 applied and
     * moves indexed 0 to 4 returned, indexes 3 and 4 are appended and the count becomes 5.
     */
    private boolean syncMovesToJson() {
        try {
            if (!this.gameJson.has("moves")) {
                JSONArray moves = new JSONArray();
                this.gameJson.put("moves", moves);
                this.appliedMoveCount = 0;
                this.lastMoveId = -1;
            }

            List<Move> moves = moveRepository.getMoves(this.gameId, true);
            for (Move move : moves) {
                // The same move is never appended twice, as long as indexes run from 0 without
                // gaps; the count is then taken from the list size, not from the highest index.
                if (move.getMoveIndex() + 1 > this.appliedMoveCount) {
                    JSONObject jsonMove = new JSONObject();
                    jsonMove.put("move_id", String.valueOf(move.getMoveId()));
                    jsonMove.put("type", String.valueOf(move.getMoveType()));
                    jsonMove.put("index", String.valueOf(move.getMoveIndex()));
                    jsonMove.put("game_id", String.valueOf(this.gameId));
                    jsonMove.put("user_id", String.valueOf(move.getUserId()));
                    jsonMove.put("x1", String.valueOf(move.getX1()));
                    jsonMove.put("x2", String.valueOf(move.getX2()));
                    jsonMove.put("y1", String.valueOf(move.getY1()));
                    jsonMove.put("y2", String.valueOf(move.getY2()));
                    jsonMove.put("checksum", String.valueOf(move.getBoardChecksum()));
                    jsonMove.put("data", move.getText());

                    JSONArray partialMoves;
                    // Returns null only when building the JSON fails. An empty partial-move list
                    // still yields an empty array, which is added to the move.
                    partialMoves = buildPartialMovesJson(move.getPartialMoves());
                    if (null != partialMoves) {
                        jsonMove.put("partial_moves", partialMoves);
                    }

                    // Overwritten by each appended move's creation time, so it ends as the last
                    // appended move's time. When nothing is appended, the earlier value stays.
                    this.gameJson.put("last_move_timestamp", Words2GameData.toSecondsString(move.getCreatedAt().getTime()));
                    this.gameJson.getJSONArray("moves").put(jsonMove);
                    this.lastMoveId = move.getMoveId();
                }
            }

            // Set to the list size even when no move was appended, so a shrunken list lowers the
            // count.
            this.appliedMoveCount = moves.size();
            return true;
        } catch (JSONException je) {
            handleJsonException(je);
            return false;
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            return false;
        }
    }

    /**
     * The checksum and user id are stored as strings. Returns null if any put fails, dropping the
     * whole array.
     */
    private JSONArray buildPartialMovesJson(List<PartialMove> partialMoves) {
        try {
            JSONArray partialMovesJson = new JSONArray();
            for (PartialMove partialMove : partialMoves) {
                JSONObject partialMoveJson = new JSONObject();
                partialMoveJson.put("type", partialMove.getPartialMoveType());
                partialMoveJson.put("board_checksum", Integer.toString(partialMove.getBoardChecksum()));
                partialMoveJson.put("tile_ids", partialMove.getPartialMoveText());
                partialMoveJson.put("user_id", Long.toString(partialMove.getUserId()));
                partialMovesJson.put(partialMoveJson);
            }
            return partialMovesJson;
        } catch (JSONException exception) {
            this.handleJsonException(exception);
            return null;
        }
    }

    /**
     * Rebuild the entire game data JSON from the repository-backed data.
     * @return Returns bool to designate if game was able to be rebuilt
     */
    private boolean rebuildGameData() {
        // Fetches the game first, so a missing game leaves the current JSON untouched. game_info
        // and both players are built before gameJson is replaced by the game data's own JSON,
        // which is then enriched.
        try {
            Game game = gameRepository.getGame(this.gameId);

            JSONObject gameInfo = new JSONObject();
            gameInfo.put("game_id", Long.toString(this.gameId));
            gameInfo.put("game_version", Long.toString(game.getGameModeVersion()));
            gameInfo.put("seed", Long.toString(game.getRandomSeed()));
            gameInfo.put("creator_id", Long.toString(game.getCreatedByUserId()));
            gameInfo.put("accepted_invite", Boolean.toString(game.isAcceptedInvite()));
            gameInfo.put("tile_rack_state", "0123456");
            gameInfo.put("create_type", game.getCreateTypeString());
            // Each rebuild resets the tile rack order and the end-of-game dialog flag, discarding
            // changes made through the setters.
            gameInfo.put("should_show_eog_dialog", Boolean.toString(true));

            JSONObject intermediateState = buildIntermediateStateJson(game);
            if (intermediateState != null) {
                gameInfo.put("intermediate_state", intermediateState);
            }

            int unreadChatMessages;

            // ZConv conversation handling
            if (this.conversationCenter.isGameUsingZConv(this.gameId)) {
                unreadChatMessages = 0;
                if (this.conversationCenter.isAvailable()) {
                    String conversationId = ConversationUtils.generateConversationId(game);
                    unreadChatMessages = this.conversationCenter.getUnreadCount(conversationId);
                }
            } else {
                unreadChatMessages = this.chatCenter.getNumberOfUnreadChatMessages(this.gameId);
            }

            // Stored as a string; update reads it back with getInt.
            gameInfo.put("unread_chats", Integer.toString(unreadChatMessages));
            gameInfo.put("ftue_game", Boolean.toString(false));

            JSONObject localPlayer = new JSONObject();
            User user = this.userCenter.getUserAndProfile();
            localPlayer.put("user_name", user.getUsername());
            localPlayer.put("user_id", Long.toString(user.getUserId()));
            localPlayer.put("facebook_id", Long.toString(user.getFacebookId()));
            localPlayer.put("display_name", user.getShortDisplayName());

            String profilePictureURL = user.getProfilePictureURL();
            if (profilePictureURL != null) {
                localPlayer.put("profile_pic", profilePictureURL);
            }

            localPlayer.put("locale", LocalizationManager.getDefaultLanguageStringForLocalUser());

            localPlayer.put("multilanguage_enabled", true);

            JSONObject remotePlayer = new JSONObject();
            // The opponent's name can be replaced by the bot name further down, once the game data
            // is known.
            User opponent = this.userCenter.getUserAndProfile(game.getOpponentId());
            remotePlayer.put("user_name", opponent.getUsername());
            remotePlayer.put("user_id", Long.toString(opponent.getUserId()));
            remotePlayer.put("facebook_id", Long.toString(opponent.getFacebookId()));
            remotePlayer.put("display_name", opponent.getShortDisplayName());

            String opponentPictureURL = opponent.getProfilePictureURL();
            if (opponentPictureURL != null) {
                remotePlayer.put("profile_pic", opponentPictureURL);
            }

            remotePlayer.put("locale", LocalizationManager.getRawDefaultLanguageStringForUser(opponent));

            remotePlayer.put("multilanguage_enabled", LocalizationManager.multiLanguageGameplayEnabledForUser(opponent));

            GameData gameData = game.getGameData();
            // From here on, gameJson is the new object; an exception after this line leaves it
            // partly filled.
            this.gameJson = new JSONObject(gameData.toJson());

            // The bot name is applied only when the game data has bot behaviour and a name is set;
            // otherwise appliedBotName keeps its earlier value.
            if (gameData.botBehavior() != null && !TextUtils.isEmpty(botName)) {
                remotePlayer.put("user_name", botName);
                remotePlayer.put("display_name", botName);
                this.appliedBotName = this.botName;
            }

            this.gameJson.put("game_info", gameInfo);
            // The game creator is always player1. Example: local user 10 and creator 10 put the
            // local player first; creator 22 puts the opponent first.
            this.gameJson.put("player1", user.getUserId() == game.getCreatedByUserId() ? localPlayer : remotePlayer);
            this.gameJson.put("player2", user.getUserId() == game.getCreatedByUserId() ? remotePlayer : localPlayer);
            this.gameJson.put("game_lang", game.getLocale());
            this.gameJson.put("game_mode", game.getGameBoardMode().value);
            this.gameJson.put("is_branded_play", Boolean.toString(this.brandedSoloPlayManager.isBrandedSoloPlay(this.gameId)));
            // Fast-play reference time in seconds; syncMovesToJson replaces it if it appends any
            // move.
            this.gameJson.put("last_move_timestamp", Words2GameData.toSecondsString(game.getFastPlayReferenceTime()));

            // When the new JSON has no moves key, the counters reset and every repository move is
            // appended.
            syncMovesToJson();
            this.acceptedInvite = game.isAcceptedInvite();

            return true;
        } catch (JSONException je) {
            this.handleJsonException(je);
            return false;
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            return false;
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
            return false;
        }
    }

    /**
     * Returns null only if no JSON has ever been built, for example when every rebuild has failed.
     */
    public String getGameDataString() {
        // May rebuild first. Returns null if gameJson was never built.
        this.update();
        return this.gameJson != null ? this.gameJson.toString() : null;
    }

    public void setBotName(String botName) {
        // Empty names and the current name are ignored. A new name is only stored here; the
        // rebuild that writes it into the JSON happens on the next update, and only for solo
        // progression games.
        if (TextUtils.isEmpty(botName) || botName.equals(this.botName)) return;
        // Apply bot name change immediately.
        this.botName = botName;
    }

    /**
     * Valid input has exactly the resource length and contains each digit from 0 to length minus
     * 1. For length 7, "6543210" is accepted and "0123455" is rejected because it lacks 6; invalid
     * input is only logged.
     */
    public void setTileRackState(String tileRackState) {
        try {
            boolean isValid = true;

            // Set the new tile rack state only if it's valid.
            int rackLength = this.context.getResources().getInteger(R.integer.tile_rack_length);
            if (tileRackState.length() != rackLength) {
                Log.e(TAG, "Tile Rack " + tileRackState + " is " + tileRackState.length() + " long, not " + rackLength);
                isValid = false;
            }

            for (int i = 0; i < rackLength && isValid; ++i) {
                if (!tileRackState.contains(Integer.toString(i))) {
                    Log.e(TAG, "Tile Rack " + tileRackState + " does not contain" + Integer.toString(i));
                    isValid = false;
                }
            }

            if (isValid) {
                this.gameJson.getJSONObject("game_info").put("tile_rack_state", tileRackState);
            }
        } catch (JSONException je) {
            this.handleJsonException(je);
        }
    }

    public void setShouldShowEOGDialog(boolean showDialog) {
        try {
            // Stored as the string "true" or "false", matching rebuildGameData, and
            // shouldShowEOGDialog parses it back.
            this.gameJson.getJSONObject("game_info").put("should_show_eog_dialog", Boolean.toString(showDialog));
        } catch (JSONException je) {
            this.handleJsonException(je);
        }
    }

    public boolean shouldShowEOGDialog() {
        try {
            // A missing game_info or a missing key throws a JSONException, which is logged, and
            // the method returns false.
            return Boolean.parseBoolean(this.gameJson.getJSONObject("game_info").getString("should_show_eog_dialog"));
        } catch (JSONException je) {
            this.handleJsonException(je);
            return false;
        }
    }

    public long getGameId() {
        return this.gameId;
    }

    public GameLanguage getGameLanguage() throws UnsupportedLanguageException {
        try {
            // Falls back to English when the key is absent or reading it fails. An
            // UnsupportedLanguageException from fromLanguageCode passes to the caller.
            if (this.gameJson.has("game_lang")) {
                return GameLanguage.fromLanguageCode(this.gameJson.getString("game_lang"));
            }
        } catch (JSONException e) {
            this.handleJsonException(e);
            Log.e(TAG, "No game language defined for game");
        }

        return GameLanguage.ENGLISH;
    }

    private static String toSecondsString(long milliseconds) {
        // Truncates toward zero; for example, 1,500,999 ms becomes "1500".
        return Long.toString(TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS));
    }
}
