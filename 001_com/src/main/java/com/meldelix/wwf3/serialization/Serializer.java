/*
 * Turns server JSON into app models: games with their moves and partial moves, users, presence
 * timestamps and conversations with their messages. Sync and resync parsing walk a list of games,
 * parse each with parseGame and flatten each game's nested "moves" through parseMoves;
 * parseSyncData also runs parseUser and an optional parsePresence. Conversation parsing flows from
 * parseConversations to parseConversation, which calls parseConversationUnreadCount and
 * parseMessage for each message key. Several methods reach the app-wide user center through
 * W2ComponentProvider, reading the signed-in user or writing preferences as a side effect of
 * parsing. Errors mostly propagate as JSONException, but parseMessage and per-message failures in
 * parseConversation are logged and absorbed.
 */
package com.meldelix.wwf3.serialization;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.conversation.data.Conversation;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.wwf3.conversation.data.TextMessage;
import com.meldelix.wwf3.conversation.data.UnsupportedMessage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserResult;
import com.meldelix.wwf3.user.domain.IUserCenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class Serializer implements ISerializer {
    /**
     * Receives the JSONExceptions that parseMessage and parseConversation absorb instead of
     * rethrowing.
     */
    public final ExceptionLogger exceptionLogger;

    @Inject
    public Serializer(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Builds a TextMessage when meta.type is "plaintext" and an UnsupportedMessage for any other
     * type; returns null for null input or when "meta" is missing or not an object. The id and
     * conversation id come from the caller because the message id is the message's key in the
     * enclosing JSON object.
     */
    public final Message parseMessage(JSONObject messageObject, int messageId, String conversationId) {
        if (messageObject == null) {
            return null;
        }

        Message message = null;
        // zid goes into the same constructor slot that parseConversationMessageFromZoom fills with
        // the sender id.
        long zid = messageObject.optLong("zid");
        // Creation time arrives as seconds with a fraction and is converted to whole milliseconds
        // below, e.g. 12.5 becomes 12500; a missing value gives NaN, and casting NaN to long gives
        // 0.
        double creationTime = messageObject.optDouble("creationTime");
        String text = messageObject.optString("text");

        try {
            JSONObject metaObject = messageObject.getJSONObject("meta");

            String type = metaObject.optString("type");
            if ("plaintext".equals(type)) {
                message = new TextMessage(
                    text,
                    messageId,
                    conversationId,
                    zid,
                    (long) (creationTime * 1000.0),
                    metaObject.toString());
            } else {
                message = new UnsupportedMessage(
                    messageId,
                    conversationId,
                    zid,
                    (long) (creationTime * 1000.0),
                    metaObject.toString()
                );
            }
        } catch (JSONException e) {
            // The message stays null here, so the caller receives null.
            exceptionLogger.caughtException(e);
        }
        return message;
    }

    @Override
    public Conversation parseConversation(JSONObject conversationData) throws JSONException {
        String id = conversationData.getString("conversationID");
        long creatorId = conversationData.optLong("creator");
        String creationTime = conversationData.getString("creationTime");      // returned as a double
        String modifiedTime = conversationData.getString("modifiedTime");      // return as a double
        // Seconds to milliseconds, truncated: "1700.25" gives 1700250. A non-numeric string throws
        // NumberFormatException from Double.valueOf rather than JSONException.
        long creationTimeDate = (long) (Double.valueOf(creationTime) * 1000.0);
        long modifiedTimeDate = (long) (Double.valueOf(modifiedTime) * 1000.0);
        // Stays 0 when there is no "unread" object, no entry for the signed-in user, or no
        // signed-in user at all.
        int totalUnreadCount = 0;
        Map<Long, Integer> unreadCounts = null;

        JSONObject unreadCountObject = conversationData.optJSONObject("unread");
        if (unreadCountObject != null) {
            unreadCounts = parseConversationUnreadCount(unreadCountObject);
        }

        if (unreadCounts != null && unreadCounts.size() > 0) {
            try {
                // The unread map is keyed by account id, so the lookup uses getMeldelixAccountId;
                // UserNotFoundException is absorbed and leaves the count at 0.
                User user = W2ComponentProvider.get().provideUserCenter().getUser();
                long userId = user.getMeldelixAccountId();

                if (unreadCounts.containsKey(userId)) {
                    totalUnreadCount = unreadCounts.get(userId);
                }
            } catch (UserNotFoundException e) {
            }
        }

        JSONObject messagesObject = conversationData.optJSONObject("messages");
        List<Message> messages = new ArrayList<Message>();

        if (messagesObject != null) {
            // Keys are message ids as decimal strings; a key that is not an int makes
            // Integer.valueOf throw NumberFormatException, which is not caught here.
            Iterator<String> messageIds = messagesObject.keys();

            while (messageIds.hasNext()) {
                String messageId = messageIds.next();

                try {
                    // Messages are added in the JSON object's key order, not sorted by id; a null
                    // returned by parseMessage is added as is.
                    messages.add(parseMessage(messagesObject.getJSONObject(messageId), Integer.valueOf(messageId), id));
                } catch (JSONException e) {
                    // Only the message whose value is not an object is skipped; the remaining
                    // messages are still parsed.
                    exceptionLogger.caughtException(e);
                }
            }
        }

        Conversation conversation = new Conversation(id, creatorId, creationTimeDate, modifiedTimeDate, totalUnreadCount, false);
        // Messages are attached after construction, so the Conversation is built without them
        // first.
        conversation.attachMessages(messages);

        return conversation;
    }

    @Override
    public Message parseConversationMessageFromZoom(String zoomMessageData) throws JSONException {
        // Messages that can't be parsed are ignored and yield null.

        if (zoomMessageData == null) {
            return null;
        }

        JSONObject zoomMessage;
        try {
            zoomMessage = new JSONObject(zoomMessageData);
            // "msg" holds a second JSON document encoded as a string; when it is missing,
            // optString gives an empty string and this constructor throws, so the method returns
            // null.
            JSONObject messageData = new JSONObject(zoomMessage.optString("msg"));

            // Falls back to the message's actor when "fromzid" is missing.
            String fromzid = zoomMessage.optString("fromzid");
            // optString renders a JSON null as the text "null", so that text counts as missing
            // too. Example: fromzid "" with actor "42" gives sender 42; a non-numeric id throws
            // NumberFormatException, caught below.
            Long senderUserId = (fromzid == null || fromzid.isEmpty() || fromzid.equals("null")) ? Long.parseLong(messageData.optString("actor")) : Long.parseLong(fromzid);
            double creationTime = messageData.optDouble("creationTime");
            String text = messageData.optString("text");
            // messageID defaults to 0 when missing.
            int messageId = messageData.optInt("messageID");
            String conversationId = messageData.optString("conversationID");

            // meta is required; its absence throws JSONException, which yields null.
            JSONObject metaObject = messageData.getJSONObject("meta");

            String type = metaObject.optString("type");
            if ("plaintext".equals(type)) {
                return new TextMessage(
                    text,
                    messageId,
                    conversationId,
                    senderUserId,
                    (long) (creationTime * 1000.0),
                    metaObject.toString());
            } else {
                return new UnsupportedMessage(
                    messageId,
                    conversationId,
                    senderUserId,
                    (long) (creationTime * 1000.0),
                    metaObject.toString());
            }
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Map<Long, Integer> parseConversationUnreadCount(JSONObject unreadCountData) throws JSONException {
        Map<Long, Integer> unreadCounts = new HashMap<>();

        if (unreadCountData != null) {
            Iterator<String> userIds = unreadCountData.keys();

            while (userIds.hasNext()) {
                String userId = userIds.next();
                int count = unreadCountData.getInt(userId);
                unreadCounts.put(Long.valueOf(userId), count);
            }
        }

        return unreadCounts;
    }

    @Override
    public Map<String, Conversation> parseConversations(JSONObject conversationData) throws JSONException {
        Map<String, Conversation> conversations = new HashMap<>();
        Iterator<String> conversationIds = conversationData.keys();

        while (conversationIds.hasNext()) {
            String id = conversationIds.next();
            Conversation conversation = parseConversation(conversationData.getJSONObject(id));

            if (conversation != null) {
                conversations.put(id, conversation);
            }
        }

        return conversations;
    }

    @Override
    public Game parseGame(JSONObject gameObject, long myUserId) throws JSONException {
        if (gameObject == null) {
            throw new JSONException("Could not parse null game");
        }

        long id = gameObject.optLong("id", -1);
        Date creationDate = DateUtils.dateFromISO8601(gameObject.optString("created_at"));
        long creatingUserId = gameObject.optLong("created_by_user_id", -1);
        boolean isMatchMake = gameObject.optBoolean("is_matchmaking");
        long randomSeed = gameObject.optLong("random_seed");
        String createType = gameObject.optString("create_type");

        JSONArray usersArray = gameObject.getJSONArray("users");
        // Read even when there is only one user, so an empty users array throws here.
        JSONObject userObject = usersArray.getJSONObject(0);

        JSONObject gameDataObject = gameObject.getJSONObject("game_data");

        // GameData is built from the serialized game_data; the loop below then adds hide tags to
        // it from the same object.
        GameData gameData = GameData.fromJson(gameDataObject.toString());


        Iterator<String> gameDataKeys = gameDataObject.keys();
        while (gameDataKeys.hasNext()) {
            String key = gameDataKeys.next();
            // Prefix match: a key such as "del_123" with value true or "1" adds the tag "123".
            // optString turns a boolean true into "true", so both encodings match.
            if (key.indexOf("del_") == 0) {
                String value = gameDataObject.optString(key, "");
                if (value.equals("true") || value.equals("1")) {
                    String trimmedKey = key.substring(4);
                    // The list from GameData.fromJson is extended when present and created only
                    // when absent.
                    if (gameData.hideGameTags == null) {
                        gameData.hideGameTags = new ArrayList<>();
                    }
                    gameData.hideGameTags.add(trimmedKey);
                }
            }
        }

        String defaultLanguage = GameLanguage.ENGLISH.toLanguageCode();
        String gameLanguage = (gameData.gameLanguage() != null) ? gameData.gameLanguage() : defaultLanguage;

        long userId = -1;
        String userName = null;

        // The opponent is resolved only when there are at least two users: the first user, unless
        // that is myUserId, in which case the second. Example: users [5, 9] with myUserId 5 gives
        // opponent 9; a single user leaves userId -1 and userName null.
        if (usersArray.length() > 1) {
            userId = userObject.optLong("id", -1);

            if (userId == myUserId) {
                userObject = usersArray.getJSONObject(1);

                // Without a default, optLong gives 0 when the second user has no id.
                userId = userObject.optLong("id");
            }

            userName = userObject.optString("name");
        }

        // Read from game_data, not from the top-level game object; 0 when absent.
        long version = gameDataObject.optLong("game_version");

        JSONObject intermediateState = gameDataObject.optJSONObject("intermediate_state");
        List<PartialMove> partialMoves = new ArrayList<>();
        if (intermediateState != null) {
            // Fills partialMoves in place; the returned list is the same object and is not needed
            // here.
            parseIntermediateState(id, intermediateState, partialMoves);
        }

        return new Game(id, creationDate, creatingUserId, version, userId, userName, isMatchMake, randomSeed, 0,
            gameData, null, createType, gameLanguage, partialMoves);
    }

    /**
     * move_index and user_id default to 0 when missing; the parsed partial moves are appended to
     * the caller's list, which is also returned.
     */
    public List<PartialMove> parseIntermediateState(long gameId, JSONObject intermediateState, List<PartialMove> partialMoves) {
        int moveIndex = intermediateState.optInt("move_index");
        long userId = intermediateState.optLong("user_id");
        JSONArray movesArray = intermediateState.optJSONArray("partial_moves");
        return parsePartialMoves(gameId, userId, moveIndex, movesArray, partialMoves);
    }

    @Override
    public Move parseMove(JSONObject moveObject) throws JSONException {
        long id = moveObject.getLong("id");
        long gameId = moveObject.getLong("game_id");
        Date creationDate = DateUtils.dateFromISO8601(moveObject.getString("created_at"));
        long userId = moveObject.getLong("user_id");
        int moveIndex = moveObject.getInt("move_index");
        int fromX = moveObject.optInt("from_x");
        int toX = moveObject.optInt("to_x");
        int fromY = moveObject.optInt("from_y");
        int toY = moveObject.optInt("to_y");
        Object textObject = moveObject.get("text");
        // A JSON null text becomes an empty string instead of the word "null".
        String text = JSONObject.NULL.equals(textObject) ? "" : textObject.toString();
        int boardChecksum = moveObject.optInt("board_checksum");
        boolean isWinningMove = moveObject.optBoolean("create_win_move");
        List<PartialMove> partialMoves = new ArrayList<PartialMove>();

        String stickerTag = "";
        JSONObject dataObject = moveObject.optJSONObject("data");
        if (dataObject != null) {
            JSONArray partialMovesArray = dataObject.optJSONArray("partial_moves");
            if (partialMovesArray != null) {
                // Partial moves inherit the enclosing move's game id, user id and move index.
                parsePartialMoves(gameId, userId, moveIndex, partialMovesArray, partialMoves);
            }
            stickerTag = dataObject.optString("sticker_identifier", "");
        }

        // extras holds only strings: "words", "points" and, when "data" exists,
        // "solo_mode_next_move".
        Map<String, String> extras = new HashMap<>();

        //Parse words
        JSONArray wordsArr = moveObject.optJSONArray("words");
        // Words are joined with commas and the trailing comma removed when there is at least one
        // word, e.g. ["CAT","AT"] gives "CAT,AT"; a missing or empty array gives "".
        StringBuilder builder = new StringBuilder("");
        if (wordsArr != null) {
            int len = wordsArr.length();
            for (int i = 0; i < len; i++) {
                builder.append(wordsArr.get(i));
                builder.append(",");
            }
            if (len > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        extras.put("words", builder.toString());

        //Parse points
        String points = "0";

        // isNull is true both for a missing key and for JSON null, so either gives "0"; a number
        // such as 12 becomes "12".
        if (!moveObject.isNull("points")) {
            points = moveObject.optString("points", "0");
        }

        extras.put("points", points);

        //Parse data
        if (dataObject != null) {
            // Defaults to 0 when data has no solo_mode_next_move, giving "0".
            extras.put("solo_mode_next_move", String.valueOf(dataObject.optLong("solo_mode_next_move")));

        }

        return new Move(id, gameId, creationDate, userId, moveIndex, fromX, toX, fromY, toY, text, boardChecksum, isWinningMove, stickerTag, extras, partialMoves);
    }

    @Override
    public List<Move> parseMoves(JSONArray moveData) throws JSONException {
        List<Move> moves = new ArrayList<Move>();
        int numGames = moveData.length();
        for (int i = 0; i < numGames; i++) {
            moves.add(parseMove(moveData.getJSONObject(i)));
        }
        return moves;
    }

    /**
     * Null input returns null. ts is passed to Date as milliseconds since the epoch, so a missing
     * ts gives the epoch itself; partialMoveIndex is the entry's position within its array.
     */
    public PartialMove parsePartialMove(long gameId, long userId, int moveIndex, int partialMoveIndex, JSONObject moveObject) {
        if (moveObject == null) {
            return null;
        }

        String actionType = moveObject.optString("type");
        Date creationDate = new Date(moveObject.optLong("ts"));
        String uuid = moveObject.optString("id");
        int boardChecksum = moveObject.optInt("board_checksum");

        JSONObject metadata = moveObject.optJSONObject("metadata");
        // tile_ids is kept as the raw string, empty when missing.
        String tilesAction = metadata.optString("tile_ids");

        return new PartialMove(uuid, gameId, moveIndex, partialMoveIndex, actionType, tilesAction, userId, boardChecksum, creationDate, new HashMap<>());
    }

    /**
     * Appends to the given list rather than creating one; a null array returns the list unchanged.
     */
    public List<PartialMove> parsePartialMoves(long gameId, long userId, int moveIndex, JSONArray moveData, List<PartialMove> partialMoves) {
        if (moveData == null) {
            return partialMoves;
        }

        for (int i = 0; i < moveData.length(); i++) {
            // optJSONObject returns null for a non-object entry, and the resulting null is added,
            // keeping positions aligned with partialMoveIndex.
            partialMoves.add(parsePartialMove(gameId, userId, moveIndex, i, moveData.optJSONObject(i)));
        }

        return partialMoves;
    }

    @Override
    public LongSparseArray<Long> parsePresence(JSONObject gameObject) throws JSONException {
        LongSparseArray<Long> presence = new LongSparseArray<>();
        JSONObject timeStamps = gameObject.getJSONObject("presence_time_stamps");

        Iterator<String> userIds = timeStamps.keys();

        while (userIds.hasNext()) {
            String userId = userIds.next();

            if (!timeStamps.has(userId)) {
                continue;
            }

            Long lastSeenAt = timeStamps.getLong(userId);

            if (lastSeenAt != null) {
                // LongSparseArray.append is fastest for increasing keys but also accepts keys in
                // any order.
                presence.append(Long.parseLong(userId), lastSeenAt);
            }
        }

        return presence;
    }

    @Override
    public RemoteServiceResyncResult parseResyncData(JSONArray syncData, long myUserId) throws JSONException {
        List<Game> games = new ArrayList<Game>();
        List<Move> moves = new ArrayList<Move>();
        if (syncData != null && syncData.length() > 0) {
            for (int i = 0; i < syncData.length(); i++) {
                JSONObject gameObject = syncData.getJSONObject(i);
                games.add(parseGame(gameObject, myUserId));
                JSONArray movesObject = gameObject.optJSONArray("moves");
                if (movesObject != null && movesObject.length() > 0) {
                    moves.addAll(parseMoves(movesObject));
                }
            }
        }

        return new RemoteServiceResyncResult(games, moves);
    }

    @Override
    public RemoteServiceSyncResult parseSyncData(JSONObject syncData, long myUserId) throws JSONException {
        List<Game> games = new ArrayList<Game>();
        List<Move> moves = new ArrayList<Move>();
        JSONArray gamesObject = syncData.optJSONArray("games");
        if (gamesObject != null && gamesObject.length() > 0) {
            for (int i = 0; i < gamesObject.length(); i++) {
                JSONObject gameObject = gamesObject.getJSONObject(i);
                games.add(parseGame(gameObject, myUserId));
                JSONArray movesObject = gameObject.optJSONArray("moves");
                if (movesObject != null && movesObject.length() > 0) {
                    moves.addAll(parseMoves(movesObject));
                }
            }
        }

        // A missing "user" object makes parseUser return null, leaving user and dailyDripPackage
        // null and xpToNextLevel at -1.
        UserResult userResult = parseUser(syncData.optJSONObject("user"));

        User user = null;
        String dailyDripPackage = null;
        long xpToNextLevel = -1L;

        if (userResult != null) {
            user = userResult.getUser();
            dailyDripPackage = userResult.getDailyDripPackageName();
            xpToNextLevel = userResult.getXpToNextLevel();
        }

        // Stays null when the response has no presence timestamps.
        LongSparseArray<Long> presence = null;

        try {
            presence = parsePresence(syncData);
        } catch (JSONException e) {
            // presence time stamps are optional in the sync response
        }

        return new RemoteServiceSyncResult(games, moves, user, presence, dailyDripPackage, xpToNextLevel);
    }

    @Override
    public UserResult parseUser(JSONObject userObject) throws JSONException {
        if (userObject == null) {
            return null;
        }

        long id = userObject.getLong("id");
        String username = userObject.optString("login");
        String name = userObject.getString("name");
        Date createdAt = DateUtils.dateFromISO8601(userObject.optString("created_at"));
        Date lastActiveAt = null;

        if (userObject.has("last_active_at_times")) {
            JSONObject lastActiveAtObject = userObject.getJSONObject("last_active_at_times");
            // Only the "WordGame" entry is read; getJSONObject throws if the value is not an
            // object.
            lastActiveAt = lastActiveAtObject == null ? null : DateUtils.dateFromISO8601(lastActiveAtObject.optString("WordGame"));
        }

        //shouldShowCoinCap
        if (userObject.has("should_show_coin_cap")) {
            // The default true applies only when the key exists but its value is not a boolean or
            // its text.
            boolean shouldShowCoinCap = userObject.optBoolean("should_show_coin_cap", true);
            W2ComponentProvider.get().provideUserCenter().getUserPreferences().setShouldShowCoinCap(shouldShowCoinCap);
        }

        //facebook_id
        long facebookId = 0;
        // Precedence is fb_uid, then fb-uid, then fb_id; the first two throw on non-numeric
        // values, while fb_id falls back to 0.
        if (userObject.has("fb_uid")) {
            facebookId = userObject.getLong("fb_uid");
        } else if (userObject.has("fb-uid")) {
            facebookId = userObject.getLong("fb-uid");
        } else if (userObject.has("fb_id")) {
            facebookId = userObject.optLong("fb_id", 0L);
        }

        // The null fallbacks make absent keys come through as null rather than empty strings.
        String facebookFeedId = userObject.optString("facebook_feed_id", null);
        String facebookInviteFeedId = userObject.optString("facebook_invite_feed_id", null);
        String serverGameList = userObject.optString("server_game_ids", null);
        String yourTurnList = userObject.optString("your_turn_server_game_ids", null);
        String theirTurnList = userObject.optString("their_turn_server_game_ids", null);

        JSONObject googleObject = userObject.optJSONObject("google_account");
        // A present google_account object must contain google_id, or this throws.
        String googleId = googleObject == null ? null : googleObject.getString("google_id");

        Map<String, Object> extras = new HashMap<>();
        if (userObject.has("eula_id")) {
            extras.put("CurrentEulaDate", DateUtils.dateFromLong(userObject.getLong("eula_id")));
        }

        // Features are joined with commas and no trailing comma, e.g. ["a","b"] gives "a,b".
        if (userObject.has("enabled_client_features")) {
            JSONArray clientFeatures = userObject.getJSONArray("enabled_client_features");
            StringBuilder builder = new StringBuilder();
            for (int i = 0, size = clientFeatures.length(); i < size; ++i) {
                builder.append(clientFeatures.getString(i));
                if (i != size - 1) {
                    builder.append(',');
                }
            }

            extras.put("features", builder.toString());
        }

        // Poll and notification timers are stored as raw long values under their own extras keys.
        if (userObject.has("long_poll_timer")) {
            extras.put("LongPollTimer", userObject.getLong("long_poll_timer"));
        }

        if (userObject.has("short_poll_timer")) {
            extras.put("ShortPollTimer", userObject.getLong("short_poll_timer"));
        }

        if (userObject.has("background_poll_timer")) {
            extras.put("BackgroundPollTimer", userObject.getLong("background_poll_timer"));
        }

        if (userObject.has("merge_locked_notification_timer")) {
            extras.put("MergeLockedNotificationTimer", userObject.getLong("merge_locked_notification_timer"));
        }

        userObject.optString("dapi_session_token");

        // zid and the account id default to -1, and the highest game version to 0.
        long zid = userObject.optLong("zid", -1);
        long meldelixAccountId = userObject.optLong("meldelix_account_id", -1);
        long highestWordGameVersion = userObject.optLong("highest_word_game_version", 0L);

        Map<String, String> userPreferences = new HashMap<>();

        // The per-game user_locales.WordGame value wins over the flat locale key.
        if (userObject.has("user_locales")) {
            userPreferences.put("locale", userObject.getJSONObject("user_locales").getString("WordGame"));
        } else if (userObject.has("locale")) {
            userPreferences.put("locale", userObject.getString("locale"));
        }

        //enabled_locales
        if (userObject.has("user_enabled_locales")) {
            // Enabled locales are stored as JSON array text, taken from the per-game form first.
            userPreferences.put("enabled_locales",
                userObject.getJSONObject("user_enabled_locales").getJSONArray("WordGame").toString());
        } else if (userObject.has("enabled_locales")) {
            userPreferences.put("enabled_locales", userObject.getJSONArray("enabled_locales").toString());
        }

        //fast_mode_enabled
        if (userObject.has("fast_mode_enabled")) {
            // Accepts either a plain array or an object holding a WordGame array; both are stored
            // as JSON array text.
            JSONArray fastModeEnabledArray = userObject.optJSONArray("fast_mode_enabled");
            if (fastModeEnabledArray == null) {
                userPreferences.put("fast_mode_enabled",
                    userObject.getJSONObject("fast_mode_enabled").getJSONArray("WordGame").toString());
            } else {
                userPreferences.put("fast_mode_enabled", fastModeEnabledArray.toString());
            }
        }

        //country_code_from_ip
        if (userObject.has("country_code_from_ip")) {
            try {
                IUserCenter iUserCenter = W2ComponentProvider.get().provideUserCenter();
                // The region is written only when the parsed user is the signed-in user; with no
                // signed-in user, UserNotFoundException skips the update.
                if (iUserCenter.getUserId() == id) {
                    String countryCode = userObject.getString("country_code_from_ip");
                    if (countryCode != null) {
                        iUserCenter.getUserPreferences().setGeoRegion(countryCode);
                    }
                }
            } catch (UserNotFoundException e) {
            }
        }

        String dailyDripPackage = null;
        // xpToNextLevel is 0 here when the key is absent, unlike the -1 parseSyncData uses when
        // there is no user at all.
        long xpToNextLevel = 0;
        int level = -1;

        if (userObject.has("daily_drip")) {
            dailyDripPackage = userObject.getString("daily_drip");
        }

        if (userObject.has("xp_to_next_level")) {
            xpToNextLevel = userObject.optLong("xp_to_next_level", 0);
        }

        if (userObject.has("level")) {
            level = userObject.optInt("level", -1);
        }

        if (userObject.has("ph_data")) {
            userPreferences.put("ph_data", userObject.getString("ph_data"));
        }

        if (userObject.has("e_data")) {
            userPreferences.put("e_data", userObject.getString("e_data"));
        }

        //Instant Games
        if (userObject.has("instant_games")) {
            userPreferences.put("instant_games", userObject.getString("instant_games"));
        }

        User user = new User(id, username, name, createdAt, extras, lastActiveAt, facebookId, facebookFeedId,
            facebookInviteFeedId, zid, meldelixAccountId, googleId, userPreferences, serverGameList, yourTurnList, theirTurnList,
            highestWordGameVersion, level);

        // Daily drip and XP travel beside the User in UserResult rather than inside it.
        return new UserResult(user, dailyDripPackage, xpToNextLevel);
    }

    @Override
    public List<User> parseUsers(JSONArray usersArray) {
        List<User> users = new ArrayList<>();
        try {
            for (int i = 0; i < usersArray.length(); i++) {
                users.add(parseUser(usersArray.getJSONObject(i)).getUser());
            }
            return users;
        } catch (JSONException e) {
            Log.e("Serializer", "Could not parse users", e);
            throw new IllegalArgumentException("Could not parse users", e);
        }
    }
}
